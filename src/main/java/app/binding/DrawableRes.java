/*
 * Maps names to fixed integer identifiers held in public static final int fields. Most are given
 * inline and so are compile-time constants copied into the classes that read them. Twelve are
 * blank finals given their values in the static block, so other classes read them from this class
 * at run time. Values rise strictly in field order, with gaps, so no two fields share a value.
 */
package app.binding;

/**
 * Holds only static fields and declares no constructor, so the implicit public constructor yields
 * an object with no state; all use goes through the class name.
 */
public final class DrawableRes {
    /**
     * Inline constant with a constant initializer, so javac copies 2131165190 into every class
     * that reads it. Editing the number here takes effect there only after those classes are
     * recompiled, and reading it does not initialise this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * Values 2131165190 through 2131165275 above run one per line without a gap; from here the
     * sequence skips numbers (2131165277 is followed by 2131165279), so an id cannot be found by
     * adding an offset to another.
     */
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int bg_ad_sournd = 2131165279;
    public static final int bg_black_common = 2131165280;
    public static final int bg_default = 2131165281;
    public static final int bg_dialog = 2131165283;
    public static final int bg_openad_bottom = 2131165287;
    public static final int bg_video = 2131165290;
    public static final int bg_video_loading = 2131165291;
    public static final int brvah_sample_footer_loading = 2131165292;
    public static final int brvah_sample_footer_loading_progress = 2131165293;
    public static final int btn_checkbox_checked_mtrl = 2131165296;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165297;
    public static final int btn_checkbox_unchecked_mtrl = 2131165298;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165299;
    public static final int btn_radio_off_mtrl = 2131165300;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165301;
    public static final int btn_radio_on_mtrl = 2131165302;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165303;
    public static final int btn_retry = 2131165304;
    /**
     * Values jump from 2131165304 on the line before to 2131165307 here, then run unbroken through
     * 2131165329 across this prefix group.
     */
    public static final int com_facebook_auth_dialog_background = 2131165307;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165308;
    public static final int com_facebook_auth_dialog_header_background = 2131165309;
    public static final int com_facebook_button_background = 2131165310;
    public static final int com_facebook_button_icon = 2131165311;
    public static final int com_facebook_button_like_background = 2131165312;
    public static final int com_facebook_button_like_icon_selected = 2131165313;
    public static final int com_facebook_button_send_background = 2131165314;
    public static final int com_facebook_button_send_icon_blue = 2131165315;
    public static final int com_facebook_button_send_icon_white = 2131165316;
    public static final int com_facebook_close = 2131165317;
    public static final int com_facebook_favicon_blue = 2131165318;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165319;
    public static final int com_facebook_profile_picture_blank_square = 2131165320;
    public static final int com_facebook_send_button_icon = 2131165321;
    public static final int com_facebook_tooltip_black_background = 2131165322;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165323;
    public static final int com_facebook_tooltip_black_topnub = 2131165324;
    public static final int com_facebook_tooltip_black_xout = 2131165325;
    public static final int com_facebook_tooltip_blue_background = 2131165326;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165327;
    public static final int com_facebook_tooltip_blue_topnub = 2131165328;
    public static final int com_facebook_tooltip_blue_xout = 2131165329;
    public static final int common_full_open_on_phone = 2131165330;
    public static final int common_google_signin_btn_icon_dark = 2131165331;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165332;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165333;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165334;
    public static final int common_google_signin_btn_icon_disabled = 2131165335;
    public static final int common_google_signin_btn_icon_light = 2131165336;
    public static final int common_google_signin_btn_icon_light_focused = 2131165337;
    public static final int common_google_signin_btn_icon_light_normal = 2131165338;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165339;
    public static final int common_google_signin_btn_text_dark = 2131165340;
    public static final int common_google_signin_btn_text_dark_focused = 2131165341;
    public static final int common_google_signin_btn_text_dark_normal = 2131165342;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165343;
    public static final int common_google_signin_btn_text_disabled = 2131165344;
    public static final int common_google_signin_btn_text_light = 2131165345;
    public static final int common_google_signin_btn_text_light_focused = 2131165346;
    public static final int common_google_signin_btn_text_light_normal = 2131165347;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165348;
    public static final int common_ic_ad_cancel = 2131165349;
    public static final int design_bottom_navigation_item_background = 2131165351;
    public static final int design_fab_background = 2131165352;
    public static final int design_ic_visibility = 2131165353;
    public static final int design_ic_visibility_off = 2131165354;
    public static final int design_password_eye = 2131165355;
    public static final int design_snackbar_background = 2131165356;
    public static final int dialog_style_xml_color = 2131165357;
    /**
     * After 2131165357 on the line before, values jump to 2131165367 and then run unbroken to
     * 2131165405 across this whole group.
     */
    public static final int exo_controls_fastforward = 2131165367;
    public static final int exo_controls_fullscreen_enter = 2131165368;
    public static final int exo_controls_fullscreen_exit = 2131165369;
    public static final int exo_controls_next = 2131165370;
    public static final int exo_controls_pause = 2131165371;
    public static final int exo_controls_play = 2131165372;
    public static final int exo_controls_previous = 2131165373;
    public static final int exo_controls_repeat_all = 2131165374;
    public static final int exo_controls_repeat_off = 2131165375;
    public static final int exo_controls_repeat_one = 2131165376;
    public static final int exo_controls_rewind = 2131165377;
    public static final int exo_controls_shuffle_off = 2131165378;
    public static final int exo_controls_shuffle_on = 2131165379;
    public static final int exo_controls_vr = 2131165380;
    public static final int exo_edit_mode_logo = 2131165381;
    public static final int exo_icon_circular_play = 2131165382;
    public static final int exo_icon_fastforward = 2131165383;
    public static final int exo_icon_fullscreen_enter = 2131165384;
    public static final int exo_icon_fullscreen_exit = 2131165385;
    public static final int exo_icon_next = 2131165386;
    public static final int exo_icon_pause = 2131165387;
    public static final int exo_icon_play = 2131165388;
    public static final int exo_icon_previous = 2131165389;
    public static final int exo_icon_repeat_all = 2131165390;
    public static final int exo_icon_repeat_off = 2131165391;
    public static final int exo_icon_repeat_one = 2131165392;
    public static final int exo_icon_rewind = 2131165393;
    public static final int exo_icon_shuffle_off = 2131165394;
    public static final int exo_icon_shuffle_on = 2131165395;
    public static final int exo_icon_stop = 2131165396;
    public static final int exo_icon_vr = 2131165397;
    public static final int exo_notification_fastforward = 2131165398;
    public static final int exo_notification_next = 2131165399;
    public static final int exo_notification_pause = 2131165400;
    public static final int exo_notification_play = 2131165401;
    public static final int exo_notification_previous = 2131165402;
    public static final int exo_notification_rewind = 2131165403;
    public static final int exo_notification_small_icon = 2131165404;
    public static final int exo_notification_stop = 2131165405;
    public static final int gnt_rounded_corners_shape = 2131165412;
    public static final int googleg_disabled_color_18 = 2131165413;
    public static final int googleg_standard_color_18 = 2131165414;
    public static final int gradient_video_controller = 2131165417;
    public static final int gradient_video_toolbar = 2131165418;
    public static final int ic_cling = 2131165424;
    public static final int ic_download = 2131165428;
    public static final int ic_header_default = 2131165437;
    public static final int ic_lock_video_ful = 2131165447;
    public static final int ic_mtrl_checked_circle = 2131165455;
    public static final int ic_mtrl_chip_checked_black = 2131165456;
    public static final int ic_mtrl_chip_checked_circle = 2131165457;
    public static final int ic_mtrl_chip_close_circle = 2131165458;
    public static final int ic_net_error = 2131165459;
    public static final int ic_next = 2131165460;
    public static final int ic_rewarded_ad_white = 2131165461;
    public static final int ic_unlock_ad = 2131165463;
    public static final int ic_x = 2131165474;
    /**
     * Blank final: declared without a value and assigned once in the static block below. The
     * compiler rejects a second assignment, and because this is not a constant variable, another
     * class reading it triggers initialisation of DrawableRes.
     */
    public static final int jz_add_volume;
    /**
     * Same blank-final pattern; its value 2131165476 comes from the static block.
     */
    public static final int jz_backward_icon;
    /**
     * Inline constant set between blank finals. Its 2131165477 still falls between
     * jz_backward_icon (2131165476) and jz_close_volume (2131165478), so ascending order holds
     * whichever way a value is given.
     */
    public static final int jz_brightness_video = 2131165477;
    public static final int jz_close_volume;
    public static final int jz_dialog_progress = 2131165479;
    public static final int jz_dialog_progress_bg = 2131165480;
    public static final int jz_forward_icon;
    public static final int layer_video_seekbar = 2131165484;
    public static final int material_ic_calendar_black_24dp = 2131165486;
    public static final int material_ic_clear_black_24dp = 2131165487;
    public static final int material_ic_edit_black_24dp = 2131165488;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165489;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165490;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165491;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165492;
    public static final int messenger_bubble_large_blue = 2131165493;
    public static final int messenger_bubble_large_white = 2131165494;
    public static final int messenger_bubble_small_blue = 2131165495;
    public static final int messenger_bubble_small_white = 2131165496;
    public static final int messenger_button_blue_bg_round = 2131165497;
    public static final int messenger_button_blue_bg_selector = 2131165498;
    public static final int messenger_button_send_round_shadow = 2131165499;
    public static final int messenger_button_white_bg_round = 2131165500;
    public static final int messenger_button_white_bg_selector = 2131165501;
    public static final int mtrl_dialog_background = 2131165502;
    public static final int mtrl_dropdown_arrow = 2131165503;
    public static final int mtrl_ic_arrow_drop_down = 2131165504;
    public static final int mtrl_ic_arrow_drop_up = 2131165505;
    public static final int mtrl_ic_cancel = 2131165506;
    public static final int mtrl_ic_error = 2131165507;
    public static final int mtrl_popupmenu_background = 2131165508;
    public static final int mtrl_popupmenu_background_dark = 2131165509;
    public static final int mtrl_tabs_default_indicator = 2131165510;
    public static final int navigation_empty_icon = 2131165511;
    public static final int notification_action_background = 2131165513;
    public static final int notification_bg = 2131165514;
    public static final int notification_bg_low = 2131165515;
    public static final int notification_bg_low_normal = 2131165516;
    public static final int notification_bg_low_pressed = 2131165517;
    public static final int notification_bg_normal = 2131165518;
    public static final int notification_bg_normal_pressed = 2131165519;
    public static final int notification_icon_background = 2131165520;
    public static final int notification_template_icon_bg = 2131165521;
    public static final int notification_template_icon_low_bg = 2131165522;
    public static final int notification_tile_bg = 2131165523;
    public static final int notify_panel_notification_icon_bg = 2131165524;
    /**
     * Another skip: 2131165524 on the line before, 2131165534 here.
     */
    public static final int shape_ad_button = 2131165534;
    public static final int shape_btn_lock = 2131165538;
    public static final int shape_btn_login = 2131165539;
    /**
     * Blank final assigned 2131165541 in the static block. Unlike shape_dialog below it is not a
     * constant expression, so a switch statement cannot use it as a case label.
     */
    public static final int shape_controller_episode;
    public static final int shape_dialog = 2131165542;
    public static final int shape_episode_select;
    public static final int shape_progress = 2131165556;
    public static final int shape_skip = 2131165561;
    public static final int test_custom_background = 2131165564;
    public static final int tooltip_frame_dark = 2131165565;
    public static final int tooltip_frame_light = 2131165566;
    public static final int video_btn_replay = 2131165567;
    public static final int video_ic_back = 2131165568;
    /**
     * Six of the seven fields from here to video_ic_zoom_small are blank finals; only
     * video_ic_share is inline. Code reading video_ic_pause or video_ic_play therefore goes
     * through this class at run time, while video_ic_share is inlined.
     */
    public static final int video_ic_lock_screen;
    public static final int video_ic_pause;
    public static final int video_ic_play;
    public static final int video_ic_share = 2131165572;
    public static final int video_ic_unlock_screen;
    public static final int video_ic_zoom_full;
    public static final int video_ic_zoom_small;
    public static final int video_loading = 2131165576;
    public static final int video_selector_rb_color = 2131165577;

    static {
        // Runs once, when the class is initialised, before another class's read of any of these
        // twelve fields completes. Each blank final declared above gets exactly one assignment
        // here, and no assignment depends on another, so their order does not matter.
        jz_add_volume = 2131165475;
        jz_backward_icon = 2131165476;
        jz_close_volume = 2131165478;
        jz_forward_icon = 2131165481;
        shape_controller_episode = 2131165541;
        shape_episode_select = 2131165546;
        video_ic_lock_screen = 2131165569;
        video_ic_pause = 2131165570;
        video_ic_play = 2131165571;
        video_ic_unlock_screen = 2131165573;
        video_ic_zoom_full = 2131165574;
        // Last of the twelve. Like the inline values, these rise with field position: 2131165575
        // sits just below video_loading's 2131165576.
        video_ic_zoom_small = 2131165575;
    }
}
