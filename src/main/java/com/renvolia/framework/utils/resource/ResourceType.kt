/*
 * Enumerates resource kinds, each paired with its lowercase resource type name.
 */
package com.renvolia.framework.utils.resource

enum class ResourceType(val typeName: String) {
  RAW("raw"), DRAWABLE("drawable"), COLOR("color"), STRING("string"), INTEGER("integer"), BOOL("bool")
}
