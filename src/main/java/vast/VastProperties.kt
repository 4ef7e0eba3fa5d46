/*
 * Immutable value holder that only the two factories can build. The factories tie skipOffset to
 * skippability: a skippable ad always has an offset, and a non-skippable one always has null.
 */
package vast

/**
 * Properties of a VAST media ad handed to the measurement session when the ad is loaded: whether
 * it can be skipped and after how many seconds, whether it plays by itself, and where it stands
 * around the content.
 */
class VastProperties private constructor(
    val isSkippable: Boolean,
    val skipOffset: Double?,
    val isAutoPlay: Boolean,
    val position: Position,
) {
    /**
     * Where the ad plays relative to the content.
     */
    enum class Position(val value: String) {
        /**
         * toString returns the lowercase value, so the holder's string reads "position=preroll"
         * rather than PREROLL.
         */
        PREROLL("preroll"), MIDROLL("midroll"), POSTROLL("postroll"), STANDALONE("standalone");

        override fun toString(): String = value
    }

    override fun toString(): String =
        "VastProperties(skippable=$isSkippable, skipOffset=$skipOffset, autoPlay=$isAutoPlay, position=$position)"

    companion object {
        @JvmStatic
        fun createVastPropertiesForSkippableMedia(skipOffset: Double, isAutoPlay: Boolean, position: Position): VastProperties =
            VastProperties(true, skipOffset, isAutoPlay, position)

        @JvmStatic
        fun createVastPropertiesForNonSkippableMedia(isAutoPlay: Boolean, position: Position): VastProperties =
            VastProperties(false, null, isAutoPlay, position)
    }
}
