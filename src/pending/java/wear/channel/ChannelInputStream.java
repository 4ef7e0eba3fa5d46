package wear.channel;

import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.InputStream;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * A stream for reading data from a channel.
 *
 * Reaching the end of the stream after a {@link ChannelCloseReason} has been set throws a
 * {@link ChannelIOException}.
 */
public final class ChannelInputStream extends InputStream {

    /** Underlying stream that bytes are read from. */
    private final InputStream stream;
    /** The reason for this channel being closed. */
    private volatile ChannelCloseReason closeReason;


    /**
     * Creates a new stream that reads from the given underlying stream.
     */
    public ChannelInputStream(InputStream stream) {
        // A null stream is rejected here rather than on the first read.
        this.stream = checkNotNull(stream);
    }


    /**
     * Sets the reason that the underlying channel is closed.
     */
    final void setCloseReason(ChannelCloseReason reason) {
        // Volatile so a close reason set on another thread is seen by the reading thread.
        this.closeReason = checkNotNull(reason);
    }


    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    /**
     * Closing delegates directly; the close reason is not consulted or cleared.
     */
    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        return checkEndOfStream(stream.read());
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return checkEndOfStream(stream.read(b));
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // All three read overloads pass through the end-of-stream check, so a closed channel is
        // reported however data is read.
        return checkEndOfStream(stream.read(b, off, len));
    }

    @Override
    public final void reset() throws IOException {
        stream.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping never goes through the end-of-stream check, so it cannot throw
        // ChannelIOException.
        return stream.skip(n);
    }

    /**
     * Throws if the {@code result} marks the end of the stream and a {@link #closeReason} has been set.
     */
    private final int checkEndOfStream(int result) throws ChannelIOException {
        // Only -1 triggers the check; a read of 0 bytes or more passes through unchanged.
        if (result == -1) {
            // Read once into a local so the null check and the use see the same value.
            ChannelCloseReason reason = closeReason;
            // With no close reason, -1 is a normal end of stream and is returned as is.
            if (reason != null) {
                throw new ChannelIOException("Channel closed unexpectedly before stream was finished",
                        reason.closeReason, reason.appSpecificErrorCode);
            }
        }
        return result;
    }

}
