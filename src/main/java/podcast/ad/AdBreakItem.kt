package podcast.ad

import android.net.Uri
import ad.module.ModuleAd
import ad.vast.model.VastExtension

data class AdBreakItem(val adData: ModuleAd) {
    var directSelectionUri: Uri? = null
    /**
     * Although lazy, this runs at construction, because the eager context initializer below reads
     * extension.
     */
    val extension: VastExtension? by lazy { adData.inlineAd?.inLine?.extensions?.firstOrNull { it.position != null || it.adContext != null } }
    /**
     * The break's start in the podcast, in seconds as the extension's Position text gives it; read
     * through value.
     */
    val position: Lazy<String?> = lazy {
        extension?.position
    }

    // Read once, eagerly, when the item is created
    val context: String? = extension?.adContext
    var hasCompanion = false
    val companionZoneId: String? by lazy { extension?.companionZoneId }

    override fun toString(): String {
        return "PodcastAdData(adData=$adData)"
    }

}
