/*
 * Read-only accessors shared by a connection-state protobuf message and its builder: a state
 * string, a connected flag, a device name and a repeated list of Bluetooth devices.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.BluetoothDevice;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ConnectionStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasState();
  String getState();
  ByteString
      getStateBytes();

  boolean hasConnected();
  boolean getConnected();

  List<BluetoothDevice> 
      getDevicesList();
  /**
   * Throws when the index is outside zero to getDevicesCount() minus one.
   */
  BluetoothDevice getDevices(int index);
  int getDevicesCount();

  boolean hasDeviceName();
  String getDeviceName();
  ByteString
      getDeviceNameBytes();

  @Override
  boolean isInitialized();
}
