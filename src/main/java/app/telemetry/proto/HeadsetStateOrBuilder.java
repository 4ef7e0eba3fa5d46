/*
 * Read-only accessors shared by a headset-state protobuf message and its builder: a jack-plugged
 * flag and a level as a double.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HeadsetStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasJackPlugged();
  boolean getJackPlugged();

  boolean hasLevel();
  double getLevel();

  @Override
  boolean isInitialized();
}
