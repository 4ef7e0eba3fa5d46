/*
 * Moves the start-up sequence from one screen to the next. Each screen calls proceedToNextPage; on
 * the intro screen this resets the shared StartupPageFlowState and may first wait for consent.
 * showNextPage then walks the remaining pages in enum order and takes the first that shouldShow
 * accepts. It records that page and opens it with intentFor, or through the login repo. Reaching
 * HOME also hands the current station to its player and lets a pending play link run.
 */
package com.renvolia.templateapp.model.startup

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import app.area.AreaManager
import app.context2.ActivityLifecycleTracker
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.model.deeplink.DeepLinkManager
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupPageFlowState.Page
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import consent2.ConsentManager
import injection.CmpRepoDelegate
import logging.Logger
import preferences.UserPreferences

/**
 * The start-up flow: intro, then each on-boarding page the app and the user still need, then home.
 * Every page of the flow calls [proceedToNextPage] when it is done; the flow picks what follows.
 */
object StartupPageFlow {

    /** The app's consent manager (CMPRepo), set up by the start-up before the flow begins. */
    private val cmpRepo: ConsentManager by CmpRepoDelegate()

    /**
     * Opens the first page after the current one that applies and closes [activity]; leaving the
     * intro page, the user's consent is asked first when the app needs it. The login
     * page is shown by the login repo, whose success callback calls back in here. Once home is
     * reached nothing follows; the intro page always starts the flow again.
     */
    fun proceedToNextPage(activity: Activity) {
        // Only the intro screen resets the position, so a flow left half-way starts over from its
        // first page the next time the intro is shown.
        if (activity is IntroActivity) {
            StartupPageFlowState.clear()
            // Consent comes before every other page: the consent manager shows its notice over the
            // intro page and the flow moves on once the user has consented; a refusal closes the app.
            if (cmpRepo.shouldHandleCMPAtStartup()) {
                cmpRepo.handleCMP()
                // On refusal the task is finished from the activity the tracker reports as
                // current, falling back to the intro activity when it reports none.
                cmpRepo.waitForCMPToComplete { consented ->
                    if (consented) showNextPage(activity)
                    else ActivityCompat.finishAffinity(ActivityLifecycleTracker.currentActivity ?: activity)
                }
                // Returning here keeps the flow from moving on twice, because showNextPage then
                // runs only from the consent callback.
                return
            }
        }
        showNextPage(activity)
    }

    private fun showNextPage(activity: Activity) {
        // Pages are tried in enum order after the current one. For example, with SPLASH_AD current
        // and no areas or default-station page due, AREAS and DEFAULT_STATION_SELECTION are
        // skipped and CATEGORIES is tried next. HOME is always accepted, so the list is empty only
        // once HOME is current; the call then returns without closing the activity.
        val next = StartupPageFlowState.pagesAfterCurrent().firstOrNull { shouldShow(it) } ?: return
        Logger.d(this, "proceedToNextPage ${StartupPageFlowState.currentPage} -> $next")
        // The position moves before the next screen opens, so a screen that calls straight back in
        // continues from the right page.
        StartupPageFlowState.moveTo(next)

        // Home is reached: the player is given the current station, as a station change does before
        // it launches home. A PLAY link then plays what it names; without one the station plays when
        // the user wants auto-play on start-up.
        if (next == Page.HOME) TemplateAppCore.currentStation?.let {
            // The player gets a one-station list that starts at index 0.
            it.player.init(listOf(it), 0)
            DeepLinkManager.handleAnyDeepLinkPlayAction(object : DeepLinkManager.PlayCallback {
                override fun onPlay(success: Boolean, podItem: ODItem?) {
                    // A PLAY action that did not succeed counts the same as no link, so a failed
                    // link still falls back to auto-play.
                    if (!success && TemplateAppCore.shouldAutoPlayOnStartup()) it.play()
                }
            })
        }

        // For login, no intent is started and the current activity is not finished here.
        if (next == Page.LOGIN) {
            DelegatingLoginRepo.startLoginProcess(true)
        } else {
            activity.startActivity(intentFor(activity, next))
            activity.finish()
        }
    }

    fun clearDown() {
        StartupPageFlowState.clear()
    }

    /**
     * INTRO is never chosen, since the flow only moves forward from it; HOME is always chosen,
     * which ends the search.
     */
    private fun shouldShow(page: Page): Boolean = when (page) {
        Page.INTRO                     -> false
        Page.SPLASH_AD                 -> TemplateAppCore.currentStationHasSplashAdvert()
        Page.AREAS                     -> AreaManager.shouldShowAreasPageAtStartup()
        // Offered once, while the app opens on the primary station and the user has not picked one.
        Page.DEFAULT_STATION_SELECTION -> TemplateAppCore.userCanSelectDefaultStation()
                                          && TemplateAppCore.launchOnPrimaryStation()
                                          && UserPreferences.usersDefaultStationId == null
        Page.CATEGORIES                -> NotificationRepo.shouldShowCategoriesPageAtStartup()
        // Login is offered only when the app requires it and nobody is signed in.
        Page.LOGIN                     -> TemplateAppCore.isLoginRequired() && !DelegatingLoginRepo.isLoggedIn()
        Page.HOME                      -> true
    }

    /**
     * LOGIN never reaches this mapping, so the else branch opens HomeActivity only for HOME. The
     * on-boarding extra marks each of these screens as part of the flow.
     */
    private fun intentFor(activity: Activity, page: Page): Intent = when (page) {
        Page.SPLASH_AD                 -> Intent(activity, SplashAdActivity::class.java)
        Page.AREAS                     -> Intent(activity, AreasActivity::class.java)
            .putExtra(AreasActivity.EXTRA_ON_BOARDING, true)
        Page.DEFAULT_STATION_SELECTION -> Intent(activity, DefaultStationSelectionActivity::class.java)
            .putExtra(DefaultStationSelectionActivity.EXTRA_ON_BOARDING, true)
        Page.CATEGORIES                -> Intent(activity, CategoriesActivity::class.java)
            .putExtra(CategoriesActivity.EXTRA_ON_BOARDING, true)
        else                           -> Intent(activity, HomeActivity::class.java)
    }
}
