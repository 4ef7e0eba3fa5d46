package com.renvolia.templateapp.autmotiveservicelib.service

// Parses text such as "{a=1, b=2}" into a map, keeping the order of the entries
fun String.toStringMap(): Map<String, String> {

    // Split the string by comma and space to get a list of key-value pairs
    val keyValuePairs: List<String> = this.replace("{", "")
        .replace("}", "")
        .split(", ")

    // Create a mutable map to store the key-value pairs
    val map: MutableMap<String, String> = LinkedHashMap()

    // Iterate over the key-value pairs and add them to the map
    for (pair in keyValuePairs) {
        // Split the key-value pair by equals sign
        val keyValue: List<String> = pair.split("=", limit = 2)
        if (keyValue.size < 2) continue

        // Add the key-value pair to the map
        map[keyValue[0]] = keyValue[1]
    }

    // Values containing ", " split wrongly, and a pair without "=" is skipped;
    // empty input gives an empty map.
    return map
}
