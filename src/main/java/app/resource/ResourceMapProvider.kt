/*
 * Exposes an optional string-keyed map of bundled resource descriptors, where null means there is
 * no map.
 */
package app.resource

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import java.util.HashMap

interface ResourceMapProvider {

  @Suppress("MemberVisibilityCanBePrivate")
  val resourceMap : HashMap<String,AIMBundledResourceDescriptor>?

}
