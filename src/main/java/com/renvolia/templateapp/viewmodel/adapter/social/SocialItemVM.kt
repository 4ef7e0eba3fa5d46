/*
 * Holds display fields copied from one SocialItem for a list row: image URL, text and a relative
 * publish time. Callers must assign style and strings before init.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.styles.Styles

class SocialItemVM : ViewHolderViewModel<Any>() {

    private var item: SocialItem? = null

    var imageUrl: String? = null
    var time: String? = null
    var text: String? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    fun init(item: SocialItem) {
        // Fails early if style and strings have not been set
        this.style = this.style
        this.strings = this.strings

        this.item = item
        this.imageUrl = item.imageUrl
        // A missing publish time leaves time null; otherwise the item formats it relative to now
        // using the current strings.
        this.time = item.publishTime?.let { item.getTimeFromNow(it, strings) }
        this.text = item.text
    }

    override fun onCleared() {
        super.onCleared()
    }

}
