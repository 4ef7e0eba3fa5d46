/*
 * Binds a feature's YouTube feeds onto a ViewPager2 with a linked TabLayout. setYouTubeFeeds
 * installs a YouTubeFeedsAdapter and registers its cleanup, gives each tab a custom title view,
 * jumps the pager when a tab is selected, and after layout chooses between fixed and scrollable
 * tabs by comparing measured widths.
 */
@file:JvmName("YouTubeFeedsBindingKt")

package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.setTextColor
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import ui.youtubefeed.YouTubeFeedsAdapter
import disposable.Disposable

private fun ignoreTabPosition(tab: TabLayout.Tab, position: Int) {
    // Ignore irrelevant tab position
}

private fun adjustTabMode(viewPager: ViewPager2, tabLayout: TabLayout) {
    viewPager?.run {
        // Compares the pager's parent width with the summed measured widths of the tab layout's
        // direct children, so it relies on measurement having already happened.
        parent?.run {
            if (this is ViewGroup) {
            var measuredWidth = 0
            tabLayout.children.forEach { tab ->
                measuredWidth += tab.measuredWidth
            }

                // If tab widths will fit within the layout, then set the width,
                // do not scroll, and set the uniform gravity.
                if (this.measuredWidth >= measuredWidth) {
                    tabLayout.layoutParams =
                        tabLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                    tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                }
                // If tab widths will exceed the parents width, then leave them at wrap content
                // (default behaviour) causing scrolling and setting the gravity to start.
                else tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
    }
}

fun getYouTubeTabView(context: Context, title: String, style: Styles.Style): View =
    LayoutInflater.from(context)
        .inflate(LayoutIds.you_tube_tab_view, null).also { view ->
            view.findViewById<AimTextView>(ViewIds.txtVwTitle)!!.run {
                // The title color comes from the style's schedule day-of-week text color.
                setTextColor(style.scheduleDayOfWeekTextColor)
                text = title
            }
        }



// ------------------------------------------------------------

@BindingAdapter(
    "feature",
    "fragment",
    "callback",
    "style",
    "linkedTabLayout",
    requireAll = true
)
fun ViewPager2.setYouTubeFeeds(
    feature: Startup.Station.Feature?,
    fragment: Fragment?,
    callback: YouTubeFeedsDisposable?,
    style: Styles.Style,
    tabLayout: TabLayout?
) {
    // Nothing is bound without a feature or fragment; a null feed list is treated as empty, and
    // swiping needs two or more feeds.
    if (feature == null || fragment == null) return

    val feeds = feature.feeds ?: emptyList()
    isUserInputEnabled = feeds.size > 1

    YouTubeFeedsAdapter(fragment, feature, feeds).also {
        this.adapter = it

        callback?.acquire(object : Disposable {
            override fun dispose() {
                it.cleanUp()
                // Disposal cleans up the adapter and then detaches it from the pager.
                this@setYouTubeFeeds.adapter = null
            }
        })
    }

    // Set the linked TabLayout
    tabLayout?.run {
        TabLayoutMediator(this, this@setYouTubeFeeds) { tab, position ->
            ignoreTabPosition(tab, position)
        }.attach()

        // Tab views are set after the mediator attaches, when tabs exist; a tab's title is its
        // feed's title, or empty when that is null.
        for (tabIndex in 0..tabCount) {
            this.getTabAt(tabIndex)?.run {
                customView =
                    getYouTubeTabView(
                        this@setYouTubeFeeds.context, feeds[tabIndex].title ?: "",
                        style
                    )
            }
        }

        this.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // Selecting a tab jumps the pager straight to that page without animation.
                    setCurrentItem(this.position, false)
                }
            }
        })

        // Scroll by default until the tabs have been measured
        tabMode = TabLayout.MODE_SCROLLABLE
        // Decide the tab mode once the tabs have been measured
        post {
            adjustTabMode(this@setYouTubeFeeds, tabLayout)
        }
    }
}

// ------------------------------------------------------------
