/*
 * Binds one String variable, startText, to the text of a text view inside a linear layout root.
 * setStartText and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, and pushes the current value to the view only if a relevant
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BackToStartBinding2 extends BackToStartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: bit 0 startText, bit 1 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final AimTextView startTextView;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root             The root View for which to find and bind views.
     */
    public BackToStartBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views into an array of size 2, which the private
        // constructor reads by index: 0 is the root layout and 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        final String startText = this.startText;

        // views text
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.startTextView, startText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because the only mask in executeBindings
            // includes this full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStartText(String startText) {
        this.startText = startText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.startText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.startText == variableId) {
            setStartText((String) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout; a value that is not a String throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed (the superclass is given zero local fields), so no field change
        // can mark this binding dirty.
        return false;
    }

    private BackToStartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.startTextView = (AimTextView) bindings[1];
        this.startTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
