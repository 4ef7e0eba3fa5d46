package com.renvolia.templateapp.start

import com.renvolia.templateapp.App
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The app's start: the manifest's Application (bg.radioplay.app.Application) is created, its
 * TemplateApplication.onCreate runs App.init, and the launcher names IntroActivity.
 */
@RunWith(AppHostTestRunner::class)
class StartChainTest {

    @Test
    fun applicationRunsAppInit() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is bg.radioplay.app.Application)
        // App.init ran from TemplateApplication.onCreate: it keeps the application and builds the session
        assertSame(app, App.context)
        assertSame(app, App.instance!!.context)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)
    }
}
