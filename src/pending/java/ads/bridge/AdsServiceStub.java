/*
 * Subclasses s10_2 so an instance can stand where one is expected; of its nine overrides only zzb
 * returns a value.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.m10_2;
import com.google.android.gms.internal.ads.s10_2;

// No-op implementation: every call is ignored and lookups return null.
public final class AdsServiceStub extends s10_2 {
  @Override
  public final ee.b_2 zzb(String s) throws RemoteException {
    // Callers get null for every key string and must handle it.
    return null;
  }

  @Override
  public final void zzbA(ee.b_2 b) throws RemoteException {
  }

  @Override
  public final void zzbw(String s, ee.b_2 b) throws RemoteException {
  }

  @Override
  public final void zzbx(ee.b_2 b) {
  }

  @Override
  public final void zzby(m10_2 m) {
  }

  /**
   * Synchronized on this instance, so concurrent calls queue even though the body is empty.
   */
  @Override
  public final synchronized void zzbz(ee.b_2 b) {
  }

  @Override
  public final void zzc() throws RemoteException {
  }

  @Override
  public final void zzd(ee.b_2 b) {
  }

  @Override
  public final void zze(ee.b_2 b, int i) {
  }
}
