/*
 * Holds a flat table of view identifiers for the com.melsanor.sophon package as public static
 * final int fields. Besides these constants it has only a private constructor, with no methods and
 * no other state. Each value follows Android's packed resource-id layout: the high byte 0x7f for
 * the application package, the next byte 0x0a shared by every field here, and a 16-bit entry index
 * in the low half. The entry index rises by exactly one per field in declaration order, from 0 for
 * ALT to 0x438 (1080) for zoom, so the 1081 fields carry 1081 distinct values. Nearly every name
 * is placed in character-code order, uppercase before '_' before lowercase, which is why names
 * with a shared prefix form contiguous value runs.
 */
package com.melsanor.sophon;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and serves only as a holder reached statically. It is a top-level class whose
 * identifier contains '$', which Java allows, so source code names it in full as R$id followed by
 * the field.
 */
public final class R$id {
  /**
   * Entry index 0, found by subtracting the shared base 0x7f0a0000 from 0x7f0a0000. ALT leads
   * because character codes put uppercase letters (0x41 to 0x5A) ahead of lowercase ones (0x61 to
   * 0x7A), so all uppercase-initial names come first.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * Entry index 1. Java identifiers are case-sensitive, so this field and the lowercase bottom
   * further down (index 127) are separate constants with separate values. Mixing them up in a
   * lookup compiles and silently targets another view.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Entry index 3. It follows BOTTOM_START (index 2) because the second characters compare as 'O'
   * (0x4F) against 'a' (0x61). Ordering is by raw character code, not by a case-insensitive
   * alphabet.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * The four BaseQuickAdapter_ names take indexes 3 through 6 in one unbroken run, because a
   * shared prefix keeps sorted names adjacent; CTRL resumes the count at 7.
   */
  public static final int CTRL = 0x7f0a0007;

  public static final int FUNCTION = 0x7f0a0008;

  /**
   * FUNCTION at index 8 precedes this entry at 9 because 'U' (0x55) is lower than 'i' (0x69) at
   * the second character, another case where an all-caps name comes before a mixed-case one.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  /**
   * Index 11, ahead of MatchLayout at 12, because 'E' (0x45) is lower than 'a' (0x61) in the
   * second position.
   */
  public static final int META = 0x7f0a000b;

  public static final int MatchLayout = 0x7f0a000c;

  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHIFT = 0x7f0a000e;

  /**
   * The SHOW_ trio spans indexes 15 to 17. Once the shared prefix is used up, the next characters
   * decide the order: 'A' before 'P', and within PATH and PROGRESS 'A' before 'R'.
   */
  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  public static final int SYM = 0x7f0a0012;

  /**
   * Index 19 (0x13). The lowercase scale sits at 0x33b, index 827, so the two case variants are
   * 808 positions apart. They differ only in the case of one letter but never share a value.
   */
  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  /**
   * Index 22, the last uppercase-initial name. The very next field, accelerate, takes 23, so
   * uppercase-initial names occupy exactly indexes 0 to 22, which is 23 fields.
   */
  public static final int Translate = 0x7f0a0016;

  /**
   * Index 23 (0x17). From here on every name starts with a lowercase letter, and the entry index
   * keeps rising by one per field without skipping a value.
   */
  public static final int accelerate = 0x7f0a0017;

  /**
   * Index 24. Within the accessibility_ prefix, the 'a' of action sorts before the 'c' of custom,
   * so this single entry comes ahead of the numbered group.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  /**
   * Opens 32 numbered entries with suffixes 0 to 31, at 0x19 through 0x38 (0x38 − 0x19 + 1 = 32).
   * Suffixes are compared as text, so the order is 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9.
   * A value therefore cannot be computed as this one plus the number.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0019;

  /**
   * Index 26. The next value, 27, belongs to _10 rather than _2, because the text "10" sorts
   * directly after "1".
   */
  public static final int accessibility_custom_action_1 = 0x7f0a001a;

  /**
   * A worked check of the text ordering: 0x7f0a0019 plus 10 is 0x7f0a0023, which is _18, not this
   * _10 at 0x7f0a001b. Code that needs action N has to name the field rather than add N to _0.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001b;

  public static final int accessibility_custom_action_11 = 0x7f0a001c;

  public static final int accessibility_custom_action_12 = 0x7f0a001d;

  public static final int accessibility_custom_action_13 = 0x7f0a001e;

  public static final int accessibility_custom_action_14 = 0x7f0a001f;

  public static final int accessibility_custom_action_15 = 0x7f0a0020;

  public static final int accessibility_custom_action_16 = 0x7f0a0021;

  public static final int accessibility_custom_action_17 = 0x7f0a0022;

  public static final int accessibility_custom_action_18 = 0x7f0a0023;

  public static final int accessibility_custom_action_19 = 0x7f0a0024;

  /**
   * Index 37 (0x25). It follows _19 at 0x24 because '2' is higher than '1' at the first differing
   * character. It precedes _20 because a string that is a prefix of another sorts first.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0025;

  public static final int accessibility_custom_action_20 = 0x7f0a0026;

  public static final int accessibility_custom_action_21 = 0x7f0a0027;

  public static final int accessibility_custom_action_22 = 0x7f0a0028;

  public static final int accessibility_custom_action_23 = 0x7f0a0029;

  public static final int accessibility_custom_action_24 = 0x7f0a002a;

  public static final int accessibility_custom_action_25 = 0x7f0a002b;

  public static final int accessibility_custom_action_26 = 0x7f0a002c;

  public static final int accessibility_custom_action_27 = 0x7f0a002d;

  public static final int accessibility_custom_action_28 = 0x7f0a002e;

  public static final int accessibility_custom_action_29 = 0x7f0a002f;

  /**
   * Index 48 (0x30), between _29 at 0x2f and _30 at 0x31, by the same prefix rule that placed _2
   * before _20.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0030;

  public static final int accessibility_custom_action_30 = 0x7f0a0031;

  public static final int accessibility_custom_action_31 = 0x7f0a0032;

  /**
   * From here to _9 the single-digit suffixes run in numeric order again, at 0x33 through 0x38. No
   * suffix above 31 exists to interleave with them.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a0033;

  public static final int accessibility_custom_action_5 = 0x7f0a0034;

  public static final int accessibility_custom_action_6 = 0x7f0a0035;

  public static final int accessibility_custom_action_7 = 0x7f0a0036;

  public static final int accessibility_custom_action_8 = 0x7f0a0037;

  /**
   * Index 56 closes the group. Counting the clickable_span entry above, names beginning with
   * accessibility_ fill indexes 24 through 56, which is 33 values.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0038;

  /**
   * Index 57. It precedes action0 (58) and action_bar (59): a name that is a prefix of others
   * sorts first, and '0' (0x30) is lower than '_' (0x5F).
   */
  public static final int action = 0x7f0a0039;

  public static final int action0 = 0x7f0a003a;

  public static final int action_bar = 0x7f0a003b;

  /**
   * Each longer action_bar_ name follows action_bar (59) directly, so action_bar through
   * action_bar_title form one block from 59 to 65.
   */
  public static final int action_bar_activity_content = 0x7f0a003c;

  public static final int action_bar_container = 0x7f0a003d;

  public static final int action_bar_root = 0x7f0a003e;

  public static final int action_bar_spinner = 0x7f0a003f;

  public static final int action_bar_subtitle = 0x7f0a0040;

  public static final int action_bar_title = 0x7f0a0041;

  public static final int action_container = 0x7f0a0042;

  public static final int action_context_bar = 0x7f0a0043;

  public static final int action_divider = 0x7f0a0044;

  public static final int action_image = 0x7f0a0045;

  public static final int action_menu_divider = 0x7f0a0046;

  public static final int action_menu_presenter = 0x7f0a0047;

  public static final int action_mode_bar = 0x7f0a0048;

  public static final int action_mode_bar_stub = 0x7f0a0049;

  public static final int action_mode_close_button = 0x7f0a004a;

  public static final int action_text = 0x7f0a004b;

  /**
   * Index 76 (0x4c). It comes after every action_ name, the last being action_text at 75, because
   * '_' (0x5F) is lower than 's' (0x73).
   */
  public static final int actions = 0x7f0a004c;

  public static final int activity_chooser_view_content = 0x7f0a004d;

  public static final int activity_gensee_sliding_layout = 0x7f0a004e;

  public static final int activity_see_duration = 0x7f0a004f;

  public static final int activity_sliding_image = 0x7f0a0050;

  public static final int activity_sliding_layout = 0x7f0a0051;

  public static final int activity_sliding_progressbar = 0x7f0a0052;

  public static final int activity_total_duration = 0x7f0a0053;

  public static final int add = 0x7f0a0054;

  public static final int alertTitle = 0x7f0a0055;

  public static final int aligned = 0x7f0a0056;

  /**
   * all (87), allsize_textview (88) and always (89). "all" is a prefix of the next name so it
   * sorts first, and the third characters 'l' and 'w' then order the other two.
   */
  public static final int all = 0x7f0a0057;

  public static final int allsize_textview = 0x7f0a0058;

  public static final int always = 0x7f0a0059;

  public static final int animateToEnd = 0x7f0a005a;

  public static final int animateToStart = 0x7f0a005b;

  public static final int answer_header = 0x7f0a005c;

  public static final int answer_header_return = 0x7f0a005d;

  public static final int answer_header_time = 0x7f0a005e;

  public static final int answer_header_title = 0x7f0a005f;

  public static final int answer_submit = 0x7f0a0060;

  public static final int answer_title = 0x7f0a0061;

  public static final int appsize_textview = 0x7f0a0062;

  public static final int article_detail_floating = 0x7f0a0063;

  public static final int article_detail_floating_content = 0x7f0a0064;

  public static final int article_detail_rich_text = 0x7f0a0065;

  public static final int asConfigured = 0x7f0a0066;

  public static final int async = 0x7f0a0067;

  public static final int attachPopupContainer = 0x7f0a0068;

  public static final int audio_floating_circle = 0x7f0a0069;

  public static final int audio_floating_image = 0x7f0a006a;

  public static final int audio_floating_layout = 0x7f0a006b;

  public static final int audio_floating_play_button = 0x7f0a006c;

  public static final int audio_lesson_name = 0x7f0a006d;

  public static final int audio_lesson_order = 0x7f0a006e;

  public static final int audio_lesson_state = 0x7f0a006f;

  public static final int audio_speed_layout = 0x7f0a0070;

  public static final int audio_speed_tv = 0x7f0a0071;

  /**
   * auto through autoCompleteToStart hold indexes 114 to 117. Each extension follows the shorter
   * name it extends, and the 'E' (0x45) of End precedes the 'S' (0x53) of Start.
   */
  public static final int auto = 0x7f0a0072;

  public static final int autoComplete = 0x7f0a0073;

  public static final int autoCompleteToEnd = 0x7f0a0074;

  public static final int autoCompleteToStart = 0x7f0a0075;

  public static final int avatar_iv = 0x7f0a0076;

  public static final int banner_indicator = 0x7f0a0077;

  public static final int banner_view_pager = 0x7f0a0078;

  public static final int barrier = 0x7f0a0079;

  public static final int baseline = 0x7f0a007a;

  public static final int beginOnFirstDraw = 0x7f0a007b;

  public static final int beginning = 0x7f0a007c;

  public static final int blocking = 0x7f0a007d;

  public static final int blurLayout = 0x7f0a007e;

  /**
   * Index 127 (0x7f). The following field is 128 (0x80): the 16-bit entry half has no boundary at
   * 0xff, so values simply continue and reach 0x0100 further down.
   */
  public static final int bottom = 0x7f0a007f;

  public static final int bottomPopupContainer = 0x7f0a0080;

  public static final int bounce = 0x7f0a0081;

  public static final int btn_blur_contact_teacher = 0x7f0a0082;

  public static final int btn_confirm = 0x7f0a0083;

  public static final int btn_contact_teacher = 0x7f0a0084;

  public static final int btn_live_evaluation_commit = 0x7f0a0085;

  public static final int btn_operate_promote = 0x7f0a0086;

  public static final int btn_send = 0x7f0a0087;

  public static final int btn_submit_answer = 0x7f0a0088;

  public static final int btn_ws_tiemout_retry = 0x7f0a0089;

  public static final int buttonPanel = 0x7f0a008a;

  public static final int cache_measures = 0x7f0a008b;

  public static final int cancel_action = 0x7f0a008c;

  public static final int cancel_bg = 0x7f0a008d;

  public static final int cancel_button = 0x7f0a008e;

  public static final int cancel_imageview = 0x7f0a008f;

  /**
   * center (144), centerPopupContainer (145) and center_horizontal (146) show a three-way rule.
   * The bare prefix sorts first, then a following 'P' (0x50), then a following '_' (0x5F).
   */
  public static final int center = 0x7f0a0090;

  public static final int centerPopupContainer = 0x7f0a0091;

  public static final int center_horizontal = 0x7f0a0092;

  public static final int center_vertical = 0x7f0a0093;

  public static final int chain = 0x7f0a0094;

  public static final int chains = 0x7f0a0095;

  public static final int check_view = 0x7f0a0096;

  public static final int checkbox = 0x7f0a0097;

  public static final int checked = 0x7f0a0098;

  /**
   * chip, chip1, chip2, chip3 and chip_group take indexes 153 to 157, since the digits (0x31 to
   * 0x33) are all lower than '_'.
   */
  public static final int chip = 0x7f0a0099;

  public static final int chip1 = 0x7f0a009a;

  public static final int chip2 = 0x7f0a009b;

  public static final int chip3 = 0x7f0a009c;

  public static final int chip_group = 0x7f0a009d;

  /**
   * The speed entries use indexes 158 to 161, and choose_speed_play_layout follows at 162. The
   * suffixes compare as text: _1_25 comes before _1_5 because '2' is lower than '5'. Every digit
   * suffix precedes "layout" because digits are lower than lowercase letters.
   */
  public static final int choose_speed_play_0 = 0x7f0a009e;

  public static final int choose_speed_play_1_25 = 0x7f0a009f;

  public static final int choose_speed_play_1_5 = 0x7f0a00a0;

  public static final int choose_speed_play_2 = 0x7f0a00a1;

  public static final int choose_speed_play_layout = 0x7f0a00a2;

  public static final int chronometer = 0x7f0a00a3;

  public static final int cl_announcement_por = 0x7f0a00a4;

  public static final int cl_bottom_operator = 0x7f0a00a5;

  public static final int cl_more_operation_layout = 0x7f0a00a6;

  public static final int cl_question_card = 0x7f0a00a7;

  public static final int cl_melsanor_live_content_view = 0x7f0a00a8;

  public static final int clear_text = 0x7f0a00a9;

  public static final int clip_horizontal = 0x7f0a00aa;

  public static final int clip_vertical = 0x7f0a00ab;

  public static final int collapseActionView = 0x7f0a00ac;

  public static final int column = 0x7f0a00ad;

  public static final int column_reverse = 0x7f0a00ae;

  public static final int commit_view = 0x7f0a00af;

  public static final int confirm_button = 0x7f0a00b0;

  public static final int constraintLayout = 0x7f0a00b1;

  public static final int contact_teacher_close = 0x7f0a00b2;

  public static final int contact_teacher_number_1 = 0x7f0a00b3;

  public static final int contact_teacher_number_2 = 0x7f0a00b4;

  public static final int contact_teacher_qr_code = 0x7f0a00b5;

  public static final int contact_teacher_subtitle = 0x7f0a00b6;

  public static final int contact_teacher_text_1 = 0x7f0a00b7;

  public static final int contact_teacher_title = 0x7f0a00b8;

  public static final int container = 0x7f0a00b9;

  public static final int container_issue = 0x7f0a00ba;

  public static final int container_teacher = 0x7f0a00bb;

  public static final int content = 0x7f0a00bc;

  public static final int contentPanel = 0x7f0a00bd;

  public static final int content_layout = 0x7f0a00be;

  public static final int content_textview = 0x7f0a00bf;

  public static final int content_tv = 0x7f0a00c0;

  public static final int coordinator = 0x7f0a00c1;

  public static final int cos = 0x7f0a00c2;

  /**
   * hour, minute and second land at 195, 196 and 197. This order comes from the leading letters h,
   * m and s, not from what the names denote.
   */
  public static final int count_down_hour = 0x7f0a00c3;

  public static final int count_down_minute = 0x7f0a00c4;

  public static final int count_down_second = 0x7f0a00c5;

  public static final int coupon_button = 0x7f0a00c6;

  public static final int coupon_close = 0x7f0a00c7;

  public static final int coupon_image = 0x7f0a00c8;

  public static final int coupon_text = 0x7f0a00c9;

  public static final int coupon_value = 0x7f0a00ca;

  /**
   * The 29 names starting with course_ form one run from 0xcb (203) through 0xe7 (231): 0xe7 −
   * 0xcb + 1 = 29.
   */
  public static final int course_detail_date = 0x7f0a00cb;

  public static final int course_detail_home_work = 0x7f0a00cc;

  public static final int course_detail_icon = 0x7f0a00cd;

  public static final int course_detail_name = 0x7f0a00ce;

  public static final int course_detail_order = 0x7f0a00cf;

  public static final int course_detail_state_view = 0x7f0a00d0;

  public static final int course_detail_teacher_name = 0x7f0a00d1;

  public static final int course_detail_time = 0x7f0a00d2;

  public static final int course_detail_wave = 0x7f0a00d3;

  public static final int course_learning_time_view = 0x7f0a00d4;

  public static final int course_level_one_code = 0x7f0a00d5;

  public static final int course_level_one_date = 0x7f0a00d6;

  public static final int course_level_one_image = 0x7f0a00d7;

  public static final int course_level_one_name = 0x7f0a00d8;

  public static final int course_level_one_recycler = 0x7f0a00d9;

  public static final int course_level_two_date = 0x7f0a00da;

  public static final int course_level_two_image = 0x7f0a00db;

  public static final int course_level_two_name = 0x7f0a00dc;

  public static final int course_level_two_recycler = 0x7f0a00dd;

  public static final int course_level_two_room_icon = 0x7f0a00de;

  public static final int course_level_two_room_layout = 0x7f0a00df;

  public static final int course_level_two_room_name = 0x7f0a00e0;

  public static final int course_round_icon = 0x7f0a00e1;

  public static final int course_round_item_view = 0x7f0a00e2;

  public static final int course_round_recycler = 0x7f0a00e3;

  public static final int course_round_text = 0x7f0a00e4;

  public static final int course_state_icon = 0x7f0a00e5;

  public static final int course_state_text = 0x7f0a00e6;

  public static final int course_title = 0x7f0a00e7;

  public static final int custom = 0x7f0a00e8;

  public static final int customPanel = 0x7f0a00e9;

  public static final int cut = 0x7f0a00ea;

  public static final int date_picker_actions = 0x7f0a00eb;

  public static final int decelerate = 0x7f0a00ec;

  public static final int decelerateAndComplete = 0x7f0a00ed;

  public static final int decor_content_parent = 0x7f0a00ee;

  public static final int default_activity_button = 0x7f0a00ef;

  public static final int deltaRelative = 0x7f0a00f0;

  public static final int dependency_ordering = 0x7f0a00f1;

  /**
   * The twelve deposit_ names fill 0xf2 to 0xfd, indexes 242 to 253, ordered by the characters
   * after the shared prefix.
   */
  public static final int deposit_amount = 0x7f0a00f2;

  public static final int deposit_button = 0x7f0a00f3;

  public static final int deposit_close = 0x7f0a00f4;

  public static final int deposit_content = 0x7f0a00f5;

  public static final int deposit_count_down = 0x7f0a00f6;

  public static final int deposit_icon = 0x7f0a00f7;

  public static final int deposit_image = 0x7f0a00f8;

  public static final int deposit_payed_tips = 0x7f0a00f9;

  public static final int deposit_progress = 0x7f0a00fa;

  public static final int deposit_sign_up_button = 0x7f0a00fb;

  public static final int deposit_title = 0x7f0a00fc;

  public static final int deposit_value = 0x7f0a00fd;

  public static final int design_bottom_sheet = 0x7f0a00fe;

  public static final int design_menu_item_action_area = 0x7f0a00ff;

  /**
   * Index 256 (0x0100), the first value whose entry half needs a second byte. Nothing about the id
   * changes at that point, since the entry is a plain 16-bit count that can go up to 0xffff.
   */
  public static final int design_menu_item_action_area_stub = 0x7f0a0100;

  public static final int design_menu_item_text = 0x7f0a0101;

  public static final int design_navigation_view = 0x7f0a0102;

  public static final int dialog_bottom = 0x7f0a0103;

  public static final int dialog_bottom_horizontal_line = 0x7f0a0104;

  public static final int dialog_button = 0x7f0a0105;

  public static final int dialog_content = 0x7f0a0106;

  public static final int dialog_header = 0x7f0a0107;

  public static final int dialog_home_advisor_image = 0x7f0a0108;

  public static final int dialog_home_teacher_btn_cancel = 0x7f0a0109;

  public static final int dialog_img = 0x7f0a010a;

  public static final int dialog_left = 0x7f0a010b;

  public static final int dialog_right = 0x7f0a010c;

  public static final int dialog_text1 = 0x7f0a010d;

  public static final int dialog_text2 = 0x7f0a010e;

  public static final int dialog_title = 0x7f0a010f;

  public static final int dimensions = 0x7f0a0110;

  public static final int direct = 0x7f0a0111;

  public static final int disableHome = 0x7f0a0112;

  public static final int disablePostScroll = 0x7f0a0113;

  public static final int disableScroll = 0x7f0a0114;

  public static final int divider = 0x7f0a0115;

  public static final int download_info_progress = 0x7f0a0116;

  public static final int dragDown = 0x7f0a0117;

  public static final int dragEnd = 0x7f0a0118;

  public static final int dragLeft = 0x7f0a0119;

  public static final int dragRight = 0x7f0a011a;

  public static final int dragStart = 0x7f0a011b;

  public static final int dragUp = 0x7f0a011c;

  public static final int dragView = 0x7f0a011d;

  public static final int drawerContentContainer = 0x7f0a011e;

  public static final int drawerLayout = 0x7f0a011f;

  public static final int dropdown_menu = 0x7f0a0120;

  public static final int easeIn = 0x7f0a0121;

  public static final int easeInOut = 0x7f0a0122;

  public static final int easeOut = 0x7f0a0123;

  public static final int edit_query = 0x7f0a0124;

  public static final int empty_tips = 0x7f0a0125;

  public static final int enable_service_text = 0x7f0a0126;

  /**
   * Index 295 (0x127). It is distinct from BOTTOM_END (1), TOP_END (20) and textEnd (934), each a
   * separate field with its own value.
   */
  public static final int end = 0x7f0a0127;

  public static final int end_padder = 0x7f0a0128;

  public static final int enterAlways = 0x7f0a0129;

  public static final int enterAlwaysCollapsed = 0x7f0a012a;

  public static final int et_chat_input = 0x7f0a012b;

  public static final int et_evaluation = 0x7f0a012c;

  public static final int et_input = 0x7f0a012d;

  public static final int et_input_land = 0x7f0a012e;

  public static final int examination_recycler = 0x7f0a012f;

  public static final int exitUntilCollapsed = 0x7f0a0130;

  /**
   * Starts a run of 67 names with the exo_ prefix, from 0x131 through 0x173 (0x173 − 0x131 + 1 =
   * 67). The run is bounded by exitUntilCollapsed before it and expand_activities_button after it.
   */
  public static final int exo_ad_overlay = 0x7f0a0131;

  public static final int exo_artwork = 0x7f0a0132;

  public static final int exo_basic_controls = 0x7f0a0133;

  public static final int exo_bottom_bar = 0x7f0a0134;

  public static final int exo_buffering = 0x7f0a0135;

  public static final int exo_center_view = 0x7f0a0136;

  public static final int exo_center_view_background = 0x7f0a0137;

  public static final int exo_check = 0x7f0a0138;

  public static final int exo_content_frame = 0x7f0a0139;

  public static final int exo_controller = 0x7f0a013a;

  public static final int exo_controller_barrage = 0x7f0a013b;

  public static final int exo_controller_bottom = 0x7f0a013c;

  public static final int exo_controller_left = 0x7f0a013d;

  public static final int exo_controller_placeholder = 0x7f0a013e;

  public static final int exo_controller_right = 0x7f0a013f;

  public static final int exo_controller_top = 0x7f0a0140;

  public static final int exo_controls_back = 0x7f0a0141;

  public static final int exo_controls_title = 0x7f0a0142;

  public static final int exo_default_play = 0x7f0a0143;

  public static final int exo_duration = 0x7f0a0144;

  public static final int exo_embedded_transport_controls = 0x7f0a0145;

  public static final int exo_error_message = 0x7f0a0146;

  /**
   * Within the run, exo_extra_controls (0x147) precedes exo_extra_controls_scroll_view (0x148),
   * again because a prefix sorts ahead of its extensions.
   */
  public static final int exo_extra_controls = 0x7f0a0147;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0148;

  public static final int exo_ffwd = 0x7f0a0149;

  public static final int exo_ffwd_with_amount = 0x7f0a014a;

  public static final int exo_fullscreen = 0x7f0a014b;

  public static final int exo_icon = 0x7f0a014c;

  public static final int exo_loading_show_text = 0x7f0a014d;

  public static final int exo_main_text = 0x7f0a014e;

  public static final int exo_minimal_controls = 0x7f0a014f;

  public static final int exo_next = 0x7f0a0150;

  public static final int exo_overflow_hide = 0x7f0a0151;

  public static final int exo_overflow_show = 0x7f0a0152;

  public static final int exo_overlay = 0x7f0a0153;

  public static final int exo_pause = 0x7f0a0154;

  /**
   * exo_play (0x155) comes first, then exo_play_pause (0x156), then the exo_player_ names from
   * 0x157 on. After "play", '_' (0x5F) is lower than 'e' (0x65), so the underscored extension
   * precedes "player".
   */
  public static final int exo_play = 0x7f0a0155;

  public static final int exo_play_pause = 0x7f0a0156;

  public static final int exo_player_btn_hint_btn_id = 0x7f0a0157;

  public static final int exo_player_error_btn_id = 0x7f0a0158;

  public static final int exo_player_lock_btn_id = 0x7f0a0159;

  public static final int exo_player_replay_btn_id = 0x7f0a015a;

  public static final int exo_player_view = 0x7f0a015b;

  public static final int exo_player_watermark = 0x7f0a015c;

  public static final int exo_position = 0x7f0a015d;

  public static final int exo_prev = 0x7f0a015e;

  public static final int exo_preview_image = 0x7f0a015f;

  public static final int exo_preview_image_bottom = 0x7f0a0160;

  public static final int exo_preview_play = 0x7f0a0161;

  public static final int exo_progress = 0x7f0a0162;

  public static final int exo_progress_placeholder = 0x7f0a0163;

  public static final int exo_repeat_toggle = 0x7f0a0164;

  public static final int exo_rew = 0x7f0a0165;

  public static final int exo_rew_with_amount = 0x7f0a0166;

  public static final int exo_settings = 0x7f0a0167;

  public static final int exo_settings_listview = 0x7f0a0168;

  public static final int exo_shuffle = 0x7f0a0169;

  public static final int exo_shutter = 0x7f0a016a;

  public static final int exo_sub_text = 0x7f0a016b;

  public static final int exo_subtitle = 0x7f0a016c;

  public static final int exo_subtitles = 0x7f0a016d;

  public static final int exo_text = 0x7f0a016e;

  public static final int exo_time = 0x7f0a016f;

  public static final int exo_track_selection_view = 0x7f0a0170;

  public static final int exo_video_fullscreen = 0x7f0a0171;

  public static final int exo_video_switch = 0x7f0a0172;

  /**
   * At 0x173, index 371, this name closes the exo_ prefix run.
   */
  public static final int exo_vr = 0x7f0a0173;

  public static final int expand_activities_button = 0x7f0a0174;

  public static final int expanded_menu = 0x7f0a0175;

  public static final int fade = 0x7f0a0176;

  public static final int fake_live_return = 0x7f0a0177;

  public static final int fake_live_return_loading_progress = 0x7f0a0178;

  public static final int fake_live_web = 0x7f0a0179;

  public static final int fileName = 0x7f0a017a;

  public static final int fill = 0x7f0a017b;

  public static final int fill_horizontal = 0x7f0a017c;

  public static final int fill_vertical = 0x7f0a017d;

  public static final int filled = 0x7f0a017e;

  public static final int fit = 0x7f0a017f;

  public static final int fitToContents = 0x7f0a0180;

  public static final int fixed = 0x7f0a0181;

  public static final int fixed_height = 0x7f0a0182;

  public static final int fixed_width = 0x7f0a0183;

  public static final int flex_end = 0x7f0a0184;

  public static final int flex_start = 0x7f0a0185;

  public static final int flip = 0x7f0a0186;

  public static final int floating = 0x7f0a0187;

  public static final int forever = 0x7f0a0188;

  public static final int fragment_container_view_tag = 0x7f0a0189;

  /**
   * The two fragment_onlive_ entries take 0x18a and 0x18b. The fifteen fragment_video_float_
   * entries then fill 0x18c through 0x19a, since 'o' precedes 'v'.
   */
  public static final int fragment_onlive_float_rl_bottom = 0x7f0a018a;

  public static final int fragment_onlive_float_rl_top = 0x7f0a018b;

  public static final int fragment_video_float_iv_back = 0x7f0a018c;

  public static final int fragment_video_float_iv_change = 0x7f0a018d;

  public static final int fragment_video_float_iv_danmuku = 0x7f0a018e;

  public static final int fragment_video_float_iv_fullscreen = 0x7f0a018f;

  public static final int fragment_video_float_iv_play = 0x7f0a0190;

  public static final int fragment_video_float_iv_sound = 0x7f0a0191;

  public static final int fragment_video_float_iv_switch = 0x7f0a0192;

  public static final int fragment_video_float_rl_left = 0x7f0a0193;

  public static final int fragment_video_float_seekbar = 0x7f0a0194;

  public static final int fragment_video_float_seekbar_sound = 0x7f0a0195;

  public static final int fragment_video_float_speed = 0x7f0a0196;

  public static final int fragment_video_float_tv_curtime = 0x7f0a0197;

  public static final int fragment_video_float_tv_fulltime = 0x7f0a0198;

  public static final int fragment_video_float_tv_name = 0x7f0a0199;

  public static final int fragment_video_float_viewstub = 0x7f0a019a;

  public static final int fullPopupContainer = 0x7f0a019b;

  public static final int fv_knowledge = 0x7f0a019c;

  public static final int ghost_view = 0x7f0a019d;

  public static final int ghost_view_holder = 0x7f0a019e;

  public static final int glide_custom_view_target_tag = 0x7f0a019f;

  public static final int gone = 0x7f0a01a0;

  public static final int graph = 0x7f0a01a1;

  public static final int graph_wrap = 0x7f0a01a2;

  public static final int group_divider = 0x7f0a01a3;

  public static final int group_header_land = 0x7f0a01a4;

  public static final int grouping = 0x7f0a01a5;

  public static final int groups = 0x7f0a01a6;

  public static final int guide_live_action = 0x7f0a01a7;

  public static final int guide_live_arrow = 0x7f0a01a8;

  public static final int guide_live_edit = 0x7f0a01a9;

  public static final int guide_live_path = 0x7f0a01aa;

  public static final int guide_live_sub_text = 0x7f0a01ab;

  public static final int guide_live_text = 0x7f0a01ac;

  public static final int guide_replay_action = 0x7f0a01ad;

  /**
   * guideline through guideline6 use 0x1ae to 0x1b3, six values. The bare name sorts first as a
   * prefix, and the numbered ones follow in step from 2 to 6.
   */
  public static final int guideline = 0x7f0a01ae;

  public static final int guideline2 = 0x7f0a01af;

  public static final int guideline3 = 0x7f0a01b0;

  public static final int guideline4 = 0x7f0a01b1;

  public static final int guideline5 = 0x7f0a01b2;

  public static final int guideline6 = 0x7f0a01b3;

  public static final int head = 0x7f0a01b4;

  public static final int head_content = 0x7f0a01b5;

  public static final int head_return_layout = 0x7f0a01b6;

  public static final int head_title = 0x7f0a01b7;

  public static final int header_image = 0x7f0a01b8;

  public static final int header_text = 0x7f0a01b9;

  public static final int helper_close = 0x7f0a01ba;

  public static final int helper_content1 = 0x7f0a01bb;

  public static final int helper_content2 = 0x7f0a01bc;

  public static final int helper_title = 0x7f0a01bd;

  public static final int hideable = 0x7f0a01be;

  public static final int hint_widget = 0x7f0a01bf;

  public static final int hms_message_text = 0x7f0a01c0;

  public static final int hms_progress_bar = 0x7f0a01c1;

  public static final int hms_progress_text = 0x7f0a01c2;

  public static final int home = 0x7f0a01c3;

  public static final int homeAsUp = 0x7f0a01c4;

  public static final int honorRequest = 0x7f0a01c5;

  public static final int icon = 0x7f0a01c6;

  public static final int icon_group = 0x7f0a01c7;

  public static final int ifRoom = 0x7f0a01c8;

  public static final int ignore = 0x7f0a01c9;

  public static final int ignoreRequest = 0x7f0a01ca;

  public static final int im_message = 0x7f0a01cb;

  public static final int im_name = 0x7f0a01cc;

  public static final int image = 0x7f0a01cd;

  public static final int imageView = 0x7f0a01ce;

  public static final int include2 = 0x7f0a01cf;

  public static final int indicator = 0x7f0a01d0;

  public static final int info = 0x7f0a01d1;

  public static final int input_edit = 0x7f0a01d2;

  public static final int input_send_button = 0x7f0a01d3;

  public static final int invisible = 0x7f0a01d4;

  public static final int italic = 0x7f0a01d5;

  public static final int item_expired = 0x7f0a01d6;

  public static final int item_issue_dash_line = 0x7f0a01d7;

  public static final int item_issue_text = 0x7f0a01d8;

  public static final int item_lesson = 0x7f0a01d9;

  /**
   * The 18 item_lv_ names span 0x1da to 0x1eb. The level digit is compared first and then the
   * suffix text, so each level's six names stay together, from continue to title.
   */
  public static final int item_lv_0_continue = 0x7f0a01da;

  public static final int item_lv_0_divider = 0x7f0a01db;

  public static final int item_lv_0_head = 0x7f0a01dc;

  public static final int item_lv_0_more = 0x7f0a01dd;

  public static final int item_lv_0_subtitle = 0x7f0a01de;

  public static final int item_lv_0_title = 0x7f0a01df;

  public static final int item_lv_1_continue = 0x7f0a01e0;

  public static final int item_lv_1_head = 0x7f0a01e1;

  public static final int item_lv_1_line = 0x7f0a01e2;

  public static final int item_lv_1_more = 0x7f0a01e3;

  public static final int item_lv_1_subtitle = 0x7f0a01e4;

  public static final int item_lv_1_title = 0x7f0a01e5;

  public static final int item_lv_2_continue = 0x7f0a01e6;

  public static final int item_lv_2_head = 0x7f0a01e7;

  public static final int item_lv_2_line_bottom = 0x7f0a01e8;

  public static final int item_lv_2_more = 0x7f0a01e9;

  public static final int item_lv_2_subtitle = 0x7f0a01ea;

  public static final int item_lv_2_title = 0x7f0a01eb;

  public static final int item_paper_count = 0x7f0a01ec;

  public static final int item_paper_dash_line = 0x7f0a01ed;

  public static final int item_paper_layout = 0x7f0a01ee;

  public static final int item_paper_lock = 0x7f0a01ef;

  public static final int item_paper_name = 0x7f0a01f0;

  public static final int item_paper_status = 0x7f0a01f1;

  public static final int item_paper_time = 0x7f0a01f2;

  public static final int item_paper_total_count = 0x7f0a01f3;

  public static final int item_paper_total_grade = 0x7f0a01f4;

  public static final int item_teacher_action = 0x7f0a01f5;

  public static final int item_teacher_avatar = 0x7f0a01f6;

  public static final int item_teacher_describe = 0x7f0a01f7;

  public static final int item_teacher_name = 0x7f0a01f8;

  /**
   * Index 505 (0x1f9), just before item_update_text at 506; the iv_ block opens at 507.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a01f9;

  public static final int item_update_text = 0x7f0a01fa;

  /**
   * Opens 46 iv_ names that run to iv_video_scale at 0x228 (0x228 − 0x1fb + 1 = 46). iv_1 leads
   * because '1' (0x31) is the lowest character that follows the prefix anywhere in this run.
   */
  public static final int iv_1 = 0x7f0a01fb;

  public static final int iv_action = 0x7f0a01fc;

  public static final int iv_annouce_por_close = 0x7f0a01fd;

  public static final int iv_announce_land_close = 0x7f0a01fe;

  public static final int iv_answer_delete = 0x7f0a01ff;

  /**
   * Index 512 (0x200). This field is a static final int initialised with a literal, which makes it
   * a constant variable. The compiler copies 0x7f0a0200 into every class that uses it, so if the
   * literal here changes, those classes keep the old number until they are compiled again.
   */
  public static final int iv_answer_hint = 0x7f0a0200;

  public static final int iv_answer_result = 0x7f0a0201;

  public static final int iv_answer_sheet = 0x7f0a0202;

  public static final int iv_arrow = 0x7f0a0203;

  public static final int iv_back = 0x7f0a0204;

  public static final int iv_close = 0x7f0a0205;

  public static final int iv_close_answer = 0x7f0a0206;

  public static final int iv_close_answer_result = 0x7f0a0207;

  public static final int iv_close_hint = 0x7f0a0208;

  public static final int iv_courseware_img = 0x7f0a0209;

  public static final int iv_default = 0x7f0a020a;

  public static final int iv_divider = 0x7f0a020b;

  public static final int iv_drag = 0x7f0a020c;

  public static final int iv_fill_white = 0x7f0a020d;

  public static final int iv_icon = 0x7f0a020e;

  public static final int iv_icon_circle_1 = 0x7f0a020f;

  public static final int iv_icon_circle_2 = 0x7f0a0210;

  public static final int iv_icon_circle_3 = 0x7f0a0211;

  public static final int iv_icon_circle_4 = 0x7f0a0212;

  public static final int iv_icon_line_1 = 0x7f0a0213;

  public static final int iv_icon_line_2 = 0x7f0a0214;

  public static final int iv_icon_line_3 = 0x7f0a0215;

  public static final int iv_image = 0x7f0a0216;

  public static final int iv_keyboard = 0x7f0a0217;

  public static final int iv_live_back = 0x7f0a0218;

  public static final int iv_live_setting = 0x7f0a0219;

  public static final int iv_lock = 0x7f0a021a;

  public static final int iv_more_operation_icon = 0x7f0a021b;

  public static final int iv_play = 0x7f0a021c;

  public static final int iv_ppt_scale = 0x7f0a021d;

  public static final int iv_promote_pic = 0x7f0a021e;

  public static final int iv_question_favor = 0x7f0a021f;

  public static final int iv_question_show = 0x7f0a0220;

  public static final int iv_setting = 0x7f0a0221;

  public static final int iv_setting_close_land = 0x7f0a0222;

  public static final int iv_state = 0x7f0a0223;

  public static final int iv_teacher_icon = 0x7f0a0224;

  public static final int iv_tips = 0x7f0a0225;

  public static final int iv_toggle_chat_list = 0x7f0a0226;

  public static final int iv_toggle_small_screen = 0x7f0a0227;

  public static final int iv_video_scale = 0x7f0a0228;

  public static final int jumpToEnd = 0x7f0a0229;

  public static final int jumpToStart = 0x7f0a022a;

  public static final int knowledge_content = 0x7f0a022b;

  public static final int knowledge_icon = 0x7f0a022c;

  public static final int knowledge_line = 0x7f0a022d;

  public static final int knowledge_text = 0x7f0a022e;

  public static final int labeled = 0x7f0a022f;

  public static final int largeLabel = 0x7f0a0230;

  /**
   * Every value in the class is distinct, so any set of these constants can serve together as case
   * labels in one switch without a duplicate-label compile error. Case labels also require the
   * fields to be final constants, which they are.
   */
  public static final int layout = 0x7f0a0231;

  public static final int layout_dialog = 0x7f0a0232;

  public static final int layout_input = 0x7f0a0233;

  public static final int layout_loading_view = 0x7f0a0234;

  public static final int layout_state = 0x7f0a0235;

  public static final int learning_time_helper = 0x7f0a0236;

  public static final int learning_time_study = 0x7f0a0237;

  public static final int learning_time_total = 0x7f0a0238;

  public static final int left = 0x7f0a0239;

  public static final int line1 = 0x7f0a023a;

  public static final int line3 = 0x7f0a023b;

  public static final int linear = 0x7f0a023c;

  public static final int listMode = 0x7f0a023d;

  public static final int list_item = 0x7f0a023e;

  /**
   * The eighteen live_ names fill 0x23f through 0x250, indexes 575 to 592.
   */
  public static final int live_bottom_input = 0x7f0a023f;

  public static final int live_bottom_sheet = 0x7f0a0240;

  public static final int live_keyboard_shadow = 0x7f0a0241;

  public static final int live_loading_image = 0x7f0a0242;

  public static final int live_loading_image_layout = 0x7f0a0243;

  public static final int live_loading_speed = 0x7f0a0244;

  public static final int live_loading_text = 0x7f0a0245;

  public static final int live_main_layout = 0x7f0a0246;

  public static final int live_ppt_view = 0x7f0a0247;

  public static final int live_promote_view = 0x7f0a0248;

  public static final int live_rating_bar = 0x7f0a0249;

  public static final int live_setting_recycler = 0x7f0a024a;

  public static final int live_setting_slide = 0x7f0a024b;

  public static final int live_setting_speed_text = 0x7f0a024c;

  public static final int live_setting_switch = 0x7f0a024d;

  public static final int live_setting_title = 0x7f0a024e;

  public static final int live_top_sheet = 0x7f0a024f;

  public static final int live_video_view = 0x7f0a0250;

  public static final int ll_analysis = 0x7f0a0251;

  public static final int ll_announcement_land = 0x7f0a0252;

  public static final int ll_knowledge = 0x7f0a0253;

  public static final int ll_practice_rate = 0x7f0a0254;

  public static final int ll_time = 0x7f0a0255;

  public static final int load_more_load_end_view = 0x7f0a0256;

  public static final int load_more_load_fail_view = 0x7f0a0257;

  public static final int load_more_loading_view = 0x7f0a0258;

  public static final int loading_image = 0x7f0a0259;

  public static final int loading_progress = 0x7f0a025a;

  public static final int loading_progress_content = 0x7f0a025b;

  public static final int loading_text = 0x7f0a025c;

  public static final int locked_dialog_button = 0x7f0a025d;

  public static final int locked_dialog_close_layout = 0x7f0a025e;

  public static final int locked_dialog_icon_close = 0x7f0a025f;

  public static final int locked_dialog_text = 0x7f0a0260;

  public static final int logoff_consult_image = 0x7f0a0261;

  public static final int masked = 0x7f0a0262;

  public static final int material_layout_state = 0x7f0a0263;

  public static final int media_actions = 0x7f0a0264;

  public static final int message = 0x7f0a0265;

  public static final int middle = 0x7f0a0266;

  public static final int mini = 0x7f0a0267;

  /**
   * The mobcommon_ names (four, 0x268 to 0x26b) and the mobpush_ names (seventeen, 0x26c to 0x27c)
   * each form their own contiguous run, the first ahead of the second because 'c' is lower than
   * 'p'.
   */
  public static final int mobcommon_authorize_dialog_accept_tv = 0x7f0a0268;

  public static final int mobcommon_authorize_dialog_content_tv = 0x7f0a0269;

  public static final int mobcommon_authorize_dialog_reject_tv = 0x7f0a026a;

  public static final int mobcommon_authorize_dialog_title_tv = 0x7f0a026b;

  public static final int mobpush_app_name_tv = 0x7f0a026c;

  public static final int mobpush_content_container = 0x7f0a026d;

  public static final int mobpush_content_layout = 0x7f0a026e;

  /**
   * This entry (0x26f) and its two custom_notification siblings precede
   * mobpush_custome_app_name_tv (0x272). After "custom", '_' (0x5F) is lower than 'e' (0x65).
   */
  public static final int mobpush_custom_large_icon = 0x7f0a026f;

  public static final int mobpush_custom_notification_content_tv = 0x7f0a0270;

  public static final int mobpush_custom_notification_title_tv = 0x7f0a0271;

  public static final int mobpush_custome_app_name_tv = 0x7f0a0272;

  public static final int mobpush_custome_small_icon = 0x7f0a0273;

  public static final int mobpush_custome_timestamp = 0x7f0a0274;

  public static final int mobpush_notification_bg = 0x7f0a0275;

  public static final int mobpush_notification_button = 0x7f0a0276;

  public static final int mobpush_notification_close_iv = 0x7f0a0277;

  public static final int mobpush_notification_custom_three_container = 0x7f0a0278;

  public static final int mobpush_notification_subtitle_tv = 0x7f0a0279;

  public static final int mobpush_notification_title_tv = 0x7f0a027a;

  public static final int mobpush_place_hold = 0x7f0a027b;

  public static final int mobpush_small_icon = 0x7f0a027c;

  public static final int month_grid = 0x7f0a027d;

  public static final int month_navigation_bar = 0x7f0a027e;

  public static final int month_navigation_fragment_toggle = 0x7f0a027f;

  public static final int month_navigation_next = 0x7f0a0280;

  public static final int month_navigation_previous = 0x7f0a0281;

  public static final int month_title = 0x7f0a0282;

  public static final int motion_base = 0x7f0a0283;

  /**
   * Twenty-one mtrl_ names span 0x284 to 0x298, indexes 644 to 664.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0284;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0285;

  public static final int mtrl_calendar_frame = 0x7f0a0286;

  public static final int mtrl_calendar_main_pane = 0x7f0a0287;

  public static final int mtrl_calendar_months = 0x7f0a0288;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0289;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a028a;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a028b;

  public static final int mtrl_card_checked_layer_id = 0x7f0a028c;

  public static final int mtrl_child_content_container = 0x7f0a028d;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a028e;

  public static final int mtrl_motion_snapshot_view = 0x7f0a028f;

  public static final int mtrl_picker_fullscreen = 0x7f0a0290;

  public static final int mtrl_picker_header = 0x7f0a0291;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0292;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0293;

  public static final int mtrl_picker_header_toggle = 0x7f0a0294;

  public static final int mtrl_picker_text_input_date = 0x7f0a0295;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0296;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0297;

  public static final int mtrl_picker_title_text = 0x7f0a0298;

  public static final int multiply = 0x7f0a0299;

  public static final int name = 0x7f0a029a;

  public static final int name_layout = 0x7f0a029b;

  public static final int name_textview = 0x7f0a029c;

  public static final int name_tv = 0x7f0a029d;

  public static final int navigation_header_container = 0x7f0a029e;

  public static final int nested_stem = 0x7f0a029f;

  public static final int never = 0x7f0a02a0;

  public static final int next_layout = 0x7f0a02a1;

  public static final int noScroll = 0x7f0a02a2;

  public static final int no_data_img = 0x7f0a02a3;

  /**
   * Index 676 (0x2a4). All of these are plain ints with no enum type, so passing this where
   * another constant such as off (0x2ac) was meant compiles without complaint; only the name
   * guards the choice.
   */
  public static final int none = 0x7f0a02a4;

  public static final int normal = 0x7f0a02a5;

  public static final int notification_background = 0x7f0a02a6;

  public static final int notification_item = 0x7f0a02a7;

  public static final int notification_item_custome_one = 0x7f0a02a8;

  public static final int notification_main_column = 0x7f0a02a9;

  public static final int notification_main_column_container = 0x7f0a02aa;

  public static final int nowrap = 0x7f0a02ab;

  public static final int off = 0x7f0a02ac;

  public static final int on = 0x7f0a02ad;

  public static final int one = 0x7f0a02ae;

  public static final int outline = 0x7f0a02af;

  public static final int packed = 0x7f0a02b0;

  public static final int pager = 0x7f0a02b1;

  public static final int parallax = 0x7f0a02b2;

  public static final int parent = 0x7f0a02b3;

  public static final int parentPanel = 0x7f0a02b4;

  public static final int parentRelative = 0x7f0a02b5;

  public static final int parent_matrix = 0x7f0a02b6;

  public static final int password_toggle = 0x7f0a02b7;

  public static final int path = 0x7f0a02b8;

  public static final int pathRelative = 0x7f0a02b9;

  public static final int payment_value = 0x7f0a02ba;

  public static final int peekHeight = 0x7f0a02bb;

  public static final int percent = 0x7f0a02bc;

  public static final int photoViewContainer = 0x7f0a02bd;

  public static final int pin = 0x7f0a02be;

  public static final int placeholderView = 0x7f0a02bf;

  public static final int play_button = 0x7f0a02c0;

  public static final int play_button_close_layout = 0x7f0a02c1;

  public static final int play_button_layout = 0x7f0a02c2;

  public static final int play_container = 0x7f0a02c3;

  public static final int play_seek_bar = 0x7f0a02c4;

  public static final int play_speed_button = 0x7f0a02c5;

  public static final int play_time = 0x7f0a02c6;

  public static final int play_total_duration = 0x7f0a02c7;

  public static final int play_view = 0x7f0a02c8;

  public static final int popup_single_url_close = 0x7f0a02c9;

  public static final int popup_single_url_container = 0x7f0a02ca;

  public static final int popup_single_url_get = 0x7f0a02cb;

  public static final int position = 0x7f0a02cc;

  public static final int postLayout = 0x7f0a02cd;

  /**
   * The three ppt_ names take 0x2ce to 0x2d0 and are followed by the sixteen practice_ names
   * through 0x2e0. At the second character, 'p' (0x70) is lower than 'r' (0x72), so ppt_ comes
   * first.
   */
  public static final int ppt_container = 0x7f0a02ce;

  public static final int ppt_image = 0x7f0a02cf;

  public static final int ppt_text = 0x7f0a02d0;

  public static final int practice_amount = 0x7f0a02d1;

  public static final int practice_examination = 0x7f0a02d2;

  public static final int practice_lesson_content = 0x7f0a02d3;

  public static final int practice_lesson_empty = 0x7f0a02d4;

  public static final int practice_lesson_title = 0x7f0a02d5;

  public static final int practice_lesson_tree = 0x7f0a02d6;

  public static final int practice_mistake_pool = 0x7f0a02d7;

  public static final int practice_my_container = 0x7f0a02d8;

  public static final int practice_my_pagers = 0x7f0a02d9;

  public static final int practice_my_tabs = 0x7f0a02da;

  public static final int practice_rate = 0x7f0a02db;

  public static final int practice_star = 0x7f0a02dc;

  public static final int practice_tips = 0x7f0a02dd;

  public static final int practice_title = 0x7f0a02de;

  public static final int practice_title_check = 0x7f0a02df;

  public static final int practice_title_text = 0x7f0a02e0;

  public static final int preview_layout = 0x7f0a02e1;

  public static final int privacy_dialog_cancel = 0x7f0a02e2;

  public static final int privacy_dialog_confirm = 0x7f0a02e3;

  public static final int privacy_dialog_text = 0x7f0a02e4;

  /**
   * The seventeen product_ names run from 0x2e5 to 0x2f5. By the prefix rule, product_price
   * (0x2ed) precedes product_price_unit and product_price_value. product_price_unit (0x2ee) in
   * turn precedes product_price_unit_origin (0x2ef).
   */
  public static final int product_close = 0x7f0a02e5;

  public static final int product_content = 0x7f0a02e6;

  public static final int product_coupon = 0x7f0a02e7;

  public static final int product_deposit = 0x7f0a02e8;

  public static final int product_image = 0x7f0a02e9;

  public static final int product_introduction = 0x7f0a02ea;

  public static final int product_origin_price_origin = 0x7f0a02eb;

  public static final int product_payment = 0x7f0a02ec;

  public static final int product_price = 0x7f0a02ed;

  public static final int product_price_unit = 0x7f0a02ee;

  public static final int product_price_unit_origin = 0x7f0a02ef;

  public static final int product_price_value = 0x7f0a02f0;

  public static final int product_price_value_origin = 0x7f0a02f1;

  public static final int product_province = 0x7f0a02f2;

  public static final int product_scroll_content = 0x7f0a02f3;

  public static final int product_sign_up = 0x7f0a02f4;

  public static final int product_title = 0x7f0a02f5;

  /**
   * The order here is progress (758), progressBar (759), progress_circular (760),
   * progress_horizontal (761), then progressbar (762). 'B' (0x42) is lower than '_' (0x5F), which
   * is lower than 'b' (0x62), so the two case variants land on either side of the underscored
   * names.
   */
  public static final int progress = 0x7f0a02f6;

  public static final int progressBar = 0x7f0a02f7;

  public static final int progress_circular = 0x7f0a02f8;

  public static final int progress_horizontal = 0x7f0a02f9;

  public static final int progressbar = 0x7f0a02fa;

  public static final int promote_frame_container = 0x7f0a02fb;

  public static final int promote_icon_container = 0x7f0a02fc;

  public static final int protocol_web = 0x7f0a02fd;

  public static final int province = 0x7f0a02fe;

  public static final int province_item = 0x7f0a02ff;

  /**
   * Index 768 (0x300). Every step between neighbouring values is one, so a field's index equals
   * the number of fields before it: 768 fields precede this one.
   */
  public static final int province_pull_down = 0x7f0a0300;

  public static final int province_recycler = 0x7f0a0301;

  public static final int province_title = 0x7f0a0302;

  public static final int province_up_arrow = 0x7f0a0303;

  public static final int qr_close_layout = 0x7f0a0304;

  public static final int qr_code_image = 0x7f0a0305;

  public static final int qr_code_tips = 0x7f0a0306;

  public static final int qr_course_name = 0x7f0a0307;

  public static final int qr_save_button = 0x7f0a0308;

  public static final int qr_title = 0x7f0a0309;

  public static final int questionViewPager = 0x7f0a030a;

  public static final int question_title = 0x7f0a030b;

  public static final int radio = 0x7f0a030c;

  public static final int rate = 0x7f0a030d;

  public static final int ratio = 0x7f0a030e;

  public static final int rc_content = 0x7f0a030f;

  public static final int rectangles = 0x7f0a0310;

  public static final int recyclerView = 0x7f0a0311;

  public static final int recycler_answer = 0x7f0a0312;

  public static final int recycler_issue = 0x7f0a0313;

  public static final int recycler_teacher = 0x7f0a0314;

  public static final int recycler_tree = 0x7f0a0315;

  public static final int refresh_layout = 0x7f0a0316;

  /**
   * The seventeen report_ names run from 0x317 to 0x327. report_grade (0x31c) precedes
   * report_grade_text (0x31d) under the prefix rule.
   */
  public static final int report_answer_statistics = 0x7f0a0317;

  public static final int report_bg = 0x7f0a0318;

  public static final int report_commit_time = 0x7f0a0319;

  public static final int report_correct_rate = 0x7f0a031a;

  public static final int report_detail_view = 0x7f0a031b;

  public static final int report_grade = 0x7f0a031c;

  public static final int report_grade_text = 0x7f0a031d;

  public static final int report_knowledge_point_recycler = 0x7f0a031e;

  public static final int report_knowledge_point_title = 0x7f0a031f;

  public static final int report_parse_all = 0x7f0a0320;

  public static final int report_parse_wrong = 0x7f0a0321;

  public static final int report_practice_type = 0x7f0a0322;

  public static final int report_state = 0x7f0a0323;

  public static final int report_text = 0x7f0a0324;

  public static final int report_time_consume = 0x7f0a0325;

  public static final int report_tips = 0x7f0a0326;

  public static final int report_total_grade = 0x7f0a0327;

  public static final int result_widget = 0x7f0a0328;

  public static final int reverseSawtooth = 0x7f0a0329;

  public static final int right = 0x7f0a032a;

  public static final int right_icon = 0x7f0a032b;

  public static final int right_side = 0x7f0a032c;

  /**
   * root_layout, rounded, row, row_index_key and row_reverse hold 0x32d to 0x331. At the third
   * character "roo" sorts before "rou", which sorts before "row", and the prefix rule then orders
   * the row names.
   */
  public static final int root_layout = 0x7f0a032d;

  public static final int rounded = 0x7f0a032e;

  public static final int row = 0x7f0a032f;

  public static final int row_index_key = 0x7f0a0330;

  public static final int row_reverse = 0x7f0a0331;

  public static final int rv_chat = 0x7f0a0332;

  public static final int rv_chat_landscape = 0x7f0a0333;

  public static final int rv_live_evaluation_labels = 0x7f0a0334;

  public static final int rv_option_list = 0x7f0a0335;

  public static final int rv_options = 0x7f0a0336;

  public static final int rv_promote_list = 0x7f0a0337;

  public static final int save_non_transition_alpha = 0x7f0a0338;

  public static final int save_overlay_view = 0x7f0a0339;

  public static final int sawtooth = 0x7f0a033a;

  /**
   * Index 827 (0x33b), far from Scale at index 19. Only the case of the first letter separates the
   * two names, so a slip in case still compiles but points at a different view.
   */
  public static final int scale = 0x7f0a033b;

  public static final int screen = 0x7f0a033c;

  /**
   * scroll (829) through scrollable (834). After the prefix, 'I' (0x49), 'V' (0x56), '_' (0x5F)
   * and 'a' (0x61) give the order scrollIndicatorDown, scrollIndicatorUp, scrollView,
   * scroll_layout, scrollable.
   */
  public static final int scroll = 0x7f0a033d;

  public static final int scrollIndicatorDown = 0x7f0a033e;

  public static final int scrollIndicatorUp = 0x7f0a033f;

  public static final int scrollView = 0x7f0a0340;

  public static final int scroll_layout = 0x7f0a0341;

  public static final int scrollable = 0x7f0a0342;

  public static final int scv_evaluation = 0x7f0a0343;

  public static final int search_badge = 0x7f0a0344;

  public static final int search_bar = 0x7f0a0345;

  public static final int search_button = 0x7f0a0346;

  public static final int search_close_btn = 0x7f0a0347;

  public static final int search_edit_frame = 0x7f0a0348;

  public static final int search_go_btn = 0x7f0a0349;

  public static final int search_mag_icon = 0x7f0a034a;

  public static final int search_plate = 0x7f0a034b;

  public static final int search_src_text = 0x7f0a034c;

  public static final int search_voice_btn = 0x7f0a034d;

  public static final int selectPopupContainer = 0x7f0a034e;

  public static final int select_dialog_listview = 0x7f0a034f;

  public static final int selected = 0x7f0a0350;

  public static final int session_expired_login = 0x7f0a0351;

  public static final int sharesdk_agreement_dialog_accept_tv = 0x7f0a0352;

  public static final int sharesdk_agreement_dialog_reject_tv = 0x7f0a0353;

  public static final int shortcut = 0x7f0a0354;

  public static final int showCustom = 0x7f0a0355;

  public static final int showHome = 0x7f0a0356;

  public static final int showTitle = 0x7f0a0357;

  public static final int sign_up_button = 0x7f0a0358;

  public static final int sign_up_check_box = 0x7f0a0359;

  public static final int sign_up_count_down = 0x7f0a035a;

  public static final int sign_up_protocol = 0x7f0a035b;

  public static final int sin = 0x7f0a035c;

  public static final int size_layout = 0x7f0a035d;

  public static final int skipCollapsed = 0x7f0a035e;

  public static final int slide = 0x7f0a035f;

  public static final int slide_content = 0x7f0a0360;

  public static final int smallLabel = 0x7f0a0361;

  public static final int snackbar_action = 0x7f0a0362;

  public static final int snackbar_text = 0x7f0a0363;

  public static final int snap = 0x7f0a0364;

  public static final int snapMargins = 0x7f0a0365;

  public static final int space_around = 0x7f0a0366;

  public static final int space_between = 0x7f0a0367;

  public static final int space_evenly = 0x7f0a0368;

  public static final int spacer = 0x7f0a0369;

  public static final int special_effects_controller_view_tag = 0x7f0a036a;

  public static final int speed_select_recycler = 0x7f0a036b;

  public static final int spherical_gl_surface_view = 0x7f0a036c;

  public static final int spline = 0x7f0a036d;

  public static final int split_action_bar = 0x7f0a036e;

  public static final int spread = 0x7f0a036f;

  public static final int spread_inside = 0x7f0a0370;

  public static final int square = 0x7f0a0371;

  public static final int src_atop = 0x7f0a0372;

  public static final int src_in = 0x7f0a0373;

  public static final int src_over = 0x7f0a0374;

  /**
   * The srl_ names take six values, 0x375 to 0x37a, and the ssdk_ names then take nine, 0x37b to
   * 0x383. At the second character, 'r' (0x72) precedes 's' (0x73).
   */
  public static final int srl_classics_arrow = 0x7f0a0375;

  public static final int srl_classics_center = 0x7f0a0376;

  public static final int srl_classics_progress = 0x7f0a0377;

  public static final int srl_classics_title = 0x7f0a0378;

  public static final int srl_classics_update = 0x7f0a0379;

  public static final int srl_tag = 0x7f0a037a;

  public static final int ssdk_sina_web_title_id = 0x7f0a037b;

  public static final int ssdk_sms_id_clCountry = 0x7f0a037c;

  public static final int ssdk_sms_id_et_put_identify = 0x7f0a037d;

  public static final int ssdk_sms_id_ivSearch = 0x7f0a037e;

  public static final int ssdk_sms_id_iv_clear = 0x7f0a037f;

  public static final int ssdk_sms_id_llSearch = 0x7f0a0380;

  public static final int ssdk_sms_id_llTitle = 0x7f0a0381;

  public static final int ssdk_sms_id_ll_back = 0x7f0a0382;

  public static final int ssdk_sms_id_tv_title = 0x7f0a0383;

  /**
   * The order here is standard (900), start (901), startHorizontal, startVertical, staticLayout,
   * then staticPostLayout (905). At the fourth character, "stan" sorts before "star", which sorts
   * before "stat".
   */
  public static final int standard = 0x7f0a0384;

  public static final int start = 0x7f0a0385;

  public static final int startHorizontal = 0x7f0a0386;

  public static final int startVertical = 0x7f0a0387;

  public static final int staticLayout = 0x7f0a0388;

  public static final int staticPostLayout = 0x7f0a0389;

  public static final int status_bar_latest_event_content = 0x7f0a038a;

  public static final int stop = 0x7f0a038b;

  public static final int stretch = 0x7f0a038c;

  public static final int submenuarrow = 0x7f0a038d;

  public static final int submit_area = 0x7f0a038e;

  public static final int surface_view = 0x7f0a038f;

  public static final int tabMode = 0x7f0a0390;

  public static final int table = 0x7f0a0391;

  public static final int tabula_view = 0x7f0a0392;

  /**
   * Thirteen tag_ names occupy 0x393 to 0x39f, indexes 915 to 927.
   */
  public static final int tag_accessibility_actions = 0x7f0a0393;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0394;

  public static final int tag_accessibility_heading = 0x7f0a0395;

  public static final int tag_accessibility_pane_title = 0x7f0a0396;

  public static final int tag_on_apply_window_listener = 0x7f0a0397;

  public static final int tag_on_receive_content_listener = 0x7f0a0398;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0399;

  public static final int tag_screen_reader_focusable = 0x7f0a039a;

  public static final int tag_state_description = 0x7f0a039b;

  public static final int tag_transition_group = 0x7f0a039c;

  public static final int tag_unhandled_key_event_manager = 0x7f0a039d;

  public static final int tag_unhandled_key_listeners = 0x7f0a039e;

  public static final int tag_window_insets_animation_callback = 0x7f0a039f;

  public static final int test_checkbox_android_button_tint = 0x7f0a03a0;

  public static final int test_checkbox_app_button_tint = 0x7f0a03a1;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03a2;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03a3;

  /**
   * text (932) comes first, followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle,
   * textStart and the textView names. After the shared prefix, '2' (0x32), 'E' (0x45), 'S' (0x53)
   * and 'V' (0x56) set the order.
   */
  public static final int text = 0x7f0a03a4;

  public static final int text2 = 0x7f0a03a5;

  public static final int textEnd = 0x7f0a03a6;

  public static final int textSpacerNoButtons = 0x7f0a03a7;

  public static final int textSpacerNoTitle = 0x7f0a03a8;

  public static final int textStart = 0x7f0a03a9;

  /**
   * The eight textView names take indexes 938 to 945, the bare name first and the numbered ones
   * from 2 to 8 after it. text_input_end_icon (946) follows because 'V' (0x56) is lower than '_'
   * (0x5F). textinput_counter (948) comes later still, since '_' is lower than 'i'.
   */
  public static final int textView = 0x7f0a03aa;

  public static final int textView2 = 0x7f0a03ab;

  public static final int textView3 = 0x7f0a03ac;

  public static final int textView4 = 0x7f0a03ad;

  public static final int textView5 = 0x7f0a03ae;

  public static final int textView6 = 0x7f0a03af;

  public static final int textView7 = 0x7f0a03b0;

  public static final int textView8 = 0x7f0a03b1;

  public static final int text_input_end_icon = 0x7f0a03b2;

  public static final int text_input_start_icon = 0x7f0a03b3;

  public static final int textinput_counter = 0x7f0a03b4;

  public static final int textinput_error = 0x7f0a03b5;

  public static final int textinput_helper_text = 0x7f0a03b6;

  public static final int textinput_placeholder = 0x7f0a03b7;

  public static final int textinput_prefix_text = 0x7f0a03b8;

  public static final int textinput_suffix_text = 0x7f0a03b9;

  public static final int texture_view = 0x7f0a03ba;

  public static final int third_app_dl_progress_text = 0x7f0a03bb;

  public static final int third_app_dl_progressbar = 0x7f0a03bc;

  public static final int third_app_warn_text = 0x7f0a03bd;

  public static final int time = 0x7f0a03be;

  public static final int tips_close = 0x7f0a03bf;

  public static final int tips_content = 0x7f0a03c0;

  public static final int tips_title = 0x7f0a03c1;

  public static final int title = 0x7f0a03c2;

  public static final int titleDividerNoCustom = 0x7f0a03c3;

  public static final int title_template = 0x7f0a03c4;

  public static final int toast_text = 0x7f0a03c5;

  public static final int toggle = 0x7f0a03c6;

  public static final int top = 0x7f0a03c7;

  public static final int topPanel = 0x7f0a03c8;

  public static final int topStemView = 0x7f0a03c9;

  public static final int touch_outside = 0x7f0a03ca;

  /**
   * transitionToEnd (971) and transitionToStart (972) come before transition_current_scene (973)
   * because 'T' (0x54) is lower than '_' (0x5F).
   */
  public static final int transitionToEnd = 0x7f0a03cb;

  public static final int transitionToStart = 0x7f0a03cc;

  public static final int transition_current_scene = 0x7f0a03cd;

  public static final int transition_layout_save = 0x7f0a03ce;

  public static final int transition_position = 0x7f0a03cf;

  public static final int transition_scene_layoutid_cache = 0x7f0a03d0;

  public static final int transition_transform = 0x7f0a03d1;

  public static final int triangle = 0x7f0a03d2;

  /**
   * Opens the 56 tv_ names, 0x3d3 through 0x40a (0x40a − 0x3d3 + 1 = 56), bounded by triangle
   * before and unchecked after.
   */
  public static final int tv_analysis = 0x7f0a03d3;

  public static final int tv_analysis_divider = 0x7f0a03d4;

  public static final int tv_annuncement_content_land = 0x7f0a03d5;

  public static final int tv_annuncement_content_por = 0x7f0a03d6;

  public static final int tv_answer = 0x7f0a03d7;

  public static final int tv_answer_hint = 0x7f0a03d8;

  public static final int tv_answer_msg = 0x7f0a03d9;

  public static final int tv_answer_right = 0x7f0a03da;

  public static final int tv_answer_time = 0x7f0a03db;

  public static final int tv_answer_wrong = 0x7f0a03dc;

  public static final int tv_cancel = 0x7f0a03dd;

  public static final int tv_confirm = 0x7f0a03de;

  public static final int tv_content = 0x7f0a03df;

  public static final int tv_course_evaluation = 0x7f0a03e0;

  public static final int tv_difficulty = 0x7f0a03e1;

  public static final int tv_down_desc = 0x7f0a03e2;

  public static final int tv_evaluation_desc = 0x7f0a03e3;

  public static final int tv_evaluation_title = 0x7f0a03e4;

  public static final int tv_full_screen = 0x7f0a03e5;

  /**
   * tv_input_answer (0x3e6) precedes tv_input_length (0x3e7) because 'a' is lower than 'l' once
   * the shared tv_input_ prefix ends.
   */
  public static final int tv_input_answer = 0x7f0a03e6;

  public static final int tv_input_length = 0x7f0a03e7;

  public static final int tv_item_name = 0x7f0a03e8;

  public static final int tv_last = 0x7f0a03e9;

  public static final int tv_live_title = 0x7f0a03ea;

  public static final int tv_marqueeText_portrait = 0x7f0a03eb;

  public static final int tv_mine_analysis = 0x7f0a03ec;

  public static final int tv_mine_answer = 0x7f0a03ed;

  public static final int tv_name = 0x7f0a03ee;

  public static final int tv_next = 0x7f0a03ef;

  public static final int tv_option = 0x7f0a03f0;

  public static final int tv_option_content = 0x7f0a03f1;

  public static final int tv_pager_indicator = 0x7f0a03f2;

  public static final int tv_play_background = 0x7f0a03f3;

  public static final int tv_prompt = 0x7f0a03f4;

  public static final int tv_question = 0x7f0a03f5;

  public static final int tv_question_answer = 0x7f0a03f6;

  public static final int tv_question_position = 0x7f0a03f7;

  public static final int tv_question_stem = 0x7f0a03f8;

  public static final int tv_question_title = 0x7f0a03f9;

  public static final int tv_question_type = 0x7f0a03fa;

  public static final int tv_rating_desc = 0x7f0a03fb;

  public static final int tv_save = 0x7f0a03fc;

  public static final int tv_speed_choose_title = 0x7f0a03fd;

  public static final int tv_speed_show = 0x7f0a03fe;

  public static final int tv_state = 0x7f0a03ff;

  /**
   * Index 1024 (0x400). With one value per field, 1024 names come before it and 56 after it, 1081
   * in all.
   */
  public static final int tv_status = 0x7f0a0400;

  public static final int tv_switch_screen = 0x7f0a0401;

  public static final int tv_teacher_consult = 0x7f0a0402;

  public static final int tv_teacher_desc = 0x7f0a0403;

  public static final int tv_teacher_name = 0x7f0a0404;

  public static final int tv_text = 0x7f0a0405;

  public static final int tv_time = 0x7f0a0406;

  public static final int tv_title = 0x7f0a0407;

  public static final int tv_title1 = 0x7f0a0408;

  public static final int tv_up_desc = 0x7f0a0409;

  public static final int tv_version_name = 0x7f0a040a;

  public static final int unchecked = 0x7f0a040b;

  public static final int uniform = 0x7f0a040c;

  public static final int unlabeled = 0x7f0a040d;

  public static final int up = 0x7f0a040e;

  public static final int useLogo = 0x7f0a040f;

  public static final int value = 0x7f0a0410;

  public static final int version_layout = 0x7f0a0411;

  public static final int version_textview = 0x7f0a0412;

  public static final int vg_speed_choose_layout = 0x7f0a0413;

  public static final int video_container = 0x7f0a0414;

  public static final int video_decoder_gl_surface_view = 0x7f0a0415;

  public static final int video_image = 0x7f0a0416;

  public static final int video_message_recycler = 0x7f0a0417;

  /**
   * view (1048) precedes every view_ name. visible (1063) follows view_version_update (1062)
   * because 'e' is lower than 'i' at the second character.
   */
  public static final int view = 0x7f0a0418;

  public static final int view_analysis = 0x7f0a0419;

  public static final int view_bg = 0x7f0a041a;

  public static final int view_blur = 0x7f0a041b;

  public static final int view_change = 0x7f0a041c;

  public static final int view_evaluation = 0x7f0a041d;

  public static final int view_input_layout = 0x7f0a041e;

  public static final int view_offset_helper = 0x7f0a041f;

  public static final int view_teacher_introduce = 0x7f0a0420;

  public static final int view_tree_lifecycle_owner = 0x7f0a0421;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0422;

  public static final int view_tree_view_model_store_owner = 0x7f0a0423;

  public static final int view_user_privacy = 0x7f0a0424;

  public static final int view_user_protocol = 0x7f0a0425;

  public static final int view_version_update = 0x7f0a0426;

  public static final int visible = 0x7f0a0427;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0428;

  public static final int vp_sub_question = 0x7f0a0429;

  public static final int wave_web_loading_progress = 0x7f0a042a;

  public static final int wave_web_view = 0x7f0a042b;

  public static final int web_loading_progress = 0x7f0a042c;

  public static final int web_view = 0x7f0a042d;

  public static final int when_playing = 0x7f0a042e;

  public static final int withText = 0x7f0a042f;

  public static final int withinBounds = 0x7f0a0430;

  /**
   * wrap (1073), wrap_content and wrap_reverse (1075): the bare prefix comes first, then 'c'
   * before 'r'.
   */
  public static final int wrap = 0x7f0a0431;

  public static final int wrap_content = 0x7f0a0432;

  public static final int wrap_reverse = 0x7f0a0433;

  /**
   * Index 1076. By the prefix rule it precedes xpopup_divider1 (1077) and xpopup_divider2 (1078).
   */
  public static final int xpopup_divider = 0x7f0a0434;

  public static final int xpopup_divider1 = 0x7f0a0435;

  public static final int xpopup_divider2 = 0x7f0a0436;

  /**
   * Index 1079, ahead of zoom because 'e' (0x65) is lower than 'o' (0x6F) at the second character.
   */
  public static final int zero_corner_chip = 0x7f0a0437;

  /**
   * Index 1080 (0x438), the highest value. Since the first index is 0, the table holds 1081
   * values, and any further constant with the 0x7f0a high half must avoid every entry from 0x0000
   * through 0x0438 to stay distinct.
   */
  public static final int zoom = 0x7f0a0438;

  /**
   * Private and empty, so no instance can be created from outside, and nothing in the class calls
   * it. The fields are therefore reached only statically.
   */
  private R$id() {}
}
