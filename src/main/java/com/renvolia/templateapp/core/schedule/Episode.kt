/*
 * Catch-up episode read from JSON that, once parsed, becomes a playable service. gsonPostProcess
 * adds its audio source and copies the id, title, description and chosen image into the service
 * fields. The image helpers choose by image type, and the air-time checks compare the millisecond
 * fields with the current clock.
 */
package com.renvolia.templateapp.core.schedule

import com.renvolia.framework.gson.PostProcessable
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import comparison.isLessThan
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class Episode : DefaultService(), PostProcessable {

    var catchupAudioMimeType: String? = null
    var catchupAudioUrl: String? = null
    var programmeDate: String? = null
    var segments: String? = null
    var seriesId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var images: List<Image>? = null

    /**
     * The JSON keys id, title, description and imageUrl map onto these episode-prefixed fields.
     */
    @SerializedName("id")
    var episodeId: String? = null
    @SerializedName("title")
    var episodeTitle: String? = null
    @SerializedName("description")
    var episodeDescription: String? = null
    @SerializedName("imageUrl")
    var episodeImageUrl: String? = null

    /**
     * The first SQUARE image wins, and the result is null when there is none.
     */
    fun getSquareImage(): String? {
        images?.forEach {
            if (it.type == Image.Type.SQUARE) {
                return it.url
            }
        }
        return null
    }

    /**
     * Falls back to episodeImageUrl when no WIDESCREEN image is listed.
     */
    fun getWidescreenImage(): String? {
        images?.forEach {
            if (it.type == Image.Type.WIDESCREEN) {
                return it.url
            }
        }
        return episodeImageUrl
    }

    @Expose(serialize = false, deserialize = false)
    var startTimeMs: Long? = null

    @Expose(serialize = false, deserialize = false)
    var endTimeMs: Long? = null

    @Expose(serialize = false, deserialize = false)
    var dayOfTheYear: Int = 0

    /**
     * The pre-roll is used only when the catch-up feature's audio pre-roll comes from IMA;
     * otherwise the bearers are built with null. A missing mime type defaults to audio/mpeg.
     */
    override fun gsonPostProcess() {

        /* Pre-roll advert only when the catch-up feature has an IMA audio pre-roll */
        val preRollAd: Startup.Advert? =
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.CATCHUP).firstOrNull()
                ?.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)?.let {
                    if (it.source == Startup.AdvertSource.IMA) it else null
                }

        TemplateAppCore.getODIPBearerFor(
            catchupAudioUrl,
            catchupAudioMimeType ?: "audio/mpeg",
            true,
            preRollAd
        ).let {

            TemplateAppCore.getODIPBearerFor(
                catchupAudioUrl,
                catchupAudioMimeType ?: "audio/mpeg",
                true,
                preRollAd
            ).let { secondBearer ->

                addSource(OfflineSource(it, secondBearer))

            }

        }

        /* Set defaults for the service */
        theId = episodeId
        theTitle = episodeTitle
        theDescription = episodeDescription
        // Tries the square image first, then widescreen, then episodeImageUrl through
        // getWidescreenImage.
        theImageUrl = getSquareImage() ?: getWidescreenImage()

    }

    /**
     * Missing times make this false, because a null start becomes Long.MAX_VALUE and a null end
     * becomes 0. Both bounds are exclusive, so at exactly startTimeMs the episode is not on air.
     */
    fun isOnAir(): Boolean {
        val utc = System.currentTimeMillis()
        return utc > (startTimeMs ?: Long.MAX_VALUE) && utc < (endTimeMs ?: 0)
    }

    fun isInPast(): Boolean {
        return endTimeMs.isLessThan(System.currentTimeMillis())
    }

}
