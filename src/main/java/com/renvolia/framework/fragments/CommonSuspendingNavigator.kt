/*
 * Wraps a FragmentNavigator: property reads and find pass straight through, while push and pop
 * call the navigator inside suspendCancellableCoroutine and resume from a one-shot ON_RESUME
 * observer on the fragment that ends up showing.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator
import com.renvolia.framework.base.core.ui.fragment.navigatorTag
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The suspending navigation shared by the stack and multi-stack forms: a push returns once the
 * pushed fragment is resumed, a pop once the fragment left showing is resumed.
 */
internal class CommonSuspendingNavigator(private val navigator: FragmentNavigator) {

    val containerId: Int
        get() = navigator.containerId

    val current: Fragment?
        get() = navigator.current

    val previous: Fragment?
        get() = navigator.previous

    fun find(tag: String): Fragment? = navigator.find(tag)

    /**
     * When nothing was pushed (the fragment is already shown) it returns at once.
     */
    suspend fun <T : Fragment> push(
        fragment: T,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): T = suspendCancellableCoroutine { continuation ->
        if (navigator.push(fragment, tag, sharedElements)) {
            // A fragment that is already resumed replays ON_RESUME to the new observer, so the
            // call then returns at once.
            fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                continuation.resumeIfActive(fragment)
            }
        } else {
            // Whenever push returns false, as StackNavigator does after the state is saved, the
            // same fragment comes back without waiting.
            continuation.resumeIfActive(fragment)
        }
    }

    suspend fun <T : Fragment> push(fragment: T, sharedElements: List<Pair<View, String>>): T =
        push(fragment, fragment.navigatorTag, sharedElements)

    suspend fun <T : Fragment> push(fragment: T): T =
        push(fragment, fragment.navigatorTag, emptyList())

    /**
     * The fragment left showing: the one beneath once resumed, or the one shown when nothing was
     * popped.
     */
    suspend fun pop(): Fragment? = suspendCancellableCoroutine { continuation ->
        val beneath = navigator.previous
        // beneath was read before this pop, so it names the page under the popped one.
        if (navigator.pop()) {
            // When there is no page beneath, as on a stack's root in MultiStackNavigator where pop
            // switches stacks, the page now current is awaited instead.
            val shown = beneath ?: navigator.current
            if (shown != null) {
                shown.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                    continuation.resumeIfActive(shown)
                }
            } else {
                continuation.resumeIfActive(null)
            }
        } else {
            // Nothing was popped, so the page still on top is returned at once.
            continuation.resumeIfActive(navigator.current)
        }
    }
}
