/*
 * Resource ID constants for drawable entries, one per name, each a compile-time int that callers
 * pass to drawable lookups such as Resources.getDrawable or ImageView.setImageResource in place of
 * the literal number. The class has no state and no behavior: every field is public static final
 * and the private constructor keeps it a plain namespace. Each value packs the package byte 0x7f,
 * the type byte 0x08 shared by all fields here, and a 16-bit entry index in the low half. A value
 * must match the resource table shipped with the code, or the lookup fails at runtime with
 * Resources.NotFoundException.
 */
package com.melsanor.commonlib;

/**
 * Because every field is a constant expression, Java copies its number into each class that reads
 * it at compile time, so changing a value here without rebuilding those callers leaves them using
 * the old ID.
 */
public final class R$drawable {
  /**
   * Sorts first because the underscore comes before lowercase letters; 0x7f080006 splits into
   * package 0x7f, type 0x08 and entry 0x0006.
   */
  public static final int _xpopup_shadow = 0x7f080006;
  
  /**
   * No constant here covers entries 0 to 5 of this type, so do not treat the first field as entry
   * zero when reasoning about indexes.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  /**
   * The plain and _anim variants are distinct drawables at 0x7f08000a and 0x7f08000b; choose the
   * one a view expects by name rather than by adding one to the other's ID.
   */
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * Only two frames are named, 000 at 0x7f08000c and 015 at 0x7f08000d, with no constant for
   * anything between, so a frame sequence cannot be walked by arithmetic on these IDs.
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
   * The switch pair 00001 and 00012 is likewise just two adjacent entries, 0x7f080014 and
   * 0x7f080015, with no intermediate frames declared.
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
  
  /**
   * The three star sizes are separate entries 0x7f080028, 0x7f080029 and 0x7f08002a; the 16dp,
   * 36dp and 48dp suffixes are part of the names only, so a different size always means a
   * different constant.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  /**
   * Dark and light variants sit one ID apart, here 0x7f08002f and 0x7f080030; a theme switch must
   * select the other constant, not offset the current one.
   */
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
  
  /**
   * As with the checkbox frames, only the 000 and 005 frames have constants, 0x7f080043 and
   * 0x7f080044.
   */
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
  
  public static final int abc_vector_test = 0x7f08005c;
  
  /**
   * This is entry 0x5d and audio_anim_1 is 0x5f, so entry 0x5e has no constant here; arithmetic
   * between IDs in this class can land on an undeclared entry.
   */
  public static final int anim_custom_header = 0x7f08005d;
  
  /**
   * audio_anim_1 to audio_anim_3 form the run 0x5f, 0x60, 0x61, so audio_anim_1 + i for i from 0
   * to 2 gives these three values only while nothing sits between them; an array of the three
   * constants keeps the order without relying on that.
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
   * The hide and show password entries are adjacent at 0x68 and 0x69; a visibility toggle picks
   * one of the two constants per state.
   */
  public static final int avd_hide_password = 0x7f080068;
  
  public static final int avd_show_password = 0x7f080069;
  
  /**
   * Jumps to entry 0x6c right after avd_show_password at 0x69, another gap of two undeclared
   * entries.
   */
  public static final int bg_back = 0x7f08006c;
  
  public static final int bg_circle_red_dot = 0x7f080071;
  
  public static final int bg_contact_teacher = 0x7f080077;
  
  public static final int bg_dash_line = 0x7f080082;
  
  public static final int bg_dialog_tips_num_circle = 0x7f080083;
  
  /**
   * Entry 0xa0, that is 160, followed by a jump to 0xa8 for the next name.
   */
  public static final int bg_update_bottom = 0x7f0800a0;
  
  public static final int brvah_sample_footer_loading = 0x7f0800a8;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f0800a9;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0800aa;
  
  /**
   * The checked, unchecked and the two transition entries are four separate IDs from 0x7f0800aa to
   * 0x7f0800ad; code that animates between states refers to the transition constant, not to the
   * static ones.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ab;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ac;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ad;
  
  public static final int btn_contact_teacher_close = 0x7f0800ae;
  
  public static final int btn_more = 0x7f0800af;
  
  public static final int btn_radio_off_mtrl = 0x7f0800b3;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b4;
  
  public static final int btn_radio_on_mtrl = 0x7f0800b5;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b6;
  
  /**
   * Entry 0xbd; the next name, design_bottom_navigation_item_background, starts at 0xc7 after nine
   * undeclared entries.
   */
  public static final int common_refresh_header = 0x7f0800bd;
  
  public static final int design_bottom_navigation_item_background = 0x7f0800c7;
  
  public static final int design_fab_background = 0x7f0800c8;
  
  public static final int design_ic_visibility = 0x7f0800c9;
  
  public static final int design_ic_visibility_off = 0x7f0800ca;
  
  public static final int design_password_eye = 0x7f0800cb;
  
  public static final int design_snackbar_background = 0x7f0800cc;
  
  /**
   * The exo_controls_, exo_icon_, exo_notification_ and exo_styled_controls_ families give
   * separate IDs even for the same suffix, for example play is 0x7f0800d3, 0x7f0800f5, 0x7f080102
   * and 0x7f080113, so mixing families swaps in a different drawable.
   */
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
  
  /**
   * Entry 0xdc; exo_ic_audiotrack follows at 0xde, so 0xdd has no constant here.
   */
  public static final int exo_edit_mode_logo = 0x7f0800dc;
  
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
  
  /**
   * A two-state toggle selects between subtitle_off 0x7f0800ed and subtitle_on 0x7f0800ee, for
   * example enabled ? exo_ic_subtitle_on : exo_ic_subtitle_off.
   */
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
  
  public static final int exo_styled_controls_audiotrack = 0x7f08010a;
  
  public static final int exo_styled_controls_check = 0x7f08010b;
  
  public static final int exo_styled_controls_fastforward = 0x7f08010c;
  
  public static final int exo_styled_controls_fullscreen_enter = 0x7f08010d;
  
  public static final int exo_styled_controls_fullscreen_exit = 0x7f08010e;
  
  public static final int exo_styled_controls_next = 0x7f08010f;
  
  /**
   * Hide and show for the overflow control are adjacent entries 0x110 and 0x111, chosen per state
   * by name like the subtitle pair.
   */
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
   * Entry 0x13c follows exo_styled_controls_vr at 0x11f, leaving the 28 entries 0x120 to 0x13b
   * without constants here.
   */
  public static final int ic_audio_player_start = 0x7f08013c;
  
  /**
   * Start and stop are separate IDs 0x13c and 0x13d; a play button that changes image must set the
   * other constant on each state change.
   */
  public static final int ic_audio_player_stop = 0x7f08013d;
  
  public static final int ic_close = 0x7f08013e;
  
  public static final int ic_dialog_get = 0x7f080141;
  
  public static final int ic_mtrl_checked_circle = 0x7f080151;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080152;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080153;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080154;
  
  /**
   * normal, selected and selector are three separate entries, 0x16e, 0x16f and 0x170; each is
   * looked up on its own.
   */
  public static final int icon_agree_normal = 0x7f08016e;
  
  public static final int icon_agree_selected = 0x7f08016f;
  
  public static final int icon_agree_selector = 0x7f080170;
  
  public static final int icon_sign_up = 0x7f080181;
  
  public static final int icon_sign_up_checked = 0x7f080182;
  
  /**
   * Three consecutive entries 0x186 to 0x188; each status image is looked up by its own constant.
   */
  public static final int img_load_empty = 0x7f080186;
  
  public static final int img_load_error = 0x7f080187;
  
  public static final int img_no_net = 0x7f080188;
  
  public static final int iv_default_login_banner = 0x7f08018d;
  
  public static final int jverify_dialog_bg = 0x7f08018e;
  
  public static final int launcher_icon = 0x7f080195;
  
  public static final int live_bottom_shape = 0x7f08019d;
  
  public static final int live_title_shape = 0x7f0801a3;
  
  /**
   * Sorts before login_banner_dot_shape because "se" comes before "sh", which is why the selected
   * variant has the lower ID 0x7f0801a4.
   */
  public static final int login_banner_dot_selected_shape = 0x7f0801a4;
  
  public static final int login_banner_dot_shape = 0x7f0801a5;
  
  public static final int login_loading_shape = 0x7f0801a6;
  
  /**
   * The seven material_ic_ entries run without gaps from 0x1a8 to 0x1ae.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801a8;
  
  public static final int material_ic_clear_black_24dp = 0x7f0801a9;
  
  public static final int material_ic_edit_black_24dp = 0x7f0801aa;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ab;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ac;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ad;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ae;
  
  public static final int media_close = 0x7f0801af;
  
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
  
  /**
   * The notification_ entries fill 0x1c2 to 0x1cc consecutively, with normal, low and pressed
   * variants each as its own constant.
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
   * Entry 0x1dc, reached after a jump of fifteen entries from notify_panel_notification_icon_bg at
   * 0x1cd.
   */
  public static final int qr_code = 0x7f0801dc;
  
  public static final int selector_media_speed = 0x7f0801ea;
  
  public static final int session_expired_shape = 0x7f0801ee;
  
  public static final int shape_audio_floating_circle = 0x7f0801f2;
  
  public static final int shape_audio_player_bg = 0x7f0801f3;
  
  public static final int shape_audio_speed_bg = 0x7f0801f4;
  
  /**
   * Entry 0x1f7; shape_custom_dialog follows at 0x200, so the eight entries 0x1f8 to 0x1ff have no
   * constant here.
   */
  public static final int shape_common_dialog = 0x7f0801f7;
  
  public static final int shape_custom_dialog = 0x7f080200;
  
  public static final int shape_locked_dialog_button = 0x7f080208;
  
  public static final int shape_privacy_dialog_bg = 0x7f080213;
  
  public static final int shape_reload = 0x7f080218;
  
  /**
   * The four entries from shape_speed_selected at 0x221 to shape_toast_unlocking at 0x224 are
   * consecutive, followed without a gap by shape_web_progress and shape_white_bottom_r_20.
   */
  public static final int shape_speed_selected = 0x7f080221;
  
  public static final int shape_toast_center = 0x7f080222;
  
  public static final int shape_toast_tips = 0x7f080223;
  
  public static final int shape_toast_unlocking = 0x7f080224;
  
  public static final int shape_web_progress = 0x7f080225;
  
  public static final int shape_white_bottom_r_20 = 0x7f080226;
  
  /**
   * As this table is laid out, IDs rise with the name order, so related names land far apart:
   * sign_up_selector is 0x227 while icon_sign_up and icon_sign_up_checked are 0x181 and 0x182.
   */
  public static final int sign_up_selector = 0x7f080227;
  
  public static final int test_custom_background = 0x7f08023d;
  
  public static final int tooltip_frame_dark = 0x7f080240;
  
  public static final int tooltip_frame_light = 0x7f080241;
  
  /**
   * The eighteen umcsdk_ entries run without gaps from 0x242 to 0x253, the highest ID in this
   * class.
   */
  public static final int umcsdk_check_image = 0x7f080242;
  
  public static final int umcsdk_exception_bg = 0x7f080243;
  
  public static final int umcsdk_exception_icon = 0x7f080244;
  
  public static final int umcsdk_get_smscode_btn_bg = 0x7f080245;
  
  public static final int umcsdk_load_complete_w = 0x7f080246;
  
  public static final int umcsdk_load_dot_white = 0x7f080247;
  
  public static final int umcsdk_login_btn_bg = 0x7f080248;
  
  /**
   * normal, press and unable for the login button are three adjacent IDs 0x249 to 0x24b, with the
   * _bg entry at 0x248 separate from them.
   */
  public static final int umcsdk_login_btn_normal = 0x7f080249;
  
  public static final int umcsdk_login_btn_press = 0x7f08024a;
  
  public static final int umcsdk_login_btn_unable = 0x7f08024b;
  
  public static final int umcsdk_mobile_logo = 0x7f08024c;
  
  public static final int umcsdk_return_bg = 0x7f08024d;
  
  public static final int umcsdk_shape_input = 0x7f08024e;
  
  /**
   * The sms normal, press and unable entries repeat the same three-state pattern at 0x24f to
   * 0x251.
   */
  public static final int umcsdk_sms_normal = 0x7f08024f;
  
  public static final int umcsdk_sms_press = 0x7f080250;
  
  public static final int umcsdk_sms_unable = 0x7f080251;
  
  public static final int umcsdk_toast_bg = 0x7f080252;
  
  public static final int umcsdk_uncheck_image = 0x7f080253;
  
  /**
   * Private and empty, so no instance can be made from outside; fields are read through the class
   * name.
   */
  private R$drawable() {}
}
