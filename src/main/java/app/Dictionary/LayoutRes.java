package app.Dictionary;

/**
 * The fields are public static ints and not final, so any code can reassign one. HistoryAdapter
 * inflates from ric.ov.Dictionary.LayoutRes, a separate class of the same name.
 */
public final class LayoutRes {

    public static int abc_action_bar_title_item = 2130903040;
    public static int abc_action_bar_up_container = 2130903041;
    public static int abc_action_bar_view_list_nav_layout = 2130903042;
    public static int abc_action_menu_item_layout = 2130903043;
    public static int abc_action_menu_layout = 2130903044;
    public static int abc_action_mode_bar = 2130903045;
    public static int abc_action_mode_close_item_material = 2130903046;
    public static int abc_activity_chooser_view = 2130903047;
    public static int abc_activity_chooser_view_list_item = 2130903048;
    public static int abc_alert_dialog_button_bar_material = 2130903049;
    public static int abc_alert_dialog_material = 2130903050;
    public static int abc_dialog_title_material = 2130903051;
    public static int abc_expanded_menu_layout = 2130903052;
    public static int abc_list_menu_item_checkbox = 2130903053;
    public static int abc_list_menu_item_icon = 2130903054;
    public static int abc_list_menu_item_layout = 2130903055;
    public static int abc_list_menu_item_radio = 2130903056;
    public static int abc_popup_menu_item_layout = 2130903057;
    public static int abc_screen_content_include = 2130903058;
    public static int abc_screen_simple = 2130903059;
    public static int abc_screen_simple_overlay_action_mode = 2130903060;
    public static int abc_screen_toolbar = 2130903061;
    public static int abc_search_dropdown_item_icons_2line = 2130903062;
    public static int abc_search_view = 2130903063;
    public static int abc_select_dialog_material = 2130903064;
    public static int notification_media_action = 2130903079;
    public static int notification_media_cancel_action = 2130903080;
    public static int notification_template_big_media = 2130903081;
    public static int notification_template_big_media_narrow = 2130903082;
    public static int notification_template_lines = 2130903083;
    public static int notification_template_media = 2130903084;
    public static int notification_template_part_chronometer = 2130903085;
    public static int notification_template_part_time = 2130903086;
    public static int select_dialog_item_material = 2130903087;
    public static int select_dialog_multichoice_material = 2130903088;
    public static int select_dialog_singlechoice_material = 2130903089;
    public static int support_simple_spinner_dropdown_item = 2130903090;
    public static int view_clear_edit_text = 2130903091;
    public static int view_numeric_up_down = 2130903092;
    public static int view_tabview = 2130903093;

}
