package app.cyrezo

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

/**
 * Builds the page list for the swiped home pager. Order follows currentCyreZo; the login
 * check uses the state at call time, so the list must be rebuilt after login changes.
 */
object FeatureFilter {
    fun getSwipeableHomePageTwoFeatures(): List<Startup.Station.Feature> {
        return TemplateAppCore.currentCyreZo
            .filter { feature ->
                // HOME2 is always taken, other features only when swipeable;
                // favourites and features hidden for the login state are left out
                (feature.swipeableOnHomePage ||
                        feature.type == Startup.FeatureType.HOME2) &&
                        (feature.type != Startup.FeatureType.FAVOURITES) &&
                        (feature.shouldShowForLoginState(DelegatingLoginRepo.isLoggedIn()))
            }
    }
}
