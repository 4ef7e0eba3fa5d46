package vast.parser

import kotlin.math.max

class CreativeExtensionParser {

    fun getValuesList(): List<String> {
        return CreativeExtensionState.valuesList
    }

    fun parseCreativeExtensionValues(xml: String) {
        // State lives in CreativeExtensionState and is shared across instances. Each parse
        // discards earlier values and resets the index to 0.
        CreativeExtensionState.valuesList.clear()
        CreativeExtensionState.valuesIndex = 0

        var matches = CreativeExtensionState.regex.find(xml)
        while (matches != null) {
            val match = matches.value
            // The value is the text between the match's first '>' and its last '<'. For example,
            // "<a>x</a>" yields "x".
            val tagStart = match.indexOf('>') + 1
            val closeStart = max(match.lastIndexOf('<'), 0)
            val value = match.substring(tagStart, closeStart)
            CreativeExtensionState.valuesList.add(value)
            matches = matches.next()
        }
    }

    var valuesIndex: Int
        get() = CreativeExtensionState.valuesIndex
        set(index) {
            CreativeExtensionState.valuesIndex = index
        }
}
