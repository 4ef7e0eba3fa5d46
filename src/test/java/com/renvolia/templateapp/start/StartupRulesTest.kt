/*
 * Checks how AppStartup.run reports a start-up when the core is already up. A repeat start reports
 * ALREADY_INITIALISED. A deep link whose stationId matches a shipped station switches to that
 * station and reports STATUS_INITIALISED. The link is set through DeepLinkManager before each run,
 * and each run reads it.
 */
package com.renvolia.templateapp.start

import android.net.Uri
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.deeplink.DeepLinkManager
import com.renvolia.templateapp.model.startup.StartupHelper.StartupCallback.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** StartupHelper's rules for a start-up that finds the app already initialised. */
@RunWith(AppHostTestRunner::class)
class StartupRulesTest {

    @Test
    fun repeatStartReportsAlreadyInitialisedUnlessDeepLinkNamesOtherStation() {
        assertEquals(Status.STATUS_INITIALISED, AppStartup.run())
        // No link is set at this point, so the second run finds the core ready and leaves the
        // current station alone.
        assertEquals(Status.ALREADY_INITIALISED, AppStartup.run())

        // an unknown station in the link changes nothing
        DeepLinkManager.setLink(Uri.parse("app://open?stationId=nowhere"))
        // "nowhere" matches no shipped station, so the station stays station-one and the status is
        // the same as a plain repeat.
        assertEquals(Status.ALREADY_INITIALISED, AppStartup.run())
        assertEquals("station-one", TemplateAppCore.currentStation?.stationId)

        // a link to the other shipped station switches to it and reports a fresh start
        DeepLinkManager.setLink(Uri.parse("app://open?stationId=station-two"))
        // Here the link names a known station other than the current one, so the run reports a
        // fresh start.
        assertEquals(Status.STATUS_INITIALISED, AppStartup.run())
        assertEquals("station-two", TemplateAppCore.currentStation?.stationId)
    }
}
