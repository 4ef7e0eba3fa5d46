/*
 * Ties on eventTime return 0, so a stable sort keeps their input order.
 */
package tracking

import upload.RadEvent

/**
 * Orders RAD events by their time in the podcast, earliest first.
 */
internal class EventTimeComparator : Comparator<RadEvent> {
    override fun compare(first: RadEvent, second: RadEvent): Int = first.eventTime.compareTo(second.eventTime)
}
