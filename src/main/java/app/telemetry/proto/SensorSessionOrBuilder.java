/*
 * Read-only accessors shared by a sensor-session protobuf message and its builder. It carries
 * identifier, client and schema version, timestamp and limit-ad-tracking fields, plus a
 * first-entry epoch and repeated Acc and Gyro SensorData lists.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Dynamic.SensorData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SensorSessionOrBuilder extends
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

  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();

  /**
   * Acc and Gyro are independent repeated lists whose counts need not match, so index each one by
   * its own count.
   */
  List<SensorData> 
      getAccList();
  SensorData getAcc(int index);
  int getAccCount();

  List<SensorData> 
      getGyroList();
  SensorData getGyro(int index);
  int getGyroCount();

  @Override
  boolean isInitialized();
}
