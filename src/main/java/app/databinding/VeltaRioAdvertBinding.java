/*
 * Binds the home content belt advert layout to a VeltaRioAdvertVM. No views are published as
 * fields, so the constructor only passes the component, root and local field count to
 * ViewDataBinding. A model is supplied through the abstract setViewModel and read back by
 * getViewModel. The short inflate and bind forms add DataBindingUtil's default component and
 * forward to the deprecated forms, which name home_content_belt_advert.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.VeltaRioAdvertVM;

public abstract class VeltaRioAdvertBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model.
     */
    protected VeltaRioAdvertVM viewModel;

    protected VeltaRioAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(VeltaRioAdvertVM viewModel);

    public VeltaRioAdvertVM getViewModel() {
        return viewModel;
    }

    public static VeltaRioAdvertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VeltaRioAdvertBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VeltaRioAdvertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioAdvertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VeltaRioAdvertBinding>inflateInternal(inflater,
                LayoutIds.home_content_belt_advert, root, attachToRoot, component);
    }

    @Deprecated
    public static VeltaRioAdvertBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<VeltaRioAdvertBinding>inflateInternal(inflater, LayoutIds.home_content_belt_advert, null, false, component);
    }

    @Deprecated
    public static VeltaRioAdvertBinding bind(View view, Object component) {
        // The cast holds only when view is the root of home_content_belt_advert.
        return (VeltaRioAdvertBinding)bind(component, view, LayoutIds.home_content_belt_advert);
    }
}
