/*
 * Declares a fragment stack keyed by tag, where fragments can be pushed with optional
 * shared-element transitions, popped, or cleared.
 */
package com.renvolia.framework.base.core.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

interface FragmentNavigator: FragmentLookup {

    fun push(
        fragment: Fragment,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): Boolean

    fun push(
        fragment: Fragment,
        sharedElements: List<Pair<View, String>>
    ) = push(fragment, fragment.navigatorTag, sharedElements)

    /**
     * The two shorter overloads take their tag from navigatorTag, so callers only choose a tag
     * when they use the full form.
     */
    fun push(fragment: Fragment) = push(fragment, fragment.navigatorTag, listOf())

    fun pop(): Boolean

    fun clear(tag: String? = null, popAll: Boolean = false)

    interface NavigatorHost {

        val navigator: FragmentNavigator?
    }

    /**
     * Implementing this makes navigatorTag use stableTag instead of a tag built from the class
     * name and arguments.
     */
    interface StableTagProvider {

        val stableTag: String
    }
}
