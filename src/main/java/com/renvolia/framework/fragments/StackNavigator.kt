/*
 * Keeps no state of its own: the stack is the fragment manager's back stack, and the current page
 * is whatever fragment sits in the container, so another instance over the same manager sees the
 * same pages. Each change is skipped once the manager has saved its state; push and pop report
 * that with false, and clear just returns.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator

/**
 * One stack of fragments shown in one container of a fragment manager. Every page, the root too,
 * is a back stack entry named by its tag, so [fragmentTags] lists the pages from the root up.
 */
class StackNavigator(
    val fragmentManager: FragmentManager,
    @IdRes override val containerId: Int
) : FragmentNavigator {

    /**
     * The tags of the pages on the stack, the root first.
     */
    val fragmentTags: List<String?>
        get() = (0 until fragmentManager.backStackEntryCount).map { fragmentManager.getBackStackEntryAt(it).name }

    override val current: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    /**
     * The second tag from the top, or null for a stack of 0 or 1 pages; with tags root, list,
     * detail it finds list.
     */
    override val previous: Fragment?
        get() = fragmentTags.getOrNull(fragmentTags.size - 2)?.let { find(it) }

    /**
     * Searches the whole fragment manager by tag, not only this container.
     */
    override fun find(tag: String?): Fragment? = fragmentManager.findFragmentByTag(tag)

    /**
     * Shows the fragment on top of the stack; the views given animate into it as shared elements.
     * Nothing is pushed once the fragment manager has saved its state.
     */
    override fun push(fragment: Fragment, tag: String, sharedElements: List<Pair<View, String>>): Boolean {
        if (fragmentManager.isStateSaved) return false
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            sharedElements.forEach { (view, name) -> addSharedElement(view, name) }
            replace(containerId, fragment, tag)
            // The entry is named by the tag, which is what fragmentTags reads and clear pops to.
            addToBackStack(tag)
        }.commit()
        return true
    }

    /**
     * Leaves the page on top; the root page is never popped.
     */
    override fun pop(): Boolean {
        // A count of 1 is the root page alone, so it stays.
        if (fragmentManager.backStackEntryCount <= 1 || fragmentManager.isStateSaved) return false
        fragmentManager.popBackStack()
        return true
    }

    /**
     * Pops the pages above the one with the tag (the root when no tag is given), and that page too
     * when popAll is set.
     */
    override fun clear(tag: String?, popAll: Boolean) {
        // Without a tag, the root's name is used; an empty stack, or a root entry with no name,
        // returns. With root, list, detail, clear(null, false) and clear(list, true) both leave
        // only root.
        val name = tag ?: fragmentTags.firstOrNull() ?: return
        if (fragmentManager.isStateSaved) return
        fragmentManager.popBackStack(name, if (popAll) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }
}
