package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2

interface FunctionAvailability {
    fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: s0_2): Boolean

    /**
     * Default that filters nothing; every function stays available.
     */
    object AllFunctionsAvailable : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: s0_2) = true
    }

    /**
     * Hides only functions annotated with the PlatformDependent marker; unannotated functions stay
     * available.
     */
    object PlatformDependentFilter : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: s0_2): Boolean {
            return !functionDescriptor.annotations.hasAnnotation(PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME)
        }
    }
}
