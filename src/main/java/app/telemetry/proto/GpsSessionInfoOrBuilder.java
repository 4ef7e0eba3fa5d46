/*
 * Read-only accessors shared by a GPS-session protobuf message and its builder, combining
 * identifiers, client and schema versions, a timestamp and a limit-ad-tracking flag with one
 * nested Gps message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Tracking.Gps;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GpsSessionInfoOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasInstallationID();
  String getInstallationID();
  ByteString
      getInstallationIDBytes();

  boolean hasClientVersion();
  String getClientVersion();
  ByteString
      getClientVersionBytes();

  boolean hasSchemaVersion();
  int getSchemaVersion();

  boolean hasTimestamp();
  long getTimestamp();

  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();

  boolean hasListenerID();
  String getListenerID();
  ByteString
      getListenerIDBytes();

  boolean hasPlayerID();
  String getPlayerID();
  ByteString
      getPlayerIDBytes();

  /**
   * Gps is a nested message; when hasGps is false, getGps returns the default Gps instance.
   */
  boolean hasGps();
  Gps getGps();

  @Override
  boolean isInitialized();
}
