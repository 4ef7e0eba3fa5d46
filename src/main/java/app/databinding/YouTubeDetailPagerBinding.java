/*
 * Binds a layout holding a single ViewPager2 to a fragment and a YouTubeDetailPagerFragmentVM. The
 * setters OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears that
 * mask under the object lock, reads the feature, feed, item list, start index and callback from
 * the view model, and passes them with the fragment to setYouTubeItems in one call. Because that
 * single update is gated on mask 0x7, a change to either variable, or a full invalidate, reapplies
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BindingIds;

public class YouTubeDetailPagerBinding extends YouTubeDetailPagerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: fragment, 0x2: viewModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout pagerRoot;

    public YouTubeDetailPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: slot 0 is the root LinearLayout and slot 1 is the
        // ViewPager2 handed to the superclass. No views are looked up by id here, since
        // sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YouTubeDetailPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.pagerRoot = (android.widget.LinearLayout) bindings[0];
        this.pagerRoot.setTag(null);
        this.pgrYouTubeDetail.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the pager is configured on the first pass even before any variable is
        // set; in that case every argument except a possibly null fragment is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which on its own passes the 0x7 test in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than fragment and viewModel return false; an object of the wrong type for a
        // matching id throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BindingIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // The fragment is one of setYouTubeItems' arguments, so bit 0x1 alone is enough to
            // rerun that call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter that runs during this pass schedule
            // another pass instead of having its bit erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.view.view.YouTubeDisposableRegistrar viewModelYouTubeDetailCallback = null;
        java.util.List<com.renvolia.templateapp.core.youtube.YouTubeItem> viewModelYtItems = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        androidx.fragment.app.Fragment fragment = this.fragment;
        java.lang.Integer viewModelStartIdx = null;
        com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM viewModel = this.viewModel;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // With a null view model all five values stay null, yet setYouTubeItems is
                    // still called, passing those nulls and the current fragment.
                    if (viewModel != null) {
                        // read viewModel.youTubeDetailCallback
                        viewModelYouTubeDetailCallback = viewModel.getYouTubeDetailCallback();
                        // read viewModel.ytItems
                        viewModelYtItems = viewModel.getYtItems();
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                        // read viewModel.startIdx
                        viewModelStartIdx = viewModel.getStartIdx();
                        // read viewModel.feed
                        viewModelFeed = viewModel.getFeed();
                    }
        }
        if ((0x7L & dirtyFlags) != 0) {

            com.renvolia.templateapp.view.view.YouTubeItemsKt.setYouTubeItems(this.pgrYouTubeDetail, viewModelFeature, viewModelFeed, viewModelYtItems, viewModelStartIdx, fragment, viewModelYouTubeDetailCallback);
        }
    }
}
