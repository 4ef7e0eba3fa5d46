/*
 * Contract for a map fragment delegate: it redeclares the LifecycleDelegate callbacks as
 * overrides, from onInflate and onCreate through onSaveInstanceState and onDestroy, and adds
 * getMapAsync, which accepts an OnMapReadyCallback. Every method here returns nothing except
 * onCreateView, which returns a View.
 */
package map.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import ee.LifecycleDelegate;
import re.OnMapReadyCallback;

public interface MapFragmentApi extends LifecycleDelegate {
    void getMapAsync(OnMapReadyCallback callback);

    @Override
    void onCreate(Bundle bundle);

    @Override
    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    void onDestroy();

    @Override
    void onDestroyView();

    @Override
    void onInflate(Activity activity, Bundle bundle, Bundle bundle2);

    @Override
    void onLowMemory();

    @Override
    void onPause();

    @Override
    void onResume();

    @Override
    void onSaveInstanceState(Bundle bundle);

    @Override
    void onStart();

    @Override
    void onStop();
}
