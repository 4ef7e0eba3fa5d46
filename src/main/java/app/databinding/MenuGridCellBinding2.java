/*
 * Binds one menu grid cell to a MenuGridCellVM. It sets the title text and its style, picks the
 * icon between a primary and a secondary image or resource, applies optional tint and opacity
 * masking, sets a selection-dependent background tint, and forwards a click to the view model.
 * Change sources are tracked as bits in dirtyFlags: 1 for menuItem.showSecondary, 2 for selected,
 * 4 for the view model and 8 for full invalidation. Bits 16 to 8192 record which side of each
 * conditional applies, so executeBindings calls only the getters for the chosen side. Setters and
 * LiveData callbacks only set bits and request a rebind; executeBindings consumes them in one
 * locked swap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.styles.Styles;

import images.ImageBindingAdapter;
import app.menu.MenuGridCellVM;
import app.home.feature.MenuItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuGridCellBinding2 extends MenuGridCellBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout at bindings[0], held here because the parent constructor receives only
     * the other three views.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1 and attached to lytWrapper on full rebinds;
     * clicks come back through _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    public MenuGridCellBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuGridCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 locally observed fields: slot 0 for showSecondary and slot 1 for selected.
        super(bindingComponent, root, 2, (AIMImageView) bindings[2], (FrameLayout) bindings[1],
                (AimTextView) bindings[3]);
        this.imgVwIcon.setTag(null);
        this.lytWrapper.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navTextView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first bind, which runs the bit-8 branch, has a
        // listener to attach.
        clickListener = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reached for slot 1 on an _all change; bit 2 rebinds only the background tint.
     */
    private boolean onFieldChangeSelected(MutableLiveData<Boolean> selected, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0 on an _all change; bit 1 rebinds the icon URL, resource id and colour.
     */
    private boolean onFieldChangeShowSecondary(MutableLiveData<Boolean> showSecondary, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset in one locked step, so changes during the bind set new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selectedJavaLangBooleanValue = false;
        MenuGridCellVM viewModel = this.viewModel;
        Integer selectedColorSolidVMJavaLangInteger = null;
        MenuItem menuItemVM = null;
        String secondaryIconUrlMenuItemVMJavaLangString = null;
        String styleMenuGridTextColorMember = null;
        Float styleMenuIconOpacityMember = null;
        String titleMenuItemVMJavaLangString = null;
        Integer unselectedColorVMJavaLangInteger = null;
        String iconUrlMenuItemVMJavaLangString = null;
        Styles.Style styleVMStyleVM = null;
        boolean showSecondaryJavaLangBooleanValue = false;
        Float styleMenuGridFontSizeMember = null;
        boolean maskMenuItemJavaLangBooleanValue = false;
        Integer secondaryIconResIdMemberMenuItemVM = null;
        Integer iconResIdJavaLangIntegerMember = null;
        Integer menuIconColorJavaLangIntegerMember = null;
        // 15 is 1|2|4|8, so any pending input enters the read phase.
        if ((dirtyFlags & 15L) != 0) {
            // Mask 13 (1, 4, 8) rereads the menu item, mask flag and showSecondary; a change to
            // selected alone skips this block because its bit 2 is not in the mask.
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.menuItem
                    menuItemVM = viewModel.getMenuItem();
                    // read viewModel.maskMenuItem
                    maskMenuItemJavaLangBooleanValue = viewModel.getMaskMenuItem();
                }
                if ((dirtyFlags & 13L) != 0) {
                    // 2048 or 1024 records the mask choice for the icon colour under mask 13, and
                    // 8192 or 4096 records the same choice under mask 12, which gates the opacity
                    // read.
                    if (maskMenuItemJavaLangBooleanValue) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if ((dirtyFlags & 12L) != 0) {
                    if (maskMenuItemJavaLangBooleanValue) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                LiveData<Boolean> showSecondaryMenuItemVM = null;
                Boolean showSecondaryValue = null;
                if (menuItemVM != null) {
                    // read viewModel.menuItem.showSecondary
                    showSecondaryMenuItemVM = menuItemVM.getShowSecondary();
                }
                // Observes the item's showSecondary LiveData in slot 0; a new menu item moves the
                // observation to its LiveData, and a null item registers null.
                updateLiveDataRegistration(0, showSecondaryMenuItemVM);
                if (showSecondaryMenuItemVM != null) {
                    // read viewModel.menuItem.showSecondary.value
                    showSecondaryValue = showSecondaryMenuItemVM.getValue();
                }

                showSecondaryJavaLangBooleanValue = ViewDataBinding.safeUnbox(showSecondaryValue);
                if ((dirtyFlags & 13L) != 0) {
                    // True sets 128 and 512 so the secondary resource id and URL are read; false
                    // sets 64 and 256 for the primary pair, and a null value unboxes to false,
                    // giving the primary icon.
                    if (showSecondaryJavaLangBooleanValue) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    }
                }
                // The title is read only under mask 12, so a showSecondary change alone leaves the
                // text untouched.
                if ((dirtyFlags & 12L) != 0 && menuItemVM != null) {
                    // read viewModel.menuItem.title
                    titleMenuItemVMJavaLangString = menuItemVM.getTitle();
                }
            }

            if ((dirtyFlags & 12L) != 0) {
                if (viewModel != null) {
                    // read viewModel.style
                    styleVMStyleVM = viewModel.getStyle();
                }
                if (styleVMStyleVM != null) {
                    // read viewModel.style.menuGridTextColor
                    styleMenuGridTextColorMember = styleVMStyleVM.getMenuGridTextColor();
                    // read viewModel.style.menuGridFontSize
                    styleMenuGridFontSizeMember = styleVMStyleVM.getMenuGridFontSize();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                LiveData<Boolean> selectedVM = null;
                Boolean selectedJavaLangBooleanValueMemberSelectedVMJavaLangBooleanValue = null;
                if (viewModel != null) {
                    // read viewModel.selected
                    selectedVM = viewModel.isSelected();
                }
                // Observes the view model's selected LiveData in slot 1, or null when there is no
                // view model.
                updateLiveDataRegistration(1, selectedVM);
                if (selectedVM != null) {
                    // read viewModel.selected.value
                    selectedJavaLangBooleanValueMemberSelectedVMJavaLangBooleanValue = selectedVM.getValue();
                }

                selectedJavaLangBooleanValue = ViewDataBinding.safeUnbox(selectedJavaLangBooleanValueMemberSelectedVMJavaLangBooleanValue);
                if ((dirtyFlags & 14L) != 0) {
                    // Bit 32 leads to reading unselectedColor and bit 16 to reading
                    // selectedColorSolid.
                    if (selectedJavaLangBooleanValue) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }
        }
        if ((dirtyFlags & 512L) != 0 && menuItemVM != null) {
            // read viewModel.menuItem.secondaryIconUrl
            secondaryIconUrlMenuItemVMJavaLangString = menuItemVM.getSecondaryIconUrl();
        }
        if ((dirtyFlags & 8192L) != 0 && styleVMStyleVM != null) {
            // read viewModel.style.menuIconOpacity
            styleMenuIconOpacityMember = styleVMStyleVM.getMenuIconOpacity();
        }
        if ((dirtyFlags & 16L) != 0 && viewModel != null) {
            // read viewModel.selectedColorSolid
            selectedColorSolidVMJavaLangInteger = viewModel.getSelectedColorSolid();
        }
        if ((dirtyFlags & 32L) != 0 && viewModel != null) {
            // read viewModel.unselectedColor
            unselectedColorVMJavaLangInteger = viewModel.getUnselectedColor();
        }
        if ((dirtyFlags & 128L) != 0 && menuItemVM != null) {
            // read viewModel.menuItem.secondaryIconResId
            secondaryIconResIdMemberMenuItemVM = menuItemVM.getSecondaryIconResId();
        }
        if ((dirtyFlags & 256L) != 0 && menuItemVM != null) {
            // read viewModel.menuItem.iconUrl
            iconUrlMenuItemVMJavaLangString = menuItemVM.getIconUrl();
        }
        if ((dirtyFlags & 64L) != 0 && menuItemVM != null) {
            // read viewModel.menuItem.iconResId
            iconResIdJavaLangIntegerMember = menuItemVM.getIconResId();
        }
        if ((dirtyFlags & 2048L) != 0 && viewModel != null) {
            // read viewModel.menuIconColor
            menuIconColorJavaLangIntegerMember = viewModel.getMenuIconColor();
        }

        Integer backgroundTint = null;
        // Example: selected true sets bit 32 and the tint becomes unselectedColor; false or null
        // sets bit 16 and the tint becomes selectedColorSolid, exactly as the ternary reads.
        if ((dirtyFlags & 14L) != 0) {
            // read viewModel.selected.value ? viewModel.unselectedColor : viewModel.selectedColorSolid
            backgroundTint = selectedJavaLangBooleanValue ? unselectedColorVMJavaLangInteger : selectedColorSolidVMJavaLangInteger;
        }
        Integer iconResId = null;
        Integer iconColor = null;
        String iconUrl = null;
        // Example: with showSecondary true and maskMenuItem false the icon uses secondaryIconUrl
        // and secondaryIconResId with a null colour; with both false it uses iconUrl and
        // iconResId, also uncoloured.
        if ((dirtyFlags & 13L) != 0) {
            // showSecondary picks the secondary icon, maskMenuItem applies the menu icon colour
            iconResId = showSecondaryJavaLangBooleanValue ? secondaryIconResIdMemberMenuItemVM : iconResIdJavaLangIntegerMember;
            iconColor = maskMenuItemJavaLangBooleanValue ? menuIconColorJavaLangIntegerMember : null;
            iconUrl = showSecondaryJavaLangBooleanValue ? secondaryIconUrlMenuItemVMJavaLangString : iconUrlMenuItemVMJavaLangString;
        }
        // The 0 is only a starting value; iconOpacity is applied solely under mask 12, where it is
        // always reassigned first.
        float iconOpacity = 0.0F;
        // An unmasked item gets 1.0, fully opaque; a masked one takes the style's menuIconOpacity.
        if ((dirtyFlags & 12L) != 0) {
            // read viewModel.maskMenuItem ? viewModel.style.menuIconOpacity : 1.0f
            iconOpacity = ViewDataBinding.safeUnbox(maskMenuItemJavaLangBooleanValue ? styleMenuIconOpacityMember : 1.0F);
        }
        if ((dirtyFlags & 12L) != 0) {
            // Alpha is set only when the build SDK level is at least 11 and the content
            // description only at 4 or above; otherwise the views keep what they had.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imgVwIcon.setAlpha(iconOpacity);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The item title doubles as the whole cell's content description.
                this.rootLayout.setContentDescription(titleMenuItemVMJavaLangString);
            }
            TextViewBindingAdapter.setText(this.navTextView, titleMenuItemVMJavaLangString);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.navTextView, styleMenuGridTextColorMember);
            TextViewBindingsKt.setTextSizeSP(this.navTextView, styleMenuGridFontSizeMember);
        }
        if ((dirtyFlags & 13L) != 0) {
            // Only the URL, resource id and tint colour positions of the image adapter are filled;
            // every other option is passed as null.
            ImageBindingAdapter.setImageUrl(this.imgVwIcon, iconUrl, null, iconResId, null, null, null, iconColor, null, null, null);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Bit 8 comes only from invalidateAll, so the listener is attached once per full
            // invalidation rather than on each view-model change.
            this.lytWrapper.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 14L) != 0) {
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint(this.lytWrapper, backgroundTint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MenuGridCellVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.menuItemSelected();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showSecondary and slot 1 is selected, matching the updateLiveDataRegistration
        // calls; other slots return false.
        switch (localFieldId) {
            case 0:
                return onFieldChangeShowSecondary((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onFieldChangeSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 drives every mask and clears stale derived bits.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((MenuGridCellVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MenuGridCellVM viewModel) {
        // Bit 4 is in masks 12, 13 and 14, so a new view model rebinds everything except the click
        // listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
