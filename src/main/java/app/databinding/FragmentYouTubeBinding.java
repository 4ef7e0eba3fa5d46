/*
 * Binds the YouTube screen's layout (a root LinearLayout, an app bar, a tab strip and a
 * ViewPager2) to a fragment and a YouTubeFragmentVM. The setters record dirty bits and ask for a
 * rebind. executeBindings takes and clears the bits, then reads the view model's style, feature,
 * callback and primary color. It uses them to color the bars, to show the tab strip only when the
 * feature has at least two feeds, and to hand everything to setYouTubeFeeds so the pager and tabs
 * are filled together. Fragment changes only rerun setYouTubeFeeds; view-model changes redo
 * everything.
 */
package app.databinding;

import android.view.View;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.YouTubeFeedsDisposable;

import java.util.ArrayList;

public class FragmentYouTubeBinding extends YouTubeFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but invalidateAll in the constructor narrows this to 0x4 before
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentYouTubeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four view slots, matching the indexes 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentYouTubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[2]
            );
        this.lytAppBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgrYouTubeFeeds.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x6 and 0x7, so a full invalidate redoes the colors,
                // the tab visibility and the feed setup.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for ids other than fragment and viewModel; a value of the wrong type fails
        // the cast below.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable androidx.fragment.app.Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x7, so a new fragment reruns setYouTubeFeeds but skips the
            // color and visibility updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so every binding is redone for a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field notices never change anything here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = this.fragment;
        Styles.Style viewModelStyle = null;
        Startup.Station.Feature viewModelFeature = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        app.theme.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelPrimaryColorColor = null;
        YouTubeFeedsDisposable viewModelYouTubeFeedsCallback = null;
        int tabLayoutVisibility = 0;
        com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM viewModel = this.viewModel;

        // Example: with only 0x1 set, this block runs and reads style, feature and callback, but
        // the 0x6 parts below are skipped, so only setYouTubeFeeds is called.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.getYouTubeFeedsCallback()
                    viewModelYouTubeFeedsCallback = viewModel.getYouTubeFeedsCallback();
                }

                // A null feature or null feed list counts as zero feeds.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelStyle != null) {
                        viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
                    ArrayList<Startup.Station.Feed> viewModelFeatureFeeds = null;
                    if (viewModelFeature != null) {
                        viewModelFeatureFeeds = viewModelFeature.getFeeds();
                    }
                    // the tabs are hidden when there are fewer than two feeds
                    boolean fewerThanTwoFeeds = (viewModelFeatureFeeds != null ? viewModelFeatureFeeds.size() : 0) < 2;
                    if (fewerThanTwoFeeds) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                    tabLayoutVisibility = fewerThanTwoFeeds ? View.GONE : View.VISIBLE;
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPrimaryColor()
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.getPrimaryColor().getColor()
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }
                }
        }
        // The visibility is applied here, in the same mask that computed it, so a fragment-only
        // pass never overwrites it with the default 0.
        if ((dirtyFlags & 0x6L) != 0) {
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStylePrimaryBackgroundColor);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
                com.renvolia.framework.mvvvm.view.TabLayoutBindingAdapter.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
                this.tabLayout.setVisibility(tabLayoutVisibility);
        }
            if ((dirtyFlags & 0x7L) != 0) {
                // The tab strip is passed in as well as the pager, so the feed setup can use both
                // views.
                com.renvolia.templateapp.view.view.YouTubeFeedsBindingKt.setYouTubeFeeds(this.pgrYouTubeFeeds, viewModelFeature, fragment, viewModelYouTubeFeedsCallback, viewModelStyle, this.tabLayout);
            }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): fragment
     *   flag 1 (0x2L): viewModel
     *   flag 2 (0x4L): invalidateAll
     *   flag 3 (0x8L): fewer than two feeds == false
     *   flag 4 (0x10L): fewer than two feeds == true
     * flag mapping end*/
}
