/*
 * Supplies the home activity view model's fully qualified class name as a constant.
 */
package app.home;

public final class HomeActivityVMName
{
    public static String provide()
    {
        return "com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM";
    }
}
