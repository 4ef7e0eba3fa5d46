package app.download

/** Config for [DownloadProvider] classes */
open class DownloadProviderConfig {
    /**
     * empty companion lets extensions be declared on DownloadProviderConfig.
     */
    companion object
}
