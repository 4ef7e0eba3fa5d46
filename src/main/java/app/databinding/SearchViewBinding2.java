/*
 * Binds a single search view to three plain variables, font, accent and iconifiedByDefault, set
 * through setVariable or their setters. Each setter stores its value, ORs its own bit (0x1, 0x2 or
 * 0x4) into mDirtyFlags and asks for a rebind. invalidateAll sets 0x8, which every mask in
 * executeBindings includes. executeBindings then applies only the properties whose own bit, or the
 * invalidate bit, is in the copied flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class SearchViewBinding2 extends SearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SearchViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the search view itself, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[0]
            );
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids fall through to false; a value of the wrong type for a known id fails
            // its cast with ClassCastException.
            if (BR.font == variableId) {
                setFont((java.lang.String) variable);
            }
            else if (BR.accent == variableId) {
                setAccent((java.lang.Integer) variable);
            }
            else if (BR.iconifiedByDefault == variableId) {
                setIconifiedByDefault((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String font = mFont;
        java.lang.Integer accent = mAccent;
        java.lang.Boolean iconifiedByDefault = mIconifiedByDefault;
        boolean iconifiedByDefaultBoolean = false;
        int accentSafeUnbox = 0;

        // 0xa is accent (0x2) plus invalidate-all (0x8); a null accent unboxes to 0.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read safeUnbox(accent)
                    accentSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(accent);
        }
        // 0xc is iconifiedByDefault (0x4) plus invalidate-all (0x8); a null value unboxes to
        // false.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read safeUnbox(iconifiedByDefault)
                    iconifiedByDefaultBoolean = androidx.databinding.ViewDataBinding.safeUnbox(iconifiedByDefault);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchView.setIconifiedByDefault(iconifiedByDefaultBoolean);
        }
        // Example: setFont alone sets 0x1, which matches only the 0x9 mask, so only this call runs
        // and the accent and iconified updates are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

            com.renvolia.framework.mvvvm.view.SearchViewBindings.setText(this.searchView, font);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The unboxed accent is boxed again, so a null accent reaches the view as 0 rather
            // than null.
            com.renvolia.framework.mvvvm.view.SearchViewBindings.setText(this.searchView, java.lang.Integer.valueOf(accentSafeUnbox));
        }
    }
    @Override
    public void setIconifiedByDefault(@Nullable java.lang.Boolean IconifiedByDefault) {
        this.mIconifiedByDefault = IconifiedByDefault;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconifiedByDefault);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable java.lang.String Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.font);
        super.requestRebind();
    }
    @Override
    public void setAccent(@Nullable java.lang.Integer Accent) {
        this.mAccent = Accent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accent);
        super.requestRebind();
    }
}
// flag mapping
//   flag 0 (0x1L): font
//   flag 1 (0x2L): accent
//   flag 2 (0x4L): iconifiedByDefault
//   flag 3 (0x8L): invalidate all
//   flag mapping end
