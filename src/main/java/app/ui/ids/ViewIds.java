/*
 * Maps each name to a fixed int value, with no methods, no mutable state and no order of calls to
 * keep. Every field is a static final int with a literal value, so callers only read the values.
 * These are constant variables, so the compiler copies each value into every class that reads it.
 * A caller that compares an int against these fields must therefore be compiled against the same
 * values. The names mostly appear in code-point order, with uppercase names before lowercase ones.
 * The values mostly rise with that order, but not everywhere.
 */
package app.ui.ids;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one. An instance carries no data, because every field is static
 * and is reached through the class name.
 */
public final class ViewIds {
    /**
     * ALT holds the smallest value in the listing. The uppercase group from ALT to TOP_START takes
     * ten consecutive values, 2131361792 through 2131361801. Because each value is a compile-time
     * constant, it can serve as a case label in a switch. If a value here changes, any class
     * compiled earlier keeps the old number until it is rebuilt.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int SHIFT = 2131361798;
    public static final int SYM = 2131361799;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * adView sits out of name order. Its value, 2131361858, falls between
     * activity_chooser_view_content (2131361857) and add (2131361859), not next to its neighbours
     * in the file. Declaration order has no effect on a field's value.
     */
    public static final int adView = 2131361858;
    /**
     * The accessibility_custom_action_0 through _31 entries form thirty-two fields whose values
     * follow the text order of their suffixes, not their numeric order. For example, _1 is
     * 2131361804, _10 is 2131361805 and _2 is 2131361815. Adding an index to _0 therefore does not
     * reach the matching name: _0 plus 2 gives 2131361805, which is _10, not _2.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    public static final int accessibility_custom_action_10 = 2131361805;
    public static final int accessibility_custom_action_11 = 2131361806;
    public static final int accessibility_custom_action_12 = 2131361807;
    public static final int accessibility_custom_action_13 = 2131361808;
    public static final int accessibility_custom_action_14 = 2131361809;
    public static final int accessibility_custom_action_15 = 2131361810;
    public static final int accessibility_custom_action_16 = 2131361811;
    public static final int accessibility_custom_action_17 = 2131361812;
    public static final int accessibility_custom_action_18 = 2131361813;
    public static final int accessibility_custom_action_19 = 2131361814;
    public static final int accessibility_custom_action_2 = 2131361815;
    public static final int accessibility_custom_action_20 = 2131361816;
    public static final int accessibility_custom_action_21 = 2131361817;
    public static final int accessibility_custom_action_22 = 2131361818;
    public static final int accessibility_custom_action_23 = 2131361819;
    public static final int accessibility_custom_action_24 = 2131361820;
    public static final int accessibility_custom_action_25 = 2131361821;
    public static final int accessibility_custom_action_26 = 2131361822;
    public static final int accessibility_custom_action_27 = 2131361823;
    public static final int accessibility_custom_action_28 = 2131361824;
    public static final int accessibility_custom_action_29 = 2131361825;
    public static final int accessibility_custom_action_3 = 2131361826;
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * The action group continues directly from the accessibility block. action0 is 2131361835, one
     * past accessibility_custom_action_9 at 2131361834, which is the last entry in that block's
     * text order.
     */
    public static final int action0 = 2131361835;
    public static final int action_bar = 2131361836;
    public static final int action_bar_activity_content = 2131361837;
    public static final int action_bar_container = 2131361838;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_spinner = 2131361840;
    public static final int action_bar_subtitle = 2131361841;
    public static final int action_bar_title = 2131361842;
    public static final int action_container = 2131361843;
    public static final int action_context_bar = 2131361844;
    public static final int action_divider = 2131361845;
    public static final int action_image = 2131361846;
    public static final int action_menu_divider = 2131361847;
    public static final int action_menu_presenter = 2131361848;
    public static final int action_mode_bar = 2131361849;
    public static final int action_mode_bar_stub = 2131361850;
    public static final int action_mode_close_button = 2131361851;
    public static final int action_set_wallpaper_home_and_lockscreen = 2131361852;
    public static final int action_set_wallpaper_only_homescreen = 2131361853;
    public static final int action_set_wallpaper_only_lockscreen = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    /**
     * The value of add, 2131361859, continues from adView and not from the line above it. So the
     * value order can only be read across the whole listing, not line by line.
     */
    public static final int add = 2131361859;
    public static final int alertTitle = 2131361860;
    /**
     * navigation_header_container is also out of name order. Its value, 2131362048, sits between
     * navigation_favorite (2131362047) and navigation_home (2131362049), far from the surrounding
     * entries.
     */
    public static final int navigation_header_container = 2131362048;
    /**
     * The values are not contiguous. alertTitle is 2131361860 and always is 2131361862, and
     * 2131361861 appears nowhere in the listing. A neighbouring field's value cannot be found by
     * adding or subtracting one.
     */
    public static final int always = 2131361862;
    public static final int async = 2131361863;
    public static final int auto = 2131361864;
    public static final int beginning = 2131361866;
    public static final int blocking = 2131361867;
    public static final int bottom = 2131361868;
    public static final int bottom_progress_wheel = 2131361869;
    public static final int browser_actions_header_text = 2131361870;
    public static final int browser_actions_menu_item_icon = 2131361871;
    public static final int browser_actions_menu_item_text = 2131361872;
    public static final int browser_actions_menu_items = 2131361873;
    public static final int browser_actions_menu_view = 2131361874;
    public static final int btn_download = 2131361875;
    public static final int btn_heart_checked = 2131361876;
    public static final int btn_heart_uncheck = 2131361877;
    public static final int btn_retry = 2131361878;
    public static final int btn_set_as_wallpaper_directly = 2131361879;
    public static final int buttonPanel = 2131361880;
    public static final int button_negative = 2131361881;
    public static final int button_neutral = 2131361882;
    public static final int button_positive = 2131361883;
    public static final int calligraphy_tag_id = 2131361884;
    public static final int cancel_action = 2131361885;
    public static final int cancel_button = 2131361886;
    public static final int cardview_random = 2131361887;
    public static final int center = 2131361888;
    /**
     * There is another gap here: center is 2131361888 and checkbox is 2131361892. Across the
     * listing, each value appears only once, so equality tests against these fields cannot match
     * two names.
     */
    public static final int checkbox = 2131361892;
    public static final int checked = 2131361893;
    public static final int chip = 2131361894;
    public static final int chip_group = 2131361895;
    public static final int chronometer = 2131361896;
    public static final int circular = 2131361897;
    public static final int clear_text = 2131361898;
    public static final int clickview_retry = 2131361899;
    public static final int collapseActionView = 2131361902;
    public static final int confirm_button = 2131361903;
    public static final int container = 2131361904;
    public static final int content = 2131361905;
    public static final int contentPanel = 2131361906;
    public static final int coordinator = 2131361907;
    public static final int custom = 2131361908;
    public static final int customPanel = 2131361909;
    public static final int cut = 2131361910;
    public static final int date_picker_actions = 2131361911;
    public static final int decor_content_parent = 2131361912;
    public static final int default_activity_button = 2131361913;
    public static final int design_bottom_sheet = 2131361914;
    public static final int design_menu_item_action_area = 2131361915;
    public static final int design_menu_item_action_area_stub = 2131361916;
    public static final int design_menu_item_text = 2131361917;
    public static final int design_navigation_view = 2131361918;
    public static final int dialog_button = 2131361919;
    public static final int disableHome = 2131361922;
    public static final int dropdown_menu = 2131361923;
    public static final int dynamic = 2131361924;
    public static final int edit_query = 2131361925;
    public static final int empty = 2131361926;
    public static final int end = 2131361927;
    public static final int end_padder = 2131361928;
    /**
     * Between end_padder (2131361928) and error (2131361931), two values are skipped. The list
     * then skips again before expand_activities_button (2131361933).
     */
    public static final int error = 2131361931;
    public static final int expand_activities_button = 2131361933;
    public static final int expanded_menu = 2131361934;
    public static final int fade = 2131361935;
    public static final int fill = 2131361936;
    public static final int filled = 2131361939;
    public static final int filter_chip = 2131361940;
    public static final int fixed = 2131361942;
    public static final int forever = 2131361943;
    public static final int ghost_view = 2131361944;
    public static final int ghost_view_holder = 2131361945;
    public static final int glide_custom_view_target_tag = 2131361946;
    public static final int glide_tag_imgv = 2131361947;

    /**
     * The blank line above has no effect. gone (2131361948) follows glide_tag_imgv (2131361947)
     * directly in value.
     */
    public static final int gone = 2131361948;
    public static final int group_divider = 2131361949;
    public static final int home = 2131361952;
    public static final int homeAsUp = 2131361953;
    public static final int horizontal = 2131361954;
    public static final int icon = 2131361955;
    public static final int icon_frame = 2131361956;
    public static final int icon_group = 2131361957;
    public static final int ifRoom = 2131361958;
    public static final int image = 2131361959;
    public static final int imgv = 2131361960;
    public static final int imgv_card = 2131361961;
    public static final int imgv_center = 2131361962;
    public static final int imgv_content = 2131361963;
    public static final int imgv_favorited = 2131361964;
    public static final int imgv_unfavorite = 2131361965;
    public static final int info = 2131361966;
    public static final int insideInset = 2131361967;
    public static final int insideOverlay = 2131361968;
    public static final int invisible = 2131361969;
    public static final int italic = 2131361970;
    public static final int item_touch_helper_previous_elevation = 2131361971;
    public static final int labeled = 2131361972;
    public static final int largeLabel = 2131361973;
    public static final int layout_error_retry = 2131361974;
    public static final int left = 2131361975;
    public static final int line1 = 2131361976;
    public static final int line3 = 2131361977;
    public static final int listMode = 2131361978;
    public static final int list_item = 2131361979;
    public static final int loadingIndicator_progress_dialog = 2131361980;
    public static final int masked = 2131361981;
    /**
     * The md_ fields take the thirty-two consecutive values 2131361982 through 2131362013. No
     * other field in the listing falls inside that range. Adding a field between these names would
     * break that property.
     */
    public static final int md_buttonDefaultNegative = 2131361982;
    public static final int md_buttonDefaultNeutral = 2131361983;
    public static final int md_buttonDefaultPositive = 2131361984;
    public static final int md_colorA = 2131361985;
    public static final int md_colorALabel = 2131361986;
    public static final int md_colorAValue = 2131361987;
    public static final int md_colorB = 2131361988;
    public static final int md_colorBLabel = 2131361989;
    public static final int md_colorBValue = 2131361990;
    public static final int md_colorChooserCustomFrame = 2131361991;
    public static final int md_colorG = 2131361992;
    public static final int md_colorGLabel = 2131361993;
    public static final int md_colorGValue = 2131361994;
    public static final int md_colorIndicator = 2131361995;
    public static final int md_colorR = 2131361996;
    public static final int md_colorRLabel = 2131361997;
    public static final int md_colorRValue = 2131361998;
    public static final int md_content = 2131361999;
    public static final int md_contentListViewFrame = 2131362000;
    public static final int md_contentRecyclerView = 2131362001;
    public static final int md_contentScrollView = 2131362002;
    public static final int md_control = 2131362003;
    public static final int md_customViewFrame = 2131362004;
    public static final int md_grid = 2131362005;
    public static final int md_hexInput = 2131362006;
    public static final int md_icon = 2131362007;
    public static final int md_label = 2131362008;
    public static final int md_minMax = 2131362009;
    public static final int md_promptCheckbox = 2131362010;
    public static final int md_root = 2131362011;
    public static final int md_title = 2131362012;
    public static final int md_titleFrame = 2131362013;
    /**
     * media_actions, at 2131362014, is the first value after the md_ block ends at 2131362013.
     */
    public static final int media_actions = 2131362014;
    public static final int menu_item_random_setting = 2131362015;
    public static final int message = 2131362016;
    public static final int middle = 2131362017;
    public static final int mini = 2131362018;
    public static final int month_grid = 2131362019;
    public static final int month_navigation_bar = 2131362020;
    public static final int month_navigation_fragment_toggle = 2131362021;
    public static final int month_navigation_next = 2131362022;
    public static final int month_navigation_previous = 2131362023;
    public static final int month_title = 2131362024;
    /**
     * The mtrl_ fields take the twenty consecutive values 2131362025 through 2131362044, from
     * mtrl_calendar_day_selector_frame to mtrl_picker_title_text.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362025;
    public static final int mtrl_calendar_days_of_week = 2131362026;
    public static final int mtrl_calendar_frame = 2131362027;
    public static final int mtrl_calendar_main_pane = 2131362028;
    public static final int mtrl_calendar_months = 2131362029;
    public static final int mtrl_calendar_selection_frame = 2131362030;
    public static final int mtrl_calendar_text_input_frame = 2131362031;
    public static final int mtrl_calendar_year_selector_frame = 2131362032;
    public static final int mtrl_card_checked_layer_id = 2131362033;
    public static final int mtrl_child_content_container = 2131362034;
    public static final int mtrl_internal_children_alpha_tag = 2131362035;
    public static final int mtrl_picker_fullscreen = 2131362036;
    public static final int mtrl_picker_header = 2131362037;
    public static final int mtrl_picker_header_selection_text = 2131362038;
    public static final int mtrl_picker_header_title_and_selection = 2131362039;
    public static final int mtrl_picker_header_toggle = 2131362040;
    public static final int mtrl_picker_text_input_date = 2131362041;
    public static final int mtrl_picker_text_input_range_end = 2131362042;
    public static final int mtrl_picker_text_input_range_start = 2131362043;
    public static final int mtrl_picker_title_text = 2131362044;
    public static final int multiply = 2131362045;
    public static final int navigation = 2131362046;
    /**
     * navigation_favorite (2131362047) and navigation_home (2131362049) differ by two. The missing
     * value, 2131362048, belongs to navigation_header_container, which is declared much earlier.
     */
    public static final int navigation_favorite = 2131362047;
    public static final int navigation_home = 2131362049;
    public static final int navigation_random = 2131362050;
    public static final int navigation_setting = 2131362051;
    /**
     * After never (2131362052) the next value is none (2131362054); 2131362053 is not used in the
     * listing.
     */
    public static final int never = 2131362052;
    public static final int none = 2131362054;
    public static final int normal = 2131362055;
    public static final int notification_background = 2131362056;
    public static final int notification_main_column = 2131362057;
    public static final int notification_main_column_container = 2131362058;
    public static final int off = 2131362059;
    public static final int on = 2131362060;
    public static final int outline = 2131362061;
    public static final int outsideInset = 2131362062;
    public static final int outsideOverlay = 2131362063;
    public static final int packed = 2131362064;
    public static final int parallax = 2131362065;
    public static final int parent = 2131362066;
    public static final int parentPanel = 2131362067;
    public static final int parent_matrix = 2131362068;
    public static final int password_toggle = 2131362069;
    /**
     * pathview_random is 2131362070 and percent is 2131362072, so 2131362071 is absent here.
     */
    public static final int pathview_random = 2131362070;
    public static final int percent = 2131362072;
    public static final int pin = 2131362073;
    public static final int progress = 2131362074;
    public static final int progress_circular = 2131362075;
    public static final int progress_horizontal = 2131362076;
    public static final int progress_loading = 2131362077;
    public static final int progress_wheel = 2131362078;
    public static final int ptr_layout = 2131362079;
    public static final int radio = 2131362080;
    public static final int radiobtn_auto_no = 2131362081;
    public static final int radiobtn_auto_yes = 2131362082;
    public static final int radiogroup_auto = 2131362083;
    /**
     * recycler_view (2131362085) is declared before recyclerView (2131362084), against value
     * order. The values still match code-point order, because uppercase V precedes the underscore.
     * These are two separate fields whose names differ only by underscore and case. Using one in
     * place of the other still compiles but compares against a different number.
     */
    public static final int recycler_view = 2131362085;
    public static final int recyclerView = 2131362084;
    public static final int right = 2131362086;
    public static final int right_icon = 2131362087;
    public static final int right_side = 2131362088;
    public static final int rootview = 2131362089;
    public static final int rounded = 2131362090;
    public static final int save_non_transition_alpha = 2131362091;
    public static final int save_overlay_view = 2131362092;
    public static final int scale = 2131362093;
    public static final int screen = 2131362094;
    /**
     * Between screen (2131362094) and scrollIndicatorDown (2131362096), 2131362095 is skipped. The
     * search_ group that follows runs from 2131362100 to 2131362109 with no gaps.
     */
    public static final int scrollIndicatorDown = 2131362096;
    public static final int scrollIndicatorUp = 2131362097;
    public static final int scrollView = 2131362098;
    public static final int scrollable = 2131362099;
    public static final int search_badge = 2131362100;
    public static final int search_bar = 2131362101;
    public static final int search_button = 2131362102;
    public static final int search_close_btn = 2131362103;
    public static final int search_edit_frame = 2131362104;
    public static final int search_go_btn = 2131362105;
    public static final int search_mag_icon = 2131362106;
    public static final int search_plate = 2131362107;
    public static final int search_src_text = 2131362108;
    public static final int search_voice_btn = 2131362109;
    public static final int seekbar = 2131362110;
    public static final int seekbar_value = 2131362111;
    public static final int select_dialog_listview = 2131362112;
    public static final int selected = 2131362113;
    public static final int shortcut = 2131362114;
    public static final int showCustom = 2131362115;
    public static final int showHome = 2131362116;
    public static final int showTitle = 2131362117;
    /**
     * slide (2131362119) follows showTitle (2131362117), skipping one value. spacer (2131362125)
     * later follows snackbar_text (2131362122), skipping two.
     */
    public static final int slide = 2131362119;
    public static final int smallLabel = 2131362120;
    public static final int snackbar_action = 2131362121;
    public static final int snackbar_text = 2131362122;
    public static final int spacer = 2131362125;
    public static final int spinner = 2131362126;
    public static final int split_action_bar = 2131362127;
    public static final int spread = 2131362128;
    public static final int spread_inside = 2131362129;
    public static final int src_atop = 2131362130;
    public static final int src_in = 2131362131;
    public static final int src_over = 2131362132;
    public static final int start = 2131362134;
    /**
     * The four state_view_ fields take consecutive values 2131362135 through 2131362138, in the
     * order empty, error, loading, success.
     */
    public static final int state_view_empty = 2131362135;
    public static final int state_view_error = 2131362136;
    public static final int state_view_loading = 2131362137;
    public static final int state_view_success = 2131362138;
    public static final int status_bar_latest_event_content = 2131362139;
    public static final int stretch = 2131362140;
    public static final int submenuarrow = 2131362141;
    public static final int submit_area = 2131362142;
    public static final int swipeRefreshLayout = 2131362143;
    public static final int switchWidget = 2131362144;
    public static final int tabMode = 2131362145;
    /**
     * The tag_ fields run from 2131362146 to 2131362153 without gaps, followed directly by the two
     * test_checkbox_ fields at 2131362154 and 2131362155.
     */
    public static final int tag_accessibility_actions = 2131362146;
    public static final int tag_accessibility_clickable_spans = 2131362147;
    public static final int tag_accessibility_heading = 2131362148;
    public static final int tag_accessibility_pane_title = 2131362149;
    public static final int tag_screen_reader_focusable = 2131362150;
    public static final int tag_transition_group = 2131362151;
    public static final int tag_unhandled_key_event_manager = 2131362152;
    public static final int tag_unhandled_key_listeners = 2131362153;
    public static final int test_checkbox_android_button_tint = 2131362154;
    public static final int test_checkbox_app_button_tint = 2131362155;
    public static final int text = 2131362156;
    public static final int text2 = 2131362157;
    /**
     * text2 is 2131362157 and textSpacerNoButtons is 2131362159, so 2131362158 is not used.
     * textView_progress_message (2131362162) later skips 2131362161.
     */
    public static final int textSpacerNoButtons = 2131362159;
    public static final int textSpacerNoTitle = 2131362160;
    public static final int textView_progress_message = 2131362162;
    public static final int text_input_end_icon = 2131362163;
    public static final int text_input_start_icon = 2131362164;
    public static final int textinput_counter = 2131362165;
    public static final int textinput_error = 2131362166;
    public static final int textinput_helper_text = 2131362167;
    public static final int time = 2131362168;
    public static final int title = 2131362169;
    public static final int titleDividerNoCustom = 2131362170;
    public static final int title_template = 2131362171;
    public static final int toolbar = 2131362172;


    /**
     * top continues from toolbar (2131362172) with 2131362173; the two blank lines above do not
     * affect any value.
     */
    public static final int top = 2131362173;
    public static final int topPanel = 2131362174;
    public static final int touch_outside = 2131362175;
    public static final int transition_current_scene = 2131362176;
    public static final int transition_layout_save = 2131362177;
    public static final int transition_position = 2131362178;
    public static final int transition_scene_layoutid_cache = 2131362179;
    public static final int transition_transform = 2131362180;
    public static final int transparent_viewgroup = 2131362181;
    /**
     * txtv and txtv_wait_msg take consecutive values 2131362182 and 2131362183 because of where
     * they fall in the name order.
     */
    public static final int txtv = 2131362182;
    public static final int txtv_wait_msg = 2131362183;
    public static final int unchecked = 2131362184;
    public static final int uniform = 2131362185;
    public static final int unlabeled = 2131362186;
    public static final int up = 2131362187;
    public static final int useLogo = 2131362188;
    public static final int vertical = 2131362189;
    public static final int view_click_favorite = 2131362190;
    public static final int view_offset_helper = 2131362191;
    public static final int viewgroup_bottom = 2131362192;
    public static final int viewgroup_container = 2131362193;
    /**
     * The viewgroup_ fields take 2131362192 through 2131362194, followed directly by viewpager at
     * 2131362195.
     */
    public static final int viewgroup_random_root = 2131362194;
    public static final int viewpager = 2131362195;
    public static final int visible = 2131362196;
    public static final int withText = 2131362197;
    public static final int wrap = 2131362198;
    /**
     * wrap_content holds the largest value in the listing, 2131362199. The full span from ALT
     * therefore runs from 2131361792 to 2131362199, with the gaps and out-of-order entries noted
     * above.
     */
    public static final int wrap_content = 2131362199;
}
