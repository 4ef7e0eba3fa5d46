/*
 * Builds the home pager. setFeatures installs a FeaturePagerAdapter on a ViewPager2, links it to a
 * TabLayout and gives each tab a custom view from getHomeTabView. The order matters: the adapter
 * is set before the mediator attaches, and the mediator creates the tabs before their custom views
 * are assigned. The callback receives a disposable that cleans up and detaches the adapter.
 * Nothing happens unless both the feature list and the parent fragment are non-null.
 */
@file:JvmName("HomeTabsBinder")

package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.setTextColor
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import disposable.Disposable
import app.ui.pager.FeaturePagerAdapter

/**
 * The layout is inflated with no parent, so its root layout_ attributes are not applied here; the
 * !! throws if the layout lacks txtVwTitle.
 */
fun getHomeTabView(context: Context, title: String, style: Styles.Style): View {
    return LayoutInflater.from(context).inflate( // get custom tab view
        LayoutIds.news_tab_view,
        null)
        .apply {
            (findViewById<AimTextView>(ViewIds.txtVwTitle)!!)
                .apply {
                    setTextColor(style.scheduleDayOfWeekTextColor)
                    text = title // set title
                }
        }
}

fun ViewPager2.setFeatures(
    pagerFeatures: List<Startup.Station.Feature>?,
    pagerParentFragment: Fragment?,
    style: Styles.Style,
    linkWithTabs: TabLayout?,
    callback: HomePagerCallback?
) {
    // Swiping is allowed only with two or more pages, so a single feature or an empty list turns
    // user input off.
    pagerFeatures?.let { features ->
        pagerParentFragment?.let { fragment ->
            // FEATURE EDGE CASE
            isUserInputEnabled = features.size > 1

            // DISABLE ODD SCROLL DIRECTION
            enforceSingleScrollDirection(
                recyclerView = this.recyclerView
            )

            // ADAPTER
            FeaturePagerAdapter(
                frag = fragment,
                features = features)
                .also { pagerAdapter ->

                    // ATTACH
                    adapter = pagerAdapter

                    // ACQUIRE DISPOSABLE
                    callback?.acquire(object : Disposable {
                        // Cleans the adapter up before clearing it from the pager, so the pager no
                        // longer holds it after disposal.
                        override fun dispose() {
                            pagerAdapter.cleanUp()
                            adapter = null
                        }
                    })

                    // LINK ADAPTER TO TABS
                    linkWithTabs?.let { tabs ->
                        TabLayoutMediator(
                            tabs,
                            this) { _, _ -> }
                            .apply {
                                // attach() needs the pager adapter set above and fills the
                                // TabLayout with one tab per adapter item, so it must come before
                                // the loop below. The empty configure lambda leaves tab text
                                // unset; the titles come from the custom views.
                                attach() // attach mediator

                                // CUSTOM TAB VIEWS WITH TITLES
                                for (i in 0..tabs.tabCount) {
                                    // A null tab skips the whole assignment, so no view is
                                    // inflated and features is not indexed for it; a null title
                                    // shows as empty text.
                                    val tabAtC = tabs.getTabAt(i)
                                    tabAtC?.customView = getHomeTabView(
                                        context = context,
                                        title = features[i].title ?: "",
                                        style = style)
                                }

                                // REGISTER A TAB CHANGE LISTENER
                                val tabListener = object : TabLayout.OnTabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab?) {
                                        tab?.let {
                                            // Jumps straight to the tapped page without the smooth
                                            // scroll animation.
                                            setCurrentItem(it.position, false)
                                        }
                                    }
                                    override fun onTabUnselected(tab: TabLayout.Tab?) { }
                                    override fun onTabReselected(tab: TabLayout.Tab?) { }
                                }
                                tabs.addOnTabSelectedListener(tabListener)
                            }
                    }
                }
        }
    }
}
