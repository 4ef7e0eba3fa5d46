/*
 * Typed binding for the areas fragment layout. Static factories either inflate
 * LayoutIds.fragment_areas or attach to a view already inflated from it. The binding exposes the
 * layout's three views as final fields and holds the lso and view model variables for a concrete
 * subclass to apply. The short overloads fill in DataBindingUtil's default component and forward
 * to the longer ones, so every path ends in inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class AreasFragmentBinding extends ViewDataBinding {


    // Both variables are protected and stay null until assigned; the getters below only return
    // them and never trigger a rebind.
    protected androidx.lifecycle.LifecycleOwner lso;
    protected AreasFragmentVM viewModel;
    public final android.view.View listDivider;
    public final com.renvolia.templateapp.view.view.AreasRecyclerView recViewAreas;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription;

    protected AreasFragmentBinding(Object _internalDataBindingComponent, View root, int localFieldCount
            , android.view.View listDivider
            , com.renvolia.templateapp.view.view.AreasRecyclerView recViewAreas
            , com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription) {
        // localFieldCount goes to the base class so it can size its table of observed-field slots
        // before the view references are stored.
        super(_internalDataBindingComponent, root, localFieldCount);
        this.listDivider = listDivider;
        this.recViewAreas = recViewAreas;
        this.txtVwDescription = txtVwDescription;
    }

    @Deprecated
    public static AreasFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (AreasFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_areas, root, attachToRoot, bindingComponent);
    }

    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    public static AreasFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreasFragmentBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        return (AreasFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_areas, null, false, bindingComponent);
    }

    public static AreasFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AreasFragmentBinding bind(final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreasFragmentBinding bind(final View root, final Object bindingComponent) {
        // The cast assumes the binding the library returns for this layout id is of this type.
        return (AreasFragmentBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.fragment_areas);
    }

    // Abstract, so storing the owner and whatever the views do with it is left to the concrete
    // subclass.
    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(AreasFragmentVM viewModel);

    public AreasFragmentVM getViewModel() {
        return viewModel;
    }

}
