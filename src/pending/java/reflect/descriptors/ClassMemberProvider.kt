package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * Per-class lookup of function names, functions by name, constructors and supertypes.
 */
interface ClassMemberProvider {
    fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name>
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<s0_2>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2>

    /**
     * Every query returns an empty list, so callers can iterate the results without null checks.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList<Name>()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<s0_2> = emptyList<s0_2>()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList<c_2>()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2> = emptyList<d0_2>()
    }
}
