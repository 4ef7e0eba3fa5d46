/*
 * A separate disposable acquirer type that adds no members of its own.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface TracksDisposableRegistrar : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
