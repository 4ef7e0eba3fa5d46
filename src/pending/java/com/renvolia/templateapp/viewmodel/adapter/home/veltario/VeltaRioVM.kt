package com.renvolia.templateapp.viewmodel.adapter.home.veltario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import disposable.Disposable
import app.share2.PhoneActions
import app.share2.ShareSender
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.HomeContentCallback

/**
 * Adapter item for one home-screen belt; it forwards every HomeContentCallback event to the bound
 * VeltaRioView and drops events when no view is bound.
 */
class VeltaRioVM(
        var style: Styles.Style,
        var strings: Languages.Language.Strings,
        var primaryColor: PrimaryColor
) : ViewHolderViewModel<VeltaRioVM.VeltaRioView>(), HomeContentCallback {

    var feature: Startup.Station.Feature? = null
    var theme: Startup.LayoutType? = null

    private var disposable: Disposable? = null

    /**
     * Called per bind with the belt's layout and feature. Social, internal-advert and stations
     * belts hide the header, except that a stations belt shows it when other stations exist for
     * the current login state.
     */
    fun init(layout: Startup.LayoutType, feature: Startup.Station.Feature) {
        this.feature = feature
        this.theme = layout
        seeMoreVisible.value = true
        // Keeps the exact LiveData instance observed so onViewCleared can detach the observer from
        // it; observeForever has no lifecycle owner, so without that removal the observer and this
        // view model stay referenced by the login source.
        loggedInSource = DelegatingLoginRepo.loggedInObs.apply {
            observeForever(loggedInObserver)
        }
        // Same rule as updateHeaderVisible, computed once here from the current login state so the
        // header is right before the login LiveData first delivers a value.
        headerVisible.value = (feature.type != Startup.FeatureType.SOCIAL_BELT
                && feature.type != Startup.FeatureType.ADVERT_INTERNAL
                && feature.type != Startup.FeatureType.STATIONS)
                || (feature.type == Startup.FeatureType.STATIONS
                && TemplateAppCore.getOtherStationsFilteredByState(DelegatingLoginRepo.isLoggedIn()).isNotEmpty())
    }

    fun seeMore() {
        // Does nothing until init has supplied a feature or while no view is bound.
        feature?.let { view?.seeMore(it) }
    }

    private var loggedInSource: MutableLiveData<Boolean>? = null
    private val loggedInObserver = Observer<Boolean> {
        updateHeaderVisible(it)
    }

    // Stations belt header is only shown when there are other stations for the current login state
    private fun updateHeaderVisible(it: Boolean) {
        // Uses the delivered login value rather than querying DelegatingLoginRepo again, so the
        // result matches the state that triggered the change. With no feature set yet, every type
        // check compares against null and the header is shown.
        headerVisible.value = (feature?.type != Startup.FeatureType.SOCIAL_BELT
                && feature?.type != Startup.FeatureType.ADVERT_INTERNAL
                && feature?.type != Startup.FeatureType.STATIONS)
                || (feature?.type == Startup.FeatureType.STATIONS
                && TemplateAppCore.getOtherStationsFilteredByState(it).isNotEmpty())
    }

    var seeMoreVisible = MutableLiveData<Boolean>()
    var headerVisible = MutableLiveData<Boolean>()

    override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
        view?.onWebItemSelected(link, feature)
    }

    override fun onODItemSelected(odItem: ODItem) {
        view?.onODItemSelected(odItem)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        view?.onODChannelSelected(channel, feature)
    }

    override fun onNewsItemSelected(item: NewsItem) {
        view?.onNewsItemSelected(item)
    }

    override fun onSocialProfileSelected(socialProfile: SocialProfile) {
        view?.onSocialProfileSelected(socialProfile)
    }

    override fun onStationSelected(station: Startup.Station, transitionPairs: TransitionPairsProvider?) {
        view?.onStationSelected(station, transitionPairs)
    }

    override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) {
        view?.onSocialItemSelected(socialItem, feature)
    }

    override fun onPlaybackToggle() {
        view?.onPlaybackToggle()
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    override fun email(email: ShareSender) {
        view?.email(email)
    }

    override fun text(telephone: PhoneActions) {
        view?.text(telephone)
    }

    override fun call(telephone: PhoneActions) {
        view?.call(telephone)
    }

    override fun onScheduleEpisodeSelected(item: Episode) {
        view?.onScheduleEpisodeSelected(item)
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        view?.displayBottomActionSheet(metadata, actions)
    }

    override fun shareTrack(track: TrackType) {
        view?.shareTrack(track)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Must run before the holder is reused; a later init adds a fresh observeForever, and a
        // leftover observer would keep updating headerVisible for a feature this holder no longer
        // shows.
        loggedInSource?.removeObserver(loggedInObserver)
        // Releases whatever was handed over through acquire; nulling it makes a second
        // onViewCleared a no-op instead of disposing twice.
        disposable?.dispose()
        disposable = null
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        view?.onYouTubeItemSelected(youTubeItem)
    }

    /**
     * Only the latest disposer is kept, so an earlier one passed in and not yet disposed is no
     * longer released by onViewCleared.
     */
    override fun acquire(disposer: Disposable) {
        disposable = disposer
    }

    interface VeltaRioView : ViewBinder {
        fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature)
        fun onODItemSelected(odItem: ODItem)
        fun onODChannelSelected(
                channel: Startup.Station.Feed,
                feature: Startup.Station.Feature
        )

        fun seeMore(feature: Startup.Station.Feature)
        fun onNewsItemSelected(item: NewsItem)
        fun onSocialProfileSelected(socialProfile: SocialProfile)
        fun onStationSelected(station: Startup.Station, view: TransitionPairsProvider?)
        fun onSocialItemSelected(
                socialItem: SocialItem,
                feature: Startup.Station.Feature
        )

        fun onPlaybackToggle()

        fun showInExternalBrowser(url: String)

        fun email(email: ShareSender)
        fun text(telephone: PhoneActions)
        fun call(telephone: PhoneActions)
        fun onScheduleEpisodeSelected(item: Episode)

        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)

        fun shareTrack(track: TrackType)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        override fun bindData(owner: ViewModel)

        fun bindData(vm: VeltaRioVM) {

        }
    }
}
