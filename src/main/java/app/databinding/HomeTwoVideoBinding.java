/*
 * Binds the home_two_hero_video layout to a HomeTwoVideoVM, giving callers the link button, art
 * image and now-playing text as final fields. The static inflate and bind factories all resolve to
 * ViewDataBinding calls keyed by that one layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component. The model is read through getViewModel from mViewModel,
 * which only a subclass or same-package code can fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;

public abstract class HomeTwoVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnVideoLink;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AimTextView txtVwNowPlaying;

  protected HomeTwoVideoVM mViewModel;

  /**
   * Passes the first three arguments to the base class untouched and keeps the three views;
   * mViewModel is not set here, so getViewModel returns null right after construction.
   */
  protected HomeTwoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnVideoLink, ImageView imgVwArt, AimTextView txtVwNowPlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoLink = btnVideoLink;
    this.imgVwArt = imgVwArt;
    this.txtVwNowPlaying = txtVwNowPlaying;
  }

  public abstract void setViewModel(@Nullable HomeTwoVideoVM viewModel);

  @Nullable
  public HomeTwoVideoVM getViewModel() {
    return mViewModel;
  }

  public static HomeTwoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may itself be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeTwoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeTwoVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTwoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_two_hero_video, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeTwoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_two_hero_video, null, false, component);
  }

  @Deprecated
  public static HomeTwoVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding resolved for home_two_hero_video to be a HomeTwoVideoBinding.
    return (HomeTwoVideoBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_two_hero_video);
  }
}
