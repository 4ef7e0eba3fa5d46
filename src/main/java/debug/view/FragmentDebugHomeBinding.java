/*
 * Abstract data-binding class for the debug home layout that holds a bindable BugReportViewModel.
 * It exposes no view fields; the subclass keeps its views private. The static inflate and bind
 * overloads all use the same layout id. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package debug.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.LayoutRes;

import support.bugreport.BugReportViewModel;

public abstract class FragmentDebugHomeBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel, and read both when binding and at click time, so a
     * later swap affects the next click.
     */
    @Bindable
    protected BugReportViewModel viewModel;

    /**
     * The local field count is how many observable fields the subclass registers.
     */
    protected FragmentDebugHomeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDebugHomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugHomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to that parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_debug_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDebugHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugHomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates without a parent and without attaching, so the caller must place the root view.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_debug_home, null, false, component);
    }

    @NonNull
    public static FragmentDebugHomeBinding bind(@NonNull final View view) {
        // Binds an existing view from this layout rather than inflating a new one.
        return (FragmentDebugHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.fragment_debug_home);
    }

    @NonNull
    @Deprecated
    public static FragmentDebugHomeBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        return (FragmentDebugHomeBinding) ViewDataBinding.bind(component, view, LayoutRes.fragment_debug_home);
    }

    /**
     * Abstract so the implementation can mark the binding dirty and rebind when the view model
     * changes.
     */
    public abstract void setViewModel(BugReportViewModel viewModel);

    public BugReportViewModel getViewModel() {
        return viewModel;
    }
}
