/*
 * Read-only accessors shared by a battery protobuf message and its builder: a status string, a
 * level as a double and a charging flag.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasStatus();
  String getStatus();
  ByteString
      getStatusBytes();

  boolean hasLevel();
  double getLevel();

  boolean hasCharging();
  boolean getCharging();

  @Override
  boolean isInitialized();
}
