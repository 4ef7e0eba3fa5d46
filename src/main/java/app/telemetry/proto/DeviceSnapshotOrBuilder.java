/*
 * Read-only accessors shared by a device-snapshot protobuf message and its builder, which bundles
 * device state under the common header fields. Scalars cover brightness, a microphone status code
 * and a UI mode code. Nested messages cover the audio session, watch data, ad info, Bluetooth,
 * Wi-Fi, battery and output. Activity data is a repeated list, and permissions travel as one
 * string.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Polling.ActivityData;
import com.obleno.datacollector.internal.proto.messages.Polling.AdInfo;
import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.obleno.datacollector.internal.proto.messages.Polling.WatchData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DeviceSnapshotOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * The header fields are a nested message; check hasHeaderFields before relying on the returned
   * value.
   */
  boolean hasHeaderFields();
  HeaderFields getHeaderFields();

  boolean hasBrightness();
  double getBrightness();

  boolean hasMicStatus();
  int getMicStatus();

  boolean hasUiMode();
  int getUiMode();

  boolean hasAudioSession();
  AudioSession getAudioSession();

  /**
   * This is a repeated field with no has method, so an empty list means there are no activity
   * entries.
   */
  List<ActivityData> 
      getActivityDataList();
  ActivityData getActivityData(int index);
  int getActivityDataCount();

  boolean hasWatchData();
  WatchData getWatchData();

  boolean hasAdInfos();
  AdInfo getAdInfos();

  boolean hasBluetooth();
  Bluetooth getBluetooth();

  boolean hasWifi();
  Wifi getWifi();

  boolean hasBattery();
  Battery getBattery();

  boolean hasOutput();
  Output getOutput();

  boolean hasPermissions();
  String getPermissions();
  ByteString
      getPermissionsBytes();

  @Override
  boolean isInitialized();
}
