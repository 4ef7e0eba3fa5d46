/*
 * Read-only accessors shared by a consent protobuf message and its builder, holding GDPR, GPP and
 * CCPA consent strings and a boolean GPC value.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConsentOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasGDPRConsentValue();
  String getGDPRConsentValue();
  ByteString
      getGDPRConsentValueBytes();

  boolean hasGPPConsentValue();
  String getGPPConsentValue();
  ByteString
      getGPPConsentValueBytes();

  boolean hasCCPAConsentValue();
  String getCCPAConsentValue();
  ByteString
      getCCPAConsentValueBytes();

  /**
   * Unlike the other three consent values, the GPC value is a boolean, not a string.
   */
  boolean hasGPCConsentValue();
  boolean getGPCConsentValue();

  @Override
  boolean isInitialized();
}
