/*
 * Checks that starting the androidx.startup provider hands the same application instance to three
 * framework modules' context holders.
 */
package com.renvolia.framework

import android.app.Application
import com.renvolia.framework.analytics.rudderstack.RudderstackContextHolder
import hmslocation.HuaweiLocationServices
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renvolia.framework.location.googleservices.ContextHolder as LocationGSContextHolder

/**
 * The framework modules are started by the manifest's androidx.startup provider: each initializer
 * hands the application context to its module. Robolectric creates a manifest provider when its
 * authority is first resolved, where a device creates it as the process starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameworkStartupTest {

    @Test
    fun `module initializers declared in the manifest run at start with the application context`() {
        val app = RuntimeEnvironment.getApplication()
        // Acquiring a client for the provider's authority makes Robolectric create the provider
        // and run its initializers. The client is closed at once, and a null client would show up
        // as failed assertions below.
        app.contentResolver.acquireContentProviderClient("com.renvolia.templateapp.androidx-startup")?.close()
        // Each holder exposes the context through get(), and it must hold the very application
        // object, as assertSame requires.
        assertSame(app, RudderstackContextHolder.context.get())
        assertSame(app, LocationGSContextHolder.context.get())
        assertSame(app, HuaweiLocationServices.context.get())
    }
}
