/*
 * Checks whether a URL's path ends with a given suffix; the query and fragment are left out of the
 * check, so "a.mp3?x=1" matches ".mp3", and URISyntaxException or MalformedURLException is printed
 * and reported as false.
 */
package com.renvolia.framework.utils.extensions

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

infix fun URL.hasExtension(ext: String): Boolean = urlHasExtension(this, ext)

internal fun urlHasExtension(url: URL, extension: String): Boolean {
    try {
        val path = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref).path
        // endsWith is case-sensitive, so ".MP3" does not match ".mp3".
        if (path != null && !path.isEmpty() && path.endsWith(extension)) {
            return true
        }
    } catch (e: URISyntaxException) {
        e.printStackTrace()
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return false
}
