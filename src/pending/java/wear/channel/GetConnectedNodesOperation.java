/*
 * Asks the channel service for the connected nodes as a queued API operation; the service reports
 * back through a NodeResultCallback bound to this operation, and a failure yields a FailedResult
 * with the status and a null second value.
 */
package wear.channel;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class GetConnectedNodesOperation extends ApiOperation {
  GetConnectedNodesOperation(ChannelRequest request, GoogleApiClient apiClient) {
    super(apiClient);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    return new FailedResult(status, null);
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((ChannelService) ((ChannelClient) anyClient).getService()).getConnectedNodes(new NodeResultCallback(this));
  }
}
