/*
 * Declares the binding for a theme-two YouTube list item: an art image, a lock icon image, a title
 * text and a nullable list item view model. The constructor only stores the views it receives. The
 * bind and inflate overloads without a component use DataBindingUtil's default component and
 * forward to overloads that call ViewDataBinding with the yt_item_theme_two layout id. A concrete
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class ThemeTwoYouTubeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final AimTextView txtVwTitle;

    @Nullable
    protected YouTubeListItemVM viewModel;

    protected ThemeTwoYouTubeItemBinding( @Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull ImageView imgVwArt, @NonNull AIMImageView imgVwLockIcon, @NonNull AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwTitle = txtVwTitle;
    }

    @Nullable
    public static ThemeTwoYouTubeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeTwoYouTubeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored field with no side effects; it is null until a view model is set.
     */
    @Nullable
    public YouTubeListItemVM getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ThemeTwoYouTubeItemBinding bind(@NonNull View view, @Nullable final Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the yt_item_theme_two
        // layout.
        return (ThemeTwoYouTubeItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.yt_item_theme_two);
    }

    @Deprecated
    public static ThemeTwoYouTubeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ThemeTwoYouTubeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThemeTwoYouTubeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable YouTubeListItemVM viewModel);

    @Deprecated
    @NonNull
    public static ThemeTwoYouTubeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ThemeTwoYouTubeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, null, false, bindingComponent);
    }
}
