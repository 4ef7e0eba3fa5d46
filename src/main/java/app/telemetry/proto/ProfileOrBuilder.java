/*
 * Read-only accessors shared by a protobuf-lite profile message and its builder. It combines the
 * device description fields of DeviceInfoOrBuilder, minus header fields and watch data, with the
 * identifiers, versions, timestamp and ad-tracking flag that PollingOrBuilder also carries.
 * Optional scalars, strings and sub-messages each have a has method. Installed apps and sensors
 * are repeated and are read by index, by count or as a list.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Profile.Carrier;
import com.obleno.datacollector.internal.proto.messages.Profile.InstalledApp;
import com.obleno.datacollector.internal.proto.messages.Profile.Locale;
import com.obleno.datacollector.internal.proto.messages.Profile.Sensor;
import com.obleno.datacollector.internal.proto.messages.Profile.Storage;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProfileOrBuilder extends MessageLiteOrBuilder {
    Battery getBattery();

    Bluetooth getBluetooth();

    String getBoard();

    ByteString getBoardBytes();

    String getBrand();

    ByteString getBrandBytes();

    double getBrightness();

    String getBundleId();

    ByteString getBundleIdBytes();

    String getBundleVersion();

    ByteString getBundleVersionBytes();

    /**
     * Message getters such as this one return a default instance when unset, never null, so the
     * has method is the presence test.
     */
    Carrier getCarrier();

    String getClientVersion();

    ByteString getClientVersionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDevice();

    ByteString getDeviceBytes();

    String getDeviceName();

    ByteString getDeviceNameBytes();

    /**
     * Each identifier string (installation, listener, player) also has a Bytes getter with its
     * UTF-8 encoding.
     */
    String getInstallationID();

    ByteString getInstallationIDBytes();

    /**
     * Valid indexes run from 0 to getInstalledAppsCount() - 1. Repeated fields have no has method,
     * and an absent list simply has a count of zero.
     */
    InstalledApp getInstalledApps(int i);

    int getInstalledAppsCount();

    List<InstalledApp> getInstalledAppsList();

    /**
     * hasLimitAdTracking is needed to tell an unset flag from one explicitly set to its default.
     */
    boolean getLimitAdTracking();

    String getListenerID();

    ByteString getListenerIDBytes();

    Locale getLocale();

    String getManufacturer();

    ByteString getManufacturerBytes();

    int getMicStatus();

    String getModel();

    ByteString getModelBytes();

    String getOsVersion();

    ByteString getOsVersionBytes();

    Output getOutput();

    String getPlayerID();

    ByteString getPlayerIDBytes();

    String getProduct();

    ByteString getProductBytes();

    int getSchemaVersion();

    /**
     * Indexed like installed apps: 0 up to getSensorsCount() - 1, matching getSensorsList().
     */
    Sensor getSensors(int i);

    int getSensorsCount();

    List<Sensor> getSensorsList();

    Storage getStorageInfo();

    long getTimestamp();

    Wifi getWifi();

    boolean hasBattery();

    boolean hasBluetooth();

    boolean hasBoard();

    boolean hasBrand();

    boolean hasBrightness();

    boolean hasBundleId();

    boolean hasBundleVersion();

    boolean hasCarrier();

    boolean hasClientVersion();

    boolean hasDevice();

    boolean hasDeviceName();

    boolean hasInstallationID();

    boolean hasLimitAdTracking();

    boolean hasListenerID();

    boolean hasLocale();

    boolean hasManufacturer();

    boolean hasMicStatus();

    boolean hasModel();

    boolean hasOsVersion();

    boolean hasOutput();

    boolean hasPlayerID();

    boolean hasProduct();

    boolean hasSchemaVersion();

    boolean hasStorageInfo();

    boolean hasTimestamp();

    boolean hasWifi();

    /**
     * Redeclared from the parent interface: true once every required field, including any in
     * nested messages, is set.
     */
    @Override
    boolean isInitialized();
}
