/*
 * Models one track entry from the tracks feed and turns it into a playable service. Gson fills the
 * raw fields, then gsonPostProcess derives the start, duration and end times, sets the service id,
 * title, description and image, adds an offline source from the preview URL and types each link by
 * its URL scheme. The track-prefixed getters expose these fields read-only, and the link lookups
 * find typed links only after post-processing.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.framework.utils.extensions.sha1
import com.renvolia.templateapp.core.TemplateAppCore
import app.util.time.toTimeAsString
import logging.Logger
import com.google.gson.annotations.SerializedName

open class NowPlaying : DefaultService(), TrackType, GsonPostProcessable {

    companion object {
        const val TRACK_TYPE_SONG = "song"
        const val TRACK_TYPE_AD_SPOT = "spot"
        /**
         * Five minutes, or 300000 ms, used whenever the feed gives no usable duration.
         */
        private const val MIN_DURATION: Long = 1000 * 60 * 5 // if no specific duration is supplied then assume this for now
        val dtm = DateTimeManager()
    }

    // Map the type
    override var type: String? = null
    override var endTimeMs: Long = 0
    override var durationMs: Long = MIN_DURATION
    override var startTimeMs: Long = 0
    override var startTimeStr: String? = null
    override var status: TrackStatus? = null
    override var previewUrl: String? = null
    val trackPreviewUrl: String?
        get() {
            return previewUrl
        }
    override var artist: String = ""
    val trackArtist: String?
        get() {
            return artist
        }
    val trackTitle: String?
        get() {
            return title
        }
    val trackTime: String?
        get() {
            return time
        }
    val trackStartTimeStr: String?
        get() {
            return startTimeStr
        }
    val trackDuration: String?
        get() {
            return durationText
        }
    val trackImageUrl: String?
        get() {
            return imageUrl
        }
    val trackStatus: TrackStatus?
        get() {
            return status
        }
    val trackType: String?
        get() {
            return type
        }
    override var time: String? = null
    var itunesTrackUrl: String? = null
    override val iTunesTrackUrl: String?
        get() {
            return itunesTrackUrl
        }
    override var title: String = ""
    @SerializedName("duration")
    var durationText: String? = null
    override var imageUrl: String? = null
    override var links: List<TrackType.Link>? = null
    val trackLinks: List<TrackType.Link>?
        get() {
            return links
        }

    fun getLinkUrlForType(linkType: TrackType.LinkType): String? {
        // Returns the URL of the first link with that type, or null when links is null or none
        // match.
        return links?.find { it.type == linkType }?.url
    }

    fun getLinkDescriptionForType(linkType: TrackType.LinkType): String? {
        return links?.find { it.type == linkType }?.description
    }

    /**
     * If time can't be parsed, the times keep their defaults: start and end stay 0 and durationMs
     * stays at five minutes. Any exception skips all remaining steps, including service setup and
     * link typing, and is only logged.
     */
    override fun gsonPostProcess() {
        try {
            // Calculate various times required
            dtm.parseDateTime(time)?.let {
                startTimeMs = it.time
                // The parsed duration is taken as seconds, so 210 gives durationMs 210000 and an
                // end 210000 ms after the start; missing text or a zero result falls back to
                // MIN_DURATION.
                durationMs = (durationText?.let { dtm.parseDuration(it) } ?: 0) * 1000L
                if (durationMs == 0L) durationMs =
                    MIN_DURATION
                endTimeMs = startTimeMs + durationMs
                startTimeStr = it.toTimeAsString()
            }

            // Set up the Service
            theId = "$title$artist".sha1()
            theTitle = title
            theDescription = artist
            theImageUrl = imageUrl

            val bearer = TemplateAppCore.getODIPBearerFor(previewUrl, "audio/mp3", false)
            val streamUrl = TemplateAppCore.getODIPBearerFor(this.previewUrl, "audio/mp3", false)
            // A source is added only when at least one lookup returns a value.
            if (bearer != null || streamUrl != null) {
                addSource(DefaultService.OfflineSource(bearer, streamUrl))
            }
            links?.forEach { link ->
                link.type = when {
                    link.url?.startsWith("http") == true -> TrackType.LinkType.WEB
                    link.url?.startsWith("tel") == true -> TrackType.LinkType.TEL
                    link.url?.startsWith("sms") == true -> TrackType.LinkType.SMS
                    link.url?.startsWith("mailto") == true -> TrackType.LinkType.EMAIL
                    else -> TrackType.LinkType.UNKNOWN
                }
            }
        } catch (exception: Exception) {
            Logger.w(this, exception, "Problem parsing track start and end time")
        }
    }

    override fun toString(): String {
        return "NowPlaying(title=$title, artist=$artist, duration=$durationText, time=$time)"
    }

}
