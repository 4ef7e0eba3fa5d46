package com.renvolia.templateapp.viewmodel.fragment.tracks

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack as buildShareTrack
import com.renvolia.templateapp.view.view.TracksListener
import disposable.Disposable

class TracksFragmentVM: ViewHolderViewModel<TracksFragmentVM.TracksView>() {

    private var disposable: Disposable? = null

    lateinit var style: Styles.Style

    var tracks: LiveDataHolder<List<NowPlaying>>? = null

    var feature: Startup.Station.Feature? = null

    lateinit var strings: Languages.Language.Strings

    interface TracksView: ViewHolderViewModel.ViewBinder {
        override fun bindData(o: ViewModel)
        fun displayBottomActionSheet(metadata: ImageTitleInfo?, thingsToDisplay: List<ActionItem>)
        fun text(text: PhoneActions)
        fun email(email: ShareSender)
        fun call(call: PhoneActions)
        fun showInExternalBrowser(url: String)
        fun share(shareSender: ShareContent)
    }

    // region View model init
    fun init(pi: PageIndexer?) {
        // The first TRACK feature of the current station, or null if it has none. It is passed to
        // the page indexer and exposed for binding.
        feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.TRACK).firstOrNull()

        pi?.setPageAndNotifyListeners(PageIndexer.Page.TRACKS, feature)

        tracks = LiveDataHolder<List<NowPlaying>>().apply {
            // With the search "see all" set to tracks, the list is a one-off snapshot of the
            // search results wrapped in a fresh LiveData. Otherwise it is the live feed of
            // recently played tracks plus the one now playing.
            if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.TRACK) {
                this.data = MutableLiveData(SearchRepo.getTrackSearchResultList())
            } else this.data = TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()
        }

        // Bound only after tracks is assigned, so the view never sees a null holder from this
        // init.
        getView()?.bindData(this)
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
    }

    // region View model final teardown
    override fun onViewCleared() {
        super.onViewCleared()

        // Nulled after disposing so a second teardown does not dispose the same disposer again.
        disposable?.dispose()
        disposable = null
    }
    // endregion

    // region Listener for track list
    var trackItemListCallback: TracksListener? = object: TracksListener {
        override fun acquire(disposer: Disposable) {
            this@TracksFragmentVM.disposable = disposer
        }

        // Each listener call is forwarded to the view and does nothing while no view is attached.
        override fun text(telephone: PhoneActions) {
            getView()?.text(telephone)
        }

        override fun call(telephone: PhoneActions) {
            getView()?.call(telephone)
        }

        override fun email(email: ShareSender) {
            getView()?.email(email)
        }

        override fun shareTrack(track: TrackType) {
            // strings must be set before a share happens, or this throws
            // UninitializedPropertyAccessException. A missing share text or store URL becomes an
            // empty string, while the station name and handle are passed through as nullable.
            val gp = TemplateAppCore.playStoreUrl
            getView()?.share(
                buildShareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.currentStationTwitterHandle,
                    gp ?: ""
                )
            )
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            getView()?.displayBottomActionSheet(metadata, actions)
        }

        override fun showInExternalBrowser(url: String) {
            getView()?.showInExternalBrowser(url)
        }
    }
    // endregion
}
