/*
 * Binds the layout held by this binding to an OnDemandSearchFragmentVM and a lifecycle owner, with
 * mDirtyFlags bits 1 (loading LiveData), 2 (numOfResults LiveData), 4 (lso), 8 (viewModel) and 16
 * (full refresh). Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings then reads just the values whose bits are set and writes styles, the query text,
 * the result count, the item list and the loading state into the views. The loading flag switches
 * between the recycler view and the progress bar, so these bindings leave exactly one of them
 * visible.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

public class FragmentOnDemandSearchBinding2 extends FragmentOnDemandSearchBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludesNone = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices 5 to 8 give id-only views fixed slots after the root at 0 and the bound views at
        // 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytFragBackground, 5);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytNoData, 6);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.txVwNoData, 7);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.imgVwNoData, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView recyclerView;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    /**
     * Pending-change bits, always read and cleared under the lock; the initial -1 is replaced by
     * 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnDemandSearchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the size of the bindings array: the root at 0, bound views at 1 to 4, and id-only
        // views at 5 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludesNone, sViewsWithIds));
    }

    private FragmentOnDemandSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observed slots, for loading and numOfResults, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.txtVwNumResults.setTag(null);
        this.txtVwSearchTerm.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are styled and filled
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included layouts to ask.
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
            // 16 alone passes every mask tested in executeBindings (0x1f, 0x1c, 0x19, 0x18, 0x1a).
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, leaving the value unused.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        // Bit 4 reruns only the item-list call, the one place in executeBindings that uses the
        // owner.
        this.mLso = lso;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM viewModel) {
        // Bit 8 is part of every mask, so a new view model refreshes all views and re-registers
        // both LiveData observers.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 the numOfResults LiveData, both registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeSearchVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeNumOfResults((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchVisibility, int fieldId) {
        // Bit 1 makes the next pass re-read loading and swap the visibility of the recycler view
        // and the progress bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNumOfResults(androidx.lifecycle.MutableLiveData<java.lang.String> NumOfResults, int fieldId) {
        // Bit 2 refreshes only the result-count text, because only the 0x1a block and its setter
        // test it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the pass set new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.startup.Startup.Station.Feed ViewModelChannelStation = null;
        java.lang.String ViewModelNumOfResultsString = null;
        androidx.lifecycle.LiveData ViewModelLoading;
        androidx.lifecycle.LiveData ViewModelNumOfResults;
        int ViewModelLoadingValueBooleanFalseIntGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
        int ViewModelLoadingValueBooleanFalseIntVisibleViewGONE = 0;
        java.lang.String FloatIntPrimaryBackgroundColorColor = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> ViewModelOdItems = null;
        java.lang.String ViewModelStyleSearchResultsQueryTextColorColor = null;
        java.lang.String ViewModelQuery = null;
        com.renvolia.templateapp.view.view.OdItemsCallback ViewModelOdItemListCallback = null;
        java.lang.Float ViewModelStyleSearchResultsQueryFontSizeFloat = null;
        int NoEntriesSearch = 0;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature ViewModelFeature = null;
        androidx.lifecycle.LifecycleOwner lso = this.mLso;
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM viewModel = this.mViewModel;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelStyle = null;

        // Example: numOfResults posts a value, onFieldChange case 1 sets bit 2, and here only 0x1f
        // and 0x1a match, so the LiveData is re-registered, its value is read and only
        // txtVwNumResults is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Uses the same mask as setODItems below, the only consumer of this drawable id.
            if ((dirtyFlags & 0x1cL) != 0) {
                // empty-state resource for search results
                NoEntriesSearch = com.renvolia.templateapp.R.drawable.aim_noentries_search;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // Slot 0 is re-pointed at the current loading LiveData, or cleared when there is
                // no view model.
                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.getLoading();
                } else {
                    ViewModelLoading = null;
                }
                updateLiveDataRegistration(0, ViewModelLoading);


                // A null LiveData or value unboxes to false, which is treated as not loading.
                if (ViewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) ViewModelLoading.getValue());
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // Loading true gives recyclerView GONE and progressBar VISIBLE; false or null
                // gives the reverse.
                ViewModelLoadingValueBooleanFalseIntGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                ViewModelLoadingValueBooleanFalseIntVisibleViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // All four values feed setODItems, so they are read under that call's mask.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.channel
                    ViewModelChannelStation = viewModel.getChannel();
                    // read viewModel.odItemListCallback
                    ViewModelOdItemListCallback = viewModel.getOdItemListCallback();
                    // read viewModel.feature
                    ViewModelFeature = viewModel.getFeature();
                    // read viewModel.odItems
                    ViewModelOdItems = viewModel.getOdItems();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.style
                    ViewModelStyle = viewModel.getStyle();
                    // read viewModel.query
                    ViewModelQuery = viewModel.getQuery();
                }


                // Without a style, the font size, text colour and background colour stay null and
                // are still passed to the setters below.
                if (ViewModelStyle != null) {
                    // read viewModel.style.searchResultsQueryFontSize
                    ViewModelStyleSearchResultsQueryFontSizeFloat = ViewModelStyle.getSearchResultsQueryFontSize();
                    // read viewModel.style.searchResultsQueryTextColor
                    ViewModelStyleSearchResultsQueryTextColorColor = ViewModelStyle.getSearchResultsQueryTextColor();
                    // read viewModel.style.primaryBackgroundColor
                    FloatIntPrimaryBackgroundColorColor = ViewModelStyle.getPrimaryBackgroundColor();
                }
            }
            // Slot 1 follows the current numOfResults LiveData; a missing view model or value
            // leaves the count text null.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.numOfResults
                    ViewModelNumOfResults = viewModel.getNumOfResults();
                } else {
                    ViewModelNumOfResults = null;
                }
                updateLiveDataRegistration(1, ViewModelNumOfResults);


                if (ViewModelNumOfResults != null) {
                    // read viewModel.numOfResults.getValue()
                    ViewModelNumOfResultsString = (java.lang.String) ViewModelNumOfResults.getValue();
                } else {
                    ViewModelNumOfResultsString = null;
                }
            } else {
                // Without bits 2, 8 or 16 this null is never used, because the setter below checks
                // the same mask.
                ViewModelNumOfResultsString = null;
            }
        }

        // Both text views share the query font size and colour, but only txtVwSearchTerm takes the
        // query string.
        if ((dirtyFlags & 0x18L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, FloatIntPrimaryBackgroundColorColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNumResults, ViewModelStyleSearchResultsQueryFontSizeFloat);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNumResults, ViewModelStyleSearchResultsQueryTextColorColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSearchTerm, ViewModelStyleSearchResultsQueryFontSizeFloat);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSearchTerm, ViewModelStyleSearchResultsQueryTextColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSearchTerm, ViewModelQuery);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.recyclerView.setVisibility(ViewModelLoadingValueBooleanFalseIntGoneViewVISIBLE);
            this.progressBar.setVisibility(ViewModelLoadingValueBooleanFalseIntVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Feature, channel, items, empty-state drawable, owner and callback go in one call, so
            // a change to any of them repeats the call with all of them.
            com.renvolia.templateapp.view.view.ODItemBinder.setODItems(this.recyclerView, ViewModelFeature, ViewModelChannelStation, ViewModelOdItems, NoEntriesSearch, lso, ViewModelOdItemListCallback, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNumResults, ViewModelNumOfResultsString);
        }
    }
}
