/*
 * Read-only accessors shared by a sensor-sample protobuf message and its builder: a long T,
 * doubles X, Y and Z, an int A and a boolean B.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SensorSampleOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasT();
  long getT();

  boolean hasX();
  double getX();

  boolean hasY();
  double getY();

  boolean hasZ();
  double getZ();

  boolean hasA();
  int getA();

  boolean hasB();
  boolean getB();

  @Override
  boolean isInitialized();
}
