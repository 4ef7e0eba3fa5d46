/*
 * A distinct disposable acquirer type with no members beyond acquire.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface StationDisposableRegistrar : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
