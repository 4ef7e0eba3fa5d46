/*
 * Exercises the DynamicHostManager singleton. The shipped host groups are loaded, then replaced
 * with two groups that differ only in exclusion time. In each group the test feeds response times
 * and an error, then checks which host is handed out. Each group's state carries over between
 * calls, so the order in which getHost is called affects its result.
 */
package com.renvolia.framework.utils.dynamichost

import android.app.Application
import android.content.Context
import com.renvolia.framework.core.CoreResourceIds
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The feed hosts the core keeps (DynamicHostManager): the shipped host groups are read at core
 * start, the config feed's hosts element replaces them, and a feed's host is the one with the best
 * response time among those that have not failed within the group's exclusion time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicHostRulesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Parses the XML text and returns its root hosts element.
     */
    private fun hosts(xml: String) = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(xml.byteInputStream()).documentElement

    @Test
    fun `the best responding host is chosen, a failed one is left out for the exclusion time`() {
        // Loads the shipped groups and sets the Initialised flag in the HostSettings preferences.
        DynamicHostManager.initHosts(app, CoreResourceIds.dynamic_hosts)
        assertTrue(app.getSharedPreferences("HostSettings", Context.MODE_PRIVATE).getBoolean("Initialised", false))
        // Both groups list a.local then b.local with a timeout of 5; the exclusion time is 600000
        // for feeds and 1 for quick.
        DynamicHostManager.updateHosts(hosts("""<hosts>
            <hostGroup name="feeds" defaultTimeout="5" exclusionTimeAfterFailure="600000"><host name="a.local"/><host name="b.local"/></hostGroup>
            <hostGroup name="quick" defaultTimeout="5" exclusionTimeAfterFailure="1"><host name="a.local"/><host name="b.local"/></hostGroup>
            </hosts>"""))
        // This call also hands out a host from feeds, which is why feeds yields b.local first in
        // the loop below.
        assertEquals(5, DynamicHostManager.getHost("feeds")!!.timeout)

        // Trace for quick: a.local, then b.local, then b.local again once b has 100 against a's
        // 300, then b fails.
        for (group in listOf("feeds", "quick")) {
            // a host not handed out before comes first, in the group's order
            if (group == "quick") assertEquals("a.local", DynamicHostManager.getHost(group)!!.hostName)
            assertEquals("b.local", DynamicHostManager.getHost(group)!!.hostName)
            // The lower response time wins: b.local at 100 beats a.local at 300.
            DynamicHostManager.setResponseTime(group, "http://a.local/feed", 300)
            DynamicHostManager.setResponseTime(group, "http://b.local/feed", 100)
            assertEquals("b.local", DynamicHostManager.getHost(group)!!.hostName)
            DynamicHostManager.setError(group, "http://b.local/feed")
        }
        // The 20 ms sleep outlasts quick's exclusion time of 1 but not feeds' 600000.
        Thread.sleep(20)
        // within the exclusion time the failed host is skipped; after it, it is back in the choice
        assertEquals("a.local", DynamicHostManager.getHost("feeds")!!.hostName)
        assertEquals("b.local", DynamicHostManager.getHost("quick")!!.hostName)
    }
}
