/*
 * Holds typed references to the views of the home_content_belt_yt_item_view_theme_two item layout
 * and the item view model they show. The views are an art image, a lock icon, a wrapper layout and
 * a title text view. The static inflate factories create the item from that layout, and bind
 * attaches to a view already built from it, each going through ViewDataBinding with the default
 * component unless one is passed. The concrete subclass supplies the views through the protected
 * constructor and implements setViewModel, filling the field getViewModel reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;

public abstract class VeltaRioYouTubeItemBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytScheduleWrapper;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected VeltaRioYouTubeItemVM viewModel;

  @NonNull
  public final AimTextView txtVwTitle;

  protected VeltaRioYouTubeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytScheduleWrapper,
      AimTextView txtVwTitle) {
    // The base class receives the observed field count, then the four views are kept in final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytScheduleWrapper = lytScheduleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable VeltaRioYouTubeItemVM viewModel);

  @Nullable
  public VeltaRioYouTubeItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioYouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the item is added to root; otherwise it is returned detached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioYouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioYouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the result is cast to this type.
    return (VeltaRioYouTubeItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VeltaRioYouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VeltaRioYouTubeItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_two, null, false, component);
  }

  public static VeltaRioYouTubeItemBinding2 bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioYouTubeItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (VeltaRioYouTubeItemBinding2)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_yt_item_view_theme_two);
  }
}
