/*
 * Collects a recipient list, subject, body, optional title and attachment URIs through chained
 * setters, then hands them to ShareSender using whichever activity the lifecycle manager currently
 * reports.
 */
package app.email

import android.app.Activity
import android.net.Uri
import app.lifecycle2.AppLifecycleManager
import app.share2.ShareSender
import logging.Logger
import java.util.ArrayList

class EmailBuilder(
    private val email: Array<String>
) {

    /**
     * Title stays null and attachments stay null unless set; subject and body default to empty
     * strings.
     */
    private var title: String? = null
    private var subject: String = ""
    private var text: String = ""
    private var files: ArrayList<Uri>? = null

    fun setTitle(title: String): EmailBuilder {
        this.title = title
        return this
    }

    fun setSubject(subject: String): EmailBuilder {
        this.subject = subject
        return this
    }

    fun setText(text: String): EmailBuilder {
        this.text = text
        return this
    }

    fun setFiles(files: ArrayList<Uri>): EmailBuilder {
        this.files = files
        return this
    }

    /**
     * Returns ShareSender's own result when an activity is available; with no current activity
     * nothing is sent, an error is logged and false is returned.
     */
    fun send(lifecycleManager: AppLifecycleManager): Boolean {
        lifecycleManager.currentActivity?.also {
            return ShareSender(email, subject, text, files, title).send(it)
        }
        Logger.e(this, "Error sending email activity is null")
        return false
    }
}
