/*
 * Joins the catch-up item listener and the disposable acquirer into one callback type for binding.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer
import catchup.CatchupItemAdapter

interface CatchupItemsCallback : CatchupItemAdapter.CatchupItemListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
