/*
 * Binds a fragment's already created view on the first read of the delegated property and caches
 * that binding for later reads. The observer is registered on the view lifecycle, not the
 * fragment's, so the cache is dropped when the view is destroyed and a read after a new view
 * exists binds it afresh.
 */
package com.renvolia.framework.mvvvm

import android.os.Handler
import android.os.Looper

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    private val observer = FragmentBindingObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            // Throws if read before onCreateView has returned a view or after the view is gone.
            val view = thisRef.requireView()
            thisRef.viewLifecycleOwner.lifecycle.addObserver(observer)
            DataBindingUtil.bind<T>(view)?.apply {
                setLifecycleOwner(thisRef.viewLifecycleOwner)
                binding = this
            }!!
        }
    }

    private inner class FragmentBindingObserver : DefaultLifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Release the binding once the destroy callback has finished.
            mainHandler.post { binding = null }
        }
    }
}
