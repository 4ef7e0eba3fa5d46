package com.renvolia.templateapp.view.view

import app.ui.VeltaRioListener
import disposable.DisposableAcquirer

/**
 * Listener interface for [VeltaRioRecyclerView] that handles
 * user event callbacks from the content belts as a [VeltaRioListener]
 * and can also acquire disposables
 */
interface HomeEventListener : VeltaRioListener, DisposableAcquirer
