/*
 * Registers an open-channel listener with the channel client, passing along the intent filters
 * given at construction; register casts the untyped listener object, so anything other than a
 * ChannelApi.OpenChannelListener throws ClassCastException.
 */
package wear.channel;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

import client.ApiClient;

import wearable.ChannelApi;

/**
 * Registrar for {@link ChannelApi.OpenChannelListener} with {@link IntentFilter} support.
 */
final class IntentFilterRegistrar implements IntentFilterRegistrarBase {
  final IntentFilter[] intentFilters;

  IntentFilterRegistrar(IntentFilter[] intentFilterArr) {
    this.intentFilters = intentFilterArr;
  }

  @Override
  public final void register(ChannelClient channelClient, ApiClient apiClient, Object obj, ListenerHolder listenerHolder) throws RemoteException {
    channelClient.registerChannelListener(apiClient, (ChannelApi.OpenChannelListener) obj, listenerHolder, null, this.intentFilters);
  }
}
