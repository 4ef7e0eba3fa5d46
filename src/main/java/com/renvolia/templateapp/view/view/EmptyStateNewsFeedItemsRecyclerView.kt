/*
 * Shows either a news list or a no-data panel inside one FrameLayout, switching on whether the
 * item list is empty. Every constructor runs init, which inflates the layout, caches its children
 * in nullable fields and styles the message from the current station style. handleEmptyState then
 * picks the message and either an error image or a no-entries image. The other methods pass their
 * calls to the inner list through safe calls.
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

import app.databinding.NoDataBindingBase
import news.adapter.NewsAdapter

import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt

class EmptyStateNewsFeedItemsRecyclerView : FrameLayout {

    var newsItemRecyclerView: NewsFeedItemsRecyclerView? = null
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

    fun applyPaddingForPlayBar() {
        val playPauseBarHeight = context.resources.getDimension(DimenRes.play_bar_height)
        newsItemRecyclerView?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            playPauseBarHeight.roundToInt()
        )
        newsItemRecyclerView?.setClipToPadding(false)
        newsItemRecyclerView?.setClipChildren(false)
        setClipToPadding(false)
        setClipChildren(false)
    }

    fun cleanUp() {
        newsItemRecyclerView?.cleanUp()
    }

    /**
     * The text is always the RSS no-data string, even when the feed failed. Only the image tells
     * an error apart from an empty feed.
     */
    fun handleEmptyState(
        odItems: List<NewsItem>,
        feed: Startup.Station.Feed?,
        noEntriesDrawableRes: Int?
    ) {
        if (odItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            newsItemRecyclerView?.visibility = View.GONE
            txVwNoData?.text = LanguagesFeedRepo.strings.rss_no_data
            // A null feed counts as not failed.
            val isError = feed?.failed ?: false
            // The elvis belongs to the else branch, so a failed feed always gets the error image,
            // even when noEntriesDrawableRes is set. Otherwise a null noEntriesDrawableRes falls
            // back to the default RSS image. Example: failed true with a custom id gives
            // aim_error_feed, and a null feed with a null id gives aim_noentries_rss.
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isError) DrawableIds.aim_error_feed else noEntriesDrawableRes
                        ?: DrawableIds.aim_noentries_rss
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            newsItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        NoDataBindingBase.inflate(LayoutInflater.from(context), this, true).run {
            newsItemRecyclerView = recyclerView
            this@EmptyStateNewsFeedItemsRecyclerView.lytNoData = lytNoData
            this@EmptyStateNewsFeedItemsRecyclerView.txVwNoData = txVwNoData
            this@EmptyStateNewsFeedItemsRecyclerView.imgVwNoData = imgVwNoData
            strings = LanguagesFeedRepo.strings
        }

        // This class applies the style only here, once, at construction.
        val style = TemplateAppCore.currentStationStyle

        // A null colour from the style falls back to black.
        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor() ?: Color.BLACK)
        txVwNoData?.setTextSizeSP(style.listErrorFontSize)
    }

    fun setAdapter(adapter: NewsAdapter) {
        newsItemRecyclerView?.setAdapter(adapter)
    }
}
