package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.SocialEmptyStateBinding
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.social.SocialItemsAdapter
import kotlin.math.roundToInt

/**
 * Wraps a social item list with a "no data" panel, showing exactly one of the two depending on
 * whether the item list is empty.
 */
class EmptyStateSocialItemRecyclerView : FrameLayout {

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

    var socialItemRecyclerView: SocialItemRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    fun init() {
        // Inflated with attachToRoot true, so the layout becomes this frame's child and the view
        // references below come from that single inflation.
        val binding = SocialEmptyStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        socialItemRecyclerView = binding.recyclerView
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
        // Bottom padding equals the play bar height so the last items can scroll clear of the bar;
        // the other sides reuse this frame's own padding.
        socialItemRecyclerView?.setPadding(paddingLeft, paddingTop, paddingRight, playBarHeight.roundToInt())
        socialItemRecyclerView?.clipToPadding = false
        socialItemRecyclerView?.clipChildren = false
        // Clipping is turned off on both the list and this frame so content drawn into the padding
        // stays visible behind the play bar.
        clipToPadding = false
        clipChildren = false
    }

    fun handleEmptyState(
        odItems: List<SocialItem>,
        feature: Startup.Station.Feature?,
        noEntriesDrawableRes: Int?
    ) {
        // An empty list always hides the list and shows the panel, whether the feed failed or
        // simply returned nothing.
        if (odItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            socialItemRecyclerView?.visibility = GONE

            txVwNoData?.text = LanguagesFeedRepo.strings.social_no_data
            // A null feature counts as not failed, so the empty-entries image is used.
            val feedFailed = feature?.failed ?: false
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (feedFailed) DrawableIds.aim_error_feed else (noEntriesDrawableRes
                        ?: DrawableIds.aim_noentries_social)
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            socialItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun setAdapter(adapter: SocialItemsAdapter) {
        socialItemRecyclerView?.adapter = adapter
    }
}
