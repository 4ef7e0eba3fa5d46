/*
 * Binds a station item layout for the home content belt, using theme three. It exposes an art
 * image and a lock icon, plus a wrapper around the art and an outer stations container. The view
 * model variable lives in a protected field that only the concrete subclass assigns through
 * setViewModel, and getViewModel returns that field. Instances are made with inflate for
 * LayoutIds.home_content_belt_stations_item_view_theme_three, or with bind on an existing item
 * view. Overloads without a component pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;

public abstract class VeltaRioStationItemThemeThreeBinding extends ViewDataBinding {
  /**
   * Backing field read by getViewModel; it is null until the subclass assigns it.
   */
  protected VeltaRioStationItemVM viewModel;

  @NonNull
  public final AIMImageView imgVwArt;

  /**
   * Lock icon shown on the item, separate from the art image.
   */
  @NonNull
  public final AIMImageView imgVwLockIcon;

  /**
   * Container that wraps the art image.
   */
  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * The four view references are final and set only here, so they stay the same across changes of
   * view model.
   */
  protected VeltaRioStationItemThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  /**
   * Abstract; applying the view model to the views, including a null one, is left to the subclass.
   */
  public abstract void setViewModel(@Nullable VeltaRioStationItemVM viewModel);

  @Nullable
  public VeltaRioStationItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioStationItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root before it is returned; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<VeltaRioStationItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  public static VeltaRioStationItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned view.
    return ViewDataBinding.<VeltaRioStationItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, null, false, component);
  }

  public static VeltaRioStationItemThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioStationItemThemeThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view built from home_content_belt_stations_item_view_theme_three.
    return (VeltaRioStationItemThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_three);
  }
}
