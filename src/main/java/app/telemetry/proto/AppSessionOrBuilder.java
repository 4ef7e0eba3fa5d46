/*
 * Read-only accessors shared by an app-session protobuf message and its builder, carrying
 * identifiers, client and schema versions, a timestamp, a limit-ad-tracking flag and a
 * self-declared string.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppSessionOrBuilder extends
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

  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();

  boolean hasTimestamp();
  long getTimestamp();

  /**
   * The self-declared value is a plain string here; its Bytes variant gives the same text as raw
   * UTF-8 bytes.
   */
  boolean hasSelfDeclared();
  String getSelfDeclared();
  ByteString
      getSelfDeclaredBytes();

  boolean hasSchemaVersion();
  int getSchemaVersion();

  boolean hasListenerID();
  String getListenerID();
  ByteString
      getListenerIDBytes();

  boolean hasPlayerID();
  String getPlayerID();
  ByteString
      getPlayerIDBytes();

  @Override
  boolean isInitialized();
}
