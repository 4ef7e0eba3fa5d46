/*
 * Binds a news screen layout that pairs a toolbar, with an included toolbar-actions binding, to an
 * expandable play bar whose expanded and collapsed views switch it on tap. A NewsActivityVM given
 * through setViewModel or setVariable supplies styles, strings, the play bar view model and the
 * toolbar view model. LiveData values pulled from these are registered as observed fields 0 to 5,
 * and each change sets a bit in dirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits so only the affected views are touched. Play bar state flows both ways: the
 * view model's state LiveData is pushed onto the view, and the view's own changes return through
 * an inverse listener handed to the play bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.mvvvm.view.ViewBindingsKt;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import listeners.BindingClickListener;
import news.NewsToolbarVM;
import app.player.viewmodel.PlayerViewModel;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;

public class NewsPlayBarBinding extends ViewBindingBase implements BindingClickListener.ClickCallback {
    /**
     * Nine binding slots, so mapBindings returns an array of nine entries that the private
     * constructor indexes from 0 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1, the toolbar, includes the toolbar_common_actions layout, and its
        // binding is stored in slot 5, which the constructor casts to ToolbarCommonActionsBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_common_actions"}, new int[]{5}, new int[]{LayoutIds.toolbar_common_actions});
        // Views located by id rather than by binding tag, placed in slots 6, 7 and 8; the
        // constructor passes those slots to super as the app bar and the two frame layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.lytContent, 7);
        sViewsWithIds.put(ViewIds.full_screen_container, 8);
    }

    public NewsPlayBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewsPlayBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed field ids this binding uses, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6, (com.google.android.material.appbar.AppBarLayout) bindings[6], (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[7], (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1], (ToolbarCommonActionsBinding) bindings[5]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.rootFrame.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included toolbar actions binding as a child of this one.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // The numbers 1 and 2 come back as the flag argument of _internalCallbackOnClick, which
        // picks collapse or expand from them.
        this.collapseClickListener = new BindingClickListener(this, 1);
        this.expandClickListener = new BindingClickListener(this, 2);
        // Sets dirtyFlags to 128 so the first executeBindings runs every branch, including the one
        // that attaches the click and state listeners.
        invalidateAll();
    }

    /**
     * Static accessor the inverse listener uses to reach the play bar of the enclosing binding.
     */
    static AIMExpandablePlayBar getPlayBar(NewsPlayBarBinding binding) {
        return binding.playBar;
    }

    // Writes the play bar's state back into the view model when the view changes it.
    private final InverseBindingListener playBarStateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is read from the view first; if the view model, its play bar view model or
            // the state LiveData is null, the value is dropped and nothing is written.
            final var playBarStateVarValue = getPlayBar(NewsPlayBarBinding.this).getState();
            final var activeViewModel = viewModel;
            final var phoneAndTabletPlayBarVMViewModelObject = (activeViewModel != null) ? activeViewModel.getPhoneAndTabletPlayBarVM() : null;
            final var phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull = (phoneAndTabletPlayBarVMViewModelObject != null);
            if (phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull) {
                final var phoneAndTabletPlayBarVMPlayBarState = phoneAndTabletPlayBarVMViewModelObject.getPlayBarState();
                final var phoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = phoneAndTabletPlayBarVMPlayBarState != null;
                if (phoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull) {
                    // setValue notifies the LiveData's observers, which include this binding
                    // through field 1, so bit 2 is set and the state is pushed back onto the view
                    // on the next rebind.
                    phoneAndTabletPlayBarVMPlayBarState.setValue(playBarStateVarValue);
                }
            }
        }
    };

    /**
     * These handlers each react only to BindingIds._all and set the bit 1 << localFieldId: art
     * image URL 1, play bar state 2, toolbar actions 4, title 8, error URL 16, error resource 32.
     * The lock keeps the OR from racing with executeBindings swapping the flags out, and returning
     * true asks the base class to schedule a rebind.
     */
    private boolean onToolbarActionsChanged(ToolbarCommonActionsBinding object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayBarStateChanged(MutableLiveData<PlayBarState> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onArtImageErrorResChanged(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onArtImageErrorUrlChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onArtImageUrlChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View sourceView) {
        // Flag 1 comes from collapseClickListener on the expanded view and flag 2 from
        // expandClickListener on the collapsed view. viewModel is read at click time, so a later
        // setViewModel is honoured, and a null model or play bar view model turns the tap into a
        // no-op.
        switch (flag) {
            case (1): {
                final var activeViewModel = viewModel;
                final var phoneAndTabletPlayBarVMViewModelObject = (activeViewModel != null) ? activeViewModel.getPhoneAndTabletPlayBarVM() : null;
                final var phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull = (phoneAndTabletPlayBarVMViewModelObject != null);
                if (phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull) {
                    phoneAndTabletPlayBarVMViewModelObject.collapsePlayBar();
                }
                break;
            }
            case (2): {
                final var activeViewModel = viewModel;
                final var phoneAndTabletPlayBarVMViewModelObject = (activeViewModel != null) ? activeViewModel.getPhoneAndTabletPlayBarVM() : null;
                final var phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull = (phoneAndTabletPlayBarVMViewModelObject != null);
                if (phoneAndTabletPlayBarVMViewModelObjectJavaLangObjectNull) {
                    phoneAndTabletPlayBarVMViewModelObject.expandPlayBar();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then the included binding, so a pending change in either
            // one reports true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsActivityVM activeViewModel = viewModel;
        PlayBarState playBarState;
        ToolbarViewVM tbViewVM;
        Languages.Language.Strings strings;
        String playBarColor;
        String toolbarTitle;
        PlayerViewModel playBarVM;
        String navigationIconColor;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM;
        NavigationClickListener navigationClickListener;
        PlayBarListener playBarListener;
        String styleMenuTextColor;
        String artImageUrl;
        PrimaryColor themeDataPrimaryColor;
        String artImageErrorUrl;
        String accessBackButton;
        Integer artImageErrorRes;
        String stylePrimaryBackgroundColor;
        // 0xfb is every bit except 4, so a change reported only by the included toolbar actions
        // skips all reads here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfbL) != 0L) {
            // 0xc0 means a new view model (64) or a full invalidate (128). Strings, style, colours
            // and listeners are re-read only then; the nulls assigned in the else branch are
            // harmless because these values are applied only in the 0xc0 block below.
            long viewModelDirty = dirtyFlags & 0xc0L;
            if (viewModelDirty != 0L) {
                Styles.Style style;
                if (activeViewModel != null) {
                    strings = activeViewModel.getStrings();
                    style = activeViewModel.getStyle();
                    themeDataPrimaryColor = activeViewModel.getPrimaryColor();
                } else {
                    strings = null;
                    style = null;
                    themeDataPrimaryColor = null;
                }
                if (strings != null) {
                    accessBackButton = strings.getAccess_back_button();
                } else {
                    accessBackButton = null;
                }
                if (style != null) {
                    stylePrimaryBackgroundColor = style.getPrimaryBackgroundColor();
                    styleMenuTextColor = style.getMenuTextColor();
                } else {
                    styleMenuTextColor = null;
                    stylePrimaryBackgroundColor = null;
                }
            } else {
                strings = null;
                styleMenuTextColor = null;
                themeDataPrimaryColor = null;
                accessBackButton = null;
                stylePrimaryBackgroundColor = null;
            }
            // 0xf3 excludes bits 4 and 8, so the play bar view model is fetched again for any play
            // bar or art image change but not for a title change.
            if ((dirtyFlags & 0xf3L) != 0L) {
                if (activeViewModel != null) {
                    phoneAndTabletPlayBarVM = activeViewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    phoneAndTabletPlayBarVM = null;
                }
                if (viewModelDirty != 0L && phoneAndTabletPlayBarVM != null) {
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                } else {
                    playBarListener = null;
                }
                if ((dirtyFlags & 0xf1L) != 0L) {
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
                        playBarColor = playBarBgColor.getColor();
                    } else {
                        playBarColor = null;
                    }
                    LiveData activeArtImageUrl;
                    LiveData activeArtImageErrorUrl;
                    LiveData activeArtImageErrorRes;
                    if (playBarVM != null) {
                        activeArtImageUrl = playBarVM.getArtImageUrl();
                        activeArtImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        activeArtImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        activeArtImageUrl = null;
                        activeArtImageErrorUrl = null;
                        activeArtImageErrorRes = null;
                    }
                    // Each call points field id 0, 4 or 5 at the current LiveData, or drops the
                    // observer when it is null, so a replaced play bar view model stops feeding
                    // this binding.
                    updateLiveDataRegistration(0, activeArtImageUrl);
                    updateLiveDataRegistration(4, activeArtImageErrorUrl);
                    updateLiveDataRegistration(5, activeArtImageErrorRes);
                    if (activeArtImageUrl != null) {
                        // getValue can return null before the LiveData is first set; the null is
                        // passed on to the background setter.
                        artImageUrl = (String) activeArtImageUrl.getValue();
                    } else {
                        artImageUrl = null;
                    }
                    if (activeArtImageErrorUrl != null) {
                        artImageErrorUrl = (String) activeArtImageErrorUrl.getValue();
                    } else {
                        artImageErrorUrl = null;
                    }
                    if (activeArtImageErrorRes != null) {
                        artImageErrorRes = (Integer) activeArtImageErrorRes.getValue();
                    } else {
                        artImageErrorRes = null;
                    }
                } else {
                    artImageUrl = null;
                    artImageErrorUrl = null;
                    artImageErrorRes = null;
                    playBarVM = null;
                    playBarColor = null;
                }
                // 0xc2 is the play bar state bit 2 or a view model change.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    LiveData phoneAndTabletPlayBarVMPlayBarState;
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVMPlayBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        phoneAndTabletPlayBarVMPlayBarState = null;
                    }
                    // Registers the state LiveData as field 1, the one the inverse listener writes
                    // to.
                    updateLiveDataRegistration(1, phoneAndTabletPlayBarVMPlayBarState);
                    if (phoneAndTabletPlayBarVMPlayBarState != null) {
                        playBarState = (PlayBarState) phoneAndTabletPlayBarVMPlayBarState.getValue();
                    } else {
                        playBarState = null;
                    }
                } else {
                    playBarState = null;
                }
            } else {
                artImageUrl = null;
                artImageErrorUrl = null;
                artImageErrorRes = null;
                playBarState = null;
                phoneAndTabletPlayBarVM = null;
                playBarListener = null;
                playBarVM = null;
                playBarColor = null;
            }
            // 0xc8 is the title bit 8 or a view model change; the toolbar view model chain is
            // walked again each time.
            if ((dirtyFlags & 0xc8L) != 0L) {
                NewsToolbarVM taToolbarVM;
                if (activeViewModel != null) {
                    taToolbarVM = activeViewModel.getNewsToolbarVM();
                } else {
                    taToolbarVM = null;
                }
                if (taToolbarVM != null) {
                    tbViewVM = taToolbarVM.getTbViewVM();
                } else {
                    tbViewVM = null;
                }
                if (viewModelDirty != 0L) {
                    PrimaryColor taToolbarNavButtonActionPrimaryColor;
                    if (tbViewVM != null) {
                        taToolbarNavButtonActionPrimaryColor = tbViewVM.getPrimaryColor();
                        navigationClickListener = tbViewVM.getNavigationClickListener();
                    } else {
                        taToolbarNavButtonActionPrimaryColor = null;
                        navigationClickListener = null;
                    }
                    // A null toolbar colour object yields a null navigation icon colour.
                    navigationIconColor = taToolbarNavButtonActionPrimaryColor != null ? taToolbarNavButtonActionPrimaryColor.getColor() : null;
                } else {
                    navigationIconColor = null;
                    navigationClickListener = null;
                }
                LiveData tbViewVMTitle;
                if (tbViewVM != null) {
                    tbViewVMTitle = tbViewVM.getTitle();
                } else {
                    tbViewVMTitle = null;
                }
                // Registers the title as field 3, so later title changes set bit 8 and only reach
                // setTitle below.
                updateLiveDataRegistration(3, tbViewVMTitle);
                if (tbViewVMTitle != null) {
                    toolbarTitle = (String) tbViewVMTitle.getValue();
                } else {
                    toolbarTitle = null;
                }
            } else {
                tbViewVM = null;
                toolbarTitle = null;
                navigationClickListener = null;
                navigationIconColor = null;
            }
        } else {
            // Reached only when bit 4 alone is set; every value stays null and no view setter
            // below runs, since none of their masks contains bit 4.
            tbViewVM = null;
            phoneAndTabletPlayBarVM = null;
            themeDataPrimaryColor = null;
            accessBackButton = null;
            playBarVM = null;
            strings = null;
            stylePrimaryBackgroundColor = null;
            playBarState = null;
            playBarListener = null;
            toolbarTitle = null;
            artImageUrl = null;
            artImageErrorUrl = null;
            artImageErrorRes = null;
            navigationIconColor = null;
            navigationClickListener = null;
            styleMenuTextColor = null;
            playBarColor = null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Pushes the view model's state onto the view; the view's own changes return through
            // playBarStateCallback.
            ViewBindingsKt.setPlayBarState(this.playBar, playBarState);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Bit 128 comes only from invalidateAll, so these listeners are attached once and not
            // reattached when the view model changes; they read viewModel when fired.
            ViewBindingsKt.setStateListener(this.playBar, playBarStateCallback);
            // Tapping the expanded view collapses the bar and tapping the collapsed view expands
            // it.
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindingsKt.setPlayBarListener(this.playBar, playBarListener);
            // Both play bar layouts are rebuilt only on a view model change, not when a single
            // LiveData field changes.
            PlaybarExpandedKt.bindLayout(this.playBarExpanded, phoneAndTabletPlayBarVM, strings, tbViewVM);
            PlaybarCollapsedKt.bindLayout(this.playBarCollapsed, playBarVM, strings, themeDataPrimaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, stylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(accessBackButton);
            ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, styleMenuTextColor);
            ToolbarBindingsKt.setToolbarNavigation(this.toolbar, null, navigationIconColor, Boolean.TRUE, navigationClickListener);
            // Hands the toolbar view model to the included binding, which binds its own views in
            // the executeBindingsOn call below.
            this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0xf1L) != 0L) {
            // All four background inputs are sent again whenever any one of them changes, since
            // the setter takes them together.
            PlayBarBackgroundKt.setBackgroundColor(this.playBar, artImageUrl, artImageErrorUrl, artImageErrorRes, playBarColor);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // Runs on every pass so the included binding applies whatever bits it has pending.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 128 falls in every mask above, so the next pass rebinds
            // everything.
            dirtyFlags = 128;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so LiveData in the included layout is observed under the same
        // lifecycle.
        this.toolbarActions.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewsActivityVM newViewModel) {
        // The field is assigned before the bit is set, so any rebind that sees bit 64 also sees
        // the new model.
        this.viewModel = newViewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so each cast must match
        // the type registered under that index.
        switch (localFieldId) {
            case 0 :
                return onArtImageUrlChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPlayBarStateChanged((MutableLiveData<PlayBarState>) object, fieldId);
            case 2 :
                return onToolbarActionsChanged((ToolbarCommonActionsBinding) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onArtImageErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onArtImageErrorResChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private final android.widget.FrameLayout rootFrame;

    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;

    private final com.renvolia.templateapp.view.view.PlaybarExpanded playBarExpanded;

    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playBarCollapsed;

    /**
     * Reports click flag 1, which collapses the bar; expandClickListener reports flag 2.
     */
    private final View.OnClickListener collapseClickListener;

    private final View.OnClickListener expandClickListener;

    // Bits of the variables and observed fields that still need to be bound.
    private long dirtyFlags = -1;
}
