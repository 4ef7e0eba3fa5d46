/*
 * A receiver value tied to a class descriptor, which restates its type as a KotlinType.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassReceiver : ReceiverValue {
    val classDescriptor: ClassDescriptor
    override val type: KotlinType
}
