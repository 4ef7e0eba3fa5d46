/*
 * Holds the localized texts for the alarm notification and the exact-alarm permission dialog, read
 * from app resources once at construction.
 */
package app.alarm

import android.content.Context

class LanguageStrings(context: Context?) {
    /**
     * With a null context the three notification texts fall back to empty strings, while the
     * dialog texts below stay null.
     */
    var alarmNotificationText: String = context?.getString(R.string.alarm_notification_text) ?: ""
    var alarmSnooze: String = context?.getString(R.string.alarm_snooze) ?: ""
    var alarmCancel: String = context?.getString(R.string.alarm_cancel) ?: ""
    var ex_alarm_perm_title: String? = context?.getString(R.string.alarm_exact_alarms_dialog_title_text)
    var ex_alarm_perm_message: String? = context?.getString(R.string.alarm_exact_alarms_permission_required)
    var ex_alarm_perm_settingsBtnText: String? = context?.getString(R.string.alarm_settings)
    /**
     * The dialog's cancel label comes from the platform's built-in string.
     */
    var ex_alarm_perm_cancelBtnText: String? = context?.getString(android.R.string.cancel)

    override fun toString(): String {
        return "AlarmLanguageStrings(" +
                "alarmNotificationText='$alarmNotificationText', " +
                "alarmSnooze='$alarmSnooze', " +
                "alarmCancel='$alarmCancel', " +
                "title=$ex_alarm_perm_title, " +
                "message=$ex_alarm_perm_message, " +
                "settingsBtnText=$ex_alarm_perm_settingsBtnText, " +
                "cancelBtnText=$ex_alarm_perm_cancelBtnText)"
    }
}
