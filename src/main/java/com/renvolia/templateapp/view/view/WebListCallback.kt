/*
 * Merges the web link listener with disposable acquisition, so one object receives link selections
 * and holds the list's cleanup.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import disposable.DisposableAcquirer
import app.webdetail.WebDetailAdapter

interface WebListCallback : WebDetailAdapter.WebLinkListener, DisposableAcquirer {
    override fun onWebLinkSelected(link: Startup.Station.Link)
    override fun acquire(disposable: Disposable)
}
