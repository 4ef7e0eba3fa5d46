/*
 * Turns the service's open-channel response into an OpenChannelResult. When a file descriptor
 * comes back, it is wrapped as a ChannelOutputStream and the stream is also given to the callback
 * before the result is set.
 */
package wear.channel;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;

import results.ResultHolder;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * Handles the service's response to a request to open a channel.
 */
final class OpenChannelOperation extends ChannelResultHandler {

    private final ChannelListenerImpl callback;

    public OpenChannelOperation(ResultHolder api, ChannelListenerImpl callback) {
        super(api);
        this.callback = checkNotNull(callback);
    }


    @Override
    public final void onChannelOpened(OpenChannelResponse response) {
        ChannelOutputStream stream = null;
        // Without a descriptor the stream stays null and the callback is left unchanged. The
        // result still carries the response status, for example a failure code with a null stream.
        if (response.fileDescriptor != null) {
            // AutoCloseOutputStream closes the descriptor when the stream is closed.
            stream = new ChannelOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(response.fileDescriptor));
            callback.setResultHolder(new OpenChannelResultHolder(stream));
        }
        setResult(new OpenChannelResult(new Status(response.statusCode), stream));
    }
}
