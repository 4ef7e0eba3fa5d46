/*
 * Read-only accessors shared by a location-fix protobuf message and its builder: an epoch, doubles
 * named Lat, Long, Speed, Alt, HAccuracy and VAccuracy, a provider string and repeated placemark
 * geocodes.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Tracking.PlacemarksGeocode;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LocationFixOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasEpoch();
  long getEpoch();

  boolean hasLat();
  double getLat();

  boolean hasLong();
  double getLong();

  boolean hasSpeed();
  double getSpeed();

  boolean hasAlt();
  double getAlt();

  boolean hasHAccuracy();
  double getHAccuracy();

  boolean hasVAccuracy();
  double getVAccuracy();

  boolean hasProvider();
  String getProvider();
  ByteString
      getProviderBytes();

  /**
   * Placemark geocodes are repeated; read them as a whole list or by an index below
   * getPlacemarksGeocodeCount().
   */
  List<PlacemarksGeocode> 
      getPlacemarksGeocodeList();
  PlacemarksGeocode getPlacemarksGeocode(int index);
  int getPlacemarksGeocodeCount();

  @Override
  boolean isInitialized();
}
