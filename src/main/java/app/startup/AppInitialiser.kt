package app.startup

import app.resources.WidgetManager

/***************************************************************************************************
 * This class is a base for an Initialiser. Once the app is initialised the widgets are refreshed
 **************************************************************************************************/
abstract class AppInitialiser {

    abstract fun isAppInitialised() : Boolean

    abstract fun initialiseApp()

    /**
     * Stops the widget service and then refreshes every widget, so widgets drawn before
     * initialisation pick up the initialised state.
     */
    fun appInitialised() {
        with(WidgetManager) {
            stopService()
            triggerUpdateAll()
        }
    }

}
