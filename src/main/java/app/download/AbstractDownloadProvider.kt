package app.download

/**
 * base class for download providers that hold a config.
 */
abstract class AbstractDownloadProvider<DPConfig : DownloadProviderConfig> : DownloadProvider {
    /**
     * the concrete provider supplies and may replace its config.
     */
    abstract var config : DPConfig
}
