/*
 * Declares a user-data key for attaching a PropagatingDeprecation to a callable descriptor.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

val DEPRECATED_FUNCTION_KEY: CallableDescriptor.UserDataKey<PropagatingDeprecation> = object : CallableDescriptor.UserDataKey<PropagatingDeprecation> {}
