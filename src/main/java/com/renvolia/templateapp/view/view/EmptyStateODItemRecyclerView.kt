/*
 * Shows either an on-demand item list or a no-data panel inside one FrameLayout, switching on
 * whether the item list is empty. Every constructor runs init, which inflates the layout, caches
 * its children in nullable fields and gives the message the station's list-error colour and size.
 * handleEmptyState chooses the message and image from the feature type and the channel state.
 * Adapter and cleanup calls go on to the inner list through safe calls.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.databinding.EmptyStateOdRecyclerViewBinding

import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.od.ODListAdapter
import kotlin.math.roundToInt

class EmptyStateODItemRecyclerView : FrameLayout {

    var odItemRecyclerView: ODItemRecyclerView? = null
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
     * The inner list gets a bottom padding equal to the play bar height, rounded to whole pixels,
     * while its left, top and right padding copy this container's. Turning off clipping on both
     * views lets rows draw into that padded strip.
     */
    fun applyPaddingForPlayBar() {
        val playPauseBarHeight = context.resources.getDimension(DimenRes.play_bar_height)
        odItemRecyclerView?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            playPauseBarHeight.roundToInt()
        )
        odItemRecyclerView?.setClipToPadding(false)
        odItemRecyclerView?.setClipChildren(false)
        setClipToPadding(false)
        setClipChildren(false)
    }

    fun cleanUp() {
        odItemRecyclerView?.cleanUp()
    }

    fun handleEmptyState(
        odItems: List<ODItem>,
        channel: Startup.Station.Feed?,
        feature: Startup.Station.Feature?,
        noEntriesDrawableRes: Int?
    ) {
        if (odItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            odItemRecyclerView?.visibility = View.GONE
            // Only a DOWNLOADS feature gets the no-downloads text. A null feature or any other
            // type gets the general no-data text.
            txVwNoData?.text = if (feature?.type == Startup.FeatureType.DOWNLOADS)
                LanguagesFeedRepo.strings.podcasts_no_downloads
            else
                LanguagesFeedRepo.strings.podcasts_no_data
            // The error flag comes from the channel, not the feature, and a null channel means no
            // error.
            val isError = channel?.failed ?: false
            // A failed channel always shows the error image. Otherwise noEntriesDrawableRes is
            // used, or the podcasts image when it is null, because the elvis applies only to the
            // else branch.
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isError) DrawableIds.aim_error_feed else noEntriesDrawableRes
                        ?: DrawableIds.aim_noentries_podcasts
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            odItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        EmptyStateOdRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true).run {
            odItemRecyclerView = recyclerView
            this@EmptyStateODItemRecyclerView.lytNoData = lytNoData
            this@EmptyStateODItemRecyclerView.txVwNoData = txVwNoData
            this@EmptyStateODItemRecyclerView.imgVwNoData = imgVwNoData
            strings = LanguagesFeedRepo.strings
        }

        val style = TemplateAppCore.currentStationStyle

        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor() ?: Color.BLACK)
        txVwNoData?.setTextSizeSP(style.listErrorFontSize)
    }

    fun setAdapter(adapter: ODListAdapter) {
        odItemRecyclerView?.setAdapter(adapter)
    }
}
