/*
 * Supplies the advert view model's fully qualified class name as a constant.
 */
package app.view.advert;

public final class MPUAdvertVMName
{
    public static String provide()
    {
        return "com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM";
    }
}
