/*
 * Read-only accessors shared by a Wi-Fi-state protobuf message and its builder: a state string, an
 * SSID string and a connected flag.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WifiStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasState();
  String getState();
  ByteString
      getStateBytes();

  boolean hasSsid();
  String getSsid();
  ByteString
      getSsidBytes();

  boolean hasConnected();
  boolean getConnected();

  @Override
  boolean isInitialized();
}
