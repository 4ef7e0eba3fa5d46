package com.ad.core.utils.common.extension

import android.net.Uri
import androidx.annotation.Keep
import java.net.URI
import java.net.URL

/**
 * Extension methods/functions here that provide url building/parsing/editing capabilities
 */

/**
 * Given an Android [Uri], this will parse the query parameters and append/overwrite
 *  an existing parameter with the userinput value.
 */
@Keep
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    // Empty key or value leaves the uri unchanged, so a parameter can never be set to an empty
    // string here.
    if (key.isEmpty() || newValue.isEmpty())
        return this

    val params = queryParameterNames

    // The query is rebuilt from scratch so an existing key keeps its original position, e.g.
    // "a=1&k=2&b=3" with k=9 gives "a=1&k=9&b=3".
    val newUri = buildUpon().clearQuery()

    var isReplaced = false

    params.forEach {
        // getQueryParameter returns only the first value, so a key repeated in the query is
        // written back once per occurrence, each with that first value.
        newUri.appendQueryParameter(it, if (it == key) newValue else getQueryParameter(it))
        if (it == key)
            isReplaced = true
    }

    // A key not already present is appended last.
    if (!isReplaced)
        newUri.appendQueryParameter(key, newValue)

    return newUri.build()
}

/**
 * Given a url string, this will parse the path and append query parameters
 *  while respecting the parameter syntax, i.e. avoid adding extra "?" question mark
 *  or "&" between appended parameters with the userinput value.
 */
@Keep
fun appendQueryParams(urlString: String, queryParams: String): String {
    if (urlString.isEmpty() || queryParams.isEmpty())
        return urlString

    try {
        val url = URL(urlString)
        // Only decides which separator to use; the result is built from urlString itself, not from
        // the parsed URL.
        val urlParams = url.query

        val newUrlString = when {
            urlParams.isNullOrEmpty() -> {
                // Looks at the last character only, so "a.com/x?" gets no second "?" and
                // "a.com/x?p=1&" gets no second "&".
                val stringMargin = urlString.substring((urlString.length - 1))
                if (!stringMargin.endsWith("?", true)) "?"
                else ""
            }
            else -> {
                val stringMargin = urlString.substring((urlString.length - 1))
                if (!stringMargin.endsWith("&", true)) "&"
                else ""
            }
        } + queryParams

        return "$urlString$newUrlString"
    } catch (e: Exception) {
        // no-op
    }
    // Reached when URL parsing throws, e.g. for a string with no scheme, so the input comes back
    // unchanged.
    return urlString
}

/**
 * Given an Android [Uri], this will append a [String] to the end of the uri (end of url string)
 *  and return a constructed [Uri] if parseable otherwise returns the original [Uri]
 *
 *  E.g:
 *      a.com/b/c/sdf -> a.com/b/c/sdf{customString}
 *
 */
@Keep
fun Uri.appendString(customString: String): Uri {
    if (customString.isEmpty())
        return this

    return try {
        // Concatenates onto the whole string form, so anything after the path (query or fragment)
        // ends up before customString.
        val userIntendedUrl = "$this$customString"

        Uri.parse(userIntendedUrl)
    } catch (e: Exception) {
        this
    }
}

/**
 * Extension method that parses the query into a map of keys and values;
 *   entries that are not of the form key=value are skipped,
 *   and a repeated key keeps its last value.
 */
@Keep
fun URI.extractQueryParams(): Map<String, String> {
    val map = mutableMapOf<String, String>()

    val keyValueList = query?.let {
        it.split("&").map { param -> param.trim() }
    } ?: return map

    keyValueList.forEach {
        // A value containing "=" splits into more than two parts and the whole entry is dropped,
        // e.g. "k=a=b".
        val keyValue = it.split("=").map { listItem -> listItem.trim() }

        if (keyValue.size == 2)
            map[keyValue[0]] = keyValue[1]
    }

    return map
}

/**
 * Extension method to consolidate the query parameter processing/building
 *   returns the parameters list of pair with keys and values
 */
@Keep
fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    return query
        ?.split("&")
        ?.let { listItem ->
            val lastNonEmpty = listItem.indexOfLast { it.isNotEmpty() }// removes trailing empty values
            if (listItem.isNotEmpty() && lastNonEmpty >= 0) {
                listItem.take(lastNonEmpty + 1)
            } else {
                emptyList()
            }
        }
        ?.map { it.split('=') }  // splits out the key values
        ?.map { Pair(it.getOrEmpty(0), it.getOrEmpty(1)) } ?: listOf()
}

/**
 * Returns the element at [index], or an empty string if the index is out of bounds.
 */
@Keep
fun List<String>.getOrEmpty(index: Int): String =
    if (index in indices) this[index] else ""
