/*
 * Binds the search fragment layout to a SearchFragmentVM, a LifecycleOwner and the shared
 * SearchRepo.INSTANCE result flag. Three LiveData values are observed in slots 0 to 2: the view
 * model's search hint, the repository's didFindSearchResult and the view model's emptySearchQuery.
 * Each change to one of them, and each setter call, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits, recomputes only the values tied to set
 * bits, and uses the found flag and the query state to decide whether the result list, the
 * no-results text, or neither is visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.SearchListener;
import com.renvolia.framework.mvvvm.view.SearchViewBindings;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.view.SearchFeatureBinder;
import com.renvolia.templateapp.view.view.SearchRecyclerView;
import com.renvolia.templateapp.view.view.SearchResultsCallback;
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import app.viewmodel.LiveDataHolder;

import java.util.List;

public class FragmentSearchBinding extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all four views carry binding tags, so mapBindings needs no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // state
    // dirty flag bits: 0x1 searchHint, 0x2 didFindSearchResult, 0x4 emptySearchQuery,
    // 0x8 lso, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = -1L;
    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: slot 0 is the root ConstraintLayout, and slots 1 to 3 are the
        // search view, the list and the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares observable slots 0 to 2, the ones that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (AimTextView) bindings[3]
            , (SearchRecyclerView) bindings[2]
            , (AIMSearchView) bindings[1]
            );
        this.emptyView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // binding interface
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit; every top-level mask below includes
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // Slot 0 is searchHint, slot 1 is didFindSearchResult and slot 2 is emptySearchQuery,
        // matching the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 : {
                return onChangeSearchHint((MutableLiveData<String>) object, fieldId);
            }
            case 1 : {
                return onChangeDidFindSearchResult((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2 : {
                return onChangeEmptySearchQuery((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    // field listener interface
    private boolean onChangeSearchHint(MutableLiveData<String> searchHint, int fieldId) {
        switch (fieldId) {
            // LiveData notifications arrive as BR._all; any other id is ignored and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeDidFindSearchResult(MutableLiveData<Boolean> didFindSearchResult, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeEmptySearchQuery(MutableLiveData<Boolean> emptySearchQuery, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    // setters
    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lso);
        // Only schedules a pass; executeBindings picks up the stored lso on its next run.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // internal methods
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false.
        switch(variableId) {
            case BR.lso :
                setLso((LifecycleOwner) variable);
                return true;
            case BR.viewModel :
                setViewModel((SearchFragmentVM) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = this.lso;
        SearchFragmentVM viewModel = this.viewModel;
        boolean didFindSearchResultBoolean = false;
        boolean didFindSearchResultFalse = false;
        // 0x36 covers the found flag, the empty-query flag, the view model and a full rebind,
        // which are every input to the visibility decision.
        if ((dirtyFlags & 0x36L) != 0) {
            // read SearchRepo.didFindSearchResult
            LiveData viewModelDidFindSearchResult = SearchRepo.INSTANCE.getDidFindSearchResult();
            updateLiveDataRegistration(1, viewModelDidFindSearchResult);
            // read SearchRepo.didFindSearchResult.value
            didFindSearchResultBoolean = safeUnbox(viewModelDidFindSearchResult != null ? (Boolean) viewModelDidFindSearchResult.getValue() : null);
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= didFindSearchResultBoolean ? 0x80L : 0x40L;
            }
            didFindSearchResultFalse = !didFindSearchResultBoolean;
            if ((dirtyFlags & 0x36L) != 0) {
                // Exactly one of 0x80 (found) and 0x800 (not found) is always set here, so the
                // 0x880 test further down passes whenever this block ran.
                dirtyFlags |= didFindSearchResultFalse ? 0x800L : 0x400L;
            }
        }
        String searchFragmentVMSearchHintValue = null;
        LiveDataHolder<List<SearchRepo.SearchFeature>> searchFragmentVMSearchListFeatures = null;
        SearchResultsCallback searchFragmentVMSearchListCallback = null;
        SearchListener searchFragmentVMSearchListener = null;
        String rssSearchNoResults = null;
        String searchFragmentVMBackgroundColor = null;
        int viewModelPrimaryColorColor = 0;
        if ((dirtyFlags & 0x39L) != 0) {
            // lso is included because setSearchFeature takes the lifecycle owner along with the
            // list holder and callback.
            if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
                // read viewModel.searchListFeatures
                searchFragmentVMSearchListFeatures = viewModel.getSearchListFeatures();
                // read viewModel.searchListCallback
                searchFragmentVMSearchListCallback = viewModel.getSearchListCallback();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelSearchHint = null;
                if (viewModel != null) {
                    // read viewModel.searchHint
                    viewModelSearchHint = viewModel.getSearchHint();
                }
                // Re-points slot 0 at the current view model's hint; with a null view model the
                // slot is unregistered.
                updateLiveDataRegistration(0, viewModelSearchHint);
                if (viewModelSearchHint != null) {
                    // read viewModel.searchHint.value
                    searchFragmentVMSearchHintValue = (String) viewModelSearchHint.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                Languages.Language.Strings strings = null;
                PrimaryColor searchFragmentVMPrimaryColor = null;
                if (viewModel != null) {
                    // read viewModel.searchListener
                    searchFragmentVMSearchListener = viewModel.getSearchListener();
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                    // read viewModel.primaryColor
                    searchFragmentVMPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.backgroundColor
                    searchFragmentVMBackgroundColor = viewModel.getBackgroundColor();
                }
                // A null strings object leaves the no-results text null.
                rssSearchNoResults = strings != null ? strings.getRss_search_no_results() : null;
                // read viewModel.primaryColor.color
                viewModelPrimaryColorColor = StringExtensionsKt.toColor(searchFragmentVMPrimaryColor != null
                        ? searchFragmentVMPrimaryColor.getColor() : null);
            }
        }
        // true when the search query is not empty
        boolean searchQueryNotEmpty = false;
        // Reached through the derived bits 0x80 and 0x800, so the query state is read exactly when
        // the visibility decision needs it.
        if ((dirtyFlags & 0x880L) != 0) {
            LiveData viewModelEmptySearchQuery = null;
            if (viewModel != null) {
                // read viewModel.emptySearchQuery
                viewModelEmptySearchQuery = viewModel.getEmptySearchQuery();
            }
            updateLiveDataRegistration(2, viewModelEmptySearchQuery);
            // read !viewModel.emptySearchQuery.value
            searchQueryNotEmpty = !safeUnbox(viewModelEmptySearchQuery != null ? (Boolean) viewModelEmptySearchQuery.getValue() : null);
        }
        int recyclerViewVISIBLE = 0;
        int emptyViewVISIBLE = 0;
        // Trace: found=true with query "abc" shows the list and hides the empty view; found=false
        // with "abc" hides the list and shows the empty view; an empty query hides both.
        if ((dirtyFlags & 0x36L) != 0) {
            // results are shown only for a found result with a non-empty query
            boolean showResults;
            if (didFindSearchResultBoolean) {
                showResults = searchQueryNotEmpty;
            } else {
                showResults = false;
            }
            // the empty view is shown only when nothing was found for a non-empty query
            if (!didFindSearchResultFalse) {
                // After this step searchQueryNotEmpty means "nothing found and the query is not
                // empty", which is the condition for showing the empty view.
                searchQueryNotEmpty = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= showResults ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= searchQueryNotEmpty ? 0x200L : 0x100L;
            }
            // GONE, not INVISIBLE, so each hidden view takes no space.
            recyclerViewVISIBLE = showResults ? View.VISIBLE : View.GONE;
            emptyViewVISIBLE = searchQueryNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.emptyView, rssSearchNoResults);
            this.emptyView.setTextColor(viewModelPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, searchFragmentVMBackgroundColor);
            // The primary color is passed to the search view as an Integer through the same
            // setText overload that takes an accent color elsewhere.
            SearchViewBindings.setText(this.searchView, Integer.valueOf(viewModelPrimaryColorColor));
            SearchViewBindings.addListener(this.searchView, searchFragmentVMSearchListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.emptyView.setVisibility(emptyViewVISIBLE);
            this.recyclerView.setVisibility(recyclerViewVISIBLE);
        }
        // Rebinding the list on an lso change keeps the holder observed with the current owner.
        if ((dirtyFlags & 0x38L) != 0) {
            SearchFeatureBinder.setSearchFeature(this.recyclerView, searchFragmentVMSearchListFeatures, lso,
                    searchFragmentVMSearchListCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The hint is the live value of searchHint, so each posted hint updates the search
            // view through slot 0.
            this.searchView.setQueryHint(searchFragmentVMSearchHintValue);
        }
    }
}
