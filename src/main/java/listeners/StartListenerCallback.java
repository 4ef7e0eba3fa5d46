/*
 * Turns the recording-start event into a call on the RecordingListener carrying the index given at
 * construction, so one listener can serve several sources and tell them apart.
 */
package listeners;

import record.RecordingStartListener;

public final class StartListenerCallback implements RecordingStartListener {

    final RecordingListener callback;

    final int index;

    public StartListenerCallback(RecordingListener callback,
                          int index) {
        this.callback = callback;

        this.index = index;
    }

    @Override
    public void startRecording() {
        this.callback._internalCallbackStartRecording(index);
    }

    public interface RecordingListener {

        void _internalCallbackStartRecording(int index);
    }
}
