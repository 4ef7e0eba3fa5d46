/*
 * Shows either a schedule episode list or a no-data panel inside one FrameLayout, switching on
 * whether the episode list is empty. Every constructor runs init, which inflates the layout,
 * caches its children in nullable fields and styles the message text. Later calls reach those
 * children only through safe calls. handleEmptyState switches between list and panel and fills the
 * panel, while setAdapter and cleanUp pass straight through to the inner list.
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

import app.databinding.EmptyStateScheduleEpisodesBinding
import schedule.EpisodeAdapter

import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt

class EmptyStateScheduleEpisodesRecyclerView : FrameLayout {

    var scheduleEpisodeRecyclerView: ScheduleEpisodesRecyclerView? = null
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
        scheduleEpisodeRecyclerView?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            playPauseBarHeight.roundToInt()
        )
        scheduleEpisodeRecyclerView?.setClipToPadding(false)
        scheduleEpisodeRecyclerView?.setClipChildren(false)
        setClipToPadding(false)
        setClipChildren(false)
    }

    fun cleanUp() {
        scheduleEpisodeRecyclerView?.cleanUp()
    }

    /**
     * The error flag is read from feature.failed, and a null feature counts as not failed.
     */
    fun handleEmptyState(
        episodes: List<Episode>,
        feature: Startup.Station.Feature?,
        noEntriesDrawableRes: Int?
    ) {
        if (episodes.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            scheduleEpisodeRecyclerView?.visibility = View.GONE
            txVwNoData?.text = LanguagesFeedRepo.strings.schedule_no_data
            val isError = feature?.failed ?: false
            // A failed feature always gets the error image, even with a custom
            // noEntriesDrawableRes. Otherwise the custom id is used, or the schedule image when it
            // is null. Example: failed false with a null id gives aim_noentries_schedule.
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isError) DrawableIds.aim_error_feed else noEntriesDrawableRes
                        ?: DrawableIds.aim_noentries_schedule
                )
            )
        } else {
            // The panel's text and image keep their last values while it is hidden.
            lytNoData?.visibility = View.GONE
            scheduleEpisodeRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        // The true flag makes the inflated layout a child of this FrameLayout. The this@ qualifier
        // is needed because the binding, as run's receiver, has properties with the same names.
        EmptyStateScheduleEpisodesBinding.inflate(LayoutInflater.from(context), this, true).run {
            scheduleEpisodeRecyclerView = recyclerView
            this@EmptyStateScheduleEpisodesRecyclerView.lytNoData = lytNoData
            this@EmptyStateScheduleEpisodesRecyclerView.txVwNoData = txVwNoData
            this@EmptyStateScheduleEpisodesRecyclerView.imgVwNoData = imgVwNoData
            strings = LanguagesFeedRepo.strings
        }

        val style = TemplateAppCore.currentStationStyle

        // The message colour comes from the station's list-error colour, or black when none is
        // set. The size uses the style's list-error font size in sp.
        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor() ?: Color.BLACK)
        txVwNoData?.setTextSizeSP(style.listErrorFontSize)
    }

    fun setAdapter(adapter: EpisodeAdapter) {
        scheduleEpisodeRecyclerView?.setAdapter(adapter)
    }
}
