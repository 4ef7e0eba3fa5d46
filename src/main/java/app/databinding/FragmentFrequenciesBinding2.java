/*
 * Abstract binding base for the fragment_frequencies layout. Every static bind and inflate factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.fragment_frequencies and casts the result to this type. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The two binding variables change only
 * through the abstract setters that a concrete subclass implements, and the plain getters return
 * whatever the subclass stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM;

/**
 * Base binding for fragment_frequencies with no view fields. Its variables are the view model and
 * an FragmentManager held as fragmentManager.
 */
public abstract class FragmentFrequenciesBinding2 extends ViewDataBinding {

    /**
     * Null until a concrete subclass assigns it. getFragmentManager returns the field unchanged,
     * so callers must handle null.
     */
    @Nullable
    protected FragmentManager fragmentManager;
    // variables
    @Nullable
    protected FrequenciesFragmentVM viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
     * concrete subclass tracks.
     */
    protected FragmentFrequenciesBinding2(final Object bindingComponent, @NonNull final View root,
                                          final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentFrequenciesBinding2 bind(@NonNull final View view) {
        // Uses the default DataBindingComponent, which is null unless the app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFrequenciesBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root,
                                                      final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFrequenciesBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root,
                                                      final boolean attachToRoot,
                                                      @Nullable final Object bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root, following LayoutInflater
        // rules. The cast assumes LayoutIds.fragment_frequencies resolves to a subclass of this
        // type.
        return (FragmentFrequenciesBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_frequencies, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFrequenciesBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFrequenciesBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and has no parent-derived layout params.
        return (FragmentFrequenciesBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_frequencies, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFrequenciesBinding2 bind(@NonNull final View view,
                                                   @Nullable final Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return (FragmentFrequenciesBinding2) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_frequencies);
    }

    /**
     * Only declared here; how the value is stored and applied is left to the concrete subclass.
     */
    public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

    public abstract void setViewModel(@Nullable FrequenciesFragmentVM viewModel);

    @Nullable
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Nullable
    public FrequenciesFragmentVM getViewModel() {
        return viewModel;
    }
}
