/*
 * Implicit receiver for a class, identified by its descriptor. Equality and hashing use only the
 * descriptor. The type is the descriptor's default type.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassReference(
    final override val classDescriptor: ClassDescriptor,
    root: ClassReference?
) : ImplicitScopeReceiver, ClassReceiver {

    /**
     * A null root makes this instance its own root.
     */
    private val root = root ?: this

    private val descriptor = classDescriptor
    
    override fun equals(other: Any?) = classDescriptor == (other as? ClassReference)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString() = "Class{$type}"

    override val type: SimpleType
        get() = classDescriptor.defaultType
}
