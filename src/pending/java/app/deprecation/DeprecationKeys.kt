package app.deprecation

import kotlin.reflect.jvm.internal.impl.descriptors.a_2

/**
 * One top-level instance; each anonymous object is distinct, so always use this value.
 */
val DEPRECATED_FUNCTION_KEY: a_2.a_3<PropagatingDeprecation> = object : a_2.a_3<PropagatingDeprecation> {}
