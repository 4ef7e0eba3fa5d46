package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer

/**
 * [DisposableAcquirer] variant for the YouTube [ViewPager2][androidx.viewpager2.widget.ViewPager2].
 */
interface YouTubeFeedsDisposable : DisposableAcquirer
