/*
 * Holds the receiver class, optional lifecycle manager and language strings for alarms, plus a
 * replaceable shared default.
 */
package com.renvolia.framework.alarm

import app.alarm.LanguageStrings
import app.alarm.Receiver
import app.lifecycle2.AppLifecycleManager
import baseconfig.BaseConfig

class AlarmConfig(
    val receiver: Class<out Receiver>,
    val lifecycleManager: AppLifecycleManager?,
    var languageStrings: LanguageStrings = LanguageStrings(Alarm.context)
) : BaseConfig() {

    companion object {
        /**
         * Has no lifecycle manager, and its language strings read Alarm.context when created.
         */
        var defaultConfig = AlarmConfig(
            receiver = Receiver::class.java,
            lifecycleManager = null
        )
    }

}
