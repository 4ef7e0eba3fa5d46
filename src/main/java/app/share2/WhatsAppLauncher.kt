/*
 * Opens a WhatsApp chat for a number by launching a view intent on the WhatsApp send link; if
 * startActivity throws, it logs the error and returns false.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

class WhatsAppLauncher(val number: String) {

    fun startChat(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The number replaces #TEL# verbatim, with no encoding, so 123 ends the link with
            // phone=123.
            data = Uri.parse(WHATSAPP_URL.replace(PLACEHOLDER, number))
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking WhatsApp")
            false
        }
    }

    companion object {
        private const val PLACEHOLDER = "#TEL#"
        private const val WHATSAPP_URL = "https://api.whatsapp.com/send?phone=$PLACEHOLDER"
    }

}
