/*
 * Read-only accessors shared by an audio-I/O protobuf message and its builder, listing input and
 * output audio devices as two repeated fields.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.AudioDevice;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AudioIoOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  List<AudioDevice> 
      getInputsList();
  /**
   * The index must be below getInputsCount().
   */
  AudioDevice getInputs(int index);
  int getInputsCount();

  List<AudioDevice> 
      getOutputsList();
  AudioDevice getOutputs(int index);
  int getOutputsCount();

  @Override
  boolean isInitialized();
}
