/*
 * Parses a downloaded XML config document into a ConfigFeedData and keeps the last result in
 * config. The feed framework calls onParseData with the provider's input stream. The stream goes
 * through the one DocumentBuilder made at construction, and then each top-level element under the
 * root goes to parseConfig. That method sends a "hosts" element to DynamicHostManager and stores
 * every other element under its node name. If the builder could not be created, nothing is parsed
 * and handlerResult passes through unchanged.
 */
package feed.xml

import com.renvolia.framework.feed.Feed
import com.renvolia.framework.utils.dynamichost.DynamicHostManager
import logging.Logger
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.IOException
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

class ConfigFeed(feedConfig: FeedConfig): Feed<ConfigFeedData>(feedConfig) {

    companion object {
        const val CONFIG_ELEMENT_APP = "app"
        const val CONFIG_ELEMENT_DEVICE = "device"
        const val CONFIG_ELEMENT_DEVICE_BLACKLIST = "device_blacklist"
        const val CONFIG_ATTR_DISABLED = "disabled"
        const val CONFIG_ATTR_MIN_APP_VER_CODE = "minAppVersionCode"
        const val CONFIG_ATTR_MIN_ANDROID_API = "minAndroidAPI"
    }

    /**
     * Overwritten after every parse, even when nothing was parsed, so it can become null if
     * handlerResult.data is null.
     */
    var config: ConfigFeedData? = ConfigFeedData()

    private var documentBuilder: DocumentBuilder? = null

    init {
        val docBuilderFactory = DocumentBuilderFactory.newInstance()
        docBuilderFactory.isNamespaceAware = true
        // Do not resolve external entities from the downloaded document
        try {
            // If the parser rejects either feature, the ParserConfigurationException is swallowed
            // and construction continues with the factory's default entity handling.
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: ParserConfigurationException) {
            // the parser does not support these features
        }
        try {
            // On failure documentBuilder stays null, and onParseData then skips parsing instead of
            // throwing.
            documentBuilder = docBuilderFactory.newDocumentBuilder()
        } catch (e: ParserConfigurationException) {
            Logger.e(this, e, "error creating document")
        }

    }

    /**
     * Only the root's direct children are passed in here, so only top-level elements become config
     * entries.
     */
    private fun parseConfig(list: NodeList): ConfigFeedData {
        val cf = ConfigFeedData()
        Logger.i(this, "Parsing config...")
        val len = list.length
        for (n in 0 until len) {
            val node = list.item(n)
            // Text, comment and other non-element children, such as whitespace between tags, are
            // skipped.
            if (node != null && node.nodeType.toInt() == Node.ELEMENT_NODE.toInt()) {
                // The match ignores case, so "HOSTS" also goes to the host manager, and a hosts
                // element is never stored in the returned data.
                if (node.nodeName.equals("hosts", true)) {
                    DynamicHostManager.updateHosts(node as Element)
                } else {
                    // A repeated element name overwrites the earlier one. With two "app" elements,
                    // only the later one remains.
                    cf.values[node.nodeName] = node as Element
                }
            }
        }
        return cf
    }

    @Throws(IOException::class, SAXException::class)
    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<ConfigFeedData>): FeedResult<ConfigFeedData> {
        documentBuilder?.apply {
            val document = this.parse(providerResult.inputStream)
            val rootElement = document.documentElement
            val childNodes = rootElement.childNodes
            // If the root has no children, handlerResult.data keeps whatever value it came in
            // with.
            if (childNodes.length > 0) {
                handlerResult.data = parseConfig(childNodes)
            }
        }
        config = handlerResult.data
        return handlerResult
    }
}
