/*
 * Abstract binding for the layout LayoutIds.fragment_on_demand_search_result, with no direct view
 * fields and two variables: a lifecycle owner and a search-result view model. The lifecycle owner
 * is reached through the Lso accessors rather than a method named after the field. Subclasses
 * implement both setters. Each static factory ends in inflateInternal or bind with this layout id,
 * and the default component is filled in where the caller gives none.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class FragmentOnDemandSearchResultBinding2 extends ViewDataBinding {

    // variables
    protected androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Both variables stay null until a subclass setter assigns them, so getLso and getViewModel
     * may return null.
     */
    protected com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM viewModel;

    /**
     * No view arguments follow localFieldCount because this binding keeps no view references of
     * its own, only the root passed to the superclass.
     */
    protected FragmentOnDemandSearchResultBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The getter for this setter returns the lifecycleOwner field, so a value set here is visible
     * through getLso only if the subclass stores it there.
     */
    public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso);
    @Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lifecycleOwner;
    }
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentOnDemandSearchResultBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnDemandSearchResultBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnDemandSearchResultBinding2 bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnDemandSearchResultBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentOnDemandSearchResultBinding2>inflateInternal(inflater, LayoutIds.fragment_on_demand_search_result, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentOnDemandSearchResultBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return a detached view that has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentOnDemandSearchResultBinding2>inflateInternal(inflater, LayoutIds.fragment_on_demand_search_result, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentOnDemandSearchResultBinding2 bind(@NonNull android.view.View view, @Nullable Object component) {
        // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
        return (FragmentOnDemandSearchResultBinding2)bind(component, view, LayoutIds.fragment_on_demand_search_result);
    }
}
