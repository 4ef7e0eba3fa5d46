/*
 * Pairs each resource kind with its Android resource type name.
 */
package com.renvolia.framework.base.resource.bundled

enum class ResourceType(val typeName: String)  {
    RAW("raw"),
    DRAWABLE("drawable"),
    COLOR("color"),
    STRING("string"),
    INTEGER("integer"),
    BOOL("bool")
}
