/*
 * A RecyclerView adapter over a fixed contact list: onCreateViewHolder inflates a data-bound grid
 * cell tied to the adapter's lifecycle owner, and onBindViewHolder builds a ContactVM for the
 * row's contact with this adapter as its view. A tap travels from ContactVM to onContactSelected
 * here and on to the callback. After cleanUp, new cells get no lifecycle owner and taps are
 * swallowed.
 */
package contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.ContactItemGridCellBinding
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM

/**
 * Binds one ContactVM per way of contacting the station (call, text, e-mail, WhatsApp, record a
 * message) as a grid cell, and forwards the selected contact to the optional listener.
 */
class ContactsAdapter(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    adapterList: List<Contact>,
    contactSelectionCallback: ContactSelectionListener?
) : AdapterRecyclerView.BindingAdapter<ContactsAdapter.ContactViewHolder>(), ContactVM.ContactView {

    interface ContactSelectionListener {
        fun onContactSelected(item: Contact)
    }

    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    /**
     * Assigning a new list here does not notify the RecyclerView of the change.
     */
    var contacts: List<Contact> = adapterList
    var callback: ContactSelectionListener? = contactSelectionCallback

    /**
     * Drops the context, lifecycle owner and listener so the adapter holds no reference to them
     * after teardown; a tap afterwards does nothing.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onContactSelected(contact: Contact) {
        callback?.onContactSelected(contact)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // position comes from the RecyclerView and has to be below contacts.size, or the list
        // access throws.
        val contact = contacts[position]
        // The cell's view model points back at this adapter, so a tap reaches onContactSelected
        // here before the listener.
        holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(ContactVM::class).apply {
            // The view is set before init runs, so the model already has its view when it takes
            // the contact.
            this.view = this@ContactsAdapter
            init(contact)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the cell itself. The lifecycle
        // owner lets LiveData bound in the layout update the cell, and it is null for cells
        // created after cleanUp.
        return ContactCellViewHolder(DataBindingUtil.inflate<ContactItemGridCellBinding>(layoutInflater, LayoutIds.contact_item_grid_cell, parent, false).apply { lifecycleOwner = this@ContactsAdapter.lifecycleOwner })
    }

    abstract class ContactViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<ContactVM>(view)

    class ContactCellViewHolder(cellBinding: ContactItemGridCellBinding) : ContactViewHolder(cellBinding.root) {

        val binding = cellBinding

        override fun setViewModel(vm: ContactVM) {
            super.setViewModel(vm)
            // The binding's viewModel is set here too, or a reused cell keeps the previous contact.
            binding.setViewModel(vm)
        }
    }
}
