/*
 * Binds one menu row's views to a MenuGridCellVM, so that the row's icon, title text, text style
 * and background follow the view model's getters and two observed LiveData values, and a click on
 * the wrapper layout reaches the view model. Setting the view model, a change in an observed
 * LiveData, or invalidateAll each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Bit 0x1 marks the showSecondary LiveData, 0x2 the selected LiveData,
 * 0x4 a new view model and 0x8 a full refresh. Bits from 0x10 upward live only in the local copy
 * inside executeBindings, where they record which branch of each conditional expression is taken
 * so that only the value on that branch is fetched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.home.feature.MenuItem;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickCallback so that the BindingClickListener built in the constructor with this
 * object and id 1 can report wrapper clicks to _internalCallbackOnClick.
 */
public class MenuListRowBinding2 extends MenuListRowBinding implements BindingClickListener.ClickCallback {

    /**
     * Null means the row maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find the views at binding indices 4 and 5 by their ids; this class binds no
     * data to them and only hands them to the base binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytImageFrame, 4);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.viewRowDivider, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mBoundView0;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and collects 6 views into an array indexed 0 to 5, using binding tags
     * plus the id table above, then hands that array to the private constructor.
     */
    public MenuListRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuListRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots; executeBindings uses slot 0 for
        // showSecondary and slot 1 for selected. Index 2 is the icon, 1 the wrapper, 3 the title
        // text, and 4 and 5 the id-mapped views, while index 0 (the root FrameLayout) is kept
        // locally.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        // Clears the tags that mapBindings used to locate each bound view, leaving those tags free
        // for other use.
        this.imgVwIcon.setTag(null);
        this.lytWrapper.setTag(null);
        this.mBoundView0 = (android.widget.FrameLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.navTextView.setTag(null);
        // Ties the root view to this binding object so the binding can be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Replaces the initial -1 flags with 0x8, so the first executeBindings does a full pass
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 lies inside every mask that executeBindings
            // tests (0xc, 0xd, 0xe and 0xf), so any earlier bits are already covered.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set, including a LiveData bit that has not yet been consumed, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout. An object of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.menu.MenuGridCellVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.menu.MenuGridCellVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside masks 0xc, 0xd and 0xe, so the next pass re-reads every value
            // from the new model and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration: 0 is
        // menuItem.showSecondary and 1 is selected. An unknown slot returns false, which requests
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMenuItem((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMenuItem(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMenuItem, int fieldId) {
        // A LiveData change is reported as BR._all, and returning true tells the base binding to
        // request a rebind. Bit 0x1 lies only in masks 0xd and 0xf, so only the icon image is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        // Bit 0x2 lies only in masks 0xe and 0xf, so a selection change refreshes only the root
        // background.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a setViewModel call made during the pass cannot mix values from
        // two models.
        app.menu.MenuGridCellVM viewModel = this.viewModel;
        Styles.Style viewModelStyle = null;
        int viewModelDisplayRowIconVisibility = 0;
        Float viewModelStyleMenuFontSize = null;
        String viewModelStyleMenuTextColor = null;
        MenuItem viewModelMenuItem = null;
        boolean maskMenuItem = false;
        boolean viewModelMenuItemShowSecondary = false;
        String viewModelMenuItemTitle = null;
        boolean viewModelSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xc is a new view model or a full refresh; style and displayRowIcon can only
            // change then.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean viewModelDisplayRowIcon = false;
                if (viewModel != null) {
                    // read viewModel.displayRowIcon
                    viewModelDisplayRowIcon = viewModel.getDisplayRowIcon();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelDisplayRowIcon) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.displayRowIcon ? View.VISIBLE : View.GONE
                viewModelDisplayRowIconVisibility = viewModelDisplayRowIcon ? View.VISIBLE : View.GONE;

                // With no style, the font size and text colour stay null and are passed to their
                // adapters as null.
                if (viewModelStyle != null) {
                    // read viewModel.style.menuFontSize
                    viewModelStyleMenuFontSize = viewModelStyle.getMenuFontSize();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }
            // Mask 0xd adds the showSecondary bit, because the icon depends on menuItem,
            // maskMenuItem and showSecondary together.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.menuItem
                    viewModelMenuItem = viewModel.getMenuItem();
                    // read viewModel.maskMenuItem
                    maskMenuItem = viewModel.getMaskMenuItem();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // 0x200 marks the masked branch, so menuIconColor is fetched further down only
                    // when it will be used.
                    if (maskMenuItem) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // Nested under 0xc, so the style opacity is re-read only when the style or the
                    // model may have changed; the alpha is also applied only under 0xc.
                    if (maskMenuItem) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                LiveData<Boolean> viewModelMenuItemShowSecondaryData = null;
                if (viewModelMenuItem != null) {
                    // read viewModel.menuItem.showSecondary
                    viewModelMenuItemShowSecondaryData = viewModelMenuItem.getShowSecondary();
                }
                // Moves slot 0 to the current showSecondary LiveData; when the view model or its
                // menuItem is null, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, viewModelMenuItemShowSecondaryData);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.menuItem.showSecondary.getValue())
                viewModelMenuItemShowSecondary = ViewDataBinding.safeUnbox(viewModelMenuItemShowSecondaryData != null ? viewModelMenuItemShowSecondaryData.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    // True selects the secondary branch (0x80 for the resource id, 0x800 for the
                    // URL); false selects the primary one (0x40 and 0x400). Only the pair on the
                    // chosen branch is read below.
                    if (viewModelMenuItemShowSecondary) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // The title is read only under 0xc, so a showSecondary change alone (bit 0x1)
                // leaves the text untouched.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelMenuItem != null) {
                        // read viewModel.menuItem.title
                        viewModelMenuItemTitle = viewModelMenuItem.getTitle();
                    }
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelSelectedData = null;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelectedData = viewModel.isSelected();
                }
                // Slot 1 now follows the selected LiveData of the current model, so later value
                // changes arrive through onFieldChange as bit 0x2.
                updateLiveDataRegistration(1, viewModelSelectedData);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
                viewModelSelected = ViewDataBinding.safeUnbox(viewModelSelectedData != null ? viewModelSelectedData.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelSelected) {
                        // 0x20 marks the selected branch, so unselectedColor is fetched below only
                        // then.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        Float viewModelStyleMenuIconOpacity = null;
        // The reads from here on are lazy: each getter runs only when its branch marker from above
        // is set, so values on the unused branch are never fetched.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModelStyle != null) {
                // read viewModel.style.menuIconOpacity
                viewModelStyleMenuIconOpacity = viewModelStyle.getMenuIconOpacity();
            }
        }
        String viewModelMenuItemSecondaryIconUrl = null;
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModelMenuItem != null) {
                // read viewModel.menuItem.secondaryIconUrl
                viewModelMenuItemSecondaryIconUrl = viewModelMenuItem.getSecondaryIconUrl();
            }
        }
        Integer viewModelUnselectedColor = null;
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.unselectedColor
                viewModelUnselectedColor = viewModel.getUnselectedColor();
            }
        }
        Integer viewModelMenuItemSecondaryIconResId = null;
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModelMenuItem != null) {
                // read viewModel.menuItem.secondaryIconResId
                viewModelMenuItemSecondaryIconResId = viewModelMenuItem.getSecondaryIconResId();
            }
        }
        String viewModelMenuItemIconUrl = null;
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelMenuItem != null) {
                // read viewModel.menuItem.iconUrl
                viewModelMenuItemIconUrl = viewModelMenuItem.getIconUrl();
            }
        }
        Integer viewModelMenuItemIconResId = null;
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelMenuItem != null) {
                // read viewModel.menuItem.iconResId
                viewModelMenuItemIconResId = viewModelMenuItem.getIconResId();
            }
        }
        Integer viewModelMenuIconColor = null;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.menuIconColor
                viewModelMenuIconColor = viewModel.getMenuIconColor();
            }
        }

        int viewModelSelectedBackgroundColor = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.selected ? viewModel.unselectedColor : 0
            viewModelSelectedBackgroundColor = ViewDataBinding.safeUnbox(viewModelSelected ? viewModelUnselectedColor : 0);
        }

        Integer imgVwIconResId = null;
        Integer imgVwIconColor = null;
        String imgVwIconUrl = null;
        // Example: showSecondary true and maskMenuItem false give secondaryIconUrl and
        // secondaryIconResId with a null tint; maskMenuItem true adds menuIconColor as the tint.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.menuItem.showSecondary ? viewModel.menuItem.secondaryIconResId : viewModel.menuItem.iconResId
            imgVwIconResId = viewModelMenuItemShowSecondary ? viewModelMenuItemSecondaryIconResId : viewModelMenuItemIconResId;
            // read viewModel.maskMenuItem ? viewModel.menuIconColor : null
            imgVwIconColor = maskMenuItem ? viewModelMenuIconColor : null;
            // read viewModel.menuItem.showSecondary ? viewModel.menuItem.secondaryIconUrl : viewModel.menuItem.iconUrl
            imgVwIconUrl = viewModelMenuItemShowSecondary ? viewModelMenuItemSecondaryIconUrl : viewModelMenuItemIconUrl;
        }

        float imgVwIconAlpha = 0.0F;
        // A masked item takes the style's menuIconOpacity, and an unmasked item takes 1.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.maskMenuItem ? viewModel.style.menuIconOpacity : 1
            imgVwIconAlpha = ViewDataBinding.safeUnbox(maskMenuItem ? viewModelStyleMenuIconOpacity : 1.0F);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // alpha is only applied from API 11 on
            if (getBuildSdkInt() >= 11) {
                this.imgVwIcon.setAlpha(imgVwIconAlpha);
            }
            // Visibility is VISIBLE when displayRowIcon is true, otherwise GONE.
            this.imgVwIcon.setVisibility(viewModelDisplayRowIconVisibility);
            TextViewBindingAdapter.setText(this.navTextView, viewModelMenuItemTitle);

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.navTextView, viewModelStyleMenuTextColor);

            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.navTextView, viewModelStyleMenuFontSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the chosen URL, resource id and tint to the shared image adapter, leaving its
            // other options null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwIcon, imgVwIconUrl, null, imgVwIconResId, null, null, null, imgVwIconColor, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 never changes, so the listener is attached only on a full refresh (bit
            // 0x8).
            this.lytWrapper.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on a selection change, a new model or a full refresh.
            this.mBoundView0.setBackgroundColor(viewModelSelectedBackgroundColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.menu.MenuGridCellVM viewModel = this.viewModel;


        // A click that arrives while no view model is set does nothing; sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.menuItemSelected();
        }
    }
}
