package resource

import com.renvolia.framework.base.resource.bundled.ResourceType

/**
 * The interface that all bundled resources must implement
 */
interface BundledResource {
    /**
     * Nullable, so a resource may be located by fileName alone.
     */
    val resourceId: Int?
    val fileName: String
    val resourceType: ResourceType
}
