/*
 * Gives typed access to one station tile in a home content belt: artwork and a lock icon, each
 * inside its own frame layout. It also holds the VeltaRioStationItemVM that a subclass binds to
 * them. The static factories inflate home_content_belt_stations_item_view_theme_one or attach to a
 * view already inflated from it, casting the ViewDataBinding result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;

public abstract class VeltaRioStationItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The four view references are final and assigned once in the constructor, so they stay fixed
   * for the binding's lifetime.
   */
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * The model is held in mViewModel, and getViewModel reads this field; a subclass setViewModel is
   * expected to write it.
   */
  protected VeltaRioStationItemVM mViewModel;

  protected VeltaRioStationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable VeltaRioStationItemVM viewModel);

  @Nullable
  public VeltaRioStationItemVM getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static VeltaRioStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component; the tile is added to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the station tile layout and returns the binding for its root.
    return ((VeltaRioStationItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_stations_item_view_theme_one, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static VeltaRioStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((VeltaRioStationItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_stations_item_view_theme_one, null, false, component));
  }

  /**
   * For a station tile view that is already inflated; the cast assumes it was inflated from
   * home_content_belt_stations_item_view_theme_one.
   */
  public static VeltaRioStationItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioStationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VeltaRioStationItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_stations_item_view_theme_one);
  }
}
