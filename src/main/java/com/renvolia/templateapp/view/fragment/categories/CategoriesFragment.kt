/*
 * Hosts the categories screen: it stores an onboarding flag in the fragment arguments, binds the
 * categories view model to the generated layout binding, and starts the view model once the view
 * exists. newInstance writes the flag through BundleBooleanDelegate, so it lives in the arguments
 * bundle that Android keeps when it recreates the fragment. onViewCreated reads the flag back and
 * passes it to the view model's init after registering this fragment as its view. The hosting
 * context is expected to implement CategoriesHost.
 */
package com.renvolia.templateapp.view.fragment.categories

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.FragmentCategoriesBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM
import logging.Logger
import kotlin.reflect.KProperty

class CategoriesFragment : CategoriesFragmentBase(LayoutIds.fragment_categories), CategoriesFragmentVM.CategoriesView {

    companion object {

        fun newInstance(
            onBoarding: Boolean
        ) = CategoriesFragment().apply {
            // This goes through BundleBooleanDelegate, so the value is written to the arguments
            // under the key "onBoarding" rather than to a plain field.
            this.onBoarding = onBoarding
        }
    }

    private val viewModel: CategoriesFragmentVM by aimViewModels()

    private val binding: FragmentCategoriesBinding by FragmentViewBindingDelegate()

    /**
     * Backed by the arguments bundle and keyed by this property's name, not by a field.
     */
    private var onBoarding by BundleBooleanDelegate()

    private var listener: CategoriesHost? = null

    /**
     * Fails with a ClassCastException if the view model is not a CategoriesFragmentVM. The binding
     * gets the view's lifecycle owner, so its observers stop when the view is destroyed rather
     * than when the fragment is.
     */
    override fun bindData(vm: ViewModel) {
        vm as CategoriesFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    /* delegate properties */

    class BundleBooleanDelegate {

        operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): Boolean {
            // Creates an empty bundle first, so requireArguments cannot throw when no arguments
            // were set.
            if (thisRef.arguments == null) thisRef.arguments = Bundle()
            return thisRef.requireArguments()[property.name] as Boolean
        }

        operator fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Boolean?
        ) {
            if (thisRef.arguments == null) thisRef.arguments = Bundle()
            // Putting a one-entry bundle adds or replaces only this property's key and leaves
            // other arguments untouched.
            thisRef.requireArguments()
                .putAll(bundleOf(property.name to value))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement CategoriesHost, the cast fails, the error is
            // logged and listener stays null.
            listener = context as CategoriesHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${CategoriesHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(onBoarding)
    }
}
