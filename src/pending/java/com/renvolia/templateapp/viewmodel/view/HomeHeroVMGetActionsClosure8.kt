package com.renvolia.templateapp.viewmodel.view

import preferences.UserPreferences

internal class HomeHeroVMGetActionsClosure8(private val currentStationId: String) : () -> Unit {
    /**
     * The station id is fixed when this is built, not read when invoked.
     */
    override fun invoke() {
        UserPreferences.setUsersDefaultStation(currentStationId)
    }
}
