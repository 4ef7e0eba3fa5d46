/*
 * Gives typed access to one video item in a home content belt: artwork and a lock icon in an art
 * wrapper, plus a title inside its own wrapper, all within a relative row layout. It also holds
 * the VeltaRioYouTubeItemVM that a subclass binds to those views. The static factories inflate
 * home_content_belt_yt_item_view_theme_three or attach to a view already inflated from it. Each
 * one goes through ViewDataBinding with that layout id and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;

public abstract class VeltaRioYouTubeItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The six view references are final and assigned once in the constructor, in its parameter
   * order.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytArtWrapper;

  @NonNull
  public final RelativeLayout lytRssRowWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * getViewModel reads this field, so a subclass setViewModel has to store the model here.
   */
  protected VeltaRioYouTubeItemVM mViewModel;

  protected VeltaRioYouTubeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytArtWrapper, RelativeLayout lytRssRowWrapper, LinearLayout lytTitleWrapper,
      AimTextView txtVwTitle) {
    // The observed-field count is passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytArtWrapper = lytArtWrapper;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind of the views.
   */
  public abstract void setViewModel(@Nullable VeltaRioYouTubeItemVM viewModel);

  @Nullable
  public VeltaRioYouTubeItemVM getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static VeltaRioYouTubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component; the item is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioYouTubeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioYouTubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the video item layout and returns the binding for its root.
    return ((VeltaRioYouTubeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_three, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static VeltaRioYouTubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((VeltaRioYouTubeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_three, null, false, component));
  }

  /**
   * For an already inflated video item view; the cast assumes it came from
   * home_content_belt_yt_item_view_theme_three.
   */
  public static VeltaRioYouTubeItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioYouTubeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VeltaRioYouTubeItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_three);
  }
}
