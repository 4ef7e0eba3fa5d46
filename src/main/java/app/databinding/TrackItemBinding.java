/*
 * Holds typed references to the views of the track_item_view_theme_one row layout and the
 * TrackItemVM bound to it. The views are like and options buttons, an art image, a divider, an
 * options wrapper, and now-playing, subtitle, time and title text views. The static inflate
 * factories inflate that layout, and bind attaches to a view already built from it, each passing
 * the layout id to ViewDataBinding. The concrete subclass provides the views through the protected
 * constructor and implements setViewModel, which fills mViewModel for getViewModel to return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class TrackItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AIMImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final RelativeLayout lytBtOptionsWrapper;

  @NonNull
  public final AimTextView txtVwNowPlaying;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Named mViewModel here, unlike the viewModel field of the sibling bindings; it stays null until
   * setViewModel assigns it.
   */
  protected TrackItemVM mViewModel;

  protected TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtLike, ImageButton imgBtOptions, AIMImageView imgVwArt,
      FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, AimTextView txtVwNowPlaying,
      AimTextView txtVwSubTitle, AimTextView txtVwTime, AimTextView txtVwTitle) {
    // _localFieldCount is forwarded untouched, and each of the nine views is then stored in a
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.listDivider = listDivider;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.txtVwNowPlaying = txtVwNowPlaying;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable TrackItemVM viewModel);

  @Nullable
  public TrackItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and the returned ViewDataBinding is cast to this type.
    return (TrackItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.track_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TrackItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.track_item_view_theme_one, null, false, component);
  }

  public static TrackItemBinding bind(@NonNull View view) {
    // For a view already inflated from track_item_view_theme_one, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrackItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.track_item_view_theme_one);
  }
}
