package vast

import ad.vast.model.VastContainer
import com.ad.core.adFetcher.model.Tracking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** VAST documents from the local ad server parse into the ad model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VastParserTest {
    private val server = MockWebServer()
    private lateinit var base: String

    @Before
    fun start() {
        server.start()
        base = server.url("").toString().trimEnd('/')
    }

    @After
    fun stop() = server.shutdown()

    private fun document(name: String) =
        javaClass.getResource("/vast/$name")!!.readText().replace("__BASE__", base)

    private fun build(xml: String, acceptInvalid: Boolean = false): VastContainer? =
        VastContainer.VastContainerBuilder().vastXMLContentString(xml).acceptInvalidPayload(acceptInvalid).build()

    @Test
    fun inlineLinearAdWithCompanionsAndTrackingParsesIntoTheModel() {
        val vast = build(document("inline_linear.xml"))!!
        assertEquals("4.1", vast.version)
        val ad = vast.ads!!.single()
        assertEquals("ad-1", ad.id)
        assertEquals(1, ad.sequence)
        val inLine = ad.inLine!!
        assertEquals("TestAdServer", inLine.adSystem?.value)
        assertEquals("2.0", inLine.adSystem?.version)
        assertEquals("Spring Sale", inLine.adTitle)
        assertEquals("serving-42", inLine.adServingId)
        assertEquals("$base/track/impression", inLine.impressions.single().value)
        assertEquals("IAB1", inLine.categories?.single()?.value)

        val linear = inLine.creatives[0].linear!!
        assertEquals(30.0, linear.duration!!, 0.0)
        assertEquals("00:00:05", linear.skipoffset)
        assertEquals("$base/media/ad1.mp3", linear.mediaFiles?.mediaFileList?.single()?.value)
        assertEquals("https://advertiser.test/landing", linear.videoClicks?.clickThrough?.value)
        val tracking = linear.trackingEvents!!
        assertEquals(6, tracking.size)
        assertEquals(Tracking.EventType.FIRST_QUARTILE, tracking[1].eventType())
        assertEquals("$base/track/firstQuartile", tracking[1].value)
        assertEquals(10.0, (tracking[5].offsetType() as Tracking.Offset.DurationOffset).value, 0.0)
        assertEquals("UAID-1", inLine.creatives[0].universalAdId?.value)
        assertTrue(linear.xmlString!!.startsWith("<Linear skipoffset"))
        assertTrue(linear.xmlString!!.endsWith("</Linear>"))

        // The companion without any resource is dropped, the other one keeps its values.
        val companion = inLine.creatives[1].companionAds?.companionList!!.single()
        assertEquals("comp-1", companion.id)
        assertEquals(300, companion.width)
        assertEquals("image/png", companion.staticResources?.single()?.creativeType)
        assertEquals("$base/track/companionClick", companion.companionClickTracking?.single()?.value)
        assertEquals("creativeView", companion.trackingEvents?.single()?.event)
    }

    @Test
    fun aWrapperIsFollowedToItsInlineAd() {
        server.enqueue(MockResponse().setBody(document("wrapper.xml")))
        server.enqueue(MockResponse().setBody(document("inline_linear.xml")))

        val wrapper = build(URL("$base/vast/wrapper").readText())!!.ads!!.single().wrapper!!
        assertEquals("$base/vast/inline", wrapper.vastAdTagUri)
        assertEquals(false, wrapper.followAdditionalWrappers)
        assertEquals("$base/track/wrapperImpression", wrapper.impressions?.single()?.value)
        assertEquals("$base/track/wrapperStart", wrapper.creatives?.single()?.linear?.trackingEvents?.single()?.value)

        val inline = build(URL(wrapper.vastAdTagUri).readText(), acceptInvalid = true)!!.ads!!.single()
        assertEquals("ad-1", inline.id)
        assertNotNull(inline.inLine)
        assertEquals("/vast/wrapper", server.takeRequest().path)
        assertEquals("/vast/inline", server.takeRequest().path)
    }

    @Test
    fun aPercentOffsetIsReadAsAPercent() {
        val offset = Tracking("$base/track/progress25", "progress", "25%").offsetType()
        assertEquals(25.0, (offset as Tracking.Offset.PercentOffset).value, 0.0)
    }

    @Test
    fun aMalformedDocumentGivesNoContainer() {
        assertNull(build(document("malformed.xml")))
        assertNull(build("not xml at all"))
    }
}
