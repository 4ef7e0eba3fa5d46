/*
 * Turns the recording-stop event into a call on the callback carrying the index given at
 * construction, so one callback can handle several sources and know which one stopped.
 */
package listeners;

import record.RecordingStopListener;

public final class StopListenerCallback implements RecordingStopListener {

    final RecordingStopCallback callback;

    final int index;

    public StopListenerCallback(RecordingStopCallback callback,
                                 int index) {
        this.callback = callback;

        this.index = index;
    }

    @Override
    public void stopRecording() {
        this.callback._internalCallbackStopRecording(index);
    }

    public interface RecordingStopCallback {

        void _internalCallbackStopRecording(int index);
    }
}
