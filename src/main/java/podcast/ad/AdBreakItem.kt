package podcast.ad

import android.net.Uri
import ad.module.ModuleAd
import ad.vast.model.VastExtension
import app.util2.parseToDurationInDouble

data class AdBreakItem(val adData: ModuleAd) {
    var directSelectionUri: Uri? = null
    /**
     * Although lazy, this runs at construction, because the eager context initializer below reads
     * extension.
     */
    val extension: VastExtension? by lazy { adData.inlineAd?.inLine?.extensions?.firstOrNull { it.position != null || it.adContext != null } }
    /**
     * The break's start in the podcast, in seconds, from the extension's Position (HH:MM:SS); read
     * through value.
     */
    val position: Lazy<Double?> = lazy {
        extension?.position?.parseToDurationInDouble()
    }

    // Read once, eagerly, when the item is created
    val context: String? = extension?.adContext
    var hasCompanion = false
    val companionZoneId: String? by lazy { extension?.companionZoneId }

    override fun toString(): String {
        return "PodcastAdData(adData=$adData)"
    }

}
