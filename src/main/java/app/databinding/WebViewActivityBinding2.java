/*
 * Binds a web-view screen's view model to its toolbar, an included toolbar-actions layout and an
 * expandable play bar with expanded and collapsed views. Setters, LiveData observers and
 * invalidateAll each set one bit in dirtyFlags. executeBindings snapshots those bits, re-reads
 * only the view-model paths that depend on them and pushes the results to the views. Five LiveData
 * sources and the included binding are tracked through local field ids 0 to 5, and onFieldChange
 * turns their notifications into bits. User actions flow back two ways: taps on the play bar views
 * call collapse or expand on the play bar view model, and play bar state changes are written into
 * its MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.mvvvm.view.ViewBindingsKt;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM;

import listeners.BindingClickListener;
import app.player.viewmodel.PlayerViewModel;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;

public class WebViewActivityBinding2 extends WebViewActivityBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included toolbar_common_actions layout sits inside the view at slot 1, which is the
        // toolbar, and its binding is stored at slot 5 of the 8-slot bindings array; slots 6 and 7
        // are found by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_common_actions"},
            new int[] {5},
            new int[] {com.renvolia.templateapp.LayoutIds.toolbar_common_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.appBarLayout, 6);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytContent, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded playBarExpanded;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playBarCollapsed;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // writes the play bar's state back into the view model's playBarState
    private InverseBindingListener playBarStateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null anywhere along the viewModel to playBarState chain makes this a no-op, so
            // state changes made before a view model is set are dropped.
            PlayBarState state = playBar.getState();
            WebViewActivityVM viewModel = mViewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    if (playBarState != null) {
                        // When this is the LiveData registered under local id 2, setting it marks
                        // bit 0x4, and the next pass pushes the same state back into playBar.
                        playBarState.setValue(state);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1L;

    public WebViewActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable field ids, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
            , (ToolbarCommonActionsBinding) bindings[5]
            );
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // Ties the included toolbar-actions binding to this one as its parent; its pending work is
        // run by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every mask in executeBindings includes it, so this
                // causes a full rebind. It is also the only bit that attaches the click and state
                // listeners.
                dirtyFlags = 0x80L;
        }
        // The included layout is invalidated separately because its values are not covered by this
        // binding's flags.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar-actions layout also counts as pending here.
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except the listener-only 0x80 check, so a new view model
            // re-reads every path.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData bindings update only while a lifecycle owner is set, so the included layout is
        // given the same owner for its own LiveData.
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings. They are 0 for
        // the title, 1 for the art image URL, 2 for the play bar state, 4 for the error URL and 5
        // for the error resource; id 3 is the included toolbar-actions binding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 3 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarTitle, int fieldId) {
        // Only a whole-object change (_all) marks bit 0x1 and returns true; notifications with any
        // other field id return false and cause no rebind. The handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageUrl, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> ViewModelPlayBarState, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding ToolbarActions, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageErrorUrl, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArtImageErrorRes, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a LiveData change that arrives
            // mid-pass set a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewActivityVM viewModel = mViewModel;
        ToolbarViewVM tbViewVM = null;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = null;
        PlayBarListener listener = null;
        PlayBarState playBarStateValue = null;
        String accessBackButton = null;
        String playBarBgColorValue = null;
        String menuTextColor = null;
        NavigationClickListener toolbarNavigationClickListener = null;
        String artImageErrorUrlValue = null;
        Languages.Language.Strings strings = null;
        Integer artImageErrorResValue = null;
        PlayerViewModel playBarVM = null;
        String artImageUrlValue = null;
        PrimaryColor primaryColor = null;
        String toolbarPrimaryColorValue = null;
        String titleValue = null;
        String primaryBackgroundColor = null;
        // Mask 0xf7 is every bit except 0x8, so a change reported only by the included toolbar
        // binding skips all reads and just reaches executeBindingsOn.
        if ((dirtyFlags & 0xf7L) != 0) {
            // Entered for a title change (0x1), a new view model (0x40) or a full pass (0x80).
            // tbViewVM is read even for a title-only change because the title LiveData is reached
            // through it.
            if ((dirtyFlags & 0xc1L) != 0) {
                TorleTroViewVM webViewTBViewVM = null;
                if (viewModel != null) {
                    // read viewModel.webViewTBViewVM
                    webViewTBViewVM = viewModel.getWebViewTBViewVM();
                }
                if (webViewTBViewVM != null) {
                    // read viewModel.webViewTBViewVM.tbViewVM
                    tbViewVM = webViewTBViewVM.getTbViewVM();
                }
                // Colours, style and the navigation listener change only with the view model, so a
                // title-only pass skips them: 0x1 & 0xc0 = 0.
                if ((dirtyFlags & 0xc0L) != 0) {
                    PrimaryColor toolbarPrimaryColor = null;
                    Styles.Style toolbarStyle = null;
                    if (tbViewVM != null) {
                        toolbarPrimaryColor = tbViewVM.getPrimaryColor();
                        toolbarStyle = tbViewVM.getStyle();
                        toolbarNavigationClickListener = tbViewVM.getNavigationClickListener();
                    }
                    if (toolbarPrimaryColor != null) {
                        toolbarPrimaryColorValue = toolbarPrimaryColor.getColor();
                    }
                    if (toolbarStyle != null) {
                        primaryBackgroundColor = toolbarStyle.getPrimaryBackgroundColor();
                    }
                }
                LiveData<String> title = null;
                if (tbViewVM != null) {
                    // read viewModel.webViewTBViewVM.tbViewVM.title
                    title = tbViewVM.getTitle();
                }
                // Registering on each pass moves the id 0 observer to the current title LiveData,
                // or drops it when title is null, so a replaced title source no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                Styles.Style style = null;
                if (viewModel != null) {
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                }
                if (strings != null) {
                    accessBackButton = strings.getAccess_back_button();
                }
                if (style != null) {
                    menuTextColor = style.getMenuTextColor();
                }
            }
            // 0xf6 covers every bit that needs phoneAndTabletPlayBarVM: the art image values (0x2,
            // 0x10, 0x20), the play bar state (0x4), a new view model and a full pass.
            if ((dirtyFlags & 0xf6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }
                if ((dirtyFlags & 0xc0L) != 0 && phoneAndTabletPlayBarVM != null) {
                    listener = phoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // A change to any of the three art image values re-reads all three, because the
                // background call below takes them together.
                if ((dirtyFlags & 0xf2L) != 0) {
                    TAPlayBarVM taPlayBarVM = null;
                    PlayBarBgColor playBarBgColor = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
                        playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (taPlayBarVM != null) {
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    }
                    if (playBarBgColor != null) {
                        playBarBgColorValue = playBarBgColor.getColor();
                    }
                    LiveData<String> artImageUrl = null;
                    LiveData<String> artImageErrorUrl = null;
                    LiveData<Integer> artImageErrorRes = null;
                    if (playBarVM != null) {
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    }
                    // Ids 1, 4 and 5 must match the cases in onFieldChange; passing a null
                    // LiveData clears that registration.
                    updateLiveDataRegistration(1, artImageUrl);
                    updateLiveDataRegistration(4, artImageErrorUrl);
                    updateLiveDataRegistration(5, artImageErrorRes);
                    artImageUrlValue = artImageUrl != null ? artImageUrl.getValue() : null;
                    artImageErrorUrlValue = artImageErrorUrl != null ? artImageErrorUrl.getValue() : null;
                    artImageErrorResValue = artImageErrorRes != null ? artImageErrorRes.getValue() : null;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<PlayBarState> playBarState = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(2, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = playBarState.getValue();
                    }
                }
            }
        }
        // After the state LiveData fires, the flags are 0x4. Since 0x4 & 0xc4 is nonzero, only the
        // state is pushed to playBar, while 0x4 & 0xc0 = 0 and 0x4 & 0xf2 = 0 skip the other view
        // updates.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingsKt.setPlayBarState(this.playBar, playBarStateValue);
        }
        // The listeners are set only on a full pass; because the constructor calls invalidateAll,
        // the first pass attaches them.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingsKt.setStateListener(this.playBar, playBarStateAttrChanged);
            this.playBarExpanded.setOnClickListener(mCallback1);
            this.playBarCollapsed.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingsKt.setPlayBarListener(this.playBar, listener);
            // These calls use values read in both the 0xc0 and 0xf2 branches, and both branches
            // ran because 0xc0 lies within 0xf2 and 0xc1.
            PlaybarExpandedKt.bindLayout(this.playBarExpanded, phoneAndTabletPlayBarVM, strings, tbViewVM);
            PlaybarCollapsedKt.bindLayout(this.playBarCollapsed, playBarVM, strings, primaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, primaryBackgroundColor);

            this.toolbar.setNavigationContentDescription(accessBackButton);

            ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            ToolbarBindingsKt.setToolbarNavigation(this.toolbar, null, toolbarPrimaryColorValue, Boolean.TRUE, toolbarNavigationClickListener);
            // Passing tbViewVM to the included binding queues its own rebind, which
            // executeBindingsOn runs at the end of this pass.
            this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0xf2L) != 0) {
            // The art image URL, error URL, error resource and bar colour are passed together, so
            // a change to any one re-applies the full set.
            PlayBarBackgroundKt.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Runs for a title change alone, using titleValue read in the 0xc1 branch; a null
            // title LiveData or value sets a null title.
            this.toolbar.setTitle(titleValue);
        }
        // Runs the included toolbar actions' pending bindings after this layout's own values,
        // including the view model set above in this pass.
        executeBindingsOn(toolbarActions);
    }

    // callback 1 collapses the play bar, callback 2 expands it
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.phoneAndTabletPlayBarVM
        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelTaPlayBarVM = null;
        // viewModel != null
        boolean viewModelNull = false;
        // viewModel.phoneAndTabletPlayBarVM != null
        boolean viewModelTaPlayBarVMNull = false;
        // viewModel
        com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM viewModel = mViewModel;

        // Both branches check viewModel and phoneAndTabletPlayBarVM for null first, so a tap
        // before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModelTaPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    // viewModel.phoneAndTabletPlayBarVM != null
                    viewModelTaPlayBarVMNull = (viewModelTaPlayBarVM) != (null);
                    if (viewModelTaPlayBarVMNull) {
                        viewModelTaPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModelTaPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    // viewModel.phoneAndTabletPlayBarVM != null
                    viewModelTaPlayBarVMNull = (viewModelTaPlayBarVM) != (null);
                    if (viewModelTaPlayBarVMNull) {
                        viewModelTaPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
        }
    }
}
