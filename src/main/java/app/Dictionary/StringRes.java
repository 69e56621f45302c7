package app.Dictionary;

/**
 * The fields are public static ints and not final, so any code can reassign one. The firstrun and
 * history code reads its strings, such as save_history, from ric.ov.Dictionary.StringRes, a
 * separate class of the same name.
 */
public final class StringRes {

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
    public static int share_as_email = 2131492896;
    public static int share_as_text = 2131492895;
    public static int status_bar_notification_info_overflow = 2131492881;

}
