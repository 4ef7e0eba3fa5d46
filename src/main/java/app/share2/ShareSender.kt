/*
 * Builds and starts an activity intent for sharing. It works either from email-style content
 * (recipients, subject, body, attachments and chooser title) or from a URI string parsed into an
 * intent. send tries config first and falls back to uri only when config is null. If both are
 * null, it logs and returns false. It returns true only when startActivity does not throw.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.ResStrings
import logging.Logger

class ShareSender() {

    // This class helps prepare and send intents for shares

    // Either share a basic URI, or supply all other share params to bundle into the intent

    var config: ShareContent? = null
    var uri: Uri? = null

    constructor(
        recipients: Array<String>,
        subject: String? = null,
        message: String? = null,
        files: ArrayList<Uri>? = null,
        title: String? = null
    ): this() {
        // Only config is set here, so send takes the email path.
        this.config = ShareContent(recipients, subject, message, files, title)
    }

    constructor(uri: Uri): this() {
        // Only uri is set here, so send takes the parsed-intent path.
        this.uri = uri
    }

    fun send(context: Context): Boolean {
        return config?.let { content ->

            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // This MIME type targets email apps for the chooser.
            emailIntent.type = "vnd.android.cursor.dir/email"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, content.recipients)
            content.files?.let {
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, content.files)
                // Lets the receiving app read the attached content URIs without holding its own
                // permission.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            content.subject?.let { subject ->
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            content.message?.let { message ->
                emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            }
            val chooser = Intent.createChooser(
                emailIntent,
                content.title ?: context.getString(ResStrings.send_email)
            )
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(chooser)
                true
            } catch (e: Exception) {
                // Catches any exception, such as no app handling the intent, and reports false.
                Logger.e(content, e, "Error sending email")
                false
            }

        } ?: run {

            uri?.let { actualURI ->
                try {
                    // Flag 0 parses the string as a plain intent URI; a malformed string throws
                    // and is caught below.
                    val intent = Intent.parseUri(actualURI.toString(), 0)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    Logger.e(actualURI, e, "Error sending email")
                    false
                }
            } ?: run {
                Logger.e(this, "Error sending email")
                false
            }

        }

    }

    /**
     * A plain holder of the email share fields; only recipients is required.
     */
    class ShareContent(
        val recipients: Array<String>,
        val subject: String? = null,
        val message: String? = null,
        val files: ArrayList<Uri>? = null,
        val title: String? = null
    )

}
