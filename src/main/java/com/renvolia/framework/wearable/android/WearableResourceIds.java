package com.renvolia.framework.wearable.android;

/**
 * An API for accessing resources.
 */
public final class WearableResourceIds {

  /**
   * Resource ids here share the 0x7f03 type prefix; the low bits are the entry index.
   */
  public static final int android_wear_capabilities = 0x7f030000;

  public static final int hosts_allowlist_sample = 0x7f030005;
}
