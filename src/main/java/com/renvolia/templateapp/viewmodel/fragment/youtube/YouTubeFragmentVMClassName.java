/*
 * A single static method returns a fixed string, which YouTubeFragmentVMClassNameFactory hands out
 * as its provided value.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube;

/**
 * Supplies the fully qualified YouTubeFragmentVM name as a string binding.
 */
public final class YouTubeFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM";
  }
}
