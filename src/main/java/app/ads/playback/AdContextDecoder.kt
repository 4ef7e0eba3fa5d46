/*
 * Pulls ad metadata out of timed-metadata strings: text after the last "adwData=" marker is split
 * on commas, each piece is Base64-decoded, and decoded pieces are matched by key prefix into an
 * AdMetadata. A "ctx=" piece is decoded further, with an optional "gzip_" layer, into
 * "^"-separated blocks. The first "|i:" block gives an ad URL that getSecuredAdUrl may upgrade to
 * https. decode and decodeString run the same parsing, differing only in how the result is
 * delivered.
 */
package app.ads.playback

import app.util2.decodeB64
import app.util2.decodeB64ToByte
import app.util2.unGzip
import android.net.Uri
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import com.obleno.common.AdPlayer
import ads.model.AdMetadata

/**
 * When the flag is false, ad URLs are passed through without any scheme change.
 */
internal class AdContextDecoder(val automaticallySecureConnectionForAdURL: Boolean) {

    /**
     * Only the first item holding the marker is parsed and passed to completionBlock. If no item
     * holds it, completionBlock is never called.
     */
    fun decode(metadataList: List<AdPlayer.MetadataItem>, completionBlock: (AdMetadata) -> Unit) {
        for (metadata in metadataList) {
            // lastIndexOf means that when the marker appears twice, only the text after the last
            // one is read.
            val positionOfADWData = if (metadata.value.isNotEmpty()) metadata.value.lastIndexOf(KEY_OBLENO_ADW_DATA_PREFIX) else -1
            if (positionOfADWData >= 0) {
                val stringData = metadata.value.substring(positionOfADWData + KEY_OBLENO_ADW_DATA_PREFIX.length)
                val dataList = stringData.split(KEY_OBLENO_INTERACTIVE_SEPARATOR).filter { it.isNotEmpty() }
                // mapNotNull drops any piece for which decodeB64 returns null, so a malformed
                // piece is skipped and does not stop parsing.
                val adContextProperties = dataList.mapNotNull { it.decodeB64() }

                var companionZoneId: String? = null
                var streamRequestId: String? = null
                var adId: String? = null
                var encodedAdContext: String? = null
                var interactivePromoStreamRequested = false
                var duration = 0.0

                // Branches are tried in order, and each property fills at most one field. A later
                // property with the same key overwrites an earlier one. Values are cut by the
                // key's length from the start, so the key is expected to begin the property.
                adContextProperties.forEach { property ->
                    when (true) {
                        property.contains(KEY_OBLENO_DURATION) -> {
                            // The value is read as integer milliseconds, so "duration=1500" gives
                            // 1.5 seconds. A non-integer value such as "1.5" gives 0.0.
                            duration = (property.substring(KEY_OBLENO_DURATION.length).toIntOrNull() ?: 0) / 1000.0
                        }
                        property.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> {
                            companionZoneId = property.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                        }
                        property.contains(KEY_OBLENO_ID) -> {
                            adId = property.substring(KEY_OBLENO_ID.length)
                        }
                        property.contains(KEY_OBLENO_CONTEXT) -> {
                            val properties = getUrlFromEncodedAdContext(property)
                            encodedAdContext = properties.first
                            interactivePromoStreamRequested = properties.second
                            // Unlike encodedAdContext, this keeps the raw payload after "ctx="
                            // without decoding it.
                            streamRequestId = property.substring(KEY_OBLENO_CONTEXT.length)
                        }
                        else -> {}
                    }
                }

                // Returning here stops the loop, so later metadata items are ignored.
                return completionBlock(AdMetadata(duration, adId, companionZoneId, encodedAdContext, streamRequestId, interactivePromoStreamRequested))
            }
        }
    }

    /**
     * Returns null when the marker is absent, which includes the empty string.
     */
    fun decodeString(str: String): AdMetadata? {
        val positionOfADWData = str.lastIndexOf(KEY_OBLENO_ADW_DATA_PREFIX)

        if (positionOfADWData < 0) return null

        val stringData = str.substring(positionOfADWData + KEY_OBLENO_ADW_DATA_PREFIX.length)
        val dataList = stringData.split(KEY_OBLENO_INTERACTIVE_SEPARATOR).filter { it.isNotEmpty() }
        val adContextProperties = dataList.mapNotNull { it.decodeB64() }

        var companionZoneId: String? = null
        var streamRequestId: String? = null
        var adId: String? = null
        var encodedAdContext: String? = null
        var interactivePromoStreamRequested = false
        var duration = 0.0

        adContextProperties.forEach { property ->
            when (true) {
                property.contains(KEY_OBLENO_DURATION) -> {
                    duration = (property.substring(KEY_OBLENO_DURATION.length).toIntOrNull() ?: 0) / 1000.0
                }
                property.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> {
                    companionZoneId = property.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                }
                property.contains(KEY_OBLENO_ID) -> {
                    adId = property.substring(KEY_OBLENO_ID.length)
                }
                property.contains(KEY_OBLENO_CONTEXT) -> {
                    val properties = getUrlFromEncodedAdContext(property)
                    encodedAdContext = properties.first
                    interactivePromoStreamRequested = properties.second
                    streamRequestId = property.substring(KEY_OBLENO_CONTEXT.length)
                }
                else -> {}
            }
        }

        return AdMetadata(duration, adId, companionZoneId, encodedAdContext, streamRequestId, interactivePromoStreamRequested)
    }

    @VisibleForTesting
    internal fun getSecuredAdUrl(urlString: String?): String? {
        urlString ?: return null

        return when {
            !automaticallySecureConnectionForAdURL || !Patterns.WEB_URL.matcher(urlString).matches() -> urlString
            else -> {
                val uri = Uri.parse(urlString)
                val uriBuilder = uri.buildUpon()

                when {
                    // Any scheme already starting with https, in any letter case, is kept exactly
                    // as given.
                    uri.scheme.orEmpty().trim().startsWith("https", ignoreCase = true) -> urlString
                    else -> uriBuilder.scheme("https").build().toString()
                }

            }
        }
    }

    @VisibleForTesting
    internal fun getUrlFromEncodedAdContext(value: String): Pair<String?, Boolean> {
        val valueWithoutPrefix = value.substring(KEY_OBLENO_CONTEXT.length)

        if (!valueWithoutPrefix.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX)) {
            return valueWithoutPrefix.decodeB64()?.let {
                parseAdContextPayload(it)
            } ?: run { Pair(null, false) }
        }

        val base64encodedData = valueWithoutPrefix.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
        val gzippedAdContext = base64encodedData.decodeB64()?.let { it.decodeB64ToByte() }
        val adContext = gzippedAdContext?.let { it.unGzip() }
        return when {
            adContext == null -> Pair(null, false)
            else -> parseAdContextPayload(adContext)
        }
    }

    // Returns the URL of the first interactive block and whether any non-interactive block is present
    private fun parseAdContextPayload(rawAdContf: String): Pair<String?, Boolean> {
        val dataBlocks  = rawAdContf.split(KEY_OBLENO_CONTEXT_SEPARATOR).filter { it.isNotEmpty() }

        val interactiveBlocks = dataBlocks.filter { it.contains(KEY_OBLENO_INTERACTIVE_TAG) }
        val companionBlocks = dataBlocks.filter { !it.contains(KEY_OBLENO_INTERACTIVE_TAG) }

        // Only the first interactive block is used. Its "|i:" tag is cut by length, and its
        // content may carry its own "gzip_" layer.
        val encodedAdContext = interactiveBlocks.getOrNull(0)
            ?.substring(KEY_OBLENO_INTERACTIVE_TAG.length)
            ?.let { ctx ->
                when {
                    ctx.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX) -> {
                        ctx.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
                            .let { it.decodeB64() }?.let { it.decodeB64ToByte() }?.let { it.unGzip() }
                    }
                    else -> ctx.decodeB64()
                }
            }
            ?.let { getSecuredAdUrl(it) }

        // For example, "|i:<b64 url>^other" gives (url, true), while an empty payload gives (null,
        // false).
        return Pair(encodedAdContext, companionBlocks.isNotEmpty())
    }

    companion object {
        const val KEY_OBLENO_CONTEXT = "ctx="
        const val KEY_OBLENO_COMPANION_ZONE_ID = "czid="
        const val KEY_OBLENO_ID = "adId="
        const val KEY_OBLENO_DURATION = "duration="
        const val KEY_OBLENO_ADW_DATA_PREFIX = "adwData="
        const val KEY_OBLENO_INTERACTIVE_SEPARATOR = ","
        const val KEY_OBLENO_CONTEXT_SEPARATOR = "^"
        const val KEY_OBLENO_CONTEXT_GZIP_PREFIX = "gzip_"
        const val KEY_OBLENO_INTERACTIVE_TAG = "|i:"
    }

}
