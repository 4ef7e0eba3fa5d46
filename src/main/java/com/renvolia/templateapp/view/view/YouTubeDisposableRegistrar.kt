/*
 * Receives the cleanup handle that setYouTubeItems creates for its pager.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface YouTubeDisposableRegistrar : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
