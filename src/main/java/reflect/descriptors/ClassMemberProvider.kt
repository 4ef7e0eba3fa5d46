/*
 * Answers member queries for a given class descriptor and returns collections of function names,
 * functions, constructors and supertypes; the nested object is a no-op implementation.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassMemberProvider {
    fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name>
    /**
     * Returns a collection because several overloads can share one name.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Every query returns an empty list, so a class seen through this provider gets no functions,
     * constructors or supertypes from it.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList<Name>()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList<SimpleFunctionDescriptor>()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList<ClassConstructorDescriptor>()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList<KotlinType>()
    }
}
