/*
 * Data binding adapter that parses a colour string with the toColor extension and sets the result
 * as the TabLayout's selected indicator colour.
 */
@file:JvmName("TabLayoutBindingAdapter")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.renvolia.framework.utils.extensions.toColor

/**
 * Colours the selected tab's indicator with a colour string (the primary colour); null (no colour
 * yet) keeps the current one.
 */
@BindingAdapter("selectedTabIndicatorColor")
fun setSelectedTabIndicatorColor(tabLayout: TabLayout, color: String?) {
    if (color != null) tabLayout.setSelectedTabIndicatorColor(color.toColor())
}
