/*
 * Pulls the text between the first '>' and the last '<' of each regex match into a list held on
 * CreativeExtensionParser2. Every instance therefore reads and resets that same list and index, so
 * parse before reading values.
 */
package vast.parser

import kotlin.math.max

class CreativeExtensionParser {

    fun getValuesList(): List<String> {
        return CreativeExtensionParser2.valuesList
    }

    fun parseCreativeExtensionValues(xml: String) {
        CreativeExtensionParser2.valuesList.clear()
        CreativeExtensionParser2.valuesIndex = 0

        var matches = CreativeExtensionParser2.regex.find(xml)
        while (matches != null) {
            val match = matches.value
            val tagStart = match.indexOf('>') + 1
            // If a match has no '<', max turns the -1 into 0.
            val closeStart = max(match.lastIndexOf('<'), 0)
            val value = match.substring(tagStart, closeStart)
            CreativeExtensionParser2.valuesList.add(value)
            matches = matches.next()
        }
    }

    var valuesIndex: Int
        get() = CreativeExtensionParser2.valuesIndex
        set(index) {
            CreativeExtensionParser2.valuesIndex = index
        }
}
