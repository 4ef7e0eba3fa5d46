/*
 * Backs the detail screen for one news item. init looks the item up by feed and item id, resolves
 * its feature and feed, reports the page to the indexer, and prepares state for the item's type:
 * audio controls, video config, gallery position or YouTube config. It then builds an HTML page
 * from the item description and hands it to the child web view model. Listener objects route link
 * taps, YouTube playback and fullscreen events back to the bound view. appLifecyleManeger,
 * primaryColor, strings and style must be assigned before init, and onViewCleared releases what
 * init and the listeners acquired.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.AppLifecycleManager
import app.player3.ControlledVideoView
import app.viewmodel.ViewHolderViewModel
import app.resources2.FullscreenListener
import app.resources2.InitialisationListener
import app.resources2.PlaybackListener
import app.resources2.PlayerConfig
import youtubeplayer.PlayerController
import video.VideoViewProvider
import app.theme.PrimaryColor
import app.download2.PlayerControlsViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import com.renvolia.framework.feed.rss.MediaGroupItem
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.util.time.toDate
import app.util.time.toDateAsString
import images.StationFeedDefaultImage
import disposable.Disposable
import app.webview2.AIMWebVM as WebViewVM
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.player.Player
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.extractYouTubeVideoId
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.option.OptionType
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareArticle
import com.renvolia.templateapp.view.view.TracksDisposableRegistrar

/**
 * Is a ViewHolderViewModel bound to a NewsDetailView, receives a video player through
 * setController, and registers itself as an activity lifecycle callback during init.
 */
class NewsDetailFragmentVM :
    ViewHolderViewModel<NewsDetailFragmentVM.NewsDetailView>(),
    ControlledVideoView,
    ActivityLifecycleCallback {

    /**
     * Every call into this interface goes through the nullable view, so each call is skipped while
     * no view is bound.
     */
    interface NewsDetailView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun showInExternalBrowser(link: String)
        fun showWebViewPage(link: String, title: String?)
        fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actionItems: List<ActionItem>)
        fun share(content: ShareContent)
        fun call(phoneNum: PhoneActions)
        fun onFullScreen(isFullScreen: Boolean)
        fun isLandscape(): Boolean
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        fun isCurrentFragment(): Boolean
    }

    /**
     * Must be assigned before both init and onViewCleared; otherwise the lateinit access throws.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager
    /**
     * Set in init; used to report the page and to open the article link from the action sheet.
     */
    private var pageIndexer: PageIndexer? = null
    /**
     * Null when the repository has no match; the type switch in init then treats the item as TEXT.
     */
    var newsItem: NewsItem? = null
    var date: String? = null
    /**
     * Created only for AUDIO items.
     */
    var playableItemVM: PlayerControlsViewModel? = null
    var feed: Startup.Station.Feed? = null
    var feature: Startup.Station.Feature? = null
    var galleryItems: List<MediaGroupItem>? = null
    /**
     * Both disposers are held only so onViewCleared can dispose them and null them out.
     */
    private var galleryDisposer: Disposable? = null
    private var viewDisposer: Disposable? = null
    /**
     * Handed over by youTubePlayerViewListener.acquire; every YouTube command is a no-op until
     * then.
     */
    private var playerController: PlayerController? = null
    var ytItem: YouTubeItem? = null

    // config
    private var videoController: com.renvolia.framework.videoplayer.VideoPlayer? = null
    /**
     * Only YOUTUBE items set playerConfig, and only VIDEO items set config.
     */
    var playerConfig: PlayerConfig? = null
    var config: com.renvolia.framework.videoplayer.VideoPlayerConfig? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    // webview
    val webViewVM: WebViewVM by ChildAIMViewModelLazy(this, WebViewVM::class)

    /**
     * Index of the group's default item, or -1 when there is no group or the default is not in the
     * list.
     */
    var galleryStartIdx = -1
    /**
     * Stays null until the first gallery navigation, so galleryNext and galleryPrevious fall back
     * to galleryStartIdx.
     */
    var currentGalleryIdx = MutableLiveData<Int>()
    var galleryPageIndicatorText = MutableLiveData<String>()

    var newsGalleryCallback: TracksDisposableRegistrar = object : TracksDisposableRegistrar {
        override fun acquire(disposer: Disposable) {
            galleryDisposer = disposer
        }
    }

    /**
     * Returns true for every URL, including null, so the web view never loads a link itself and
     * each tap is routed to the view.
     */
    private val webViewCallback: WebViewVM.WebViewVMListener = object : WebViewVM.WebViewVMListener {
        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            if (url == null) return true

            when {
                // Removes every "tel:" occurrence, so "tel:0123" dials "0123".
                url.startsWith("tel:") -> {
                    view?.call(PhoneActions(url.replace("tel:", "")))
                }
                // Only an explicit true flag opens the external browser; a null feature falls
                // through to the in-app page.
                feature?.openLinksInExternalBrowser == true -> {
                    view?.showInExternalBrowser(url)
                }
                else -> {
                    view?.showWebViewPage(url, feature?.title)
                }
            }

            return true
        }
    }

    // PLAYER EVENT LISTENER
    var playbackEventListener: PlaybackListener = object : PlaybackListener {
        override fun onPlaying() {
            // Forces fullscreen only when the feature asks for landscape and the view reports
            // portrait; when no view is bound, the comparison with false fails and nothing
            // happens.
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE && view?.isLandscape() == false)
                playerController?.setFullScreen(true)
        }

        override fun onPaused() {}

        override fun onSeekTo(position: Int) {}

        override fun onBuffering(isBuffering: Boolean) {}

        override fun onStopped() {}
    }

    // YouTube player commands
    var youTubePlayerViewListener: InitialisationListener = object : InitialisationListener {
        override fun acquire(controller: PlayerController) {
            playerController = controller
        }

        override fun onInitializationSuccess(wasRestored: Boolean) {
            // Cues by the id extracted from the media URL, or by an empty string when the item has
            // no media URL.
            playerController?.cueVideo(
                newsItem?.item?.mediaUrl?.let { it.extractYouTubeVideoId() } ?: "",
                newsItem?.title
            )
        }

        override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {}
    }

    var fullScreenListener = object : FullscreenListener {
        // Entering fullscreen switches to landscape; leaving it restores portrait and pauses
        // playback.
        override fun onFullscreen(isFullscreen: Boolean) {
            view?.onFullScreen(isFullscreen)
            when (isFullscreen) {
                true -> {
                    view?.setOrientationLandscape()
                }
                false -> {
                    view?.setOrientationPortrait()
                    playerController?.pause()
                }
            }
        }
    }

    override fun acquire(disposer: Disposable) {
        viewDisposer = disposer
    }

    /**
     * With galleryStartIdx 2 of 5 items and no current index, newIdx becomes 3 and the indicator
     * reads "4/5". At index 4, 5 is not below 5, so the index stays and the indicator reads "5/5".
     * With a start index of -1, the first call selects index 0.
     */
    fun galleryNext() {
        var newIdx = currentGalleryIdx.value ?: 0

        if (currentGalleryIdx.value == null) {
            newIdx = galleryStartIdx
        }

        newIdx += 1

        if (newIdx < (galleryItems?.size ?: 0)) {
            currentGalleryIdx.value = newIdx
        }

        galleryPageIndicatorText.value =
            "${(currentGalleryIdx.value ?: 0) + 1}/${galleryItems?.size}"
    }

    /**
     * With start index 2 and no current index, newIdx becomes 1 and the indicator reads "2/5". At
     * index 0, -1 is rejected and the indicator keeps "1/5".
     */
    fun galleryPrevious() {
        var newIdx = currentGalleryIdx.value ?: 0

        if (currentGalleryIdx.value == null) {
            newIdx = galleryStartIdx - 1
        } else {
            newIdx -= 1
        }

        if (newIdx >= 0 && newIdx < (galleryItems?.size ?: 0)) {
            currentGalleryIdx.value = newIdx
        }

        galleryPageIndicatorText.value =
            "${(currentGalleryIdx.value ?: 0) + 1}/${galleryItems?.size}"
    }


    /**
     * Opens an action sheet whose header holds the item's image, error image, default station
     * image, title and formatted date, with one action to share and one to open the link.
     */
    fun onOptionsSelected() {
        val stationId = TemplateAppCore.currentStation?.stationId ?: ""
        view?.displayBottomActionSheet(
            ImageTitleInfo(
                newsItem?.theImageUrl,
                newsItem?.imageErrorUrl,
                newsItem?.let {
                    // Built only when an item exists; missing station, feature or feed ids become
                    // empty strings.
                    StationFeedDefaultImage(
                        stationId,
                        it.feature.id ?: "",
                        it.feed.id ?: ""
                    )
                }?.resourceId,
                newsItem?.title ?: "",
                (newsItem?.item?.pubDate?.toDate()?.let {
                    it.toDateAsString(
                        format = "d MMM yyyy HH:mm"
                    )
                }) ?: ""
            ),
            listOf(
                ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) {
                    // The share action does nothing when there is no current station.
                    TemplateAppCore.currentStation?.let { station ->
                        view?.share(
                            shareArticle(
                                newsItem?.title,
                                strings.share_article_text ?: "",
                                station.name ?: "",
                                station.twitterHandle,
                                newsItem?.item?.link ?: ""
                            )
                        )
                    }
                },
                ActionItem(
                    DrawableIds.aim_actionsheet_openinbrowser_layered,
                    strings.options_menu_open_link ?: "",
                    OptionType.SHARE
                ) {
                    newsItem?.item?.link?.let {
                        // Opens through the page indexer rather than the view, so nothing happens
                        // when init received no indexer or the item has no link.
                        pageIndexer?.pageIndex?.showInExternalBrowser(it)
                    }
                }
            )
        )
    }

    fun onPause() {}

    fun onResume() {
        // Re-initialises the YouTube player only while the view reports this fragment as current.
        if (view?.isCurrentFragment() == true) {
            playerController?.initialisePlayer()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaves fullscreen after the base class has handled back.
        playerController?.setFullScreen(false)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Disposes the view and gallery disposers and the player controller, drops the video
     * controller, and unregisters the lifecycle callback added in init.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        viewDisposer?.dispose()
        viewDisposer = null

        videoController = null

        galleryDisposer?.dispose()
        galleryDisposer = null

        playerController?.dispose()
        playerController = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Keeps the controller and, when an item is loaded, starts it on a one-item list at position
     * 0.
     */
    override fun setController(controller: com.renvolia.framework.videoplayer.VideoPlayer?) {
        videoController = controller
        newsItem?.let {
            controller?.init(
                listOf(it),
                0
            )
        }
    }

    fun setFullScreen(isFullScreen: Boolean) {
        playerController?.setFullScreen(isFullScreen)
    }

    /**
     * The order matters: item and feature must be resolved before the page report and the type
     * switch, and bindData runs last so the view reads fully prepared state.
     */
    fun init(
        featureId: String?,
        feedId: String?,
        itemId: String?,
        screenWidth: Int,
        indexer: PageIndexer?,
        youTubeApiKey: String
    ) {
        pageIndexer = indexer
        newsItem = NewsFeedRepo.getNewsItemForId(feedId, itemId)
        date = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        // Check feed and feature
        feature =  featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // A feed is looked up only when both a feed id and a resolved feature exist.
        feed = if (feedId != null && feature != null) feature?.getFeedById(feedId) else null

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed)

        // A null item counts as TEXT and reaches the else branch, so no player or gallery state is
        // created.
        when (newsItem?.newsType ?: NewsItem.NewsType.TEXT) {
            NewsItem.NewsType.AUDIO -> {
                newsItem?.let {
                    playableItemVM = PlayerControlsViewModel().apply {
                        init(it, listOf(it), Player)
                    }
                }
            }
            NewsItem.NewsType.VIDEO -> {
                config = VideoPlayerConfig(VideoViewProvider)
            }
            NewsItem.NewsType.GALLERY -> {
                galleryItems = newsItem?.item?.group?.items
                // If the default item sits at index 2 of 5, the indicator starts at "3/5"; if it
                // is not found, the index is -1 and the indicator reads "0/5".
                galleryStartIdx =
                    newsItem?.item?.group?.items?.indexOf(newsItem?.item?.group?.default) ?: -1
                val idx =
                    galleryStartIdx + 1
                galleryPageIndicatorText.value = "$idx/${galleryItems?.size}"
            }
            NewsItem.NewsType.YOUTUBE -> {
                view?.setOrientationPortrait()

                playerConfig = PlayerConfig(
                    apiKey = youTubeApiKey,
                    manageAudioFocus = true,
                    analytics = Analytics,
                    fullScreenContainerId = ViewIds.full_screen_container
                )
            }

            else -> null
        }

        // YOUTUBE already set portrait inside its branch, so each path sets the orientation once.
        if (newsItem?.newsType != NewsItem.NewsType.YOUTUBE) {
            view?.setOrientationPortrait()
        }

        //PAGE HTML
        val fontSize = "${style.rssDetailBodyFontSize}"
        val fontColor = "${style.rssDetailBodyTextColor}"
        val linkColor = primaryColor.color
        // Pins the viewport to screenWidth and disables zoom, and caps the body, iframes and
        // images at that width so embedded media fit the screen. The description is inserted as
        // raw HTML, or as an empty body when it is missing.
        val fullHtml = "<html> " +
            "  <meta name=\"viewport\" content=\"width=${screenWidth} !important, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
            "   <head> " +
            "     <style> " +
            "        body { " +
            "           margin-left:8px; " +
            "           margin-right:8px; " +
            "           font-size:$fontSize; " +
            "           color:$fontColor; " +
            "           max-width:$screenWidth; !important " +
            "        } " +
            "        iframe { " +
            "           width: 100%; " +
            "           max-width:$screenWidth; !important " +
            "        } " +
            "        img { " +
            "           width: 100%; " +
            "           max-width:$screenWidth; !important " +
            "        } " +
            "        a { " +
            "           color:$linkColor; " +
            "        } " +
            "     </style> " +
            "  </head> " +
            "  <body>${newsItem?.item?.description?: ""}</body>" +
            "</html>"

        // Passing webViewCallback means every link tap in the article goes through
        // shouldOverrideUrlLoading.
        webViewVM.initWithHtml(fullHtml, webViewCallback)
        // Paired with the removal in onViewCleared.
        appLifecyleManeger.addActivityLifeCycleCallback(this)
        view?.bindData(this)
    }

}
