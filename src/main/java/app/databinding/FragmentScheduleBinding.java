/*
 * Binds the schedule screen's layout (a root LinearLayout, an app bar, a tab strip and a
 * ViewPager2) to a fragment and a ScheduleFragmentVM. Each setter stores its value, raises a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object's lock and reapplies only the parts that depend on what changed. Colors follow the view
 * model alone, while setScheduleDays reruns when either the fragment or the view model changes,
 * and it is given the tab strip along with the pager.
 */
package app.databinding;

import android.view.View;

import app.theme.PrimaryColor;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.StationDisposableRegistrar;

public class FragmentScheduleBinding extends ScheduleFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * only the invalidate-all bit (0x4) before the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScheduleBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks mapBindings for four view slots, matching indexes 0 to 3 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[2]
            );
        this.lytAppBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgrSchedule.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the initial null fragment and view
        // model until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies inside both masks 0x6 and 0x7, so the next
                // pass redoes every binding anyway.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than fragment or viewModel, so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable androidx.fragment.app.Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x7, so a new fragment reruns setScheduleDays but leaves
            // the colors untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both 0x6 and 0x7, so a new view model redoes the colors and the
            // pager setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no change notice is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass raises bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = this.fragment;
        com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM viewModel = this.viewModel;
        Styles.Style viewModelStyle = null;
        java.lang.Boolean viewModelFourteenDaySchedule = null;
        StationDisposableRegistrar viewModelCallback = null;
        Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        // read viewModel != null ? viewModel.getPrimaryColor() : null
        java.lang.String viewModelPrimaryColorColor = null;

        // Example: after setFragment alone, dirtyFlags is 0x1. Then 0x1 & 0x7 is nonzero, so the
        // getters run, but 0x1 & 0x6 is zero, so the color lookups and color calls are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model every derived value stays null, and those nulls are still
            // passed to the views below.
            if (viewModel != null) {
                viewModelStyle = viewModel.getStyle();
                viewModelFourteenDaySchedule = viewModel.isFourteenDaySchedule();
                viewModelCallback = viewModel.getCallback();
                viewModelStrings = viewModel.getStrings();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
                // read viewModel != null ? viewModel.getPrimaryColor() : null
                PrimaryColor viewModelPrimaryColor = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStylePrimaryBackgroundColor);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
                com.renvolia.framework.mvvvm.view.TabLayoutBindingAdapter.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // This call also takes the fragment, which mask 0x6 leaves out, so it uses the
                    // wider mask 0x7.
                    com.renvolia.templateapp.view.view.ScheduleDaysBindingKt.setScheduleDays(this.pgrSchedule, viewModelFourteenDaySchedule, viewModelCallback, fragment, viewModelStyle, viewModelStrings, this.tabLayout);
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): fragment
     *   flag 1 (0x2L): viewModel
     *   flag 2 (0x4L): invalidateAll
     * flag mapping end*/
}
