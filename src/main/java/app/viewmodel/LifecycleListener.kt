/*
 * Two callbacks: one when the owner is cleared, one when its view is cleared.
 */
package app.viewmodel

interface LifecycleListener {

    fun onCleared()
    fun onViewCleared()

}
