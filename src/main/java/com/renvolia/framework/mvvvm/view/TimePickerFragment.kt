/*
 * DialogFragment wrapping the platform TimePickerDialog. getInstance stores the start hour and
 * minute in the arguments, and onCreateDialog reads them back and follows the device's 12 or 24
 * hour setting. The fragment itself receives the picked time and forwards it to the listener.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The system time picker as a dialog fragment, opened on a given time; the chosen time goes to
 * the [TimePickerListener].
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    interface TimePickerListener {
        fun onTimeSet(hour: Int, minute: Int)
    }

    companion object {
        private const val ARG_HOUR = "hour"
        private const val ARG_MINUTE = "minute"

        /**
         * The time is kept in the arguments, so a recreated picker opens on the same time.
         */
        fun getInstance(hour: Int, minute: Int) = TimePickerFragment().apply {
            arguments = bundleOf(ARG_HOUR to hour, ARG_MINUTE to minute)
        }
    }

    /**
     * A plain field, not an argument, so a picker recreated after a configuration change has no
     * listener until setListener is called again.
     */
    private var timePickerListener: TimePickerListener? = null

    fun setListener(listener: TimePickerListener?) {
        timePickerListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws for an instance created without getInstance.
        val args = requireArguments()
        return TimePickerDialog(
            requireContext(),
            this,
            args.getInt(ARG_HOUR),
            args.getInt(ARG_MINUTE),
            DateFormat.is24HourFormat(requireContext())
        )
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // With no listener set, the picked time is dropped.
        timePickerListener?.onTimeSet(hourOfDay, minute)
    }
}
