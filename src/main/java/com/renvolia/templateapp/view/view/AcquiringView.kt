/*
 * Restates DisposableAcquirer's acquire for views that receive Disposable handles.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface AcquiringView : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
