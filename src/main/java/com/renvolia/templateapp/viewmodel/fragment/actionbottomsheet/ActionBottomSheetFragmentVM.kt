/*
 * Backs an action bottom sheet. It stores the header metadata and the action list, and derives two
 * visibility flags from them. It then hands itself to the attached view to bind. When a user picks
 * an action, it runs that action's callback and asks the view to close the sheet.
 */
package com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet

import androidx.lifecycle.ViewModel

import app.viewmodel.ViewHolderViewModel

import action.model.ActionItem
import action.model.ImageTitleInfo

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

import actionsheet.ActionSheetAdapter

class ActionBottomSheetFragmentVM : ViewHolderViewModel<ActionBottomSheetFragmentVM.ActionBottomSheetView>(), ActionSheetAdapter.ActionListener {

    var metadata: ImageTitleInfo? = null

    var actions: List<ActionItem>? = null

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    var metaInfoVisible = false

    var imageVisible = false

    /**
     * Returns true when metadata is null, or when any one of imageUrl, errorImageUrl or
     * errorImageRes is missing. So an image counts only when all three are set.
     */
    private fun hasNoImage(metadata: ImageTitleInfo?) =
            metadata?.imageUrl.isNullOrEmpty() || metadata?.errorImageUrl.isNullOrEmpty() || metadata?.errorImageRes == null

    fun init(metadata: ImageTitleInfo?, actions: List<ActionItem>?) {
        this.metadata = metadata
        this.actions = actions
        // The header shows when an image counts, or when the title or subtitle is non-empty. With
        // null metadata all three checks fail, so it stays hidden.
        metaInfoVisible = !hasNoImage(metadata) || !metadata?.title.isNullOrEmpty() || !metadata?.subTitle.isNullOrEmpty()
        imageVisible = !hasNoImage(metadata)
        // Binding happens only if a view is attached at this moment.
        getView()?.bindData(this)
    }

    /**
     * The callback runs first and the sheet is closed afterwards. A null function still closes the
     * sheet.
     */
    override fun onActionSelected(action: ActionItem) {
        action.function?.invoke()
        getView()?.close()
    }

    interface ActionBottomSheetView : ViewHolderViewModel.ViewBinder {

        override fun bindData(viewModel: ViewModel)

        fun close()

    }

}
