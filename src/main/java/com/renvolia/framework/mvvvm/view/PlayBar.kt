package com.renvolia.framework.mvvvm.view

/**
 * An interface for a play bar that can be expanded, collapsed
 * and reports its [PlayBarState].
 *
 */
interface PlayBar {
    /**
     * Reports the current state, as used by the binding adapters.
     */
    fun getState(): PlayBarState
    fun expand()
    fun collapse()
    fun callToAction()
}
