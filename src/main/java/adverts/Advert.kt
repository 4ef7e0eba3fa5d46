/*
 * A single advert as read from the feed JSON; its post-process hook derives the two millisecond
 * fields from the date strings and fills defaults for unset limits.
 */
package adverts

import app.util.time.toDate
import com.renvolia.framework.gson.PostProcessable

class Advert : PostProcessable {
    var id: String? = null
    var startDate: String? = null
    var startDateMs: Long? = null
    var endDate: String? = null
    var endDateMs: Long? = null
    var displayTime: Long? = null
    var imageUrl: String? = null
    var audioUrl: String? = null
    var videoUrl: String? = null
    var linkUrl: String? = null
    var minimumAdGap: Long? = null
    var dailyThrottle: Long? = null

    /**
     * startDateMs and endDateMs are always recomputed and become 0 when the date string is absent,
     * while the other three only replace null; for example, a missing displayTime becomes 30 and a
     * missing dailyThrottle becomes Long.MAX_VALUE.
     */
    override fun gsonPostProcess() {
        startDateMs = startDate?.let {
            it.toDate()
        }?.time ?: 0L
        endDateMs = endDate?.let {
            it.toDate()
        }?.time ?: 0L
        dailyThrottle = dailyThrottle ?: Long.MAX_VALUE
        displayTime = displayTime ?: DEFAULT_DISPLAY_TIME_SEC
        minimumAdGap = minimumAdGap ?: Long.MAX_VALUE
    }

    companion object {
        const val DEFAULT_DISPLAY_TIME_SEC = 30L
    }
}
