/*
 * Client side of a binder interface for a remote map delegate. Each method packs its arguments
 * into a Parcel taken from c() and sends it under a fixed integer transaction code. Calls that
 * read nothing back go through d. Calls that need a result go through b, read the result from the
 * returned reply Parcel, and then recycle that reply. The codes and the order in which arguments
 * are written form a contract with the remote implementation of IGoogleMapDelegate, so both must
 * match that side exactly.
 */
package map.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder proxy that forwards map calls to a remote IGoogleMapDelegate by transaction code.
 */
public final class GoogleMapDelegateProxy extends com.google.android.gms.internal.maps.a_2 implements GoogleMapDelegate {
    /**
     * The descriptor string handed to the superclass names the remote interface this binder is
     * expected to implement.
     */
    GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override // map.internal.GoogleMapDelegate
    public final CameraPosition getCameraPosition() throws RemoteException {
        // Code 1 takes no arguments, so the parcel from c() is sent as it is. The camera position
        // is rebuilt from the reply through CameraPosition.CREATOR before the reply is recycled,
        // and the reply must not be read after recycle.
        Parcel reply = b(1, c());
        CameraPosition cameraPosition = (CameraPosition) com.google.android.gms.internal.maps.c0_2.zza(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraPosition;
    }

    @Override // map.internal.GoogleMapDelegate
    public final float getMaxZoomLevel() throws RemoteException {
        Parcel reply = b(2, c());
        // The reply is read as one raw float with no marker in front of it, so exactly one float
        // is consumed for code 2.
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override // map.internal.GoogleMapDelegate
    public final float getMinZoomLevel() throws RemoteException {
        // Same shape as getMaxZoomLevel, differing only in code 3.
        Parcel reply = b(3, c());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void moveCamera(ee.WrappedObject cameraUpdate) throws RemoteException {
        Parcel data = c();
        // The camera update goes out as a wrapped object written by c0_2.zze, and no reply is read
        // for code 4.
        com.google.android.gms.internal.maps.c0_2.zze(data, cameraUpdate);
        d(4, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void animateCamera(ee.WrappedObject cameraUpdate) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, cameraUpdate);
        // The payload is identical to moveCamera; only code 5 instead of 4 distinguishes the two
        // requests.
        d(5, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void animateCameraWithCallback(ee.WrappedObject cameraUpdate, CancelableCallback callback) throws RemoteException {
        Parcel data = c();
        // The update is written before the callback, and the remote reader consumes them in that
        // order.
        com.google.android.gms.internal.maps.c0_2.zze(data, cameraUpdate);
        com.google.android.gms.internal.maps.c0_2.zze(data, callback);
        d(6, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void animateCameraWithDurationAndCallback(ee.WrappedObject cameraUpdate, int i, CancelableCallback callback) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, cameraUpdate);
        // The int sits between the update and the callback, so moving it would shift every later
        // field the remote side reads.
        data.writeInt(i);
        com.google.android.gms.internal.maps.c0_2.zze(data, callback);
        d(7, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void stopAnimation() throws RemoteException {
        // With no arguments, the parcel from c() is sent unchanged under code 8.
        d(8, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.k_2 addPolyline(te.PolylineOptions options) throws RemoteException {
        Parcel data = c();
        // Options objects are written with c0_2.zzd, while listeners and wrapped objects use
        // c0_2.zze. The strong binder read from the reply is handed to j_2.zzb, and its result is
        // returned.
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        Parcel reply = b(9, data);
        com.google.android.gms.internal.maps.k_2 polyline = com.google.android.gms.internal.maps.j_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return polyline;
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.h_2 addPolygon(te.PolygonOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        Parcel reply = b(10, data);
        com.google.android.gms.internal.maps.h_2 polygon = com.google.android.gms.internal.maps.g_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return polygon;
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.e_2 addMarker(te.MarkerOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        // Same shape as addPolyline under code 11: options go out, and one strong binder comes
        // back and is turned into the handle by d_2.zzb.
        Parcel reply = b(11, data);
        com.google.android.gms.internal.maps.e_2 marker = com.google.android.gms.internal.maps.d_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.o0_2 addGroundOverlay(te.GroundOverlayOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        Parcel reply = b(12, data);
        com.google.android.gms.internal.maps.o0_2 groundOverlay = com.google.android.gms.internal.maps.n0_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return groundOverlay;
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.n_2 addTileOverlay(te.TileOverlayOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        Parcel reply = b(13, data);
        com.google.android.gms.internal.maps.n_2 tileOverlay = com.google.android.gms.internal.maps.m_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return tileOverlay;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void clear() throws RemoteException {
        // Code 14 carries no payload.
        d(14, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final int getMapType() throws RemoteException {
        // The map type comes back as a raw int. Nothing here checks its range, so whatever int the
        // remote side writes is returned.
        Parcel reply = b(15, c());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setMapType(int i) throws RemoteException {
        Parcel data = c();
        // The int is forwarded unchanged, and no check is made here.
        data.writeInt(i);
        d(16, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean isTrafficEnabled() throws RemoteException {
        Parcel reply = b(17, c());
        // The boolean is taken from the reply by c0_2.zzf before the reply is recycled.
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel data = c();
        int i = com.google.android.gms.internal.maps.c0_2.zza;
        // Booleans travel as an int, 1 for true and 0 for false. For example,
        // setTrafficEnabled(true) writes 1 and sends it under code 18.
        data.writeInt(z ? 1 : 0);
        d(18, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean isIndoorEnabled() throws RemoteException {
        Parcel reply = b(19, c());
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean setIndoorEnabled(boolean z) throws RemoteException {
        Parcel data = c();
        int i = com.google.android.gms.internal.maps.c0_2.zza;
        data.writeInt(z ? 1 : 0);
        // Unlike the other boolean setters, code 20 is sent through b so that its boolean reply
        // can be returned to the caller.
        Parcel reply = b(20, data);
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean isMyLocationEnabled() throws RemoteException {
        Parcel reply = b(21, c());
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setMyLocationEnabled(boolean z) throws RemoteException {
        Parcel data = c();
        int i = com.google.android.gms.internal.maps.c0_2.zza;
        data.writeInt(z ? 1 : 0);
        d(22, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final Location getMyLocation() throws RemoteException {
        Parcel reply = b(23, c());
        // The location is rebuilt through Location.CREATOR, following the same pattern as
        // getCameraPosition.
        Location location = (Location) com.google.android.gms.internal.maps.c0_2.zza(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setLocationSource(MediaRecorderFactory source) throws RemoteException {
        Parcel data = c();
        // The location source is written with c0_2.zze under code 24, and no reply is read.
        com.google.android.gms.internal.maps.c0_2.zze(data, source);
        d(24, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final PlayerEventListener getUiSettings() throws RemoteException {
        IInterface iInterface;
        Parcel reply = b(25, c());
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply yields a null result instead of a proxy.
        if (binder == null) {
            iInterface = null;
        } else {
            // queryLocalInterface returns the implementing object itself when the binder lives in
            // this process, so a same-process implementation is used directly; otherwise the
            // binder is wrapped in a new UiSettingsProxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            iInterface = localInterface instanceof PlayerEventListener ? (PlayerEventListener) localInterface : new UiSettingsProxy(binder);
        }
        // The reply is recycled only after the binder has been taken out of it.
        reply.recycle();
        return (PlayerEventListener) iInterface;
    }

    @Override // map.internal.GoogleMapDelegate
    public final BindingComponent getProjection() throws RemoteException {
        IInterface iInterface;
        Parcel reply = b(26, c());
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            iInterface = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            // The same local-or-proxy choice as getUiSettings, using the projection descriptor,
            // with ExtensionType wrapping binders that are not local.
            iInterface = localInterface instanceof BindingComponent ? (BindingComponent) localInterface : new ExtensionType(binder);
        }
        reply.recycle();
        return (BindingComponent) iInterface;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException {
        Parcel data = c();
        // Listener setters share one pattern: write the listener with c0_2.zze and send it under
        // its own code without reading a reply. The codes do not follow method order (80 for POI
        // clicks, 83 for ground overlays), so each one must be kept as it is.
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(27, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMapClickListener(OnMapClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(28, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(29, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMarkerClickListener(VastDocument listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(30, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(31, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(32, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, adapter);
        d(33, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.i0_2 addCircle(te.CircleOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        // Code 35 stands apart from the 9 to 13 used by the other add methods. Codes are fixed per
        // method, not derived from a method's position.
        Parcel reply = b(35, data);
        com.google.android.gms.internal.maps.i0_2 circle = com.google.android.gms.internal.maps.h0_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return circle;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(36, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(37, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void snapshot(SnapshotReadyCallback callback, ee.WrappedObject bitmap) throws RemoteException {
        Parcel data = c();
        // The callback is written first, then the wrapped bitmap, under code 38.
        com.google.android.gms.internal.maps.c0_2.zze(data, callback);
        com.google.android.gms.internal.maps.c0_2.zze(data, bitmap);
        d(38, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setPadding(int i, int i2, int i3, int i4) throws RemoteException {
        Parcel data = c();
        // The four ints are written in parameter order, i through i4, so the remote reader must
        // take them in that same order.
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        data.writeInt(i4);
        d(39, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setBuildingsEnabled(boolean z) throws RemoteException {
        Parcel data = c();
        int i = com.google.android.gms.internal.maps.c0_2.zza;
        // The setter uses code 41 and the getter below uses 40, the reverse of their order in this
        // class, so the codes must not be renumbered to follow method order.
        data.writeInt(z ? 1 : 0);
        d(41, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean isBuildingsEnabled() throws RemoteException {
        Parcel reply = b(40, c());
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onMapLoadedCallback);
        d(42, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.r0_2 getFocusedBuilding() throws RemoteException {
        // Code 44 takes no arguments, and q0_2.zzb builds the focused-building handle from the
        // returned binder.
        Parcel reply = b(44, c());
        com.google.android.gms.internal.maps.r0_2 building = com.google.android.gms.internal.maps.q0_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return building;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(45, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setWatermarkEnabled(boolean z) throws RemoteException {
        Parcel data = c();
        int i = com.google.android.gms.internal.maps.c0_2.zza;
        data.writeInt(z ? 1 : 0);
        d(51, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void getMapAsync(SensorDataUploader sensorDataUploader) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, sensorDataUploader);
        d(53, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = c();
        // The bundle is written with c0_2.zzd. The lifecycle calls below send empty requests under
        // codes 55 to 58, 101 and 102.
        com.google.android.gms.internal.maps.c0_2.zzd(data, bundle);
        d(54, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onResume() throws RemoteException {
        d(55, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onPause() throws RemoteException {
        d(56, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onDestroy() throws RemoteException {
        d(57, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onLowMemory() throws RemoteException {
        d(58, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean useViewLifecycleWhenInFragment() throws RemoteException {
        // Code 59 returns only a boolean, read the same way as the other boolean getters.
        Parcel reply = b(59, c());
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, bundle);
        // The bundle is sent out, and that same object may be refilled from the reply, so callers
        // read the saved state from the bundle they passed in.
        Parcel reply = b(60, data);
        // A non-zero marker means the remote side wrote back the saved state.
        if (reply.readInt() != 0) {
            // readFromParcel replaces the bundle's contents in place. With a zero marker, the
            // bundle keeps what it held before the call.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setContentDescription(String str) throws RemoteException {
        Parcel data = c();
        // writeString carries a null string as null, so null passes through to the remote side
        // unchanged.
        data.writeString(str);
        d(61, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(83, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onEnterAmbient(Bundle bundle) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, bundle);
        // Code 81 carries a bundle, while onExitAmbient uses code 82 with no payload.
        d(81, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onExitAmbient() throws RemoteException {
        d(82, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(84, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(86, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onPolygonClickListener);
        // The polygon listener uses 85 and the info-window close listener uses 86, despite their
        // order in this class.
        d(85, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onPolylineClickListener);
        d(87, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onCircleClickListener);
        // Circle clicks use code 89, written like every other listener.
        d(89, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final boolean setMapStyle(te.MapStyleOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        // Code 91 returns a boolean that is passed back to the caller unchanged.
        Parcel reply = b(91, data);
        boolean zzf = com.google.android.gms.internal.maps.c0_2.zzf(reply);
        reply.recycle();
        return zzf;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setMinZoomPreference(float f) throws RemoteException {
        Parcel data = c();
        // Floats are written raw. Code 92 carries the minimum and 93 the maximum, and this proxy
        // does not compare the two values.
        data.writeFloat(f);
        d(92, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setMaxZoomPreference(float f) throws RemoteException {
        Parcel data = c();
        data.writeFloat(f);
        d(93, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void resetMinMaxZoomPreference() throws RemoteException {
        // Code 94 carries no payload.
        d(94, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException {
        Parcel data = c();
        // The bounds are written with c0_2.zzd, the same writer this class uses for options
        // objects and bundles.
        com.google.android.gms.internal.maps.c0_2.zzd(data, latLngBounds);
        d(95, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        // The four camera-movement listeners use consecutive codes 96 to 99.
        d(96, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(97, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(98, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, listener);
        d(99, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onStart() throws RemoteException {
        // Codes 101 and 102 sit apart from the other lifecycle codes at 54 to 58.
        d(101, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void onStop() throws RemoteException {
        d(102, c());
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onPoiClickListener);
        d(80, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void snapshotForTest(SnapshotReadyCallback callback) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, callback);
        // Code 71 sends only the callback, without the bitmap that snapshot adds.
        d(71, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.l0_2 getFeatureLayer(te.FeatureLayerOptions options) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zzd(data, options);
        // Code 112 returns a binder that k0_2.zzb turns into the feature layer handle.
        Parcel reply = b(112, data);
        com.google.android.gms.internal.maps.l0_2 featureLayer = com.google.android.gms.internal.maps.k0_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return featureLayer;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void addOnMapCapabilitiesChangedListener(OnMapCapabilitiesChangedListener onMapCapabilitiesChangedListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onMapCapabilitiesChangedListener);
        // Add and remove send identical payloads and differ only in their code, 110 versus 111.
        d(110, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final void removeOnMapCapabilitiesChangedListener(OnMapCapabilitiesChangedListener onMapCapabilitiesChangedListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onMapCapabilitiesChangedListener);
        d(111, data);
    }

    @Override // map.internal.GoogleMapDelegate
    public final com.google.android.gms.internal.maps.b_2 getMapCapabilities() throws RemoteException {
        Parcel reply = b(109, c());
        // Code 109 takes no arguments, and w0_2.zzb builds the capabilities object from the reply
        // binder.
        com.google.android.gms.internal.maps.b_2 capabilities = com.google.android.gms.internal.maps.w0_2.zzb(reply.readStrongBinder());
        reply.recycle();
        return capabilities;
    }

    @Override // map.internal.GoogleMapDelegate
    public final void setOnMyLocationClickListener(OnMyLocationClickListener onMyLocationClickListener) throws RemoteException {
        Parcel data = c();
        com.google.android.gms.internal.maps.c0_2.zze(data, onMyLocationClickListener);
        // Code 107, written like every other listener.
        d(107, data);
    }
}
