/*
 * Null-returning wrappers over protobuf-lite extension access. The single-value form checks
 * hasExtension, and the list form checks the index against getExtensionCount.
 */
package app.metadata.names

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension

fun <M : ExtendableMessage<M>, T> M.getExtensionOrNull(extension: GeneratedExtension<M, T>): T? =
    if (hasExtension(extension)) this.getExtension(extension) else null

fun <M : ExtendableMessage<M>, T> M.getExtensionOrNull(
    extension: GeneratedExtension<M, List<T>>,
    index: Int
): T? = if (index < this.getExtensionCount(extension)) this.getExtension(extension, index) else null
