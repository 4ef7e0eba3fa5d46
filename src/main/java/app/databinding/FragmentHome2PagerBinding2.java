/*
 * Abstract binding for the layout LayoutIds.fragment_home2_pager, exposing its ViewPager2 and tab
 * layout and holding a fragment variable and a view model variable. Subclasses implement the
 * setters. The getters only return the protected fields, which start as null. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with that same layout id, and the overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class FragmentHome2PagerBinding2 extends ViewDataBinding {

    /**
     * The subclass constructor supplies this view reference. It is final, so it stays fixed for
     * the life of the binding.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pgrHomeTwo;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMTabLayout tabLayout;

    // variables
    protected androidx.fragment.app.Fragment fragment;
    /**
     * The getter below reads this field, so it returns null until a subclass setter assigns it.
     */
    protected com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields. The two views are the ones the subclass found in the inflated hierarchy.
     */
    protected FragmentHome2PagerBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pgrHomeTwo
        , com.renvolia.framework.mvvvm.view.AIMTabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pgrHomeTwo = pgrHomeTwo;
        this.tabLayout = tabLayout;
    }
    public abstract void setFragment(@Nullable androidx.fragment.app.Fragment Fragment);
    @Nullable
    public androidx.fragment.app.Fragment getFragment() {
        return fragment;
    }
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentHome2PagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the deprecated four-argument overload called with the default
        // binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome2PagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome2PagerBinding2 bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHome2PagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, a non-null root
        // only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentHome2PagerBinding2>inflateInternal(inflater, LayoutIds.fragment_home2_pager, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHome2PagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attach flag inflate the view standalone, with no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentHome2PagerBinding2>inflateInternal(inflater, LayoutIds.fragment_home2_pager, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHome2PagerBinding2 bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast to this type.
        return (FragmentHome2PagerBinding2)bind(component, view, LayoutIds.fragment_home2_pager);
    }
}
