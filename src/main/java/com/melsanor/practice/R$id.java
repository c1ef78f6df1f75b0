/*
 * Holds integer identifier constants, one per name, for code that refers to an element by number
 * rather than by name. The class has no behaviour and no state: every field is a public static
 * final int set from a literal, so each is a compile-time constant that the Java compiler copies
 * into any class that reads it. Callers therefore do not load this class at run time to get these
 * values, and a changed value reaches a caller only after that caller is recompiled. The order of
 * the declarations has no effect on behaviour.
 */
package com.melsanor.practice;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * its fields are reached only statically. Because the fields are constant variables, they can
 * serve as switch case labels, and Java rejects a switch that uses two constants of equal value as
 * labels.
 */
public final class R$id {
    /**
     * From here through zoom the values rise strictly as the list goes down. For example,
     * BOTTOM_END is 2131361793 and BOTTOM_START right after it is 2131361794, one higher.
     * BOTTOM_END holds the smallest value in the class.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * The numbering has gaps. BaseQuickAdapter_viewholder_support is 2131361798 and FixedBehind
     * jumps to 2131361801, so 2131361799 and 2131361800 are held by no constant in this class.
     * Code must not treat the values as a dense range or step through them by adding one.
     */
    public static final int FixedBehind = 2131361801;
    public static final int FixedFront = 2131361802;
    public static final int MatchLayout = 2131361804;
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    public static final int Scale = 2131361811;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    public static final int Translate = 2131361814;
    public static final int accelerate = 2131361815;
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * These values follow the text order of the names, not their numeric suffix.
     * accessibility_custom_action_0 is 2131361817 and _1 is 2131361818, but _10 through _19 come
     * next, and _2 is 2131361829. So the value for action n cannot be computed as _0 plus n: for n
     * = 2 that gives 2131361819, which is accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    public static final int accessibility_custom_action_10 = 2131361819;
    public static final int accessibility_custom_action_11 = 2131361820;
    public static final int accessibility_custom_action_12 = 2131361821;
    public static final int accessibility_custom_action_13 = 2131361822;
    public static final int accessibility_custom_action_14 = 2131361823;
    public static final int accessibility_custom_action_15 = 2131361824;
    public static final int accessibility_custom_action_16 = 2131361825;
    public static final int accessibility_custom_action_17 = 2131361826;
    public static final int accessibility_custom_action_18 = 2131361827;
    public static final int accessibility_custom_action_19 = 2131361828;
    public static final int accessibility_custom_action_2 = 2131361829;
    public static final int accessibility_custom_action_20 = 2131361830;
    public static final int accessibility_custom_action_21 = 2131361831;
    public static final int accessibility_custom_action_22 = 2131361832;
    public static final int accessibility_custom_action_23 = 2131361833;
    public static final int accessibility_custom_action_24 = 2131361834;
    public static final int accessibility_custom_action_25 = 2131361835;
    public static final int accessibility_custom_action_26 = 2131361836;
    public static final int accessibility_custom_action_27 = 2131361837;
    public static final int accessibility_custom_action_28 = 2131361838;
    public static final int accessibility_custom_action_29 = 2131361839;
    public static final int accessibility_custom_action_3 = 2131361840;
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * accessibility_custom_action_9 ends at 2131361848 and action0 starts at 2131361850, so
     * 2131361849 is skipped.
     */
    public static final int action0 = 2131361850;
    public static final int action_bar = 2131361851;
    public static final int action_bar_activity_content = 2131361852;
    public static final int action_bar_container = 2131361853;
    public static final int action_bar_root = 2131361854;
    public static final int action_bar_spinner = 2131361855;
    public static final int action_bar_subtitle = 2131361856;
    public static final int action_bar_title = 2131361857;
    public static final int action_container = 2131361858;
    public static final int action_context_bar = 2131361859;
    public static final int action_divider = 2131361860;
    public static final int action_image = 2131361861;
    public static final int action_menu_divider = 2131361862;
    public static final int action_menu_presenter = 2131361863;
    public static final int action_mode_bar = 2131361864;
    public static final int action_mode_bar_stub = 2131361865;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_text = 2131361867;
    public static final int actions = 2131361868;
    public static final int activity_chooser_view_content = 2131361869;
    /**
     * After activity_chooser_view_content at 2131361869, the next value is 2131361876. The six
     * values 2131361870 to 2131361875 belong to no constant here.
     */
    public static final int add = 2131361876;
    public static final int alertTitle = 2131361877;
    public static final int aligned = 2131361878;
    public static final int all = 2131361879;
    public static final int always = 2131361881;
    public static final int animateToEnd = 2131361882;
    public static final int animateToStart = 2131361883;
    /**
     * The gap after answer_header (2131361884) up to asConfigured (2131361894) is partly filled by
     * constants in the later group. answer_header_return is 2131361885, answer_header_time
     * 2131361886, answer_header_title 2131361887, answer_submit 2131361888 and answer_title
     * 2131361889, leaving 2131361890 to 2131361893 unused. Related names can therefore sit far
     * apart in the file while their values are adjacent.
     */
    public static final int answer_header = 2131361884;
    public static final int asConfigured = 2131361894;
    public static final int async = 2131361895;
    public static final int attachPopupContainer = 2131361896;
    public static final int audio_floating_circle = 2131361897;
    public static final int audio_floating_image = 2131361898;
    public static final int audio_floating_layout = 2131361899;
    public static final int audio_floating_play_button = 2131361900;
    public static final int audio_speed_layout = 2131361904;
    public static final int audio_speed_tv = 2131361905;
    public static final int auto = 2131361906;
    public static final int autoComplete = 2131361907;
    public static final int autoCompleteToEnd = 2131361908;
    public static final int autoCompleteToStart = 2131361909;
    public static final int banner_indicator = 2131361911;
    public static final int banner_view_pager = 2131361912;
    public static final int baseline = 2131361914;
    public static final int blocking = 2131361917;
    public static final int blurLayout = 2131361918;
    public static final int bottom = 2131361919;
    public static final int bottomPopupContainer = 2131361920;
    public static final int bounce = 2131361921;
    /**
     * btn_blur_contact_teacher, declared much further down, is 2131361922 and lies between bounce
     * (2131361921) and btn_contact_teacher (2131361924).
     */
    public static final int btn_contact_teacher = 2131361924;
    public static final int buttonPanel = 2131361930;
    public static final int cancel_action = 2131361932;
    public static final int cancel_button = 2131361934;
    public static final int center = 2131361936;
    public static final int centerPopupContainer = 2131361937;
    public static final int chain = 2131361940;
    public static final int check_view = 2131361942;
    public static final int checkbox = 2131361943;
    public static final int checked = 2131361944;
    public static final int chip = 2131361945;
    public static final int chip1 = 2131361946;
    public static final int chip2 = 2131361947;
    public static final int chip3 = 2131361948;
    public static final int chip_group = 2131361949;
    public static final int chronometer = 2131361955;
    public static final int clear_text = 2131361961;
    public static final int confirm_button = 2131361968;
    public static final int contact_teacher_close = 2131361970;
    public static final int contact_teacher_number_1 = 2131361971;
    public static final int contact_teacher_number_2 = 2131361972;
    public static final int contact_teacher_qr_code = 2131361973;
    public static final int contact_teacher_subtitle = 2131361974;
    public static final int contact_teacher_text_1 = 2131361975;
    public static final int contact_teacher_title = 2131361976;
    public static final int container = 2131361977;
    public static final int content = 2131361980;
    public static final int contentPanel = 2131361981;
    public static final int coordinator = 2131361985;
    public static final int cos = 2131361986;
    /**
     * cos is 2131361986 and custom is 2131362024, leaving the 37 values from 2131361987 to
     * 2131362023 held by no constant in this class.
     */
    public static final int custom = 2131362024;
    public static final int customPanel = 2131362025;
    public static final int cut = 2131362026;
    public static final int date_picker_actions = 2131362027;
    public static final int decelerate = 2131362028;
    public static final int decelerateAndComplete = 2131362029;
    public static final int decor_content_parent = 2131362030;
    public static final int default_activity_button = 2131362031;
    public static final int deltaRelative = 2131362032;
    public static final int design_bottom_sheet = 2131362046;
    public static final int design_menu_item_action_area = 2131362047;
    public static final int design_menu_item_action_area_stub = 2131362048;
    public static final int design_menu_item_text = 2131362049;
    public static final int design_navigation_view = 2131362050;
    public static final int dialog_bottom = 2131362051;
    public static final int dialog_bottom_horizontal_line = 2131362052;
    public static final int dialog_button = 2131362053;
    public static final int dialog_content = 2131362054;
    public static final int dialog_header = 2131362055;
    public static final int dialog_left = 2131362059;
    public static final int dialog_right = 2131362060;
    public static final int dialog_title = 2131362063;
    public static final int dragDown = 2131362071;
    public static final int dragEnd = 2131362072;
    public static final int dragLeft = 2131362073;
    public static final int dragRight = 2131362074;
    public static final int dragStart = 2131362075;
    public static final int dragUp = 2131362076;
    public static final int drawerContentContainer = 2131362078;
    public static final int drawerLayout = 2131362079;
    public static final int dropdown_menu = 2131362080;
    public static final int easeIn = 2131362081;
    public static final int easeInOut = 2131362082;
    public static final int easeOut = 2131362083;
    /**
     * empty_tips in the later group is 2131362085, between edit_query (2131362084) and end
     * (2131362087).
     */
    public static final int edit_query = 2131362084;
    public static final int end = 2131362087;
    public static final int end_padder = 2131362088;
    /**
     * The run from end_padder (2131362088) to exo_ad_overlay (2131362097) is partly filled by
     * et_input (2131362093) and examination_recycler (2131362095) from the later group.
     */
    public static final int exo_ad_overlay = 2131362097;
    public static final int exo_artwork = 2131362098;
    public static final int exo_basic_controls = 2131362099;
    public static final int exo_bottom_bar = 2131362100;
    public static final int exo_buffering = 2131362101;
    public static final int exo_center_view = 2131362102;
    public static final int exo_center_view_background = 2131362103;
    public static final int exo_check = 2131362104;
    public static final int exo_content_frame = 2131362105;
    public static final int exo_controller = 2131362106;
    /**
     * Within the exo_ run the values are not consecutive. exo_controller is 2131362106 and
     * exo_controller_placeholder is 2131362110, so even names that share a prefix cannot be
     * reached from one another by a fixed offset.
     */
    public static final int exo_controller_placeholder = 2131362110;
    public static final int exo_duration = 2131362116;
    public static final int exo_embedded_transport_controls = 2131362117;
    public static final int exo_error_message = 2131362118;
    public static final int exo_extra_controls = 2131362119;
    public static final int exo_extra_controls_scroll_view = 2131362120;
    public static final int exo_ffwd = 2131362121;
    public static final int exo_ffwd_with_amount = 2131362122;
    public static final int exo_fullscreen = 2131362123;
    public static final int exo_icon = 2131362124;
    public static final int exo_main_text = 2131362126;
    public static final int exo_minimal_controls = 2131362127;
    public static final int exo_next = 2131362128;
    public static final int exo_overflow_hide = 2131362129;
    public static final int exo_overflow_show = 2131362130;
    public static final int exo_overlay = 2131362131;
    public static final int exo_pause = 2131362132;
    public static final int exo_play = 2131362133;
    public static final int exo_play_pause = 2131362134;
    public static final int exo_position = 2131362141;
    public static final int exo_prev = 2131362142;
    public static final int exo_progress = 2131362146;
    public static final int exo_progress_placeholder = 2131362147;
    public static final int exo_repeat_toggle = 2131362148;
    public static final int exo_rew = 2131362149;
    public static final int exo_rew_with_amount = 2131362150;
    public static final int exo_settings = 2131362151;
    public static final int exo_settings_listview = 2131362152;
    public static final int exo_shuffle = 2131362153;
    public static final int exo_shutter = 2131362154;
    public static final int exo_sub_text = 2131362155;
    public static final int exo_subtitle = 2131362156;
    public static final int exo_subtitles = 2131362157;
    public static final int exo_text = 2131362158;
    public static final int exo_time = 2131362159;
    public static final int exo_track_selection_view = 2131362160;
    public static final int exo_vr = 2131362163;
    public static final int expand_activities_button = 2131362164;
    public static final int expanded_menu = 2131362165;
    public static final int fade = 2131362166;
    public static final int fileName = 2131362170;
    public static final int fill = 2131362171;
    public static final int filled = 2131362174;
    public static final int fit = 2131362175;
    public static final int fixed = 2131362177;
    public static final int fixed_height = 2131362178;
    public static final int fixed_width = 2131362179;
    public static final int flip = 2131362182;
    public static final int floating = 2131362183;
    public static final int forever = 2131362184;
    public static final int fragment_container_view_tag = 2131362185;
    /**
     * fv_knowledge from the later group is 2131362204, the slot right after fullPopupContainer at
     * 2131362203.
     */
    public static final int fullPopupContainer = 2131362203;
    public static final int ghost_view = 2131362205;
    public static final int ghost_view_holder = 2131362206;
    public static final int glide_custom_view_target_tag = 2131362207;
    public static final int gone = 2131362208;
    public static final int group_divider = 2131362211;
    public static final int head = 2131362228;
    public static final int head_content = 2131362229;
    public static final int head_title = 2131362231;
    public static final int header_image = 2131362232;
    public static final int header_text = 2131362233;
    public static final int home = 2131362243;
    public static final int honorRequest = 2131362245;
    public static final int icon = 2131362246;
    public static final int icon_group = 2131362247;
    public static final int ignore = 2131362249;
    public static final int ignoreRequest = 2131362250;
    public static final int image = 2131362253;
    public static final int indicator = 2131362256;
    public static final int info = 2131362257;
    public static final int invisible = 2131362260;
    public static final int italic = 2131362261;
    /**
     * The item_lv_ names span 2131362266 to 2131362283 with no gap, eighteen values. Only
     * item_lv_0_more (2131362269), item_lv_1_more (2131362275) and item_lv_2_more (2131362281) are
     * declared in this run; the other fifteen sit in the later group. item_lesson (2131362265)
     * also lies just below the run.
     */
    public static final int item_lv_0_more = 2131362269;
    public static final int item_lv_1_more = 2131362275;
    public static final int item_lv_2_more = 2131362281;
    /**
     * The item_paper_ names fill 2131362284 to 2131362292 without a gap. Only item_paper_dash_line
     * at 2131362285 is declared here; item_paper_count (2131362284) and item_paper_layout through
     * item_paper_total_grade (2131362286 to 2131362292) come later in the file.
     */
    public static final int item_paper_dash_line = 2131362285;
    public static final int item_touch_helper_previous_elevation = 2131362297;
    public static final int item_update_text = 2131362298;
    public static final int iv_action = 2131362300;
    public static final int iv_close = 2131362309;
    public static final int iv_default = 2131362314;
    public static final int iv_divider = 2131362315;
    public static final int iv_drag = 2131362316;
    public static final int iv_icon = 2131362318;
    public static final int iv_image = 2131362326;
    public static final int jumpToEnd = 2131362345;
    public static final int jumpToStart = 2131362346;
    public static final int labeled = 2131362351;
    public static final int largeLabel = 2131362352;
    public static final int layout = 2131362353;
    public static final int left = 2131362361;
    public static final int line1 = 2131362362;
    public static final int line3 = 2131362363;
    public static final int linear = 2131362364;
    public static final int listMode = 2131362365;
    public static final int list_item = 2131362366;
    public static final int live_loading_image = 2131362370;
    public static final int live_loading_image_layout = 2131362371;
    public static final int live_loading_speed = 2131362372;
    public static final int live_loading_text = 2131362373;
    /**
     * ll_time is 2131362389, directly after ll_practice_rate (2131362388) and ll_knowledge
     * (2131362387) from the later group. ll_analysis is 2131362385.
     */
    public static final int ll_time = 2131362389;
    public static final int load_more_load_end_view = 2131362390;
    public static final int load_more_load_fail_view = 2131362391;
    public static final int load_more_loading_view = 2131362392;
    public static final int loading_image = 2131362393;
    public static final int loading_progress = 2131362394;
    public static final int loading_progress_content = 2131362395;
    public static final int loading_text = 2131362396;
    public static final int locked_dialog_icon_close = 2131362399;
    public static final int locked_dialog_text = 2131362400;
    public static final int masked = 2131362402;
    public static final int media_actions = 2131362404;
    public static final int message = 2131362405;
    public static final int middle = 2131362406;
    public static final int mini = 2131362407;
    /**
     * mini is 2131362407 and month_grid is 2131362429, leaving the 21 values from 2131362408 to
     * 2131362428 held by no constant here.
     */
    public static final int month_grid = 2131362429;
    public static final int month_navigation_bar = 2131362430;
    public static final int month_navigation_fragment_toggle = 2131362431;
    public static final int month_navigation_next = 2131362432;
    public static final int month_navigation_previous = 2131362433;
    public static final int month_title = 2131362434;
    public static final int motion_base = 2131362435;
    public static final int mtrl_calendar_day_selector_frame = 2131362436;
    public static final int mtrl_calendar_days_of_week = 2131362437;
    public static final int mtrl_calendar_frame = 2131362438;
    public static final int mtrl_calendar_main_pane = 2131362439;
    public static final int mtrl_calendar_months = 2131362440;
    public static final int mtrl_calendar_selection_frame = 2131362441;
    public static final int mtrl_calendar_text_input_frame = 2131362442;
    public static final int mtrl_calendar_year_selector_frame = 2131362443;
    public static final int mtrl_card_checked_layer_id = 2131362444;
    public static final int mtrl_child_content_container = 2131362445;
    public static final int mtrl_internal_children_alpha_tag = 2131362446;
    public static final int mtrl_motion_snapshot_view = 2131362447;
    public static final int mtrl_picker_fullscreen = 2131362448;
    public static final int mtrl_picker_header = 2131362449;
    public static final int mtrl_picker_header_selection_text = 2131362450;
    public static final int mtrl_picker_header_title_and_selection = 2131362451;
    public static final int mtrl_picker_header_toggle = 2131362452;
    public static final int mtrl_picker_text_input_date = 2131362453;
    public static final int mtrl_picker_text_input_range_end = 2131362454;
    public static final int mtrl_picker_text_input_range_start = 2131362455;
    public static final int mtrl_picker_title_text = 2131362456;
    public static final int multiply = 2131362457;
    public static final int navigation_header_container = 2131362462;
    public static final int never = 2131362464;
    public static final int no_data_img = 2131362467;
    public static final int none = 2131362468;
    public static final int normal = 2131362469;
    public static final int notification_background = 2131362470;
    public static final int notification_main_column = 2131362473;
    public static final int notification_main_column_container = 2131362474;
    public static final int off = 2131362476;
    public static final int on = 2131362477;
    public static final int outline = 2131362479;
    public static final int packed = 2131362480;
    public static final int pager = 2131362481;
    public static final int parallax = 2131362482;
    public static final int parent = 2131362483;
    public static final int parentPanel = 2131362484;
    public static final int parentRelative = 2131362485;
    public static final int parent_matrix = 2131362486;
    public static final int password_toggle = 2131362487;
    public static final int path = 2131362488;
    public static final int pathRelative = 2131362489;
    public static final int percent = 2131362492;
    public static final int photoViewContainer = 2131362493;
    public static final int pin = 2131362494;
    public static final int placeholderView = 2131362495;
    public static final int play_button = 2131362496;
    public static final int play_button_close_layout = 2131362497;
    public static final int play_button_layout = 2131362498;
    public static final int play_container = 2131362499;
    public static final int play_seek_bar = 2131362500;
    public static final int play_speed_button = 2131362501;
    public static final int play_time = 2131362502;
    public static final int play_total_duration = 2131362503;
    public static final int popup_single_url_close = 2131362505;
    public static final int popup_single_url_container = 2131362506;
    public static final int popup_single_url_get = 2131362507;
    public static final int position = 2131362508;
    public static final int postLayout = 2131362509;
    /**
     * Between postLayout (2131362509) and preview_layout (2131362529), the practice_ constants in
     * the later group fill 2131362513 to 2131362528 without a gap, sixteen values. 2131362510 to
     * 2131362512 stay unused.
     */
    public static final int preview_layout = 2131362529;
    public static final int privacy_dialog_cancel = 2131362530;
    public static final int privacy_dialog_confirm = 2131362531;
    public static final int privacy_dialog_text = 2131362532;
    public static final int progress = 2131362550;
    public static final int progress_circular = 2131362552;
    public static final int progress_horizontal = 2131362553;
    public static final int radio = 2131362572;
    public static final int rate = 2131362573;
    public static final int rc_content = 2131362575;
    public static final int rectangles = 2131362576;
    public static final int recyclerView = 2131362577;
    /**
     * The report_ names cover 2131362583 to 2131362599 without a gap, seventeen values. Only
     * report_bg, report_grade and report_knowledge_point_title are declared in this run; the rest
     * are in the later group. 2131362600 is held by none before reverseSawtooth at 2131362601.
     */
    public static final int report_bg = 2131362584;
    public static final int report_grade = 2131362588;
    public static final int report_knowledge_point_title = 2131362591;
    public static final int reverseSawtooth = 2131362601;
    public static final int right = 2131362602;
    public static final int right_icon = 2131362603;
    public static final int right_side = 2131362604;
    public static final int rounded = 2131362606;
    public static final int row_index_key = 2131362608;
    public static final int save_non_transition_alpha = 2131362616;
    public static final int save_overlay_view = 2131362617;
    public static final int sawtooth = 2131362618;
    public static final int scale = 2131362619;
    public static final int screen = 2131362620;
    public static final int scrollIndicatorDown = 2131362622;
    public static final int scrollIndicatorUp = 2131362623;
    public static final int scrollable = 2131362626;
    public static final int search_badge = 2131362628;
    public static final int search_bar = 2131362629;
    public static final int search_button = 2131362630;
    public static final int search_close_btn = 2131362631;
    public static final int search_edit_frame = 2131362632;
    public static final int search_go_btn = 2131362633;
    public static final int search_mag_icon = 2131362634;
    public static final int search_plate = 2131362635;
    public static final int search_src_text = 2131362636;
    public static final int search_voice_btn = 2131362637;
    public static final int select_dialog_listview = 2131362639;
    public static final int selected = 2131362640;
    public static final int session_expired_login = 2131362641;
    public static final int shortcut = 2131362644;
    public static final int sin = 2131362652;
    public static final int slide = 2131362655;
    public static final int smallLabel = 2131362657;
    public static final int snackbar_action = 2131362658;
    public static final int snackbar_text = 2131362659;
    public static final int spacer = 2131362665;
    public static final int speed_select_recycler = 2131362667;
    public static final int spherical_gl_surface_view = 2131362668;
    public static final int spline = 2131362669;
    public static final int split_action_bar = 2131362670;
    public static final int spread = 2131362671;
    public static final int spread_inside = 2131362672;
    public static final int square = 2131362673;
    public static final int src_atop = 2131362674;
    public static final int src_in = 2131362675;
    public static final int src_over = 2131362676;
    public static final int srl_classics_arrow = 2131362677;
    public static final int srl_classics_center = 2131362678;
    public static final int srl_classics_progress = 2131362679;
    public static final int srl_classics_title = 2131362680;
    public static final int srl_classics_update = 2131362681;
    public static final int srl_tag = 2131362682;
    public static final int standard = 2131362692;
    public static final int start = 2131362693;
    public static final int startHorizontal = 2131362694;
    public static final int startVertical = 2131362695;
    public static final int staticLayout = 2131362696;
    public static final int staticPostLayout = 2131362697;
    public static final int status_bar_latest_event_content = 2131362698;
    public static final int stop = 2131362699;
    public static final int stretch = 2131362700;
    public static final int submenuarrow = 2131362701;
    public static final int submit_area = 2131362702;
    public static final int surface_view = 2131362703;
    public static final int tabMode = 2131362704;
    public static final int tag_accessibility_actions = 2131362707;
    public static final int tag_accessibility_clickable_spans = 2131362708;
    public static final int tag_accessibility_heading = 2131362709;
    public static final int tag_accessibility_pane_title = 2131362710;
    public static final int tag_screen_reader_focusable = 2131362714;
    public static final int tag_transition_group = 2131362716;
    public static final int tag_unhandled_key_event_manager = 2131362717;
    public static final int tag_unhandled_key_listeners = 2131362718;
    public static final int test_checkbox_android_button_tint = 2131362720;
    public static final int test_checkbox_app_button_tint = 2131362721;
    public static final int test_radiobutton_android_button_tint = 2131362722;
    public static final int test_radiobutton_app_button_tint = 2131362723;
    public static final int text = 2131362724;
    public static final int text2 = 2131362725;
    public static final int textSpacerNoButtons = 2131362727;
    public static final int textSpacerNoTitle = 2131362728;
    public static final int text_input_end_icon = 2131362738;
    public static final int text_input_start_icon = 2131362739;
    public static final int textinput_counter = 2131362740;
    public static final int textinput_error = 2131362741;
    public static final int textinput_helper_text = 2131362742;
    public static final int textinput_placeholder = 2131362743;
    public static final int textinput_prefix_text = 2131362744;
    public static final int textinput_suffix_text = 2131362745;
    public static final int texture_view = 2131362746;
    public static final int time = 2131362750;
    public static final int tips_close = 2131362751;
    public static final int tips_content = 2131362752;
    public static final int tips_title = 2131362753;
    public static final int title = 2131362754;
    public static final int titleDividerNoCustom = 2131362755;
    public static final int title_template = 2131362756;
    public static final int top = 2131362759;
    public static final int topPanel = 2131362760;
    public static final int touch_outside = 2131362762;
    public static final int transition_current_scene = 2131362765;
    public static final int transition_layout_save = 2131362766;
    public static final int transition_position = 2131362767;
    public static final int transition_scene_layoutid_cache = 2131362768;
    public static final int transition_transform = 2131362769;
    public static final int triangle = 2131362770;
    /**
     * After triangle (2131362770), tv_analysis, tv_analysis_divider, tv_answer, tv_answer_right,
     * tv_answer_time and tv_answer_wrong from the later group take 2131362771, 2131362772,
     * 2131362775 and 2131362778 to 2131362780. tv_cancel follows at 2131362781, and 2131362773,
     * 2131362774, 2131362776 and 2131362777 belong to no constant.
     */
    public static final int tv_cancel = 2131362781;
    public static final int tv_confirm = 2131362782;
    public static final int tv_pager_indicator = 2131362802;
    public static final int tv_prompt = 2131362804;
    public static final int tv_text = 2131362821;
    public static final int tv_title = 2131362823;
    public static final int unchecked = 2131362827;
    public static final int uniform = 2131362828;
    public static final int unlabeled = 2131362829;
    public static final int up = 2131362830;
    public static final int video_decoder_gl_surface_view = 2131362837;
    public static final int view = 2131362840;
    public static final int view_offset_helper = 2131362847;
    public static final int visible = 2131362855;
    public static final int visible_removing_fragment_view_tag = 2131362856;
    public static final int web_loading_progress = 2131362860;
    public static final int web_view = 2131362861;
    public static final int when_playing = 2131362862;
    public static final int withinBounds = 2131362864;
    public static final int wrap = 2131362865;
    public static final int wrap_content = 2131362866;
    public static final int xpopup_divider = 2131362868;
    public static final int xpopup_divider1 = 2131362869;
    public static final int xpopup_divider2 = 2131362870;
    public static final int zero_corner_chip = 2131362871;
    /**
     * zoom holds the largest value in the class, 2131362872, which is 1079 above BOTTOM_END at
     * 2131361793. Every constant in the later group also falls between those two values. All
     * values are positive and sit 16120775 below Integer.MAX_VALUE, so they fit in an int with no
     * sign issues.
     */
    public static final int zoom = 2131362872;
    /**
     * From here to the end the constants follow neither name nor value order. layout_dialog at
     * 2131362354 belongs numerically right after layout (2131362353) in the run above, while the
     * next line, layout_state, is 2131362357. Lookups go by name, so placement changes nothing,
     * but a search for a given value or a free number must cover both groups.
     */
    public static final int layout_dialog = 2131362354;
    public static final int layout_state = 2131362357;
    public static final int material_layout_state = 2131362403;
    public static final int next_layout = 2131362465;
    public static final int nested_stem = 2131362463;
    /**
     * questionViewPager (2131362570) and question_title (2131362571) sit directly below radio
     * (2131362572) in the first run. This shows again that adjacent values can be declared
     * hundreds of lines apart.
     */
    public static final int questionViewPager = 2131362570;
    public static final int question_title = 2131362571;
    public static final int tv_question = 2131362805;
    public static final int tv_difficulty = 2131362785;
    public static final int tv_question_title = 2131362809;
    public static final int fv_knowledge = 2131362204;
    public static final int practice_tips = 2131362525;
    public static final int practice_lesson_content = 2131362515;
    public static final int refresh_layout = 2131362582;
    public static final int item_lv_0_title = 2131362271;
    public static final int head_return_layout = 2131362230;
    public static final int empty_tips = 2131362085;
    public static final int dragView = 2131362077;
    public static final int toast_text = 2131362757;
    public static final int progressbar = 2131362554;
    public static final int divider = 2131362069;
    public static final int knowledge_icon = 2131362348;
    public static final int knowledge_text = 2131362350;
    public static final int knowledge_line = 2131362349;
    public static final int item_paper_name = 2131362288;
    public static final int item_paper_total_grade = 2131362292;
    public static final int item_paper_time = 2131362290;
    public static final int item_paper_total_count = 2131362291;
    public static final int item_paper_status = 2131362289;
    public static final int view_blur = 2131362843;
    public static final int btn_blur_contact_teacher = 2131361922;
    public static final int scrollView = 2131362624;
    public static final int item_lv_0_head = 2131362268;
    public static final int item_lv_0_subtitle = 2131362270;
    public static final int item_lv_1_head = 2131362273;
    public static final int item_lv_1_title = 2131362277;
    public static final int item_lv_1_line = 2131362274;
    public static final int item_lv_0_continue = 2131362266;
    public static final int item_lv_2_head = 2131362279;
    public static final int item_lv_2_line_bottom = 2131362280;
    public static final int item_lv_2_title = 2131362283;
    public static final int item_lv_0_divider = 2131362267;
    public static final int practice_lesson_title = 2131362517;
    public static final int recycler_tree = 2131362581;
    public static final int item_expired = 2131362262;
    public static final int item_paper_layout = 2131362286;
    public static final int item_paper_count = 2131362284;
    public static final int item_paper_lock = 2131362287;
    public static final int cl_bottom_operator = 2131361957;
    /**
     * topStemView is 2131362761, between topPanel (2131362760) and touch_outside (2131362762) in
     * the first run.
     */
    public static final int topStemView = 2131362761;
    public static final int tv_option = 2131362800;
    public static final int tv_question_position = 2131362807;
    public static final int tv_answer = 2131362775;
    public static final int tv_next = 2131362799;
    public static final int tv_last = 2131362793;
    public static final int tv_time = 2131362822;
    public static final int tv_content = 2131362783;
    public static final int rv_options = 2131362614;
    public static final int practice_title_text = 2131362528;
    public static final int practice_rate = 2131362523;
    public static final int et_input = 2131362093;
    public static final int recycler_answer = 2131362578;
    public static final int iv_answer_delete = 2131362303;
    public static final int examination_recycler = 2131362095;
    public static final int report_commit_time = 2131362585;
    public static final int practice_star = 2131362524;
    public static final int report_grade_text = 2131362589;
    public static final int report_text = 2131362596;
    public static final int report_total_grade = 2131362599;
    public static final int report_detail_view = 2131362587;
    public static final int report_answer_statistics = 2131362583;
    public static final int report_correct_rate = 2131362586;
    public static final int report_time_consume = 2131362597;
    public static final int answer_title = 2131361889;
    public static final int answer_header_time = 2131361886;
    public static final int answer_header_title = 2131361887;
    public static final int iv_answer_sheet = 2131362306;
    public static final int view_analysis = 2131362841;
    public static final int tv_analysis = 2131362771;
    public static final int ll_knowledge = 2131362387;
    public static final int practice_title = 2131362526;
    public static final int practice_title_check = 2131362527;
    public static final int commit_view = 2131361967;
    public static final int practice_my_container = 2131362520;
    public static final int practice_my_pagers = 2131362521;
    public static final int practice_lesson_empty = 2131362516;
    public static final int practice_my_tabs = 2131362522;
    public static final int practice_amount = 2131362513;
    public static final int practice_lesson_tree = 2131362518;
    public static final int practice_examination = 2131362514;
    public static final int practice_mistake_pool = 2131362519;
    public static final int ll_practice_rate = 2131362388;
    public static final int tv_answer_time = 2131362779;
    public static final int tv_answer_right = 2131362778;
    public static final int tv_answer_wrong = 2131362780;
    public static final int tv_save = 2131362812;
    public static final int tv_analysis_divider = 2131362772;
    /**
     * vp_sub_question is 2131362857, the value right after visible_removing_fragment_view_tag
     * (2131362856). view_blur (2131362843) and view_analysis (2131362841) likewise fall inside the
     * gaps of the first run.
     */
    public static final int vp_sub_question = 2131362857;
    public static final int answer_header_return = 2131361885;
    public static final int report_parse_all = 2131362592;
    public static final int locked_dialog_close_layout = 2131362398;
    public static final int report_parse_wrong = 2131362593;
    public static final int iv_keyboard = 2131362327;
    public static final int report_knowledge_point_recycler = 2131362590;
    public static final int locked_dialog_button = 2131362397;
    public static final int iv_state = 2131362339;
    public static final int tv_state = 2131362815;
    public static final int tv_mine_answer = 2131362797;
    public static final int tv_mine_analysis = 2131362796;
    public static final int iv_back = 2131362308;
    public static final int answer_submit = 2131361888;
    public static final int item_lesson = 2131362265;
    public static final int item_lv_1_continue = 2131362272;
    public static final int item_lv_1_subtitle = 2131362276;
    public static final int item_lv_2_continue = 2131362278;
    public static final int item_lv_2_subtitle = 2131362282;
    public static final int iv_lock = 2131362330;
    public static final int iv_question_favor = 2131362335;
    public static final int knowledge_content = 2131362347;
    public static final int ll_analysis = 2131362385;
    public static final int report_practice_type = 2131362594;
    public static final int report_state = 2131362595;
    public static final int report_tips = 2131362598;
    public static final int selectPopupContainer = 2131362638;
    public static final int tv_input_answer = 2131362790;

    /**
     * Since no instance fields or methods exist, an instance would carry nothing. Keeping the
     * constructor private stops other classes from creating one, and nothing in the class calls
     * it.
     */
    private R$id() {}
}
