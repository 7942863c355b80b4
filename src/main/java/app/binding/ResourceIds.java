/*
 * Maps names to fixed int identifiers through public static final fields of one final class, which
 * has no methods and no state that changes once the class is initialized. The first 464 fields
 * have constant initializers, so the compiler copies their values into any class that reads them.
 * The other 48 are blank finals set by the static block, so callers fetch them at run time, and
 * the first such read initializes the class. Within each group the names are ordered by character
 * code and the values rise in that order. The values of the two groups interleave rather than
 * forming separate ranges.
 */
package app.binding;

/**
 * Silences unused-member warnings from tools that recognize this key. It has no effect on the
 * values or on how the class initializes at run time.
 */
@SuppressWarnings("unused")
public final class ResourceIds {
  /**
   * Every field from here through zoom is a constant variable. Its value is fixed at compile time,
   * can serve as a switch case label or an annotation value, and is inlined into callers' class
   * files. A changed value reaches another class only when that class is recompiled; until then it
   * keeps the old number.
   */
  public static final int BOTTOM_END = 2131230721;

  public static final int BOTTOM_START = 2131230722;

  /**
   * The four BaseQuickAdapter_ names hold the consecutive values 2131230723 to 2131230726. They
   * sort after BOTTOM_START because lower-case 'a' has a higher character code than capital 'O'.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230723;

  public static final int BaseQuickAdapter_dragging_support = 2131230724;

  public static final int BaseQuickAdapter_swiping_support = 2131230725;

  public static final int BaseQuickAdapter_viewholder_support = 2131230726;

  /**
   * Values need not be consecutive. The fields above end at 2131230726 and this one jumps to
   * 2131230736, so a neighbor's value cannot be found by adding or subtracting one.
   */
  public static final int NO_DEBUG = 2131230736;

  public static final int SHOW_ALL = 2131230738;

  public static final int SHOW_PATH = 2131230739;

  public static final int SHOW_PROGRESS = 2131230740;

  public static final int TOP_END = 2131230743;

  public static final int TOP_START = 2131230744;

  /**
   * Names are ordered by character code, so every name above with a capital initial comes before
   * this first lower-case one. Its value, 2131230746, continues the rise from TOP_START at
   * 2131230744.
   */
  public static final int accelerate = 2131230746;

  public static final int accessibility_action_clickable_span = 2131230747;

  /**
   * The numbered series 0 to 31 is ordered by the text of the name, not by the number. So suffix
   * 10 follows 1, and 2 follows 19, and each value follows that text position rather than the
   * suffix.
   */
  public static final int accessibility_custom_action_0 = 2131230748;

  public static final int accessibility_custom_action_1 = 2131230749;

  /**
   * Worked case: suffix 1 has 2131230749 and this one has 2131230750, while suffix 2 comes only at
   * 2131230760. Code that wants action n therefore cannot compute it as suffix 0's value plus n;
   * it has to name the field.
   */
  public static final int accessibility_custom_action_10 = 2131230750;

  public static final int accessibility_custom_action_11 = 2131230751;

  public static final int accessibility_custom_action_12 = 2131230752;

  public static final int accessibility_custom_action_13 = 2131230753;

  public static final int accessibility_custom_action_14 = 2131230754;

  public static final int accessibility_custom_action_15 = 2131230755;

  public static final int accessibility_custom_action_16 = 2131230756;

  public static final int accessibility_custom_action_17 = 2131230757;

  public static final int accessibility_custom_action_18 = 2131230758;

  public static final int accessibility_custom_action_19 = 2131230759;

  /**
   * Suffix 2 sits after 19 (2131230759) because the character '2' sorts after '1'. Suffixes 20 to
   * 29 then run from 2131230761 to 2131230770, before 3 takes 2131230771.
   */
  public static final int accessibility_custom_action_2 = 2131230760;

  public static final int accessibility_custom_action_20 = 2131230761;

  public static final int accessibility_custom_action_21 = 2131230762;

  public static final int accessibility_custom_action_22 = 2131230763;

  public static final int accessibility_custom_action_23 = 2131230764;

  public static final int accessibility_custom_action_24 = 2131230765;

  public static final int accessibility_custom_action_25 = 2131230766;

  public static final int accessibility_custom_action_26 = 2131230767;

  public static final int accessibility_custom_action_27 = 2131230768;

  public static final int accessibility_custom_action_28 = 2131230769;

  public static final int accessibility_custom_action_29 = 2131230770;

  public static final int accessibility_custom_action_3 = 2131230771;

  public static final int accessibility_custom_action_30 = 2131230772;

  public static final int accessibility_custom_action_31 = 2131230773;

  public static final int accessibility_custom_action_4 = 2131230774;

  public static final int accessibility_custom_action_5 = 2131230775;

  public static final int accessibility_custom_action_6 = 2131230776;

  public static final int accessibility_custom_action_7 = 2131230777;

  public static final int accessibility_custom_action_8 = 2131230778;

  public static final int accessibility_custom_action_9 = 2131230779;

  /**
   * action0 at 2131230780 follows directly after accessibility_custom_action_9 at 2131230779,
   * since the two prefixes split at 'c' against 't' and 'c' sorts first.
   */
  public static final int action0 = 2131230780;

  public static final int action_bar = 2131230781;

  public static final int action_bar_activity_content = 2131230782;

  public static final int action_bar_container = 2131230783;

  public static final int action_bar_root = 2131230784;

  public static final int action_bar_spinner = 2131230785;

  public static final int action_bar_subtitle = 2131230786;

  public static final int action_bar_title = 2131230787;

  public static final int action_container = 2131230788;

  public static final int action_context_bar = 2131230789;

  /**
   * The step from action_context_bar at 2131230789 to this 2131230791 skips a value, and
   * action_image, two fields down, skips again to 2131230793.
   */
  public static final int action_divider = 2131230791;

  public static final int action_image = 2131230793;

  public static final int action_menu_divider = 2131230794;

  public static final int action_menu_presenter = 2131230795;

  public static final int action_mode_bar = 2131230796;

  public static final int action_mode_bar_stub = 2131230797;

  public static final int action_mode_close_button = 2131230798;

  public static final int action_text = 2131230801;

  public static final int actions = 2131230802;

  public static final int activity_chooser_view_content = 2131230803;

  /**
   * The value just below adRoot's 2131230806 belongs to adLoading, 2131230805, which is declared
   * in the static block. It falls between activity_chooser_view_content at 2131230803 and this
   * field, so any search by value or by name has to cover both groups.
   */
  public static final int adRoot = 2131230806;

  public static final int adView = 2131230807;

  /**
   * Underscore's character code is above every capital letter, so ad_advertiser and the other ad_
   * names follow adRoot and adView, whose third characters are capitals.
   */
  public static final int ad_advertiser = 2131230808;

  public static final int ad_app_icon = 2131230809;

  public static final int ad_bar = 2131230810;

  public static final int ad_body = 2131230811;

  public static final int ad_headline = 2131230812;

  public static final int ad_media = 2131230813;

  public static final int ad_notification_view = 2131230814;

  public static final int add = 2131230815;

  public static final int adjust_height = 2131230816;

  public static final int adjust_width = 2131230817;

  public static final int alertTitle = 2131230818;

  public static final int aligned = 2131230819;

  public static final int always = 2131230821;

  public static final int animateToEnd = 2131230822;

  public static final int animateToStart = 2131230823;

  public static final int asConfigured = 2131230826;

  public static final int async = 2131230827;

  public static final int auto = 2131230828;

  public static final int autoComplete = 2131230829;

  public static final int autoCompleteToEnd = 2131230830;

  public static final int autoCompleteToStart = 2131230831;

  public static final int automatic = 2131230832;

  public static final int background = 2131230834;

  public static final int baseline = 2131230838;

  public static final int blocking = 2131230841;

  public static final int body = 2131230842;

  public static final int bottom = 2131230843;

  public static final int bounce = 2131230845;

  public static final int box_count = 2131230846;

  public static final int browser_actions_header_text = 2131230848;

  public static final int browser_actions_menu_item_icon = 2131230849;

  public static final int browser_actions_menu_item_text = 2131230850;

  public static final int browser_actions_menu_items = 2131230851;

  public static final int browser_actions_menu_view = 2131230852;

  /**
   * btnClose at 2131230857 comes before the static-block fields btnLock and btnReplay (2131230864
   * and 2131230867). Those in turn come just before btn_ad_cancel at 2131230868 here.
   */
  public static final int btnClose = 2131230857;

  public static final int btn_ad_cancel = 2131230868;

  public static final int btn_cancel = 2131230869;

  public static final int btn_confirm = 2131230870;

  public static final int btn_retry = 2131230871;

  public static final int button = 2131230873;

  public static final int buttonPanel = 2131230874;

  public static final int cancel_action = 2131230875;

  public static final int cancel_button = 2131230876;

  public static final int center = 2131230878;

  public static final int chain = 2131230881;

  public static final int checkbox = 2131230883;

  public static final int checked = 2131230884;

  public static final int chip = 2131230885;

  /**
   * chip, chip1 to chip3 and chip_group hold five consecutive values, 2131230885 to 2131230889. A
   * shorter name comes before its extensions, and digits sort before underscore.
   */
  public static final int chip1 = 2131230886;

  public static final int chip2 = 2131230887;

  public static final int chip3 = 2131230888;

  public static final int chip_group = 2131230889;

  public static final int chronometer = 2131230890;

  public static final int clear_text = 2131230893;

  public static final int com_facebook_body_frame = 2131230897;

  public static final int com_facebook_button_xout = 2131230898;

  public static final int com_facebook_device_auth_instructions = 2131230899;

  public static final int com_facebook_fragment_container = 2131230900;

  public static final int com_facebook_login_fragment_progress_bar = 2131230901;

  public static final int com_facebook_smart_instructions_0 = 2131230902;

  public static final int com_facebook_smart_instructions_or = 2131230903;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230904;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131230905;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230906;

  public static final int confirm_button = 2131230907;

  public static final int confirmation_code = 2131230908;

  /**
   * The static-block field controller, at 2131230912, fits between contentPanel at 2131230911 and
   * coordinator at 2131230913. This is another place where the two groups interleave by value.
   */
  public static final int container = 2131230909;

  public static final int content = 2131230910;

  public static final int contentPanel = 2131230911;

  public static final int coordinator = 2131230913;

  public static final int cos = 2131230914;

  public static final int cta = 2131230916;

  public static final int ctaParent = 2131230917;

  public static final int cta_parent = 2131230918;

  public static final int custom = 2131230920;

  public static final int customPanel = 2131230921;

  public static final int cut = 2131230922;

  public static final int dark = 2131230923;

  public static final int dataBinding = 2131230924;

  public static final int date_picker_actions = 2131230925;

  public static final int decelerate = 2131230926;

  public static final int decelerateAndComplete = 2131230927;

  public static final int decor_content_parent = 2131230928;

  public static final int default_activity_button = 2131230929;

  public static final int deltaRelative = 2131230932;

  public static final int design_bottom_sheet = 2131230933;

  public static final int design_menu_item_action_area = 2131230934;

  public static final int design_menu_item_action_area_stub = 2131230935;

  public static final int design_menu_item_text = 2131230936;

  public static final int design_navigation_view = 2131230937;

  public static final int dialog_button = 2131230938;

  public static final int display_always = 2131230944;

  public static final int divider = 2131230945;

  public static final int dragDown = 2131230950;

  public static final int dragEnd = 2131230951;

  public static final int dragLeft = 2131230952;

  public static final int dragRight = 2131230953;

  public static final int dragStart = 2131230954;

  public static final int dragUp = 2131230955;

  /**
   * dropdown_menu at 2131230956 and easeIn at 2131230959 bracket the static-block pair
   * duration_image_tip and duration_progressbar, which hold 2131230957 and 2131230958.
   */
  public static final int dropdown_menu = 2131230956;

  public static final int easeIn = 2131230959;

  public static final int easeInOut = 2131230960;

  public static final int easeOut = 2131230961;

  public static final int edit_query = 2131230964;

  public static final int end = 2131230965;

  public static final int end_padder = 2131230966;

  /**
   * The exo_ names form an unbroken run of 24 values, 2131230975 to 2131230998. The static field
   * exoPlayerView takes 2131230974, just before them, because capital 'P' sorts ahead of
   * underscore.
   */
  public static final int exo_ad_overlay = 2131230975;

  public static final int exo_artwork = 2131230976;

  public static final int exo_buffering = 2131230977;

  public static final int exo_content_frame = 2131230978;

  public static final int exo_controller = 2131230979;

  public static final int exo_controller_placeholder = 2131230980;

  public static final int exo_duration = 2131230981;

  public static final int exo_error_message = 2131230982;

  public static final int exo_ffwd = 2131230983;

  public static final int exo_next = 2131230984;

  public static final int exo_overlay = 2131230985;

  public static final int exo_pause = 2131230986;

  public static final int exo_play = 2131230987;

  public static final int exo_position = 2131230988;

  public static final int exo_prev = 2131230989;

  public static final int exo_progress = 2131230990;

  public static final int exo_progress_placeholder = 2131230991;

  public static final int exo_repeat_toggle = 2131230992;

  public static final int exo_rew = 2131230993;

  public static final int exo_shuffle = 2131230994;

  public static final int exo_shutter = 2131230995;

  public static final int exo_subtitles = 2131230996;

  public static final int exo_track_selection_view = 2131230997;

  public static final int exo_vr = 2131230998;

  public static final int expand_activities_button = 2131230999;

  public static final int expanded_menu = 2131231000;

  public static final int fade = 2131231001;

  public static final int fill = 2131231007;

  public static final int filled = 2131231010;

  public static final int fit = 2131231011;

  public static final int fixed = 2131231013;

  public static final int fixed_height = 2131231014;

  public static final int fixed_width = 2131231015;

  public static final int flip = 2131231016;

  public static final int floating = 2131231017;

  public static final int forever = 2131231019;

  public static final int fragment_container_view_tag = 2131231021;

  public static final int ghost_view = 2131231038;

  public static final int ghost_view_holder = 2131231039;

  public static final int glide_custom_view_target_tag = 2131231040;

  public static final int gone = 2131231041;

  public static final int group_divider = 2131231046;

  public static final int headline = 2131231053;

  public static final int home = 2131231059;

  public static final int honorRequest = 2131231065;

  public static final int icon = 2131231070;

  public static final int icon_group = 2131231071;

  public static final int icon_only = 2131231072;

  public static final int ignore = 2131231074;

  public static final int ignoreRequest = 2131231075;

  public static final int image = 2131231076;

  public static final int info = 2131231081;

  public static final int inline = 2131231082;

  public static final int invisible = 2131231083;

  public static final int italic = 2131231084;

  public static final int item_touch_helper_previous_elevation = 2131231086;

  public static final int jumpToEnd = 2131231103;

  public static final int jumpToStart = 2131231104;

  public static final int labeled = 2131231108;

  public static final int large = 2131231109;

  public static final int largeLabel = 2131231110;

  public static final int layout = 2131231111;

  public static final int layoutClose = 2131231112;

  public static final int layout_scroll = 2131231131;

  public static final int left = 2131231133;

  public static final int light = 2131231134;

  /**
   * line1 and line3 hold consecutive values, 2131231135 and 2131231136, so a digit in a name does
   * not map to an offset. tvLock1 and tvLock3 below follow the same pattern at 2131231443 and
   * 2131231444.
   */
  public static final int line1 = 2131231135;

  public static final int line3 = 2131231136;

  public static final int linear = 2131231138;

  public static final int linear_btn = 2131231141;

  public static final int listMode = 2131231143;

  public static final int list_item = 2131231145;

  public static final int load_more_load_complete_view = 2131231148;

  public static final int load_more_load_end_view = 2131231149;

  public static final int load_more_load_fail_view = 2131231150;

  public static final int load_more_loading_view = 2131231151;

  public static final int loadingView = 2131231153;

  public static final int loading_progress = 2131231154;

  public static final int loading_text = 2131231155;

  public static final int masked = 2131231157;

  public static final int media_actions = 2131231158;

  public static final int media_view = 2131231159;

  public static final int message = 2131231161;

  public static final int messenger_send_button = 2131231162;

  public static final int middle = 2131231163;

  public static final int mini = 2131231164;

  public static final int month_grid = 2131231165;

  public static final int month_navigation_bar = 2131231166;

  public static final int month_navigation_fragment_toggle = 2131231167;

  public static final int month_navigation_next = 2131231168;

  public static final int month_navigation_previous = 2131231169;

  public static final int month_title = 2131231170;

  public static final int motion_base = 2131231172;

  /**
   * The mtrl_ names take 21 consecutive values, 2131231173 to 2131231193. They are bracketed by
   * motion_base at 2131231172 and multiply at 2131231194.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131231173;

  public static final int mtrl_calendar_days_of_week = 2131231174;

  public static final int mtrl_calendar_frame = 2131231175;

  public static final int mtrl_calendar_main_pane = 2131231176;

  public static final int mtrl_calendar_months = 2131231177;

  public static final int mtrl_calendar_selection_frame = 2131231178;

  public static final int mtrl_calendar_text_input_frame = 2131231179;

  public static final int mtrl_calendar_year_selector_frame = 2131231180;

  public static final int mtrl_card_checked_layer_id = 2131231181;

  public static final int mtrl_child_content_container = 2131231182;

  public static final int mtrl_internal_children_alpha_tag = 2131231183;

  public static final int mtrl_motion_snapshot_view = 2131231184;

  public static final int mtrl_picker_fullscreen = 2131231185;

  public static final int mtrl_picker_header = 2131231186;

  public static final int mtrl_picker_header_selection_text = 2131231187;

  public static final int mtrl_picker_header_title_and_selection = 2131231188;

  public static final int mtrl_picker_header_toggle = 2131231189;

  public static final int mtrl_picker_text_input_date = 2131231190;

  public static final int mtrl_picker_text_input_range_end = 2131231191;

  public static final int mtrl_picker_text_input_range_start = 2131231192;

  public static final int mtrl_picker_title_text = 2131231193;

  public static final int multiply = 2131231194;

  public static final int my_template = 2131231197;

  public static final int native_ad_view = 2131231199;

  public static final int nav_controller_view_tag = 2131231200;

  public static final int nav_host_fragment_container = 2131231201;

  public static final int navigation_header_container = 2131231202;

  public static final int never = 2131231203;

  public static final int never_display = 2131231204;

  public static final int none = 2131231208;

  public static final int normal = 2131231209;

  public static final int notification_background = 2131231210;

  public static final int notification_main_column = 2131231211;

  public static final int notification_main_column_container = 2131231212;

  public static final int off = 2131231214;

  public static final int on = 2131231215;

  public static final int onAttachStateChangeListener = 2131231216;

  public static final int onDateChanged = 2131231217;

  public static final int open_graph = 2131231219;

  public static final int outline = 2131231225;

  public static final int packed = 2131231226;

  public static final int page = 2131231227;

  public static final int parallax = 2131231228;

  public static final int parent = 2131231229;

  public static final int parentPanel = 2131231230;

  public static final int parentRelative = 2131231231;

  public static final int parent_matrix = 2131231232;

  public static final int password_toggle = 2131231233;

  public static final int path = 2131231234;

  public static final int pathRelative = 2131231235;

  public static final int percent = 2131231238;

  public static final int pin = 2131231242;

  public static final int position = 2131231244;

  public static final int postLayout = 2131231245;

  public static final int primary = 2131231246;

  public static final int progress_bar = 2131231248;

  public static final int progress_circular = 2131231249;

  public static final int progress_horizontal = 2131231250;

  public static final int radio = 2131231251;

  public static final int rating_bar = 2131231253;

  public static final int rectangles = 2131231256;

  /**
   * recycler at 2131231257 is followed by its own extension, recyclerEpisode, which the static
   * block sets to 2131231259. radioRecycler, at 2131231252 in that block, sits just before
   * rating_bar at 2131231253.
   */
  public static final int recycler = 2131231257;

  public static final int retryBtn = 2131231268;

  public static final int reverseSawtooth = 2131231269;

  public static final int right = 2131231271;

  public static final int right_icon = 2131231272;

  public static final int right_side = 2131231273;

  public static final int rounded = 2131231278;

  public static final int row_index_key = 2131231279;

  public static final int save_non_transition_alpha = 2131231283;

  public static final int save_overlay_view = 2131231284;

  public static final int sawtooth = 2131231285;

  public static final int scale = 2131231286;

  public static final int screen = 2131231287;

  public static final int scrollIndicatorDown = 2131231289;

  public static final int scrollIndicatorUp = 2131231290;

  public static final int scrollView = 2131231293;

  public static final int scrollable = 2131231294;

  public static final int search_badge = 2131231301;

  public static final int search_bar = 2131231302;

  public static final int search_button = 2131231303;

  public static final int search_close_btn = 2131231304;

  public static final int search_edit_frame = 2131231306;

  public static final int search_go_btn = 2131231307;

  public static final int search_mag_icon = 2131231309;

  public static final int search_plate = 2131231310;

  public static final int search_src_text = 2131231311;

  public static final int search_voice_btn = 2131231312;

  public static final int secondary = 2131231313;

  public static final int select_dialog_listview = 2131231316;

  public static final int selected = 2131231317;

  public static final int shortcut = 2131231318;

  public static final int sin = 2131231322;

  public static final int slide = 2131231324;

  public static final int small = 2131231325;

  public static final int smallLabel = 2131231326;

  public static final int snackbar_action = 2131231327;

  public static final int snackbar_text = 2131231328;

  public static final int spacer = 2131231331;

  public static final int spherical_gl_surface_view = 2131231334;

  public static final int spline = 2131231335;

  public static final int split_action_bar = 2131231336;

  public static final int spread = 2131231337;

  public static final int spread_inside = 2131231338;

  public static final int square = 2131231339;

  public static final int src_atop = 2131231340;

  public static final int src_in = 2131231341;

  public static final int src_over = 2131231342;

  public static final int standard = 2131231347;

  public static final int start = 2131231348;

  public static final int startHorizontal = 2131231349;

  public static final int startVertical = 2131231350;

  public static final int staticLayout = 2131231351;

  public static final int staticPostLayout = 2131231352;

  public static final int status_bar_latest_event_content = 2131231353;

  public static final int stop = 2131231354;

  public static final int stretch = 2131231357;

  public static final int submenuarrow = 2131231358;

  public static final int submit_area = 2131231359;

  public static final int surface_view = 2131231360;

  public static final int tabMode = 2131231365;

  /**
   * The nine tag_ names take the consecutive values 2131231367 to 2131231375. tabMode, two values
   * lower at 2131231365, sorts first because 'b' comes before 'g'.
   */
  public static final int tag_accessibility_actions = 2131231367;

  public static final int tag_accessibility_clickable_spans = 2131231368;

  public static final int tag_accessibility_heading = 2131231369;

  public static final int tag_accessibility_pane_title = 2131231370;

  public static final int tag_screen_reader_focusable = 2131231371;

  public static final int tag_state_description = 2131231372;

  public static final int tag_transition_group = 2131231373;

  public static final int tag_unhandled_key_event_manager = 2131231374;

  public static final int tag_unhandled_key_listeners = 2131231375;

  public static final int tertiary = 2131231376;

  public static final int test_checkbox_android_button_tint = 2131231377;

  public static final int test_checkbox_app_button_tint = 2131231378;

  public static final int test_radiobutton_android_button_tint = 2131231379;

  public static final int test_radiobutton_app_button_tint = 2131231380;

  public static final int text = 2131231381;

  public static final int text2 = 2131231382;

  public static final int textSpacerNoButtons = 2131231384;

  public static final int textSpacerNoTitle = 2131231385;

  public static final int textWatcher = 2131231387;

  public static final int text_input_end_icon = 2131231388;

  public static final int text_input_start_icon = 2131231389;

  public static final int textinput_counter = 2131231390;

  public static final int textinput_error = 2131231391;

  public static final int textinput_helper_text = 2131231392;

  public static final int textinput_placeholder = 2131231393;

  public static final int textinput_prefix_text = 2131231394;

  public static final int textinput_suffix_text = 2131231395;

  public static final int texture_view = 2131231396;

  public static final int third_line = 2131231397;

  public static final int time = 2131231398;

  public static final int title = 2131231399;

  public static final int titleDividerNoCustom = 2131231400;

  public static final int title_template = 2131231404;

  public static final int top = 2131231407;

  public static final int topPanel = 2131231408;

  public static final int top_bottom = 2131231409;

  public static final int touch_outside = 2131231410;

  public static final int transition_current_scene = 2131231413;

  public static final int transition_layout_save = 2131231414;

  public static final int transition_position = 2131231415;

  public static final int transition_scene_layoutid_cache = 2131231416;

  public static final int transition_transform = 2131231417;

  public static final int triangle = 2131231418;

  /**
   * tvDevice (2131231426), tvLock1, tvLock3 and tvTime alternate with the static-block fields
   * tvBufferAdTime, tvClarity, tvEpisode, tvRadio, tvSpeed, tvVideoTime and tvVideoTitle. As a
   * result the run from 2131231422 to 2131231464 is split across both groups.
   */
  public static final int tvDevice = 2131231426;

  public static final int tvLock1 = 2131231443;

  public static final int tvLock3 = 2131231444;

  public static final int tvTime = 2131231457;

  /**
   * tv_cancel at 2131231466 lies between tv_brightness at 2131231465 and tv_current at 2131231467,
   * both blank finals set in the static block. Likewise, tv_duration and tv_episode from that
   * block fall between tv_dialog_title and tv_error below.
   */
  public static final int tv_cancel = 2131231466;

  public static final int tv_dialog_msg = 2131231469;

  public static final int tv_dialog_title = 2131231470;

  public static final int tv_error = 2131231473;

  public static final int tv_prompt = 2131231489;

  public static final int tv_tip = 2131231496;

  public static final int unchecked = 2131231498;

  public static final int uniform = 2131231499;

  public static final int unknown = 2131231500;

  public static final int unlabeled = 2131231501;

  public static final int up = 2131231502;

  public static final int videoPlayerContainer = 2131231514;

  public static final int video_decoder_gl_surface_view = 2131231517;

  public static final int view = 2131231520;

  /**
   * viewBackIc at 2131231523 directly follows the static field viewBack at 2131231522, because a
   * name sorts right after its own prefix. viewNext here and viewPlay there continue the
   * alternation at 2131231526 and 2131231527.
   */
  public static final int viewBackIc = 2131231523;

  public static final int viewNext = 2131231526;

  public static final int view_divider = 2131231532;

  public static final int view_offset_helper = 2131231535;

  public static final int visible = 2131231541;

  public static final int visible_removing_fragment_view_tag = 2131231542;

  public static final int when_playing = 2131231546;

  public static final int wide = 2131231547;

  public static final int withinBounds = 2131231549;

  public static final int wrap = 2131231550;

  public static final int wrap_content = 2131231551;

  public static final int x = 2131231552;

  public static final int youtubePlayerView = 2131231553;

  public static final int zero_corner_chip = 2131231554;

  /**
   * zoom holds the largest value in this group, 2131231555, which is 16252092 below
   * Integer.MAX_VALUE. Adding more than that to any value here overflows int and wraps to a
   * negative number.
   */
  public static final int zoom = 2131231555;

  // Assigned in the static initializer so they are not compile-time constants.
  public static final int adLoading;

  /**
   * Unlike the fields above, these blank finals cannot be used as switch case labels or annotation
   * values, because the language accepts only constant expressions there. Code in other classes
   * reads the field itself at run time rather than an inlined copy. If the class is not yet
   * initialized, the first such read runs the static block below.
   */
  public static final int brightness_progressbar;

  public static final int btnLock;

  public static final int btnReplay;

  public static final int bufferAdRoot;

  public static final int clarityRecycler;

  public static final int controller;

  public static final int duration_image_tip;

  public static final int duration_progressbar;

  public static final int epi_top_icon;

  public static final int episodeView;

  public static final int errorLayout;

  public static final int exoPlayerView;

  public static final int ivVideo;

  /**
   * layoutController at 2131231113 follows layoutClose, 2131231112, from the constant group.
   * layoutLock through layoutZoom then climb to 2131231125, before layout_scroll picks up at
   * 2131231131.
   */
  public static final int layoutController;

  public static final int layoutLock;

  public static final int layoutNext;

  public static final int layoutPlay;

  public static final int layoutUnLock;

  public static final int layoutVideoTop;

  public static final int layoutZoom;

  public static final int loading;

  public static final int lockUIContainer;

  public static final int pauseAdRoot;

  public static final int playerView;

  public static final int radioRecycler;

  public static final int recyclerEpisode;

  public static final int seekBar;

  public static final int speedClarityView;

  public static final int speedRecycler;

  public static final int tvBufferAdTime;

  public static final int tvClarity;

  public static final int tvEpisode;

  public static final int tvRadio;

  public static final int tvSpeed;

  public static final int tvVideoTime;

  public static final int tvVideoTitle;

  public static final int tv_brightness;

  public static final int tv_current;

  public static final int tv_duration;

  public static final int tv_episode;

  public static final int tv_volume;

  public static final int viewBack;

  public static final int viewPlay;

  public static final int viewZoom;

  /**
   * view_lock_back_ic at 2131231534 falls between view_divider at 2131231532 and
   * view_offset_helper at 2131231535, both from the constant group.
   */
  public static final int view_lock_back_ic;

  public static final int volume_image_tip;

  public static final int volume_progressbar;

  static {
    // Java requires each blank static final declared above to be definitely assigned exactly once
    // here, so deleting one of these lines or assigning a field twice is a compile error. No
    // assignment reads another field, so the order of the lines does not change any value. Once
    // the block finishes, the values never change.
    adLoading = 2131230805;
    brightness_progressbar = 2131230847;
    btnLock = 2131230864;
    btnReplay = 2131230867;
    bufferAdRoot = 2131230872;
    clarityRecycler = 2131230891;
    controller = 2131230912;
    duration_image_tip = 2131230957;
    duration_progressbar = 2131230958;
    epi_top_icon = 2131230969;
    episodeView = 2131230971;
    errorLayout = 2131230972;
    exoPlayerView = 2131230974;
    ivVideo = 2131231091;
    layoutController = 2131231113;
    layoutLock = 2131231115;
    layoutNext = 2131231118;
    layoutPlay = 2131231119;
    layoutUnLock = 2131231122;
    layoutVideoTop = 2131231124;
    layoutZoom = 2131231125;
    // loading takes 2131231152, between load_more_loading_view at 2131231151 and loadingView at
    // 2131231153. Underscore sorts before lower-case 'i', and a name comes before any longer name
    // it begins.
    loading = 2131231152;
    lockUIContainer = 2131231156;
    pauseAdRoot = 2131231236;
    playerView = 2131231243;
    radioRecycler = 2131231252;
    recyclerEpisode = 2131231259;
    seekBar = 2131231314;
    speedClarityView = 2131231332;
    speedRecycler = 2131231333;
    tvBufferAdTime = 2131231422;
    tvClarity = 2131231424;
    tvEpisode = 2131231434;
    tvRadio = 2131231448;
    tvSpeed = 2131231456;
    tvVideoTime = 2131231463;
    tvVideoTitle = 2131231464;
    tv_brightness = 2131231465;
    tv_current = 2131231467;
    tv_duration = 2131231471;
    tv_episode = 2131231472;
    tv_volume = 2131231497;
    viewBack = 2131231522;
    viewPlay = 2131231527;
    viewZoom = 2131231530;
    view_lock_back_ic = 2131231534;
    volume_image_tip = 2131231543;
    // volume_progressbar, at 2131231544, is the largest value in this block but is still below
    // zoom's 2131231555. The constant group therefore holds both the smallest and the largest
    // value in the class, BOTTOM_END at 2131230721 and zoom.
    volume_progressbar = 2131231544;
  }
}
