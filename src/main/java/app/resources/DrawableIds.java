/*
 * Maps a set of names to fixed int values, each value also written in hexadecimal in a trailing
 * comment. The class has no methods and no instance state, so callers only read its public static
 * fields. Every field but the last is a compile-time constant, which the Java compiler copies into
 * each class that reads it, so those reads never touch this class at run time. The last field is a
 * blank final set in the static initializer, so reading it loads and initializes this class first.
 * Fields are listed in name order, and their values strictly ascend in that same order, though
 * with gaps.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. Under Java's initialization rules, reading one of
 * the constant fields does not initialize this class, because the compiler has already replaced
 * the read with the number. Only a read of widgets_small_notification_icon makes the class load
 * and run its static block.
 */
public final class DrawableIds {
	/**
	 * Worked check of a trailing hex comment: 0x7f080000 is 32520 × 65536 = 2131230720, and adding
	 * 0x2a (42) gives 2131230762, which matches the decimal. The compiler ignores these comments,
	 * so an edit to a decimal literal that skips its hex comment leaves the two out of step
	 * without any error.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230762 /* 0x7f08002a */;
	public static final int abc_action_bar_item_background_material = 2131230763 /* 0x7f08002b */;
	public static final int abc_btn_borderless_material = 2131230764 /* 0x7f08002c */;
	public static final int abc_btn_check_material = 2131230765 /* 0x7f08002d */;
	public static final int abc_btn_check_material_anim = 2131230766 /* 0x7f08002e */;
	/**
	 * This series has only the two numbered names _000 and _015, and their values are consecutive
	 * (2131230767, 2131230768). The suffix is therefore not an offset from the first value: _015
	 * is one above _000, not fifteen.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230767 /* 0x7f08002f */;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230768 /* 0x7f080030 */;
	public static final int abc_btn_colored_material = 2131230769 /* 0x7f080031 */;
	public static final int abc_btn_default_mtrl_shape = 2131230770 /* 0x7f080032 */;
	public static final int abc_btn_radio_material = 2131230771 /* 0x7f080033 */;
	public static final int abc_btn_radio_material_anim = 2131230772 /* 0x7f080034 */;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773 /* 0x7f080035 */;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774 /* 0x7f080036 */;
	/**
	 * As with the check series above, the suffix is not an offset: _00012 is 2131230776, only one
	 * above _00001 at 2131230775.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775 /* 0x7f080037 */;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776 /* 0x7f080038 */;
	public static final int abc_cab_background_internal_bg = 2131230777 /* 0x7f080039 */;
	public static final int abc_cab_background_top_material = 2131230778 /* 0x7f08003a */;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230779 /* 0x7f08003b */;
	public static final int abc_control_background_material = 2131230780 /* 0x7f08003c */;
	public static final int abc_dialog_material_background = 2131230781 /* 0x7f08003d */;
	public static final int abc_edit_text_material = 2131230782 /* 0x7f08003e */;
	public static final int abc_ic_ab_back_material = 2131230783 /* 0x7f08003f */;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784 /* 0x7f080040 */;
	public static final int abc_ic_clear_material = 2131230785 /* 0x7f080041 */;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786 /* 0x7f080042 */;
	public static final int abc_ic_go_search_api_material = 2131230787 /* 0x7f080043 */;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788 /* 0x7f080044 */;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789 /* 0x7f080045 */;
	public static final int abc_ic_menu_overflow_material = 2131230790 /* 0x7f080046 */;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791 /* 0x7f080047 */;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792 /* 0x7f080048 */;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230793 /* 0x7f080049 */;
	public static final int abc_ic_search_api_material = 2131230794 /* 0x7f08004a */;
	public static final int abc_ic_voice_search_api_material = 2131230795 /* 0x7f08004b */;
	public static final int abc_item_background_holo_dark = 2131230796 /* 0x7f08004c */;
	public static final int abc_item_background_holo_light = 2131230797 /* 0x7f08004d */;
	/**
	 * The opening run from abc_ab_share_pack_mtrl_alpha through abc_vector_test has no gaps: it
	 * holds 79 fields whose values go from 2131230762 to 2131230840, and 2131230840 − 2131230762 +
	 * 1 = 79.
	 */
	public static final int abc_list_divider_material = 2131230798 /* 0x7f08004e */;
	public static final int abc_list_divider_mtrl_alpha = 2131230799 /* 0x7f08004f */;
	public static final int abc_list_focused_holo = 2131230800 /* 0x7f080050 */;
	public static final int abc_list_longpressed_holo = 2131230801 /* 0x7f080051 */;
	public static final int abc_list_pressed_holo_dark = 2131230802 /* 0x7f080052 */;
	public static final int abc_list_pressed_holo_light = 2131230803 /* 0x7f080053 */;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230804 /* 0x7f080054 */;
	public static final int abc_list_selector_background_transition_holo_light = 2131230805 /* 0x7f080055 */;
	public static final int abc_list_selector_disabled_holo_dark = 2131230806 /* 0x7f080056 */;
	public static final int abc_list_selector_disabled_holo_light = 2131230807 /* 0x7f080057 */;
	public static final int abc_list_selector_holo_dark = 2131230808 /* 0x7f080058 */;
	public static final int abc_list_selector_holo_light = 2131230809 /* 0x7f080059 */;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810 /* 0x7f08005a */;
	public static final int abc_popup_background_mtrl_mult = 2131230811 /* 0x7f08005b */;
	public static final int abc_ratingbar_indicator_material = 2131230812 /* 0x7f08005c */;
	public static final int abc_ratingbar_material = 2131230813 /* 0x7f08005d */;
	public static final int abc_ratingbar_small_material = 2131230814 /* 0x7f08005e */;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815 /* 0x7f08005f */;
	/**
	 * Here too, _000 and _005 are one apart (2131230816, 2131230817), so the suffix number cannot
	 * be added to the first value to reach a later one.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816 /* 0x7f080060 */;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817 /* 0x7f080061 */;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230818 /* 0x7f080062 */;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230819 /* 0x7f080063 */;
	public static final int abc_seekbar_thumb_material = 2131230820 /* 0x7f080064 */;
	public static final int abc_seekbar_tick_mark_material = 2131230821 /* 0x7f080065 */;
	public static final int abc_seekbar_track_material = 2131230822 /* 0x7f080066 */;
	public static final int abc_spinner_mtrl_am_alpha = 2131230823 /* 0x7f080067 */;
	public static final int abc_spinner_textfield_background_material = 2131230824 /* 0x7f080068 */;
	public static final int abc_star_black_48dp = 2131230825 /* 0x7f080069 */;
	public static final int abc_star_half_black_48dp = 2131230826 /* 0x7f08006a */;
	public static final int abc_switch_thumb_material = 2131230827 /* 0x7f08006b */;
	public static final int abc_switch_track_mtrl_alpha = 2131230828 /* 0x7f08006c */;
	public static final int abc_tab_indicator_material = 2131230829 /* 0x7f08006d */;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230830 /* 0x7f08006e */;
	public static final int abc_text_cursor_material = 2131230831 /* 0x7f08006f */;
	public static final int abc_text_select_handle_left_mtrl = 2131230832 /* 0x7f080070 */;
	public static final int abc_text_select_handle_middle_mtrl = 2131230833 /* 0x7f080071 */;
	public static final int abc_text_select_handle_right_mtrl = 2131230834 /* 0x7f080072 */;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230835 /* 0x7f080073 */;
	public static final int abc_textfield_default_mtrl_alpha = 2131230836 /* 0x7f080074 */;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837 /* 0x7f080075 */;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230838 /* 0x7f080076 */;
	public static final int abc_textfield_search_material = 2131230839 /* 0x7f080077 */;
	public static final int abc_vector_test = 2131230840 /* 0x7f080078 */;
	/**
	 * Values jump here from 2131230840 to 2131231071. The 230 numbers in between belong to no
	 * field in this class, so looking one of them up by value finds no name. The hide and show
	 * pair that starts here is consecutive.
	 */
	public static final int avd_hide_password = 2131231071 /* 0x7f08015f */;
	public static final int avd_show_password = 2131231072 /* 0x7f080160 */;
	/**
	 * The values 2131231073 through 2131231082, ten in all, match no field, so the value of the
	 * next name in order is not always one above the last.
	 */
	public static final int broken_drawable = 2131231083 /* 0x7f08016b */;
	/**
	 * The eight btn_ fields that start here hold consecutive values, 2131231084 through
	 * 2131231091.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231084 /* 0x7f08016c */;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231085 /* 0x7f08016d */;
	public static final int btn_checkbox_unchecked_mtrl = 2131231086 /* 0x7f08016e */;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231087 /* 0x7f08016f */;
	public static final int btn_radio_off_mtrl = 2131231088 /* 0x7f080170 */;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231089 /* 0x7f080171 */;
	public static final int btn_radio_on_mtrl = 2131231090 /* 0x7f080172 */;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231091 /* 0x7f080173 */;
	/**
	 * After a gap of 104 numbers (2131231092 to 2131231195), the five design_ fields hold
	 * consecutive values from 2131231196 to 2131231200.
	 */
	public static final int design_fab_background = 2131231196 /* 0x7f0801dc */;
	public static final int design_ic_visibility = 2131231197 /* 0x7f0801dd */;
	public static final int design_ic_visibility_off = 2131231198 /* 0x7f0801de */;
	public static final int design_password_eye = 2131231199 /* 0x7f0801df */;
	public static final int design_snackbar_background = 2131231200 /* 0x7f0801e0 */;
	/**
	 * Like rewind further down, this value stands alone, with no neighbour one above or below it
	 * in this class.
	 */
	public static final int fast_forward = 2131231316 /* 0x7f080254 */;
	public static final int ic_audiotrack_dark = 2131231334 /* 0x7f080266 */;
	public static final int ic_audiotrack_light = 2131231335 /* 0x7f080267 */;
	/**
	 * The six ic_call_ fields are consecutive, 2131231336 through 2131231341. Within each pair,
	 * the _low name is one above its plain name, because the names sort in that order.
	 */
	public static final int ic_call_answer = 2131231336 /* 0x7f080268 */;
	public static final int ic_call_answer_low = 2131231337 /* 0x7f080269 */;
	public static final int ic_call_answer_video = 2131231338 /* 0x7f08026a */;
	public static final int ic_call_answer_video_low = 2131231339 /* 0x7f08026b */;
	public static final int ic_call_decline = 2131231340 /* 0x7f08026c */;
	public static final int ic_call_decline_low = 2131231341 /* 0x7f08026d */;
	/**
	 * The value 2131231342 is skipped just before this field, and 2131231344 and 2131231346 are
	 * skipped around ic_clock_black_24dp. So neighbouring names are not always one apart, and any
	 * position has to be read from the fields themselves.
	 */
	public static final int ic_checked_checkbox = 2131231343 /* 0x7f08026f */;
	public static final int ic_clock_black_24dp = 2131231345 /* 0x7f080271 */;
	public static final int ic_dialog_close_dark = 2131231347 /* 0x7f080273 */;
	public static final int ic_dialog_close_light = 2131231348 /* 0x7f080274 */;
	/**
	 * The sixteen collapse fields, _00 through _15, are consecutive from 2131231352. So
	 * ic_group_collapse_00 + k equals ic_group_collapse_k for k from 0 to 15. For example,
	 * 2131231352 + 7 = 2131231359, which is ic_group_collapse_07. Nothing in the class enforces
	 * this spacing.
	 */
	public static final int ic_group_collapse_00 = 2131231352 /* 0x7f080278 */;
	public static final int ic_group_collapse_01 = 2131231353 /* 0x7f080279 */;
	public static final int ic_group_collapse_02 = 2131231354 /* 0x7f08027a */;
	public static final int ic_group_collapse_03 = 2131231355 /* 0x7f08027b */;
	public static final int ic_group_collapse_04 = 2131231356 /* 0x7f08027c */;
	public static final int ic_group_collapse_05 = 2131231357 /* 0x7f08027d */;
	public static final int ic_group_collapse_06 = 2131231358 /* 0x7f08027e */;
	public static final int ic_group_collapse_07 = 2131231359 /* 0x7f08027f */;
	public static final int ic_group_collapse_08 = 2131231360 /* 0x7f080280 */;
	public static final int ic_group_collapse_09 = 2131231361 /* 0x7f080281 */;
	public static final int ic_group_collapse_10 = 2131231362 /* 0x7f080282 */;
	public static final int ic_group_collapse_11 = 2131231363 /* 0x7f080283 */;
	public static final int ic_group_collapse_12 = 2131231364 /* 0x7f080284 */;
	public static final int ic_group_collapse_13 = 2131231365 /* 0x7f080285 */;
	public static final int ic_group_collapse_14 = 2131231366 /* 0x7f080286 */;
	public static final int ic_group_collapse_15 = 2131231367 /* 0x7f080287 */;
	/**
	 * The expand series starts one above ic_group_collapse_15 (2131231367 + 1 = 2131231368). An
	 * offset past 15 from ic_group_collapse_00 therefore lands in this series rather than failing:
	 * 2131231352 + 16 is ic_group_expand_00.
	 */
	public static final int ic_group_expand_00 = 2131231368 /* 0x7f080288 */;
	public static final int ic_group_expand_01 = 2131231369 /* 0x7f080289 */;
	public static final int ic_group_expand_02 = 2131231370 /* 0x7f08028a */;
	public static final int ic_group_expand_03 = 2131231371 /* 0x7f08028b */;
	public static final int ic_group_expand_04 = 2131231372 /* 0x7f08028c */;
	public static final int ic_group_expand_05 = 2131231373 /* 0x7f08028d */;
	public static final int ic_group_expand_06 = 2131231374 /* 0x7f08028e */;
	public static final int ic_group_expand_07 = 2131231375 /* 0x7f08028f */;
	public static final int ic_group_expand_08 = 2131231376 /* 0x7f080290 */;
	public static final int ic_group_expand_09 = 2131231377 /* 0x7f080291 */;
	public static final int ic_group_expand_10 = 2131231378 /* 0x7f080292 */;
	public static final int ic_group_expand_11 = 2131231379 /* 0x7f080293 */;
	public static final int ic_group_expand_12 = 2131231380 /* 0x7f080294 */;
	public static final int ic_group_expand_13 = 2131231381 /* 0x7f080295 */;
	public static final int ic_group_expand_14 = 2131231382 /* 0x7f080296 */;
	public static final int ic_group_expand_15 = 2131231383 /* 0x7f080297 */;
	/**
	 * Two values, 2131231384 and 2131231385, are skipped before this field.
	 */
	public static final int ic_keyboard_black_24dp = 2131231386 /* 0x7f08029a */;
	/**
	 * The ic_media_ fields come in _dark then _light pairs, and in each pair _light is _dark + 1.
	 * For example, ic_media_play_dark is 2131231394 and ic_media_play_light is 2131231395.
	 */
	public static final int ic_media_pause_dark = 2131231392 /* 0x7f0802a0 */;
	public static final int ic_media_pause_light = 2131231393 /* 0x7f0802a1 */;
	public static final int ic_media_play_dark = 2131231394 /* 0x7f0802a2 */;
	public static final int ic_media_play_light = 2131231395 /* 0x7f0802a3 */;
	public static final int ic_media_stop_dark = 2131231396 /* 0x7f0802a4 */;
	public static final int ic_media_stop_light = 2131231397 /* 0x7f0802a5 */;
	/**
	 * Values in the connected series follow dark = 2131231398 + 2 × NN and light = dark + 1, for
	 * NN from 00 to 30: 31 pairs, or 62 values ending at 2131231459. Worked: NN = 12 gives
	 * 2131231398 + 24 = 2131231422, the value of ic_mr_button_connected_12_dark.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131231398 /* 0x7f0802a6 */;
	public static final int ic_mr_button_connected_00_light = 2131231399 /* 0x7f0802a7 */;
	public static final int ic_mr_button_connected_01_dark = 2131231400 /* 0x7f0802a8 */;
	public static final int ic_mr_button_connected_01_light = 2131231401 /* 0x7f0802a9 */;
	public static final int ic_mr_button_connected_02_dark = 2131231402 /* 0x7f0802aa */;
	public static final int ic_mr_button_connected_02_light = 2131231403 /* 0x7f0802ab */;
	public static final int ic_mr_button_connected_03_dark = 2131231404 /* 0x7f0802ac */;
	public static final int ic_mr_button_connected_03_light = 2131231405 /* 0x7f0802ad */;
	public static final int ic_mr_button_connected_04_dark = 2131231406 /* 0x7f0802ae */;
	public static final int ic_mr_button_connected_04_light = 2131231407 /* 0x7f0802af */;
	public static final int ic_mr_button_connected_05_dark = 2131231408 /* 0x7f0802b0 */;
	public static final int ic_mr_button_connected_05_light = 2131231409 /* 0x7f0802b1 */;
	public static final int ic_mr_button_connected_06_dark = 2131231410 /* 0x7f0802b2 */;
	public static final int ic_mr_button_connected_06_light = 2131231411 /* 0x7f0802b3 */;
	public static final int ic_mr_button_connected_07_dark = 2131231412 /* 0x7f0802b4 */;
	public static final int ic_mr_button_connected_07_light = 2131231413 /* 0x7f0802b5 */;
	public static final int ic_mr_button_connected_08_dark = 2131231414 /* 0x7f0802b6 */;
	public static final int ic_mr_button_connected_08_light = 2131231415 /* 0x7f0802b7 */;
	public static final int ic_mr_button_connected_09_dark = 2131231416 /* 0x7f0802b8 */;
	public static final int ic_mr_button_connected_09_light = 2131231417 /* 0x7f0802b9 */;
	public static final int ic_mr_button_connected_10_dark = 2131231418 /* 0x7f0802ba */;
	public static final int ic_mr_button_connected_10_light = 2131231419 /* 0x7f0802bb */;
	public static final int ic_mr_button_connected_11_dark = 2131231420 /* 0x7f0802bc */;
	public static final int ic_mr_button_connected_11_light = 2131231421 /* 0x7f0802bd */;
	public static final int ic_mr_button_connected_12_dark = 2131231422 /* 0x7f0802be */;
	public static final int ic_mr_button_connected_12_light = 2131231423 /* 0x7f0802bf */;
	public static final int ic_mr_button_connected_13_dark = 2131231424 /* 0x7f0802c0 */;
	public static final int ic_mr_button_connected_13_light = 2131231425 /* 0x7f0802c1 */;
	public static final int ic_mr_button_connected_14_dark = 2131231426 /* 0x7f0802c2 */;
	public static final int ic_mr_button_connected_14_light = 2131231427 /* 0x7f0802c3 */;
	public static final int ic_mr_button_connected_15_dark = 2131231428 /* 0x7f0802c4 */;
	public static final int ic_mr_button_connected_15_light = 2131231429 /* 0x7f0802c5 */;
	public static final int ic_mr_button_connected_16_dark = 2131231430 /* 0x7f0802c6 */;
	public static final int ic_mr_button_connected_16_light = 2131231431 /* 0x7f0802c7 */;
	public static final int ic_mr_button_connected_17_dark = 2131231432 /* 0x7f0802c8 */;
	public static final int ic_mr_button_connected_17_light = 2131231433 /* 0x7f0802c9 */;
	public static final int ic_mr_button_connected_18_dark = 2131231434 /* 0x7f0802ca */;
	public static final int ic_mr_button_connected_18_light = 2131231435 /* 0x7f0802cb */;
	public static final int ic_mr_button_connected_19_dark = 2131231436 /* 0x7f0802cc */;
	public static final int ic_mr_button_connected_19_light = 2131231437 /* 0x7f0802cd */;
	public static final int ic_mr_button_connected_20_dark = 2131231438 /* 0x7f0802ce */;
	public static final int ic_mr_button_connected_20_light = 2131231439 /* 0x7f0802cf */;
	public static final int ic_mr_button_connected_21_dark = 2131231440 /* 0x7f0802d0 */;
	public static final int ic_mr_button_connected_21_light = 2131231441 /* 0x7f0802d1 */;
	public static final int ic_mr_button_connected_22_dark = 2131231442 /* 0x7f0802d2 */;
	public static final int ic_mr_button_connected_22_light = 2131231443 /* 0x7f0802d3 */;
	public static final int ic_mr_button_connected_23_dark = 2131231444 /* 0x7f0802d4 */;
	public static final int ic_mr_button_connected_23_light = 2131231445 /* 0x7f0802d5 */;
	public static final int ic_mr_button_connected_24_dark = 2131231446 /* 0x7f0802d6 */;
	public static final int ic_mr_button_connected_24_light = 2131231447 /* 0x7f0802d7 */;
	public static final int ic_mr_button_connected_25_dark = 2131231448 /* 0x7f0802d8 */;
	public static final int ic_mr_button_connected_25_light = 2131231449 /* 0x7f0802d9 */;
	public static final int ic_mr_button_connected_26_dark = 2131231450 /* 0x7f0802da */;
	public static final int ic_mr_button_connected_26_light = 2131231451 /* 0x7f0802db */;
	public static final int ic_mr_button_connected_27_dark = 2131231452 /* 0x7f0802dc */;
	public static final int ic_mr_button_connected_27_light = 2131231453 /* 0x7f0802dd */;
	public static final int ic_mr_button_connected_28_dark = 2131231454 /* 0x7f0802de */;
	public static final int ic_mr_button_connected_28_light = 2131231455 /* 0x7f0802df */;
	public static final int ic_mr_button_connected_29_dark = 2131231456 /* 0x7f0802e0 */;
	public static final int ic_mr_button_connected_29_light = 2131231457 /* 0x7f0802e1 */;
	public static final int ic_mr_button_connected_30_dark = 2131231458 /* 0x7f0802e2 */;
	public static final int ic_mr_button_connected_30_light = 2131231459 /* 0x7f0802e3 */;
	/**
	 * The connecting series starts one above ic_mr_button_connected_30_light and follows dark =
	 * 2131231460 + 2 × NN, light = dark + 1. Worked: NN = 17 gives 2131231460 + 34 = 2131231494,
	 * which is ic_mr_button_connecting_17_dark. The series ends at 2131231521.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131231460 /* 0x7f0802e4 */;
	public static final int ic_mr_button_connecting_00_light = 2131231461 /* 0x7f0802e5 */;
	public static final int ic_mr_button_connecting_01_dark = 2131231462 /* 0x7f0802e6 */;
	public static final int ic_mr_button_connecting_01_light = 2131231463 /* 0x7f0802e7 */;
	public static final int ic_mr_button_connecting_02_dark = 2131231464 /* 0x7f0802e8 */;
	public static final int ic_mr_button_connecting_02_light = 2131231465 /* 0x7f0802e9 */;
	public static final int ic_mr_button_connecting_03_dark = 2131231466 /* 0x7f0802ea */;
	public static final int ic_mr_button_connecting_03_light = 2131231467 /* 0x7f0802eb */;
	public static final int ic_mr_button_connecting_04_dark = 2131231468 /* 0x7f0802ec */;
	public static final int ic_mr_button_connecting_04_light = 2131231469 /* 0x7f0802ed */;
	public static final int ic_mr_button_connecting_05_dark = 2131231470 /* 0x7f0802ee */;
	public static final int ic_mr_button_connecting_05_light = 2131231471 /* 0x7f0802ef */;
	public static final int ic_mr_button_connecting_06_dark = 2131231472 /* 0x7f0802f0 */;
	public static final int ic_mr_button_connecting_06_light = 2131231473 /* 0x7f0802f1 */;
	public static final int ic_mr_button_connecting_07_dark = 2131231474 /* 0x7f0802f2 */;
	public static final int ic_mr_button_connecting_07_light = 2131231475 /* 0x7f0802f3 */;
	public static final int ic_mr_button_connecting_08_dark = 2131231476 /* 0x7f0802f4 */;
	public static final int ic_mr_button_connecting_08_light = 2131231477 /* 0x7f0802f5 */;
	public static final int ic_mr_button_connecting_09_dark = 2131231478 /* 0x7f0802f6 */;
	public static final int ic_mr_button_connecting_09_light = 2131231479 /* 0x7f0802f7 */;
	public static final int ic_mr_button_connecting_10_dark = 2131231480 /* 0x7f0802f8 */;
	public static final int ic_mr_button_connecting_10_light = 2131231481 /* 0x7f0802f9 */;
	public static final int ic_mr_button_connecting_11_dark = 2131231482 /* 0x7f0802fa */;
	public static final int ic_mr_button_connecting_11_light = 2131231483 /* 0x7f0802fb */;
	public static final int ic_mr_button_connecting_12_dark = 2131231484 /* 0x7f0802fc */;
	public static final int ic_mr_button_connecting_12_light = 2131231485 /* 0x7f0802fd */;
	public static final int ic_mr_button_connecting_13_dark = 2131231486 /* 0x7f0802fe */;
	public static final int ic_mr_button_connecting_13_light = 2131231487 /* 0x7f0802ff */;
	public static final int ic_mr_button_connecting_14_dark = 2131231488 /* 0x7f080300 */;
	public static final int ic_mr_button_connecting_14_light = 2131231489 /* 0x7f080301 */;
	public static final int ic_mr_button_connecting_15_dark = 2131231490 /* 0x7f080302 */;
	public static final int ic_mr_button_connecting_15_light = 2131231491 /* 0x7f080303 */;
	public static final int ic_mr_button_connecting_16_dark = 2131231492 /* 0x7f080304 */;
	public static final int ic_mr_button_connecting_16_light = 2131231493 /* 0x7f080305 */;
	public static final int ic_mr_button_connecting_17_dark = 2131231494 /* 0x7f080306 */;
	public static final int ic_mr_button_connecting_17_light = 2131231495 /* 0x7f080307 */;
	public static final int ic_mr_button_connecting_18_dark = 2131231496 /* 0x7f080308 */;
	public static final int ic_mr_button_connecting_18_light = 2131231497 /* 0x7f080309 */;
	public static final int ic_mr_button_connecting_19_dark = 2131231498 /* 0x7f08030a */;
	public static final int ic_mr_button_connecting_19_light = 2131231499 /* 0x7f08030b */;
	public static final int ic_mr_button_connecting_20_dark = 2131231500 /* 0x7f08030c */;
	public static final int ic_mr_button_connecting_20_light = 2131231501 /* 0x7f08030d */;
	public static final int ic_mr_button_connecting_21_dark = 2131231502 /* 0x7f08030e */;
	public static final int ic_mr_button_connecting_21_light = 2131231503 /* 0x7f08030f */;
	public static final int ic_mr_button_connecting_22_dark = 2131231504 /* 0x7f080310 */;
	public static final int ic_mr_button_connecting_22_light = 2131231505 /* 0x7f080311 */;
	public static final int ic_mr_button_connecting_23_dark = 2131231506 /* 0x7f080312 */;
	public static final int ic_mr_button_connecting_23_light = 2131231507 /* 0x7f080313 */;
	public static final int ic_mr_button_connecting_24_dark = 2131231508 /* 0x7f080314 */;
	public static final int ic_mr_button_connecting_24_light = 2131231509 /* 0x7f080315 */;
	public static final int ic_mr_button_connecting_25_dark = 2131231510 /* 0x7f080316 */;
	public static final int ic_mr_button_connecting_25_light = 2131231511 /* 0x7f080317 */;
	public static final int ic_mr_button_connecting_26_dark = 2131231512 /* 0x7f080318 */;
	public static final int ic_mr_button_connecting_26_light = 2131231513 /* 0x7f080319 */;
	public static final int ic_mr_button_connecting_27_dark = 2131231514 /* 0x7f08031a */;
	public static final int ic_mr_button_connecting_27_light = 2131231515 /* 0x7f08031b */;
	public static final int ic_mr_button_connecting_28_dark = 2131231516 /* 0x7f08031c */;
	public static final int ic_mr_button_connecting_28_light = 2131231517 /* 0x7f08031d */;
	public static final int ic_mr_button_connecting_29_dark = 2131231518 /* 0x7f08031e */;
	public static final int ic_mr_button_connecting_29_light = 2131231519 /* 0x7f08031f */;
	public static final int ic_mr_button_connecting_30_dark = 2131231520 /* 0x7f080320 */;
	public static final int ic_mr_button_connecting_30_light = 2131231521 /* 0x7f080321 */;
	/**
	 * The disabled and disconnected pairs continue without a gap, still _dark first with _light
	 * one above: 2131231522 through 2131231525.
	 */
	public static final int ic_mr_button_disabled_dark = 2131231522 /* 0x7f080322 */;
	public static final int ic_mr_button_disabled_light = 2131231523 /* 0x7f080323 */;
	public static final int ic_mr_button_disconnected_dark = 2131231524 /* 0x7f080324 */;
	public static final int ic_mr_button_disconnected_light = 2131231525 /* 0x7f080325 */;
	/**
	 * A single name with no _dark or _light partner, so the dark-then-light pattern stops here at
	 * 2131231526.
	 */
	public static final int ic_mr_button_grey = 2131231526 /* 0x7f080326 */;
	/**
	 * The four ic_mtrl_ fields run from 2131231527 to 2131231530. Then the four values 2131231531
	 * to 2131231534 are skipped before ic_unchecked_checkbox.
	 */
	public static final int ic_mtrl_checked_circle = 2131231527 /* 0x7f080327 */;
	public static final int ic_mtrl_chip_checked_black = 2131231528 /* 0x7f080328 */;
	public static final int ic_mtrl_chip_checked_circle = 2131231529 /* 0x7f080329 */;
	public static final int ic_mtrl_chip_close_circle = 2131231530 /* 0x7f08032a */;
	public static final int ic_unchecked_checkbox = 2131231535 /* 0x7f08032f */;
	public static final int ic_vol_mute = 2131231536 /* 0x7f080330 */;
	/**
	 * Name order breaks the dark-then-light adjacency here: the speaker_group pair sorts between
	 * the two speaker names. So ic_vol_type_speaker_dark (2131231537) and
	 * ic_vol_type_speaker_light (2131231540) are three apart, while the tv pair is adjacent again.
	 */
	public static final int ic_vol_type_speaker_dark = 2131231537 /* 0x7f080331 */;
	public static final int ic_vol_type_speaker_group_dark = 2131231538 /* 0x7f080332 */;
	public static final int ic_vol_type_speaker_group_light = 2131231539 /* 0x7f080333 */;
	public static final int ic_vol_type_speaker_light = 2131231540 /* 0x7f080334 */;
	public static final int ic_vol_type_tv_dark = 2131231541 /* 0x7f080335 */;
	public static final int ic_vol_type_tv_light = 2131231542 /* 0x7f080336 */;
	public static final int ic_vol_unmute = 2131231543 /* 0x7f080337 */;
	/**
	 * The ten material_ fields are consecutive, 2131231614 through 2131231623.
	 */
	public static final int material_cursor_drawable = 2131231614 /* 0x7f08037e */;
	public static final int material_ic_calendar_black_24dp = 2131231615 /* 0x7f08037f */;
	public static final int material_ic_clear_black_24dp = 2131231616 /* 0x7f080380 */;
	public static final int material_ic_edit_black_24dp = 2131231617 /* 0x7f080381 */;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231618 /* 0x7f080382 */;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231619 /* 0x7f080383 */;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231620 /* 0x7f080384 */;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231621 /* 0x7f080385 */;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231622 /* 0x7f080386 */;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231623 /* 0x7f080387 */;
	/**
	 * From here through mr_vol_type_audiotrack_light, the 28 mr_ fields hold one unbroken run,
	 * 2131231633 to 2131231660. Unlike the ic_vol_ names, each _dark and _light pair here sits
	 * side by side.
	 */
	public static final int mr_button_connected_dark = 2131231633 /* 0x7f080391 */;
	public static final int mr_button_connected_light = 2131231634 /* 0x7f080392 */;
	public static final int mr_button_connecting_dark = 2131231635 /* 0x7f080393 */;
	public static final int mr_button_connecting_light = 2131231636 /* 0x7f080394 */;
	/**
	 * The _static name sorts right after its plain name, so mr_button_dark_static is one above
	 * mr_button_dark (2131231637, 2131231638), and the light pair below does the same.
	 */
	public static final int mr_button_dark = 2131231637 /* 0x7f080395 */;
	public static final int mr_button_dark_static = 2131231638 /* 0x7f080396 */;
	public static final int mr_button_light = 2131231639 /* 0x7f080397 */;
	public static final int mr_button_light_static = 2131231640 /* 0x7f080398 */;
	public static final int mr_cast_checkbox = 2131231641 /* 0x7f080399 */;
	public static final int mr_cast_group_seekbar_track = 2131231642 /* 0x7f08039a */;
	public static final int mr_cast_mute_button = 2131231643 /* 0x7f08039b */;
	public static final int mr_cast_route_seekbar_track = 2131231644 /* 0x7f08039c */;
	public static final int mr_cast_stop = 2131231645 /* 0x7f08039d */;
	public static final int mr_cast_thumb = 2131231646 /* 0x7f08039e */;
	public static final int mr_dialog_close_dark = 2131231647 /* 0x7f08039f */;
	public static final int mr_dialog_close_light = 2131231648 /* 0x7f0803a0 */;
	public static final int mr_dialog_material_background_dark = 2131231649 /* 0x7f0803a1 */;
	public static final int mr_dialog_material_background_light = 2131231650 /* 0x7f0803a2 */;
	public static final int mr_group_collapse = 2131231651 /* 0x7f0803a3 */;
	public static final int mr_group_expand = 2131231652 /* 0x7f0803a4 */;
	public static final int mr_media_pause_dark = 2131231653 /* 0x7f0803a5 */;
	public static final int mr_media_pause_light = 2131231654 /* 0x7f0803a6 */;
	public static final int mr_media_play_dark = 2131231655 /* 0x7f0803a7 */;
	public static final int mr_media_play_light = 2131231656 /* 0x7f0803a8 */;
	public static final int mr_media_stop_dark = 2131231657 /* 0x7f0803a9 */;
	public static final int mr_media_stop_light = 2131231658 /* 0x7f0803aa */;
	public static final int mr_vol_type_audiotrack_dark = 2131231659 /* 0x7f0803ab */;
	public static final int mr_vol_type_audiotrack_light = 2131231660 /* 0x7f0803ac */;
	/**
	 * The eleven values 2131231661 to 2131231671 are skipped before this field. The five fields
	 * from here to mtrl_ic_cancel are consecutive.
	 */
	public static final int mtrl_dialog_background = 2131231672 /* 0x7f0803b8 */;
	public static final int mtrl_dropdown_arrow = 2131231673 /* 0x7f0803b9 */;
	public static final int mtrl_ic_arrow_drop_down = 2131231674 /* 0x7f0803ba */;
	public static final int mtrl_ic_arrow_drop_up = 2131231675 /* 0x7f0803bb */;
	public static final int mtrl_ic_cancel = 2131231676 /* 0x7f0803bc */;
	/**
	 * Three values, 2131231677 to 2131231679, are skipped before this field, and one more is
	 * skipped before mtrl_navigation_bar_item_background.
	 */
	public static final int mtrl_ic_error = 2131231680 /* 0x7f0803c0 */;
	public static final int mtrl_navigation_bar_item_background = 2131231682 /* 0x7f0803c2 */;
	public static final int mtrl_popupmenu_background = 2131231683 /* 0x7f0803c3 */;
	/**
	 * Thirteen values, 2131231684 to 2131231696, are skipped before this field.
	 */
	public static final int mtrl_tabs_default_indicator = 2131231697 /* 0x7f0803d1 */;
	public static final int navigation_empty_icon = 2131231699 /* 0x7f0803d3 */;
	/**
	 * The thirteen notification_ and notify_ fields are consecutive, 2131231702 through
	 * 2131231714. Name order puts the _low variants before _normal, so notification_bg_low is
	 * 2131231704 while notification_bg_normal is 2131231707.
	 */
	public static final int notification_action_background = 2131231702 /* 0x7f0803d6 */;
	public static final int notification_bg = 2131231703 /* 0x7f0803d7 */;
	public static final int notification_bg_low = 2131231704 /* 0x7f0803d8 */;
	public static final int notification_bg_low_normal = 2131231705 /* 0x7f0803d9 */;
	public static final int notification_bg_low_pressed = 2131231706 /* 0x7f0803da */;
	public static final int notification_bg_normal = 2131231707 /* 0x7f0803db */;
	public static final int notification_bg_normal_pressed = 2131231708 /* 0x7f0803dc */;
	public static final int notification_icon_background = 2131231709 /* 0x7f0803dd */;
	public static final int notification_oversize_large_icon_bg = 2131231710 /* 0x7f0803de */;
	public static final int notification_template_icon_bg = 2131231711 /* 0x7f0803df */;
	public static final int notification_template_icon_low_bg = 2131231712 /* 0x7f0803e0 */;
	public static final int notification_tile_bg = 2131231713 /* 0x7f0803e1 */;
	public static final int notify_panel_notification_icon_bg = 2131231714 /* 0x7f0803e2 */;
	/**
	 * After notify_panel_notification_icon_bg at 2131231714, values jump to 2131231797 here, so 82
	 * numbers match no field.
	 */
	public static final int rewind = 2131231797 /* 0x7f080435 */;
	/**
	 * The two tooltip_ fields are adjacent, with _dark first, as in the mr_ pairs.
	 */
	public static final int tooltip_frame_dark = 2131231816 /* 0x7f080448 */;
	public static final int tooltip_frame_light = 2131231817 /* 0x7f080449 */;
	/**
	 * A blank final: it has no initializer, so the compiler requires it to be assigned exactly
	 * once in a static initializer. It is not a constant expression, so it cannot serve as a
	 * switch case label or an annotation element value, while every other field in the class can.
	 */
	public static final int widgets_small_notification_icon;

	// Assigned during class initialization, so callers read it at run time instead of inlining it.
	static {
		// The value 2131231828 keeps the strictly ascending order, since it is above
		// tooltip_frame_light at 2131231817. This block runs once, when the class is first
		// initialized. A new number here reaches callers without recompiling them, whereas a
		// changed value on any other field reaches only the classes compiled after the change.
		widgets_small_notification_icon = 2131231828 /* 0x7f080454 */;
	}
}
