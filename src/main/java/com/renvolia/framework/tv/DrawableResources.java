/*
 * Holds a fixed table of named int constants, one per drawable name, with no methods and no state
 * that changes after class initialization. Names are declared in ascending character order, and
 * their values rise strictly in that same order, with gaps between runs. Every field except one is
 * a compile-time constant that the Java compiler copies into any class that reads it, so a value
 * edited here only reaches callers that are recompiled. The exception, tv_button_highlight, is
 * assigned in the static initializer at the end and is read from this class at run time.
 */
package com.renvolia.framework.tv;

/**
 * Declared final and given only static members, so callers read values through the class name and
 * never need an instance or subclass. Because values rise with the names, a new entry keeps the
 * table ordered only if its value falls between those of its alphabetical neighbours. Nothing in
 * the code checks this, so a repeated or out-of-order value would still compile.
 */
public final class DrawableResources {

    /**
     * Opens the longest unbroken run. From this value, 2131230762, each following field is exactly
     * one more, through abc_vector_test at 2131230840, which makes 79 consecutive values. Within
     * this run a value is the first value plus its position; for example
     * abc_btn_borderless_material is 2131230762 + 2 = 2131230764.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public final static int abc_action_bar_item_background_material = 2131230763;
    public final static int abc_btn_borderless_material = 2131230764;
    public final static int abc_btn_check_material = 2131230765;
    /**
     * Each _anim variant sits right after its base name, so here the base is 2131230765 and the
     * variant 2131230766. The radio pair below follows the same step of one.
     */
    public final static int abc_btn_check_material_anim = 2131230766;
    /**
     * The numeric suffixes in names do not feed into the values. Suffix _000 gets 2131230767 and
     * _015 gets 2131230768, which are one apart rather than fifteen, so a frame number cannot be
     * turned into a value by adding it to a base.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public final static int abc_btn_colored_material = 2131230769;
    public final static int abc_btn_default_mtrl_shape = 2131230770;
    public final static int abc_btn_radio_material = 2131230771;
    public final static int abc_btn_radio_material_anim = 2131230772;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    /**
     * The same holds for this pair: suffixes 00001 and 00012 map to 2131230775 and 2131230776,
     * which differ by one, not eleven.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public final static int abc_cab_background_internal_bg = 2131230777;
    public final static int abc_cab_background_top_material = 2131230778;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230779;
    public final static int abc_control_background_material = 2131230780;
    public final static int abc_dialog_material_background = 2131230781;
    public final static int abc_edit_text_material = 2131230782;
    public final static int abc_ic_ab_back_material = 2131230783;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public final static int abc_ic_clear_material = 2131230785;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public final static int abc_ic_go_search_api_material = 2131230787;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public final static int abc_ic_menu_overflow_material = 2131230790;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public final static int abc_ic_search_api_material = 2131230794;
    public final static int abc_ic_voice_search_api_material = 2131230795;
    /**
     * The dark and light pairs in this run are adjacent, with dark first: item_background is
     * 2131230796 and 2131230797. The four list pairs below, pressed,
     * selector_background_transition, selector_disabled and selector_holo, keep the same order.
     */
    public final static int abc_item_background_holo_dark = 2131230796;
    public final static int abc_item_background_holo_light = 2131230797;
    public final static int abc_list_divider_material = 2131230798;
    public final static int abc_list_divider_mtrl_alpha = 2131230799;
    public final static int abc_list_focused_holo = 2131230800;
    public final static int abc_list_longpressed_holo = 2131230801;
    public final static int abc_list_pressed_holo_dark = 2131230802;
    public final static int abc_list_pressed_holo_light = 2131230803;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230804;
    public final static int abc_list_selector_background_transition_holo_light = 2131230805;
    public final static int abc_list_selector_disabled_holo_dark = 2131230806;
    public final static int abc_list_selector_disabled_holo_light = 2131230807;
    public final static int abc_list_selector_holo_dark = 2131230808;
    public final static int abc_list_selector_holo_light = 2131230809;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public final static int abc_popup_background_mtrl_mult = 2131230811;
    public final static int abc_ratingbar_indicator_material = 2131230812;
    public final static int abc_ratingbar_material = 2131230813;
    public final static int abc_ratingbar_small_material = 2131230814;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230819;
    public final static int abc_seekbar_thumb_material = 2131230820;
    public final static int abc_seekbar_tick_mark_material = 2131230821;
    public final static int abc_seekbar_track_material = 2131230822;
    public final static int abc_spinner_mtrl_am_alpha = 2131230823;
    public final static int abc_spinner_textfield_background_material = 2131230824;
    public final static int abc_star_black_48dp = 2131230825;
    public final static int abc_star_half_black_48dp = 2131230826;
    public final static int abc_switch_thumb_material = 2131230827;
    public final static int abc_switch_track_mtrl_alpha = 2131230828;
    public final static int abc_tab_indicator_material = 2131230829;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230830;
    public final static int abc_text_cursor_material = 2131230831;
    public final static int abc_text_select_handle_left_mtrl = 2131230832;
    public final static int abc_text_select_handle_middle_mtrl = 2131230833;
    public final static int abc_text_select_handle_right_mtrl = 2131230834;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230835;
    public final static int abc_textfield_default_mtrl_alpha = 2131230836;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public final static int abc_textfield_search_material = 2131230839;
    /**
     * Last value of the opening run. The next field, avd_hide_password, jumps to 2131231071, a
     * step of 231, so any arithmetic that walks from one entry to the next must stop at this
     * boundary.
     */
    public final static int abc_vector_test = 2131230840;
    /**
     * From here on the runs are short and separated by gaps of varying size, so neighbouring names
     * cannot be assumed to hold neighbouring values. For instance banner is 2131231077 and blank
     * is 2131231079, a step of two.
     */
    public final static int avd_hide_password = 2131231071;
    public final static int avd_show_password = 2131231072;
    public final static int banner = 2131231077;
    public final static int blank = 2131231079;
    public final static int blank_button = 2131231080;
    /**
     * broken_drawable at 2131231083 is followed with no gap by the eight btn_ fields, which run
     * from 2131231084 to 2131231091 in steps of one.
     */
    public final static int broken_drawable = 2131231083;
    public final static int btn_checkbox_checked_mtrl = 2131231084;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231085;
    public final static int btn_checkbox_unchecked_mtrl = 2131231086;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231087;
    public final static int btn_radio_off_mtrl = 2131231088;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131231089;
    public final static int btn_radio_on_mtrl = 2131231090;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131231091;
    /**
     * The five design_ fields form their own run, 2131231196 through 2131231200, entered after a
     * jump of 105 from btn_radio_on_to_off_mtrl_animation.
     */
    public final static int design_fab_background = 2131231196;
    public final static int design_ic_visibility = 2131231197;
    public final static int design_ic_visibility_off = 2131231198;
    public final static int design_password_eye = 2131231199;
    public final static int design_snackbar_background = 2131231200;
    /**
     * These two isolated values are two apart. fast_forward then jumps a further 84, to
     * 2131231316.
     */
    public final static int disconnect = 2131231230;
    public final static int empty_divider = 2131231232;
    public final static int fast_forward = 2131231316;
    /**
     * The first nine ic_ fields, from ic_arrow_down_24dp to ic_call_decline_low, run from
     * 2131231333 to 2131231341. The next three values each skip one, and ic_dialog_close_light, at
     * 2131231348, steps by one from its dark twin.
     */
    public final static int ic_arrow_down_24dp = 2131231333;
    public final static int ic_audiotrack_dark = 2131231334;
    public final static int ic_audiotrack_light = 2131231335;
    public final static int ic_call_answer = 2131231336;
    public final static int ic_call_answer_low = 2131231337;
    public final static int ic_call_answer_video = 2131231338;
    public final static int ic_call_answer_video_low = 2131231339;
    public final static int ic_call_decline = 2131231340;
    public final static int ic_call_decline_low = 2131231341;
    public final static int ic_checked_checkbox = 2131231343;
    public final static int ic_clock_black_24dp = 2131231345;
    public final static int ic_dialog_close_dark = 2131231347;
    public final static int ic_dialog_close_light = 2131231348;
    /**
     * The sixteen collapse frames are consecutive, so frame n has the value 2131231352 + n for n
     * from 0 to 15. For example ic_group_collapse_07 is 2131231352 + 7 = 2131231359. This holds
     * only while the run stays unbroken.
     */
    public final static int ic_group_collapse_00 = 2131231352;
    public final static int ic_group_collapse_01 = 2131231353;
    public final static int ic_group_collapse_02 = 2131231354;
    public final static int ic_group_collapse_03 = 2131231355;
    public final static int ic_group_collapse_04 = 2131231356;
    public final static int ic_group_collapse_05 = 2131231357;
    public final static int ic_group_collapse_06 = 2131231358;
    public final static int ic_group_collapse_07 = 2131231359;
    public final static int ic_group_collapse_08 = 2131231360;
    public final static int ic_group_collapse_09 = 2131231361;
    public final static int ic_group_collapse_10 = 2131231362;
    public final static int ic_group_collapse_11 = 2131231363;
    public final static int ic_group_collapse_12 = 2131231364;
    public final static int ic_group_collapse_13 = 2131231365;
    public final static int ic_group_collapse_14 = 2131231366;
    public final static int ic_group_collapse_15 = 2131231367;
    /**
     * The expand frames start right after the last collapse frame, so frame n is 2131231368 + n.
     * That equals the collapse frame with the same number plus 16; for example ic_group_expand_05
     * is 2131231373 and ic_group_collapse_05 is 2131231357.
     */
    public final static int ic_group_expand_00 = 2131231368;
    public final static int ic_group_expand_01 = 2131231369;
    public final static int ic_group_expand_02 = 2131231370;
    public final static int ic_group_expand_03 = 2131231371;
    public final static int ic_group_expand_04 = 2131231372;
    public final static int ic_group_expand_05 = 2131231373;
    public final static int ic_group_expand_06 = 2131231374;
    public final static int ic_group_expand_07 = 2131231375;
    public final static int ic_group_expand_08 = 2131231376;
    public final static int ic_group_expand_09 = 2131231377;
    public final static int ic_group_expand_10 = 2131231378;
    public final static int ic_group_expand_11 = 2131231379;
    public final static int ic_group_expand_12 = 2131231380;
    public final static int ic_group_expand_13 = 2131231381;
    public final static int ic_group_expand_14 = 2131231382;
    public final static int ic_group_expand_15 = 2131231383;
    /**
     * ic_installed and ic_keyboard_black_24dp are adjacent, and the values then jump by six to the
     * media fields.
     */
    public final static int ic_installed = 2131231385;
    public final static int ic_keyboard_black_24dp = 2131231386;
    /**
     * These media icons come in dark and light pairs in which light is the dark value plus one.
     * Pause is 2131231392 and 2131231393, play is 2131231394 and 2131231395, and stop is
     * 2131231396 and 2131231397.
     */
    public final static int ic_media_pause_dark = 2131231392;
    public final static int ic_media_pause_light = 2131231393;
    public final static int ic_media_play_dark = 2131231394;
    public final static int ic_media_play_light = 2131231395;
    public final static int ic_media_stop_dark = 2131231396;
    public final static int ic_media_stop_light = 2131231397;
    /**
     * Connected frames 00 to 30 alternate dark and light, so the dark form of frame n is
     * 2131231398 + 2n and the light form is that plus one. For example frame 12 dark is 2131231398
     * + 24 = 2131231422, and frame 30 light is 2131231398 + 60 + 1 = 2131231459, the last of this
     * group of 62 values.
     */
    public final static int ic_mr_button_connected_00_dark = 2131231398;
    public final static int ic_mr_button_connected_00_light = 2131231399;
    public final static int ic_mr_button_connected_01_dark = 2131231400;
    public final static int ic_mr_button_connected_01_light = 2131231401;
    public final static int ic_mr_button_connected_02_dark = 2131231402;
    public final static int ic_mr_button_connected_02_light = 2131231403;
    public final static int ic_mr_button_connected_03_dark = 2131231404;
    public final static int ic_mr_button_connected_03_light = 2131231405;
    public final static int ic_mr_button_connected_04_dark = 2131231406;
    public final static int ic_mr_button_connected_04_light = 2131231407;
    public final static int ic_mr_button_connected_05_dark = 2131231408;
    public final static int ic_mr_button_connected_05_light = 2131231409;
    public final static int ic_mr_button_connected_06_dark = 2131231410;
    public final static int ic_mr_button_connected_06_light = 2131231411;
    public final static int ic_mr_button_connected_07_dark = 2131231412;
    public final static int ic_mr_button_connected_07_light = 2131231413;
    public final static int ic_mr_button_connected_08_dark = 2131231414;
    public final static int ic_mr_button_connected_08_light = 2131231415;
    public final static int ic_mr_button_connected_09_dark = 2131231416;
    public final static int ic_mr_button_connected_09_light = 2131231417;
    public final static int ic_mr_button_connected_10_dark = 2131231418;
    public final static int ic_mr_button_connected_10_light = 2131231419;
    public final static int ic_mr_button_connected_11_dark = 2131231420;
    public final static int ic_mr_button_connected_11_light = 2131231421;
    public final static int ic_mr_button_connected_12_dark = 2131231422;
    public final static int ic_mr_button_connected_12_light = 2131231423;
    public final static int ic_mr_button_connected_13_dark = 2131231424;
    public final static int ic_mr_button_connected_13_light = 2131231425;
    public final static int ic_mr_button_connected_14_dark = 2131231426;
    public final static int ic_mr_button_connected_14_light = 2131231427;
    public final static int ic_mr_button_connected_15_dark = 2131231428;
    public final static int ic_mr_button_connected_15_light = 2131231429;
    public final static int ic_mr_button_connected_16_dark = 2131231430;
    public final static int ic_mr_button_connected_16_light = 2131231431;
    public final static int ic_mr_button_connected_17_dark = 2131231432;
    public final static int ic_mr_button_connected_17_light = 2131231433;
    public final static int ic_mr_button_connected_18_dark = 2131231434;
    public final static int ic_mr_button_connected_18_light = 2131231435;
    public final static int ic_mr_button_connected_19_dark = 2131231436;
    public final static int ic_mr_button_connected_19_light = 2131231437;
    public final static int ic_mr_button_connected_20_dark = 2131231438;
    public final static int ic_mr_button_connected_20_light = 2131231439;
    public final static int ic_mr_button_connected_21_dark = 2131231440;
    public final static int ic_mr_button_connected_21_light = 2131231441;
    public final static int ic_mr_button_connected_22_dark = 2131231442;
    public final static int ic_mr_button_connected_22_light = 2131231443;
    public final static int ic_mr_button_connected_23_dark = 2131231444;
    public final static int ic_mr_button_connected_23_light = 2131231445;
    public final static int ic_mr_button_connected_24_dark = 2131231446;
    public final static int ic_mr_button_connected_24_light = 2131231447;
    public final static int ic_mr_button_connected_25_dark = 2131231448;
    public final static int ic_mr_button_connected_25_light = 2131231449;
    public final static int ic_mr_button_connected_26_dark = 2131231450;
    public final static int ic_mr_button_connected_26_light = 2131231451;
    public final static int ic_mr_button_connected_27_dark = 2131231452;
    public final static int ic_mr_button_connected_27_light = 2131231453;
    public final static int ic_mr_button_connected_28_dark = 2131231454;
    public final static int ic_mr_button_connected_28_light = 2131231455;
    public final static int ic_mr_button_connected_29_dark = 2131231456;
    public final static int ic_mr_button_connected_29_light = 2131231457;
    public final static int ic_mr_button_connected_30_dark = 2131231458;
    public final static int ic_mr_button_connected_30_light = 2131231459;
    /**
     * The connecting frames continue straight on from connected frame 30, so the dark form of
     * frame n is 2131231460 + 2n. That is the dark form of connected frame n plus 62; for example
     * connecting_05 dark is 2131231470 and connected_05 dark is 2131231408.
     */
    public final static int ic_mr_button_connecting_00_dark = 2131231460;
    public final static int ic_mr_button_connecting_00_light = 2131231461;
    public final static int ic_mr_button_connecting_01_dark = 2131231462;
    public final static int ic_mr_button_connecting_01_light = 2131231463;
    public final static int ic_mr_button_connecting_02_dark = 2131231464;
    public final static int ic_mr_button_connecting_02_light = 2131231465;
    public final static int ic_mr_button_connecting_03_dark = 2131231466;
    public final static int ic_mr_button_connecting_03_light = 2131231467;
    public final static int ic_mr_button_connecting_04_dark = 2131231468;
    public final static int ic_mr_button_connecting_04_light = 2131231469;
    public final static int ic_mr_button_connecting_05_dark = 2131231470;
    public final static int ic_mr_button_connecting_05_light = 2131231471;
    public final static int ic_mr_button_connecting_06_dark = 2131231472;
    public final static int ic_mr_button_connecting_06_light = 2131231473;
    public final static int ic_mr_button_connecting_07_dark = 2131231474;
    public final static int ic_mr_button_connecting_07_light = 2131231475;
    public final static int ic_mr_button_connecting_08_dark = 2131231476;
    public final static int ic_mr_button_connecting_08_light = 2131231477;
    public final static int ic_mr_button_connecting_09_dark = 2131231478;
    public final static int ic_mr_button_connecting_09_light = 2131231479;
    public final static int ic_mr_button_connecting_10_dark = 2131231480;
    public final static int ic_mr_button_connecting_10_light = 2131231481;
    public final static int ic_mr_button_connecting_11_dark = 2131231482;
    public final static int ic_mr_button_connecting_11_light = 2131231483;
    public final static int ic_mr_button_connecting_12_dark = 2131231484;
    public final static int ic_mr_button_connecting_12_light = 2131231485;
    public final static int ic_mr_button_connecting_13_dark = 2131231486;
    public final static int ic_mr_button_connecting_13_light = 2131231487;
    public final static int ic_mr_button_connecting_14_dark = 2131231488;
    public final static int ic_mr_button_connecting_14_light = 2131231489;
    public final static int ic_mr_button_connecting_15_dark = 2131231490;
    public final static int ic_mr_button_connecting_15_light = 2131231491;
    public final static int ic_mr_button_connecting_16_dark = 2131231492;
    public final static int ic_mr_button_connecting_16_light = 2131231493;
    public final static int ic_mr_button_connecting_17_dark = 2131231494;
    public final static int ic_mr_button_connecting_17_light = 2131231495;
    public final static int ic_mr_button_connecting_18_dark = 2131231496;
    public final static int ic_mr_button_connecting_18_light = 2131231497;
    public final static int ic_mr_button_connecting_19_dark = 2131231498;
    public final static int ic_mr_button_connecting_19_light = 2131231499;
    public final static int ic_mr_button_connecting_20_dark = 2131231500;
    public final static int ic_mr_button_connecting_20_light = 2131231501;
    public final static int ic_mr_button_connecting_21_dark = 2131231502;
    public final static int ic_mr_button_connecting_21_light = 2131231503;
    public final static int ic_mr_button_connecting_22_dark = 2131231504;
    public final static int ic_mr_button_connecting_22_light = 2131231505;
    public final static int ic_mr_button_connecting_23_dark = 2131231506;
    public final static int ic_mr_button_connecting_23_light = 2131231507;
    public final static int ic_mr_button_connecting_24_dark = 2131231508;
    public final static int ic_mr_button_connecting_24_light = 2131231509;
    public final static int ic_mr_button_connecting_25_dark = 2131231510;
    public final static int ic_mr_button_connecting_25_light = 2131231511;
    public final static int ic_mr_button_connecting_26_dark = 2131231512;
    public final static int ic_mr_button_connecting_26_light = 2131231513;
    public final static int ic_mr_button_connecting_27_dark = 2131231514;
    public final static int ic_mr_button_connecting_27_light = 2131231515;
    public final static int ic_mr_button_connecting_28_dark = 2131231516;
    public final static int ic_mr_button_connecting_28_light = 2131231517;
    public final static int ic_mr_button_connecting_29_dark = 2131231518;
    public final static int ic_mr_button_connecting_29_light = 2131231519;
    public final static int ic_mr_button_connecting_30_dark = 2131231520;
    public final static int ic_mr_button_connecting_30_light = 2131231521;
    /**
     * The disabled and disconnected pairs keep the dark-then-light step of one, from 2131231522 to
     * 2131231525. ic_mr_button_grey follows at 2131231526 and has no dark or light twin.
     */
    public final static int ic_mr_button_disabled_dark = 2131231522;
    public final static int ic_mr_button_disabled_light = 2131231523;
    public final static int ic_mr_button_disconnected_dark = 2131231524;
    public final static int ic_mr_button_disconnected_light = 2131231525;
    public final static int ic_mr_button_grey = 2131231526;
    /**
     * The four ic_mtrl_ fields run from 2131231527 to 2131231530. ic_unchecked_checkbox then jumps
     * by five, to 2131231535.
     */
    public final static int ic_mtrl_checked_circle = 2131231527;
    public final static int ic_mtrl_chip_checked_black = 2131231528;
    public final static int ic_mtrl_chip_checked_circle = 2131231529;
    public final static int ic_mtrl_chip_close_circle = 2131231530;
    public final static int ic_unchecked_checkbox = 2131231535;
    /**
     * The ic_vol_type_ fields do not all pair as the media icons do. speaker_dark is 2131231537
     * but speaker_light is 2131231540, with the two speaker_group values between them. The
     * speaker_group and tv pairs, however, do step by one from dark to light.
     */
    public final static int ic_vol_mute = 2131231536;
    public final static int ic_vol_type_speaker_dark = 2131231537;
    public final static int ic_vol_type_speaker_group_dark = 2131231538;
    public final static int ic_vol_type_speaker_group_light = 2131231539;
    public final static int ic_vol_type_speaker_light = 2131231540;
    public final static int ic_vol_type_tv_dark = 2131231541;
    public final static int ic_vol_type_tv_light = 2131231542;
    public final static int ic_vol_unmute = 2131231543;
    /**
     * Fifty lb_ fields form one unbroken run, from lb_action_bg at 2131231549 through
     * lb_text_dot_two_small at 2131231598. The run starts after a jump of six from ic_vol_unmute.
     */
    public final static int lb_action_bg = 2131231549;
    public final static int lb_action_bg_focused = 2131231550;
    public final static int lb_background = 2131231551;
    public final static int lb_card_foreground = 2131231552;
    public final static int lb_card_shadow_focused = 2131231553;
    public final static int lb_card_shadow_normal = 2131231554;
    public final static int lb_control_button_primary = 2131231555;
    public final static int lb_control_button_secondary = 2131231556;
    public final static int lb_headers_right_fading = 2131231557;
    public final static int lb_ic_actions_right_arrow = 2131231558;
    public final static int lb_ic_cc = 2131231559;
    /**
     * These two sit next to each other at 2131231560 and 2131231561. They hold different values
     * from the plain fast_forward and rewind fields, which are 2131231316 and 2131231797.
     */
    public final static int lb_ic_fast_forward = 2131231560;
    public final static int lb_ic_fast_rewind = 2131231561;
    public final static int lb_ic_guidedactions_item_chevron = 2131231562;
    public final static int lb_ic_hq = 2131231563;
    public final static int lb_ic_in_app_search = 2131231564;
    public final static int lb_ic_loop = 2131231565;
    public final static int lb_ic_loop_one = 2131231566;
    public final static int lb_ic_more = 2131231567;
    public final static int lb_ic_nav_arrow = 2131231568;
    /**
     * lb_ic_pause, lb_ic_play and lb_ic_stop are 2131231569, 2131231571 and 2131231581. None of
     * them equals its plainly named counterpart further down, so the two sets are not
     * interchangeable.
     */
    public final static int lb_ic_pause = 2131231569;
    public final static int lb_ic_pip = 2131231570;
    public final static int lb_ic_play = 2131231571;
    public final static int lb_ic_play_fit = 2131231572;
    public final static int lb_ic_playback_loop = 2131231573;
    public final static int lb_ic_replay = 2131231574;
    public final static int lb_ic_sad_cloud = 2131231575;
    public final static int lb_ic_search_mic = 2131231576;
    public final static int lb_ic_search_mic_out = 2131231577;
    public final static int lb_ic_shuffle = 2131231578;
    public final static int lb_ic_skip_next = 2131231579;
    public final static int lb_ic_skip_previous = 2131231580;
    public final static int lb_ic_stop = 2131231581;
    public final static int lb_ic_thumb_down = 2131231582;
    public final static int lb_ic_thumb_down_outline = 2131231583;
    public final static int lb_ic_thumb_up = 2131231584;
    public final static int lb_ic_thumb_up_outline = 2131231585;
    public final static int lb_in_app_search_bg = 2131231586;
    public final static int lb_in_app_search_shadow_focused = 2131231587;
    public final static int lb_in_app_search_shadow_normal = 2131231588;
    public final static int lb_onboarding_start_button_background = 2131231589;
    public final static int lb_playback_now_playing_bar = 2131231590;
    public final static int lb_playback_progress_bar = 2131231591;
    public final static int lb_search_orb = 2131231592;
    public final static int lb_selectable_item_rounded_rect = 2131231593;
    public final static int lb_speech_orb = 2131231594;
    /**
     * The dot fields alternate full and _small forms, so each _small value is its base plus one.
     * one is 2131231595 and one_small 2131231596; two is 2131231597 and two_small 2131231598.
     */
    public final static int lb_text_dot_one = 2131231595;
    public final static int lb_text_dot_one_small = 2131231596;
    public final static int lb_text_dot_two = 2131231597;
    public final static int lb_text_dot_two_small = 2131231598;
    /**
     * The ten material_ fields run from 2131231614 to 2131231623, after a jump of 16 from the last
     * lb_ value.
     */
    public final static int material_cursor_drawable = 2131231614;
    public final static int material_ic_calendar_black_24dp = 2131231615;
    public final static int material_ic_clear_black_24dp = 2131231616;
    public final static int material_ic_edit_black_24dp = 2131231617;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231618;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231619;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231620;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231621;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231622;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231623;
    /**
     * The 28 mr_ fields form one run, from 2131231633 through 2131231660. In the mr_button_ group
     * the _static form sits between dark and light: mr_button_dark is 2131231637,
     * mr_button_dark_static 2131231638 and mr_button_light 2131231639. Here light is not dark plus
     * one.
     */
    public final static int mr_button_connected_dark = 2131231633;
    public final static int mr_button_connected_light = 2131231634;
    public final static int mr_button_connecting_dark = 2131231635;
    public final static int mr_button_connecting_light = 2131231636;
    public final static int mr_button_dark = 2131231637;
    public final static int mr_button_dark_static = 2131231638;
    public final static int mr_button_light = 2131231639;
    public final static int mr_button_light_static = 2131231640;
    public final static int mr_cast_checkbox = 2131231641;
    public final static int mr_cast_group_seekbar_track = 2131231642;
    public final static int mr_cast_mute_button = 2131231643;
    public final static int mr_cast_route_seekbar_track = 2131231644;
    public final static int mr_cast_stop = 2131231645;
    public final static int mr_cast_thumb = 2131231646;
    public final static int mr_dialog_close_dark = 2131231647;
    public final static int mr_dialog_close_light = 2131231648;
    public final static int mr_dialog_material_background_dark = 2131231649;
    public final static int mr_dialog_material_background_light = 2131231650;
    public final static int mr_group_collapse = 2131231651;
    public final static int mr_group_expand = 2131231652;
    /**
     * The mr_media_ pairs return to a step of one between dark and light, for example pause at
     * 2131231653 and 2131231654.
     */
    public final static int mr_media_pause_dark = 2131231653;
    public final static int mr_media_pause_light = 2131231654;
    public final static int mr_media_play_dark = 2131231655;
    public final static int mr_media_play_light = 2131231656;
    public final static int mr_media_stop_dark = 2131231657;
    public final static int mr_media_stop_light = 2131231658;
    public final static int mr_vol_type_audiotrack_dark = 2131231659;
    public final static int mr_vol_type_audiotrack_light = 2131231660;
    /**
     * The mtrl_ fields start with five consecutive values, from 2131231672 to 2131231676. The
     * steps after that are four, two, one and fourteen, ending at mtrl_tabs_default_indicator,
     * 2131231697.
     */
    public final static int mtrl_dialog_background = 2131231672;
    public final static int mtrl_dropdown_arrow = 2131231673;
    public final static int mtrl_ic_arrow_drop_down = 2131231674;
    public final static int mtrl_ic_arrow_drop_up = 2131231675;
    public final static int mtrl_ic_cancel = 2131231676;
    public final static int mtrl_ic_error = 2131231680;
    public final static int mtrl_navigation_bar_item_background = 2131231682;
    public final static int mtrl_popupmenu_background = 2131231683;
    public final static int mtrl_tabs_default_indicator = 2131231697;
    /**
     * navigation_empty_icon sits alone at 2131231699, two above the last mtrl_ field and three
     * below the notification run.
     */
    public final static int navigation_empty_icon = 2131231699;
    /**
     * The thirteen notification_ and notify_ fields form one run, from 2131231702 through
     * 2131231714.
     */
    public final static int notification_action_background = 2131231702;
    public final static int notification_bg = 2131231703;
    public final static int notification_bg_low = 2131231704;
    public final static int notification_bg_low_normal = 2131231705;
    public final static int notification_bg_low_pressed = 2131231706;
    public final static int notification_bg_normal = 2131231707;
    public final static int notification_bg_normal_pressed = 2131231708;
    public final static int notification_icon_background = 2131231709;
    public final static int notification_oversize_large_icon_bg = 2131231710;
    public final static int notification_template_icon_bg = 2131231711;
    public final static int notification_template_icon_low_bg = 2131231712;
    public final static int notification_tile_bg = 2131231713;
    public final static int notify_panel_notification_icon_bg = 2131231714;
    /**
     * Each _button form is its base plus one: pause 2131231740 goes to 2131231741, and play
     * 2131231745 goes to 2131231746. pause and play themselves are five apart.
     */
    public final static int pause = 2131231740;
    public final static int pause_button = 2131231741;
    public final static int play = 2131231745;
    public final static int play_button = 2131231746;
    public final static int preference_list_divider_material = 2131231751;
    /**
     * rewind, at 2131231797, follows a jump of 46 from preference_list_divider_material. The skip
     * fields after it jump again, to 2131231803.
     */
    public final static int rewind = 2131231797;
    public final static int skip_next = 2131231803;
    public final static int skip_previous = 2131231804;
    /**
     * These four fields are consecutive, from 2131231807 to 2131231810. stop_button is one above
     * stop, as in the pause and play pairs.
     */
    public final static int stars_red = 2131231807;
    public final static int status = 2131231808;
    public final static int stop = 2131231809;
    public final static int stop_button = 2131231810;
    /**
     * The tooltip pair steps by one, from 2131231816 to 2131231817, leaving a gap of four before
     * tv_button_highlight.
     */
    public final static int tooltip_frame_dark = 2131231816;
    public final static int tooltip_frame_light = 2131231817;
    /**
     * This field has no initializer, so it is a blank final and not a constant variable. The
     * compiler does not copy its value into other classes, and it cannot serve as a switch case
     * label or an annotation element value. Each read goes through this class, initializing it
     * first if needed. Its value comes from the static block at the end.
     */
    public final static int tv_button_highlight;
    /**
     * Values resume at 2131231822, one above the 2131231821 assigned to tv_button_highlight, so
     * that field still fits the rising sequence even though its value is set elsewhere.
     */
    public final static int tv_oval_button_bg_black = 2131231822;
    public final static int tv_search_icon_white = 2131231823;
    /**
     * These are the last two fields, at 2131231827 and 2131231828. The latter is the largest value
     * in the table and still well below the int maximum of 2147483647.
     */
    public final static int widget_background = 2131231827;
    public final static int widgets_small_notification_icon = 2131231828;

    static {
        // Java requires a blank static final to be definitely assigned exactly once during class
        // initialization. Removing this assignment, or adding a second one, therefore stops
        // compilation. The value lies between tooltip_frame_light and tv_oval_button_bg_black,
        // which keeps the table's rising order.
        tv_button_highlight = 2131231821;
    }

}
