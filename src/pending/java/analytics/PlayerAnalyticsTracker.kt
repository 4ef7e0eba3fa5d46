/*
 * Turns player events into analytics events: updateAnalytics routes each AIMPlayerEvent to a
 * handler, which builds an event with AnalyticsService.newEvent, fills placeholders and sends it.
 * Playback handlers keep stopped, paused and playing flags so that repeated notifications give one
 * event per transition, and they measure listening seconds from playStartMillis. onPlay caches the
 * player's service and source, and pause, stop, error and pre-roll start and complete read that
 * cache, so nothing is reported by them before onPlay runs. IpSource maps to stream events,
 * OfflineSource without ContentService to podcast events, and OfflineSource with ContentService to
 * pre-roll events.
 */
package analytics

import android.os.Bundle
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent.*
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.ContentService
import com.renvolia.framework.player.DefaultService
import media.AIMService
import media.AIMSource

@Suppress("UNUSED_PARAMETER")
class PlayerAnalyticsTracker {

    /**
     * Seconds summed over the play spans of one session; pause adds to it, stop adds its last
     * span, reports the sum and resets it to 0.
     */
    private var totalListeningDuration = 0L
    /**
     * Wall-clock start of the current play span; -1 means no play has been seen yet, and pause and
     * stop then omit the span duration. Once onPlay sets it, no shown code puts it back to -1.
     */
    private var playStartMillis = -1L

    /**
     * Playback flags: each playback handler leaves exactly one of the three true. They start as
     * stopped, so the first PLAYING sends a start event rather than a resume.
     */
    var wasStopped = true
    var wasPaused = false
    var wasPlaying = false

    /**
     * Pre-roll flags follow the same one-of-three rule, but only onPreRollStarted reads them, to
     * send one start event per run of PRE_ROLL_STARTED notifications.
     */
    var preRollWasStopped = true
    var preRollWasPaused = false
    var preRollWasPlaying = false

    private var currentService : AIMService? = null
    private var currentSource  : AIMSource? = null

    /**
     * Kept from session start so the end event carries the same connection name even if the
     * router's value has changed.
     */
    private var chromecastConnectionName : String? = null


    private fun onChromecastSessionStart(player : AIMPlayer<*>, analytics: AnalyticsService) {
        chromecastConnectionName = player.config.playerProviderRouter.remoteConnectionName
        val newEvent = analytics.newEvent(Event.CHROMECAST_SESSION_START)
        chromecastConnectionName?.let {
            newEvent.putValue(PlaceHolder.CHROMECAST_CONNECTION_NAME, it)
        }
        analytics.sendAnalyticEvent(newEvent)
    }

    private fun onChromecastSessionEnd(analytics: AnalyticsService) {
        val newEvent = analytics.newEvent(Event.CHROMECAST_SESSION_END)
        chromecastConnectionName?.let {
            newEvent.putValue(PlaceHolder.CHROMECAST_CONNECTION_NAME, it)
        }
        analytics.sendAnalyticEvent(newEvent)
        // Cleared so a later end event without a new start sends no stale name.
        chromecastConnectionName = null
    }

    private fun onPreRollPaused(player : AIMPlayer<*>, analytics: AnalyticsService) {
        // State is recorded only; a paused pre-roll sends no analytics event, but it lets the next
        // PRE_ROLL_STARTED send a start again.
        preRollWasStopped  = false
        preRollWasPaused   = true
        preRollWasPlaying  = false
    }

    private fun onPreRollStopped(player : AIMPlayer<*>, analytics: AnalyticsService) {
        preRollWasStopped  = true
        preRollWasPaused   = false
        preRollWasPlaying  = false
    }

    private fun onPreRollStarted(player : AIMPlayer<*>, analytics: AnalyticsService) {

        if (!preRollWasPlaying) {

            // Copies the properties to locals because Kotlin cannot smart-cast mutable class
            // properties; the is-checks below need these locals.
            val currentService = currentService
            val currentSource  = currentSource

            val id    = currentService?.id
            val title = currentService?.title

            when {

                currentService is ContentService && currentSource is DefaultService.OfflineSource -> {

                    // As an expression without else, this when must name every SourceType value,
                    // so adding one to the enum stops this from compiling until it is mapped.
                    val event = when (currentService.contentSourceType) {
                        SourceType.UNKNOWN, SourceType.IP -> Event.PRE_ROLL_START
                        SourceType.IP_OD -> Event.PRE_ROLL_OD_START
                    }

                    val newEvent = analytics.newEvent(event)
                    val duration = currentService.duration


                    id?.let { newEvent.putValue(PlaceHolder.AD_ID, it) }
                    title?.let { newEvent.putValue(PlaceHolder.AD_TITLE, it) }
                    // Integer division of the service duration; 30500 becomes "30", and a null
                    // duration is written as the text "null".
                    newEvent.putValue(PlaceHolder.AD_DURATION, (duration?.div(1000)).toString())

                    analytics.sendAnalyticEvent(newEvent)

                }

            }

        }

        // Set even when no event was sent, for example when the cached service is not a
        // ContentService, so a repeated start stays silent.
        preRollWasStopped = false
        preRollWasPlaying = true
        preRollWasPaused  = false

    }

    private fun onPreRollComplete(player : AIMPlayer<*>, analytics: AnalyticsService) {

        // Same local copies for smart casts as in onPreRollStarted; unlike that handler, no flag
        // gates this one, so each completion notification sends an event.
        val currentService = currentService
        val currentSource  = currentSource

        val id    = currentService?.id
        val title = currentService?.title

        when {

            currentService is ContentService && currentSource is DefaultService.OfflineSource -> {

                val event = when (currentService.contentSourceType) {
                    SourceType.UNKNOWN, SourceType.IP -> Event.PRE_ROLL_COMPLETE
                    SourceType.IP_OD  -> Event.PRE_ROLL_OD_COMPLETE
                }

                val newEvent = analytics.newEvent(event)
                val duration = currentService.duration


                id?.let { newEvent.putValue(PlaceHolder.AD_ID, it) }
                title?.let { newEvent.putValue(PlaceHolder.AD_TITLE, it) }
                newEvent.putValue(PlaceHolder.AD_DURATION, (duration?.div(1000)).toString())

                analytics.sendAnalyticEvent(newEvent)

            }

        }

    }

    private fun onPreRollNoFill(player : AIMPlayer<*>, analytics: AnalyticsService) {

        // Reads the player's live service and source instead of the onPlay cache, so a no-fill can
        // be reported before any PLAYING state has arrived.
        val currentService = player.currentService
        val currentSource  = player.currentSource

        val id = currentService?.id

        when {

            // Applies to non-ContentService services, the opposite of the start and complete
            // handlers; the placeholder then depends on source type, station id for IP or UNKNOWN
            // and podcast id for IP_OD.
            currentService !is ContentService && currentService != null && currentSource != null -> {

                val event = when (currentSource.sourceType) {
                    SourceType.UNKNOWN, SourceType.IP -> Event.PRE_ROLL_NO_FILL
                    SourceType.IP_OD ->  Event.PRE_ROLL_OD_NO_FILL
                }

                val newEvent = analytics.newEvent(event)


                id?.let {
                    when (currentSource.sourceType) {
                        SourceType.UNKNOWN, SourceType.IP -> newEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, it)
                        SourceType.IP_OD  -> newEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, it)
                    }
                }

                analytics.sendAnalyticEvent(newEvent)

            }

        }

    }

    /**
     * audioRoot is written unchanged into the AUDIO_ROUTE placeholder of whatever event is sent.
     */
    private fun onStop(player : AIMPlayer<*>, analytics: AnalyticsService, audioRoot: String) {

        if (!wasStopped) {

            var listeningDuration : Long

            // Time spent paused is not counted as listening time
            if (wasPaused) {
                playStartMillis = System.currentTimeMillis()
            }

            // Example: play began at 10000 ms and stop comes at 75500 ms, giving 65 seconds; if
            // paused first, the reset above makes this span 0 and the total keeps only time
            // already added by pause.
            listeningDuration = -1
            if (playStartMillis >= 0) {
                listeningDuration = (System.currentTimeMillis() - playStartMillis) / 1000
                totalListeningDuration += listeningDuration
            }

            val service = currentService

            val id    = service?.id
            val title = service?.title

            var analyticsEvent  : AIMAnalyticEvent? = null

            // The ContentService branch sends nothing, and any source that is neither
            // OfflineSource nor IpSource, including null, leaves analyticsEvent null so the send
            // below is skipped.
            when (val currentSource = currentSource) {

                is DefaultService.OfflineSource -> when (currentService) {
                    is ContentService -> {}
                    else -> {

                        analyticsEvent = analytics.newEvent(Event.PODCAST_STOP)

                        if (listeningDuration >= 0) {
                            analyticsEvent.putValue(PlaceHolder.PODCAST_LISTENING_DURATION, listeningDuration.toString())
                        }
                        analyticsEvent.putValue(PlaceHolder.PODCAST_TOTAL_LISTENING_DURATION, totalListeningDuration.toString())
                        id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, it)  }
                        title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_TITLE, it)  }

                        service?.let {
                            // Position and duration are each divided by 1000 with integer
                            // division, dropping any remainder.
                            analyticsEvent.putValue(PlaceHolder.PODCAST_POSITION, (player.getStartPositionForService(it) / 1000).toString())
                            analyticsEvent.putValue(PlaceHolder.PODCAST_DURATION, (it.duration?.div(1000)).toString())
                        }

                    }
                }

                is DefaultService.IpSource -> {

                    analyticsEvent = analytics.newEvent(Event.STREAM_STOP)

                    if (listeningDuration >= 0) {
                        analyticsEvent.putValue(PlaceHolder.STREAM_LISTENING_DURATION, listeningDuration.toString())
                    }
                    analyticsEvent.putValue(PlaceHolder.STREAM_TOTAL_LISTENING_DURATION, totalListeningDuration.toString())
                    id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, it)  }
                    title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_NAME, it)  }
                }
            }

            if (analyticsEvent != null) {
                analyticsEvent.putValue(PlaceHolder.AUDIO_ROUTE, audioRoot)

                analytics.sendAnalyticEvent(analyticsEvent)
            }

            // Reset even when no event was sent, so the next session's total starts from zero.
            // Example: play 40 s, pause (reports 40 and 40), resume, play 20 s, stop (reports 20
            // and 60).
            totalListeningDuration = 0
        }

        wasStopped = true
        wasPaused  = false
        wasPlaying = false

    }

    private fun onPause(player: AIMPlayer<*>, analytics: AnalyticsService, audioRoot: String) {

        // A pause that arrives while already paused or stopped sends nothing but still sets the
        // paused flags.
        if (wasPlaying) {

            var listeningDuration : Long = -1

            if (playStartMillis >= 0) {
                // playStartMillis is not moved here; onPlay sets it again on resume, and the stop
                // path resets it when stopping from pause, so paused time never enters the sum.
                listeningDuration = (System.currentTimeMillis() - playStartMillis) / 1000
                totalListeningDuration += listeningDuration
            }

            val service = currentService

            val id    = service?.id
            val title = service?.title

            var analyticsEvent  : AIMAnalyticEvent? = null

            when (val currentSource = currentSource) {

                is DefaultService.OfflineSource -> when (currentService) {
                    is ContentService -> {}
                    else -> {

                        analyticsEvent = analytics.newEvent(Event.PODCAST_PAUSE)

                        if (listeningDuration >= 0) {
                            analyticsEvent.putValue(PlaceHolder.PODCAST_LISTENING_DURATION, listeningDuration.toString())
                        }
                        analyticsEvent.putValue(PlaceHolder.PODCAST_TOTAL_LISTENING_DURATION, totalListeningDuration.toString())
                        id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, it)  }
                        title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_TITLE, it)  }

                        service?.let {
                            analyticsEvent.putValue(PlaceHolder.PODCAST_POSITION, (player.getStartPositionForService(it) / 1000).toString())
                            analyticsEvent.putValue(PlaceHolder.PODCAST_DURATION, (it.duration?.div(1000)).toString())
                        }

                    }
                }

                is DefaultService.IpSource -> {

                    analyticsEvent = analytics.newEvent(Event.STREAM_PAUSE)

                    if (listeningDuration >= 0) {
                        analyticsEvent.putValue(PlaceHolder.STREAM_LISTENING_DURATION, listeningDuration.toString())
                    }
                    analyticsEvent.putValue(PlaceHolder.STREAM_TOTAL_LISTENING_DURATION, totalListeningDuration.toString())
                    id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, it)  }
                    title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_NAME, it)  }
                }
            }

            if (analyticsEvent != null) {
                analyticsEvent.putValue(PlaceHolder.AUDIO_ROUTE, audioRoot)

                analytics.sendAnalyticEvent(analyticsEvent)
            }

        }

        wasStopped = false
        wasPaused  = true
        wasPlaying = false

    }

    private fun onPlay(player: AIMPlayer<*>, analytics: AnalyticsService, audioRoot: String) {

        // Repeated PLAYING notifications are ignored, so neither the span start nor the cached
        // service and source change until a pause or stop comes between them.
        if (!wasPlaying) {

            playStartMillis = System.currentTimeMillis()
            currentSource   = player.currentSource
            currentService  = player.currentService

            val service = currentService

            val id    = service?.id
            val title = service?.title

            var analyticsEvent  : AIMAnalyticEvent? = null

            when (val currentSource = currentSource) {

                is DefaultService.OfflineSource -> when (currentService) {
                    is ContentService -> {}
                    else -> {

                        // Resume versus start depends only on the paused flag; playing after a
                        // stop, or for the first time, counts as a start.
                        analyticsEvent = if (wasPaused) {
                            analytics.newEvent(Event.PODCAST_RESUME)
                        } else {
                            analytics.newEvent(Event.PODCAST_START)
                        }

                        id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, it)  }
                        title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_PODCAST_TITLE, it)  }

                        service?.let {
                            analyticsEvent.putValue(PlaceHolder.PODCAST_POSITION, (player.getStartPositionForService(it) / 1000).toString())
                            analyticsEvent.putValue(PlaceHolder.PODCAST_DURATION, (it.duration?.div(1000)).toString())
                        }

                    }
                }

                is DefaultService.IpSource -> {

                    analyticsEvent = if (wasPaused) {
                        analytics.newEvent(Event.STREAM_RESUME)
                    } else {
                        analytics.newEvent(Event.STREAM_START)
                    }

                    id?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, it)  }
                    title?.let { analyticsEvent.putValue(PlaceHolder.NOW_PLAYING_STATION_NAME, it)  }
                }
            }

            if (analyticsEvent != null) {
                analyticsEvent.putValue(PlaceHolder.AUDIO_ROUTE, audioRoot)

                analytics.sendAnalyticEvent(analyticsEvent)
            }

        }

        wasStopped = false
        wasPlaying = true
        wasPaused  = false

    }

    /**
     * Only PLAYING, PAUSED and STOPPED reach the handlers; BUFFERING, UNKNOWN and any other state
     * change no flags and send nothing.
     */
    private fun onPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, player: AIMPlayer<*>, analytics: AnalyticsService, audioRoot: String) {

        when (playbackState) {

            AIMPlayerEvent.PlaybackState.PLAYING  -> onPlay(player, analytics, audioRoot)
            AIMPlayerEvent.PlaybackState.PAUSED   -> onPause(player, analytics, audioRoot)
            AIMPlayerEvent.PlaybackState.STOPPED  -> onStop(player, analytics, audioRoot)

            else -> playbackState.let { event ->
                when (event) {
                    AIMPlayerEvent.PlaybackState.BUFFERING    -> onIgnoredEvent()
                    AIMPlayerEvent.PlaybackState.UNKNOWN      -> onIgnoredEvent()
                    else -> { }
                }
            }

        }

    }

    private fun onError(player: AIMPlayer<*>, data: Bundle?, analytics: AnalyticsService, audioRoot: String) {

        // A missing bundle or key leaves message null, and the event is then sent without
        // ERROR_DESCRIPTION.
        val message = data?.getString("error_message")

        // Uses the onPlay cache, so an error before any PLAYING state finds a null source and
        // sends nothing.
        val service = currentService

        val id    = service?.id
        val title = service?.title

        var event  : AIMAnalyticEvent? = null

        when (val currentSource = currentSource) {

            is DefaultService.OfflineSource -> when (currentService) {
                is ContentService -> {}
                else -> {

                    event = analytics.newEvent(Event.PODCAST_ERROR)

                    id?.let { event.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, it)  }
                    title?.let { event.putValue(PlaceHolder.NOW_PLAYING_PODCAST_TITLE, it)  }
                }
            }

            is DefaultService.IpSource -> {

                event = analytics.newEvent(Event.STREAM_ERROR)

                id?.let { event.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, it)  }
                title?.let { event.putValue(PlaceHolder.NOW_PLAYING_STATION_NAME, it)  }
            }
        }

        if (event != null) {
            message?.let { event.putValue(PlaceHolder.ERROR_DESCRIPTION, it) }
            event.putValue(PlaceHolder.AUDIO_ROUTE, audioRoot)

            analytics.sendAnalyticEvent(event)
        }

    }

    // Player events that produce no analytics
    private fun onIgnoredEvent() {
    }

    /**
     * Entry point for every player event; evt.playbackState is read only for PLAYBACK and evt.data
     * only for ERROR.
     */
    fun updateAnalytics(evt: AIMPlayerEvent, analytics: AnalyticsService, player: AIMPlayer<*>, audioRoot: String) {

        when (evt.event) {

            PLAYBACK -> onPlaybackState(evt.playbackState, player, analytics, audioRoot)
            ERROR    -> onError(player, evt.data, analytics, audioRoot)

            PRE_ROLL_PAUSED   -> onPreRollPaused(player, analytics)
            PRE_ROLL_STOPPED  -> onPreRollStopped(player, analytics)
            PRE_ROLL_STARTED  -> onPreRollStarted(player, analytics)
            PRE_ROLL_COMPLETE -> onPreRollComplete(player, analytics)
            PRE_ROLL_NO_FILL  -> onPreRollNoFill(player, analytics)

            // Cast connect and disconnect are reported whatever the playback or pre-roll state is,
            // and neither changes those flags.
            CAST_DEVICE_CONNECTED -> onChromecastSessionStart(player, analytics)
            CAST_DEVICE_DISCONNECTED -> onChromecastSessionEnd(analytics)

            else -> onIgnoredEvent()

        }

    }

}
