/*
 * Wraps the home_hero_video1 layout, exposing its image button, art image and aspect-ratio header
 * as final fields, and carries one bound variable, a Video1VM. An instance comes only from the
 * static inflate and bind methods, which resolve the layout through ViewDataBinding and cast the
 * result to this class. The concrete subclass they return implements setViewModel and holds the
 * value that getViewModel reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

public abstract class HomeHeroVideo1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnVideoLink;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  /**
   * Null until a subclass stores a view model; getViewModel returns it as is and never creates
   * one.
   */
  protected Video1VM viewModel;

  protected HomeHeroVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnVideoLink, AIMImageView imgVwArt, AIMAspectRatioFrameLayout lytHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoLink = btnVideoLink;
    this.imgVwArt = imgVwArt;
    this.lytHeader = lytHeader;
  }

  /**
   * This setter is abstract, so the concrete subclass decides how the value is stored and when the
   * views are refreshed.
   */
  public abstract void setViewModel(@Nullable Video1VM viewModel);

  @Nullable
  public Video1VM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeHeroVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward to the deprecated ones with the default component, so
    // every inflation path runs through the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeroVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeHeroVideo1Binding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_video1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHeroVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a container.
    return (HomeHeroVideo1Binding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_video1, null, false, component);
  }

  public static HomeHeroVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeHeroVideo1Binding)ViewDataBinding.bind(component, view, LayoutIds.home_hero_video1);
  }
}
