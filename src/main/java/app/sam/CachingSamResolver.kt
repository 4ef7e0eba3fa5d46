/*
 * A SamResolver that holds a cache, created by the given StorageManager, mapping ClassDescriptor
 * keys to SimpleType values or null, alongside the samWithReceiverResolvers it is given.
 */
package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class CachingSamResolver(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    private val cache: CacheWithNullableValues<ClassDescriptor, SimpleType> = storageManager.createCacheWithNullableValues()
}
