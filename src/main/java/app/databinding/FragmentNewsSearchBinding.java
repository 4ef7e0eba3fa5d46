/*
 * Binds the news search screen to its view model and a lifecycle owner. A loading LiveData
 * switches between the progress bar and the results list, and a result-count LiveData fills the
 * count text. The query and style fill and format the two text views. The model's news items,
 * feature, feed and callback go to the results recycler view together with a fixed empty-state
 * drawable. Two LiveData slots are observed; their changes, like setLso, setViewModel and
 * invalidateAll, only set bits in mDirtyFlags and request a rebind. executeBindings then runs only
 * the blocks whose mask the bits match, so a loading change touches visibility alone and a count
 * change touches only the count text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;

@SuppressWarnings("unchecked")
public class FragmentNewsSearchBinding extends NewsSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expressions are located by these layout ids and placed in slots 5
        // to 8 of the bindings array, which the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytFragBackground, 5);
        sViewsWithIds.put(R.id.lytNoData, 6);
        sViewsWithIds.put(R.id.txVwNoData, 7);
        sViewsWithIds.put(R.id.imgVwNoData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView newsItemsRecyclerView;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentNewsSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 hold tagged bound views and 5 to 8 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for loading and 1 for numOfResults.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // The results list and progress bar are kept here because executeBindings switches their
        // visibility.
        this.newsItemsRecyclerView = (com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView) bindings[3];
        this.newsItemsRecyclerView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.txtVwNumResults.setTag(null);
        this.txtVwSearchTerm.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1c, 0x19, 0x18 and
                // 0x1a), so a full invalidation refreshes all views.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Handles BR.lso and BR.viewModel; any other id returns false.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lso) {
        // Sets 0x4, which matches only the 0x1c mask, so a new owner re-runs setNewsItems and
        // nothing else.
        this.mLifecycleOwner = lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM ViewModel) {
        // Sets 0x8, which matches all four masks, so a new model re-reads every value and
        // re-registers both LiveData slots.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids equal the slots passed to updateLiveDataRegistration: 0 for loading and
        // 1 for numOfResults; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNumOfResultsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData updates arrive with BR._all; that marks bit 0x1, which matches only the 0x19
        // mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNumOfResultsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumOfResults, int fieldId) {
        // Marks bit 0x2, which matches only the 0x1a mask, so a new count re-sets just the count
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass set fresh bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        int viewModelEmptyStateImage = 0;
        androidx.lifecycle.LiveData viewModelNumOfResults = null;
        java.lang.String viewModelNumOfResultsGetValue = null;
        androidx.lifecycle.LifecycleOwner lso = this.mLifecycleOwner;
        int bindingItemsRecyclerViewVISIBLEBindingItemsRecyclerViewGONE = 0;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.news.NewsItem>> viewModelNewsItems = null;
        int bindingProgressBarGONEBindingProgressBarVISIBLE = 0;
        com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM viewModel = this.viewModel;
        java.lang.String viewModelStyleSearchResultsQueryTextColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelQuery = null;
        com.renvolia.templateapp.view.view.NewsItemSelectionCallback viewModelNewsItemListCallback = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        java.lang.Float viewModelStyleSearchResultsQueryFontSize = null;

        // Runs for a new owner, a new model or a full invalidation, because setNewsItems takes all
        // of these.
        if ((dirtyFlags & 0x1cL) != 0) {


            if((dirtyFlags & 0x1cL) != 0) {
                // The empty-state drawable is fixed and is set whenever this block runs,
                // regardless of the model.
                viewModelEmptyStateImage = (R.drawable.aim_noentries_search);
            }


                // With a null model the items, callback, feature and feed stay null and are still
                // passed to setNewsItems.
                if (viewModel != null) {
                    // read viewModel.newsItems
                    viewModelNewsItems = viewModel.getNewsItems();
                    // read viewModel.newsItemListCallback
                    viewModelNewsItemListCallback = viewModel.getNewsItemListCallback();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.feed
                    viewModelFeed = viewModel.getFeed();
                }
        }
        // Runs for a loading change, a new model or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {



                // read viewModel != null ? viewModel.loading : null
                viewModelLoading = ((viewModel != null) ? (viewModel.getLoading()) : (null));
                // Moves the slot-0 observer to the current loading LiveData, or drops it when
                // there is none, so later values reach onLoadingChanged.
                updateLiveDataRegistration(0, viewModelLoading);


                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                bindingItemsRecyclerViewVISIBLEBindingItemsRecyclerViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                bindingProgressBarGONEBindingProgressBarVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only for a new model or a full invalidation; style and query are plain reads, so
        // changes inside the model show only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {



                // read viewModel != null ? viewModel.style : null
                viewModelStyle = ((viewModel != null) ? (viewModel.getStyle()) : (null));
                // read viewModel != null ? viewModel.query : null
                viewModelQuery = ((viewModel != null) ? (viewModel.getQuery()) : (null));


                // A null style leaves the font size and color null, and both text views receive
                // them anyway.
                if (viewModelStyle != null) {
                    // read viewModel.style.searchResultsQueryFontSize
                    viewModelStyleSearchResultsQueryFontSize = viewModelStyle.getSearchResultsQueryFontSize();
                    // read viewModel.style.searchResultsQueryTextColor
                    viewModelStyleSearchResultsQueryTextColor = viewModelStyle.getSearchResultsQueryTextColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                // read viewModel != null ? viewModel.numOfResults : null
                viewModelNumOfResults = ((viewModel != null) ? (viewModel.getNumOfResults()) : (null));
                // Moves the slot-1 observer to the current numOfResults LiveData, or drops it when
                // there is none.
                updateLiveDataRegistration(1, viewModelNumOfResults);


                // read viewModel.numOfResults.getValue()
                viewModelNumOfResultsGetValue = viewModelNumOfResults != null ? (java.lang.String) viewModelNumOfResults.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When loading is true the list is GONE and the progress bar VISIBLE. When it is
            // false, or the model, LiveData or value is null (safeUnbox gives false), the list is
            // VISIBLE and the progress bar GONE. The values follow the expressions above, not the
            // variable names.
            this.newsItemsRecyclerView.setVisibility(bindingItemsRecyclerViewVISIBLEBindingItemsRecyclerViewGONE);
            this.progressBar.setVisibility(bindingProgressBarGONEBindingProgressBarVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Not re-run for a loading or count change alone, so those updates leave the list's
            // items as they were.
            com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerViewKt.setNewsItems(this.newsItemsRecyclerView, viewModelFeature, viewModelFeed, viewModelEmptyStateImage, viewModelNewsItems, lso, viewModelNewsItemListCallback, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both text views share the search-results query size and color.
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNumResults, viewModelStyleSearchResultsQueryFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNumResults, viewModelStyleSearchResultsQueryTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSearchTerm, viewModelQuery);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or LiveData, or a LiveData holding no value, sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNumResults, viewModelNumOfResultsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.numOfResults
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.getValue() is false
        flag 6 (0x40L): viewModel.loading.getValue() is true
        flag 7 (0x80L): viewModel.loading.getValue() is false
        flag 8 (0x100L): viewModel.loading.getValue() is true
    flag mapping end*/
}
