/*
 * Sets up a ViewPager2 of news feeds from a station feature. When a TabLayout is given, it links
 * the tabs to the pager and gives each tab a custom view styled from the given style. The
 * adapter's cleanup and its removal from the pager are registered with the owner as a Disposable.
 * After layout, the tabs' total width is compared with the pager's parent width to choose fixed,
 * filling tabs or scrolling ones.
 */
@file:JvmName("NewsFeedsBindingAdapter")

package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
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
import disposable.Disposable
import newsfeed.NewsFeedPagerAdapter

fun ViewPager2.setNewsFeeds(
        feature: Startup.Station.Feature?,
        owner: AcquiringView?,
        fragmentManager: Fragment?,
        style: Styles.Style,
        tabLayout: TabLayout?
) {
    // Both the feature and the fragment are needed to build the pager adapter; if either is null,
    // the pager is left as it was.
    if (feature == null || fragmentManager == null) return
    val feeds = feature.feeds ?: listOf()

    // Swiping is off for zero or one feed: for example, a single feed gives size 1, so
    // isUserInputEnabled is false.
    isUserInputEnabled = feeds.size > 1

    val adapter = NewsFeedPagerAdapter(
            fragmentManager,
            feature,
            feeds
    )

    this.adapter = adapter

    // Dispose both cleans up the adapter and clears it from the pager, so the pager keeps no
    // reference to the released adapter.
    owner?.acquire(object : Disposable {
        override fun dispose() {
            adapter.cleanUp()
            this@setNewsFeeds.adapter = null
        }
    })

    tabLayout?.let {
        // The empty configure callback sets no tab text; titles come from the custom views set
        // below.
        TabLayoutMediator(it, this) { _, _ -> }.attach()

        // custom tabs
        it.tabCount.let { tabCount ->
            for (i in 0..tabCount) {
                it.getTabAt(i)?.let { tab ->
                    tab.customView = getNewsTabView(
                            context,
                            feeds[i].title ?: "",
                            style
                    )
                }
            }
        }

        // Selecting a tab jumps straight to its page without a smooth scroll.
        it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { setCurrentItem(it, false) }
            }
        })

        // Scrollable is only the starting mode; syncTabWidth may switch to fixed once widths are
        // measured.
        it.tabMode = TabLayout.MODE_SCROLLABLE

        // Posted so the check runs after layout, when measuredWidth values are filled in.
        it.post {
            // if all the tabs fit within the layout, fill the width of the layout
            // otherwise scroll
            syncTabWidth(this, it)
        }
    }
}

/**
 * Inflates the tab layout with no parent, then sets its title and colors the text with the style's
 * scheduleDayOfWeekTextColor.
 */
fun getNewsTabView(context: Context, title: String, style: Styles.Style): View {
    val view = LayoutInflater.from(context).inflate(LayoutIds.news_tab_view, null)

    with(view.findViewById<View>(ViewIds.txtVwTitle) as AimTextView) {
        setTextColor(style.scheduleDayOfWeekTextColor)
        setText(title)
    }

    return view
}

private fun syncTabWidth(viewPager: ViewPager2, tabLayout: TabLayout) {
    val parent = viewPager.parent
    if (parent is ViewGroup) {
        // Sum of the measured widths of the tab layout's children. For example, 300 px of tabs in
        // a 360 px parent gives fixed, filling tabs, while 400 px keeps scrolling.
        val tabLayoutWidth = tabLayout.children.sumBy { it.measuredWidth }
        val viewPagerWidth = parent.measuredWidth
        if (viewPagerWidth >= tabLayoutWidth) {
            val layoutParams = tabLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tabLayout.layoutParams = layoutParams
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }
}
