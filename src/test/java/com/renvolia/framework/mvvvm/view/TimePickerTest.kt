/*
 * Shows the time field in an activity, taps it, and finds the picker fragment it opens by its
 * "timepicker" tag. The test checks that the picker was seeded with the field's time. It then
 * turns the dialog to a new time and taps OK, and checks that the field, the inverse-binding
 * listener and the time-set listener each took the new time once.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import app.util.TimeOfDay
import com.renvolia.templateapp.start.UserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The time field (the alarm screen's) opens a picker on its current time and takes the time
 * chosen there, telling data binding and its listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimePickerTest {

    @Test
    fun tapOpensPickerOnTheTimeAndChosenTimeIsTaken() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val field = AIMTimePickerDialog(activity)
        field.time = TimeOfDay(7, 30)
        var bindingReads = 0
        val set = ArrayList<TimeOfDay>()
        // Data binding uses this listener to read the new value back, so counting its calls counts
        // the notifications.
        field.timeChangeListener = InverseBindingListener { bindingReads++ }
        field.onTimeSetListener = object : AIMTimePickerDialog.TimeSetListener {
            override fun onTimeSet(time: TimeOfDay) { set.add(time) }
        }

        activity.setContentView(field)
        UserView.frame()
        UserView.touch(field)
        // The tap posts the picker's fragment transaction, and draining the looper shows the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("timepicker") as TimePickerFragment
        val dialog = picker.dialog as TimePickerDialog
        assertTrue(dialog.isShowing)
        // The picker's arguments carry the field's time as hour 7 and minute 30.
        assertEquals(7, picker.requireArguments().getInt("hour"))
        assertEquals(30, picker.requireArguments().getInt("minute"))

        // The user turns the picker to 8:15 and taps its OK button.
        dialog.updateTime(8, 15)
        UserView.frame()
        // A tap on the positive button commits the picker's 8:15 to the field.
        UserView.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

        assertEquals(8, field.time.hour)
        assertEquals(15, field.time.minute)
        // Each listener hears the change exactly once.
        assertEquals(1, bindingReads)
        assertEquals(1, set.size)
        assertEquals(15, set[0].minute)
    }
}
