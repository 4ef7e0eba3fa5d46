/*
 * Holds an immutable set of streaming options for the ad manager. The nested builder's setters
 * each return the builder so calls can be chained. DVR and enqueue cannot both be on. Turning DVR
 * on clears enqueue straight away, and build() forces enqueue off again whenever DVR is set. So
 * enqueueEnabled(true) called after dvrEnabled(true) still gives enqueue off. The constructor is
 * private, so build() is the only way to get an instance.
 */
package com.ad.core.streaming

import com.obleno.common.AdPlayer

class AdManagerStreamingSettings private constructor(
    val adPlayerInstance: AdPlayer?,
    val enqueueEnabled: Boolean,
    val videoViewId: Int?,
    val dvrEnabled: Boolean
) {
    override fun toString(): String {
        // Shows every field except dvrEnabled.
        return "AdManagerStreamingSettings (adPlayerInstance = ${this.adPlayerInstance}, enqueueEnabled = ${this.enqueueEnabled}, videoViewId = ${this.videoViewId})"
    }

    class Builder {
        var adPlayerInstance: AdPlayer? = null
            private set
        var enqueueEnabled: Boolean = false
            private set
        var videoViewId: Int? = null
            private set
        var dvrEnabled: Boolean = false
            private set

        fun adPlayerInstance(adsPlayerInstance: AdPlayer): Builder {
            adPlayerInstance = adsPlayerInstance
            return this
        }

        fun enqueueEnabled(enqueueEnabled: Boolean): Builder {
            this.enqueueEnabled = enqueueEnabled
            return this
        }

        fun videoViewId(vid: Int): Builder {
            videoViewId = vid
            return this
        }

        fun dvrEnabled(dvrEnabled: Boolean): Builder {
            this.dvrEnabled = dvrEnabled

            // Enqueue is disabled while DVR is enabled.
            if (dvrEnabled) {
                println("AdManagerStreamingSettings: enqueue is disabled automatically when dvr functionality is enabled")
                enqueueEnabled = false
            }
            return this
        }

        fun build(): AdManagerStreamingSettings {
            // Covers enqueueEnabled(true) being called after dvrEnabled(true), which the reset in
            // dvrEnabled() cannot catch.
            val enqueue = if (dvrEnabled) false else enqueueEnabled
            return AdManagerStreamingSettings(
                adPlayerInstance = adPlayerInstance, enqueueEnabled = enqueue, videoViewId = videoViewId, dvrEnabled = dvrEnabled
            )
        }
    }
}
