/*
 * Binds one variable, the preset spinner's selection listener, into the equalizer layout. Setting
 * it stores the value, sets dirty bit 0x1 under the object lock, notifies observers and requests a
 * rebind. executeBindings then clears the flags and hands the listener to the spinner through the
 * spinner binding adapter. Bit 0x2 means a full refresh and is the only bit set once construction
 * finishes.
 */
package equalizer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.DataBindingIds;
import com.renvolia.framework.mvvvm.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMSpinner;
import com.renvolia.framework.mvvvm.view.SpinnerBindingAdapter;

public class EqualizerLayoutBindingImpl extends EqualizerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bars container is found by view id into slot 2; it carries no binding tag.
        sViewsWithIds.put(ViewIds.lytEquBars, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public EqualizerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0 and spinner at 1 by their binding tags, bars container at 2 by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EqualizerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AIMSpinner) bindings[1]
            );
        // The root is kept privately because only its tag needs clearing; the bars container is
        // skipped since it was found by id.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinnerPresets.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only one id is accepted; any other returns false without storing anything.
        if (DataBindingIds.onItemSelectedListener == variableId) {
            setOnItemSelectedListener((AIMSpinner.SpinnerSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemSelectedListener(AIMSpinner.SpinnerSelectionListener OnItemSelectedListener) {
        this.onItemSelectedListener = OnItemSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.onItemSelectedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AIMSpinner.SpinnerSelectionListener onItemSelectedListener = this.onItemSelectedListener;
        // 0x3 is the listener bit or full refresh, so after invalidateAll the listener is handed
        // over again even if it never changed, including when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            SpinnerBindingAdapter.setOnItemSelectedListener(this.spinnerPresets, onItemSelectedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemSelectedListener
        flag 1 (0x2L): null
    flag mapping end*/
}
