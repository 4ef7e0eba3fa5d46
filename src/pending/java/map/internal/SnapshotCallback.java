/*
 * Binder-callable callback with two result paths: one delivers a snapshot Bitmap, and the other
 * delivers an ee.CameraUpdate.
 */
package map.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;
import ee.CameraUpdate;

public interface SnapshotCallback extends IInterface {
    void onSnapshotBitmapReady(Bitmap bitmap) throws RemoteException;

    void onSnapshotReady(CameraUpdate cameraUpdate) throws RemoteException;
}
