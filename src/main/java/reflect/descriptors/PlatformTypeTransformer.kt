/*
 * Hook to rewrite a computed type for a class id; the nested identity object returns the computed
 * type unchanged and ignores the id.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface PlatformTypeTransformer {
    fun transformPlatformType(classId: ClassId, computedType: SimpleType): SimpleType

    object IdentityPlatformTypeTransformer : PlatformTypeTransformer {
        override fun transformPlatformType(classId: ClassId, computedType: SimpleType) = computedType
    }
}
