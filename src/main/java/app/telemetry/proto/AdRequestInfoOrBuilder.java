/*
 * Read-only accessors shared by an ad-request protobuf message and its builder: installation,
 * listener and player identifiers, client and schema versions, a timestamp, a limit-ad-tracking
 * flag and a nested privacy-regulations message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.PrivacyRegulations;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AdRequestInfoOrBuilder extends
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
   * Check hasPrivacyRegulations first, because in protobuf an unset message field reads back as
   * its default instance, not null.
   */
  boolean hasPrivacyRegulations();
  PrivacyRegulations getPrivacyRegulations();

  @Override
  boolean isInitialized();
}
