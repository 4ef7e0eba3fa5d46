/*
 * Binds one station tile to its view model: the station logo, a tinted lock icon, the image
 * wrapper's background and content description, and a tap handler. Dirty bits work as follows:
 * setViewModel sets 0x2, invalidateAll sets 0x4, and the observed ContentLocked LiveData sets 0x1.
 * executeBindings() snapshots and clears these bits, then updates only the views each bit covers.
 * Tapping the image wrapper calls the view model's selectStation() when one is set.
 */
package app.databinding;

public class HomeVeltaRioStationsItemViewThemeTwoBinding extends app.databinding.VeltaRioStationItemViewTwoBinding implements listeners.BindingClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id; every bound view is located through its binding tag.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 content locked, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1;

    public HomeVeltaRioStationsItemViewThemeTwoBinding(final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // Four slots: bindings[0] is the stations layout, [1] the image wrapper, [2] the artwork
        // and [3] the lock icon, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioStationsItemViewThemeTwoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final java.lang.Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the ContentLocked live value
        // registered in executeBindings().
        super(bindingComponent, root, 1, (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3], (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // bind views
        this.imgVwArt.setTag(null);
        // The tags used to locate these views are cleared once the views are captured.
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);

        // root view setup
        setRootTag(root);

        // listeners
        this.mCallback = new listeners.BindingClickListener(this, 1);

        // invalidate binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so this is true until the first pass in executeBindings() clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x4 falls inside both masks used in executeBindings() and
            // forces a full pass.
            mDirtyFlags = 0x4L;
        }
        // The constructor calls this method, so the first executeBindings() pass always carries
        // 0x4 and attaches the click listener.
        requestRebind();
    }

    /**
     * Sets only 0x1, so the next pass updates lock visibility without re-reading the station
     * fields. Any field id other than _all is ignored and returns false.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case com.renvolia.templateapp.BindingIds._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 must match updateLiveDataRegistration(0, ...) in executeBindings().
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted and cast to the station item view model; any other id
        // returns false.
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a bit set during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel = this.viewModel;
        int viewModelStationItemVMContentLockedVisibility = 0;
        java.lang.String viewModelStationItemVMStationItemName = null;
        java.lang.String viewModelStationItemVMPrimaryColorColor = null;
        java.lang.String viewModelLorraTecSelectedLogoUrl = null;
        java.lang.Integer viewModelStationItemVMLorraTecImageResId = null;
        java.lang.String viewModelStationItemVMStyleMenuStationBackgroundColor = null;

        // Example: a lock-only change gives 0x1, which enters this block but skips both 0x6
        // blocks. setViewModel gives 0x2, which recomputes everything.
        if ((dirtyFlags & 0x7L) != 0) {
            // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM
            com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM viewModelStationItemVM = viewModel != null ? viewModel.getStationItemVM() : null;
            // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.ContentLocked
            androidx.lifecycle.LiveData viewModelStationItemVMContentLocked = viewModelStationItemVM != null ? viewModelStationItemVM.getContentLocked() : null;
            // Slot 0 is re-pointed on every pass to the current ContentLocked LiveData, so
            // emissions reach onFieldChange with local id 0. safeUnbox below maps a missing
            // LiveData or null value to false, which hides the lock icon.
            updateLiveDataRegistration(0, viewModelStationItemVMContentLocked);
            // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.ContentLocked.getValue()
            boolean viewModelStationItemVMContentLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStationItemVMContentLocked != null ? (java.lang.Boolean) viewModelStationItemVMContentLocked.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelStationItemVMContentLockedValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }


            // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.ContentLocked.getValue() ? View.VISIBLE : View.GONE
            viewModelStationItemVMContentLockedVisibility = viewModelStationItemVMContentLockedValue ? android.view.View.VISIBLE : android.view.View.GONE;


            // The name, image resource, background and tint are read only for 0x2 or 0x4. A null
            // StationItemVM leaves them all null.
            if ((dirtyFlags & 0x6L) != 0) {
                    com.renvolia.templateapp.core.startup.Startup.Station viewModelStationItemVMStationItem = null;
                    com.renvolia.templateapp.core.styles.Styles.Style viewModelStationItemVMStyle = null;
                    app.theme.PrimaryColor viewModelStationItemVMPrimaryColor = null;

                    if (viewModelStationItemVM != null) {
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.StationItem
                        viewModelStationItemVMStationItem = viewModelStationItemVM.getStationItem();
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.LorraTecImageResId
                        viewModelStationItemVMLorraTecImageResId = viewModelStationItemVM.getLorraTecImageResId();
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.Style
                        viewModelStationItemVMStyle = viewModelStationItemVM.getStyle();
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.PrimaryColor
                        viewModelStationItemVMPrimaryColor = viewModelStationItemVM.getPrimaryColor();
                    }


                    if (viewModelStationItemVMStationItem != null) {
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.StationItem.getName()
                        viewModelStationItemVMStationItemName = viewModelStationItemVMStationItem.getName();
                    }


                    if (viewModelStationItemVMStyle != null) {
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.Style.MenuStationBackgroundColor
                        viewModelStationItemVMStyleMenuStationBackgroundColor = viewModelStationItemVMStyle.getMenuStationBackgroundColor();
                    }


                    if (viewModelStationItemVMPrimaryColor != null) {
                        // read com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.PrimaryColor.getColor()
                        viewModelStationItemVMPrimaryColorColor = viewModelStationItemVMPrimaryColor.getColor();
                    }
            }
            // The logo URL comes from the outer view model's Station, read through a separate
            // getter, not from the StationItemVM's StationItem used for the name.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel.Station
                    com.renvolia.templateapp.core.startup.Startup.Station viewModelStation = viewModel != null ? viewModel.getStation() : null;


                    if (viewModelStation != null) {
                        // read viewModel.Station.SwitcherSelectedLogoUrl
                        viewModelLorraTecSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied only for 0x6. On a lock-only pass these locals are still null, and writing
            // them would clear the logo, tint and background.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelLorraTecSelectedLogoUrl, null, viewModelStationItemVMLorraTecImageResId, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelStationItemVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytImageArtWrapper, viewModelStationItemVMStyleMenuStationBackgroundColor);
            // The content description is set only when getBuildSdkInt() reports 4 or higher. The
            // station name, which may be null, becomes the wrapper's label.
            if (getBuildSdkInt() >= 4) {

                this.lytImageArtWrapper.setContentDescription(viewModelStationItemVMStationItemName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a lock change alone updates it.
            this.imgVwLockIcon.setVisibility(viewModelStationItemVMContentLockedVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener and rounded corners depend on no view model value and are applied only
            // on the full rebind from invalidateAll().
            this.lytImageArtWrapper.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImageArtWrapper, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    /**
     * Receives taps from mCallback and ignores sourceId. The view model is copied to a local
     * first, so a tap with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectStation();
        }
    }
}
