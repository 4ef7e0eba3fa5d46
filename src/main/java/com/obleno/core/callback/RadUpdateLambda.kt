/*
 * When the Boolean argument is true and the manager has a radUpdateTask, posts that task to the
 * manager's handler. A false argument does nothing, and a null argument fails the cast.
 */
package com.obleno.core.callback

import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager

internal class RadUpdateLambda(private val adFetcher: OblenoPodcastManager) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(hasResults: Any?) {
        if (hasResults as Boolean) {
            val updateTask = adFetcher.radUpdateTask
            if (updateTask != null) {
                adFetcher.handler.post(updateTask)
            }
        }
    }
}
