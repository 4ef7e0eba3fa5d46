package app.location2

import android.os.Bundle
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import com.renvolia.framework.base.location.RequestType

/**
 * Single request for a location update
 *
 * @property type The type of request
 * @property providerRequestParameters Parameters to pass to the location provider
 * @property useFineLocationWhereAvailable Use fine location (GPS) where available
 * @property numberOfRequests (default 1) Number of updates to receive
 * @property timeoutSeconds (default 10) Seconds to wait for location updates
 * */
class LocationRequest2(
    val type: RequestType,
    val providerRequestParameters: Bundle,
    val notificationMessageText: String,
    val permissionRationalText: PermissionRationalText? = null,
    val useFineLocationWhereAvailable: Boolean,
    val numberOfRequests: Int = DEFAULT_NUM_REQUESTS,
    val timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS

) {

    /**
     * Defaults give a single update with a ten second timeout.
     */
    companion object {

        const val DEFAULT_NUM_REQUESTS = 1
        const val DEFAULT_TIMEOUT_SECONDS = 10

    }

    /**
     * Label reads AIMLocationRequest; permissionRationalText is left out of the output.
     */
    override fun toString(): String =
        "AIMLocationRequest(type=$type, " +
                "providerRequestParameters=$providerRequestParameters, " +
                "notificationMessageText='$notificationMessageText', " +
                "useFineLocationWhereAvailable=$useFineLocationWhereAvailable, " +
                "numberOfRequests=$numberOfRequests, " +
                "timeoutSeconds=$timeoutSeconds)"

}
