/*
 * Binds a screen layout made of an app bar with a toolbar and an included actions layout, a
 * content frame and an expandable play bar to a ScheduleActivityVM, re-running only the parts
 * whose inputs changed. Changes reach the binding three ways: setViewModel, LiveData observers
 * that route through onFieldChange, and full invalidation; each sets a bit in mDirtyFlags.
 * executeBindings then reads the view model chain for the set bits, re-registers the LiveData it
 * depends on and pushes values into the views. Data also flows back: play bar state changes in the
 * view are written into the view model's LiveData, and taps on the two play bar halves call expand
 * or collapse on the view model.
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

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.AnimResIds;
import com.renvolia.templateapp.PlayBarBackgroundKt;
import com.renvolia.templateapp.view.view.PlaybarExpandedKt;
import com.renvolia.templateapp.view.view.PlaybarCollapsedKt;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayoutBindings;
import com.renvolia.framework.mvvvm.view.ViewBindingsKt;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayBarListener;
import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import app.theme.PlayBarBgColor;
import app.theme.PrimaryColor;
import app.player.viewmodel.PlayerViewModel;
import pz.ScheduleToolbarVM;
import listeners.BindingClickListener;

/**
 * Besides one-way binding, the class acts as the click callback for its own BindingClickListener
 * instances, telling them apart by the source id each was created with.
 */
@SuppressWarnings({"all", "ForLoopReplaceableByForEach"})
public class ScheduleActivityBinding extends ScheduleActivityBinding2 implements BindingClickListener.ClickCallback {

    // Describes the one included layout so mapBindings can create its nested binding and place it
    // in the bindings array.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids that carry no binding expressions to fixed slots in the bindings array.
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Both play bar halves are bound together under the 0x180 bits and receive opposite click
    // listeners: the expanded half collapses and the collapsed half expands.
    private final PlaybarCollapsed mPlaybarCollapsed;
    private final PlaybarExpanded mPlaybarExpanded;

    static {
        // Eight slots: 0 root frame, 1 app bar, 2 toolbar, 3 play bar, 4 expanded half, 5
        // collapsed half, 6 included actions binding, 7 content view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The layout included inside slot 2, the toolbar, gets its binding stored at slot 6, which
        // becomes toolbarActions in the superclass.
        sIncludes.setIncludes(2, new String[]{"toolbar_common_actions"}, new int[]{6}, new int[]{LayoutIds.toolbar_common_actions});
        sViewsWithIds = new SparseIntArray();
        // Slot 7 holds the content view, passed to the superclass as the second view argument.
        sViewsWithIds.put(ViewIds.lytContent, 7);
    }

    // Root view from slot 0; it is bound to nothing here, but its tag is cleared like the others.
    private final FrameLayout mContentFrame;
    private final AIMExpandablePlayBar mPlayBar;
    // Both are created in the constructor and attached only when bit 0x100 is set, so they are
    // reattached after invalidateAll and not after ordinary data changes.
    private final View.OnClickListener mExpandListener;
    private final View.OnClickListener mCollapseListener;
    // Two-way path for the play bar state: when the view reports a change, its current state is
    // copied into viewModel.phoneAndTabletPlayBarVM.playBarState. It is attached to the play bar
    // only on a full rebind (bit 0x100).
    private InverseBindingListener mStateListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            // inverse binding
            PlayBarState playBarStateNew = getPlayBar(ScheduleActivityBinding.this).getState();

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ScheduleActivityVM viewModel = mViewModel;

            // Each link of the chain is checked, so a missing view model, play bar view model or
            // LiveData makes the write a no-op instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;

                viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {


                    // viewModel.phoneAndTabletPlayBarVM.playBarState
                    MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();

                    // viewModel.phoneAndTabletPlayBarVM.playBarState != null
                    boolean viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = false;

                    viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVMPlayBarState) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull) {


                        // MutableLiveData.setValue must run on the main thread. The change
                        // triggers onChangePlayBarState, which sets bit 0x1, so the next
                        // executeBindings pushes this same state back into mPlayBar.
                        viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(playBarStateNew);
                    }
                }
            }
        }
    };
    // Bits: 0x1 play bar state, 0x2 art error URL, 0x4 art URL, 0x8 elevate flag, 0x10 title, 0x20
    // included actions, 0x40 art error resource, 0x80 view model, 0x100 full rebind. Bits 0x200
    // and 0x400 are only set on the local copy inside executeBindings. Starting at -1 marks
    // everything dirty until the constructor's invalidateAll replaces it with 0x100.
    private long mDirtyFlags = -1L;

    // mapBindings walks the inflated view tree using sIncludes and sViewsWithIds and returns the
    // eight-slot array that the private constructor reads by index.
    public ScheduleActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScheduleActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 7 is the number of local field ids that can be observed (0 to 6), matching the cases
        // in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (AIMAppBarLayout) bindings[1], (FrameLayout) bindings[7], (AIMToolbar) bindings[2]

                , (ToolbarCommonActionsBinding2) bindings[6]
        );
        // Clears the tag that mapBindings used to locate each view, so the views keep no binding
        // tags.
        this.appBarLayout.setTag(null);
        this.mContentFrame = (FrameLayout) bindings[0];
        this.mContentFrame.setTag(null);
        this.mPlayBar = (AIMExpandablePlayBar) bindings[3];
        this.mPlayBar.setTag(null);
        this.mPlaybarExpanded = (PlaybarExpanded) bindings[4];
        this.mPlaybarExpanded.setTag(null);
        this.mPlaybarCollapsed = (PlaybarCollapsed) bindings[5];
        this.mPlaybarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included binding as a child, so changes to it reach onFieldChange as local
        // id 5.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        mExpandListener = new BindingClickListener(this, 2);
        mCollapseListener = new BindingClickListener(this, 1);
        // Sets bit 0x100 and schedules the first binding pass, which registers the observers and
        // attaches the listeners.
        invalidateAll();
    }

    // Lets the anonymous inverse-binding listener reach the private play bar field through the
    // outer instance.
    @NonNull
    static AIMExpandablePlayBar getPlayBar(@NonNull ScheduleActivityBinding viewDataBinding) {
        return viewDataBinding.mPlayBar;
    }

    // Converts a change in the observable registered under localFieldId into its dirty bit. A true
    // result asks for a rebind, and ids outside 0 to 6 are ignored.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 1:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeElevateToolbar((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeToolbarTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeToolbarActions((ToolbarCommonActionsBinding2) object, fieldId);
            case 6:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    // Each onChange method below reacts only to a whole-object change (BindingIds._all) and
    // ignores notices about single properties. Bit 0x20 is not part of any mask in
    // executeBindings; the included layout is refreshed by executeBindingsOn at the end.
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding2 toolbarActions, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x1 covers both re-registering the state LiveData and pushing its value into mPlayBar.
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> playBarState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x40, 0x2 and 0x4 all fall in mask 0x1c6, so a change to any one of the three artwork
    // values recomputes the play bar background from all of them.
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x8 selects the app bar's state list animator through mask 0x188.
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> elevateToolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x10 only updates the toolbar title through mask 0x190; it does not touch the other
    // toolbar settings.
    private boolean onChangeToolbarTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Runs when either play bar half is tapped. A missing view model or play bar view model makes
    // the tap do nothing.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel.phoneAndTabletPlayBarVM.collapsePlayBar

                // viewModel
                ScheduleActivityVM viewModel = mViewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            // Tapping the collapsed half, which holds mExpandListener created with id 2, expands
            // the bar.
            case 2: {
                // viewModel.phoneAndTabletPlayBarVM.expandPlayBar

                // viewModel
                ScheduleActivityVM viewModel = mViewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
        }
    }

    // Also reports pending work when only the included actions binding is dirty, because that
    // binding runs inside this one's executeBindings.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Reads values first, then writes to views. Each read or write is guarded by a mask over the
    // snapshot of dirty bits, so a change touches only the views that depend on it.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives during
        // binding sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleActivityVM viewModel = mViewModel;
        PrimaryColor viewModelPrimaryColor = null;
        boolean elevateToolbar = false;
        int elevateToolbarAppBarStateListAnimator = 0;
        int elevateToolbarAppBarStateListAnimatorR_animator_design_appbar_state_listMA = 0;
        int elevateToolbarAppBarStateListAnimatorR_animator_app_bar_not_elevated = 0;
        PlayBarState playBarState = null;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        String viewModelStringsAccess_back_buttonValue = null;
        String viewModelTbViewVMPrimaryColorColorValue = null;
        ToolbarViewVM viewModelTbViewVM = null;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrlValue = null;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrlValue = null;
        Integer viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorResValue = null;
        String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColorValue = null;
        String viewModelStylePrimaryBackgroundColor = null;
        String viewModelStyleMenuTextColor = null;
        PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar = null;
        NavigationClickListener viewModelTbViewVMNavigationClickListener = null;
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelTitleValue = null;

        // 0x1df is every bit that needs a value read from the view model; 0x20 is left out because
        // the included binding reads its own values.
        if ((dirtyFlags & 0x1dfL) != 0) {
            // Strings, style and primary color change only with the view model itself or on a full
            // rebind, so they are re-read only for bits 0x80 or 0x100.
            if ((dirtyFlags & 0x180L) != 0) {
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    // read viewModel.primaryColor, viewModel.strings, viewModel.style
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_back_button
                    viewModelStringsAccess_back_buttonValue = viewModelStrings.getAccess_back_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }
            // The schedule toolbar view model feeds two independent branches: the elevate flag
            // (0x8) and the title (0x10).
            if ((dirtyFlags & 0x198L) != 0) {
                ScheduleToolbarVM viewModelScheduleToolbarVM = null;
                if (viewModel != null) {
                    // read viewModel.scheduleToolbarVM
                    viewModelScheduleToolbarVM = viewModel.getScheduleToolbarVM();
                }

                if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.scheduleToolbarVM.elevateToolbar
                    LiveData<Boolean> viewModelScheduleToolbarVMElevateToolbar = null;
                    if (viewModelScheduleToolbarVM != null) {
                        viewModelScheduleToolbarVMElevateToolbar = viewModelScheduleToolbarVM.getElevateToolbar();
                    }
                    // Moves the id 3 observer to the current LiveData; a null argument drops the
                    // old registration, so a swapped view model stops notifying through stale
                    // objects.
                    updateLiveDataRegistration(3, viewModelScheduleToolbarVMElevateToolbar);

                    // A null LiveData or null value unboxes to false, which selects the
                    // not-elevated animator.
                    elevateToolbar = safeUnbox(viewModelScheduleToolbarVMElevateToolbar != null ? viewModelScheduleToolbarVMElevateToolbar.getValue() : null);
                    // mark which state list animator the app bar gets
                    if (elevateToolbar) {
                        // Elevated sets 0x400 and not elevated sets 0x200 on the local copy only;
                        // the blocks after the read phase use these bits to load just the chosen
                        // animator resource.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.scheduleToolbarVM.tbViewVM
                    if (viewModelScheduleToolbarVM != null) {
                        viewModelTbViewVM = viewModelScheduleToolbarVM.getTbViewVM();
                    }

                    // The navigation listener and toolbar primary color are read only on view
                    // model change or full rebind; the title below is read for bit 0x10 as well.
                    if ((dirtyFlags & 0x180L) != 0) {
                        PrimaryColor viewModelTbViewVMPrimaryColor = null;
                        if (viewModelTbViewVM != null) {
                            viewModelTbViewVMNavigationClickListener = viewModelTbViewVM.getNavigationClickListener();
                            viewModelTbViewVMPrimaryColor = viewModelTbViewVM.getPrimaryColor();
                        }
                        if (viewModelTbViewVMPrimaryColor != null) {
                            viewModelTbViewVMPrimaryColorColorValue = viewModelTbViewVMPrimaryColor.getColor();
                        }
                    }

                    // read viewModel.scheduleToolbarVM.tbViewVM.title
                    LiveData<String> viewModelTbViewVMTitle = null;
                    if (viewModelTbViewVM != null) {
                        viewModelTbViewVMTitle = viewModelTbViewVM.getTitle();
                    }
                    // Registers the title LiveData under id 4, so a later value change sets bit
                    // 0x10.
                    updateLiveDataRegistration(4, viewModelTbViewVMTitle);
                    if (viewModelTbViewVMTitle != null) {
                        viewModelTitleValue = viewModelTbViewVMTitle.getValue();
                    }
                }
            }
            // 0x1c7 covers everything derived from phoneAndTabletPlayBarVM: the artwork bits, the
            // state bit, and the view model and full rebind bits.
            if ((dirtyFlags & 0x1c7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }

                // The play bar listener is only re-read when the view model is replaced or fully
                // rebound.
                if ((dirtyFlags & 0x180L) != 0 && viewModelPhoneAndTabletPlayBarVM != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                    viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // Worked example: if only the art URL changes, the snapshot is 0x4. It passes
                // 0x1df and 0x1c7, but not 0x180, 0x198 or 0x181, so only this block runs and the
                // background is reset.
                if ((dirtyFlags & 0x1c6L) != 0) {
                    TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
                    PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColorValue = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    }

                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrl = null;
                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrl = null;
                    LiveData<Integer> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorRes = null;
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar.getArtImageErrorUrl();
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar.getArtImageUrl();
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar.getArtImageErrorRes();
                    }
                    // Ids 1, 2 and 6 are re-registered together because all three come from the
                    // same player view model and may have moved to new objects.
                    updateLiveDataRegistration(1, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrl);
                    updateLiveDataRegistration(2, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrl);
                    updateLiveDataRegistration(6, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorRes);

                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrlValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrlValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorResValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorRes != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorRes.getValue() : null;
                }
                // Registers the state LiveData under id 0; the mStateListener write-back lands on
                // this same object.
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.phoneAndTabletPlayBarVM.playBarState
                    LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(0, viewModelPhoneAndTabletPlayBarVMPlayBarState);
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        playBarState = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                    }
                }
            }
        }
        // The two resource lookups are separated so that only the animator picked by the local
        // 0x200 or 0x400 bit is read.
        if ((dirtyFlags & 0x200L) != 0) {

            elevateToolbarAppBarStateListAnimatorR_animator_app_bar_not_elevated = AnimResIds.app_bar_not_elevated;
        }
        if ((dirtyFlags & 0x400L) != 0) {

            elevateToolbarAppBarStateListAnimatorR_animator_design_appbar_state_listMA = AnimResIds.design_appbar_state_list_animator;
        }
        // Both outcomes are handled, so the app bar always gets an animator whenever the flag or
        // its source is rebound.
        if ((dirtyFlags & 0x188L) != 0) {
            if (elevateToolbar) {
                elevateToolbarAppBarStateListAnimator = elevateToolbarAppBarStateListAnimatorR_animator_design_appbar_state_listMA;
            } else {
                elevateToolbarAppBarStateListAnimator = elevateToolbarAppBarStateListAnimatorR_animator_app_bar_not_elevated;
            }
        }

        if ((dirtyFlags & 0x188L) != 0) {
            // Worked example: elevateToolbar false gives 0x200, so the app bar gets
            // app_bar_not_elevated; true gives 0x400 and design_appbar_state_list_animator.
            AIMAppBarLayoutBindings.setStateListAnimator(this.appBarLayout, elevateToolbarAppBarStateListAnimator);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindingsKt.setPlayBarState(this.mPlayBar, playBarState);
        }
        // Listeners are wired only on full invalidation because they never change. Each half gets
        // the listener that toggles to the other state.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingsKt.setStateListener(this.mPlayBar, mStateListener);
            this.mPlaybarExpanded.setOnClickListener(mCollapseListener);
            this.mPlaybarCollapsed.setOnClickListener(mExpandListener);
        }
        // Both halves receive the strings. The expanded half also gets the play bar and toolbar
        // view models, and the collapsed half gets the player view model and primary color.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingsKt.setPlayBarListener(this.mPlayBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedKt.bindLayout(this.mPlaybarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelTbViewVM);
            PlaybarCollapsedKt.bindLayout(this.mPlaybarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBar, viewModelStrings, viewModelPrimaryColor);
        }
        // Toolbar colors, back button description, navigation icon and listener are all refreshed
        // together whenever the view model changes or a full rebind runs.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccess_back_buttonValue);

            ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            ToolbarBindingsKt.setToolbarNavigation(this.toolbar, null
                    , viewModelTbViewVMPrimaryColorColorValue
                    , true
                    , viewModelTbViewVMNavigationClickListener
            );
            // Hands the toolbar view model to the included actions layout, which binds its own
            // views when executeBindingsOn runs below.
            this.toolbarActions.setViewModel(viewModelTbViewVM);
        }
        // Artwork URL, error URL, error resource and play bar background color are passed
        // together, so the background is derived from all four even when one changed.
        if ((dirtyFlags & 0x1c6L) != 0) {

            PlayBarBackgroundKt.setBackgroundColor(this.mPlayBar, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageUrlValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorUrlValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarArtImageErrorResValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColorValue);
        }
        // Covers a title value change (0x10) and the view model or full rebind bits, but not an
        // elevate flag change alone.
        if ((dirtyFlags & 0x190L) != 0) {

            this.toolbar.setTitle(viewModelTitleValue);
        }
        // Runs the included layout's pending bindings inside this pass, keeping it in step with
        // the values just set on it.
        executeBindingsOn(toolbarActions);
    }

    // Marks everything for rebinding, including the included layout, and schedules a pass.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask used in executeBindings, so
            // other bits add nothing.
            mDirtyFlags = 0x100L;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    // Only the viewModel variable is recognized; any other id returns false and changes nothing.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScheduleActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Bit 0x80 makes the next pass re-read every value from the new view model, including a null
    // one, and move all LiveData registrations to it.
    @Override
    public void setViewModel(@Nullable ScheduleActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    // Passes the owner to the included binding too, so its LiveData observers follow the same
    // lifecycle as this binding's.
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

}
