package resourcebase

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * Base of the resource managers: the descriptors of the resources bundled with the app, keyed by
 * file name (e.g. "android_config.xml"), and the manager's config.
 */
abstract class ResourceManagerBase<Config : ResourceConfigBase> {

    /**
     * Null until the bundled resource map has been read.
     */
    abstract val resourceMap: HashMap<String, AIMBundledResourceDescriptor>?

    abstract var config: Config
}
