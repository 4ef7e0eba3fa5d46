/*
 * Shows an alert with a fixed title, the reason passed to the constructor, and a single exit
 * button that calls finishAffinity on the host activity.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.core.ResStrings

/**
 * The reason is kept in the arguments, so a dialog the system recreates from saved state shows it
 * again.
 */
class DisabledAppDialogFragment(reason: String? = null) : DialogFragment() {

    init {
        // Not cancelable, so back presses and outside touches cannot dismiss it and the exit
        // button is the only way out.
        isCancelable = false
        if (reason != null) arguments = bundleOf("reason" to reason)
    }

    /**
     * When the fragment has no activity, this does nothing.
     */
    private fun finishApp(dialogInterface: DialogInterface, int: Int) = this.activity?.finishAffinity()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context)
            .setTitle(context?.getString(ResStrings.app_disabled_dialog_title_text) ?: "")
            .setMessage(arguments?.getString("reason") ?: "")
            .setCancelable(false)
            .setNeutralButton(context?.getString(ResStrings.app_disabled_dialog_exit_button_text) ?: "") { dialogInterface: DialogInterface, int: Int -> finishApp(dialogInterface, int) }
            .create()
}
