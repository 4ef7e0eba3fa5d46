/*
 * Player start-up callbacks: acquire hands over a VideoPlayer, and every failure detail is
 * nullable.
 */
package app.resources2

interface InitialisationListener {
    fun acquire(player: VideoPlayer)
    fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?)
    fun onInitializationSuccess(wasRestored: Boolean)
}
