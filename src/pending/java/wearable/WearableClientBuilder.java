/*
 * Supplies the Api framework with a client factory: buildClient casts the options to
 * Wearable.WearableOptions and returns a WearableClientImpl built from the context, looper, both
 * callbacks and client settings.
 */
package wearable;

import wear.channel.WearableClientImpl;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class WearableClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of another type make this cast throw ClassCastException.
        Wearable.WearableOptions wearableOptions = (Wearable.WearableOptions) options;
        return new WearableClientImpl(context, looper, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }
}
