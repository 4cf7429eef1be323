/*
 * Maps symbolic names to fixed int identifiers, with one nested holder class per kind of resource:
 * views, strings, menus, arrays, dimensions, layouts, drawables and colors. There are no methods,
 * no mutable state and no required order of calls. Every member is a public static final int set
 * from a hex literal, so each is a compile-time constant that the Java compiler copies into any
 * class that reads it. Within one holder the values share their upper 16 bits and only the lower
 * 16 bits vary. The eight holders use eight different upper halves, so a number from one holder
 * never equals a number from another.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

/**
 * Resource identifiers of the library, grouped by resource type.
 */
public final class AppResources {

   /**
    * View identifiers.
    */
   public static final class IdRes {
      /**
       * Fields are listed in case-sensitive character order of their names, not in value order.
       * That is why this capitalised name comes ahead of every lowercase one: 'L' is 0x4C while
       * 'a' is 0x61. The values do not follow the listing. This field's low part is 0x0063, while
       * the next field's is 0x0025.
       */
      public static final int ListViewId = 0X7F070063;
      /**
       * The abs__ group sorts after any name starting with a capital but before adWebView, because
       * 'b' (0x62) precedes 'd' (0x64). The group's low parts are scattered, from 0x000A for
       * abs__home up to 0x0036 for abs__search_voice_btn. A name's position therefore says nothing
       * about its number.
       */
      public static final int abs__action_bar = 0X7F070025;
      public static final int abs__action_bar_container = 0X7F070024;
      public static final int abs__action_bar_subtitle = 0X7F070016;
      public static final int abs__action_bar_title = 0X7F070015;
      public static final int abs__action_context_bar = 0X7F070026;
      public static final int abs__action_menu_divider = 0X7F07000C;
      public static final int abs__action_menu_presenter = 0X7F07000D;
      /**
       * LayoutRes also has a field named abs__action_mode_bar, with value 0X7F030006, and the two
       * numbers are unrelated. Both are plain int, so the compiler accepts either where the other
       * is meant. Code that imports both holders should qualify each use, for example
       * IdRes.abs__action_mode_bar.
       */
      public static final int abs__action_mode_bar = 0X7F07002A;
      public static final int abs__action_mode_bar_stub = 0X7F070029;
      public static final int abs__action_mode_close_button = 0X7F070019;
      public static final int abs__activity_chooser_view_content = 0X7F07001A;
      public static final int abs__checkbox = 0X7F070021;
      public static final int abs__content = 0X7F070027;
      public static final int abs__default_activity_button = 0X7F07001D;
      public static final int abs__expand_activities_button = 0X7F07001B;
      public static final int abs__home = 0X7F07000A;
      public static final int abs__icon = 0X7F07001F;
      public static final int abs__image = 0X7F07001C;
      public static final int abs__imageButton = 0X7F070017;
      public static final int abs__list_item = 0X7F07001E;
      public static final int abs__progress_circular = 0X7F07000E;
      public static final int abs__progress_horizontal = 0X7F07000F;
      public static final int abs__radio = 0X7F070022;
      public static final int abs__search_badge = 0X7F07002D;
      public static final int abs__search_bar = 0X7F07002C;
      public static final int abs__search_button = 0X7F07002E;
      public static final int abs__search_close_btn = 0X7F070033;
      public static final int abs__search_edit_frame = 0X7F07002F;
      public static final int abs__search_go_btn = 0X7F070035;
      public static final int abs__search_mag_icon = 0X7F070030;
      public static final int abs__search_plate = 0X7F070031;
      public static final int abs__search_src_text = 0X7F070032;
      public static final int abs__search_voice_btn = 0X7F070036;
      public static final int abs__shortcut = 0X7F070023;
      public static final int abs__split_action_bar = 0X7F070028;
      public static final int abs__submit_area = 0X7F070034;
      public static final int abs__textButton = 0X7F070018;
      public static final int abs__title = 0X7F070020;
      public static final int abs__up = 0X7F07000B;
      /**
       * adWebView sorts before admobview because 'W' is 0x57 and 'm' is 0x6D. Case-sensitive
       * ordering like this, not alphabetical ordering that ignores case, decides where a new field
       * belongs if the listing order is to be kept.
       */
      public static final int adWebView = 0X7F07004A;
      public static final int admobview = 0X7F070039;
      public static final int amazonview = 0X7F07003A;
      /**
       * DrawableRes also has a field named barra_inf, with value 0X7F02007B. The holder prefix is
       * the only thing that tells the view identifier apart from the drawable identifier. Because
       * both are int, passing the wrong one compiles without complaint.
       */
      public static final int barra_inf = 0X7F070066;
      public static final int browserBackButton = 0X7F07004F;
      public static final int browserCloseButton = 0X7F070052;
      public static final int browserForwardButton = 0X7F070050;
      public static final int browserRefreshButton = 0X7F070051;
      public static final int but_load_more = 0X7F070047;
      public static final int cb_scrollable = 0X7F070042;
      public static final int contenedor_footer = 0X7F070043;
      public static final int contenedor_mensaje = 0X7F070040;
      public static final int contenedor_preview = 0X7F070058;
      public static final int contenedor_tabs = 0X7F07003C;
      public static final int contenedor_tabs_inf = 0X7F070044;
      public static final int contenedor_thumbnail_1 = 0X7F070067;
      public static final int contenedor_thumbnail_2 = 0X7F07006C;
      /**
       * LayoutRes has a content_frame as well, with value 0X7F030017. This one ends in 0x003B, so
       * the two share a name but no number, and an unqualified static import of both holders would
       * make the simple name ambiguous.
       */
      public static final int content_frame = 0X7F07003B;
      public static final int disableHome = 0X7F070009;
      public static final int edit_query = 0X7F07002B;
      public static final int fullscreen = 0X7F070013;
      public static final int homeAsUp = 0X7F070006;
      public static final int icon_en_footer = 0X7F070048;
      public static final int icon_footer_en_layout = 0X7F070065;
      public static final int image = 0X7F070037;
      public static final int iv_preview = 0X7F070059;
      public static final int iv_thumbnail_1 = 0X7F070068;
      public static final int iv_thumbnail_2 = 0X7F07006D;
      public static final int left = 0X7F070010;
      public static final int linearLayout1 = 0X7F07004E;
      public static final int listMode = 0X7F070002;
      public static final int mainLayout = 0X7F070049;
      public static final int margin = 0X7F070012;
      /**
       * menu_frame and menu_frame_two here differ from the LayoutRes fields of the same names
       * (0X7F03001F and 0X7F030020). Swapping holders when referring to them gives a different
       * number without any compile error.
       */
      public static final int menu_frame = 0X7F07004B;
      public static final int menu_frame_two = 0X7F07004C;
      public static final int mopubview = 0X7F070038;
      public static final int normal = 0X7F070001;
      public static final int option_favoritos = 0X7F070071;
      /**
       * The name pager also appears in LayoutRes with value 0X7F030022. This view identifier is
       * 0X7F070054, and nothing in the type system links or separates the two.
       */
      public static final int pager = 0X7F070054;
      public static final int progress_bar_1 = 0X7F070069;
      public static final int progress_bar_2 = 0X7F07006E;
      public static final int progress_indicator = 0X7F07005F;
      public static final int relativeLayout1 = 0X7F07004D;
      public static final int right = 0X7F070011;
      public static final int row_icon = 0X7F07005C;
      public static final int row_title = 0X7F07005D;
      public static final int selected_view = 0X7F070014;
      public static final int showCustom = 0X7F070008;
      public static final int showHome = 0X7F070005;
      public static final int showTitle = 0X7F070007;
      /**
       * slidingmenumain is another name shared with LayoutRes, where it has value 0X7F030028. In
       * this holder it ends in 0x005E. The holder qualifier decides which one a caller gets.
       */
      public static final int slidingmenumain = 0X7F07005E;
      public static final int tabMode = 0X7F070003;
      public static final int tv_advertencia_scroll = 0X7F070041;
      public static final int tv_cancel = 0X7F070045;
      public static final int tv_download = 0X7F070057;
      public static final int tv_downloads = 0X7F07005B;
      public static final int tv_downloads_1 = 0X7F07006B;
      public static final int tv_downloads_2 = 0X7F070070;
      public static final int tv_entire = 0X7F07003F;
      public static final int tv_fixed = 0X7F07003E;
      public static final int tv_like = 0X7F070056;
      public static final int tv_likes = 0X7F07005A;
      public static final int tv_likes_1 = 0X7F07006A;
      public static final int tv_likes_2 = 0X7F07006F;
      public static final int tv_no_hay_favoritos = 0X7F070064;
      public static final int tv_set_wallpaper = 0X7F070046;
      public static final int tv_standard = 0X7F07003D;
      public static final int tv_top_downloaded = 0X7F070062;
      public static final int tv_top_news = 0X7F070060;
      public static final int tv_top_rated = 0X7F070061;
      public static final int tv_ver_fullscreen = 0X7F070055;
      public static final int useLogo = 0X7F070004;
      public static final int webView = 0X7F070053;
      /**
       * This field holds the lowest low part in the holder, 0x0000, while option_favoritos holds
       * the highest, 0x0071. That span covers 0x72 = 114 values, the same as the 114 fields here.
       * A field added by hand needs a number not already used in this holder: two fields with
       * equal values would be rejected as duplicate case labels if both appeared in one switch.
       */
      public static final int wrap_content = 0X7F070000;
   }

   /**
    * String resource identifiers.
    */
   public static final class StringRes {
      /**
       * String identifiers share the upper half 0X7F05. Each field stores only an int key, and the
       * text it names is not held in this class. Any class that reads these constants has the
       * number compiled into it, so changing a value here only reaches that class once it is
       * recompiled.
       */
      public static final int abs__action_bar_home_description = 0X7F05000C;
      public static final int abs__action_bar_up_description = 0X7F05000D;
      public static final int abs__action_menu_overflow_description = 0X7F05000E;
      public static final int abs__action_mode_done = 0X7F05000F;
      public static final int abs__activity_chooser_view_see_all = 0X7F050010;
      public static final int abs__activitychooserview_choose_application = 0X7F050011;
      /**
       * Here name order reverses value order. The clear, query and search descriptions are listed
       * in that order but numbered 0x0016, 0x0015 and 0x0014. The lowest value in this cluster
       * goes with the name that sorts last.
       */
      public static final int abs__searchview_description_clear = 0X7F050016;
      public static final int abs__searchview_description_query = 0X7F050015;
      public static final int abs__searchview_description_search = 0X7F050014;
      public static final int abs__searchview_description_submit = 0X7F050017;
      public static final int abs__searchview_description_voice = 0X7F050018;
      public static final int abs__shareactionprovider_share_with = 0X7F050012;
      public static final int abs__shareactionprovider_share_with_application = 0X7F050013;
      public static final int adjust_image = 0X7F050025;
      /**
       * This field and the id, key and signature fields further down are ints that name string
       * entries. The actual identifiers or keys live in those entries, not here. Changing one
       * means editing the string entry; this constant stays the same.
       */
      public static final int admob_id = 0X7F050001;
      public static final int admob_intersitial_id = 0X7F050004;
      public static final int advertencia_scroll = 0X7F05002A;
      public static final int amazon_app_key = 0X7F050003;
      /**
       * app_name has the lowest low part in the holder, 0x0000. The highest is 0x0041. That span
       * covers 0x42 = 66 values, matching the 66 fields in StringRes.
       */
      public static final int app_name = 0X7F050000;
      public static final int cancel = 0X7F05002F;
      public static final int cargar_mas = 0X7F05001E;
      /**
       * The fourteen categoria_ fields fill the range 0x0033 to 0x0040 exactly once each.
       * categoria_todas takes 0x0033, this field takes 0x0034, and categoria_temporada_actual
       * takes 0x0040. Their alphabetical order still scatters the numbers: categoria_beach is
       * third by name but 0x003E by value.
       */
      public static final int categoria_abstract = 0X7F050034;
      public static final int categoria_animals = 0X7F050035;
      public static final int categoria_beach = 0X7F05003E;
      public static final int categoria_black_and_white = 0X7F05003C;
      public static final int categoria_blurred = 0X7F050036;
      public static final int categoria_cities = 0X7F050037;
      public static final int categoria_girls = 0X7F050039;
      public static final int categoria_girly = 0X7F05003F;
      public static final int categoria_landscapes = 0X7F05003A;
      public static final int categoria_temporada_actual = 0X7F050040;
      /**
       * categoria_todas is listed near the end of the categoria_ group but has the group's
       * smallest value, 0x0033. Code that walks these identifiers in numeric order would therefore
       * meet this field first, not last.
       */
      public static final int categoria_todas = 0X7F050033;
      public static final int categoria_underwater = 0X7F05003D;
      public static final int categoria_universe = 0X7F050038;
      public static final int categoria_vehicles = 0X7F05003B;
      public static final int chartboost_app_id = 0X7F050006;
      public static final int chartboost_app_signature = 0X7F050007;
      public static final int crop_discard_text = 0X7F050031;
      public static final int crop_save_text = 0X7F050030;
      public static final int descargando_imagen_hd = 0X7F05002D;
      public static final int entire = 0X7F050029;
      public static final int favoritos = 0X7F050019;
      public static final int fixed = 0X7F050027;
      public static final int flurry_id = 0X7F050041;
      public static final int intrucciones_full_screen = 0X7F050024;
      public static final int leadbolt_appwall_url = 0X7F050008;
      public static final int leadbolt_notification_section_id = 0X7F050005;
      public static final int loading = 0X7F05002C;
      public static final int mopub_ad_unit = 0X7F050002;
      public static final int no_hay_favoritos = 0X7F05001F;
      public static final int no_hay_mas_disponible = 0X7F05001D;
      public static final int poniendo_fondo = 0X7F05002E;
      public static final int preview = 0X7F050020;
      public static final int revmob_app_id = 0X7F050009;
      public static final int runningFaceDetection = 0X7F050032;
      public static final int scrollable = 0X7F05002B;
      public static final int set_wallpaper = 0X7F050022;
      public static final int standard = 0X7F050026;
      public static final int startapp_app_id = 0X7F05000A;
      public static final int startapp_dev_id = 0X7F05000B;
      public static final int tamano_de_pantalla = 0X7F050028;
      public static final int top_downloaded = 0X7F05001C;
      public static final int top_news = 0X7F05001A;
      public static final int top_rated = 0X7F05001B;
      public static final int ver_fullscreen = 0X7F050021;
      /**
       * wallpaper_guardado ends the listing with 0x0023, well below the holder's maximum of
       * 0x0041. The last field by name is not the last by number. Code that needs the largest
       * string identifier has to compare values.
       */
      public static final int wallpaper_guardado = 0X7F050023;
   }

   /**
    * Menu resource identifiers.
    */
   public static final class MenuRes {
      /**
       * This is the only entry in its holder. Its upper half 0X7F0D differs from the upper halves
       * of the seven other holders, so it cannot equal any identifier elsewhere in this class.
       */
      public static final int menu = 0X7F0D0000;
   }

   /**
    * Array resource identifiers.
    */
   public static final class ArrayRes {
      /**
       * The array names come in pairs, categorias with categorias_ids and categorias_especiales
       * with categorias_especiales_ids. Nothing in this class links a name to its _ids partner:
       * the pairing exists only in the names and in whatever reads both arrays.
       */
      public static final int categorias = 0X7F0C0000;
      public static final int categorias_especiales = 0X7F0C0002;
      /**
       * categorias_especiales_ids is 0x0003, while categorias_ids, listed after it, is 0x0001.
       * Both values and names are needed to tell the four array identifiers apart. The order of
       * fields in the source is no guide to their numbers.
       */
      public static final int categorias_especiales_ids = 0X7F0C0003;
      public static final int categorias_ids = 0X7F0C0001;
   }

   /**
    * Dimension resource identifiers.
    */
   public static final class DimenRes {
      /**
       * These fields are identifiers, not measurements. Using one directly as a size would be far
       * off. 0X7F0A0001 is 0x7F000000 (2130706432) plus 0x000A0000 (655360) plus 1, which gives
       * 2131361793, not a pixel count.
       */
      public static final int abs__action_bar_default_height = 0X7F0A0001;
      public static final int abs__action_bar_icon_vertical_padding = 0X7F0A0002;
      public static final int abs__action_bar_subtitle_bottom_margin = 0X7F0A0006;
      public static final int abs__action_bar_subtitle_text_size = 0X7F0A0004;
      public static final int abs__action_bar_subtitle_top_margin = 0X7F0A0005;
      public static final int abs__action_bar_title_text_size = 0X7F0A0003;
      public static final int abs__action_button_min_width = 0X7F0A0007;
      public static final int abs__config_prefDialogWidth = 0X7F0A0000;
      public static final int abs__dialog_min_width_major = 0X7F0A000D;
      public static final int abs__dialog_min_width_minor = 0X7F0A000E;
      public static final int abs__dropdownitem_icon_width = 0X7F0A000A;
      public static final int abs__dropdownitem_text_padding_left = 0X7F0A0008;
      public static final int abs__dropdownitem_text_padding_right = 0X7F0A0009;
      public static final int abs__search_view_preferred_width = 0X7F0A000C;
      public static final int abs__search_view_text_min_width = 0X7F0A000B;
      /**
       * The fifteen abs__ dimension fields fill 0x0000 to 0x000E exactly once each. The four
       * remaining fields sit above them. wallpaper_thumbnail_height takes 0x000F,
       * slidingmenu_offset 0x0010, list_padding 0x0011 and shadow_width 0x0012.
       */
      public static final int list_padding = 0X7F0A0011;
      public static final int shadow_width = 0X7F0A0012;
      public static final int slidingmenu_offset = 0X7F0A0010;
      /**
       * This field has the lowest of the four non-abs__ values, 0x000F, even though it is listed
       * last. In total the holder's 19 fields span 0x0000 to 0x0012, which is exactly 19 values.
       */
      public static final int wallpaper_thumbnail_height = 0X7F0A000F;
   }

   /**
    * Layout resource identifiers.
    */
   public static final class LayoutRes {
      /**
       * Unlike IdRes, this holder lists its fields in increasing value order. The abs__ layouts
       * run from 0x0000 here to 0x0014 at abs__simple_dropdown_hint, and the following fields
       * continue from 0x0015. A field inserted in name order would break that numeric sequence
       * unless the values after it shifted too.
       */
      public static final int abs__action_bar_home = 0X7F030000;
      public static final int abs__action_bar_tab = 0X7F030001;
      public static final int abs__action_bar_tab_bar_view = 0X7F030002;
      public static final int abs__action_bar_title_item = 0X7F030003;
      public static final int abs__action_menu_item_layout = 0X7F030004;
      public static final int abs__action_menu_layout = 0X7F030005;
      public static final int abs__action_mode_bar = 0X7F030006;
      public static final int abs__action_mode_close_item = 0X7F030007;
      public static final int abs__activity_chooser_view = 0X7F030008;
      public static final int abs__activity_chooser_view_list_item = 0X7F030009;
      public static final int abs__list_menu_item_checkbox = 0X7F03000A;
      public static final int abs__list_menu_item_icon = 0X7F03000B;
      public static final int abs__list_menu_item_radio = 0X7F03000C;
      public static final int abs__popup_menu_item_layout = 0X7F03000D;
      public static final int abs__screen_action_bar = 0X7F03000E;
      public static final int abs__screen_action_bar_overlay = 0X7F03000F;
      public static final int abs__screen_simple = 0X7F030010;
      public static final int abs__screen_simple_overlay_action_mode = 0X7F030011;
      public static final int abs__search_dropdown_item_icons_2line = 0X7F030012;
      public static final int abs__search_view = 0X7F030013;
      public static final int abs__simple_dropdown_hint = 0X7F030014;
      public static final int activity_preview_full_screen = 0X7F030015;
      public static final int banner_ad = 0X7F030016;
      /**
       * content_frame and responsive_content_frame are separate layout identifiers, 0x0017 and
       * 0x0024. The first also shares its name with a view identifier in IdRes, so a bare
       * content_frame in calling code only resolves to a single holder when it is qualified.
       */
      public static final int content_frame = 0X7F030017;
      public static final int cropimage = 0X7F030018;
      public static final int footer_but_load_more = 0X7F030019;
      public static final int footer_con_icon_app = 0X7F03001A;
      public static final int leadbolt_app_wall = 0X7F03001B;
      public static final int list = 0X7F03001C;
      public static final int list_grid = 0X7F03001D;
      public static final int listitem_menu_category = 0X7F03001E;
      public static final int menu_frame = 0X7F03001F;
      public static final int menu_frame_two = 0X7F030020;
      public static final int mraid_browser = 0X7F030021;
      public static final int pager = 0X7F030022;
      public static final int preview_wallpaper = 0X7F030023;
      public static final int responsive_content_frame = 0X7F030024;
      public static final int row = 0X7F030025;
      public static final int sherlock_spinner_dropdown_item = 0X7F030026;
      public static final int sherlock_spinner_item = 0X7F030027;
      public static final int slidingmenumain = 0X7F030028;
      public static final int video_loading_progress = 0X7F030029;
      public static final int wallpapers_grid = 0X7F03002A;
      /**
       * This is the last and highest layout identifier, 0x002B. The holder's 44 fields span 0x0000
       * to 0x002B, which is exactly 0x2C = 44 values, so the listing runs in steps of one.
       */
      public static final int wallpapers_list_item_cuadrado = 0X7F03002B;
   }

   /**
    * Drawable resource identifiers.
    */
   public static final class DrawableRes {
      /**
       * Drawable identifiers share the upper half 0X7F02, and, as in LayoutRes, they increase with
       * the listing order. The ab_ fields take 0x0000 to 0x000A and precede the abs__ fields.
       * 'ab_' sorts before 'abs' because '_' is 0x5F and 's' is 0x73.
       */
      public static final int ab_background_textured_forwallpaperstheme = 0X7F020000;
      public static final int ab_bottom_solid_forwallpaperstheme = 0X7F020001;
      public static final int ab_solid_forwallpaperstheme = 0X7F020002;
      public static final int ab_stacked_alone_solid_forwallpaperstheme = 0X7F020003;
      public static final int ab_stacked_der_solid_forwallpaperstheme = 0X7F020004;
      public static final int ab_stacked_izq_solid_forwallpaperstheme = 0X7F020005;
      public static final int ab_stacked_solid_forwallpaperstheme = 0X7F020006;
      public static final int ab_stacked_up_der_solid_forwallpaperstheme = 0X7F020007;
      public static final int ab_stacked_up_izq_solid_forwallpaperstheme = 0X7F020008;
      public static final int ab_texture_tile_forwallpaperstheme = 0X7F020009;
      public static final int ab_transparent_forwallpaperstheme = 0X7F02000A;
      /**
       * The abs__ drawables continue the sequence from 0x000B here to 0x007A at abs__toast_frame.
       * Holo dark and light variants sit next to each other because the names differ only in their
       * endings, for example 0x000B and 0x000D for the dark and light bottom bars.
       */
      public static final int abs__ab_bottom_solid_dark_holo = 0X7F02000B;
      public static final int abs__ab_bottom_solid_inverse_holo = 0X7F02000C;
      public static final int abs__ab_bottom_solid_light_holo = 0X7F02000D;
      public static final int abs__ab_bottom_transparent_dark_holo = 0X7F02000E;
      public static final int abs__ab_bottom_transparent_light_holo = 0X7F02000F;
      public static final int abs__ab_share_pack_holo_dark = 0X7F020010;
      public static final int abs__ab_share_pack_holo_light = 0X7F020011;
      public static final int abs__ab_solid_dark_holo = 0X7F020012;
      public static final int abs__ab_solid_light_holo = 0X7F020013;
      public static final int abs__ab_solid_shadow_holo = 0X7F020014;
      public static final int abs__ab_stacked_solid_dark_holo = 0X7F020015;
      public static final int abs__ab_stacked_solid_light_holo = 0X7F020016;
      public static final int abs__ab_stacked_transparent_dark_holo = 0X7F020017;
      public static final int abs__ab_stacked_transparent_light_holo = 0X7F020018;
      public static final int abs__ab_transparent_dark_holo = 0X7F020019;
      public static final int abs__ab_transparent_light_holo = 0X7F02001A;
      public static final int abs__activated_background_holo_dark = 0X7F02001B;
      public static final int abs__activated_background_holo_light = 0X7F02001C;
      public static final int abs__btn_cab_done_default_holo_dark = 0X7F02001D;
      public static final int abs__btn_cab_done_default_holo_light = 0X7F02001E;
      public static final int abs__btn_cab_done_focused_holo_dark = 0X7F02001F;
      public static final int abs__btn_cab_done_focused_holo_light = 0X7F020020;
      public static final int abs__btn_cab_done_holo_dark = 0X7F020021;
      public static final int abs__btn_cab_done_holo_light = 0X7F020022;
      public static final int abs__btn_cab_done_pressed_holo_dark = 0X7F020023;
      public static final int abs__btn_cab_done_pressed_holo_light = 0X7F020024;
      public static final int abs__cab_background_bottom_holo_dark = 0X7F020025;
      public static final int abs__cab_background_bottom_holo_light = 0X7F020026;
      public static final int abs__cab_background_top_holo_dark = 0X7F020027;
      public static final int abs__cab_background_top_holo_light = 0X7F020028;
      public static final int abs__ic_ab_back_holo_dark = 0X7F020029;
      public static final int abs__ic_ab_back_holo_light = 0X7F02002A;
      public static final int abs__ic_cab_done_holo_dark = 0X7F02002B;
      public static final int abs__ic_cab_done_holo_light = 0X7F02002C;
      public static final int abs__ic_clear = 0X7F02002D;
      public static final int abs__ic_clear_disabled = 0X7F02002E;
      public static final int abs__ic_clear_holo_light = 0X7F02002F;
      public static final int abs__ic_clear_normal = 0X7F020030;
      public static final int abs__ic_clear_search_api_disabled_holo_light = 0X7F020031;
      public static final int abs__ic_clear_search_api_holo_light = 0X7F020032;
      public static final int abs__ic_commit_search_api_holo_dark = 0X7F020033;
      public static final int abs__ic_commit_search_api_holo_light = 0X7F020034;
      public static final int abs__ic_go = 0X7F020035;
      public static final int abs__ic_go_search_api_holo_light = 0X7F020036;
      public static final int abs__ic_menu_moreoverflow_holo_dark = 0X7F020037;
      public static final int abs__ic_menu_moreoverflow_holo_light = 0X7F020038;
      public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0X7F020039;
      public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0X7F02003A;
      public static final int abs__ic_menu_share_holo_dark = 0X7F02003B;
      public static final int abs__ic_menu_share_holo_light = 0X7F02003C;
      public static final int abs__ic_search = 0X7F02003D;
      public static final int abs__ic_search_api_holo_light = 0X7F02003E;
      public static final int abs__ic_voice_search = 0X7F02003F;
      public static final int abs__ic_voice_search_api_holo_light = 0X7F020040;
      public static final int abs__item_background_holo_dark = 0X7F020041;
      public static final int abs__item_background_holo_light = 0X7F020042;
      public static final int abs__list_activated_holo = 0X7F020043;
      public static final int abs__list_divider_holo_dark = 0X7F020044;
      public static final int abs__list_divider_holo_light = 0X7F020045;
      public static final int abs__list_focused_holo = 0X7F020046;
      public static final int abs__list_longpressed_holo = 0X7F020047;
      public static final int abs__list_pressed_holo_dark = 0X7F020048;
      public static final int abs__list_pressed_holo_light = 0X7F020049;
      public static final int abs__list_selector_background_transition_holo_dark = 0X7F02004A;
      public static final int abs__list_selector_background_transition_holo_light = 0X7F02004B;
      public static final int abs__list_selector_disabled_holo_dark = 0X7F02004C;
      public static final int abs__list_selector_disabled_holo_light = 0X7F02004D;
      public static final int abs__list_selector_holo_dark = 0X7F02004E;
      public static final int abs__list_selector_holo_light = 0X7F02004F;
      public static final int abs__menu_dropdown_panel_holo_dark = 0X7F020050;
      public static final int abs__menu_dropdown_panel_holo_light = 0X7F020051;
      public static final int abs__progress_bg_holo_dark = 0X7F020052;
      public static final int abs__progress_bg_holo_light = 0X7F020053;
      public static final int abs__progress_horizontal_holo_dark = 0X7F020054;
      public static final int abs__progress_horizontal_holo_light = 0X7F020055;
      public static final int abs__progress_medium_holo = 0X7F020056;
      public static final int abs__progress_primary_holo_dark = 0X7F020057;
      public static final int abs__progress_primary_holo_light = 0X7F020058;
      public static final int abs__progress_secondary_holo_dark = 0X7F020059;
      public static final int abs__progress_secondary_holo_light = 0X7F02005A;
      public static final int abs__search_dropdown_dark = 0X7F02005B;
      public static final int abs__search_dropdown_light = 0X7F02005C;
      public static final int abs__spinner_48_inner_holo = 0X7F02005D;
      public static final int abs__spinner_48_outer_holo = 0X7F02005E;
      public static final int abs__spinner_ab_default_holo_dark = 0X7F02005F;
      public static final int abs__spinner_ab_default_holo_light = 0X7F020060;
      public static final int abs__spinner_ab_disabled_holo_dark = 0X7F020061;
      public static final int abs__spinner_ab_disabled_holo_light = 0X7F020062;
      public static final int abs__spinner_ab_focused_holo_dark = 0X7F020063;
      public static final int abs__spinner_ab_focused_holo_light = 0X7F020064;
      public static final int abs__spinner_ab_holo_dark = 0X7F020065;
      public static final int abs__spinner_ab_holo_light = 0X7F020066;
      public static final int abs__spinner_ab_pressed_holo_dark = 0X7F020067;
      public static final int abs__spinner_ab_pressed_holo_light = 0X7F020068;
      public static final int abs__tab_indicator_ab_holo = 0X7F020069;
      public static final int abs__tab_selected_focused_holo = 0X7F02006A;
      public static final int abs__tab_selected_holo = 0X7F02006B;
      public static final int abs__tab_selected_pressed_holo = 0X7F02006C;
      public static final int abs__tab_unselected_pressed_holo = 0X7F02006D;
      public static final int abs__textfield_search_default_holo_dark = 0X7F02006E;
      public static final int abs__textfield_search_default_holo_light = 0X7F02006F;
      public static final int abs__textfield_search_right_default_holo_dark = 0X7F020070;
      public static final int abs__textfield_search_right_default_holo_light = 0X7F020071;
      public static final int abs__textfield_search_right_selected_holo_dark = 0X7F020072;
      public static final int abs__textfield_search_right_selected_holo_light = 0X7F020073;
      public static final int abs__textfield_search_selected_holo_dark = 0X7F020074;
      public static final int abs__textfield_search_selected_holo_light = 0X7F020075;
      public static final int abs__textfield_searchview_holo_dark = 0X7F020076;
      public static final int abs__textfield_searchview_holo_light = 0X7F020077;
      public static final int abs__textfield_searchview_right_holo_dark = 0X7F020078;
      public static final int abs__textfield_searchview_right_holo_light = 0X7F020079;
      public static final int abs__toast_frame = 0X7F02007A;
      /**
       * DrawableRes.barra_inf (0x007B) and IdRes.barra_inf (0x0066 under 0X7F07) share a name but
       * nothing else. The wrong holder yields a number of the wrong kind with no compile error.
       */
      public static final int barra_inf = 0X7F02007B;
      public static final int barra_inf_2 = 0X7F02007C;
      public static final int bkgrnd = 0X7F02007D;
      public static final int boton_pink = 0X7F02007E;
      public static final int btn_cab_done_default_forwallpaperstheme = 0X7F02007F;
      public static final int btn_cab_done_focused_forwallpaperstheme = 0X7F020080;
      public static final int btn_cab_done_forwallpaperstheme = 0X7F020081;
      public static final int btn_cab_done_pressed_forwallpaperstheme = 0X7F020082;
      public static final int cab_background_bottom_forwallpaperstheme = 0X7F020083;
      public static final int cab_background_top_forwallpaperstheme = 0X7F020084;
      /**
       * camera_crop_height and camera_crop_width are drawable identifiers, 0x0085 and 0x0086, not
       * dimension values. They sit in this holder rather than in DimenRes, and they would need the
       * drawable lookup, not a size lookup.
       */
      public static final int camera_crop_height = 0X7F020085;
      public static final int camera_crop_width = 0X7F020086;
      public static final int cb_selector = 0X7F020087;
      public static final int cb_theme = 0X7F020088;
      public static final int cb_theme_selected = 0X7F020089;
      public static final int close = 0X7F02008A;
      public static final int close_button_normal = 0X7F02008B;
      public static final int close_button_pressed = 0X7F02008C;
      public static final int default_video_poster = 0X7F02008D;
      public static final int download = 0X7F02008E;
      public static final int heart = 0X7F02008F;
      public static final int heart_white = 0X7F020090;
      public static final int ic_launcher = 0X7F020091;
      public static final int icon_action_bar = 0X7F020092;
      public static final int indicator_autocrop = 0X7F020093;
      public static final int leftarrow = 0X7F020094;
      public static final int list_focused_forwallpaperstheme = 0X7F020095;
      public static final int menu_dropdown_panel_forwallpaperstheme = 0X7F020096;
      public static final int pressed_background_forwallpaperstheme = 0X7F020097;
      public static final int progress = 0X7F020098;
      public static final int progress_bg_forwallpaperstheme = 0X7F020099;
      public static final int progress_horizontal_forwallpaperstheme = 0X7F02009A;
      public static final int progress_primary_forwallpaperstheme = 0X7F02009B;
      public static final int progress_secondary_forwallpaperstheme = 0X7F02009C;
      public static final int refresh = 0X7F02009D;
      public static final int rightarrow = 0X7F02009E;
      public static final int selectable_background_forwallpaperstheme = 0X7F02009F;
      public static final int shadow = 0X7F0200A0;
      public static final int shadowright = 0X7F0200A1;
      public static final int spinner_ab_default_forwallpaperstheme = 0X7F0200A2;
      public static final int spinner_ab_disabled_forwallpaperstheme = 0X7F0200A3;
      public static final int spinner_ab_focused_forwallpaperstheme = 0X7F0200A4;
      public static final int spinner_ab_pressed_forwallpaperstheme = 0X7F0200A5;
      public static final int spinner_background_ab_forwallpaperstheme = 0X7F0200A6;
      public static final int tab_alone_indicator_ab_forwallpaperstheme = 0X7F0200A7;
      public static final int tab_alone_selected_pressed_forwallpaperstheme = 0X7F0200A8;
      public static final int tab_der_indicator_ab_forwallpaperstheme = 0X7F0200A9;
      public static final int tab_der_selected_pressed_forwallpaperstheme = 0X7F0200AA;
      public static final int tab_indicator_ab_forwallpaperstheme = 0X7F0200AB;
      public static final int tab_izq_indicator_ab_forwallpaperstheme = 0X7F0200AC;
      public static final int tab_izq_selected_pressed_forwallpaperstheme = 0X7F0200AD;
      public static final int tab_selected_focused_forwallpaperstheme = 0X7F0200AE;
      public static final int tab_selected_forwallpaperstheme = 0X7F0200AF;
      public static final int tab_selected_pressed_forwallpaperstheme = 0X7F0200B0;
      public static final int tab_unselected_focused_forwallpaperstheme = 0X7F0200B1;
      public static final int tab_unselected_forwallpaperstheme = 0X7F0200B2;
      public static final int tab_unselected_pressed_forwallpaperstheme = 0X7F0200B3;
      public static final int tab_up_der_indicator_ab_forwallpaperstheme = 0X7F0200B4;
      public static final int tab_up_der_selected_pressed_forwallpaperstheme = 0X7F0200B5;
      public static final int tab_up_indicator_ab_forwallpaperstheme = 0X7F0200B6;
      public static final int tab_up_izq_indicator_ab_forwallpaperstheme = 0X7F0200B7;
      public static final int tab_up_izq_selected_pressed_forwallpaperstheme = 0X7F0200B8;
      public static final int tab_up_selected_pressed_forwallpaperstheme = 0X7F0200B9;
      public static final int thumbnail_container = 0X7F0200BA;
      public static final int unleftarrow = 0X7F0200BB;
      /**
       * This is the last and highest drawable identifier, 0x00BC. The 189 fields span 0x0000 to
       * 0x00BC, which is 0xBD = 189 values.
       */
      public static final int unrightarrow = 0X7F0200BC;
   }

   /**
    * Color resource identifiers.
    */
   public static final class ColorRes {
      /**
       * Color identifiers share the upper half 0X7F09. These ints name color entries and are not
       * color values themselves, so drawing with one directly would not give the named color.
       */
      public static final int abs__background_holo_dark = 0X7F090000;
      public static final int abs__background_holo_light = 0X7F090001;
      /**
       * bright_foreground_disabled (0x0004, 0x0005) is listed before bright_foreground (0x0002,
       * 0x0003) because the next character, 'd' at 0x64, sorts before 'h' at 0x68. That puts this
       * pair ahead of lower numbers.
       */
      public static final int abs__bright_foreground_disabled_holo_dark = 0X7F090004;
      public static final int abs__bright_foreground_disabled_holo_light = 0X7F090005;
      public static final int abs__bright_foreground_holo_dark = 0X7F090002;
      public static final int abs__bright_foreground_holo_light = 0X7F090003;
      /**
       * The abs__primary_text fields jump to 0x000F through 0x0012, after the plain color names
       * that take 0x0006 to 0x000E. The abs__ group is therefore not contiguous in value, even
       * though it is contiguous in the listing.
       */
      public static final int abs__primary_text_disable_only_holo_dark = 0X7F09000F;
      public static final int abs__primary_text_disable_only_holo_light = 0X7F090010;
      public static final int abs__primary_text_holo_dark = 0X7F090011;
      public static final int abs__primary_text_holo_light = 0X7F090012;
      public static final int azul_turquesa_titulo = 0X7F09000D;
      public static final int black = 0X7F09000A;
      public static final int blue = 0X7F090008;
      public static final int dark_blue_background = 0X7F09000C;
      public static final int green = 0X7F090007;
      public static final int pressed_forwallpaperstheme = 0X7F09000E;
      public static final int red = 0X7F090006;
      public static final int rojo_logo = 0X7F09000B;
      /**
       * white closes the listing with 0x0009, while the holder's highest value, 0x0012, belongs to
       * abs__primary_text_holo_light. The 19 fields span 0x0000 to 0x0012, which is 19 values, as
       * in DimenRes.
       */
      public static final int white = 0X7F090009;
   }
}
