/*
 * Callback that saves the station id captured at construction as the user's default station when
 * invoked.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import preferences.UserPreferences

internal class PhoneAndTabletPlayBarVMGetActionsClosure7(private val currentStationId: String): () -> Unit{
    override fun invoke() {
        UserPreferences.setUsersDefaultStation(currentStationId)
    }
}
