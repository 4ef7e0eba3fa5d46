package com.renvolia.templateapp.viewmodel.fragment.contacts

import androidx.lifecycle.ViewModel
import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.model.contacts.ContactRepository
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ContactSelectionCallback
import disposable.Disposable

class ContactsFragmentVM : ViewHolderViewModel<ContactsFragmentVM.ContactsView>() {

    interface ContactsView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun emailStation(sender: ShareSender)
        fun callStation(actions: PhoneActions)
        fun textStation(actions: PhoneActions, prefix: String)
        fun recordMessageForStation(emailAddresses: Array<String>?)
        fun whatsAppStation(launcher: WhatsAppLauncher)
    }

    private var disposable: Disposable? = null

    var contacts: List<Contact>? = null

    var callback = object : ContactSelectionCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        // Each contact type acts only when the matching station detail exists; a null detail makes
        // the tap do nothing.
        override fun onContactSelected(item: Contact) {
            when (item.type) {
                Contact.ContactType.WHATSAPP -> TemplateAppCore.currentStationWhatsApp
                    ?.let { view?.whatsAppStation(WhatsAppLauncher(it)) }
                // A missing SMS prefix becomes an empty string, so the text is sent with no
                // prefix.
                Contact.ContactType.SMS -> TemplateAppCore.currentStationSMSNumber
                    ?.let { view?.textStation(PhoneActions(it), TemplateAppCore.currentStationSMSPrefix ?: "") }
                Contact.ContactType.CALL -> TemplateAppCore.currentStationTelephone
                    ?.let { view?.callStation(PhoneActions(it)) }
                Contact.ContactType.EMAIL -> TemplateAppCore.currentStationEmail
                    ?.let { view?.emailStation(ShareSender(arrayOf(it))) }
                // Record is passed the email list even when it is null, leaving the view to handle
                // that case.
                Contact.ContactType.RECORD -> view?.recordMessageForStation(TemplateAppCore.currentStationRecordAudioEmails)
                else -> Unit
            }
        }
    }

    fun init(indexer: PageIndexer?) {
        contacts = ContactRepository.contacts

        // first() throws NoSuchElementException if the station has no contact feature, unlike the
        // alarm screen's fallback.
        indexer?.setPageAndNotifyListeners(
            PageIndexer.Page.CONTACTS,
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.CONTACT)
                .first()
        )

        view?.bindData(this)
    }

    /**
     * Disposes the list's subscription when the view goes, so callbacks stop reaching a cleared
     * view.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
