/*
 * Binds a video screen layout with a linear-layout root and a frame container found by id, and
 * accepts a view model that no view reads. The constructor maps both views, clears the root's
 * binding tag and queues a first rebind. executeBindings only clears the pending flag, so
 * hasPendingBindings turns false after that first pass until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM;

public class ActivityVideoBinding extends VideoActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame container is found by view id and lands in slot 1 of the two-slot array that
        // mapBindings fills; slot 0 holds the root.
        sViewsWithIds.put(ViewIds.frameContainer, 1);
    }
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1;

    public ActivityVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so one pending rebind is queued right after
        // construction.
        invalidateAll();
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
    protected void executeBindings() {
        // nothing is bound from the view model, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((VideoActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoActivityVM viewModel) {
        // Only stores the view model; no dirty flag is set and no rebind requested, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }
}
