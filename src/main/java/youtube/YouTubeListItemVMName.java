/*
 * Returns the fully qualified YouTubeListItemVM class name as a fixed string.
 */
package youtube;

public final class YouTubeListItemVMName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM";
    }
}
