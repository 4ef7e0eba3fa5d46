/*
 * The abstract class has no state or members of its own beyond these two option enums; concrete
 * configs pick one value from each.
 */
package com.renvolia.framework.base.download

/**
 * Base of the download manager configs: where downloads are stored and whether they run together
 * or one after another.
 */
abstract class AIMDownloadManagerConfig {

    /** PRIVATE keeps downloads in the app's own storage, PUBLIC in the shared downloads folder */
    enum class StorageType {
        PRIVATE,
        PUBLIC
    }

    /** PARALLEL starts each request at once, SERIAL queues a request while another is running */
    enum class ExecutionMethodType {
        PARALLEL,
        SERIAL
    }
}
