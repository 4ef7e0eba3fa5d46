/*
 * Binds band and decibel strings into the equalizer bar views. Each setter stores its value, sets
 * a dirty bit, notifies observers and requests a rebind, and executeBindings later copies only the
 * dirty values into the two text views. The dirty word is shared between the setters and the
 * rebind pass, so every read or write of it happens under the object's lock. Bit 0x4 stands for a
 * full refresh and is the only bit set once the constructor finishes.
 */
package equalizer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.renvolia.framework.mvvvm.DataBindingIds;
import com.renvolia.framework.mvvvm.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMVerticalTextView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EqualizerBarBindingImpl extends EqualizerBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seek bar is found by its view id rather than by a binding tag, and lands in slot 3
        // of the bindings array.
        sViewsWithIds.put(ViewIds.seekBar, 3);
    }

    public EqualizerBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root row at 0, the band and decibel text views at 1 and 2 by their
        // binding tags, and the seek bar at 3 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EqualizerBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (VerticalSeekBar) bindings[3]
            , (AimTextView) bindings[2]
            , (AIMVerticalTextView) bindings[1]
            );
        // Clears the binding tags that were used to find these views; the seek bar was found by
        // id, so it has no tag to clear.
        this.lytEquBar.setTag(null);
        this.txtVwDB.setTag(null);
        this.txtVwFreqBand.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in, because the full-refresh bit
                // already covers both values.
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
        if (DataBindingIds.band == variableId) {
            setBand((String) variable);
        }
        else if (DataBindingIds.decibels == variableId) {
            setDecibels((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBand(String Band) {
        this.band = Band;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.band);
        super.requestRebind();
    }
    public void setDecibels(String Decibels) {
        this.decibels = Decibels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.decibels);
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
        String band = this.band;
        String decibels = this.decibels;
        // 0x6 means decibels or full refresh. Example: after only setBand the flags are 0x1, so
        // 0x1 & 0x6 is 0 and the decibel text is left alone, while 0x1 & 0x5 is nonzero and the
        // band text is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwDB, decibels);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwFreqBand, band);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): band
        flag 1 (0x2L): decibels
        flag 2 (0x4L): null
    flag mapping end*/
}
