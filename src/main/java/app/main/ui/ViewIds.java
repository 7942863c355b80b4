/*
 * Holds a flat table of named int values with no methods, no instance state and no logic. Other
 * code reads a value by name, as ViewIds.btnBack, and passes the number on. Each field is public
 * static final and set from a literal, so it is a compile-time constant. javac copies that number
 * into every class that reads it, and a changed value reaches a reader only when the reader is
 * recompiled. The values rise down the list, so no two are equal and any of them can be a case
 * label in one switch. The names sit in ASCII order, with capitalised names ahead of lower-case
 * ones.
 */
package app.main.ui;

/**
 * Being final, the class cannot be extended, so no subclass can add names under this type or hide
 * one of these fields with its own. Every member is static, so no instance is needed to read a
 * value.
 */
public final class ViewIds {

    /**
     * In ASCII every upper-case letter (65 to 90) comes before every lower-case letter (97 to
     * 122). So the names that start with a capital form this opening block, ending with Translate
     * at 2131230745. The first lower-case name, accelerate, follows with 2131230746. A new
     * capitalised name keeps the order only if it goes inside this block.
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * BaseQuickAdapter_ sorts after BOTTOM_START although both begin with B, because the second
     * letters differ and 'a' (97) is higher than 'O' (79). The four names here hold the
     * consecutive values 2131230723 through 2131230726.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    /**
     * The three DL names hold 2131230728, 2131230729 and 2131230730. They are ordered by the text
     * after the shared DL prefix: Detail, then Finish, then Running.
     */
    public static final int DLDetailFragment = 2131230728;
    public static final int DLFinishFragment = 2131230729;
    public static final int DLRunningFragment = 2131230730;
    /**
     * FixedBehind (2131230732) precedes FixedFront (2131230733) because, after the shared prefix
     * Fixed, 'B' is lower than 'F'.
     */
    public static final int FixedBehind = 2131230732;
    public static final int FixedFront = 2131230733;
    public static final int MatchLayout = 2131230735;
    public static final int NO_DEBUG = 2131230736;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS come before Scale because at the second letter 'H'
     * (72) is lower than 'c' (99). Within the three, ALL, PATH and PROGRESS follow spelling, and
     * PATH precedes PROGRESS because 'A' is lower than 'R'.
     */
    public static final int SHOW_ALL = 2131230738;
    public static final int SHOW_PATH = 2131230739;
    public static final int SHOW_PROGRESS = 2131230740;
    /**
     * Scale here (2131230742) and scale in the lower-case part of the list (2131231286) are two
     * separate fields, because Java names are case-sensitive. Typing the wrong case still compiles
     * and silently yields the other number.
     */
    public static final int Scale = 2131230742;
    /**
     * TOP_END and TOP_START sort ahead of Translate because 'O' (79) is lower than 'r' (114). END
     * precedes START because 'E' is lower than 'S'.
     */
    public static final int TOP_END = 2131230743;
    public static final int TOP_START = 2131230744;
    public static final int Translate = 2131230745;
    public static final int accelerate = 2131230746;
    /**
     * accessibility_action_clickable_span comes first among the accessibility_ names because,
     * after that shared prefix, 'a' in action is lower than 'c' in custom.
     */
    public static final int accessibility_action_clickable_span = 2131230747;
    /**
     * The accessibility_custom_action_ names are sorted as text, not as numbers. The order runs
     * _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. So the suffix cannot be
     * added to the value of _0 to reach a field. _0 is 2131230748, and 2131230748 + 2 = 2131230750
     * is the value of _10, while _2 holds 2131230760. Code that needs the Nth action must name its
     * field or map the suffix through a table.
     */
    public static final int accessibility_custom_action_0 = 2131230748;
    public static final int accessibility_custom_action_1 = 2131230749;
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
     * _2 at 2131230760 lands right after _19 at 2131230759, which is the text order in action.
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
    /**
     * The same jump repeats at _3 (2131230771), which follows _29 at 2131230770.
     */
    public static final int accessibility_custom_action_3 = 2131230771;
    public static final int accessibility_custom_action_30 = 2131230772;
    public static final int accessibility_custom_action_31 = 2131230773;
    /**
     * _4 (2131230774) follows _31 at 2131230773. _4 through _9 then run consecutively to
     * 2131230779, the last value of this 32-name block.
     */
    public static final int accessibility_custom_action_4 = 2131230774;
    public static final int accessibility_custom_action_5 = 2131230775;
    public static final int accessibility_custom_action_6 = 2131230776;
    public static final int accessibility_custom_action_7 = 2131230777;
    public static final int accessibility_custom_action_8 = 2131230778;
    public static final int accessibility_custom_action_9 = 2131230779;
    /**
     * action0 sorts before action_bar because the digit '0' (48) is lower than '_' (95). Any name
     * continuing the action prefix with a digit or a capital would also land ahead of the
     * underscore names.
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
     * Names sharing the action_ prefix are interleaved purely by spelling, and no other grouping
     * is kept. So action_detail (2131230790) sits between action_context_bar and action_divider,
     * and action_finish (2131230792) sits between action_divider and action_image.
     */
    public static final int action_detail = 2131230790;
    public static final int action_divider = 2131230791;
    public static final int action_finish = 2131230792;
    public static final int action_image = 2131230793;
    public static final int action_menu_divider = 2131230794;
    public static final int action_menu_presenter = 2131230795;
    public static final int action_mode_bar = 2131230796;
    public static final int action_mode_bar_stub = 2131230797;
    public static final int action_mode_close_button = 2131230798;
    /**
     * action_result (2131230799), action_running_dl (2131230800) and action_text (2131230801) fall
     * among the action_mode_ and action_menu_ names for the same reason. Their order is decided
     * letter by letter after action_.
     */
    public static final int action_result = 2131230799;
    public static final int action_running_dl = 2131230800;
    public static final int action_text = 2131230801;
    /**
     * actions (2131230802) follows every action_ name because 's' (115) is higher than '_' (95),
     * even though actions reads as a plain extension of action.
     */
    public static final int actions = 2131230802;
    public static final int activity_chooser_view_content = 2131230803;
    /**
     * adBannerRoot, adLoading, adRoot and adView precede ad_advertiser because 'B', 'L', 'R' and
     * 'V' are upper-case and below '_'. add (2131230815) follows all the ad_ names because '_'
     * (95) is lower than 'd' (100).
     */
    public static final int adBannerRoot = 2131230804;
    public static final int adLoading = 2131230805;
    public static final int adRoot = 2131230806;
    public static final int adView = 2131230807;
    public static final int ad_advertiser = 2131230808;
    public static final int ad_app_icon = 2131230809;
    public static final int ad_bar = 2131230810;
    public static final int ad_body = 2131230811;
    public static final int ad_headline = 2131230812;
    public static final int ad_media = 2131230813;
    public static final int ad_notification_view = 2131230814;
    public static final int add = 2131230815;
    /**
     * adjust_height (2131230816) precedes adjust_width (2131230817), and both follow add because
     * the fourth letter 'j' is higher than the end of the shorter name.
     */
    public static final int adjust_height = 2131230816;
    public static final int adjust_width = 2131230817;
    public static final int alertTitle = 2131230818;
    public static final int aligned = 2131230819;
    public static final int all = 2131230820;
    public static final int always = 2131230821;
    public static final int animateToEnd = 2131230822;
    public static final int animateToStart = 2131230823;
    /**
     * appBarLayout (2131230824) and appbarLayout (2131230825) differ only in the case of one
     * letter. They are distinct fields with adjacent values, and 'B' sorting before 'b' puts the
     * capitalised one first.
     */
    public static final int appBarLayout = 2131230824;
    public static final int appbarLayout = 2131230825;
    public static final int asConfigured = 2131230826;
    public static final int async = 2131230827;
    /**
     * A name that is a prefix of another always sorts first. So auto (2131230828) precedes
     * autoComplete (2131230829), which precedes autoCompleteToEnd and autoCompleteToStart, and all
     * four come before automatic at 2131230832.
     */
    public static final int auto = 2131230828;
    public static final int autoComplete = 2131230829;
    public static final int autoCompleteToEnd = 2131230830;
    public static final int autoCompleteToStart = 2131230831;
    public static final int automatic = 2131230832;
    public static final int backLayout = 2131230833;
    public static final int background = 2131230834;
    public static final int banner = 2131230835;
    public static final int bannerLayout = 2131230836;
    public static final int baseline = 2131230838;
    public static final int blocking = 2131230841;
    public static final int body = 2131230842;
    /**
     * bottom (2131230843) precedes bottom_info_ll (2131230844) because a shorter name that is a
     * prefix of a longer one sorts first.
     */
    public static final int bottom = 2131230843;
    public static final int bottom_info_ll = 2131230844;
    public static final int bounce = 2131230845;
    public static final int box_count = 2131230846;
    public static final int brightness_progressbar = 2131230847;
    public static final int browser_actions_header_text = 2131230848;
    public static final int browser_actions_menu_item_icon = 2131230849;
    public static final int browser_actions_menu_item_text = 2131230850;
    public static final int browser_actions_menu_items = 2131230851;
    public static final int browser_actions_menu_view = 2131230852;
    /**
     * The btn names with a capital after btn all come before btn_ad_cancel, btn_cancel,
     * btn_confirm and btn_retry, since capitals sort below '_'. Several fields here can be mixed
     * up: btnCancel is 2131230855, btn_cancel is 2131230869, cancel_button is 2131230876, tvCancel
     * is 2131231423 and tv_cancel is 2131231466. Each is its own constant, and reading one in
     * place of another compiles without complaint.
     */
    public static final int btnAll = 2131230853;
    public static final int btnBack = 2131230854;
    public static final int btnCancel = 2131230855;
    public static final int btnClick = 2131230856;
    public static final int btnClose = 2131230857;
    public static final int btnCopy = 2131230858;
    public static final int btnDelete = 2131230859;
    public static final int btnDl = 2131230860;
    public static final int btnFacebook = 2131230861;
    public static final int btnFavorite = 2131230862;
    public static final int btnGoogle = 2131230863;
    public static final int btnLock = 2131230864;
    public static final int btnLogout = 2131230865;
    public static final int btnPlay = 2131230866;
    public static final int btnReplay = 2131230867;
    public static final int btn_ad_cancel = 2131230868;
    public static final int btn_cancel = 2131230869;
    public static final int btn_confirm = 2131230870;
    public static final int btn_retry = 2131230871;
    public static final int bufferAdRoot = 2131230872;
    /**
     * button (2131230873) and buttonPanel (2131230874) are one value apart. The shorter name is
     * the prefix and comes first.
     */
    public static final int button = 2131230873;
    public static final int buttonPanel = 2131230874;
    public static final int cancel_action = 2131230875;
    public static final int cancel_button = 2131230876;
    public static final int categoryRecycler = 2131230877;
    public static final int center = 2131230878;
    public static final int center_horizontal = 2131230879;
    public static final int center_vertical = 2131230880;
    public static final int chain = 2131230881;
    /**
     * checkbox (2131230883) precedes checked (2131230884) because, after the shared prefix check,
     * 'b' is lower than 'e'.
     */
    public static final int checkbox = 2131230883;
    public static final int checked = 2131230884;
    public static final int chip = 2131230885;
    /**
     * chip1, chip2 and chip3 hold the consecutive values 2131230886 to 2131230888. They sit after
     * chip at 2131230885 and before chip_group at 2131230889, because digits sort below '_'. The
     * suffix matches the value order here only because all three are single digits.
     */
    public static final int chip1 = 2131230886;
    public static final int chip2 = 2131230887;
    public static final int chip3 = 2131230888;
    public static final int chip_group = 2131230889;
    public static final int chronometer = 2131230890;
    public static final int clarityRecycler = 2131230891;
    public static final int clear_memory_rl = 2131230892;
    public static final int clear_text = 2131230893;
    public static final int clip_horizontal = 2131230894;
    public static final int clip_vertical = 2131230895;
    /**
     * The ten names beginning com_ hold the consecutive values 2131230897 through 2131230906.
     * Names sharing a longer prefix stay together: the three tooltip names end with bottom, text
     * and top, in spelling order.
     */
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
    /**
     * confirm_button (2131230907) comes before confirmation_code (2131230908) because '_' (95) is
     * lower than 'a' (97) at the eighth character.
     */
    public static final int confirm_button = 2131230907;
    public static final int confirmation_code = 2131230908;
    public static final int container = 2131230909;
    public static final int content = 2131230910;
    public static final int contentPanel = 2131230911;
    public static final int controller = 2131230912;
    public static final int coordinator = 2131230913;
    public static final int cos = 2131230914;
    public static final int cover_iv = 2131230915;
    /**
     * cta (2131230916), ctaParent (2131230917) and cta_parent (2131230918) are three distinct
     * fields. The two parent forms differ only in case and one underscore, and either compiles
     * where the other was meant.
     */
    public static final int cta = 2131230916;
    public static final int ctaParent = 2131230917;
    public static final int cta_parent = 2131230918;
    public static final int current_version_tv = 2131230919;
    public static final int custom = 2131230920;
    public static final int customPanel = 2131230921;
    public static final int cut = 2131230922;
    public static final int dark = 2131230923;
    /**
     * dataBinding (2131230924) precedes date_picker_actions (2131230925) because, after the shared
     * prefix dat, 'a' is lower than 'e'.
     */
    public static final int dataBinding = 2131230924;
    public static final int date_picker_actions = 2131230925;
    public static final int decelerate = 2131230926;
    public static final int decelerateAndComplete = 2131230927;
    public static final int decor_content_parent = 2131230928;
    public static final int default_activity_button = 2131230929;
    public static final int default_fragment = 2131230930;
    public static final int delete_tv = 2131230931;
    public static final int deltaRelative = 2131230932;
    public static final int design_bottom_sheet = 2131230933;
    public static final int design_menu_item_action_area = 2131230934;
    public static final int design_menu_item_action_area_stub = 2131230935;
    public static final int design_menu_item_text = 2131230936;
    public static final int design_navigation_view = 2131230937;
    public static final int dialog_button = 2131230938;
    /**
     * display_always, divider and divider2 hold 2131230944, 2131230945 and 2131230946. divider2
     * follows divider because a name that is a prefix of another sorts first.
     */
    public static final int display_always = 2131230944;
    public static final int divider = 2131230945;
    public static final int divider2 = 2131230946;
    public static final int download = 2131230947;
    /**
     * downloadStatus (2131230948) precedes download_path_tv (2131230949) because the capital 'S'
     * sorts below '_'. download itself, at 2131230947, comes before both.
     */
    public static final int downloadStatus = 2131230948;
    public static final int download_path_tv = 2131230949;
    /**
     * The six drag names hold 2131230950 through 2131230955 in the spelling order Down, End, Left,
     * Right, Start, Up.
     */
    public static final int dragDown = 2131230950;
    public static final int dragEnd = 2131230951;
    public static final int dragLeft = 2131230952;
    public static final int dragRight = 2131230953;
    public static final int dragStart = 2131230954;
    public static final int dragUp = 2131230955;
    public static final int dropdown_menu = 2131230956;
    public static final int duration_image_tip = 2131230957;
    public static final int duration_progressbar = 2131230958;
    /**
     * easeIn (2131230959), easeInOut (2131230960) and easeOut (2131230961) follow the prefix rule:
     * easeIn is a prefix of easeInOut, and 'I' is lower than 'O'.
     */
    public static final int easeIn = 2131230959;
    public static final int easeInOut = 2131230960;
    public static final int easeOut = 2131230961;
    public static final int edit_button_fl = 2131230962;
    public static final int edit_button_iv = 2131230963;
    public static final int edit_query = 2131230964;
    public static final int end = 2131230965;
    public static final int end_padder = 2131230966;
    public static final int epi_top_icon = 2131230969;
    public static final int episodeRecyclerView = 2131230970;
    public static final int episodeView = 2131230971;
    public static final int errorLayout = 2131230972;
    /**
     * exoPlayerView (2131230974) sorts ahead of every exo_ name because 'P' is a capital and
     * capitals sort below '_'. From exo_ad_overlay at 2131230975 to exo_vr at 2131230998 the
     * values run consecutively, one per line, 24 names in all.
     */
    public static final int exoPlayerView = 2131230974;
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
    /**
     * exo_pause (2131230986) precedes exo_play (2131230987) because 'a' is lower than 'l' at the
     * sixth character. exo_position, exo_prev and exo_progress then follow in spelling order
     * through 2131230990.
     */
    public static final int exo_pause = 2131230986;
    public static final int exo_play = 2131230987;
    public static final int exo_position = 2131230988;
    public static final int exo_prev = 2131230989;
    public static final int exo_progress = 2131230990;
    /**
     * exo_progress_placeholder (2131230991) directly follows exo_progress because exo_progress is
     * its prefix.
     */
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
    public static final int favorite = 2131231002;
    public static final int feedback_input_et = 2131231003;
    public static final int feedback_input_ll = 2131231004;
    public static final int feedback_rc = 2131231005;
    public static final int feedback_send_tv = 2131231006;
    /**
     * fill, fill_horizontal and fill_vertical come before filled (2131231010) because '_' (95) is
     * lower than 'e' (101) at the fifth character.
     */
    public static final int fill = 2131231007;
    public static final int fill_horizontal = 2131231008;
    public static final int fill_vertical = 2131231009;
    public static final int filled = 2131231010;
    public static final int fit = 2131231011;
    /**
     * fixed (2131231013) precedes fixed_height and fixed_width, which follow in spelling order as
     * 2131231014 and 2131231015.
     */
    public static final int fixed = 2131231013;
    public static final int fixed_height = 2131231014;
    public static final int fixed_width = 2131231015;
    public static final int flip = 2131231016;
    public static final int floating = 2131231017;
    public static final int flowLayout = 2131231018;
    public static final int forever = 2131231019;
    public static final int fragmentRunning = 2131231020;
    public static final int fragment_container_view_tag = 2131231021;
    /**
     * full_screen_N holds 2131231021 + N for N from 1 to 4, so full_screen_3 is 2131231024.
     * full_screen_iv_N holds 2131231025 + N, so full_screen_iv_1 is 2131231026.
     */
    public static final int full_screen_1 = 2131231022;
    public static final int full_screen_2 = 2131231023;
    public static final int full_screen_3 = 2131231024;
    public static final int full_screen_4 = 2131231025;
    public static final int full_screen_iv_1 = 2131231026;
    public static final int full_screen_iv_2 = 2131231027;
    public static final int full_screen_iv_3 = 2131231028;
    public static final int full_screen_iv_4 = 2131231029;
    /**
     * Each full_screen_tv_N_M value equals 2131231028 + 2 × N + (M − 1). For N = 3 and M = 2 this
     * gives 2131231028 + 6 + 1 = 2131231035, the value of full_screen_tv_3_2. The rule holds only
     * for these listed values, and reading the named field does not depend on it.
     */
    public static final int full_screen_tv_1_1 = 2131231030;
    public static final int full_screen_tv_1_2 = 2131231031;
    public static final int full_screen_tv_2_1 = 2131231032;
    public static final int full_screen_tv_2_2 = 2131231033;
    public static final int full_screen_tv_3_1 = 2131231034;
    public static final int full_screen_tv_3_2 = 2131231035;
    public static final int full_screen_tv_4_1 = 2131231036;
    public static final int full_screen_tv_4_2 = 2131231037;
    /**
     * ghost_view (2131231038) precedes ghost_view_holder (2131231039) by the prefix rule.
     */
    public static final int ghost_view = 2131231038;
    public static final int ghost_view_holder = 2131231039;
    public static final int glide_custom_view_target_tag = 2131231040;
    public static final int gone = 2131231041;
    public static final int groupHistory = 2131231044;
    public static final int groupIcon = 2131231045;
    public static final int group_divider = 2131231046;
    /**
     * guild1, guild2 and guild3 hold the consecutive values 2131231048 to 2131231050, matching
     * their digits because each suffix is a single digit.
     */
    public static final int guild1 = 2131231048;
    public static final int guild2 = 2131231049;
    public static final int guild3 = 2131231050;
    /**
     * headView (2131231051) precedes header (2131231052) and headline (2131231053) because 'V' is
     * a capital and sorts below every lower-case letter.
     */
    public static final int headView = 2131231051;
    public static final int header = 2131231052;
    public static final int headline = 2131231053;
    /**
     * history (2131231055), historyGroup, historyTag and history_rl (2131231058) follow the rule
     * used throughout: prefix first, then capitals, then '_'.
     */
    public static final int history = 2131231055;
    public static final int historyGroup = 2131231056;
    public static final int historyTag = 2131231057;
    public static final int history_rl = 2131231058;
    /**
     * home comes before homeGrid1, homeGrid2, homeRecycler and homeTabTop, which run from
     * 2131231061 to 2131231064 in spelling order.
     */
    public static final int home = 2131231059;
    public static final int homeGrid1 = 2131231061;
    public static final int homeGrid2 = 2131231062;
    public static final int homeRecycler = 2131231063;
    public static final int homeTabTop = 2131231064;
    public static final int honorRequest = 2131231065;
    public static final int hotRecycler = 2131231066;
    public static final int hot_keywords_tv = 2131231067;
    public static final int hot_num_tv = 2131231068;
    public static final int hot_search_tv = 2131231069;
    public static final int icon = 2131231070;
    public static final int icon_group = 2131231071;
    public static final int icon_only = 2131231072;
    public static final int ignore = 2131231074;
    public static final int ignoreRequest = 2131231075;
    public static final int image = 2131231076;
    /**
     * image_four, image_one, image_three and image_two are in spelling order, so their values do
     * not follow the counting order of the words. image_one holds 2131231078, above image_four at
     * 2131231077, and image_two is last at 2131231080.
     */
    public static final int image_four = 2131231077;
    public static final int image_one = 2131231078;
    public static final int image_three = 2131231079;
    public static final int image_two = 2131231080;
    public static final int info = 2131231081;
    public static final int inline = 2131231082;
    public static final int invisible = 2131231083;
    public static final int italic = 2131231084;
    public static final int item_cover_iv = 2131231085;
    public static final int item_touch_helper_previous_elevation = 2131231086;
    /**
     * ivDelete, ivHeader, ivKnow, ivPlayAd and ivVideo run from 2131231087 to 2131231091 and
     * precede every iv_ name, because capitals sort below '_'.
     */
    public static final int ivDelete = 2131231087;
    public static final int ivHeader = 2131231088;
    public static final int ivKnow = 2131231089;
    public static final int ivPlayAd = 2131231090;
    public static final int ivVideo = 2131231091;
    public static final int iv_banner = 2131231092;
    public static final int iv_center = 2131231093;
    public static final int iv_dl = 2131231094;
    public static final int iv_dl_tip = 2131231095;
    public static final int iv_error = 2131231096;
    /**
     * iv_home_grid1 (2131231097), iv_home_grid2 (2131231098) and iv_home_image (2131231099) are
     * ordered by the character after iv_home_, where 'g' is lower than 'i'.
     */
    public static final int iv_home_grid1 = 2131231097;
    public static final int iv_home_grid2 = 2131231098;
    public static final int iv_home_image = 2131231099;
    public static final int iv_more1 = 2131231100;
    public static final int iv_more2 = 2131231101;
    public static final int iv_recommend = 2131231102;
    /**
     * jumpToEnd (2131231103) precedes jumpToStart (2131231104) because 'E' is lower than 'S'.
     */
    public static final int jumpToEnd = 2131231103;
    public static final int jumpToStart = 2131231104;
    public static final int keyRecycler = 2131231105;
    public static final int keywords_tv = 2131231106;
    public static final int know_iv = 2131231107;
    public static final int labeled = 2131231108;
    public static final int large = 2131231109;
    public static final int largeLabel = 2131231110;
    /**
     * layout (2131231111) is followed by the fourteen capitalised layout names and then the
     * layout_ names. That places layoutFinish at 2131231114 and layout_finish at 2131231128, two
     * separate constants whose names differ only in case and one underscore.
     */
    public static final int layout = 2131231111;
    public static final int layoutClose = 2131231112;
    public static final int layoutController = 2131231113;
    public static final int layoutFinish = 2131231114;
    public static final int layoutLock = 2131231115;
    public static final int layoutLogin = 2131231116;
    public static final int layoutMore = 2131231117;
    public static final int layoutNext = 2131231118;
    public static final int layoutPlay = 2131231119;
    public static final int layoutRefresh = 2131231120;
    public static final int layoutSign = 2131231121;
    public static final int layoutUnLock = 2131231122;
    public static final int layoutUpgrade = 2131231123;
    public static final int layoutVideoTop = 2131231124;
    public static final int layoutZoom = 2131231125;
    public static final int layout_back = 2131231126;
    public static final int layout_edit = 2131231127;
    public static final int layout_finish = 2131231128;
    /**
     * layout_home_tab_image (2131231129) precedes layout_home_tab_image_movie (2131231130) because
     * it is the shorter prefix.
     */
    public static final int layout_home_tab_image = 2131231129;
    public static final int layout_home_tab_image_movie = 2131231130;
    public static final int layout_scroll = 2131231131;
    public static final int layout_title = 2131231132;
    public static final int left = 2131231133;
    public static final int light = 2131231134;
    /**
     * line1 and line3 come first because digits sort lowest. line_view (2131231137) precedes
     * linear (2131231138) because '_' (95) is lower than 'a' (97).
     */
    public static final int line1 = 2131231135;
    public static final int line3 = 2131231136;
    public static final int line_view = 2131231137;
    public static final int linear = 2131231138;
    public static final int linearDes = 2131231139;
    public static final int linearToDownload = 2131231140;
    public static final int linear_btn = 2131231141;
    public static final int linear_quality = 2131231142;
    public static final int listMode = 2131231143;
    /**
     * listRefreshLayout (2131231144) precedes list_item (2131231145) because the capital 'R' sorts
     * below '_'.
     */
    public static final int listRefreshLayout = 2131231144;
    public static final int list_item = 2131231145;
    public static final int lnear_share = 2131231146;
    public static final int loadView = 2131231147;
    /**
     * The four load_more_ names hold 2131231148 to 2131231151 in the spelling order complete, end,
     * fail, loading.
     */
    public static final int load_more_load_complete_view = 2131231148;
    public static final int load_more_load_end_view = 2131231149;
    public static final int load_more_load_fail_view = 2131231150;
    public static final int load_more_loading_view = 2131231151;
    /**
     * loading (2131231152) precedes loadingView, loading_progress and loading_text. The capital V
     * puts loadingView ahead of the two underscore names.
     */
    public static final int loading = 2131231152;
    public static final int loadingView = 2131231153;
    public static final int loading_progress = 2131231154;
    public static final int loading_text = 2131231155;
    public static final int lockUIContainer = 2131231156;
    public static final int masked = 2131231157;
    public static final int media_actions = 2131231158;
    public static final int media_view = 2131231159;
    public static final int memory_size_tv = 2131231160;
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
    public static final int moreFragment = 2131231171;
    public static final int motion_base = 2131231172;
    /**
     * The 21 mtrl_ names run consecutively from 2131231173 at mtrl_calendar_day_selector_frame to
     * 2131231193 at mtrl_picker_title_text, one value per line.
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
    public static final int my = 2131231195;
    public static final int my_nav_host_fragment = 2131231196;
    public static final int my_template = 2131231197;
    public static final int name = 2131231198;
    public static final int native_ad_view = 2131231199;
    public static final int nav_controller_view_tag = 2131231200;
    public static final int nav_host_fragment_container = 2131231201;
    public static final int navigation_header_container = 2131231202;
    /**
     * never (2131231203) precedes never_display (2131231204) by the prefix rule.
     */
    public static final int never = 2131231203;
    public static final int never_display = 2131231204;
    public static final int next = 2131231205;
    public static final int next_store_icon_iv = 2131231206;
    public static final int none = 2131231208;
    public static final int normal = 2131231209;
    public static final int notification_background = 2131231210;
    public static final int notification_main_column = 2131231211;
    public static final int notification_main_column_container = 2131231212;
    public static final int notifyLayout = 2131231213;
    public static final int off = 2131231214;
    public static final int on = 2131231215;
    /**
     * onAttachStateChangeListener (2131231216) precedes onDateChanged (2131231217) because 'A' is
     * lower than 'D' after the shared on prefix.
     */
    public static final int onAttachStateChangeListener = 2131231216;
    public static final int onDateChanged = 2131231217;
    public static final int open_graph = 2131231219;
    /**
     * The five out_ names hold 2131231220 to 2131231224 in the spelling order info, iv, name,
     * select, store.
     */
    public static final int out_info_tv = 2131231220;
    public static final int out_iv = 2131231221;
    public static final int out_name_tv = 2131231222;
    public static final int out_select_cb = 2131231223;
    public static final int out_store_rl = 2131231224;
    public static final int outline = 2131231225;
    public static final int packed = 2131231226;
    public static final int page = 2131231227;
    public static final int parallax = 2131231228;
    /**
     * parent (2131231229) precedes parentPanel and parentRelative, which sit ahead of
     * parent_matrix (2131231232) because capitals sort below '_'.
     */
    public static final int parent = 2131231229;
    public static final int parentPanel = 2131231230;
    public static final int parentRelative = 2131231231;
    public static final int parent_matrix = 2131231232;
    public static final int password_toggle = 2131231233;
    public static final int path = 2131231234;
    public static final int pathRelative = 2131231235;
    public static final int pauseAdRoot = 2131231236;
    public static final int percent = 2131231238;
    /**
     * phone_iv, phone_rl and phone_select_cb hold 2131231239, 2131231240 and 2131231241 in
     * spelling order.
     */
    public static final int phone_iv = 2131231239;
    public static final int phone_rl = 2131231240;
    public static final int phone_select_cb = 2131231241;
    public static final int pin = 2131231242;
    public static final int playerView = 2131231243;
    public static final int position = 2131231244;
    public static final int postLayout = 2131231245;
    public static final int primary = 2131231246;
    /**
     * progressBar (2131231247) and progress_bar (2131231248) are separate constants one apart.
     * Reading the wrong one compiles and yields the neighbouring value.
     */
    public static final int progressBar = 2131231247;
    public static final int progress_bar = 2131231248;
    public static final int progress_circular = 2131231249;
    public static final int progress_horizontal = 2131231250;
    public static final int radio = 2131231251;
    public static final int radioRecycler = 2131231252;
    public static final int rating_bar = 2131231253;
    public static final int recommendContainer = 2131231255;
    public static final int rectangles = 2131231256;
    /**
     * recycler (2131231257) is the prefix of the eight recycler names after it and so comes first.
     * Those eight run consecutively from recyclerDl at 2131231258 to recyclerSource at 2131231265.
     */
    public static final int recycler = 2131231257;
    public static final int recyclerDl = 2131231258;
    public static final int recyclerEpisode = 2131231259;
    public static final int recyclerHistory = 2131231260;
    public static final int recyclerHot = 2131231261;
    public static final int recyclerMe = 2131231262;
    public static final int recyclerRecommend = 2131231263;
    public static final int recyclerRunning = 2131231264;
    public static final int recyclerSource = 2131231265;
    public static final int red_update_tv = 2131231266;
    public static final int relativeEpisodes = 2131231267;
    public static final int retryBtn = 2131231268;
    public static final int reverseSawtooth = 2131231269;
    public static final int rg_category_key = 2131231270;
    /**
     * right, right_icon and right_side hold 2131231271 to 2131231273, with the plain prefix first.
     */
    public static final int right = 2131231271;
    public static final int right_icon = 2131231272;
    public static final int right_side = 2131231273;
    /**
     * root, rootLayout, rootSelect and root_fl run from 2131231274 to 2131231277, with the
     * capitalised names before root_fl.
     */
    public static final int root = 2131231274;
    public static final int rootLayout = 2131231275;
    public static final int rootSelect = 2131231276;
    public static final int root_fl = 2131231277;
    public static final int rounded = 2131231278;
    public static final int row_index_key = 2131231279;
    public static final int rv = 2131231280;
    /**
     * The four save_ names hold 2131231281 to 2131231284 in the spelling order data_rl, data_tv,
     * non_transition_alpha, overlay_view.
     */
    public static final int save_data_rl = 2131231281;
    public static final int save_data_tv = 2131231282;
    public static final int save_non_transition_alpha = 2131231283;
    public static final int save_overlay_view = 2131231284;
    public static final int sawtooth = 2131231285;
    public static final int scale = 2131231286;
    public static final int screen = 2131231287;
    /**
     * scrollIndicatorDown through scrollView come before scrollable (2131231294) because every
     * capital sorts below 'a'.
     */
    public static final int scrollIndicatorDown = 2131231289;
    public static final int scrollIndicatorUp = 2131231290;
    public static final int scrollSearch = 2131231291;
    public static final int scrollVideo = 2131231292;
    public static final int scrollView = 2131231293;
    public static final int scrollable = 2131231294;
    /**
     * search (2131231295), searchBar (2131231296) and search_bar (2131231302) are three distinct
     * fields. The last two differ only in case and an underscore, and their values are six apart.
     */
    public static final int search = 2131231295;
    public static final int searchBar = 2131231296;
    public static final int searchBaseFragment = 2131231297;
    public static final int searchKeyView = 2131231298;
    public static final int searchRecycler = 2131231299;
    public static final int searchResultFragment = 2131231300;
    /**
     * The twelve search_ names run from search_badge at 2131231301 to search_voice_btn at
     * 2131231312 in spelling order.
     */
    public static final int search_badge = 2131231301;
    public static final int search_bar = 2131231302;
    public static final int search_button = 2131231303;
    public static final int search_close_btn = 2131231304;
    public static final int search_content_et = 2131231305;
    public static final int search_edit_frame = 2131231306;
    public static final int search_go_btn = 2131231307;
    public static final int search_host_fragment = 2131231308;
    public static final int search_mag_icon = 2131231309;
    public static final int search_plate = 2131231310;
    public static final int search_src_text = 2131231311;
    public static final int search_voice_btn = 2131231312;
    public static final int secondary = 2131231313;
    public static final int seekBar = 2131231314;
    /**
     * select_all_tv and select_dialog_listview precede selected (2131231317) because '_' is lower
     * than 'e'.
     */
    public static final int select_all_tv = 2131231315;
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
    public static final int speedClarityView = 2131231332;
    public static final int speedRecycler = 2131231333;
    public static final int spherical_gl_surface_view = 2131231334;
    public static final int spline = 2131231335;
    public static final int split_action_bar = 2131231336;
    public static final int spread = 2131231337;
    public static final int spread_inside = 2131231338;
    public static final int square = 2131231339;
    /**
     * src_atop, src_in and src_over hold 2131231340 to 2131231342 in spelling order.
     */
    public static final int src_atop = 2131231340;
    public static final int src_in = 2131231341;
    public static final int src_over = 2131231342;
    /**
     * The four srl_ names hold 2131231343 to 2131231346. The three srl_classics_ names come before
     * srl_tag because 'c' is lower than 't'.
     */
    public static final int srl_classics_arrow = 2131231343;
    public static final int srl_classics_progress = 2131231344;
    public static final int srl_classics_title = 2131231345;
    public static final int srl_tag = 2131231346;
    public static final int standard = 2131231347;
    /**
     * start (2131231348), startHorizontal and startVertical come first. staticLayout and
     * staticPostLayout follow because 'r' is lower than 't' at the fourth character.
     */
    public static final int start = 2131231348;
    public static final int startHorizontal = 2131231349;
    public static final int startVertical = 2131231350;
    public static final int staticLayout = 2131231351;
    public static final int staticPostLayout = 2131231352;
    public static final int status_bar_latest_event_content = 2131231353;
    public static final int stop = 2131231354;
    public static final int store_info_tv = 2131231355;
    public static final int store_name_tv = 2131231356;
    public static final int stretch = 2131231357;
    public static final int submenuarrow = 2131231358;
    public static final int submit_area = 2131231359;
    public static final int surface_view = 2131231360;
    public static final int switch_iv = 2131231361;
    public static final int sys_head = 2131231362;
    public static final int sys_time_tv = 2131231363;
    public static final int tabLayout = 2131231364;
    public static final int tabMode = 2131231365;
    public static final int tab_item_textview = 2131231366;
    /**
     * The nine tag_ names run consecutively from 2131231367 to 2131231375, with the four
     * tag_accessibility_ names first.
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
    /**
     * The four test_ names hold 2131231377 to 2131231380. The checkbox pair precedes the
     * radiobutton pair, and within each pair android precedes app.
     */
    public static final int test_checkbox_android_button_tint = 2131231377;
    public static final int test_checkbox_app_button_tint = 2131231378;
    public static final int test_radiobutton_android_button_tint = 2131231379;
    public static final int test_radiobutton_app_button_tint = 2131231380;
    /**
     * text and text2 come first, then the capitalised textSpacer and textWatcher names, then
     * text_input_ names, and last the textinput_ names. This follows from digits, then capitals,
     * then '_', then lower-case letters sorting upward.
     */
    public static final int text = 2131231381;
    public static final int text2 = 2131231382;
    public static final int textSpacerNoButtons = 2131231384;
    public static final int textSpacerNoTitle = 2131231385;
    public static final int textWatcher = 2131231387;
    public static final int text_input_end_icon = 2131231388;
    public static final int text_input_start_icon = 2131231389;
    /**
     * The six textinput_ names run from 2131231390 to 2131231395 in spelling order.
     */
    public static final int textinput_counter = 2131231390;
    public static final int textinput_error = 2131231391;
    public static final int textinput_helper_text = 2131231392;
    public static final int textinput_placeholder = 2131231393;
    public static final int textinput_prefix_text = 2131231394;
    public static final int textinput_suffix_text = 2131231395;
    public static final int texture_view = 2131231396;
    public static final int third_line = 2131231397;
    public static final int time = 2131231398;
    /**
     * title (2131231399) precedes titleDividerNoCustom and titleTop, which precede the three
     * title_ names ending at 2131231404.
     */
    public static final int title = 2131231399;
    public static final int titleDividerNoCustom = 2131231400;
    public static final int titleTop = 2131231401;
    public static final int title_cancel_tv = 2131231402;
    public static final int title_search_rl = 2131231403;
    public static final int title_template = 2131231404;
    /**
     * toolbar (2131231406) precedes top because 'o' is lower than 'p'. top, topPanel and
     * top_bottom then follow the prefix-capital-underscore order.
     */
    public static final int toolbar = 2131231406;
    public static final int top = 2131231407;
    public static final int topPanel = 2131231408;
    public static final int top_bottom = 2131231409;
    public static final int touch_outside = 2131231410;
    /**
     * The five transition_ names run from 2131231413 to 2131231417 in spelling order.
     */
    public static final int transition_current_scene = 2131231413;
    public static final int transition_layout_save = 2131231414;
    public static final int transition_position = 2131231415;
    public static final int transition_scene_layoutid_cache = 2131231416;
    public static final int transition_transform = 2131231417;
    public static final int triangle = 2131231418;
    public static final int tv = 2131231419;
    /**
     * The names with a capital after the tv prefix all precede the tv_ names. They run from
     * tvAddDlNum at 2131231420 to tvVideoTitle at 2131231464.
     */
    public static final int tvAddDlNum = 2131231420;
    public static final int tvArea = 2131231421;
    public static final int tvBufferAdTime = 2131231422;
    public static final int tvCancel = 2131231423;
    public static final int tvClarity = 2131231424;
    public static final int tvContent = 2131231425;
    public static final int tvDevice = 2131231426;
    /**
     * tvDlCount through tvDlSpeed are six names with the consecutive values 2131231427 to
     * 2131231432. tvEdit follows at 2131231433.
     */
    public static final int tvDlCount = 2131231427;
    public static final int tvDlEpisode = 2131231428;
    public static final int tvDlName = 2131231429;
    public static final int tvDlProgress = 2131231430;
    public static final int tvDlSize = 2131231431;
    public static final int tvDlSpeed = 2131231432;
    public static final int tvEdit = 2131231433;
    public static final int tvEpisode = 2131231434;
    public static final int tvEpisodeCount = 2131231435;
    public static final int tvEpisodeTip = 2131231436;
    public static final int tvFooter = 2131231437;
    public static final int tvHistory = 2131231438;
    public static final int tvHotSearchTip = 2131231439;
    public static final int tvInfoDes = 2131231440;
    public static final int tvInfoTitle = 2131231441;
    public static final int tvLocalDlNum = 2131231442;
    /**
     * tvLock1 (2131231443) and tvLock3 (2131231444) are adjacent values. The digits only set their
     * order.
     */
    public static final int tvLock1 = 2131231443;
    public static final int tvLock3 = 2131231444;
    public static final int tvName = 2131231445;
    public static final int tvNotify = 2131231446;
    public static final int tvQuality = 2131231447;
    public static final int tvRadio = 2131231448;
    public static final int tvRetry = 2131231449;
    /**
     * tvRewardAdDialogTitle (2131231450) precedes tvRewardAdDialogTitleNum (2131231451) by the
     * prefix rule.
     */
    public static final int tvRewardAdDialogTitle = 2131231450;
    public static final int tvRewardAdDialogTitleNum = 2131231451;
    public static final int tvRomSize = 2131231452;
    public static final int tvSelectCount = 2131231453;
    public static final int tvSign = 2131231454;
    public static final int tvSignDay = 2131231455;
    public static final int tvSpeed = 2131231456;
    public static final int tvTime = 2131231457;
    public static final int tvTipTitle = 2131231458;
    public static final int tvTitle = 2131231459;
    public static final int tvTopTitle = 2131231460;
    /**
     * The four tvVideo names hold 2131231461 to 2131231464, with Quality before QualityTitle by
     * the prefix rule.
     */
    public static final int tvVideoQuality = 2131231461;
    public static final int tvVideoQualityTitle = 2131231462;
    public static final int tvVideoTime = 2131231463;
    public static final int tvVideoTitle = 2131231464;
    /**
     * tv_brightness (2131231465) follows tvVideoTitle (2131231464) directly, where the capitalised
     * tv names give way to the underscore ones.
     */
    public static final int tv_brightness = 2131231465;
    public static final int tv_cancel = 2131231466;
    public static final int tv_current = 2131231467;
    public static final int tv_des = 2131231468;
    public static final int tv_dialog_msg = 2131231469;
    public static final int tv_dialog_title = 2131231470;
    public static final int tv_duration = 2131231471;
    public static final int tv_episode = 2131231472;
    public static final int tv_error = 2131231473;
    /**
     * The twelve tv_home_ names run consecutively from tv_home_grid1 at 2131231474 to
     * tv_home_title_sub at 2131231485.
     */
    public static final int tv_home_grid1 = 2131231474;
    public static final int tv_home_grid2_title = 2131231475;
    public static final int tv_home_grid2_title_sub = 2131231476;
    public static final int tv_home_grid2_update = 2131231477;
    public static final int tv_home_image_title = 2131231478;
    public static final int tv_home_image_title_sub = 2131231479;
    public static final int tv_home_more = 2131231480;
    public static final int tv_home_refresh2 = 2131231481;
    public static final int tv_home_score = 2131231482;
    public static final int tv_home_title = 2131231483;
    public static final int tv_home_title_fresh = 2131231484;
    public static final int tv_home_title_sub = 2131231485;
    /**
     * tv_info1 and tv_info2 precede tv_info_title because digits sort below '_'.
     */
    public static final int tv_info1 = 2131231486;
    public static final int tv_info2 = 2131231487;
    public static final int tv_info_title = 2131231488;
    public static final int tv_prompt = 2131231489;
    /**
     * The four tv_recommend_ names hold 2131231490 to 2131231493 in the spelling order sub, tip,
     * title, update.
     */
    public static final int tv_recommend_sub = 2131231490;
    public static final int tv_recommend_tip = 2131231491;
    public static final int tv_recommend_title = 2131231492;
    public static final int tv_recommend_update = 2131231493;
    public static final int tv_source_url = 2131231494;
    public static final int tv_space = 2131231495;
    public static final int tv_tip = 2131231496;
    public static final int tv_volume = 2131231497;
    public static final int unchecked = 2131231498;
    public static final int uniform = 2131231499;
    public static final int unknown = 2131231500;
    public static final int unlabeled = 2131231501;
    public static final int up = 2131231502;
    /**
     * update_progress_tv (2131231503) precedes user_content_tv (2131231505) because 'p' is lower
     * than 's' at the second character.
     */
    public static final int update_progress_tv = 2131231503;
    public static final int user_content_tv = 2131231505;
    public static final int user_head = 2131231506;
    public static final int user_time_tv = 2131231507;
    /**
     * vagueRc (2131231508) precedes vague_name_tv (2131231509) because the capital 'R' sorts below
     * '_'.
     */
    public static final int vagueRc = 2131231508;
    public static final int vague_name_tv = 2131231509;
    public static final int version_update_rl = 2131231510;
    /**
     * The five video names with a capital after the prefix run from 2131231511 to 2131231515. The
     * four video_ names follow, up to video_num_tv at 2131231519.
     */
    public static final int videoDesView = 2131231511;
    public static final int videoInfoContainer = 2131231512;
    public static final int videoPlayer = 2131231513;
    public static final int videoPlayerContainer = 2131231514;
    public static final int videoRecommendView = 2131231515;
    public static final int video_cover_iv = 2131231516;
    public static final int video_decoder_gl_surface_view = 2131231517;
    public static final int video_name_tv = 2131231518;
    public static final int video_num_tv = 2131231519;
    public static final int view = 2131231520;
    /**
     * view1 (2131231521) comes right after view, then the capitalised view names, then view_des at
     * 2131231531. This is again the order digit, capital, underscore.
     */
    public static final int view1 = 2131231521;
    public static final int viewBack = 2131231522;
    public static final int viewBackIc = 2131231523;
    public static final int viewCheck = 2131231524;
    public static final int viewClose = 2131231525;
    public static final int viewNext = 2131231526;
    public static final int viewPlay = 2131231527;
    public static final int viewTag = 2131231528;
    public static final int viewTop = 2131231529;
    public static final int viewZoom = 2131231530;
    public static final int view_des = 2131231531;
    public static final int view_divider = 2131231532;
    /**
     * view_home_grid2_quality (2131231533), view_quality (2131231536) and view_recommend_quality
     * (2131231537) are separate constants that differ only by the word between view_ and _quality.
     */
    public static final int view_home_grid2_quality = 2131231533;
    public static final int view_lock_back_ic = 2131231534;
    public static final int view_offset_helper = 2131231535;
    public static final int view_quality = 2131231536;
    public static final int view_recommend_quality = 2131231537;
    public static final int view_refresh = 2131231538;
    public static final int view_space = 2131231539;
    /**
     * viewpager (2131231540) follows every view_ name because 'p' (112) is higher than '_' (95).
     */
    public static final int viewpager = 2131231540;
    /**
     * visible (2131231541) precedes visible_removing_fragment_view_tag (2131231542) by the prefix
     * rule.
     */
    public static final int visible = 2131231541;
    public static final int visible_removing_fragment_view_tag = 2131231542;
    /**
     * volume_image_tip (2131231543) precedes volume_progressbar (2131231544) because 'i' is lower
     * than 'p'.
     */
    public static final int volume_image_tip = 2131231543;
    public static final int volume_progressbar = 2131231544;
    /**
     * watch_time_tv, when_playing, wide and withinBounds run from 2131231545 to 2131231549. They
     * are ordered by their second letter, 'a' before 'h' before 'i', and then by their later
     * letters.
     */
    public static final int watch_time_tv = 2131231545;
    public static final int when_playing = 2131231546;
    public static final int wide = 2131231547;
    public static final int withinBounds = 2131231549;
    /**
     * wrap (2131231550) precedes wrap_content (2131231551) by the prefix rule.
     */
    public static final int wrap = 2131231550;
    public static final int wrap_content = 2131231551;
    public static final int x = 2131231552;
    public static final int youtubePlayerView = 2131231553;
    public static final int zero_corner_chip = 2131231554;
    /**
     * zoom is last in ASCII order and holds the largest value here, 2131231555. Like every value
     * in this list it is below Integer.MAX_VALUE (2147483647), so each constant is a positive int.
     */
    public static final int zoom = 2131231555;
}
