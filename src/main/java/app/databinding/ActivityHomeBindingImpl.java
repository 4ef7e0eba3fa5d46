/*
 * Binds the home screen's views to a HomeActivityVM and a lifecycle owner: the drawer, the app bar
 * with its toolbar, logo and search view, the expandable play bar with its two faces, the content
 * area and six ad views. It also keeps two included layouts in step. Setters and LiveData
 * observers only set bits in a shared dirty mask under the object's lock and request a rebind.
 * executeBindings later takes and clears that mask, reads the model, and pushes values only into
 * the views whose bits are set. The play bar is bound both ways: model state drives the view,
 * while the view's own state changes and clicks on its two faces flow back into the play bar view
 * model. The constructor ends with invalidateAll, so the first pass wires every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import advert.AdvertConfig;
import adcontrol.AdvertListener;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;
import app.player.viewmodel.PlayerViewModel;

import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.mvvvm.view.SearchListener;
import com.renvolia.framework.mvvvm.view.SearchViewBindings;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.AnimResIds;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.HomeDrawerKt;
import com.renvolia.templateapp.view.view.HomeDrawerLayout;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.LorraTecVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;

/**
 * One click dispatch method serves both play bar faces, keyed by a small source id. Dirty bit
 * layout: 0x1 to 0x800 match observed field ids 0 to 11 (field 3, the art image URL, is 0x8).
 * 0x1000 is the lifecycle owner, 0x2000 the view model and 0x4000 a full invalidation. Bits from
 * 0x8000 upward record which side of a boolean was taken during a pass.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements listeners.BindingClickListener.ClickCallback {
    /**
     * Nineteen slots in the view array that mapBindings fills; the private constructor reads each
     * view from a fixed index into it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;

    // Pushes the expandable play bar's state back into the view model (two-way binding).
    private InverseBindingListener expPlayBarStateAttrChanged = new InverseBindingListener() {
        // Reads the bar's current state and writes it into the play bar view model's LiveData. A
        // null view model, play bar view model or LiveData drops the update without error. That
        // LiveData is observed at field 8, so the write marks 0x100 and the next pass pushes the
        // same state back into the bar and updates content accessibility. MutableLiveData.setValue
        // must run on the main thread.
        @Override
        public void onChange() {
            PlayBarState state = ActivityHomeBindingImpl.this.expPlayBar.getState();
            HomeActivityVM viewModel = ActivityHomeBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    if (playBarState != null) {
                        playBarState.setValue(state);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with exactly
     * 0x4000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views not exposed by the parent class. Each is assigned once in the constructor from
     * the mapped view array and then read in executeBindings.
     */
    private final LinearLayout contentContainer;
    private final AIMAdView adMobAdView;
    private final AIMAdView obleNoAdView;
    private final PlaybarExpanded playbarExpanded;
    private final PlaybarCollapsed playbarCollapsed;
    private final HomeDrawerLayoutContentBinding drawerContent;
    private final AIMAdView tritonAdView;
    private final AIMAdView aimPreRollAdView;
    private final AIMAdView aimAdView;
    private final AIMAdView adManagerAdView;
    /**
     * Both listeners route back into _internalCallbackOnClick on this binding, each with its own
     * source id.
     */
    private final View.OnClickListener playbarExpandedClickListener;
    private final View.OnClickListener playbarCollapsedClickListener;

    static {
        // The view in slot 3 (the toolbar) hosts the toolbar actions layout, whose binding lands
        // in slot 16. The view in slot 15 (the side navigation) hosts the drawer content layout,
        // slot 17.
        sIncludes.setIncludes(3, new String[]{"toolbar_common_actions"}, new int[]{16},
                new int[]{LayoutIds.toolbar_common_actions});
        sIncludes.setIncludes(15, new String[]{"home_drawer_layout_content"}, new int[]{17},
                new int[]{LayoutIds.home_drawer_layout_content});
        // The content frame has an id but no binding expression, so it is found by id and placed
        // in slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytContent, 18);
    }

    /**
     * Maps the root's view tree into the 19-slot array using the include and id tables above, then
     * hands the array to the private constructor.
     */
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Every onChange handler follows one pattern: only a whole-object change (BindingIds._all)
     * sets its bit and returns true, and any other field id returns false. This one sets 0x200,
     * the one bit outside executeBindings' 0x7dff mask, so a change here recomputes nothing
     * locally. The pass still runs the child's own bindings at its end.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 belongs to the 0x7020 group, so a change re-runs the drawer initialise call with the
     * fresh show value.
     */
    private boolean onChangeShowLorraTec(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 drives only the app bar's state list animator, through the 0x6001 group.
     */
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 refreshes only the search view's query hint.
     */
    private boolean onChangeSearchHint(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x400 refreshes only the search view's visibility.
     */
    private boolean onChangeShowSearch(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 refreshes only the toolbar logo's visibility.
     */
    private boolean onChangeShowStationLogo(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x80 shares the 0x6090 group with the title, because either change can alter the text shown
     * in the toolbar.
     */
    private boolean onChangeShowTitle(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 makes the pass re-read the title, but the new text reaches the toolbar only while the
     * show-title flag is true.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 updates both the expandable bar's state and the content container's accessibility
     * importance.
     */
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * The three art image bits (0x4, 0x8, 0x800) share the 0x680c group. A change to any one
     * recomputes the play bar background from all three values plus the bar colour.
     */
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeActivityVM viewModel = mViewModel;
                if (viewModel != null) {
                    PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
            }
        } else {
            HomeActivityVM viewModel = mViewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    phoneAndTabletPlayBarVM.collapsePlayBar();
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        if (drawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The lifecycle owner is captured once, so every use in this pass sees the same owner.
        LifecycleOwner lso = lifecycleOwner;
        HomeActivityVM viewModel = mViewModel;
        // Stays null, so a hidden title clears the toolbar text instead of leaving the old one.
        String defaultTitle = null;
        int searchTextColor;
        HomeToolbarViewVM homeTBViewVM;
        boolean elevated;
        LorraTecVM lorraTecVM;
        AdvertConfig aimAdvertConfig;
        AdvertConfig aimPreRollAdvertConfig;
        AdvertConfig adManagerAdvertConfig;
        String menuTextColor;
        String stationLogoUrl;
        SearchListener searchListener;
        String color;
        String artImageErrorUrlValue;
        PlayBarState playBarStateValue;
        Integer artImageErrorResValue;
        int contentAccessibility;
        AdvertConfig obleNoAdvertConfig;
        Boolean showLorraTecValue;
        boolean showTitleValue;
        PrimaryColor primaryColor;
        AdvertListener advertListener;
        String artImageUrlValue;
        PlayBarListener playBarListener;
        PlayerViewModel playBarVM;
        AdvertConfig adMobAdvertConfig;
        String primaryBackgroundColor;
        AdvertConfig tritonAdvertConfig;
        DrawerVM drawerViewModel;
        int searchVisibility;
        String searchHintValue;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM;
        int logoVisibility;
        Languages.Language.Strings strings;
        ToolbarViewVM tbViewVM;
        String toolbarBackgroundColor;
        // 0x7dff covers every bit except 0x200. When only the toolbar actions binding changed,
        // every local takes its empty value and only the child passes at the end do work.
        if ((0x7dffL & dirtyFlags) != 0L) {
            // Ad configs, colours, strings, style and the advert listener come from plain getters,
            // not LiveData. They are re-read only when the view model is set or everything is
            // invalidated (0x6000), and their consumers run under the same test.
            if ((dirtyFlags & 0x6000L) != 0L) {
                Styles.Style style;
                if (viewModel != null) {
                    tritonAdvertConfig = viewModel.getTritonAdvertConfig();
                    primaryColor = viewModel.getPrimaryColor();
                    obleNoAdvertConfig = viewModel.getObleNoAdvertConfig();
                    aimAdvertConfig = viewModel.getAimAdvertConfig();
                    aimPreRollAdvertConfig = viewModel.getAimPreRollAdvertConfig();
                    adManagerAdvertConfig = viewModel.getAdManagerAdvertConfig();
                    adMobAdvertConfig = viewModel.getAdMobAdvertConfig();
                    advertListener = viewModel.getAdvertListener();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                } else {
                    tritonAdvertConfig = null;
                    primaryColor = null;
                    obleNoAdvertConfig = null;
                    aimAdvertConfig = null;
                    aimPreRollAdvertConfig = null;
                    adManagerAdvertConfig = null;
                    adMobAdvertConfig = null;
                    advertListener = null;
                    strings = null;
                    style = null;
                }
                String primaryColorString = primaryColor != null ? primaryColor.getColor() : null;
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    menuTextColor = style.getMenuTextColor();
                } else {
                    menuTextColor = null;
                    primaryBackgroundColor = null;
                }
                // The search text colour comes from the primary colour string. toColor is called
                // even when that string is null.
                searchTextColor = StringExtensionsKt.toColor(primaryColorString);
            } else {
                // These placeholder values are never applied, since every view that takes them is
                // updated only under 0x6000.
                searchTextColor = 0;
                tritonAdvertConfig = null;
                primaryColor = null;
                obleNoAdvertConfig = null;
                aimAdvertConfig = null;
                aimPreRollAdvertConfig = null;
                adManagerAdvertConfig = null;
                adMobAdvertConfig = null;
                advertListener = null;
                strings = null;
                menuTextColor = null;
                primaryBackgroundColor = null;
            }
            // Toolbar group: the home toolbar model is fetched when the view model changed, on a
            // full invalidation, or when any of its six observed values (elevate, hint, title,
            // show logo, show title, show search) changed.
            if ((dirtyFlags & 0x64d3L) != 0L) {
                if (viewModel != null) {
                    homeTBViewVM = viewModel.getHomeTBViewVM();
                } else {
                    homeTBViewVM = null;
                }
                // Example: elevateToolbar becomes true, so the mask is 0x1 and dirtyElevate is
                // 0x1. The value unboxes to true and sets 0x100000, and the app bar later gets
                // design_appbar_state_list_animator. A null value unboxes to false and leads to
                // app_bar_not_elevated.
                long dirtyElevate = dirtyFlags & 0x6001L;
                if (dirtyElevate != 0L) {
                    LiveData elevateToolbar;
                    if (homeTBViewVM != null) {
                        elevateToolbar = homeTBViewVM.getElevateToolbar();
                    } else {
                        elevateToolbar = null;
                    }
                    // Moves the observer for slot 0 onto this LiveData, or drops it when null.
                    // After a view model swap, the new model's LiveData drives field 0.
                    updateLiveDataRegistration(0, elevateToolbar);
                    elevated = ViewDataBinding.safeUnbox(elevateToolbar != null ? (Boolean) elevateToolbar.getValue() : null);
                    if (dirtyElevate != 0L) {
                        if (elevated) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    elevated = false;
                }
                // The hint is cast straight to String, and a null LiveData or value leaves the
                // hint null.
                if ((dirtyFlags & 0x6002L) != 0L) {
                    LiveData searchHint;
                    if (homeTBViewVM != null) {
                        searchHint = homeTBViewVM.getSearchHint();
                    } else {
                        searchHint = null;
                    }
                    updateLiveDataRegistration(1, searchHint);
                    if (searchHint != null) {
                        searchHintValue = (String) searchHint.getValue();
                    } else {
                        searchHintValue = null;
                    }
                } else {
                    searchHintValue = null;
                }
                // The toolbar model, logo URL and search listener are read only on 0x6000. On
                // other passes they are null here, but everything that consumes them is also gated
                // by 0x6000, apart from the title path that re-reads the toolbar model below.
                if ((dirtyFlags & 0x6000L) != 0L) {
                    if (homeTBViewVM != null) {
                        tbViewVM = homeTBViewVM.getTbViewVM();
                        stationLogoUrl = homeTBViewVM.getStationLogoUrl();
                        searchListener = homeTBViewVM.getSearchListener();
                    } else {
                        tbViewVM = null;
                        stationLogoUrl = null;
                        searchListener = null;
                    }
                    Styles.Style style;
                    if (tbViewVM != null) {
                        style = tbViewVM.getStyle();
                    } else {
                        style = null;
                    }
                    // The toolbar and search view take their background from the toolbar model's
                    // style, not the home view model's style read earlier.
                    if (style != null) {
                        toolbarBackgroundColor = style.getPrimaryBackgroundColor();
                    } else {
                        toolbarBackgroundColor = null;
                    }
                } else {
                    tbViewVM = null;
                    stationLogoUrl = null;
                    searchListener = null;
                    toolbarBackgroundColor = null;
                }
                // Same pattern for the logo: register slot 6, unbox the value with null treated as
                // false, and map it to VISIBLE or GONE.
                long dirtyShowStationLogo = dirtyFlags & 0x6040L;
                if (dirtyShowStationLogo != 0L) {
                    LiveData showStationLogo;
                    if (homeTBViewVM != null) {
                        showStationLogo = homeTBViewVM.getShowStationLogo();
                    } else {
                        showStationLogo = null;
                    }
                    updateLiveDataRegistration(6, showStationLogo);
                    boolean showStationLogoValue = ViewDataBinding.safeUnbox(showStationLogo != null
                            ? (Boolean) showStationLogo.getValue()
                            : null);
                    if (dirtyShowStationLogo != 0L) {
                        dirtyFlags |= showStationLogoValue ? 16777216L : 8388608L;
                    }
                    if (!showStationLogoValue) {
                        // A null or missing show-logo value removes the logo from layout.
                        logoVisibility = View.GONE;
                    } else {
                        logoVisibility = View.VISIBLE;
                    }
                } else {
                    logoVisibility = 0;
                }
                // The mask is 0x6090 rather than 0x6080, so a title change alone also re-reads the
                // show flag, which decides whether the new title is shown.
                long dirtyShowTitle = dirtyFlags & 0x6090L;
                if (dirtyShowTitle != 0L) {
                    LiveData showTitle;
                    if (homeTBViewVM != null) {
                        showTitle = homeTBViewVM.getShowTitle();
                    } else {
                        showTitle = null;
                    }
                    updateLiveDataRegistration(7, showTitle);
                    showTitleValue = ViewDataBinding.safeUnbox(showTitle != null ? (Boolean) showTitle.getValue() : null);
                    if (dirtyShowTitle != 0L) {
                        if (showTitleValue) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                } else {
                    showTitleValue = false;
                }
                // A null or missing show-search value unboxes to false, so the search view becomes
                // GONE, just like the logo.
                long dirtyShowSearch = dirtyFlags & 0x6400L;
                if (dirtyShowSearch != 0L) {
                    LiveData showSearch;
                    if (homeTBViewVM != null) {
                        showSearch = homeTBViewVM.getShowSearch();
                    } else {
                        showSearch = null;
                    }
                    updateLiveDataRegistration(10, showSearch);
                    boolean showSearchValue = ViewDataBinding.safeUnbox(showSearch != null ? (Boolean) showSearch.getValue() : null);
                    if (dirtyShowSearch != 0L) {
                        dirtyFlags |= showSearchValue ? 4194304L : 2097152L;
                    }
                    if (!showSearchValue) {
                        searchVisibility = View.GONE;
                    } else {
                        searchVisibility = View.VISIBLE;
                    }
                } else {
                    searchVisibility = 0;
                }
            } else {
                searchHintValue = null;
                homeTBViewVM = null;
                tbViewVM = null;
                stationLogoUrl = null;
                searchListener = null;
                toolbarBackgroundColor = null;
                logoVisibility = 0;
                elevated = false;
                searchVisibility = 0;
                showTitleValue = false;
            }
            // Play bar group: 0x690c covers the view model, full invalidation, the three art image
            // values and the play bar state.
            if ((0x690cL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    phoneAndTabletPlayBarVM = null;
                }
                // The bar's listener is re-read only on 0x6000, matching the only place it is
                // applied.
                if ((dirtyFlags & 0x6000L) != 0L && phoneAndTabletPlayBarVM != null) {
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                } else {
                    playBarListener = null;
                }
                // Walks from the play bar view model through its nested model to the player view
                // model. A null at any step leaves all three art values null, which is still
                // passed to the background setter.
                if ((dirtyFlags & 0x680cL) != 0L) {
                    TAPlayBarVM taPlayBarVM;
                    PlayBarBgColor playBarBgColor;
                    if (phoneAndTabletPlayBarVM != null) {
                        taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
                        playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
                    } else {
                        taPlayBarVM = null;
                        playBarBgColor = null;
                    }
                    if (taPlayBarVM != null) {
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    } else {
                        playBarVM = null;
                    }
                    if (playBarBgColor != null) {
                        color = playBarBgColor.getColor();
                    } else {
                        color = null;
                    }
                    LiveData artImageErrorUrl;
                    LiveData artImageUrl;
                    LiveData artImageErrorRes;
                    if (playBarVM != null) {
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageErrorUrl = null;
                        artImageUrl = null;
                        artImageErrorRes = null;
                    }
                    // All three slots are re-registered together, so a change to any one moves all
                    // three observers onto whatever the current player view model returns.
                    updateLiveDataRegistration(2, artImageErrorUrl);
                    updateLiveDataRegistration(3, artImageUrl);
                    updateLiveDataRegistration(11, artImageErrorRes);
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = (String) artImageErrorUrl.getValue();
                    } else {
                        artImageErrorUrlValue = null;
                    }
                    if (artImageUrl != null) {
                        artImageUrlValue = (String) artImageUrl.getValue();
                    } else {
                        artImageUrlValue = null;
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = (Integer) artImageErrorRes.getValue();
                    } else {
                        artImageErrorResValue = null;
                    }
                } else {
                    artImageErrorUrlValue = null;
                    artImageUrlValue = null;
                    artImageErrorResValue = null;
                    playBarVM = null;
                    color = null;
                }
                long dirtyPlayBarState = dirtyFlags & 0x6100L;
                if (dirtyPlayBarState != 0L) {
                    LiveData playBarState;
                    if (phoneAndTabletPlayBarVM != null) {
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        playBarState = null;
                    }
                    updateLiveDataRegistration(8, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = (PlayBarState) playBarState.getValue();
                    } else {
                        playBarStateValue = null;
                    }
                    // Example: state EXPANDED sets 0x10000 and gives NO_HIDE_DESCENDANTS.
                    // COLLAPSED or null sets 0x8000 and gives YES.
                    boolean expanded = playBarStateValue == PlayBarState.EXPANDED;
                    if (dirtyPlayBarState != 0L) {
                        dirtyFlags |= expanded ? 65536L : 32768L;
                    }
                    // Hide the content behind an expanded play bar from accessibility services.
                    if (expanded) {
                        // A null play bar state compares unequal to EXPANDED, so the content
                        // stays accessible.
                        contentAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
                    } else {
                        contentAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    }
                } else {
                    playBarStateValue = null;
                    // This 0 is never applied, because setImportantForAccessibility runs only when
                    // 0x6100 is dirty, and that is exactly the branch that sets the value above.
                    contentAccessibility = 0;
                }
            } else {
                playBarStateValue = null;
                artImageUrlValue = null;
                artImageErrorResValue = null;
                phoneAndTabletPlayBarVM = null;
                playBarListener = null;
                playBarVM = null;
                color = null;
                artImageErrorUrlValue = null;
                contentAccessibility = 0;
            }
            // Drawer group: 0x7020 fires on a new view model, a new lifecycle owner, a full
            // invalidation or a change to the drawer's show flag.
            if ((dirtyFlags & 0x7020L) != 0L) {
                if (viewModel != null) {
                    drawerViewModel = viewModel.getDrawerViewModel();
                } else {
                    drawerViewModel = null;
                }
                LiveData showLorraTec;
                if (drawerViewModel != null) {
                    showLorraTec = drawerViewModel.getShowLorraTec();
                    lorraTecVM = drawerViewModel.getLorraTecVM();
                } else {
                    showLorraTec = null;
                    lorraTecVM = null;
                }
                // Slot 5 follows the drawer model's show LiveData. Its value stays a boxed Boolean
                // and may be null when passed to initialise.
                updateLiveDataRegistration(5, showLorraTec);
                if (showLorraTec != null) {
                    showLorraTecValue = (Boolean) showLorraTec.getValue();
                } else {
                    showLorraTecValue = null;
                }
            } else {
                drawerViewModel = null;
                lorraTecVM = null;
                showLorraTecValue = null;
            }
        } else {
            obleNoAdvertConfig = null;
            playBarListener = null;
            phoneAndTabletPlayBarVM = null;
            searchHintValue = null;
            showLorraTecValue = null;
            drawerViewModel = null;
            adMobAdvertConfig = null;
            advertListener = null;
            primaryBackgroundColor = null;
            artImageUrlValue = null;
            artImageErrorResValue = null;
            playBarStateValue = null;
            tritonAdvertConfig = null;
            playBarVM = null;
            primaryColor = null;
            strings = null;
            homeTBViewVM = null;
            tbViewVM = null;
            lorraTecVM = null;
            aimAdvertConfig = null;
            aimPreRollAdvertConfig = null;
            adManagerAdvertConfig = null;
            menuTextColor = null;
            stationLogoUrl = null;
            searchListener = null;
            toolbarBackgroundColor = null;
            color = null;
            artImageErrorUrlValue = null;
            searchVisibility = 0;
            elevated = false;
            logoVisibility = 0;
            showTitleValue = false;
            contentAccessibility = 0;
            searchTextColor = 0;
        }
        // The animator is picked from the branch bits set above: 0x80000 marks that elevation was
        // false in this pass.
        int notElevatedAnimator = (dirtyFlags & 0x80000L) != 0L ? AnimResIds.app_bar_not_elevated : 0;
        String titleValue;
        // 0x40000 is set only when the show-title flag was true in this pass. So the title
        // LiveData is read and registered at slot 4 only then.
        if ((dirtyFlags & 0x40000L) != 0L) {
            // The toolbar model was fetched only on 0x6000 passes, so it is fetched again here
            // when just the title or the show flag changed.
            if (homeTBViewVM != null) {
                tbViewVM = homeTBViewVM.getTbViewVM();
            }
            LiveData title;
            if (tbViewVM != null) {
                title = tbViewVM.getTitle();
            } else {
                title = null;
            }
            updateLiveDataRegistration(4, title);
            if (title != null) {
                titleValue = (String) title.getValue();
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
        }
        int elevatedAnimator = (dirtyFlags & 0x100000L) != 0L ? AnimResIds.design_appbar_state_list_animator : 0;
        long dirtyTitle = dirtyFlags & 0x6090L;
        // Example: title "News" with the show flag false gives null (defaultTitle). With the flag
        // true it gives "News". This text is applied only when 0x6090 is dirty.
        String toolbarTitle = dirtyTitle != 0L && showTitleValue ? titleValue : defaultTitle;
        long dirtyElevation = dirtyFlags & 0x6001L;
        // Returns 0 and applies nothing when 0x6001 is clean. Otherwise it picks the not-elevated
        // animator for false and the elevated animator for true. Example: elevated false set
        // 0x80000, so app_bar_not_elevated is applied.
        int stateListAnimator = dirtyElevation != 0L ? !elevated ? notElevatedAnimator : elevatedAnimator : 0;
        if (dirtyElevation != 0L) {
            com.renvolia.framework.mvvvm.view.AIMAppBarLayoutBindings.setStateListAnimator(appBarLayout, stateListAnimator);
        }
        // The drawer is re-initialised with the current view model, owner and show value on any
        // 0x7020 change.
        if ((dirtyFlags & 0x7020L) != 0L) {
            HomeDrawerKt.initialise(drawerLayout, drawerViewModel, lso, lorraTecVM,
                    showLorraTecValue, Boolean.TRUE);
        }
        // 0x4000 comes only from invalidateAll, which the constructor calls. So this one-time
        // wiring runs on the first pass and on each later full invalidation, but not on a plain
        // view model change. It links the drawer to the toolbar, attaches the bar's state listener
        // and sets the two click listeners.
        if ((0x4000L & dirtyFlags) != 0L) {
            HomeDrawerKt.setToolBar(drawerLayout, toolbar, Boolean.TRUE);
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setStateListener(expPlayBar, expPlayBarStateAttrChanged);
            playbarExpanded.setOnClickListener(playbarExpandedClickListener);
            playbarCollapsed.setOnClickListener(playbarCollapsedClickListener);
        }
        // Pushes every plain-getter value. Each ad view gets its own config together with the
        // shared advert listener, and each included binding gets its view model before its own
        // pass runs below.
        if ((dirtyFlags & 0x6000L) != 0L) {
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setPlayBarListener(expPlayBar, playBarListener);
            images.ImageBindingAdapter.setImageUrl(imgVwToolbarLogo, stationLogoUrl, null, null, null, null, null, null, null, null, null);
            ViewExtensionsKt.setBackgroundColor(contentContainer, primaryBackgroundColor);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(adMobAdView, adMobAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(obleNoAdView, obleNoAdvertConfig, advertListener);
            // The expanded face is bound to the play bar view model and toolbar model, the
            // collapsed face to the player view model and primary colour.
            PlaybarExpandedKt.bindLayout(playbarExpanded, phoneAndTabletPlayBarVM, strings, tbViewVM);
            PlaybarCollapsedKt.bindLayout(playbarCollapsed, playBarVM, strings, primaryColor);
            drawerContent.setViewModel(drawerViewModel);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(tritonAdView, tritonAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(aimPreRollAdView, aimPreRollAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(aimAdView, aimAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(adManagerAdView, adManagerAdvertConfig, advertListener);
            SearchViewBindings.setText(searchView, Integer.valueOf(searchTextColor));
            ViewExtensionsKt.setBackgroundColor(searchView, toolbarBackgroundColor);
            SearchViewBindings.addListener(searchView, searchListener);
            ViewExtensionsKt.setBackgroundColor(toolbar, toolbarBackgroundColor);
            ToolbarBindingsKt.setAIMToolbarTitleTextColor(toolbar, menuTextColor);
            toolbarActions.setViewModel(tbViewVM);
        }
        // setImportantForAccessibility needs API 16, hence the build SDK check before applying the
        // value chosen from the play bar state.
        if ((dirtyFlags & 0x6100L) != 0L) {
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setPlayBarState(expPlayBar, playBarStateValue);
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                contentContainer.setImportantForAccessibility(contentAccessibility);
            }
        }
        if ((dirtyFlags & 0x680cL) != 0L) {
            // Recomputes the bar background from the art URL, fallback URL, fallback resource and
            // bar colour; any of these may be null.
            PlayBarBackgroundKt.setBackgroundColor(expPlayBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, color);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            imgVwToolbarLogo.setVisibility(logoVisibility);
        }
        // The drawer content receives the owner only on an owner change or full invalidation, not
        // when the view model changes.
        if ((0x5000L & dirtyFlags) != 0L) {
            drawerContent.setLso(lso);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            searchView.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            searchView.setQueryHint(searchHintValue);
        }
        if (dirtyTitle != 0L) {
            toolbar.setTitle(toolbarTitle);
        }
        // The included bindings' passes run on every pass, after this binding has pushed their
        // view models and owner.
        ViewDataBinding.executeBindingsOn(toolbarActions);
        ViewDataBinding.executeBindingsOn(drawerContent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384L;
        }
        toolbarActions.invalidateAll();
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
        drawerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        lifecycleOwner = lso;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else {
            if (BindingIds.viewModel != variableId) {
                return false;
            }
            setViewModel((HomeActivityVM) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(HomeActivityVM viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeElevateToolbar((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSearchHint((MutableLiveData) object, fieldId);
            case 2:
                return onChangeArtImageErrorUrl((MutableLiveData) object, fieldId);
            case 3:
                return onChangeArtImageUrl((MutableLiveData) object, fieldId);
            case 4:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 5:
                return onChangeShowLorraTec((MutableLiveData) object, fieldId);
            case 6:
                return onChangeShowStationLogo((MutableLiveData) object, fieldId);
            case 7:
                return onChangeShowTitle((MutableLiveData) object, fieldId);
            case 8:
                return onChangePlayBarState((MutableLiveData) object, fieldId);
            case 9:
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 10:
                return onChangeShowSearch((MutableLiveData) object, fieldId);
            case 11:
                return onChangeArtImageErrorRes((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids observed by onFieldChange. The views exposed by the
        // parent class are cast from their fixed slots in the mapped array.
        super(bindingComponent, root, 12, (AIMAppBarLayout) bindings[2], (HomeDrawerLayout) bindings[0], (AIMExpandablePlayBar) bindings[12],
                (ImageView) bindings[4], (FrameLayout) bindings[18], (AIMSearchView) bindings[5], (NavigationView) bindings[15],
                (AIMToolbar) bindings[3], (ToolbarCommonActionsBinding) bindings[16]);
        // Clearing each tag removes the marker the layout used to locate bound views, leaving the
        // view's tag null for app code.
        appBarLayout.setTag(null);
        drawerLayout.setTag(null);
        expPlayBar.setTag(null);
        imgVwToolbarLogo.setTag(null);
        contentContainer = (LinearLayout) bindings[1];
        contentContainer.setTag(null);
        adMobAdView = (AIMAdView) bindings[10];
        adMobAdView.setTag(null);
        obleNoAdView = (AIMAdView) bindings[11];
        obleNoAdView.setTag(null);
        playbarExpanded = (PlaybarExpanded) bindings[13];
        playbarExpanded.setTag(null);
        playbarCollapsed = (PlaybarCollapsed) bindings[14];
        playbarCollapsed.setTag(null);
        drawerContent = (HomeDrawerLayoutContentBinding) bindings[17];
        // Registers the included drawer binding as a child of this one, as is also done for the
        // toolbar actions binding below.
        setContainedBinding(drawerContent);
        tritonAdView = (AIMAdView) bindings[6];
        tritonAdView.setTag(null);
        aimPreRollAdView = (AIMAdView) bindings[7];
        aimPreRollAdView.setTag(null);
        aimAdView = (AIMAdView) bindings[8];
        aimAdView.setTag(null);
        adManagerAdView = (AIMAdView) bindings[9];
        adManagerAdView.setTag(null);
        searchView.setTag(null);
        sideNavView.setTag(null);
        toolbar.setTag(null);
        setContainedBinding(toolbarActions);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Callback id 1 collapses the play bar, id 2 expands it.
        playbarExpandedClickListener = new listeners.BindingClickListener(this, 1);
        playbarCollapsedClickListener = new listeners.BindingClickListener(this, 2);
        // Must come last: it sets the mask to 0x4000 and schedules the first pass, once every
        // field above is assigned.
        invalidateAll();
    }
}
