/*
 * Registers a transfer listener through the channel client as a queued API operation, handing both
 * itself and the stored listener to ChannelClient when executed.
 */
package wear.channel;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import wearable.ChannelTransferApi;

final class AddListenerOperation extends ApiOperation {
  final ChannelTransferApi.TransferListener callback;

  AddListenerOperation(TransferApiImpl transferApi, GoogleApiClient apiClient, ChannelTransferApi.TransferListener transferListener) {
    super(apiClient);
    this.callback = transferListener;
  }

  @Override
  public final Result createFailedResult(Status status) {
    // Status already implements Result, so a failure needs no wrapper object.
    return status;
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((ChannelClient) anyClient).addTransferListener(this, this.callback);
  }
}
