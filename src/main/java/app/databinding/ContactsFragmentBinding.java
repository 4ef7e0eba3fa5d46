/*
 * Binds the contacts fragment layout to a ContactsFragmentVM and a LifecycleOwner, both held in
 * protected fields that abstract setters fill and plain getters read back. The layout publishes no
 * view fields, so the constructor only hands the component, root and local field count to
 * ViewDataBinding. Callers create an instance with inflate or wrap an already inflated root with
 * bind, and the short forms add DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM;

public abstract class ContactsFragmentBinding extends ViewDataBinding {

    /**
     * Read back by getLso; null until an implementation of setLso stores an owner.
     */
    protected LifecycleOwner lso;

    protected ContactsFragmentVM viewModel;

    /**
     * Takes no view arguments because this layout publishes none of its views as fields.
     */
    protected ContactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(LifecycleOwner lso);

    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(ContactsFragmentVM viewModel);

    public ContactsFragmentVM getViewModel() {
        return viewModel;
    }

    public static ContactsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContactsFragmentBinding bind(View view) {
        // Delegates with the default component to the deprecated overload, which passes the
        // fragment_contacts id along with view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ContactsFragmentBinding>inflateInternal(inflater,
                LayoutIds.fragment_contacts, root, attachToRoot, component);
    }

    @Deprecated
    public static ContactsFragmentBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ContactsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_contacts, null, false, component);
    }

    @Deprecated
    public static ContactsFragmentBinding bind(View view, Object component) {
        return (ContactsFragmentBinding)bind(component, view, LayoutIds.fragment_contacts);
    }
}
