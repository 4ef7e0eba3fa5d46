/*
 * Property delegate that inflates an activity's data-binding layout and makes it the content view
 * on first read, then caches the binding. The first getValue registers a lifecycle observer before
 * inflating, and later reads return the cached binding. On destroy the observer unregisters itself
 * and clears the cache on a later main-thread message.
 */
package com.renvolia.framework.mvvvm

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<T : ViewDataBinding>(
    private val layoutRes: Int
) {
    private val lifecycleObserver = BindingLifecycleObserver()
    private var binding: T? = null

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        val binding = this.binding

        return binding ?: run {
            thisRef.lifecycle.addObserver(lifecycleObserver)
            val view = inflateBinding(thisRef)
            // Setting the activity as lifecycle owner lets LiveData used in the layout's
            // expressions follow the activity's lifecycle.
            view.lifecycleOwner = thisRef
            this.binding = view
            view
        }
    }

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val handler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            // Clear the binding once the current destroy dispatch has finished
            owner.lifecycle.removeObserver(this)
            // Until this runs, getValue still returns the old binding; a read after the cache is
            // cleared would register again and call setContentView again.
            handler.post { binding = null }
        }
    }

    private fun inflateBinding(activity: Activity): T {
        return DataBindingUtil.setContentView(activity, layoutRes)
    }
}
