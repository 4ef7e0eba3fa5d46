/*
 * Holds blur radius and image string values for the expandable play bar without pushing them into
 * any view. It is built from an array of root views, using the first as the binding root and
 * registering the whole array for its root tag. Its setters only store the value and
 * executeBindings only clears the dirty flags, so a rebind changes nothing on screen.
 */
package equalizer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.DataBindingIds;

/**
 * The layout has no bound views; its one slot holds the tagged root ("layout/expandable_playbar_0"),
 * which mapBindings places at index 0.
 */
public class ExpandablePlaybarBindingImpl extends ExpandablePlaybarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings scans every root in the array, filling the single slot.
     */
    public ExpandablePlaybarBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ExpandablePlaybarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            );
        // The tagged root is cleared once mapped, so a layout that holds this bar maps no stray
        // layout tag under its own bound view.
        ((View) bindings[0]).setTag(null);
        // Tags each root in the array with this binding, not only roots[0].
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; with no bound views, it only makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (DataBindingIds.blurRadius == variableId) {
            setBlurRadius((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit, observer notice or rebind follows, and the value is read back
     * only through getBlurRadius.
     */
    public void setBlurRadius(Integer BlurRadius) {
        this.blurRadius = BlurRadius;
    }
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
