/*
 * Contract for switching station, reporting success through an optional Boolean callback.
 */
package com.renvolia.templateapp.core.stationchange

interface StationChangeBehaviour {

    /** Switch station */
    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)?)

}
