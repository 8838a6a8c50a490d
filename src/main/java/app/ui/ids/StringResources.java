/*
 * Holds a flat table of named int identifiers for the app's text entries, one public static final
 * field per entry and no methods. Values rise by exactly one per field in declaration order, and
 * that order is the ASCII order of the names, so no two fields share a value. Most fields take
 * their value inline, but 21 are declared blank and filled in the static block at the end. Callers
 * read both kinds the same way, yet only the inline ones are compile-time constants.
 */
package app.ui.ids;

/**
 * Declared final with only static fields, so it serves purely as a namespace that cannot be
 * subclassed.
 */
public final class StringResources {

    /**
     * Lowest value in the table; each later field equals this plus its position, e.g.
     * abc_action_bar_up_description is 2131820544 + 1 = 2131820545.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    /**
     * Sorts after abc_activity_chooser_view_see_all because '_' orders before 'c' in ASCII, which
     * is why its value is one higher.
     */
    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * Blank final, assigned 2131820571 in the static block, right after
     * abc_toolbar_collapse_description. Because it is not a constant variable, javac does not copy
     * it into other classes, and it cannot be used as a switch case label or annotation value.
     * Reading it from another class triggers this class's initialization first.
     */
    public static final int action_download;

    /**
     * Also a blank final, assigned 2131820572, so activity_title_setting continues the run at
     * 2131820573.
     */
    public static final int action_set_as_wallpaper;

    public static final int activity_title_setting = 2131820573;

    public static final int app_name = 2131820574;

    public static final int appbar_scrolling_view_behavior = 2131820575;

    public static final int bottom_sheet_behavior = 2131820576;

    public static final int character_counter_content_description = 2131820577;

    public static final int character_counter_overflowed_content_description = 2131820578;

    public static final int character_counter_pattern = 2131820579;

    public static final int chip_text = 2131820580;

    public static final int clear_text_end_icon_content_description = 2131820581;

    public static final int common_google_play_services_unknown_issue = 2131820582;

    public static final int copy = 2131820583;

    public static final int default_progressbar = 2131820584;

    /**
     * This and the next four dialog_ fields are blank finals that receive 2131820585 through
     * 2131820589 in the static block. They are read as ordinary static fields rather than inlined
     * constants.
     */
    public static final int dialog_action_cancel;

    public static final int dialog_action_goto_setting;

    public static final int dialog_action_ok;

    public static final int dialog_msg_storage_permission_is_always_denied;

    public static final int dialog_title_permission_denied_tips;

    public static final int error_icon_content_description = 2131820590;

    public static final int expand_button_title = 2131820591;

    public static final int exposed_dropdown_menu_content_description = 2131820592;

    public static final int fab_transformation_scrim_behavior = 2131820593;

    public static final int fab_transformation_sheet_behavior = 2131820594;

    /**
     * Blank final, assigned 2131820595 in the static block, between
     * fab_transformation_sheet_behavior and hide_bottom_view_on_scroll_behavior.
     */
    public static final int fail_to_load_image_error;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820596;

    public static final int icon_content_description = 2131820597;

    /**
     * This field and the one below are blank finals set to 2131820598 and 2131820599, just before
     * label_activity_my_favourites at 2131820600.
     */
    public static final int image_download_fail;

    public static final int image_download_success_to_xxxx;

    public static final int label_activity_my_favourites = 2131820600;

    public static final int md_back_label = 2131820601;

    public static final int md_cancel_label = 2131820602;

    public static final int md_choose_label = 2131820603;

    public static final int md_custom_label = 2131820604;

    public static final int md_done_label = 2131820605;

    public static final int md_error_label = 2131820606;

    public static final int md_presets_label = 2131820607;

    public static final int md_storage_perm_error = 2131820608;

    public static final int menu_title_random_setting = 2131820609;

    public static final int mtrl_badge_numberless_content_description = 2131820610;

    public static final int mtrl_chip_close_icon_content_description = 2131820611;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820612;

    public static final int mtrl_picker_a11y_next_month = 2131820613;

    public static final int mtrl_picker_a11y_prev_month = 2131820614;

    public static final int mtrl_picker_announce_current_selection = 2131820615;

    public static final int mtrl_picker_cancel = 2131820616;

    public static final int mtrl_picker_confirm = 2131820617;

    public static final int mtrl_picker_date_header_selected = 2131820618;

    public static final int mtrl_picker_date_header_title = 2131820619;

    public static final int mtrl_picker_date_header_unselected = 2131820620;

    public static final int mtrl_picker_day_of_week_column_header = 2131820621;

    public static final int mtrl_picker_invalid_format = 2131820622;

    public static final int mtrl_picker_invalid_format_example = 2131820623;

    public static final int mtrl_picker_invalid_format_use = 2131820624;

    public static final int mtrl_picker_invalid_range = 2131820625;

    public static final int mtrl_picker_navigate_to_year_description = 2131820626;

    public static final int mtrl_picker_out_of_range = 2131820627;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820628;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820629;

    public static final int mtrl_picker_range_header_selected = 2131820630;

    public static final int mtrl_picker_range_header_title = 2131820631;

    public static final int mtrl_picker_range_header_unselected = 2131820632;

    public static final int mtrl_picker_save = 2131820633;

    public static final int mtrl_picker_text_input_date_hint = 2131820634;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820635;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820636;

    public static final int mtrl_picker_text_input_day_abbr = 2131820637;

    public static final int mtrl_picker_text_input_month_abbr = 2131820638;

    public static final int mtrl_picker_text_input_year_abbr = 2131820639;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820640;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820641;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820642;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820643;

    /**
     * Blank final, assigned 2131820644 in the static block, immediately after
     * mtrl_picker_toggle_to_year_selection.
     */
    public static final int network_not_connected;

    public static final int new_folder = 2131820645;

    public static final int no_data = 2131820646;

    public static final int not_set = 2131820647;

    /**
     * Blank final set to 2131820648 in the static block; unlike the inline neighbours, its value
     * is fixed only when the class initializes.
     */
    public static final int output_folder_name;

    public static final int password_toggle_content_description = 2131820649;

    public static final int path_password_eye = 2131820650;

    public static final int path_password_eye_mask_strike_through = 2131820651;

    public static final int path_password_eye_mask_visible = 2131820652;

    public static final int path_password_strike_through = 2131820653;

    public static final int permission_name_activity_recognition = 2131820654;

    public static final int permission_name_calendar = 2131820655;

    public static final int permission_name_call_log = 2131820656;

    public static final int permission_name_camera = 2131820657;

    public static final int permission_name_contacts = 2131820658;

    public static final int permission_name_location = 2131820659;

    public static final int permission_name_microphone = 2131820660;

    public static final int permission_name_phone = 2131820661;

    public static final int permission_name_sensors = 2131820662;

    public static final int permission_name_sms = 2131820663;

    public static final int permission_name_storage = 2131820664;

    public static final int permission_requesting = 2131820665;

    /**
     * Blank final, assigned 2131820666, one below pref_key_setting_category_about.
     */
    public static final int permission_storage_denied;

    public static final int pref_key_setting_category_about = 2131820667;

    public static final int pref_key_setting_category_random = 2131820668;

    /**
     * This and the following pref_key field are blank finals set to 2131820669 and 2131820670 in
     * the static block. Being non-constant, they cannot appear where Java demands a constant
     * expression.
     */
    public static final int pref_key_setting_current_version;

    public static final int pref_key_setting_item_random_directly_set_wallpaper;

    public static final int preference_copied = 2131820671;

    public static final int random_auto_set_wallpaper = 2131820672;

    public static final int random_donot_auto_set_wallpaper = 2131820673;

    public static final int retry = 2131820674;

    /**
     * The fields s1 to s7 hold 2131820675 to 2131820681 and sort ahead of sc_app_name, because
     * digits order before letters in ASCII.
     */
    public static final int s1 = 2131820675;

    public static final int s2 = 2131820676;

    public static final int s3 = 2131820677;

    public static final int s4 = 2131820678;

    public static final int s5 = 2131820679;

    public static final int s6 = 2131820680;

    public static final int s7 = 2131820681;

    public static final int sc_app_name = 2131820682;

    public static final int search_menu_title = 2131820683;

    /**
     * Sorts before set_as_homescreen_wallpaper because '_' orders before 's', giving it the lower
     * value 2131820684.
     */
    public static final int set_as_home_and_lockscreen_wallpaper = 2131820684;

    public static final int set_as_homescreen_wallpaper = 2131820685;

    public static final int set_as_lockscreen_wallpaper = 2131820686;

    public static final int setting_category_title_about = 2131820687;

    public static final int setting_category_title_random = 2131820688;

    public static final int setting_item_summary_off_random_directly_set_wallpaper = 2131820689;

    public static final int setting_item_summary_on_random_directly_set_wallpaper = 2131820690;

    public static final int setting_item_title_random_directly_set_wallpaper = 2131820691;

    public static final int setting_item_title_version = 2131820692;

    public static final int setting_label_random_auto_set_wallpaper = 2131820693;

    /**
     * Uppercase letters precede lowercase in ASCII, so snackbar_action_OK sorts before
     * snackbar_action_cancel. Its value 2131820694, assigned in the static block, is therefore one
     * below the cancel entry.
     */
    public static final int snackbar_action_OK;

    public static final int snackbar_action_cancel = 2131820695;

    /**
     * Blank final set to 2131820696 in the static block, between snackbar_action_cancel and
     * status_bar_notification_info_overflow.
     */
    public static final int snackbar_action_open;

    public static final int status_bar_notification_info_overflow = 2131820697;

    public static final int summary_collapsed_preference_list = 2131820698;

    public static final int title_heart = 2131820699;

    public static final int title_home = 2131820700;

    public static final int title_random = 2131820701;

    public static final int title_setting = 2131820702;

    /**
     * This field and unknown_error are blank finals that receive 2131820703 and 2131820704, just
     * below v7_preference_off.
     */
    public static final int unable_to_resolve_intent;

    public static final int unknown_error;

    public static final int v7_preference_off = 2131820705;

    public static final int v7_preference_on = 2131820706;

    /**
     * This field and wallpaper_is_set_ok are blank finals set to 2131820707 and 2131820708,
     * between v7_preference_on and wallpaper_is_setting.
     */
    public static final int wallpaper_is_set_fail;

    public static final int wallpaper_is_set_ok;

    /**
     * Highest value. The table spans 2131820544 to 2131820709, i.e. 166 fields with no gaps, and
     * the 21 values assigned in the static block fill the holes in that run.
     */
    public static final int wallpaper_is_setting = 2131820709;

    static {
        // Assigns each of the 21 blank finals declared above exactly once; Java rejects the class
        // if any is left unassigned or assigned twice. The values do not depend on one another, so
        // the order of these assignments has no effect.
        action_download = 2131820571;
        action_set_as_wallpaper = 2131820572;
        dialog_action_cancel = 2131820585;
        dialog_action_goto_setting = 2131820586;
        dialog_action_ok = 2131820587;
        dialog_msg_storage_permission_is_always_denied = 2131820588;
        dialog_title_permission_denied_tips = 2131820589;
        fail_to_load_image_error = 2131820595;
        image_download_fail = 2131820598;
        image_download_success_to_xxxx = 2131820599;
        network_not_connected = 2131820644;
        output_folder_name = 2131820648;
        permission_storage_denied = 2131820666;
        pref_key_setting_current_version = 2131820669;
        pref_key_setting_item_random_directly_set_wallpaper = 2131820670;
        snackbar_action_OK = 2131820694;
        snackbar_action_open = 2131820696;
        unable_to_resolve_intent = 2131820703;
        unknown_error = 2131820704;
        wallpaper_is_set_fail = 2131820707;
        wallpaper_is_set_ok = 2131820708;
    }
}
