/*
 * Turns the platform's checked-change event into a callback that also receives a fixed index, so
 * one callback can tell several buttons apart, each with its own listener.
 */
package listeners;

import android.widget.CompoundButton;

public final class AlarmDayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeCallback callback;

    final int index;

    public AlarmDayCheckedListener(CheckedChangeCallback callback,
                                   int index) {
        this.callback = callback;

        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        // The index comes from construction, while the button and its state pass through
        // unchanged.
        this.callback._internalCallbackOnCheckedChanged(index, compoundButton, isChecked);
    }

    public interface CheckedChangeCallback {

        void _internalCallbackOnCheckedChanged(int index,
                                      CompoundButton compoundButton, boolean isChecked);
    }
}
