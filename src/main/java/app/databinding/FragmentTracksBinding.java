/*
 * Binds a tracks screen: a linear root and a track-list recycler view. executeBindings colours the
 * root from the view model style's primary background and passes the feature, tracks holder,
 * track-list callback and the lifecycle owner from setLso to TrackItemsRecyclerViewKt.setTracks.
 * Dirty bits are 0x1 for the lifecycle owner, 0x2 for the view model and 0x4 for full
 * invalidation; the background uses the 0x6 mask and the list the 0x7 mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.LiveDataHolder;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.view.view.TrackItemsRecyclerView;

public class FragmentTracksBinding extends FragmentTracksBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings finds both views through binding tags: slot 0 is the root and slot 1 the
     * recycler view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TrackItemsRecyclerView trackItemsRecyclerView;
    private long mDirtyFlags = -1;

    public FragmentTracksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTracksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets no views and no observed fields, so both views are held in this
        // class's own final fields.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trackItemsRecyclerView = (TrackItemsRecyclerView) bindings[1];
        this.trackItemsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so one pass uses a consistent set of values even
        // if a setter runs meanwhile.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM viewModel = this.viewModel;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.tracks.NowPlaying>> viewModelTracks = null;
        com.renvolia.templateapp.view.view.TracksListener viewModelTrackItemListCallback = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves the feature, tracks and callback null; setTracks still
                // receives them.
                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.trackItemListCallback
                    viewModelTrackItemListCallback = viewModel.getTrackItemListCallback();
                    // read viewModel.tracks
                    viewModelTracks = viewModel.getTracks();
                }
                // The style is read only when the view model changed or everything was
                // invalidated, because a lifecycle-owner change alone does not affect the
                // background.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                        }


                        // A null style leaves the colour null, and that null is passed on to
                        // setBackgroundColor.
                        if (viewModelStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: dirtyFlags 0x1 from setLso fails the 0x6 mask, so the background is left
            // alone; 0x2 or 0x4 passes and re-applies it.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so a new lifecycle owner re-binds the list with the current
            // feature, tracks holder and callback.
            com.renvolia.templateapp.view.view.TrackItemsRecyclerViewKt.setTracks(this.trackItemsRecyclerView, viewModelFeature, viewModelTracks, lifecycleOwner, viewModelTrackItemListCallback, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; it passes both masks, so the first pass after construction
                // binds the background and the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
