/*
 * Holds one constant, the fully qualified WebLink1VM class name, returned unchanged each time
 * provide is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1;

/**
 * Supplies the fully qualified WebLink1VM name as a string binding.
 */
public final class WebLink1VMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM";
  }
}
