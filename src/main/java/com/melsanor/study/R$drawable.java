/*
 * Maps drawable names to the integer ids that Android resource calls such as Resources.getDrawable
 * or ImageView.setImageResource take. Every member is a public static final int compile-time
 * constant; there are no methods and no mutable state. Each id follows the usual Android layout
 * 0xPPTTEEEE: the high byte 0x7F is the app package, the next byte 0x08 is the type shared by
 * every entry here, and the low 16 bits are the entry index. For example, 2131230726 minus
 * 0x7F080000 (2131230720) leaves index 6. The ids only mean something against the resource table
 * packaged with the same build, so any edit must be matched there.
 */
package com.melsanor.study;

/**
 * The dollar sign is part of the class name, so Java source must write R$drawable, not R.drawable,
 * to reach these constants. The class is final and its constructor is private, so it is never
 * subclassed or instantiated and acts only as a holder of static constants. Because each field is
 * a constant variable, javac copies the literal into any calling class at compile time, so
 * changing a value here has no effect on a caller until that caller is recompiled.
 */
public final class R$drawable {
  /**
   * Lowest id in the class, 0x7F080006 (index 6). The leading underscore sorts before lower-case
   * letters in ASCII, which puts this name ahead of the abc_ entries that follow.
   */
  public static final int _xpopup_shadow = 2131230726;

  /**
   * Starts a contiguous run: the 86 abc_ ids go from 2131230727 to 2131230812 with each one higher
   * than the last. Code should still pass each constant by name and never compute one id by adding
   * an offset to another, because runs elsewhere in this class have gaps.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The numeric suffixes 000 and 015 belong to the names only. These two ids are adjacent
   * (2131230732 and 2131230733), so the suffix says nothing about the distance between the ids.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  /**
   * The three abc_ratingbar ids are adjacent, 2131230783 to 2131230785, but they are three
   * separate entries, and one cannot be derived from another by arithmetic.
   */
  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Ends the abc_ run at index 92, 0x7F08005C, since 2131230812 minus 2131230720 is 92.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * Index 93. The next constant is 2131230815, so index 94 has no field in this class, and a value
   * computed as this id plus one would not match any name here.
   */
  public static final int anim_custom_header = 2131230813;

  /**
   * The three audio_anim ids are consecutive, 2131230815 to 2131230817, but each is an independent
   * constant, so code that steps through them should list them by name.
   */
  public static final int audio_anim_1 = 2131230815;

  public static final int audio_anim_2 = 2131230816;

  public static final int audio_anim_3 = 2131230817;

  public static final int audio_floating_anim = 2131230818;

  public static final int audio_floating_left_bg = 2131230819;

  public static final int audio_floating_mid_bg = 2131230820;

  public static final int audio_floating_right_bg = 2131230821;

  public static final int audio_seek_bar_progress = 2131230822;

  public static final int audio_seek_bar_thumb = 2131230823;

  public static final int avd_hide_password = 2131230824;

  public static final int avd_show_password = 2131230825;

  /**
   * The bg_ ids are not consecutive: 2131230828, 833, 838, 839, 850, 851, then 880 to 882. Only
   * the listed values have a field in this class.
   */
  public static final int bg_back = 2131230828;

  public static final int bg_circle_red_dot = 2131230833;

  public static final int bg_circular_rectangle_main_color = 2131230838;

  public static final int bg_contact_teacher = 2131230839;

  public static final int bg_dash_line = 2131230850;

  public static final int bg_dialog_tips_num_circle = 2131230851;

  public static final int bg_update_bottom = 2131230880;

  public static final int bg_video_progress = 2131230881;

  public static final int bg_white_gradient = 2131230882;

  /**
   * The two brvah_ entries are adjacent ids, 2131230888 and 2131230889, and sit just before the
   * btn_checkbox group.
   */
  public static final int brvah_sample_footer_loading = 2131230888;

  public static final int brvah_sample_footer_loading_progress = 2131230889;

  /**
   * The four btn_checkbox ids run 2131230890 to 2131230893. Like the btn_radio ids further on,
   * they pair a checked state, an unchecked state and two transition entries.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230890;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230891;

  public static final int btn_checkbox_unchecked_mtrl = 2131230892;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230893;

  public static final int btn_contact_teacher_close = 2131230894;

  public static final int btn_more = 2131230895;

  /**
   * After btn_more at 2131230895 the ids jump to 2131230899, so indexes 176 to 178 have no field
   * in this class.
   */
  public static final int btn_radio_off_mtrl = 2131230899;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230900;

  public static final int btn_radio_on_mtrl = 2131230901;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230902;

  /**
   * Index 189 (2131230909 minus 2131230720). The next field, course_detail_recycler_bg, is
   * 2131230917, eight ids higher.
   */
  public static final int common_refresh_header = 2131230909;

  public static final int course_detail_recycler_bg = 2131230917;

  public static final int course_starting = 2131230918;

  /**
   * The six design_ ids are contiguous, 2131230919 to 2131230924.
   */
  public static final int design_bottom_navigation_item_background = 2131230919;

  public static final int design_fab_background = 2131230920;

  public static final int design_ic_visibility = 2131230921;

  public static final int design_ic_visibility_off = 2131230922;

  public static final int design_password_eye = 2131230923;

  public static final int design_snackbar_background = 2131230924;

  /**
   * Starts the largest contiguous run in the class: 83 exo_ ids from 2131230925 to 2131231007,
   * each one higher than the one before.
   */
  public static final int exo_control_back = 2131230925;

  public static final int exo_controls_fastforward = 2131230926;

  public static final int exo_controls_fullscreen_enter = 2131230927;

  public static final int exo_controls_fullscreen_exit = 2131230928;

  public static final int exo_controls_next = 2131230929;

  public static final int exo_controls_pause = 2131230930;

  public static final int exo_controls_play = 2131230931;

  public static final int exo_controls_previous = 2131230932;

  public static final int exo_controls_repeat_all = 2131230933;

  public static final int exo_controls_repeat_off = 2131230934;

  public static final int exo_controls_repeat_one = 2131230935;

  public static final int exo_controls_rewind = 2131230936;

  public static final int exo_controls_shuffle_off = 2131230937;

  public static final int exo_controls_shuffle_on = 2131230938;

  public static final int exo_controls_vr = 2131230939;

  public static final int exo_edit_mode_logo = 2131230940;

  public static final int exo_full_screen = 2131230941;

  public static final int exo_ic_audiotrack = 2131230942;

  public static final int exo_ic_check = 2131230943;

  public static final int exo_ic_chevron_left = 2131230944;

  public static final int exo_ic_chevron_right = 2131230945;

  public static final int exo_ic_default_album_image = 2131230946;

  public static final int exo_ic_forward = 2131230947;

  public static final int exo_ic_fullscreen_enter = 2131230948;

  public static final int exo_ic_fullscreen_exit = 2131230949;

  public static final int exo_ic_pause_circle_filled = 2131230950;

  public static final int exo_ic_play_circle_filled = 2131230951;

  public static final int exo_ic_rewind = 2131230952;

  public static final int exo_ic_settings = 2131230953;

  public static final int exo_ic_skip_next = 2131230954;

  public static final int exo_ic_skip_previous = 2131230955;

  public static final int exo_ic_speed = 2131230956;

  public static final int exo_ic_subtitle_off = 2131230957;

  public static final int exo_ic_subtitle_on = 2131230958;

  /**
   * The exo_icon_ subgroup runs 2131230959 to 2131230974. These are separate ids from the
   * exo_controls_ entries above even where the name endings match, such as play or pause.
   */
  public static final int exo_icon_circular_play = 2131230959;

  public static final int exo_icon_fastforward = 2131230960;

  public static final int exo_icon_fullscreen_enter = 2131230961;

  public static final int exo_icon_fullscreen_exit = 2131230962;

  public static final int exo_icon_next = 2131230963;

  public static final int exo_icon_pause = 2131230964;

  public static final int exo_icon_play = 2131230965;

  public static final int exo_icon_previous = 2131230966;

  public static final int exo_icon_repeat_all = 2131230967;

  public static final int exo_icon_repeat_off = 2131230968;

  public static final int exo_icon_repeat_one = 2131230969;

  public static final int exo_icon_rewind = 2131230970;

  public static final int exo_icon_shuffle_off = 2131230971;

  public static final int exo_icon_shuffle_on = 2131230972;

  public static final int exo_icon_stop = 2131230973;

  public static final int exo_icon_vr = 2131230974;

  /**
   * The exo_notification_ ids, 2131230975 to 2131230982, are distinct from the exo_icon_ and
   * exo_controls_ ids with the same endings, so one cannot stand in for another.
   */
  public static final int exo_notification_fastforward = 2131230975;

  public static final int exo_notification_next = 2131230976;

  public static final int exo_notification_pause = 2131230977;

  public static final int exo_notification_play = 2131230978;

  public static final int exo_notification_previous = 2131230979;

  public static final int exo_notification_rewind = 2131230980;

  public static final int exo_notification_small_icon = 2131230981;

  public static final int exo_notification_stop = 2131230982;

  public static final int exo_ripple_ffwd = 2131230983;

  public static final int exo_ripple_rew = 2131230984;

  public static final int exo_rounded_rectangle = 2131230985;

  /**
   * The exo_styled_controls_ subgroup runs 2131230986 to 2131231007. For example,
   * exo_styled_controls_rewind is 2131231000, which is 0x7F080118 (index 280).
   */
  public static final int exo_styled_controls_audiotrack = 2131230986;

  public static final int exo_styled_controls_check = 2131230987;

  public static final int exo_styled_controls_fastforward = 2131230988;

  public static final int exo_styled_controls_fullscreen_enter = 2131230989;

  public static final int exo_styled_controls_fullscreen_exit = 2131230990;

  public static final int exo_styled_controls_next = 2131230991;

  public static final int exo_styled_controls_overflow_hide = 2131230992;

  public static final int exo_styled_controls_overflow_show = 2131230993;

  public static final int exo_styled_controls_pause = 2131230994;

  public static final int exo_styled_controls_play = 2131230995;

  public static final int exo_styled_controls_previous = 2131230996;

  public static final int exo_styled_controls_repeat_all = 2131230997;

  public static final int exo_styled_controls_repeat_off = 2131230998;

  public static final int exo_styled_controls_repeat_one = 2131230999;

  public static final int exo_styled_controls_rewind = 2131231000;

  public static final int exo_styled_controls_settings = 2131231001;

  public static final int exo_styled_controls_shuffle_off = 2131231002;

  public static final int exo_styled_controls_shuffle_on = 2131231003;

  public static final int exo_styled_controls_speed = 2131231004;

  public static final int exo_styled_controls_subtitle_off = 2131231005;

  public static final int exo_styled_controls_subtitle_on = 2131231006;

  /**
   * Ends the exo_ run at index 287 (0x11F). The next field, ic_article_floating, is index 313, a
   * gap of 26 ids with no field in this class.
   */
  public static final int exo_styled_controls_vr = 2131231007;

  /**
   * Index 313, 0x7F080139. The ic_ entries that follow are scattered, not contiguous.
   */
  public static final int ic_article_floating = 2131231033;

  public static final int ic_audio_off = 2131231034;

  public static final int ic_audio_on = 2131231035;

  public static final int ic_audio_player_start = 2131231036;

  public static final int ic_audio_player_stop = 2131231037;

  public static final int ic_close = 2131231038;

  public static final int ic_dialog_get = 2131231041;

  /**
   * These four ic_mtrl ids are contiguous, 2131231057 to 2131231060, and differ from the later
   * ic_state_ and ic_teacher_ values.
   */
  public static final int ic_mtrl_checked_circle = 2131231057;

  public static final int ic_mtrl_chip_checked_black = 2131231058;

  public static final int ic_mtrl_chip_checked_circle = 2131231059;

  public static final int ic_mtrl_chip_close_circle = 2131231060;

  /**
   * ic_state_audio_off and ic_state_audio_on (2131231072, 2131231073) are separate ids from
   * ic_audio_off and ic_audio_on (2131231034, 2131231035) above, so swapping one name for the
   * other changes which drawable loads.
   */
  public static final int ic_state_audio_off = 2131231072;

  public static final int ic_state_audio_on = 2131231073;

  public static final int ic_teacher_default = 2131231078;

  public static final int ic_teacher_medal = 2131231079;

  public static final int ic_vedio_off = 2131231081;

  public static final int ic_vedio_on = 2131231082;

  public static final int ic_video_play = 2131231083;

  public static final int ic_weixin = 2131231084;

  /**
   * The three icon_agree ids are adjacent, 2131231086 to 2131231088, one each for normal, selected
   * and selector.
   */
  public static final int icon_agree_normal = 2131231086;

  public static final int icon_agree_selected = 2131231087;

  public static final int icon_agree_selector = 2131231088;

  public static final int icon_course_detail = 2131231095;

  public static final int icon_helper = 2131231097;

  /**
   * icon_sign_up and icon_sign_up_checked are adjacent ids, 2131231105 and 2131231106.
   * sign_up_selector near the end of the class is a separate id, 2131231271.
   */
  public static final int icon_sign_up = 2131231105;

  public static final int icon_sign_up_checked = 2131231106;

  /**
   * The three load and network image ids are adjacent, 2131231110 to 2131231112.
   */
  public static final int img_load_empty = 2131231110;

  public static final int img_load_error = 2131231111;

  public static final int img_no_net = 2131231112;

  public static final int iv_default_login_banner = 2131231117;

  public static final int jverify_dialog_bg = 2131231118;

  /**
   * Index 405, 0x7F080195 (2131231125 minus 2131230720).
   */
  public static final int launcher_icon = 2131231125;

  public static final int layer_list_line = 2131231126;

  public static final int lesson_level_one = 2131231127;

  public static final int lesson_level_two = 2131231128;

  public static final int line = 2131231129;

  public static final int live_bottom_shape = 2131231133;

  public static final int live_title_shape = 2131231139;

  public static final int login_banner_dot_selected_shape = 2131231140;

  public static final int login_banner_dot_shape = 2131231141;

  public static final int login_loading_shape = 2131231142;

  /**
   * The seven material_ic ids are contiguous, 2131231144 to 2131231150.
   */
  public static final int material_ic_calendar_black_24dp = 2131231144;

  public static final int material_ic_clear_black_24dp = 2131231145;

  public static final int material_ic_edit_black_24dp = 2131231146;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231147;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231148;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231149;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231150;

  public static final int media_close = 2131231151;

  /**
   * The nine mtrl_ ids are contiguous, 2131231158 to 2131231166, and are separate from the ic_mtrl
   * ids above.
   */
  public static final int mtrl_dialog_background = 2131231158;

  public static final int mtrl_dropdown_arrow = 2131231159;

  public static final int mtrl_ic_arrow_drop_down = 2131231160;

  public static final int mtrl_ic_arrow_drop_up = 2131231161;

  public static final int mtrl_ic_cancel = 2131231162;

  public static final int mtrl_ic_error = 2131231163;

  public static final int mtrl_popupmenu_background = 2131231164;

  public static final int mtrl_popupmenu_background_dark = 2131231165;

  public static final int mtrl_tabs_default_indicator = 2131231166;

  public static final int navigation_empty_icon = 2131231167;

  /**
   * The twelve notification and notify ids are contiguous, 2131231170 to 2131231181.
   */
  public static final int notification_action_background = 2131231170;

  public static final int notification_bg = 2131231171;

  public static final int notification_bg_low = 2131231172;

  public static final int notification_bg_low_normal = 2131231173;

  public static final int notification_bg_low_pressed = 2131231174;

  public static final int notification_bg_normal = 2131231175;

  public static final int notification_bg_normal_pressed = 2131231176;

  public static final int notification_icon_background = 2131231177;

  public static final int notification_template_icon_bg = 2131231178;

  public static final int notification_template_icon_low_bg = 2131231179;

  public static final int notification_tile_bg = 2131231180;

  public static final int notify_panel_notification_icon_bg = 2131231181;

  /**
   * After 2131231181 the ids jump to 2131231196, so indexes 462 to 475 have no field in this
   * class.
   */
  public static final int qr_code = 2131231196;

  public static final int qrcode_close = 2131231197;

  public static final int room_lesson_arrow = 2131231205;

  public static final int selector_course_round_item_bg = 2131231208;

  public static final int selector_media_speed = 2131231210;

  public static final int session_expired_shape = 2131231214;

  /**
   * The shape_ ids are not consecutive; for example, shape_audio_speed_bg is 2131231220 and
   * shape_common_dialog is 2131231223.
   */
  public static final int shape_all_lesson_item_bg = 2131231216;

  public static final int shape_audio_floating_circle = 2131231218;

  public static final int shape_audio_player_bg = 2131231219;

  public static final int shape_audio_speed_bg = 2131231220;

  public static final int shape_common_dialog = 2131231223;

  public static final int shape_consulation_text = 2131231224;

  public static final int shape_course_code = 2131231225;

  public static final int shape_course_home_work = 2131231226;

  /**
   * The four shape_course_state ids are contiguous, 2131231227 to 2131231230, one per course state
   * named in the suffix.
   */
  public static final int shape_course_state_default = 2131231227;

  public static final int shape_course_state_not_started = 2131231228;

  public static final int shape_course_state_replay = 2131231229;

  public static final int shape_course_state_starting = 2131231230;

  public static final int shape_course_top_bg = 2131231231;

  public static final int shape_custom_dialog = 2131231232;

  public static final int shape_helper_bg = 2131231235;

  public static final int shape_locked_dialog_button = 2131231240;

  public static final int shape_privacy_dialog_bg = 2131231251;

  public static final int shape_qrcode_bg = 2131231254;

  public static final int shape_qrcode_save_button = 2131231255;

  public static final int shape_reload = 2131231256;

  public static final int shape_room_lesson = 2131231262;

  public static final int shape_speed_selected = 2131231265;

  public static final int shape_toast_center = 2131231266;

  public static final int shape_toast_tips = 2131231267;

  public static final int shape_toast_unlocking = 2131231268;

  public static final int shape_web_progress = 2131231269;

  public static final int shape_white_bottom_r_20 = 2131231270;

  public static final int sign_up_selector = 2131231271;

  /**
   * Index 573 (2131231293 minus 2131230720). The tooltip_frame ids that follow start three higher,
   * at 2131231296.
   */
  public static final int test_custom_background = 2131231293;

  public static final int tooltip_frame_dark = 2131231296;

  public static final int tooltip_frame_light = 2131231297;

  /**
   * The eighteen umcsdk_ ids are contiguous, 2131231298 to 2131231315, and they end the class.
   */
  public static final int umcsdk_check_image = 2131231298;

  public static final int umcsdk_exception_bg = 2131231299;

  public static final int umcsdk_exception_icon = 2131231300;

  public static final int umcsdk_get_smscode_btn_bg = 2131231301;

  public static final int umcsdk_load_complete_w = 2131231302;

  public static final int umcsdk_load_dot_white = 2131231303;

  public static final int umcsdk_login_btn_bg = 2131231304;

  public static final int umcsdk_login_btn_normal = 2131231305;

  public static final int umcsdk_login_btn_press = 2131231306;

  public static final int umcsdk_login_btn_unable = 2131231307;

  public static final int umcsdk_mobile_logo = 2131231308;

  public static final int umcsdk_return_bg = 2131231309;

  public static final int umcsdk_shape_input = 2131231310;

  public static final int umcsdk_sms_normal = 2131231311;

  public static final int umcsdk_sms_press = 2131231312;

  public static final int umcsdk_sms_unable = 2131231313;

  public static final int umcsdk_toast_bg = 2131231314;

  public static final int umcsdk_uncheck_image = 2131231315;

  /**
   * The only constructor is private and empty, so outside code cannot create an instance and all
   * access goes through the static fields.
   */
  private R$drawable() {}
}
