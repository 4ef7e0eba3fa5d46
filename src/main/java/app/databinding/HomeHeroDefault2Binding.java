/*
 * Declares the binding for the home_hero_default2 layout, which holds four of its views as final
 * fields and a Default2VM as its one bindable variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with LayoutIds.home_hero_default2, and every bind overload ends
 * in ViewDataBinding.bind with that same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must implement setViewModel, since no
 * code here writes the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM;

public abstract class HomeHeroDefault2Binding extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwHeroBackground;

    @NonNull
    public final AIMImageView imgVwOverlay;

    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;

    @NonNull
    public final HomeHeroOptionsHorizontal lytOptionButtons;

    /**
     * This field is read by getViewModel and is written only through the subclass's setViewModel.
     * It stays null until that setter runs, or after it is given null.
     */
    @Bindable
    protected Default2VM viewModel;

    /**
     * Only the implementing subclass calls this constructor, passing the inflated root and the
     * four views. They are stored in final fields, so each binding keeps the views of one
     * inflation for its whole life.
     */
    protected HomeHeroDefault2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwHeroBackground, AIMImageView imgVwOverlay,
            AIMAspectRatioFrameLayout lytHeader,
            HomeHeroOptionsHorizontal lytOptionButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.lytHeader = lytHeader;
        this.lytOptionButtons = lytOptionButtons;
    }

    public abstract void setViewModel(@Nullable Default2VM viewModel);

    @Nullable
    public Default2VM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater) {
        // This overload forwards to the deprecated (inflater, component) form, so the view gets no
        // parent. For example, inflate(inflater) becomes inflateInternal(inflater,
        // LayoutIds.home_hero_default2, null, false, defaultComponent).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding built for this layout id is a
        // HomeHeroDefault2Binding. Otherwise Java throws ClassCastException.
        return (HomeHeroDefault2Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomeHeroDefault2Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default2, null, false, component);
    }

    public static HomeHeroDefault2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroDefault2Binding bind(@NonNull View view, @Nullable Object component) {
        // This wraps a view that is already inflated instead of creating a new one. The same
        // layout id is passed, so the view should come from home_hero_default2.
        return (HomeHeroDefault2Binding) ViewDataBinding.bind(component, view, LayoutIds.home_hero_default2);
    }
}
