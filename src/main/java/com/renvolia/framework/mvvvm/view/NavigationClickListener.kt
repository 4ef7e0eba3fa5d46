/*
 * Receives toolbar navigation clicks; acquire gets a Disposable that detaches the click handler.
 */
package com.renvolia.framework.mvvvm.view

import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * A listener implementation for navigation.
 */
interface NavigationClickListener : DisposableAcquirer {
    override fun acquire(disposer: Disposable)
    fun onNavigationClick()
}
