/*
 * Binds the YouTube activity layout (a toolbar with an included actions layout, and an expandable
 * play bar with an expanded and a collapsed face) to a YouTubeActivityVM. Setting the view model,
 * a change in one of the six observed LiveData or binding fields, or invalidateAll each sets bits
 * in dirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits and
 * refreshes only the views whose inputs the bits cover. Clicks on the two play bar faces come back
 * through _internalCallbackOnClick and collapse or expand the play bar view model. State changes
 * made by the play bar itself are written back into its MutableLiveData through
 * playBarStateListener. The included toolbarActions binding shares this binding's lifecycle owner,
 * invalidation and pending check, and it is executed at the end of every pass.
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

import listeners.BindingClickListener;
import app.player.viewmodel.PlayerViewModel;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;
import app.toolbar.YouTubeToolbarVM;

import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.mvvvm.view.ViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

/**
 * Implements ClickCallback so that both BindingClickListener instances route their clicks back
 * into _internalCallbackOnClick, identified by the numeric source id each was created with.
 */
public class ActivityYouTubeBinding extends YouTubeActivityBinding implements BindingClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine binding slots: 0 is the root frame, 1 the toolbar, 2 the play bar, 3
        // the expanded face, 4 the collapsed face, 5 the included actions binding, and 6 to 8 the
        // id-only views below. The casts in the private constructor rely on this numbering.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(9);
        // The toolbar_common_actions layout is included inside the view in slot 1, which is the
        // toolbar, and its binding object is stored in slot 5.
        includedLayouts.setIncludes(
                1,
                new String[] {"toolbar_common_actions"},
                new int[] {5},
                new int[] {LayoutIds.toolbar_common_actions});
        // These views are located only by id, into slots 6, 7 and 8, and are passed on to the
        // superclass constructor; nothing in this class binds values to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.lytContent, 7);
        sViewsWithIds.put(ViewIds.full_screen_container, 8);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootFrame;
    @androidx.annotation.NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;
    @androidx.annotation.NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded playBarExpanded;
    @androidx.annotation.NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playBarCollapsed;
    /**
     * This listener has source id 2, which reaches the expandPlayBar branch. collapseClickListener
     * uses id 1, which reaches collapsePlayBar.
     */
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener expandClickListener;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener collapseClickListener;
    // Writes the play bar's state back into the view model when the view changes it
    private InverseBindingListener playBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the view now holds, then walks from viewModel to its play bar view
            // model. If either link is null, the value is dropped instead of being written.
            final PlayBarState playBarStateViewValue = getPlayBar(ActivityYouTubeBinding.this).getState();
            final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel = ActivityYouTubeBinding.this.viewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel
            final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel_ = viewModelJavaLangObjectNull ? viewModel : null;
            // viewModel.getPhoneAndTabletPlayBarVM()
            final com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModelJavaLangObjectNull ? viewModel_.getPhoneAndTabletPlayBarVM() : null;
            // viewModel.getPhoneAndTabletPlayBarVM() != null
            final boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
            // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState()
            final MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull ? viewModelPhoneAndTabletPlayBarVM.getPlayBarState() : null;
            // Setting the MutableLiveData notifies its observers. When this binding is registered
            // on it as local field 1, that sets bit 0x2, and the next pass pushes the value back
            // into the play bar.
            if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(playBarStateViewValue);
            }
        }
    };

    /**
     * Bindings are pending if any local bit is set or if the included actions binding still has
     * work. The lock is the same one taken by every writer of dirtyFlags in this class.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the inflated root and fills the nine-slot array described above. The
     * private constructor then takes the typed views out of it.
     */
    public ActivityYouTubeBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private ActivityYouTubeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observed fields. It matches ids 0 to 5 used by
        // onFieldChange and by updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
            , (app.databinding.ToolbarCommonActionsBinding2) bindings[5]
            );
        // The views kept here were found through their binding tags. Clearing the tags leaves each
        // view's tag free for other use.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included binding as a child, so that its rebinds are coordinated with this
        // binding's.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // The numbers 2 and 1 are the source ids that _internalCallbackOnClick switches on: 2
        // expands the play bar and 1 collapses it.
        this.expandClickListener = new BindingClickListener(this, 2);
        this.collapseClickListener = new BindingClickListener(this, 1);
        // Leaves only bit 0x80 set, so the first executeBindings performs a full bind. That pass
        // also wires the state listener and the click listeners, which are attached nowhere else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bits. 0x80 alone is enough because every mask
                // tested in executeBindings includes it.
                dirtyFlags = 0x80L;
        }
        // The included binding is invalidated separately, because its own views are not covered by
        // this binding's flags.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    /**
     * The owner is forwarded to the included binding so that LiveData observed in its layout also
     * receives updates.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange handler maps one local field to its dirty bit: actions 0x4, play bar state
     * 0x2, error resource 0x20, error URL 0x10, art URL 0x1 and title 0x8. Only a fieldId equal to
     * BindingIds._all is accepted, and returning true asks for a rebind.
     */
    private boolean onChangeToolbarActions(app.databinding.ToolbarCommonActionsBinding2 ToolbarActions, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x4. The included binding is refreshed
                    // by executeBindingsOn at the end of every pass regardless of this bit.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> playBarState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a change by the same local ids that executeBindings registers: 0 art URL, 1 play
     * bar state, 2 actions binding, 3 title, 4 error URL, 5 error resource. Any other id returns
     * false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        switch (localFieldId) {
            case 2 :
                return onChangeToolbarActions(
                    (app.databinding.ToolbarCommonActionsBinding2) object, fieldId);
            case 1 :
                return onChangePlayBarState(
                    (MutableLiveData<PlayBarState>) object, fieldId);
            case 5 :
                return onChangeArtImageErrorRes(
                    (MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeArtImageErrorUrl(
                    (MutableLiveData<String>) object, fieldId);
            case 0 :
                return onChangeArtImageUrl(
                    (MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeTitle(
                    (MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * sourceId 1 comes from a click on the expanded face and collapses the play bar. sourceId 2
     * comes from the collapsed face and expands it. If the view model or its play bar view model
     * is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel = ActivityYouTubeBinding.this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel_ = viewModelJavaLangObjectNull ? viewModel : null;
                // viewModel.getPhoneAndTabletPlayBarVM()
                final com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModelJavaLangObjectNull ? viewModel_.getPhoneAndTabletPlayBarVM() : null;
                // viewModel.getPhoneAndTabletPlayBarVM() != null
                final boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {
                    viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                }
                break;
            }
            case 2: {
                // viewModel
                final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel = ActivityYouTubeBinding.this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel_ = viewModelJavaLangObjectNull ? viewModel : null;
                // viewModel.getPhoneAndTabletPlayBarVM()
                final com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModelJavaLangObjectNull ? viewModel_.getPhoneAndTabletPlayBarVM() : null;
                // viewModel.getPhoneAndTabletPlayBarVM() != null
                final boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {
                    viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                }
                break;
            }
        }
    }
    // dirty flag: 0x80 forces a full rebind, 0x40 marks a new view model, lower bits follow the observed fields
    private  long dirtyFlags = -1;
    /**
     * Copies the bits and clears them under the lock, so a change arriving during this pass sets
     * fresh bits for the next one. Every value starts as null, so a broken view model chain binds
     * null into the views. Example: if only the art image URL changes, the snapshot is 0x1. The
     * 0xf3 and 0xf1 branches then re-read the three art values, and only the play bar background
     * is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        final com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM viewModel = ActivityYouTubeBinding.this.viewModel;
        ToolbarViewVM viewModelYouTubeToolbarVMTbViewVM = null;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarStateValue = null;
        String viewModelStylePrimaryBackgroundColor = null;
        String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        String viewModelStyleMenuTextColor = null;
        Integer viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResValue = null;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelYouTubeToolbarVMTbViewVMPrimaryColorColor = null;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlValue = null;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlValue = null;
        PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
        String viewModelYouTubeToolbarVMTbViewVMTitleValue = null;
        String viewModelStringsAccessBackButton = null;
        NavigationClickListener viewModelYouTubeToolbarVMTbViewVMNavigationClickListener = null;
        // 0xfb is every bit except 0x4, so values are read only when something other than the
        // actions binding has changed.
        if ((dirtyFlags & 0xfbL) != 0) {
            // 0xc8 is the title bit 0x8, a new view model or a full bind. The toolbar view model
            // is looked up again each time, so the title observation follows the current one.
            if ((dirtyFlags & 0xc8L) != 0) {
                // viewModel.getYouTubeToolbarVM()
                YouTubeToolbarVM viewModelYouTubeToolbarVM = null;
                if (viewModel != null) {
                    viewModelYouTubeToolbarVM = viewModel.getYouTubeToolbarVM();
                }
                if (viewModelYouTubeToolbarVM != null) {
                    viewModelYouTubeToolbarVMTbViewVM = viewModelYouTubeToolbarVM.getTbViewVM();
                }
                // The navigation listener and color are read only for a new view model or a full
                // bind. A title change alone leaves them unread and unbound.
                if ((dirtyFlags & 0xc0L) != 0) {
                    PrimaryColor viewModelYouTubeToolbarVMTbViewVMPrimaryColor = null;
                    if (viewModelYouTubeToolbarVMTbViewVM != null) {
                        viewModelYouTubeToolbarVMTbViewVMNavigationClickListener = viewModelYouTubeToolbarVMTbViewVM.getNavigationClickListener();
                        viewModelYouTubeToolbarVMTbViewVMPrimaryColor = viewModelYouTubeToolbarVMTbViewVM.getPrimaryColor();
                    }
                    if (viewModelYouTubeToolbarVMTbViewVMPrimaryColor != null) {
                        viewModelYouTubeToolbarVMTbViewVMPrimaryColorColor = viewModelYouTubeToolbarVMTbViewVMPrimaryColor.getColor();
                    }
                }
                // viewModelYouTubeToolbarVMTbViewVM.getTitle()
                LiveData<String> viewModelYouTubeToolbarVMTbViewVMTitle = null;
                if (viewModelYouTubeToolbarVMTbViewVM != null) {
                    viewModelYouTubeToolbarVMTbViewVMTitle = viewModelYouTubeToolbarVMTbViewVM.getTitle();
                }
                // Moves local field 3 onto the current title LiveData, replacing any earlier
                // registration. A null argument removes the observation.
                updateLiveDataRegistration(3, viewModelYouTubeToolbarVMTbViewVMTitle);
                viewModelYouTubeToolbarVMTbViewVMTitleValue = viewModelYouTubeToolbarVMTbViewVMTitle != null ? viewModelYouTubeToolbarVMTbViewVMTitle.getValue() : null;
            }
            // The strings, style colors and primary color read here feed only the 0xc0 view block
            // further down.
            if ((dirtyFlags & 0xc0L) != 0) {
                // viewModel.getStyle()
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                viewModelStringsAccessBackButton = viewModelStrings != null ? viewModelStrings.getAccess_back_button() : null;
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }
            // 0xf3 covers the play bar state, the three art fields, a new view model and a full
            // bind, all of which need the play bar view model.
            if ((dirtyFlags & 0xf3L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }
                // The play bar listener is not observed, so it is fetched only when the whole view
                // model is new or on a full bind.
                if ((dirtyFlags & 0xc0L) != 0 && viewModelPhoneAndTabletPlayBarVM != null) {
                    viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // 0xf1 is the three art bits plus 0xc0. Because this branch runs whenever 0xc0
                // does, the player view model passed to the collapsed face below is always filled
                // in when that face is rebound.
                if ((dirtyFlags & 0xf1L) != 0) {
                    // viewModel.getPhoneAndTabletPlayBarVM().getTaPlayBarVM()
                    TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
                    // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarBgColor()
                    PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    }
                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = null;
                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = null;
                    LiveData<Integer> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = null;
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                    }
                    // Local ids 0, 4 and 5 are moved onto the current art LiveData objects, so
                    // later changes reach onFieldChange and set bits 0x1, 0x10 and 0x20.
                    updateLiveDataRegistration(0, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl);
                    updateLiveDataRegistration(4, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl);
                    updateLiveDataRegistration(5, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes);
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes.getValue() : null;
                }
                // 0xc2 means the play bar state changed, or the whole view model was replaced or
                // fully invalidated.
                if ((dirtyFlags & 0xc2L) != 0) {
                    // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState()
                    LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneAndTabletPlayBarVMPlayBarState);
                    viewModelPhoneAndTabletPlayBarVMPlayBarStateValue = viewModelPhoneAndTabletPlayBarVMPlayBarState != null ? viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue() : null;
                }
            }
        }
        // Pushes the state into the play bar. A null value reaches the view when the view model
        // chain is broken or the LiveData holds no value.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingsKt.setPlayBarState(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarStateValue);
        }
        // These listeners never change, so they are attached only on a full bind. The expanded
        // face gets the collapse listener and the collapsed face gets the expand listener.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingsKt.setStateListener(this.playBar, playBarStateListener);
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        // Values taken from plain getters are refreshed only for a new view model or a full bind.
        // Changing those objects in place therefore does not update these views.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingsKt.setPlayBarListener(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedKt.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelYouTubeToolbarVMTbViewVM);
            PlaybarCollapsedKt.bindLayout(this.playBarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            ToolbarBindingsKt.setToolbarNavigation(this.toolbar, null, viewModelYouTubeToolbarVMTbViewVMPrimaryColorColor, true, viewModelYouTubeToolbarVMTbViewVMNavigationClickListener);
            // Hands the toolbar view model to the included binding before that binding is executed
            // at the end of this pass.
            this.toolbarActions.setViewModel(viewModelYouTubeToolbarVMTbViewVM);
        }
        // The background is computed from the art URL, error URL, error resource and play bar
        // color together. A change to any one art field therefore recomputes it from all four
        // current values.
        if ((dirtyFlags & 0xf1L) != 0) {
            PlayBarBackgroundKt.setBackgroundColor(this.playBar, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        // The title follows its LiveData through bit 0x8, independently of the other toolbar
        // values bound above.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.toolbar.setTitle(viewModelYouTubeToolbarVMTbViewVMTitleValue);
        }
        // Runs the included binding's pending work last, after it may have received a new view
        // model earlier in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }
    /**
     * Replaces the view model and sets 0x40. That bit selects every branch of executeBindings
     * except the 0x80 listener wiring.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable YouTubeActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs observers of this binding about the new variable, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    /**
     * Only BindingIds.viewModel is accepted. Any other id returns false and the value is ignored,
     * and an object that is not a YouTubeActivityVM fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((YouTubeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A static accessor that the anonymous playBarStateListener uses to reach the play bar of its
     * enclosing binding.
     */
    static AIMExpandablePlayBar getPlayBar(final ActivityYouTubeBinding binder) {
        return binder.playBar;
    }
}
