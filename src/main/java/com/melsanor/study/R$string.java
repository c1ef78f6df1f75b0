/*
 * Maps string resource names to integer IDs as public static final int fields sharing the upper
 * half 0x7f11, with the low 16 bits rising in the same order as the names sort. A field holds only
 * the ID, never the text. The text is fetched through calls such as Context.getString(int), which
 * read the app's resources for the current configuration. As constant variables, the values are
 * copied into every class compiled against them, so the class carries no run-time state.
 */
package com.melsanor.study;

/**
 * Final with a private constructor, so the class serves only as a namespace for its constants and
 * can be neither extended nor instantiated.
 */
public final class R$string {

    /**
     * First field, 0x7f11000d: the low half 0x000d is entry 13, and each later field has a
     * strictly larger value.
     */
    public static final int abc_action_bar_home_description = 0x7f11000d;

    public static final int abc_action_bar_up_description = 0x7f11000e;

    public static final int abc_action_menu_overflow_description = 0x7f11000f;

    public static final int abc_action_mode_done = 0x7f110010;

    public static final int abc_activity_chooser_view_see_all = 0x7f110011;

    public static final int abc_activitychooserview_choose_application = 0x7f110012;

    public static final int abc_capital_off = 0x7f110013;

    public static final int abc_capital_on = 0x7f110014;

    public static final int abc_menu_alt_shortcut_label = 0x7f110015;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110016;

    public static final int abc_menu_delete_shortcut_label = 0x7f110017;

    public static final int abc_menu_enter_shortcut_label = 0x7f110018;

    public static final int abc_menu_function_shortcut_label = 0x7f110019;

    public static final int abc_menu_meta_shortcut_label = 0x7f11001a;

    public static final int abc_menu_shift_shortcut_label = 0x7f11001b;

    public static final int abc_menu_space_shortcut_label = 0x7f11001c;

    public static final int abc_menu_sym_shortcut_label = 0x7f11001d;

    public static final int abc_prepend_shortcut_label = 0x7f11001e;

    public static final int abc_search_hint = 0x7f11001f;

    public static final int abc_searchview_description_clear = 0x7f110020;

    public static final int abc_searchview_description_query = 0x7f110021;

    public static final int abc_searchview_description_search = 0x7f110022;

    public static final int abc_searchview_description_submit = 0x7f110023;

    public static final int abc_searchview_description_voice = 0x7f110024;

    public static final int abc_shareactionprovider_share_with = 0x7f110025;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110026;

    public static final int abc_toolbar_collapse_description = 0x7f110027;

    public static final int apk_file_download_fail = 0x7f110029;

    /**
     * app_name is 0x7f11002a, entry 42. Only the ID is stored, so one int can stand for text that
     * differs per locale; the choice of text happens at lookup, not here.
     */
    public static final int app_name = 0x7f11002a;

    public static final int appbar_scrolling_view_behavior = 0x7f11002c;

    public static final int bottom_sheet_behavior = 0x7f11002e;

    public static final int brvah_app_name = 0x7f11002f;

    public static final int brvah_load_end = 0x7f110030;

    public static final int brvah_load_failed = 0x7f110031;

    public static final int brvah_loading = 0x7f110032;

    public static final int btn_update_now = 0x7f110033;

    /**
     * cancel (0x7f110036) and confirm (0x7f11003c) are plain ints. Swapping them at a call site
     * compiles cleanly and shows up only as the wrong label at run time.
     */
    public static final int cancel = 0x7f110036;

    public static final int character_counter_content_description = 0x7f110037;

    public static final int character_counter_overflowed_content_description = 0x7f110038;

    /**
     * Whether a string such as this one is a format pattern depends on its text, which the ID does
     * not reveal. getString(int, Object...) formats with the given arguments, and a mismatch with
     * the text surfaces only when the call runs.
     */
    public static final int character_counter_pattern = 0x7f110039;

    public static final int chip_text = 0x7f11003a;

    public static final int clear_text_end_icon_content_description = 0x7f11003b;

    public static final int confirm = 0x7f11003c;

    public static final int default_filedownloader_notification_content = 0x7f11003d;

    public static final int default_filedownloader_notification_title = 0x7f11003e;

    public static final int download_continue = 0x7f11003f;

    public static final int download_fail = 0x7f110040;

    public static final int downloading = 0x7f110041;

    public static final int error_icon_content_description = 0x7f110042;

    public static final int exo_controls_cc_disabled_description = 0x7f110043;

    public static final int exo_controls_cc_enabled_description = 0x7f110044;

    public static final int exo_controls_custom_playback_speed = 0x7f110045;

    public static final int exo_controls_fastforward_description = 0x7f110046;

    public static final int exo_controls_fullscreen_enter_description = 0x7f110047;

    public static final int exo_controls_fullscreen_exit_description = 0x7f110048;

    public static final int exo_controls_hide = 0x7f110049;

    public static final int exo_controls_next_description = 0x7f11004a;

    public static final int exo_controls_overflow_hide_description = 0x7f11004b;

    public static final int exo_controls_overflow_show_description = 0x7f11004c;

    public static final int exo_controls_pause_description = 0x7f11004d;

    public static final int exo_controls_play_description = 0x7f11004e;

    public static final int exo_controls_playback_speed = 0x7f11004f;

    public static final int exo_controls_playback_speed_normal = 0x7f110050;

    public static final int exo_controls_previous_description = 0x7f110051;

    public static final int exo_controls_repeat_all_description = 0x7f110052;

    public static final int exo_controls_repeat_off_description = 0x7f110053;

    public static final int exo_controls_repeat_one_description = 0x7f110054;

    public static final int exo_controls_rewind_description = 0x7f110055;

    public static final int exo_controls_seek_bar_description = 0x7f110056;

    public static final int exo_controls_settings_description = 0x7f110057;

    public static final int exo_controls_show = 0x7f110058;

    public static final int exo_controls_shuffle_off_description = 0x7f110059;

    public static final int exo_controls_shuffle_on_description = 0x7f11005a;

    public static final int exo_controls_stop_description = 0x7f11005b;

    public static final int exo_controls_time_placeholder = 0x7f11005c;

    public static final int exo_controls_vr_description = 0x7f11005d;

    public static final int exo_download_completed = 0x7f11005e;

    public static final int exo_download_description = 0x7f11005f;

    public static final int exo_download_downloading = 0x7f110060;

    public static final int exo_download_failed = 0x7f110061;

    public static final int exo_download_notification_channel_name = 0x7f110062;

    public static final int exo_download_removing = 0x7f110063;

    public static final int exo_item_list = 0x7f110064;

    public static final int exo_track_bitrate = 0x7f110065;

    public static final int exo_track_mono = 0x7f110066;

    public static final int exo_track_resolution = 0x7f110067;

    public static final int exo_track_role_alternate = 0x7f110068;

    public static final int exo_track_role_closed_captions = 0x7f110069;

    public static final int exo_track_role_commentary = 0x7f11006a;

    public static final int exo_track_role_supplementary = 0x7f11006b;

    public static final int exo_track_selection_auto = 0x7f11006c;

    public static final int exo_track_selection_none = 0x7f11006d;

    public static final int exo_track_selection_title_audio = 0x7f11006e;

    public static final int exo_track_selection_title_text = 0x7f11006f;

    public static final int exo_track_selection_title_video = 0x7f110070;

    public static final int exo_track_stereo = 0x7f110071;

    public static final int exo_track_surround = 0x7f110072;

    /**
     * exo_track_surround_5_point_1 sorts directly after exo_track_surround because the shorter
     * name is a prefix of it. Its value, 0x7f110073, is one above that field's 0x7f110072.
     */
    public static final int exo_track_surround_5_point_1 = 0x7f110073;

    public static final int exo_track_surround_7_point_1 = 0x7f110074;

    public static final int exo_track_unknown = 0x7f110075;

    public static final int exposed_dropdown_menu_content_description = 0x7f110076;

    public static final int fab_transformation_scrim_behavior = 0x7f110077;

    public static final int fab_transformation_sheet_behavior = 0x7f110078;

    public static final int go_to = 0x7f110082;

    /**
     * The six gt4_ names run consecutively from 0x7f110083 to 0x7f110088, one ID per name, in name
     * order.
     */
    public static final int gt4_device_not_supported = 0x7f110083;

    public static final int gt4_parameter_config_error = 0x7f110084;

    public static final int gt4_user_cancel = 0x7f110085;

    public static final int gt4_web_callback_error = 0x7f110086;

    public static final int gt4_web_view_load_error = 0x7f110087;

    public static final int gt4_web_view_ssl_error = 0x7f110088;

    public static final int has_download = 0x7f110089;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11008a;

    public static final int icon_content_description = 0x7f1100a9;

    public static final int install = 0x7f1100ab;

    public static final int item_view_role_description = 0x7f1100ac;

    public static final int material_slider_range_end = 0x7f1100b0;

    public static final int material_slider_range_start = 0x7f1100b1;

    /**
     * mtrl_badge_numberless_content_description starts a run of 35 mtrl_ fields with consecutive
     * IDs, from 0x7f1100d0 through 0x7f1100f2 for mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1100d0;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1100d1;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100d2;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100d3;

    public static final int mtrl_picker_a11y_next_month = 0x7f1100d4;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1100d5;

    public static final int mtrl_picker_announce_current_selection = 0x7f1100d6;

    public static final int mtrl_picker_cancel = 0x7f1100d7;

    public static final int mtrl_picker_confirm = 0x7f1100d8;

    public static final int mtrl_picker_date_header_selected = 0x7f1100d9;

    public static final int mtrl_picker_date_header_title = 0x7f1100da;

    public static final int mtrl_picker_date_header_unselected = 0x7f1100db;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100dc;

    public static final int mtrl_picker_invalid_format = 0x7f1100dd;

    public static final int mtrl_picker_invalid_format_example = 0x7f1100de;

    public static final int mtrl_picker_invalid_format_use = 0x7f1100df;

    public static final int mtrl_picker_invalid_range = 0x7f1100e0;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100e1;

    public static final int mtrl_picker_out_of_range = 0x7f1100e2;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100e3;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100e4;

    public static final int mtrl_picker_range_header_selected = 0x7f1100e5;

    public static final int mtrl_picker_range_header_title = 0x7f1100e6;

    public static final int mtrl_picker_range_header_unselected = 0x7f1100e7;

    public static final int mtrl_picker_save = 0x7f1100e8;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1100e9;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100ea;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100eb;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100ec;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100ed;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100ee;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100ef;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100f0;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100f1;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100f2;

    public static final int password_toggle_content_description = 0x7f1100f3;

    public static final int path_password_eye = 0x7f1100f4;

    public static final int path_password_eye_mask_strike_through = 0x7f1100f5;

    public static final int path_password_eye_mask_visible = 0x7f1100f6;

    public static final int path_password_strike_through = 0x7f1100f7;

    public static final int permission_to_store = 0x7f1100f8;

    /**
     * Despite the name, this field holds 0x7f110106, an ID and not the text. Passing it through
     * String.valueOf yields the decimal digits of the ID, so the text must first be read by a
     * resource lookup.
     */
    public static final int privacy_policy_url = 0x7f110106;

    public static final int search_menu_title = 0x7f110109;

    /**
     * The 17 srl_ fields take consecutive IDs from 0x7f11010f here to 0x7f11011f for
     * srl_header_update.
     */
    public static final int srl_component_falsify = 0x7f11010f;

    public static final int srl_content_empty = 0x7f110110;

    public static final int srl_footer_failed = 0x7f110111;

    public static final int srl_footer_finish = 0x7f110112;

    public static final int srl_footer_loading = 0x7f110113;

    public static final int srl_footer_nothing = 0x7f110114;

    public static final int srl_footer_pulling = 0x7f110115;

    public static final int srl_footer_refreshing = 0x7f110116;

    public static final int srl_footer_release = 0x7f110117;

    public static final int srl_header_failed = 0x7f110118;

    public static final int srl_header_finish = 0x7f110119;

    public static final int srl_header_loading = 0x7f11011a;

    public static final int srl_header_pulling = 0x7f11011b;

    public static final int srl_header_refreshing = 0x7f11011c;

    public static final int srl_header_release = 0x7f11011d;

    public static final int srl_header_secondary = 0x7f11011e;

    public static final int srl_header_update = 0x7f11011f;

    /**
     * 0x7f1101c5 splits into the shared half 0x7f11 and entry 0x01c5, which is 453.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1101c5;

    public static final int tips = 0x7f1101d1;

    public static final int user_protocol_url = 0x7f1101ea;

    public static final int wifi_tips = 0x7f1101f2;

    public static final int xpopup_cancel = 0x7f1101f3;

    public static final int xpopup_ok = 0x7f1101f4;

    /**
     * Highest value in the class, 0x7f1101f5, entry 501. The three xpopup_ fields take consecutive
     * IDs from 0x7f1101f3 to 0x7f1101f5.
     */
    public static final int xpopup_save = 0x7f1101f5;

    /**
     * Empty private constructor. Its only effect is to stop code outside the class from creating
     * instances.
     */
    private R$string() {
    }
}
