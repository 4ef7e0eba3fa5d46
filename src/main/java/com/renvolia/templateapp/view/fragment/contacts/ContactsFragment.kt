/*
 * Relays the contacts view model's requests to whichever object implements ContactsCallbacks:
 * text, call, email or WhatsApp a station, or record a message for it. onAttach picks that object,
 * preferring the parent fragment and falling back to the hosting context. Each relay uses a
 * null-safe call, so if neither implements the interface the requests are silently dropped.
 * onViewCreated registers the fragment as the view model's view and passes init the page indexer
 * taken from the same listener.
 */
package com.renvolia.templateapp.view.fragment.contacts

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.FragmentContactsBinding
import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM
import logging.Logger

class ContactsFragment : ContactsFragmentBase(LayoutIds.fragment_contacts), ContactsFragmentVM.ContactsView {

    private val viewModel: ContactsFragmentVM by aimViewModels()

    private val binding: FragmentContactsBinding by FragmentViewBindingDelegate()

    private var listener: ContactsCallbacks? = null

    override fun textStation(telephone: PhoneActions, message: String) {
        listener?.textStation(telephone, message)
    }

    override fun callStation(telephone: PhoneActions) {
        listener?.callStation(telephone)
    }

    override fun emailStation(email: ShareSender) {
        listener?.emailStation(email)
    }

    /**
     * A null address array is dropped here, because ContactsCallbacks accepts only a non-null
     * array.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>?) {
        emailAddresses?.let { listener?.recordMessageForStation(it) }
    }

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
        listener?.whatsAppStation(whatsApp)
    }

    /**
     * Requires a ContactsFragmentVM, or the cast throws. Observers are bound to the view's
     * lifecycle, so updates stop once the view is destroyed.
     */
    override fun bindData(vm: ViewModel) {
        vm as ContactsFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent fragment is not a ContactsCallbacks, the inner catch falls back to the
            // context. With no parent fragment, the elvis branch casts the context directly. A
            // failing context cast reaches the outer catch, which logs the error and leaves
            // listener null.
            listener = parentFragment?.let {
                try {
                    it as ContactsCallbacks
                } catch (e: ClassCastException) {
                    context as ContactsCallbacks
                }
            } ?: context as ContactsCallbacks
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${ContactsCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // Receives null when onAttach found no listener.
        viewModel.init(listener?.getPageIndexer())
    }
}
