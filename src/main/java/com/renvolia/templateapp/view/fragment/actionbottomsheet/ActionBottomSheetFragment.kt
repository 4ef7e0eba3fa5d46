/*
 * Shows a styled bottom sheet dialog that lists actions under an image-and-title header, with the
 * actual work done in ActionBottomSheetFragmentVM. newInstance builds the fragment, applies the
 * sheet style and stores the header, actions and listener in fields. onViewCreated then gives this
 * fragment to the view model as its view and passes it the header and actions. The view model ends
 * the sheet through close. bindData puts the view model and the view's lifecycle owner into the
 * layout binding.
 */
package com.renvolia.templateapp.view.fragment.actionbottomsheet

import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentActionBottomSheetBinding
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.StyleIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM

class ActionBottomSheetFragment : HiltActionBottomSheetFragmentBase(), ActionBottomSheetFragmentVM.ActionBottomSheetView {

    private val viewModel by aimViewModels<ActionBottomSheetFragmentVM>()
    val binding: FragmentActionBottomSheetBinding by FragmentViewBindingDelegate()

    companion object {
        // The listener may be null, and metadata is typed nullable on the fragment, so init can
        // receive a null header.
        fun newInstance(
            metadata: ImageTitleInfo,
            actions: List<ActionItem>,
            listener: ActionBottomSheetListener?
        ): ActionBottomSheetFragment {
            val dialog = ActionBottomSheetFragment()
            dialog.setStyle(StyleIds.SheetDialog, StyleIds.SheetDialog)
            // These are plain fields, not arguments, as the actions carry functions that can't be
            // saved; after the fragment is recreated they come back null and the sheet closes.
            with(dialog) {
                this.metadata = metadata
                this.actions = actions
                this.listener = listener
            }
            return dialog
        }
    }

    private var metadata: ImageTitleInfo? = null
    private var actions: List<ActionItem>? = null
    private var listener: ActionBottomSheetListener? = null

    /**
     * Implements the view model's close request by dismissing this sheet.
     */
    override fun close() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_action_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated by the system has lost its header and actions, so it closes rather
        // than show nothing.
        if (actions == null) return dismiss()
        // The view is assigned before init, so anything init does through the view finds it
        // already set.
        viewModel.view = this
        viewModel.init(metadata, actions)
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException if any other view model type is passed in.
        vm as ActionBottomSheetFragmentVM
        binding.viewModel = vm
        // The view's lifecycle owner is used rather than the fragment, because the view can be
        // destroyed while the fragment lives on.
        binding.lso = viewLifecycleOwner
    }
}
