/*
 * Returns the fully qualified YouTubeItemVM class name as a constant string.
 */
package youtube;

public final class YouTubeItemVMName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM";
    }
}
