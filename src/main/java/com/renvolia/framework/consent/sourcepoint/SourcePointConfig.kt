package com.renvolia.framework.consent.sourcepoint

import consent.ConsentConfig
import app.lifecycle2.AppLifecycleManager

/**
 * The configuration object for sourcepoint consent.
 * This is created and supplied by your client app
 */
class SourcePointConfig(

        /**
         * An optional app lifecycle manager
         */
        val appLifecycleManager: AppLifecycleManager?,

        /**
         * The ID number of your Sourcepoint account
         */
        val accountId: Int,

        /**
         * The name of your sourcepoint property
         */
        val propertyName: String,

        /**
         * The ID number of your sourcepoint privacy manager
         */
        val privacyManagerId: String,

        /**
         * A list of activity classes the SDK should be adaptive to.
         */
        val activityClasses: List<Class<*>>,

        ) : ConsentConfig() {

    /**
     * defaultConfig is a var, so it can be replaced at runtime. The account id 0 and the names
     * here are placeholders and do not identify a real Sourcepoint property.
     */
    companion object {
        /**
         * Default config with placeholder values.
         */
        var defaultConfig = SourcePointConfig(null,0,"bob","123", listOf())
    }

}
