/*
 * Holds named int ids as public static final fields that other code reads through the class name.
 * Apart from the implicit constructor, it has no methods and no instance state. Every field except
 * player has a literal initializer, which makes it a compile-time constant that javac copies into
 * each class reading it. A changed value therefore reaches a caller only after that caller is
 * recompiled. player alone is left blank and assigned in the static initializer, so it is read at
 * run time instead. No two fields share a value, so each value maps back to exactly one name here.
 */
package app.resources2;

/**
 * Final, so no subclass can add or hide fields. It declares no constructor, so Java supplies the
 * default public one.
 */
public final class LayoutIds {
    /**
     * The 28 abc_ fields take consecutive values from 2131623936 to 2131623963, increasing by one
     * per line with no gaps.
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
     * Values jump here from 2131623963 to 2131623990, and again to 2131624268 on the next line, so
     * the sequence is not dense and no field of this class holds the values in between.
     */
    public static final int bottom_sheet_share_dialog = 2131623990;
    public static final int ime_base_split_test_activity = 2131624268;
    public static final int ime_secondary_split_test_activity = 2131624269;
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
     * 2131624386 is skipped between mtrl_alert_select_dialog_singlechoice (2131624385) and this
     * field. It is the only gap in the mr_ and mtrl_ run from 2131624365 to 2131624409.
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
     * The notification_ fields run from 2131624417 to 2131624431 without gaps, after a stretch
     * from 2131624410 to 2131624416 that no field here uses.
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
    public static final int select_dialog_item_material = 2131624524;
    public static final int select_dialog_multichoice_material = 2131624525;
    public static final int select_dialog_singlechoice_material = 2131624526;
    public static final int share_intent_row = 2131624529;
    public static final int support_simple_spinner_dropdown_item = 2131624535;
    /**
     * From here on, declaration order no longer follows value order. The material_ fields
     * (2131624339 to 2131624352) are smaller than support_simple_spinner_dropdown_item above, and
     * custom_dialog and the design_ fields below are smaller still, so code that needs the ids
     * sorted cannot rely on their order in this file.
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
     * Declared without an initializer, so it is not a compile-time constant. Readers load its
     * value at run time, which triggers initialization of this class, and it cannot be used where
     * Java requires a constant expression, such as a switch case label.
     */
    public static final int player;
    public static final int custom_dialog = 2131624012;
    /**
     * The design_ fields run from 2131624014 to 2131624028. 2131624013, between custom_dialog and
     * this field, belongs to no field here.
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

    static {
        // This is the only assignment to player, and a blank static final must be definitely
        // assigned exactly once in a static initializer, so deleting or repeating this line stops
        // compilation. Its value lies between the notification_ and select_dialog_ runs.
        player = 2131624496;
    }
}
