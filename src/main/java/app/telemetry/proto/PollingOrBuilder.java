/*
 * Read-only accessors shared by a protobuf-lite polling message and its builder. It carries
 * installation, listener and player identifiers, client and schema versions, a long timestamp and
 * an ad-tracking flag alongside current readings such as battery, Wi-Fi, output, brightness, mic
 * status, UI mode and an audio session. Every field here has a has method, so each one is optional
 * and its presence is tracked apart from its value.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Polling.AdInfo;
import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PollingOrBuilder extends MessageLiteOrBuilder {
    AdInfo getAdInfos();

    /**
     * Unset message fields such as this one return a default instance, not null; check the
     * matching has method first.
     */
    AudioSession getAudioSession();

    Battery getBattery();

    Bluetooth getBluetooth();

    double getBrightness();

    String getClientVersion();

    ByteString getClientVersionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getInstallationID();

    ByteString getInstallationIDBytes();

    /**
     * hasLimitAdTracking separates an unset flag from an explicit value, which the getter alone
     * cannot do.
     */
    boolean getLimitAdTracking();

    String getListenerID();

    ByteString getListenerIDBytes();

    int getMicStatus();

    Output getOutput();

    /**
     * Permissions arrive as one string field rather than as a repeated field.
     */
    String getPermissions();

    ByteString getPermissionsBytes();

    String getPlayerID();

    ByteString getPlayerIDBytes();

    /**
     * The schema version is an int, while the client version is a string with its own Bytes
     * getter.
     */
    int getSchemaVersion();

    long getTimestamp();

    int getUiMode();

    Wifi getWifi();

    boolean hasAdInfos();

    boolean hasAudioSession();

    boolean hasBattery();

    boolean hasBluetooth();

    boolean hasBrightness();

    boolean hasClientVersion();

    boolean hasInstallationID();

    boolean hasLimitAdTracking();

    boolean hasListenerID();

    boolean hasMicStatus();

    boolean hasOutput();

    boolean hasPermissions();

    boolean hasPlayerID();

    boolean hasSchemaVersion();

    boolean hasTimestamp();

    boolean hasUiMode();

    boolean hasWifi();

    @Override
    boolean isInitialized();
}
