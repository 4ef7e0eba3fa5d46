/*
 * Declares the binding for home_two_hero_layout, which holds a FrameLayout and a ViewPager2 as
 * final fields and two bindable variables, a LifecycleOwner and a HomeHeroVM. Each variable has a
 * getter here, but its setter is abstract, so the generated subclass does all writing. The inflate
 * and bind overloads resolve LayoutIds.home_two_hero_layout through ViewDataBinding and cast the
 * result to this type, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

public abstract class HomeTwoHeroLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout lytHero;

    @NonNull
    public final ViewPager2 pgrHero;

    /**
     * This LifecycleOwner layout variable is written only through the abstract setLso. getLso
     * returns it, and it is null until setLso runs.
     */
    @Bindable
    protected androidx.lifecycle.LifecycleOwner lso;

    @Bindable
    protected HomeHeroVM viewModel;

    protected HomeTwoHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout lytHero, ViewPager2 pgrHero) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
    }

    /**
     * The subclass owns the storage of lso and any change notification. Callers should go through
     * this setter and never write the protected field directly.
     */
    public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

    @Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable HomeHeroVM viewModel);

    @Nullable
    public HomeHeroVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With it false, root only
        // supplies layout parameters. Either way the call forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTwoHeroLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_two_hero_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false mean the new view has no parent. The caller must add
        // it to a hierarchy itself.
        return (HomeTwoHeroLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_two_hero_layout, null, false, component);
    }

    public static HomeTwoHeroLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTwoHeroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must already be the root of an inflated home_two_hero_layout. The
        // result is cast to this binding type.
        return (HomeTwoHeroLayoutBinding) ViewDataBinding.bind(component, view, LayoutIds.home_two_hero_layout);
    }
}
