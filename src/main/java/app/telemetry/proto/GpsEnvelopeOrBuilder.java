/*
 * Read-only accessors shared by a GPS-envelope protobuf message and its builder, pairing one
 * nested Gps message with the common header fields.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Tracking.Gps;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GpsEnvelopeOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasGps();
  Gps getGps();

  boolean hasHeaderFields();
  HeaderFields getHeaderFields();

  @Override
  boolean isInitialized();
}
