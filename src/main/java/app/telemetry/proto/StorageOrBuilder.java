/*
 * Read-only accessors shared by a protobuf-lite storage message and its builder: total and
 * available sizes for internal and external storage as 64-bit longs, each optional with a has
 * method.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StorageOrBuilder extends MessageLiteOrBuilder {
    long getAvailableExternalStorage();

    long getAvailableInternalStorage();

    @Override
    MessageLite getDefaultInstanceForType();

    long getTotalExternalStorage();

    long getTotalInternalStorage();

    boolean hasAvailableExternalStorage();

    boolean hasAvailableInternalStorage();

    boolean hasTotalExternalStorage();

    boolean hasTotalInternalStorage();

    @Override
    boolean isInitialized();
}
