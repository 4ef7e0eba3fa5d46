package com.renvolia.templateapp.viewmodel.fragment.home

import androidx.lifecycle.Observer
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
import app.download.DownloadRequest2
import disposable.Disposable
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.home.veltario.VeltaRioRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.HomeEventListener
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM

class HomeFragmentVM : ViewHolderViewModel<HomeFragmentVM.HomeFragmentView>(), HomeHeroVM.HomeHeroView {

    // data members
    private var pageIndexer: PageIndexer? = null
    private var layoutType: LayoutType? = null
    var backgroundColor: String? = null
    val homeHeroVM: HomeHeroVM by ChildAIMViewModelLazy(this, HomeHeroVM::class)
    val sleepTimerVM: SleepTimerViewModel by ChildAIMViewModelLazy(this, SleepTimerViewModel::class)
    var homeVeltaRioCallback: HomeVeltaRioCallback? = HomeVeltaRioCallback()
    var veltaRioListDisposer: Disposable? = null
    var veltaRioListFeatures: LiveDataHolder<List<Feature>>? = null
    var veltaRioFeaturesObserver: Observer<List<Feature>>? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    /**
     * The argument is ignored: the holder is handed the repo's LiveData itself rather than the
     * emitted list, so each change re-sets the same source.
     */
    private fun onVeltaRioFeaturesChanged(it: List<Feature>) {
        veltaRioListFeatures?.data = VeltaRioRepo.veltaRioFeatures
    }

    /**
     * Releases what init and the content belt acquired: the disposer handed over through acquire,
     * and the forever-observer on VeltaRioRepo, which would otherwise keep this view model
     * reachable.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        veltaRioListDisposer?.dispose()
        veltaRioListDisposer = null
        // The observer field is not nulled here, so a later init replaces it rather than relying
        // on it being empty.
        veltaRioFeaturesObserver?.let {
            VeltaRioRepo.veltaRioFeatures.removeObserver(it)
        }
    }

    interface HomeFragmentView : ViewHolderViewModel.ViewBinder {
        fun email(email: ShareSender)
        fun openWebLink(link: String, title: String? = null)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun share(shareTask: ShareContent)
        fun showInExternalBrowser(url: String)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun startVideoPlayback(playUrl: String?, articleTitle: String?, articleImage: String?, exitIfPlaying: Boolean)
        fun text(telephone: PhoneActions)
        fun call(telephone: PhoneActions)
        fun callStation(telephone: PhoneActions)
        fun emailStation(email: ShareSender)
        fun textStation(telephone: PhoneActions, messageBody: String)
        fun whatsAppStation(whatsApp: WhatsAppLauncher)
        fun displayBottomActionSheet(sheetMetadata: ImageTitleInfo, sheetActions: List<ActionItem>)
    }

    /**
     * Each view forward returns Unit when no view is bound, so the call is dropped rather than
     * queued.
     */
    override fun bindData(vm: ViewModel) = view?.bindData(this) ?: Unit

    override fun callStation(telephone: PhoneActions) = view?.callStation(telephone) ?: Unit

    override fun emailStation(email: ShareSender) = view?.emailStation(email) ?: Unit

    override fun heroMoreOptions(metadata: ImageTitleInfo, actions: List<ActionItem>) = view?.displayBottomActionSheet(metadata, actions) ?: Unit

    /**
     * style must be assigned before this call, since the background colour reads it and an unset
     * lateinit throws. The hero is bound to this view model before the page is set and data bound,
     * so hero callbacks reach the fragment view.
     */
    fun init(type: LayoutType?, hpi: PageIndexer) {
        this.layoutType = type
        this.pageIndexer = hpi

        homeHeroVM.apply {
            setView(this@HomeFragmentVM)
            init(FeatureType.HOME)
        }

        // Only a light style with layout THEME_TWO or THEME_THREE uses the card background; every
        // other combination, including a null layout type, uses the primary background.
        backgroundColor = if (style.type == Styles.StyleType.LIGHT) {
            if (type == LayoutType.THEME_TWO || type == LayoutType.THEME_THREE)
                style.cardThemeBackgroundColor
            else
                style.primaryBackgroundColor
        } else {
            style.primaryBackgroundColor
        }

        hpi.setPageAndNotifyListeners(PageIndexer.Page.HOME, TemplateAppCore.currentStationHomeFeature)

        sleepTimerVM.init(SleepTimer)

        // bind initial data
        view?.apply {
            bindData(this@HomeFragmentVM)
        }

        veltaRioListFeatures = LiveDataHolder<List<Feature>>().apply {
            data = VeltaRioRepo.veltaRioFeatures
        }

        val observer = Observer<List<Feature>> { onVeltaRioFeaturesChanged(it) }
        veltaRioFeaturesObserver = observer
        // observeForever has no lifecycle owner, so this observer stays registered until
        // onViewCleared removes it; calling init twice registers a second observer and only the
        // last one is kept for removal.
        VeltaRioRepo.veltaRioFeatures.observeForever(observer)
    }

    override fun openWebLink(link: String, title: String?) = view?.openWebLink(link, title) ?: Unit

    override fun recordMessageForStation() = view?.recordMessageForStation(TemplateAppCore.currentStationRecordAudioEmails) ?: Unit

    override fun share(shareTask: ShareContent) = view?.share(shareTask) ?: Unit

    override fun showInExternalBrowser(url: String) = view?.showInExternalBrowser(url) ?: Unit

    override fun showOnDemandPageFor(odItem: ODItem) = pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND, odItem.feature, odItem.feed, odItem)
            ?: Unit

    /**
     * Does nothing when the current station has no SCHEDULE feature. pageData is a (day of year,
     * episode index) pair.
     */
    override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIndex: Int) {
        val scheduleFeature = TemplateAppCore.getCurrentCyreZoByType(FeatureType.SCHEDULE).firstOrNull()
        scheduleFeature?.apply {
            pageIndexer?.showPageFor(PageIndexer.Page.SCHEDULE_DETAIL, this, content = dayOfTheYear to episodeIndex)
        }
    }

    /**
     * first() throws NoSuchElementException if the current station has no SLEEP_TIMER feature,
     * unlike the schedule lookup above which does nothing when none exists.
     */
    fun showSleepTimerPage() = pageIndexer?.showPageFor(PageIndexer.Page.SLEEP_TIMER, TemplateAppCore.getCurrentCyreZoByType(FeatureType.SLEEP_TIMER).first())
            ?: Unit

    override fun startDownload(downloadRequest: DownloadRequest2) = view?.startDownload(downloadRequest) ?: Unit

    override fun startVideoPlayback(playUrl: String?, articleTitle: String?, articleImage: String?, exitIfPlaying: Boolean) = view?.startVideoPlayback(playUrl, articleTitle, articleImage, exitIfPlaying)
            ?: Unit

    /**
     * A missing SMS prefix is sent as an empty message body rather than null.
     */
    override fun textStation(telephone: PhoneActions) = view?.textStation(telephone, TemplateAppCore.currentStationSMSPrefix ?: "") ?: Unit

    /**
     * Does nothing when the current station has no WhatsApp value.
     */
    override fun whatsAppStation() {
        TemplateAppCore.currentStationWhatsApp?.apply {
            view?.whatsAppStation(WhatsAppLauncher(this))
        }
    }

    /**
     * Routes content belt events to the page navigator or the fragment view; every call is dropped
     * silently while either is unset.
     */
    inner class HomeVeltaRioCallback : HomeEventListener {

        override fun onPlaybackToggle() {}

        /**
         * Keeps only the latest disposer; a previous one is overwritten without being disposed.
         */
        override fun acquire(disposer: Disposable) {
            veltaRioListDisposer = disposer
        }

        override fun call(telephone: PhoneActions) = view?.call(telephone) ?: Unit

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) = view?.displayBottomActionSheet(metadata, actions)
                ?: Unit

        override fun email(email: ShareSender) = view?.email(email) ?: Unit

        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onODChannelSelected(channel: Feed, feature: Feature) {
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND, feature, channel)
        }

        override fun onODItemSelected(odItem: ODItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, content = odItem)
        }

        override fun onScheduleEpisodeSelected(item: Episode) {
            // first() throws if the station has no SCHEDULE feature. If the episode is not in that
            // day's list, indexOf yields -1 and that index is passed on as-is.
            val scheduleFeature = TemplateAppCore.getCurrentCyreZoByType(FeatureType.SCHEDULE).first()
            val episodesForDay = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)

            pageIndexer?.showPageFor(PageIndexer.Page.SCHEDULE_DETAIL,
                    feature = scheduleFeature,
                    content = item.dayOfTheYear to episodesForDay.indexOf(item))
        }

        override fun onSocialItemSelected(socialItem: SocialItem, feature: Feature) = pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, null, socialItem)
                ?: Unit

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            val link = socialProfile.link
            // Opens the profile link through the navigator's page index rather than this view
            // model's own view.
            pageIndexer?.pageIndex?.showInExternalBrowser(link)
        }

        override fun onStationSelected(station: Station, transitions: TransitionPairsProvider?) = pageIndexer?.showPageFor(PageIndexer.Page.STATION_CHANGE, null, null, station.stationId, transitions)
                ?: Unit

        override fun onWebItemSelected(link: Link, feature: Feature) = pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, content = link)
                ?: Unit

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) = pageIndexer?.showPageFor(PageIndexer.Page.YOU_TUBE_ITEM_DETAIL, youTubeItem.feature, youTubeItem.feed, youTubeItem)
                ?: Unit

        override fun seeMore(feature: Feature) {
            if (feature.type == FeatureType.WEB) {
                pageIndexer?.showPageFor(PageIndexer.Page.WEB_DETAIL, feature)
            } else {
                // Non-web features go to the page chosen by the navigator's default for that
                // feature; web features go to the web detail page.
                pageIndexer?.showPageFor(feature = feature)
            }
        }

        override fun shareTrack(track: TrackType) {
            val playStoreUrl = TemplateAppCore.playStoreUrl
            // Missing share text and Play Store URL become empty strings; station name and Twitter
            // handle are passed through even when null.
            view?.share(
                    shareTrack(strings.share_track_text
                            ?: "",
                            track.title,
                            track.artist,
                            TemplateAppCore.currentStation?.name,
                            TemplateAppCore.currentStationTwitterHandle,
                            playStoreUrl ?: ""))
        }

        override fun showInExternalBrowser(url: String) = view?.showInExternalBrowser(url) ?: Unit

        override fun text(telephone: PhoneActions) = view?.text(telephone) ?: Unit
    }
}
