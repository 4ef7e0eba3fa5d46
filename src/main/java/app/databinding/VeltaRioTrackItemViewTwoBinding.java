/*
 * Gives typed access to a track item layout's views and holds the VeltaRioTrackItemVM they show.
 * The views are like and options buttons, an art image, an options wrapper, an info wrapper and
 * four text views for now-playing, subtitle, time and title. The static bind and inflate overloads
 * all point at one layout id. The ones without a component argument pass DataBindingUtil's default
 * component on to the deprecated forms. The concrete subclass implements setViewModel, and
 * getViewModel returns the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

public abstract class VeltaRioTrackItemViewTwoBinding extends ViewDataBinding {

  /**
   * An AIMImageButton, while the options button below is a plain ImageButton, so only the like
   * button exposes the AIMImageButton API through these fields.
   */
  public final AIMImageButton imgBtLike;

  public final ImageButton imgBtOptions;

  public final ImageView imgVwArt;

  public final RelativeLayout lytBtOptionsWrapper;

  public final LinearLayout lytTrackInfoWrapper;

  public final AimTextView txtVwNowPlaying;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTime;

  public final AimTextView txtVwTitle;

  protected VeltaRioTrackItemVM viewModel;

  protected VeltaRioTrackItemViewTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt,
      RelativeLayout lytBtOptionsWrapper, LinearLayout lytTrackInfoWrapper,
      AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle, AimTextView txtVwTime,
      AimTextView txtVwTitle) {
    // Nine final view references are set once. The superclass gets the root and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwNowPlaying = txtVwNowPlaying;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public static VeltaRioTrackItemViewTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioTrackItemViewTwoBinding bind(View view,
      Object component) {
    // The cast succeeds only when the binding built for the track item layout id is this type or a
    // subclass of it.
    return (VeltaRioTrackItemViewTwoBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_two);
  }

  public static VeltaRioTrackItemViewTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioTrackItemViewTwoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, parent, false) goes to inflate(inflater, parent, false,
    // defaultComponent), then to inflateInternal with the track layout id, and the root is not
    // attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioTrackItemViewTwoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (VeltaRioTrackItemViewTwoBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_two, parent, attachToParent, component);
  }

  @Deprecated
  public static VeltaRioTrackItemViewTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root gets no parent-derived layout parameters until it is added
    // to a container.
    return (VeltaRioTrackItemViewTwoBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_track_item_view_theme_two, null, false, component);
  }

  public abstract void setViewModel(VeltaRioTrackItemVM viewModel);

  public VeltaRioTrackItemVM getViewModel() {
    // Returns null until the model field has been written, normally by setViewModel in the
    // concrete subclass.
    return viewModel;
  }
}
