/*
 * Returns a new StackNavigator on every invocation, built over the fragment's child fragment
 * manager and the given container id.
 */
package com.renvolia.framework.fragments

import androidx.fragment.app.Fragment

internal class ChildStackNavigatorProvider(
    private val thisChildStackNavigationController: Fragment,
    private val containerId: Int
) :
    () -> StackNavigator {
    override fun invoke(): StackNavigator {
        return StackNavigator(
            thisChildStackNavigationController.childFragmentManager,
            containerId
        )
    }
}
