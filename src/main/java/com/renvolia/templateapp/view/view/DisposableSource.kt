package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * Provides a standard method for an object to add [Disposable] objects to
 * it to be Disposed when the owner of the object is ready to Dispose of them.
 *
 * Generically used so we can add [Disposable] objects from objects that don't have
 * any lifecycle of their own.
 *
 * For example a [RecyclerView] - for which we provide simple subscription helpers
 * as a convenient way to add subscriptions to LiveData changes etc.
 */
interface DisposableSource : DisposableAcquirer {
    /**
     * Implementers are expected to keep each disposable and dispose of it when their own lifecycle
     * ends, because the bound views have no lifecycle of their own.
     */
    override fun acquire(disposable: Disposable)
}
