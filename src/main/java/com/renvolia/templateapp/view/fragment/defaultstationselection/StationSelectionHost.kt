package com.renvolia.templateapp.view.fragment.defaultstationselection

/**
 * Contract a parent fragment or activity implements to receive loading state.
 */
interface StationSelectionHost {
    fun loading(isLoading: Boolean): Unit
}
