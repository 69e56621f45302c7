package app.Dictionary;

/**
 * The fields are public static ints and not final, so any code can reassign one; readers get
 * whatever value is current. HistoryAdapter reads its view ids from ric.ov.Dictionary.IdResources,
 * which is a separate class of the same name, not this one.
 */
public final class IdResources {

    public static int action0                    = 2131427458;
    public static int action_bar                 = 2131427393;
    public static int action_bar_activity_content= 2131427331;
    public static int action_bar_container       = 2131427392;
    public static int action_bar_root            = 2131427388;
    public static int action_bar_spinner         = 2131427330;
    public static int action_bar_subtitle        = 2131427362;
    public static int action_bar_title           = 2131427361;
    public static int action_context_bar         = 2131427394;
    public static int action_divider             = 2131427462;
    public static int action_menu_divider        = 2131427333;
    public static int action_menu_presenter      = 2131427334;
    public static int action_mode_bar            = 2131427390;
    public static int action_mode_bar_stub       = 2131427389;
    public static int action_mode_close_button   = 2131427363;
    public static int activity_chooser_view_content= 2131427364;
    public static int alertTitle                 = 2131427376;
    public static int always                     = 2131427353;
    public static int beginning                  = 2131427358;
    public static int btnClear                   = 2131427472;
    public static int btnDown                    = 2131427473;
    public static int btnUp                      = 2131427475;
    public static int buttonPanel                = 2131427371;
    public static int cancel_action              = 2131427459;
    public static int checkbox                   = 2131427385;
    public static int chronometer                = 2131427465;
    public static int collapseActionView         = 2131427354;
    public static int contentPanel               = 2131427377;
    public static int custom                     = 2131427383;
    public static int customPanel                = 2131427382;
    public static int decor_content_parent       = 2131427391;
    public static int default_activity_button    = 2131427367;
    public static int disableHome                = 2131427341;
    public static int edit_query                 = 2131427395;
    public static int end                        = 2131427359;
    public static int end_padder                 = 2131427470;
    public static int expand_activities_button   = 2131427365;
    public static int expanded_menu              = 2131427384;
    public static int home                       = 2131427328;
    public static int homeAsUp                   = 2131427342;
    public static int icon                       = 2131427369;
    public static int ifRoom                     = 2131427355;
    public static int image                      = 2131427366;
    public static int info                       = 2131427469;
    public static int line1                      = 2131427463;
    public static int line3                      = 2131427467;
    public static int listMode                   = 2131427338;
    public static int list_item                  = 2131427368;
    public static int media_actions              = 2131427461;
    public static int middle                     = 2131427360;
    public static int multiply                   = 2131427348;
    public static int never                      = 2131427356;
    public static int none                       = 2131427343;
    public static int normal                     = 2131427339;
    public static int parentPanel                = 2131427373;
    public static int progress_circular          = 2131427335;
    public static int progress_horizontal        = 2131427336;
    public static int radio                      = 2131427387;
    public static int screen                     = 2131427349;
    public static int scrollIndicatorDown        = 2131427381;
    public static int scrollIndicatorUp          = 2131427378;
    public static int scrollView                 = 2131427379;
    public static int search_badge               = 2131427397;
    public static int search_bar                 = 2131427396;
    public static int search_button              = 2131427398;
    public static int search_close_btn           = 2131427403;
    public static int search_edit_frame          = 2131427399;
    public static int search_go_btn              = 2131427405;
    public static int search_mag_icon            = 2131427400;
    public static int search_plate               = 2131427401;
    public static int search_src_text            = 2131427402;
    public static int search_voice_btn           = 2131427406;
    public static int select_dialog_listview     = 2131427407;
    public static int shortcut                   = 2131427386;
    public static int showCustom                 = 2131427344;
    public static int showHome                   = 2131427345;
    public static int showTitle                  = 2131427346;
    public static int spacer                     = 2131427372;
    public static int split_action_bar           = 2131427332;
    public static int src_atop                   = 2131427350;
    public static int src_in                     = 2131427351;
    public static int src_over                   = 2131427352;
    public static int status_bar_latest_event_content= 2131427460;
    public static int submit_area                = 2131427404;
    public static int tabMode                    = 2131427340;
    public static int text                       = 2131427468;
    public static int text2                      = 2131427466;
    public static int textSpacerNoButtons        = 2131427380;
    public static int time                       = 2131427464;
    public static int title                      = 2131427370;
    public static int title_template             = 2131427375;
    public static int topPanel                   = 2131427374;
    public static int txtBox                     = 2131427471;
    public static int txtValue                   = 2131427474;
    public static int up                         = 2131427329;
    public static int useLogo                    = 2131427347;
    public static int withText                   = 2131427357;
    public static int wrap_content               = 2131427337;

}
