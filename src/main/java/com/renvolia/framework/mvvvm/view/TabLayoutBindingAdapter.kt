@file:JvmName("TabLayoutBindingAdapter")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Colours the selected tab's indicator; null (no colour yet) keeps the current one.
 */
@BindingAdapter("selectedTabIndicatorColor")
fun setSelectedTabIndicatorColor(tabLayout: TabLayout, color: Int?) {
    if (color != null) tabLayout.setSelectedTabIndicatorColor(color)
}
