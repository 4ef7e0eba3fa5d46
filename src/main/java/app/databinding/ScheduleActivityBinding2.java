/*
 * Declares the binding for the schedule activity layout. It exposes public handles to the app bar,
 * content frame and toolbar, a nested toolbar-actions binding and a nullable view model field. The
 * bind and inflate overloads without a component use DataBindingUtil's default component and
 * delegate to overloads that call ViewDataBinding with the activity_schedule layout id. A concrete
 * subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

public abstract class ScheduleActivityBinding2 extends ViewDataBinding {

    @NonNull
    public final AIMAppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout lytContent;
    @NonNull
    public final AIMToolbar toolbar;
    /**
     * A child binding object for the toolbar actions, not a view.
     */
    @NonNull
    public final ToolbarCommonActionsBinding2 toolbarActions;

    @Nullable
    protected ScheduleActivityVM mViewModel;

    protected ScheduleActivityBinding2( @Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull AIMAppBarLayout appBarLayout, @NonNull FrameLayout lytContent, @NonNull AIMToolbar toolbar, @NonNull ToolbarCommonActionsBinding2 toolbarActions) {
        // The constructor only stores the views it is given; it does no lookup or binding itself.
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    @Nullable
    public static ScheduleActivityBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored field with no side effects; it is null until a view model is set.
     */
    @Nullable
    public ScheduleActivityVM getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ScheduleActivityBinding2 bind(@NonNull View view, @Nullable final Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the activity_schedule
        // layout.
        return (ScheduleActivityBinding2) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_schedule);
    }

    @Deprecated
    public static ScheduleActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ScheduleActivityBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_schedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScheduleActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ScheduleActivityVM viewModel);

    @Deprecated
    @NonNull
    public static ScheduleActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return (ScheduleActivityBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_schedule, null, false, bindingComponent);
    }
}
