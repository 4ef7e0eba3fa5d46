/*
 * Binds a favourite-tracks layout, made of a linear container and a track list, to a lifecycle
 * owner and a view model. Each setter records which input changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the two views. The container background follows the view model's style,
 * while the list gets the feature, the tracks holder, the lifecycle owner and the item callback
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView;

public class FragmentFavouriteTracksBinding2 extends FragmentFavouriteTracksBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 is the lifecycle owner, 0x2 the view model and 0x4 a full rebind.
     * It starts at -1, with every bit set, so hasPendingBindings reports work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout listContainer;
    private final EmptyStateFavouriteTrackItemsRecyclerView tracksRecyclerView;

    public FragmentFavouriteTracksBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's 2 bound views into an array, with index 0 the container
        // and 1 the list; there are no included layouts and no views found by id alone.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteTracksBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are passed, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0
            );
        this.listContainer = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout used to locate this view.
        this.listContainer.setTag(null);
        this.tracksRecyclerView = (com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView) bindings[1];
        this.tracksRecyclerView.setTag(null);
        setRootTag(root);
        // This leaves only the full-rebind bit set, so the first executeBindings pass fills both
        // views whether or not any variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because both masks tested in executeBindings, 0x6 and
                // 0x7, include 0x4.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast with ClassCastException.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        // The bit is set under the lock before the rebind is requested, so the scheduled pass is
        // sure to see it.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        java.lang.String ViewModelStyleGetPrimaryBackgroundColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelStyle = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack>> ViewModelLiveDataTracks = null;
        com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM ViewModel = this.viewModel;
        com.renvolia.templateapp.view.view.FavouriteTrackItemListCallback ViewModelFavouriteTrackItemListCallback = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature ViewModelFeature = null;

        // 0x7 means some input changed; with a null view model every derived value stays null and
        // the views are bound with nulls.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (ViewModel) != (null);

                // Style and background color are reread only when the view model changed or
                // everything is rebound (0x6), so a change to the lifecycle owner alone (0x1)
                // skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel != null? viewModel.style : null
                    ViewModelStyle = ((viewModelJavaLangObjectNull) ? (ViewModel.getStyle()) : (null));
                    // read viewModel.style.getPrimaryBackgroundColor()
                    if (ViewModelStyle != null) {
                        ViewModelStyleGetPrimaryBackgroundColor = ViewModelStyle.getPrimaryBackgroundColor();
                    }
                }

                    // read viewModel != null? viewModel.favouriteTrackItemListCallback : null
                    ViewModelFavouriteTrackItemListCallback = ((viewModelJavaLangObjectNull) ? (ViewModel.getFavouriteTrackItemListCallback()) : (null));
                    // read viewModel != null? viewModel.feature : null
                    ViewModelFeature = ((viewModelJavaLangObjectNull) ? (ViewModel.getFeature()) : (null));
                    // read viewModel != null? viewModel.tracks : null
                    ViewModelLiveDataTracks = ((viewModelJavaLangObjectNull) ? (ViewModel.getFavouriteTracks()) : (null));
            }
        if ((dirtyFlags & 0x6L) != 0) {

                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listContainer, ViewModelStyleGetPrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs for every dirty bit, so changing only the lifecycle owner (0x1) rebinds the
                // list with the new owner and leaves the background untouched.
                com.renvolia.templateapp.view.view.FavouriteTracksKt.setTracks(this.tracksRecyclerView, ViewModelFeature, ViewModelLiveDataTracks, lso, ViewModelFavouriteTrackItemListCallback, true);
        }
    }
}
