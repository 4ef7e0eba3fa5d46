/*
 * Observes a play bar; onInit and onStateChange default to no-ops, and acquire gets a cleanup
 * Disposable.
 */
package com.renvolia.framework.mvvvm.view

import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * A listener implementation for a [PlayBar].
 */
interface PlayBarListener : DisposableAcquirer {
    override fun acquire(disposer: Disposable)
    fun onInit(playBar: PlayBar) {}
    fun onStateChange(state: PlayBarState) {}
}
