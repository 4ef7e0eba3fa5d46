/*
 * Typed handle for the stations fragment layout, which exposes no child views by ID and binds only
 * two variables: a LifecycleOwner and the stations view model. The static bind wraps an existing
 * root view and inflate creates a new hierarchy from the same layout ID. The overloads that take
 * no component use DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM;

public abstract class FragmentStationsBinding extends ViewDataBinding {

    /**
     * With no view fields, these two variables are the only state this class adds to
     * ViewDataBinding; both stay null until they are assigned.
     */
    protected androidx.lifecycle.LifecycleOwner mLso;
    protected StationsFragmentVM mViewModel;

    protected FragmentStationsBinding(final Object _bindingComponent, final View _root,
                                      final int _localFieldCount) {
        // No child views are passed, so any view inside the layout has to be reached through
        // getRoot().
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentStationsBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStationsBinding bind(final View view,
                                               final Object component) {
        return (FragmentStationsBinding) ViewDataBinding.bind(component, view,
                LayoutIds.fragment_stations);
    }

    public static FragmentStationsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStationsBinding inflate(final LayoutInflater inflater,
                                                  final Object component) {
        return (FragmentStationsBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_stations, null, false, component);
    }

    public static FragmentStationsBinding inflate(final LayoutInflater inflater,
                                                  final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the new view to root before
        // the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStationsBinding inflate(final LayoutInflater inflater,
                                                  final ViewGroup root, final boolean attachToRoot,
                                                  final Object component) {
        return (FragmentStationsBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_stations, root, attachToRoot, component);
    }

    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public StationsFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Declared abstract, so each concrete binding must decide how a new view model is applied to
     * the layout.
     */
    public abstract void setViewModel(StationsFragmentVM viewModel);
}
