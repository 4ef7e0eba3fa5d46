/*
 * Concrete TrackItemAdvertBinding that feeds an MPU advert view model into an AIMAdView. Setting
 * the view model, or invalidating the binding, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes those flags under a lock, clears them, and reads the MPU view model's
 * advert config and listener through null checks. It passes both values to
 * AdvertBindingAdapter.setAdvertConfig. Bit 0x1 marks a new view model and bit 0x2 marks a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import advert.AdvertConfig;
import adcontrol.AdvertListener;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.BindingIds;

public class TrackItemMpuAdvertBindingImpl extends TrackItemAdvertBinding {
/**
 * Null because the layout includes no other layouts.
 */
@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id beyond those mapped through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout adContainer;
    @NonNull
    private final AIMAdView adView;

    public TrackItemMpuAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree for the 2 tagged views and returns them in an array; index 0
        // is the container and index 1 is the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrackItemMpuAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class tracks no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.adContainer = (FrameLayout) bindings[0];
        // Clears the binding tag left on the view while it was being mapped; adView is handled the
        // same way below.
        this.adContainer.setTag(null);
        this.adView = (AIMAdView) bindings[1];
        this.adView.setTag(null);
        // Stores this binding on the root so that bind and DataBindingUtil.getBinding can find it
        // from the view later.
        setRootTag(root);
        // Forces a first bind; this overwrites the field initializer's all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags rather than OR-ing them in, since 0x2 already makes the 0x3
                // checks in executeBindings pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after setViewModel the flags are 0x1, so
            // this returns true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id leaves the binding unchanged and returns
        // false so the caller knows the variable was not accepted.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM ViewModel) {
        // The field is written before the dirty bit is set, so a rebind that sees 0x1 also reads
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. For example, 0x2 becomes 0x3, and executeBindings
            // runs the same branch either way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made during the bind
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = this.viewModel;
        AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        AdvertListener viewModelMpuAdVMAdvertListener = null;
        com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM viewModelMpuAdVM = null;

        // Both bits lead to the same reads. With flags 0x1, 0x1 & 0x3 = 1, and with 0x2, 0x2 & 0x3
        // = 2; either result is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // If viewModel is null, viewModelMpuAdVM stays null, and both config and listener
                // reach the adapter as null.
                if (viewModel != null) {
                    // read viewModel.mpuAdVM
                    viewModelMpuAdVM = viewModel.getMpuAdVM();
                }


                if (viewModelMpuAdVM != null) {
                    // read viewModel.mpuAdVM.advertConfig
                    viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                    // read viewModel.mpuAdVM.advertListener
                    viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Config and listener are always passed together, so the adapter receives a matching
            // pair from the same MPU view model.
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.adView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
