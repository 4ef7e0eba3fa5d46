/*
 * Holds typed references to the views of one area list row and the row view model its expressions
 * read. The static inflate and bind methods pass the row layout id to ViewDataBinding and cast the
 * returned binding, while a concrete subclass implements setViewModel. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.renvolia.templateapp.LayoutIds;

public abstract class AreaRowBinding extends androidx.databinding.ViewDataBinding {

    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwCheck;
    /**
     * A plain View rather than a widget, so only generic view properties can be set on the divider
     * through this field.
     */
    public final android.view.View listDivider;
    public final android.widget.FrameLayout lytAreaRowWrapper;
    public final android.widget.LinearLayout lytBackground;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle;
    /**
     * Unlike the other bindings this field carries no m prefix; it is null until a subclass's
     * setViewModel stores a row view model.
     */
    protected com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM viewModel;

    /**
     * The five views arrive already resolved from the inflated row and are kept as given; the
     * local field count is forwarded to the base class.
     */
    protected AreaRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwCheck
        , android.view.View listDivider
        , android.widget.FrameLayout lytAreaRowWrapper
        , android.widget.LinearLayout lytBackground
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwCheck = imgVwCheck;
        this.listDivider = listDivider;
        this.lytAreaRowWrapper = lytAreaRowWrapper;
        this.lytBackground = lytBackground;
        this.txtVwSplitTitle = txtVwSplitTitle;
    }

    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM viewModel);

    /**
     * Returns the stored row view model, or null when none has been set yet.
     */
    public com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM getViewModel() {
        return viewModel;
    }
    /**
     * Inflates the row under root and attaches it only when attachToRoot is true.
     */
    public static AreaRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreaRowBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AreaRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.area_row, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the returned row is detached until the caller adds it.
     */
    public static AreaRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreaRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AreaRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.area_row, null, false, bindingComponent);
    }
    /**
     * Wraps a row view already inflated from this layout rather than inflating a new one.
     */
    public static AreaRowBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreaRowBinding bind(android.view.View view, Object bindingComponent) {
        return (AreaRowBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.area_row);
    }
}
