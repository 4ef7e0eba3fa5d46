/*
 * Pushes five bound variables into a single equalizer-bar view that is also the layout root. Each
 * setter stores its value, sets its own dirty bit under the object lock, notifies property
 * observers and requests a rebind. executeBindings then takes and clears the dirty bits in one
 * locked step and calls only the adapters whose inputs changed. The dB value and its two limits
 * always go together into one setCurrentDB call, so changing any one of them reapplies all three,
 * and bit 0x20 means a full refresh.
 */
package equalizer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.DataBindingIds;
import com.renvolia.framework.mvvvm.view.AIMEqualizerBar;
import com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt;

public class EqualizerBarWrapperBindingImpl extends EqualizerBarWrapperBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id: the only view is the tagged root.
        sViewsWithIds = null;
    }
    // views
    private final AIMEqualizerBar equalizerBar;

    public EqualizerBarWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EqualizerBarWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root itself, which mapBindings finds by its layout tag; clearing the tag
        // afterwards leaves the view plain.
        this.equalizerBar = (AIMEqualizerBar) bindings[0];
        this.equalizerBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh needs only bit 0x20, since every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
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
        if (DataBindingIds.minDB == variableId) {
            setMinDB((Integer) variable);
        }
        else if (DataBindingIds.dB == variableId) {
            setDB((Integer) variable);
        }
        else if (DataBindingIds.maxDB == variableId) {
            setMaxDB((Integer) variable);
        }
        else if (DataBindingIds.frequencyBand == variableId) {
            setFrequencyBand((Integer) variable);
        }
        else if (DataBindingIds.onProgressChangeListener == variableId) {
            setOnProgressChangeListener((AIMEqualizerBar.ValueChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDB(Integer DB) {
        this.dB = DB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.dB);
        super.requestRebind();
    }
    public void setFrequencyBand(Integer FrequencyBand) {
        this.frequencyBand = FrequencyBand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.frequencyBand);
        super.requestRebind();
    }
    public void setMaxDB(Integer MaxDB) {
        this.maxDB = MaxDB;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.maxDB);
        super.requestRebind();
    }
    public void setMinDB(Integer MinDB) {
        this.minDB = MinDB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.minDB);
        super.requestRebind();
    }
    public void setOnProgressChangeListener(AIMEqualizerBar.ValueChangeListener OnProgressChangeListener) {
        this.onProgressChangeListener = OnProgressChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.onProgressChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // rebind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a value changed in between is applied now
        // and again on the next pass.
        Integer minDB = this.minDB;
        Integer dB = this.dB;
        Integer maxDB = this.maxDB;
        Integer frequencyBand = this.frequencyBand;
        AIMEqualizerBar.ValueChangeListener onProgressChangeListener = this.onProgressChangeListener;
        if ((dirtyFlags & 0x28L) != 0) {

            AIMEqualizerBarKt.setFrequencyBand(this.equalizerBar, frequencyBand);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            AIMEqualizerBarKt.setOnSeekBarChangeListener(this.equalizerBar, onProgressChangeListener);
        }
        // 0x27 covers minDB, dB, maxDB and full refresh. Example: setMaxDB alone leaves 0x4; 0x4 &
        // 0x28 and 0x4 & 0x30 are both 0, but 0x4 & 0x27 is 4, so only setCurrentDB runs, with the
        // stored dB and minDB alongside the new max.
        if ((dirtyFlags & 0x27L) != 0) {

            AIMEqualizerBarKt.setCurrentDB(this.equalizerBar, dB, maxDB, minDB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): minDB
        flag 1 (0x2L): dB
        flag 2 (0x4L): maxDB
        flag 3 (0x8L): frequencyBand
        flag 4 (0x10L): onProgressChangeListener
        flag 5 (0x20L): null
    flag mapping end*/
}
