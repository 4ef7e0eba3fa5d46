package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer
import news.adapter.NewsAdapter

/**
 * Extends [NewsAdapter.OnNewsItemSelectedListener], [DisposableAcquirer]
 */
interface NewsItemSelectionCallback : NewsAdapter.OnNewsItemSelectedListener, DisposableAcquirer
