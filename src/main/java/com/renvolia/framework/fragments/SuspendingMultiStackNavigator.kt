/*
 * Wraps a MultiStackNavigator as a SuspendingNavigator whose stack-switching calls return only
 * once a fragment has resumed. Push, pop, find and the current, previous and containerId
 * properties go to a CommonSuspendingNavigator built over the same navigator. Clear works only on
 * the stack that is active at call time. Switching or resetting stacks waits on the target stack
 * fragment through waitForChild, which resumes the continuation with that stack's top fragment, or
 * with the next fragment resumed in its manager.
 */
package com.renvolia.framework.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingMultiStackNavigator(
    navigator: MultiStackNavigator
) : SuspendingNavigator {

    private val multiStackNavigator = navigator

    private val common = CommonSuspendingNavigator(navigator)

    private suspend fun clearAllAndAwaitFirst(): Fragment {
        return suspendCancellableCoroutine { continuation ->
            val handler = Handler(Looper.getMainLooper())
            // Clearing runs as a posted message on the main looper, and the wait on stack 0 is set
            // up right after clearAll within that same message.
            handler.post {
                multiStackNavigator.clearAll()
                waitForChild(multiStackNavigator.stackFragments[0], continuation)
            }
        }
    }

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        // A fresh SuspendingStackNavigator is built over the navigator of whichever stack is
        // active now, so this call clears only that stack.
        return SuspendingStackNavigator(multiStackNavigator.activeNavigator).clear(upToTag, includeMatch)
    }

    @Suppress("UNUSED")
    suspend fun clearAll() {
        clearAllAndAwaitFirst()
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

    @Suppress("UNUSED")
    suspend fun show(index: Int): Fragment? {
        // Suspends until the currently active stack fragment reaches ON_RESUME, then sets up the
        // wait on the target stack before switching to it with show(index).
        return suspendCancellableCoroutine { continuation ->
            multiStackNavigator.stackFragments[multiStackNavigator.activeIndex].doOnLifecycleEvent(
                Lifecycle.Event.ON_RESUME
            ) {
                val child = multiStackNavigator.stackFragments.getOrNull(index)
                // An index outside stackFragments resumes the caller with null instead of waiting
                // for a child.
                if (child == null) {
                    continuation.resumeIfActive(null)
                } else {
                    waitForChild(child, continuation)
                }
                multiStackNavigator.show(index)
            }
        }
    }

}

/**
 * Once the stack fragment is resumed, resumes the continuation with its current child,
 * or with the next fragment resumed in its fragment manager if it has no child yet.
 */
private fun waitForChild(fragment: StackFragment, continuation: CancellableContinuation<Fragment>) {
    // The stack's navigator is read only after the stack fragment itself has resumed.
    fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        val currentFragment = fragment.navigator.current
        if (currentFragment == null) {
            val fragmentManager = fragment.navigator.fragmentManager
            // With no child yet, a one-shot callback resumes the caller with the first fragment to
            // resume in this manager and then unregisters itself; false means nested child
            // managers are not watched.
            fragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    continuation.resumeIfActive(f)
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }, false)
        } else {
            continuation.resumeIfActive(currentFragment)
        }
    }
}
