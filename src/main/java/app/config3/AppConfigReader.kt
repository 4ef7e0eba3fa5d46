/*
 * Read-only contract for configuration lookups by element name and attribute or sub-element;
 * value, array and map lookups may return null.
 */
package app.config3

interface AppConfigReader {
    fun hasElement(elementName: String): Boolean
    fun hasValue(elementName: String, attributeName: String): Boolean
    fun getValue(elementName: String, attributeName: String): String?
    fun getArray(elementName: String, subElement: String): Array<String>?
    fun getMap(elementName: String, subElement: String): Map<String, String>?
}
