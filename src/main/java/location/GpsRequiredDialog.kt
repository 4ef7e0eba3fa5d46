package location

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.renvolia.templateapp.R

/**
 * Dialog asking the user to turn on the GPS. Once the GPS is enabled the dialog dismisses itself
 * and notifies the callback. The callback can't be saved, so a dialog the system recreates has
 * none and closes itself.
 */
class GpsRequiredDialog(val callback: GpsDialogCallback? = null) : DialogFragment() {

    interface GpsDialogCallback {

        fun onGPSEnabled()
        fun onGPSRequiredDialogCancel()
    }

    /**
     * The user can't back out; leaving goes only through the exit button.
     */
    init {
        this.isCancelable = false
    }

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    /**
     * Dismiss the dialog and notify the callback that the GPS is enabled
     */
    private fun dismissIfGpsEnabled() {

        // Dismissing after state is saved would throw, so the dismiss is skipped then, but the
        // callback below still fires.
        if (activity != null && !isStateSaved)
            dismiss() // dismiss the dialog only if the base activity is still around

        callback?.onGPSEnabled()
    }

    /**
     * Open the location settings page
     */
    private fun openLocationSettings(di: DialogInterface, i: Int) {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Handle exiting in the case gps required
     */
    private fun cancelGpsRequired(di: DialogInterface, i: Int) {
        callback?.onGPSRequiredDialogCancel()
    }

    /**
     * Set up the dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Strings are read here because the context is only attached at this point. A missing
        // context yields empty text.
        title = context?.getString(R.string.gps_required_dialog_title_text) ?: ""
        message = context?.getString(R.string.gps_required_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(R.string.gps_required_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(R.string.gps_required_dialog_exit_button_text) ?: ""
        // setCancelable(false) on the dialog matches isCancelable on the fragment, so touches
        // outside or Back don't close it.
        return AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(settingsBtnText) { di, i -> openLocationSettings(di, i) }
                .setNegativeButton(exitBtnText) { di, i -> cancelGpsRequired(di, i) }
                .create()
    }

    /**
     * Overridden without calling through to the default dismiss handling
     */
    override fun onDismiss(dialog: DialogInterface) {
    }

    /**
     * Runs again when the user returns from the settings page, which is how enabling GPS gets
     * noticed.
     */
    override fun onResume() {
        super.onResume()
        // Recreated by the system without its callback; a request that still needs the GPS shows
        // a new dialog.
        if (callback == null) return dismiss()

        // With no activity or LocationManager, the check is skipped and the dialog stays open.
        val lm = (activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
                ?: return
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
            dismissIfGpsEnabled()
    }
}
