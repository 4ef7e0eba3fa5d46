package socialbelt;

/**
 * Supplies the fully qualified class name of VeltaRioSocialProfilesVM, its key in the view-model map.
 */
public final class VeltaRioSocialProfilesVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM";
    }
}
