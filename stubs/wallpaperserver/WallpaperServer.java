/*
 * Stand-in for the app's wallpaper server (the real one is not available here). Serves the five
 * addresses of the hidden settings (list, preview, thumbnail, download, like) from the small
 * catalogue in catalogue.txt; images are generated from each entry's size and id, nothing is
 * committed. Plain JDK HTTP server on 127.0.0.1; likes and downloads are counted in memory.
 */
package wallpaperserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class WallpaperServer {

	static class Entry {
		int id, category, width, height, likes, downloads;
	}

	private final HttpServer server;
	private final ExecutorService executor;
	// Highest id first (newest first).
	private final List<Entry> entries = new ArrayList<Entry>();
	private final Map<String, Entry> byId = new HashMap<String, Entry>();

	private WallpaperServer(int port) throws IOException {
		loadCatalogue();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} finally {
					exchange.close();
				}
			}
		});
		executor = Executors.newFixedThreadPool(4);
		server.setExecutor(executor);
	}

	public static WallpaperServer start(int port) throws IOException {
		if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
		WallpaperServer s = new WallpaperServer(port);
		s.server.start();
		return s;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public synchronized int likes(String id) {
		return byId.get(id).likes;
	}

	public synchronized int downloads(String id) {
		return byId.get(id).downloads;
	}

	private void loadCatalogue() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				WallpaperServer.class.getResourceAsStream("catalogue.txt"), "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) continue;
			String[] f = line.split("\\s+");
			Entry e = new Entry();
			e.id = Integer.parseInt(f[0]);
			e.category = Integer.parseInt(f[1]);
			e.width = Integer.parseInt(f[2]);
			e.height = Integer.parseInt(f[3]);
			e.likes = Integer.parseInt(f[4]);
			e.downloads = Integer.parseInt(f[5]);
			int i = 0;
			while (i < entries.size() && entries.get(i).id > e.id) i++;
			entries.add(i, e);
			byId.put(String.valueOf(e.id), e);
		}
		in.close();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = parseQuery(exchange.getRequestURI().getRawQuery());
		Entry e;
		if (path.equals("/wallpapers")) {
			int category = Integer.parseInt(q.get("categoria"));
			int page = Integer.parseInt(q.get("pagina"));
			int size = Integer.parseInt(q.get("cantidad"));
			send(exchange, 200, "application/json; charset=utf-8", list(category, page, size).getBytes("UTF-8"));
		} else if (path.startsWith("/preview/preview_") && path.endsWith(".png")
				&& (e = byId.get(path.substring(17, path.length() - 4))) != null) {
			send(exchange, 200, "image/png", png(e, 800));
		} else if (path.startsWith("/thumb/thumb_") && path.endsWith(".png")
				&& (e = byId.get(path.substring(13, path.length() - 4))) != null) {
			send(exchange, 200, "image/png", png(e, 200));
		} else if (path.equals("/download") && (e = byId.get(q.get("id"))) != null) {
			synchronized (this) { e.downloads++; }
			send(exchange, 200, "image/png", png(e, 0));
		} else if (path.equals("/like") && (e = byId.get(q.get("id"))) != null) {
			int count;
			synchronized (this) {
				if ("1".equals(q.get("like_o_unlike"))) e.likes++;
				else e.likes--;
				count = e.likes;
			}
			send(exchange, 200, "text/plain; charset=utf-8", String.valueOf(count).getBytes("UTF-8"));
		} else {
			send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
		}
	}

	private synchronized String list(int category, int page, int size) {
		StringBuilder sb = new StringBuilder("[");
		int index = 0;
		for (Entry e : entries) {
			if (category != 0 && e.category != category) continue;
			if (index >= page * size && index < (page + 1) * size) {
				if (sb.length() > 1) sb.append(',');
				sb.append("{\"id\":\"").append(e.id)
					.append("\",\"filename\":\"wallpaper_").append(e.id)
					.append(".png\",\"previewFilename\":\"preview_").append(e.id)
					.append(".png\",\"thumbnailPath\":\"thumb_").append(e.id)
					.append(".png\",\"likes\":\"").append(e.likes)
					.append("\",\"downloads\":\"").append(e.downloads)
					.append("\",\"wall_ancho\":").append(e.width)
					.append(",\"wall_alto\":").append(e.height).append('}');
			}
			index++;
		}
		return sb.append(']').toString();
	}

	// The entry's image with its longest side scaled to maxSide (0 = its own size): a solid colour
	// whose hue follows the id, with a centred rectangle of the opposite hue.
	static byte[] png(Entry e, int maxSide) throws IOException {
		int w = e.width, h = e.height;
		if (maxSide > 0) {
			if (w >= h) { h = Math.max(1, h * maxSide / w); w = maxSide; }
			else { w = Math.max(1, w * maxSide / h); h = maxSide; }
		}
		float hue = (e.id * 0.618034f) % 1f;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor(hue, 0.7f, 0.9f));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.getHSBColor((hue + 0.5f) % 1f, 0.8f, 0.5f));
		g.fillRect(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (query == null) return map;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) map.put(URLDecoder.decode(pair, "UTF-8"), "");
			else map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		WallpaperServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		String base = s.baseUrl();
		System.out.println(base);
		System.out.println("encryptedSetting1 = " + base + "wallpapers?");
		System.out.println("encryptedSetting2 = " + base + "preview/");
		System.out.println("encryptedSetting3 = " + base + "thumb/");
		System.out.println("encryptedSetting4 = " + base + "download?");
		System.out.println("encryptedSetting5 = " + base + "like?");
	}
}
