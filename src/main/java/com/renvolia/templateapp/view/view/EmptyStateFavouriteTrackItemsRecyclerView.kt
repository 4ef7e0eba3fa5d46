/*
 * Shows either a favourite-tracks list or a no-data panel inside one FrameLayout, switching on
 * whether the track list is empty. Each constructor runs init, which inflates the layout and
 * caches its children in the nullable fields. The other methods reach those children only through
 * safe calls, so they do nothing if a child is missing.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.databinding.EmptyStateFavouriteTracksBinding

import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.adapter.favouritetracks.FavouriteTracksAdapter
import kotlin.math.roundToInt

class EmptyStateFavouriteTrackItemsRecyclerView : FrameLayout {

    var favouriteTrackRecyclerView: FavouriteTrackItemsRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Pads the bottom of the list by the play bar height and copies this container's left, top and
     * right padding. With clipping off, rows can scroll into that strip instead of being cut at
     * its edge. A height of 131.25 px becomes 131.
     */
    fun applyPaddingForPlayBar() {
        val playPauseBarHeight = context.resources.getDimension(DimenRes.play_bar_height)
        favouriteTrackRecyclerView?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            playPauseBarHeight.roundToInt()
        )
        favouriteTrackRecyclerView?.setClipToPadding(false)
        favouriteTrackRecyclerView?.setClipChildren(false)
        setClipToPadding(false)
        setClipChildren(false)
    }

    fun cleanUp() {
        favouriteTrackRecyclerView?.cleanUp()
    }

    fun handleEmptyState(favouritesItems: List<FavouriteTrack>) {
        // Empty input shows the panel and makes the list GONE, so the list takes no space.
        // Otherwise the list comes back, and the panel's text and image stay as they were last
        // set.
        if (favouritesItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            favouriteTrackRecyclerView?.visibility = View.GONE
            txVwNoData?.text = LanguagesFeedRepo.strings.favourite_tracks_no_data
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.aim_noentries_favourites
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            favouriteTrackRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        // The true flag attaches the inflated layout to this FrameLayout. Inside run the binding
        // is the receiver, and its properties with the same names shadow the fields, so the
        // assignments need the this@ qualifier.
        EmptyStateFavouriteTracksBinding.inflate(LayoutInflater.from(context), this, true).run {
            favouriteTrackRecyclerView = recyclerView
            this@EmptyStateFavouriteTrackItemsRecyclerView.lytNoData = lytNoData
            this@EmptyStateFavouriteTrackItemsRecyclerView.txVwNoData = txVwNoData
            this@EmptyStateFavouriteTrackItemsRecyclerView.imgVwNoData = imgVwNoData
            strings = LanguagesFeedRepo.strings
        }
    }

    fun setAdapter(adapter: FavouriteTracksAdapter) {
        favouriteTrackRecyclerView?.setAdapter(adapter)
    }

    fun setLayoutManager(layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager) {
        favouriteTrackRecyclerView?.setLayoutManager(layoutManager)
    }
}
