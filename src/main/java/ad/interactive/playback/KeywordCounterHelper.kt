package ad.interactive.playback

import com.obleno.interactivead.internal.model.MultipleKeyWordParams

/**
 * Wraps the global counter on MultipleKeyWordParams. All instances share that one counter.
 */
internal class KeywordCounterHelper {
    /**
     * Reads and writes the shared counter directly. Setting it changes the base that the next
     * getNewId call increments.
     */
    internal var currentInt: Int
        get() = MultipleKeyWordParams.lastKeywordId
        set(value) {
            MultipleKeyWordParams.lastKeywordId = value
        }

    // Advances the shared keyword id counter and returns the new value.
    fun getNewId(): Int {
        MultipleKeyWordParams.lastKeywordId = MultipleKeyWordParams.lastKeywordId + 1
        return MultipleKeyWordParams.lastKeywordId
    }
}
