/*
 * Gives each Android layout resource a fixed int identifier, so code can pass a field such as
 * R$layout.layout_loading to setContentView or LayoutInflater.inflate rather than a name string.
 * The class holds only static values and cannot be instantiated. Most fields are constant
 * expressions that Java inlines into each use. Three are blank finals assigned in the static
 * initializer, so callers read them from the class at run time instead. Every value has the upper
 * half 0x7f0d, and the values rise in the order the fields are listed.
 */
package com.melsanor.user;

/**
 * Final, with a private constructor and only static fields, it works as a namespace: the int
 * values are its only data, and no field changes after class initialization.
 */
public final class R$layout {
    /**
     * The lowest value, with lower half 0x0000; the sixteen _xpopup_ fields take 0x0000 through
     * 0x000f in a single unbroken run.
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
    /**
     * Not an alias of _xpopup_partshadow_popup_view below: the two differ by one (0x000e and
     * 0x000f) and name separate resources, so swapping them inflates a different layout.
     */
    public static final int _xpopup_part_shadow_popup_view = 0x7f0d000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;
    /**
     * The abc_ group continues the run from 0x0010 to 0x002b without gaps, covering 28
     * identifiers.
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
     * Blank final: it gets 0x7f0d002c in the static initializer, which places it between
     * abc_tooltip (0x002b) and activity_app_protocol (0x002d). Because it is not a constant
     * expression, it cannot be a case label in a switch or an annotation argument, and callers
     * read the field after class initialization rather than holding an inlined literal.
     */
    public static final int activity_about;
    public static final int activity_app_protocol = 0x7f0d002d;
    public static final int activity_base_head = 0x7f0d002e;
    /**
     * The values are not consecutive: activity_base_head is 0x002e and this one is 0x0031, so no
     * code may compute an identifier by adding an offset to another.
     */
    public static final int activity_custom_update = 0x7f0d0031;
    public static final int activity_document_preview = 0x7f0d0032;
    /**
     * Blank final set to 0x7f0d003b in the static initializer, with the same limits on switch
     * labels and annotations as activity_about.
     */
    public static final int activity_logoff;
    public static final int activity_web = 0x7f0d0045;
    /**
     * brvah_quick_view_load_more at 0x0047 follows activity_web at 0x0045, and after custom_header
     * at 0x0049 the next value is 0x004b, so even adjacent fields can be two apart.
     */
    public static final int brvah_quick_view_load_more = 0x7f0d0047;
    public static final int custom_dialog = 0x7f0d0048;
    public static final int custom_header = 0x7f0d0049;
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
     * The exo_ fields run from 0x005c to 0x0065 with no gaps, yet the next value,
     * item_audio_speed, jumps to 0x0074.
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
    public static final int item_audio_speed = 0x7f0d0074;
    public static final int item_update_content = 0x7f0d008f;
    /**
     * Blank final set to 0x7f0d0090 in the static initializer, one above item_update_content
     * (0x008f), so the listing order still matches the value order.
     */
    public static final int layout_about_item;
    public static final int layout_audio_floating = 0x7f0d0093;
    public static final int layout_audio_player_view = 0x7f0d0094;
    public static final int layout_audio_speed_dialog = 0x7f0d0095;
    public static final int layout_center_toast = 0x7f0d0098;
    public static final int layout_custom_dialog = 0x7f0d009d;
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
     * The mtrl_ group is contiguous from 0x00ce to 0x00e9, and the notification_ group carries on
     * directly from 0x00ea to 0x00f8.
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
     * After 0x00f8 the popup_ values skip to 0x00fa and later to 0x0100, another place where
     * neighbouring fields are not one apart.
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
     * The test_ and text_view_ fields form the final unbroken run, 0x010e through 0x011b.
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
     * Highest value in the class, 0x7f0d011b; every value stays below 0x80000000, so each is a
     * positive int and comparing them as signed ints keeps the listing order.
     */
    public static final int text_view_without_line_height = 0x7f0d011b;

    static {
        // Runs once, when the class is first initialized; each of the three blank finals must be
        // definitely assigned exactly once here, or the class fails to compile. The values 0x002c,
        // 0x003b and 0x0090 fill the places those fields occupy in the ascending sequence above.
        activity_about = 0x7f0d002c;
        activity_logoff = 0x7f0d003b;
        layout_about_item = 0x7f0d0090;
    }

    /**
     * Private and empty so no instance can be made; everything is reached through the class name.
     */
    private R$layout() {
    }
}
