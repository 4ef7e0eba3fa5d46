/*
 * Binds a fragment view holding a map to its view model. The viewModel and fragmentManager setters
 * and five observed LiveData values only set bits in a shared dirty mask and request a rebind. All
 * view work happens in executeBindings, which snapshots and clears the mask under the object lock.
 * The map is centred on the current location when the view model has one, otherwise on fallback
 * latitude and longitude. Markers, the fragment manager and the listener are each pushed only when
 * an input they read is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import map.MapMarker;
import map.MapViewKt;

public class FragmentFrequenciesBinding extends FragmentFrequenciesBinding2  {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-to-index table.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    private final FrameLayout container;
    private final com.renvolia.framework.map.google.view.MapView mapView;
    /**
     * Bit map of pending work: 0x1 fallback latitude, 0x2 current location, 0x4
     * show-current-location, 0x8 markers and 0x10 fallback longitude LiveData; 0x20
     * fragmentManager, 0x40 viewModel, 0x80 full invalidation. Bits 0x100 to 0x800 are set only on
     * the local copy in executeBindings. The starting value of -1 sets every bit, but the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    public FragmentFrequenciesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 bound views, the container at index 0 and the map view at index
        // 1, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private FragmentFrequenciesBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
        // The 5 passed up is the number of local observable fields, matching registration ids 0 to
        // 4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mapView = (com.renvolia.framework.map.google.view.MapView) bindings[1];
        this.mapView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces a first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x80 alone passes every mask in
                // executeBindings (0xdf, 0xd3, 0xcc, 0xa0, 0xc0), so every view value is
                // recomputed.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a bit set after the last executeBindings
            // snapshot.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than fragmentManager and viewModel, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.fragmentManager == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(androidx.fragment.app.FragmentManager FragmentManager) {
        this.fragmentManager = FragmentManager;
        synchronized(this) {
            // Only 0x20 is set, so the next pass reruns setMapFragmentManager alone (mask 0xa0)
            // and leaves centring, markers and listener untouched.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except 0xa0, so a new view model re-reads all its LiveData,
            // re-registers observers and re-pushes the centre, markers and listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; the
        // return value reports whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFallbackLocationLat((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeCurrentLocation((androidx.lifecycle.MutableLiveData<android.location.Location>) object, fieldId);
            case 2 :
                return onChangeShowCurrentLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMapMarkers((androidx.lifecycle.MutableLiveData<java.util.List<MapMarker>>) object, fieldId);
            case 4 :
                return onChangeFallbackLocationLon((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFallbackLocationLat(androidx.lifecycle.MutableLiveData<java.lang.Double> FallbackLocationLat, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is only in the centring mask 0xd3.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentLocation(androidx.lifecycle.MutableLiveData<android.location.Location> CurrentLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in mask 0xd3 only, so a location update recentres the map but does
                    // not re-push markers.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCurrentLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowCurrentLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 here and 0x8 below both sit in mask 0xcc, so either one re-pushes the
                    // markers together with the visibility flag.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapMarkers(androidx.lifecycle.MutableLiveData<java.util.List<MapMarker>> MapMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFallbackLocationLon(androidx.lifecycle.MutableLiveData<java.lang.Double> FallbackLocationLon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is in mask 0xd3, the same as the latitude fallback.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The field is copied and cleared inside one lock, so a change that arrives while views
        // are being updated sets a fresh bit and is handled in the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so every branch below sees the same
        // fragmentManager and viewModel even if a setter runs meanwhile.
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        boolean viewModelCurrentLocationNotNull = false;
        double UtilJavaLangDoubleUnboxViewModelFallbackLocationLatGetValue = 0.0;
        java.lang.Double viewModelFallbackLocationLatGetValue = null;
        android.location.Location viewModelCurrentLocationGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<MapMarker>> viewModelMapMarkers = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCurrentLocation = null;
        com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM viewModel = this.viewModel;
        java.util.List<MapMarker> viewModelMapMarkersGetValue = null;
        androidx.lifecycle.LiveData<android.location.Location> viewModelCurrentLocation = null;
        java.lang.Double viewModelFallbackLocationLonGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelFallbackLocationLat = null;
        java.lang.Boolean viewModelShowCurrentLocationGetValue1 = null;
        double ViewModelCurrentLocationGetLatitudeViewModelFallbackLocationLatGetValue = 0.0;
        double ViewModelFallbackLocationLonGetValueIsVie = 0.0;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelFallbackLocationLon = null;
        double ViewModelFallbackLocationLonGetValueIsVie1 = 0.0;
        double boundGetterValue22 = 0.0;
        double boundGetterValue1 = 0.0;


        // 0xdf covers every input except fragmentManager, so a fragment-manager-only change (0x20)
        // skips all LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {

                if ((dirtyFlags & 0xd3L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentLocation
                            viewModelCurrentLocation = viewModel.getCurrentLocation();
                        }
                        // Registers id 1 against this LiveData, replacing any earlier
                        // registration; with no view model the id ends up watching nothing.
                        updateLiveDataRegistration(1, viewModelCurrentLocation);


                        if (viewModelCurrentLocation != null) {
                            // read viewModel.currentLocation.getValue()
                            viewModelCurrentLocationGetValue = viewModelCurrentLocation.getValue();
                        }


                        // read viewModel.currentLocation.getValue() != null
                        viewModelCurrentLocationNotNull = (viewModelCurrentLocationGetValue) != (null);
                    // Chooses the source for each coordinate. A non-null location sets 0x200 and
                    // 0x800 so latitude and longitude are read from it; a null one sets 0x100 and
                    // 0x400 so the fallback LiveData is read instead.
                    if((dirtyFlags & 0xd3L) != 0) {
                        if(viewModelCurrentLocationNotNull) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                if ((dirtyFlags & 0xccL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showCurrentLocation
                            viewModelShowCurrentLocation = viewModel.getShowCurrentLocation();
                            // read viewModel.mapMarkers
                            viewModelMapMarkers = viewModel.getMapMarkers();
                        }
                        updateLiveDataRegistration(2, viewModelShowCurrentLocation);
                        updateLiveDataRegistration(3, viewModelMapMarkers);


                        if (viewModelShowCurrentLocation != null) {
                            // read viewModel.showCurrentLocation.getValue()
                            viewModelShowCurrentLocationGetValue1 = viewModelShowCurrentLocation.getValue();
                        }
                        if (viewModelMapMarkers != null) {
                            // read viewModel.mapMarkers.getValue()
                            viewModelMapMarkersGetValue = viewModelMapMarkers.getValue();
                        }
                }



                // With 0x200 set, the coordinates come straight from the Location; for example, a
                // location at 48.1, 11.5 yields 48.1 here and 11.5 at the longitude step.
                if (((dirtyFlags & 0x200L) != 0) && (viewModelCurrentLocationGetValue != null)) {
                            // read viewModel.currentLocation.getValue().getLatitude()
                            ViewModelCurrentLocationGetLatitudeViewModelFallbackLocationLatGetValue = viewModelCurrentLocationGetValue.getLatitude();
                }
                // The fallback latitude is read and registered under id 0 only when the current
                // location is null. If the view model or its value is null, safeUnbox below yields
                // 0.0, so with neither a location nor a fallback the map centres on 0.0, 0.0.
                if (((dirtyFlags & 0x100L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.fallbackLocationLat
                            viewModelFallbackLocationLat = viewModel.getFallbackLocationLat();
                        }
                        updateLiveDataRegistration(0, viewModelFallbackLocationLat);


                        if (viewModelFallbackLocationLat != null) {
                            // read viewModel.fallbackLocationLat.getValue()
                            viewModelFallbackLocationLatGetValue = viewModelFallbackLocationLat.getValue();
                        }


                        // unbox viewModel.fallbackLocationLat.getValue(), null as 0
                        UtilJavaLangDoubleUnboxViewModelFallbackLocationLatGetValue = ViewDataBinding.safeUnbox(viewModelFallbackLocationLatGetValue);
                }
                if (((dirtyFlags & 0x800L) != 0) && (viewModelCurrentLocationGetValue != null)) {
                            // read viewModel.currentLocation.getValue().getLongitude()
                            ViewModelFallbackLocationLonGetValueIsVie = viewModelCurrentLocationGetValue.getLongitude();
                }
                // Same scheme for longitude under registration id 4, again yielding 0.0 for a
                // missing value.
                if (((dirtyFlags & 0x400L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.fallbackLocationLon
                            viewModelFallbackLocationLon = viewModel.getFallbackLocationLon();
                        }
                        updateLiveDataRegistration(4, viewModelFallbackLocationLon);


                        if (viewModelFallbackLocationLon != null) {
                            // read viewModel.fallbackLocationLon.getValue()
                            viewModelFallbackLocationLonGetValue = viewModelFallbackLocationLon.getValue();
                        }


                        // unbox viewModel.fallbackLocationLon.getValue(), null as 0
                        ViewModelFallbackLocationLonGetValueIsVie1 = ViewDataBinding.safeUnbox(viewModelFallbackLocationLonGetValue);
                }

                // Runs under the same mask as the source choice, so the chosen pair is always
                // computed from this pass's location value.
                if ((dirtyFlags & 0xd3L) != 0) {

                        // the current location when there is one, else the fallback coordinates
                        boundGetterValue1 = viewModelCurrentLocationNotNull ? ViewModelCurrentLocationGetLatitudeViewModelFallbackLocationLatGetValue : UtilJavaLangDoubleUnboxViewModelFallbackLocationLatGetValue;
                        boundGetterValue22 = viewModelCurrentLocationNotNull ? ViewModelFallbackLocationLonGetValueIsVie : ViewModelFallbackLocationLonGetValueIsVie1;
                }
        }

        // 0xa0 means the fragmentManager changed or a full invalidation; a null fragmentManager is
        // passed through as is.
        if ((dirtyFlags & 0xa0L) != 0) {

                MapViewKt.setMapFragmentManager(this.mapView, fragmentManager);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // The view model itself is set as the map listener, including null when there is
                // no view model.
                this.mapView.setListener(viewModel);
        }
        if ((dirtyFlags & 0xd3L) != 0) {

                // Runs when the view model, the location or either fallback changed; the final
                // null argument is passed as given.
                MapViewKt.centerMapOnLocation(this.mapView, boundGetterValue1, boundGetterValue22, null);
        }
        if ((dirtyFlags & 0xccL) != 0) {

                // Markers and the show flag are pushed together even if only one changed; both may
                // be null when the view model or its LiveData is null.
                MapViewKt.setMapMarkers(this.mapView, viewModelMapMarkersGetValue, viewModelShowCurrentLocationGetValue1);
        }
    }
}
