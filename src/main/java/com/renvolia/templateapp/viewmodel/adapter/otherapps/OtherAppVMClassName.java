/*
 * Holds one constant, the fully qualified OtherAppVM class name, returned unchanged every time
 * provide is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps;

/**
 * Supplies the fully qualified OtherAppVM name as a string binding.
 */
public final class OtherAppVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM";
  }
}
