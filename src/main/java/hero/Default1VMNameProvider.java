package hero;

/**
 * Returns the fully qualified Default1VM class name as a constant for Default1VMNameFactory.
 */
public final class Default1VMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM";
  }
}
