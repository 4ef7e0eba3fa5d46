/*
 * Read-only accessors shared by a protobuf-lite watch-data message and its builder: three optional
 * booleans for pairing, app install and watch SDK use.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WatchDataOrBuilder extends MessageLiteOrBuilder {
    boolean getAppIsInstalled();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getPaired();

    boolean getWatchSDKUsed();

    /**
     * The has methods tell an unset flag from a set one, because the getter returns the default in
     * both cases.
     */
    boolean hasAppIsInstalled();

    boolean hasPaired();

    boolean hasWatchSDKUsed();

    @Override
    boolean isInitialized();
}
