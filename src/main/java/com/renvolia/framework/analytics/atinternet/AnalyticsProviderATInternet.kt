/*
 * Forwards app analytics events to the AT Internet tracker: page views become screen views, and
 * stream and podcast events drive live or on-demand audio objects on a single media player.
 * Assigning config triggers applyConfig, which on the main thread pushes each config value into
 * the default tracker, adds a player, and only then stores the tracker. sendEvent dispatches by
 * event type to private senders, which read media details from mappedParams using the Parameters
 * keys. Until that coroutine finishes, tracker and player are null and the senders do nothing.
 * Each sender catches and logs its own exceptions instead of passing them on.
 */
package com.renvolia.framework.analytics.atinternet

import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Audio
import com.atinternet.tracker.LiveAudio
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.Tracker
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class AnalyticsProviderATInternet : AnalyticsProviderBase<AnalyticsConfig>() {

    /**
     * Only assignments run applyConfig, not the initial default. Each assignment therefore
     * re-pushes all values to the tracker and calls Players().add() again, replacing player.
     */
    override var config: AnalyticsConfig = AnalyticsConfig.defaultConfig
        set(value) {
            field = value
            applyConfig(value)
        }
    override val name = "atInternet"

    /**
     * Set at the end of applyConfig's coroutine. It stays null until then, or if the SDK has no
     * default tracker, and sendScreenView does nothing while it is null.
     */
    private var tracker: Tracker? = null
    /**
     * The one media player that both live and on-demand audio objects are added to; null until
     * applyConfig's coroutine has run.
     */
    private var player: MediaPlayer? = null
    /**
     * Current live stream object, replaced on each STREAM_START; pause, resume and stop act on
     * whichever object was created last.
     */
    private var liveAudio: LiveAudio? = null
    private var odAudio: Audio? = null


    /**
     * Returns at once, and the tracker setup happens later on the main dispatcher, so events sent
     * right after config is assigned can find tracker and player still null.
     */
    private fun applyConfig(config: AnalyticsConfig) {
        Logger.d(this, "init")

        CoroutineScope(Dispatchers.Main).launch {

            // The default tracker may be null; then no settings, logging or player are applied,
            // and the null is still stored in the tracker field.
            val tracker = ATInternet.getInstance().defaultTracker
            tracker?.let { nnTracker ->
                for (setConfig in config.values) {
                    // Each map entry is applied under its own key, including player_id; the
                    // callback only logs that the update finished.
                    nnTracker.setConfig(setConfig.key, setConfig.value, {
                        Logger.d(this@AnalyticsProviderATInternet, "ATI Tracker ${setConfig.key} is now updated")
                    })
                }

                if (config.loggingEnabled) {
                    nnTracker.Context().setLevel2(2)
                }

                // The player is created before the id is read, so a missing or bad player_id still
                // leaves a player, just with no id set.
                player = nnTracker.Players()?.add()
                // player_id may be an Int or a numeric String: 7 and "7" both set id 7, while "x7"
                // logs a warning and skips it, and any other type is ignored.
                config.values[PLAYER_ID]?.let { anyId: Any ->
                    if (anyId is Int) {
                        player?.setPlayerId(anyId)
                    } else {
                        (anyId as? String)?.let { strId: String ->
                            val playerId = try {
                                strId.toInt()
                            } catch (e: NumberFormatException) {
                                Logger.w(this@AnalyticsProviderATInternet, "Could not parse player id")
                                return@let
                            }

                            player?.setPlayerId(playerId)
                        }
                    }

                }
            }
            this@AnalyticsProviderATInternet.tracker = tracker
        }
    }

    override fun clearDown() {
    }

    /**
     * Clears earlier live audio objects so only one is attached to the player, then builds, tags
     * and plays the new one; does nothing when player is null.
     */
    private fun sendLiveAudioPlay(id: String?, mappedParams: HashMap<String, String>) {
        Logger.d(this, "sendLiveAudioPlayEvent id: $id mappedParams:$mappedParams")
        try {
            player?.let { nnPlayer ->
                nnPlayer.LiveAudios().removeAll()
                liveAudio = nnPlayer.LiveAudios().add(id)

                // Missing themes are sent as empty strings rather than left unset.
                liveAudio?.setMediaTheme1(mappedParams[Parameters.MEDIA_THEME_ONE.parameterName] ?: "")
                liveAudio?.setMediaTheme2(mappedParams[Parameters.MEDIA_THEME_TWO.parameterName] ?: "")
                liveAudio?.setMediaTheme3(mappedParams[Parameters.MEDIA_THEME_THREE.parameterName] ?: "")

                // Level two is set only when it is present and parses as an Int: "3" sets 3, while
                // "three" logs a warning and skips it.
                mappedParams[Parameters.MEDIA_LEVEL_TWO.parameterName]?.let {
                    val mediaLevelTwo = try {
                        it.toInt()
                    } catch (e: NumberFormatException) {
                        Logger.w(this, "Could not parse media level two id")
                        return@let
                    }

                    liveAudio?.setMediaLevel2(mediaLevelTwo)
                }

                // Only the exact lowercase values live and clip map to a broadcast mode; "Live" or
                // any other value leaves the mode unset by this code.
                mappedParams[Parameters.BROADCAST_MODE.parameterName]?.let {
                    when (it) {
                        "live" -> liveAudio?.setBroadcastMode(RichMedia.BroadcastMode.Live)
                        "clip" -> liveAudio?.setBroadcastMode(RichMedia.BroadcastMode.Clip)
                        else -> { }
                    }
                }

                liveAudio?.sendPlay()
            }
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send Live Audio Play Event")
        }
    }

    /**
     * Stop is sent on the current object, then all live audio objects are cleared from the player;
     * the liveAudio field itself keeps its reference.
     */
    private fun sendLiveAudioStop() {
        Logger.d(this, "sendLiveAudioStopEvent")
        try {
            liveAudio?.sendStop()
            player?.LiveAudios()?.removeAll()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send Live Audio Stop Event")
        }
    }

    private fun sendLiveAudioPause() {
        Logger.d(this, "sendLiveAudioPauseEvent")
        try {
            liveAudio?.sendPause()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send Live Audio Pause Event")
        }
    }

    private fun sendLiveAudioResume() {
        Logger.d(this, "sendLiveAudioResumeEvent")
        try {
            liveAudio?.sendResume()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send Live Audio Resume Event")
        }
    }

    /**
     * Mirrors sendLiveAudioPlay for on-demand audio, adding a duration: "120" gives 120, while
     * null or unparseable text such as "2m" gives 0.
     */
    private fun sendOdAudioPlay(name: String?, duration: String?, mappedParams: HashMap<String, String>) {
        Logger.d(this, "sendODAudioPlayEvent name: $name duration: $duration mappedParams: $mappedParams")
        try {
            player?.let { nnPlayer ->
                nnPlayer.Audios().removeAll()
                val eDuration = try {
                    duration?.toInt()
                } catch (e: Exception) {
                    0
                }
                odAudio = nnPlayer.Audios().add(name, eDuration?: 0)

                odAudio?.setMediaTheme1(mappedParams[Parameters.MEDIA_THEME_ONE.parameterName] ?: "")
                odAudio?.setMediaTheme2(mappedParams[Parameters.MEDIA_THEME_TWO.parameterName] ?: "")
                odAudio?.setMediaTheme3(mappedParams[Parameters.MEDIA_THEME_THREE.parameterName] ?: "")

                mappedParams[Parameters.MEDIA_LEVEL_TWO.parameterName]?.let {
                    val mediaLevelTwo = try {
                        it.toInt()
                    } catch (e: NumberFormatException) {
                        Logger.w(this, "Could not parse media level two id")
                        return@let
                    }

                    odAudio?.setMediaLevel2(mediaLevelTwo)
                }

                mappedParams[Parameters.BROADCAST_MODE.parameterName]?.let {
                    when (it) {
                        "live" -> odAudio?.setBroadcastMode(RichMedia.BroadcastMode.Live)
                        "clip" -> odAudio?.setBroadcastMode(RichMedia.BroadcastMode.Clip)
                        else -> { }
                    }
                }

                odAudio?.sendPlay()
            }
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send OD Audio Play Event")
        }
    }

    /**
     * Same order as the live stop: send stop on the current object, then remove all on-demand
     * audio objects from the player.
     */
    private fun sendOdAudioStop() {
        Logger.d(this, "sendODAudioStopEvent")
        try {
            odAudio?.sendStop()
            player?.Audios()?.removeAll()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send OD Audio Stop Event")
        }
    }

    private fun sendOdAudioPause() {
        Logger.d(this, "sendODAudioPauseEvent")
        try {
            odAudio?.sendPause()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send OD Audio Pause Event")
        }
    }

    private fun sendOdAudioResume() {
        Logger.d(this, "sendODAudioResumeEvent")
        try {
            odAudio?.sendResume()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send OD Audio Resume Event")
        }
    }

    /**
     * Adds a screen named pageName and sends its view at once; a null tracker makes this a no-op.
     */
    private fun sendScreenView(pageName: String?, mappedParams: HashMap<String, String>) {
        Logger.d(this, "sendScreenViewEvent pageName: $pageName mappedParams:$mappedParams")
        try {
            tracker?.Screens()?.add(pageName)?.sendView()
        }catch (ex: Exception) {
            Logger.w(this, ex, "Unable to send Screen View Event")
        }
    }

    /**
     * Picks the sender by event type: stream events drive live audio, podcast events drive
     * on-demand audio, and all other types are ignored. Media ids and durations come from
     * mappedParams, the screen name from values.
     */
    override fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.EventName, values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>, mappedParams: HashMap<String, String>) {
        when(eventType) {
            AIMAnalyticEvent.Event.PAGE_VIEW -> sendScreenView(values[AIMAnalyticEvent.PlaceHolder.SCREEN_NAME], mappedParams)
            AIMAnalyticEvent.Event.STREAM_START -> sendLiveAudioPlay(mappedParams[Parameters.LIVE_AUDIO_ID.parameterName], mappedParams)
            AIMAnalyticEvent.Event.STREAM_STOP -> sendLiveAudioStop()
            AIMAnalyticEvent.Event.STREAM_PAUSE -> sendLiveAudioPause()
            AIMAnalyticEvent.Event.STREAM_RESUME -> sendLiveAudioResume()
            AIMAnalyticEvent.Event.PODCAST_START -> sendOdAudioPlay(mappedParams[Parameters.OD_AUDIO_ID.parameterName], mappedParams[Parameters.OD_AUDIO_DURATION.parameterName], mappedParams)
            AIMAnalyticEvent.Event.PODCAST_STOP -> sendOdAudioStop()
            AIMAnalyticEvent.Event.PODCAST_PAUSE -> sendOdAudioPause()
            AIMAnalyticEvent.Event.PODCAST_RESUME -> sendOdAudioResume()
            else -> {}
        }
    }

    /**
     * Keys the audio senders look up in mappedParams; the caller must use exactly these
     * parameterName strings.
     */
    enum class Parameters(override val parameterName: String): AIMAnalyticEvent.ParameterName {
        LIVE_AUDIO_ID("live_audio_id"),
        OD_AUDIO_ID("od_audio_id"),
        OD_AUDIO_DURATION("od_audio_duration"),
        MEDIA_THEME_ONE("media_theme_one"),
        MEDIA_THEME_TWO("media_theme_two"),
        MEDIA_THEME_THREE("media_theme_three"),
        MEDIA_LEVEL_TWO("media_level_two"),
        BROADCAST_MODE("broadcast_mode")
    }

    companion object {
        /**
         * Key in AnalyticsConfig.values that applyConfig reads for the player id, after it has
         * also been passed to setConfig with the other entries.
         */
        const val PLAYER_ID = "player_id"
    }

}
