/*
 * Binds a single advert slot: the constructor maps a container and an ad view, and each rebind
 * passes the MPU advert view model's config and listener to AdvertBindingAdapter.setAdvertConfig
 * on the ad view. setViewModel and invalidateAll mark mDirtyFlags under the object lock and
 * request a rebind, and executeBindings consumes the flags and applies the advert.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import advert.AdvertConfig;
import adcontrol.AdvertListener;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.VeltaRioAdvertVM;
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM;

public class HomeVeltaRioAdvertBinding extends VeltaRioAdvertBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: viewModel changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout container;
    private final AIMAdView advertView;

    public HomeVeltaRioAdvertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: the container at index 0 and the ad view at index 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioAdvertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.advertView = (AIMAdView) bindings[1];
        this.advertView.setTag(null);

        setRootTag(root);

        // Sets the flags to 2, replacing the -1 start value, so the first pass applies the advert.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setViewModel that runs afterwards is picked up on
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get the view model
        final VeltaRioAdvertVM viewModel = this.viewModel;

        // vars
        AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        AdvertListener viewModelMpuAdVMAdvertListener = null;


        // Flags 1, 2 or 3 all pass mask 3, so a view model change and a full invalidation both
        // reapply the advert. A null view model or MPU view model leaves config and listener null,
        // and the adapter still receives those nulls.
        if ((dirtyFlags & 3) != 0) {
            // sub props
            final MPUAdvertVM viewModelMpuAdVM = (viewModel != null) ? viewModel.getMpuAdVM() : null;
            if (viewModelMpuAdVM != null) {
                // read mpuAdVM.advertConfig
                viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                // read mpuAdVM.advertListener
                viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.advertView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; bit 1 alone already covers the view model update through mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted; other ids return false, and a value of the wrong
        // type fails at the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioAdvertVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioAdvertVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, e.g. 2 | 1 = 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
