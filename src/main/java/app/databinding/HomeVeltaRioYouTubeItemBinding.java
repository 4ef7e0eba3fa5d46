/*
 * Abstract binding for one video item laid out by
 * LayoutIds.home_content_belt_yt_item_view_theme_one. It exposes the artwork image, a lock icon,
 * an art wrapper frame, an info wrapper and the title text, plus a single VeltaRioYouTubeItemVM
 * variable. It is shaped like the news item binding but uses a FrameLayout art wrapper in place of
 * a RelativeLayout. Each static factory ends in inflateInternal or bind with this layout id, with
 * DataBindingUtil's default component used when none is passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class HomeVeltaRioYouTubeItemBinding extends ViewDataBinding {

    /**
     * All five view references are final and non-null, and each is assigned once in the
     * constructor in parameter order.
     */
    @NonNull
    public final android.widget.ImageView imgVwArt;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon;
    @NonNull
    public final android.widget.FrameLayout lytArtWrapper;
    /**
     * This LinearLayout wraps the item's info area below or beside the art, and is kept as a field
     * so it can be reached directly.
     */
    @NonNull
    public final android.widget.LinearLayout lytRSSInfoWrapper;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    // variables
    protected com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM viewModel;

    /**
     * The superclass call comes first, so the binding's root and its observed-field table exist
     * before the view fields are set.
     */
    protected HomeVeltaRioYouTubeItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView imgVwArt
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon
        , android.widget.FrameLayout lytArtWrapper
        , android.widget.LinearLayout lytRSSInfoWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytArtWrapper = lytArtWrapper;
        this.lytRSSInfoWrapper = lytRSSInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeVeltaRioYouTubeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeVeltaRioYouTubeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeVeltaRioYouTubeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioYouTubeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the inflated item to root. Otherwise a non-null root only
        // provides layout parameters.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioYouTubeItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_one, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioYouTubeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is detached inflation with no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<HomeVeltaRioYouTubeItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_one, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeVeltaRioYouTubeItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This binds an existing view for this layout id and casts the result to this type.
        return (HomeVeltaRioYouTubeItemBinding)bind(component, view, LayoutIds.home_content_belt_yt_item_view_theme_one);
    }
}
