/*
 * Returns the VeltaRioODItemVM class's fully qualified name as a plain string.
 */
package app.factory.veltario;

public final class VeltaRioODItemVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM";
  }
}
