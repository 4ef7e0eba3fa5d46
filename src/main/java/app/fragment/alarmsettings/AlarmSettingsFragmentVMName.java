/*
 * Supplies the alarm settings view model's fully qualified class name as a fixed string.
 */
package app.fragment.alarmsettings;

public final class AlarmSettingsFragmentVMName
{
    public static String provide()
    {
        return "com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM";
    }
}
