/*
 * Opens the system dialer or messaging app for a phone number or a ready-made URI given at
 * construction. Each method builds an Intent and launches it from the given Context. It returns
 * true only if startActivity did not throw, and logs any failure.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

/**
 * Call or message a phone number
 */
class PhoneActions {

    private var number: String? = null
    private var uri: Uri? = null

    constructor()

    constructor(number: String) {
        this.number = number
    }

    constructor(uri: Uri) {
        this.uri = uri
    }

    fun call(context: Context): Boolean {
        var result = false
        try {
            // A stored URI is parsed as a full intent URI and launched unchanged, without the
            // NEW_TASK flag; the ACTION_DIAL fallback is built only when no URI was set, so its
            // data is always tel: plus the number.
            val intent = (uri?.let { Intent.parseUri(it.toString(), 0) } ?: run { null })
                ?: run {
                    Intent(Intent.ACTION_DIAL)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = uri ?: Uri.parse("tel:$number")
                        }
                }
            context.startActivity(intent)
            result = true
        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking dialer")
        }
        return result
    }

    fun message(context: Context, message: String? = null): Boolean {
        var result = false
        try {
            // When a URI is stored, the message argument is ignored; otherwise smsto: plus the
            // number is used, and the text goes in sms_body only when it is non-null.
            val intent = (uri?.let { Intent.parseUri(it.toString(), 0) } ?: run { null })
                ?: run {
                    Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            message?.let { message -> putExtra("sms_body", message) }
                        }
                }
            context.startActivity(intent)
            result = true
        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking messaging app")
        }
        return result
    }
}
