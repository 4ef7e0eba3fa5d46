/*
 * Holds raw resource ids as compile-time constants from 0x7f120002 to 0x7f120074. Unlike the other
 * id classes, these values are not contiguous, so an id cannot be derived from a neighbour's.
 */
package com.renvolia.templateapp;

/**
 * An API for accessing raw resources.
 */
public final class RawResIds {

  public static final int analytics_mappings = 0x7f120002;

  public static final int android_config = 0x7f120003;

  public static final int ayp_youtube_player = 0x7f120004;

  public static final int beep_sound = 0x7f120005;

  public static final int didomi_keep = 0x7f120006;

  public static final int dynamic_hosts = 0x7f120007;

  /**
   * The low bits jump here from 0x07 to 0x12, and they jump again further down, from 0x18 to 0x1a
   * and from 0x1f to 0x74.
   */
  public static final int firebase_common_keep = 0x7f120012;

  public static final int firebase_crashlytics_keep = 0x7f120013;

  public static final int languages = 0x7f120014;

  public static final int lb_voice_failure = 0x7f120015;

  public static final int lb_voice_no_input = 0x7f120016;

  public static final int lb_voice_open = 0x7f120017;

  public static final int lb_voice_success = 0x7f120018;

  public static final int omid_validation_verification_script_v1 = 0x7f12001a;

  public static final int cylalix_v1 = 0x7f12001b;

  public static final int resource_map = 0x7f12001c;

  public static final int resource_map_generic = 0x7f12001d;

  public static final int silence_for_30_seconds = 0x7f12001e;

  public static final int startup = 0x7f12001f;

  public static final int styles = 0x7f120074;
}
