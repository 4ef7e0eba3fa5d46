/*
 * Binds the home hero layout to a HomeHeroVM and a LifecycleOwner. It publishes the hero
 * container, the ViewPager2 pager, the description text and the frame around it as final fields,
 * each set once by the constructor. The view model and the owner sit in protected fields that
 * abstract setters write and the getters read. Instances come from inflate or bind, whose short
 * forms pass DataBindingUtil's default component to the deprecated forms that name
 * home_hero_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

public abstract class HomeHeroLayoutBinding extends ViewDataBinding {

    public final FrameLayout lytDescriptionWrapper;

    public final LinearLayout lytHero;

    /**
     * ViewPager2 shows no pages until it has an adapter, and nothing in this class sets one.
     */
    public final ViewPager2 pgrHero;

    public final AimTextView txtVwDescription;

    /**
     * Null until setLso stores an owner; getLso returns whatever is stored.
     */
    protected LifecycleOwner lso;

    protected HomeHeroVM viewModel;

    protected HomeHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout lytDescriptionWrapper, LinearLayout lytHero, ViewPager2 pgrHero,
            AimTextView txtVwDescription) {
        // The views are assigned only after the super call, which Java requires to come first in a
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytDescriptionWrapper = lytDescriptionWrapper;
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
        this.txtVwDescription = txtVwDescription;
    }

    public abstract void setLso(LifecycleOwner lso);

    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(HomeHeroVM viewModel);

    public HomeHeroVM getViewModel() {
        return viewModel;
    }

    public static HomeHeroLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeroLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeroLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Uses the same layout id as the deprecated bind; all of these forms must name
        // home_hero_layout for inflate and bind to return this type.
        return ViewDataBinding.<HomeHeroLayoutBinding>inflateInternal(inflater,
                LayoutIds.home_hero_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeHeroLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<HomeHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_hero_layout, null, false, component);
    }

    @Deprecated
    public static HomeHeroLayoutBinding bind(View view, Object component) {
        return (HomeHeroLayoutBinding)bind(component, view, LayoutIds.home_hero_layout);
    }
}
