/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no other state. Callers read a field by name and pass the number on; nothing here computes,
 * checks or looks up the values. Every field except exo_video_view is initialized with a constant
 * expression, so Java treats it as a compile-time constant and copies its value into calling code
 * when that code is compiled. exo_video_view is a blank final that the static initializer at the
 * end of the class assigns, so callers read it from this class at run time.
 */
package app.video;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries no state and every value is reached through the class
 * name. Values rise in declaration order, from 0x7f0e0000 here to 0x7f0e0257 in the last field,
 * and no two fields share a value, so a field can be found by its number as well as by its name.
 */
public final class LayoutIds {
  /**
   * Because this is a constant variable, changing its number only reaches callers that are
   * recompiled; a caller compiled earlier keeps the old number inlined. The same holds for every
   * field declared with a literal initializer.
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
   * The values jump here from 0x7f0e001b to 0x7f0e0036. No code in this class relies on the
   * numbers being contiguous, so gaps like this one have no effect on how the fields are read.
   */
  public static final int bottom_sheet_share_dialog = 0x7f0e0036;

  public static final int browser_actions_context_menu_page = 0x7f0e0037;

  public static final int browser_actions_context_menu_row = 0x7f0e0038;

  public static final int custom_dialog = 0x7f0e004c;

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
   * Another jump, from 0x7f0e005c to 0x7f0e00ce. The run that starts here stays contiguous up to
   * expand_button at 0x7f0e00da, including the value that exo_video_view gets from the static
   * initializer.
   */
  public static final int exo_list_divider = 0x7f0e00ce;

  public static final int exo_player_control_view = 0x7f0e00cf;

  public static final int exo_player_view = 0x7f0e00d0;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e00d1;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e00d2;

  public static final int exo_styled_player_control_view = 0x7f0e00d3;

  public static final int exo_styled_player_view = 0x7f0e00d4;

  public static final int exo_styled_settings_list = 0x7f0e00d5;

  public static final int exo_styled_settings_list_item = 0x7f0e00d6;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e00d7;

  public static final int exo_track_selection_dialog = 0x7f0e00d8;

  /**
   * Unlike its neighbours this field has no initializer, so it is not a compile-time constant. It
   * cannot appear as a switch case label or in an annotation element, and a caller's first read of
   * it triggers initialization of this class. Its value, 0x7f0e00d9, comes from the static block
   * and sits between exo_track_selection_dialog (0x7f0e00d8) and expand_button (0x7f0e00da), which
   * keeps the ascending order intact.
   */
  public static final int exo_video_view;

  public static final int expand_button = 0x7f0e00da;

  /**
   * The values jump from 0x7f0e00da to 0x7f0e014b. Each prefix group keeps its numbers together,
   * so the gaps fall between groups rather than inside them.
   */
  public static final int image_frame = 0x7f0e014b;

  public static final int ime_base_split_test_activity = 0x7f0e014c;

  public static final int ime_secondary_split_test_activity = 0x7f0e014d;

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
   * The values skip from 0x7f0e01c1 to 0x7f0e01c3. Inside a group, one number can still be left
   * out between two neighbouring fields.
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
   * This field and the preference group after it continue from 0x7f0e0231, after a jump from
   * 0x7f0e01ef.
   */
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

  public static final int select_dialog_item_material = 0x7f0e024c;

  public static final int select_dialog_multichoice_material = 0x7f0e024d;

  public static final int select_dialog_singlechoice_material = 0x7f0e024e;

  public static final int share_intent_row = 0x7f0e0251;

  /**
   * This is the largest value in the class. A new field placed after it by name would keep the
   * ascending order only if its number is above 0x7f0e0257.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0e0257;

  static {
    // Java requires a blank static final field to be assigned exactly once, in a static
    // initializer, or the class fails to compile. Until this block runs the field holds the
    // default 0, but no other static initializer in this class reads it, so callers only ever see
    // the assigned value.
    exo_video_view = 0x7f0e00d9;
  }
}
