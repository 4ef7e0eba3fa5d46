/*
 * Binds a root LinearLayout and a StationsRecyclerView to a StationsFragmentVM and a lifecycle
 * owner. mDirtyFlags holds bit 1 for the stations LiveData, 2 for lso, 4 for viewModel and 8 for a
 * full refresh; setters and the LiveData callback set bits and request a rebind, and
 * executeBindings applies them. The station list is unwrapped from its LiveData and handed to the
 * recycler view together with the owner and the selection callback, while the background colour
 * follows the view model's style.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

public class FragmentStationsBinding2 extends FragmentStationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludesNone = null;

    /**
     * With no id-only views and no includes, the bindings array holds just the root and the
     * recycler view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.StationsRecyclerView stationsRecyclerView;

    private long mDirtyFlags = -1L;

    public FragmentStationsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: the root at 0 and stationsRecyclerView at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludesNone, sViewsWithIds));
    }

    private FragmentStationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed slot, for the stations LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationsRecyclerView = (com.renvolia.templateapp.view.view.StationsRecyclerView) bindings[1];
        this.stationsRecyclerView.setTag(null);
        setRootTag(root);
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
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes both masks tested in executeBindings, 0xf and 0xc.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        // Bit 2 matches only the 0xf mask, so it reruns the station-list call, which takes the
        // owner.
        this.mLso = lso;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStations((androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStations(androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station>> Stations, int fieldId) {
        // A new list value sets bit 1, which re-reads the value and repeats the setStations call
        // but leaves the background alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass sets new bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String IntLiveDataNullJavaUtilListViewModelStylePrimaryBackgroundColorColor = null;
        androidx.lifecycle.LiveData ViewModelStations = null;
        java.util.List ViewModelStationsValue = null;
        com.renvolia.templateapp.view.view.StationSelectListener ViewModelStationsListCallback = null;
        androidx.lifecycle.LifecycleOwner lso = this.mLso;
        com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM viewModel = this.mViewModel;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelStyle = null;

        // Example: after only setLso the flags are 2, so 0xf matches and 0xc does not: the style
        // is not read, while the stations and callback are re-read and setStations runs with the
        // new owner.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.style
                    ViewModelStyle = viewModel.getStyle();
                }


                if (ViewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    IntLiveDataNullJavaUtilListViewModelStylePrimaryBackgroundColorColor = ViewModelStyle.getPrimaryBackgroundColor();
                }
            }

            // Read on any dirty bit, not only viewModel, because the setStations call below runs
            // on every change and would otherwise receive a null callback.
            if (viewModel != null) {
                // read viewModel.stations
                ViewModelStations = viewModel.getStations();
                // read viewModel.stationsListCallback
                ViewModelStationsListCallback = viewModel.getStationsListCallback();
            }
            updateLiveDataRegistration(0, ViewModelStations);


            // The list itself is passed on, not the LiveData; a null LiveData or value passes
            // null.
            if (ViewModelStations != null) {
                // read viewModel.stations.getValue()
                ViewModelStationsValue = (java.util.List) ViewModelStations.getValue();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, IntLiveDataNullJavaUtilListViewModelStylePrimaryBackgroundColorColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.renvolia.templateapp.view.view.StationsRecyclerViewKt.setStations(this.stationsRecyclerView, ViewModelStationsValue, lso, ViewModelStationsListCallback, true);
        }
    }
}
