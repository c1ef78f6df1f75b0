/*
 * Lists the int identifiers of layout resources, one public static final field per layout, in a
 * final class whose private constructor blocks instantiation. The fields are compile-time
 * constants, so Java copies their values into any class that reads them, and a changed value
 * reaches a caller only after that caller is recompiled. Each value is larger than the one above
 * it. Names run in alphabetical order, with underscore sorting before letters.
 */
package com.melsanor.practice;

/**
 * LayoutInflater.inflate and Activity.setContentView accept a value of this kind as a layout id.
 * Passing one from another class such as R$integer still compiles, because all are plain int, but
 * it names a different resource.
 */
public final class R$layout {
    /**
     * The 16 _xpopup_ entries run one apart, 2131558400 through 2131558415. They sort first
     * because the leading underscore precedes every lowercase letter in character order.
     */
    public static final int _xpopup_adapter_text = 2131558400;
    public static final int _xpopup_adapter_text_match = 2131558401;
    public static final int _xpopup_attach_impl_list = 2131558402;
    public static final int _xpopup_attach_popup_view = 2131558403;
    public static final int _xpopup_bottom_impl_list = 2131558404;
    public static final int _xpopup_bottom_popup_view = 2131558405;
    public static final int _xpopup_center_impl_confirm = 2131558406;
    public static final int _xpopup_center_impl_list = 2131558407;
    public static final int _xpopup_center_impl_loading = 2131558408;
    public static final int _xpopup_center_popup_view = 2131558409;
    public static final int _xpopup_divider = 2131558410;
    public static final int _xpopup_drawer_popup_view = 2131558411;
    public static final int _xpopup_fullscreen_popup_view = 2131558412;
    public static final int _xpopup_image_viewer_popup_view = 2131558413;
    public static final int _xpopup_part_shadow_popup_view = 2131558414;
    /**
     * _xpopup_partshadow_popup_view and _xpopup_part_shadow_popup_view are distinct fields with
     * distinct values, 2131558415 and 2131558414. Picking the wrong one compiles silently and
     * names the other layout.
     */
    public static final int _xpopup_partshadow_popup_view = 2131558415;
    /**
     * The 28 abc_ entries continue the run without a gap, from 2131558416 up to 2131558443.
     */
    public static final int abc_action_bar_title_item = 2131558416;
    public static final int abc_action_bar_up_container = 2131558417;
    public static final int abc_action_menu_item_layout = 2131558418;
    public static final int abc_action_menu_layout = 2131558419;
    public static final int abc_action_mode_bar = 2131558420;
    public static final int abc_action_mode_close_item_material = 2131558421;
    public static final int abc_activity_chooser_view = 2131558422;
    public static final int abc_activity_chooser_view_list_item = 2131558423;
    public static final int abc_alert_dialog_button_bar_material = 2131558424;
    public static final int abc_alert_dialog_material = 2131558425;
    public static final int abc_alert_dialog_title_material = 2131558426;
    public static final int abc_cascading_menu_item_layout = 2131558427;
    public static final int abc_dialog_title_material = 2131558428;
    public static final int abc_expanded_menu_layout = 2131558429;
    public static final int abc_list_menu_item_checkbox = 2131558430;
    public static final int abc_list_menu_item_icon = 2131558431;
    public static final int abc_list_menu_item_layout = 2131558432;
    public static final int abc_list_menu_item_radio = 2131558433;
    public static final int abc_popup_menu_header_item_layout = 2131558434;
    public static final int abc_popup_menu_item_layout = 2131558435;
    public static final int abc_screen_content_include = 2131558436;
    public static final int abc_screen_simple = 2131558437;
    public static final int abc_screen_simple_overlay_action_mode = 2131558438;
    public static final int abc_screen_toolbar = 2131558439;
    public static final int abc_search_dropdown_item_icons_2line = 2131558440;
    public static final int abc_search_view = 2131558441;
    public static final int abc_select_dialog_material = 2131558442;
    /**
     * abc_tooltip at 2131558443 ends the unbroken run that starts at 2131558400, which covers 44
     * identifiers.
     */
    public static final int abc_tooltip = 2131558443;
    /**
     * Here the sequence first breaks: the value after 2131558443 is 2131558445. No identifier may
     * therefore be computed by adding an offset to a neighbouring one.
     */
    public static final int activity_app_protocol = 2131558445;
    public static final int activity_base_head = 2131558446;
    public static final int activity_custom_update = 2131558449;
    public static final int activity_document_preview = 2131558450;
    public static final int activity_examination_report = 2131558452;
    /**
     * Each _tab layout in this class is one above its plain counterpart, as 2131558452 and
     * 2131558453 here, or fragment_material and fragment_material_tab at 2131558504 and
     * 2131558505. A caller must still name the field rather than add one.
     */
    public static final int activity_examination_report_tab = 2131558453;
    /**
     * The activity_ entries jump again, from 2131558456 to 2131558460, so an entry's place in the
     * list says nothing exact about its value.
     */
    public static final int activity_image_detail_pager = 2131558456;
    /**
     * activity_my_practice through activity_question_analysis run one apart, 2131558460 to
     * 2131558464.
     */
    public static final int activity_my_practice = 2131558460;
    public static final int activity_practice_examination = 2131558461;
    public static final int activity_practice_report = 2131558462;
    public static final int activity_practice_report_tab = 2131558463;
    public static final int activity_question_analysis = 2131558464;
    public static final int activity_web = 2131558469;
    public static final int brvah_quick_view_load_more = 2131558471;
    /**
     * custom_dialog and layout_custom_dialog further down are separate layouts, with values
     * 2131558472 and 2131558557.
     */
    public static final int custom_dialog = 2131558472;
    public static final int custom_header = 2131558473;
    /**
     * The 15 design_ entries form an unbroken run from 2131558475 to 2131558489.
     */
    public static final int design_bottom_navigation_item = 2131558475;
    public static final int design_bottom_sheet_dialog = 2131558476;
    public static final int design_layout_snackbar = 2131558477;
    public static final int design_layout_snackbar_include = 2131558478;
    public static final int design_layout_tab_icon = 2131558479;
    public static final int design_layout_tab_text = 2131558480;
    public static final int design_menu_item_action_area = 2131558481;
    public static final int design_navigation_item = 2131558482;
    public static final int design_navigation_item_header = 2131558483;
    public static final int design_navigation_item_separator = 2131558484;
    public static final int design_navigation_item_subheader = 2131558485;
    public static final int design_navigation_menu = 2131558486;
    public static final int design_navigation_menu_item = 2131558487;
    public static final int design_text_input_end_icon = 2131558488;
    public static final int design_text_input_start_icon = 2131558489;
    /**
     * The 10 exo_ entries are consecutive, 2131558492 to 2131558501, and follow a jump from
     * 2131558489.
     */
    public static final int exo_list_divider = 2131558492;
    public static final int exo_player_control_view = 2131558493;
    public static final int exo_player_view = 2131558494;
    public static final int exo_styled_embedded_transport_controls = 2131558495;
    public static final int exo_styled_player_control_view = 2131558496;
    public static final int exo_styled_player_view = 2131558497;
    public static final int exo_styled_settings_list = 2131558498;
    public static final int exo_styled_settings_list_item = 2131558499;
    public static final int exo_styled_sub_settings_list_item = 2131558500;
    public static final int exo_track_selection_dialog = 2131558501;
    /**
     * Among the fragment_ entries, 2131558502 is followed by 2131558504, and 2131558507 by
     * 2131558509. Even entries that share a prefix are not contiguous.
     */
    public static final int fragment_image_detail = 2131558502;
    public static final int fragment_material = 2131558504;
    public static final int fragment_material_tab = 2131558505;
    public static final int fragment_practice_lesson = 2131558506;
    public static final int fragment_practice_my_content = 2131558507;
    public static final int fragment_question = 2131558509;
    public static final int fragment_question_tab = 2131558510;
    public static final int fragment_subjective = 2131558511;
    public static final int fragment_subjective_tab = 2131558512;
    public static final int item_audio_speed = 2131558516;
    /**
     * The three item_expandable_lv_ and three item_knowledge_point_level_ entries are consecutive,
     * 2131558520 to 2131558525. Their numeric suffixes sort in the same order as their values.
     */
    public static final int item_expandable_lv_0 = 2131558520;
    public static final int item_expandable_lv_1 = 2131558521;
    public static final int item_expandable_lv_2 = 2131558522;
    public static final int item_knowledge_point_level_1 = 2131558523;
    public static final int item_knowledge_point_level_2 = 2131558524;
    public static final int item_knowledge_point_level_3 = 2131558525;
    /**
     * item_practice_paper and item_tab_practice_paper are separate layouts, 2131558533 and
     * 2131558542.
     */
    public static final int item_practice_paper = 2131558533;
    public static final int item_practice_report = 2131558534;
    public static final int item_tab_practice_paper = 2131558542;
    public static final int item_update_content = 2131558543;
    /**
     * The layout_ group is the largest here, with 30 entries from 2131558547 to 2131558598. It has
     * several gaps, such as 2131558552 to 2131558557.
     */
    public static final int layout_audio_floating = 2131558547;
    public static final int layout_audio_player_view = 2131558548;
    public static final int layout_audio_speed_dialog = 2131558549;
    public static final int layout_blur_view = 2131558550;
    public static final int layout_center_toast = 2131558552;
    public static final int layout_custom_dialog = 2131558557;
    public static final int layout_empty_tips_view = 2131558561;
    public static final int layout_item_option = 2131558562;
    public static final int layout_just_recycler = 2131558563;
    public static final int layout_lesson_analyze = 2131558565;
    public static final int layout_live_loading = 2131558568;
    public static final int layout_load_failed = 2131558574;
    public static final int layout_load_loading = 2131558575;
    public static final int layout_loading = 2131558576;
    public static final int layout_locked_tips_dialog = 2131558577;
    public static final int layout_login_banner_view = 2131558578;
    /**
     * layout_no_data, layout_no_data_collection and layout_no_data_mistake are three separate
     * layouts, 2131558579 to 2131558581, each chosen by its own field.
     */
    public static final int layout_no_data = 2131558579;
    public static final int layout_no_data_collection = 2131558580;
    public static final int layout_no_data_mistake = 2131558581;
    public static final int layout_no_net = 2131558582;
    public static final int layout_notification = 2131558583;
    public static final int layout_practice_locked_tips_dialog = 2131558585;
    public static final int layout_privacy_dialog = 2131558586;
    /**
     * layout_question_analysis and layout_question_analysis_tab, at 2131558589 and 2131558590, are
     * apart from activity_question_analysis at 2131558464, even though the names share words.
     */
    public static final int layout_question_analysis = 2131558589;
    public static final int layout_question_analysis_tab = 2131558590;
    public static final int layout_question_state = 2131558593;
    public static final int layout_session_expired = 2131558594;
    public static final int layout_stem_view = 2131558595;
    public static final int layout_toast_tips = 2131558597;
    public static final int layout_unlocking_toast = 2131558598;
    /**
     * The 28 mtrl_ entries run unbroken from 2131558606 to 2131558633. The 15 notification_
     * entries after them continue straight on to 2131558648.
     */
    public static final int mtrl_alert_dialog = 2131558606;
    public static final int mtrl_alert_dialog_actions = 2131558607;
    public static final int mtrl_alert_dialog_title = 2131558608;
    public static final int mtrl_alert_select_dialog_item = 2131558609;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558610;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558611;
    public static final int mtrl_calendar_day = 2131558612;
    public static final int mtrl_calendar_day_of_week = 2131558613;
    public static final int mtrl_calendar_days_of_week = 2131558614;
    public static final int mtrl_calendar_horizontal = 2131558615;
    public static final int mtrl_calendar_month = 2131558616;
    public static final int mtrl_calendar_month_labeled = 2131558617;
    public static final int mtrl_calendar_month_navigation = 2131558618;
    public static final int mtrl_calendar_months = 2131558619;
    public static final int mtrl_calendar_vertical = 2131558620;
    public static final int mtrl_calendar_year = 2131558621;
    public static final int mtrl_layout_snackbar = 2131558622;
    public static final int mtrl_layout_snackbar_include = 2131558623;
    public static final int mtrl_picker_actions = 2131558624;
    public static final int mtrl_picker_dialog = 2131558625;
    public static final int mtrl_picker_fullscreen = 2131558626;
    public static final int mtrl_picker_header_dialog = 2131558627;
    public static final int mtrl_picker_header_fullscreen = 2131558628;
    public static final int mtrl_picker_header_selection_text = 2131558629;
    public static final int mtrl_picker_header_title_text = 2131558630;
    public static final int mtrl_picker_header_toggle = 2131558631;
    public static final int mtrl_picker_text_input_date = 2131558632;
    public static final int mtrl_picker_text_input_date_range = 2131558633;
    public static final int notification_action = 2131558634;
    public static final int notification_action_tombstone = 2131558635;
    public static final int notification_media_action = 2131558636;
    public static final int notification_media_cancel_action = 2131558637;
    public static final int notification_template_big_media = 2131558638;
    public static final int notification_template_big_media_custom = 2131558639;
    public static final int notification_template_big_media_narrow = 2131558640;
    public static final int notification_template_big_media_narrow_custom = 2131558641;
    public static final int notification_template_custom_big = 2131558642;
    public static final int notification_template_icon_group = 2131558643;
    public static final int notification_template_lines_media = 2131558644;
    public static final int notification_template_media = 2131558645;
    public static final int notification_template_media_custom = 2131558646;
    public static final int notification_template_part_chronometer = 2131558647;
    public static final int notification_template_part_time = 2131558648;
    /**
     * The popup_ entries run from 2131558649 to 2131558654, then jump to 2131558656 for
     * popup_single_url.
     */
    public static final int popup_answer_card = 2131558649;
    public static final int popup_contact_teacher = 2131558650;
    public static final int popup_custom_cancel_confirm = 2131558651;
    public static final int popup_custom_tips = 2131558652;
    public static final int popup_lesson_item = 2131558653;
    public static final int popup_lesson_select = 2131558654;
    public static final int popup_single_url = 2131558656;
    /**
     * The select_dialog_ entries sit at 2131558657 to 2131558659, and the next value,
     * srl_classics_footer, is 2131558663.
     */
    public static final int select_dialog_item_material = 2131558657;
    public static final int select_dialog_multichoice_material = 2131558658;
    public static final int select_dialog_singlechoice_material = 2131558659;
    /**
     * srl_classics_footer comes before srl_classics_header, at 2131558663 and 2131558664, because
     * the names are in alphabetical order.
     */
    public static final int srl_classics_footer = 2131558663;
    public static final int srl_classics_header = 2131558664;
    public static final int support_simple_spinner_dropdown_item = 2131558665;
    /**
     * The nine test_ entries are consecutive, 2131558670 to 2131558678. The five text_view_
     * entries after them continue to 2131558683, the largest value in this class.
     */
    public static final int test_action_chip = 2131558670;
    public static final int test_chip_zero_corner_radius = 2131558671;
    public static final int test_design_checkbox = 2131558672;
    public static final int test_design_radiobutton = 2131558673;
    public static final int test_reflow_chipgroup = 2131558674;
    public static final int test_toolbar = 2131558675;
    public static final int test_toolbar_custom_background = 2131558676;
    public static final int test_toolbar_elevation = 2131558677;
    public static final int test_toolbar_surface = 2131558678;
    public static final int text_view_with_line_height_from_appearance = 2131558679;
    public static final int text_view_with_line_height_from_layout = 2131558680;
    public static final int text_view_with_line_height_from_style = 2131558681;
    public static final int text_view_with_theme_line_height = 2131558682;
    public static final int text_view_without_line_height = 2131558683;

    /**
     * Private and empty, so no instance is ever created, and fields are read statically, as in
     * R$layout.abc_tooltip.
     */
    private R$layout() {
    }
}
