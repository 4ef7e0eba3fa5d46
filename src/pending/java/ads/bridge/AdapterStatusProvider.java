/*
 * Supplies a one-entry status map keyed by the MobileAds class name, whose value is an
 * AdapterStatus2 built from the stored initializer.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.Map;

public final class AdapterStatusProvider implements sc.a_2 {
  public final MobileAdsInitializer initializationManager;

  public AdapterStatusProvider(MobileAdsInitializer initializationManager) {
    this.initializationManager = initializationManager;
  }

  @Override
  public final Map getAdapterStatusMap() {
    MobileAdsInitializer initializationManager = this.initializationManager;
    
    // A new map is built on each call, so no two callers share it.
    Map map = new HashMap();    
    map.put("com.google.android.gms.ads.MobileAds", new AdapterStatus2(initializationManager));

    return map;
  }
}
