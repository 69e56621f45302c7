/*
 * Holds one public static int per view id name, each a packed Android resource id with 0x7f0b in
 * its top two bytes and the entry index in its low 16 bits. The class has no methods, so callers
 * read a field by name and pass the int on. The fields are not final, so the compiler does not
 * inline them into other classes. Every read fetches the current value, and a reassignment
 * anywhere is seen everywhere.
 */
package ric.ov.Dictionary;

/**
 * Contains fields that reference an id resource by its Id
 */
public final class IdResources {
	/**
	 * Fields are listed by name, not by id. Values lie between 0x7f0b0000 (home) and 0x7f0b0093
	 * (btnUp), but only 111 of those 148 slots are used. Nothing is declared from 0x7f0b0057 to
	 * 0x7f0b0076 or from 0x7f0b007c to 0x7f0b0080.
	 */
	public static int action0 = 0x7f0b0082;
	/**
	 * The low 16 bits give the entry index, so action_bar is entry 0x41 and comes right after
	 * action_bar_container (0x40), while action_bar_root is 0x3c. Neighbours by name are not
	 * neighbours by id, so check the whole list for a clashing value before adding one.
	 */
	public static int action_bar = 0x7f0b0041;
	public static int action_bar_activity_content = 0x7f0b0003;
	public static int action_bar_container = 0x7f0b0040;
	public static int action_bar_root = 0x7f0b003c;
	public static int action_bar_spinner = 0x7f0b0002;
	public static int action_bar_subtitle = 0x7f0b0022;
	public static int action_bar_title = 0x7f0b0021;
	public static int action_context_bar = 0x7f0b0042;
	public static int action_divider = 0x7f0b0086;
	public static int action_menu_divider = 0x7f0b0005;
	public static int action_menu_presenter = 0x7f0b0006;
	public static int action_mode_bar = 0x7f0b003e;
	public static int action_mode_bar_stub = 0x7f0b003d;
	public static int action_mode_close_button = 0x7f0b0023;
	public static int activity_chooser_view_content = 0x7f0b0024;
	public static int alertTitle = 0x7f0b0030;
	public static int always = 0x7f0b0019;
	public static int beginning = 0x7f0b001e;
	public static int btnClear = 0x7f0b0090;
	public static int btnDown = 0x7f0b0091;
	public static int btnRate = 0x7f0b0055;
	public static int btnRemoveAds = 0x7f0b0056;
	public static int btnSearch = 0x7f0b007a;
	public static int btnUp = 0x7f0b0093;
	public static int buttonPanel = 0x7f0b002b;
	public static int cancel_action = 0x7f0b0083;
	public static int checkbox = 0x7f0b0039;
	public static int chronometer = 0x7f0b0089;
	public static int collapseActionView = 0x7f0b001a;
	public static int contentPanel = 0x7f0b0031;
	public static int custom = 0x7f0b0037;
	public static int customPanel = 0x7f0b0036;
	public static int decor_content_parent = 0x7f0b003f;
	public static int default_activity_button = 0x7f0b0027;
	/**
	 * disableHome through useLogo hold consecutive entries 0x0d to 0x13. In between, homeAsUp is
	 * 0x0e, none 0x0f, showCustom 0x10, showHome 0x11 and showTitle 0x12.
	 */
	public static int disableHome = 0x7f0b000d;
	public static int edit_query = 0x7f0b0043;
	public static int end = 0x7f0b001f;
	public static int end_padder = 0x7f0b008e;
	public static int expand_activities_button = 0x7f0b0025;
	public static int expanded_menu = 0x7f0b0038;
	public static int home = 0x7f0b0000;
	public static int homeAsUp = 0x7f0b000e;
	/**
	 * AttrResources declares an icon field too, as 0x7f010074. The same name in two classes holds
	 * two different ids.
	 */
	public static int icon = 0x7f0b0029;
	public static int ifRoom = 0x7f0b001b;
    public static int image = 0x7f0b0026;
    /**
     * imgIcon 0x50 starts an unbroken run through txtName 0x51, txtVersion 0x52, txtCompanyInfo
     * 0x53, txtMessage 0x54, btnRate 0x55 and btnRemoveAds 0x56, which is the entry just before
     * the first unused gap.
     */
    public static int imgIcon = 0x7f0b0050;
	public static int info = 0x7f0b008d;
	public static int lblItem = 0x7f0b007b;
	public static int line1 = 0x7f0b0087;
	public static int line3 = 0x7f0b008b;
	public static int list = 0x7f0b0077;
	public static int listMode = 0x7f0b000a;
	public static int list_item = 0x7f0b0028;
	public static int media_actions = 0x7f0b0085;
	public static int middle = 0x7f0b0020;
	/**
	 * multiply 0x14, screen 0x15 and src_atop, src_in and src_over at 0x16 to 0x18 form one
	 * unbroken run, and always 0x19 through withText 0x1d follow straight after.
	 */
	public static int multiply = 0x7f0b0014;
	public static int never = 0x7f0b001c;
    public static int none = 0x7f0b000f;
	public static int normal = 0x7f0b000b;
	public static int parentPanel = 0x7f0b002d;
	public static int progressBar = 0x7f0b0078;
	public static int progress_circular = 0x7f0b0007;
	public static int progress_horizontal = 0x7f0b0008;
    public static int radio = 0x7f0b003b;
	public static int screen = 0x7f0b0015;
	public static int scrollIndicatorDown = 0x7f0b0035;
	public static int scrollIndicatorUp = 0x7f0b0032;
	public static int scrollView = 0x7f0b0033;
	public static int search_badge = 0x7f0b0045;
	public static int search_bar = 0x7f0b0044;
	public static int search_button = 0x7f0b0046;
	public static int search_close_btn = 0x7f0b004b;
	public static int search_edit_frame = 0x7f0b0047;
	public static int search_go_btn = 0x7f0b004d;
	public static int search_mag_icon = 0x7f0b0048;
	public static int search_plate = 0x7f0b0049;
	public static int search_src_text = 0x7f0b004a;
	public static int search_voice_btn = 0x7f0b004e;
	public static int select_dialog_listview = 0x7f0b004f;
	public static int shortcut = 0x7f0b003a;
	public static int showCustom = 0x7f0b0010;
	public static int showHome = 0x7f0b0011;
	public static int showTitle = 0x7f0b0012;
    public static int spacer = 0x7f0b002c;
	public static int split_action_bar = 0x7f0b0004;
	public static int src_atop = 0x7f0b0016;
	public static int src_in = 0x7f0b0017;
	public static int src_over = 0x7f0b0018;
	public static int status_bar_latest_event_content = 0x7f0b0084;
	public static int submit_area = 0x7f0b004c;
	public static int tabMode = 0x7f0b000c;
	/**
	 * StringRes also declares a text field, 0x7f0c0041, which differs from this one in the type
	 * byte. Passing one where the other kind is expected names a different resource.
	 */
	public static int text = 0x7f0b008c;
	public static int text2 = 0x7f0b008a;
	public static int textSpacerNoButtons = 0x7f0b0034;
	public static int time = 0x7f0b0088;
	/**
	 * AttrResources.title is 0x7f010000. Pick the class by resource kind, since both values look
	 * like valid ids.
	 */
	public static int title = 0x7f0b002a;
	public static int title_template = 0x7f0b002f;
	public static int topPanel = 0x7f0b002e;
	/**
	 * txtBox 0x8f, btnClear 0x90, btnDown 0x91, txtValue 0x92 and btnUp 0x93 close the range in
	 * that order, so the next index past the end is 0x94.
	 */
	public static int txtBox = 0x7f0b008f;
    public static int txtCompanyInfo = 0x7f0b0053;
    public static int txtLanguage = 0x7f0b0081;
	public static int txtMessage = 0x7f0b0054;
    public static int txtName = 0x7f0b0051;
    public static int txtQuery = 0x7f0b0079;
	public static int txtValue = 0x7f0b0092;
    public static int txtVersion = 0x7f0b0052;
	public static int up = 0x7f0b0001;
	public static int useLogo = 0x7f0b0013;
	public static int withText = 0x7f0b001d;
	public static int wrap_content = 0x7f0b0009;
}
