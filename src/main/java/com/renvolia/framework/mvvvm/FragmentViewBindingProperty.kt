/*
 * Property delegate that looks up the data binding already attached to a fragment's view on first
 * read and caches it until the view lifecycle is destroyed. The view must exist and must have been
 * inflated through data binding, or getValue throws, either in requireView or at the non-null
 * assertion. The single observer instance removes itself on destroy, so it can be added again to
 * the next view lifecycle.
 */
package com.renvolia.framework.mvvvm

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<T : ViewDataBinding> {

    private val lifecycleObserver = BindingLifecycleObserver()
    private var binding: T? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = this.binding

        return binding ?: run {
            val view = thisRef.requireView()

            thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            DataBindingUtil.getBinding<T>(view)?.apply {
                // Uses the view lifecycle rather than the fragment's, so LiveData in the layout
                // stops when the view is destroyed even if the fragment lives on.
                lifecycleOwner = thisRef.viewLifecycleOwner
            }.also {
                this.binding = it
            }!!
        }
    }

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {
        private val handler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            // Clear the binding once the current destroy dispatch has finished
            owner.lifecycle.removeObserver(this)
            handler.post { binding = null }
        }
    }
}
