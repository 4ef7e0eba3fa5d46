/*
 * Holds integer ids of animation and animator resources as compile-time constants, numbered
 * without gaps from 0x7f020000 through 0x7f02003e, 63 entries in all. Code passes them wherever a
 * resource id is expected. Because static final int constants are inlined into calling classes at
 * compile time, a changed value here takes effect elsewhere only after those classes are
 * recompiled.
 */
package com.renvolia.templateapp;

/**
 * An API for accessing animations.
 */
public final class AnimResIds {

  /**
   * The low 16 bits count entries from 0: this first entry has 0x0000, and each following field
   * adds one.
   */
  public static final int app_bar_not_elevated = 0x7f020000;

  public static final int design_appbar_state_list_animator = 0x7f020001;

  public static final int design_fab_hide_motion_spec = 0x7f020002;

  public static final int design_fab_show_motion_spec = 0x7f020003;

  /**
   * Entry 0x0004 is the fifth id; the four flip_ entries run from 0x04 to 0x07 with no gap.
   */
  public static final int flip_in = 0x7f020004;

  public static final int flip_in_reverse = 0x7f020005;

  public static final int flip_out = 0x7f020006;

  public static final int flip_out_reverse = 0x7f020007;

  /**
   * The fragment_ entries occupy 0x08 through 0x0d, six consecutive ids.
   */
  public static final int fragment_close_enter = 0x7f020008;

  public static final int fragment_close_exit = 0x7f020009;

  public static final int fragment_fade_enter = 0x7f02000a;

  public static final int fragment_fade_exit = 0x7f02000b;

  public static final int fragment_open_enter = 0x7f02000c;

  public static final int fragment_open_exit = 0x7f02000d;

  /**
   * The lb_ block spans 0x0e to 0x22, 21 ids in a row (14 through 34 in decimal).
   */
  public static final int lb_guidedactions_item_pressed = 0x7f02000e;

  public static final int lb_guidedactions_item_unpressed = 0x7f02000f;

  public static final int lb_guidedstep_slide_down = 0x7f020010;

  public static final int lb_guidedstep_slide_up = 0x7f020011;

  public static final int lb_onboarding_description_enter = 0x7f020012;

  public static final int lb_onboarding_logo_enter = 0x7f020013;

  public static final int lb_onboarding_logo_exit = 0x7f020014;

  public static final int lb_onboarding_page_indicator_enter = 0x7f020015;

  public static final int lb_onboarding_page_indicator_fade_in = 0x7f020016;

  public static final int lb_onboarding_page_indicator_fade_out = 0x7f020017;

  public static final int lb_onboarding_start_button_fade_in = 0x7f020018;

  public static final int lb_onboarding_start_button_fade_out = 0x7f020019;

  public static final int lb_onboarding_title_enter = 0x7f02001a;

  public static final int lb_playback_bg_fade_in = 0x7f02001b;

  public static final int lb_playback_bg_fade_out = 0x7f02001c;

  public static final int lb_playback_controls_fade_in = 0x7f02001d;

  public static final int lb_playback_controls_fade_out = 0x7f02001e;

  public static final int lb_playback_description_fade_in = 0x7f02001f;

  public static final int lb_playback_description_fade_out = 0x7f020020;

  public static final int lb_playback_rows_fade_in = 0x7f020021;

  public static final int lb_playback_rows_fade_out = 0x7f020022;

  /**
   * The m3_ entries run from 0x23 to 0x2e, twelve ids, continuing straight on from the last lb_
   * value 0x22.
   */
  public static final int m3_appbar_state_list_animator = 0x7f020023;

  public static final int m3_btn_elevated_btn_state_list_anim = 0x7f020024;

  public static final int m3_btn_state_list_anim = 0x7f020025;

  public static final int m3_card_elevated_state_list_anim = 0x7f020026;

  public static final int m3_card_state_list_anim = 0x7f020027;

  public static final int m3_chip_state_list_anim = 0x7f020028;

  public static final int m3_elevated_chip_state_list_anim = 0x7f020029;

  public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f02002a;

  public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f02002b;

  public static final int m3_extended_fab_hide_motion_spec = 0x7f02002c;

  public static final int m3_extended_fab_show_motion_spec = 0x7f02002d;

  public static final int m3_extended_fab_state_list_animator = 0x7f02002e;

  /**
   * The mtrl_ entries take 0x2f to 0x3b, thirteen ids in a row.
   */
  public static final int mtrl_btn_state_list_anim = 0x7f02002f;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020030;

  public static final int mtrl_card_state_list_anim = 0x7f020031;

  public static final int mtrl_chip_state_list_anim = 0x7f020032;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020033;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020034;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020035;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020036;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020037;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020038;

  public static final int mtrl_fab_show_motion_spec = 0x7f020039;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02003a;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02003b;

  /**
   * The three ot_ entries close the range at 0x3c to 0x3e. The last low value, 0x3e, is 62, which
   * gives 63 ids counting from 0.
   */
  public static final int ot_focus_in = 0x7f02003c;

  public static final int ot_focus_in_tt = 0x7f02003d;

  public static final int ot_round_btn_focus_in = 0x7f02003e;
}
