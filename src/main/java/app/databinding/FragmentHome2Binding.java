/*
 * Typed handle for the second home fragment's layout: a coordinator content area with a toolbar, a
 * floating action button, a list, and an included hero section exposed as its own nested binding.
 * It also carries two variables, a LifecycleOwner and the fragment's view model; the getters only
 * read the protected fields, and the setters are left to a concrete subclass. Creation goes
 * through the static bind and inflate overloads, where the shorter ones fill in DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM;

public abstract class FragmentHome2Binding extends ViewDataBinding {

    public final AIMFloatingActionButton fabSnooze;
    public final CoordinatorLayout lytContent;
    /**
     * The included hero layout is reached through its own binding object rather than a plain view,
     * so its children are accessed as fields of lytHero.
     */
    public final HomeTwoHeroLayoutBinding lytHero;
    public final VeltaRioRecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Both variables start null because the constructor does not set them, and the getters return
     * whatever subclass code stores here.
     */
    protected androidx.lifecycle.LifecycleOwner mLso;
    protected Home2FragmentVM mViewModel;

    protected FragmentHome2Binding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount, final AIMFloatingActionButton fabSnooze,
                                   final CoordinatorLayout lytContent, final HomeTwoHeroLayoutBinding lytHero,
                                   final VeltaRioRecyclerView recyclerView, final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabSnooze = fabSnooze;
        this.lytContent = lytContent;
        this.lytHero = lytHero;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentHome2Binding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHome2Binding bind(final View view,
                                            final Object component) {
        return (FragmentHome2Binding) ViewDataBinding.bind(component, view, LayoutIds.fragment_home2);
    }

    public static FragmentHome2Binding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHome2Binding inflate(final LayoutInflater inflater,
                                               final Object component) {
        return (FragmentHome2Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home2, null, false,
                component);
    }

    public static FragmentHome2Binding inflate(final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot) {
        // Forwarding with the default component keeps all overloads on one inflation path, the
        // four-argument form below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHome2Binding inflate(final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot,
                                               final Object component) {
        // When attachToRoot is true the inflated view is added to root at once; with false, root
        // only supplies layout parameters.
        return (FragmentHome2Binding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_home2, root, attachToRoot, component);
    }

    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public Home2FragmentVM getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(Home2FragmentVM viewModel);
}
