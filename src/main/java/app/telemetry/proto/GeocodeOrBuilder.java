/*
 * Read-only accessors shared by a geocode protobuf message and its builder, describing a place by
 * name and by address parts from thoroughfare down to country, plus inland water and ocean names.
 * Two repeated string fields hold formatted address lines and areas of interest, and each entry
 * can be read by index as a string or as raw bytes.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GeocodeOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasName();
  String getName();
  ByteString
      getNameBytes();

  boolean hasThoroughfare();
  String getThoroughfare();
  ByteString
      getThoroughfareBytes();

  boolean hasSubThoroughfare();
  String getSubThoroughfare();
  ByteString
      getSubThoroughfareBytes();

  boolean hasLocality();
  String getLocality();
  ByteString
      getLocalityBytes();

  boolean hasSubLocality();
  String getSubLocality();
  ByteString
      getSubLocalityBytes();

  boolean hasAdministrativeArea();
  String getAdministrativeArea();
  ByteString
      getAdministrativeAreaBytes();

  boolean hasSubAdministrativeArea();
  String getSubAdministrativeArea();
  ByteString
      getSubAdministrativeAreaBytes();

  boolean hasPostalCode();
  String getPostalCode();
  ByteString
      getPostalCodeBytes();

  boolean hasCountryCode();
  String getCountryCode();
  ByteString
      getCountryCodeBytes();

  boolean hasCountry();
  String getCountry();
  ByteString
      getCountryBytes();

  /**
   * Repeated fields have a count and indexed getters instead of has methods; an index must lie
   * below the count.
   */
  List<String>
      getFormattedAddressLinesList();
  int getFormattedAddressLinesCount();
  String getFormattedAddressLines(int index);
  ByteString
      getFormattedAddressLinesBytes(int index);

  boolean hasInlandWater();
  String getInlandWater();
  ByteString
      getInlandWaterBytes();

  boolean hasOcean();
  String getOcean();
  ByteString
      getOceanBytes();

  List<String>
      getAreasOfInterestList();
  int getAreasOfInterestCount();
  String getAreasOfInterest(int index);
  /**
   * Reading bytes by index returns the UTF-8 form of the same entry.
   */
  ByteString
      getAreasOfInterestBytes(int index);

  @Override
  boolean isInitialized();
}
