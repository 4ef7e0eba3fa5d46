package com.renvolia.templateapp.viewmodel.fragment.home2

import androidx.lifecycle.ViewModel
import app.sleeptimer.SleepTimerViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import app.theme.PrimaryColor
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.home.veltario.VeltaRioRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.HomeEventListener
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM
import app.download.DownloadRequest2
import disposable.Disposable

/**
 * Acts as the hero's view and forwards its requests to the fragment view. The belt events arrive
 * through homeVeltaRioCallback instead.
 */
class Home2FragmentVM : ViewHolderViewModel<Home2FragmentVM.Home2View>(), HomeHeroVM.HomeHeroView {

    /**
     * Contract the fragment implements. Every forwarding method in this VM goes through getView(),
     * which may be null, so any request made while no view is attached is dropped without error.
     */
    interface Home2View : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun call(telephone: PhoneActions)
        fun callStation(telephone: PhoneActions)
        fun displayBottomActionSheet(
            about: ImageTitleInfo,
            items: List<ActionItem>
        )
        fun email(email: ShareSender)
        fun emailStation(email: ShareSender)
        fun openWebLink(url: String, embed: String?)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun share(shareTask: ShareContent)
        fun showInExternalBrowser(url: String)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            isLive: Boolean
        )
        fun text(telephone: PhoneActions)
        fun textStation(telephone: PhoneActions, prefix: String)
        fun whatsAppStation(launcher: WhatsAppLauncher)
    }

    /**
     * These three are lateinit and must be assigned before use: style is read inside init and
     * strings inside shareTrack. Reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    override fun callStation(telephone: PhoneActions) {
        getView()?.callStation(telephone)
    }

    override fun emailStation(email: ShareSender) {
        getView()?.emailStation(email)
    }

    /**
     * Each read of sleepTimerVM goes through the ChildAIMViewModelLazy held here, so this VM's
     * getter adds no caching of its own.
     */
    private val sleepTimerVMLazy = ChildAIMViewModelLazy(this, SleepTimerViewModel::class)
    val sleepTimerVM: SleepTimerViewModel
        get() = sleepTimerVMLazy.value

    private val homeHeroVMLazy = ChildAIMViewModelLazy(this, HomeHeroVM::class)
    val homeHeroVM: HomeHeroVM
        get() = homeHeroVMLazy.value

    /**
     * Stays null until init computes it from style and the layout type.
     */
    var backgroundColor: String? = null

    /**
     * Set by init. While it is null, every navigation request below does nothing, because each
     * call is made through indexer?.
     */
    private var indexer: PageIndexer? = null

    override fun heroMoreOptions(
        about: ImageTitleInfo,
        items: List<ActionItem>
    ) {
        getView()?.displayBottomActionSheet(about, items)
    }

    /**
     * Holds the last disposer handed to acquire by the belt listener, so onViewCleared can dispose
     * it.
     */
    var veltaRioListDisposer: Disposable? = null
    /**
     * Replaced by a new holder on every init call, so it never survives from one init to the next.
     */
    var veltaRioListFeatures: LiveDataHolder<List<Startup.Station.Feature>>? = null

    /**
     * Listener for the belt events. It is an inner class, so it shares getView(), indexer and
     * strings with this VM.
     */
    var homeVeltaRioCallback: HomeVeltaRioCallback = HomeVeltaRioCallback()

    /**
     * The page notification uses the indexer argument before it is stored in the field. The hero
     * receives setView(this) before its init, so the hero already has this VM as its view when its
     * init runs.
     */
    fun init(type: Startup.LayoutType, indexer: PageIndexer?) {

        // Save our current home index
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.HOME2, TemplateAppCore.currentStationHomeFeature)

        this.indexer = indexer
        homeHeroVM.setView(this)
        homeHeroVM.init(Startup.FeatureType.HOME2)

        // Light styles use the card background for themes two and three
        backgroundColor = if (style.type == Styles.StyleType.LIGHT)
            // Example: a LIGHT style with THEME_THREE takes cardThemeBackgroundColor. A LIGHT
            // style with any other layout, or any non-light style with any layout, takes
            // primaryBackgroundColor.
            if (type == Startup.LayoutType.THEME_TWO || type == Startup.LayoutType.THEME_THREE)
                style.cardThemeBackgroundColor
            else style.primaryBackgroundColor
        else style.primaryBackgroundColor
        // Runs after backgroundColor is assigned, so this binding sees the computed color.
        getView()?.bindData(this)

        veltaRioListFeatures = LiveDataHolder()
        // Copies whatever VeltaRioRepo.veltaRioFeatures holds at init time into the new holder.
        veltaRioListFeatures?.data = VeltaRioRepo.veltaRioFeatures
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The field is nulled after disposing, so a second clear does not dispose the same object
        // again.
        veltaRioListDisposer?.dispose()
        veltaRioListDisposer = null
    }

    override fun bindData(vm: ViewModel) {
        // The vm argument is ignored. The fragment is always rebound with this VM.
        getView()?.bindData(this)
    }

    override fun openWebLink(
        link: String,
        text: String?
    ) {
        getView()?.openWebLink(link, text)
    }

    override fun recordMessageForStation() {
        // The email list is read from the current station at the moment of the request, not at
        // init.
        getView()?.recordMessageForStation(emailAddresses = TemplateAppCore.currentStationRecordAudioEmails)
    }

    override fun share(shareTask: ShareContent) {
        getView()?.share(shareTask = shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        getView()?.showInExternalBrowser(url)
    }

    override fun showOnDemandPageFor(odItem: ODItem) {
        // Both the feature and the feed for the on-demand page come from the item itself.
        indexer?.showPageFor(page = PageIndexer.Page.ON_DEMAND, feature = odItem.feature, feed = odItem.feed, content = odItem)
    }

    override fun showScheduleShowPageFor(dayOfTheYear: Int, index: Int) {
        // Uses the first SCHEDULE feature. If the station has none, firstOrNull yields null and no
        // page opens. The content is (dayOfTheYear, index).
        TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()?.let { feature ->
            indexer?.showPageFor(page = PageIndexer.Page.SCHEDULE_DETAIL, feature = feature, content = Pair(dayOfTheYear, index))
        }
    }

    fun showSleepTimerPage() {
        // first() throws NoSuchElementException when the current station has no SLEEP_TIMER
        // feature.
        indexer?.showPageFor(PageIndexer.Page.SLEEP_TIMER, TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SLEEP_TIMER).first())
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        getView()?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        isLive: Boolean
    ) {
        getView()?.startVideoPlayback(videoUrl, title, imageUrl, isLive)
    }

    override fun textStation(telephone: PhoneActions) {
        // A null SMS prefix is passed on as an empty string.
        getView()?.textStation(telephone, TemplateAppCore.currentStationSMSPrefix ?: "")
    }

    override fun whatsAppStation() {

        // When the station has no WhatsApp value, nothing is sent to the view.
        TemplateAppCore.currentStationWhatsApp?.let {
            getView()?.whatsAppStation(
                WhatsAppLauncher(it)
            )
        }

    }

    inner class HomeVeltaRioCallback : HomeEventListener {

        override fun acquire(disposer: Disposable) {
            // Keeps the most recent disposer so onViewCleared can release it.
            veltaRioListDisposer = disposer
        }

        override fun call(telephone: PhoneActions) {
            getView()?.call(telephone)
        }

        override fun displayBottomActionSheet(
            about: ImageTitleInfo,
            items: List<ActionItem>
        ) {
            getView()?.displayBottomActionSheet(about, items)
        }

        override fun email(email: ShareSender) {
            getView()?.email(email)
        }

        override fun onNewsItemSelected(item: NewsItem) {
            indexer?.showPageFor(
                page = PageIndexer.Page.NEWS_ITEM_DETAIL,
                feature = item.feature,
                feed = item.feed,
                content = item
            )
        }

        override fun onODChannelSelected(
            channel: Startup.Station.Feed,
            feature: Startup.Station.Feature
        ) {

            indexer?.showPageFor(PageIndexer.Page.ON_DEMAND_CHANNELS, feature, channel)

        }

        override fun onODItemSelected(odItem: ODItem) {
            indexer?.showPageFor(
                page = PageIndexer.Page.ON_DEMAND_DETAIL,
                feature = odItem.feature,
                content = odItem
            )
        }

        override fun onPlaybackToggle() {

        }

        override fun onScheduleEpisodeSelected(item: Episode) {

            // first() throws when no SCHEDULE feature exists, unlike showScheduleShowPageFor,
            // which uses firstOrNull.
            val schedule: Startup.Station.Feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).first()

            // The index is the episode's position in that day's list. Example: if the episode is
            // third for day 45, the content is Pair(45, 2). If the list lacks the episode, indexOf
            // gives -1.
            val shows = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)
            indexer?.showPageFor(
                page = PageIndexer.Page.SCHEDULE_DETAIL,
                feature = schedule,
                content = Pair(item.dayOfTheYear, shows.indexOf(item))
            )

        }

        override fun onSocialItemSelected(
            socialItem: SocialItem,
            feature: Startup.Station.Feature
        ) {
            // Social items open the WEB page with no feed and the item itself as the content.
            indexer?.showPageFor(PageIndexer.Page.WEB, feature, null, socialItem)
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            // Goes through the indexer's pageIndex instead of this VM's view, so nothing happens
            // when either indexer or pageIndex is null.
            indexer?.pageIndex?.showInExternalBrowser(socialProfile.link)
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitions: TransitionPairsProvider?
        ) {
            // A station change carries no feature or feed, only the stationId as content plus the
            // optional transition pairs.
            indexer?.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                null,
                null,
                station.stationId,
                transitions
            )
        }

        override fun onWebItemSelected(
            link: Startup.Station.Link,
            feature: Startup.Station.Feature
        ) {
            indexer?.showPageFor(
                page = PageIndexer.Page.WEB,
                feature = feature,
                content = link
            )
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            indexer?.showPageFor(
                page = PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                feature = youTubeItem.feature,
                feed = youTubeItem.feed,
                content = youTubeItem
            )
        }

        override fun seeMore(feature: Startup.Station.Feature) {
            // WEB features open WEB_DETAIL. Any other type passes only the feature to showPageFor,
            // which picks the page from it.
            if (feature.type == Startup.FeatureType.WEB)
                indexer?.showPageFor(
                    page = PageIndexer.Page.WEB_DETAIL,
                    feature = feature
                )
            else indexer?.showPageFor(
                feature = feature
            )
        }

        override fun shareTrack(track: TrackType) {
            // A null Play Store URL or null share text becomes an empty string before formatting.
            // The station name and Twitter handle are passed through and may be null.
            val playStore = TemplateAppCore.playStoreUrl
            getView()?.share(
                shareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.currentStationTwitterHandle,
                    playStore ?: ""
                )
            )
        }

        override fun showInExternalBrowser(url: String) {
            getView()?.showInExternalBrowser(url)
        }

        override fun text(telephone: PhoneActions) {
            getView()?.text(telephone)
        }

    }
}
