package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.view.adapter.od.ODListAdapter
import disposable.DisposableAcquirer

/**
 * Extends [com.renvolia.templateapp.view.adapter.od.ODListAdapter.Callback]
 */
interface OdItemsCallback : ODListAdapter.Callback, DisposableAcquirer
