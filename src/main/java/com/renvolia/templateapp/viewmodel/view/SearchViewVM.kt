/*
 * Holds display settings for a search view, which init copies in from its arguments.
 */
package com.renvolia.templateapp.viewmodel.view

import app.viewmodel.ViewHolderViewModel

class SearchViewVM : ViewHolderViewModel<Any>() {

    /* variables */
    var accent: Int? = null
    var font: String? = null
    var iconifiedByDefault: Boolean? = null
    var queryHint: String? = null

    fun init(accent: Int? = null,
             font: String? = null,
             iconifiedByDefault: Boolean = true,
             queryHint: String? = null) {
        // Accent color
        this.accent = accent

        // Other
        this.font = font
        // This is non-null once init has run, because the parameter defaults to true.
        this.iconifiedByDefault = iconifiedByDefault
        this.queryHint = queryHint
    }

}
