/*
 * Switches the app's chosen area through TemplateAppCore and keeps push topic subscriptions in
 * step with it. setAppArea may drop the previous area's topic, subscribes to the new one, then
 * stores the area. When subscription finishes, the callback re-initialises topics from whatever
 * area is current at that moment.
 */
package app.area

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.notification.NotificationRepo

@Suppress("MemberVisibilityCanBePrivate")
object AreaManager {
    private class TopicInitCallback : NotificationRepo.TopicCompletionListener {
        override fun onComplete(success: Boolean) {
            NotificationRepo.initTopics(TemplateAppCore.currentArea, TemplateAppCore.allAppFeatures)
        }
    }

    /**
     * Clear the current area
     */
    fun clearCurrentArea(clear: Boolean = false) = TemplateAppCore.clearCurrentArea(silent = clear)

    /**
     * Set the current area
     */
    fun setAppArea(area: Startup.Area) {
        with(TemplateAppCore) {
            // The old area's topic is dropped when the id changes or an area was already chosen;
            // inside the lambda, area means the old area.
            if (this.currentArea?.id != area.id || this.hasAreaBeenChosen()) {
                this.currentArea?.let { area ->
                    area.firebaseTopicId?.let { topic ->
                        NotificationRepo.unsubscribeFromTopic(topic, updatePrefs = true)
                    }
                }
            }

            area.firebaseTopicId?.let { topic ->
                NotificationRepo.subscribeToTopic(topic, updatePrefs = true, TopicInitCallback())
            }

            this.setCurrentArea(area)
        }
    }

    /**
     * Should the areas page be shown?
     */
    fun shouldShowAreasPageAtStartup() = with(TemplateAppCore) {
        // The picker is needed only before any choice is made, and only if at least one area
        // exists.
        hasAreaBeenChosen().not() && areas.isNotEmpty()
    }
}
