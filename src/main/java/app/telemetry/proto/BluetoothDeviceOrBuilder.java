/*
 * Read-only accessors shared by a Bluetooth-device protobuf message and its builder: address,
 * name, device class and profile strings plus a connected flag.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BluetoothDeviceOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * The has methods tell an unset field apart from one explicitly set to its default value.
   */
  boolean hasAddress();
  String getAddress();
  ByteString
      getAddressBytes();

  boolean hasName();
  String getName();
  ByteString
      getNameBytes();

  boolean hasConnected();
  boolean getConnected();

  boolean hasBluetoothClass();
  String getBluetoothClass();
  ByteString
      getBluetoothClassBytes();

  boolean hasProfile();
  String getProfile();
  ByteString
      getProfileBytes();

  @Override
  boolean isInitialized();
}
