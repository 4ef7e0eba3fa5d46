/*
 * Holds the fully qualified YouTubeFeedFragmentVM class name as a fixed string literal, not
 * derived from the class itself.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed;

public final class YouTubeFeedFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM";
  }
}
