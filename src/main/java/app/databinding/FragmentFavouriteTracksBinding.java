/*
 * Declares the binding for the favourite tracks fragment layout. It exposes no view fields, only
 * two variables: a lifecycle owner and the fragment view model. Callers get an instance through
 * inflate or bind and then set both variables. Each getter returns whatever the subclass's setter
 * stored, which is null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM;

public abstract class FragmentFavouriteTracksBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Lifecycle owner passed to setLso; nothing in this class reads it apart from getLso.
     */
    protected androidx.lifecycle.LifecycleOwner lso;
    protected FavouriteTracksFragmentVM viewModel;
    protected FragmentFavouriteTracksBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }
    /**
     * The subclass stores the view model and schedules the rebind. getViewModel returns the
     * protected field, so it only reflects a value a subclass has written there.
     */
    public abstract void setViewModel(FavouriteTracksFragmentVM ViewModel);
    public FavouriteTracksFragmentVM getViewModel() {
        return viewModel;
    }
    public static FragmentFavouriteTracksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavouriteTracksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The deprecated overload lets the caller pass its own binding component in place of the
        // default one; the cast relies on the layout id selecting this binding type.
        return (FragmentFavouriteTracksBinding)inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, root, attachToRoot, bindingComponent);
    }
    public static FragmentFavouriteTracksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavouriteTracksBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentFavouriteTracksBinding)inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, null, false, bindingComponent);
    }
    public static FragmentFavouriteTracksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavouriteTracksBinding bind(View view, Object bindingComponent) {
        return (FragmentFavouriteTracksBinding)bind(bindingComponent, view, LayoutIds.fragment_favourite_tracks);
    }
}
