/*
 * Binds the schedule-episodes empty-state layout: a frame root, a recycler view and a no-data
 * layout with a text and an image. The only bound value is the no-data layout's content
 * description, taken from the strings variable. setStrings marks bit 0x1 dirty and invalidateAll
 * sets bit 0x2; executeBindings consumes either bit through the 0x3 mask, so a new strings object
 * or a full invalidation both refresh the description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView;

public class EmptyStateScheduleEpisodesRecyclerViewBinding extends EmptyStateScheduleEpisodesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id; slot 1, the no-data layout, and slot 0, the root, are
        // found through their binding tags, which the constructor then clears.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public EmptyStateScheduleEpisodesRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateScheduleEpisodesRecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AIMImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ScheduleEpisodesRecyclerView) bindings[2]
            , (AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a setter that runs during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsScheduleNoData = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.strings;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no strings set the description stays null, which clears any earlier
                // description.
                if (strings != null) {
                    // read strings.schedule_no_data
                    stringsScheduleNoData = strings.getSchedule_no_data();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(stringsScheduleNoData);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; it also passes the 0x3 mask, so the first
                // pass after construction sets the description even when no strings object was
                // given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(com.renvolia.templateapp.core.languages.Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask in executeBindings, so replacing strings re-reads
            // schedule_no_data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
