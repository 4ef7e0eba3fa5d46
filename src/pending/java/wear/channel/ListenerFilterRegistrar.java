/*
 * Registers a transfer listener with the channel client under the intent filters held since
 * construction; register casts the untyped object to ChannelTransferApi.TransferListener, so
 * passing another listener type throws ClassCastException.
 */
package wear.channel;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

import client.ApiClient;

import wearable.ChannelTransferApi;

/**
 * Registrar for {@link ChannelTransferApi.TransferListener} with {@link IntentFilter} support.
 */
final class ListenerFilterRegistrar implements IntentFilterRegistrarBase {
  final IntentFilter[] intentFilters;

  ListenerFilterRegistrar(IntentFilter[] intentFilterArr) {
    this.intentFilters = intentFilterArr;
  }

  @Override
  public final void register(ChannelClient channelClient, ApiClient apiClient, Object obj, ListenerHolder listenerHolder) throws RemoteException {
    channelClient.registerTransferListener(apiClient, (ChannelTransferApi.TransferListener) obj, listenerHolder, this.intentFilters);
  }
}
