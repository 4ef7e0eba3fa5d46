/*
 * Binds an advert list item: a frame wrapping an ad view that is configured from the item view
 * model's MPU advert view model. No LiveData is observed, so only setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2) cause work. Either bit makes executeBindings fetch the advert config and
 * listener and pass both to the ad view in one call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class OnDemandItemViewAdvertBinding extends OdListItemAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public OnDemandItemViewAdvertBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 root frame and 1 ad view; neither is held by the base class, so both are
        // kept in private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnDemandItemViewAdvertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM viewModelMpuAdVM = null;
        com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM viewModel = mViewModel;
        advert.AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        adcontrol.AdvertListener viewModelMpuAdVMAdvertListener = null;

        // 0x3 covers both bits, so any pass that finds work pending rebinds the ad view.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mpuAdVM
                        viewModelMpuAdVM = viewModel.getMpuAdVM();
                    }


                    // If the view model or its MPU advert view model is null, the config and
                    // listener stay null and those nulls are still passed to the ad view below.
                    if (viewModelMpuAdVM != null) {
                        // read viewModel.mpuAdVM.advertConfig
                        viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                        // read viewModel.mpuAdVM.advertListener
                        viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.mboundView1, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): invalidate all
//   flag mapping end
