/*
 * Holds podcast ad settings: an optional ad player, optional download conditions and a flag for
 * securing ad URLs. They are assembled through a Builder whose setters return the builder for
 * chaining.
 */
package com.ad.core.podcast

import com.obleno.common.AdPlayer

public class AdPodcastManagerSettings private constructor(
    public val adPlayerInstance: AdPlayer?,
    public val conditions: Set<DownloadCondition>?,
    public val automaticallySecureConnectionForAdURL: Boolean
) {

    /**
     * Only the player instance appears in the text; conditions and the URL flag are left out.
     */
    public override fun toString(): String {
        return "AdPodcastManagerSettings (adPlayerInstance = $adPlayerInstance)"
    }

    public class Builder {
        public var adPlayerInstance: AdPlayer? = null
            private set

        /**
         * Stays null unless withDownloadConditions is called, and build passes the null through
         * unchanged.
         */
        public var conditions: Set<DownloadCondition>? = null
            private set

        // As in the streaming settings, ad URLs are upgraded to https unless turned off.
        public var automaticallySecureConnectionForAdURL: Boolean = true
            private set

        public fun adPlayerInstance(adsPlayerInstance: AdPlayer): Builder {
            this.adPlayerInstance = adsPlayerInstance
            return this
        }

        public fun automaticallySecureConnectionForAdURL(value: Boolean): Builder {
            this.automaticallySecureConnectionForAdURL = value
            return this
        }

        /**
         * Each call makes a new settings object from the builder's current values, so one builder
         * can produce several.
         */
        public fun build(): AdPodcastManagerSettings {
            return AdPodcastManagerSettings(adPlayerInstance, conditions, automaticallySecureConnectionForAdURL)
        }

        public fun withDownloadConditions(conditions: Set<DownloadCondition>): Builder {
            this.conditions = conditions
            return this
        }
    }
}
