/*
 * Holds the player's user-facing error messages, loaded from Android string resources by init.
 */
package com.renvolia.framework.player

import android.content.Context

open class PlayerLanguageStrings {
    lateinit var connectionError: String
    lateinit var playbackError: String

    /**
     * Must run before either field or toString is read, because both are lateinit; a null context
     * leaves both empty.
     */
    fun init(context: Context?) {
        connectionError = context?.getString(R.string.connectivity_error) ?: ""
        playbackError = context?.getString(R.string.playback_error) ?: ""
    }

    override fun toString(): String {
        return "PlayerLanguageStrings(connectionError='$connectionError', playbackError='$playbackError')"
    }
}
