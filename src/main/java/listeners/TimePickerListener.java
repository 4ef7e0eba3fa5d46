/*
 * Relays the time chosen in the time picker dialog to the callback, adding the index fixed at
 * construction, so one callback can handle several pickers and know which one set its time.
 */
package listeners;

import app.util.TimeOfDay;

import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;

public final class TimePickerListener implements AIMTimePickerDialog.TimeSetListener {

    final TimeSetCallback mCallback;
    final int mIndex;

    public TimePickerListener(final TimeSetCallback callback, final int index) {
        mCallback = callback;
        mIndex = index;
    }

    @Override
    public void onTimeSet(TimeOfDay timeOfDay) {
        mCallback._internalCallbackOnTimeSet(mIndex, timeOfDay);
    }

    public interface TimeSetCallback {

        void _internalCallbackOnTimeSet(int index, TimeOfDay timeOfDay);
    }
}
