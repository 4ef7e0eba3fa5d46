/*
 * Binds the contact grid cell layout to a ContactVM and exposes its icon, background frame and
 * title as final fields. Instances come from inflate, which creates the cell, or from bind, which
 * wraps an existing cell view. The short overloads use DataBindingUtil's default component and
 * forward to the deprecated overloads, which carry the layout id. Pushing a contact into the views
 * is left to an implementation of setViewModel.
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
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;

public abstract class ContactItemGridCellBinding extends ViewDataBinding {

    public final AIMImageView imgVwContactIcon;

    public final FrameLayout lytCellBackground;

    public final AimTextView txtVwTitle;

    /**
     * Null until setViewModel stores a contact; getViewModel returns the field as it stands.
     */
    protected ContactVM viewModel;

    protected ContactItemGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwContactIcon, FrameLayout lytCellBackground, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwContactIcon = imgVwContactIcon;
        this.lytCellBackground = lytCellBackground;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(ContactVM viewModel);

    public ContactVM getViewModel() {
        return viewModel;
    }

    public static ContactItemGridCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactItemGridCellBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the cell is neither attached nor given a parent's layout params;
        // use the three-argument overload with the parent when those params matter.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContactItemGridCellBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactItemGridCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater,
                LayoutIds.contact_item_grid_cell, root, attachToRoot, component);
    }

    @Deprecated
    public static ContactItemGridCellBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater, LayoutIds.contact_item_grid_cell, null, false, component);
    }

    @Deprecated
    public static ContactItemGridCellBinding bind(View view, Object component) {
        // The cast from the ViewDataBinding that bind returns succeeds only when the binding found
        // for view is a ContactItemGridCellBinding, that is, when view is the root of
        // contact_item_grid_cell.
        return (ContactItemGridCellBinding)bind(component, view, LayoutIds.contact_item_grid_cell);
    }
}
