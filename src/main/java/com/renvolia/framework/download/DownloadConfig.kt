/*
 * Gathers the settings for the download manager on top of the base config, and offers one shared
 * default instance that callers can read or replace.
 */
package com.renvolia.framework.download

import app.download.DownloadProvider
import app.download.UrlTransformer
import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType

/**
 * Storage and execution type have defaults, but the three nullable arguments after them do not, so
 * positional calls must pass all five or use named arguments.
 */
class DownloadConfig(val storageType: StorageType = StorageType.PRIVATE, executionMethodType: ExecutionMethodType = ExecutionMethodType.PARALLEL
                     , trackActivityLifecycle: AppLifecycleManager?
                     , var downloadProvider: DownloadProvider?
                     , var imageRequestFactory: ImageRequestFactory?
                     , var showNotificationInForeground: Boolean = false
                     , urlTransformer: UrlTransformer? = null)
    : AIMDownloadManagerConfig() {

    /**
     * Fixed at construction, unlike the reassignable lifecycle manager and URL transformer below.
     */
    val execution: ExecutionMethodType = executionMethodType
    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle
    var downloadURLTransformer: UrlTransformer? = urlTransformer

    companion object {

        /**
         * Mutable and shared: reassigning it affects every later reader, and it starts with
         * private storage, parallel execution and no provider, factory, lifecycle manager or
         * transformer.
         */
        var defaultConfig: DownloadConfig = DownloadConfig(StorageType.PRIVATE, ExecutionMethodType.PARALLEL, null, null, null)
    }

}
