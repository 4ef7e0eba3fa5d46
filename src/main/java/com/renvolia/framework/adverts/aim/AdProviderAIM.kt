/*
 * Answers the app's advert slots from one in-house feed per config: views for splash, banner and
 * pre-roll banner slots, and audio for live pre-rolls. Setting config drops the old feed and
 * launches AdProviderAIMRefreshClosure on the main thread. whenFeedAnswered holds callers until a
 * listener receives onInitialised. Each candidate advert must pass shouldLoadAdvert, whose counts
 * recordAdvertLoaded keeps both in memory and in shared preferences.
 */
package com.renvolia.framework.adverts.aim

import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProviderListener
import advert.AdvertProviderStub
import advert.AdvertType
import advert.AdvertView
import adverts.AdFeed
import adverts.AdFeedManager
import adverts.Advert
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.MimeTypeMap
import com.renvolia.framework.adverts.aim.view.AIMBannerAdView
import com.renvolia.framework.adverts.aim.view.AIMPreRollBannerAdView
import com.renvolia.framework.adverts.aim.view.AIMSplashAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import player.core.MediaService
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Provider for the adverts of the in-house ad server. Its advert feed is loaded when the config is
 * set; each advert type asks the feed's ad units of that type for an advert that may be shown now,
 * within its dates, its minimum gap since it last showed and its daily limit.
 */
@ExperimentalCoroutinesApi
object AdProviderAIM : AdvertProviderStub<AdProviderAIMConfig>() {

    //
    // AD CONTEXT
    //
    internal fun init(context: Context) {
        // Held weakly so the provider never keeps a Context alive.
        contextRef = WeakReference(context)
    }

    /**
     * This stays null until init is called, and until then no stored counts can be read or
     * written.
     */
    private var contextRef: WeakReference<Context>? = null

    private const val PREFS_NAME = "aim_adverts"
    private const val DEFAULT_AUDIO_MIME_TYPE = "audio/mpeg"


    //
    // CONFIG
    //
    /**
     * Setting a config (re)loads the advert feed it names; with no feed config there are no adverts.
     */
    override var config: AdProviderAIMConfig = AdProviderAIMConfig.defaultConfig
        set(value) {
            // The field must be set before refresh, which reads config.
            field = value
            refresh()
        }

    enum class AIMAdvertType : AdvertType {
        SPLASH,
        BANNER,
        LIVE_AUDIO_PRE_ROLL
    }


    //
    // FEED
    //
    internal var feed: AdFeedManager? = null
    /**
     * While this is null, advertFor and getAudioAdvertFor offer no advert.
     */
    internal var advertFeed: AdFeed? = null

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and the refreshes after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun refresh() {
        advertFeed = null
        feed = config.advertFeedConfig?.let { AdFeedManager(it) }
        // With no feed there is nothing to wait for, so whenFeedAnswered runs actions at once;
        // with a feed, callers wait for onInitialised.
        feedAnswered = feed == null
        if (feed != null) scope.launch(block = AdProviderAIMRefreshClosure())
    }

    /**
     * The first advert of an ad unit of this type that may be shown now, or null when there is none.
     */
    private fun advertFor(type: AIMAdvertType): Advert? =
        advertFeed?.adUnits
            ?.filter { it.type == type }
            ?.flatMap { it.adverts.orEmpty() }
            ?.firstOrNull { shouldLoadAdvert(it) }


    //
    // LISTENERS
    //
    internal val listeners = CopyOnWriteArrayList<AdvertProviderListener>()

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // A listener is kept once however often it is added.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }

    /** False until the feed of the config first answers, loaded or not. */
    private var feedAnswered = false

    /**
     * This block must follow the listeners initialiser, because object members initialise in order
     * and listeners would still be null here otherwise.
     */
    init {
        addAdvertProviderListener(object : AdvertProviderListener {
            override fun onInitialised() {
                feedAnswered = true
            }
        })
    }

    /**
     * Runs [action] now when the feed has answered, else once it does: a slot asked while the feed
     * loads gets its advert then.
     */
    fun whenFeedAnswered(action: () -> Unit) {
        if (feedAnswered) return action()
        addAdvertProviderListener(object : AdvertProviderListener {
            override fun onInitialised() {
                // The listener is removed first so the action runs once. The copy-on-write list
                // allows the removal during iteration over it.
                removeAdvertProviderListener(this)
                action()
            }
        })
    }


    //
    // SHOWING RULES
    //
    private val lastShownMs = HashMap<String, Long>()
    /**
     * Maps each advert id to its day key and the count for that day.
     */
    private val shownToday = HashMap<String, Pair<Int, Int>>()

    /**
     * Preferences are looked up on each use. The value is null when init was never called or the
     * Context was collected, which leaves only the in-memory maps.
     */
    private val prefs: SharedPreferences?
        get() = contextRef?.get()?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The key is the year times 1000 plus the day of the year, in the default time zone. Day 45
     * gives year*1000+45, and because the day of the year stays under 1000, every day has its own
     * key.
     */
    private fun today(now: Long): Int = Calendar.getInstance().run {
        timeInMillis = now
        get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Memory is checked first, then preferences, where -1 marks an advert never shown.
     */
    private fun lastShown(id: String): Long? =
        lastShownMs[id] ?: prefs?.getLong("last_$id", -1L)?.takeIf { it >= 0 }

    private fun timesShownOn(id: String, day: Int): Int {
        val (storedDay, count) = shownToday[id]
            ?: prefs?.let { Pair(it.getInt("day_$id", -1), it.getInt("count_$id", 0)) }
            ?: Pair(-1, 0)
        // A count from another day is stale, so a stored pair of day D-1 and count 3 reads as 0 on
        // day D.
        return if (storedDay == day) count else 0
    }

    /**
     * An advert may show when now is within its start and end dates (0 leaves that side open), it
     * has shown fewer times today than its daily throttle, and its minimum gap in seconds has passed
     * since it last showed.
     */
    fun shouldLoadAdvert(advert: Advert, now: Long = System.currentTimeMillis()): Boolean {
        val start = advert.startDateMs ?: 0L
        val end = advert.endDateMs ?: 0L
        if (start > 0 && now < start) return false
        if (end > 0 && now > end) return false

        // An advert without an id has no counts and is never throttled.
        val id = advert.id ?: return true
        // A null throttle means no daily limit, while a throttle of 0 blocks an advert that has an
        // id.
        if (timesShownOn(id, today(now)) >= (advert.dailyThrottle ?: Long.MAX_VALUE)) return false

        val last = lastShown(id) ?: return true
        // Seconds become milliseconds, capped against overflow. A gap of 30 gives 30000, so an
        // advert last shown at t may show again from t+30000.
        val gapMs = advert.minimumAdGap?.let { if (it > Long.MAX_VALUE / 1000) Long.MAX_VALUE else it * 1000 } ?: 0L
        return now - last >= gapMs
    }

    /**
     * Counts a showing of the advert, for its minimum gap and daily throttle.
     */
    fun recordAdvertLoaded(advert: Advert, now: Long = System.currentTimeMillis()) {
        val id = advert.id ?: return
        val day = today(now)
        // The count goes through timesShownOn, so the first showing on a new day counts 1 rather
        // than the old count plus one.
        val count = timesShownOn(id, day) + 1
        lastShownMs[id] = now
        shownToday[id] = Pair(day, count)
        prefs?.edit()?.putLong("last_$id", now)?.putInt("day_$id", day)?.putInt("count_$id", count)?.apply()
    }


    //
    // AUDIO ADVERTS
    //
    /**
     * Answers a live-audio pre-roll request with the audio of an advert that may be shown; false
     * when the config is not a pre-roll, the service wants none, or no advert has audio.
     */
    override fun getAudioAdvertFor(
        advertConfig: AdvertConfig,
        service: MediaService,
        callback: (advertMedia: AdvertMedia) -> Unit
    ): Boolean {
        if (advertConfig.advertType != AIMAdvertType.LIVE_AUDIO_PRE_ROLL) return false
        // Only an explicit false blocks the pre-roll; a null predicate lets every service have
        // one.
        if (advertConfig.shouldRequestPreRollForService?.invoke(service) == false) return false

        val advert = advertFeed?.adUnits
            ?.filter { it.type == AIMAdvertType.LIVE_AUDIO_PRE_ROLL }
            ?.flatMap { it.adverts.orEmpty() }
            ?.firstOrNull { !it.audioUrl.isNullOrEmpty() && shouldLoadAdvert(it) }
            ?: return false

        val audioUrl = advert.audioUrl ?: return false
        val extension = MimeTypeMap.getFileExtensionFromUrl(audioUrl)
        // getFileExtensionFromUrl ignores the query, so ".../ad.mp3?x=1" gives "mp3". An unknown
        // or missing extension falls back to the default type.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_AUDIO_MIME_TYPE

        callback(object : AdvertMedia {
            // Without an advert id, the audio URL serves as the media id.
            override val ID: String = advert.id ?: audioUrl
            override val mediaUri: Uri = Uri.parse(audioUrl)
            override val mimeType: String = mime
            // The showing is counted only when the media reports it was loaded, not when the
            // advert is chosen.
            override fun setAdvertLoaded() = recordAdvertLoaded(advert)
        })
        return true
    }


    //
    // VIEW FACTORY
    //
    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        val type = config.advertType as? AIMAdvertType ?: return null
        val advert = advertFor(type)
        if (advert == null) {
            Logger.i(this, "No AIM advert for $type")
            return null
        }
        // The parameter named config shadows the provider's config, hence this.config here.
        val imageRequestFactory = this.config.imageRequestFactory
        return when (type) {
            AIMAdvertType.SPLASH -> AIMSplashAdView(context).apply { init(advert, imageRequestFactory) }
            AIMAdvertType.BANNER -> AIMBannerAdView(context).apply { init(advert, imageRequestFactory) }
            // The pre-roll banner follows the player, so without one there is no view.
            AIMAdvertType.LIVE_AUDIO_PRE_ROLL -> this.config.player?.let { player ->
                AIMPreRollBannerAdView(context).apply { init(advert, imageRequestFactory, player) }
            }
        }
    }

    /**
     * Listeners, feedAnswered and the showing counts stay as they are; only the feed is dropped,
     * until the next config is set.
     */
    override fun clearDown() {
        feed = null
        advertFeed = null
    }
}
