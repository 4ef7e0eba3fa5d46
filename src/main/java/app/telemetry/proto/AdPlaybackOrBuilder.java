/*
 * Read-only accessors shared by an ad-playback protobuf message and its builder, giving an epoch,
 * an ad identifier string and an ad duration.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AdPlaybackOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasEpoch();
  long getEpoch();

  boolean hasAdID();
  String getAdID();
  ByteString
      getAdIDBytes();

  boolean hasAdDuration();
  long getAdDuration();

  @Override
  boolean isInitialized();
}
