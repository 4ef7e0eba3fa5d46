/*
 * Binds the default station selection screen to a DefaultStationSelectionFragmentVM. It colours
 * the background from the style, shows the progress layout while loading, and fills the station
 * list with the model's stations, select callback and lifecycle owner. setLoading's LiveData
 * observer, setLso and setViewModel each OR one bit (1, 2 and 4) into mDirtyFlags, and
 * invalidateAll sets 8. executeBindings clears the bits and uses masks 13, 12 and 14 to refresh
 * only the progress layout, the background or the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.StationSelectListener;
import com.renvolia.templateapp.view.view.StationsRecyclerView;
import com.renvolia.templateapp.view.view.StationsRecyclerViewKt;
import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;

import java.util.List;

public class FragmentDefaultStationSelectionBinding extends DefaultStationSelectionFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * splashProgress has an id but no binding expression, so it is registered here. mapBindings
     * then finds it as binding index 3, and it is handed to the superclass as the ProgressBar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.splashProgress, 3);
    }

    public FragmentDefaultStationSelectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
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
        int progressVisibility;
        long dirtyFlags;
        Styles.Style style;
        List<Startup.Station> viewModelStations;
        StationSelectListener stationSelectListener;
        // The bits are copied and cleared under one lock, so changes made during the pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LifecycleOwner lso = this.Lso;
        DefaultStationSelectionFragmentVM defaultStationSelectionFragmentVM = this.mViewModel;
        String viewModelStylePrimaryBackgroundColor = null;
        // Together the two tests reduce to mask 13: loading is re-read on a LiveData, view model
        // or full-refresh bit, but not when only the lifecycle owner changed.
        if (((dirtyFlags & 15) != 0) && (dirtyFlags & 13) != 0) {
            LiveData<Boolean> loading = defaultStationSelectionFragmentVM != null ? defaultStationSelectionFragmentVM.getLoading() : null;
            // Re-points observable slot 0 at the current model's loading LiveData, or clears the
            // slot when no model is bound.
            updateLiveDataRegistration(0, loading);
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = isLoading ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // The progress layout is visible while loading and gone otherwise, including when no
            // view model is bound.
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the progress update below tests the same mask
            // 13.
            progressVisibility = 0;
        }
        // The style is read only for a new view model or a full refresh; a change in loading state
        // alone leaves the background as it is.
        if (((dirtyFlags & 12) != 0) && defaultStationSelectionFragmentVM != null) {
            style = defaultStationSelectionFragmentVM.getStyle();
        } else {
            style = null;
        }
        // Example: setLso alone leaves the bits at 2. 2 & 14 is nonzero, so the list is rebound
        // with the new lifecycle owner, while 2 & 13 and 2 & 12 are 0, so progress and background
        // are untouched.
        if ((dirtyFlags & 14) != 0) {
            List<Startup.Station> stations = defaultStationSelectionFragmentVM != null ? defaultStationSelectionFragmentVM.getStations() : null;
            stationSelectListener = defaultStationSelectionFragmentVM != null ? defaultStationSelectionFragmentVM.getStationsListCallback() : null;
            viewModelStations = stations;
        } else {
            viewModelStations = null;
            stationSelectListener = null;
        }
        if ((12 & dirtyFlags) != 0) {
            if (style != null) {
                viewModelStylePrimaryBackgroundColor = style.getPrimaryBackgroundColor();
            }
            // With no style, the colour passed is null, its initial value.
            ViewExtensionsKt.setBackgroundColor(this.lytBackground, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 13) != 0) {
            this.lytProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 14) != 0) {
            // Stations, listener and lifecycle owner are always passed together, so a change to
            // any one of them rebinds the whole list.
            StationsRecyclerViewKt.setStations(this.recViewStations, viewModelStations, lso, stationSelectListener, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in each of masks 13, 12 and 14, so it refreshes every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Accepts the lifecycle owner and view model ids and returns false for any other, so the
        // caller knows the variable was not set here.
        if (BindingIds.lso == variableId) {
            handled = true;
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel != variableId) {
            handled = false;
        } else {
            handled = true;
            setViewModel((DefaultStationSelectionFragmentVM) variable);
        }
        return handled;
    }

    @Override // app.databinding.DefaultStationSelectionFragmentBinding
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        // Stored outside the lock; the list picks up the owner on the next pass through mask 14.
        this.Lso = lso;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override // app.databinding.DefaultStationSelectionFragmentBinding
    public void setViewModel(DefaultStationSelectionFragmentVM defaultStationSelectionFragmentVM) {
        // The model is used only on the next rebind; bit 4 lies in all three masks, so every view
        // is refreshed.
        this.mViewModel = defaultStationSelectionFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered during executeBindings; no other slots exist.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> loading, int fieldId) {
        // Only whole-value changes count. Returning true makes the base class schedule a rebind,
        // with bit 1 set.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private FragmentDefaultStationSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable slots. The four views come from binding indexes 0 to
        // 3, including the progress bar at index 3 that was found by its id.
        super(bindingComponent, view, 1, (FrameLayout) bindings[0], (RelativeLayout) bindings[2], (StationsRecyclerView) bindings[1], (ProgressBar) bindings[3]);
        // invalidateAll replaces the -1 with 8, which still drives a full first pass.
        this.mDirtyFlags = -1L;
        this.lytBackground.setTag(null);
        this.lytProgress.setTag(null);
        // Tags are cleared only on views found through binding tags; the progress bar was found by
        // its id instead.
        this.recViewStations.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
