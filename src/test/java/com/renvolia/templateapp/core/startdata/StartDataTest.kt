/*
 * Reads each raw start-up resource straight from the app's resources and parses it the way the
 * app's feed parsers do, with no network involved. Style and language JSON go through Gson into
 * the model classes. The start-up JSON is walked as a generic tree. The config XML is parsed with
 * the platform DOM builder and loaded into ConfigFeedData, keyed by the name of each top-level
 * element. Each test pins specific facts, such as default types, lookup by language code that
 * ignores case, and feed addresses on the local machine.
 */
package com.renvolia.templateapp.core.startdata

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renvolia.templateapp.core.FeedIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import feed.xml.ConfigFeedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.io.InputStreamReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The start-up data shipped with the app: each raw resource sits at the id core.FeedIds names and
 * reads in the form its parser takes (Gson into Styles/Languages as StylesFeed/LanguagesFeed do,
 * the config XML into ConfigFeedData as ConfigFeed does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartDataTest {

    private val res = RuntimeEnvironment.getApplication().resources

    /**
     * Wraps the raw resource stream in a reader that uses the platform default charset, which the
     * JSON parsers below consume.
     */
    private fun raw(id: Int) = InputStreamReader(res.openRawResource(id))

    @Test
    fun stylesParseIntoBothLooksWithTheirTypes() {
        val styles = Gson().fromJson(raw(FeedIds.styles), Styles::class.java)
        assertEquals(Styles.StyleType.DARK, styles.dark!!.type)
        assertEquals(Styles.StyleType.LIGHT, styles.light!!.type)
        assertEquals("#121212", styles.dark!!.primaryBackgroundColor)
        assertEquals(16f, styles.light!!.listTitleFontSize)
    }

    @Test
    fun aStyleSectionWithoutTypeTakesItsSlotsType() {
        // Only a dark section, with no type field: the slot the section lands in supplies its
        // type, the absent light section stays null, and a bare StyleDefault falls back to LIGHT.
        val styles = Gson().fromJson("""{"dark":{"primaryBackgroundColor":"#000000"}}""", Styles::class.java)
        assertEquals(Styles.StyleType.DARK, styles.dark!!.type)
        assertNull(styles.light)
        assertEquals(Styles.StyleType.LIGHT, Styles.StyleDefault().type)
    }

    @Test
    fun languagesGiveStringsByCodeIgnoringCase() {
        val languages = Gson().fromJson(raw(FeedIds.languages), Languages::class.java)
        // Looked up as upper-case EN to show that the code lookup ignores case; an unknown code
        // gives null rather than some other language.
        val strings = languages.getLanguage("EN")!!.strings!!
        assertEquals("Play", strings.access_home_play_button)
        assertNull(languages.getLanguage("xx"))
        assertNull(Languages.DEFAULT_STRINGS.error)
    }

    @Test
    fun startupShipsTwoStationsWithStreamsOnThisMachine() {
        val startup = JsonParser.parseReader(raw(FeedIds.startup)).asJsonObject
        val stations = startup.getAsJsonArray("stations")
        assertTrue(stations.size() >= 2)
        stations.forEach { station ->
            val streams = station.asJsonObject.getAsJsonArray("audioStreams")
            // Every stream URL of every station must start with the loopback address. A station
            // with an empty audioStreams array passes, because all over no elements is true.
            assertTrue(streams.all { it.asJsonObject["url"].asString.startsWith("http://127.0.0.1") })
        }
    }

    @Test
    fun configNamesTheFeedsOnThisMachine() {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(res.openRawResource(FeedIds.android_config))
        val config = ConfigFeedData()
        val nodes = doc.documentElement.childNodes
        // Only element children of the root are kept, keyed by tag name, so the text nodes left by
        // indentation are skipped; a repeated tag would keep its last element.
        for (i in 0 until nodes.length) nodes.item(i).takeIf { it.nodeType == Node.ELEMENT_NODE }?.let {
            config.values[it.nodeName] = it as Element
        }
        listOf("startup", "styles", "languages").forEach {
            assertTrue(config.getValue("api", it)!!.startsWith("http://127.0.0.1:8080/"))
        }
        assertEquals("false", config.getValue("app", "disabled"))
        assertNotNull(config.getValue("ads", "templateAdvertsUrl"))
        // A key missing from its section gives null rather than throwing.
        assertSame(null, config.getValue("api", "nothing"))
    }
}
