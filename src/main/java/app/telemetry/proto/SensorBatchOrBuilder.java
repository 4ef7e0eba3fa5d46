/*
 * Read-only accessors shared by a sensor-batch protobuf message and its builder: two repeated
 * SensorData lists named Acc and Gyro, the common header fields and a first-entry epoch.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Dynamic.SensorData;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * batched dynamic sensor data
 */
public interface SensorBatchOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  List<SensorData> 
      getAccList();
  SensorData getAcc(int index);
  int getAccCount();

  List<SensorData> 
      getGyroList();
  SensorData getGyro(int index);
  int getGyroCount();

  boolean hasHeaderFields();
  HeaderFields getHeaderFields();

  /**
   * The first-entry epoch is a single long for the whole batch.
   */
  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();

  @Override
  boolean isInitialized();
}
