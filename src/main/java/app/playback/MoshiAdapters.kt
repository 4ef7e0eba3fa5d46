package app.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Provides generic Moshi adapter utilities
 */
object MoshiAdapters {

    /**
     * Looks up an adapter for the given class.
     *
     * @param moshi the moshi instance
     * @param c the class to get an adapter for
     * @param fieldName the field name passed on to the adapter lookup
     * @param expression the text used in the error message when no adapter is returned
     * @throws [NullPointerException] if the lookup returns null
     */
    @JvmStatic
    fun requireAdapter(
        moshi: Moshi,
        c: Class<*>,
        fieldName: String,
        expression: String
    ): JsonAdapter<Any> {
        // An empty annotation set asks Moshi for the plain adapter of the class, with no
        // qualifier.
        val adapter: JsonAdapter<Any>? = moshi.adapter(c, emptySet(), fieldName)
        // A null lookup is turned into an exception naming the expression, so callers never get a
        // null adapter back.
        return adapter ?: throw NullPointerException("$expression must not be null")
    }
}
