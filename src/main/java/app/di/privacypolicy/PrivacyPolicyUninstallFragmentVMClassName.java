package app.di.privacypolicy;

/**
 * Module to provide {@link PrivacyPolicyUninstallFragmentVM} class name
 */
public final class PrivacyPolicyUninstallFragmentVMClassName {

    /**
     * Provide method for the {@link PrivacyPolicyUninstallFragmentVM} class name
     *
     * @return {@link PrivacyPolicyUninstallFragmentVM} class name
     */
    public static String provide() {
        // The fully qualified name is returned as a literal, so renaming or moving the view model
        // class leaves this string stale without a compile error.
        return "com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM";
    }
}
