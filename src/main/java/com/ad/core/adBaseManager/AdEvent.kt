/*
 * Models an ad event as a type, the ad it concerns and an optional map of extra data. Types form a
 * sealed hierarchy of lifecycle, progress and playback events. Every progress type maps to a
 * tracking type and to the point at which it fires; only some playback types map to tracking
 * types.
 */
package com.ad.core.adBaseManager

import com.ad.core.adBaseManager.AdData
import com.ad.core.adFetcher.model.Tracking

/**
 * Only type is non-null; ad and extraAdData may be absent.
 */
interface AdEvent {

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    val type: AdEventType
    val ad: AdData?
    val extraAdData: Map<String, Any?>?
    //endregion

    ////////////////////////////////////////////////////////////////
    //region event type sealed class
    ////////////////////////////////////////////////////////////////
    sealed class AdEventType(val value: String) {
        ////////////////////////////////////////////////////////////////
        //region lifecycle events
        ////////////////////////////////////////////////////////////////
        sealed class LifecycleEvent(value: String) : AdEventType(value) {
            /**
             * LifecycleEvent.Error and PlaybackEvent.Error both carry "error", so compare the
             * objects rather than their value strings.
             */
            object AdAdded : LifecycleEvent(value = "ad_added")
            object AdRemoved : LifecycleEvent(value = "ad_removed")
            object NoAd : LifecycleEvent(value = "no_ad")
            object Error : LifecycleEvent(value = "error")
            object Prepare : LifecycleEvent(value = "prepare")
            object VolumeChanged : LifecycleEvent(value = "volume_changed")
        }
        //endregion

        ////////////////////////////////////////////////////////////////
        //region progress events
        ////////////////////////////////////////////////////////////////
        sealed class ProgressEvent(value: String) : AdEventType(value) {
            object Loaded : ProgressEvent("loaded")
            object Start : ProgressEvent("start")
            object FirstQuartile : ProgressEvent("first_quartile")
            object MidPoint : ProgressEvent("mid_point")
            object ThirdQuartile : ProgressEvent("third_quartile")
            object Complete : ProgressEvent("complete")
            /**
             * whenToFire returns position unchanged, so it is read on the same scale as the fixed
             * points, such as 0.25 for FirstQuartile.
             */
            data class Progress(val position: Double) : ProgressEvent("progress")

            /**
             * The when is exhaustive over the sealed subtypes, so a new ProgressEvent subtype
             * won't compile until it gets a tracking type here.
             */
            internal fun toTrackingEvent(): Tracking.EventType = when (this) {
                is Loaded -> Tracking.EventType.LOADED
                is Start -> Tracking.EventType.START
                is FirstQuartile -> Tracking.EventType.FIRST_QUARTILE
                is MidPoint -> Tracking.EventType.MIDPOINT
                is ThirdQuartile -> Tracking.EventType.THIRD_QUARTILE
                is Complete -> Tracking.EventType.COMPLETE
                is Progress -> Tracking.EventType.PROGRESS
            }

            /**
             * Loaded at -1.0 comes before Start at 0.0, so ordering by this value puts Loaded
             * first; Progress(0.4) falls between FirstQuartile (0.25) and MidPoint (0.5).
             */
            internal fun whenToFire(): Double = when (this) {
                Loaded -> -1.0
                Start -> 0.0
                FirstQuartile -> 0.25
                MidPoint -> 0.5
                ThirdQuartile -> 0.75
                Complete -> 1.0
                is Progress -> position
            }

            /**
             * False only for Progress, which separates the six defaultPositions entries from
             * custom positions.
             */
            internal val isDefault: Boolean
                get() = this !is Progress

            companion object {
                /**
                 * Builds a new list on each call, in firing order from Loaded at -1.0 to Complete
                 * at 1.0.
                 */
                fun defaultPositions(): List<ProgressEvent> = listOf(Loaded, Start, FirstQuartile, MidPoint, ThirdQuartile, Complete)
            }

        }
        //endregion

        ////////////////////////////////////////////////////////////////
        //region playback events
        ////////////////////////////////////////////////////////////////
        sealed class PlaybackEvent(value: String) : AdEventType(value) {
            object DidStartPlaying : PlaybackEvent(value = "did_start_playing")
            object DidFinishPlaying : PlaybackEvent(value = "did_finish_playing")
            object DidPausePlaying : PlaybackEvent(value = "did_pause_playing")
            object DidResumePlaying : PlaybackEvent(value = "did_resume_playing")
            object DidSkip : PlaybackEvent(value = "did_skip")
            object NotUsed : PlaybackEvent(value = "not_used")
            object AdUpdated : PlaybackEvent(value = "ad_updated")
            object AllAdsCompleted : PlaybackEvent(value = "all_ads_completed")
            /**
             * Unlike ProgressEvent.Complete, this maps to no tracking type.
             */
            object Completed : PlaybackEvent(value = "completed")
            object WillStartBuffering : PlaybackEvent(value = "will_start_buffering")
            object DidFinishBuffering : PlaybackEvent(value = "did_finish_buffering")
            object PreparingForPlay : PlaybackEvent(value = "preparing_for_play")
            object ReadyForPlay : PlaybackEvent(value = "ready_for_play")
            object Unknown : PlaybackEvent(value = "unknown")
            object Initialized : PlaybackEvent(value = "initialized")
            object Error : PlaybackEvent(value = "error")
            object FirstAdWillInitialize : PlaybackEvent(value = "first_ad_will_initialize")

            /**
             * Only DidSkip, NotUsed, DidPausePlaying and DidResumePlaying map to a tracking type;
             * every other playback event returns null, so callers must handle null.
             */
            internal fun toTrackingEvent(): Tracking.EventType? = when (this) {
                is DidSkip -> Tracking.EventType.SKIP
                is NotUsed -> Tracking.EventType.NOT_USED
                is DidPausePlaying -> Tracking.EventType.PAUSE
                is DidResumePlaying -> Tracking.EventType.RESUME
                else -> null
            }
        }
        //endregion
    }
    //endregion

    ////////////////////////////////////////////////////////////////
    //region extra ad data keys
    ////////////////////////////////////////////////////////////////
    enum class ExtraAdDataKeys(val rawValue: String) {
        /**
         * extraAdData is keyed by String, so these constants match its entries through rawValue.
         */
        EVENT_DELAY_KEY("event_delay"),
        EVENT_VOLUME_KEY("event_volume"),
        EVENT_NO_AD_URL_KEY("event_no_ad_url")
    }
    //endregion
}
