/*
 * Declares the abstract data-binding type for the categories screen layout. It keeps final
 * references to the app bar, the continue button, the frame container and the toolbar, plus a
 * protected view-model slot that a concrete subclass fills through setViewModel. The static
 * inflate and bind factories pass LayoutIds.activity_categories to ViewDataBinding, which builds
 * the concrete binding together with its view references. Overloads without a binding component
 * use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

public abstract class CategoriesActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Receives views the data-binding runtime has already found in the layout; _localFieldCount
     * goes to ViewDataBinding as the number of observable fields the subclass will track.
     */
    protected CategoriesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        com.google.android.material.appbar.AppBarLayout appBarLayout, com.renvolia.framework.mvvvm.view.AimButton btnContinue, android.widget.FrameLayout frameContainer, com.renvolia.framework.mvvvm.view.AIMToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnContinue = btnContinue;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    /**
     * Returns whatever setViewModel last stored, which is null until the first call.
     */
    public CategoriesActivityVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CategoriesActivityVM ViewModel);

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimButton btnContinue;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMToolbar toolbar;

    // variables
    protected CategoriesActivityVM viewModel;

    /**
     * Inflates the categories layout against parent, and attachToParent keeps its LayoutInflater
     * meaning of adding the new root to that parent.
     */
    public static CategoriesActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoriesActivityBinding inflate(LayoutInflater inflater, ViewGroup parent
            , boolean attachToParent, Object bindingComponent) {
        return (CategoriesActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_categories, parent, attachToParent, bindingComponent);
    }

    public static CategoriesActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoriesActivityBinding inflate(LayoutInflater inflater
            , Object bindingComponent) {
        // Uses no parent and no attachment, so the caller must place the returned root view
        // itself.
        return (CategoriesActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_categories, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static CategoriesActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoriesActivityBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes the view really comes from the categories layout, because the runtime
        // builds its binding for that layout id.
        return (CategoriesActivityBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_categories);
    }


}
