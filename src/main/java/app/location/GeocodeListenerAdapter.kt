/*
 * Adapts the API 33 asynchronous geocoder listener to a single lambda, which is called once for
 * each answer, whether success or error.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Hands the geocoder's answer (API 33+) to a plain callback. An error answers an empty list, as the
 * older path does when getFromLocation gives null, so a caller waiting on the callback is always
 * resumed.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class GeocodeListenerAdapter(private val onResult: (List<Address>) -> Unit) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) = onResult(addresses)

    /**
     * The error message is dropped, so the callback cannot tell a failure from a lookup that found
     * nothing.
     */
    override fun onError(errorMessage: String?) = onResult(emptyList())
}
