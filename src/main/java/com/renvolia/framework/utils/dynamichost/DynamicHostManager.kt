/*
 * Chooses a host for a named host type from XML kept in the private "HostSettings"
 * SharedPreferences. initHosts must run first, because it sets the preferences every other method
 * needs. While the "Initialised" flag is absent, it also loads a raw XML resource through
 * updateHosts, which stores each child element as an XML string under its name attribute. getHost
 * parses that string again on each call and decides from per-host keys built as type_host_suffix.
 * setError and setResponseTime write those keys from a URL's host, so the host must equal a name
 * attribute to count.
 */
package com.renvolia.framework.utils.dynamichost

import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.utils.extensions.forEach
import java.io.StringReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import logging.Logger

object DynamicHostManager {

    /**
     * Null until initHosts runs; while it is null, getHost returns null and the other methods
     * write nothing.
     */
    private var preferences: SharedPreferences? = null

    fun getHost(hostType: String): DynamicHost? {
        preferences?.let { prefs ->

            Logger.d(prefs, "getHost($hostType)")

            if (prefs.contains(hostType)) {

                val dynamicHost = DynamicHost()

                val dbf = DocumentBuilderFactory.newInstance()
                val db: DocumentBuilder
                try {
                    db = dbf.newDocumentBuilder()
                    val hostXmlIs = InputSource()
                    hostXmlIs.characterStream = StringReader(prefs.getString(hostType, ""))
                    val hostXmlDoc = db.parse(hostXmlIs) //parse root node

                    val xPath = XPathFactory.newInstance().newXPath()
                    try {

                        val hostGroup = hostXmlDoc.documentElement

                        val timeout = hostGroup.getAttribute("defaultTimeout")
                        // A missing or non-numeric defaultTimeout or exclusionTimeAfterFailure
                        // attribute makes parseInt throw, and the outer catch then makes getHost
                        // return null.
                        dynamicHost.timeout = Integer.parseInt(timeout)
                        // This is compared below against Date().time, so it is taken as
                        // milliseconds.
                        val exclusionTimeAfterFailure = Integer.parseInt(hostGroup.getAttribute("exclusionTimeAfterFailure"))

                        // Starts at the first host, so when no host has a response time without an
                        // error mark, the first host is chosen even if it is excluded.
                        var bestResponseTimeIdx = 0
                        var bestResponseTime = -1L
                        var idx = 0

                        val hosts = xPath.evaluate("host", hostGroup, XPathConstants.NODESET) as? NodeList
                        hosts?.forEach { node ->

                            val name = (node as? Element)?.getAttribute("name")
                            // Each host is handed out once before any timing is used: the first
                            // host without a selected flag is flagged, written synchronously with
                            // commit, and returned at once.
                            if (!prefs.contains(hostType + "_" + name + "_selected")) {

                                val edit = prefs.edit()
                                edit.putBoolean(hostType + "_" + name + "_selected", true)
                                edit.commit()

                                dynamicHost.hostName = name ?: ""
                                Logger.d(prefs, "${dynamicHost.hostName}: Selected (Unused)")

                                return dynamicHost
                            }

                            if (prefs.contains(hostType + "_" + name + "_errortime")) {
                                val time = prefs.getLong(hostType + "_" + name + "_errortime", -1L)
                                // An error mark expires once exclusionTimeAfterFailure has passed:
                                // an error at 1000 with an exclusion of 30000 is cleared once the
                                // clock passes 31000. apply updates the in-memory preferences at
                                // once, so the contains check below already sees the removal.
                                if (time + exclusionTimeAfterFailure < Date().time) {
                                    val edit = prefs.edit()
                                    edit.remove(hostType + "_" + name + "_errortime")
                                    edit.apply()
                                }
                            }

                            if (prefs.contains(hostType + "_" + name + "_responsetime")) {
                                val responseTime = prefs.getLong(hostType + "_" + name + "_responsetime", -1L)
                                // The lowest recorded response time wins among hosts with no live
                                // error mark, and a tie keeps the earlier host.
                                if ((bestResponseTime == -1L || responseTime < bestResponseTime) &&
                                        !prefs.contains(hostType + "_" + name + "_errortime")) {
                                    bestResponseTimeIdx = idx
                                    bestResponseTime = responseTime
                                }
                            }

                            idx++
                        }

                        dynamicHost.hostName = (hosts?.item(bestResponseTimeIdx) as? Element)?.getAttribute("name") ?: ""
                        Logger.d(prefs, "${dynamicHost.hostName}: Selected (Best response time)")

                        return dynamicHost
                    } catch (e: XPathExpressionException) {
                        Logger.e(prefs, "Error: " + e.message)
                    }
                } catch (e: Exception) {
                    Logger.e(prefs, e, "Error: " + e.message)
                }
            }
        }

        return null
    }

    fun initHosts(context: Context, hostInfoResourceId: Int) {
        Logger.d(this, "initHosts()")

        // Every call replaces the preferences handle, even when the XML is already stored.
        preferences = context.getSharedPreferences("HostSettings", Context.MODE_PRIVATE)

        preferences?.let { prefs ->
            if (!prefs.contains("Initialised")) {
                try {
                    val factory = DocumentBuilderFactory.newInstance()
                    factory.isNamespaceAware = true
                    val builder = factory.newDocumentBuilder()
                    val doc = builder.parse(InputSource(context.resources.openRawResource(hostInfoResourceId)))
                    updateHosts(doc.documentElement)
                } catch (e: Exception) {
                    Logger.e(prefs, "Exception: " + e.message)
                }
            }
        }
    }

    fun setError(hostType: String, url: String) {
        Logger.d(this, "setError($hostType, $url)")

        preferences?.let { prefs ->
            try {
                // Only the host part of the URL is used, so path and port do not matter; a
                // malformed URL is logged and nothing is written.
                val host = URL(url).host
                val edit = prefs.edit()
                edit.putLong(hostType + "_" + host + "_errortime", Date().time)
                edit.commit()
            } catch (e: MalformedURLException) {
                Logger.e(prefs, "Error: " + e.message)
            }
        }
    }

    fun setResponseTime(hostType: String, url: String, responseTime: Long) {
        Logger.d(this, "setResponseTime($hostType, $url, $responseTime)")

        preferences?.let { prefs ->
            try {
                val host = URL(url).host
                val edit = prefs.edit()
                // Keeps only the latest time for the host and overwrites any earlier value.
                edit.putLong(hostType + "_" + host + "_responsetime", responseTime)
                edit.commit()
            } catch (e: MalformedURLException) {
                Logger.e(prefs, "Error: " + e.message)
            }
        }
    }

    fun updateHosts(hostXml: Element) {
        Logger.d(this, "updateHosts()")

        try {
            // childNodes also holds text and comment nodes; only elements are stored.
            hostXml.childNodes?.forEach { node ->
                (node as? Element)?.let {

                    val writer = StringWriter()
                    // Omitting the XML declaration leaves just the element's markup, which getHost
                    // parses back with this element as the document root.
                    val transformer = TransformerFactory.newInstance().newTransformer()
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
                    transformer.transform(DOMSource(it), StreamResult(writer))

                    val name = it.getAttribute("name")

                    preferences?.let { prefs ->
                        val edit = prefs.edit()
                        // A later call with the same name replaces the stored group, while that
                        // host type's selected, error and response-time keys stay.
                        edit.putString(name, writer.toString())
                        edit.commit()
                    }
                }
            }

            preferences?.let { prefs ->
                val edit = prefs.edit()
                edit.putBoolean("Initialised", true)
                edit.commit()
            }
        } catch (e: TransformerException) {
            Logger.e(this, "TransformerException: " + e.message)
        }
    }
}
