package com.renvolia.templateapp.view.activity.home

import androidx.fragment.app.Fragment

import app.cyrezo.FeatureFilter

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.home2.Home2Fragment
import com.renvolia.templateapp.view.fragment.home2pager.Home2PagerFragment

/**
 * Fragment factory for the home stack. The index argument is ignored, so every stack index gets a
 * fragment chosen only by the current station's home feature type.
 */
internal object HomeActivityMultiStackNavigatorClosure2 : (Int) -> Fragment {

    override fun invoke(index: Int): Fragment = when (TemplateAppCore.currentStationHomeFeature?.type) {
        Startup.FeatureType.HOME -> HomeFragment()
        Startup.FeatureType.HOME2 -> {
            // More than one swipeable home-two feature gets a pager. Zero or one gets a single
            // Home2Fragment.
            if (FeatureFilter.getSwipeableHomePageTwoFeatures().size > 1) {
                Home2PagerFragment()
            } else {
                // A missing station feature, or any type other than HOME2, falls through to
                // HomeFragment.
                Home2Fragment()
            }
        }
        else -> HomeFragment()
    }
}
