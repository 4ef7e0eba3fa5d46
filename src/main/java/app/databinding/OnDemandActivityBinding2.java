/*
 * Binds an on-demand screen's layout to its view model: an app bar holding a toolbar and an
 * included actions binding, a content frame, and an expandable play bar with expanded and
 * collapsed faces. Setting the view model, or a change in any observed LiveData, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the values their masks cover, and pushes them to the views. Play bar state runs both ways: the
 * view model's LiveData sets the bar's state, and playBarStateCallback writes the bar's own
 * changes back. Taps on the two bar faces call collapse or expand on the play bar view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.BindingClickListener;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.view.ViewBindingsKt;
import com.renvolia.templateapp.AnimResIds;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM;

import app.player.viewmodel.PlayerViewModel;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;

@SuppressWarnings("unchecked")
public class OnDemandActivityBinding2 extends OnDemandActivityBinding implements BindingClickListener.ClickCallback {

    /**
     * Shared by every instance, filled once in the static block below and handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 8 to match the length of the bindings array that the public constructor asks
        // mapBindings for.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view at binding index 2, the toolbar, contains the toolbar_common_actions layout,
        // whose binding is stored at index 6.
        sIncludes.setIncludes(2,
                new String[]{"toolbar_common_actions"},
                new int[]{6},
                new int[]{LayoutIds.toolbar_common_actions});
        // lytContent is located by its view id rather than by a binding tag and stored at index 7,
        // where the private constructor reads it as the content frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytContent, 7);
    }

    // views
    @NonNull
    private final FrameLayout contentLayout;
    /**
     * Taken from index 3; its state is both set from and written back to the play bar view model.
     */
    @NonNull
    private final AIMExpandablePlayBar playBar;
    /**
     * Tapping this face collapses the play bar; tapping the collapsed face below expands it.
     */
    @NonNull
    private final PlaybarExpanded expandedPlayBar;
    @NonNull
    private final PlaybarCollapsed collapsedPlayBar;

    // util
    private long dirtyFlags = -1;
    /**
     * The inverse half of the two-way play bar state binding. It is attached to the bar on each
     * full rebind and copies the bar's current state into the view model's MutableLiveData.
     */
    private InverseBindingListener playBarStateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: pbViewVM.playBarState
            PlayBarState state = playBar.getState();

            // Reads the outer binding's viewModel when the change fires, so it follows the most
            // recently set view model. A null view model, play bar view model or LiveData turns
            // the change into a no-op.
            OnDemandActivityVM viewModel = OnDemandActivityBinding2.this.viewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM pbViewVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (pbViewVM != null) {
                    // --- Two-Way behaviour
                    MutableLiveData<PlayBarState> playBarState = pbViewVM.getPlayBarState();
                    // setValue must run on the main thread and notifies observers; if this is the
                    // LiveData registered under local id 0, the change marks bit 0x1 and the state
                    // is pushed back to the bar on the next pass.
                    if (playBarState != null) playBarState.setValue(state);
                }
            }
        }
    };

    // click listeners
    @Nullable
    private final View.OnClickListener expandClickListener;
    @Nullable
    private final View.OnClickListener collapseClickListener;

    /**
     * mapBindings walks the root's hierarchy into an array of 8 entries, which the private
     * constructor unpacks by index.
     */
    public OnDemandActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OnDemandActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids this binding uses, 0 through 6 as dispatched in
        // onFieldChange. The base class receives the app bar (index 1), the content frame (index
        // 7), the toolbar (index 2) and the included actions binding (index 6).
        super(bindingComponent, root, 7
                , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[2]
                , (ToolbarCommonActionsBinding) bindings[6]
        );
        // Clears the binding tag that mapBindings used to locate this view.
        appBarLayout.setTag(null);

        // The frame at index 0 and the three play bar views are held only by this subclass.
        this.contentLayout = (android.widget.FrameLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[3];
        this.playBar.setTag(null);
        this.expandedPlayBar = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[4];
        this.expandedPlayBar.setTag(null);
        this.collapsedPlayBar = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[5];
        this.collapsedPlayBar.setTag(null);
        toolbar.setTag(null);
        // Registers the included actions binding as contained by this one.
        setContainedBinding(toolbarActions);
        // Associates the root view with this binding so it can later be looked up from the view.
        setRootTag(root);

        // Create listeners
        this.expandClickListener = new BindingClickListener(this, 2);
        // Id 1 selects the collapse case in _internalCallbackOnClick; the id 2 listener above
        // selects the expand case.
        this.collapseClickListener = new BindingClickListener(this, 1);

        // Invalidate all
        invalidateAll();
    }

    /**
     * Reports pending work when any of this binding's own dirty bits is set or when the included
     * actions binding has work of its own. The flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only the full-rebind bit 0x100.
            // Every group mask in executeBindings includes 0x100, so the next pass recomputes
            // every value and re-attaches the listeners.
            dirtyFlags = 0x100L;
        }
        // Forces the included binding to fully rebind as well before the rebind is scheduled.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included toolbar actions binding as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bits of dirtyFlags: 0x1 play bar state, 0x2 title, 0x4 art error URL, 0x8 art URL, 0x10
     * elevate toolbar, 0x20 included actions binding, 0x40 art error resource, 0x80 view model
     * set, 0x100 full invalidation. 0x200 and 0x400 are set only on the local copy, to choose the
     * app bar animator.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags under the lock, so changes that arrive during this
        // pass set fresh bits and cause another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OnDemandActivityVM vm = viewModel; // Our top level view model

        // Locals start as null or false. Each render step below tests the same bits that guarded
        // its reads, so values from skipped branches are never applied.
        Languages.Language.Strings strings = null;
        PrimaryColor primaryColor = null;
        String menuTextColor = null;
        String access_back_button = null;

        PhoneAndTabletPlayBarVM pbViewVM = null;
        PlayBarListener playBarListener = null;
        PlayerViewModel pbVM = null; // The thing that will contain the observables that we utilise for the play bar
        String playBarBgColorGet = null;
        String art_image_error_url_getValue = null;
        String art_image_url_getValue = null;
        Integer art_image_error_res_getValueInt = null;
        PlayBarState play_bar_state_getValue = null;

        ToolbarViewVM tbViewVM = null;
        NavigationClickListener navigationClickListener = null;
        String toolbarBgColor = null;
        String navigationIconColor = null;
        String title_getValue = null;
        boolean elevateToolbarGet = false;

        // 0x1df covers every input bit except 0x20, so a change only in the included actions
        // binding skips all the reads here.
        if ((dirtyFlags & 0x1dfL) != 0) { // If the dirty flags for this view have changed

            // Strings, colors and the menu text style are read again only when the view model
            // itself is replaced (0x80) or on a full rebind (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                Styles.Style style = null;
                if (vm != null) {
                    primaryColor = vm.getPrimaryColor();
                    strings = vm.getStrings();
                    style = vm.getStyle();
                }
                if (strings != null) {
                    access_back_button = strings.getAccess_back_button();
                }
                if (style != null) {
                    menuTextColor = style.getMenuTextColor();
                }
            }

            // 0x1cd covers the view model, a full rebind, play bar state and the three art-image
            // bits, all of which need the play bar view model.
            if ((dirtyFlags & 0x1cdL) != 0) {
                if (vm != null) {
                    pbViewVM = vm.getPhoneAndTabletPlayBarVM();
                }
                // The play bar listener depends only on the view model, not on any LiveData, so it
                // is read only under 0x180.
                if ((dirtyFlags & 0x180L) != 0 && pbViewVM != null) {
                    playBarListener = pbViewVM.getPlayBarListener();
                }

                // 0x1cc is the art-image group without the play bar state bit, so a state change
                // alone does not reload artwork or background color.
                if ((dirtyFlags & 0x1ccL) != 0) {
                    TAPlayBarVM taPlayBarVM = null;
                    PlayBarBgColor playBarBgColor = null;
                    if (pbViewVM != null) {
                        taPlayBarVM = pbViewVM.getTaPlayBarVM();
                        playBarBgColor = pbViewVM.getPlayBarBgColor();
                    }
                    if (taPlayBarVM != null) {
                        pbVM = taPlayBarVM.getPlayBarVM();
                    }
                    if (playBarBgColor != null) {
                        playBarBgColorGet = playBarBgColor.getColor();
                    }

                    LiveData<String> art_image_error_url = null;
                    LiveData<String> art_image_url = null;
                    LiveData<Integer> art_image_error_res = null;
                    if (pbVM != null) {
                        art_image_error_url = pbVM.getArtImageErrorUrl();
                        art_image_url = pbVM.getArtImageUrl();
                        art_image_error_res = pbVM.getArtImageErrorRes();
                    }
                    // Registrations are refreshed even when a LiveData is null, which drops
                    // observation of one that is no longer reachable. Ids 2, 3 and 6 route later
                    // changes to the matching handlers in onFieldChange.
                    updateLiveDataRegistration(2, art_image_error_url);
                    updateLiveDataRegistration(3, art_image_url);
                    updateLiveDataRegistration(6, art_image_error_res);
                    if (art_image_error_url != null) {
                        art_image_error_url_getValue = art_image_error_url.getValue();
                    }
                    if (art_image_url != null) {
                        art_image_url_getValue = art_image_url.getValue();
                    }
                    if (art_image_error_res != null) {
                        // Stays null when the resource LiveData holds no value yet.
                        art_image_error_res_getValueInt = art_image_error_res.getValue();
                    }
                }

                // 0x181 limits this to play bar state changes, a new view model, or a full rebind.
                if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<PlayBarState> play_bar_state = null;
                    if (pbViewVM != null) {
                        play_bar_state = pbViewVM.getPlayBarState();
                    }
                    // Local id 0 is also the LiveData that playBarStateCallback writes to, so the
                    // bar's own changes come back through this registration.
                    updateLiveDataRegistration(0, play_bar_state);
                    if (play_bar_state != null) {
                        play_bar_state_getValue = play_bar_state.getValue();
                    }
                }
            }

            // 0x192 groups the title and elevation branches, which both need the on-demand toolbar
            // view model.
            if ((dirtyFlags & 0x192L) != 0) {
                OnDemandToolbarViewVM onDemandTBViewVM = null;
                if (vm != null) {
                    onDemandTBViewVM = vm.getOnDemandTBViewVM();
                }

                if ((dirtyFlags & 0x182L) != 0) {
                    if (onDemandTBViewVM != null) {
                        tbViewVM = onDemandTBViewVM.getTbViewVM();
                    }
                    // Toolbar colors and the navigation listener change only with the view model
                    // or a full rebind, while the title below also follows its own LiveData bit
                    // 0x2.
                    if ((dirtyFlags & 0x180L) != 0) {
                        Styles.Style tbStyle = null;
                        PrimaryColor tbPrimaryColor = null;
                        if (tbViewVM != null) {
                            navigationClickListener = tbViewVM.getNavigationClickListener();
                            tbStyle = tbViewVM.getStyle();
                            tbPrimaryColor = tbViewVM.getPrimaryColor();
                        }
                        if (tbStyle != null) {
                            toolbarBgColor = tbStyle.getPrimaryBackgroundColor();
                        }
                        if (tbPrimaryColor != null) {
                            navigationIconColor = tbPrimaryColor.getColor();
                        }
                    }

                    LiveData<String> title = null;
                    if (tbViewVM != null) {
                        title = tbViewVM.getTitle();
                    }
                    // Local id 1 routes title changes to onTitleChanged.
                    updateLiveDataRegistration(1, title);
                    if (title != null) {
                        title_getValue = title.getValue();
                    }
                }

                // 0x190 covers elevation changes, a new view model, or a full rebind.
                if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<Boolean> elevateToolbar = null;
                    if (onDemandTBViewVM != null) {
                        elevateToolbar = onDemandTBViewVM.getElevateToolbar();
                    }
                    updateLiveDataRegistration(4, elevateToolbar);
                    // safeUnbox turns a missing LiveData or a null value into false, so an unset
                    // flag means not elevated.
                    elevateToolbarGet = androidx.databinding.ViewDataBinding.safeUnbox(elevateToolbar != null ? elevateToolbar.getValue() : null);
                    // Remember which animator applies for the render step below
                    if (elevateToolbarGet) {
                        // Example: the LiveData holds true, so 0x400 is set; with null or false,
                        // 0x200 is set instead. The render step reads these bits to pick the
                        // animator resource.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Render data ------------------------------------------------------------------------------------------------------------------------------------------------------------- Start //
        int stateListAnimatorRes = (dirtyFlags & 0x200L) != 0 ? AnimResIds.app_bar_not_elevated : 0;
        // Example: with true, 0x200 is clear, so stateListAnimatorRes starts at 0 and then takes
        // the elevated animator in the check below. With false, only 0x200 is set and the
        // not-elevated animator stays.
        int elevatedStateListAnimatorRes = (dirtyFlags & 0x400L) != 0 ? AnimResIds.design_appbar_state_list_animator : 0;
        if ((dirtyFlags & 0x190L) != 0) {
            if (elevateToolbarGet) {
                stateListAnimatorRes = elevatedStateListAnimatorRes;
            }
        } else {
            // The value is unused on this path, because the setter below is guarded by the same
            // 0x190 mask.
            stateListAnimatorRes = 0;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            com.renvolia.framework.mvvvm.view.AIMAppBarLayoutBindings.setStateListAnimator(appBarLayout, stateListAnimatorRes);
        }
        // Applies the state read from the view model's LiveData; a null value is passed through as
        // it is.
        if ((dirtyFlags & 0x181L) != 0) {
            // 1: playBar.state = play_bar_state_getValue
            ViewBindingsKt.setPlayBarState(this.playBar, play_bar_state_getValue);
        }
        // Listeners are attached only on a full rebind. A new view model needs no re-attachment,
        // because the callbacks look the view model up when they run.
        if ((dirtyFlags & 0x100L) != 0) {
            // 1: playBar.stateListener = pbViewVMPlayBarStateCallback
            ViewBindingsKt.setStateListener(this.playBar, playBarStateCallback);
            this.expandedPlayBar.setOnClickListener(this.collapseClickListener);
            this.collapsedPlayBar.setOnClickListener(this.expandClickListener);
        }
        // Everything here uses values read under 0x180. pbVM comes from the 0x1cc branch, which
        // also contains 0x80 and 0x100, so it is current whenever this block runs.
        if ((dirtyFlags & 0x180L) != 0) {
            // 1: playBar.listener = play_bar_listener
            ViewBindingsKt.setPlayBarListener(this.playBar, playBarListener);
            // 1: PlaybarExpanded(expandedPlayBar,pbViewVM,strings,tbViewVM)
            PlaybarExpandedKt.bindLayout(this.expandedPlayBar, pbViewVM, strings, tbViewVM);
            PlaybarCollapsedKt.bindLayout(this.collapsedPlayBar, pbVM, strings, primaryColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(toolbar, toolbarBgColor);
            toolbar.setNavigationContentDescription(access_back_button);
            ToolbarBindingsKt.setAIMToolbarTitleTextColor(toolbar, menuTextColor);
            ToolbarBindingsKt.setToolbarNavigation(toolbar, null, navigationIconColor, Boolean.TRUE, navigationClickListener);
            // Hands the toolbar view model to the included actions binding, whose own bindings run
            // in executeBindingsOn below.
            toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0x1ccL) != 0) {
            // The play bar background is computed from the art image URL, its error URL and
            // resource, and the configured background color together, so any of the four changing
            // re-renders it.
            PlayBarBackgroundKt.setBackgroundColor(this.playBar, art_image_url_getValue, art_image_error_url_getValue, art_image_error_res_getValueInt, playBarBgColorGet);
        }
        if (((dirtyFlags & 0x182L) != 0)) {
            // 1: toolbar.title = title
            toolbar.setTitle(title_getValue);
        }
        // Runs the included actions binding's bindings at the end of every pass, after the view
        // model was handed to it above.
        executeBindingsOn(toolbarActions);
        // Render data ------------------------------------------------------------------------------------------------------------------------------------------------------------- End //
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, so the caller knows this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnDemandActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnDemandActivityVM viewModel) {
        // The field is stored before bit 0x80 is marked and a rebind is requested, so the next
        // executeBindings reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own viewModel property react to the change.
        notifyPropertyChanged(com.renvolia.templateapp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for observables registered under local ids 0 to 6; the id picks a handler that sets
     * one dirty bit. Returning true tells the base class to schedule a rebind, and unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayBarStateChanged((MutableLiveData<PlayBarState>) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onArtImageErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onArtImageUrlChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onElevateToolbarChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                // Id 5 is the included actions binding, cast to its concrete binding class.
                return onToolbarActionsChanged((ToolbarCommonActionsBinding2) object, fieldId);
            case 6:
                return onArtImageErrorResChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the bit, and that is the id LiveData changes
     * arrive with; any other field id is ignored and returns false.
     */
    private boolean onPlayBarStateChanged(MutableLiveData<PlayBarState> playBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the title branch under mask 0x182 and resets the toolbar title.
     */
    private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the art-image branch under mask 0x1cc and recomputes the play bar background.
     */
    private boolean onArtImageErrorUrlChanged(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 takes the same path as the error URL bit, through mask 0x1cc.
     */
    private boolean onArtImageUrlChanged(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 rereads the elevation flag and reapplies the app bar state list animator.
     */
    private boolean onElevateToolbarChanged(MutableLiveData<Boolean> elevateToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x20 is in no recompute mask; it only makes the flags non-zero, so a rebind runs and the
     * included binding is executed.
     */
    private boolean onToolbarActionsChanged(ToolbarCommonActionsBinding2 toolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 joins 0x4 and 0x8 in the art-image mask, so a new fallback resource re-renders the
     * background.
     */
    private boolean onArtImageErrorResChanged(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source 1 comes from the listener on the expanded face and source 2 from the one on the
     * collapsed face. Both read the current view model at click time and do nothing if it or its
     * play bar view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM viewModel = this.viewModel;
                // pbViewVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM pbViewVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pbViewVM = viewModel.getPhoneAndTabletPlayBarVM();

                    if ((pbViewVM) != (null)) {
                        // Tapping the expanded face asks the play bar view model to collapse.
                        pbViewVM.collapsePlayBar();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM viewModel = this.viewModel;
                // pbViewVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM pbViewVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pbViewVM = viewModel.getPhoneAndTabletPlayBarVM();

                    if ((pbViewVM) != (null)) {
                        // Tapping the collapsed face asks the play bar view model to expand.
                        pbViewVM.expandPlayBar();
                    }
                }
                break;
            }
        }
        return;
    }
}
