/*
 * Wraps a single StackNavigator as a SuspendingNavigator. Every call except clear is handed to a
 * CommonSuspendingNavigator built over the same navigator. Clear works out which fragment will sit
 * on top afterwards, runs the synchronous clear, and then suspends until that fragment reaches
 * ON_RESUME, or returns null at once when no such fragment exists.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingStackNavigator(
    navigator: StackNavigator
) : SuspendingNavigator {

    private val stackNavigator = navigator

    private val common = CommonSuspendingNavigator(navigator)

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        return suspendCancellableCoroutine { continuation ->
            val matchTag = upToTag ?: stackNavigator.fragmentTags.firstOrNull().orEmpty()
            // The fragment left on top after clearing, resumed once it is shown again
            val index = stackNavigator.fragmentTags.indexOf(matchTag).run {
                // With includeMatch, the match itself is removed, so the entry below it becomes
                // the top: for tags [a, b, c] and upToTag b, index is 1 without includeMatch and 0
                // with it.
                if (includeMatch) {
                    this.dec()
                } else {
                    this
                }
            }
            // The fragment is looked up while its tag is still in fragmentTags, before clearing.
            // An unknown tag gives index -1 (or -2 with includeMatch), so the caller is resumed
            // with null.
            val fragment = if (index < 0) null else stackNavigator.find(
                stackNavigator.fragmentTags[index].orEmpty()
            )
            stackNavigator.clear(upToTag, includeMatch)
            if (fragment != null) {
                fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                    continuation.resumeIfActive(fragment)
                }
            } else {
                continuation.resumeIfActive(null)
            }
        }
    }

    override suspend fun find(tag: String): Fragment? {
        return common.find(tag)
    }

    override val containerId: Int
        get() = common.containerId

    override val current: Fragment?
        get() = common.current

    override val previous: Fragment?
        get() = common.previous

    override suspend fun pop(): Fragment? {
        return common.pop()
    }

    override suspend fun <T : Fragment> push(
        fragment: T,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): T {
        return common.push(fragment, tag, sharedElements)
    }

    override suspend fun <T : Fragment> push(
        fragment: T,
        sharedElements: List<Pair<View, String>>
    ): T {
        return common.push(fragment, sharedElements)
    }

    override suspend fun <T : Fragment> push(fragment: T): T {
        return common.push(fragment)
    }
}
