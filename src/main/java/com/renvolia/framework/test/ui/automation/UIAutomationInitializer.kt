/*
 * Lets androidx.startup set up the imported test context holder, aliased here as UIAutomation, by
 * calling init with the application context.
 */
package com.renvolia.framework.test.ui.automation

import android.content.Context
import androidx.startup.Initializer
import app.testing.TestContextHolder as UIAutomation

class UIAutomationInitializer : Initializer<UIAutomation> {

    override fun create(context: Context): UIAutomation {

        return UIAutomation.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
