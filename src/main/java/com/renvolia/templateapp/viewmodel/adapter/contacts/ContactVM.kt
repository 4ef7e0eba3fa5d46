/*
 * Holds one contact for a list row and, when the row is selected, hands that contact to the bound
 * view; style and strings are lateinit and must be assigned before they are read.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.contacts.Contact
import app.viewmodel.ViewHolderViewModel

class ContactVM : ViewHolderViewModel<ContactVM.ContactView>() {

    interface ContactView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: ContactVM) {}
        fun onContactSelected(contact: Contact)
    }

    var contact: Contact? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    fun init(contact: Contact) {
        this.contact = contact
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Does nothing if init has not run.
     */
    fun select() {
        contact?.let { contact ->
            view?.onContactSelected(contact)
        }
    }
}
