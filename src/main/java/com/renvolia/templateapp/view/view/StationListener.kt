/*
 * Redeclares the StationSelectListener callback, which gets the chosen Startup.Station together
 * with a TransitionPairsProvider.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import app.lorratec.StationSelectListener

interface StationListener : StationSelectListener {
    override fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider)
}
