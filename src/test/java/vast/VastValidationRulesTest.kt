/*
 * Builds small VAST documents inline and checks which parts validation drops. inline() fills a
 * template ad with the given impression, media file and root element name, so each test varies one
 * piece at a time. acceptInvalidPayload is off by default, and a null result means nothing in the
 * document was kept.
 */
package vast

import ad.vast.model.VastContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks that drop invalid parts of a VAST document, and the ways a document is still read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VastValidationRulesTest {
    private fun build(xml: String, acceptInvalid: Boolean = false): VastContainer? =
        VastContainer.VastContainerBuilder().vastXMLContentString(xml).acceptInvalidPayload(acceptInvalid).build()

    /**
     * The template holds one InLine ad with a single linear creative. The impression and MediaFile
     * are spliced in as raw XML, and root renames both the opening and closing tags.
     */
    private fun inline(impression: String, mediaFile: String, root: String = "VAST") = """
        <$root version="4.0"><Ad id="a"><InLine><AdSystem>S</AdSystem><AdTitle>T</AdTitle>$impression
        <Creatives><Creative><Linear><Duration>00:00:15</Duration><MediaFiles>$mediaFile</MediaFiles></Linear></Creative></Creatives>
        </InLine></Ad></$root>""".trimIndent()

    private val impression = "<Impression>http://localhost/i</Impression>"
    private val mediaFile = """<MediaFile delivery="progressive" type="audio/mpeg">http://localhost/a.mp3</MediaFile>"""

    @Test
    fun anInlineWithoutImpressionOrPlayableMediaIsDroppedUnlessInvalidPayloadIsAccepted() {
        // With both an impression and a typed media file, the document is kept.
        assertNotNull(build(inline(impression, mediaFile)))
        // no impression: the ad goes, and a document with neither ads nor errors gives nothing
        assertNull(build(inline("", mediaFile)))
        // a MediaFile without its type drops the Linear, and with it the only creative
        assertNull(build(inline(impression, """<MediaFile delivery="progressive">http://localhost/a.mp3</MediaFile>""")))
        // The same document without an impression is kept when acceptInvalidPayload is on, with
        // its ad and id intact.
        assertEquals("a", build(inline("", mediaFile), acceptInvalid = true)!!.ads!!.single().id)
    }

    @Test
    fun aDocumentWithOnlyAnErrorIsKeptAndADaastRootIsReadToo() {
        // The [ERRORCODE] macro stays in errorList exactly as written.
        val noAd = build("<VAST version=\"4.0\"><Error>http://localhost/e?c=[ERRORCODE]</Error></VAST>")!!
        assertEquals(listOf("http://localhost/e?c=[ERRORCODE]"), noAd.errorList)
        assertNull(noAd.ads)
        // A DAAST root with the same content parses to the same ad.
        assertEquals("a", build(inline(impression, mediaFile, root = "DAAST"))!!.ads!!.single().id)
    }

    @Test
    fun creativeExtensionsTakeTheirValuesInDocumentOrder() {
        // Rewriting the creative's opening tag places two extensions before its Linear. The first
        // extension also carries an extra attribute, k.
        val xml = inline(impression, mediaFile).replace(
            "<Creative>",
            "<Creative><CreativeExtensions><CreativeExtension type=\"one\" k=\"v\">first</CreativeExtension>" +
                "<CreativeExtension type=\"two\">second</CreativeExtension></CreativeExtensions>"
        )
        val extensions = build(xml)!!.ads!!.single().inLine!!.creatives.single().creativeExtensions!!
        assertEquals(listOf("one" to "first", "two" to "second"), extensions.map { it.type to it.value })
        // type is not repeated in attributes, so only k is there.
        assertEquals(mapOf("k" to "v"), extensions[0].attributes)
    }
}
