package com.renvolia.templateapp.view.fragment.contacts

import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.templateapp.utils.PageIndexer

/**
 * Implemented by the parent fragment or the activity hosting ContactsFragment; the parent fragment
 * wins when both do.
 */
interface ContactsCallbacks {

    fun textStation(telephone: PhoneActions, message: String)
    fun callStation(telephone: PhoneActions)
    fun emailStation(email: ShareSender)
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun whatsAppStation(whatsApp: WhatsAppLauncher)

    /**
     * Accessor rather than a callback; supplies the page indexer for the view model.
     */
    fun getPageIndexer(): PageIndexer
}
