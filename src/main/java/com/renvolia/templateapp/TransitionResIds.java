/*
 * Holds 20 transition resource ids as compile-time constants, numbered contiguously from
 * 0x7f160000 to 0x7f160013. Because such constants are copied into callers at compile time, edits
 * here reach other classes only when those classes are recompiled.
 */
package com.renvolia.templateapp;

/**
 * An API for accessing transitions.
 */
public final class TransitionResIds {

  /**
   * The lb_ entries take 0x00 through 0x11, eighteen ids in a row.
   */
  public static final int lb_browse_enter_transition = 0x7f160000;

  public static final int lb_browse_entrance_transition = 0x7f160001;

  public static final int lb_browse_headers_in = 0x7f160002;

  public static final int lb_browse_headers_out = 0x7f160003;

  public static final int lb_browse_return_transition = 0x7f160004;

  public static final int lb_details_enter_transition = 0x7f160005;

  public static final int lb_details_return_transition = 0x7f160006;

  public static final int lb_enter_transition = 0x7f160007;

  public static final int lb_guidedstep_activity_enter = 0x7f160008;

  public static final int lb_guidedstep_activity_enter_bottom = 0x7f160009;

  public static final int lb_return_transition = 0x7f16000a;

  public static final int lb_shared_element_enter_transition = 0x7f16000b;

  public static final int lb_shared_element_return_transition = 0x7f16000c;

  public static final int lb_title_in = 0x7f16000d;

  public static final int lb_title_out = 0x7f16000e;

  public static final int lb_vertical_grid_enter_transition = 0x7f16000f;

  public static final int lb_vertical_grid_entrance_transition = 0x7f160010;

  public static final int lb_vertical_grid_return_transition = 0x7f160011;

  /**
   * The two ids after the lb_ block, 0x12 and 0x13, close the range at twenty entries.
   */
  public static final int search_edit_text_transition = 0x7f160012;

  public static final int station_change_transition = 0x7f160013;
}
