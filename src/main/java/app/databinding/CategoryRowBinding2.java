/*
 * Declares the typed binding for one category_row layout, with five public view references and a
 * CategoryRowVM slot. Static factories inflate the layout or bind a view that already exists.
 * Unlike the fragment bindings, it has no LifecycleOwner accessor. Every factory overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with LayoutIds.category_row, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package app.databinding;

import android.view.View;

public abstract class CategoryRowBinding2 extends androidx.databinding.ViewDataBinding {
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwCheck;
    public final android.view.View listDivider;
    public final android.widget.LinearLayout lytBackground;
    public final android.widget.FrameLayout lytCategoryRowWrapper;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle;
    /**
     * This stays null until a subclass's setViewModel stores a row model, and getViewModel just
     * returns it.
     */
    protected com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM viewModel;

    /**
     * The views are assigned once here and are never replaced, so each binding object belongs to a
     * single inflated row.
     */
    protected CategoryRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwCheck
        , android.view.View listDivider
        , android.widget.LinearLayout lytBackground
        , android.widget.FrameLayout lytCategoryRowWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwCheck = imgVwCheck;
        this.listDivider = listDivider;
        this.lytBackground = lytBackground;
        this.lytCategoryRowWrapper = lytCategoryRowWrapper;
        this.txtVwSplitTitle = txtVwSplitTitle;
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM viewModel);
    public com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM getViewModel() {
        return viewModel;
    }
    public static CategoryRowBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryRowBinding2 inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, the row's top-level layout params are dropped until some container
        // attaches the root.
        return (CategoryRowBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.category_row, null, false, component);
    }
    /**
     * With attachToRoot true, inflation adds the row to root at once. With false, root only
     * supplies the layout params.
     */
    public static CategoryRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (CategoryRowBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.category_row, root, attachToRoot, component);
    }
    public static CategoryRowBinding2 bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryRowBinding2 bind(android.view.View view, Object component) {
        // The cast assumes view was inflated from category_row.
        return (CategoryRowBinding2)bind(component, view, com.renvolia.templateapp.LayoutIds.category_row);
    }
}
