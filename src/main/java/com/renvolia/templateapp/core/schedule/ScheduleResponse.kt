/*
 * Gson fills episodes, and gsonPostProcess then derives each episode's milliseconds and day of the
 * year, which the getters below and EpisodeDateTime read. The getters recompute on every access,
 * so a result a caller keeps does not reflect later changes to episodes.
 */
package com.renvolia.templateapp.core.schedule

import app.util.time.toDate
import com.renvolia.framework.gson.PostProcessable
import java.util.Calendar

/**
 * The schedule feed: its episodes, and the views the schedule screens read from them (by day of
 * the year, and the past episodes that can be played again, by series).
 */
class ScheduleResponse : PostProcessable {

    var episodes: List<Episode>? = null

    // The feed writes its times as text; the screens read them in milliseconds and by day of the year
    override fun gsonPostProcess() {
        episodes?.forEach { episode ->
            episode.startTimeMs = episode.startTime?.toDate()?.time
            episode.endTimeMs = episode.endTime?.toDate()?.time
            // An episode without start milliseconds keeps whatever dayOfTheYear it already had.
            episode.startTimeMs?.let { episode.dayOfTheYear = Calendar.getInstance().apply { timeInMillis = it }[Calendar.DAY_OF_YEAR] }
        }
    }

    /**
     * groupBy keeps the order in which each day first appears, and the episodes within a day stay
     * in feed order.
     */
    val dayToEpisodesMap: Map<Int, List<Episode>>
        get() = episodes.orEmpty().groupBy { it.dayOfTheYear }

    // Episodes that have ended and carry catch-up audio, in schedule order.
    val catchup: List<Episode>
        get() = episodes.orEmpty().filter { it.isInPast() && !it.catchupAudioUrl.isNullOrEmpty() }

    val seriesToCatchupMap: Map<String, List<Episode>>
        get() = catchup.filter { it.seriesId != null }.groupBy { it.seriesId!! }
}
