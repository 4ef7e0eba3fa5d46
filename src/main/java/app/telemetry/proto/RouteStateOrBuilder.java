/*
 * Read-only accessors shared by a route-state protobuf message and its builder, holding a current
 * route and an available route, both of the CurrentRoute type.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.CurrentRoute;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RouteStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasCurrentRoute();
  CurrentRoute getCurrentRoute();

  boolean hasAvailableRoute();
  CurrentRoute getAvailableRoute();

  @Override
  boolean isInitialized();
}
