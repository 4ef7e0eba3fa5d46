/*
 * Abstract base tying a nullable, string-keyed resource map to a mutable configuration whose type
 * extends ResourceBase.
 */
package app.resource

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import java.util.HashMap

abstract class ResourceHost<PConfig : ResourceBase>: ResourceMapProvider {

	abstract override val resourceMap : HashMap<String,AIMBundledResourceDescriptor>?

	abstract var config               : PConfig

}
