/*
 * Maps each drawable resource name to the int id that Android resource APIs take, so code can pass
 * a field such as ic_close instead of a raw number. Every field is a static final int set from a
 * literal, so it is a compile-time constant: javac copies the number into each class that reads
 * it, and a changed value only reaches those classes once they are rebuilt. Each value must still
 * match the resource table shipped in the same app. The 600 ids run without gaps from 0x7f080006
 * to 0x7f08025d, rising in the ASCII order of the names.
 */
package com.melsanor.sophon;

/**
 * Holds constants only. The class is final and its single constructor is private, so nothing can
 * extend it or create an instance, and every member is read statically as R$drawable.name. An id
 * missing from the app's resource table makes lookups such as Resources.getDrawable throw
 * Resources.NotFoundException, so a field is only usable alongside the table it was issued with.
 */
public final class R$drawable {
  /**
   * The name starts with an underscore, and '_' (0x5F) sorts before every lowercase letter (0x61
   * and up), so this name takes the lowest entry, 0x7f080006. Under the Android id layout the top
   * byte 0x7f is the app's own package, the next byte 0x08 is the resource type shared by every
   * field here, and the low 16 bits 0x0006 are the entry index. None of these ids is 0, which
   * Android treats as no resource.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * The abc_ names form the largest contiguous run: 86 ids from 0x7f080007 to 0x7f08005c (0x5c −
   * 0x07 + 1 = 86). Because ids follow name order, a new name that sorts inside this run would
   * move every later id up by one. That is why stored or hard-coded numbers break across builds
   * while reads through these fields do not.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Digits in names compare one character at a time, so _000 ('0', 0x30) sorts before _015 ('1',
   * 0x31). The two frames get the neighbouring ids 0x7f08000c and 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The same digit-by-digit rule applies here: _00001 and _00012 first differ at the fourth digit,
   * where '0' precedes '1'. That gives 0x7f080014 and 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  /**
   * abc_text_cursor_material sits at 0x7f080050, and every abc_text_select_handle_ id follows
   * before abc_textfield_activated_mtrl_alpha at 0x7f080057. This happens because '_' (0x5F)
   * compares lower than 'f' (0x66) at the character after "abc_text".
   */
  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * This is the last abc_ id, 0x7f08005c, or entry 92. The next name alphabetically,
   * anim_custom_header, therefore gets 0x7f08005d.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int anim_custom_header = 0x7f08005d;

  public static final int answer_statistics_bg = 0x7f08005e;

  /**
   * The audio_ run covers 9 ids from 0x7f08005f to 0x7f080067, with the three numbered frames at
   * 0x5f, 0x60 and 0x61. Adding 1 to a frame id to reach the next frame only works while nothing
   * sorts between them. A name like audio_anim_10 would fall between _1 and _2, because a prefix
   * sorts first and '0' precedes '2'.
   */
  public static final int audio_anim_1 = 0x7f08005f;

  public static final int audio_anim_2 = 0x7f080060;

  public static final int audio_anim_3 = 0x7f080061;

  public static final int audio_floating_anim = 0x7f080062;

  public static final int audio_floating_left_bg = 0x7f080063;

  public static final int audio_floating_mid_bg = 0x7f080064;

  public static final int audio_floating_right_bg = 0x7f080065;

  public static final int audio_seek_bar_progress = 0x7f080066;

  public static final int audio_seek_bar_thumb = 0x7f080067;

  /**
   * The hide and show variants differ only in their first differing letter, 'h' before 's'. They
   * land next to each other as 0x7f080068 and 0x7f080069.
   */
  public static final int avd_hide_password = 0x7f080068;

  public static final int avd_show_password = 0x7f080069;

  /**
   * The bg_ run spans 62 ids, from 0x7f08006a to 0x7f0800a7 (0xa7 − 0x6a + 1 = 62). This puts it
   * among the larger blocks in the table.
   */
  public static final int bg_analyze_func = 0x7f08006a;

  public static final int bg_answer_option = 0x7f08006b;

  public static final int bg_back = 0x7f08006c;

  public static final int bg_bottom_corner_rectangle = 0x7f08006d;

  public static final int bg_circle_light_blue = 0x7f08006e;

  public static final int bg_circle_light_green = 0x7f08006f;

  public static final int bg_circle_light_orange = 0x7f080070;

  public static final int bg_circle_red_dot = 0x7f080071;

  public static final int bg_circle_stroke_blue = 0x7f080072;

  public static final int bg_circle_stroke_gray = 0x7f080073;

  public static final int bg_circle_stroke_green = 0x7f080074;

  public static final int bg_circle_subjective_answer = 0x7f080075;

  public static final int bg_circular_rectangle_main_color = 0x7f080076;

  public static final int bg_contact_teacher = 0x7f080077;

  /**
   * A name that is a prefix of another sorts first, so bg_corner_rectangle_2 (0x78) precedes
   * bg_corner_rectangle_20 (0x79). The _gradient_20 entry then follows at 0x7a, because '2' (0x32)
   * is lower than 'g' (0x67).
   */
  public static final int bg_corner_rectangle_2 = 0x7f080078;

  public static final int bg_corner_rectangle_20 = 0x7f080079;

  public static final int bg_corner_rectangle_gradient_20 = 0x7f08007a;

  public static final int bg_corner_rectangle_green_20 = 0x7f08007b;

  public static final int bg_corner_rectangle_green_4 = 0x7f08007c;

  public static final int bg_corner_rectangle_grey_20 = 0x7f08007d;

  public static final int bg_corner_rectangle_grey_4 = 0x7f08007e;

  public static final int bg_corner_rectangle_red_20 = 0x7f08007f;

  public static final int bg_corner_rectangle_red_4 = 0x7f080080;

  public static final int bg_corner_rectangle_selected_4 = 0x7f080081;

  public static final int bg_dash_line = 0x7f080082;

  public static final int bg_dialog_tips_num_circle = 0x7f080083;

  public static final int bg_grade = 0x7f080084;

  public static final int bg_gradient = 0x7f080085;

  public static final int bg_half_round_cornor_light_red = 0x7f080086;

  public static final int bg_lesson_analyze = 0x7f080087;

  public static final int bg_live_change_view = 0x7f080088;

  public static final int bg_live_evaluation_border = 0x7f080089;

  public static final int bg_live_evaluation_border_selected = 0x7f08008a;

  public static final int bg_live_evaluation_commit_btn = 0x7f08008b;

  public static final int bg_live_evaluation_item = 0x7f08008c;

  public static final int bg_option_selected_border = 0x7f08008d;

  public static final int bg_option_unselected_border = 0x7f08008e;

  public static final int bg_paper_status = 0x7f08008f;

  public static final int bg_progress_corner = 0x7f080090;

  public static final int bg_progress_main_color = 0x7f080091;

  public static final int bg_question_last = 0x7f080092;

  public static final int bg_question_next = 0x7f080093;

  /**
   * These five states (off, on, right, unselected, wrong) take 0x7f080094 to 0x7f080098, and the
   * bg_wrong_judge_ set repeats the same suffixes at 0x7f0800a3 to 0x7f0800a7. The 15-entry gap
   * (0xa3 − 0x94) comes only from the names that sort between the two sets, so a state has to be
   * chosen by field, not by offset.
   */
  public static final int bg_right_judge_off = 0x7f080094;

  public static final int bg_right_judge_on = 0x7f080095;

  public static final int bg_right_judge_right = 0x7f080096;

  public static final int bg_right_judge_unselected = 0x7f080097;

  public static final int bg_right_judge_wrong = 0x7f080098;

  public static final int bg_round_cornor = 0x7f080099;

  public static final int bg_round_cornor_chat_item = 0x7f08009a;

  public static final int bg_round_cornor_keyboard = 0x7f08009b;

  public static final int bg_round_cornor_orange = 0x7f08009c;

  public static final int bg_round_cornor_white = 0x7f08009d;

  public static final int bg_top_corner_rectangle = 0x7f08009e;

  public static final int bg_up_round_cornor_white = 0x7f08009f;

  public static final int bg_update_bottom = 0x7f0800a0;

  public static final int bg_video_progress = 0x7f0800a1;

  public static final int bg_white_gradient = 0x7f0800a2;

  public static final int bg_wrong_judge_off = 0x7f0800a3;

  public static final int bg_wrong_judge_on = 0x7f0800a4;

  public static final int bg_wrong_judge_right = 0x7f0800a5;

  public static final int bg_wrong_judge_unselected = 0x7f0800a6;

  public static final int bg_wrong_judge_wrong = 0x7f0800a7;

  /**
   * These two entries sit at 0x7f0800a8 and 0x7f0800a9. The bare _loading name comes before
   * _loading_progress because it is a prefix of it.
   */
  public static final int brvah_sample_footer_loading = 0x7f0800a8;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800a9;

  /**
   * The btn_ run holds 17 ids, from 0x7f0800aa to 0x7f0800ba. Within it, btn_checkbox_checked_mtrl
   * precedes btn_checkbox_checked_to_unchecked_mtrl_animation because 'm' sorts before 't' after
   * the shared "checked_".
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800aa;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ab;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ac;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ad;

  public static final int btn_contact_teacher_close = 0x7f0800ae;

  public static final int btn_more = 0x7f0800af;

  /**
   * The base name comes before its suffixed forms, giving btn_promote 0x7f0800b0,
   * btn_promote_disable 0x7f0800b1 and btn_promote_normal 0x7f0800b2. A caller that swaps between
   * enabled and disabled looks is choosing between two of these plain ints.
   */
  public static final int btn_promote = 0x7f0800b0;

  public static final int btn_promote_disable = 0x7f0800b1;

  public static final int btn_promote_normal = 0x7f0800b2;

  public static final int btn_radio_off_mtrl = 0x7f0800b3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b4;

  public static final int btn_radio_on_mtrl = 0x7f0800b5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b6;

  public static final int btn_retry = 0x7f0800b7;

  public static final int btn_send_red = 0x7f0800b8;

  public static final int btn_send_red_disable = 0x7f0800b9;

  public static final int btn_send_red_normal = 0x7f0800ba;

  /**
   * The button_ prefix sorts after every btn_ name because 't' (0x74) precedes 'u' (0x75) at the
   * second letter. That is why button_avatar_default takes 0x7f0800bb, right after
   * btn_send_red_normal at 0x7f0800ba.
   */
  public static final int button_avatar_default = 0x7f0800bb;

  public static final int common_back_arrow = 0x7f0800bc;

  public static final int common_refresh_header = 0x7f0800bd;

  public static final int corner = 0x7f0800be;

  public static final int correct_rate_bg = 0x7f0800bf;

  /**
   * The coupon_ run is 5 ids, 0x7f0800c0 to 0x7f0800c4. coupon_receive_now precedes
   * coupon_received because 'e' then '_' is compared against 'e' then 'd', and '_' (0x5F) is
   * higher than 'd'? No: '_' is 0x5F and 'd' is 0x64, so receive_ sorts first. The ids confirm
   * this, with 0xc2 before 0xc3.
   */
  public static final int coupon_close = 0x7f0800c0;

  public static final int coupon_discount = 0x7f0800c1;

  public static final int coupon_receive_now = 0x7f0800c2;

  public static final int coupon_received = 0x7f0800c3;

  public static final int coupon_reduction = 0x7f0800c4;

  public static final int course_detail_recycler_bg = 0x7f0800c5;

  public static final int course_starting = 0x7f0800c6;

  /**
   * The design_ entries fill 6 consecutive ids, 0x7f0800c7 to 0x7f0800cc. The visibility and
   * visibility_off pair sits at 0xc9 and 0xca, following the prefix-first rule.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800c7;

  public static final int design_fab_background = 0x7f0800c8;

  public static final int design_ic_visibility = 0x7f0800c9;

  public static final int design_ic_visibility_off = 0x7f0800ca;

  public static final int design_password_eye = 0x7f0800cb;

  public static final int design_snackbar_background = 0x7f0800cc;

  /**
   * The exo_ names make up the second-largest run, 83 ids from 0x7f0800cd to 0x7f08011f (0x11f −
   * 0xcd + 1 = 83). They group by sub-prefix: controls_, edit, full, ic_, icon_, notification_,
   * ripple_, rounded, then styled_controls_.
   */
  public static final int exo_control_back = 0x7f0800cd;

  public static final int exo_controls_fastforward = 0x7f0800ce;

  public static final int exo_controls_fullscreen_enter = 0x7f0800cf;

  public static final int exo_controls_fullscreen_exit = 0x7f0800d0;

  public static final int exo_controls_next = 0x7f0800d1;

  public static final int exo_controls_pause = 0x7f0800d2;

  public static final int exo_controls_play = 0x7f0800d3;

  public static final int exo_controls_previous = 0x7f0800d4;

  public static final int exo_controls_repeat_all = 0x7f0800d5;

  public static final int exo_controls_repeat_off = 0x7f0800d6;

  public static final int exo_controls_repeat_one = 0x7f0800d7;

  public static final int exo_controls_rewind = 0x7f0800d8;

  public static final int exo_controls_shuffle_off = 0x7f0800d9;

  public static final int exo_controls_shuffle_on = 0x7f0800da;

  public static final int exo_controls_vr = 0x7f0800db;

  public static final int exo_edit_mode_logo = 0x7f0800dc;

  /**
   * exo_full_screen (0xdd) comes between exo_edit_mode_logo and the exo_ic_ entries, because 'f'
   * sorts after 'e' and before 'i'. Its id therefore sits apart from exo_controls_fullscreen_enter
   * at 0xcf, despite the similar meaning its name suggests.
   */
  public static final int exo_full_screen = 0x7f0800dd;

  public static final int exo_ic_audiotrack = 0x7f0800de;

  public static final int exo_ic_check = 0x7f0800df;

  public static final int exo_ic_chevron_left = 0x7f0800e0;

  public static final int exo_ic_chevron_right = 0x7f0800e1;

  public static final int exo_ic_default_album_image = 0x7f0800e2;

  public static final int exo_ic_forward = 0x7f0800e3;

  public static final int exo_ic_fullscreen_enter = 0x7f0800e4;

  public static final int exo_ic_fullscreen_exit = 0x7f0800e5;

  public static final int exo_ic_pause_circle_filled = 0x7f0800e6;

  public static final int exo_ic_play_circle_filled = 0x7f0800e7;

  public static final int exo_ic_rewind = 0x7f0800e8;

  public static final int exo_ic_settings = 0x7f0800e9;

  public static final int exo_ic_skip_next = 0x7f0800ea;

  public static final int exo_ic_skip_previous = 0x7f0800eb;

  public static final int exo_ic_speed = 0x7f0800ec;

  public static final int exo_ic_subtitle_off = 0x7f0800ed;

  public static final int exo_ic_subtitle_on = 0x7f0800ee;

  public static final int exo_icon_circular_play = 0x7f0800ef;

  public static final int exo_icon_fastforward = 0x7f0800f0;

  public static final int exo_icon_fullscreen_enter = 0x7f0800f1;

  public static final int exo_icon_fullscreen_exit = 0x7f0800f2;

  public static final int exo_icon_next = 0x7f0800f3;

  public static final int exo_icon_pause = 0x7f0800f4;

  public static final int exo_icon_play = 0x7f0800f5;

  public static final int exo_icon_previous = 0x7f0800f6;

  public static final int exo_icon_repeat_all = 0x7f0800f7;

  public static final int exo_icon_repeat_off = 0x7f0800f8;

  public static final int exo_icon_repeat_one = 0x7f0800f9;

  public static final int exo_icon_rewind = 0x7f0800fa;

  public static final int exo_icon_shuffle_off = 0x7f0800fb;

  public static final int exo_icon_shuffle_on = 0x7f0800fc;

  public static final int exo_icon_stop = 0x7f0800fd;

  public static final int exo_icon_vr = 0x7f0800fe;

  public static final int exo_notification_fastforward = 0x7f0800ff;

  /**
   * The entry index is a full 16-bit field, not a single byte. exo_notification_fastforward at
   * 0x7f0800ff is followed by 0x7f080100, since 0x00ff + 1 carries into 0x0100 while the 0x7f08
   * prefix stays fixed.
   */
  public static final int exo_notification_next = 0x7f080100;

  public static final int exo_notification_pause = 0x7f080101;

  public static final int exo_notification_play = 0x7f080102;

  public static final int exo_notification_previous = 0x7f080103;

  public static final int exo_notification_rewind = 0x7f080104;

  public static final int exo_notification_small_icon = 0x7f080105;

  public static final int exo_notification_stop = 0x7f080106;

  public static final int exo_ripple_ffwd = 0x7f080107;

  public static final int exo_ripple_rew = 0x7f080108;

  public static final int exo_rounded_rectangle = 0x7f080109;

  /**
   * The exo_styled_controls_ group alone covers 22 ids, 0x7f08010a to 0x7f08011f. Its final entry,
   * exo_styled_controls_vr, closes the whole exo_ run.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f08010a;

  public static final int exo_styled_controls_check = 0x7f08010b;

  public static final int exo_styled_controls_fastforward = 0x7f08010c;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f08010d;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08010e;

  public static final int exo_styled_controls_next = 0x7f08010f;

  public static final int exo_styled_controls_overflow_hide = 0x7f080110;

  public static final int exo_styled_controls_overflow_show = 0x7f080111;

  public static final int exo_styled_controls_pause = 0x7f080112;

  public static final int exo_styled_controls_play = 0x7f080113;

  public static final int exo_styled_controls_previous = 0x7f080114;

  public static final int exo_styled_controls_repeat_all = 0x7f080115;

  public static final int exo_styled_controls_repeat_off = 0x7f080116;

  public static final int exo_styled_controls_repeat_one = 0x7f080117;

  public static final int exo_styled_controls_rewind = 0x7f080118;

  public static final int exo_styled_controls_settings = 0x7f080119;

  public static final int exo_styled_controls_shuffle_off = 0x7f08011a;

  public static final int exo_styled_controls_shuffle_on = 0x7f08011b;

  public static final int exo_styled_controls_speed = 0x7f08011c;

  public static final int exo_styled_controls_subtitle_off = 0x7f08011d;

  public static final int exo_styled_controls_subtitle_on = 0x7f08011e;

  public static final int exo_styled_controls_vr = 0x7f08011f;

  /**
   * The fragment_ names hold 17 ids, 0x7f080120 to 0x7f080130. Most of them are the
   * fragment_video_float_ set, which begins at 0x7f080122.
   */
  public static final int fragment_home_teacher_drawable_cancel = 0x7f080120;

  public static final int fragment_sliding_layout = 0x7f080121;

  public static final int fragment_video_float_background_bottom = 0x7f080122;

  public static final int fragment_video_float_background_sound = 0x7f080123;

  public static final int fragment_video_float_background_top = 0x7f080124;

  public static final int fragment_video_float_drawable_change_big = 0x7f080125;

  public static final int fragment_video_float_drawable_change_small = 0x7f080126;

  /**
   * The off and on variants sit next to each other at 0x7f080127 and 0x7f080128. Toggling between
   * them means passing one of two distinct ints, and the two are never equal.
   */
  public static final int fragment_video_float_drawable_danmaku_off = 0x7f080127;

  public static final int fragment_video_float_drawable_danmaku_on = 0x7f080128;

  public static final int fragment_video_float_drawable_fullscreen = 0x7f080129;

  public static final int fragment_video_float_drawable_pause = 0x7f08012a;

  public static final int fragment_video_float_drawable_play = 0x7f08012b;

  public static final int fragment_video_float_drawable_smallscreen = 0x7f08012c;

  public static final int fragment_video_float_drawable_soundon = 0x7f08012d;

  public static final int fragment_video_float_drawable_switchup = 0x7f08012e;

  public static final int fragment_video_float_drawable_thumb = 0x7f08012f;

  public static final int fragment_video_float_progress_drawable = 0x7f080130;

  /**
   * gray_circle is the only g name, which leaves it alone at 0x7f080131 between the fragment_ and
   * ic_ runs.
   */
  public static final int gray_circle = 0x7f080131;

  /**
   * The ic_ run has 59 ids, 0x7f080132 to 0x7f08016c. All of them come before icon_about
   * (0x7f08016d), because at the third character '_' (0x5F) sorts below 'o' (0x6F).
   */
  public static final int ic_answer_clock = 0x7f080132;

  public static final int ic_answer_delete = 0x7f080133;

  public static final int ic_answer_favor_off = 0x7f080134;

  public static final int ic_answer_favor_on = 0x7f080135;

  public static final int ic_answer_sheet = 0x7f080136;

  public static final int ic_arrow_down = 0x7f080137;

  public static final int ic_arrow_right = 0x7f080138;

  public static final int ic_article_floating = 0x7f080139;

  public static final int ic_audio_off = 0x7f08013a;

  public static final int ic_audio_on = 0x7f08013b;

  public static final int ic_audio_player_start = 0x7f08013c;

  public static final int ic_audio_player_stop = 0x7f08013d;

  public static final int ic_close = 0x7f08013e;

  public static final int ic_close_solid = 0x7f08013f;

  public static final int ic_default_no_data = 0x7f080140;

  public static final int ic_dialog_get = 0x7f080141;

  public static final int ic_drag_indicator = 0x7f080142;

  public static final int ic_examination = 0x7f080143;

  public static final int ic_guide_arrow_round = 0x7f080144;

  public static final int ic_guide_edit = 0x7f080145;

  public static final int ic_guide_path_live = 0x7f080146;

  public static final int ic_guide_path_replay = 0x7f080147;

  public static final int ic_keyboard = 0x7f080148;

  public static final int ic_keyboard_down = 0x7f080149;

  public static final int ic_keyboard_up = 0x7f08014a;

  public static final int ic_lesson_parent_collapse = 0x7f08014b;

  public static final int ic_lesson_parent_expand = 0x7f08014c;

  public static final int ic_live_change_view = 0x7f08014d;

  public static final int ic_mistake_pool = 0x7f08014e;

  public static final int ic_more_close = 0x7f08014f;

  public static final int ic_more_open = 0x7f080150;

  public static final int ic_mtrl_checked_circle = 0x7f080151;

  public static final int ic_mtrl_chip_checked_black = 0x7f080152;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080153;

  public static final int ic_mtrl_chip_close_circle = 0x7f080154;

  public static final int ic_notify = 0x7f080155;

  public static final int ic_pause = 0x7f080156;

  public static final int ic_play = 0x7f080157;

  public static final int ic_point = 0x7f080158;

  public static final int ic_practice_lock = 0x7f080159;

  public static final int ic_practice_star = 0x7f08015a;

  public static final int ic_practice_title_checker = 0x7f08015b;

  public static final int ic_question_lock = 0x7f08015c;

  public static final int ic_question_state_right = 0x7f08015d;

  public static final int ic_question_state_wrong = 0x7f08015e;

  public static final int ic_setting = 0x7f08015f;

  public static final int ic_state_audio_off = 0x7f080160;

  public static final int ic_state_audio_on = 0x7f080161;

  public static final int ic_subjective_commit = 0x7f080162;

  /**
   * The switch pair takes 0x7f080163 for off and 0x7f080164 for on. 'f' sorts before 'n' after
   * "ic_switch_o", and ic_switch_window follows at 0x165.
   */
  public static final int ic_switch_off = 0x7f080163;

  public static final int ic_switch_on = 0x7f080164;

  public static final int ic_switch_window = 0x7f080165;

  public static final int ic_teacher_default = 0x7f080166;

  public static final int ic_teacher_medal = 0x7f080167;

  public static final int ic_tips = 0x7f080168;

  /**
   * The two ic_vedio_ states take 0x7f080169 for off and 0x7f08016a for on. ic_video_play (0x16b)
   * comes after both because 'e' sorts before 'i' at the fifth character.
   */
  public static final int ic_vedio_off = 0x7f080169;

  public static final int ic_vedio_on = 0x7f08016a;

  public static final int ic_video_play = 0x7f08016b;

  public static final int ic_weixin = 0x7f08016c;

  /**
   * The icon_ run holds 25 ids, 0x7f08016d to 0x7f080185. It runs straight after the ic_ block
   * with no gap between them.
   */
  public static final int icon_about = 0x7f08016d;

  /**
   * The three agree entries are _normal 0x16e, _selected 0x16f and _selector 0x170. "selected" and
   * "selector" first differ at 'e' versus 'o', which decides their order.
   */
  public static final int icon_agree_normal = 0x7f08016e;

  public static final int icon_agree_selected = 0x7f08016f;

  public static final int icon_agree_selector = 0x7f080170;

  public static final int icon_answer_right = 0x7f080171;

  public static final int icon_answer_wrong = 0x7f080172;

  public static final int icon_bottom_down = 0x7f080173;

  public static final int icon_bottom_up = 0x7f080174;

  public static final int icon_close_white = 0x7f080175;

  public static final int icon_coupon = 0x7f080176;

  public static final int icon_course_detail = 0x7f080177;

  public static final int icon_down_payment = 0x7f080178;

  public static final int icon_helper = 0x7f080179;

  public static final int icon_live_enlarge = 0x7f08017a;

  public static final int icon_live_reduce = 0x7f08017b;

  public static final int icon_promote_product = 0x7f08017c;

  public static final int icon_question_finish = 0x7f08017d;

  public static final int icon_question_show = 0x7f08017e;

  public static final int icon_replay_bottom_down = 0x7f08017f;

  public static final int icon_replay_bottom_up = 0x7f080180;

  public static final int icon_sign_up = 0x7f080181;

  public static final int icon_sign_up_checked = 0x7f080182;

  public static final int icon_star_dark = 0x7f080183;

  public static final int icon_star_light = 0x7f080184;

  public static final int icon_warn_hint = 0x7f080185;

  /**
   * The img_ entries take 0x7f080186 to 0x7f080188 in the order empty, error, no_net. That follows
   * from 'm' before 'r' after "img_load_e", and 'l' before 'n'.
   */
  public static final int img_load_empty = 0x7f080186;

  public static final int img_load_error = 0x7f080187;

  public static final int img_no_net = 0x7f080188;

  public static final int item_new_video_float_play_no_pressed = 0x7f080189;

  public static final int item_new_video_float_play_pressed = 0x7f08018a;

  public static final int item_new_video_float_seekbar_thumb_bg = 0x7f08018b;

  public static final int item_video_sliding_play = 0x7f08018c;

  public static final int iv_default_login_banner = 0x7f08018d;

  public static final int jverify_dialog_bg = 0x7f08018e;

  /**
   * The order here follows spelling, not the number words: one is 0x18f, three is 0x190 and two is
   * 0x191. Any code that ranks levels has to map each one explicitly instead of relying on the id
   * order.
   */
  public static final int knowledge_level_one_icon = 0x7f08018f;

  public static final int knowledge_level_three_icon = 0x7f080190;

  public static final int knowledge_level_two_icon = 0x7f080191;

  public static final int launch_background = 0x7f080192;

  public static final int launch_img = 0x7f080193;

  public static final int launch_text = 0x7f080194;

  public static final int launcher_icon = 0x7f080195;

  public static final int layer_list_line = 0x7f080196;

  /**
   * lesson_level_one (0x197) and lesson_level_two (0x198) are neighbours only because no name
   * sorts between them. Nothing else keeps them consecutive.
   */
  public static final int lesson_level_one = 0x7f080197;

  public static final int lesson_level_two = 0x7f080198;

  /**
   * line takes 0x7f080199, and its prefix-extended forms line_gray and line_red follow at 0x19a
   * and 0x19b.
   */
  public static final int line = 0x7f080199;

  public static final int line_gray = 0x7f08019a;

  public static final int line_red = 0x7f08019b;

  /**
   * The live_ run is 8 ids, 0x7f08019c to 0x7f0801a3. Because 'i' sorts before 'l',
   * live_center_default and live_chat_input_background precede live_default.
   */
  public static final int live_back = 0x7f08019c;

  public static final int live_bottom_shape = 0x7f08019d;

  public static final int live_bottom_text_bg = 0x7f08019e;

  public static final int live_center_default = 0x7f08019f;

  public static final int live_chat_input_background = 0x7f0801a0;

  public static final int live_default = 0x7f0801a1;

  public static final int live_setting = 0x7f0801a2;

  public static final int live_title_shape = 0x7f0801a3;

  public static final int login_banner_dot_selected_shape = 0x7f0801a4;

  public static final int login_banner_dot_shape = 0x7f0801a5;

  public static final int login_loading_shape = 0x7f0801a6;

  public static final int logoff_consult_qrcode = 0x7f0801a7;

  /**
   * The material_ic_ names fill 7 ids, 0x7f0801a8 to 0x7f0801ae. They sort ahead of media_close
   * (0x1af), since 't' precedes 'd'? No: "ma" sorts before "me" because 'a' precedes 'e', which
   * decides the order.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801a8;

  public static final int material_ic_clear_black_24dp = 0x7f0801a9;

  public static final int material_ic_edit_black_24dp = 0x7f0801aa;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ab;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ac;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ad;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ae;

  public static final int media_close = 0x7f0801af;

  public static final int message_bg_white = 0x7f0801b0;

  public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f0801b1;

  public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f0801b2;

  public static final int mobcommon_authorize_dialog_bg = 0x7f0801b3;

  public static final int mobpush_ic_notification_close = 0x7f0801b4;

  public static final int mobpush_notification_button_bg = 0x7f0801b5;

  /**
   * The mtrl_ names take 9 ids, 0x7f0801b6 to 0x7f0801be. They sort after the mobcommon_ and
   * mobpush_ entries because 't' (0x74) is higher than 'o' (0x6F).
   */
  public static final int mtrl_dialog_background = 0x7f0801b6;

  public static final int mtrl_dropdown_arrow = 0x7f0801b7;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801b8;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801b9;

  public static final int mtrl_ic_cancel = 0x7f0801ba;

  public static final int mtrl_ic_error = 0x7f0801bb;

  public static final int mtrl_popupmenu_background = 0x7f0801bc;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801bd;

  public static final int mtrl_tabs_default_indicator = 0x7f0801be;

  public static final int navigation_empty_icon = 0x7f0801bf;

  public static final int no_data_img_collection = 0x7f0801c0;

  public static final int no_data_img_mistake = 0x7f0801c1;

  /**
   * The notification_ run covers 11 ids, 0x7f0801c2 to 0x7f0801cc.
   * notify_panel_notification_icon_bg follows at 0x1cd, because at the sixth character 'i' (0x69)
   * sorts before 'y' (0x79).
   */
  public static final int notification_action_background = 0x7f0801c2;

  public static final int notification_bg = 0x7f0801c3;

  public static final int notification_bg_low = 0x7f0801c4;

  public static final int notification_bg_low_normal = 0x7f0801c5;

  public static final int notification_bg_low_pressed = 0x7f0801c6;

  public static final int notification_bg_normal = 0x7f0801c7;

  public static final int notification_bg_normal_pressed = 0x7f0801c8;

  public static final int notification_icon_background = 0x7f0801c9;

  public static final int notification_template_icon_bg = 0x7f0801ca;

  public static final int notification_template_icon_low_bg = 0x7f0801cb;

  public static final int notification_tile_bg = 0x7f0801cc;

  public static final int notify_panel_notification_icon_bg = 0x7f0801cd;

  /**
   * pause is 0x7f0801ce and play is 0x7f0801d1. The two pic_no entries sort between them, so the
   * gap between them is 3, not 1.
   */
  public static final int pause = 0x7f0801ce;

  public static final int pic_no = 0x7f0801cf;

  public static final int pic_no_analysis = 0x7f0801d0;

  public static final int play = 0x7f0801d1;

  public static final int ppt_default = 0x7f0801d2;

  public static final int product_default = 0x7f0801d3;

  public static final int progress = 0x7f0801d4;

  /**
   * The promote_ run is 6 ids, 0x7f0801d5 to 0x7f0801da. It follows the product_ and progress
   * entries, because 'm' sorts after 'g'.
   */
  public static final int promote_close = 0x7f0801d5;

  public static final int promote_coupon_icon = 0x7f0801d6;

  public static final int promote_coupon_received_icon = 0x7f0801d7;

  public static final int promote_deposit = 0x7f0801d8;

  public static final int promote_deposit_icon = 0x7f0801d9;

  public static final int promote_product_icon = 0x7f0801da;

  public static final int province_pull_down = 0x7f0801db;

  public static final int qr_code = 0x7f0801dc;

  public static final int qrcode_close = 0x7f0801dd;

  /**
   * The three raffle_ states are ing 0x1de, no 0x1df and yes 0x1e0, an order set only by their
   * first letters, 'i', 'n' and 'y'.
   */
  public static final int raffle_ing = 0x7f0801de;

  public static final int raffle_no = 0x7f0801df;

  public static final int raffle_yes = 0x7f0801e0;

  public static final int rating_bar = 0x7f0801e1;

  public static final int red_circle = 0x7f0801e2;

  public static final int report_right_arrow = 0x7f0801e3;

  public static final int retry_image = 0x7f0801e4;

  public static final int room_lesson_arrow = 0x7f0801e5;

  public static final int seek_bar_progress = 0x7f0801e6;

  public static final int selected_circle = 0x7f0801e7;

  /**
   * The selector_ run is 6 ids, 0x7f0801e8 to 0x7f0801ed. It sits just before
   * session_expired_shape at 0x1ee, since 'l' sorts before 's' at the third character.
   */
  public static final int selector_course_round_item_bg = 0x7f0801e8;

  public static final int selector_deposit_sign = 0x7f0801e9;

  public static final int selector_media_speed = 0x7f0801ea;

  public static final int selector_phone_login_button = 0x7f0801eb;

  public static final int selector_province_item = 0x7f0801ec;

  public static final int selector_setting_item_bg = 0x7f0801ed;

  public static final int session_expired_shape = 0x7f0801ee;

  public static final int setting_right_arrow = 0x7f0801ef;

  /**
   * The shape_ run is 55 ids, 0x7f0801f0 to 0x7f080226 (0x226 − 0x1f0 + 1 = 55). That makes it the
   * third-largest block after abc_ and exo_.
   */
  public static final int shape_all_lesson_item_bg = 0x7f0801f0;

  public static final int shape_analyze = 0x7f0801f1;

  public static final int shape_audio_floating_circle = 0x7f0801f2;

  public static final int shape_audio_player_bg = 0x7f0801f3;

  public static final int shape_audio_speed_bg = 0x7f0801f4;

  public static final int shape_bg_lesson_select = 0x7f0801f5;

  public static final int shape_bottom_sheet_dialog = 0x7f0801f6;

  public static final int shape_common_dialog = 0x7f0801f7;

  public static final int shape_consulation_text = 0x7f0801f8;

  public static final int shape_course_code = 0x7f0801f9;

  public static final int shape_course_home_work = 0x7f0801fa;

  public static final int shape_course_state_default = 0x7f0801fb;

  public static final int shape_course_state_not_started = 0x7f0801fc;

  public static final int shape_course_state_replay = 0x7f0801fd;

  public static final int shape_course_state_starting = 0x7f0801fe;

  public static final int shape_course_top_bg = 0x7f0801ff;

  public static final int shape_custom_dialog = 0x7f080200;

  public static final int shape_expandable_lv_1_bg = 0x7f080201;

  public static final int shape_guide_btn = 0x7f080202;

  public static final int shape_helper_bg = 0x7f080203;

  public static final int shape_knowledge_level = 0x7f080204;

  /**
   * shape_live_input (0x205) precedes shape_live_input_50 (0x206) by the prefix rule.
   * shape_live_send_bg follows at 0x207.
   */
  public static final int shape_live_input = 0x7f080205;

  public static final int shape_live_input_50 = 0x7f080206;

  public static final int shape_live_send_bg = 0x7f080207;

  public static final int shape_locked_dialog_button = 0x7f080208;

  public static final int shape_logoff_consult = 0x7f080209;

  public static final int shape_no_submit_no_answer = 0x7f08020a;

  public static final int shape_order_text = 0x7f08020b;

  public static final int shape_parse_all = 0x7f08020c;

  public static final int shape_parse_wrong = 0x7f08020d;

  public static final int shape_popup_expired = 0x7f08020e;

  public static final int shape_popup_selected = 0x7f08020f;

  public static final int shape_popup_status_expired = 0x7f080210;

  public static final int shape_popup_un_selected = 0x7f080211;

  public static final int shape_practice_tab_indicator = 0x7f080212;

  public static final int shape_privacy_dialog_bg = 0x7f080213;

  public static final int shape_promote_bg = 0x7f080214;

  public static final int shape_promote_time = 0x7f080215;

  public static final int shape_qrcode_bg = 0x7f080216;

  public static final int shape_qrcode_save_button = 0x7f080217;

  public static final int shape_reload = 0x7f080218;

  public static final int shape_replay_speed = 0x7f080219;

  public static final int shape_replay_thumb = 0x7f08021a;

  public static final int shape_report_correct = 0x7f08021b;

  public static final int shape_report_unanswer = 0x7f08021c;

  public static final int shape_report_wrong = 0x7f08021d;

  public static final int shape_room_lesson = 0x7f08021e;

  /**
   * The disable and enable forms take 0x7f08021f and 0x7f080220, ordered by 'd' before 'e'.
   * sign_up_selector sits apart at 0x227 because its name does not start with shape_.
   */
  public static final int shape_sign_up_disable = 0x7f08021f;

  public static final int shape_sign_up_enable = 0x7f080220;

  public static final int shape_speed_selected = 0x7f080221;

  public static final int shape_toast_center = 0x7f080222;

  public static final int shape_toast_tips = 0x7f080223;

  public static final int shape_toast_unlocking = 0x7f080224;

  public static final int shape_web_progress = 0x7f080225;

  public static final int shape_white_bottom_r_20 = 0x7f080226;

  public static final int sign_up_selector = 0x7f080227;

  /**
   * The ssdk_ run holds 19 ids, 0x7f080228 to 0x7f08023a. The seven ssdk_country_ entries inside
   * it occupy 0x22b to 0x22f.
   */
  public static final int ssdk_auth_title_back = 0x7f080228;

  public static final int ssdk_back_arr = 0x7f080229;

  public static final int ssdk_checkboxed = 0x7f08022a;

  public static final int ssdk_country_back_arrow = 0x7f08022b;

  public static final int ssdk_country_cl_divider = 0x7f08022c;

  public static final int ssdk_country_clear_search = 0x7f08022d;

  public static final int ssdk_country_search_icon = 0x7f08022e;

  public static final int ssdk_country_sharesdk_icon = 0x7f08022f;

  public static final int ssdk_exception_icon = 0x7f080230;

  public static final int ssdk_identify_icon = 0x7f080231;

  public static final int ssdk_input_bg_focus = 0x7f080232;

  public static final int ssdk_left_back = 0x7f080233;

  public static final int ssdk_load_dot_white = 0x7f080234;

  public static final int ssdk_loading = 0x7f080235;

  public static final int ssdk_logo = 0x7f080236;

  public static final int ssdk_mobile_logo = 0x7f080237;

  public static final int ssdk_title_div = 0x7f080238;

  public static final int ssdk_weibo_common_shadow_top = 0x7f080239;

  public static final int ssdk_weibo_empty_failed = 0x7f08023a;

  public static final int switch_thumb_shape = 0x7f08023b;

  public static final int switch_track_shape = 0x7f08023c;

  public static final int test_custom_background = 0x7f08023d;

  public static final int time_consuming_bg = 0x7f08023e;

  public static final int toast_bg = 0x7f08023f;

  public static final int tooltip_frame_dark = 0x7f080240;

  public static final int tooltip_frame_light = 0x7f080241;

  /**
   * The umcsdk_ run covers 18 ids, 0x7f080242 to 0x7f080253. The three login button states
   * _normal, _press and _unable sit at 0x249 to 0x24b, after the _bg variant at 0x248.
   */
  public static final int umcsdk_check_image = 0x7f080242;

  public static final int umcsdk_exception_bg = 0x7f080243;

  public static final int umcsdk_exception_icon = 0x7f080244;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f080245;

  public static final int umcsdk_load_complete_w = 0x7f080246;

  public static final int umcsdk_load_dot_white = 0x7f080247;

  public static final int umcsdk_login_btn_bg = 0x7f080248;

  public static final int umcsdk_login_btn_normal = 0x7f080249;

  public static final int umcsdk_login_btn_press = 0x7f08024a;

  public static final int umcsdk_login_btn_unable = 0x7f08024b;

  public static final int umcsdk_mobile_logo = 0x7f08024c;

  public static final int umcsdk_return_bg = 0x7f08024d;

  public static final int umcsdk_shape_input = 0x7f08024e;

  public static final int umcsdk_sms_normal = 0x7f08024f;

  public static final int umcsdk_sms_press = 0x7f080250;

  public static final int umcsdk_sms_unable = 0x7f080251;

  public static final int umcsdk_toast_bg = 0x7f080252;

  public static final int umcsdk_uncheck_image = 0x7f080253;

  public static final int up_arrow = 0x7f080254;

  /**
   * The upsdk_ entries fill 6 ids, 0x7f080255 to 0x7f08025a. up_arrow comes just before them at
   * 0x254, because 'a' sorts before 's' after "up".
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f080255;

  public static final int upsdk_cancel_bg = 0x7f080256;

  public static final int upsdk_cancel_normal = 0x7f080257;

  public static final int upsdk_cancel_pressed_bg = 0x7f080258;

  public static final int upsdk_third_download_bg = 0x7f080259;

  public static final int upsdk_update_all_button = 0x7f08025a;

  public static final int vertical_line = 0x7f08025b;

  public static final int video_fast_forward = 0x7f08025c;

  /**
   * This is the highest id, 0x7f08025d, entry 0x025d = 605. Counting from the lowest entry gives
   * 605 − 6 + 1 = 600 ids, one per field, well inside the 0xffff limit of the 16-bit entry index.
   */
  public static final int video_retreat_quickly = 0x7f08025d;

  /**
   * This is the only constructor, and it is private, so no other class can create an instance.
   * Since every field is static, an instance would hold nothing anyway.
   */
  private R$drawable() {
  }
}
