package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.EmptyStateYtRecyclerViewBinding
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlin.math.roundToInt
import youtube.list.YouTubeListAdapter

/**
 * Same empty-state wrapper as the social variant, but for YouTube items, with cleanUp passed
 * through to the inner list.
 */
class EmptyStateYTItemRecyclerView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, attr: Int)
            : super(context, attributeSet, attr) {
        init()
    }

    var ytItemRecyclerView: YouTubeItemRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    fun init() {
        val binding = EmptyStateYtRecyclerViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        ytItemRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData
        binding.strings = LanguagesFeedRepo.strings

        val currentStationStyle = TemplateAppCore.currentStationStyle
        // Falls back to black when the station style gives no error text colour.
        txVwNoData?.setTextColor(currentStationStyle.listErrorTextColor?.toColor() ?: Color.BLACK)
        txVwNoData?.setTextSizeSP(currentStationStyle.listErrorFontSize)
    }

    fun applyPaddingForPlayBar() {
        val playBarHeight = context.resources.getDimension(DimenRes.play_bar_height)
        // Bottom padding equals the play bar height so the last items can scroll clear of the bar.
        ytItemRecyclerView?.setPadding(paddingLeft, paddingTop, paddingRight, playBarHeight.roundToInt())
        ytItemRecyclerView?.clipToPadding = false
        ytItemRecyclerView?.clipChildren = false
        // Clipping is turned off on both levels so content drawn into the padding stays visible.
        clipToPadding = false
        clipChildren = false
    }

    fun cleanUp() {
        ytItemRecyclerView?.cleanUp()
    }

    fun handleEmptyState(
        ytItems: List<YouTubeItem>,
        feed: Startup.Station.Feed?,
        noEntriesDrawableRes: Int?
    ) {
        if (ytItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            ytItemRecyclerView?.visibility = GONE

            // The empty text reuses the podcasts string rather than a YouTube-specific one.
            txVwNoData?.text = LanguagesFeedRepo.strings.podcasts_no_data
            // A null feed counts as not failed.
            val feedFailed = feed?.failed ?: false
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (feedFailed) DrawableIds.aim_error_feed else (noEntriesDrawableRes
                        ?: DrawableIds.aim_noentries_youtube)
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            ytItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun setAdapter(adapter: YouTubeListAdapter) {
        ytItemRecyclerView?.setAdapter(adapter)
    }
}
