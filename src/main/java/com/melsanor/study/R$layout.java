/*
 * Holds integer IDs for layout resources as public static final int fields, one per layout name,
 * so Java code can name a layout by a field rather than by a string. Every value shares the upper
 * half 0x7f0d and differs only in its low 16 bits. The values rise in the same order as the names
 * sort, with underscore sorting before letters. Each field is a constant variable, so javac copies
 * its value into every class that reads it; the class runs no code and holds no other state.
 */
package com.melsanor.study;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated; every use goes through the class name, as in R$layout.activity_web.
 */
public final class R$layout {

    /**
     * Lowest value in the class: 0x7f0d0000 splits into the shared half 0x7f0d and entry 0x0000,
     * so its low 16 bits are 0. A leading underscore is legal in a Java identifier, so this name
     * compiles as written.
     */
    public static final int _xpopup_adapter_text = 0x7f0d0000;

    public static final int _xpopup_adapter_text_match = 0x7f0d0001;

    public static final int _xpopup_attach_impl_list = 0x7f0d0002;

    public static final int _xpopup_attach_popup_view = 0x7f0d0003;

    public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

    public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

    public static final int _xpopup_center_impl_confirm = 0x7f0d0006;

    public static final int _xpopup_center_impl_list = 0x7f0d0007;

    public static final int _xpopup_center_impl_loading = 0x7f0d0008;

    public static final int _xpopup_center_popup_view = 0x7f0d0009;

    public static final int _xpopup_divider = 0x7f0d000a;

    public static final int _xpopup_drawer_popup_view = 0x7f0d000b;

    public static final int _xpopup_fullscreen_popup_view = 0x7f0d000c;

    public static final int _xpopup_image_viewer_popup_view = 0x7f0d000d;

    public static final int _xpopup_part_shadow_popup_view = 0x7f0d000e;

    public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

    /**
     * Worked split: 0x7f0d0010 has low 16 bits 0x0010, which is entry 16. Every other constant
     * here differs from it only in those low bits.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0010;

    public static final int abc_action_bar_up_container = 0x7f0d0011;

    public static final int abc_action_menu_item_layout = 0x7f0d0012;

    public static final int abc_action_menu_layout = 0x7f0d0013;

    public static final int abc_action_mode_bar = 0x7f0d0014;

    public static final int abc_action_mode_close_item_material = 0x7f0d0015;

    public static final int abc_activity_chooser_view = 0x7f0d0016;

    public static final int abc_activity_chooser_view_list_item = 0x7f0d0017;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0018;

    public static final int abc_alert_dialog_material = 0x7f0d0019;

    public static final int abc_alert_dialog_title_material = 0x7f0d001a;

    public static final int abc_cascading_menu_item_layout = 0x7f0d001b;

    public static final int abc_dialog_title_material = 0x7f0d001c;

    public static final int abc_expanded_menu_layout = 0x7f0d001d;

    public static final int abc_list_menu_item_checkbox = 0x7f0d001e;

    public static final int abc_list_menu_item_icon = 0x7f0d001f;

    public static final int abc_list_menu_item_layout = 0x7f0d0020;

    public static final int abc_list_menu_item_radio = 0x7f0d0021;

    public static final int abc_popup_menu_header_item_layout = 0x7f0d0022;

    public static final int abc_popup_menu_item_layout = 0x7f0d0023;

    public static final int abc_screen_content_include = 0x7f0d0024;

    public static final int abc_screen_simple = 0x7f0d0025;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0026;

    public static final int abc_screen_toolbar = 0x7f0d0027;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0028;

    public static final int abc_search_view = 0x7f0d0029;

    public static final int abc_select_dialog_material = 0x7f0d002a;

    public static final int abc_tooltip = 0x7f0d002b;

    /**
     * 0x7f0d002d gives entry 0x002d, which is 45. Because this is a compile-time constant, it can
     * serve as a case label in a switch over layout IDs, which a non-final or computed field could
     * not.
     */
    public static final int activity_app_protocol = 0x7f0d002d;

    public static final int activity_base_head = 0x7f0d002e;

    public static final int activity_course_in_progress = 0x7f0d002f;

    public static final int activity_course_level_two = 0x7f0d0030;

    public static final int activity_custom_update = 0x7f0d0031;

    public static final int activity_document_preview = 0x7f0d0032;

    public static final int activity_free_consultation = 0x7f0d0037;

    public static final int activity_question_detail = 0x7f0d0041;

    public static final int activity_suggestion_detail = 0x7f0d0042;

    public static final int activity_trail_video = 0x7f0d0043;

    public static final int activity_video = 0x7f0d0044;

    public static final int activity_web = 0x7f0d0045;

    public static final int activity_web_wave = 0x7f0d0046;

    /**
     * brvah_quick_view_load_more sorts after activity_web_wave and has the larger value,
     * 0x7f0d0047 against 0x7f0d0046. Name order and value order agree across the whole class, so a
     * name's neighbours can be found by value.
     */
    public static final int brvah_quick_view_load_more = 0x7f0d0047;

    public static final int custom_dialog = 0x7f0d0048;

    public static final int custom_header = 0x7f0d0049;

    public static final int custom_playback_control_view = 0x7f0d004a;

    public static final int design_bottom_navigation_item = 0x7f0d004b;

    public static final int design_bottom_sheet_dialog = 0x7f0d004c;

    public static final int design_layout_snackbar = 0x7f0d004d;

    public static final int design_layout_snackbar_include = 0x7f0d004e;

    public static final int design_layout_tab_icon = 0x7f0d004f;

    public static final int design_layout_tab_text = 0x7f0d0050;

    public static final int design_menu_item_action_area = 0x7f0d0051;

    public static final int design_navigation_item = 0x7f0d0052;

    public static final int design_navigation_item_header = 0x7f0d0053;

    public static final int design_navigation_item_separator = 0x7f0d0054;

    public static final int design_navigation_item_subheader = 0x7f0d0055;

    public static final int design_navigation_menu = 0x7f0d0056;

    public static final int design_navigation_menu_item = 0x7f0d0057;

    public static final int design_text_input_end_icon = 0x7f0d0058;

    public static final int design_text_input_start_icon = 0x7f0d0059;

    /**
     * Changing a value such as 0x7f0d005c here does not reach classes already compiled against it,
     * because the int was copied into them. Every class that reads these fields must be rebuilt
     * together with this one.
     */
    public static final int exo_list_divider = 0x7f0d005c;

    public static final int exo_player_control_view = 0x7f0d005d;

    public static final int exo_player_view = 0x7f0d005e;

    public static final int exo_styled_embedded_transport_controls = 0x7f0d005f;

    public static final int exo_styled_player_control_view = 0x7f0d0060;

    public static final int exo_styled_player_view = 0x7f0d0061;

    public static final int exo_styled_settings_list = 0x7f0d0062;

    public static final int exo_styled_settings_list_item = 0x7f0d0063;

    public static final int exo_styled_sub_settings_list_item = 0x7f0d0064;

    public static final int exo_track_selection_dialog = 0x7f0d0065;

    /**
     * The int is only a key. Inflating it, for example through LayoutInflater.inflate(int,
     * ViewGroup), looks the layout up in the app's resources, so an ID with no matching resource
     * fails at that call rather than here.
     */
    public static final int fragment_learning_time_helper = 0x7f0d0067;

    public static final int fragment_qrcode = 0x7f0d006c;

    public static final int item_audio_speed = 0x7f0d0074;

    public static final int item_consultation_issue = 0x7f0d0075;

    public static final int item_consultation_teacher = 0x7f0d0076;

    public static final int item_course_round = 0x7f0d0077;

    public static final int item_lesson_audio_detail = 0x7f0d007e;

    public static final int item_lesson_detail = 0x7f0d007f;

    public static final int item_update_content = 0x7f0d008f;

    public static final int layout_audio_floating = 0x7f0d0093;

    public static final int layout_audio_player_view = 0x7f0d0094;

    public static final int layout_audio_speed_dialog = 0x7f0d0095;

    public static final int layout_center_toast = 0x7f0d0098;

    public static final int layout_course_state = 0x7f0d009b;

    public static final int layout_custom_dialog = 0x7f0d009d;

    public static final int layout_learning_time = 0x7f0d00a4;

    public static final int layout_live_loading = 0x7f0d00a8;

    public static final int layout_load_failed = 0x7f0d00ae;

    public static final int layout_load_loading = 0x7f0d00af;

    public static final int layout_loading = 0x7f0d00b0;

    public static final int layout_locked_tips_dialog = 0x7f0d00b1;

    public static final int layout_login_banner_view = 0x7f0d00b2;

    public static final int layout_no_data = 0x7f0d00b3;

    public static final int layout_no_net = 0x7f0d00b6;

    public static final int layout_notification = 0x7f0d00b7;

    public static final int layout_privacy_dialog = 0x7f0d00ba;

    public static final int layout_session_expired = 0x7f0d00c2;

    public static final int layout_toast_tips = 0x7f0d00c5;

    public static final int layout_unlocking_toast = 0x7f0d00c6;

    /**
     * mtrl_alert_dialog is 0x7f0d00ce, entry 206. It starts a run of 28 mtrl_ names whose values
     * climb by one each, through 0x7f0d00e9 for mtrl_picker_text_input_date_range.
     */
    public static final int mtrl_alert_dialog = 0x7f0d00ce;

    public static final int mtrl_alert_dialog_actions = 0x7f0d00cf;

    public static final int mtrl_alert_dialog_title = 0x7f0d00d0;

    public static final int mtrl_alert_select_dialog_item = 0x7f0d00d1;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d00d2;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d00d3;

    public static final int mtrl_calendar_day = 0x7f0d00d4;

    public static final int mtrl_calendar_day_of_week = 0x7f0d00d5;

    public static final int mtrl_calendar_days_of_week = 0x7f0d00d6;

    public static final int mtrl_calendar_horizontal = 0x7f0d00d7;

    public static final int mtrl_calendar_month = 0x7f0d00d8;

    public static final int mtrl_calendar_month_labeled = 0x7f0d00d9;

    public static final int mtrl_calendar_month_navigation = 0x7f0d00da;

    public static final int mtrl_calendar_months = 0x7f0d00db;

    public static final int mtrl_calendar_vertical = 0x7f0d00dc;

    public static final int mtrl_calendar_year = 0x7f0d00dd;

    public static final int mtrl_layout_snackbar = 0x7f0d00de;

    public static final int mtrl_layout_snackbar_include = 0x7f0d00df;

    public static final int mtrl_picker_actions = 0x7f0d00e0;

    public static final int mtrl_picker_dialog = 0x7f0d00e1;

    public static final int mtrl_picker_fullscreen = 0x7f0d00e2;

    public static final int mtrl_picker_header_dialog = 0x7f0d00e3;

    public static final int mtrl_picker_header_fullscreen = 0x7f0d00e4;

    public static final int mtrl_picker_header_selection_text = 0x7f0d00e5;

    public static final int mtrl_picker_header_title_text = 0x7f0d00e6;

    public static final int mtrl_picker_header_toggle = 0x7f0d00e7;

    public static final int mtrl_picker_text_input_date = 0x7f0d00e8;

    public static final int mtrl_picker_text_input_date_range = 0x7f0d00e9;

    /**
     * Being a plain int rather than a typed value, this ID compiles wherever any int is accepted,
     * including a string lookup. Handing it to the wrong kind of lookup is caught only when that
     * call runs, not by the compiler.
     */
    public static final int notification_action = 0x7f0d00ea;

    public static final int notification_action_tombstone = 0x7f0d00eb;

    public static final int notification_media_action = 0x7f0d00ec;

    public static final int notification_media_cancel_action = 0x7f0d00ed;

    public static final int notification_template_big_media = 0x7f0d00ee;

    public static final int notification_template_big_media_custom = 0x7f0d00ef;

    public static final int notification_template_big_media_narrow = 0x7f0d00f0;

    public static final int notification_template_big_media_narrow_custom = 0x7f0d00f1;

    public static final int notification_template_custom_big = 0x7f0d00f2;

    public static final int notification_template_icon_group = 0x7f0d00f3;

    public static final int notification_template_lines_media = 0x7f0d00f4;

    public static final int notification_template_media = 0x7f0d00f5;

    public static final int notification_template_media_custom = 0x7f0d00f6;

    public static final int notification_template_part_chronometer = 0x7f0d00f7;

    public static final int notification_template_part_time = 0x7f0d00f8;

    /**
     * popup_contact_teacher is 0x7f0d00fa, entry 250. It shares the same 16-bit entry space as
     * every other layout here, and that space holds at most 65536 entries under the 0x7f0d prefix.
     */
    public static final int popup_contact_teacher = 0x7f0d00fa;

    public static final int popup_custom_cancel_confirm = 0x7f0d00fb;

    public static final int popup_custom_tips = 0x7f0d00fc;

    public static final int popup_single_url = 0x7f0d0100;

    public static final int select_dialog_item_material = 0x7f0d0101;

    public static final int select_dialog_multichoice_material = 0x7f0d0102;

    public static final int select_dialog_singlechoice_material = 0x7f0d0103;

    public static final int srl_classics_footer = 0x7f0d0107;

    public static final int srl_classics_header = 0x7f0d0108;

    public static final int support_simple_spinner_dropdown_item = 0x7f0d0109;

    /**
     * Names beginning with test_ are ordinary public fields like the rest. Any class can read
     * them, because the private constructor restricts only instantiation, not field access.
     */
    public static final int test_action_chip = 0x7f0d010e;

    public static final int test_chip_zero_corner_radius = 0x7f0d010f;

    public static final int test_design_checkbox = 0x7f0d0110;

    public static final int test_design_radiobutton = 0x7f0d0111;

    public static final int test_reflow_chipgroup = 0x7f0d0112;

    public static final int test_toolbar = 0x7f0d0113;

    public static final int test_toolbar_custom_background = 0x7f0d0114;

    public static final int test_toolbar_elevation = 0x7f0d0115;

    public static final int test_toolbar_surface = 0x7f0d0116;

    public static final int text_view_with_line_height_from_appearance = 0x7f0d0117;

    public static final int text_view_with_line_height_from_layout = 0x7f0d0118;

    public static final int text_view_with_line_height_from_style = 0x7f0d0119;

    public static final int text_view_with_theme_line_height = 0x7f0d011a;

    /**
     * Highest value in the class and last name in sort order: 0x7f0d011b, entry 0x011b, which is
     * 283.
     */
    public static final int text_view_without_line_height = 0x7f0d011b;

    /**
     * Empty private constructor. It blocks instantiation from outside, and an instance would carry
     * no state anyway, since every field is static.
     */
    private R$layout() {
    }
}
