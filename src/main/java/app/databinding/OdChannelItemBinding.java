/*
 * Gives typed access to the views of one on-demand channel list row: artwork, a lock icon, a next
 * indicator, a divider, a wrapper layout and two text lines. It also holds the
 * ODChannelListItemViewVM that a subclass binds to those views. The static factories inflate the
 * od_channel_item_theme_one layout or attach to a view already inflated from it. Each one casts
 * the ViewDataBinding result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public abstract class OdChannelItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * All seven view fields are final and set once from the subclass constructor's arguments, in the
   * order the constructor lists them.
   */
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final LinearLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass setViewModel stores a model.
   */
  protected ODChannelListItemViewVM viewModel;

  protected OdChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AIMImageView imgVwLockIcon, AIMImageView imgVwNextIndicator,
      FrameLayout listDivider, LinearLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The subclass both stores the model in viewModel and schedules the views to be refreshed from
   * it.
   */
  public abstract void setViewModel(@Nullable ODChannelListItemViewVM viewModel);

  @Nullable
  public ODChannelListItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the data binding default component; this one attaches the
    // row to root only if attachToRoot is true, which is normally false for list rows.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout params are not resolved against any container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates od_channel_item_theme_one and returns the binding tied to its root.
    return ((OdChannelItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_one, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((OdChannelItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_one, null, false, component));
  }

  /**
   * Reuses a row view that is already inflated; the cast assumes it came from
   * od_channel_item_theme_one.
   */
  public static OdChannelItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OdChannelItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_one);
  }
}
