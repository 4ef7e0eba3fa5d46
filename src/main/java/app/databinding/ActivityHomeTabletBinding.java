/*
 * Binds the tablet home screen layout to a HomeActivityVM. It drives the toolbar's logo, title,
 * search view and elevation, a side drawer, a set of ad views, and an expandable play bar whose
 * two views and background follow the player's art. Each observed LiveData has a local field id,
 * and when it changes its onChange handler sets a bit in dirtyFlags. executeBindings later takes a
 * snapshot of those bits, reads only the view-model values whose bits are set, and pushes them to
 * the views. Setting the view model or the lifecycle owner sets that value's own bit and asks for
 * a rebind. The two included bindings, drawer content and toolbar actions, get their variables at
 * the end of each pass and then run their own pending bindings. The play bar reports its state
 * back through an inverse listener, and its two views call into the view model through click
 * listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import advert.AdvertConfig;
import adcontrol.AdvertListener;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.viewmodel.PlayerViewModel;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;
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
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.AnimatorIds;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;

/**
 * Extends the shared home binding, which supplies appBarLayout, imgVwToolbarLogo, searchView,
 * sideNavView, toolbar and toolbarActions from its constructor. It also receives the play bar
 * click callbacks through _internalCallbackOnClick.
 */
public class ActivityHomeTabletBinding extends ActivityHomeBinding implements listeners.BindingClickListener.ClickCallback {

    /**
     * Tells mapBindings which slots host included layouts, so it can create the child bindings
     * that end up in slots 16 and 17.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the content frame's view id to slot 18, so mapBindings finds that view by id rather
     * than by position.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // Has 19 slots, matching the size passed to mapBindings: slots 0 to 15 hold bound views,
        // 16 and 17 the included bindings, and 18 the id-mapped frame.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, the side NavigationView, hosts the drawer content layout, and its binding lands
        // in slot 16.
        INCLUDES.setIncludes(1,
                new String[]{"home_drawer_layout_content"},
                new int[]{16},
                new int[]{LayoutIds.home_drawer_layout_content});
        // Slot 4, the toolbar, hosts the common toolbar actions layout, and its binding lands in
        // slot 17.
        INCLUDES.setIncludes(4,
                new String[]{"toolbar_common_actions"},
                new int[]{17},
                new int[]{LayoutIds.toolbar_common_actions});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.lytContent, 18);
    }

    /**
     * Root view from slot 0, held here so the constructor can clear its tag.
     */
    private final LinearLayoutCompat rootLayout;
    /**
     * Included drawer binding. This binding passes it drawerViewModel and the lifecycle owner,
     * then executes it at the end of every executeBindings pass.
     */
    private final HomeDrawerLayoutContentBinding drawerLayoutBinding;
    /**
     * This ad view and the five others, slots 7 to 12, each get their own AdvertConfig plus the
     * shared advertListener whenever the view model is replaced.
     */
    private final AIMAdView adManagerView;
    private final AIMAdView adMobView;
    private final AIMAdView obleNoView;
    /**
     * The expandable play bar's state flows both ways: it is set from the play bar state LiveData
     * and read back through stateListener.
     */
    private final AIMExpandablePlayBar playBar;
    private final PlaybarExpanded playBarExpanded;
    private final PlaybarCollapsed playBarCollapsed;
    /**
     * Container whose accessibility importance follows the bar's state and whose background takes
     * the style's primary background color.
     */
    private final LinearLayout playBarContainer;
    private final AIMAdView tritonAdView;
    private final AIMAdView aimPreRollAdView;
    private final AIMAdView aimAdView;
    /**
     * Click source id 1, attached to the expanded view; a click on it collapses the bar.
     */
    private final View.OnClickListener expandClickListener;
    /**
     * Click source id 2, attached to the collapsed view; a click on it expands the bar.
     */
    private final View.OnClickListener collapseClickListener;
    // Writes the play bar's current state back into the view model.
    private InverseBindingListener stateListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The bar's state is read first. If the view model, its play bar view model or the
            // LiveData is null, the value is dropped and nothing is written.
            PlayBarState playBarStateValue = playBar.getState();
            HomeActivityVM viewModel = ActivityHomeTabletBinding.this.mViewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        // MutableLiveData.setValue must be called on the main thread, which holds
                        // for view callbacks such as this one.
                        viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(playBarStateValue);
                    }
                }
            }
        }
    };
    // Bits 0x1..0x400: observed fields 0..10; 0x800: lso; 0x1000: viewModel; 0x2000: invalidate all.
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree into a 19-slot array of views, included bindings and the
     * id-mapped frame, which the private constructor then unpacks.
     */
    public ActivityHomeTabletBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, viewIdMap));
    }

    /**
     * Local field 8 is the included toolbar actions binding. A BR._all change sets 0x100, which no
     * mask in executeBindings tests, so its effect is a rebind pass whose final executeBindingsOn
     * call refreshes the child.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding toolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every onChange handler follows one rule: only fieldId BR._all sets the field's bit and
     * returns true so a rebind is scheduled, and any other id returns false and changes nothing.
     * This one is field 0, bit 0x1, which drives the app bar's state list animator.
     */
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1, bit 0x2; feeds the search view's query hint and is tested with mask 0x3002.
     */
    private boolean onChangeSearchHint(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 9, bit 0x200; feeds the search view's visibility through mask 0x3200.
     */
    private boolean onChangeShowSearch(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5, bit 0x20; feeds the toolbar logo's visibility through mask 0x3020.
     */
    private boolean onChangeShowStationLogo(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 6, bit 0x40; it shares mask 0x3050 with the title, so a change to either one
     * recomputes the title shown.
     */
    private boolean onChangeShowTitle(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4, bit 0x10; its LiveData is fetched and registered only in a pass where showTitle was
     * true.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7, bit 0x80; it drives both the bar's state and the container's accessibility
     * importance through mask 0x3080.
     */
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 10, bit 0x400; together with bits 0x4 and 0x8 it makes up mask 0x340c, which
     * recomputes the play bar background.
     */
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, bit 0x4, part of the play bar background mask.
     */
    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3, bit 0x8, part of the play bar background mask.
     */
    private boolean onChangeArtImageUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The source ids come from the listeners built in the constructor: 1 collapses the bar, 2
        // expands it, and any other id is ignored. Each path does nothing if the view model or its
        // play bar view model is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeActivityVM viewModelValue = mViewModel;
                if (viewModelValue != null) {
                    PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModelValue.getPhoneAndTabletPlayBarVM();
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
            }
        } else {
            HomeActivityVM viewModelValue = mViewModel;
            if (viewModelValue != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModelValue.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    phoneAndTabletPlayBarVM.collapsePlayBar();
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The own bits are checked under the same lock the setters and onChange handlers use. The
        // two children are asked afterwards, so a pending change in either included layout also
        // counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (drawerLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before anything is read. A change that
        // arrives during the pass therefore sets a new bit and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied into locals once, so the whole pass works with one view model and one owner.
        LifecycleOwner lsoValue = this.lifecycleOwner;
        HomeActivityVM viewModelValue = this.mViewModel;
        int primaryColorInt;
        HomeToolbarViewVM homeTBViewVM;
        String searchHintValue;
        Languages.Language.Strings strings;
        String menuTextColor;
        String primaryBackgroundColor;
        String stationLogoUrl;
        SearchListener searchListener;
        int searchVisibility;
        int playBarContainerAccessibility;
        boolean elevateToolbarValue;
        AdvertConfig aimPreRollAdvertConfig;
        String playBarBgColorValue;
        boolean showTitleValue;
        int stationLogoVisibility;
        AdvertListener advertListener;
        PlayBarListener playBarListener;
        AdvertConfig aimAdvertConfig;
        DrawerVM drawerViewModel;
        String artImageErrorUrlValue;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM;
        AdvertConfig obleNoAdvertConfig;
        AdvertConfig adMobAdvertConfig;
        PlayBarState playBarStateValue;
        AdvertConfig adManagerAdvertConfig;
        String artImageUrlValue;
        Integer artImageErrorResValue;
        AdvertConfig tritonAdvertConfig;
        PlayerViewModel playBarVM;
        PrimaryColor primaryColor;
        ToolbarViewVM tbViewVM;
        String toolbarBackgroundColor;
        // 0x36ff covers the view model and invalidate bits plus every observed field except the
        // toolbar actions (0x100) and lso (0x800). When only those two changed, the read phase is
        // skipped and every local falls back to null, zero or false.
        if ((dirtyFlags & 0x36ffL) != 0L) {
            // The values in this block come from plain getters, not LiveData, so they are re-read
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0L) {
                Styles.Style style;
                if (viewModelValue != null) {
                    tritonAdvertConfig = viewModelValue.getTritonAdvertConfig();
                    primaryColor = viewModelValue.getPrimaryColor();
                    obleNoAdvertConfig = viewModelValue.getObleNoAdvertConfig();
                    aimAdvertConfig = viewModelValue.getAimAdvertConfig();
                    aimPreRollAdvertConfig = viewModelValue.getAimPreRollAdvertConfig();
                    adManagerAdvertConfig = viewModelValue.getAdManagerAdvertConfig();
                    adMobAdvertConfig = viewModelValue.getAdMobAdvertConfig();
                    advertListener = viewModelValue.getAdvertListener();
                    strings = viewModelValue.getStrings();
                    style = viewModelValue.getStyle();
                    drawerViewModel = viewModelValue.getDrawerViewModel();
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
                    drawerViewModel = null;
                }
                String primaryColorString = primaryColor != null ? primaryColor.getColor() : null;
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    menuTextColor = style.getMenuTextColor();
                } else {
                    menuTextColor = null;
                    primaryBackgroundColor = null;
                }
                // A null color string goes to the library's toColor as is. The resulting int is
                // used only as the argument to SearchViewBindings.setText on the search view.
                primaryColorInt = StringExtensionsKt.toColor(primaryColorString);
            } else {
                primaryColorInt = 0;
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
                drawerViewModel = null;
                primaryBackgroundColor = null;
            }

            // 0x3273 is the toolbar group: the view model and invalidate bits plus fields 0, 1, 4,
            // 5, 6 and 9.
            if ((dirtyFlags & 0x3273L) != 0L) {
                if (viewModelValue != null) {
                    homeTBViewVM = viewModelValue.getHomeTBViewVM();
                } else {
                    homeTBViewVM = null;
                }
                long elevateToolbarFlags = dirtyFlags & 0x3001L;
                if (elevateToolbarFlags != 0L) {
                    LiveData<Boolean> elevateToolbar;
                    if (homeTBViewVM != null) {
                        elevateToolbar = homeTBViewVM.getElevateToolbar();
                    } else {
                        elevateToolbar = null;
                    }
                    // Registering under id 0 replaces whatever LiveData that id observed before,
                    // so swapping the toolbar view model moves the observer, and a null LiveData
                    // just drops it.
                    updateLiveDataRegistration(0, elevateToolbar);
                    // safeUnbox maps a null value to false, so an unset LiveData means the toolbar
                    // is not elevated.
                    elevateToolbarValue = ViewDataBinding.safeUnbox(elevateToolbar != null ? elevateToolbar.getValue() : null);
                    if (elevateToolbarFlags != 0L) {
                        // The branch is recorded in a high local bit so the animator choice
                        // further down can test it. Example: a true value sets 0x80000, which
                        // later selects design_appbar_state_list_animator.
                        if (elevateToolbarValue) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    elevateToolbarValue = false;
                }
                if ((dirtyFlags & 0x3002L) != 0L) {
                    LiveData<String> searchHint;
                    if (homeTBViewVM != null) {
                        searchHint = homeTBViewVM.getSearchHint();
                    } else {
                        searchHint = null;
                    }
                    updateLiveDataRegistration(1, searchHint);
                    if (searchHint != null) {
                        searchHintValue = searchHint.getValue();
                    } else {
                        searchHintValue = null;
                    }
                } else {
                    searchHintValue = null;
                }
                // These toolbar getters are not observed, so they refresh only with bits 0x1000 or
                // 0x2000.
                if ((dirtyFlags & 0x3000L) != 0L) {
                    if (homeTBViewVM != null) {
                        tbViewVM = homeTBViewVM.getTbViewVM();
                        stationLogoUrl = homeTBViewVM.getStationLogoUrl();
                        searchListener = homeTBViewVM.getSearchListener();
                    } else {
                        tbViewVM = null;
                        stationLogoUrl = null;
                        searchListener = null;
                    }
                    Styles.Style toolbarStyle;
                    if (tbViewVM != null) {
                        toolbarStyle = tbViewVM.getStyle();
                    } else {
                        toolbarStyle = null;
                    }
                    if (toolbarStyle != null) {
                        toolbarBackgroundColor = toolbarStyle.getPrimaryBackgroundColor();
                    } else {
                        toolbarBackgroundColor = null;
                    }
                } else {
                    tbViewVM = null;
                    stationLogoUrl = null;
                    searchListener = null;
                    toolbarBackgroundColor = null;
                }
                long showStationLogoFlags = dirtyFlags & 0x3020L;
                // Starts as GONE and becomes VISIBLE only when showSearch holds true. A null value
                // unboxes to false and keeps the search view hidden.
                searchVisibility = View.GONE;
                if (showStationLogoFlags != 0L) {
                    LiveData<Boolean> showStationLogo;
                    if (homeTBViewVM != null) {
                        showStationLogo = homeTBViewVM.getShowStationLogo();
                    } else {
                        showStationLogo = null;
                    }
                    updateLiveDataRegistration(5, showStationLogo);
                    boolean showStationLogoValue = ViewDataBinding.safeUnbox(showStationLogo != null ? showStationLogo.getValue() : null);
                    if (showStationLogoFlags != 0L) {
                        dirtyFlags |= showStationLogoValue ? 0x800000L : 0x400000L;
                    }
                    // A null or false showStationLogo gives GONE, and true gives VISIBLE.
                    if (!showStationLogoValue) {
                        stationLogoVisibility = View.GONE;
                    } else {
                        stationLogoVisibility = View.VISIBLE;
                    }
                } else {
                    // This value is not applied: logo visibility is set only under mask 0x3020,
                    // which matches exactly when the branch above runs.
                    stationLogoVisibility = 0;
                }
                long showTitleFlags = dirtyFlags & 0x3050L;
                if (showTitleFlags != 0L) {
                    LiveData<Boolean> showTitle;
                    if (homeTBViewVM != null) {
                        showTitle = homeTBViewVM.getShowTitle();
                    } else {
                        showTitle = null;
                    }
                    updateLiveDataRegistration(6, showTitle);
                    // A null showTitle unboxes to false, which later makes the toolbar title null.
                    showTitleValue = ViewDataBinding.safeUnbox(showTitle != null ? showTitle.getValue() : null);
                    if (showTitleFlags != 0L) {
                        if (showTitleValue) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                } else {
                    showTitleValue = false;
                }
                long showSearchFlags = dirtyFlags & 0x3200L;
                if (showSearchFlags != 0L) {
                    LiveData<Boolean> showSearch;
                    if (homeTBViewVM != null) {
                        showSearch = homeTBViewVM.getShowSearch();
                    } else {
                        showSearch = null;
                    }
                    updateLiveDataRegistration(9, showSearch);
                    boolean showSearchValue = ViewDataBinding.safeUnbox(showSearch != null ? showSearch.getValue() : null);
                    if (showSearchFlags != 0L) {
                        dirtyFlags |= showSearchValue ? 0x200000L : 0x100000L;
                    }
                    if (showSearchValue) {
                        searchVisibility = View.VISIBLE;
                    }
                } else {
                    // This value is not applied: search visibility is set only under 0x3200, which
                    // matches exactly when the branch above runs.
                    searchVisibility = 0;
                }
            } else {
                searchHintValue = null;
                homeTBViewVM = null;
                tbViewVM = null;
                stationLogoUrl = null;
                searchListener = null;
                toolbarBackgroundColor = null;
                stationLogoVisibility = 0;
                showTitleValue = false;
                elevateToolbarValue = false;
                searchVisibility = 0;
            }

            // 0x348c is the play bar group: the view model and invalidate bits plus fields 2, 3, 7
            // and 10.
            if ((dirtyFlags & 0x348cL) != 0L) {
                if (viewModelValue != null) {
                    phoneAndTabletPlayBarVM = viewModelValue.getPhoneAndTabletPlayBarVM();
                } else {
                    phoneAndTabletPlayBarVM = null;
                }
                // The play bar listener is a plain getter, fetched only when the view model
                // changes or everything is invalidated.
                if ((dirtyFlags & 0x3000L) != 0L && phoneAndTabletPlayBarVM != null) {
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                } else {
                    playBarListener = null;
                }
                // All three art LiveData hang off the player view model, two levels below the play
                // bar view model. A null anywhere along that chain leaves all three unobserved and
                // their values null.
                if ((dirtyFlags & 0x340cL) != 0L) {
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
                        playBarBgColorValue = playBarBgColor.getColor();
                    } else {
                        playBarBgColorValue = null;
                    }
                    LiveData<String> artImageErrorUrl;
                    LiveData<String> artImageUrl;
                    LiveData<Integer> artImageErrorRes;
                    if (playBarVM != null) {
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageUrl = null;
                        artImageErrorRes = null;
                        artImageErrorUrl = null;
                    }
                    // Ids 2, 3 and 10 match the cases in onFieldChange. Each call swaps the
                    // observer for its own id only, so their order does not matter.
                    updateLiveDataRegistration(2, artImageErrorUrl);
                    updateLiveDataRegistration(3, artImageUrl);
                    updateLiveDataRegistration(10, artImageErrorRes);
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = artImageErrorUrl.getValue();
                    } else {
                        artImageErrorUrlValue = null;
                    }
                    if (artImageUrl != null) {
                        artImageUrlValue = artImageUrl.getValue();
                    } else {
                        artImageUrlValue = null;
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = artImageErrorRes.getValue();
                    } else {
                        artImageErrorResValue = null;
                    }
                } else {
                    artImageUrlValue = null;
                    artImageErrorResValue = null;
                    artImageErrorUrlValue = null;
                    playBarVM = null;
                    playBarBgColorValue = null;
                }
                long playBarStateFlags = dirtyFlags & 0x3080L;
                if (playBarStateFlags != 0L) {
                    LiveData<PlayBarState> playBarState;
                    if (phoneAndTabletPlayBarVM != null) {
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        playBarState = null;
                    }
                    updateLiveDataRegistration(7, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = playBarState.getValue();
                    } else {
                        playBarStateValue = null;
                    }
                    // A null state counts as not expanded. Example: EXPANDED sets 0x8000 and hides
                    // the container's descendants from accessibility; COLLAPSED or null sets
                    // 0x4000 and gives IMPORTANT_FOR_ACCESSIBILITY_YES.
                    boolean expanded = playBarStateValue == PlayBarState.EXPANDED;
                    if (playBarStateFlags != 0L) {
                        dirtyFlags |= expanded ? 0x8000L : 0x4000L;
                    }
                    // Hide the content behind the expanded play bar from accessibility services.
                    playBarContainerAccessibility = expanded
                            ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                } else {
                    playBarContainerAccessibility = 0;
                    playBarStateValue = null;
                }
            } else {
                phoneAndTabletPlayBarVM = null;
                playBarVM = null;
                playBarContainerAccessibility = 0;
                artImageUrlValue = null;
                artImageErrorResValue = null;
                playBarStateValue = null;
                artImageErrorUrlValue = null;
                playBarBgColorValue = null;
                playBarListener = null;
            }
        } else {
            // When nothing in 0x36ff is dirty, every local is reset so the apply phase compiles.
            // Each apply block is guarded by a mask that cannot match in this case.
            adMobAdvertConfig = null;
            adManagerAdvertConfig = null;
            primaryColor = null;
            obleNoAdvertConfig = null;
            phoneAndTabletPlayBarVM = null;
            drawerViewModel = null;
            advertListener = null;
            playBarListener = null;
            playBarVM = null;
            strings = null;
            artImageUrlValue = null;
            artImageErrorResValue = null;
            artImageErrorUrlValue = null;
            playBarBgColorValue = null;
            playBarStateValue = null;
            aimAdvertConfig = null;
            aimPreRollAdvertConfig = null;
            tritonAdvertConfig = null;
            homeTBViewVM = null;
            tbViewVM = null;
            searchHintValue = null;
            menuTextColor = null;
            primaryBackgroundColor = null;
            stationLogoUrl = null;
            searchListener = null;
            toolbarBackgroundColor = null;
            stationLogoVisibility = 0;
            showTitleValue = false;
            elevateToolbarValue = false;
            primaryColorInt = 0;
            searchVisibility = 0;
            playBarContainerAccessibility = 0;
        }

        // The not-elevated animator id is picked only when the earlier branch recorded false
        // (0x40000); otherwise this is 0.
        int notElevatedAnimator = (dirtyFlags & 0x40000L) != 0L ? AnimatorIds.app_bar_not_elevated : 0;
        String titleValue;
        // Bit 0x20000 exists only if showTitle was true in this pass, so only then are the title
        // LiveData fetched, registered under id 4 and read.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (homeTBViewVM != null) {
                // tbViewVM is fetched above only under 0x3000, so it is re-read here for passes
                // triggered by showTitle or the title alone.
                tbViewVM = homeTBViewVM.getTbViewVM();
            }
            LiveData<String> title;
            if (tbViewVM != null) {
                title = tbViewVM.getTitle();
            } else {
                title = null;
            }
            updateLiveDataRegistration(4, title);
            if (title != null) {
                titleValue = title.getValue();
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
        }
        int elevatedAnimator = (dirtyFlags & 0x80000L) != 0L ? AnimatorIds.design_appbar_state_list_animator : 0;
        long titleFlags = dirtyFlags & 0x3050L;
        // Example: with showTitle false the title is null, and setTitle below clears the toolbar
        // text. With showTitle true, the LiveData's current string is shown, and it may itself be
        // null.
        String toolbarTitle = titleFlags != 0L && showTitleValue ? titleValue : null;
        long elevateFlags = dirtyFlags & 0x3001L;
        // Not dirty gives 0, which is not applied. False picks notElevatedAnimator and true picks
        // elevatedAnimator; each is nonzero only because its branch bit was set earlier in this
        // pass.
        int stateListAnimator = elevateFlags != 0L ? !elevateToolbarValue ? notElevatedAnimator : elevatedAnimator : 0;
        if (elevateFlags != 0L) {
            com.renvolia.framework.mvvvm.view.AIMAppBarLayoutBindings.setStateListAnimator(appBarLayout, stateListAnimator);
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            imgVwToolbarLogo.setVisibility(stationLogoVisibility);
        }
        // Everything here comes from plain getters, so it is rebound as one block when the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x3000L) != 0L) {
            // Only the logo URL is supplied; every other argument of the image adapter is passed
            // as null.
            images.ImageBindingAdapter.setImageUrl(imgVwToolbarLogo, stationLogoUrl, null, null, null, null, null, null, null, null, null);
            this.drawerLayoutBinding.setViewModel(drawerViewModel);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.adManagerView, adManagerAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.adMobView, adMobAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.obleNoView, obleNoAdvertConfig, advertListener);
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setPlayBarListener(this.playBar, playBarListener);
            // The expanded view gets the play bar view model, the strings and the toolbar view
            // model. The collapsed view gets the player view model, the strings and the primary
            // color.
            com.renvolia.templateapp.view.view.PlaybarExpandedKt.bindLayout(this.playBarExpanded, phoneAndTabletPlayBarVM, strings, tbViewVM);
            com.renvolia.templateapp.view.view.PlaybarCollapsedKt.bindLayout(this.playBarCollapsed, playBarVM, strings, primaryColor);
            ViewExtensionsKt.setBackgroundColor(this.playBarContainer, primaryBackgroundColor);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.tritonAdView, tritonAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.aimPreRollAdView, aimPreRollAdvertConfig, advertListener);
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.aimAdView, aimAdvertConfig, advertListener);
            com.renvolia.framework.mvvvm.view.SearchViewBindings.setText(this.searchView, Integer.valueOf(primaryColorInt));
            ViewExtensionsKt.setBackgroundColor(this.searchView, toolbarBackgroundColor);
            com.renvolia.framework.mvvvm.view.SearchViewBindings.addListener(this.searchView, searchListener);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, toolbarBackgroundColor);
            ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            this.toolbarActions.setViewModel(tbViewVM);
        }
        // 0x2800 is the lso bit or invalidate. Setting the view model alone does not pass the
        // owner on to the drawer.
        if ((0x2800L & dirtyFlags) != 0L) {
            this.drawerLayoutBinding.setLso(lsoValue);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setPlayBarState(this.playBar, playBarStateValue);
            // setImportantForAccessibility is available only from API level 16, hence the build
            // check.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.playBarContainer.setImportantForAccessibility(playBarContainerAccessibility);
            }
        }
        // These listeners never change, so they are attached only on a full invalidate, which the
        // constructor triggers.
        if ((0x2000L & dirtyFlags) != 0L) {
            com.renvolia.framework.mvvvm.view.ViewBindingsKt.setStateListener(this.playBar, stateListener);
            this.playBarExpanded.setOnClickListener(expandClickListener);
            this.playBarCollapsed.setOnClickListener(collapseClickListener);
        }
        if ((0x340cL & dirtyFlags) != 0L) {
            // The bar's background depends on the art URL, error URL, error resource and color
            // string together. A change to any one of the four reapplies all of them.
            PlayBarBackgroundKt.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            this.searchView.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.searchView.setQueryHint(searchHintValue);
        }
        if (titleFlags != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // The children run after their variables were set above, so they bind with this pass's
        // values.
        ViewDataBinding.executeBindingsOn(drawerLayoutBinding);
        ViewDataBinding.executeBindingsOn(toolbarActions);
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x2000 is part of every mask that applies values, so any other
        // pending bits add nothing.
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        // The children are invalidated too, so their views are rebuilt. requestRebind then
        // schedules the pass.
        drawerLayoutBinding.invalidateAll();
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to both included bindings, so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        drawerLayoutBinding.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        // This stored field is what executeBindings reads. Bit 0x800 on its own only passes the
        // owner on to the drawer's setLso.
        this.lifecycleOwner = lso;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only lso and viewModel are accepted; any other id returns false without storing
        // anything.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((HomeActivityVM) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(HomeActivityVM vm) {
        // Bit 0x1000 is in every mask that reads view-model values, so a new view model re-reads
        // and re-registers both the toolbar and the play bar groups.
        this.mViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings, and id 8
        // receives the toolbar actions binding. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeElevateToolbar((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSearchHint((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeShowStationLogo((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeShowTitle((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 8:
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 9:
                return onChangeShowSearch((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private ActivityHomeTabletBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of local field ids, 0 to 10. Slots 3, 5, 18, 6, 1, 4 and 17 go to the
        // inherited views and the toolbar actions binding, and the two nulls fill parameters this
        // layout does not bind.
        super(bindingComponent, view, 11, (AIMAppBarLayout) bindings[3], null, null, (ImageView) bindings[5],
                (FrameLayout) bindings[18], (AIMSearchView) bindings[6], (NavigationView) bindings[1],
                (AIMToolbar) bindings[4], (ToolbarCommonActionsBinding) bindings[17]);
        // Each bound view's tag is cleared once it has been captured, and setRootTag then tags the
        // root view with this binding.
        appBarLayout.setTag(null);
        imgVwToolbarLogo.setTag(null);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        drawerLayoutBinding = (HomeDrawerLayoutContentBinding) bindings[16];
        // Registers the drawer binding as a child, so this binding tracks it as part of its own
        // hierarchy.
        setContainedBinding(drawerLayoutBinding);
        adManagerView = (AIMAdView) bindings[10];
        adManagerView.setTag(null);
        adMobView = (AIMAdView) bindings[11];
        adMobView.setTag(null);
        obleNoView = (AIMAdView) bindings[12];
        obleNoView.setTag(null);
        playBar = (AIMExpandablePlayBar) bindings[13];
        playBar.setTag(null);
        playBarExpanded = (PlaybarExpanded) bindings[14];
        playBarExpanded.setTag(null);
        playBarCollapsed = (PlaybarCollapsed) bindings[15];
        playBarCollapsed.setTag(null);
        playBarContainer = (LinearLayout) bindings[2];
        playBarContainer.setTag(null);
        tritonAdView = (AIMAdView) bindings[7];
        tritonAdView.setTag(null);
        aimPreRollAdView = (AIMAdView) bindings[8];
        aimPreRollAdView.setTag(null);
        aimAdView = (AIMAdView) bindings[9];
        aimAdView.setTag(null);
        searchView.setTag(null);
        sideNavView.setTag(null);
        toolbar.setTag(null);
        setContainedBinding(toolbarActions);
        setRootTag(view);
        // The listeners are built last, once every view exists. invalidateAll then sets 0x2000 and
        // requests the first pass, which attaches them and binds every value.
        expandClickListener = new listeners.BindingClickListener(this, 1);
        collapseClickListener = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

}
