/*
 * Declares the suspending navigation contract: pushing, popping, clearing and finding fragments by
 * tag, plus read-only access to the current fragment, the previous fragment and the container id.
 * Only the three-argument push has no default body; the two shorter push overloads fill in the tag
 * and shared elements and call it.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.core.ui.fragment.navigatorTag

interface SuspendingNavigator {

    suspend fun <T : Fragment> push(
        fragment: T,
        sharedElements: List<Pair<View, String>>
    ): T {
        // Without an explicit tag, the fragment's navigatorTag value is used.
        return push(fragment, fragment.navigatorTag, sharedElements)
    }

    suspend fun <T : Fragment> push(fragment: T): T {
        // Uses the same default tag as above, with no shared element transitions.
        return push(fragment, fragment.navigatorTag, emptyList())
    }

    suspend fun <T : Fragment> push(
        fragment: T,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): T

    suspend fun pop(): Fragment?

    suspend fun clear(upToTag: String? = null, includeMatch: Boolean = false): Fragment?

    suspend fun find(tag: String): Fragment?

    val previous: Fragment?

    val current: Fragment?

    val containerId: Int

}
