/*
 * Holds named int constants. Those given inline literal values are compile-time constants copied
 * into the code that uses them, so changing one means recompiling that code.
 */
package com.renvolia.templateapp.core;

public final class FeedIds {
  public static final int analytics_mappings;

  public static final int android_config = 2131886083;

  public static final int ayp_youtube_player = 2131886084;

  public static final int dynamic_hosts = 2131886087;

  public static final int firebase_common_keep = 2131886098;

  public static final int languages;

  public static final int resource_map = 2131886108;

  public static final int resource_map_generic = 2131886109;

  public static final int startup;

  public static final int styles;

  static {
    // Fields assigned here are not compile-time constants, so code that uses them reads them at
    // runtime.
    analytics_mappings = 2131886082;
    languages = 2131886100;
    startup = 2131886111;
    styles = 2131886196;
  }
}
