/*
 * Holds the fully qualified annotation name that PlatformDependentFilter uses to reject functions.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

val PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME: FqName = FqName("kotlin.internal.PlatformDependent")
