/*
 * Inflates an activity's content through DataBindingUtil.setContentView the first time the
 * delegated property is read, then caches that binding and returns it on later reads. The first
 * read also registers an inner lifecycle observer. On destroy, the observer unregisters itself and
 * clears the cache so the destroyed activity's binding is not kept.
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

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewDataBinding>(
    private val layoutRes: Int
) : ReadOnlyProperty<AppCompatActivity, T> {
    /**
     * Null until the first read and again after destroy; while it is set, getValue returns it
     * without inflating.
     */
    private var binding: T? = null
    private val observer = ActivityBindingObserver()

    private fun inflateBinding(activity: Activity): T = DataBindingUtil.setContentView(activity, layoutRes)

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return binding ?: run {
            thisRef.lifecycle.addObserver(observer)
            inflateBinding(thisRef).apply {
                // Lets LiveData expressions in the layout follow the activity's lifecycle.
                lifecycleOwner = thisRef
                binding = this
            }
        }
    }

    private inner class ActivityBindingObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Release the binding once the destroy callback has finished.
            mainHandler.post { binding = null }
        }
    }
}
