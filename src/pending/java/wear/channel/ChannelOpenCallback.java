/*
 * Turns an input-stream response into a channel result; a received file descriptor is wrapped in a
 * stream that closes it, and that stream is linked to the listener so later close reasons reach
 * it.
 */
package wear.channel;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import client.ApiClient;

/** Callback to handle raw channel input streams. */
final class ChannelOpenCallback extends ChannelResultHandler {
  private final ChannelListenerImpl listener;

  public ChannelOpenCallback(ApiClient apiClient, ChannelListenerImpl channelListenerImpl) {
    super(apiClient);
    this.listener = Preconditions.checkNotNull(channelListenerImpl);
  }

  @Override
  public final void onInputStreamResult(InputStreamResponse inputStreamResponse) {
    ChannelInputStream channelInputStream = null;
    // Without a descriptor the result still carries the status code but a null stream, and nothing
    // is added to the listener.
    if (inputStreamResponse.fileDescriptor != null) {
      channelInputStream = new ChannelInputStream(
          new ParcelFileDescriptor.AutoCloseInputStream(inputStreamResponse.fileDescriptor));
      this.listener.addInputHandler(new ChannelInputAdapter(channelInputStream));
    }
    setResult(new ChannelResultImpl2(new Status(inputStreamResponse.statusCode), channelInputStream));
  }
}
