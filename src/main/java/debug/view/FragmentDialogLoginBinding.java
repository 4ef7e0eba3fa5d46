/*
 * Abstract data-binding class for the login dialog layout that holds a bindable PasscodeViewModel.
 * It exposes no view fields. Its inflate and bind overloads all use one layout id. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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

import app.passcode.PasscodeViewModel;

import com.renvolia.framework.debug.LayoutRes;

public abstract class FragmentDialogLoginBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel; the passcode watcher and submit callback read it
     * when they run, not when they are created.
     */
    @Bindable
    protected PasscodeViewModel viewModel;

    /**
     * The local field count is the number of observable fields the subclass registers.
     */
    protected FragmentDialogLoginBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogLoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogLoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // attachToRoot true with a non-null root adds the inflated view to that parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_dialog_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogLoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates detached, with no parent, so the caller must add the root view.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_dialog_login, null, false, component);
    }

    @NonNull
    public static FragmentDialogLoginBinding bind(@NonNull final View view) {
        // Wraps an already inflated view of this layout.
        return (FragmentDialogLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.fragment_dialog_login);
    }

    @NonNull
    @Deprecated
    public static FragmentDialogLoginBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        return (FragmentDialogLoginBinding) ViewDataBinding.bind(component, view, LayoutRes.fragment_dialog_login);
    }

    /**
     * Abstract so the implementation can mark itself dirty and rebind when the view model is
     * replaced.
     */
    public abstract void setViewModel(PasscodeViewModel viewModel);

    public PasscodeViewModel getViewModel() {
        return viewModel;
    }
}
