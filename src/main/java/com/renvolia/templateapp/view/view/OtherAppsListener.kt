/*
 * Joins app-selection callbacks with DisposableAcquirer, so one listener gets the picked apps and
 * holds the disposables its binding hands over.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import disposable.DisposableAcquirer
import otherapps.OtherAppsAdapter

interface OtherAppsListener : OtherAppsAdapter.AppSelectedListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onAppSelected(app: Startup.Station.App)
}
