/*
 * Exposes the four views of the home_content_belt_stations_item_view_theme_two layout (an art
 * image, a lock icon and two frame layouts) and one VeltaRioStationItemVM variable. Instances come
 * from the static inflate overloads or from bind on an existing view, each going through
 * ViewDataBinding and a cast to this class. The concrete subclass returned implements setViewModel
 * and fills the field that getViewModel returns.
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

public abstract class VeltaRioStationItemViewTwoBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * Null until a subclass stores a view model.
   */
  protected VeltaRioStationItemVM viewModel;

  /**
   * The arguments come in two same-typed pairs, imgVwArt with imgVwLockIcon and lytImageArtWrapper
   * with stationsLayout. Swapping either pair compiles, but it would bind the wrong views, so the
   * order must follow the parameter list.
   */
  protected VeltaRioStationItemViewTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  public abstract void setViewModel(@Nullable VeltaRioStationItemVM viewModel);

  @Nullable
  public VeltaRioStationItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioStationItemViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioStationItemViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the parent only for layout parameters when attachToRoot is false, and adds the item to
    // the parent when it is true.
    return (VeltaRioStationItemViewTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VeltaRioStationItemViewTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, null, false, component);
  }

  public static VeltaRioStationItemViewTwoBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioStationItemViewTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VeltaRioStationItemViewTwoBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_two);
  }
}
