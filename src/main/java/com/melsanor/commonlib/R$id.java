/*
 * Defines 500 named int constants and nothing else: the class holds no mutable state and has no
 * methods, so there is no call order to respect. Every value shares the high half 0x7f0a, and each
 * field's value is larger than the one before it, so no two fields share a value. The fields are
 * ordered by comparing their names character by character on character codes, which puts all
 * uppercase-led names first and sorts digit suffixes as text rather than as numbers. Each field is
 * a static final int with a constant initializer, so the Java language treats it as a compile-time
 * constant. Code compiled against this class therefore holds the number itself, and the value is
 * usable as a switch case label.
 */
package com.melsanor.commonlib;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated from outside; its fields are read statically as R$id.NAME. Because they are
 * compile-time constants, changing a value here affects only classes compiled again afterwards,
 * since already compiled callers keep the old number.
 */
public final class R$id {
  /**
   * Smallest value in the class. 0x7f0a0001 is 2131361793 in decimal, because 0x7f0a0000 is 127 ×
   * 16777216 + 10 × 65536 = 2131361792. Since the top byte 0x7f is below 0x80, every value here is
   * a positive int, which helps when matching numbers printed in decimal against these fields.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * Comes after BOTTOM_END because the names first differ at the character after the underscore,
   * and 'E' (0x45) is less than 'S' (0x53).
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Placed after the BOTTOM_ names although it is longer: the second characters decide, and
   * uppercase 'O' (0x4F) sorts before lowercase 'a' (0x61).
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * The value jumps from 0x7f0a0006 to 0x7f0a0009 here, and 0x7f0a0007 and 0x7f0a0008 belong to no
   * field in this class. The gap between neighbouring constants is therefore not a count of
   * fields, and no field's value can be worked out from its position in the list.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  /**
   * Another skip: FixedFront holds 0x7f0a000a, while 0x7f0a000b belongs to no field here.
   */
  public static final int MatchLayout = 0x7f0a000c;

  public static final int NO_DEBUG = 0x7f0a000d;

  /**
   * Placed before Scale because the second characters decide, and uppercase 'H' (0x48) sorts below
   * lowercase 'c' (0x63). Names are not grouped case-insensitively.
   */
  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  public static final int Scale = 0x7f0a0013;

  /**
   * TOP_END and TOP_START sit before Translate because after the shared 'T', 'O' (0x4F) is below
   * 'r' (0x72).
   */
  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  public static final int Translate = 0x7f0a0016;

  /**
   * First lowercase-led name. It takes 0x7f0a0017, directly after Translate at 0x7f0a0016, because
   * 'a' (0x61) follows every uppercase letter in character-code order.
   */
  public static final int accelerate = 0x7f0a0017;

  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  /**
   * Starts a run of 32 suffixed constants, _0 through _31, holding the consecutive values
   * 0x7f0a0019 through 0x7f0a0038.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0019;

  public static final int accessibility_custom_action_1 = 0x7f0a001a;

  /**
   * Sorts right after _1 because "1" is a prefix of "10". The run is therefore ordered 0, 1, 10 to
   * 19, 2, 20 to 29, 3, 30, 31, 4 to 9 rather than numerically.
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
   * Holds 0x7f0a0025 even though its suffix is 2. Adding a suffix to the _0 value does not give
   * that suffix's constant: 0x7f0a0019 + 2 = 0x7f0a001b, which is accessibility_custom_action_10.
   * A lookup from a number to one of these fields has to name each field.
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
   * Suffix 3 follows _29 at 0x7f0a002f, for the same text ordering: '2' (0x32) is below '3' (0x33)
   * at the first differing character.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0030;

  public static final int accessibility_custom_action_30 = 0x7f0a0031;

  public static final int accessibility_custom_action_31 = 0x7f0a0032;

  /**
   * Suffixes 4 through 9 close the run at 0x7f0a0033 to 0x7f0a0038, because after the single-digit
   * 3 group, each remaining suffix is one character long and sorts after every name beginning with
   * '1', '2' or '3'.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a0033;

  public static final int accessibility_custom_action_5 = 0x7f0a0034;

  public static final int accessibility_custom_action_6 = 0x7f0a0035;

  public static final int accessibility_custom_action_7 = 0x7f0a0036;

  public static final int accessibility_custom_action_8 = 0x7f0a0037;

  public static final int accessibility_custom_action_9 = 0x7f0a0038;

  /**
   * Comes before action_bar even though both extend "action". The digit '0' (0x30) sorts below the
   * underscore '_' (0x5F). Its value 0x7f0a003a also skips 0x7f0a0039.
   */
  public static final int action0 = 0x7f0a003a;

  public static final int action_bar = 0x7f0a003b;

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
   * Comes after every action_ name because at the seventh character '_' (0x5F) is below 's'
   * (0x73).
   */
  public static final int actions = 0x7f0a004c;

  public static final int activity_chooser_view_content = 0x7f0a004d;

  /**
   * Six values, 0x7f0a004e through 0x7f0a0053, lie between activity_chooser_view_content
   * (0x7f0a004d) and this field without belonging to any field in the class.
   */
  public static final int add = 0x7f0a0054;

  public static final int alertTitle = 0x7f0a0055;

  public static final int aligned = 0x7f0a0056;

  /**
   * all (0x7f0a0057) and always (0x7f0a0059) differ by two although adjacent, so 0x7f0a0058 is
   * used by no field here.
   */
  public static final int all = 0x7f0a0057;

  public static final int always = 0x7f0a0059;

  public static final int animateToEnd = 0x7f0a005a;

  public static final int animateToStart = 0x7f0a005b;

  /**
   * From animateToStart at 0x7f0a005b the numbering jumps to 0x7f0a0066, skipping ten values.
   */
  public static final int asConfigured = 0x7f0a0066;

  public static final int async = 0x7f0a0067;

  public static final int attachPopupContainer = 0x7f0a0068;

  public static final int audio_floating_circle = 0x7f0a0069;

  public static final int audio_floating_image = 0x7f0a006a;

  public static final int audio_floating_layout = 0x7f0a006b;

  public static final int audio_floating_play_button = 0x7f0a006c;

  /**
   * The audio_floating_ group ends at 0x7f0a006c and this field takes 0x7f0a0070, so
   * sibling-looking names need not have contiguous values.
   */
  public static final int audio_speed_layout = 0x7f0a0070;

  public static final int audio_speed_tv = 0x7f0a0071;

  public static final int auto = 0x7f0a0072;

  public static final int autoComplete = 0x7f0a0073;

  public static final int autoCompleteToEnd = 0x7f0a0074;

  public static final int autoCompleteToStart = 0x7f0a0075;

  public static final int banner_indicator = 0x7f0a0077;

  public static final int banner_view_pager = 0x7f0a0078;

  public static final int baseline = 0x7f0a007a;

  public static final int blocking = 0x7f0a007d;

  public static final int bottom = 0x7f0a007f;

  public static final int bottomPopupContainer = 0x7f0a0080;

  public static final int bounce = 0x7f0a0081;

  public static final int btn_contact_teacher = 0x7f0a0084;

  public static final int buttonPanel = 0x7f0a008a;

  public static final int cancel_action = 0x7f0a008c;

  public static final int cancel_button = 0x7f0a008e;

  public static final int center = 0x7f0a0090;

  public static final int centerPopupContainer = 0x7f0a0091;

  public static final int chain = 0x7f0a0094;

  public static final int check_view = 0x7f0a0096;

  public static final int checkbox = 0x7f0a0097;

  public static final int checked = 0x7f0a0098;

  public static final int chip = 0x7f0a0099;

  /**
   * chip comes before chip1 because a name that is a prefix of another sorts first. chip1 to chip3
   * then hold the consecutive values 0x7f0a009a to 0x7f0a009c, followed by chip_group, since '_'
   * (0x5F) is above the digits.
   */
  public static final int chip1 = 0x7f0a009a;

  public static final int chip2 = 0x7f0a009b;

  public static final int chip3 = 0x7f0a009c;

  public static final int chip_group = 0x7f0a009d;

  public static final int chronometer = 0x7f0a00a3;

  public static final int clear_text = 0x7f0a00a9;

  public static final int confirm_button = 0x7f0a00b0;

  public static final int contact_teacher_close = 0x7f0a00b2;

  /**
   * The two numbered contact_teacher_ fields are consecutive (0x7f0a00b3, 0x7f0a00b4).
   * contact_teacher_qr_code follows them because 'q' sorts after '2' and before 's', putting it
   * ahead of contact_teacher_subtitle.
   */
  public static final int contact_teacher_number_1 = 0x7f0a00b3;

  public static final int contact_teacher_number_2 = 0x7f0a00b4;

  public static final int contact_teacher_qr_code = 0x7f0a00b5;

  public static final int contact_teacher_subtitle = 0x7f0a00b6;

  public static final int contact_teacher_text_1 = 0x7f0a00b7;

  public static final int contact_teacher_title = 0x7f0a00b8;

  public static final int container = 0x7f0a00b9;

  public static final int content = 0x7f0a00bc;

  public static final int contentPanel = 0x7f0a00bd;

  public static final int coordinator = 0x7f0a00c1;

  public static final int cos = 0x7f0a00c2;

  /**
   * Largest single jump in the class: cos holds 0x7f0a00c2 and custom 0x7f0a00e8, which are 0xe8 -
   * 0xc2 = 38 apart.
   */
  public static final int custom = 0x7f0a00e8;

  public static final int customPanel = 0x7f0a00e9;

  public static final int cut = 0x7f0a00ea;

  public static final int date_picker_actions = 0x7f0a00eb;

  public static final int decelerate = 0x7f0a00ec;

  public static final int decelerateAndComplete = 0x7f0a00ed;

  public static final int decor_content_parent = 0x7f0a00ee;

  public static final int default_activity_button = 0x7f0a00ef;

  public static final int deltaRelative = 0x7f0a00f0;

  /**
   * From deltaRelative at 0x7f0a00f0 the value jumps to 0x7f0a00fe, skipping thirteen values.
   */
  public static final int design_bottom_sheet = 0x7f0a00fe;

  public static final int design_menu_item_action_area = 0x7f0a00ff;

  public static final int design_menu_item_action_area_stub = 0x7f0a0100;

  public static final int design_menu_item_text = 0x7f0a0101;

  public static final int design_navigation_view = 0x7f0a0102;

  public static final int dialog_bottom = 0x7f0a0103;

  public static final int dialog_bottom_horizontal_line = 0x7f0a0104;

  public static final int dialog_button = 0x7f0a0105;

  public static final int dialog_content = 0x7f0a0106;

  public static final int dialog_header = 0x7f0a0107;

  public static final int dialog_left = 0x7f0a010b;

  public static final int dialog_right = 0x7f0a010c;

  public static final int dialog_title = 0x7f0a010f;

  /**
   * In the drag group the uppercase letter after "drag" decides the order: Down, End, Left, Right,
   * Start, Up, matching 'D' < 'E' < 'L' < 'R' < 'S' < 'U', with values 0x7f0a0117 to 0x7f0a011c.
   */
  public static final int dragDown = 0x7f0a0117;

  public static final int dragEnd = 0x7f0a0118;

  public static final int dragLeft = 0x7f0a0119;

  public static final int dragRight = 0x7f0a011a;

  public static final int dragStart = 0x7f0a011b;

  public static final int dragUp = 0x7f0a011c;

  public static final int drawerContentContainer = 0x7f0a011e;

  public static final int drawerLayout = 0x7f0a011f;

  public static final int dropdown_menu = 0x7f0a0120;

  /**
   * easeIn is a prefix of easeInOut and so comes first. easeOut follows because 'O' (0x4F) is
   * above 'I' (0x49).
   */
  public static final int easeIn = 0x7f0a0121;

  public static final int easeInOut = 0x7f0a0122;

  public static final int easeOut = 0x7f0a0123;

  public static final int edit_query = 0x7f0a0124;

  public static final int end = 0x7f0a0127;

  /**
   * end_padder follows end directly, because the shorter prefix sorts first.
   */
  public static final int end_padder = 0x7f0a0128;

  public static final int et_input = 0x7f0a012d;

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

  /**
   * Takes 0x7f0a013e, four above exo_controller at 0x7f0a013a. Within this group most neighbours
   * are not consecutive either, for example exo_controller_placeholder at 0x13e and exo_duration
   * at 0x144.
   */
  public static final int exo_controller_placeholder = 0x7f0a013e;

  public static final int exo_duration = 0x7f0a0144;

  public static final int exo_embedded_transport_controls = 0x7f0a0145;

  public static final int exo_error_message = 0x7f0a0146;

  public static final int exo_extra_controls = 0x7f0a0147;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0148;

  public static final int exo_ffwd = 0x7f0a0149;

  public static final int exo_ffwd_with_amount = 0x7f0a014a;

  public static final int exo_fullscreen = 0x7f0a014b;

  public static final int exo_icon = 0x7f0a014c;

  public static final int exo_main_text = 0x7f0a014e;

  public static final int exo_minimal_controls = 0x7f0a014f;

  public static final int exo_next = 0x7f0a0150;

  public static final int exo_overflow_hide = 0x7f0a0151;

  public static final int exo_overflow_show = 0x7f0a0152;

  public static final int exo_overlay = 0x7f0a0153;

  public static final int exo_pause = 0x7f0a0154;

  public static final int exo_play = 0x7f0a0155;

  public static final int exo_play_pause = 0x7f0a0156;

  /**
   * exo_play_pause holds 0x7f0a0156 and this field 0x7f0a015d, so six values between them are used
   * by no field in this class.
   */
  public static final int exo_position = 0x7f0a015d;

  public static final int exo_prev = 0x7f0a015e;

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

  public static final int exo_vr = 0x7f0a0173;

  public static final int expand_activities_button = 0x7f0a0174;

  public static final int expanded_menu = 0x7f0a0175;

  public static final int fade = 0x7f0a0176;

  public static final int fileName = 0x7f0a017a;

  public static final int fill = 0x7f0a017b;

  /**
   * fill, filled, fit and fixed show the ordering in one place. "fill" is a prefix of "filled",
   * and "filled" precedes "fit" because at the third character 'l' is below 't'. "fit" precedes
   * "fixed" because 't' is below 'x'.
   */
  public static final int filled = 0x7f0a017e;

  public static final int fit = 0x7f0a017f;

  public static final int fixed = 0x7f0a0181;

  /**
   * fixed_height and fixed_width come after fixed because each has fixed as a prefix, then order
   * by 'h' before 'w'.
   */
  public static final int fixed_height = 0x7f0a0182;

  public static final int fixed_width = 0x7f0a0183;

  public static final int flip = 0x7f0a0186;

  public static final int floating = 0x7f0a0187;

  public static final int forever = 0x7f0a0188;

  public static final int fragment_container_view_tag = 0x7f0a0189;

  /**
   * The jump from fragment_container_view_tag at 0x7f0a0189 to this value at 0x7f0a019b is
   * eighteen values.
   */
  public static final int fullPopupContainer = 0x7f0a019b;

  public static final int ghost_view = 0x7f0a019d;

  public static final int ghost_view_holder = 0x7f0a019e;

  public static final int glide_custom_view_target_tag = 0x7f0a019f;

  public static final int gone = 0x7f0a01a0;

  public static final int group_divider = 0x7f0a01a3;

  public static final int head = 0x7f0a01b4;

  public static final int head_content = 0x7f0a01b5;

  public static final int head_return_layout = 0x7f0a01b6;

  public static final int head_title = 0x7f0a01b7;

  public static final int header_image = 0x7f0a01b8;

  public static final int header_text = 0x7f0a01b9;

  public static final int home = 0x7f0a01c3;

  public static final int honorRequest = 0x7f0a01c5;

  public static final int icon = 0x7f0a01c6;

  public static final int icon_group = 0x7f0a01c7;

  public static final int ignore = 0x7f0a01c9;

  public static final int ignoreRequest = 0x7f0a01ca;

  public static final int image = 0x7f0a01cd;

  public static final int info = 0x7f0a01d1;

  public static final int invisible = 0x7f0a01d4;

  public static final int italic = 0x7f0a01d5;

  /**
   * Comes before item_update_text because at the sixth character 't' (0x74) is below 'u' (0x75).
   * Its value 0x7f0a01f9 is 0x24 above italic at 0x7f0a01d5.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a01f9;

  public static final int item_update_text = 0x7f0a01fa;

  public static final int iv_action = 0x7f0a01fc;

  public static final int iv_close = 0x7f0a0205;

  public static final int iv_default = 0x7f0a020a;

  public static final int iv_icon = 0x7f0a020e;

  public static final int iv_image = 0x7f0a0216;

  public static final int jumpToEnd = 0x7f0a0229;

  public static final int jumpToStart = 0x7f0a022a;

  public static final int labeled = 0x7f0a022f;

  public static final int largeLabel = 0x7f0a0230;

  public static final int layout = 0x7f0a0231;

  public static final int left = 0x7f0a0239;

  public static final int line1 = 0x7f0a023a;

  /**
   * line1 and line3 hold consecutive values, 0x7f0a023a and 0x7f0a023b. The numbering follows the
   * names present in the class, not the digits in them.
   */
  public static final int line3 = 0x7f0a023b;

  public static final int linear = 0x7f0a023c;

  public static final int listMode = 0x7f0a023d;

  public static final int list_item = 0x7f0a023e;

  public static final int live_loading_image = 0x7f0a0242;

  public static final int live_loading_image_layout = 0x7f0a0243;

  public static final int live_loading_speed = 0x7f0a0244;

  public static final int live_loading_text = 0x7f0a0245;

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

  public static final int masked = 0x7f0a0262;

  public static final int media_actions = 0x7f0a0264;

  public static final int message = 0x7f0a0265;

  public static final int middle = 0x7f0a0266;

  public static final int mini = 0x7f0a0267;

  public static final int month_grid = 0x7f0a027d;

  public static final int month_navigation_bar = 0x7f0a027e;

  public static final int month_navigation_fragment_toggle = 0x7f0a027f;

  public static final int month_navigation_next = 0x7f0a0280;

  public static final int month_navigation_previous = 0x7f0a0281;

  public static final int month_title = 0x7f0a0282;

  public static final int motion_base = 0x7f0a0283;

  /**
   * The mtrl_ group runs without a gap from 0x7f0a0284 to 0x7f0a0298, nineteen fields in a row.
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

  public static final int navigation_header_container = 0x7f0a029e;

  public static final int never = 0x7f0a02a0;

  public static final int no_data_img = 0x7f0a02a3;

  public static final int none = 0x7f0a02a4;

  public static final int normal = 0x7f0a02a5;

  public static final int notification_background = 0x7f0a02a6;

  public static final int notification_main_column = 0x7f0a02a9;

  public static final int notification_main_column_container = 0x7f0a02aa;

  public static final int off = 0x7f0a02ac;

  public static final int on = 0x7f0a02ad;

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

  /**
   * percent at 0x7f0a02bc follows pathRelative at 0x7f0a02b9, so two values between them belong to
   * no field here.
   */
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

  public static final int popup_single_url_close = 0x7f0a02c9;

  public static final int popup_single_url_container = 0x7f0a02ca;

  public static final int popup_single_url_get = 0x7f0a02cb;

  public static final int position = 0x7f0a02cc;

  public static final int postLayout = 0x7f0a02cd;

  public static final int preview_layout = 0x7f0a02e1;

  public static final int privacy_dialog_cancel = 0x7f0a02e2;

  public static final int privacy_dialog_confirm = 0x7f0a02e3;

  public static final int privacy_dialog_text = 0x7f0a02e4;

  /**
   * progress takes 0x7f0a02f6 while privacy_dialog_text holds 0x7f0a02e4, eighteen below it.
   */
  public static final int progress = 0x7f0a02f6;

  public static final int progress_circular = 0x7f0a02f8;

  public static final int progress_horizontal = 0x7f0a02f9;

  public static final int radio = 0x7f0a030c;

  public static final int rate = 0x7f0a030d;

  public static final int rc_content = 0x7f0a030f;

  public static final int rectangles = 0x7f0a0310;

  public static final int recyclerView = 0x7f0a0311;

  /**
   * reverseSawtooth jumps to 0x7f0a0329 from recyclerView at 0x7f0a0311, a difference of 24.
   */
  public static final int reverseSawtooth = 0x7f0a0329;

  public static final int right = 0x7f0a032a;

  public static final int right_icon = 0x7f0a032b;

  public static final int right_side = 0x7f0a032c;

  public static final int rounded = 0x7f0a032e;

  public static final int row_index_key = 0x7f0a0330;

  public static final int save_non_transition_alpha = 0x7f0a0338;

  public static final int save_overlay_view = 0x7f0a0339;

  public static final int sawtooth = 0x7f0a033a;

  public static final int scale = 0x7f0a033b;

  public static final int screen = 0x7f0a033c;

  public static final int scrollIndicatorDown = 0x7f0a033e;

  public static final int scrollIndicatorUp = 0x7f0a033f;

  public static final int scrollView = 0x7f0a0340;

  public static final int scrollable = 0x7f0a0342;

  /**
   * search_ names precede select_dialog_listview because at the third character 'a' is below 'l'.
   * Within the group, the values 0x7f0a0344 to 0x7f0a034d are consecutive.
   */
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

  public static final int select_dialog_listview = 0x7f0a034f;

  public static final int selected = 0x7f0a0350;

  public static final int session_expired_login = 0x7f0a0351;

  public static final int shortcut = 0x7f0a0354;

  public static final int sin = 0x7f0a035c;

  public static final int slide = 0x7f0a035f;

  public static final int smallLabel = 0x7f0a0361;

  public static final int snackbar_action = 0x7f0a0362;

  public static final int snackbar_text = 0x7f0a0363;

  public static final int spacer = 0x7f0a0369;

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
   * srl_ names follow src_over because at the second character 'r' (0x72) is above 'c' (0x63).
   */
  public static final int srl_classics_arrow = 0x7f0a0375;

  public static final int srl_classics_center = 0x7f0a0376;

  public static final int srl_classics_progress = 0x7f0a0377;

  public static final int srl_classics_title = 0x7f0a0378;

  public static final int srl_classics_update = 0x7f0a0379;

  public static final int srl_tag = 0x7f0a037a;

  public static final int standard = 0x7f0a0384;

  public static final int start = 0x7f0a0385;

  /**
   * start is a prefix of startHorizontal and startVertical, so it takes the lower value
   * 0x7f0a0385. 'H' then sorts before 'V'.
   */
  public static final int startHorizontal = 0x7f0a0386;

  public static final int startVertical = 0x7f0a0387;

  public static final int staticLayout = 0x7f0a0388;

  /**
   * staticLayout comes before staticPostLayout because 'L' (0x4C) is below 'P' (0x50).
   */
  public static final int staticPostLayout = 0x7f0a0389;

  public static final int status_bar_latest_event_content = 0x7f0a038a;

  public static final int stop = 0x7f0a038b;

  public static final int stretch = 0x7f0a038c;

  public static final int submenuarrow = 0x7f0a038d;

  public static final int submit_area = 0x7f0a038e;

  public static final int surface_view = 0x7f0a038f;

  public static final int tabMode = 0x7f0a0390;

  public static final int tag_accessibility_actions = 0x7f0a0393;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0394;

  public static final int tag_accessibility_heading = 0x7f0a0395;

  public static final int tag_accessibility_pane_title = 0x7f0a0396;

  public static final int tag_screen_reader_focusable = 0x7f0a039a;

  public static final int tag_transition_group = 0x7f0a039c;

  public static final int tag_unhandled_key_event_manager = 0x7f0a039d;

  public static final int tag_unhandled_key_listeners = 0x7f0a039e;

  public static final int test_checkbox_android_button_tint = 0x7f0a03a0;

  public static final int test_checkbox_app_button_tint = 0x7f0a03a1;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03a2;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03a3;

  /**
   * text, text2, textSpacerNoButtons, text_input_end_icon, textinput_counter and texture_view
   * follow the character codes in turn. A prefix comes first, then '2' (0x32), 'S' (0x53), '_'
   * (0x5F), 'i' (0x69) and 'u' (0x75).
   */
  public static final int text = 0x7f0a03a4;

  public static final int text2 = 0x7f0a03a5;

  public static final int textSpacerNoButtons = 0x7f0a03a7;

  public static final int textSpacerNoTitle = 0x7f0a03a8;

  /**
   * The two text_input_ fields take 0x7f0a03b2 and 0x7f0a03b3, and textSpacerNoTitle holds
   * 0x7f0a03a8, so nine values between them belong to no field here.
   */
  public static final int text_input_end_icon = 0x7f0a03b2;

  public static final int text_input_start_icon = 0x7f0a03b3;

  public static final int textinput_counter = 0x7f0a03b4;

  public static final int textinput_error = 0x7f0a03b5;

  public static final int textinput_helper_text = 0x7f0a03b6;

  public static final int textinput_placeholder = 0x7f0a03b7;

  public static final int textinput_prefix_text = 0x7f0a03b8;

  public static final int textinput_suffix_text = 0x7f0a03b9;

  public static final int texture_view = 0x7f0a03ba;

  /**
   * time follows texture_view (0x7f0a03ba) at 0x7f0a03be, three values on.
   */
  public static final int time = 0x7f0a03be;

  public static final int tips_close = 0x7f0a03bf;

  public static final int tips_content = 0x7f0a03c0;

  public static final int tips_title = 0x7f0a03c1;

  public static final int title = 0x7f0a03c2;

  public static final int titleDividerNoCustom = 0x7f0a03c3;

  public static final int title_template = 0x7f0a03c4;

  public static final int toast_text = 0x7f0a03c5;

  public static final int top = 0x7f0a03c7;

  public static final int topPanel = 0x7f0a03c8;

  public static final int touch_outside = 0x7f0a03ca;

  public static final int transition_current_scene = 0x7f0a03cd;

  public static final int transition_layout_save = 0x7f0a03ce;

  public static final int transition_position = 0x7f0a03cf;

  public static final int transition_scene_layoutid_cache = 0x7f0a03d0;

  public static final int transition_transform = 0x7f0a03d1;

  public static final int triangle = 0x7f0a03d2;

  /**
   * tv_ fields are spaced irregularly, for example tv_content at 0x7f0a03df and tv_pager_indicator
   * at 0x7f0a03f2, nineteen apart.
   */
  public static final int tv_cancel = 0x7f0a03dd;

  public static final int tv_confirm = 0x7f0a03de;

  public static final int tv_content = 0x7f0a03df;

  public static final int tv_pager_indicator = 0x7f0a03f2;

  public static final int tv_prompt = 0x7f0a03f4;

  public static final int tv_save = 0x7f0a03fc;

  public static final int tv_text = 0x7f0a0405;

  public static final int tv_title = 0x7f0a0407;

  public static final int unchecked = 0x7f0a040b;

  public static final int uniform = 0x7f0a040c;

  public static final int unlabeled = 0x7f0a040d;

  public static final int up = 0x7f0a040e;

  /**
   * video_decoder_gl_surface_view holds 0x7f0a0415 after up at 0x7f0a040e, six values on.
   */
  public static final int video_decoder_gl_surface_view = 0x7f0a0415;

  public static final int view = 0x7f0a0418;

  public static final int view_offset_helper = 0x7f0a041f;

  public static final int visible = 0x7f0a0427;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0428;

  public static final int web_loading_progress = 0x7f0a042c;

  public static final int web_view = 0x7f0a042d;

  public static final int when_playing = 0x7f0a042e;

  public static final int withinBounds = 0x7f0a0430;

  /**
   * wrap precedes wrap_content because a prefix sorts first. Their values 0x7f0a0431 and
   * 0x7f0a0432 are consecutive.
   */
  public static final int wrap = 0x7f0a0431;

  public static final int wrap_content = 0x7f0a0432;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 run 0x7f0a0434 to 0x7f0a0436. The
   * unsuffixed name comes first for the same prefix rule as chip and chip1.
   */
  public static final int xpopup_divider = 0x7f0a0434;

  public static final int xpopup_divider1 = 0x7f0a0435;

  public static final int xpopup_divider2 = 0x7f0a0436;

  public static final int zero_corner_chip = 0x7f0a0437;

  /**
   * Largest value in the class. From 0x7f0a0001 to 0x7f0a0438 there are 0x438 = 1080 possible
   * values, of which the 500 fields here use 500, so 580 in that range belong to no field in this
   * class.
   */
  public static final int zoom = 0x7f0a0438;

  /**
   * Private and empty: it exists only to stop code outside the class from making instances, and
   * nothing here calls it.
   */
  private R$id() {}
}
