package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.core.ResStrings

/**
 * The reason is held in a constructor argument, so it is lost if the system recreates the fragment
 * from saved state.
 */
class DisabledAppDialogFragment(private val reason: String?) : DialogFragment() {

    init {
        // The dialog cannot be dismissed by back or outside taps; the only way out is the exit
        // button.
        isCancelable = false
    }

    /**
     * Closes this activity and every activity below it in the same task.
     */
    private fun finishApp(dialogInterface: DialogInterface, int: Int) = this.activity?.finishAffinity()

    /**
     * Missing context or reason falls back to empty text rather than failing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context)
            .setTitle(context?.getString(ResStrings.app_disabled_dialog_title_text) ?: "")
            .setMessage(reason ?: "")
            .setCancelable(false)
            .setNeutralButton(context?.getString(ResStrings.app_disabled_dialog_exit_button_text) ?: "") { dialogInterface: DialogInterface, int: Int -> finishApp(dialogInterface, int) }
            .create()
}
