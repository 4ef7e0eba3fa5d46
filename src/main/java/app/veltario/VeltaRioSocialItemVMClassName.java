/*
 * Returns VeltaRioSocialItemVM's fully qualified class name as a constant string.
 */
package app.veltario;

public final class VeltaRioSocialItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM";
    }
}
