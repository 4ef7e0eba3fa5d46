package com.renvolia.templateapp.viewmodel.fragment.favouritetracks

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.view.view.FavouriteTrackItemListCallback
import disposable.Disposable
import app.favourite.FavouritesManager
import app.share2.ShareContent
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel

/**
 * The viewModel for the [FavouriteTracksFragment]
 */
class FavouriteTracksFragmentVM :
    ViewHolderViewModel<FavouriteTracksFragmentVM.FavouriteTracksView>() {

    private var disposable: Disposable? = null
    var feature: Startup.Station.Feature? = null
    var favouriteTracks: LiveDataHolder<List<FavouriteTrack>>? = null
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    fun init(indexer: PageIndexer?) {
        // first() throws NoSuchElementException if the current station has no FAVOURITES feature.
        val feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).first()
                .also { indexer?.setPageAndNotifyListeners(PageIndexer.Page.FAVOURITE_TRACKS, it) }
        this.feature = feature
        favouriteTracks = LiveDataHolder<List<FavouriteTrack>>().apply {
            // The holder wraps the shared favourites stream, so the list follows changes made
            // elsewhere in the app.
            data = FavouritesManager.getFavouriteTracksObs()
        }
        view?.bindData(this)
    }

    override fun onCleared() = super.onCleared()

    override fun onViewCleared() {
        super.onViewCleared()
        // Nulled after disposing so a second onViewCleared does not dispose it again.
        disposable?.dispose()
        disposable = null
    }

    /**
     * Used to acquire listeners so that they can be disposed of when the view is cleared.
     */
    var favouriteTrackItemListCallback: FavouriteTrackItemListCallback? = object : FavouriteTrackItemListCallback {
        override fun acquire(disposer: Disposable) {
            // Only the most recent disposer is kept; an earlier one is replaced without being
            // disposed.
            disposable = disposer
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun shareTrack(track: TrackType) {
            // A missing store URL becomes an empty string so the share text can still be built.
            val playStoreString = TemplateAppCore.playStoreUrl.orEmpty()
            view?.share(
                    shareTrack(
                            strings.share_track_text.orEmpty(),
                            track.title,
                            track.artist,
                            TemplateAppCore.currentStation?.name,
                            TemplateAppCore.currentStationTwitterHandle,
                            playStoreString
                    )
            )
        }
    }

    interface FavouriteTracksView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun share(content: ShareContent)

    }
}
