/*
 * Contract for producing class descriptors per package: a yes/no check by name, a nullable build
 * from a ClassId, and a bulk listing for a package.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassDescriptorFactory {
    fun shouldCreateClass(packageFqName: FqName, name: Name): Boolean
    fun createClass(classId: ClassId): ClassDescriptor?
    fun getAllContributedClassesIfPossible(packageFqName: FqName): Collection<ClassDescriptor>
}
