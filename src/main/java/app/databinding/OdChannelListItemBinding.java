/*
 * Holds typed references to the views of the od_channel_item_theme_three row layout and the
 * ODChannelListItemViewVM bound to it. The views are an art image, a lock icon, two wrapper
 * layouts and title and subtitle text views. Rows are created through the static inflate factories
 * or attached to an existing view through bind, all passing the same layout id to ViewDataBinding.
 * The concrete subclass supplies the views through the protected constructor and implements
 * setViewModel, which fills the protected field that getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public abstract class OdChannelListItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final LinearLayout lytOnDemandRowWrapper;

  @NonNull
  public final LinearLayout lytTrackInfoWrapper;

  /**
   * Null until setViewModel in a subclass assigns it.
   */
  protected ODChannelListItemViewVM viewModel;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  protected OdChannelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, LinearLayout lytOnDemandRowWrapper,
      LinearLayout lytTrackInfoWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The base class learns how many observed fields the subclass tracks before the final view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable ODChannelListItemViewVM viewModel);

  @Nullable
  public ODChannelListItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OdChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the row stays detached; with attachToRoot true it is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OdChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OdChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and the returned ViewDataBinding is cast to this type.
    return (OdChannelListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OdChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OdChannelListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_three, null, false, component);
  }

  public static OdChannelListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated row view, passing the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdChannelListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OdChannelListItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.od_channel_item_theme_three);
  }
}
