/*
 * Helpers for building and reading URL query strings on Android Uri and on java.net URI and URL.
 * Most of them return the input unchanged when an argument is empty or parsing fails, instead of
 * throwing.
 */
package app.util2

import android.net.Uri
import java.net.URI
import java.net.URL

infix fun Uri.appendString(customString: String): Uri{
    if (customString.isNotEmpty()) {
        try {
            // The text is joined to the full Uri string without any added separator.
            val appendedString = this.toString() + customString
            return Uri.parse(appendedString)
        } catch (e: Exception) {
            return this
        }
    } else {
        // Return the original Uri if customString is empty
        return this
    }
}

fun Uri.addUriParameter(key: String, newValue: String): Uri {

    // An empty key or an empty value leaves the Uri unchanged.
    if(key.isEmpty() || newValue.isEmpty()) return this;
    val params = queryParameterNames
    // The query is rebuilt from scratch. An existing key keeps its place but takes the new value,
    // and a missing key is appended at the end. A name that appears more than once is written only
    // once, with the first value getQueryParameter finds.
    val newUri = buildUpon().clearQuery()
    var hasKey = false;
    params.forEach { name ->
        val tmpValue = if(name == key){
            hasKey = true;
            newValue;
        } else {
            getQueryParameter(name)
        }
        newUri.appendQueryParameter(name, tmpValue)
    }
    if(hasKey.not()) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}

fun URI.extractQueryParams(): Map<String, String> {
    val queryString = this.query ?: return emptyMap()

    // Only parts with exactly one = become entries, so "a" and "a=1=2" are dropped. When a key
    // repeats, the last value wins.
    return queryString.split("&")
        .map { it.trim() } // Trim each parameter
        .mapNotNull { param ->
            val keyValue = param.split("=").map { it.trim() } // Trim key and value
            if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
        }.toMap()
}

fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    val queryString = this.query ?: return emptyList()

    // Order and repeats are kept, and a part without = gets an empty value: "a=1&b" gives (a,1)
    // and (b,"").
    val params = queryString
        .split("&");

    // Trailing empty parameters are dropped
    return params.dropLastWhile { it.isEmpty() }
        .map {it.split('=')}
        .map { Pair(it.getOrEmpty(0), it.getOrEmpty(1)) }

}

fun List<String>.getOrEmpty(index: Int): String {
    // Any out-of-range index, negative ones included, gives an empty string.
    return if (index >= 0 && index <= lastIndex) this[index] else ""
}

fun appendQueryParams(urlString: String, queryParams: String): String {
    if(urlString.isEmpty() || queryParams.isEmpty()) return urlString;
    try{
        // Parsing with URL also rejects malformed addresses; they fall to the catch, which returns
        // urlString unchanged.
        val query = URL(urlString).query
        val addedQueryParams =
            if(query?.isNotEmpty() == true){
                if(urlString.substring(urlString.length - 1).equals("&", true)) "" else "&";
            } else{
                if(urlString.substring(urlString.length - 1).equals("?", true)) ""
                else "?"
            }
        return (urlString + addedQueryParams + queryParams)
    }catch (error: Exception){
        return urlString
    }
}
