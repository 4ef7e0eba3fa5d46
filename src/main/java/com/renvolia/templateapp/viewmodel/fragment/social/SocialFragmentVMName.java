/*
 * Holds the fully qualified SocialFragmentVM class name as a fixed string literal.
 */
package com.renvolia.templateapp.viewmodel.fragment.social;

public final class SocialFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM";
  }
}
