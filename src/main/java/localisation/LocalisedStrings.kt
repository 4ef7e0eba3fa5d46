/*
 * Builds a fresh LanguageStrings from the given context, overwrites its alarm texts with those in
 * the language feed, and installs it as the alarm module's language strings.
 */
package localisation

import android.content.Context
import app.alarm.LanguageStrings
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.core.languages.Languages

/**
 * Hands the strings of the languages feed to the framework modules that show text of their own
 * (the alarm notification and its exact-alarm permission dialog). A string the feed leaves out
 * keeps the module's resource text.
 */
object LocalisedStrings {

    fun init(strings: Languages.Language.Strings, context: Context) {
        // The object is new on every call, so its defaults come from the context's resources and
        // only non-null feed strings replace them. Calling again with another language replaces
        // the whole object; texts from an earlier call are not carried over.
        Alarm.config.languageStrings = LanguageStrings(context).apply {
            strings.alarmNotificationText?.let { alarmNotificationText = it }
            strings.alarmSnooze?.let { alarmSnooze = it }
            strings.alarmCancel?.let { alarmCancel = it }
            strings.ex_alarm_perm_title?.let { ex_alarm_perm_title = it }
            strings.ex_alarm_perm_message?.let { ex_alarm_perm_message = it }
            strings.ex_alarm_perm_settingsBtnText?.let { ex_alarm_perm_settingsBtnText = it }
            strings.ex_alarm_perm_cancelBtnText?.let { ex_alarm_perm_cancelBtnText = it }
        }
    }
}
