/*
 * Answers AppConfigReader lookups from top-level DOM elements stored by name, which ConfigFeed
 * fills through values. Attribute lookups return a single string. List and map lookups collect the
 * first text child of every matching descendant tag under the named element.
 */
package feed.xml

import app.config3.AppConfigReader
import org.w3c.dom.Element
import java.util.Hashtable

class ConfigFeedData : AppConfigReader {

    private val elements = Hashtable<String, Element>()

    /**
     * Returns null both for an unknown element and for a missing attribute. This lets callers tell
     * an absent attribute apart from one set to an empty string, since getAttribute alone returns
     * "" in both cases.
     */
    override fun getValue(elementName: String, attributeName: String): String? {
        return if (elements.containsKey(elementName)) {
            val el = elements[elementName]
            when {
                el != null -> {
                    if (el.hasAttribute(attributeName)) el.getAttribute(attributeName) else null
                }
                else -> null
            }
        } else null
    }
    override fun getArray(elementName: String, subElement: String): Array<String> {
        val res = ArrayList<String>()
        if(elements.containsKey(elementName)) {
            val el = elements[elementName]
            if(el != null) {
                // getElementsByTagName searches all descendants, not just direct children, and
                // returns them in document order.
                val nl = el.getElementsByTagName(subElement)
                val l = nl.length
                for(i in 0 until l) {
                    // An element with no child becomes "". For <list><item>a</item><item/></list>,
                    // the result is ["a", ""].
                    res.add(nl.item(i).firstChild?.nodeValue ?: "")
                }
            }
        }
        return res.toTypedArray()
    }

    override fun getMap(elementName: String, subElement: String): MutableMap<String, String> {
        val res = HashMap<String, String>()
        if(elements.containsKey(elementName)) {
            val el = elements[elementName]
            if(el != null) {
                val nl = el.getElementsByTagName(subElement)
                val l = nl.length
                for(i in 0 until l) {
                    val node = nl.item(i).firstChild
                    // Sub-elements without an "id" attribute are skipped. A repeated id keeps the
                    // value of the last one in document order.
                    val key = nl.item(i).attributes?.getNamedItem("id")?.nodeValue
                    key?.let {
                        res[key] = node?.nodeValue ?: ""
                    }
                }
            }
        }
        return res
    }


    /**
     * Exposes the live table rather than a copy, which is how ConfigFeed adds parsed elements.
     */
    val values: Hashtable<String, Element> get() = elements

    override fun hasElement(elementName: String): Boolean {
        return elements.containsKey(elementName)
    }

    override fun hasValue(elementName: String, attributeName: String): Boolean {
        return if (elements.containsKey(elementName)) {
            val el = elements[elementName]
            when {
                el != null -> {
                    el.hasAttribute(attributeName)
                }
                else -> false
            }
        } else {
            false
        }
    }
}
