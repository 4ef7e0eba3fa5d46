/*
 * Returns the view model's class name as a constant string, a key rather than a class reference.
 */
package alarmsettings.vm.injection;

/**
 * Holds the fully qualified class name of AlarmSettingsActivityVM.
 */
public final class AlarmSettingsActivityVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM";
    }
}
