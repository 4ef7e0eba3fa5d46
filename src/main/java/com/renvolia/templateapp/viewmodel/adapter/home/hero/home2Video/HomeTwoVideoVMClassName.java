/*
 * Holds one constant, the fully qualified HomeTwoVideoVM class name, and returns that same string
 * on every call.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video;

/**
 * Supplies the fully qualified HomeTwoVideoVM name as a string binding.
 */
public final class HomeTwoVideoVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM";
  }
}
