package app.resources

import app.config2.BaseWidgetConfig

/**
 * Configuration for the widgets, with a shared default instance
 */
class WidgetConfig : BaseWidgetConfig() {
    companion object {
        /**
         * One instance shared by every user of the default.
         */
        val defaultConfig = WidgetConfig()
    }
}
