/*
 * Maps layout names to int ids that all share the upper half 0x7f03 and whose lower half rises in
 * declaration order, so a caller passes a field such as LayoutRes.activity_about wherever a layout
 * id is expected.
 */
package ric.ov.Dictionary;

/**
 * Holds only static fields, so callers read the ids by name and never create an instance.
 */
public final class LayoutRes {
	/**
	 * The fields are static but not final, so they are not compile-time constants: they cannot
	 * serve as switch case labels, and any code may reassign them. The values skip 0x7f03001a to
	 * 0x7f03001e and 0x7f030024 to 0x7f030025, so no name here has those ids, and each value
	 * appears only once.
	 */
	public static int
	abc_action_bar_title_item								= 0x7f030000,
	abc_action_bar_up_container								= 0x7f030001,
	abc_action_bar_view_list_nav_layout						= 0x7f030002,
	abc_action_menu_item_layout								= 0x7f030003,
	abc_action_menu_layout									= 0x7f030004,
	abc_action_mode_bar										= 0x7f030005,
	abc_action_mode_close_item_material						= 0x7f030006,
	abc_activity_chooser_view								= 0x7f030007,
	abc_activity_chooser_view_list_item						= 0x7f030008,
	abc_alert_dialog_button_bar_material					= 0x7f030009,
	abc_alert_dialog_material								= 0x7f03000a,
	abc_dialog_title_material								= 0x7f03000b,
	abc_expanded_menu_layout								= 0x7f03000c,
	abc_list_menu_item_checkbox								= 0x7f03000d,
	abc_list_menu_item_icon									= 0x7f03000e,
	abc_list_menu_item_layout								= 0x7f03000f,
	abc_list_menu_item_radio								= 0x7f030010,
	abc_popup_menu_item_layout								= 0x7f030011,
	abc_screen_content_include								= 0x7f030012,
	abc_screen_simple										= 0x7f030013,
	abc_screen_simple_overlay_action_mode					= 0x7f030014,
	abc_screen_toolbar										= 0x7f030015,
	abc_search_dropdown_item_icons_2line					= 0x7f030016,
	abc_search_view											= 0x7f030017,
	abc_select_dialog_material								= 0x7f030018,
	activity_about											= 0x7f030019,
	control_progress_bar_listview							= 0x7f03001f,
	control_search_tab										= 0x7f030020,
	grid_radical											= 0x7f030021,
	grid_radical_header										= 0x7f030022,
	grid_radical_selected									= 0x7f030023,
	list_history_item										= 0x7f030026,
	notification_media_action								= 0x7f030027,
	notification_media_cancel_action						= 0x7f030028,
	notification_template_big_media							= 0x7f030029,
	notification_template_big_media_narrow					= 0x7f03002a,
	notification_template_lines								= 0x7f03002b,
	notification_template_media								= 0x7f03002c,
	notification_template_part_chronometer					= 0x7f03002d,
	notification_template_part_time							= 0x7f03002e,
	select_dialog_item_material								= 0x7f03002f,
	select_dialog_multichoice_material						= 0x7f030030,
	select_dialog_singlechoice_material						= 0x7f030031,
	support_simple_spinner_dropdown_item					= 0x7f030032,
	view_clear_edit_text									= 0x7f030033,
	view_numeric_up_down									= 0x7f030034,
	view_tabview											= 0x7f030035;
}
