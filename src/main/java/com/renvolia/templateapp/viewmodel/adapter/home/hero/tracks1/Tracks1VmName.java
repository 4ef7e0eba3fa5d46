/*
 * Returns a fixed string with the fully qualified name of Tracks1VM in this package.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

public final class Tracks1VmName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM";
  }
}
