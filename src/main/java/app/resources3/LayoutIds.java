/*
 * Holds 238 public int constants with no methods or state. Each value has 0x7f0e in its upper 16
 * bits, and the lower 16 bits rise strictly from 0x0000 to 0x0270 in declaration order, so no two
 * names share a value. The values are not contiguous: of the 625 from 0x7f0e0000 to 0x7f0e0270,
 * 387 have no name here, so code must look an id up by name rather than count from a neighbour.
 * Every field is a constant variable, so javac copies its number into the classes that read it,
 * and a change here reaches them only after they are recompiled.
 */
package app.resources3;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the compiler still
 * supplies a public no-argument one, but every member is static and an instance carries nothing.
 */
public final class LayoutIds {

    /**
     * Offset 0x0000, the lowest value in the class; the 28 names from here to abc_tooltip take
     * offsets 0 through 27 with no gaps, which matches 0x001b = 27.
     */
    public static final int abc_action_bar_title_item = 0x7f0e0000;

    public static final int abc_action_bar_up_container = 0x7f0e0001;

    public static final int abc_action_menu_item_layout = 0x7f0e0002;

    public static final int abc_action_menu_layout = 0x7f0e0003;

    public static final int abc_action_mode_bar = 0x7f0e0004;

    public static final int abc_action_mode_close_item_material = 0x7f0e0005;

    public static final int abc_activity_chooser_view = 0x7f0e0006;

    public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

    public static final int abc_alert_dialog_material = 0x7f0e0009;

    public static final int abc_alert_dialog_title_material = 0x7f0e000a;

    public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

    public static final int abc_dialog_title_material = 0x7f0e000c;

    public static final int abc_expanded_menu_layout = 0x7f0e000d;

    public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

    public static final int abc_list_menu_item_icon = 0x7f0e000f;

    public static final int abc_list_menu_item_layout = 0x7f0e0010;

    public static final int abc_list_menu_item_radio = 0x7f0e0011;

    public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

    public static final int abc_popup_menu_item_layout = 0x7f0e0013;

    public static final int abc_screen_content_include = 0x7f0e0014;

    public static final int abc_screen_simple = 0x7f0e0015;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

    public static final int abc_screen_toolbar = 0x7f0e0017;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

    public static final int abc_search_view = 0x7f0e0019;

    public static final int abc_select_dialog_material = 0x7f0e001a;

    public static final int abc_tooltip = 0x7f0e001b;

    /**
     * Offset 0x22 = 34 follows abc_tooltip at 0x1b = 27, so the six values 0x7f0e001c to
     * 0x7f0e0021 carry no name in this class; a loop that assumes each id is the previous one plus
     * one would step onto them.
     */
    public static final int activity_endisable_service = 0x7f0e0022;

    /**
     * Offset 0x28 = 40 leaves the five offsets 35 through 39 unnamed.
     */
    public static final int activity_privacy_policy = 0x7f0e0028;

    /**
     * Offset 0x2d = 45 leaves the four offsets 41 to 44 unnamed.
     */
    public static final int activity_web_view = 0x7f0e002d;

    /**
     * Offset 0x36 = 54 leaves the eight offsets 46 to 53 unnamed.
     */
    public static final int bottom_sheet_share_dialog = 0x7f0e0036;

    /**
     * custom_dialog at 0x4c = 76 opens a run of 17 consecutive values that closes with
     * design_text_input_start_icon at 0x5c = 92; the 21 offsets 55 to 75 before it are unnamed.
     */
    public static final int custom_dialog = 0x7f0e004c;

    public static final int debugger_layout = 0x7f0e004d;

    public static final int design_bottom_navigation_item = 0x7f0e004e;

    public static final int design_bottom_sheet_dialog = 0x7f0e004f;

    public static final int design_layout_snackbar = 0x7f0e0050;

    public static final int design_layout_snackbar_include = 0x7f0e0051;

    public static final int design_layout_tab_icon = 0x7f0e0052;

    public static final int design_layout_tab_text = 0x7f0e0053;

    public static final int design_menu_item_action_area = 0x7f0e0054;

    public static final int design_navigation_item = 0x7f0e0055;

    public static final int design_navigation_item_header = 0x7f0e0056;

    public static final int design_navigation_item_separator = 0x7f0e0057;

    public static final int design_navigation_item_subheader = 0x7f0e0058;

    public static final int design_navigation_menu = 0x7f0e0059;

    public static final int design_navigation_menu_item = 0x7f0e005a;

    public static final int design_text_input_end_icon = 0x7f0e005b;

    public static final int design_text_input_start_icon = 0x7f0e005c;

    /**
     * equalizer_bar at 0xc8 = 200 is the widest jump in the class: the 107 offsets 93 to 199 above
     * design_text_input_start_icon have no name. From here six names run consecutively to
     * event_viewer_layout at 0xcd = 205.
     */
    public static final int equalizer_bar = 0x7f0e00c8;

    public static final int equalizer_bar_wrapper = 0x7f0e00c9;

    public static final int equalizer_layout = 0x7f0e00ca;

    public static final int equalizer_preset_spinner_item = 0x7f0e00cb;

    public static final int event_holder = 0x7f0e00cc;

    public static final int event_viewer_layout = 0x7f0e00cd;

    /**
     * expand_button at 0xda = 218 follows event_viewer_layout after 12 unnamed offsets, 206 to
     * 217, and expandable_playbar takes the next one, 0xdb.
     */
    public static final int expand_button = 0x7f0e00da;

    public static final int expandable_playbar = 0x7f0e00db;

    /**
     * 0xe2 = 226 leaves the six offsets 220 to 225 unnamed after expandable_playbar.
     */
    public static final int fragment_debug_dialog = 0x7f0e00e2;

    public static final int fragment_debug_home = 0x7f0e00e3;

    /**
     * 0xe5 skips 0xe4, the one offset between fragment_debug_home and this name, so even
     * neighbouring names in a group need not hold neighbouring values.
     */
    public static final int fragment_dialog_login = 0x7f0e00e5;

    /**
     * 0x101 = 257 follows 0xe5 = 229, leaving the 27 offsets 230 to 256 unnamed.
     */
    public static final int fragment_privacy_policy = 0x7f0e0101;

    public static final int fragment_privacy_policy_uninstall = 0x7f0e0102;

    /**
     * 0x116 = 278 is 20 above 0x102 = 258, so 19 offsets lie unnamed between
     * fragment_privacy_policy_uninstall and this one.
     */
    public static final int hit_detail_viewer_layout = 0x7f0e0116;

    /**
     * image_frame at 0x14b = 331 begins the longest unbroken run, 64 names ending with
     * lb_video_surface at 0x18a = 394; the 52 offsets 279 to 330 before it are unnamed.
     */
    public static final int image_frame = 0x7f0e014b;

    public static final int ime_base_split_test_activity = 0x7f0e014c;

    public static final int ime_secondary_split_test_activity = 0x7f0e014d;

    public static final int layout_verticalseekbar = 0x7f0e014e;

    public static final int lb_action_1_line = 0x7f0e014f;

    public static final int lb_action_2_lines = 0x7f0e0150;

    public static final int lb_background_window = 0x7f0e0151;

    public static final int lb_browse_fragment = 0x7f0e0152;

    public static final int lb_browse_title = 0x7f0e0153;

    public static final int lb_control_bar = 0x7f0e0154;

    public static final int lb_control_button_primary = 0x7f0e0155;

    public static final int lb_control_button_secondary = 0x7f0e0156;

    public static final int lb_details_description = 0x7f0e0157;

    public static final int lb_details_fragment = 0x7f0e0158;

    public static final int lb_details_overview = 0x7f0e0159;

    public static final int lb_divider = 0x7f0e015a;

    public static final int lb_error_fragment = 0x7f0e015b;

    public static final int lb_fullwidth_details_overview = 0x7f0e015c;

    public static final int lb_fullwidth_details_overview_logo = 0x7f0e015d;

    public static final int lb_guidance = 0x7f0e015e;

    public static final int lb_guidedactions = 0x7f0e015f;

    public static final int lb_guidedactions_datepicker_item = 0x7f0e0160;

    public static final int lb_guidedactions_item = 0x7f0e0161;

    public static final int lb_guidedbuttonactions = 0x7f0e0162;

    public static final int lb_guidedstep_background = 0x7f0e0163;

    public static final int lb_guidedstep_fragment = 0x7f0e0164;

    public static final int lb_header = 0x7f0e0165;

    public static final int lb_headers_fragment = 0x7f0e0166;

    public static final int lb_image_card_view = 0x7f0e0167;

    public static final int lb_image_card_view_themed_badge_left = 0x7f0e0168;

    public static final int lb_image_card_view_themed_badge_right = 0x7f0e0169;

    public static final int lb_image_card_view_themed_content = 0x7f0e016a;

    public static final int lb_image_card_view_themed_title = 0x7f0e016b;

    public static final int lb_list_row = 0x7f0e016c;

    public static final int lb_list_row_hovercard = 0x7f0e016d;

    public static final int lb_media_item_number_view_flipper = 0x7f0e016e;

    public static final int lb_media_list_header = 0x7f0e016f;

    /**
     * A check inside that run: lb_onboarding_fragment sits 37 entries after image_frame, and 0x14b
     * + 37 = 0x170, which matches its value, as it must where no offset is skipped.
     */
    public static final int lb_onboarding_fragment = 0x7f0e0170;

    public static final int lb_picker = 0x7f0e0171;

    public static final int lb_picker_column = 0x7f0e0172;

    public static final int lb_picker_item = 0x7f0e0173;

    public static final int lb_picker_separator = 0x7f0e0174;

    public static final int lb_pinpicker_item = 0x7f0e0175;

    public static final int lb_playback_controls = 0x7f0e0176;

    public static final int lb_playback_controls_row = 0x7f0e0177;

    public static final int lb_playback_fragment = 0x7f0e0178;

    public static final int lb_playback_now_playing_bars = 0x7f0e0179;

    public static final int lb_playback_transport_controls = 0x7f0e017a;

    public static final int lb_playback_transport_controls_row = 0x7f0e017b;

    public static final int lb_row_container = 0x7f0e017c;

    public static final int lb_row_header = 0x7f0e017d;

    public static final int lb_row_media_item = 0x7f0e017e;

    public static final int lb_row_media_item_action = 0x7f0e017f;

    public static final int lb_rows_fragment = 0x7f0e0180;

    public static final int lb_search_bar = 0x7f0e0181;

    public static final int lb_search_fragment = 0x7f0e0182;

    public static final int lb_search_orb = 0x7f0e0183;

    public static final int lb_section_header = 0x7f0e0184;

    public static final int lb_shadow = 0x7f0e0185;

    public static final int lb_speech_orb = 0x7f0e0186;

    public static final int lb_title_view = 0x7f0e0187;

    public static final int lb_vertical_grid = 0x7f0e0188;

    public static final int lb_vertical_grid_fragment = 0x7f0e0189;

    public static final int lb_video_surface = 0x7f0e018a;

    /**
     * material_chip_input_combo at 0x193 = 403 follows 0x18a = 394 after eight unnamed offsets and
     * opens a run of 18 names through media_button_stop at 0x1a4 = 420.
     */
    public static final int material_chip_input_combo = 0x7f0e0193;

    public static final int material_clock_display = 0x7f0e0194;

    public static final int material_clock_display_divider = 0x7f0e0195;

    public static final int material_clock_period_toggle = 0x7f0e0196;

    public static final int material_clock_period_toggle_land = 0x7f0e0197;

    public static final int material_clockface_textview = 0x7f0e0198;

    public static final int material_clockface_view = 0x7f0e0199;

    public static final int material_radial_view_group = 0x7f0e019a;

    public static final int material_textinput_timepicker = 0x7f0e019b;

    public static final int material_time_chip = 0x7f0e019c;

    public static final int material_time_input = 0x7f0e019d;

    public static final int material_timepicker = 0x7f0e019e;

    public static final int material_timepicker_dialog = 0x7f0e019f;

    public static final int material_timepicker_textinput_display = 0x7f0e01a0;

    public static final int media_button = 0x7f0e01a1;

    public static final int media_button_pause = 0x7f0e01a2;

    public static final int media_button_play = 0x7f0e01a3;

    public static final int media_button_stop = 0x7f0e01a4;

    /**
     * mr_cast_dialog at 0x1ad = 429 follows the eight unnamed offsets 421 to 428 and starts 21
     * consecutive names ending with mtrl_alert_select_dialog_singlechoice at 0x1c1 = 449.
     */
    public static final int mr_cast_dialog = 0x7f0e01ad;

    public static final int mr_cast_group_item = 0x7f0e01ae;

    public static final int mr_cast_group_volume_item = 0x7f0e01af;

    public static final int mr_cast_header_item = 0x7f0e01b0;

    public static final int mr_cast_media_metadata = 0x7f0e01b1;

    public static final int mr_cast_route_item = 0x7f0e01b2;

    public static final int mr_chooser_dialog = 0x7f0e01b3;

    public static final int mr_chooser_list_item = 0x7f0e01b4;

    public static final int mr_controller_material_dialog_b = 0x7f0e01b5;

    public static final int mr_controller_volume_item = 0x7f0e01b6;

    public static final int mr_picker_dialog = 0x7f0e01b7;

    public static final int mr_picker_header_item = 0x7f0e01b8;

    public static final int mr_picker_route_item = 0x7f0e01b9;

    public static final int mr_playback_control = 0x7f0e01ba;

    public static final int mr_volume_control = 0x7f0e01bb;

    public static final int mtrl_alert_dialog = 0x7f0e01bc;

    public static final int mtrl_alert_dialog_actions = 0x7f0e01bd;

    public static final int mtrl_alert_dialog_title = 0x7f0e01be;

    public static final int mtrl_alert_select_dialog_item = 0x7f0e01bf;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e01c0;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e01c1;

    /**
     * 0x1c3 skips the single offset 0x1c2 = 450; from here 23 names run without gaps to
     * mtrl_picker_text_input_date_range at 0x1d9 = 473.
     */
    public static final int mtrl_calendar_day = 0x7f0e01c3;

    public static final int mtrl_calendar_day_of_week = 0x7f0e01c4;

    public static final int mtrl_calendar_days_of_week = 0x7f0e01c5;

    public static final int mtrl_calendar_horizontal = 0x7f0e01c6;

    public static final int mtrl_calendar_month = 0x7f0e01c7;

    public static final int mtrl_calendar_month_labeled = 0x7f0e01c8;

    public static final int mtrl_calendar_month_navigation = 0x7f0e01c9;

    public static final int mtrl_calendar_months = 0x7f0e01ca;

    public static final int mtrl_calendar_vertical = 0x7f0e01cb;

    public static final int mtrl_calendar_year = 0x7f0e01cc;

    public static final int mtrl_layout_snackbar = 0x7f0e01cd;

    public static final int mtrl_layout_snackbar_include = 0x7f0e01ce;

    public static final int mtrl_navigation_rail_item = 0x7f0e01cf;

    public static final int mtrl_picker_actions = 0x7f0e01d0;

    public static final int mtrl_picker_dialog = 0x7f0e01d1;

    public static final int mtrl_picker_fullscreen = 0x7f0e01d2;

    public static final int mtrl_picker_header_dialog = 0x7f0e01d3;

    public static final int mtrl_picker_header_fullscreen = 0x7f0e01d4;

    public static final int mtrl_picker_header_selection_text = 0x7f0e01d5;

    public static final int mtrl_picker_header_title_text = 0x7f0e01d6;

    public static final int mtrl_picker_header_toggle = 0x7f0e01d7;

    public static final int mtrl_picker_text_input_date = 0x7f0e01d8;

    public static final int mtrl_picker_text_input_date_range = 0x7f0e01d9;

    /**
     * notification_action at 0x1e1 = 481 comes after the seven unnamed offsets 474 to 480 and
     * begins a run of 15 that ends at notification_template_part_time, 0x1ef = 495.
     */
    public static final int notification_action = 0x7f0e01e1;

    public static final int notification_action_tombstone = 0x7f0e01e2;

    public static final int notification_media_action = 0x7f0e01e3;

    public static final int notification_media_cancel_action = 0x7f0e01e4;

    public static final int notification_template_big_media = 0x7f0e01e5;

    public static final int notification_template_big_media_custom = 0x7f0e01e6;

    public static final int notification_template_big_media_narrow = 0x7f0e01e7;

    public static final int notification_template_big_media_narrow_custom = 0x7f0e01e8;

    public static final int notification_template_custom_big = 0x7f0e01e9;

    public static final int notification_template_icon_group = 0x7f0e01ea;

    public static final int notification_template_lines_media = 0x7f0e01eb;

    public static final int notification_template_media = 0x7f0e01ec;

    public static final int notification_template_media_custom = 0x7f0e01ed;

    public static final int notification_template_part_chronometer = 0x7f0e01ee;

    public static final int notification_template_part_time = 0x7f0e01ef;

    /**
     * 0x1f3 = 499 leaves 496 to 498 unnamed; offline_hits_viewer_layout then takes the next
     * offset, 0x1f4.
     */
    public static final int offline_hits_holder = 0x7f0e01f3;

    public static final int offline_hits_viewer_layout = 0x7f0e01f4;

    /**
     * parameter_holder at 0x229 = 553 follows the 52 unnamed offsets 501 to 552, tying the gap
     * before image_frame as the second widest in the class.
     */
    public static final int parameter_holder = 0x7f0e0229;

    public static final int play_and_progress_button = 0x7f0e022a;

    /**
     * player at 0x230 = 560 skips 555 to 559 after play_and_progress_button at 0x22a = 554, then
     * 19 names run without gaps to progress_dialog at 0x242 = 578.
     */
    public static final int player = 0x7f0e0230;

    public static final int player_widget_4_2 = 0x7f0e0231;

    public static final int preference = 0x7f0e0232;

    public static final int preference_category = 0x7f0e0233;

    public static final int preference_category_material = 0x7f0e0234;

    public static final int preference_dialog_edittext = 0x7f0e0235;

    public static final int preference_dropdown = 0x7f0e0236;

    public static final int preference_dropdown_material = 0x7f0e0237;

    public static final int preference_information = 0x7f0e0238;

    public static final int preference_information_material = 0x7f0e0239;

    public static final int preference_list_fragment = 0x7f0e023a;

    public static final int preference_material = 0x7f0e023b;

    public static final int preference_recyclerview = 0x7f0e023c;

    public static final int preference_widget_checkbox = 0x7f0e023d;

    public static final int preference_widget_seekbar = 0x7f0e023e;

    public static final int preference_widget_seekbar_material = 0x7f0e023f;

    public static final int preference_widget_switch = 0x7f0e0240;

    public static final int preference_widget_switch_compat = 0x7f0e0241;

    public static final int progress_dialog = 0x7f0e0242;

    /**
     * 0x24c = 588 follows the nine unnamed offsets 579 to 587 and starts a run of three
     * consecutive names.
     */
    public static final int select_dialog_item_material = 0x7f0e024c;

    public static final int select_dialog_multichoice_material = 0x7f0e024d;

    public static final int select_dialog_singlechoice_material = 0x7f0e024e;

    /**
     * 0x251 = 593 is three above 0x24e = 590, skipping 591 and 592.
     */
    public static final int share_intent_row = 0x7f0e0251;

    /**
     * 0x257 = 599 skips the five offsets 594 to 598.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0e0257;

    /**
     * tv_content_view_layout at 0x26b = 619 opens the last run, six names, after the 19 unnamed
     * offsets 600 to 618.
     */
    public static final int tv_content_view_layout = 0x7f0e026b;

    public static final int tv_now_playing_view = 0x7f0e026c;

    public static final int tv_playback_controller = 0x7f0e026d;

    public static final int tv_playbar_header = 0x7f0e026e;

    public static final int tv_search_header = 0x7f0e026f;

    /**
     * video_surface_fragment holds the highest value, 0x7f0e0000 + 624; a constant added after it
     * keeps the strictly rising order, and with it the distinct values, only if its value is
     * greater.
     */
    public static final int video_surface_fragment = 0x7f0e0270;

}
