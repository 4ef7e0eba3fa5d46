/*
 * Gives a y10_2 instance that can be handed to code needing one; its three overrides have empty
 * bodies.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.y10_2;

// No-op implementation: every call is ignored.
public final class AdsCallbackStub extends y10_2 {
	
	public AdsCallbackStub() {}
	
	@Override
	public final void zzb(ee.b_2 b) {

	}

	@Override
	public final void zzc(ee.b_2 b) throws RemoteException {

	}

	@Override
	public final void zzd() throws RemoteException {

	}	
}
