package com.renvolia.framework.utils.extensions

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * When we attach fragments to VP they get a tag like "f<position>"
 * So we can use findFragmentByTag()
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // Relies on the adapter tagging fragments "f" plus the position, e.g. "f2" for item 2; returns
    // null until that page has been created.
    return fragmentManager.findFragmentByTag("f${this.currentItem}")
}

fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    return fragmentManager.findFragmentByTag("f$position")
}

/**
 * Reads the first child and casts it; this throws if that child is not a RecyclerView.
 */
val ViewPager2.recyclerView: RecyclerView
    get() = this[0] as RecyclerView
