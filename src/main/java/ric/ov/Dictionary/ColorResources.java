/*
 * Holds one public static int per color resource, each an id whose high half is 0x7f08. The 104
 * fields take every value from 0x7f080000 to 0x7f080067 once each, so no two names share an id and
 * the low half runs from 0 to 103. The fields are static but not final, so a reader gets the value
 * a field holds when it is read rather than a constant folded in at compile time.
 */
package ric.ov.Dictionary;

/**
 * Contains fields that reference a color resource by its Id
 */
public final class ColorResources {
	/**
	 * Declaration order does not follow id order. The six grey entries from 100 to 900 count down
	 * from 0x7f080033 to 0x7f08002e, while material_grey_50, declared after them, is 0x7f080034.
	 */
	public static int material_grey_100 = 0x7f080033;
	public static int material_grey_300 = 0x7f080032;
	public static int material_grey_600 = 0x7f080031;
	public static int material_grey_800 = 0x7f080030;
    public static int material_grey_850 = 0x7f08002f;
    public static int material_grey_900 = 0x7f08002e;
    public static int material_grey_50 = 0x7f080034;
	/**
	 * The blue grey ids 0x7f080037 to 0x7f080039 sit above the deep teal pair at 0x7f080035 and
	 * 0x7f080036 declared after them, so the grey, teal and blue grey fields together fill
	 * 0x7f08002e to 0x7f080039 with no gap.
	 */
	public static int material_blue_grey_800 = 0x7f080037;
	public static int material_blue_grey_900 = 0x7f080038;
	public static int material_blue_grey_950 = 0x7f080039;
	public static int material_deep_teal_200 = 0x7f080035;
	public static int material_deep_teal_500 = 0x7f080036;
	/**
	 * These eight text colors take 0x7f080026 to 0x7f08002d in declaration order, primary before
	 * secondary within each light or dark pair; the eighth, secondary_text_disabled_material_dark,
	 * is 0x26 + 7 = 0x7f08002d.
	 */
	public static int primary_text_default_material_light = 0x7f080026;
	public static int secondary_text_default_material_light = 0x7f080027;
	public static int primary_text_default_material_dark = 0x7f080028;
	public static int secondary_text_default_material_dark = 0x7f080029;
	public static int primary_text_disabled_material_light = 0x7f08002a;
	public static int secondary_text_disabled_material_light = 0x7f08002b;
	public static int primary_text_disabled_material_dark = 0x7f08002c;
	public static int secondary_text_disabled_material_dark = 0x7f08002d;
	/**
	 * The default theme group spans 0x7f08003a to 0x7f08003f, but text_header_default, declared
	 * second, takes the last id of that range.
	 */
	public static int header_default = 0x7f08003a;
	public static int text_header_default = 0x7f08003f;
	public static int header_border_default = 0x7f08003b;
	public static int body1_default = 0x7f08003c;
	public static int body2_default = 0x7f08003d;
	public static int divider_default = 0x7f08003e;
	/**
	 * The light theme group repeats the default pattern one block higher, 0x7f080040 to
	 * 0x7f080045, with text_header_light again holding the last id.
	 */
	public static int header_light = 0x7f080040;
	public static int text_header_light = 0x7f080045;
	public static int header_border_light = 0x7f080041;
	public static int body1_light = 0x7f080042;
	public static int body2_light = 0x7f080043;
	public static int divider_light = 0x7f080044;
	/**
	 * The dark theme ids do not follow the light ones directly: 0x7f080046 to 0x7f08004c go to the
	 * light text and language colors declared below, and the dark group resumes at 0x7f08004d.
	 */
	public static int header_dark = 0x7f08004d;
	public static int text_dark = 0x7f080053;
	public static int text_reading_dark = 0x7f080054;
	public static int text_subtitle_dark = 0x7f080055;
	public static int header_border_dark = 0x7f08004e;
	public static int text_header_dark = 0x7f080052;
	public static int body1_dark = 0x7f08004f;
	public static int body2_dark = 0x7f080050;
	public static int divider_dark = 0x7f080051;
	/**
	 * text_light through chinese_light fill 0x7f080046 to 0x7f08004c in declaration order, seven
	 * consecutive ids.
	 */
	public static int text_light = 0x7f080046;
	public static int text_reading_light = 0x7f080047;
	public static int text_subtitle_light = 0x7f080048;
	public static int common_light = 0x7f080049;
	public static int english_light = 0x7f08004a;
	public static int japanese_light = 0x7f08004b;
	public static int chinese_light = 0x7f08004c;
	/**
	 * The dark language colors follow at 0x7f080056 to 0x7f080059, straight after
	 * text_subtitle_dark at 0x7f080055.
	 */
	public static int common_dark = 0x7f080056;
	public static int english_dark = 0x7f080057;
	public static int japanese_dark = 0x7f080058;
	public static int chinese_dark = 0x7f080059;
	public static int selection = 0x7f08005a;
	public static int selection_border = 0x7f08005b;
	/**
	 * abc_search_url_text is 0x7f080063, far from its _normal, _selected and _pressed siblings at
	 * 0x7f080000 to 0x7f080002. Related names do not imply adjacent ids.
	 */
	public static int abc_search_url_text_selected = 0x7f080001;
	public static int abc_search_url_text_pressed = 0x7f080002;
	public static int abc_search_url_text = 0x7f080063;
	public static int abc_search_url_text_normal = 0x7f080000;
	public static int abc_primary_text_disable_only_material_light = 0x7f080060;
	public static int abc_secondary_text_material_light = 0x7f080065;
	public static int abc_primary_text_material_light = 0x7f080062;
	public static int abc_primary_text_material_dark = 0x7f080061;
	public static int abc_primary_text_disable_only_material_dark = 0x7f08005f;
	public static int abc_secondary_text_material_dark = 0x7f080064;
	/**
	 * abc_color_highlight_material holds 0x7f08005e, the lowest id of this group, which with it
	 * covers 0x7f08005e to 0x7f080065.
	 */
	public static int abc_color_highlight_material = 0x7f08005e;

	/**
	 * Dark and light pairs do not keep a fixed order. accent_material_dark is 0x7f080011 and its
	 * light form is 0x7f080010, while for button_material the dark form comes first at 0x7f080012.
	 */
	public static int bright_foreground_material_dark = 0x7f080018;
	public static int bright_foreground_material_light = 0x7f080019;
	public static int foreground_material_light = 0x7f080005;
	public static int foreground_material_dark = 0x7f080004;
	/**
	 * Takes 0x7f080003, the slot between the search url colors at 0x7f080000 to 0x7f080002 and the
	 * foreground pair starting at 0x7f080004.
	 */
	public static int abc_input_method_navigation_guard = 0x7f080003;
	public static int background_material_dark = 0x7f080006;
	public static int background_material_light = 0x7f080007;
	public static int background_floating_material_dark = 0x7f080008;
	public static int background_floating_material_light = 0x7f080009;
	public static int primary_material_dark = 0x7f08000a;
	public static int primary_material_light = 0x7f08000b;
	public static int primary_dark_material_dark = 0x7f08000c;
	public static int primary_dark_material_light = 0x7f08000d;
	public static int abc_background_cache_hint_selector_material_dark = 0x7f08005c;
	public static int abc_background_cache_hint_selector_material_light = 0x7f08005d;
	public static int ripple_material_dark = 0x7f08000e;
	public static int ripple_material_light = 0x7f08000f;
	public static int accent_material_dark = 0x7f080011;
	public static int accent_material_light = 0x7f080010;
	public static int button_material_dark = 0x7f080012;
	public static int button_material_light = 0x7f080013;
	/**
	 * The switch thumb pair takes 0x7f080066 and 0x7f080067, the two highest ids in the class,
	 * while the normal and disabled thumb colors below sit at 0x7f080014 to 0x7f080017.
	 */
	public static int switch_thumb_material_dark = 0x7f080066;
	public static int switch_thumb_material_light = 0x7f080067;
	public static int switch_thumb_normal_material_dark = 0x7f080014;
	public static int switch_thumb_normal_material_light = 0x7f080015;
	public static int switch_thumb_disabled_material_dark = 0x7f080016;
	public static int switch_thumb_disabled_material_light = 0x7f080017;
	public static int bright_foreground_inverse_material_dark = 0x7f08001c;
	public static int bright_foreground_inverse_material_light = 0x7f08001d;
	public static int bright_foreground_disabled_material_dark = 0x7f08001a;
	public static int bright_foreground_disabled_material_light = 0x7f08001b;
	public static int highlighted_text_material_dark = 0x7f080024;
	public static int highlighted_text_material_light = 0x7f080025;
	/**
	 * Declaration order differs from id order here: both plain dim colors precede both disabled
	 * ones, so dim_foreground_material_light, declared third, is 0x7f08001f and the disabled pair
	 * is 0x7f080020 and 0x7f080021.
	 */
	public static int dim_foreground_material_dark = 0x7f08001e;
	public static int dim_foreground_disabled_material_dark = 0x7f080020;
	public static int dim_foreground_material_light = 0x7f08001f;
	public static int dim_foreground_disabled_material_light = 0x7f080021;
	/**
	 * The hint pair fills 0x7f080022 and 0x7f080023, between the dim group ending at 0x7f080021
	 * and highlighted text starting at 0x7f080024.
	 */
	public static int hint_foreground_material_dark = 0x7f080022;
	public static int hint_foreground_material_light = 0x7f080023;
}
