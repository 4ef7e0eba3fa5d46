package com.renvolia.templateapp.view.adapter.social

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.social.SocialItem

/**
 * the social item diff callback
 *
 * @property newItems the new list of social items
 * @property oldItems the old list of social items
 */
class SocialItemDiffCallback(private val newItems: List<SocialItem>,
                             private val oldItems: List<SocialItem>) : DiffUtil.Callback() {

    /**
     * Rows match by id alone, so two items sharing an id are treated as the same row even if they
     * hold different data.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Contents count as unchanged whenever the ids match, so an item whose id stays the same but
     * whose text or image changes gets no change notification and its row is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    /**
     * Sizes come from the lists captured at construction, so changing socialItems later does not
     * affect a diff that was already computed.
     */
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
