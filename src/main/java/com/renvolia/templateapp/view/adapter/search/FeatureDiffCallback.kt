/*
 * Gives DiffUtil the old and new lists of search features; the constructor takes the new list
 * before the old one.
 */
package com.renvolia.templateapp.view.adapter.search

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.model.search.SearchRepo

class FeatureDiffCallback(private val newFeatures: List<SearchRepo.SearchFeature>,
                          private val oldFeatures: List<SearchRepo.SearchFeature>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldFeatures.size

    override fun getNewListSize(): Int = newFeatures.size

    /**
     * Answers alike for all positions by comparing the whole old and new lists; contents checks
     * reuse this answer.
     */
    override fun areItemsTheSame(oldItemPosition: Int,
                                 newItemPosition: Int): Boolean =
            oldFeatures == newFeatures

    override fun areContentsTheSame(oldItemPosition: Int,
                                    newItemPosition: Int): Boolean =
            areItemsTheSame(oldItemPosition, newItemPosition)

}
