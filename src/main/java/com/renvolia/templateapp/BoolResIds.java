/*
 * Holds 13 boolean resource ids as compile-time constants, running without gaps from 0x7f050000 to
 * 0x7f05000c.
 */
package com.renvolia.templateapp;

/**
 * An API for accessing boolean resources.
 */
public final class BoolResIds {

  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;

  public static final int drawer_fixed_expanded = 0x7f050003;

  public static final int enable_system_alarm_service_default = 0x7f050004;

  public static final int enable_system_foreground_service_default = 0x7f050005;

  public static final int enable_system_job_service_default = 0x7f050006;

  public static final int is720dp = 0x7f050007;

  public static final int isTV = 0x7f050008;

  /**
   * isTablet (0x09) and is_tablet (0x0a) are separate names with separate ids, so each lookup
   * reaches only its own entry.
   */
  public static final int isTablet = 0x7f050009;

  public static final int is_tablet = 0x7f05000a;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f05000b;

  public static final int workmanager_test_configuration = 0x7f05000c;
}
