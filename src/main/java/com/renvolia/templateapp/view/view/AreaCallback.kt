/*
 * Joins area selection and disposable acquisition in one type, so one object both receives picks
 * and holds the list's cleanup.
 */
package com.renvolia.templateapp.view.view

import area.AreaListAdapter
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import disposable.DisposableAcquirer

interface AreaCallback : AreaListAdapter.AreaSelectionListener, DisposableAcquirer {
    override fun onAreaSelected(area: Startup.Area)
    override fun acquire(disposable: Disposable)
}
