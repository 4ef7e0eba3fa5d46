/*
 * Builds a dialog that shows the progress_dialog layout with a message. When no text is passed,
 * the message falls back to a string resource. The dialog cannot be cancelled, and its window
 * background is transparent, so only the layout's own drawing shows.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import com.renvolia.framework.mvvvm.R

class ProgressDialogFactory {

    companion object {
        fun dialog(context: Context, progressText: String? = null): Dialog {
            val dialog = Dialog(context)
            // The layout is inflated with no parent, so the layout parameters on the root view are
            // not applied.
            LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)?.apply {
                findViewById<TextView?>(R.id.txtViewProgress)?.apply {
                    text = progressText ?: context.getString(R.string.progress_dialog_progress_text)
                }
                dialog.setContentView(this)
                // Back presses and outside touches cannot dismiss the dialog, so the caller must
                // dismiss it.
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        }
    }
}
