/*
 * Holds the fully qualified LorraTecVM class name as a fixed string literal.
 */
package com.renvolia.templateapp.viewmodel.view;

public final class LorraTecVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.LorraTecVM";
  }
}
