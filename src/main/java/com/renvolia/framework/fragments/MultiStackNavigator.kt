/*
 * Push, pop, find and clear all go to the StackNavigator of the active stack, whose index comes
 * from NavigationHostStack; switching stacks is a show/hide transaction over the same container.
 * Construction attaches every stack fragment at once and then pushes the active root, while other
 * roots wait for show. multiStackNavigationController builds the navigator lazily and forces it
 * once the activity is created.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator
import savedstate.SavedStateHandler

/**
 * Several fragment stacks in one container, one of them shown at a time. Each stack lives in a
 * [StackFragment] whose root page comes from rootFragmentCreator(index) when the stack is first
 * shown. The order in which stacks were visited is kept with the saved state, so back leaves a
 * stack's root for the stack visited before it.
 */
class MultiStackNavigator(
    private val fragmentManager: FragmentManager,
    @IdRes override val containerId: Int,
    numStacks: Int,
    private val rootFragmentCreator: (Int) -> Fragment,
    savedState: SavedStateHandler
) : FragmentNavigator {

    /**
     * Holds the order in which stacks were visited; its current host is activeIndex.
     */
    private val hosts = NavigationHostStack(savedState)

    // Stacks whose root page this navigator has pushed; the push itself runs later.
    private val rootsPushed = mutableSetOf<Int>()

    /**
     * One fragment per stack, in index order; after recreation the restored ones are reused.
     */
    val stackFragments: List<StackFragment> = (0 until numStacks).map { index ->
        fragmentManager.findFragmentByTag(stackTag(index)) as? StackFragment ?: StackFragment.newInstance(index)
    }

    val activeIndex: Int
        get() = hosts.currentHost()

    val activeNavigator: StackNavigator
        get() = stackFragments[activeIndex].navigator

    init {
        // commitNow adds and shows or hides the stacks before pushRootIfEmpty runs; stacks
        // restored after recreation are already added and only get their visibility set.
        val transaction = fragmentManager.beginTransaction()
        stackFragments.forEachIndexed { index, stack ->
            if (!stack.isAdded) transaction.add(containerId, stack, stackTag(index))
            if (index == activeIndex) transaction.show(stack) else transaction.hide(stack)
        }
        transaction.commitNow()
        pushRootIfEmpty(activeIndex)
    }

    /**
     * The container id keeps apart stacks of navigators over different containers: container 7
     * with index 1 gives MultiStackNavigator:7:1.
     */
    private fun stackTag(index: Int) = "MultiStackNavigator:$containerId:$index"

    private fun pushRootIfEmpty(index: Int) {
        val stack = stackFragments[index]
        // rootsPushed.add is false on a second call, so a root whose push is still pending, while
        // the stack still looks empty, is not pushed twice.
        if (stack.hasNoRoot && rootsPushed.add(index)) stack.navigator.push(rootFragmentCreator(index))
    }

    /**
     * Shows the stack with the index, building its root page the first time.
     */
    fun show(index: Int) {
        if (index !in stackFragments.indices) return
        // The visit is recorded before the transaction, so activeIndex already names the new
        // stack.
        hosts.visit(index)
        fragmentManager.beginTransaction().apply {
            stackFragments.forEachIndexed { i, stack -> if (i == index) show(stack) else hide(stack) }
        }.commit()
        pushRootIfEmpty(index)
    }

    /**
     * Takes every stack back to its root page and shows the first stack.
     */
    fun clearAll() {
        // Stacks never shown have no root and are left alone; the others are popped down to their
        // root page.
        stackFragments.forEach { if (!it.hasNoRoot) it.navigator.clear(null, false) }
        // The visit order is forgotten before show(0) records stack 0 as visited.
        hosts.leaveAll()
        show(0)
    }

    override val current: Fragment?
        get() = activeNavigator.current

    override val previous: Fragment?
        get() = activeNavigator.previous

    override fun find(tag: String?): Fragment? = activeNavigator.find(tag)

    override fun push(fragment: Fragment, tag: String, sharedElements: List<Pair<View, String>>): Boolean =
        activeNavigator.push(fragment, tag, sharedElements)

    /**
     * Pops the page on top of the shown stack; on a stack's root page it goes back to the stack
     * visited before. False when neither is possible.
     */
    override fun pop(): Boolean {
        if (activeNavigator.pop()) return true
        val active = activeIndex
        // On the root of the active stack: with stacks 0 then 2 visited, leaving 2 makes 0 the
        // current host, and it is shown.
        if (!hosts.leave(active)) return false
        show(hosts.currentHost())
        return true
    }

    override fun clear(tag: String?, popAll: Boolean) = activeNavigator.clear(tag, popAll)
}

/**
 * The activity's [MultiStackNavigator] over the container with the id, made on first use. It is
 * also made once the activity is created when its layout holds the container, so the root page
 * shows even when the screen never reads its navigator.
 */
fun FragmentActivity.multiStackNavigationController(
    numFragments: Int = 1,
    @IdRes containerViewId: Int,
    rootFragmentCreator: (Int) -> Fragment
): Lazy<MultiStackNavigator> {
    val activity = this
    // NONE skips locking, so the first read must happen on one thread, as the lifecycle callback
    // below does on the main thread.
    val navigator = lazy(LazyThreadSafetyMode.NONE) {
        MultiStackNavigator(
            activity.supportFragmentManager,
            containerViewId,
            numFragments,
            rootFragmentCreator,
            SavedStateHandler("MultiStackNavigator:$containerViewId", activity, activity)
        )
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Removed first, so it runs for one ON_CREATE only.
            owner.lifecycle.removeObserver(this)
            // The view check needs the layout set during the activity's onCreate, which observers
            // hear of after it returns; a finishing activity, or a layout without the container,
            // skips the eager build.
            if (!navigator.isInitialized() && !activity.isFinishing && activity.findViewById<View>(containerViewId) != null) {
                // Reading value builds the navigator, which pushes the active stack's root.
                navigator.value
            }
        }
    })
    return navigator
}
