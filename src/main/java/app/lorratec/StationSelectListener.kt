/*
 * Receives the chosen station and a provider of view/name pairs for a shared-element transition.
 */
package app.lorratec

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

interface StationSelectListener {

    fun onStationSelected(station: Startup.Station, pairsProvider: TransitionPairsProvider)

}
