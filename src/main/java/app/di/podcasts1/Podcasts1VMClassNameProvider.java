/*
 * Returns a fixed, fully qualified class name of Podcasts1VM as a string.
 */
package app.di.podcasts1;

public final class Podcasts1VMClassNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM";
  }
}
