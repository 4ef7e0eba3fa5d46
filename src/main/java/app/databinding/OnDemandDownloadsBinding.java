/*
 * Abstract binding base for the fragment_on_demand_downloads layout, with no view fields and two
 * variables, lso and an OnDemandDownloadsFragmentVM. The static bind and inflate factories each
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.fragment_on_demand_downloads and cast the result. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass implements the setters, and the
 * getters return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM;

public abstract class OnDemandDownloadsBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected LifecycleOwner lso;
    /**
     * Null until the concrete subclass assigns it, so getViewModel can return null.
     */
    @Nullable
    protected OnDemandDownloadsFragmentVM viewModel;

    /**
     * Only forwards to ViewDataBinding; this base keeps no view references.
     */
    protected OnDemandDownloadsBinding(final Object bindingComponent, @NonNull final View root,
                                       final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static OnDemandDownloadsBinding bind(@NonNull final View view) {
        // Short form using the default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnDemandDownloadsBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root,
                                                   final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnDemandDownloadsBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root,
                                                   final boolean attachToRoot,
                                                   @Nullable final Object bindingComponent) {
        // root receives the inflated view only when attachToRoot is true.
        return (OnDemandDownloadsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnDemandDownloadsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnDemandDownloadsBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final Object bindingComponent) {
        // No parent and no attach, so the returned root is detached.
        return (OnDemandDownloadsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static OnDemandDownloadsBinding bind(@NonNull final View view,
                                                @Nullable final Object bindingComponent) {
        // Wraps a view already inflated from this layout.
        return (OnDemandDownloadsBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_on_demand_downloads);
    }

    /**
     * Abstract; how lso is stored and applied is left to the subclass.
     */
    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable OnDemandDownloadsFragmentVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public OnDemandDownloadsFragmentVM getViewModel() {
        return viewModel;
    }
}
