/*
 * A comparator that sorts progress events in ascending order of whenToFire.
 */
package app.sdk.ads

import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent

/**
 * Orders progress positions by the fraction of the ad at which they fire, so Loaded (-1.0) comes
 * first and Complete (1.0) last; a custom Progress sorts among the quartiles by its position.
 */
internal class PositionComparator : Comparator<ProgressEvent> {
    /**
     * Double.compareTo returns zero for equal positions, so the order between such events depends
     * on the stability of the sort.
     */
    override fun compare(a: ProgressEvent, b: ProgressEvent): Int = a.whenToFire().compareTo(b.whenToFire())
}
