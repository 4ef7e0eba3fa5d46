/*
 * Shows one row per notification topic and reports which topic the user picks. onCreateViewHolder
 * inflates a category_row binding and gives it the adapter's lifecycle owner. onBindViewHolder
 * gets a CategoryRowVM with this adapter as its view, fills it with the topic at that position and
 * hands it to the holder, which sets it on the layout. A row tap comes back through
 * onCategorySelected and is passed to the callback. cleanUp clears the context and lifecycle owner
 * held by the adapter.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.databinding.CategoryRowBinding
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM

class CategoriesAdapter(context: Context?,
                        lifecycleOwner: LifecycleOwner?,
                        categories: List<NotificationRepo.NotificationTopic>,
                        callback: CategorySelectionListener?) : AdapterRecyclerView.BindingAdapter<CategoriesAdapter.CategoryViewHolder>(), CategoryRowVM.CategoryRowView {

    interface CategorySelectionListener {
        fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic)
    }

    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    /**
     * Read by adapter position, and getItemCount returns its size, so an empty list shows no rows.
     */
    var categories: List<NotificationRepo.NotificationTopic> = categories
    /**
     * When this is null, onCategorySelected drops row selections without any effect.
     */
    var callback: CategorySelectionListener? = callback

    /**
     * Only the context and lifecycle owner are cleared, so any holder inflated after this gets a
     * null lifecycle owner on its binding.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Each row binds its own view model in its view holder; the adapter keeps the row view's own
     * binding.
     */
    override fun bindData(vm: ViewModel) = super.bindData(vm as CategoryRowVM)

    override fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic) {
        callback?.onCategorySelected(notificationTopic)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // Each bind gets a model from the helper, with this adapter passed in. The model's view is
        // set to the adapter so row taps reach onCategorySelected, and then it is filled with the
        // topic at this position.
        holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, CategoryRowVM::class).apply {
            setView(this@CategoriesAdapter)
            init(category)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false so the RecyclerView adds the row itself. Setting the lifecycle
        // owner lets LiveData used in the layout update the row.
        return CategoryRowViewHolder(DataBindingUtil.inflate<CategoryRowBinding>(layoutInflater, LayoutIds.category_row, parent, false).apply { lifecycleOwner = this@CategoriesAdapter.lifecycleOwner })
    }

    abstract class CategoryViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<CategoryRowVM>(view)

    class CategoryRowViewHolder(rowBinding: CategoryRowBinding) : CategoryViewHolder(rowBinding.root) {

        val binding = rowBinding

        override fun cleanUp() {
            super.cleanUp()
        }

        /**
         * The model goes to the base holder first and is then set as the layout's viewModel
         * variable, so the row's expressions read it.
         */
        override fun setViewModel(vm: CategoryRowVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

}
