/*
 * Gives each string name a packed resource int. The first block is written in decimal and the
 * second in hex, but both form one sequence: 2131492864 equals 0x7f0c0000. The decimal values
 * 2131492864 to 2131492896 are therefore entries 0x00 to 0x20, and the hex block continues from
 * 0x21 up to 0x56 with no holes.
 */
package ric.ov.Dictionary;

/**
 * The fields are public static ints and not final, so any code can reassign one. The firstrun and
 * history code reads its strings, such as save_history, from ric.ov.Dictionary.StringRes, this
 * class.
 */
public final class StringRes {

    /**
     * These values are decimal, so subtract 2131492864 to find the entry: this field is
     * 2131492865, entry 0x01, and abc_action_mode_done at 2131492864 is entry 0x00. Lines are
     * sorted by name, not by value.
     */
    public static int abc_action_bar_home_description = 2131492865;
    public static int abc_action_bar_home_description_format = 2131492869;
    public static int abc_action_bar_home_subtitle_description_format= 2131492870;
    public static int abc_action_bar_up_description = 2131492866;
    public static int abc_action_menu_overflow_description = 2131492867;
    public static int abc_action_mode_done = 2131492864;
    public static int abc_activity_chooser_view_see_all = 2131492878;
    public static int abc_activitychooserview_choose_application = 2131492877;
    public static int abc_capital_off = 2131492883;
    public static int abc_capital_on = 2131492882;
    public static int abc_search_hint = 2131492872;
    public static int abc_searchview_description_clear = 2131492874;
    public static int abc_searchview_description_query = 2131492873;
    public static int abc_searchview_description_search = 2131492871;
    public static int abc_searchview_description_submit = 2131492875;
    public static int abc_searchview_description_voice = 2131492876;
    public static int abc_shareactionprovider_share_with= 2131492880;
    public static int abc_shareactionprovider_share_with_application= 2131492879;
    public static int abc_toolbar_collapse_description = 2131492868;
    /**
     * about_rate at 2131492884 is entry 0x14 and about_remove_ads is entry 0x15. Below, the
     * save_rate_app fields take 0x16 to 0x18 and the rate_app fields take 0x19 to 0x1d.
     */
    public static int about_rate = 2131492884;
    public static int about_remove_ads = 2131492885;
    public static int rate_app_later = 2131492892;
    public static int rate_app_msg = 2131492890;
    public static int rate_app_no_thanks = 2131492893;
    public static int rate_app_rate_now = 2131492891;
    public static int rate_app_title = 2131492889;
    public static int save_last_run_version = 2131492894;
    public static int save_rate_app_first_launch = 2131492886;
    public static int save_rate_app_launch_count = 2131492887;
    public static int save_rate_app_never_show = 2131492888;
    /**
     * share_as_email, at 2131492896, is entry 0x20, the last of the decimal block.
     * temp_bookmarks_name below, at 0x7f0c0021, is the next entry.
     */
    public static int share_as_email = 2131492896;
    public static int share_as_text = 2131492895;
    public static int status_bar_notification_info_overflow = 2131492881;

    /**
     * From here the values are hex and run from 0x21 to 0x56, so the next index past the end is
     * 0x57.
     */
    public static int temp_bookmarks_name = 0x7f0c0021;
    public static int options_for = 0x7f0c0022;
    public static int delete = 0x7f0c0023;
    public static int delete_confirmation = 0x7f0c0024;
    public static int settings = 0x7f0c0025;
    public static int display = 0x7f0c0026;
    public static int theme = 0x7f0c0027;
    public static int font_size = 0x7f0c0028;
    public static int default_export_email = 0x7f0c0029;
    public static int preference_theme = 0x7f0c002a;
    public static int preference_font_size = 0x7f0c002b;
    public static int preference_default_export_email = 0x7f0c002c;
    public static int preference_about = 0x7f0c002d;
    public static int save_input_language = 0x7f0c002e;
    public static int save_history = 0x7f0c002f;
    public static int save_bookmarks_prefix = 0x7f0c0030;
    public static int save_bookmarks_last_modified = 0x7f0c0031;
    public static int english = 0x7f0c0032;
    public static int welcome = 0x7f0c0033;
    public static int no_sd_msg = 0x7f0c0034;
    public static int first_run_msg = 0x7f0c0035;
    /**
     * error 0x37 is listed before extract_dialog 0x36. The pairs kanji_reading_divider and
     * trailing_space, and add_to_bookmarks and bookmarks, are swapped the same way, so file order
     * cannot be read as id order.
     */
    public static int error = 0x7f0c0037;
    public static int extract_dialog = 0x7f0c0036;
    public static int about = 0x7f0c0038;
    public static int history = 0x7f0c0039;
    public static int clear_history = 0x7f0c003a;
    public static int delete_history_confirmation_dialog = 0x7f0c003b;
    public static int delete_history_post_msg = 0x7f0c003c;
    public static int delete_history_invalid = 0x7f0c003d;
    public static int dictionary = 0x7f0c003e;
    public static int search = 0x7f0c003f;
    public static int no_results = 0x7f0c0040;
    /**
     * This text is 0x7f0c0041, while IdResources.text is 0x7f0b008c, and the type byte tells which
     * class a value came from.
     */
    public static int text = 0x7f0c0041;
    public static int kanji_reading_divider = 0x7f0c0043;
    public static int trailing_space = 0x7f0c0042;
    public static int send_to_ankidroid = 0x7f0c0044;
    public static int send_to_ankidroid_error = 0x7f0c0045;
    public static int search_internet = 0x7f0c0046;
    public static int copy_translation = 0x7f0c0047;
    public static int copy_all = 0x7f0c0048;
    public static int copy_clipboard = 0x7f0c0049;
    public static int radical_input = 0x7f0c004a;
    public static int search_in_other_words = 0x7f0c004b;
    public static int add_to_bookmarks = 0x7f0c004d;
    public static int bookmarks = 0x7f0c004c;
    public static int bookmark_added = 0x7f0c004e;
    public static int bookmark_failed = 0x7f0c004f;
    public static int export_all = 0x7f0c0050;
    public static int to_clipboard = 0x7f0c0051;
    public static int export_csv_invalid = 0x7f0c0052;
    public static int clear_bookmarks = 0x7f0c0053;
    public static int delete_bookmarks_confirmation_msg = 0x7f0c0054;
    public static int delete_bookmarks_post_msg = 0x7f0c0055;
    /**
     * delete_bookmarks_invalid at 0x56 is the highest string entry, so the fields cover entries
     * 0x00 to 0x56, 87 values in all.
     */
    public static int delete_bookmarks_invalid = 0x7f0c0056;

}
