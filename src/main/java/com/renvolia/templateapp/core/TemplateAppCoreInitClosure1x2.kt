/*
 * Copies the id from each AppSetIdInfo it receives into TemplateAppCore.emptyText, replacing the
 * earlier value.
 */
package com.renvolia.templateapp.core

import com.google.android.gms.appset.AppSetIdInfo

internal object TemplateAppCoreInitClosure1x2 : (AppSetIdInfo) -> Unit {

    override fun invoke(item: AppSetIdInfo) {
        TemplateAppCore.emptyText = item.id
    }

}
