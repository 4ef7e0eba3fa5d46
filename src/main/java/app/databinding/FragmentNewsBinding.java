/*
 * Keeps a news screen's views in step with a NewsFragmentVM and a Fragment. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock. It then reads the view model's search, colour, style and
 * feature values and pushes them into the app bar, root, container, search view, tab layout and
 * pager. A viewModel change or full rebind refreshes every view. A fragment-only change reaches
 * just the pager call, the one binding that takes the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.mvvvm.view.SearchListener;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.AcquiringView;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;
import com.renvolia.templateapp.viewmodel.view.SearchViewVM;

import app.theme.PrimaryColor;

import java.util.ArrayList;

/**
 * Extends NewsFragmentBinding, which receives the app bar, pager, search view and tab layout from
 * the constructor and holds the fragment and viewModel variables. This class holds the two layouts
 * that only it binds.
 */
public class FragmentNewsBinding extends NewsFragmentBinding {

    /**
     * Null: mapBindings is given no included layouts and no views to find by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the mapped array; it takes the style's primary background colour, like the app
     * bar.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 2; it is shown or gone according to viewModel.showSearch.
     */
    @NonNull
    private final FrameLayout containerLayout;
    // bit 0: fragment, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps six views, slots 0 to 5, out of the inflated root and hands the array to the private
     * constructor.
     */
    public FragmentNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Starts true, because mDirtyFlags begins at -1 with every bit set, and stays true until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. This is harmless: 4 falls inside both
     * masks 6 and 7, so every view is refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Sets value 1 and notifies listeners of BR.fragment. Value 1 passes only the mask-7 tests in
     * executeBindings, so only the pager binding is redone.
     */
    @Override
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * The constructor registers zero observed fields, so no change notification can dirty this
     * binding; updates come only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets value 2, which passes both mask 6 and mask 7, so every view is refreshed on the next
     * pass.
     */
    @Override
    public void setViewModel(@Nullable NewsFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for any id this layout does not declare, so callers can tell the variable was
     * not taken. A wrong object type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewsFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.fragment;
        Integer viewModelSearchViewAccentValue = null;
        Boolean viewModelSearchViewIconifiedByDefaultValue = null;
        ArrayList<Startup.Station.Feed> viewModelFeatureModelsStartupStationFeatureGetFeeds = null;
        String viewModelSearchViewQueryHintValue = null;
        NewsFragmentVM viewModel = this.viewModel;
        String viewModelStyleModelsStylesStylePrimaryBackgroundColor = null;
        SearchListener viewModelSearchViewValue = null;
        String viewModelPrimaryColorColor = null;
        Styles.Style viewModelStyleModelsStylesStyle = null;
        String viewModelSearchViewFontValue = null;
        int viewModelSearchViewVisibility = 0;
        Boolean viewModelShowSearchValue = null;
        boolean viewModelShowSearch = false;
        int viewModelFeatureModelsStartupStationFeatureGetFeedsSize = 0;
        AcquiringView viewModelNewsFeedsCallback = null;
        Startup.Station.Feature viewModelFeatureModels = null;
        PrimaryColor viewModelPrimaryColor = null;
        SearchViewVM viewModelSearchVM = null;
        boolean viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2 = false;
        int viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2ViewGoneViewVISIBLE = 0;
        boolean viewModelSearchViewIconifiedByDefault = false;

        // Mask 7 is any of fragment (1), viewModel (2) or full rebind (4).
        if ((dirtyFlags & 7) != 0) {

                // Mask 6 is viewModel or full rebind. A fragment-only change, where dirtyFlags is
                // 1, skips all of these reads.
                if ((dirtyFlags & 6) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchVM
                        viewModelSearchVM = viewModel.getSearchVM();
                        // read viewModel.searchListener
                        viewModelSearchViewValue = viewModel.getSearchListener();
                        // read viewModel.showSearch
                        viewModelShowSearchValue = viewModel.getShowSearch();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }

                    // A null viewModel or searchVM leaves font, accent, hint and iconified at
                    // null; iconified then unboxes to false.
                    if (viewModelSearchVM != null) {
                        // read viewModel.searchVM.font
                        viewModelSearchViewFontValue = viewModelSearchVM.getFont();
                        // read viewModel.searchVM.accent
                        viewModelSearchViewAccentValue = viewModelSearchVM.getAccent();
                        // read viewModel.searchVM.queryHint
                        viewModelSearchViewQueryHintValue = viewModelSearchVM.getQueryHint();
                        // read viewModel.searchVM.iconifiedByDefault
                        viewModelSearchViewIconifiedByDefaultValue = viewModelSearchVM.getIconifiedByDefault();
                    }

                    // read safeUnbox(viewModel.showSearch)
                    viewModelShowSearch = ViewDataBinding.safeUnbox(viewModelShowSearchValue);
                    if((dirtyFlags & 6) != 0) {
                        if(viewModelShowSearch) {
                                dirtyFlags |= 64;
                        }
                        else {
                                dirtyFlags |= 32;
                        }
                    }

                        // read viewModel.primaryColor.color
                        if(viewModelPrimaryColor != null) {
                            // A null primaryColor leaves the tab indicator colour null.
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }

                    // read safeUnbox(viewModel.searchVM.iconifiedByDefault)
                    viewModelSearchViewIconifiedByDefault = ViewDataBinding.safeUnbox(viewModelSearchViewIconifiedByDefaultValue);

                    // read safeUnbox(viewModel.showSearch) ? View.VISIBLE : View.GONE
                    viewModelSearchViewVisibility = viewModelShowSearch ? View.VISIBLE : View.GONE;
            }

                // These reads sit outside the mask-6 test because setNewsFeeds runs on any mask-7
                // change. It needs style, callback and feature even when only the fragment
                // changed.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyleModelsStylesStyle = viewModel.getStyle();
                    // read viewModel.newsFeedsCallback
                    viewModelNewsFeedsCallback = viewModel.getNewsFeedsCallback();
                    // read viewModel.feature
                    viewModelFeatureModels = viewModel.getFeature();
                }

                if ((dirtyFlags & 6) != 0) {

                    if(viewModelStyleModelsStylesStyle != null) {
                        // read viewModel.style.primaryBackgroundColor
                        viewModelStyleModelsStylesStylePrimaryBackgroundColor = viewModelStyleModelsStylesStyle.getPrimaryBackgroundColor();
                    }

                    if(viewModelFeatureModels != null) {
                        // read viewModel.feature.getFeeds()
                        viewModelFeatureModelsStartupStationFeatureGetFeeds = viewModelFeatureModels.getFeeds();
                    }

                    // A null feature or feed list leaves the size at 0, which hides the tabs. For
                    // example, 1 feed gives 1 < 2, so GONE; 3 feeds give VISIBLE.
                    if(viewModelFeatureModelsStartupStationFeatureGetFeeds != null) {
                        // read viewModel.feature.getFeeds().size()
                        viewModelFeatureModelsStartupStationFeatureGetFeedsSize = viewModelFeatureModelsStartupStationFeatureGetFeeds.size();
                    }

                    // read viewModel.feature.getFeeds().size() < 2
                    viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2 = (viewModelFeatureModelsStartupStationFeatureGetFeedsSize) < (2);
                    if((dirtyFlags & 6) != 0) {
                        if(viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2) {
                                dirtyFlags |= 16;
                        }
                        else {
                                dirtyFlags |= 8;
                        }
                    }

                    // read viewModel.feature.getFeeds().size() < 2 ? View.GONE : View.VISIBLE
                    viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2ViewGoneViewVISIBLE = viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2 ? View.GONE : View.VISIBLE;
            }
        }
        // A null showSearch unboxes to false, so the container becomes GONE.
        if ((dirtyFlags & 6) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStyleModelsStylesStylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelStyleModelsStylesStylePrimaryBackgroundColor);
            this.containerLayout.setVisibility(viewModelSearchViewVisibility);
            com.renvolia.framework.mvvvm.view.SearchViewBindings.setText(this.searchView, viewModelSearchViewAccentValue);
            this.searchView.setIconifiedByDefault(viewModelSearchViewIconifiedByDefault);
            com.renvolia.framework.mvvvm.view.SearchViewBindings.addListener(this.searchView, viewModelSearchViewValue);
            this.searchView.setQueryHint(viewModelSearchViewQueryHintValue);
            com.renvolia.framework.mvvvm.view.SearchViewBindings.setText(this.searchView, viewModelSearchViewFontValue);
            // The tab indicator colour comes from viewModel.primaryColor; its visibility follows
            // the feed count worked out above.
            com.renvolia.framework.mvvvm.view.TabLayoutBindingAdapter.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
            this.tabLayout.setVisibility(viewModelFeatureModelsStartupStationFeatureGetFeedsSizeLessThan2ViewGoneViewVISIBLE);
        }
        // The only binding that uses the fragment, so it runs on mask 7, including a fragment-only
        // change. Its view-model inputs are all null when viewModel is null.
        if ((dirtyFlags & 7) != 0) {

            com.renvolia.templateapp.view.view.NewsFeedsBindingAdapter.setNewsFeeds(this.pgrNewsFeeds, viewModelFeatureModels, viewModelNewsFeedsCallback, fragment, viewModelStyleModelsStylesStyle, this.tabLayout);
        }
    }

    /**
     * Slots are 0 root LinearLayout, 1 app bar, 2 container FrameLayout, 3 search view, 4 tab
     * layout and 5 pager. The 0 given to super is the count of observed fields.
     */
    private FragmentNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view, so they do not linger on the
        // views.
        this.lytAppBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.pgrNewsFeeds.setTag(null);
        this.searchView.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full bind, so the views get values once the rebind runs even if no
        // setter is called.
        invalidateAll();
    }
}
