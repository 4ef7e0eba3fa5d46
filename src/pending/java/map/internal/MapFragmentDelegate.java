/*
 * Declares remote entry points for building map and street view components: four factories take a
 * WrappedObject and return a proxy, alongside getters for the map, UI settings and version and two
 * initializers. Every method declares RemoteException for failed cross-process calls.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.f0_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import remote.WrappedObject;

public interface MapFragmentDelegate extends IInterface {
    MapViewProxy createMapViewDelegate(WrappedObject wrapper) throws RemoteException;

    /**
     * Only this factory and the panorama factory also take an options object.
     */
    MapFragmentProxy createMapFragmentDelegate(WrappedObject wrapper, GoogleMapOptions options) throws RemoteException;

    StreetViewFragmentProxy createStreetViewFragmentDelegate(WrappedObject wrapper) throws RemoteException;

    StreetViewPanoramaProxy createStreetViewPanoramaDelegate(WrappedObject wrapper, StreetViewPanoramaOptions options) throws RemoteException;

    MapProxy getMap() throws RemoteException;

    f0_2 getUiSettingsDelegate() throws RemoteException;

    int getVersion() throws RemoteException;

    void initialize(WrappedObject wrapper, int version) throws RemoteException;

    void initializeWithFlags(WrappedObject wrapper, int version) throws RemoteException;

    void wrapBundle(WrappedObject wrapper) throws RemoteException;
}
