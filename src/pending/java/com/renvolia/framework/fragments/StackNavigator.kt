package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator

/**
 * One stack of fragments in a container of a fragment manager. Each pushed fragment replaces the
 * one shown and is recorded as a back stack entry named by its tag, so the stack (root first) is
 * the manager's back stack and survives recreation with it.
 */
class StackNavigator(
    val fragmentManager: FragmentManager,
    @IdRes override val containerId: Int
) : FragmentNavigator {

    /**
     * Tags of the stacked fragments, the root first and the one shown last.
     */
    val fragmentTags: List<String?>
        get() = (0 until fragmentManager.backStackEntryCount).map {
            fragmentManager.getBackStackEntryAt(it).name
        }

    override val current: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    override val previous: Fragment?
        get() = fragmentTags.getOrNull(fragmentTags.lastIndex - 1)?.let {
            fragmentManager.findFragmentByTag(it)
        }

    override fun find(tag: String?): Fragment? =
        tag?.let { fragmentManager.findFragmentByTag(it) }

    /**
     * False when nothing was pushed: the manager has saved its state, or the fragment with this
     * tag is already the one shown.
     */
    override fun push(
        fragment: Fragment,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): Boolean {
        if (fragmentManager.isStateSaved) return false
        if (fragmentTags.lastOrNull() == tag && current != null) return false
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .apply { sharedElements.forEach { (view, name) -> addSharedElement(view, name) } }
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
        return true
    }

    /**
     * The root is never popped: false when it is the only fragment left.
     */
    override fun pop(): Boolean {
        if (fragmentManager.isStateSaved || fragmentManager.backStackEntryCount <= 1) return false
        fragmentManager.popBackStack()
        return true
    }

    /**
     * Pops the fragments above the one with [tag] (the root when null); [popAll] pops that one too.
     * An unknown tag leaves the stack as it is.
     */
    override fun clear(tag: String?, popAll: Boolean) {
        if (fragmentManager.isStateSaved) return
        val matchTag = tag ?: fragmentTags.firstOrNull() ?: return
        if (matchTag !in fragmentTags) return
        fragmentManager.popBackStack(
            matchTag,
            if (popAll) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        )
    }
}
