package com.renvolia.templateapp.view.adapter.social

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.databinding.SocialItemRowBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM

/**
 * the adapter to display the social list of items
 *
 * @property context the context
 * @property strings the strings object
 * @property lifecycleOwner the lifecycle owner
 * @property socialItems the list of social items to display
 * @property listener the action listener for selecting a social item
 */
class SocialItemsAdapter(var context: Context?,
                         var strings: Languages.Language.Strings,
                         var lifecycleOwner: LifecycleOwner?,
                         var socialItems: List<SocialItem>,
                         var listener: SocialItemActionListener?
) : AdapterRecyclerView.BindingAdapter<SocialItemsAdapter.SocialItemViewHolder>(), SocialListItemVM.SocialListItemView {

    /**
     * releases the context, lifecycle owner and listener
     */
    override fun cleanUp() {
        // After clean up, row callbacks still arrive safely because every listener call uses a
        // safe call and does nothing once these are null.
        context = null
        lifecycleOwner = null
        // A share action built earlier in onOptionSelected reads this property when tapped, so it
        // will not fire after clean up.
        listener = null
    }

    /**
     * the action listener for selecting a social item
     *
     * @property onSocialItemSelected - select social item
     * @property shareSocialItem - share the selected social item
     */
    interface SocialItemActionListener {
        /**
         * Called with the item bound to the tapped row, passed straight through from the row view
         * model.
         */
        fun onSocialItemSelected(item : SocialItem)
        fun shareSocialItem(item: SocialItem)
        /**
         * The actions list always holds a single share entry, built in onOptionSelected.
         */
        fun displayBottomActionSheet(info: ImageTitleInfo, actions: List<ActionItem>)
    }

    /**
     * updates the social items list and notifies the adapter
     *
     * @param newList the new list of social items
     */
    fun updateList(newList: List<SocialItem>) {
        // create callback & calculate diff
        val diffCallback = SocialItemDiffCallback(newList, socialItems)
        // The callback takes the new list first and the old list second, and both are indexed by
        // its own parameters, so the argument order here must match its constructor.
        val diff = DiffUtil.calculateDiff(diffCallback)

        // set the new list
        socialItems = newList

        // deliver diff to adapter
        diff.dispatchUpdatesTo(this)
    }

    /**
     * called from social item row vm when selecting an item
     *
     * @param socialItem the selected social item
     */
    override fun onItemSelected(socialItem : SocialItem) {
        // notify listeners
        listener?.onSocialItemSelected(socialItem)
    }

    /**
     * called from social item row vm when selecting an item option
     *
     * @param type the option type
     * @param socialItem the selected social item
     */
    override fun onOptionSelected(type: OptionType, socialItem: SocialItem) {
        // build action sheet options
        listener?.displayBottomActionSheet(
            ImageTitleInfo(
                socialItem.imageUrl,
                null,
                null,
                socialItem.fromName ?: "",
                socialItem.text ?: ""
            ),
            listOf(
                ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) {
                    // share the social item
                    listener?.shareSocialItem(socialItem)
                }
            )
        )
    }

    /**
     * bind the view model
     *
     * @param vm the view model
     */
    override fun bindData(vm: ViewModel) {
        vm as SocialListItemVM
        // Two supertypes may declare bindData, so the call names the row view interface to pick
        // its implementation.
        super<SocialListItemVM.SocialListItemView>.bindData(vm)
    }

    /**
     * called to bind the view holder
     *
     * @param holder the view holder
     * @param position the position in the list
     */
    override fun onBindViewHolder(holder: SocialItemViewHolder, position: Int) {
        // get item
        val socialItem = socialItems[position]
        // create view model
        val vm : SocialListItemVM = recyclerViewAdapterAIMViewModelLazy(this, SocialListItemVM::class)
        // set this as the view
        vm.view = this
        // initialise vm
        vm.init(socialItem)
        // set view model on view holder
        holder.setViewModel(vm)
    }

    /**
     * Must read the same list that onBindViewHolder indexes, so updateList swaps it before
     * dispatching the diff.
     */
    override fun getItemCount(): Int = socialItems.size

    /**
     * called to create the view holder
     *
     * @param parent the viewGroup
     * @param viewType the view type
     *
     * @return the social view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialItemViewHolder {
        // get binding
        val binding = DataBindingUtil.inflate<SocialItemRowBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.social_item_row,
            parent,
            false
        )
        // set lifecycle owner
        binding.lifecycleOwner = lifecycleOwner
        // return view holder
        return SocialItemRowViewHolder(binding)
    }

    /**
     * the parent for the social item view holder classes
     */
    abstract class SocialItemViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<SocialListItemVM>(view)

    /**
     * the view holder for the social item row
     *
     * @property binding the binding object
     */
    class SocialItemRowViewHolder(val binding: SocialItemRowBinding)
        : SocialItemViewHolder(binding.root) {

        /**
         * The base class handles the view model first, then the binding gets it so the layout
         * expressions can observe it.
         */
        override fun setViewModel(vm: SocialListItemVM) {
            super.setViewModel(vm)
            // set the view model
            binding.viewModel = vm
        }

        /**
         * Glide.with fails on a destroyed activity, so the image request is only cleared while the
         * activity is still alive.
         */
        override fun cleanUp() {
            super.cleanUp()
            // skip if the activity has been destroyed
            val context = binding.root.context
            // Without braces, the if guards only the Glide call below it.
            if (!ActivityUtils.isDestroyedActivity(context))
            // clear image on image view
                Glide.with(context).clear(binding.imgVwCaption)
        }
    }
}
