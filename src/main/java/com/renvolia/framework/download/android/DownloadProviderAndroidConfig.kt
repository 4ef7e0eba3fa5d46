package com.renvolia.framework.download.android

/** the config of [DownloadProviderAndroid], under the name the app configures it with */
typealias DownloadProviderAndroidConfig = DownloadConfig
