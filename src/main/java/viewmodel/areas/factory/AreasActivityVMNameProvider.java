/*
 * Holds the one fixed class-name string that AreasActivityVMNameFactory checks and hands to
 * Dagger.
 */
package viewmodel.areas.factory;

/**
 * Supplies the fully qualified class name of AreasActivityVM as a string.
 */
public final class AreasActivityVMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM";
  }
}
