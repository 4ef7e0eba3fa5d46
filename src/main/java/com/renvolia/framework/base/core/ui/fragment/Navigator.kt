/*
 * Supplies a delegate that finds the hosting activity's navigator, plus the tags used when a
 * fragment is pushed without an explicit tag.
 */
package com.renvolia.framework.base.core.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

inline fun <reified T: FragmentNavigator> Fragment.activityNavigatorController(): ReadOnlyProperty<Fragment, T>
    = object: ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val activity = this@activityNavigatorController.activity
        // All three failures give the same IllegalStateException: no activity, an activity that is
        // not a NavigatorHost, or a navigator that is null or not a T.
        return (activity as? FragmentNavigator.NavigatorHost)?.navigator as? T
            ?: error("The hosting Activity is not a Navigator Controller")
    }
}

/**
 * Fragments of one class with equal argument strings get equal tags, for example "Foo-7" for a
 * single argument 7.
 */
@Suppress("unused")
val Fragment.bundleTag: String
    get() = javaClass.name + "-" + arguments.hashString

@Suppress("MemberVisibilityCanBePrivate")
val Bundle?.hashString: String
    get() = if (this == null) "" else keySet().joinToString(separator = "-") { get(it)?.toString() ?: it }

internal val Fragment.navigatorTag: String
    get() = when(this) {
        is FragmentNavigator.StableTagProvider -> stableTag
        else -> bundleTag
    }
