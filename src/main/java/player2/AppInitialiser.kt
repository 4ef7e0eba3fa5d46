/*
 * Contract for starting app initialisation and asking whether it's done or underway.
 */
package player2

interface AppInitialiser {

    fun initialiseApp()
    fun isAppInitialised(): Boolean
    fun isAppInitialising(): Boolean
}
