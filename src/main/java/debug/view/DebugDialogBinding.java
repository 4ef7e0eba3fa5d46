/*
 * Abstract data-binding class for the debug dialog layout. It exposes the layout's toolbar and
 * content frame as final fields and holds a bindable presenter. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
 */
package debug.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingPresenter;

import com.renvolia.framework.debug.LayoutRes;

public abstract class DebugDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stored by the subclass's setViewModel and returned by getViewModel as is, so it stays null
     * until a presenter is set.
     */
    @Bindable
    protected BindingPresenter viewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the two views are handed
     * in by the subclass after it has mapped the layout.
     */
    protected DebugDialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final FrameLayout fragmentContent, final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DebugDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DebugDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // With a non-null root and attachToRoot true the inflated view is added to that parent;
        // the generic result of inflateInternal is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_debug_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DebugDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DebugDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_debug_dialog, null, false, component);
    }

    @NonNull
    public static DebugDialogBinding bind(@NonNull final View view) {
        // Wraps a view that has already been inflated instead of creating a new one.
        return (DebugDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.fragment_debug_dialog);
    }

    @NonNull
    @Deprecated
    public static DebugDialogBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        return (DebugDialogBinding) ViewDataBinding.bind(component, view, LayoutRes.fragment_debug_dialog);
    }

    /**
     * Left abstract so each implementation decides whether storing the presenter also schedules a
     * rebind.
     */
    public abstract void setViewModel(BindingPresenter viewModel);

    public BindingPresenter getViewModel() {
        return viewModel;
    }
}
