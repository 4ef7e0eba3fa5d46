package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.j0_2

internal class CachingSamResolver(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    /**
     * Nullable-value cache, so a null result is stored and not recomputed.
     */
    private val cache: b_2<d_2, j0_2> = storageManager.createCacheWithNullableValues()
}
