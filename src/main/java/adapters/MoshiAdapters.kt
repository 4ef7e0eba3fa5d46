/*
 * When Moshi returns null, checkNotNull throws IllegalStateException with the message
 * "<expression> must not be null". A missing adapter therefore fails when the adapter is built,
 * not while JSON is read.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Property adapters of the hand-written Moshi JSON adapters: the adapter Moshi has for [type], with no
 * qualifiers, named after the property it reads ([fieldName]). [expression] describes the call for the
 * error raised when Moshi gives no adapter.
 */
object MoshiAdapters {
    @JvmStatic
    fun <T> adapter(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> {
        val adapter: JsonAdapter<T>? = moshi.adapter(type, emptySet(), fieldName)
        return checkNotNull(adapter) { "$expression must not be null" }
    }
}
