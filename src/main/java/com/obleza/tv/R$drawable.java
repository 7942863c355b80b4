/*
 * Maps drawable names to fixed int identifiers, with one public static final int field per name
 * and no methods or state that changes at run time. The names run in ascending character order,
 * and the values rise with them one step at a time. The first field holds 0x7f070006, each later
 * field adds one, and the last holds 0x7f070189. Every value shares the upper half 0x7f07, so only
 * the low 16 bits tell entries apart. Callers read the fields directly, so there is no lookup and
 * no call order to keep.
 */
package com.obleza.tv;

/**
 * The dollar sign is a legal character in a Java identifier, so R$drawable is a single top-level
 * class name here. The class is final and declares only static fields. No constructor is written,
 * so the compiler supplies a public no-argument one, but an instance would hold no data of its
 * own.
 */
public final class R$drawable {
  /**
   * Each field is static, final and set from a constant expression, which makes it a compile-time
   * constant: javac copies the number itself into every class that reads it. If a value here
   * changes, those classes must be recompiled or they keep the old number. The upper half
   * 0x7f070000 is 2131165184 in decimal, so this first value, 0x7f070006, prints as 2131165190
   * with plain int formatting.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * This is the second step of the sequence: 0x7f070006 + 1 = 0x7f070007. The same +1 step holds
   * between each pair of neighbouring fields down to the last. As a result no two fields hold the
   * same value, and any of them can serve as a distinct case label in a switch without a
   * duplicate-label error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * Digits in names are compared as characters, so the name ending _000 comes before the one
   * ending _015 and takes the smaller value, low byte 0x0b against 0x0c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The same rule applies with longer digit runs. At the fourth digit, '0' sorts before '1', so
   * the name ending _00001 takes 0x13 and the one ending _00012 takes 0x14.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  /**
   * Where two names share a start, the first character that differs decides their order. Here
   * "material" and the next name's "mtrl" differ at their second letter, and 'a' sorts before 't',
   * so this field gets 0x30 and the next gets 0x31.
   */
  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * This is the last of the 86 fields whose names begin abc_. They run from 0x06 through 0x5b, and
   * 0x5b − 0x06 + 1 = 91 − 6 + 1 = 86.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * The count carries on across the change of prefix with no gap: 0x5b + 1 = 0x5c.
   */
  public static final int avd_hide_password = 0x7f07005c;

  public static final int avd_show_password = 0x7f07005d;

  /**
   * The low half 0x5e is 94, so this field sits 94 − 6 = 88 places after the first. The same
   * subtraction gives any field's zero-based position in the class from its value.
   */
  public static final int bg_ad_rewarded = 0x7f07005e;

  public static final int bg_ad_sournd = 0x7f07005f;

  public static final int bg_black_common = 0x7f070060;

  public static final int bg_default = 0x7f070061;

  public static final int bg_default_ad = 0x7f070062;

  public static final int bg_dialog = 0x7f070063;

  /**
   * Both names share the bg_lancher_ start and differ at the next letter, where 'h' sorts before
   * 'l'. This one therefore takes 0x64 and the next takes 0x65.
   */
  public static final int bg_lancher_hrys = 0x7f070064;

  public static final int bg_lancher_lxys = 0x7f070065;

  public static final int bg_no_sign = 0x7f070066;

  public static final int bg_openad_bottom = 0x7f070067;

  public static final int bg_reward_confirm = 0x7f070068;

  public static final int bg_sign = 0x7f070069;

  public static final int bg_video = 0x7f07006a;

  public static final int bg_video_loading = 0x7f07006b;

  public static final int brvah_sample_footer_loading = 0x7f07006c;

  public static final int brvah_sample_footer_loading_progress = 0x7f07006d;

  public static final int btn_add_reward = 0x7f07006e;

  public static final int btn_cancel_reward_dialog = 0x7f07006f;

  /**
   * Four names share btn_checkbox_. "checked_mtrl" sorts before "checked_to_" because 'm' comes
   * before 't', and each "checked" name sorts before the "unchecked" names because 'c' comes
   * before 'u'. Together these rules give 0x70 through 0x73 in the order shown.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070070;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070071;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070072;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070073;

  public static final int btn_radio_off_mtrl = 0x7f070074;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070075;

  public static final int btn_radio_on_mtrl = 0x7f070076;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070077;

  public static final int btn_retry = 0x7f070078;

  public static final int card_foreground_selector = 0x7f070079;

  public static final int color_cursor = 0x7f07007a;

  /**
   * This name opens a run of 23 consecutive values, 0x7b through 0x91 (0x91 − 0x7b + 1 = 23),
   * whose names all share the same first segment. Nothing in this class groups them beyond that
   * shared spelling.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f07007b;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f07007c;

  public static final int com_facebook_auth_dialog_header_background = 0x7f07007d;

  public static final int com_facebook_button_background = 0x7f07007e;

  public static final int com_facebook_button_icon = 0x7f07007f;

  public static final int com_facebook_button_like_background = 0x7f070080;

  public static final int com_facebook_button_like_icon_selected = 0x7f070081;

  public static final int com_facebook_button_send_background = 0x7f070082;

  public static final int com_facebook_button_send_icon_blue = 0x7f070083;

  public static final int com_facebook_button_send_icon_white = 0x7f070084;

  public static final int com_facebook_close = 0x7f070085;

  public static final int com_facebook_favicon_blue = 0x7f070086;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f070087;

  public static final int com_facebook_profile_picture_blank_square = 0x7f070088;

  public static final int com_facebook_send_button_icon = 0x7f070089;

  public static final int com_facebook_tooltip_black_background = 0x7f07008a;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f07008b;

  public static final int com_facebook_tooltip_black_topnub = 0x7f07008c;

  public static final int com_facebook_tooltip_black_xout = 0x7f07008d;

  public static final int com_facebook_tooltip_blue_background = 0x7f07008e;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f07008f;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f070090;

  public static final int com_facebook_tooltip_blue_xout = 0x7f070091;

  public static final int common_full_open_on_phone = 0x7f070092;

  /**
   * The 18 names from here through 0x7f0700a4 share one long start. Inside them, a bare name such
   * as this one sorts before any longer name it begins, so it precedes the _focused and _normal
   * forms. "dark" sorts before "disabled", which sorts before "light", and that order fixes each
   * name's slot.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f070093;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070094;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070095;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070096;

  public static final int common_google_signin_btn_icon_disabled = 0x7f070097;

  public static final int common_google_signin_btn_icon_light = 0x7f070098;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f070099;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f07009a;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07009b;

  public static final int common_google_signin_btn_text_dark = 0x7f07009c;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f07009d;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f07009e;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009f;

  public static final int common_google_signin_btn_text_disabled = 0x7f0700a0;

  public static final int common_google_signin_btn_text_light = 0x7f0700a1;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0700a2;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0700a3;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a4;

  /**
   * After that run, the next name differs at 'g' versus 'i', so it follows at 0xa5 rather than
   * sitting among them.
   */
  public static final int common_ic_ad_cancel = 0x7f0700a5;

  public static final int current_quality = 0x7f0700a6;

  public static final int design_bottom_navigation_item_background = 0x7f0700a7;

  public static final int design_fab_background = 0x7f0700a8;

  public static final int design_ic_visibility = 0x7f0700a9;

  public static final int design_ic_visibility_off = 0x7f0700aa;

  public static final int design_password_eye = 0x7f0700ab;

  public static final int design_snackbar_background = 0x7f0700ac;

  public static final int dialog_style_xml_color = 0x7f0700ad;

  public static final int dialog_upgrade_loading = 0x7f0700ae;

  public static final int dl_ic_dl_finish = 0x7f0700af;

  public static final int dl_ic_down = 0x7f0700b0;

  public static final int dl_ic_downing = 0x7f0700b1;

  public static final int dl_ic_idle = 0x7f0700b2;

  public static final int dl_ic_running = 0x7f0700b3;

  public static final int download_tips = 0x7f0700b4;

  public static final int edit_no = 0x7f0700b5;

  public static final int edit_yes = 0x7f0700b6;

  /**
   * A run of 39 names sharing one prefix starts here and ends at 0x7f0700dd (0xdd − 0xb7 + 1 =
   * 39). Within it, "controls" sorts before "edit", "icon" and "notification", so those sub-groups
   * appear in that order.
   */
  public static final int exo_controls_fastforward = 0x7f0700b7;

  public static final int exo_controls_fullscreen_enter = 0x7f0700b8;

  public static final int exo_controls_fullscreen_exit = 0x7f0700b9;

  public static final int exo_controls_next = 0x7f0700ba;

  public static final int exo_controls_pause = 0x7f0700bb;

  public static final int exo_controls_play = 0x7f0700bc;

  public static final int exo_controls_previous = 0x7f0700bd;

  public static final int exo_controls_repeat_all = 0x7f0700be;

  public static final int exo_controls_repeat_off = 0x7f0700bf;

  public static final int exo_controls_repeat_one = 0x7f0700c0;

  public static final int exo_controls_rewind = 0x7f0700c1;

  public static final int exo_controls_shuffle_off = 0x7f0700c2;

  public static final int exo_controls_shuffle_on = 0x7f0700c3;

  public static final int exo_controls_vr = 0x7f0700c4;

  public static final int exo_edit_mode_logo = 0x7f0700c5;

  public static final int exo_icon_circular_play = 0x7f0700c6;

  public static final int exo_icon_fastforward = 0x7f0700c7;

  public static final int exo_icon_fullscreen_enter = 0x7f0700c8;

  public static final int exo_icon_fullscreen_exit = 0x7f0700c9;

  public static final int exo_icon_next = 0x7f0700ca;

  public static final int exo_icon_pause = 0x7f0700cb;

  public static final int exo_icon_play = 0x7f0700cc;

  public static final int exo_icon_previous = 0x7f0700cd;

  public static final int exo_icon_repeat_all = 0x7f0700ce;

  public static final int exo_icon_repeat_off = 0x7f0700cf;

  public static final int exo_icon_repeat_one = 0x7f0700d0;

  public static final int exo_icon_rewind = 0x7f0700d1;

  public static final int exo_icon_shuffle_off = 0x7f0700d2;

  public static final int exo_icon_shuffle_on = 0x7f0700d3;

  public static final int exo_icon_stop = 0x7f0700d4;

  public static final int exo_icon_vr = 0x7f0700d5;

  public static final int exo_notification_fastforward = 0x7f0700d6;

  public static final int exo_notification_next = 0x7f0700d7;

  public static final int exo_notification_pause = 0x7f0700d8;

  public static final int exo_notification_play = 0x7f0700d9;

  public static final int exo_notification_previous = 0x7f0700da;

  public static final int exo_notification_rewind = 0x7f0700db;

  public static final int exo_notification_small_icon = 0x7f0700dc;

  public static final int exo_notification_stop = 0x7f0700dd;

  /**
   * The underscore, character code 95, sorts before the letter b, code 98. Both feed_back_ names
   * therefore come before both feedback_ names: 0xde and 0xdf, then 0xe0 and 0xe1. These are four
   * distinct values, not two names sharing one.
   */
  public static final int feed_back_sys = 0x7f0700de;

  public static final int feed_back_user = 0x7f0700df;

  public static final int feedback_sys = 0x7f0700e0;

  public static final int feedback_user = 0x7f0700e1;

  public static final int footer_dialog_stylexml = 0x7f0700e2;

  public static final int footer_loading = 0x7f0700e3;

  public static final int gnt_rounded_corners_shape = 0x7f0700e4;

  public static final int googleg_disabled_color_18 = 0x7f0700e5;

  public static final int googleg_standard_color_18 = 0x7f0700e6;

  public static final int gradient_home_grid_name = 0x7f0700e7;

  public static final int gradient_home_name = 0x7f0700e8;

  public static final int gradient_video_controller = 0x7f0700e9;

  public static final int gradient_video_toolbar = 0x7f0700ea;

  public static final int history_empty = 0x7f0700eb;

  /**
   * This name sorts after history_empty because 'r' follows 'i' at the second letter. It sorts
   * before the ic_ run because 'h' precedes 'i' at the first letter. The result is 0xeb, then
   * 0xec, then 0xed.
   */
  public static final int hrys_app_icon = 0x7f0700ec;

  /**
   * The longest run, 54 names sharing the ic_ start, begins here at 0xed and ends at 0x122 (0x122
   * − 0xed + 1 = 290 − 237 + 1 = 54).
   */
  public static final int ic_ad_btn_play = 0x7f0700ed;

  public static final int ic_ad_round = 0x7f0700ee;

  public static final int ic_back = 0x7f0700ef;

  public static final int ic_cling = 0x7f0700f0;

  public static final int ic_close = 0x7f0700f1;

  public static final int ic_copy = 0x7f0700f2;

  public static final int ic_dialog_play_rewardedad = 0x7f0700f3;

  public static final int ic_download = 0x7f0700f4;

  public static final int ic_download_count = 0x7f0700f5;

  public static final int ic_facebook = 0x7f0700f6;

  public static final int ic_favorite = 0x7f0700f7;

  /**
   * The four numbered names follow a simple rule: the field ending _n holds 0x7f0700f7 + n. So _1
   * is 0xf8 and _3 is 0x7f0700f7 + 3 = 0xfa.
   */
  public static final int ic_fullscreen_controller_1 = 0x7f0700f8;

  public static final int ic_fullscreen_controller_2 = 0x7f0700f9;

  public static final int ic_fullscreen_controller_3 = 0x7f0700fa;

  public static final int ic_fullscreen_controller_4 = 0x7f0700fb;

  public static final int ic_google = 0x7f0700fc;

  public static final int ic_header_default = 0x7f0700fd;

  public static final int ic_home_download = 0x7f0700fe;

  public static final int ic_home_favorite = 0x7f0700ff;

  /**
   * Here the low half passes from 0x00ff on the field before to 0x0100, a carry into its second
   * byte. The upper half stays 0x7f07, so the values still run in order with no jump.
   */
  public static final int ic_home_history = 0x7f070100;

  public static final int ic_home_me = 0x7f070101;

  public static final int ic_home_more = 0x7f070102;

  public static final int ic_home_refresh = 0x7f070103;

  public static final int ic_home_search = 0x7f070104;

  public static final int ic_lock_next = 0x7f070105;

  public static final int ic_lock_video = 0x7f070106;

  public static final int ic_lock_video_ful = 0x7f070107;

  public static final int ic_logo = 0x7f070108;

  public static final int ic_me_list_connect = 0x7f070109;

  public static final int ic_me_list_download = 0x7f07010a;

  public static final int ic_me_list_favorite = 0x7f07010b;

  public static final int ic_me_list_history = 0x7f07010c;

  public static final int ic_me_list_lock_more = 0x7f07010d;

  public static final int ic_me_list_setting = 0x7f07010e;

  public static final int ic_mtrl_checked_circle = 0x7f07010f;

  public static final int ic_mtrl_chip_checked_black = 0x7f070110;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070111;

  public static final int ic_mtrl_chip_close_circle = 0x7f070112;

  public static final int ic_net_error = 0x7f070113;

  public static final int ic_next = 0x7f070114;

  public static final int ic_rewarded_ad_white = 0x7f070115;

  public static final int ic_seach_home = 0x7f070116;

  public static final int ic_unlock_ad = 0x7f070117;

  public static final int ic_video_des = 0x7f070118;

  public static final int ic_video_dl = 0x7f070119;

  public static final int ic_video_favorited = 0x7f07011a;

  public static final int ic_video_guilde_know = 0x7f07011b;

  public static final int ic_video_guilde_source = 0x7f07011c;

  public static final int ic_video_guilde_text_source = 0x7f07011d;

  public static final int ic_video_guilde_tip = 0x7f07011e;

  public static final int ic_video_guilde_title_source = 0x7f07011f;

  public static final int ic_video_no_dl = 0x7f070120;

  public static final int ic_video_up = 0x7f070121;

  /**
   * This is the last of the ic_ run. Its suffix starts with 'x', later than the first letter of
   * every other suffix in that run, the latest of which starts with 'v'.
   */
  public static final int ic_x = 0x7f070122;

  /**
   * Seven names sharing jz_ take 0x123 through 0x129. The next field, at 0x12a, starts with 'k'.
   */
  public static final int jz_add_volume = 0x7f070123;

  public static final int jz_backward_icon = 0x7f070124;

  public static final int jz_brightness_video = 0x7f070125;

  public static final int jz_close_volume = 0x7f070126;

  public static final int jz_dialog_progress = 0x7f070127;

  public static final int jz_dialog_progress_bg = 0x7f070128;

  public static final int jz_forward_icon = 0x7f070129;

  public static final int know_download = 0x7f07012a;

  public static final int layer_hrys_start = 0x7f07012b;

  public static final int layer_video_seekbar = 0x7f07012c;

  public static final int list_quality = 0x7f07012d;

  public static final int material_ic_calendar_black_24dp = 0x7f07012e;

  public static final int material_ic_clear_black_24dp = 0x7f07012f;

  public static final int material_ic_edit_black_24dp = 0x7f070130;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070131;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070132;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070133;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070134;

  /**
   * Nine names from here hold 0x135 through 0x13d. Inside them, "bubble" sorts before "button" at
   * the third letter, where 'b' comes before 't'.
   */
  public static final int messenger_bubble_large_blue = 0x7f070135;

  public static final int messenger_bubble_large_white = 0x7f070136;

  public static final int messenger_bubble_small_blue = 0x7f070137;

  public static final int messenger_bubble_small_white = 0x7f070138;

  public static final int messenger_button_blue_bg_round = 0x7f070139;

  public static final int messenger_button_blue_bg_selector = 0x7f07013a;

  public static final int messenger_button_send_round_shadow = 0x7f07013b;

  public static final int messenger_button_white_bg_round = 0x7f07013c;

  public static final int messenger_button_white_bg_selector = 0x7f07013d;

  public static final int mtrl_dialog_background = 0x7f07013e;

  public static final int mtrl_dropdown_arrow = 0x7f07013f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070140;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070141;

  public static final int mtrl_ic_cancel = 0x7f070142;

  public static final int mtrl_ic_error = 0x7f070143;

  public static final int mtrl_popupmenu_background = 0x7f070144;

  public static final int mtrl_popupmenu_background_dark = 0x7f070145;

  public static final int mtrl_tabs_default_indicator = 0x7f070146;

  public static final int navigation_empty_icon = 0x7f070147;

  public static final int next_step = 0x7f070148;

  /**
   * Eleven names sharing notification_ take 0x149 through 0x153. The name after them shares only
   * "notif" and has 'y' where these have 'i', so it follows at 0x154.
   */
  public static final int notification_action_background = 0x7f070149;

  public static final int notification_bg = 0x7f07014a;

  public static final int notification_bg_low = 0x7f07014b;

  public static final int notification_bg_low_normal = 0x7f07014c;

  public static final int notification_bg_low_pressed = 0x7f07014d;

  public static final int notification_bg_normal = 0x7f07014e;

  public static final int notification_bg_normal_pressed = 0x7f07014f;

  public static final int notification_icon_background = 0x7f070150;

  public static final int notification_template_icon_bg = 0x7f070151;

  public static final int notification_template_icon_low_bg = 0x7f070152;

  public static final int notification_tile_bg = 0x7f070153;

  public static final int notify_panel_notification_icon_bg = 0x7f070154;

  public static final int out_sd = 0x7f070155;

  public static final int phone_sd = 0x7f070156;

  public static final int ripple_custom_click = 0x7f070157;

  public static final int row_download = 0x7f070158;

  public static final int search_delete = 0x7f070159;

  public static final int selector_home_search = 0x7f07015a;

  public static final int selector_search_key_color = 0x7f07015b;

  public static final int setting_off = 0x7f07015c;

  public static final int setting_on = 0x7f07015d;

  /**
   * Thirty names sharing shape_ run from 0x15e through 0x17b (0x17b − 0x15e + 1 = 379 − 350 + 1 =
   * 30).
   */
  public static final int shape_ad_button = 0x7f07015e;

  public static final int shape_banner_dot = 0x7f07015f;

  public static final int shape_banner_dot_selected = 0x7f070160;

  public static final int shape_bg_launcher = 0x7f070161;

  public static final int shape_btn_lock = 0x7f070162;

  public static final int shape_btn_login = 0x7f070163;

  public static final int shape_check_in = 0x7f070164;

  public static final int shape_controller_episode = 0x7f070165;

  public static final int shape_dialog = 0x7f070166;

  public static final int shape_dl_running = 0x7f070167;

  public static final int shape_download_ad = 0x7f070168;

  /**
   * This bare episode name begins the two names after it, and a shorter name sorts before any
   * longer name it starts, so it takes 0x169. The next two first differ at the fifth letter of
   * their last segment, where 'c' comes before 't', giving 0x16a and 0x16b.
   */
  public static final int shape_episode = 0x7f070169;

  public static final int shape_episode_select = 0x7f07016a;

  public static final int shape_episode_seleteted = 0x7f07016b;

  public static final int shape_feedback_input = 0x7f07016c;

  public static final int shape_feedback_send = 0x7f07016d;

  public static final int shape_home_quality = 0x7f07016e;

  public static final int shape_home_search = 0x7f07016f;

  /**
   * Digits sort before the underscore ('1' is 49, '_' is 95). The three numbered names therefore
   * take 0x170, 0x171 and 0x172, and the _common name follows at 0x173.
   */
  public static final int shape_host_search1 = 0x7f070170;

  public static final int shape_host_search2 = 0x7f070171;

  public static final int shape_host_search3 = 0x7f070172;

  public static final int shape_host_search_common = 0x7f070173;

  public static final int shape_progress = 0x7f070174;

  public static final int shape_rewarded_ad_button = 0x7f070175;

  public static final int shape_rewarded_dialog_cache_num = 0x7f070176;

  public static final int shape_search = 0x7f070177;

  public static final int shape_search_keywords = 0x7f070178;

  public static final int shape_skip = 0x7f070179;

  public static final int shape_update_version = 0x7f07017a;

  public static final int shape_update_version_no = 0x7f07017b;

  /**
   * This is the only name starting "te". It sorts after the shape_ run and before the two "to"
   * names that follow, because 'e' precedes 'o'. So 0x17c comes before 0x17d and 0x17e.
   */
  public static final int test_custom_background = 0x7f07017c;

  public static final int tooltip_frame_dark = 0x7f07017d;

  public static final int tooltip_frame_light = 0x7f07017e;

  /**
   * The final run of 11 names sharing video_ begins here and covers 0x17f through 0x189.
   */
  public static final int video_btn_replay = 0x7f07017f;

  public static final int video_ic_back = 0x7f070180;

  public static final int video_ic_lock_screen = 0x7f070181;

  public static final int video_ic_pause = 0x7f070182;

  public static final int video_ic_play = 0x7f070183;

  public static final int video_ic_share = 0x7f070184;

  public static final int video_ic_unlock_screen = 0x7f070185;

  public static final int video_ic_zoom_full = 0x7f070186;

  public static final int video_ic_zoom_small = 0x7f070187;

  public static final int video_loading = 0x7f070188;

  /**
   * On this last field the low half 0x189 is 393, so the class holds 393 − 6 + 1 = 388 fields. In
   * decimal this value is 2131165184 + 393 = 2131165577, well under the int maximum of 2147483647.
   * Every value in the class is therefore positive and nonzero.
   */
  public static final int video_selector_rb_color = 0x7f070189;
}
