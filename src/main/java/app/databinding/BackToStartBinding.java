/*
 * Typed binding for the back_to_start layout, which exposes no view fields and carries a single
 * String variable, startText. Its inflate and bind overloads mirror each other: those without a
 * component pass DataBindingUtil's default one, and all of them use the layout id
 * LayoutIds.back_to_start.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class BackToStartBinding extends ViewDataBinding {


    // Read back by getStartText; it stays null until something assigns it.
    protected String startText;

    protected BackToStartBinding(Object _internalDataBindingComponent, View root, int localFieldCount) {
        super(_internalDataBindingComponent, root, localFieldCount);
    }

    @Deprecated
    public static BackToStartBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (BackToStartBinding) inflateInternal(inflater, LayoutIds.back_to_start, root, attachToRoot, bindingComponent);
    }

    public static BackToStartBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackToStartBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view, so no parent layout
        // params are applied to it.
        return (BackToStartBinding) inflateInternal(inflater, LayoutIds.back_to_start, null, false, bindingComponent);
    }

    public static BackToStartBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BackToStartBinding bind(final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackToStartBinding bind(final View root, final Object bindingComponent) {
        // Returns the binding for an existing root inflated from this layout instead of inflating
        // a new one.
        return (BackToStartBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.back_to_start);
    }

    public abstract void setStartText(String startText);

    public String getStartText() {
        return startText;
    }

}
