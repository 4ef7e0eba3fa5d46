/*
 * Binds the menu grid cell layout to a MenuGridCellVM and exposes the icon, the wrapping frame and
 * the text view. The constructor stores those views once. setViewModel is left to a subclass, and
 * getViewModel just reads the protected field. Instances come from inflate, which creates a fresh
 * cell, or from bind, which wraps a cell that is already inflated; the short forms add
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import app.menu.MenuGridCellVM;

public abstract class MenuGridCellBinding extends ViewDataBinding {

    public final AIMImageView imgVwIcon;

    public final FrameLayout lytWrapper;

    /**
     * Unlike the other text view fields in this package, it does not use the txtVw prefix, so
     * searching for that prefix misses it.
     */
    public final AimTextView navTextView;

    /**
     * Null until setViewModel stores a model.
     */
    protected MenuGridCellVM viewModel;

    protected MenuGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwIcon, FrameLayout lytWrapper, AimTextView navTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwIcon = imgVwIcon;
        this.lytWrapper = lytWrapper;
        this.navTextView = navTextView;
    }

    public abstract void setViewModel(MenuGridCellVM viewModel);

    public MenuGridCellVM getViewModel() {
        return viewModel;
    }

    public static MenuGridCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuGridCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuGridCellBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuGridCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MenuGridCellBinding>inflateInternal(inflater,
                LayoutIds.menu_grid_cell, root, attachToRoot, component);
    }

    @Deprecated
    public static MenuGridCellBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<MenuGridCellBinding>inflateInternal(inflater, LayoutIds.menu_grid_cell, null, false, component);
    }

    @Deprecated
    public static MenuGridCellBinding bind(View view, Object component) {
        // Cast from the ViewDataBinding that bind returns; it holds only when view is the root of
        // menu_grid_cell.
        return (MenuGridCellBinding)bind(component, view, LayoutIds.menu_grid_cell);
    }
}
