@file:JvmName("VeltaRioItemRecyclerViewKt")

package com.renvolia.templateapp.view.view

import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.socialprofile.SocialProfileProvider
import disposable.Disposable

/**
 * Set up the [VeltaRioItemRecyclerView] with the [VeltaRioItemListener] as well as the
 * actual feature values
 */
fun VeltaRioItemRecyclerView.setContentFeature(
    feature: Startup.Station.Feature?,
    type: Startup.LayoutType?,
    lifecycleOwner: LifecycleOwner?,
    listener: HomeContentCallback?
) {
    // make sure we have a lifecycle owner and feature to work with
    // no point setting up if we dont
    if (lifecycleOwner == null || feature == null || type == null) return
    // handle the layout manager
    layoutManager = when {
        // grid layout for multi row features
        feature.rows > 1 -> GridLayoutManager(context, feature.rows, RecyclerView.HORIZONTAL, false)
        // social belts with more than 4 profiles use a wrapping flexbox layout
        feature.type == Startup.FeatureType.SOCIAL_BELT &&
                SocialProfileProvider.getSocialProfilesForCurrentStation().size > 4 -> FlexboxLayoutManagerFixedRow(
            context,
            3
        ).apply {
            // Centering on both axes, with wrapping rows, keeps a short last row of profiles
            // centered instead of aligned to the start.
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        // linear layout for single row
        else -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    // define our snap helper
    val snapHelper = GravitySnapHelper(Gravity.START)
    // detach any snap helper left over from an earlier setup of this recycler
    (onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
    // attach the snap helper to this recycler
    snapHelper.attachToRecyclerView(this)
    // social belts wrap their content and are centered
    if (feature.type == Startup.FeatureType.SOCIAL_BELT) {
        // These params replace the existing layoutParams outright, so any margins set in XML are
        // lost for social belts.
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Together with WRAP_CONTENT, this centres the belt within a FrameLayout parent. Other
            // parent types may not honour FrameLayout gravity.
            gravity = Gravity.CENTER
            layoutParams = this
        }
    }
    // create the internal adapter that handles item layout selection etc
    setVeltaRioAdapter(FeatureAdapterController(feature, type, listener), lifecycleOwner)
    // scroll back to the start when items are inserted at the front
    this.adapter?.apply {
        // The observer goes onto the adapter that was just set. It is never unregistered here, so
        // it lives as long as that adapter.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // The list only jumps back to the start when the user is still at or near it
                // (snapped position 0 or 1). A user who has scrolled further along keeps their
                // place.
                if (positionStart == 0 && snapHelper.currentSnappedPosition <= 1) {
                    scrollToPosition(positionStart)
                }
            }
        })
    }
    // add a disposable callback to the listener to clean up
    // the recycler when disposed
    listener?.acquire(object : Disposable {
        // Cleanup is tied to the listener's lifetime. When listener is null, nothing ever calls
        // cleanUp.
        override fun dispose() {
            cleanUp()
        }
    })
}
