/*
 * Holds one constant, the fully qualified VeltaRioSocialProfilesVM class name, and provide returns
 * that same string on every call.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles;

/**
 * Supplies the fully qualified VeltaRioSocialProfilesVM name as a string binding.
 */
public final class VeltaRioSocialProfilesVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM";
  }
}
