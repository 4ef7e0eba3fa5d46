/*
 * Abstract binding for one news item laid out by
 * LayoutIds.home_content_belt_news_item_view_theme_three. It exposes the artwork image, a lock
 * icon, the image and title wrappers and the title text, along with a single VeltaRioNewsItemVM
 * variable. The subclass constructor hands in the five views after the layout is inflated, and a
 * subclass implementation of setViewModel drives what they show. All factories resolve to
 * inflateInternal or bind with that layout id, with the default component used where none is
 * given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class HomeVeltaRioNewsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgVwArt;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon;
    @NonNull
    public final android.widget.RelativeLayout lytImageWrapper;
    @NonNull
    public final android.widget.LinearLayout lytTitleWrapper;
    /**
     * The title uses the framework's AimTextView rather than a plain TextView. Callers that need
     * its own methods can use it through this field without casting.
     */
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    // variables
    protected com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM viewModel;

    /**
     * The superclass records the root and the observed-field count before the view fields are
     * assigned. The views come from the subclass, which found them in the inflated hierarchy.
     */
    protected HomeVeltaRioNewsItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView imgVwArt
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon
        , android.widget.RelativeLayout lytImageWrapper
        , android.widget.LinearLayout lytTitleWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytImageWrapper = lytImageWrapper;
        this.lytTitleWrapper = lytTitleWrapper;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeVeltaRioNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This calls the deprecated four-argument overload, filling in the default binding
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeVeltaRioNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeVeltaRioNewsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the item view is added to root or only takes its layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioNewsItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_three, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach leave the item view parentless, so its caller attaches it.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioNewsItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_three, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioNewsItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The item is bound by this layout id, and the returned binding is cast to this type.
        return (HomeVeltaRioNewsItemBinding)bind(component, view, LayoutIds.home_content_belt_news_item_view_theme_three);
    }
}
