/*
 * Gives typed access to the home_content_belt_od_channel_item_view_theme_three layout (an art
 * image, a lock icon, an info wrapper, a row wrapper and two text views) and holds one
 * VeltaRioODChannelItemViewVM variable. An instance is obtained only by inflating through the
 * static overloads or by binding an existing view, both routed through ViewDataBinding and cast to
 * this class. The concrete subclass returned implements setViewModel, and getViewModel reads the
 * protected field it fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;

public abstract class VeltaRioOdChannelItemViewThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final LinearLayout lytChannelInfoWrapper;

  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass stores a view model; getViewModel does not create one.
   */
  protected VeltaRioODChannelItemViewVM viewModel;

  /**
   * Compared with OdChannelItemThemeTwoBinding, this adds lytChannelInfoWrapper between the lock
   * icon and the row wrapper. Two LinearLayout and RelativeLayout wrappers plus two AimTextView
   * fields of the same type make argument order the only thing that keeps each field pointing at
   * the right view.
   */
  protected VeltaRioOdChannelItemViewThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      LinearLayout lytChannelInfoWrapper, RelativeLayout lytOnDemandRowWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytChannelInfoWrapper = lytChannelInfoWrapper;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable VeltaRioODChannelItemViewVM viewModel);

  @Nullable
  public VeltaRioODChannelItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioOdChannelItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, so a component set later applies to bindings
    // inflated afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioOdChannelItemViewThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioOdChannelItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_content_belt_od_channel_item_view_theme_three. A non-null root with
    // attachToRoot false applies the root's layout parameters without adding the item to it.
    return (VeltaRioOdChannelItemViewThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VeltaRioOdChannelItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the item view comes back detached and without
    // parent layout parameters.
    return (VeltaRioOdChannelItemViewThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, null, false, component);
  }

  public static VeltaRioOdChannelItemViewThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdChannelItemViewThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to home_content_belt_od_channel_item_view_theme_three; a
    // view from another layout cannot become this type.
    return (VeltaRioOdChannelItemViewThreeBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_three);
  }
}
