/*
 * Backs a YouTube item detail screen. init looks up the item and the station feature, formats the
 * publication date, builds the player config, reports the page to the indexer, registers the
 * analytics progress provider and the lifecycle callback, and then binds the view. The player
 * arrives separately through acquire, and once it reports successful initialisation the item's
 * guid is cued. Playback and fullscreen listeners rotate the view for features whose video
 * orientation is LANDSCAPE, and they suppress app exit while fullscreen. onViewCleared undoes
 * init's registrations and disposes the player, so appLifecyleManeger must be assigned before init
 * and stay set until then.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail

import androidx.lifecycle.ViewModel
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.AppLifecycleManager
import app.resources2.FullscreenListener
import app.resources2.InitialisationListener
import app.resources2.PlaybackListener
import app.resources2.PlayerConfig
import app.resources2.VideoPlayer
import app.util.time.toDate
import app.util.time.toDateAsString
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.utils.PageIndexer

class YouTubeDetailFragmentVM : ViewHolderViewModel<YouTubeDetailFragmentVM.YouTubeDetailView>(), InitialisationListener, ActivityLifecycleCallback {

    lateinit var appLifecyleManeger: AppLifecycleManager

    private var currentFeature: Startup.Station.Feature? = null

    private var playerController: VideoPlayer? = null

    /**
     * Stores the player supplied by the view; until this runs, every player call in this class is
     * skipped through null-safe calls.
     */
    override fun acquire(controller: VideoPlayer) {
        playerController = controller
    }

    var ytItem: YouTubeItem? = null

    val title get() = ytItem?.item?.title ?: ""

    var date : String? = null

    fun onPause() {

    }

    /**
     * Re-initialises the player only when the view reports this fragment as the current one, so
     * fragments that are not showing leave their player alone.
     */
    fun onResume() {
        if (getView()?.isCurrentFragment() == true)
            playerController?.initialisePlayer()
    }

    lateinit var style : Styles.Style

    var playerConfig : PlayerConfig? = null

    /**
     * date uses the "d MMM yyyy HH:mm" pattern and stays null when the item, its pubDate or the
     * converted date is null.
     */
    fun init(stationId : String?, feedId : String?, itemId : String?, indexer: PageIndexer?, apiKey : String) {
        ytItem = YouTubeFeedRepo.getYouTubeItemFor(feedId, itemId)
        date = ytItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        currentFeature = if (stationId != null) TemplateAppCore.getCurrentStationFeatureById(stationId) else null
        // The feed is looked up only when both a feedId and a feature exist; otherwise null is
        // passed on to the indexer.
        val feed = if (feedId != null && currentFeature != null) currentFeature?.getFeedById(feedId) else null

        if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
            getView()?.setOrientationPortrait()
        }

        playerConfig = PlayerConfig(apiKey, true, Analytics, R.id.full_screen_container)
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_ITEM_DETAIL, currentFeature, feed)

        // Stays registered until onViewCleared sets the provider back to null.
        AnalyticsRepo.setYouTubeProgressProvider(positionProvider)

        appLifecyleManeger.addActivityLifeCycleCallback(this)

        // bindData runs last, so the view sees ytItem, date, style-independent fields and
        // playerConfig already filled in.
        getView()?.bindData(this)
    }

    // Reports the current playback position to analytics
    private val positionProvider = object : AnalyticsRepo.ProgressProvider2 {
        override fun getPositionMs(): Int {
            // Reports 0 while no player is held, and narrows the player's position with toInt.
            return (playerController?.getPositionMs() ?: 0).toInt()
        }
    }

    var playbackEventListener: PlaybackListener = object : PlaybackListener {

        // For LANDSCAPE features, starting playback while the view is not in landscape switches
        // the player to fullscreen.
        override fun onPlaying() {
            if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (getView()?.isLandscape() == false) {
                    playerController?.setFullScreen(true)
                }
            }
        }

        override fun onSeekTo(position: Int) {}

        override fun onBuffering(isBuffering: Boolean) {}

        override fun onPaused() {}

        override fun onStopped() {}
    }

    var fullScreenListener: FullscreenListener = object : FullscreenListener {

        // For LANDSCAPE features, leaving fullscreen returns the view to portrait and pauses
        // playback, while entering fullscreen rotates the view to landscape. For every feature,
        // app exit is suppressed exactly while fullscreen is on.
        override fun onFullscreen(isFullscreen: Boolean) {

            getView()?.onFullScreen(isFullscreen)

            if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (!isFullscreen) {
                    getView()?.setOrientationPortrait()
                    playerController?.pause()
                }
                else
                    getView()?.setOrientationLandscape()
            }

            appLifecyleManeger.setSuppressAppExit(isFullscreen)

        }

    }

    /**
     * After the base handling, the player is taken out of fullscreen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        playerController?.setFullScreen(false)
    }

    /**
     * Cues the item's guid as the video id, together with its title, and cues nothing when the
     * item or guid is null; the initialised flag is not checked.
     */
    override fun onInitializationSuccess(initialised: Boolean) {
        val id = ytItem?.item?.guid
        if (id != null)
            playerController?.cueVideo(id, ytItem?.item?.title)
    }

    override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {

    }

    /**
     * Reverses init by clearing the analytics provider and unregistering the lifecycle callback.
     * It also disposes and drops the player, so a new acquire is needed before any player call
     * takes effect again.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        AnalyticsRepo.setYouTubeProgressProvider(null)

        playerController?.dispose()
        playerController = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        playerController?.setFullScreen(isFullScreen)
    }

    /**
     * The fragment implements these so the view model can query and change orientation, fullscreen
     * state and visibility without holding a fragment reference.
     */
    interface YouTubeDetailView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun isLandscape(): Boolean
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        fun onFullScreen(fullScreen: Boolean)
        fun isCurrentFragment(): Boolean
    }

}
