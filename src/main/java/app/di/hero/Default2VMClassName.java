/*
 * Supplies the fully qualified class name of the hero Default2 view model as a fixed string.
 */
package app.di.hero;

public final class Default2VMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM";
  }
}
