/*
 * Returns HomeActivity's Class object each time it is invoked as a function value.
 */
package com.renvolia.templateapp.model.startup

import com.renvolia.templateapp.view.activity.home.HomeActivity

internal object StartupHelperLoadAppLevelContentClosure1x1x1x1x2 : () -> Class<*> {
    override fun invoke(): Class<*> = HomeActivity::class.java
}
