/*
 * Binds a settings row made of a title and an on/off switch. Each of seven variables (two
 * listeners, checked state, style, title, thumb and track colours) is stored by a setter that also
 * sets one dirty bit and requests a rebind. executeBindings later applies only the parts whose
 * bits are set. Switch toggles flow back through an inverse listener that calls setChecked, so the
 * checked variable follows the user. The dirty bits are shared state guarded by
 * synchronized(this), and the constructor's invalidateAll makes the first pass apply every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;

public class SettingsSwitchBinding extends SettingRowBinding {
    /**
     * Pending-change bits: 0x1 checked listener, 0x2 long-click listener, 0x4 checked, 0x8 style,
     * 0x10 title, 0x20 thumb colour, 0x40 track colour, 0x80 everything. The constructor's
     * invalidateAll replaces the initial -1 with 0x80.
     */
    private long dirtyFlags = -1;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Writes the switch's checked state back into the "checked" variable.
    private androidx.databinding.InverseBindingListener switchSettingCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = SettingsSwitchBinding.this.switchSetting.isChecked();
            SettingsSwitchBinding binding = SettingsSwitchBinding.this;
            boolean previousChecked = binding.checked;
            if (binding != null) {
                binding.setChecked(isChecked);
            }
        }
    };
    public SettingsSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views for this layout. The private constructor reads them by
        // index; there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsSwitchBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (LinearLayout) bindings[0], (LinearLayout) bindings[1]
            , (AIMSwitch) bindings[3], (AimTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag then associates
        // the root view with this binding.
        this.lytBackground.setTag(null);
        this.lytSettingWrapper.setTag(null);
        this.switchSetting.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full invalidation from the constructor, means a binding pass
        // is still owed.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so setters that run while views are
        // being updated mark bits for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CompoundButton.OnCheckedChangeListener onCheckedChangedListener = this.onCheckedChangedListener;
        final View.OnLongClickListener onLongClickListener1 = this.onLongClickListener;
        boolean checked = this.checked;
        Styles.Style style = this.style;
        String title = this.title;
        Integer switchThumbColor = this.switchThumbColor;
        Integer switchTrackColor = this.switchTrackColor;
        // Each mask pairs one variable's bit with 0x80. After setStyle alone the flags are 0x8, so
        // 0x8 & 0x88 is nonzero and only the style block runs; after invalidateAll every mask
        // matches through 0x80.
        long dirtyFlagsOnCheckedChangedListener = dirtyFlags & 0x81L;
        long dirtyFlagsOnLongClickListener = dirtyFlags & 0x82L;
        long dirtyFlagsChecked = dirtyFlags & 0x84L;
        long dirtyFlagsStyle = dirtyFlags & 0x88L;
        String stylesettingsTableBackgroundColor = null;
        String stylesettingsTextColor = null;
        String stylelistSeparatorColor = null;
        Float stylesettingsFontSize = null;
        // With a null style all four style values stay null, and the adapters below still receive
        // those nulls.
        if (dirtyFlagsStyle != 0L && style != null) {
            stylesettingsTextColor = style.getSettingsTextColor();
            stylelistSeparatorColor = style.getListSeparatorColor();
            stylesettingsFontSize = style.getSettingsFontSize();
            stylesettingsTableBackgroundColor = style.getSettingsTableBackgroundColor();
        }
        long dirtyFlagsTitle = dirtyFlags & 0x90L;
        long dirtyFlagsSwitchThumbColor = dirtyFlags & 0xa0L;
        long dirtyFlagsAndSwitchTrackColor = dirtyFlags & 0xc0L;
        if (dirtyFlagsStyle != 0L) {
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytBackground, stylelistSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytSettingWrapper, stylesettingsTableBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, stylesettingsTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, stylesettingsFontSize);
        }
        if (dirtyFlagsOnLongClickListener != 0L) {
            this.lytSettingWrapper.setOnLongClickListener(onLongClickListener1);
        }
        if (dirtyFlagsChecked != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSetting, checked);
        }
        if (dirtyFlagsSwitchThumbColor != 0L) {
            com.renvolia.framework.mvvvm.view.SwitchBindingsKt.setThumbColor(this.switchSetting, switchThumbColor);
        }
        if (dirtyFlagsAndSwitchTrackColor != 0L) {
            com.renvolia.framework.mvvvm.view.SwitchBindingsKt.setTrackColor(this.switchSetting, switchTrackColor);
        }
        if (dirtyFlagsOnCheckedChangedListener != 0L) {
            // Installs the caller's listener together with the inverse listener, so both hear each
            // toggle of the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSetting, onCheckedChangedListener, switchSettingCheckedAttrChanged);
        }
        if (dirtyFlagsTitle != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        // Only 0x80 is set, and every mask in executeBindings includes it, so the next pass
        // reapplies all seven variables.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare. A null passed for BR.checked fails
        // when the Boolean is unboxed for setChecked.
        boolean variableSet = true;
        if (BR.onCheckedChangedListener == variableId) {
            setOnCheckedChangedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.onLongClickListener == variableId) {
            setOnLongClickListener((View.OnLongClickListener) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.style == variableId) {
            setStyle((Styles.Style) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.switchThumbColor == variableId) {
            setSwitchThumbColor((Integer) variable);
        }
        else if (BR.switchTrackColor == variableId) {
            setSwitchTrackColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener onCheckedChangedListener) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // property observers, then request a rebind.
        this.onCheckedChangedListener = onCheckedChangedListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangedListener);
        super.requestRebind();
    }
    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLongClickListener);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setStyle(Styles.Style style) {
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSwitchThumbColor(Integer switchThumbColor) {
        this.switchThumbColor = switchThumbColor;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.switchThumbColor);
        super.requestRebind();
    }
    @Override
    public void setSwitchTrackColor(Integer switchTrackColor) {
        this.switchTrackColor = switchTrackColor;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.switchTrackColor);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable local fields exist; the local field count passed to
        // the superclass is zero.
        return false;
    }
}
