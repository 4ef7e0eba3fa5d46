package com.renvolia.templateapp.view.view

import fs.Disposable
import fs.DisposableAcquirer

/**
 * Implemented by views that must hand out a disposable for later release.
 */
interface AcquiringView : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
