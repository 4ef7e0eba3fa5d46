package feed2

import java.io.InputStream

/**
 * Both extends and implements Provider with the same request type, so feedConfig, getConfig and
 * setConfig all share PConfig.
 */
abstract class FeedProvider<PConfig : FeedRequest>(open var feedConfig: PConfig) : Provider<PConfig> {
    companion object {
        /**
         * Its default value comes from the http.agent system property through HeaderBuilder.
         */
        const val HEADER_USER_AGENT = "User-Agent"

        /**
         * Under HTTP, this carries a stored last-modified date so the server can answer 304 Not
         * Modified when nothing changed.
         */
        const val HEADER_IF_MODIFIED_SINCE = "If-Modified-Since"

        /**
         * Under HTTP, this carries a stored ETag; a matching value lets the server answer 304 Not
         * Modified.
         */
        const val HEADER_IF_NONE_MATCH = "If-None-Match"

        const val HEADER_AUTHORIZATION = "Authorization"

        const val HEADER_CONTENT_TYPE = "Content-Type"

        const val HEADER_APP_VERSION_CODE = "AIM-App-Version-Code"

        const val HEADER_APP_VERSION_NAME = "AIM-App-Version-Name"

        const val HEADER_APP_NAME = "AIM-App-Name"

        const val HEADER_APP_PLATFORM = "AIM-App-Platform"

        /**
         * System property key used by Android to set a default user-agent
         */
        const val SYS_PROP_USER_AGENT = "http.agent"

        const val HEADER_CONTENT_TYPE_DEFAULT = "text/plain"

        const val ETAGS_PREF = "eTags"
        const val MODIFIED_DATES_PREF = "ModifiedDates"
    }

    /**
     * Start loading the feed's data
     * @param feedHandler The [FeedHandler] that will parse the data
     * @return [ProviderResult] containing the input stream, as well as any other flags, headers and data received from the network connection
     */
    abstract override fun start(feedHandler: FeedHandler<*>): ProviderResult

    /**
     * Get the name for this feed.
     */
    abstract override val feedName: String

    /**
     * Create a new instance of the [Provider] with the specified config
     * @param providerConfig Options for configuring and reading the stream
     */
    abstract override fun newInstance(providerConfig: PConfig): Provider<PConfig>

    /**
     * Release all resources held by this provider
     */
    abstract override fun release()

    /**
     * Get an [InputStream] for the on-disk cached data
     * @return An open [InputStream], or null if there is no cached data
     */
    abstract override fun getInputStreamFromDisk(): InputStream?

    abstract override var config: PConfig

}
