/*
 * Builds the list of contact options from the current station details held in TemplateAppCore. It
 * adds one entry per channel whose station value is non-empty, with titles from the given language
 * strings. The result is published in contacts, which stays null until init has run.
 */
package com.renvolia.templateapp.model.contacts

import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import logging.d

object ContactRepository {

    /**
     * Null until init runs. After that it holds entries in a fixed order (call, SMS, email,
     * record, WhatsApp), each present only when its station value is non-empty.
     */
    var contacts: List<Contact>? = null

    fun init(strings: Languages.Language.Strings) {
        d(this, "init")
        val contactsList = mutableListOf<Contact>()
        TemplateAppCore.apply {
            // A missing title string gives an empty title rather than dropping the entry.
            if (!currentStationTelephone.isNullOrEmpty()) contactsList.add(Contact(
                Contact.ContactType.CALL,
                DrawableIds.aim_button_phone,
                strings.options_menu_call_studio ?: "")
            )
            if (!currentStationSMSNumber.isNullOrEmpty()) {
                contactsList.add(Contact(
                Contact.ContactType.SMS,
                DrawableIds.aim_button_sms,
                strings.options_menu_sms ?: ""
            ))
            }
            if (!currentStationEmail.isNullOrEmpty()) {
                contactsList.add(
                    Contact(
                        Contact.ContactType.EMAIL,
                        DrawableIds.aim_button_email,
                        strings.options_menu_email ?: ""
                    )
                )
            }
            if (!currentStationRecordAudioEmails.isNullOrEmpty()) {
                contactsList.add(Contact(
                    Contact.ContactType.RECORD,
                    DrawableIds.aim_button_record,
                    strings.options_menu_record_message ?: ""
                ))
            }
            if (!currentStationWhatsApp.isNullOrEmpty()) {
                contactsList.add(Contact(
                    Contact.ContactType.WHATSAPP,
                    DrawableIds.aim_button_whatsapp,
                    strings.options_menu_whatsapp ?: ""
                ))
            }
        }
        // Assigned only after the list is fully built, so readers of contacts see the finished
        // list; calling init again replaces it.
        contacts = contactsList
    }

    fun clearDown() {

    }

}
