package com.renvolia.templateapp.view.view

import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.adapter.favouritetracks.FavouriteTracksAdapter
import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * Lets one object both handle track actions and hold the cleanup hooks that views register with
 * it.
 */
interface FavouriteTrackItemListCallback : FavouriteTracksAdapter.TrackActionListener,
        DisposableAcquirer {
    override fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, items: List<ActionItem>)
    override fun acquire(disposable: Disposable)
    override fun shareTrack(trackType: TrackType)
}
