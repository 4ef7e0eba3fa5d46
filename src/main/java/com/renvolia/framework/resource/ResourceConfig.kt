/*
 * Supplies a shared, unmodified default configuration instance for ResourceManager.
 */
package com.renvolia.framework.resource

import app.resource.ResourceBase

class ResourceConfig : ResourceBase() {
    companion object {
        val defaultConfig =
            ResourceConfig().apply {}
    }
}
