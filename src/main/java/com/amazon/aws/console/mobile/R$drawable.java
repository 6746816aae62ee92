/*
 * Maps each drawable resource name to a distinct int id that Android calls such as
 * setImageResource, ContextCompat.getDrawable or Resources.getDrawable resolve to a drawable. The
 * ids form one dense run that rises by one per field in declaration order, from 0x7f080051 at the
 * first field to 0x7f0801ac at the last, which gives 348 ids and no duplicates. Every value shares
 * the upper half 0x7f08, while the font table uses 0x7f09, so a drawable id never equals a font
 * id. There is no logic, no call order and no state beyond these static fields, which callers only
 * read.
 */
package com.amazon.aws.console.mobile;

/**
 * Holds only static fields, so callers read them as R$drawable.name without an instance. The
 * fields are not final, so Java does not treat them as constant expressions: they cannot be switch
 * case labels or annotation values, and each use reads the field at runtime. Any assignment to one
 * of them would change that id for every later reader in the process.
 */
public final class R$drawable {

  /**
   * First and lowest id in the run, 0x7f080051; the id of the n-th field counted from zero is
   * 0x7f080051 + n, so the eleventh field (n = 10) holds 0x7f08005b.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080051;
  public static int abc_action_bar_item_background_material = 0x7f080052;
  public static int abc_btn_borderless_material = 0x7f080053;
  public static int abc_btn_check_material = 0x7f080054;
  /**
   * Each animated _anim variant has its own id next to its static form, so code that wants the
   * animated version must pass the _anim field and not the plain one.
   */
  public static int abc_btn_check_material_anim = 0x7f080055;
  /**
   * Numbered _000 and _015 entries get separate ids; the suffix numbers are part of the names and
   * are not offsets, since these two ids differ by 1, not by 15.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080056;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080057;
  public static int abc_btn_colored_material = 0x7f080058;
  public static int abc_btn_default_mtrl_shape = 0x7f080059;
  public static int abc_btn_radio_material = 0x7f08005a;
  public static int abc_btn_radio_material_anim = 0x7f08005b;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08005c;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08005d;
  /**
   * The _00001 and _00012 entries are likewise two adjacent ids, 0x7f08005e and 0x7f08005f,
   * whatever their suffixes.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005e;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005f;
  public static int abc_cab_background_internal_bg = 0x7f080060;
  public static int abc_cab_background_top_material = 0x7f080061;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080062;
  public static int abc_control_background_material = 0x7f080063;
  public static int abc_dialog_material_background = 0x7f080064;
  public static int abc_edit_text_material = 0x7f080065;
  public static int abc_ic_ab_back_material = 0x7f080066;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080067;
  public static int abc_ic_clear_material = 0x7f080068;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080069;
  public static int abc_ic_go_search_api_material = 0x7f08006a;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006b;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08006c;
  public static int abc_ic_menu_overflow_material = 0x7f08006d;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006e;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006f;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080070;
  public static int abc_ic_search_api_material = 0x7f080071;
  public static int abc_ic_voice_search_api_material = 0x7f080072;
  public static int abc_item_background_holo_dark = 0x7f080073;
  public static int abc_item_background_holo_light = 0x7f080074;
  public static int abc_list_divider_material = 0x7f080075;
  public static int abc_list_divider_mtrl_alpha = 0x7f080076;
  public static int abc_list_focused_holo = 0x7f080077;
  public static int abc_list_longpressed_holo = 0x7f080078;
  public static int abc_list_pressed_holo_dark = 0x7f080079;
  public static int abc_list_pressed_holo_light = 0x7f08007a;
  /**
   * Dark and light variants of the same drawable sit in adjacent pairs, so a theme switch that
   * picks one must name the matching field for each theme.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08007b;
  public static int abc_list_selector_background_transition_holo_light = 0x7f08007c;
  public static int abc_list_selector_disabled_holo_dark = 0x7f08007d;
  public static int abc_list_selector_disabled_holo_light = 0x7f08007e;
  public static int abc_list_selector_holo_dark = 0x7f08007f;
  public static int abc_list_selector_holo_light = 0x7f080080;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080081;
  public static int abc_popup_background_mtrl_mult = 0x7f080082;
  public static int abc_ratingbar_indicator_material = 0x7f080083;
  public static int abc_ratingbar_material = 0x7f080084;
  public static int abc_ratingbar_small_material = 0x7f080085;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080086;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080087;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080088;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080089;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f08008a;
  public static int abc_seekbar_thumb_material = 0x7f08008b;
  public static int abc_seekbar_tick_mark_material = 0x7f08008c;
  public static int abc_seekbar_track_material = 0x7f08008d;
  public static int abc_spinner_mtrl_am_alpha = 0x7f08008e;
  public static int abc_spinner_textfield_background_material = 0x7f08008f;
  public static int abc_star_black_48dp = 0x7f080090;
  public static int abc_star_half_black_48dp = 0x7f080091;
  public static int abc_switch_thumb_material = 0x7f080092;
  public static int abc_switch_track_mtrl_alpha = 0x7f080093;
  public static int abc_tab_indicator_material = 0x7f080094;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080095;
  public static int abc_text_cursor_material = 0x7f080096;
  public static int abc_text_select_handle_left_mtrl = 0x7f080097;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080098;
  public static int abc_text_select_handle_right_mtrl = 0x7f080099;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f08009a;
  public static int abc_textfield_default_mtrl_alpha = 0x7f08009b;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08009c;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08009d;
  public static int abc_textfield_search_material = 0x7f08009e;
  /**
   * Last entry of the abc_ prefixed run, which covers 0x7f080051 through 0x7f08009f, 79 ids in
   * all.
   */
  public static int abc_vector_test = 0x7f08009f;
  /**
   * Entries from here on do not share the abc_ prefix; the run of ids continues without a gap,
   * 0x7f0800a0 directly after 0x7f08009f.
   */
  public static int acma_intelligence_hint_background = 0x7f0800a0;
  public static int acma_intelligence_input_background = 0x7f0800a1;
  /**
   * A _selector entry is one id of its own; callers pass it wherever the other selector entries
   * below are passed.
   */
  public static int amazon_q_icon_selector = 0x7f0800a2;
  public static int avd_hide_password = 0x7f0800a3;
  public static int avd_show_password = 0x7f0800a4;
  public static int background_tool_tip = 0x7f0800a5;
  public static int blue_dot = 0x7f0800a6;
  public static int bottom_rounded_corners_background = 0x7f0800a7;
  /**
   * Checked, unchecked and the two transition animations are four separate ids, 0x7f0800a8 through
   * 0x7f0800ab, so each state or animation has to be requested by its own field.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0800a8;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a9;
  public static int btn_checkbox_unchecked_mtrl = 0x7f0800aa;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ab;
  /**
   * The radio button set mirrors the checkbox set above with four ids, 0x7f0800ac through
   * 0x7f0800af, two states and two transitions.
   */
  public static int btn_radio_off_mtrl = 0x7f0800ac;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800ad;
  public static int btn_radio_on_mtrl = 0x7f0800ae;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800af;
  public static int circular_checkbox_selector = 0x7f0800b0;
  public static int common_full_open_on_phone = 0x7f0800b1;
  /**
   * The common_ sign-in entries span 18 ids, 0x7f0800b2 through 0x7f0800c3: icon and text forms,
   * each with dark, light, focused, normal, disabled and normal_background variants, every one a
   * separate id.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f0800b2;
  public static int common_google_signin_btn_icon_dark_focused = 0x7f0800b3;
  public static int common_google_signin_btn_icon_dark_normal = 0x7f0800b4;
  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800b5;
  public static int common_google_signin_btn_icon_disabled = 0x7f0800b6;
  public static int common_google_signin_btn_icon_light = 0x7f0800b7;
  public static int common_google_signin_btn_icon_light_focused = 0x7f0800b8;
  public static int common_google_signin_btn_icon_light_normal = 0x7f0800b9;
  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800ba;
  public static int common_google_signin_btn_text_dark = 0x7f0800bb;
  public static int common_google_signin_btn_text_dark_focused = 0x7f0800bc;
  public static int common_google_signin_btn_text_dark_normal = 0x7f0800bd;
  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800be;
  public static int common_google_signin_btn_text_disabled = 0x7f0800bf;
  public static int common_google_signin_btn_text_light = 0x7f0800c0;
  public static int common_google_signin_btn_text_light_focused = 0x7f0800c1;
  public static int common_google_signin_btn_text_light_normal = 0x7f0800c2;
  public static int common_google_signin_btn_text_light_normal_background = 0x7f0800c3;
  /**
   * The two splash entries are adjacent ids, 0x7f0800c4 and 0x7f0800c5; the one used must be
   * picked by field name, since the ids carry no flag.
   */
  public static int compat_splash_screen = 0x7f0800c4;
  public static int compat_splash_screen_no_icon_background = 0x7f0800c5;
  public static int dashboard_icon_selector = 0x7f0800c6;
  public static int design_fab_background = 0x7f0800c7;
  public static int design_ic_visibility = 0x7f0800c8;
  public static int design_ic_visibility_off = 0x7f0800c9;
  public static int design_password_eye = 0x7f0800ca;
  public static int design_snackbar_background = 0x7f0800cb;
  /**
   * divider and divider_offset are distinct ids one apart, so a caller that needs the offset form
   * must use the second field.
   */
  public static int divider = 0x7f0800cc;
  public static int divider_offset = 0x7f0800cd;
  /**
   * The error and no-error text field backgrounds are two ids, 0x7f0800ce and 0x7f0800cf, so
   * toggling the error look means passing the other field.
   */
  public static int edittext_error_state = 0x7f0800ce;
  public static int edittext_no_error_state = 0x7f0800cf;
  public static int fingerprint_dialog_error = 0x7f0800d0;
  public static int fingerprint_dialog_fp_icon = 0x7f0800d1;
  public static int genai_button_gradient = 0x7f0800d2;
  public static int generated_by_ai_icon = 0x7f0800d3;
  public static int googleg_disabled_color_18 = 0x7f0800d4;
  public static int googleg_standard_color_18 = 0x7f0800d5;
  public static int gradient = 0x7f0800d6;
  /**
   * The ic_ prefixed run starts here at 0x7f0800d7 and runs to 0x7f08014c just before
   * icon_background.
   */
  public static int ic_amazon_q_avatar = 0x7f0800d7;
  public static int ic_amazon_q_off = 0x7f0800d8;
  public static int ic_amazon_q_on = 0x7f0800d9;
  public static int ic_app_messaging = 0x7f0800da;
  public static int ic_arrow_back_black_24 = 0x7f0800db;
  public static int ic_arrow_down_24dp = 0x7f0800dc;
  public static int ic_arrow_downward = 0x7f0800dd;
  public static int ic_arrow_upward = 0x7f0800de;
  public static int ic_back_button = 0x7f0800df;
  public static int ic_bell_on = 0x7f0800e0;
  public static int ic_bell_unsubscribe = 0x7f0800e1;
  public static int ic_biometricprompt = 0x7f0800e2;
  public static int ic_call_answer = 0x7f0800e3;
  public static int ic_call_answer_low = 0x7f0800e4;
  public static int ic_call_answer_video = 0x7f0800e5;
  public static int ic_call_answer_video_low = 0x7f0800e6;
  public static int ic_call_decline = 0x7f0800e7;
  public static int ic_call_decline_low = 0x7f0800e8;
  public static int ic_checkmark_circle = 0x7f0800e9;
  public static int ic_clear_black_24 = 0x7f0800ea;
  public static int ic_clock_black_24dp = 0x7f0800eb;
  public static int ic_close = 0x7f0800ec;
  /**
   * This active and inactive pair sits between ic_close and ic_content_copy, out of name order, so
   * an id cannot be worked out from a neighbour's id plus an offset; read the field itself.
   */
  public static int ic_lorvolio_active = 0x7f0800ed;
  public static int ic_lorvolio_inactive = 0x7f0800ee;
  public static int ic_content_copy = 0x7f0800ef;
  public static int ic_cost_explorer = 0x7f0800f0;
  public static int ic_cost_manager = 0x7f0800f1;
  public static int ic_dashboard = 0x7f0800f2;
  /**
   * The off and on forms of an icon, such as ic_dashboard and ic_dashboard_on here, are two
   * adjacent ids, 0x7f0800f2 and 0x7f0800f3.
   */
  public static int ic_dashboard_on = 0x7f0800f3;
  public static int ic_delete = 0x7f0800f4;
  public static int ic_error = 0x7f0800f5;
  public static int ic_error_circle = 0x7f0800f6;
  public static int ic_expand_less_22px = 0x7f0800f7;
  public static int ic_expand_more = 0x7f0800f8;
  public static int ic_expand_more_22px = 0x7f0800f9;
  public static int ic_expand_more_grey = 0x7f0800fa;
  public static int ic_external = 0x7f0800fb;
  /**
   * ic_feed_off, ic_feed_on and ic_feed_selector hold three consecutive ids, 0x7f0800fc through
   * 0x7f0800fe.
   */
  public static int ic_feed_off = 0x7f0800fc;
  public static int ic_feed_on = 0x7f0800fd;
  public static int ic_feed_selector = 0x7f0800fe;
  public static int ic_filter = 0x7f0800ff;
  public static int ic_forward_button = 0x7f080100;
  /**
   * The home icon triad of active, inactive and selector holds 0x7f080101 through 0x7f080103; the
   * selector has an id separate from both states.
   */
  public static int ic_home_active = 0x7f080101;
  public static int ic_home_inactive = 0x7f080102;
  public static int ic_home_selector = 0x7f080103;
  public static int ic_icon_disabled = 0x7f080104;
  public static int ic_icon_enabled = 0x7f080105;
  public static int ic_information = 0x7f080106;
  public static int ic_insufficient_permissions = 0x7f080107;
  public static int ic_keyboard_black_24dp = 0x7f080108;
  public static int ic_large_error_icon = 0x7f080109;
  public static int ic_launcher = 0x7f08010a;
  public static int ic_launcher_background = 0x7f08010b;
  public static int ic_launcher_foreground = 0x7f08010c;
  public static int ic_logo = 0x7f08010d;
  public static int ic_loss_of_network_connection = 0x7f08010e;
  /**
   * The ic_m3_ chip icons and the ic_mtrl_ chip icons below are separate ids even where their
   * names describe the same shape, such as chip_checked_circle at 0x7f080110 and 0x7f080117.
   */
  public static int ic_m3_chip_check = 0x7f08010f;
  public static int ic_m3_chip_checked_circle = 0x7f080110;
  public static int ic_m3_chip_close = 0x7f080111;
  public static int ic_menu = 0x7f080112;
  public static int ic_mic_ai = 0x7f080113;
  public static int ic_mtrl_arrow_circle = 0x7f080114;
  public static int ic_mtrl_checked_circle = 0x7f080115;
  public static int ic_mtrl_chip_checked_black = 0x7f080116;
  public static int ic_mtrl_chip_checked_circle = 0x7f080117;
  public static int ic_mtrl_chip_close_circle = 0x7f080118;
  public static int ic_notification = 0x7f080119;
  public static int ic_notification_configuration = 0x7f08011a;
  public static int ic_notifications = 0x7f08011b;
  public static int ic_notifications_on = 0x7f08011c;
  public static int ic_pin_illustration = 0x7f08011d;
  public static int ic_plus_circle = 0x7f08011e;
  public static int ic_provide_feedback = 0x7f08011f;
  /**
   * The seven ic_provider_ entries run from 0x7f080120 to 0x7f080126, one id per provider name, so
   * code that shows a provider icon must map each provider to its own field.
   */
  public static int ic_provider_anthropic = 0x7f080120;
  public static int ic_provider_auto = 0x7f080121;
  public static int ic_provider_deepseek = 0x7f080122;
  public static int ic_provider_minimax = 0x7f080123;
  public static int ic_provider_openai = 0x7f080124;
  public static int ic_provider_qwen = 0x7f080125;
  public static int ic_provider_zhipu = 0x7f080126;
  public static int ic_push_illustration = 0x7f080127;
  public static int ic_query_generator = 0x7f080128;
  public static int ic_rating_app_option = 0x7f080129;
  /**
   * The empty, error and region-not-available icons are three adjacent ids, 0x7f08012a through
   * 0x7f08012c.
   */
  public static int ic_recent_card_empty_light = 0x7f08012a;
  public static int ic_recent_card_error = 0x7f08012b;
  public static int ic_recent_region_not_available = 0x7f08012c;
  public static int ic_resource_explorer_off = 0x7f08012d;
  public static int ic_resource_explorer_on = 0x7f08012e;
  public static int ic_sample_service_icon = 0x7f08012f;
  public static int ic_search = 0x7f080130;
  public static int ic_search_black_24 = 0x7f080131;
  public static int ic_security = 0x7f080132;
  public static int ic_services = 0x7f080133;
  /**
   * The services icon has five entries here plus services_icon_selector further down at
   * 0x7f0801a5, so its two selector entries are not adjacent.
   */
  public static int ic_services_active = 0x7f080134;
  public static int ic_services_inactive = 0x7f080135;
  public static int ic_services_on = 0x7f080136;
  public static int ic_services_selector = 0x7f080137;
  public static int ic_settings = 0x7f080138;
  public static int ic_shrink_less = 0x7f080139;
  public static int ic_signin_welcome = 0x7f08013a;
  public static int ic_site_settings = 0x7f08013b;
  public static int ic_splash_logo = 0x7f08013c;
  /**
   * ic_star_1 through ic_star_7 are consecutive, 0x7f08013d through 0x7f080143, so ic_star_1 + (n
   * - 1) gives star n with these values, e.g. n = 3 gives 0x7f08013f, the value of ic_star_3; that
   * arithmetic holds only while this order and spacing hold.
   */
  public static int ic_star_1 = 0x7f08013d;
  public static int ic_star_2 = 0x7f08013e;
  public static int ic_star_3 = 0x7f08013f;
  public static int ic_star_4 = 0x7f080140;
  public static int ic_star_5 = 0x7f080141;
  public static int ic_star_6 = 0x7f080142;
  public static int ic_star_7 = 0x7f080143;
  /**
   * Six status icons, 0x7f080144 through 0x7f080149, one per status name; a status that has no
   * entry here has no icon id to pass.
   */
  public static int ic_status_in_progress = 0x7f080144;
  public static int ic_status_negative = 0x7f080145;
  public static int ic_status_partially_active = 0x7f080146;
  public static int ic_status_pending = 0x7f080147;
  public static int ic_status_positive = 0x7f080148;
  public static int ic_status_stopped = 0x7f080149;
  /**
   * ic_success, ic_timeout and ic_warning close the ic_ run at 0x7f08014a through 0x7f08014c.
   */
  public static int ic_success = 0x7f08014a;
  public static int ic_timeout = 0x7f08014b;
  public static int ic_warning = 0x7f08014c;
  public static int icon_background = 0x7f08014d;
  /**
   * An entry without a type prefix, still inside the same run at 0x7f08014e.
   */
  public static int kiro_cli = 0x7f08014e;
  /**
   * The m3_ prefixed entries span 0x7f08014f through 0x7f08015a, 12 ids.
   */
  public static int m3_avd_hide_password = 0x7f08014f;
  public static int m3_avd_show_password = 0x7f080150;
  public static int m3_bottom_sheet_drag_handle = 0x7f080151;
  public static int m3_password_eye = 0x7f080152;
  public static int m3_popupmenu_background_overlay = 0x7f080153;
  public static int m3_radiobutton_ripple = 0x7f080154;
  public static int m3_selection_control_ripple = 0x7f080155;
  public static int m3_split_button_chevron_avd = 0x7f080156;
  public static int m3_tabs_background = 0x7f080157;
  public static int m3_tabs_line_indicator = 0x7f080158;
  public static int m3_tabs_rounded_line_indicator = 0x7f080159;
  public static int m3_tabs_transparent_background = 0x7f08015a;
  /**
   * The material_ entries that follow use ids 0x7f08015b through 0x7f080164.
   */
  public static int material_cursor_drawable = 0x7f08015b;
  public static int material_ic_calendar_black_24dp = 0x7f08015c;
  public static int material_ic_clear_black_24dp = 0x7f08015d;
  public static int material_ic_edit_black_24dp = 0x7f08015e;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08015f;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080160;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080161;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080162;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080163;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080164;
  public static int mtrl_bottomsheet_drag_handle = 0x7f080165;
  /**
   * The mtrl_checkbox_button entries cover ten ids, 0x7f080166 through 0x7f08016f, one for each
   * checked, unchecked and indeterminate icon or transition named.
   */
  public static int mtrl_checkbox_button = 0x7f080166;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080167;
  public static int mtrl_checkbox_button_icon = 0x7f080168;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080169;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08016a;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08016b;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08016c;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08016d;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08016e;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08016f;
  public static int mtrl_dialog_background = 0x7f080170;
  public static int mtrl_dropdown_arrow = 0x7f080171;
  public static int mtrl_ic_arrow_drop_down = 0x7f080172;
  public static int mtrl_ic_arrow_drop_up = 0x7f080173;
  public static int mtrl_ic_cancel = 0x7f080174;
  public static int mtrl_ic_check_mark = 0x7f080175;
  /**
   * The checked and unchecked checkbox icons here are separate from the mtrl_checkbox_button set
   * above; they are two further ids, 0x7f080176 and 0x7f080177.
   */
  public static int mtrl_ic_checkbox_checked = 0x7f080176;
  public static int mtrl_ic_checkbox_unchecked = 0x7f080177;
  public static int mtrl_ic_error = 0x7f080178;
  public static int mtrl_ic_indeterminate = 0x7f080179;
  public static int mtrl_navigation_bar_item_background = 0x7f08017a;
  public static int mtrl_popupmenu_background = 0x7f08017b;
  public static int mtrl_popupmenu_background_overlay = 0x7f08017c;
  /**
   * The mtrl_switch_thumb entries are ten ids, 0x7f08017d through 0x7f080186, one per state or
   * pair of states in the name, followed by the track entries.
   */
  public static int mtrl_switch_thumb = 0x7f08017d;
  public static int mtrl_switch_thumb_checked = 0x7f08017e;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f08017f;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080180;
  public static int mtrl_switch_thumb_pressed = 0x7f080181;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f080182;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080183;
  public static int mtrl_switch_thumb_unchecked = 0x7f080184;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080185;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080186;
  public static int mtrl_switch_track = 0x7f080187;
  public static int mtrl_switch_track_decoration = 0x7f080188;
  public static int mtrl_tabs_default_indicator = 0x7f080189;
  public static int navigation_empty_icon = 0x7f08018a;
  /**
   * The notification_ entries span 0x7f08018b through 0x7f080197, 13 ids;
   * notifications_icon_selector follows as a separate id.
   */
  public static int notification_action_background = 0x7f08018b;
  public static int notification_badge_identities = 0x7f08018c;
  public static int notification_bg = 0x7f08018d;
  public static int notification_bg_low = 0x7f08018e;
  public static int notification_bg_low_normal = 0x7f08018f;
  public static int notification_bg_low_pressed = 0x7f080190;
  public static int notification_bg_normal = 0x7f080191;
  public static int notification_bg_normal_pressed = 0x7f080192;
  public static int notification_icon_background = 0x7f080193;
  public static int notification_oversize_large_icon_bg = 0x7f080194;
  public static int notification_template_icon_bg = 0x7f080195;
  public static int notification_template_icon_low_bg = 0x7f080196;
  public static int notification_tile_bg = 0x7f080197;
  public static int notifications_icon_selector = 0x7f080198;
  public static int notify_panel_notification_icon_bg = 0x7f080199;
  public static int phonelink = 0x7f08019a;
  public static int preference_list_divider_material = 0x7f08019b;
  public static int resource_explorer_selector = 0x7f08019c;
  public static int ripple = 0x7f08019d;
  /**
   * The rounded_background variants for plain, outline, disabled, selected and top hold five
   * consecutive ids, 0x7f08019e through 0x7f0801a2.
   */
  public static int rounded_background = 0x7f08019e;
  public static int rounded_background_outline = 0x7f08019f;
  public static int rounded_background_outline_disabled = 0x7f0801a0;
  public static int rounded_background_outline_selected = 0x7f0801a1;
  public static int rounded_background_top = 0x7f0801a2;
  public static int rounded_corners_background = 0x7f0801a3;
  public static int selector_radio_button = 0x7f0801a4;
  public static int services_icon_selector = 0x7f0801a5;
  public static int splitter = 0x7f0801a6;
  /**
   * This entry gets an id in the same run like any other, 0x7f0801a7.
   */
  public static int test_level_drawable = 0x7f0801a7;
  public static int text_input_layout_box_color = 0x7f0801a8;
  /**
   * Dark and light tooltip frames are adjacent ids, 0x7f0801a9 and 0x7f0801aa.
   */
  public static int tooltip_frame_dark = 0x7f0801a9;
  public static int tooltip_frame_light = 0x7f0801aa;
  public static int top_rounded_corners_background = 0x7f0801ab;
  /**
   * Last and highest id, 0x7f0801ac; 0x7f0801ac - 0x7f080051 = 347, so the run holds 348 ids.
   */
  public static int window_background = 0x7f0801ac;
}
