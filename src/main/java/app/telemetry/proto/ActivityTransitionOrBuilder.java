/*
 * Read-only accessors shared by an activity-transition protobuf message and its builder: an epoch,
 * an activities string, a confidence value and a transition type.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActivityTransitionOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasEpoch();
  long getEpoch();

  boolean hasActivities();
  String getActivities();
  /**
   * Raw UTF-8 bytes of the activities string.
   */
  ByteString
      getActivitiesBytes();

  boolean hasConfidence();
  int getConfidence();

  boolean hasTransitionType();
  String getTransitionType();
  ByteString
      getTransitionTypeBytes();

  @Override
  boolean isInitialized();
}
