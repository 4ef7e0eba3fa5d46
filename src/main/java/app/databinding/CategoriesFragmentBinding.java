/*
 * Declares the typed binding for the fragment_categories layout, with three public view
 * references, a view model slot and a LifecycleOwner slot. Static factories either inflate that
 * layout or attach to a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements the abstract setters and passes the resolved views in through the constructor.
 */
package app.databinding;

import android.view.View;
import com.renvolia.templateapp.view.view.CategoriesRecyclerView;

public abstract class CategoriesFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View listDivider;
    public final com.renvolia.templateapp.view.view.CategoriesRecyclerView recViewCategories;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription;
    protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    protected com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM viewModel;

    /**
     * The views arrive already resolved from the inflated tree and stay fixed for the life of the
     * binding. _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    protected CategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View listDivider
        , com.renvolia.templateapp.view.view.CategoriesRecyclerView recViewCategories
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listDivider = listDivider;
        this.recViewCategories = recViewCategories;
        this.txtVwDescription = txtVwDescription;
    }
    /**
     * This method has no body here and a subclass supplies it. getLso below only reads the
     * mLifecycleOwner field, which stays null until something assigns it.
     */
    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);
    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLifecycleOwner;
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM viewModel);
    public com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM getViewModel() {
        return viewModel;
    }
    public static CategoriesFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoriesFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so its root layout
        // params are not resolved against any parent.
        return (CategoriesFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_categories, null, false, component);
    }
    public static CategoriesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoriesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (CategoriesFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_categories, root, attachToRoot, component);
    }
    public static CategoriesFragmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoriesFragmentBinding bind(android.view.View view, Object component) {
        // The cast assumes view is the root of a fragment_categories layout.
        return (CategoriesFragmentBinding)bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_categories);
    }
}
