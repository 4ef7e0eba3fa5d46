/*
 * Binds the home drawer's views to a DrawerVM and a LifecycleOwner named lso, and turns taps on
 * the back, alarm and settings views into view-model calls. All pending work lives in the
 * mDirtyFlags bit set. setLso, setViewModel, invalidateAll and the four LiveData change handlers
 * each OR in one bit and request a rebind. executeBindings later takes and clears the whole set
 * under the same lock, then refreshes only the views whose masks intersect it. While binding, it
 * registers the alarmEnabled, alarmVisible, drawerMenuItems and showLorraTec LiveData in observer
 * slots 0 to 3, and onFieldChange uses those slots to learn which one changed.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

/**
 * Implements ClickCallback so the three BindingClickListener instances created in the constructor
 * can route taps back into _internalCallbackOnClick.
 */
public class HomeDrawerLayoutContentBinding2 extends HomeDrawerLayoutContentBinding implements listeners.BindingClickListener.ClickCallback {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding tag are found by ID instead: these two go to binding-array slots 7
     * (the LorraTec wrapper stub) and 11 (the footer divider), matching the indexes the private
     * constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytLorraTecWrapper, 7);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.vwDrawerDividerFooter, 11);
    }
    // views
    @NonNull
    private final android.view.View vwDrawerDivider;

    // listeners
    @NonNull
    private final android.view.View.OnClickListener mAlarmClickListener;
    /**
     * Each listener is created once in the constructor and attached in executeBindings only when
     * bit 0x40 is set, so the same objects are kept for the life of the binding.
     */
    @NonNull
    private final android.view.View.OnClickListener mSettingsClickListener;
    @NonNull
    private final android.view.View.OnClickListener mBackClickListener;

    /**
     * mapBindings walks root and fills a 12-slot array (indexes 0 to 11) with the views found by
     * tag or by the IDs in sViewsWithIds; the private constructor then casts each slot to its
     * typed field.
     */
    public HomeDrawerLayoutContentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of LiveData observer slots used by
     * updateLiveDataRegistration (0 alarmEnabled, 1 alarmVisible, 2 drawerMenuItems, 3
     * showLorraTec). Every array index below must match the slot mapBindings assigned, e.g. index
     * 7 is the ViewStub and index 11 the footer divider.
     */
    private HomeDrawerLayoutContentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[7])
            , (com.renvolia.templateapp.view.view.DrawerRecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the tag each view carried now that mapBindings has placed it in the array.
        this.backButton.setTag(null);
        this.imgVwAlarm.setTag(null);
        this.imgVwMenuLogo.setTag(null);
        this.imgVwSettings.setTag(null);
        this.lytDrawerHeader.setTag(null);
        this.lytDrawerWrapper.setTag(null);
        // The stub proxy is told its containing binding so that a layout inflated from it can be
        // bound through this one; the last step of executeBindings relies on this.
        this.lytLorraTecWrapper.setContainingBinding(this);
        // vwDrawerDivider is the only view field declared in this class rather than the parent, so
        // it is assigned here from slot 8 before its tag is cleared.
        this.vwDrawerDivider = (android.view.View) bindings[8];
        this.vwDrawerDivider.setTag(null);
        this.recyclerDrawer.setTag(null);
        this.vwDrawerDividerHeader.setTag(null);
        this.vwDrawerFadeOverlay.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mAlarmClickListener = new listeners.BindingClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: the alarm
        // listener uses 2, settings uses 3 and back uses 1.
        mSettingsClickListener = new listeners.BindingClickListener(this, 3);
        mBackClickListener = new listeners.BindingClickListener(this, 1);
        // Runs last so the first rebind sees every field and listener already assigned; it
        // replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of OR-ing drops any pending bits. That is enough because 0x40
        // lies in every mask executeBindings tests (0x7f, 0x60, 0x61, 0x62, 0x68, 0x74 and 0x40
        // itself), so the next pass refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the binding of the LorraTec stub's
     * inflated layout is not consulted here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its id to the typed setter and returns false for any id other than
     * lso and viewModel, leaving state untouched; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.view.DrawerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x10, which falls within mask 0x74 alone, so a new lso causes only the menu
     * list to be rebound.
     */
    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        
        this.lso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in masks 0x60, 0x61, 0x62, 0x68 and 0x74, so a new view model refreshes every
     * data-driven view. It does not touch the click listeners or the back-button visibility, which
     * need 0x40.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.view.DrawerVM viewModel) {
        
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; the return
     * value says whether a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlarmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAlarmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDrawerMenuItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.home.feature.MenuItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLorraTec((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change (fieldId BR._all) sets bit 0x1, which only masks 0x7f and 0x61 contain,
     * so only maskMenuIcons, the alarm icon and its tint are recomputed.
     */
    private boolean onChangeViewModelAlarmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only mask 0x62, so the change re-reads alarmVisible and updates just the
     * alarm view's visibility.
     */
    private boolean onChangeViewModelAlarmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only mask 0x74, which re-reads the menu items and hands them to setMenuItems
     * together with lso, the menu callback and the page indexer.
     */
    private boolean onChangeViewModelDrawerMenuItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.home.feature.MenuItem>> ViewModelDrawerMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only mask 0x68, which recomputes the showLorraTec visibility for the stub
     * and the divider.
     */
    private boolean onChangeViewModelShowLorraTec(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLorraTec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing mDirtyFlags under the lock lets a setter that runs meanwhile queue
     * a fresh rebind instead of being lost. The local copy then gains extra bits (0x80 and up)
     * recording which side of each conditional was taken, so later only the getters actually
     * needed are called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses the same lso and viewModel.
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.view.DrawerVM viewModel = this.viewModel;

        // Records the is720dp resource result as bit 0x1000 when true or 0x800 when false,
        // following the flag table at the end of the class.
        if ((dirtyFlags & 0x40L) != 0) {
            // read backButton.getResources().getBoolean(BoolResIds.is720dp)
            boolean backButtonIs720dp = this.backButton.getResources().getBoolean(com.renvolia.templateapp.BoolResIds.is720dp);
            if ((dirtyFlags & 0x40L) != 0) {
                if (backButtonIs720dp) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Every local below gets a value on every path through the following branches; when a
        // value is not needed for the current dirty bits it is null, false or 0.
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle;
        boolean viewModelAlarmEnabledValue;
        int viewModelAlarmVisibleVisibility;
        int viewModelShowLorraTecVisibility;
        java.lang.Integer viewModelMenuLogoResId;
        java.lang.String viewModelDrawerBackgroundColor;
        java.lang.String viewModelMenuLogoUrl;
        int[] viewModelDrawerBottomFadeGradient;
        java.lang.String viewModelPrimaryColorColor;
        java.lang.String viewModelStringsAccessSettingsButton;
        com.renvolia.templateapp.utils.PageRouter viewModelPageIndexer;
        boolean maskMenuIcons;
        com.renvolia.templateapp.view.view.MenuItemView viewModelDrawerMenuCallback;
        java.lang.String viewModelStyleListSeparatorColor;
        java.lang.Integer viewModelMenuSettingsIconResId;
        java.lang.String viewModelDrawerHeaderBackgroundColor;
        java.lang.String viewModelMenuSettingsIconUrl;
        java.util.ArrayList<app.home.feature.MenuItem> viewModelDrawerMenuItemsValue;

        // When no input bit (flags 0 to 6) is set, the final else gives every local its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Plain getters are re-read only when the view model was replaced (0x20) or everything
            // was invalidated (0x40); a null view model gives nulls for all of them.
            if ((dirtyFlags & 0x60L) != 0) {
                app.theme.PrimaryColor viewModelPrimaryColor;
                com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    // read viewModel.getMenuSettingsIconResId()
                    viewModelMenuSettingsIconResId = viewModel.getMenuSettingsIconResId();
                    // read viewModel.getMenuLogoResId()
                    viewModelMenuLogoResId = viewModel.getMenuLogoResId();
                    // read viewModel.getDrawerHeaderBackgroundColor()
                    viewModelDrawerHeaderBackgroundColor = viewModel.getDrawerHeaderBackgroundColor();
                    // read viewModel.getDrawerBackgroundColor()
                    viewModelDrawerBackgroundColor = viewModel.getDrawerBackgroundColor();
                    // read viewModel.getMenuSettingsIconUrl()
                    viewModelMenuSettingsIconUrl = viewModel.getMenuSettingsIconUrl();
                    // read viewModel.getMenuLogoUrl()
                    viewModelMenuLogoUrl = viewModel.getMenuLogoUrl();
                    // read viewModel.getDrawerBottomFadeGradient()
                    viewModelDrawerBottomFadeGradient = viewModel.getDrawerBottomFadeGradient();
                    // read viewModel.getPrimaryColor()
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.getStrings()
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.getStyle()
                    viewModelStyle = viewModel.getStyle();
                } else {
                    viewModelMenuSettingsIconResId = null;
                    viewModelMenuLogoResId = null;
                    viewModelDrawerHeaderBackgroundColor = null;
                    viewModelDrawerBackgroundColor = null;
                    viewModelMenuSettingsIconUrl = null;
                    viewModelMenuLogoUrl = null;
                    viewModelDrawerBottomFadeGradient = null;
                    viewModelPrimaryColor = null;
                    viewModelStrings = null;
                    viewModelStyle = null;
                }
                // Nested values are read null-safely: a missing primary color, strings object or
                // style gives null for the back-button tint, the settings content description and
                // the separator color respectively.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.getPrimaryColor().getColor()
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                } else {
                    viewModelPrimaryColorColor = null;
                }
                if (viewModelStrings != null) {
                    // read viewModel.getStrings().getAccess_settings_button()
                    viewModelStringsAccessSettingsButton = viewModelStrings.getAccess_settings_button();
                } else {
                    viewModelStringsAccessSettingsButton = null;
                }
                if (viewModelStyle != null) {
                    // read viewModel.getStyle().getListSeparatorColor()
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                } else {
                    viewModelStyleListSeparatorColor = null;
                }
            } else {
                viewModelMenuSettingsIconResId = null;
                viewModelMenuLogoResId = null;
                viewModelDrawerHeaderBackgroundColor = null;
                viewModelDrawerBackgroundColor = null;
                viewModelMenuSettingsIconUrl = null;
                viewModelMenuLogoUrl = null;
                viewModelDrawerBottomFadeGradient = null;
                viewModelPrimaryColorColor = null;
                viewModelStringsAccessSettingsButton = null;
                viewModelStyle = null;
                viewModelStyleListSeparatorColor = null;
            }
            // 0x61 adds alarmEnabled changes to view-model changes. Re-registering slot 0 on each
            // pass points the observer at the current view model's LiveData, or drops it when
            // there is none.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlarmEnabled;
                if (viewModel != null) {
                    // read viewModel.getMaskMenuIcons()
                    maskMenuIcons = viewModel.getMaskMenuIcons();
                    // read viewModel.getAlarmEnabled()
                    viewModelAlarmEnabled = viewModel.getAlarmEnabled();
                } else {
                    maskMenuIcons = false;
                    viewModelAlarmEnabled = null;
                }
                updateLiveDataRegistration(0, viewModelAlarmEnabled);
                // maskMenuIcons picks bit 0x4000 (true) or 0x2000 (false); only 0x4000 later
                // causes getMenuIconColor to be called.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (maskMenuIcons) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Under 0x60 the same choice picks 0x100000 or 0x80000; only 0x100000 later causes
                // getMenuIconOpacity to be read from the style.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (maskMenuIcons) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.getAlarmEnabled().getValue()
                viewModelAlarmEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmEnabled != null ? viewModelAlarmEnabled.getValue() : null);
                // Enabled sets 0x100 and 0x40000 so that the enabled URL and resource id are
                // fetched; disabled sets 0x80 and 0x20000 for the disabled pair. Example: a value
                // of true gives alarmIconUrl from getMenuAlarmEnabledIconUrl, and the disabled
                // getters are never called.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelAlarmEnabledValue) {
                        dirtyFlags |= 0x100L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x20000L;
                    }
                }
            } else {
                viewModelAlarmEnabledValue = false;
                maskMenuIcons = false;
            }
            // 0x74 joins menu-item changes (0x4) and lso changes (0x10) to view-model changes;
            // slot 2 is re-registered so later list updates arrive through onFieldChange.
            if ((dirtyFlags & 0x74L) != 0) {
                androidx.lifecycle.LiveData<java.util.ArrayList<app.home.feature.MenuItem>> viewModelDrawerMenuItems;
                if (viewModel != null) {
                    // read viewModel.getPageIndexer()
                    viewModelPageIndexer = viewModel.getPageIndexer();
                    // read viewModel.getDrawerMenuItems()
                    viewModelDrawerMenuItems = viewModel.getDrawerMenuItems();
                    // read viewModel.getDrawerMenuCallback()
                    viewModelDrawerMenuCallback = viewModel.getDrawerMenuCallback();
                } else {
                    viewModelDrawerMenuItems = null;
                    viewModelPageIndexer = null;
                    viewModelDrawerMenuCallback = null;
                }
                updateLiveDataRegistration(2, viewModelDrawerMenuItems);
                if (viewModelDrawerMenuItems != null) {
                    // read viewModel.getDrawerMenuItems().getValue()
                    viewModelDrawerMenuItemsValue = viewModelDrawerMenuItems.getValue();
                } else {
                    viewModelDrawerMenuItemsValue = null;
                }
            } else {
                viewModelDrawerMenuItemsValue = null;
                viewModelPageIndexer = null;
                viewModelDrawerMenuCallback = null;
            }
            // Example: alarmVisible holding true sets 0x400 and gives View.VISIBLE; false or no
            // value gives View.GONE, which removes the alarm view from layout.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlarmVisible;
                if (viewModel != null) {
                    // read viewModel.getAlarmVisible()
                    viewModelAlarmVisible = viewModel.getAlarmVisible();
                } else {
                    viewModelAlarmVisible = null;
                }
                updateLiveDataRegistration(1, viewModelAlarmVisible);
                // read viewModel.getAlarmVisible().getValue()
                boolean viewModelAlarmVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmVisible != null ? viewModelAlarmVisible.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelAlarmVisibleValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelAlarmVisibleVisibility = viewModelAlarmVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                // This 0 is only a placeholder; visibility is applied only under mask 0x62, where
                // the branch above always assigns it.
                viewModelAlarmVisibleVisibility = 0;
            }
            // Same pattern for showLorraTec: true gives View.VISIBLE and bit 0x10000, while false
            // or unset gives View.GONE and bit 0x8000.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLorraTec;
                if (viewModel != null) {
                    // read viewModel.getShowLorraTec()
                    viewModelShowLorraTec = viewModel.getShowLorraTec();
                } else {
                    viewModelShowLorraTec = null;
                }
                // Slot 3 is showLorraTec and must match onFieldChange.
                updateLiveDataRegistration(3, viewModelShowLorraTec);
                // read viewModel.getShowLorraTec().getValue()
                boolean viewModelShowLorraTecValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLorraTec != null ? viewModelShowLorraTec.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelShowLorraTecValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelShowLorraTecVisibility = viewModelShowLorraTecValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelShowLorraTecVisibility = 0;
            }
        } else {
            viewModelStyleListSeparatorColor = null;
            viewModelDrawerMenuItemsValue = null;
            viewModelAlarmEnabledValue = false;
            viewModelDrawerHeaderBackgroundColor = null;
            viewModelAlarmVisibleVisibility = 0;
            viewModelShowLorraTecVisibility = 0;
            viewModelPrimaryColorColor = null;
            viewModelStringsAccessSettingsButton = null;
            viewModelDrawerBackgroundColor = null;
            viewModelDrawerBottomFadeGradient = null;
            maskMenuIcons = false;
            viewModelMenuSettingsIconUrl = null;
            viewModelMenuSettingsIconResId = null;
            viewModelStyle = null;
            viewModelMenuLogoUrl = null;
            viewModelMenuLogoResId = null;
            viewModelPageIndexer = null;
            viewModelDrawerMenuCallback = null;
        }
        // Each conditional getter runs only when its branch bit was set above and a view model
        // exists; otherwise the value is null. For example, the disabled resource id needs
        // 0x20000, which is set only when alarmEnabled is false.
        java.lang.Integer viewModelMenuAlarmDisabledIconResId = (dirtyFlags & 0x20000L) != 0 && viewModel != null ? viewModel.getMenuAlarmDisabledIconResId() : null;
        // The style's icon opacity is read only when icons are masked (0x100000), since otherwise
        // 1.0f is used in its place.
        java.lang.Float styleMenuIconOpacity = (dirtyFlags & 0x100000L) != 0 && viewModelStyle != null ? viewModelStyle.getMenuIconOpacity() : null;
        java.lang.Integer viewModelMenuAlarmEnabledIconResId = (dirtyFlags & 0x40000L) != 0 && viewModel != null ? viewModel.getMenuAlarmEnabledIconResId() : null;
        java.lang.String viewModelMenuAlarmEnabledIconUrl = (dirtyFlags & 0x100L) != 0 && viewModel != null ? viewModel.getMenuAlarmEnabledIconUrl() : null;
        java.lang.String viewModelMenuAlarmDisabledIconUrl = (dirtyFlags & 0x80L) != 0 && viewModel != null ? viewModel.getMenuAlarmDisabledIconUrl() : null;
        java.lang.Integer viewModelMenuIconColor = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.getMenuIconColor() : null;

        java.lang.Integer alarmIconResId;
        java.lang.String alarmIconUrl;
        java.lang.Integer menuIconColor;
        // The alarm image takes the URL and resource id for the current alarmEnabled state. Its
        // tint is the view model's menu icon color only when maskMenuIcons is true, and null
        // otherwise.
        if ((dirtyFlags & 0x61L) != 0) {
            // read ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconResId():viewModel.getMenuAlarmDisabledIconResId()
            alarmIconResId = viewModelAlarmEnabledValue ? viewModelMenuAlarmEnabledIconResId : viewModelMenuAlarmDisabledIconResId;
            // read ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconUrl():viewModel.getMenuAlarmDisabledIconUrl()
            alarmIconUrl = !viewModelAlarmEnabledValue ? viewModelMenuAlarmDisabledIconUrl : viewModelMenuAlarmEnabledIconUrl;
            // read maskMenuIcons?viewModel.getMenuIconColor():null
            menuIconColor = maskMenuIcons ? viewModelMenuIconColor : null;
        } else {
            alarmIconUrl = null;
            alarmIconResId = null;
            menuIconColor = null;
        }
        float menuIconAlpha;
        // Masked icons take the style's opacity and unmasked icons are fully opaque at 1.0f; the
        // 0.0f default is never applied, because setAlpha runs only under the same mask.
        if ((dirtyFlags & 0x60L) != 0) {
            // read maskMenuIcons?style.getMenuIconOpacity():1.0f
            menuIconAlpha = androidx.databinding.ViewDataBinding.safeUnbox(maskMenuIcons ? styleMenuIconOpacity : 1.0f);
        } else {
            menuIconAlpha = 0.0f;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(mBackClickListener);
            // read layoutIf(resource.getBoolean(BoolResIds.is720dp))
            this.backButton.setVisibility(this.backButton.getResources().getBoolean(com.renvolia.templateapp.BoolResIds.is720dp) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.imgVwAlarm.setOnClickListener(mAlarmClickListener);
            this.imgVwSettings.setOnClickListener(mSettingsClickListener);
        }
        // Applies the appearance values read from the view model's plain getters. The header
        // background color goes to both the menu logo and the header layout, and the separator
        // color goes to both dividers.
        if ((dirtyFlags & 0x60L) != 0) {
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.backButton, viewModelPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.imgVwMenuLogo, viewModelDrawerHeaderBackgroundColor);
            images.ImageBindingAdapter.setImageUrl(this.imgVwMenuLogo, viewModelMenuLogoUrl, null, viewModelMenuLogoResId, null, null, null, null, null, null, null);
            images.ImageBindingAdapter.setImageUrl(this.imgVwSettings, viewModelMenuSettingsIconUrl, null, viewModelMenuSettingsIconResId, null, null, null, menuIconColor, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytDrawerHeader, viewModelDrawerHeaderBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytDrawerWrapper, viewModelDrawerBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.vwDrawerDivider, viewModelStyleListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.vwDrawerDividerHeader, viewModelStyleListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundGradientLinear(this.vwDrawerFadeOverlay, viewModelDrawerBottomFadeGradient);
            // setAlpha needs API 11 and setContentDescription needs API 4, hence the build checks.
            if (getBuildSdkInt() >= 11) {
                this.imgVwAlarm.setAlpha(menuIconAlpha);
                this.imgVwSettings.setAlpha(menuIconAlpha);
            }
            if (getBuildSdkInt() >= 4) {
                this.imgVwSettings.setContentDescription(viewModelStringsAccessSettingsButton);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.imgVwAlarm.setVisibility(viewModelAlarmVisibleVisibility);
        }
        // Rebinds the alarm image on alarmEnabled or view-model changes, using the same
        // menuIconColor tint as the settings icon.
        if ((dirtyFlags & 0x61L) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwAlarm, alarmIconUrl, null, alarmIconResId, null, null, null, menuIconColor, null, null, null);
        }
        // Before inflation the visibility goes on the ViewStub itself: making a ViewStub VISIBLE
        // inflates it, and GONE keeps it uninflated. The divider always follows the same
        // visibility.
        if ((dirtyFlags & 0x68L) != 0) {
            // read layoutIf(ViewModel.ShowLorraTec?View.VISIBLE:View.GONE)
            if (!this.lytLorraTecWrapper.isInflated()) {
                this.lytLorraTecWrapper.getViewStub().setVisibility(viewModelShowLorraTecVisibility);
            }
            this.vwDrawerDivider.setVisibility(viewModelShowLorraTecVisibility);
        }
        // The menu list is rebound on item, lso or view-model changes, so a new lso reaches
        // setMenuItems even when the items are unchanged.
        if ((dirtyFlags & 0x74L) != 0) {
            com.renvolia.templateapp.view.view.DrawerMenuKt.setMenuItems(this.recyclerDrawer, viewModelDrawerMenuItemsValue, lso, viewModelDrawerMenuCallback, viewModelPageIndexer);
        }
        // Runs the pending bindings of the layout inflated from the stub, if there is one, as part
        // of this pass.
        if (lytLorraTecWrapper.getBinding() != null) {
            executeBindingsOn(lytLorraTecWrapper.getBinding());
        }
    }

    /**
     * sourceId identifies which listener fired, as set in the constructor. Each case reads
     * viewModel once and does nothing when it is null, so taps before setViewModel are ignored,
     * and an unknown id falls through the switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // viewModel
                com.renvolia.templateapp.viewmodel.view.DrawerVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackSelected();


                }
                break;
            }
            case 2: {
                // viewModel
                com.renvolia.templateapp.viewmodel.view.DrawerVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAlarmSettings();


                }
                break;
            }
            case 3: {
                // viewModel
                com.renvolia.templateapp.viewmodel.view.DrawerVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSettings();


                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.alarmEnabled
        flag 1 (0x2l): viewModel.alarmVisible
        flag 2 (0x4l): viewModel.drawerMenuItems
        flag 3 (0x8l): viewModel.showLorraTec
        flag 4 (0x10l): lso
        flag 5 (0x20l): viewModel
        flag 6 (0x40l): null
        flag 7 (0x80l): ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconUrl():viewModel.getMenuAlarmDisabledIconUrl()
        flag 8 (0x100l): ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconUrl():viewModel.getMenuAlarmDisabledIconUrl()
        flag 9 (0x200l): ViewModel.AlarmVisible?View.VISIBLE:View.GONE
        flag 10 (0x400l): ViewModel.AlarmVisible?View.VISIBLE:View.GONE
        flag 11 (0x800l): resource.getBoolean(BoolResIds.is720dp)?View.GONE:View.VISIBLE
        flag 12 (0x1000l): resource.getBoolean(BoolResIds.is720dp)?View.GONE:View.VISIBLE
        flag 13 (0x2000l): maskMenuIcons?viewModel.getMenuIconColor():null
        flag 14 (0x4000l): maskMenuIcons?viewModel.getMenuIconColor():null
        flag 15 (0x8000l): ViewModel.ShowLorraTec?View.VISIBLE:View.GONE
        flag 16 (0x10000l): ViewModel.ShowLorraTec?View.VISIBLE:View.GONE
        flag 17 (0x20000l): ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconResId():viewModel.getMenuAlarmDisabledIconResId()
        flag 18 (0x40000l): ViewModel.AlarmEnabled?viewModel.getMenuAlarmEnabledIconResId():viewModel.getMenuAlarmDisabledIconResId()
        flag 19 (0x80000l): maskMenuIcons?style.getMenuIconOpacity():1.0f
        flag 20 (0x100000l): maskMenuIcons?style.getMenuIconOpacity():1.0f
    flag mapping end*/
}
