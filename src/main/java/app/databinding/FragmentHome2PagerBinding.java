/*
 * Binds a home pager screen with a linear root, a tab layout and a ViewPager2. executeBindings
 * hands the view model's features, style and pager callback, plus the fragment variable, to
 * HomeTabsBinder.setFeatures together with both the pager and the tab layout. It also hides the
 * tab layout when fewer than two features exist and colours its selected-tab indicator from the
 * view model's primary colour. Dirty bits are 0x1 for the fragment, 0x2 for the view model and 0x4
 * for full invalidation; 0x8 and 0x10 record which side of the tab-visibility choice was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.PrimaryColor;

import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.framework.mvvvm.view.TabLayoutBindingAdapter;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.view.view.HomePagerCallback;
import com.renvolia.templateapp.view.view.HomeTabsBinder;

public class FragmentHome2PagerBinding extends FragmentHome2PagerBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings finds all three views through their binding tags: slot 0
     * the root, slot 1 the tab layout, slot 2 the pager.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout pagerLayout;
    private long mDirtyFlags = -1;

    public FragmentHome2PagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHome2PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (AIMTabLayout) bindings[1]
            );
        this.pagerLayout = (LinearLayout) bindings[0];
        this.pagerLayout.setTag(null);
        this.pgrHomeTwo.setTag(null);
        this.tabLayout.setTag(null);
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
        androidx.fragment.app.Fragment fragment = this.fragment;
        com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature> viewModelFeatures = null;
        HomePagerCallback viewModelHomePagerCallback = null;
        java.lang.String viewModelPrimaryColorColor = null;
        PrimaryColor viewModelPrimaryColor = null;
        int viewModelFeaturesSize = 0;
        boolean viewModelFeaturesSizeLessThan2 = false;
        int viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE = 0;

        // Any of bits 0x1, 0x2 or 0x4 reads the view model's style, callback and features, because
        // setFeatures depends on the fragment as well as on the view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.homePagerCallback
                            viewModelHomePagerCallback = viewModel.getHomePagerCallback();
                            // read viewModel.features
                            viewModelFeatures = viewModel.getFeatures();
                        }


                        // Size and visibility are recomputed only for a view model change or a
                        // full invalidation; a fragment-only change (0x1) skips them and leaves
                        // the tab layout's visibility as it was.
                        if ((dirtyFlags & 0x6L) != 0) {

                                // read viewModel.features.size
                                viewModelFeaturesSize = 0;
                            // A null feature list counts as size 0, so the tab layout is hidden.
                            if (viewModelFeatures != null) {
                                // read viewModel.features.size
                                viewModelFeaturesSize = viewModelFeatures.size();
                            }


                            // read viewModel.features.size() < 2
                            viewModelFeaturesSizeLessThan2 = (viewModelFeaturesSize) < (2);
                            // Example: with one feature, 1 < 2 holds, bit 0x10 is set and the tab
                            // layout becomes GONE; with three features bit 0x8 is set and it is
                            // VISIBLE.
                            if((dirtyFlags & 0x6L) != 0) {
                                if(viewModelFeaturesSizeLessThan2) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }
                        // read viewModel.features.size() < 2 ? View.GONE : View.VISIBLE
                        viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE = ((viewModelFeaturesSizeLessThan2) ? (View.GONE) : (View.VISIBLE));
                        }

                }
                // The primary colour is read under the same 0x6 condition; a null view model or
                // null PrimaryColor leaves the indicator colour null for the adapter.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.primaryColor
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }


                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs on a fragment-only change, so a new fragment re-binds the pager with the
            // features the view model already holds.
            HomeTabsBinder.setFeatures(this.pgrHomeTwo, viewModelFeatures, fragment, viewModelStyle, this.tabLayout, viewModelHomePagerCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tabLayout.setVisibility(viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE);
            TabLayoutBindingAdapter.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough: it passes both the 0x7 and the 0x6 masks, so every
                // binding is refreshed.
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
        if (BindingIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x7 checks, so a new fragment refreshes the pager but not
            // the tab visibility or the indicator colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so a new view model refreshes every binding in the
            // layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
