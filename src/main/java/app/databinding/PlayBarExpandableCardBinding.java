/*
 * Declares the binding type for the expandable play bar card layout. It holds the expand button
 * and a protected PhoneAndTabletPlayBarVM, which subclasses set through setViewModel. The static
 * inflate and bind helpers get the concrete binding from the data binding library by layout id and
 * cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;

public abstract class PlayBarExpandableCardBinding extends androidx.databinding.ViewDataBinding {

    protected PlayBarExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtExpand
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtExpand = imgBtExpand;
    }

    /**
     * Uses the library's default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object bindingComponent) {
        return (PlayBarExpandableCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_expandable_card, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching to one.
     */
    @NonNull
    public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PlayBarExpandableCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_expandable_card, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout, using the default binding component.
     */
    public static PlayBarExpandableCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayBarExpandableCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PlayBarExpandableCardBinding)androidx.databinding.ViewDataBinding.bind( bindingComponent, view, LayoutIds.playbar_expandable_card);
    }
    // fields
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtExpand;
    /**
     * Written only by subclass setViewModel implementations; getViewModel returns null until one
     * is set.
     */
    protected PhoneAndTabletPlayBarVM viewModel;
    // methods
    public abstract void setViewModel(@Nullable PhoneAndTabletPlayBarVM playBarVM);
    @Nullable
    public PhoneAndTabletPlayBarVM getViewModel() {
        return viewModel;
    }
}
