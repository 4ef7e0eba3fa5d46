package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.view.adapter.search.SearchResultListener
import disposable.DisposableAcquirer

/**
 * Extends [SearchResultListener], [DisposableAcquirer]
 */
interface SearchResultsCallback : SearchResultListener, DisposableAcquirer
