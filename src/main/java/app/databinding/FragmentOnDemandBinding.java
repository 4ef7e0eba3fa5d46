/*
 * Binds the on-demand fragment layout to an OnDemandFragmentVM and a LifecycleOwner. Setter calls
 * and changes to the observed isRefreshing LiveData OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, reads only the view-model values that the
 * set bits can affect, and pushes them into the views. The header texts, colors, images, search
 * box and refresh listener follow the view model; the episode list follows the view model and the
 * lifecycle owner; the swipe layout's enabled state follows the refreshing value. The constructor
 * ends with invalidateAll, so the first pass runs every branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.RefreshListener;
import com.renvolia.framework.mvvvm.view.SearchListener;
import com.renvolia.framework.mvvvm.view.SearchViewBindings;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView;
import com.renvolia.templateapp.view.view.ODItemBinder;
import com.renvolia.templateapp.view.view.OdItemsCallback;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM;
import com.renvolia.templateapp.viewmodel.view.SearchViewVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image3.ViewExtensionsKt;
import app.viewmodel.LiveDataHolder;

import java.util.List;

public class FragmentOnDemandBinding extends OnDemandFragmentBinding {

    /**
     * Null because the layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expressions are found by id rather than by binding tag,
     * and this table tells mapBindings which array slot each one goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 14 to 16 are the last three of the 17 slots that the constructor allocates.
        sViewsWithIds.put(ViewIds.lytBackground, 14);
        sViewsWithIds.put(ViewIds.imgVwOverlay, 15);
        sViewsWithIds.put(ViewIds.toolbar, 16);
    }
    // views
    @NonNull
    private final EmptyStateODItemRecyclerView recyclerEpisodes;
    @NonNull
    private final FrameLayout lytRoot;
    @NonNull
    private final FrameLayout lytSearch;
    // state
    // dirty flag bits: 0x1 refreshing, 0x2 lso, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array, with slot 0 holding the
     * root FrameLayout; the private constructor then casts each slot to its view type.
     */
    public FragmentOnDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }
    private FragmentOnDemandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is the one that
        // executeBindings registers for isRefreshing.
        super(bindingComponent, root, 1
            , (AIMImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[15]
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[14]
            , (RelativeLayout) bindings[11]
            , (AIMAspectRatioFrameLayout) bindings[2]
            , (AIMSwipeToRefreshLayout) bindings[12]
            , (AIMSearchView) bindings[10]
            , (Toolbar) bindings[16]
            , (AimTextView) bindings[7]
            , (AimTextView) bindings[8]
            , (AimTextView) bindings[6]
            , (AimTextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate these views leaves them untagged once
        // they are bound.
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytAppBar.setTag(null);
        this.lytFragBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytRoot = (FrameLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.recyclerEpisodes = (EmptyStateODItemRecyclerView) bindings[13];
        this.recyclerEpisodes.setTag(null);
        this.lytSearch = (FrameLayout) bindings[9];
        this.lytSearch.setTag(null);
        this.sTROnDemand.setTag(null);
        this.searchView.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwEpisodes.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    // binding interface
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them, and every mask in
            // executeBindings includes 0x8, so a full rebind re-evaluates every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L.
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
        // localFieldId is the slot number given to updateLiveDataRegistration; only slot 0,
        // isRefreshing, exists here.
        switch (localFieldId) {
            case 0 : {
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    // field listener interface
    private boolean onChangeRefreshing(MutableLiveData<Boolean> refreshing, int fieldId) {
        switch (fieldId) {
            // LiveData changes are reported with BR._all, so only that id marks the refreshing
            // bit; returning true asks for a rebind.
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
    // setters
    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // owner.
        this.lso = Lso;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OnDemandFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // internal methods
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for an unknown id lets the caller see that this layout does not declare
        // that variable.
        switch(variableId) {
            case BR.lso :
                setLso((LifecycleOwner) variable);
                return true;
            case BR.viewModel :
                setViewModel((OnDemandFragmentVM) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = this.lso;
        OnDemandFragmentVM viewModel = this.viewModel;
        // This value is only used inside the 0xe branch, where the mask is always nonzero, so the
        // list always receives the empty-state drawable and never 0.
        int ERROR_EMPTY_IMAGE1 = (dirtyFlags & 0xeL) != 0 ? DrawableIds.aim_noentries_podcasts : 0;
        Startup.Station.Feed viewModelChannel = null;
        OdItemsCallback viewModelOdItemListCallback = null;
        LiveDataHolder<List<ODItem>> viewModelOdItems = null;
        Startup.Station.Feature viewModelFeature = null;
        Boolean appLinkViewModelRefreshingValue = null;
        String viewModelPrimaryBackgroundColor = null;
        String viewModelTitle = null;
        SearchListener viewModelSearchListener = null;
        boolean searchviewMIconifiedByDefault = false;
        int androidDatabindingVisibleViewMShowSearch1Int = 0;
        String appLinkViewModelEpisodeFontColor = null;
        RefreshListener viewModelRefreshListener = null;
        String appLinkViewModelNameTextColor = null;
        String viewModelStringsPodcastsChannelListEpisodes1 = null;
        String viewModelSubTitle1 = null;
        String viewModelDescription1 = null;
        String searchviewMFont = null;
        Integer searchviewMAccent = null;
        String searchviewMQueryHint = null;
        Float appLinkViewModelDescriptionFontSize = null;
        String appLinkViewModelTimeTextColor = null;
        Float appLinkViewModelEpisodeFontSize = null;
        String appLinkViewModelDescriptionFontColor = null;
        Float appLinkViewModelTimeFontSize = null;
        Float appLinkViewModelNameFontSize = null;
        Integer appLinkViewModelDefaultImageRes1 = null;
        String appLinkViewModelImageUrl = null;
        // 0xf means any bit at all; each inner branch then narrows the bits to the values that
        // depend on them.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is the viewModel or full-rebind bit; a lifecycle owner change or a refreshing
            // change alone skips these reads.
            if ((dirtyFlags & 0xcL) != 0) {
                ODChannelItemViewVM viewModelOdChannelItemVM = null;
                SearchViewVM viewModelSearchVM = null;
                Boolean viewModelShowSearch = null;
                Styles.Style viewModelStyle = null;
                // With a null view model every value stays null, so the views below are cleared
                // rather than left stale.
                if (viewModel != null) {
                    // read viewModel.odChannelItemVM
                    viewModelOdChannelItemVM = viewModel.getOdChannelItemVM();
                    // read viewModel.searchListener
                    viewModelSearchListener = viewModel.getSearchListener();
                    // read viewModel.searchVM
                    viewModelSearchVM = viewModel.getSearchVM();
                    // read viewModel.showSearch
                    viewModelShowSearch = viewModel.getShowSearch();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
                Styles.Style appLinkViewModelStyle1 = null;
                Languages.Language.Strings viewModelStrings = null;
                if (viewModelOdChannelItemVM != null) {
                    // read viewModel.odChannelItemVM.imageUrl
                    appLinkViewModelImageUrl = viewModelOdChannelItemVM.getImageUrl();
                    // read viewModel.odChannelItemVM.defaultImageRes
                    appLinkViewModelDefaultImageRes1 = viewModelOdChannelItemVM.getDefaultImageRes();
                    // read viewModel.odChannelItemVM.style
                    appLinkViewModelStyle1 = viewModelOdChannelItemVM.getStyle();
                    // read viewModel.odChannelItemVM.strings
                    viewModelStrings = viewModelOdChannelItemVM.getStrings();
                    // read viewModel.odChannelItemVM.subTitle
                    viewModelSubTitle1 = viewModelOdChannelItemVM.getSubTitle();
                    // read viewModel.odChannelItemVM.description
                    viewModelDescription1 = viewModelOdChannelItemVM.getDescription();
                    // read viewModel.odChannelItemVM.title
                    viewModelTitle = viewModelOdChannelItemVM.getTitle();
                }
                Boolean searchviewMIconifiedByDefault2 = null;
                if (viewModelSearchVM != null) {
                    // read viewModel.searchVM.font
                    searchviewMFont = viewModelSearchVM.getFont();
                    // read viewModel.searchVM.accent
                    searchviewMAccent = viewModelSearchVM.getAccent();
                    // read viewModel.searchVM.queryHint
                    searchviewMQueryHint = viewModelSearchVM.getQueryHint();
                    // read viewModel.searchVM.iconifiedByDefault
                    searchviewMIconifiedByDefault2 = viewModelSearchVM.getIconifiedByDefault();
                }
                // safeUnbox turns a null showSearch into false, so a missing value hides the
                // search box.
                boolean showSearch = safeUnbox(viewModelShowSearch);
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= showSearch ? 0x20L : 0x10L;
                }
                // read viewModel.style.primaryBackgroundColor
                viewModelPrimaryBackgroundColor = viewModelStyle != null ? viewModelStyle.getPrimaryBackgroundColor() : null;
                searchviewMIconifiedByDefault = safeUnbox(searchviewMIconifiedByDefault2);
                // GONE rather than INVISIBLE, so a hidden search frame takes no layout space.
                androidDatabindingVisibleViewMShowSearch1Int = showSearch ? View.VISIBLE : View.GONE;
                if (appLinkViewModelStyle1 != null) {
                    // read viewModel.odChannelItemVM.style.onDemandChannelEpisodeFontColor
                    appLinkViewModelEpisodeFontColor = appLinkViewModelStyle1.getOnDemandChannelEpisodeFontColor();
                    // read viewModel.odChannelItemVM.style.onDemandChannelDescriptionFontSize
                    appLinkViewModelDescriptionFontSize = appLinkViewModelStyle1.getOnDemandChannelDescriptionFontSize();
                    // read viewModel.odChannelItemVM.style.showTimeTextColor
                    appLinkViewModelTimeTextColor = appLinkViewModelStyle1.getShowTimeTextColor();
                    // read viewModel.odChannelItemVM.style.onDemandChannelEpisodeFontSize
                    appLinkViewModelEpisodeFontSize = appLinkViewModelStyle1.getOnDemandChannelEpisodeFontSize();
                    // read viewModel.odChannelItemVM.style.onDemandChannelDescriptionFontColor
                    appLinkViewModelDescriptionFontColor = appLinkViewModelStyle1.getOnDemandChannelDescriptionFontColor();
                    // read viewModel.odChannelItemVM.style.showTimeFontSize
                    appLinkViewModelTimeFontSize = appLinkViewModelStyle1.getShowTimeFontSize();
                    // read viewModel.odChannelItemVM.style.showNameFontSize
                    appLinkViewModelNameFontSize = appLinkViewModelStyle1.getShowNameFontSize();
                    // read viewModel.odChannelItemVM.style.showNameTextColor
                    appLinkViewModelNameTextColor = appLinkViewModelStyle1.getShowNameTextColor();
                }
                if (viewModelStrings != null) {
                    // read viewModel.odChannelItemVM.strings.podcasts_channel_list_episodes
                    viewModelStringsPodcastsChannelListEpisodes1 = viewModelStrings.getPodcasts_channel_list_episodes();
                }
            }
            // 0xe includes the lso bit because setODItems receives the lifecycle owner, so
            // replacing the owner rebinds the list.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                // read viewModel.channel
                viewModelChannel = viewModel.getChannel();
                // read viewModel.odItemListCallback
                viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                // read viewModel.odItems
                viewModelOdItems = viewModel.getOdItems();
                // read viewModel.feature
                viewModelFeature = viewModel.getFeature();
            }
            // 0xd is the refreshing, viewModel or full-rebind bit.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData isRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    isRefreshing = viewModel.isRefreshing();
                }
                // Re-points observer slot 0 at the current view model's LiveData, dropping the
                // previous registration; a null view model leaves nothing observed.
                updateLiveDataRegistration(0, isRefreshing);
                if (isRefreshing != null) {
                    // read viewModel.isRefreshing.value
                    appLinkViewModelRefreshingValue = (Boolean) isRefreshing.getValue();
                }
            }
        }
        // These constant settings take no view-model input, so they run only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, true, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, appLinkViewModelImageUrl, null, null, null, null, null, null, null, null, null);
            // The hero background uses the same image URL as the artwork, plus the channel's
            // default image resource and the hero_background_blurred_image_size dimension for both
            // size arguments.
            images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, appLinkViewModelImageUrl, null, appLinkViewModelDefaultImageRes1, 10, this.imgVwHeroBackground.getResources().getDimension(DimenRes.hero_background_blurred_image_size), this.imgVwHeroBackground.getResources().getDimension(DimenRes.hero_background_blurred_image_size), null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytFragBackground, viewModelPrimaryBackgroundColor);
            // The style's primary background color is applied to all three container layers.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytRoot, viewModelPrimaryBackgroundColor);
            this.lytSearch.setVisibility(androidDatabindingVisibleViewMShowSearch1Int);
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
            // The accent (Integer) and the font (String) reach the search view through two
            // separate setText overloads.
            SearchViewBindings.setText(this.searchView, searchviewMAccent);
            this.searchView.setIconifiedByDefault(searchviewMIconifiedByDefault);
            SearchViewBindings.addListener(this.searchView, viewModelSearchListener);
            this.searchView.setQueryHint(searchviewMQueryHint);
            SearchViewBindings.setText(this.searchView, searchviewMFont);
            // Each header text receives its text, color and SP size from the channel item view
            // model and its style; a null style leaves the color and size arguments null.
            TextViewBindingAdapter.setText(this.txtVwDescription, viewModelDescription1);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDescription, appLinkViewModelDescriptionFontColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, appLinkViewModelDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwEpisodes, viewModelStringsPodcastsChannelListEpisodes1);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwEpisodes, appLinkViewModelEpisodeFontColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwEpisodes, appLinkViewModelEpisodeFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelSubTitle1);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, appLinkViewModelTimeTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, appLinkViewModelTimeFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, appLinkViewModelNameTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, appLinkViewModelNameFontSize);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list receives the feature, the channel, the items holder, the callback and the
            // lifecycle owner together, so a change to any of them rebinds it as a whole.
            ODItemBinder.setODItems(this.recyclerEpisodes, viewModelFeature, viewModelChannel, viewModelOdItems, Integer.valueOf(ERROR_EMPTY_IMAGE1), lso, viewModelOdItemListCallback, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This runs for a refreshing change, and also for a view model change or a full
            // rebind, because the LiveData instance itself may have been replaced.
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setEnabled(this.sTROnDemand, appLinkViewModelRefreshingValue);
        }
    }
}
