/*
 * Extends the platform teardown with app-level state. clearDown first runs the base teardown of
 * the player, core, location, consent and lifecycle tracking. It then clears the app's singletons
 * in turn, covering view models, map markers, repositories, preferences, analytics, the media tree
 * and wearable data. The base handlers reach it through dynamic dispatch on a non-playing back
 * press or on task removal, and the public override also lets other callers trigger a full reset.
 */
package app.lifecycle3

import app.auto.media.MediaTreeProvider
import logging.Logger
import app.map.markers.MapMarkerRegistry
import preferences.UserPreferences
import app.viewmodels.AimViewModelsManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.playbar.PlayBarManager
import com.renvolia.templateapp.model.cmp.CMPRepo
import com.renvolia.templateapp.model.contacts.ContactRepository
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.login.NineSSOLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupPageFlow
import com.renvolia.templateapp.wearable.common.model.WearableRepo

/**
 * [TemplateApp] template app class to handle app level lifecycle
 *
 */
class TemplateApp : BaseApp() {

    /**
     * [clearDown] clear resources
     *
     */
    public override fun clearDown() {
        // Platform resources are released before app resources, so the player and core are already
        // torn down when the app repositories and managers clear.
        super.clearDown()
        Logger.d(this, "Clear down app resources")
        TemplateAppCore.clearDown()
        AimViewModelsManager.clearDown()
        MapMarkerRegistry.clearDown()
        ContactRepository.clearDown()
        StartupPageFlow.clearDown()
        HomeHeroRepo.clearDown()
        MetaDataRepo.clearDown()
        PlayBarManager.clearDown()
        DelegatingLoginRepo.clearDown()
        NotificationRepo.clearDown()
        CMPRepo.clearDown()
        UserPreferences.clearDown()
        NineSSOLoginRepo.clearDown()
        AnalyticsRepo.clearDown()
        MediaTreeProvider.clearDown()
        WearableRepo.clearDown()
    }

}
