/*
 * Holds typed references to the views of the home_hero_tracks1 layout together with the Tracks1VM
 * they show. The views are a like checkbox, an options button, art and background images, a header
 * frame, a details wrapper and three text views. The static inflate and bind factories create
 * instances by handing that layout id to ViewDataBinding, using the default component unless one
 * is given. A concrete subclass receives the views through the protected constructor and
 * implements setViewModel, while getViewModel reads the shared protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

public abstract class HeroTracks1Binding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AIMCheckBox ckBoxLike;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  protected Tracks1VM viewModel;

  protected HeroTracks1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, AIMImageView imgVwArt,
      ImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader,
      LinearLayout lytHeroDetailsWrapper, AimTextView txtVwPlaybackType, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; each
    // view is stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable Tracks1VM viewModel);

  @Nullable
  public Tracks1VM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned view has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly, and it may be null; the result is
    // cast to this type.
    return (HeroTracks1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_tracks1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeroTracks1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_tracks1, null, false, component);
  }

  public static HeroTracks1Binding bind(@NonNull View view) {
    // For a view already inflated from home_hero_tracks1, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroTracks1Binding bind(@NonNull View view, @Nullable Object component) {
    return (HeroTracks1Binding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_hero_tracks1);
  }
}
