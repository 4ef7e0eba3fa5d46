/*
 * Exposes initialization results as a map from string keys to AdapterStatus values.
 */
package app.initialization;

import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
