/*
 * Collects the settings for one ad request and turns them into an AdRequestUri. Each with/flag
 * method stores one value and returns the same builder, so calls can be chained and the last call
 * for a field wins. build copies every stored value into the AdRequestUri in one step and can be
 * called only after withServer and withScheme have set non-empty values.
 */
package ad.request

import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdZone

/**
 * Builder for [AdRequestUri]. A server and a scheme are required before calling [build].
 */
internal class AdRequestBuilder {
    /**
     * Stays null unless withZones is called; build passes null through as is.
     */
    private var zones: Set<OblenoAdZone>? = null
    private var pathString: String? = null
    private var companionZones: String? = null
    private var referrer: String? = null
    private var zoneAlias: String? = null

    private var tagsArray: String? = null


    private var palNonce: String? = null
    private var userConsentV2: String? = null
    /**
     * repoKey and playingLive can only be switched on, by withRepoKey and isPlayingLive; nothing
     * here sets them back to false.
     */
    private var repoKey: Boolean = false
    private var duration: Long? = null
    private var playingLive: Boolean = false
    /**
     * scheme and server start empty, and build treats an empty value as missing.
     */
    private var scheme: String = ""
    private var server: String = ""


    /**
     * Server is checked before scheme, so when both are missing the error is MISSING_AD_SERVER.
     * Nullable fields that were never set reach the AdRequestUri as null.
     */
    fun build(): AdRequestUri {
        if (server.length == 0) {
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_AD_SERVER)
        }
        if (scheme.length == 0) {
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_HTTP_SCHEME)
        }
        // Some names change on the way: pathString becomes path, userConsentV2 becomes tcfv2, and
        // repoKey becomes useRepoKey.
        return AdRequestUri(
            scheme = scheme,
            zoneAlias = zoneAlias,
            duration = duration,
            zones = zones,
            companionZones = companionZones,
            tagsArray = tagsArray,
            referrer = referrer,
            server = server,
            path = pathString,
            palNonce = palNonce,
            tcfv2 = userConsentV2,
            useRepoKey = repoKey,
            isPlayingLive = playingLive
        )
    }


    /**
     * Set a zone alias for the adRequestUri
     */
    fun withZoneAlias(zoneAlias: String?): AdRequestBuilder {
        this.zoneAlias = zoneAlias
        return this
    }

    /**
     * Set the duration for the adRequestUri
     */
    fun withDuration(duration: Long?): AdRequestBuilder {
        this.duration = duration
        return this
    }

    fun withZones(zones: Set<OblenoAdZone>): AdRequestBuilder {
        this.zones = zones
        return this
    }

    fun withCompanionZones(companionZones: String?): AdRequestBuilder {
        this.companionZones = companionZones
        return this
    }

    /**
     * Set the tags array for the adRequestUri
     */
    fun withTagsArray(tagsArray: String?): AdRequestBuilder {
        this.tagsArray = tagsArray
        return this
    }

    fun withReferrer(referrer: String?): AdRequestBuilder {
        this.referrer = referrer
        return this
    }
    fun withPalNonce(nonce: String?): AdRequestBuilder {
        this.palNonce = nonce
        return this
    }

    fun withPath(pathString: String): AdRequestBuilder {
        this.pathString = pathString
        return this
    }


    fun withScheme(schemeString: String): AdRequestBuilder {
        this.scheme = schemeString
        return this
    }
    fun withUserConsentV2(string: String?): AdRequestBuilder {
        this.userConsentV2 = string
        return this
    }

    /**
     * Takes no argument and only sets the flag. Calling it twice has the same effect as calling it
     * once.
     */
    fun withRepoKey(): AdRequestBuilder {
        this.repoKey = true
        return this
    }

    fun isPlayingLive(): AdRequestBuilder {
        this.playingLive = true
        return this
    }
    fun withServer(server: String): AdRequestBuilder {
        this.server = server
        return this
    }
}
