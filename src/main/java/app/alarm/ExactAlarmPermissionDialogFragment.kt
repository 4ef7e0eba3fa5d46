/*
 * Shows a dialog that cannot be dismissed by back press or outside touch, asking the user to allow
 * exact alarms. Its positive button opens the system screen for the exact-alarm permission and its
 * negative button only closes the dialog. Each displayed text comes from the constructor when
 * given, otherwise from a string resource.
 */
package app.alarm

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ExactAlarmPermissionDialogFragment(
    val title: String? = null,
    val message: String? = null,
    val settingsBtnText: String? = null,
    val cancelBtnText: String? = null
) : DialogFragment() {

    init {
        isCancelable = false // Dialog can only be closed through its buttons
    }

    // Handle the primary button click (open settings)
    private fun openAlarmSettings(di: DialogInterface?, i: Int) {
        val intent = Intent().apply {
            action = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
        }
        startActivity(intent)
        // Dismissed right after the settings activity is launched, so the dialog is already gone
        // when the user comes back.
        dismiss()
    }

    // Handle the cancel button click
    private fun dismissDialog(di: DialogInterface?, i: Int) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Precedence is constructor value, then the resource string, then an empty string when the
        // fragment has no context; e.g. title null with a context shows the resource title.
        val title = this.title ?: context?.getString(R.string.alarm_exact_alarms_dialog_title_text) ?: ""
        val message = this.message ?: context?.getString(R.string.alarm_exact_alarms_permission_required) ?: ""
        val settingsBtnText = this.settingsBtnText ?: context?.getString(R.string.alarm_settings) ?: ""
        val cancelBtnText = this.cancelBtnText ?: context?.getString(android.R.string.cancel) ?: ""

        return AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(settingsBtnText) { di, i -> openAlarmSettings(di, i) }
            setNegativeButton(cancelBtnText) { di, i -> dismissDialog(di, i) }
        }.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Intentionally does not call super
    }

    override fun onResume() {
        super.onResume()
    }
}
