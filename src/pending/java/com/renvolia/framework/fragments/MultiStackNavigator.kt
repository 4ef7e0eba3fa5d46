package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator

/**
 * Several fragment stacks in one container of an activity, one [StackFragment] each, of which one
 * is shown at a time. Each stack starts with the fragment [rootProvider] gives for its index;
 * navigation acts on the stack shown.
 */
class MultiStackNavigator(
    activity: FragmentActivity,
    stackCount: Int,
    @IdRes private val hostContainerId: Int,
    private val rootProvider: (Int) -> Fragment
) : FragmentNavigator {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * The stack fragments by index; after recreation the ones the manager restored are reused.
     */
    val stackFragments: List<StackFragment> = (0 until stackCount).map { index ->
        fragmentManager.findFragmentByTag(stackTag(index)) as? StackFragment
            ?: StackFragment.newInstance(index)
    }

    init {
        val missing = stackFragments.filter { !it.isAdded }
        if (missing.isNotEmpty()) {
            fragmentManager.beginTransaction().apply {
                missing.forEach { stack ->
                    add(hostContainerId, stack, stackTag(stack.index))
                    // The first stack is the one shown at the start.
                    if (stack.index != 0) hide(stack)
                }
                setPrimaryNavigationFragment(stackFragments[0])
            }.commitNow()
        }
        stackFragments.forEach { stack ->
            if (stack.hasNoRoot) stack.navigator.push(rootProvider(stack.index))
        }
    }

    /**
     * Index of the stack shown.
     */
    val activeIndex: Int
        get() = stackFragments.indexOfFirst { !it.isHidden }.coerceAtLeast(0)

    val activeNavigator: StackNavigator
        get() = stackFragments[activeIndex].navigator

    /**
     * Shows the stack at [index]; an index out of range changes nothing.
     */
    fun show(index: Int) {
        if (index !in stackFragments.indices || fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().apply {
            stackFragments.forEach { if (it.index == index) show(it) else hide(it) }
            setPrimaryNavigationFragment(stackFragments[index])
        }.commit()
    }

    /**
     * Takes every stack back to its root and shows the first one.
     */
    fun clearAll() {
        stackFragments.forEach { it.navigator.clear() }
        show(0)
    }

    override val containerId: Int
        get() = activeNavigator.containerId

    override val current: Fragment?
        get() = activeNavigator.current

    override val previous: Fragment?
        get() = activeNavigator.previous

    override fun find(tag: String?): Fragment? = activeNavigator.find(tag)

    override fun push(fragment: Fragment, tag: String, sharedElements: List<Pair<View, String>>): Boolean =
        activeNavigator.push(fragment, tag, sharedElements)

    override fun pop(): Boolean = activeNavigator.pop()

    override fun clear(tag: String?, popAll: Boolean) = activeNavigator.clear(tag, popAll)

    private fun stackTag(index: Int) = "${javaClass.name}-stack-$index"
}

/**
 * The multi-stack navigator of this activity, built on first use (after the activity's content view
 * with the container is set).
 */
fun FragmentActivity.multiStackNavigationController(
    stackCount: Int,
    @IdRes containerId: Int,
    rootProvider: (Int) -> Fragment
): Lazy<MultiStackNavigator> = lazy(LazyThreadSafetyMode.NONE) {
    MultiStackNavigator(this, stackCount, containerId, rootProvider)
}
