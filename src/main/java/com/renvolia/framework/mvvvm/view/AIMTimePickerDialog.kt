/*
 * Shows a time picker dialog fragment when the view is clicked, and keeps the picked time. A click
 * finds the hosting FragmentActivity through the context wrapper chain. It opens the picker seeded
 * with the current hour and minute and registers this view as the picker's listener. The picker's
 * callback stores the new time, then notifies the data binding listener before the time-set
 * listener.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import app.util.TimeOfDay
import logging.Logger

class AIMTimePickerDialog : FrameLayout, View.OnClickListener, TimePickerFragment.TimePickerListener {

    interface TimeSetListener {
        fun onTimeSet(time: TimeOfDay)
    }

    var time = TimeOfDay(0, 0)
    var timeChangeListener: InverseBindingListener? = null
    var onTimeSetListener: TimeSetListener? = null

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity appears. It returns null when the
     * chain ends without one, and a click then does nothing.
     */
    private val activity: FragmentActivity?
        get() {
            var context = getContext()
            while (context is ContextWrapper) {
                if (context is FragmentActivity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    constructor(context: Context) : super(context) {
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val activity = activity
        if (activity != null) {
            showTimePicker(activity)
        }
    }

    private fun showTimePicker(activity: FragmentActivity) {

        // A failing show, such as one after the activity has saved its state, throws
        // IllegalStateException; it is caught and only logged.
        try {
            TimePickerFragment.getInstance(time.hour, time.minute).also {
                it.setListener(this)
                it.show(activity.supportFragmentManager, "timepicker")
            }
        } catch (e: IllegalStateException) {
            Logger.e(this, e, "Error loading AIMTimePickerFragment")
        }

    }

    override fun onTimeSet(hour: Int, minute: Int) {
        time = TimeOfDay(hour, minute)
        timeChangeListener?.onChange()
        onTimeSetListener?.onTimeSet(time)
    }

}
