package viewmodel.ondemand.factory;

/**
 * Returns the fully qualified OnDemandActivityVM class name as a constant for
 * OnDemandActivityVMNameFactory.
 */
public final class OnDemandActivityVMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM";
  }
}
