package email

/**
 * An email ready to send (recipients, subject, text and attachments): the share sender builds and
 * starts it.
 */
typealias EMail = app.share2.ShareSender
