/*
 * Binds one station entry in a drawer menu to a LorraTecItemVM. It shows a lock icon while the
 * station's content is locked, loads the station logo, tints the background, and sends clicks on
 * the click target to selectStation. Setters and the LiveData observer only record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose inputs changed. Bit 1 means the locked LiveData
 * fired, bit 2 a new view model and bit 4 a full refresh, so masks 7, 6 and 4 pick which groups of
 * views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import app.theme.PrimaryColor;
import listeners.BindingClickListener;

public class DrawerStationViewBinding extends DrawerStationItemBinding implements BindingClickListener.ClickCallback {
    /**
     * No included layouts and no views that have an id but no binding exist, so mapBindings gets
     * null for both lookups.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds the pending-change bits, guarded by synchronizing on this; zero means the views
     * already match the current inputs.
     */
    private long mDirtyFlags;
    private final FrameLayout menuBackground;
    private final FrameLayout clickTarget;
    /**
     * A single listener made in the constructor with source id 1. It is attached in
     * executeBindings only on a full refresh, because it forwards to _internalCallbackOnClick
     * rather than holding the view model itself.
     */
    private final View.OnClickListener callback;

    public DrawerStationViewBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the number of bound views; mapBindings collects them into the array that the
        // private constructor reads at indexes 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    @Override // listeners.BindingClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at click time, so a model set after the listener was attached
        // still receives the click. With no model bound the click does nothing, and sourceId is
        // not checked.
        LorraTecItemVM lorraTecItemVM = this.mViewModel;
        if (lorraTecItemVM != null) {
            lorraTecItemVM.selectStation();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String viewModelPrimaryColorColor;
        String viewModelStationItemSwitcherSelectedLogoUrl;
        String viewModelStyleMenuStationBackgroundColor;
        String viewModelStationItemName;
        Integer viewModelLorraTecImageResId;
        long dirtyFlags;
        int lockIconVisibility;
        // The bits are copied and cleared together. Changes that arrive while the views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LorraTecItemVM lorraTecItemVM = this.mViewModel;
        if ((dirtyFlags & 7) != 0) {
            // Every getter is null-guarded, so a missing view model or station model yields null
            // inputs and a hidden lock icon rather than an exception.
            StationItemVM stationItemVM = lorraTecItemVM != null ? lorraTecItemVM.getStationItemVM() : null;
            LiveData<Boolean> contentLocked = stationItemVM != null ? stationItemVM.getContentLocked() : null;
            // Slot 0 is re-pointed at the current LiveData on each pass, so after a view model
            // swap only the new model's locked state is observed; a null drops the old
            // observation.
            updateLiveDataRegistration(0, contentLocked);
            // safeUnbox turns a null LiveData value, or no LiveData at all, into false.
            boolean locked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= locked ? 16L : 8L;
            }
            // The lock icon is only shown while the content is locked.
            lockIconVisibility = locked ? View.VISIBLE : View.GONE;
            // Example: when only the LiveData fires, the bits are 1, and 1 & 6 is 0. The logo,
            // colours and name are not re-read and their views keep their state, while the lock
            // icon visibility still updates.
            if ((dirtyFlags & 6) != 0) {
                Startup.Station stationItem = stationItemVM != null ? stationItemVM.getStationItem() : null;
                Integer lorraTecImageResId = stationItemVM != null ? stationItemVM.getLorraTecImageResId() : null;
                Styles.Style style = stationItemVM != null ? stationItemVM.getStyle() : null;
                PrimaryColor primaryColor = stationItemVM != null ? stationItemVM.getPrimaryColor() : null;
                if (stationItem != null) {
                    viewModelStationItemSwitcherSelectedLogoUrl = stationItem.getSwitcherSelectedLogoUrl();
                    viewModelStationItemName = stationItem.getName();
                } else {
                    viewModelStationItemName = null;
                    viewModelStationItemSwitcherSelectedLogoUrl = null;
                }
                viewModelStyleMenuStationBackgroundColor = style != null ? style.getMenuStationBackgroundColor() : null;
                viewModelPrimaryColorColor = primaryColor != null ? primaryColor.getColor() : null;
                viewModelLorraTecImageResId = lorraTecImageResId;
            } else {
                viewModelLorraTecImageResId = null;
                viewModelPrimaryColorColor = null;
                viewModelStationItemSwitcherSelectedLogoUrl = null;
                viewModelStationItemName = null;
                viewModelStyleMenuStationBackgroundColor = null;
            }
        } else {
            // This value is never applied, because the visibility update below tests the same mask
            // 7 and is skipped too.
            lockIconVisibility = 0;
            viewModelPrimaryColorColor = null;
            viewModelStationItemSwitcherSelectedLogoUrl = null;
            viewModelStyleMenuStationBackgroundColor = null;
            viewModelStationItemName = null;
            viewModelLorraTecImageResId = null;
        }
        if ((7 & dirtyFlags) != 0) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        if ((dirtyFlags & 6) != 0) {
            // The lock icon colour follows the primary colour, which is null when no model is
            // bound.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            // The logo URL is passed together with the LorraTec image resource id; the remaining
            // image options are left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwStation, viewModelStationItemSwitcherSelectedLogoUrl, null, viewModelLorraTecImageResId, null, null, null,
                    null, null, null, null);
            ViewExtensionsKt.setBackgroundDrawableTint(this.menuBackground, viewModelStyleMenuStationBackgroundColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgVwStation.setContentDescription(viewModelStationItemName);
            }
        }
        // Only invalidateAll sets bit 4, so corner rounding and the click listener, which depend
        // on no input, are applied after construction or a full refresh.
        if ((dirtyFlags & 4) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.menuBackground, Boolean.TRUE, null, null, null);
            this.clickTarget.setOnClickListener(this.callback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 4 alone lies in every mask used by
            // executeBindings, so it forces a complete rebind.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set here.
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setViewModel((LorraTecItemVM) variable);
        return true;
    }

    @Override // app.databinding.DrawerStationItemBinding
    public void setViewModel(LorraTecItemVM lorraTecItemVM) {
        // The field is written outside the lock and only the dirty bit is synchronized; the views
        // change later, during the rebind requested below.
        this.mViewModel = lorraTecItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is one observable slot, the locked LiveData registered as slot 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContentLocked((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> contentLocked, int fieldId) {
        // Only whole-value notifications set bit 1. Returning true tells the base class to
        // schedule a rebind, and returning false ignores the event.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private DrawerStationViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single LiveData registration; the
        // two image views come from binding indexes 3 and 2.
        super(bindingComponent, view, 1, (AIMImageView) bindings[3], (ImageView) bindings[2]);
        // Starts with every bit set, then invalidateAll narrows the value to 4, which still
        // triggers every update.
        this.mDirtyFlags = -1L;
        // Tags are cleared on the bound views once mapBindings has used them to locate the views.
        this.imgVwLockIcon.setTag(null);
        this.imgVwStation.setTag(null);
        this.menuBackground = (FrameLayout) bindings[0];
        this.menuBackground.setTag(null);
        this.clickTarget = (FrameLayout) bindings[1];
        this.clickTarget.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so that the first binding pass has a listener to attach.
        this.callback = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
