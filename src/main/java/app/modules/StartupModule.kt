/*
 * Returns the StartupPageFlowState object itself as its provider value.
 */
package app.modules

import com.renvolia.templateapp.model.startup.StartupPageFlowState

object StartupModule {

    fun provideStartupPageFlowState(): StartupPageFlowState = StartupPageFlowState

}
