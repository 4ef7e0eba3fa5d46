/*
 * Concrete binding for the shared toolbar actions row: a live indicator, a downloads button and a
 * media route button inside a linear layout. Callers set an action color and a ToolbarViewVM. Each
 * setter, and each change of the three observed visibility LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the view properties whose inputs changed. A non-null action color
 * overrides the view model's primary colors. Clicks go through BindingClickListener back to
 * _internalCallbackOnClick, which dispatches to the view model by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.LiveIndicator;
import com.renvolia.templateapp.view.view.LiveIndicatorKt;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import app.theme.PrimaryColor;
import listeners.BindingClickListener;
import mediarouter.MediaRouterViewModel;

public class ToolbarCommonActionsBinding extends ToolbarCommonActionsBinding2 implements BindingClickListener.ClickCallback {

    /**
     * Both tables are null, so mapBindings collects the views by their binding tags alone, with no
     * included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AIMImageView downloadsButton;
    @NonNull
    private final LiveIndicator liveIndicator;
    @NonNull
    private final LinearLayout mainLayout;
    // listeners
    @Nullable
    private final View.OnClickListener downloadsClickListener;
    @Nullable
    private final View.OnClickListener mediaRouterClickListener;

    /**
     * mapBindings fills a four-slot array read by the private constructor: 0 main layout, 1 live
     * indicator, 2 downloads button, 3 media route button.
     */
    public ToolbarCommonActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarCommonActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData sources observed, matching registration ids 0 to 2 in
        // executeBindings; the media route button goes to the parent, which holds it as
        // mediaRouterButton.
        super(bindingComponent, root, 3
            , (ThemeableMediaRouteButton) bindings[3]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared; only the root keeps a tag, set by
        // setRootTag to point at this binding.
        this.mainLayout.setTag(null);
        this.liveIndicator = (LiveIndicator) bindings[1];
        this.liveIndicator.setTag(null);
        this.downloadsButton = (AIMImageView) bindings[2];
        this.downloadsButton.setTag(null);
        this.mediaRouterButton.setTag(null);
        setRootTag(root);
        // listeners
        this.downloadsClickListener = new BindingClickListener(this, 1);
        this.mediaRouterClickListener = new BindingClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass attaches listeners and sets
        // every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. It is part of every mask that reads an input
                // in executeBindings, and the 0x40/0x400 color bits are derived from the 0x38
                // check, so one pass recomputes everything. Assigning rather than OR-ing drops the
                // narrower bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means an input changed since the last executeBindings, which
            // clears the flags at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type for a known id fails with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.actionColor == variableId) {
            setActionColor((String) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((ToolbarViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which lies inside the 0x38 mask, so the next pass re-derives both the icon
     * color and the indicator color.
     */
    @Override
    public void setActionColor(@Nullable String actionColor) {
        this.actionColor = actionColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.actionColor);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolbarViewVM viewModel) {
        // Sets bit 0x10, which lies in the 0x30, 0x31, 0x32, 0x34 and 0x38 masks, so a new view
        // model refreshes strings, visibilities and colors together.
        this.toolbarViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveIndicatorVM((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMediaRouterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BindingIds._all) sets bit 0x1 and returns true, which lets the
     * base class schedule a rebind; other field ids are ignored.
     */
    private boolean onChangeDownloadsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the live indicator's visibility, using bit 0x2.
     */
    private boolean onChangeLiveIndicatorVM(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the media router's visibility, using bit 0x4.
     */
    private boolean onChangeMediaRouterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter or LiveData change arriving
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works with one action color and one
        // view model.
        java.lang.String textViewColor = actionColor;
        ToolbarViewVM viewModel = toolbarViewModel;
        boolean textViewColorJavaLangObjectNull = false;
        int viewModelGetDownloadsVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelGetDownloadsVisible = null;
        MediaRouterViewModel viewModelMediaRouterViewModel = null;
        androidx.lifecycle.LiveData viewModelGetMediaRouterVisible = null;
        java.lang.String viewModelGetPrimaryColorGetColor = null;
        java.lang.String viewModelGetLiveIndicatorViewModelGetPrimaryColorGetColor = null;
        int viewModelGetMediaRouterVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE = 0;
        java.lang.String stringsGetPodcasts_downloads1 = null;
        java.lang.String stringsGetAccess_return_to_live = null;
        androidx.lifecycle.LiveData viewModelGetLiveIndicatorViewModelGetVisible = null;
        LiveIndicatorVM viewModelLiveIndicatorViewModel = null;
        int viewModelGetLiveIndicatorViewModelVisibleAndroidxLifecycleGetValueAndroidDatabindingViewGONEViewVISIBLE1 = 0;
        Languages.Language.Strings viewModelGetStrings = null;
        java.lang.String actionIconColor = null;
        java.lang.String liveIndicatorColor = null;

        // 0x38 covers action color (0x8), view model (0x10) and full invalidation (0x20). A
        // non-null color adds 0x80|0x800, a null one 0x40|0x400; for example setActionColor(null)
        // yields 0x8, then 0x448, and the 0x440 block runs.
        if ((dirtyFlags & 0x38L) != 0) {
                textViewColorJavaLangObjectNull = textViewColor != null;
                if ((dirtyFlags & 0x38L) != 0) {
                    // without an action color, fall back to the primary colours read below
                    if (textViewColorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L | 0x800L;
                    } else {
                        dirtyFlags |= 0x40L | 0x400L;
                    }
                }
        }
        // 0x37 is any LiveData bit (0x1, 0x2, 0x4) plus view model or full invalidation; an action
        // color change alone (0x8) never refreshes strings or visibilities.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelGetStrings = viewModel.getStrings();
                }
                // A missing view model or strings object leaves both descriptions null, and null
                // is then applied to the views.
                if (viewModelGetStrings != null) {
                    stringsGetAccess_return_to_live = viewModelGetStrings.getAccess_return_to_live();
                    stringsGetPodcasts_downloads1 = viewModelGetStrings.getPodcasts_downloads();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelGetDownloadsVisible = viewModel.getShowDownloadsActionButton();
                }
                // Registering on every pass moves the observer onto the current LiveData, so a new
                // view model's LiveData takes over registration id 0.
                updateLiveDataRegistration(0, viewModelGetDownloadsVisible);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value makes the downloads button GONE.
                boolean downloadsVisible = ViewDataBinding.safeUnbox(viewModelGetDownloadsVisible != null
                        ? (Boolean) viewModelGetDownloadsVisible.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= downloadsVisible ? 0x8000L : 0x4000L;
                }
                viewModelGetDownloadsVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE = downloadsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelMediaRouterViewModel = viewModel.getMediaRouterViewModel();
                }
                // The media router visibility is reached through the view model's
                // MediaRouterViewModel; a null at either step gives GONE through safeUnbox.
                if (viewModelMediaRouterViewModel != null) {
                    viewModelGetMediaRouterVisible = viewModelMediaRouterViewModel.getMediaRouterVisible();
                }
                updateLiveDataRegistration(2, viewModelGetMediaRouterVisible);
                boolean mediaRouterVisible = ViewDataBinding.safeUnbox(viewModelGetMediaRouterVisible != null
                        ? (Boolean) viewModelGetMediaRouterVisible.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= mediaRouterVisible ? 0x2000L : 0x1000L;
                }
                viewModelGetMediaRouterVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE = mediaRouterVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                }
                if (viewModelLiveIndicatorViewModel != null) {
                    viewModelGetLiveIndicatorViewModelGetVisible = viewModelLiveIndicatorViewModel.getVisible();
                }
                // Registration id 1 is the live indicator's visibility, matching case 1 in
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelGetLiveIndicatorViewModelGetVisible);
                boolean liveIndicatorVisible = ViewDataBinding.safeUnbox(viewModelGetLiveIndicatorViewModelGetVisible != null
                        ? (Boolean) viewModelGetLiveIndicatorViewModelGetVisible.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= liveIndicatorVisible ? 0x200L : 0x100L;
                }
                viewModelGetLiveIndicatorViewModelVisibleAndroidxLifecycleGetValueAndroidDatabindingViewGONEViewVISIBLE1 = liveIndicatorVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only when no action color is set, since 0x40 and 0x400 are added only in that case
        // above.
        if ((dirtyFlags & 0x440L) != 0) {

            if ((dirtyFlags & 0x40L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (viewModelPrimaryColor != null) {
                    viewModelGetPrimaryColorGetColor = viewModelPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // Fetched again because the 0x32 block may have been skipped: with only 0x8
                    // dirty, 0x448 & 0x37 is zero, yet 0x400 is set.
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                }
                PrimaryColor liveIndicatorPrimaryColor = null;
                if (viewModelLiveIndicatorViewModel != null) {
                    liveIndicatorPrimaryColor = viewModelLiveIndicatorViewModel.getPrimaryColor();
                }
                if (liveIndicatorPrimaryColor != null) {
                    viewModelGetLiveIndicatorViewModelGetPrimaryColorGetColor = liveIndicatorPrimaryColor.getColor();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // With a non-null action color "a", both outputs become "a". With null, the icon takes
            // the view model's primary color and the indicator takes the live indicator view
            // model's primary color, and either may be null.
            actionIconColor = textViewColorJavaLangObjectNull ? textViewColor : viewModelGetPrimaryColorGetColor;
            liveIndicatorColor = textViewColorJavaLangObjectNull ? textViewColor : viewModelGetLiveIndicatorViewModelGetPrimaryColorGetColor;
        }

        // Listeners are attached only on full invalidation because they never change afterwards:
        // the live indicator reports source id 1 and the downloads button reports source id 2.
        if ((dirtyFlags & 0x20L) != 0) {
            this.liveIndicator.setOnClickListener(downloadsClickListener);
            LiveIndicatorKt.setIndicatorAnimationColor(this.liveIndicator, true);
            this.downloadsButton.setOnClickListener(mediaRouterClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Content descriptions are applied only when the build SDK level is at least 4; below
            // that the strings are read but not used.
            if (getBuildSdkInt() >= 4) {
                    this.liveIndicator.setContentDescription(stringsGetAccess_return_to_live);
                    this.downloadsButton.setContentDescription(stringsGetPodcasts_downloads1);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.liveIndicator.setVisibility(viewModelGetLiveIndicatorViewModelVisibleAndroidxLifecycleGetValueAndroidDatabindingViewGONEViewVISIBLE1);
        }
        // The action color or its fallback tints the downloads and media route icons alike, while
        // the live indicator's animation gets its own fallback.
        if ((dirtyFlags & 0x38L) != 0) {
            LiveIndicatorKt.setIndicatorAnimationColor(this.liveIndicator, liveIndicatorColor);
            ImageViewBindingsKt.setImageIconColor(this.downloadsButton, actionIconColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.mediaRouterButton, actionIconColor);
        }
        // Visibility is reapplied only when its own LiveData, the view model or full invalidation
        // changed.
        if ((dirtyFlags & 0x31L) != 0) {
            this.downloadsButton.setVisibility(viewModelGetDownloadsVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mediaRouterButton.setVisibility(viewModelGetMediaRouterVisibleAndroidxLifecycleGetValueViewIntViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ToolbarViewVM viewModel = toolbarViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source id 1 comes from the live indicator's listener; a null view model or live
        // indicator view model turns the click into a no-op.
        if (sourceId == 1) {
            // live indicator: switch back to the live stream
            if (viewModelJavaLangObjectNull) {
                LiveIndicatorVM viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                boolean viewModelLiveIndicatorViewModelJavaLangObjectNull = (viewModelLiveIndicatorViewModel) != (null);
                if (viewModelLiveIndicatorViewModelJavaLangObjectNull) {
                    viewModelLiveIndicatorViewModel.switchToLive();
                }
            }
        } else if (sourceId == 2) {
            // Source id 2 comes from the downloads button's listener and is ignored while no view
            // model is set.
            if (viewModelJavaLangObjectNull) {
                viewModel.onDownloadsActionButtonClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
