/*
 * Gives Moshi the adapters for ConsentMode, Product and ConsentData by exact type, ignoring
 * annotations; any other type returns null so Moshi tries its next factory.
 */
package app.consents.json

import app.consents.model.ConsentData

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.piano.android.consents.models.ConsentMode
import io.piano.android.consents.models.Product

import java.lang.reflect.Type

internal object ConsentJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
        ConsentMode::class.java -> ConsentModeJsonAdapter
        Product::class.java -> ProductJsonAdapter
        ConsentData::class.java -> ConsentDataJsonAdapter
        else -> null
    }
}
