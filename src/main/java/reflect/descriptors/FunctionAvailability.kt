/*
 * Decides whether a function descriptor is exposed for a class, with two stock policies: accept
 * every function, or reject functions carrying the platform-dependent annotation.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionAvailability {
    fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    object AllFunctionsAvailable : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = true
    }

    object PlatformDependentFilter : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            // The class argument is ignored, so the verdict depends on the function's own
            // annotations alone.
            return !functionDescriptor.annotations.hasAnnotation(PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME)
        }
    }
}
