/*
 * Maps drawable names to fixed int identifiers, so Java code can pass them to Android APIs that
 * take a drawable resource id. The class holds only static final int fields and one static
 * initializer; there are no methods or instance state to coordinate. Values rise by exactly one
 * per field in declaration order, from 2131165190 to 2131165577, so the 388 fields hold 388
 * distinct values. Most fields are compile-time constants, but 19 are blank finals filled in by
 * the static block at the end, and callers read those two kinds differently.
 */
package app.main.ui;

import androidx.annotation.DrawableRes;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so javac supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 * Nothing here changes after class initialization, so any thread can read the fields without extra
 * coordination.
 */
public final class DrawableIds {
    /**
     * This is the first and lowest value in the table. The next field is 2131165191, and every
     * later field continues that step of one. It has a literal initializer, so it is a constant
     * expression, and javac copies 2131165190 into any class that reads it instead of emitting a
     * field read.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131165191;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131165192;

    @DrawableRes
    public static final int abc_btn_check_material = 2131165193;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131165194;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131165197;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131165198;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131165199;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131165200;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131165205;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131165206;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    @DrawableRes
    public static final int abc_control_background_material = 2131165208;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131165209;

    @DrawableRes
    public static final int abc_edit_text_material = 2131165210;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131165211;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131165213;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131165215;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131165218;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131165222;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131165223;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131165224;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131165225;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131165226;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131165227;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131165228;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131165229;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131165230;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131165231;

    @DrawableRes
    public static final int abc_list_divider_material = 2131165232;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131165233;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131165234;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131165235;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131165236;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131165237;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131165241;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131165242;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131165243;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131165245;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131165246;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131165247;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131165248;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131165254;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131165255;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131165256;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131165258;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131165259;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131165260;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131165261;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131165263;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131165274;

    @DrawableRes
    public static final int abc_vector_test = 2131165275;

    @DrawableRes
    public static final int avd_hide_password = 2131165276;

    @DrawableRes
    public static final int avd_show_password = 2131165277;

    @DrawableRes
    public static final int bg_ad_rewarded = 2131165278;

    @DrawableRes
    public static final int bg_ad_sournd = 2131165279;

    @DrawableRes
    public static final int bg_black_common = 2131165280;

    @DrawableRes
    public static final int bg_default = 2131165281;

    @DrawableRes
    public static final int bg_default_ad = 2131165282;

    @DrawableRes
    public static final int bg_dialog = 2131165283;

    @DrawableRes
    public static final int bg_lancher_hrys = 2131165284;

    @DrawableRes
    public static final int bg_lancher_lxys = 2131165285;

    @DrawableRes
    public static final int bg_no_sign = 2131165286;

    @DrawableRes
    public static final int bg_openad_bottom = 2131165287;

    @DrawableRes
    public static final int bg_reward_confirm = 2131165288;

    @DrawableRes
    public static final int bg_sign = 2131165289;

    @DrawableRes
    public static final int bg_video = 2131165290;

    @DrawableRes
    public static final int bg_video_loading = 2131165291;

    @DrawableRes
    public static final int brvah_sample_footer_loading = 2131165292;

    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 2131165293;

    @DrawableRes
    public static final int btn_add_reward = 2131165294;

    @DrawableRes
    public static final int btn_cancel_reward_dialog = 2131165295;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131165296;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165297;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131165298;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165299;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131165300;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165301;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131165302;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165303;

    @DrawableRes
    public static final int btn_retry = 2131165304;

    @DrawableRes
    public static final int card_foreground_selector = 2131165305;

    @DrawableRes
    public static final int color_cursor = 2131165306;

    @DrawableRes
    public static final int com_facebook_auth_dialog_background = 2131165307;

    @DrawableRes
    public static final int com_facebook_auth_dialog_cancel_background = 2131165308;

    @DrawableRes
    public static final int com_facebook_auth_dialog_header_background = 2131165309;

    @DrawableRes
    public static final int com_facebook_button_background = 2131165310;

    @DrawableRes
    public static final int com_facebook_button_icon = 2131165311;

    @DrawableRes
    public static final int com_facebook_button_like_background = 2131165312;

    @DrawableRes
    public static final int com_facebook_button_like_icon_selected = 2131165313;

    @DrawableRes
    public static final int com_facebook_button_send_background = 2131165314;

    @DrawableRes
    public static final int com_facebook_button_send_icon_blue = 2131165315;

    @DrawableRes
    public static final int com_facebook_button_send_icon_white = 2131165316;

    @DrawableRes
    public static final int com_facebook_close = 2131165317;

    @DrawableRes
    public static final int com_facebook_favicon_blue = 2131165318;

    @DrawableRes
    public static final int com_facebook_profile_picture_blank_portrait = 2131165319;

    @DrawableRes
    public static final int com_facebook_profile_picture_blank_square = 2131165320;

    @DrawableRes
    public static final int com_facebook_send_button_icon = 2131165321;

    @DrawableRes
    public static final int com_facebook_tooltip_black_background = 2131165322;

    @DrawableRes
    public static final int com_facebook_tooltip_black_bottomnub = 2131165323;

    @DrawableRes
    public static final int com_facebook_tooltip_black_topnub = 2131165324;

    @DrawableRes
    public static final int com_facebook_tooltip_black_xout = 2131165325;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_background = 2131165326;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165327;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_topnub = 2131165328;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_xout = 2131165329;

    @DrawableRes
    public static final int common_full_open_on_phone = 2131165330;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 2131165331;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 2131165332;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 2131165333;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165334;

    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 2131165335;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 2131165336;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 2131165337;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 2131165338;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165339;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 2131165340;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 2131165341;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 2131165342;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165343;

    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 2131165344;

    @DrawableRes
    public static final int common_google_signin_btn_text_light = 2131165345;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 2131165346;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 2131165347;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 2131165348;

    @DrawableRes
    public static final int common_ic_ad_cancel = 2131165349;

    @DrawableRes
    public static final int current_quality = 2131165350;

    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131165351;

    @DrawableRes
    public static final int design_fab_background = 2131165352;

    @DrawableRes
    public static final int design_ic_visibility = 2131165353;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131165354;

    @DrawableRes
    public static final int design_password_eye = 2131165355;

    @DrawableRes
    public static final int design_snackbar_background = 2131165356;

    @DrawableRes
    public static final int dialog_style_xml_color = 2131165357;

    @DrawableRes
    public static final int dialog_upgrade_loading = 2131165358;

    @DrawableRes
    public static final int dl_ic_dl_finish;

    @DrawableRes
    public static final int dl_ic_down = 2131165360;

    @DrawableRes
    public static final int dl_ic_downing;

    @DrawableRes
    public static final int dl_ic_idle;

    @DrawableRes
    public static final int dl_ic_running = 2131165363;

    @DrawableRes
    public static final int download_tips = 2131165364;

    @DrawableRes
    public static final int edit_no;

    @DrawableRes
    public static final int edit_yes;

    @DrawableRes
    public static final int exo_controls_fastforward = 2131165367;

    @DrawableRes
    public static final int exo_controls_fullscreen_enter = 2131165368;

    @DrawableRes
    public static final int exo_controls_fullscreen_exit = 2131165369;

    @DrawableRes
    public static final int exo_controls_next = 2131165370;

    @DrawableRes
    public static final int exo_controls_pause = 2131165371;

    @DrawableRes
    public static final int exo_controls_play = 2131165372;

    @DrawableRes
    public static final int exo_controls_previous = 2131165373;

    @DrawableRes
    public static final int exo_controls_repeat_all = 2131165374;

    @DrawableRes
    public static final int exo_controls_repeat_off = 2131165375;

    @DrawableRes
    public static final int exo_controls_repeat_one = 2131165376;

    @DrawableRes
    public static final int exo_controls_rewind = 2131165377;

    @DrawableRes
    public static final int exo_controls_shuffle_off = 2131165378;

    @DrawableRes
    public static final int exo_controls_shuffle_on = 2131165379;

    @DrawableRes
    public static final int exo_controls_vr = 2131165380;

    @DrawableRes
    public static final int exo_edit_mode_logo = 2131165381;

    @DrawableRes
    public static final int exo_icon_circular_play = 2131165382;

    @DrawableRes
    public static final int exo_icon_fastforward = 2131165383;

    @DrawableRes
    public static final int exo_icon_fullscreen_enter = 2131165384;

    @DrawableRes
    public static final int exo_icon_fullscreen_exit = 2131165385;

    @DrawableRes
    public static final int exo_icon_next = 2131165386;

    @DrawableRes
    public static final int exo_icon_pause = 2131165387;

    @DrawableRes
    public static final int exo_icon_play = 2131165388;

    @DrawableRes
    public static final int exo_icon_previous = 2131165389;

    @DrawableRes
    public static final int exo_icon_repeat_all = 2131165390;

    @DrawableRes
    public static final int exo_icon_repeat_off = 2131165391;

    @DrawableRes
    public static final int exo_icon_repeat_one = 2131165392;

    @DrawableRes
    public static final int exo_icon_rewind = 2131165393;

    @DrawableRes
    public static final int exo_icon_shuffle_off = 2131165394;

    @DrawableRes
    public static final int exo_icon_shuffle_on = 2131165395;

    @DrawableRes
    public static final int exo_icon_stop = 2131165396;

    @DrawableRes
    public static final int exo_icon_vr = 2131165397;

    @DrawableRes
    public static final int exo_notification_fastforward = 2131165398;

    @DrawableRes
    public static final int exo_notification_next = 2131165399;

    @DrawableRes
    public static final int exo_notification_pause = 2131165400;

    @DrawableRes
    public static final int exo_notification_play = 2131165401;

    @DrawableRes
    public static final int exo_notification_previous = 2131165402;

    @DrawableRes
    public static final int exo_notification_rewind = 2131165403;

    @DrawableRes
    public static final int exo_notification_small_icon = 2131165404;

    @DrawableRes
    public static final int exo_notification_stop = 2131165405;

    @DrawableRes
    public static final int feed_back_sys = 2131165406;

    @DrawableRes
    public static final int feed_back_user = 2131165407;

    @DrawableRes
    public static final int feedback_sys = 2131165408;

    @DrawableRes
    public static final int feedback_user = 2131165409;

    @DrawableRes
    public static final int footer_dialog_stylexml = 2131165410;

    @DrawableRes
    public static final int footer_loading = 2131165411;

    @DrawableRes
    public static final int gnt_rounded_corners_shape = 2131165412;

    @DrawableRes
    public static final int googleg_disabled_color_18 = 2131165413;

    @DrawableRes
    public static final int googleg_standard_color_18 = 2131165414;

    @DrawableRes
    public static final int gradient_home_grid_name = 2131165415;

    @DrawableRes
    public static final int gradient_home_name = 2131165416;

    @DrawableRes
    public static final int gradient_video_controller = 2131165417;

    @DrawableRes
    public static final int gradient_video_toolbar = 2131165418;

    @DrawableRes
    public static final int history_empty = 2131165419;

    @DrawableRes
    public static final int hrys_app_icon = 2131165420;

    @DrawableRes
    public static final int ic_ad_btn_play = 2131165421;

    @DrawableRes
    public static final int ic_ad_round = 2131165422;

    @DrawableRes
    public static final int ic_back = 2131165423;

    @DrawableRes
    public static final int ic_cling = 2131165424;

    @DrawableRes
    public static final int ic_close = 2131165425;

    @DrawableRes
    public static final int ic_copy = 2131165426;

    @DrawableRes
    public static final int ic_dialog_play_rewardedad = 2131165427;

    @DrawableRes
    public static final int ic_download = 2131165428;

    @DrawableRes
    public static final int ic_download_count = 2131165429;

    @DrawableRes
    public static final int ic_facebook = 2131165430;

    @DrawableRes
    public static final int ic_favorite;

    @DrawableRes
    public static final int ic_fullscreen_controller_1 = 2131165432;

    @DrawableRes
    public static final int ic_fullscreen_controller_2 = 2131165433;

    @DrawableRes
    public static final int ic_fullscreen_controller_3 = 2131165434;

    @DrawableRes
    public static final int ic_fullscreen_controller_4 = 2131165435;

    @DrawableRes
    public static final int ic_google = 2131165436;

    @DrawableRes
    public static final int ic_header_default = 2131165437;

    @DrawableRes
    public static final int ic_home_download = 2131165438;

    @DrawableRes
    public static final int ic_home_favorite = 2131165439;

    @DrawableRes
    public static final int ic_home_history = 2131165440;

    @DrawableRes
    public static final int ic_home_me = 2131165441;

    @DrawableRes
    public static final int ic_home_more = 2131165442;

    @DrawableRes
    public static final int ic_home_refresh = 2131165443;

    @DrawableRes
    public static final int ic_home_search = 2131165444;

    @DrawableRes
    public static final int ic_lock_next = 2131165445;

    @DrawableRes
    public static final int ic_lock_video = 2131165446;

    @DrawableRes
    public static final int ic_lock_video_ful = 2131165447;

    @DrawableRes
    public static final int ic_logo = 2131165448;

    @DrawableRes
    public static final int ic_me_list_connect;

    @DrawableRes
    public static final int ic_me_list_download;

    @DrawableRes
    public static final int ic_me_list_favorite;

    @DrawableRes
    public static final int ic_me_list_history;

    @DrawableRes
    public static final int ic_me_list_lock_more;

    @DrawableRes
    public static final int ic_me_list_setting;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131165455;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131165456;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131165457;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131165458;

    @DrawableRes
    public static final int ic_net_error = 2131165459;

    @DrawableRes
    public static final int ic_next = 2131165460;

    @DrawableRes
    public static final int ic_rewarded_ad_white = 2131165461;

    @DrawableRes
    public static final int ic_seach_home = 2131165462;

    @DrawableRes
    public static final int ic_unlock_ad = 2131165463;

    @DrawableRes
    public static final int ic_video_des = 2131165464;

    @DrawableRes
    public static final int ic_video_dl = 2131165465;

    @DrawableRes
    public static final int ic_video_favorited;

    @DrawableRes
    public static final int ic_video_guilde_know = 2131165467;

    @DrawableRes
    public static final int ic_video_guilde_source = 2131165468;

    @DrawableRes
    public static final int ic_video_guilde_text_source = 2131165469;

    @DrawableRes
    public static final int ic_video_guilde_tip = 2131165470;

    @DrawableRes
    public static final int ic_video_guilde_title_source = 2131165471;

    @DrawableRes
    public static final int ic_video_no_dl = 2131165472;

    @DrawableRes
    public static final int ic_video_up = 2131165473;

    @DrawableRes
    public static final int ic_x = 2131165474;

    @DrawableRes
    public static final int jz_add_volume = 2131165475;

    @DrawableRes
    public static final int jz_backward_icon = 2131165476;

    @DrawableRes
    public static final int jz_brightness_video = 2131165477;

    @DrawableRes
    public static final int jz_close_volume = 2131165478;

    @DrawableRes
    public static final int jz_dialog_progress = 2131165479;

    @DrawableRes
    public static final int jz_dialog_progress_bg = 2131165480;

    @DrawableRes
    public static final int jz_forward_icon = 2131165481;

    @DrawableRes
    public static final int know_download = 2131165482;

    @DrawableRes
    public static final int layer_hrys_start = 2131165483;

    @DrawableRes
    public static final int layer_video_seekbar = 2131165484;

    @DrawableRes
    public static final int list_quality = 2131165485;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131165486;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131165487;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131165488;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165489;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165490;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165491;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165492;

    @DrawableRes
    public static final int messenger_bubble_large_blue = 2131165493;

    @DrawableRes
    public static final int messenger_bubble_large_white = 2131165494;

    @DrawableRes
    public static final int messenger_bubble_small_blue = 2131165495;

    @DrawableRes
    public static final int messenger_bubble_small_white = 2131165496;

    @DrawableRes
    public static final int messenger_button_blue_bg_round = 2131165497;

    @DrawableRes
    public static final int messenger_button_blue_bg_selector = 2131165498;

    @DrawableRes
    public static final int messenger_button_send_round_shadow = 2131165499;

    @DrawableRes
    public static final int messenger_button_white_bg_round = 2131165500;

    @DrawableRes
    public static final int messenger_button_white_bg_selector = 2131165501;

    @DrawableRes
    public static final int mtrl_dialog_background = 2131165502;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131165503;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131165504;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131165505;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131165506;

    @DrawableRes
    public static final int mtrl_ic_error = 2131165507;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131165508;

    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 2131165509;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131165510;

    @DrawableRes
    public static final int navigation_empty_icon = 2131165511;

    @DrawableRes
    public static final int next_step = 2131165512;

    @DrawableRes
    public static final int notification_action_background = 2131165513;

    @DrawableRes
    public static final int notification_bg = 2131165514;

    @DrawableRes
    public static final int notification_bg_low = 2131165515;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131165516;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131165517;

    @DrawableRes
    public static final int notification_bg_normal = 2131165518;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131165519;

    @DrawableRes
    public static final int notification_icon_background = 2131165520;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131165521;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131165522;

    @DrawableRes
    public static final int notification_tile_bg = 2131165523;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131165524;

    @DrawableRes
    public static final int out_sd = 2131165525;

    @DrawableRes
    public static final int phone_sd = 2131165526;

    @DrawableRes
    public static final int ripple_custom_click = 2131165527;

    @DrawableRes
    public static final int row_download = 2131165528;

    @DrawableRes
    public static final int search_delete = 2131165529;

    @DrawableRes
    public static final int selector_home_search = 2131165530;

    @DrawableRes
    public static final int selector_search_key_color = 2131165531;

    @DrawableRes
    public static final int setting_off;

    @DrawableRes
    public static final int setting_on;

    @DrawableRes
    public static final int shape_ad_button = 2131165534;

    @DrawableRes
    public static final int shape_banner_dot = 2131165535;

    @DrawableRes
    public static final int shape_banner_dot_selected = 2131165536;

    @DrawableRes
    public static final int shape_bg_launcher = 2131165537;

    @DrawableRes
    public static final int shape_btn_lock = 2131165538;

    @DrawableRes
    public static final int shape_btn_login = 2131165539;

    @DrawableRes
    public static final int shape_check_in = 2131165540;

    @DrawableRes
    public static final int shape_controller_episode = 2131165541;

    @DrawableRes
    public static final int shape_dialog = 2131165542;

    @DrawableRes
    public static final int shape_dl_running = 2131165543;

    @DrawableRes
    public static final int shape_download_ad = 2131165544;

    @DrawableRes
    public static final int shape_episode;

    @DrawableRes
    public static final int shape_episode_select = 2131165546;

    @DrawableRes
    public static final int shape_episode_seleteted;

    @DrawableRes
    public static final int shape_feedback_input = 2131165548;

    @DrawableRes
    public static final int shape_feedback_send = 2131165549;

    @DrawableRes
    public static final int shape_home_quality = 2131165550;

    @DrawableRes
    public static final int shape_home_search = 2131165551;

    @DrawableRes
    public static final int shape_host_search1 = 2131165552;

    @DrawableRes
    public static final int shape_host_search2 = 2131165553;

    @DrawableRes
    public static final int shape_host_search3 = 2131165554;

    @DrawableRes
    public static final int shape_host_search_common = 2131165555;

    @DrawableRes
    public static final int shape_progress = 2131165556;

    @DrawableRes
    public static final int shape_rewarded_ad_button = 2131165557;

    @DrawableRes
    public static final int shape_rewarded_dialog_cache_num = 2131165558;

    @DrawableRes
    public static final int shape_search = 2131165559;

    @DrawableRes
    public static final int shape_search_keywords = 2131165560;

    @DrawableRes
    public static final int shape_skip = 2131165561;

    @DrawableRes
    public static final int shape_update_version;

    @DrawableRes
    public static final int shape_update_version_no;

    @DrawableRes
    public static final int test_custom_background = 2131165564;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131165565;

    @DrawableRes
    public static final int tooltip_frame_light = 2131165566;

    @DrawableRes
    public static final int video_btn_replay = 2131165567;

    @DrawableRes
    public static final int video_ic_back = 2131165568;

    @DrawableRes
    public static final int video_ic_lock_screen = 2131165569;

    @DrawableRes
    public static final int video_ic_pause = 2131165570;

    @DrawableRes
    public static final int video_ic_play = 2131165571;

    @DrawableRes
    public static final int video_ic_share = 2131165572;

    @DrawableRes
    public static final int video_ic_unlock_screen = 2131165573;

    @DrawableRes
    public static final int video_ic_zoom_full = 2131165574;

    @DrawableRes
    public static final int video_ic_zoom_small = 2131165575;

    @DrawableRes
    public static final int video_loading = 2131165576;

    @DrawableRes
    public static final int video_selector_rb_color = 2131165577;

    static {
        // This block runs once, when the JVM initializes the class, and assigns all 19 blank
        // finals. Each must receive exactly one assignment or compilation fails. The assignments
        // follow declaration order, and no initializer in this class reads these fields, so none
        // of them is read here at its default of 0.
        dl_ic_dl_finish = 2131165359;
        dl_ic_downing = 2131165361;
        dl_ic_idle = 2131165362;
        edit_no = 2131165365;
        edit_yes = 2131165366;
        ic_favorite = 2131165431;
        ic_me_list_connect = 2131165449;
        ic_me_list_download = 2131165450;
        ic_me_list_favorite = 2131165451;
        ic_me_list_history = 2131165452;
        ic_me_list_lock_more = 2131165453;
        ic_me_list_setting = 2131165454;
        ic_video_favorited = 2131165466;
        setting_off = 2131165532;
        setting_on = 2131165533;
        shape_episode = 2131165545;
        shape_episode_seleteted = 2131165547;
        shape_update_version = 2131165562;
        // This is the last assignment, 2131165563. Once the block completes, class initialization
        // is done and every field holds its final value.
        shape_update_version_no = 2131165563;
    }
}
