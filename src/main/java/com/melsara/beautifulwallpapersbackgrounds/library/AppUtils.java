/*
 * Static helpers used across the app: decrypting stored settings, checking the running package
 * name, MD5 hashing, turning objects into text and back, timed file caching, applying a bundled
 * font to views, and finding storage folders. State lives in static fields. packageName must be
 * set before isPackageAllowed is called, and debugMode decides whether logDebug prints anything.
 * readCachedFile and writeCachedFile both resolve their folder through getCacheDirectory, so a
 * file written by one is found by the other until it is older than cacheLifetime.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class AppUtils {

	/**
	 * Set from outside before isPackageAllowed runs; while it is null the check returns false,
	 * because equals(null) never matches.
	 */
	public static String packageName;

	/**
	 * When false, logDebug drops every message.
	 */
	public static Boolean debugMode = false;

    /*
     * Cadenas encriptadas; se desencriptan con decrypt(...)
     */
    public static String encryptedSetting1 = "ea17afca9ec0534bfb894edb1d07a27e45fb8ca7584801d4f00e144c37678fcda202a2c6d5735e79b0a38cb72bf7a1e6";
    public static String encryptedSetting2 = "ea17afca9ec0534bfb894edb1d07a27e45fb8ca7584801d4f00e144c37678fcdb37914c9b83834781724dd90932526c7596a9c569385d44f34e6890becb851d5";
    public static String encryptedSetting3 = "ea17afca9ec0534bfb894edb1d07a27e45fb8ca7584801d4f00e144c37678fcdb37914c9b83834781724dd90932526c75a0c2863cc5b08b0679eef379fb2100c";
    public static String encryptedSetting4 = "ea17afca9ec0534bfb894edb1d07a27e45fb8ca7584801d4f00e144c37678fcd8becd9f94f06fac3bd300dddc78403bb52d2f483913c5dad108f34bdc5f2f9c861b69bf28ab3890fcc9ccd690a9ef2f1";
    public static String encryptedSetting5 = "ea17afca9ec0534bfb894edb1d07a27e45fb8ca7584801d4f00e144c37678fcd8becd9f94f06fac3bd300dddc78403bbfaccb8cdf9ed9614726736648a10e6b8b027b50e96d254db2b2eb273d5ebe955";
    
	/*
	 * Packages permitidos, comparados contra packageName
	 */
    public static String[] packageNames = new String[] {
		"com.melsara.beautifulwallpapersbackgrounds",
	};
    
    
    static boolean initialized = false;
    static int maxWallpapers = 6;
    /**
     * Replaced with a fresh AesDecryptor on every decrypt call, so it only holds the most recent
     * instance.
     */
    static AesDecryptor cipher;
    
    // Tiempo maximo de validez de un archivo en cache (1 hora)
    private static long cacheLifetime = 3600000L;
		
    /**
     * Decrypts with AesDecryptor and builds the text from the bytes using the platform default
     * charset. On any failure it logs and returns the input unchanged, so a failed decrypt yields
     * the encrypted text itself.
     */
    public static String decrypt(String stringToDecrypt){
    	cipher = new AesDecryptor();
    	String decrypted = stringToDecrypt;
    	try{
        	byte[] decryptedBytes = cipher.decrypt(stringToDecrypt);
        	decrypted = new String(decryptedBytes);
        }catch(Exception e){
        	e.printStackTrace();
        	logDebug("ERROR: No se pudo desencriptar la cadena");
        }
    	return decrypted;
    }
    
    /**
     * Linear search of packageNames for an exact, case-sensitive match with packageName. A null
     * entry in the array throws inside the loop, and the catch then reports not allowed.
     */
    public static Boolean isPackageAllowed(){
    	Boolean allowed = false;
    	try{
    		for(int i=0; i< packageNames.length; i++){
    			String currentPackage = packageNames[i];
    			if( currentPackage.equals(packageName)){
    				allowed = true;
    				break;
    			}
        	}	
    	}catch(Exception e){
    		allowed = false;
    		e.printStackTrace();
    	}
    	return allowed;
    }
    
    
    /**
     * Logs at verbose level under the tag "TEST".
     */
    public static void logDebug(String message){
    	if(debugMode)
    		Log.v("TEST", message);
    }
    
    /**
     * Returns the MD5 digest of the UTF-8 bytes of the input as 32 lowercase hex characters.
     */
    public static String md5(String in) {
        MessageDigest digest = null;
        byte[] defaultBytes = null;
        try {
            defaultBytes = in.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] messageDigest = digest.digest(defaultBytes);
        // Signum 1 makes the 16 digest bytes read as a non-negative number, so toString(16) never
        // adds a minus sign.
        BigInteger number = new BigInteger(1, messageDigest);
        // toString drops leading zeros: a digest whose first byte is 0x0a gives 31 characters, and
        // the padding loop restores the missing '0'.
        String hash = number.toString(16);
        while (hash.length() < 32) hash = "0" + hash;
        
        return hash;
    }
    
    /**
     * Math.random is in [0, 1), so the cast truncates to 0..n-1 for positive n; for example, n = 6
     * yields 0 to 5, and n = 0 always yields 0.
     */
    public static int randomInt(int n) {
        return (int) (Math.random()*n);
    }

    /**
     * Writes the object with Java serialization and returns the bytes as text through
     * ByteStringCodec; deserialize reverses both steps. Every object reachable from the argument
     * must be Serializable, or writeObject throws.
     */
    public static String serialize(Serializable object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream ois = new ObjectOutputStream(baos);

        ois.writeObject(object);
        // Closing flushes the object stream's buffered data into baos; taking the byte array
        // before this could miss the tail.
        ois.close();

        byte []dataBytes = baos.toByteArray();
        return new String(ByteStringCodec.encode(dataBytes));
    }

    /**
     * Returns a new object of whatever class was serialized, which the caller must cast; a class
     * that is absent at runtime raises ClassNotFoundException.
     */
    public static Object deserialize(String serializedString) throws IOException, ClassNotFoundException {
        byte[] decodedData = ByteStringCodec.decode(serializedString);
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(decodedData));

        Object dataObject = ois.readObject();
        ois.close();

        return dataObject;
    }
    
    /**
     * Prefers Android/data/<package>/cache on mounted external storage and otherwise uses the
     * internal cache dir. If the storage query throws, it falls back to the internal dir. It
     * returns null only when that fallback also throws, or when the existence check or mkdirs
     * throws.
     */
    public static File getCacheDirectory(Context context){
    	File cacheDirectory;
    	
    	try{
    		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
        		cacheDirectory = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/");
    		else
    			cacheDirectory = context.getCacheDir();
        }
        catch (Exception e) {
        	try{
	        	e.printStackTrace();
	        	cacheDirectory = context.getCacheDir();
        	}catch (Exception ex) {
        		ex.printStackTrace();
        		return null;
        	}
		}
        
        try{
	        if (!cacheDirectory.exists()) 
	        	cacheDirectory.mkdirs();
        }catch (Exception e) {
        	e.printStackTrace();
        	cacheDirectory = null;
        }
        
        return cacheDirectory;
    }
    
    /**
     * Reads an string from the Cache
     * @param context The context
     * @param fileName The name of the file to read
     * @return The string readed
     */
    public static String readCachedFile(Context context, String fileName){
    	FileReader freader = null;
        BufferedReader breader = null;
        // "INVALIDO" is the marker returned for a missing file, a file older than cacheLifetime,
        // an empty file, or an error before the first line is read.
        String text = "INVALIDO";
    	
    	try{
    		File cacheDirectory = AppUtils.getCacheDirectory(context);
    		File file = new File(cacheDirectory, fileName);
    		
    		if(file.exists() == false)
    			return text;
    		
    		//Verificamos que el archivo no tenga mas de x horas de haber sido modificado
    		//Si tiene mas de x horas, entonces devolvemos como agotado
    		long fileLastModified = file.lastModified();
    		long nowTime = System.currentTimeMillis();
    		
    		// Example: a file modified 59 minutes ago passes, since lastModified + 3600000 ms is
    		// still ahead of now; at 60 minutes or more the marker is returned.
    		if(fileLastModified + cacheLifetime > nowTime){
    			//La creacion del archivo es maximo 1h, por lo tanto continuamos...
    		}else{
    			//Ya paso una hora, por lo tanto devolvemos como agotado 
    			return text;
    		}
    		
    		freader = new FileReader(file);
    		breader = new BufferedReader(freader);
    		
    		String line = null;
    		int cnt = 0;
    		text = "INVALIDO";
    		// Lines are joined with no separator, so a file holding "ab" and "cd" comes back as
    		// "abcd"; an exception mid-read keeps the lines joined so far.
    		while((line = breader.readLine()) != null ) {
    			if(cnt > 0){
    				text = text + line;
    			}else{
    				text = line;
    			}
    			cnt = cnt + 1;
    		}

    	}catch(Exception ex){
    		ex.printStackTrace();
    	}finally{
    		// Closing the FileReader releases the file handle; the BufferedReader only wraps it.
    		if(freader != null){
    			try{
    				freader.close();
    			}catch(Exception e){}
    		}
    	}
    	
    	return text;
    }
    
    
    /**
     * Writes a string to the Cache
     * @param context The context from where the function was called
     * @param fileName The filename and extension (Ex.: "myfile.cache")
     * @param data The string which will be placed in the file
     */
    public static void writeCachedFile(Context context, String fileName, String data){
    	FileOutputStream outputStream = null;
    	OutputStreamWriter outputStreamWriter = null;
    	
    	try{
	    	File cacheDirectory = AppUtils.getCacheDirectory(context);
			// If getCacheDirectory returned null, getAbsolutePath throws, and the outer catch
			// leaves nothing written.
			File file = new File(cacheDirectory.getAbsolutePath(), fileName);
	    	try{
	    		// FileOutputStream truncates any existing file, so each write replaces the whole
	    		// cached text and resets lastModified, which restarts the hour that readCachedFile
	    		// allows.
	    		outputStream = new FileOutputStream(file);
	    		// Uses the platform default charset, the same one FileReader uses in
	    		// readCachedFile.
	    		outputStreamWriter = new OutputStreamWriter(outputStream);
	    		outputStreamWriter.write(data);
	    	}catch(Exception ex){
	    		ex.printStackTrace();
	    	}finally{
	    		// The writer is closed first so its buffered characters are flushed into
	    		// outputStream before that stream is closed.
	    		if(outputStreamWriter != null){
	    			try{
	    				outputStreamWriter.close();
	    			}catch(Exception e){}
	    		}
		    	if(outputStream != null){
		    		try{
		    			outputStream.close();
		    		}catch(Exception e){}
		    	}
	    	}
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }
    
    
    /**
     * Asset path read by all three font helpers; each call creates a new Typeface from it.
     */
    public static String fontAssetName = "ProximaNova-Light_0.otf";
    
    public static void applyFontToTextView(TextView tv, Context context){
    	Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
    	tv.setTypeface(font);
    }
    
    /**
     * Applies the font to all the elements inside Activity 
     * @param activity activity which will be handled
     */
    public static void applyFontToActivity(Activity activity){
    	Typeface font = Typeface.createFromAsset(activity.getAssets(), fontAssetName);
    	// Starts from the window's root view, so the walk covers the whole window hierarchy, not
    	// only the content frame.
    	ViewGroup vg = (ViewGroup)activity.findViewById(android.R.id.content).getRootView();
    	applyFontRecursively(vg, font, activity);
    }
    
    public static void applyFontToGroup(ViewGroup vg, Context context){
    	Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
    	applyFontRecursively(vg, font, context);
    }
    
    /**
     * Depth-first walk: every TextView, including subclasses such as Button and EditText, gets the
     * font; nested ViewGroups are descended into; other views are left unchanged. A null group or
     * font returns at once.
     */
    public static final void applyFontRecursively(ViewGroup vg, Typeface font, Context context){
    	if( vg == null || font == null){
    		return;
    	}
    	int viewCount = vg.getChildCount();
    	
    	for(int i = 0; i < viewCount; i++){
    		View v = vg.getChildAt(i);
    		if(v instanceof TextView){
    			((TextView) v).setTypeface(font);
    		}else if(v instanceof ViewGroup){
    			applyFontRecursively((ViewGroup) v, font, context);
    		}
    	}
    }
    
    /**
     * Returns the position of the first Category whose id matches, or -1 when none does or the
     * list is empty; the list itself must not be null.
     */
    public static int indexOfById(ArrayList<Category> list, int id){
    	int index = -1;
    	for(int i=0; i<list.size(); i++){
    		Category item = list.get(i);
    		if(item.id == id){
    			index = i;
    			break;
    		}
    	}
    	return index;
    }
    
    /**
     * Returns the "/AppName" folder in External Storage, and creates it if it doesn't exists
     * @param context Context which wants this folder
     * @return The folder, aka File folder
     */
    public static File getAppStorageDirectory(Context context){
    	// The folder is named after the app_name string resource, so changing that string changes
    	// which folder is used.
    	String appName = context.getString(AppResources.StringRes.app_name);
    	File finalFolder = null;
    	
    	try{
    		// Same fallback order as getCacheDirectory, but the folder sits at the external
    		// storage root or under the internal files dir.
    		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
    			finalFolder = new File(Environment.getExternalStorageDirectory(), appName+"/");
    		else
    			finalFolder = new File(context.getFilesDir(), appName+"/");
        }
        catch (Exception e) {
        	try{
	        	e.printStackTrace();
	        	finalFolder = new File(context.getFilesDir(), appName+"/");
        	}catch (Exception ex) {
        		ex.printStackTrace();
        		return null;
        	}
		}
        
        try{
	        if (!finalFolder.exists()) 
	        	finalFolder.mkdirs();
        }catch (Exception e) {
        	e.printStackTrace();
        	finalFolder = null;
        }
        
        return finalFolder;
    }
}
