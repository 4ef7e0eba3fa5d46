/*
 * Read-only accessors shared by a protobuf-lite device description message and its builder. Scalar
 * and string fields each pair a getter with a has method, so a reader can tell an unset field from
 * one holding its default. Nested readings such as battery, carrier, locale, storage and watch
 * data come back as whole sub-messages. Installed apps and sensors are repeated fields read by
 * index, by count or as a list, and they have no has method.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Profile.Carrier;
import com.obleno.datacollector.internal.proto.messages.Profile.InstalledApp;
import com.obleno.datacollector.internal.proto.messages.Profile.Locale;
import com.obleno.datacollector.internal.proto.messages.Profile.Sensor;
import com.obleno.datacollector.internal.proto.messages.Profile.Storage;
import com.obleno.datacollector.internal.proto.messages.Profile.WatchData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {
    /**
     * Under protobuf convention a nested-message getter returns that type's default instance
     * instead of null when unset, so hasBattery and its siblings are the only presence checks.
     */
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

    Carrier getCarrier();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDevice();

    ByteString getDeviceBytes();

    String getDeviceName();

    ByteString getDeviceNameBytes();

    HeaderFields getHeaderFields();

    /**
     * Valid indexes run from 0 to getInstalledAppsCount() - 1, and the count equals the size of
     * getInstalledAppsList().
     */
    InstalledApp getInstalledApps(int i);

    int getInstalledAppsCount();

    List<InstalledApp> getInstalledAppsList();

    Locale getLocale();

    String getManufacturer();

    ByteString getManufacturerBytes();

    int getMicStatus();

    String getModel();

    ByteString getModelBytes();

    String getOsVersion();

    ByteString getOsVersionBytes();

    Output getOutput();

    String getProduct();

    ByteString getProductBytes();

    /**
     * Indexed like installed apps: 0 up to getSensorsCount() - 1, matching getSensorsList().
     */
    Sensor getSensors(int i);

    int getSensorsCount();

    List<Sensor> getSensorsList();

    Storage getStorageInfo();

    WatchData getWatchData();

    Wifi getWifi();

    boolean hasBattery();

    boolean hasBluetooth();

    boolean hasBoard();

    boolean hasBrand();

    boolean hasBrightness();

    boolean hasBundleId();

    boolean hasBundleVersion();

    boolean hasCarrier();

    boolean hasDevice();

    boolean hasDeviceName();

    boolean hasHeaderFields();

    boolean hasLocale();

    boolean hasManufacturer();

    boolean hasMicStatus();

    boolean hasModel();

    boolean hasOsVersion();

    boolean hasOutput();

    boolean hasProduct();

    boolean hasStorageInfo();

    boolean hasWatchData();

    boolean hasWifi();

    /**
     * Redeclared from the parent interface: reports whether every required field, including any in
     * nested messages, is set.
     */
    @Override
    boolean isInitialized();
}
