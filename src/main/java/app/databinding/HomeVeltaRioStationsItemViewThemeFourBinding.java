/*
 * Binds a station view model to a layout of four views: a root layout, a clickable rounded
 * wrapper, an artwork image and a lock icon. Three events each set a bit in mDirtyFlags and
 * request a rebind: setting the view model, a change in its stationItemVM's contentLocked
 * LiveData, or a full invalidation. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views those bits cover. A click on the wrapper goes through
 * mCallback back to _internalCallbackOnClick, which calls selectStation on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioStationsItemViewThemeFourBinding extends HomeVeltaRioStationItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Bit 1 means contentLocked changed, bit 2 means a new view model, and bit 4 means a full
     * invalidation. The starting value of -1 has every bit set, but the constructor ends with
     * invalidateAll, which replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 4 views into an array, and the private constructor casts
     * them by index.
     */
    public HomeVeltaRioStationsItemViewThemeFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The field is read once into a local, so a concurrent setViewModel cannot null it between the
     * check and the call. With no view model the click does nothing, and sourceId is not
     * consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VeltaRioStationItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectStation();
        }
    }

    /**
     * Stays true from construction or any change until executeBindings clears mDirtyFlags.
     */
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
        // The snapshot and clear happen under the same lock the setters use, so a bit set during
        // this pass is kept and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0 = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked = null;
        java.lang.Boolean viewModelContentLocked = null;
        java.lang.String name = null;
        PrimaryColor primaryColor = null;
        java.lang.Integer lorraTecImageResId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked1 = null;
        com.renvolia.templateapp.core.startup.Startup.Station station = null;
        com.renvolia.templateapp.core.startup.Startup.Station stationItem = null;
        java.lang.String switcherSelectedLogoUrl = null;
        java.lang.String primaryColorColor = null;
        com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM viewModel3 = null;
        // localize variables for thread safety
        // viewModel
        VeltaRioStationItemVM viewModel = this.viewModel;

        // Mask 7 covers every source bit, so the lock state is recomputed on any change.
        // viewModel3 is fetched only here, yet the mask-6 blocks below use it; that works because
        // any bit in 6 is also in 7, so this block has always run first.
        if ((dirtyFlags & 7L) != 0) {


            if (viewModel != null) {
                // read viewModel.stationItemVM
                viewModel3 = viewModel.getStationItemVM();
            }


            if (viewModel3 != null) {
                // read viewModel.stationItemVM.contentLocked
                viewModelContentLocked1 = viewModel3.getContentLocked();
            }
            // Ties observer slot 0 to the current LiveData, so its later changes reach
            // onFieldChange with localFieldId 0. If the view model or its stationItemVM is null,
            // null is passed for the slot.
            updateLiveDataRegistration(0, viewModelContentLocked1);


            if (viewModelContentLocked1 != null) {
                // read viewModel.stationItemVM.contentLocked.getValue()
                viewModelContentLocked = viewModelContentLocked1.getValue();
            }


            // safeUnbox turns null into false, so a missing lock state hides the icon: null gives
            // false and View.GONE, while true gives View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked = ViewDataBinding.safeUnbox(viewModelContentLocked);
            if ((dirtyFlags & 7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stationItemVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The image, tint and description data is re-read only for bits 2 or 4, so a contentLocked
        // update alone (dirtyFlags 1) skips this and the image reload below.
        if ((dirtyFlags & 6L) != 0) {


            // Any null link in this chain leaves its values null, and those nulls are still handed
            // to the adapters below.
            if (viewModel3 != null) {
                // read viewModel.stationItemVM.stationItem
                stationItem = viewModel3.getStationItem();
                // read viewModel.stationItemVM.lorraTecImageResId
                lorraTecImageResId = viewModel3.getLorraTecImageResId();
                // read viewModel.stationItemVM.primaryColor
                primaryColor = viewModel3.getPrimaryColor();
            }


            if (stationItem != null) {
                // read viewModel.stationItemVM.stationItem.name
                name = stationItem.getName();
            }


            if (primaryColor != null) {
                // read viewModel.stationItemVM.primaryColor.color
                primaryColorColor = primaryColor.getColor();
            }
        }

        if ((dirtyFlags & 6L) != 0) {


            if (viewModel != null) {
                // read viewModel.station
                station = viewModel.getStation();
            }


            if (station != null) {
                // read viewModel.station.switcherSelectedLogoUrl
                switcherSelectedLogoUrl = station.getSwitcherSelectedLogoUrl();
            }
        }

        if ((dirtyFlags & 6L) != 0) {

            // The station's logo URL is passed as the URL and lorraTecImageResId as the fourth
            // argument, with every other option null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, switcherSelectedLogoUrl, null, lorraTecImageResId, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            // The content description is set only when the build reports SDK level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.lytImageArtWrapper.setContentDescription(name);
            }
        }
        // Bit 4 comes only from invalidateAll, so the listener and rounded corners are applied per
        // full invalidation, not on each view model swap.
        if ((dirtyFlags & 4L) != 0) {

            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, null);
            this.lytImageArtWrapper.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImageArtWrapper, true, null, null, null);
        }
        if ((dirtyFlags & 7L) != 0) {

            // Uses the value computed in the mask-7 block: GONE unless the lock state unboxes to
            // true.
            this.imgVwLockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so bits 1 and 2 are dropped. Bit 4 alone still passes
            // masks 4, 6 and 7, so every view is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than viewModel returns false and sets nothing.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 2 is set, so the next pass re-reads the view model's data and re-registers
            // the LiveData but does not reapply the click listener or corners.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the registration in executeBindings; any
        // other id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        // Only a whole-object change (BindingIds._all) marks bit 1 and returns true; any other
        // fieldId returns false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private HomeVeltaRioStationsItemViewThemeFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The views arrive in the array by index and are cast to their layout types for the
        // superclass fields.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tags the views carried for mapBindings; the root is tagged through setRootTag
        // instead.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // This call must come last: it sets bit 4 and requests the first rebind only after
        // mCallback exists, because the mask-4 block installs mCallback.
        invalidateAll();
    }

}
