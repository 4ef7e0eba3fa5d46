/*
 * Stores one context in a volatile field, so a write on one thread is visible to reads on any
 * other. The setter keeps only the application context.
 */
package com.obleno.common

import android.content.Context

/**
 * The application context of a secondary SDK process (the one that hosts the ad video and
 * companion views), set when that process starts and cleared on cleanup.
 */
object CommonContext {
    /**
     * Kept private, so reads go through secondaryContext and writes through setSecondaryContext.
     */
    @Volatile
    private var context: Context? = null

    val secondaryContext: Context?
        get() = context

    fun setSecondaryContext(context: Context?) {
        // Passing null clears the context; a non-null argument is reduced to its application
        // context, so no activity is held.
        this.context = context?.applicationContext
    }
}
