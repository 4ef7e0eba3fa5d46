/*
 * Binds one settings link row, made of a title text, a clickable wrapper with a ripple background,
 * a background layout and a next indicator image, from four plain variables: style, title, click
 * listener and primary colour. Each setter stores its value, sets its own dirty bit and requests a
 * rebind; executeBindings then reads and clears the bits and pushes only the changed values to the
 * views. Nothing is observed as LiveData, so a change inside a Style object shows only after
 * setStyle or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BindingIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingsLinkItemBinding extends SettingsRowBinding {
    public SettingsLinkItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots, with no included layouts and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsLinkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3], (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[1], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]);
        this.imgVwNextIndicator.setTag(null);
        this.lytBackground.setTag(null);
        this.lytSettingLinkWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Sets the bits to 16, which lies in all four masks in executeBindings, so the first pass
        // binds every view.
        invalidateAll();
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
        java.lang.String styleListSeparatorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.Float styleHighlightedPanelOpacity = null;
        java.lang.String primaryColor = null;
        java.lang.String styleSettingsTextColor = null;
        java.lang.String styleHighlightedPanelColor = null;
        java.lang.String title = null;
        java.lang.Float styleSettingsFontSize = null;
        android.view.View.OnClickListener onClickListener = null;
        java.lang.String styleSettingsTableBackgroundColor = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and zeroed under the lock so a setter racing with this pass sets a fresh bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        style = this.style;
        title = this.title;
        onClickListener = this.onClickListener;
        primaryColor = this.primaryColor;
        // 0x11 is the style bit 1 or invalidate 16. A null style leaves all six values null, and
        // they are still passed to the setters below.
        if ((dirtyFlags & 0x0000011L) != 0) {

            if (style != null) {
                styleHighlightedPanelColor = style.getHighlightedPanelColor();
                styleSettingsTextColor = style.getSettingsTextColor();
                styleListSeparatorColor = style.getListSeparatorColor();
                styleSettingsFontSize = style.getSettingsFontSize();
                styleSettingsTableBackgroundColor = style.getSettingsTableBackgroundColor();
                styleHighlightedPanelOpacity = style.getHighlightedPanelOpacity();
            }
        }
        // 0x18 is the primary colour bit 8 or invalidate; the colour tints only the next indicator
        // image.
        if ((dirtyFlags & 0x0000018L) != 0) {
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwNextIndicator, primaryColor);
        }
        if ((dirtyFlags & 0x0000011L) != 0) {
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytBackground, styleListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytSettingLinkWrapper, styleSettingsTableBackgroundColor);
            // The same table background colour feeds both the plain background and the ripple's
            // resting colour, with the highlight colour and opacity used for the pressed state.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundRippleDrawableColor(this.lytSettingLinkWrapper, styleSettingsTableBackgroundColor, styleHighlightedPanelColor, styleHighlightedPanelOpacity);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleSettingsTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleSettingsFontSize);
        }
        // 0x14 is the click listener bit 4 or invalidate.
        if ((dirtyFlags & 0x0000014L) != 0) {
            this.lytSettingLinkWrapper.setOnClickListener(onClickListener);
        }
        // Example: setTitle with a new string sets only bit 2; 2 & 0x11, 2 & 0x18 and 2 & 0x14 are
        // all zero and 2 & 0x12 is 2, so only the text is set.
        if ((dirtyFlags & 0x0000012L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(java.lang.String primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStyle(com.renvolia.templateapp.core.styles.Styles.Style style) {
        this.style = style;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.style);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and turns false for any id not among the four variables.
        boolean variableSet = true;
        if (BindingIds.style == variableId) {
            setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.primaryColor == variableId) {
            setPrimaryColor((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to map to a dirty bit.
        return false;
    }

    // Bits of the variables that still need to be bound.
    private long dirtyFlags = -1;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Null because the row has no included layouts; mapBindings needs only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = null;
    }
}
