/*
 * Describes one contact option by its kind, a drawable resource id for its icon and a display
 * title.
 */
package com.renvolia.templateapp.model.contacts

import androidx.annotation.DrawableRes

data class Contact(
        val type: ContactType,
        @DrawableRes val iconRes: Int,
        val title: String
) {
    enum class ContactType {
        CALL,
        WHATSAPP,
        SMS,
        EMAIL,
        RECORD
    }
}
