/*
 * Abstract binding for the layout LayoutIds.fragment_tracks, with no direct view fields and two
 * variables: a lifecycle owner reached through the Lso accessors, and a TracksFragmentVM.
 * Subclasses implement the setters, and the getters just return the protected fields. The static
 * factories route to inflateInternal or bind with this layout id, and fill in DataBindingUtil's
 * default component where the caller gives none.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class FragmentTracksBinding2 extends ViewDataBinding {

    // variables
    protected androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * This field and lifecycleOwner both start as null and are only filled by subclass setters.
     */
    protected com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM viewModel;

    /**
     * Only the root and the observed-field count reach the superclass, because this binding holds
     * no views of its own.
     */
    protected FragmentTracksBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * getLso reads the lifecycleOwner field below, so any implementation of this setter must write
     * that field for the getter to reflect it.
     */
    public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso);
    @Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lifecycleOwner;
    }
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentTracksBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTracksBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTracksBinding2 bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTracksBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTracksBinding2>inflateInternal(inflater, LayoutIds.fragment_tracks, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTracksBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is standalone inflation: there is no parent, and no layout parameters are taken
        // from one.
        return androidx.databinding.ViewDataBinding.<FragmentTracksBinding2>inflateInternal(inflater, LayoutIds.fragment_tracks, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTracksBinding2 bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been laid out from LayoutIds.fragment_tracks.
        return (FragmentTracksBinding2)bind(component, view, LayoutIds.fragment_tracks);
    }
}
