/*
 * Parses an Android Uri's encoded path into content and action enums once, at construction, and
 * looks up query values on the same Uri; an absent or unknown segment leaves its field null and is
 * only logged.
 */
package com.renvolia.templateapp.model.deeplink

import android.net.Uri
import logging.Logger

class DeepLinkUri(private val uri: Uri) {

    var contentType: DeepLinkContentType? = null
    var actionType: DeepLinkActionType? = null
    var internal: Boolean = false

    init {
        // Path is expected as /<contentType>/<actionType>
        uri.encodedPath?.apply {
            // Splitting "/a/b" yields an empty first element, so the content segment is index 1
            // and the action is index 2.
            this.split("/").apply {
                if (this.size > 1) {
                    Logger.d(this@DeepLinkUri, "path 1: ${this[1]}")
                    try {
                        contentType = DeepLinkContentType.valueOf(this[1])
                    } catch (ie: IllegalArgumentException) {
                        Logger.w(this@DeepLinkUri, ie, "Problem parsing deep link uri")
                    }
                }

                if (this.size > 2) {
                    Logger.d(this@DeepLinkUri, "path 2: ${this[2]}")
                    try {
                        actionType = DeepLinkActionType.valueOf(this[2])
                    } catch (ie: IllegalArgumentException) {
                        Logger.w(this@DeepLinkUri, ie, "Problem parsing deep link uri")
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null key; otherwise returns the Uri's decoded value for that key, or null
     * when the key is absent.
     */
    fun getQueryValueFor(key:String?) : String? {
        uri?.apply {
            key?.apply {
                return uri.getQueryParameter(key)
            }
        }
        return null
    }

}
