/*
 * Shows a fixed list of ActionItem rows in a RecyclerView and reports which one the user picks.
 * Each bind makes a new ActionViewModel from TemplateAppCore's current style and primary color and
 * attaches it to the row holder. Each view model also gets the adapter as its view, so a pick
 * comes back through actionSelected to the listener. cleanUp drops the listener and lifecycle
 * owner.
 */
package actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.ActionSheetRowBinding2 as ActionSheetRowItemBinding
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.styles.Styles
import action.model.ActionItem
import rw.ActionViewModel

class ActionSheetAdapter(
    val style: Styles.Style,
    var lifecycleOwner: LifecycleOwner?,
    val primaryColor: Int?,
    val actions: List<ActionItem>,
    var listener: ActionListener?
) : androidx.recyclerview.widget.RecyclerView.Adapter<ActionSheetAdapter.ActionViewHolder>(),
    ActionViewModel.ActionView {

    interface ActionListener {
        fun onActionSelected(action: ActionItem)
    }

    /**
     * Each row's view model has this adapter as its view, so any row's pick arrives here; once
     * cleanUp has nulled the listener, picks are ignored.
     */
    override fun actionSelected(action: ActionItem) {
        listener?.onActionSelected(action)
    }

    inner class ActionViewHolder(val binding: ActionSheetRowItemBinding) :
        com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder<ActionViewModel>(binding.root) {

        override fun cleanUp() {
            // onViewCleared runs before onCleared; with no view model bound yet, both calls are
            // skipped.
            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()
        }

        override fun setViewModel(vm: ActionViewModel) {
            super.setViewModel(vm)
            // Registers the outer adapter, not this holder, as the view, so picks reach the
            // adapter's listener.
            vm.setView(this@ActionSheetAdapter)
            binding.viewModel = vm
        }
    }

    /**
     * After this, new holders get a null lifecycle owner and picks go nowhere.
     */
    fun cleanUp() {
        listener = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        // Each bind, including a rebind of a recycled holder, makes a fresh view model and
        // replaces the one held by that holder.
        ActionViewModel().also { avm ->
            avm.init(
                TemplateAppCore.currentStationStyle,
                TemplateAppCore.primaryColor?.toColor(),
                action
            )

            holder.setViewModel(avm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(
            DataBindingUtil.inflate<ActionSheetRowItemBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.action_sheet_row_item,
                parent,
                false
            ).also {
                // The owner is read when the row is inflated, so changing lifecycleOwner later
                // does not affect rows already created.
                it.lifecycleOwner = lifecycleOwner
            })
    }
}
