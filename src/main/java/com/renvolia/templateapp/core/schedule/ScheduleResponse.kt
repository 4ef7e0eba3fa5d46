package com.renvolia.templateapp.core.schedule

/**
 * The schedule feed: its episodes, and the views the schedule screens read from them (by day of
 * the year, and the past episodes that can be played again, by series).
 */
class ScheduleResponse {

    var episodes: List<Episode>? = null

    val dayToEpisodesMap: Map<Int, List<Episode>>
        get() = episodes.orEmpty().groupBy { it.dayOfTheYear }

    // Episodes that have ended and carry catch-up audio, in schedule order.
    val catchup: List<Episode>
        get() = episodes.orEmpty().filter { it.isInPast() && !it.catchupAudioUrl.isNullOrEmpty() }

    val seriesToCatchupMap: Map<String, List<Episode>>
        get() = catchup.filter { it.seriesId != null }.groupBy { it.seriesId!! }
}
