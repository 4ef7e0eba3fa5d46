/*
 * Supplies the item view model's fully qualified class name as a fixed string.
 */
package app.adapter.youtube;

public final class VeltaRioYouTubeItemVMName
{
    public static String provide()
    {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM";
    }
}
