/*
 * Implements ServiceConnection with empty bodies and no fields; its constructor takes a
 * ChannelListener and a ConnectionMarker.
 */
package wearable;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that ignores connect and disconnect events.
 */
final class WearableServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName component, IBinder iBinder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
    }

    /**
     * Holds no state, so any instance behaves the same.
     */
    WearableServiceConnection(ChannelListener listener, ConnectionMarker marker) {
    }
}
