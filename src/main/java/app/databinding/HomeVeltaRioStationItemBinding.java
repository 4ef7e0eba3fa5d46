/*
 * Declares the abstract data-binding base for a station item in a home content belt, with two
 * framework image views, two FrameLayouts and one VeltaRioStationItemVM variable. A concrete
 * subclass hands the four views to the protected constructor and implements setViewModel, while
 * getViewModel simply returns the protected field. The public inflate and bind factories fill in
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those overloads
 * reach inflateInternal or bind with the theme-four stations layout id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

/**
 * Base binding for a station item in a home content belt.
 */
public abstract class HomeVeltaRioStationItemBinding extends ViewDataBinding {

    /**
     * The four views are public final fields, so code holding the binding can reach them directly
     * without findViewById.
     */
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon;
    @NonNull
    public final android.widget.FrameLayout lytImageArtWrapper;
    @NonNull
    public final android.widget.FrameLayout stationsLayout;

    // variables
    protected com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel;

    /**
     * The art and lock icon are both the framework image view, and the wrappers are FrameLayouts.
     */
    protected HomeVeltaRioStationItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon
        , android.widget.FrameLayout lytImageArtWrapper
        , android.widget.FrameLayout stationsLayout
        ) {
        // localFieldCount is passed to ViewDataBinding unchanged, and the subclass decides its
        // value.
        super(bindingComponent, root, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytImageArtWrapper = lytImageArtWrapper;
        this.stationsLayout = stationsLayout;
    }
    /**
     * The subclass stores the view model and marks it dirty.
     */
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM getViewModel() {
        // Nothing in this class writes viewModel, so the result depends on the subclass's setter
        // and is null until that setter runs.
        return viewModel;
    }

    @NonNull
    public static HomeVeltaRioStationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, because the component-taking overload it calls passes a null root
     * and false for attachToRoot.
     */
    @NonNull
    public static HomeVeltaRioStationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to an already inflated tree instead of creating new views, using the
     * default component.
     */
    @NonNull
    public static HomeVeltaRioStationItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioStationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This binding is tied to the theme-four stations item layout.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioStationItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_four, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioStationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, layout_ attributes on the item's root view are not applied during
        // inflation, and the returned view has no parent.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioStationItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_four, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioStationItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires a view from the theme-four stations layout.
        return (HomeVeltaRioStationItemBinding)bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_four);
    }
}
