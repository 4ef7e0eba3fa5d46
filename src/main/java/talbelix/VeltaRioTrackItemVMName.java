/*
 * Returns the fully qualified VeltaRioTrackItemVM class name as a fixed string.
 */
package talbelix;

public final class VeltaRioTrackItemVMName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM";
    }
}
