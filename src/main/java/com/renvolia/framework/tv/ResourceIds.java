/*
 * Holds integer layout ids as named constants; in this package DataBinderMapperImpl keys its
 * lookup tables with the tv_ ids of the binding layouts. Every value except tv_web_view is a
 * literal, while tv_web_view copies a field of another class. The literals rise as the names go
 * alphabetically, from 2131623936 for abc_action_bar_title_item to 2131624560 for
 * video_surface_fragment, in runs where each next name is one higher, with jumps between some
 * runs. The class is final and has only static fields, so code reads these values through the
 * class name and needs no instance.
 */
package com.renvolia.framework.tv;

public final class ResourceIds {
  /**
   * Written first but numbered 2131623981, which falls between abc_tooltip (2131623963) and
   * bottom_sheet_share_dialog (2131623990). DataBinderMapperImpl never looks this id up, because
   * its LAYOUT_ACTIVITYWEBVIEW entry is keyed by tv_web_view.
   */
  public static final int activity_web_view = 2131623981;

  /**
   * The 28 abc_ names form an unbroken run from 2131623936 here to 2131623963 at abc_tooltip, each
   * one higher than the last, so 2131623936 + 27 = 2131623963.
   */
  public static final int abc_action_bar_title_item = 2131623936;

  public static final int abc_action_bar_up_container = 2131623937;

  public static final int abc_action_menu_item_layout = 2131623938;

  public static final int abc_action_menu_layout = 2131623939;

  public static final int abc_action_mode_bar = 2131623940;

  public static final int abc_action_mode_close_item_material = 2131623941;

  public static final int abc_activity_chooser_view = 2131623942;

  public static final int abc_activity_chooser_view_list_item = 2131623943;

  public static final int abc_alert_dialog_button_bar_material = 2131623944;

  public static final int abc_alert_dialog_material = 2131623945;

  public static final int abc_alert_dialog_title_material = 2131623946;

  public static final int abc_cascading_menu_item_layout = 2131623947;

  public static final int abc_dialog_title_material = 2131623948;

  public static final int abc_expanded_menu_layout = 2131623949;

  public static final int abc_list_menu_item_checkbox = 2131623950;

  public static final int abc_list_menu_item_icon = 2131623951;

  public static final int abc_list_menu_item_layout = 2131623952;

  public static final int abc_list_menu_item_radio = 2131623953;

  public static final int abc_popup_menu_header_item_layout = 2131623954;

  public static final int abc_popup_menu_item_layout = 2131623955;

  public static final int abc_screen_content_include = 2131623956;

  public static final int abc_screen_simple = 2131623957;

  public static final int abc_screen_simple_overlay_action_mode = 2131623958;

  public static final int abc_screen_toolbar = 2131623959;

  public static final int abc_search_dropdown_item_icons_2line = 2131623960;

  public static final int abc_search_view = 2131623961;

  public static final int abc_select_dialog_material = 2131623962;

  public static final int abc_tooltip = 2131623963;

  /**
   * Sits 27 above abc_tooltip (2131623990 − 2131623963), and activity_web_view is the only
   * constant here whose value falls between the two.
   */
  public static final int bottom_sheet_share_dialog = 2131623990;

  /**
   * custom_dialog is 22 above bottom_sheet_share_dialog and 2 below design_bottom_navigation_item,
   * so no name here has 2131624013.
   */
  public static final int custom_dialog = 2131624012;

  /**
   * The 15 design_ names run without a gap from 2131624014 to 2131624028.
   */
  public static final int design_bottom_navigation_item = 2131624014;

  public static final int design_bottom_sheet_dialog = 2131624015;

  public static final int design_layout_snackbar = 2131624016;

  public static final int design_layout_snackbar_include = 2131624017;

  public static final int design_layout_tab_icon = 2131624018;

  public static final int design_layout_tab_text = 2131624019;

  public static final int design_menu_item_action_area = 2131624020;

  public static final int design_navigation_item = 2131624021;

  public static final int design_navigation_item_header = 2131624022;

  public static final int design_navigation_item_separator = 2131624023;

  public static final int design_navigation_item_subheader = 2131624024;

  public static final int design_navigation_menu = 2131624025;

  public static final int design_navigation_menu_item = 2131624026;

  public static final int design_text_input_end_icon = 2131624027;

  public static final int design_text_input_start_icon = 2131624028;

  /**
   * The four equalizer_ names are consecutive, 2131624136 to 2131624139, and the values then jump
   * by 15 to expand_button.
   */
  public static final int equalizer_bar = 2131624136;

  public static final int equalizer_bar_wrapper = 2131624137;

  public static final int equalizer_layout = 2131624138;

  public static final int equalizer_preset_spinner_item = 2131624139;

  /**
   * expand_button and expandable_playbar are consecutive, at 2131624154 and 2131624155.
   */
  public static final int expand_button = 2131624154;

  public static final int expandable_playbar = 2131624155;

  /**
   * From image_frame at 2131624267 the values climb by one through the two ime_ entries and
   * layout_verticalseekbar to the start of the lb_ run at 2131624271.
   */
  public static final int image_frame = 2131624267;

  public static final int ime_base_split_test_activity = 2131624268;

  public static final int ime_secondary_split_test_activity = 2131624269;

  public static final int layout_verticalseekbar = 2131624270;

  /**
   * The 60 lb_ names form one unbroken run from 2131624271 to 2131624330 (2131624330 − 2131624271
   * + 1 = 60), so any literal chosen inside this range would repeat a value already used.
   */
  public static final int lb_action_1_line = 2131624271;

  public static final int lb_action_2_lines = 2131624272;

  public static final int lb_background_window = 2131624273;

  public static final int lb_browse_fragment = 2131624274;

  public static final int lb_browse_title = 2131624275;

  public static final int lb_control_bar = 2131624276;

  public static final int lb_control_button_primary = 2131624277;

  public static final int lb_control_button_secondary = 2131624278;

  public static final int lb_details_description = 2131624279;

  public static final int lb_details_fragment = 2131624280;

  public static final int lb_details_overview = 2131624281;

  public static final int lb_divider = 2131624282;

  public static final int lb_error_fragment = 2131624283;

  public static final int lb_fullwidth_details_overview = 2131624284;

  public static final int lb_fullwidth_details_overview_logo = 2131624285;

  public static final int lb_guidance = 2131624286;

  public static final int lb_guidedactions = 2131624287;

  public static final int lb_guidedactions_datepicker_item = 2131624288;

  public static final int lb_guidedactions_item = 2131624289;

  public static final int lb_guidedbuttonactions = 2131624290;

  public static final int lb_guidedstep_background = 2131624291;

  public static final int lb_guidedstep_fragment = 2131624292;

  public static final int lb_header = 2131624293;

  public static final int lb_headers_fragment = 2131624294;

  public static final int lb_image_card_view = 2131624295;

  public static final int lb_image_card_view_themed_badge_left = 2131624296;

  public static final int lb_image_card_view_themed_badge_right = 2131624297;

  public static final int lb_image_card_view_themed_content = 2131624298;

  public static final int lb_image_card_view_themed_title = 2131624299;

  public static final int lb_list_row = 2131624300;

  public static final int lb_list_row_hovercard = 2131624301;

  public static final int lb_media_item_number_view_flipper = 2131624302;

  public static final int lb_media_list_header = 2131624303;

  public static final int lb_onboarding_fragment = 2131624304;

  public static final int lb_picker = 2131624305;

  public static final int lb_picker_column = 2131624306;

  public static final int lb_picker_item = 2131624307;

  public static final int lb_picker_separator = 2131624308;

  public static final int lb_pinpicker_item = 2131624309;

  public static final int lb_playback_controls = 2131624310;

  public static final int lb_playback_controls_row = 2131624311;

  public static final int lb_playback_fragment = 2131624312;

  public static final int lb_playback_now_playing_bars = 2131624313;

  public static final int lb_playback_transport_controls = 2131624314;

  public static final int lb_playback_transport_controls_row = 2131624315;

  public static final int lb_row_container = 2131624316;

  public static final int lb_row_header = 2131624317;

  public static final int lb_row_media_item = 2131624318;

  public static final int lb_row_media_item_action = 2131624319;

  public static final int lb_rows_fragment = 2131624320;

  public static final int lb_search_bar = 2131624321;

  public static final int lb_search_fragment = 2131624322;

  public static final int lb_search_orb = 2131624323;

  public static final int lb_section_header = 2131624324;

  public static final int lb_shadow = 2131624325;

  public static final int lb_speech_orb = 2131624326;

  public static final int lb_title_view = 2131624327;

  public static final int lb_vertical_grid = 2131624328;

  public static final int lb_vertical_grid_fragment = 2131624329;

  public static final int lb_video_surface = 2131624330;

  /**
   * The material_ names cover 14 consecutive values, 2131624339 to 2131624352, starting 9 above
   * lb_video_surface.
   */
  public static final int material_chip_input_combo = 2131624339;

  public static final int material_clock_display = 2131624340;

  public static final int material_clock_display_divider = 2131624341;

  public static final int material_clock_period_toggle = 2131624342;

  public static final int material_clock_period_toggle_land = 2131624343;

  public static final int material_clockface_textview = 2131624344;

  public static final int material_clockface_view = 2131624345;

  public static final int material_radial_view_group = 2131624346;

  public static final int material_textinput_timepicker = 2131624347;

  public static final int material_time_chip = 2131624348;

  public static final int material_time_input = 2131624349;

  public static final int material_timepicker = 2131624350;

  public static final int material_timepicker_dialog = 2131624351;

  public static final int material_timepicker_textinput_display = 2131624352;

  /**
   * The four media_button entries follow directly at 2131624353 to 2131624356, and the sequence
   * then jumps to 2131624365 for the first mr_ name.
   */
  public static final int media_button = 2131624353;

  public static final int media_button_pause = 2131624354;

  public static final int media_button_play = 2131624355;

  public static final int media_button_stop = 2131624356;

  /**
   * The 15 mr_ names are consecutive from 2131624365 to 2131624379, and the mtrl_ run continues
   * straight on from 2131624380.
   */
  public static final int mr_cast_dialog = 2131624365;

  public static final int mr_cast_group_item = 2131624366;

  public static final int mr_cast_group_volume_item = 2131624367;

  public static final int mr_cast_header_item = 2131624368;

  public static final int mr_cast_media_metadata = 2131624369;

  public static final int mr_cast_route_item = 2131624370;

  public static final int mr_chooser_dialog = 2131624371;

  public static final int mr_chooser_list_item = 2131624372;

  public static final int mr_controller_material_dialog_b = 2131624373;

  public static final int mr_controller_volume_item = 2131624374;

  public static final int mr_picker_dialog = 2131624375;

  public static final int mr_picker_header_item = 2131624376;

  public static final int mr_picker_route_item = 2131624377;

  public static final int mr_playback_control = 2131624378;

  public static final int mr_volume_control = 2131624379;

  public static final int mtrl_alert_dialog = 2131624380;

  public static final int mtrl_alert_dialog_actions = 2131624381;

  public static final int mtrl_alert_dialog_title = 2131624382;

  public static final int mtrl_alert_select_dialog_item = 2131624383;

  public static final int mtrl_alert_select_dialog_multichoice = 2131624384;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131624385;

  /**
   * The mtrl_ run skips 2131624386 here: mtrl_alert_select_dialog_singlechoice is 2131624385 and
   * mtrl_calendar_day is 2131624387, so 29 mtrl_ names span 30 values.
   */
  public static final int mtrl_calendar_day = 2131624387;

  public static final int mtrl_calendar_day_of_week = 2131624388;

  public static final int mtrl_calendar_days_of_week = 2131624389;

  public static final int mtrl_calendar_horizontal = 2131624390;

  public static final int mtrl_calendar_month = 2131624391;

  public static final int mtrl_calendar_month_labeled = 2131624392;

  public static final int mtrl_calendar_month_navigation = 2131624393;

  public static final int mtrl_calendar_months = 2131624394;

  public static final int mtrl_calendar_vertical = 2131624395;

  public static final int mtrl_calendar_year = 2131624396;

  public static final int mtrl_layout_snackbar = 2131624397;

  public static final int mtrl_layout_snackbar_include = 2131624398;

  public static final int mtrl_navigation_rail_item = 2131624399;

  public static final int mtrl_picker_actions = 2131624400;

  public static final int mtrl_picker_dialog = 2131624401;

  public static final int mtrl_picker_fullscreen = 2131624402;

  public static final int mtrl_picker_header_dialog = 2131624403;

  public static final int mtrl_picker_header_fullscreen = 2131624404;

  public static final int mtrl_picker_header_selection_text = 2131624405;

  public static final int mtrl_picker_header_title_text = 2131624406;

  public static final int mtrl_picker_header_toggle = 2131624407;

  public static final int mtrl_picker_text_input_date = 2131624408;

  public static final int mtrl_picker_text_input_date_range = 2131624409;

  /**
   * The 15 notification_ names run from 2131624417 to 2131624431 without a gap.
   */
  public static final int notification_action = 2131624417;

  public static final int notification_action_tombstone = 2131624418;

  public static final int notification_media_action = 2131624419;

  public static final int notification_media_cancel_action = 2131624420;

  public static final int notification_template_big_media = 2131624421;

  public static final int notification_template_big_media_custom = 2131624422;

  public static final int notification_template_big_media_narrow = 2131624423;

  public static final int notification_template_big_media_narrow_custom = 2131624424;

  public static final int notification_template_custom_big = 2131624425;

  public static final int notification_template_icon_group = 2131624426;

  public static final int notification_template_lines_media = 2131624427;

  public static final int notification_template_media = 2131624428;

  public static final int notification_template_media_custom = 2131624429;

  public static final int notification_template_part_chronometer = 2131624430;

  public static final int notification_template_part_time = 2131624431;

  /**
   * play_and_progress_button and player_widget_4_2 differ by 7, and preference follows
   * player_widget_4_2 directly at 2131624498.
   */
  public static final int play_and_progress_button = 2131624490;

  public static final int player_widget_4_2 = 2131624497;

  /**
   * The 16 names from preference through preference_widget_switch_compat are consecutive from
   * 2131624498 to 2131624513, with progress_dialog next at 2131624514.
   */
  public static final int preference = 2131624498;

  public static final int preference_category = 2131624499;

  public static final int preference_category_material = 2131624500;

  public static final int preference_dialog_edittext = 2131624501;

  public static final int preference_dropdown = 2131624502;

  public static final int preference_dropdown_material = 2131624503;

  public static final int preference_information = 2131624504;

  public static final int preference_information_material = 2131624505;

  public static final int preference_list_fragment = 2131624506;

  public static final int preference_material = 2131624507;

  public static final int preference_recyclerview = 2131624508;

  public static final int preference_widget_checkbox = 2131624509;

  public static final int preference_widget_seekbar = 2131624510;

  public static final int preference_widget_seekbar_material = 2131624511;

  public static final int preference_widget_switch = 2131624512;

  public static final int preference_widget_switch_compat = 2131624513;

  public static final int progress_dialog = 2131624514;

  /**
   * The three select_dialog_ names take 2131624524 to 2131624526, and share_intent_row and
   * support_simple_spinner_dropdown_item follow after steps of 3 and 6.
   */
  public static final int select_dialog_item_material = 2131624524;

  public static final int select_dialog_multichoice_material = 2131624525;

  public static final int select_dialog_singlechoice_material = 2131624526;

  public static final int share_intent_row = 2131624529;

  public static final int support_simple_spinner_dropdown_item = 2131624535;

  /**
   * Has no entry in DataBinderMapperImpl's tables, so getDataBinder returns null when given this
   * id.
   */
  public static final int tv_content_view_layout = 2131624555;

  /**
   * Keys local number 2 in INTERNAL_LAYOUT_ID_LOOKUP and is the value LayoutIdLookup gives for the
   * tag layout/tv_now_playing_view_0. The next three ids map to 3, 4 and 5 there, with values
   * 2131624557 to 2131624559.
   */
  public static final int tv_now_playing_view = 2131624556;

  public static final int tv_playback_controller = 2131624557;

  public static final int tv_playbar_header = 2131624558;

  /**
   * Must stay different from every other id put into INTERNAL_LAYOUT_ID_LOOKUP, since a repeated
   * key in SparseIntArray.put replaces the earlier mapping, and one layout would then build
   * another's binding or fail its tag check.
   */
  public static final int tv_search_header = 2131624559;

  /** The TV web page's own layout: the app's activity_web_view (the id above) is WebViewActivity's page. */
  public static final int tv_web_view = com.renvolia.templateapp.R.layout.tv_web_view;

  /**
   * One above tv_search_header (2131624559 + 1). It is the highest literal here and
   * DataBinderMapperImpl does not use it.
   */
  public static final int video_surface_fragment = 2131624560;
}
