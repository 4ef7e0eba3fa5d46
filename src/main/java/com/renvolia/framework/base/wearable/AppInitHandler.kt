package com.renvolia.framework.base.wearable


/**
 * App init handler. Implement this interface to check if the App has started and to run
 * its initialisation tasks. On finishing return a call back to determine success.
 */
interface AppInitHandler {

    /**
     * Whether the app has been initialised.
     */
    fun isInitialised(): Boolean

    /**
     * Runs the init tasks. Call back with a boolean to notify the success or the failure of the init calls.
     */
    fun initialise(callback: (Boolean) -> Unit)


}
