/*
 * Read-only accessors shared by an audio-device protobuf message and its builder: a name, a type
 * string and whether the device handles voice-call I/O.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioDeviceOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasName();
  String getName();
  ByteString
      getNameBytes();

  boolean hasType();
  String getType();
  ByteString
      getTypeBytes();

  boolean hasVoiceCallIO();
  boolean getVoiceCallIO();

  @Override
  boolean isInitialized();
}
