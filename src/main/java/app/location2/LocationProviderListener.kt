package app.location2

/**
 * Lets a provider ask the manager to pause or resume it, or report itself unusable.
 */
interface LocationProviderListener {

    fun onResumeRequest()

    fun onPauseRequest()

    /**
     * Sent when the location provider is not supported.
     *
     *  @param api the location provider api that is not supported
     */
    fun onProviderNotSupported(api: LocationProviderApi)

}
