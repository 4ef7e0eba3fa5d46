/*
 * Holds typed references to the views of the LayoutIds.home_hero_now_playing2 layout, plus the
 * NowPlaying2VM bound to them. The views are four image views, five layout containers, two
 * HomeHeroOptionsHorizontal rows, an AIMHorizontalProgressPanel and six text views. The
 * constructor takes all eighteen references in one call and stores each in a final field, so the
 * set of views is fixed for the life of the binding. Instances come from inflate or bind, and all
 * of them reach ViewDataBinding with the same layout id. The view model flows in through the
 * abstract setViewModel and out through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

public abstract class NowPlaying2Binding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArtShow;

  @NonNull
  public final AIMImageView imgVwArtTrack;

  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMImageView imgVwOverlay;

  @NonNull
  public final LinearLayout lytFooter;

  /**
   * The header is typed as AIMAspectRatioFrameLayout rather than a plain layout, so callers can
   * use that class's own methods without a cast.
   */
  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final LinearLayout lytOnAir;

  @NonNull
  public final LinearLayout lytShow;

  /**
   * Both option rows share the HomeHeroOptionsHorizontal type. Only the field names tell the show
   * row from the track row.
   */
  @NonNull
  public final HomeHeroOptionsHorizontal lytShowOptionButtons;

  @NonNull
  public final HomeHeroOptionsHorizontal lytTrackOptionButtons;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelShow;

  @NonNull
  public final AimTextView txtVwOnAir;

  @NonNull
  public final AimTextView txtVwOnAirLabel;

  @NonNull
  public final AimTextView txtVwOnAirTime;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * This field is named viewModel, not mViewModel as in the other bindings here. getViewModel
   * reads it, so it returns null until it is assigned.
   */
  protected NowPlaying2VM viewModel;

  protected NowPlaying2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArtShow, AIMImageView imgVwArtTrack, AIMImageView imgVwHeroBackground,
      AIMImageView imgVwOverlay, LinearLayout lytFooter, AIMAspectRatioFrameLayout lytHeader,
      LinearLayout lytNowPlayingTrack, LinearLayout lytOnAir, LinearLayout lytShow,
      HomeHeroOptionsHorizontal lytShowOptionButtons,
      HomeHeroOptionsHorizontal lytTrackOptionButtons, AIMHorizontalProgressPanel progPanelShow,
      AimTextView txtVwOnAir, AimTextView txtVwOnAirLabel, AimTextView txtVwOnAirTime,
      AimTextView txtVwPlaybackType, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // Java requires the superclass call first. After it, the eighteen view arguments are stored in
    // the same order they are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArtShow = imgVwArtShow;
    this.imgVwArtTrack = imgVwArtTrack;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.lytFooter = lytFooter;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.lytOnAir = lytOnAir;
    this.lytShow = lytShow;
    this.lytShowOptionButtons = lytShowOptionButtons;
    this.lytTrackOptionButtons = lytTrackOptionButtons;
    this.progPanelShow = progPanelShow;
    this.txtVwOnAir = txtVwOnAir;
    this.txtVwOnAirLabel = txtVwOnAirLabel;
    this.txtVwOnAirTime = txtVwOnAirTime;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The parameter name matches the field name. An implementation must write this.viewModel to
   * store the argument, or the field stays unchanged.
   */
  public abstract void setViewModel(@Nullable NowPlaying2VM viewModel);

  @Nullable
  public NowPlaying2VM getViewModel() {
    return viewModel;
  }

  public static NowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NowPlaying2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the inflated views to the eighteen typed fields. A different
    // id would not fill them.
    return ViewDataBinding.<NowPlaying2Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing2, root, attachToRoot, component);
  }

  @Deprecated
  public static NowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view.
    return ViewDataBinding.<NowPlaying2Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing2, null, false, component);
  }

  public static NowPlaying2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlaying2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from home_hero_now_playing2.
    return (NowPlaying2Binding)ViewDataBinding.bind(component, view, LayoutIds.home_hero_now_playing2);
  }
}
