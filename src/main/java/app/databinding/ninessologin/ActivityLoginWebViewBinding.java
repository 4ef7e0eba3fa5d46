package app.databinding.ninessologin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.ninessologin.LayoutIds;

import login.LoginViewModel;

/**
 * Binding for the Login Web View screen
 */
public abstract class ActivityLoginWebViewBinding extends ViewDataBinding {

    /**
     * View model for the Login Web View screen
     */
    protected LoginViewModel viewModel;
    /**
     * Fields for the Login Web View binding
     */
    public final ProgressBar progress;
    /**
     * Both views are looked up once at construction and stay fixed for the life of the binding.
     */
    public final TextView txtVersion;
    /**
     * Constructor for the Login Web View binding
     *
     * @param _bindingComponent the binding component
     * @param _root             the root view
     * @param _localFieldCount  the local field count
     * @param progress          the progress bar view
     * @param txtVersion        the version text view
     */
    protected ActivityLoginWebViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                          final ProgressBar progress, final TextView txtVersion) {
        // The third argument is the count of observed local fields; it must match the ids handled
        // in the implementation's onFieldChange (two: show web view and version).
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.txtVersion = txtVersion;
    }

    /**
     * Method to bind the binding to the supplied view
     *
     * @param view the view to bind to
     * @return the binding
     */
    public static ActivityLoginWebViewBinding bind(final View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Method to inflate the binding to the parent
     *
     * @param inflater          the layout inflater
     * @param root              the parent view group
     * @param attachToParent    whether the to attach the layout to the parent
     * @return the binding
     */
    public static ActivityLoginWebViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent) {
        // Delegates to the four-argument inflate with the default binding component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Method to get the view model for the Login Web View
     *
     * @return the view model
     */
    public LoginViewModel getViewModel() {
        // May be null until setViewModel has been called.
        return viewModel;
    }

    /**
     * Method to set the view model for the Login Web View
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(final LoginViewModel viewModel);

    /**
     * Method to bind a the layout to the specified view
     *
     * @param view              the view
     * @param _bindingComponent the binding component
     * @return the binding
     */
    @Deprecated
    public static ActivityLoginWebViewBinding bind(final View view, final Object _bindingComponent) {
        // The cast assumes the view was inflated from the login web view layout; any other layout
        // makes it fail.
        return (ActivityLoginWebViewBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutIds.activity_login_web_view);
    }

    /**
     * Method to inflate a layout to the parent
     *
     * @param inflater          the layout inflater
     * @param root              the parent view group
     * @param attachToParent    whether the to attach the layout to the parent
     * @param _bindingComponent the binding component
     * @return the binding
     */
    @Deprecated
    public static ActivityLoginWebViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent, final Object _bindingComponent) {
        // Passing the parent with attachToParent false lets layout params come from the parent
        // without adding the view to it.
        return (ActivityLoginWebViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_login_web_view, root, attachToParent, _bindingComponent);
    }

    /**
     * Method to inflate a layout
     *
     * @param inflater          the layout inflater
     * @return the binding
     */
    public static ActivityLoginWebViewBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Method to inflate a layout
     *
     * @param inflater          the layout inflater
     * @param _bindingComponent the binding component
     * @return the binding
     */
    @Deprecated
    public static ActivityLoginWebViewBinding inflate(final LayoutInflater inflater, final Object _bindingComponent) {
        // With a null parent the root's layout params from the layout file are not applied.
        return (ActivityLoginWebViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_login_web_view, null, false, _bindingComponent);
    }
}
