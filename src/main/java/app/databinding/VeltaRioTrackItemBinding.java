/*
 * Binds the home_content_belt_track_item_view_theme_one layout to a VeltaRioTrackItemVM and
 * exposes ten views: like and options buttons, an art image, three wrapper layouts and four text
 * views. The static inflate and bind factories all hand that layout id to ViewDataBinding, and the
 * shorter overloads add DataBindingUtil's default component. A subclass implements setViewModel,
 * and getViewModel returns the protected viewModel field, which nothing here assigns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

public abstract class VeltaRioTrackItemBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final RelativeLayout lytBtOptionsWrapper;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final LinearLayout lytTrackInfoWrapper;

  @NonNull
  public final AimTextView txtVwNowPlaying;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until assigned by a subclass or same-package code.
   */
  protected VeltaRioTrackItemVM viewModel;

  /**
   * Arguments bind by position, and the four AimTextView parameters share one type. Reordering
   * txtVwNowPlaying, txtVwSubTitle, txtVwTime or txtVwTitle at a call site would compile yet put
   * each text into the wrong view.
   */
  protected VeltaRioTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt,
      RelativeLayout lytBtOptionsWrapper, FrameLayout lytImageArtWrapper,
      LinearLayout lytTrackInfoWrapper, AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle,
      AimTextView txtVwTime, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwNowPlaying = txtVwNowPlaying;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable VeltaRioTrackItemVM viewModel);

  @Nullable
  public VeltaRioTrackItemVM getViewModel() {
    return viewModel;
  }

  public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with a non-null root and attachToRoot false, root
    // still supplies layout parameters without receiving the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioTrackItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the track item layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_one, null, false, component);
  }

  @Deprecated
  public static VeltaRioTrackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding resolved for this layout id to be a VeltaRioTrackItemBinding.
    return (VeltaRioTrackItemBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_one);
  }
}
