package com.ad.core.adManager

import com.ad.core.cache.AssetQuality
import com.ad.core.cache.CachePolicy
import com.obleno.common.AdPlayer

/**
 * Only the Builder can create instances, and every property is a val once built.
 */
public class  AdManagerSettings  private constructor(
    public val adPlayerInstance: AdPlayer?,
    public val cachePolicy: Set<CachePolicy>,
    public val assetQuality: AssetQuality,
    public val enqueueEnabled: Boolean,
    public val videoViewId: Int?,
) {
    /**
     * Creates a builder for this class.
     */
    public class Builder {
        /**
         * Unset builder values give no AdPlayer, no video view id, no cache policy, HIGH asset
         * quality and enqueueing on.
         */
        public var adPlayerInstance: AdPlayer? = null
            private set
        public var videoViewId: Int? = null
            private set
        /**
         * build() passes this same set instance, so add or remove calls made after building also
         * change the cachePolicy of settings already built.
         */
        public var cachePolicy: Set<CachePolicy> = mutableSetOf()
            private set
        public var assetQuality: AssetQuality = AssetQuality.HIGH
            private set
        public var enqueueEnabled: Boolean = true
            private set

        /**
         * AdPlayer instance which is powered by the VideoView
         * @param adsPlayerInstance
         * @see AdPlayer
         */
        public fun adPlayerInstance(adsPlayerInstance: AdPlayer): Builder {
            this.adPlayerInstance = adsPlayerInstance
            return this
        }

        /**
         * VideoView Id on which ads should be played
         * @param vid
         */
        public fun videoViewId(vid: Int): Builder {
            this.videoViewId = vid
            return this
        }

        /**
         * CachePolicy instance which is indicate [com.ad.core.cache.CachePolicy.Temporary]
         * or [com.ad.core.cache.CachePolicy.Persistent]
         *
         * @param cachePolicy
         * @see CachePolicy
         */
        public fun addCachePolicy(cachePolicy: CachePolicy): Builder {
            // The field starts as mutableSetOf() and its setter is private, so this cast always
            // succeeds; adding a policy already present leaves the set unchanged.
            @Suppress("UNCHECKED_CAST")
            (this.cachePolicy as? MutableSet<CachePolicy>)?.add(cachePolicy)
            return this
        }

        /**
         * Remove CachePolicy.
         *
         * @param cachePolicy
         * @see CachePolicy
         */
        public fun removeCachePolicy(cachePolicy: CachePolicy): Builder {
            @Suppress("UNCHECKED_CAST")
            (this.cachePolicy as? MutableSet<CachePolicy>)?.remove(cachePolicy)
            return this
        }

        /**
         *
         * AssetQuality instance which is indicate [AssetQuality.LOW]
         * or [AssetQuality.HIGH]
         *
         * @param assetQuality
         * @see AssetQuality
         */
        public fun assetQuality(assetQuality: AssetQuality): Builder {
            this.assetQuality = assetQuality
            return this
        }

        /**
         * Creates the [AdManagerSettings]
         */
        public fun build(): AdManagerSettings =
            AdManagerSettings(
                adPlayerInstance = adPlayerInstance,
                cachePolicy = cachePolicy,
                assetQuality = assetQuality,
                enqueueEnabled = enqueueEnabled,
                videoViewId = videoViewId
            )

        /**
         * Enabling of auto enqueue feature for incoming ad break requests.
         * <p>By default the flag is enabled</p>
         * @param enqueueEnabled to enable or disable queueing requests, default value is TRUE
         * @return builder
         */
        public fun enqueueEnabled(enqueueEnabled: Boolean): Builder {
            this.enqueueEnabled = enqueueEnabled
            return this
        }
    }

    /**
     * Lists all five fields, and unset player or view id print as null.
     */
    override fun toString(): String {
        return "AdManagerSettings (" +
                "adPlayerInstance = $adPlayerInstance, " +
                "cachePolicy = $cachePolicy, " +
                "assetQuality = $assetQuality, " +
                "enqueueEnabled = $enqueueEnabled, " +
                "videoViewId = $videoViewId)"
    }
}
