/*
 * Immutable ad record where only duration is required; every other field defaults to null or
 * false.
 */
package ads.model

data class AdMetadata(
    val duration: Double,
    val adId: String? = null,
    val czId: String? = null,
    val interactiveUrl: String? = null,
    val oblenoContext: String? = null,
    val hasCompanion: Boolean = false
) {
    override fun toString(): String {
        // Output is labelled AdDetails, not the class name.
        return "AdDetails(duration=$duration, adId=$adId, czId=$czId, interactiveUrl=$interactiveUrl, oblenoContext=$oblenoContext, hasCompanion=$hasCompanion)"
    }
}
