/*
 * Returns a new StackNavigator on every invocation, built over the activity's support fragment
 * manager and the given container id.
 */
package com.renvolia.framework.fragments

import androidx.fragment.app.FragmentActivity

internal class ActivityStackNavigatorProvider(
    private val thisStackNavigationController: FragmentActivity,
    private val containerId: Int
) :
    () -> StackNavigator {
    override fun invoke(): StackNavigator {
        return StackNavigator(
            thisStackNavigationController.supportFragmentManager,
            containerId
        )
    }
}
