package com.renvolia.templateapp.core

import content.ContentItem

/**
 * Stores a content item's id as the core's empty text.
 */
internal object TemplateAppCoreInitClosure1x2 : (ContentItem) -> Unit {

    override fun invoke(item: ContentItem) {
        TemplateAppCore.emptyText = item.id
    }

}
