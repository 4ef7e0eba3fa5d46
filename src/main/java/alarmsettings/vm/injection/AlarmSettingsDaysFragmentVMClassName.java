/*
 * Supplies the fully qualified class name of the alarm-days view model as a fixed string.
 */
package alarmsettings.vm.injection;

public final class AlarmSettingsDaysFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM";
    }
}
