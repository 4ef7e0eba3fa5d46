/*
 * Holds a flat table of named int values, one public static final field per drawable name, in
 * alphabetical order of the names. The class has no methods and no instance state, so callers read
 * the static fields directly. Most fields are compile-time constants set at their declaration. Two
 * fields are blank finals that get their values in the static initializer at the end of the class.
 * Every value is larger than the one declared above it, and the two late-assigned fields fit that
 * order at their declared positions, so no two fields share a value.
 */
package com.renvolia.framework.download;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one; an instance can be created but carries nothing, because every field is
 * static. All fields are public static final ints, so any class can read them and none can
 * reassign them. The entries keep an ascending, duplicate-free order: a field declared lower
 * always holds a larger number. A new value placed out of that order would break the relation that
 * the arithmetic runs noted further down rely on.
 */
public final class DrawableResourceIds {
    /**
     * Each field initialized with a literal like this is a compile-time constant. The Java
     * compiler copies the literal into every class that references it, so changing a number here
     * does not reach callers that were already compiled until they are recompiled as well. Such
     * constants may also serve as switch case labels and annotation element values. The run from
     * here through abc_vector_test is unbroken: 79 fields from 2131230762 to 2131230840, each one
     * more than the previous. For example, abc_btn_borderless_material is 2131230762 + 2 =
     * 2131230764.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static final int abc_action_bar_item_background_material = 2131230763;
    public static final int abc_btn_borderless_material = 2131230764;
    public static final int abc_btn_check_material = 2131230765;
    public static final int abc_btn_check_material_anim = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static final int abc_btn_colored_material = 2131230769;
    public static final int abc_btn_default_mtrl_shape = 2131230770;
    public static final int abc_btn_radio_material = 2131230771;
    public static final int abc_btn_radio_material_anim = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static final int abc_cab_background_internal_bg = 2131230777;
    public static final int abc_cab_background_top_material = 2131230778;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static final int abc_control_background_material = 2131230780;
    public static final int abc_dialog_material_background = 2131230781;
    public static final int abc_edit_text_material = 2131230782;
    public static final int abc_ic_ab_back_material = 2131230783;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static final int abc_ic_clear_material = 2131230785;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static final int abc_ic_go_search_api_material = 2131230787;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static final int abc_ic_menu_overflow_material = 2131230790;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public static final int abc_ic_search_api_material = 2131230794;
    public static final int abc_ic_voice_search_api_material = 2131230795;
    public static final int abc_item_background_holo_dark = 2131230796;
    public static final int abc_item_background_holo_light = 2131230797;
    public static final int abc_list_divider_material = 2131230798;
    public static final int abc_list_divider_mtrl_alpha = 2131230799;
    public static final int abc_list_focused_holo = 2131230800;
    public static final int abc_list_longpressed_holo = 2131230801;
    public static final int abc_list_pressed_holo_dark = 2131230802;
    public static final int abc_list_pressed_holo_light = 2131230803;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static final int abc_list_selector_background_transition_holo_light = 2131230805;
    public static final int abc_list_selector_disabled_holo_dark = 2131230806;
    public static final int abc_list_selector_disabled_holo_light = 2131230807;
    public static final int abc_list_selector_holo_dark = 2131230808;
    public static final int abc_list_selector_holo_light = 2131230809;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static final int abc_popup_background_mtrl_mult = 2131230811;
    public static final int abc_ratingbar_indicator_material = 2131230812;
    public static final int abc_ratingbar_material = 2131230813;
    public static final int abc_ratingbar_small_material = 2131230814;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static final int abc_seekbar_thumb_material = 2131230820;
    public static final int abc_seekbar_tick_mark_material = 2131230821;
    public static final int abc_seekbar_track_material = 2131230822;
    public static final int abc_spinner_mtrl_am_alpha = 2131230823;
    public static final int abc_spinner_textfield_background_material = 2131230824;
    public static final int abc_star_black_48dp = 2131230825;
    public static final int abc_star_half_black_48dp = 2131230826;
    public static final int abc_switch_thumb_material = 2131230827;
    public static final int abc_switch_track_mtrl_alpha = 2131230828;
    public static final int abc_tab_indicator_material = 2131230829;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;
    public static final int abc_text_cursor_material = 2131230831;
    public static final int abc_text_select_handle_left_mtrl = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl = 2131230833;
    public static final int abc_text_select_handle_right_mtrl = 2131230834;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static final int abc_textfield_default_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_material = 2131230839;
    public static final int abc_vector_test = 2131230840;
    /**
     * Numbering jumps here from 2131230840 to 2131231071, a gap of 231 unused values. Similar
     * jumps recur below, for example from 2131231072 to 2131231083 and from 2131231091 to
     * 2131231196. The table needs increasing values, not consecutive ones; only the runs called
     * out in other comments are unbroken.
     */
    public static final int avd_hide_password = 2131231071;
    public static final int avd_show_password = 2131231072;
    public static final int broken_drawable = 2131231083;
    /**
     * The checkbox and radio entries form one unbroken run from 2131231084 to 2131231091. Each
     * checked or unchecked state is followed directly by its transition animation entry.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231084;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231085;
    public static final int btn_checkbox_unchecked_mtrl = 2131231086;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231087;
    public static final int btn_radio_off_mtrl = 2131231088;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231089;
    public static final int btn_radio_on_mtrl = 2131231090;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231091;
    /**
     * Five design_ fields take consecutive values 2131231196 through 2131231200. After them comes
     * the first of the two fields whose values are assigned late.
     */
    public static final int design_fab_background = 2131231196;
    public static final int design_ic_visibility = 2131231197;
    public static final int design_ic_visibility_off = 2131231198;
    public static final int design_password_eye = 2131231199;
    public static final int design_snackbar_background = 2131231200;
    /**
     * Declared without an initializer, this blank final must be assigned exactly once by the
     * static initializer at the bottom of the class. Omitting or repeating that assignment is a
     * compile error. Its value does not come from a constant expression, so it is not copied into
     * other classes. Each read fetches the field at run time and can trigger class initialization.
     * Unlike its neighbours, it cannot be a switch case label or an annotation value. The value it
     * receives, 2131231231, lies between 2131231200 above and 2131231316 below, so the ascending
     * order still holds.
     */
    public static final int download_notification_small_icon;
    public static final int fast_forward = 2131231316;
    public static final int ic_arrow_down_24dp = 2131231333;
    public static final int ic_audiotrack_dark = 2131231334;
    public static final int ic_audiotrack_light = 2131231335;
    public static final int ic_call_answer = 2131231336;
    public static final int ic_call_answer_low = 2131231337;
    public static final int ic_call_answer_video = 2131231338;
    public static final int ic_call_answer_video_low = 2131231339;
    public static final int ic_call_decline = 2131231340;
    public static final int ic_call_decline_low = 2131231341;
    public static final int ic_checked_checkbox = 2131231343;
    public static final int ic_clock_black_24dp = 2131231345;
    public static final int ic_dialog_close_dark = 2131231347;
    public static final int ic_dialog_close_light = 2131231348;
    /**
     * This is the same blank-final arrangement as download_notification_small_icon. It receives
     * 2131231349 in the static initializer, which sits between ic_dialog_close_light (2131231348)
     * and ic_group_collapse_00 (2131231352). So order is kept and no value repeats.
     */
    public static final int ic_download_cancel_black_24dp;
    /**
     * The sixteen collapse frames numbered 00 to 15 hold consecutive values, so frame n is
     * 2131231352 + n. For example, ic_group_collapse_07 is 2131231352 + 7 = 2131231359. The expand
     * frames continue the run directly, so expand frame n is 2131231368 + n, and
     * ic_group_expand_15 ends at 2131231383. Inserting a field inside either run would break these
     * formulas.
     */
    public static final int ic_group_collapse_00 = 2131231352;
    public static final int ic_group_collapse_01 = 2131231353;
    public static final int ic_group_collapse_02 = 2131231354;
    public static final int ic_group_collapse_03 = 2131231355;
    public static final int ic_group_collapse_04 = 2131231356;
    public static final int ic_group_collapse_05 = 2131231357;
    public static final int ic_group_collapse_06 = 2131231358;
    public static final int ic_group_collapse_07 = 2131231359;
    public static final int ic_group_collapse_08 = 2131231360;
    public static final int ic_group_collapse_09 = 2131231361;
    public static final int ic_group_collapse_10 = 2131231362;
    public static final int ic_group_collapse_11 = 2131231363;
    public static final int ic_group_collapse_12 = 2131231364;
    public static final int ic_group_collapse_13 = 2131231365;
    public static final int ic_group_collapse_14 = 2131231366;
    public static final int ic_group_collapse_15 = 2131231367;
    public static final int ic_group_expand_00 = 2131231368;
    public static final int ic_group_expand_01 = 2131231369;
    public static final int ic_group_expand_02 = 2131231370;
    public static final int ic_group_expand_03 = 2131231371;
    public static final int ic_group_expand_04 = 2131231372;
    public static final int ic_group_expand_05 = 2131231373;
    public static final int ic_group_expand_06 = 2131231374;
    public static final int ic_group_expand_07 = 2131231375;
    public static final int ic_group_expand_08 = 2131231376;
    public static final int ic_group_expand_09 = 2131231377;
    public static final int ic_group_expand_10 = 2131231378;
    public static final int ic_group_expand_11 = 2131231379;
    public static final int ic_group_expand_12 = 2131231380;
    public static final int ic_group_expand_13 = 2131231381;
    public static final int ic_group_expand_14 = 2131231382;
    public static final int ic_group_expand_15 = 2131231383;
    public static final int ic_keyboard_black_24dp = 2131231386;
    /**
     * The pause, play and stop entries take six consecutive values, 2131231392 to 2131231397. In
     * each pair the dark value comes first and the light value is one more.
     */
    public static final int ic_media_pause_dark = 2131231392;
    public static final int ic_media_pause_light = 2131231393;
    public static final int ic_media_play_dark = 2131231394;
    public static final int ic_media_play_light = 2131231395;
    public static final int ic_media_stop_dark = 2131231396;
    public static final int ic_media_stop_light = 2131231397;
    /**
     * The connected frames alternate dark and light for frame numbers 0 through 30. The dark value
     * is 2131231398 + 2n, and the light value is that plus one. Worked example: n = 10 gives
     * 2131231398 + 20 = 2131231418 for ic_mr_button_connected_10_dark and 2131231419 for the light
     * entry. For n = 30 the values are 2131231458 and 2131231459, which close this run of 62
     * fields.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231398;
    public static final int ic_mr_button_connected_00_light = 2131231399;
    public static final int ic_mr_button_connected_01_dark = 2131231400;
    public static final int ic_mr_button_connected_01_light = 2131231401;
    public static final int ic_mr_button_connected_02_dark = 2131231402;
    public static final int ic_mr_button_connected_02_light = 2131231403;
    public static final int ic_mr_button_connected_03_dark = 2131231404;
    public static final int ic_mr_button_connected_03_light = 2131231405;
    public static final int ic_mr_button_connected_04_dark = 2131231406;
    public static final int ic_mr_button_connected_04_light = 2131231407;
    public static final int ic_mr_button_connected_05_dark = 2131231408;
    public static final int ic_mr_button_connected_05_light = 2131231409;
    public static final int ic_mr_button_connected_06_dark = 2131231410;
    public static final int ic_mr_button_connected_06_light = 2131231411;
    public static final int ic_mr_button_connected_07_dark = 2131231412;
    public static final int ic_mr_button_connected_07_light = 2131231413;
    public static final int ic_mr_button_connected_08_dark = 2131231414;
    public static final int ic_mr_button_connected_08_light = 2131231415;
    public static final int ic_mr_button_connected_09_dark = 2131231416;
    public static final int ic_mr_button_connected_09_light = 2131231417;
    public static final int ic_mr_button_connected_10_dark = 2131231418;
    public static final int ic_mr_button_connected_10_light = 2131231419;
    public static final int ic_mr_button_connected_11_dark = 2131231420;
    public static final int ic_mr_button_connected_11_light = 2131231421;
    public static final int ic_mr_button_connected_12_dark = 2131231422;
    public static final int ic_mr_button_connected_12_light = 2131231423;
    public static final int ic_mr_button_connected_13_dark = 2131231424;
    public static final int ic_mr_button_connected_13_light = 2131231425;
    public static final int ic_mr_button_connected_14_dark = 2131231426;
    public static final int ic_mr_button_connected_14_light = 2131231427;
    public static final int ic_mr_button_connected_15_dark = 2131231428;
    public static final int ic_mr_button_connected_15_light = 2131231429;
    public static final int ic_mr_button_connected_16_dark = 2131231430;
    public static final int ic_mr_button_connected_16_light = 2131231431;
    public static final int ic_mr_button_connected_17_dark = 2131231432;
    public static final int ic_mr_button_connected_17_light = 2131231433;
    public static final int ic_mr_button_connected_18_dark = 2131231434;
    public static final int ic_mr_button_connected_18_light = 2131231435;
    public static final int ic_mr_button_connected_19_dark = 2131231436;
    public static final int ic_mr_button_connected_19_light = 2131231437;
    public static final int ic_mr_button_connected_20_dark = 2131231438;
    public static final int ic_mr_button_connected_20_light = 2131231439;
    public static final int ic_mr_button_connected_21_dark = 2131231440;
    public static final int ic_mr_button_connected_21_light = 2131231441;
    public static final int ic_mr_button_connected_22_dark = 2131231442;
    public static final int ic_mr_button_connected_22_light = 2131231443;
    public static final int ic_mr_button_connected_23_dark = 2131231444;
    public static final int ic_mr_button_connected_23_light = 2131231445;
    public static final int ic_mr_button_connected_24_dark = 2131231446;
    public static final int ic_mr_button_connected_24_light = 2131231447;
    public static final int ic_mr_button_connected_25_dark = 2131231448;
    public static final int ic_mr_button_connected_25_light = 2131231449;
    public static final int ic_mr_button_connected_26_dark = 2131231450;
    public static final int ic_mr_button_connected_26_light = 2131231451;
    public static final int ic_mr_button_connected_27_dark = 2131231452;
    public static final int ic_mr_button_connected_27_light = 2131231453;
    public static final int ic_mr_button_connected_28_dark = 2131231454;
    public static final int ic_mr_button_connected_28_light = 2131231455;
    public static final int ic_mr_button_connected_29_dark = 2131231456;
    public static final int ic_mr_button_connected_29_light = 2131231457;
    public static final int ic_mr_button_connected_30_dark = 2131231458;
    public static final int ic_mr_button_connected_30_light = 2131231459;
    /**
     * The connecting frames continue with no gap: the dark value for frame n is 2131231460 + 2n,
     * and the light value is one more. For n = 30 that gives 2131231520 and 2131231521. Connected
     * and connecting frames together therefore fill one unbroken block from 2131231398 to
     * 2131231521, 124 fields.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231460;
    public static final int ic_mr_button_connecting_00_light = 2131231461;
    public static final int ic_mr_button_connecting_01_dark = 2131231462;
    public static final int ic_mr_button_connecting_01_light = 2131231463;
    public static final int ic_mr_button_connecting_02_dark = 2131231464;
    public static final int ic_mr_button_connecting_02_light = 2131231465;
    public static final int ic_mr_button_connecting_03_dark = 2131231466;
    public static final int ic_mr_button_connecting_03_light = 2131231467;
    public static final int ic_mr_button_connecting_04_dark = 2131231468;
    public static final int ic_mr_button_connecting_04_light = 2131231469;
    public static final int ic_mr_button_connecting_05_dark = 2131231470;
    public static final int ic_mr_button_connecting_05_light = 2131231471;
    public static final int ic_mr_button_connecting_06_dark = 2131231472;
    public static final int ic_mr_button_connecting_06_light = 2131231473;
    public static final int ic_mr_button_connecting_07_dark = 2131231474;
    public static final int ic_mr_button_connecting_07_light = 2131231475;
    public static final int ic_mr_button_connecting_08_dark = 2131231476;
    public static final int ic_mr_button_connecting_08_light = 2131231477;
    public static final int ic_mr_button_connecting_09_dark = 2131231478;
    public static final int ic_mr_button_connecting_09_light = 2131231479;
    public static final int ic_mr_button_connecting_10_dark = 2131231480;
    public static final int ic_mr_button_connecting_10_light = 2131231481;
    public static final int ic_mr_button_connecting_11_dark = 2131231482;
    public static final int ic_mr_button_connecting_11_light = 2131231483;
    public static final int ic_mr_button_connecting_12_dark = 2131231484;
    public static final int ic_mr_button_connecting_12_light = 2131231485;
    public static final int ic_mr_button_connecting_13_dark = 2131231486;
    public static final int ic_mr_button_connecting_13_light = 2131231487;
    public static final int ic_mr_button_connecting_14_dark = 2131231488;
    public static final int ic_mr_button_connecting_14_light = 2131231489;
    public static final int ic_mr_button_connecting_15_dark = 2131231490;
    public static final int ic_mr_button_connecting_15_light = 2131231491;
    public static final int ic_mr_button_connecting_16_dark = 2131231492;
    public static final int ic_mr_button_connecting_16_light = 2131231493;
    public static final int ic_mr_button_connecting_17_dark = 2131231494;
    public static final int ic_mr_button_connecting_17_light = 2131231495;
    public static final int ic_mr_button_connecting_18_dark = 2131231496;
    public static final int ic_mr_button_connecting_18_light = 2131231497;
    public static final int ic_mr_button_connecting_19_dark = 2131231498;
    public static final int ic_mr_button_connecting_19_light = 2131231499;
    public static final int ic_mr_button_connecting_20_dark = 2131231500;
    public static final int ic_mr_button_connecting_20_light = 2131231501;
    public static final int ic_mr_button_connecting_21_dark = 2131231502;
    public static final int ic_mr_button_connecting_21_light = 2131231503;
    public static final int ic_mr_button_connecting_22_dark = 2131231504;
    public static final int ic_mr_button_connecting_22_light = 2131231505;
    public static final int ic_mr_button_connecting_23_dark = 2131231506;
    public static final int ic_mr_button_connecting_23_light = 2131231507;
    public static final int ic_mr_button_connecting_24_dark = 2131231508;
    public static final int ic_mr_button_connecting_24_light = 2131231509;
    public static final int ic_mr_button_connecting_25_dark = 2131231510;
    public static final int ic_mr_button_connecting_25_light = 2131231511;
    public static final int ic_mr_button_connecting_26_dark = 2131231512;
    public static final int ic_mr_button_connecting_26_light = 2131231513;
    public static final int ic_mr_button_connecting_27_dark = 2131231514;
    public static final int ic_mr_button_connecting_27_light = 2131231515;
    public static final int ic_mr_button_connecting_28_dark = 2131231516;
    public static final int ic_mr_button_connecting_28_light = 2131231517;
    public static final int ic_mr_button_connecting_29_dark = 2131231518;
    public static final int ic_mr_button_connecting_29_light = 2131231519;
    public static final int ic_mr_button_connecting_30_dark = 2131231520;
    public static final int ic_mr_button_connecting_30_light = 2131231521;
    /**
     * Counting continues by one from the end of the connecting frames: disabled, disconnected,
     * grey and the four mtrl check and chip icons run from 2131231522 to 2131231530. Numbering
     * then jumps to 2131231535 at ic_unchecked_checkbox.
     */
    public static final int ic_mr_button_disabled_dark = 2131231522;
    public static final int ic_mr_button_disabled_light = 2131231523;
    public static final int ic_mr_button_disconnected_dark = 2131231524;
    public static final int ic_mr_button_disconnected_light = 2131231525;
    public static final int ic_mr_button_grey = 2131231526;
    public static final int ic_mtrl_checked_circle = 2131231527;
    public static final int ic_mtrl_chip_checked_black = 2131231528;
    public static final int ic_mtrl_chip_checked_circle = 2131231529;
    public static final int ic_mtrl_chip_close_circle = 2131231530;
    public static final int ic_unchecked_checkbox = 2131231535;
    /**
     * The volume entries run from 2131231536 to 2131231543 without gaps. Inside the speaker and tv
     * pairs the dark value is one below the light value.
     */
    public static final int ic_vol_mute = 2131231536;
    public static final int ic_vol_type_speaker_dark = 2131231537;
    public static final int ic_vol_type_speaker_group_dark = 2131231538;
    public static final int ic_vol_type_speaker_group_light = 2131231539;
    public static final int ic_vol_type_speaker_light = 2131231540;
    public static final int ic_vol_type_tv_dark = 2131231541;
    public static final int ic_vol_type_tv_light = 2131231542;
    public static final int ic_vol_unmute = 2131231543;
    /**
     * The ten material_ fields are consecutive, from 2131231614 to 2131231623.
     */
    public static final int material_cursor_drawable = 2131231614;
    public static final int material_ic_calendar_black_24dp = 2131231615;
    public static final int material_ic_clear_black_24dp = 2131231616;
    public static final int material_ic_edit_black_24dp = 2131231617;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231618;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231619;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231620;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231621;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231622;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231623;
    /**
     * The mr_ fields form a 28-value unbroken run from 2131231633 to 2131231660. Here dark and
     * light are not a strict alternation: mr_button_dark and mr_button_dark_static both come
     * before their light counterparts.
     */
    public static final int mr_button_connected_dark = 2131231633;
    public static final int mr_button_connected_light = 2131231634;
    public static final int mr_button_connecting_dark = 2131231635;
    public static final int mr_button_connecting_light = 2131231636;
    public static final int mr_button_dark = 2131231637;
    public static final int mr_button_dark_static = 2131231638;
    public static final int mr_button_light = 2131231639;
    public static final int mr_button_light_static = 2131231640;
    public static final int mr_cast_checkbox = 2131231641;
    public static final int mr_cast_group_seekbar_track = 2131231642;
    public static final int mr_cast_mute_button = 2131231643;
    public static final int mr_cast_route_seekbar_track = 2131231644;
    public static final int mr_cast_stop = 2131231645;
    public static final int mr_cast_thumb = 2131231646;
    public static final int mr_dialog_close_dark = 2131231647;
    public static final int mr_dialog_close_light = 2131231648;
    public static final int mr_dialog_material_background_dark = 2131231649;
    public static final int mr_dialog_material_background_light = 2131231650;
    public static final int mr_group_collapse = 2131231651;
    public static final int mr_group_expand = 2131231652;
    public static final int mr_media_pause_dark = 2131231653;
    public static final int mr_media_pause_light = 2131231654;
    public static final int mr_media_play_dark = 2131231655;
    public static final int mr_media_play_light = 2131231656;
    public static final int mr_media_stop_dark = 2131231657;
    public static final int mr_media_stop_light = 2131231658;
    public static final int mr_vol_type_audiotrack_dark = 2131231659;
    public static final int mr_vol_type_audiotrack_light = 2131231660;
    /**
     * The mtrl_ values are not consecutive. They skip from 2131231676 to 2131231680, from
     * 2131231680 to 2131231682, and from 2131231683 to 2131231697, and no field here holds the
     * skipped numbers.
     */
    public static final int mtrl_dialog_background = 2131231672;
    public static final int mtrl_dropdown_arrow = 2131231673;
    public static final int mtrl_ic_arrow_drop_down = 2131231674;
    public static final int mtrl_ic_arrow_drop_up = 2131231675;
    public static final int mtrl_ic_cancel = 2131231676;
    public static final int mtrl_ic_error = 2131231680;
    public static final int mtrl_navigation_bar_item_background = 2131231682;
    public static final int mtrl_popupmenu_background = 2131231683;
    public static final int mtrl_tabs_default_indicator = 2131231697;
    public static final int navigation_empty_icon = 2131231699;
    /**
     * The thirteen notification-related fields, ending with notify_panel_notification_icon_bg, run
     * consecutively from 2131231702 to 2131231714.
     */
    public static final int notification_action_background = 2131231702;
    public static final int notification_bg = 2131231703;
    public static final int notification_bg_low = 2131231704;
    public static final int notification_bg_low_normal = 2131231705;
    public static final int notification_bg_low_pressed = 2131231706;
    public static final int notification_bg_normal = 2131231707;
    public static final int notification_bg_normal_pressed = 2131231708;
    public static final int notification_icon_background = 2131231709;
    public static final int notification_oversize_large_icon_bg = 2131231710;
    public static final int notification_template_icon_bg = 2131231711;
    public static final int notification_template_icon_low_bg = 2131231712;
    public static final int notification_tile_bg = 2131231713;
    public static final int notify_panel_notification_icon_bg = 2131231714;
    public static final int preference_list_divider_material = 2131231751;
    public static final int rewind = 2131231797;
    public static final int tooltip_frame_dark = 2131231816;
    /**
     * This is the largest value in the table, one more than tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 2131231817;

    static {
        // These assignments run once, when the class is initialized, which happens on first active
        // use such as reading one of these two fields. Reading the inlined constants above from
        // another class does not by itself cause initialization. Neither assignment reads the
        // other, so their order does not change the result.
        download_notification_small_icon = 2131231231;
        // This value, 2131231349, is one more than ic_dialog_close_light and must stay unique
        // among all fields. Together with the assignment above, it satisfies the compiler's rule
        // that every blank static final is definitely assigned by the end of static
        // initialization.
        ic_download_cancel_black_24dp = 2131231349;
    }
}
