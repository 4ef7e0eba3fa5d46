/*
 * Typed handle for the social-profiles section layout, which exposes no views by ID and has a
 * single bound variable, the social-profiles view model. The bind and inflate overloads all
 * resolve the layout ID home_content_belt_social_profiles, and the short forms pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM;

public abstract class HomeVeltaRioSocialProfilesBinding extends ViewDataBinding {

    /**
     * This is the only state the class adds; it is null until subclass code assigns it, since the
     * constructor never sets it, so callers of getViewModel must handle null.
     */
    protected VeltaRioSocialProfilesVM viewModel;

    protected HomeVeltaRioSocialProfilesBinding(final Object _bindingComponent, final View _root,
                                                   final int _localFieldCount) {
        // No child views are passed, so content inside the layout is reached through getRoot()
        // rather than through fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static HomeVeltaRioSocialProfilesBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioSocialProfilesBinding bind(final View view,
                                                            final Object component) {
        return (HomeVeltaRioSocialProfilesBinding) ViewDataBinding.bind(component, view,
                LayoutIds.home_content_belt_social_profiles);
    }

    public static HomeVeltaRioSocialProfilesBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioSocialProfilesBinding inflate(final LayoutInflater inflater,
                                                               final Object component) {
        // Inflates without a parent, so the root view comes back detached and the caller must
        // place it.
        return (HomeVeltaRioSocialProfilesBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.home_content_belt_social_profiles, null, false, component);
    }

    public static HomeVeltaRioSocialProfilesBinding inflate(final LayoutInflater inflater,
                                                               final ViewGroup root,
                                                               final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioSocialProfilesBinding inflate(final LayoutInflater inflater,
                                                               final ViewGroup root,
                                                               final boolean attachToRoot,
                                                               final Object component) {
        return (HomeVeltaRioSocialProfilesBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.home_content_belt_social_profiles, root, attachToRoot, component);
    }

    /**
     * Returns the field as stored, with no fallback when it is null.
     */
    public VeltaRioSocialProfilesVM getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the concrete binding decides how the new model reaches the views.
     */
    public abstract void setViewModel(VeltaRioSocialProfilesVM viewModel);
}
