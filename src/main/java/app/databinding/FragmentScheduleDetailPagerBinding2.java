/*
 * Binds the schedule detail pager screen: the view model's episodes, start index, day of the year
 * and callback go in one call to the ViewPager2 whenever the model is set or the binding is
 * invalidated. No values are observed, so setViewModel and invalidateAll are the only triggers;
 * each sets a dirty bit and requests a rebind that executeBindings performs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

@SuppressWarnings("unchecked")
public class FragmentScheduleDetailPagerBinding2 extends FragmentScheduleDetailPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 pagerEpisodes;

    public FragmentScheduleDetailPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root layout in slot 0 and the pager in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDetailPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            );
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.pagerEpisodes = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.pagerEpisodes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both triggers feed the single 0x3 mask, so a full invalidation and a new model
                // do the same work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM ViewModel) {
        // The model is only stored here; the next executeBindings reads its four values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelStartIdx = null;
        java.util.List<com.renvolia.templateapp.core.schedule.Episode> viewModelEpisodes = null;
        com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM viewModel = this.viewModel;
        com.renvolia.templateapp.view.view.ScheduleDetailCallback viewModelCallback = null;
        java.lang.Integer viewModelDayOfTheYear = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Values are read once per pass and not observed, so a change inside the model
                // reaches the pager only after setViewModel or invalidateAll. With a null model
                // all four stay null.
                if (viewModel != null) {
                    // read viewModel.callback
                    viewModelCallback = viewModel.getCallback();
                    // read viewModel.episodes
                    viewModelEpisodes = viewModel.getEpisodes();
                    // read viewModel.dayOfTheYear
                    viewModelDayOfTheYear = viewModel.getDayOfTheYear();
                    // read viewModel.startIdx
                    viewModelStartIdx = viewModel.getStartIdx();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four values go to the pager in one call, so the start index and day always
            // arrive with the episode list read in the same pass.
            com.renvolia.templateapp.view.view.ScheduleDetailKt.setScheduleDetailItems(this.pagerEpisodes, viewModelEpisodes, viewModelStartIdx, viewModelDayOfTheYear, viewModelCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
