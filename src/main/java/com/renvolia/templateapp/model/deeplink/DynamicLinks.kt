/*
 * Wraps DeepLinkManager's share-link requests in plain lambdas, using the activity that
 * ActivityLifecycleTracker holds as current; each lambda receives only the link and never the
 * success flag.
 */
package com.renvolia.templateapp.model.deeplink

import app.context2.ActivityLifecycleTracker
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem

fun generateCurrentStationDynamicLink(callback: (url: String?) -> Unit) {
    ActivityLifecycleTracker.currentActivity?.also  { activity ->
        TemplateAppCore.currentStation?.also { station ->
            DeepLinkManager.generateStationDynamicLink(
                activity, station,
                object : DeepLinkManager.ShareLinkCallback {
                    override fun onComplete(success: Boolean, link: String?) {
                        callback.invoke(link)
                    }
                })
            // Returning here stops the fallback below from also sending null once the request has
            // been handed off; null is sent at once only when the activity or the current station
            // is missing.
            return
        }
    }
    callback.invoke(null)
}

fun generateOdDynamicLink(item: ODItem, callback: (url: String?) -> Unit) {
    ActivityLifecycleTracker.currentActivity?.also {
        DeepLinkManager.generateOdDynamicLink(
            it, item,
            object : DeepLinkManager.ShareLinkCallback {
                override fun onComplete(success: Boolean, link: String?) {
                    callback.invoke(link)
                }
            }
        )
    }
}
