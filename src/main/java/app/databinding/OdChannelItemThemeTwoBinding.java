/*
 * Maps the od_channel_item_theme_two layout to five typed views (an art image, a lock icon, a row
 * wrapper and two text views) and to one ODChannelListItemViewVM variable. An instance comes from
 * an inflate overload, which creates the views, or from bind on an existing view. Each route
 * resolves through ViewDataBinding and casts to this class, and the concrete subclass returned
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public abstract class OdChannelItemThemeTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass stores a view model; getViewModel returns this field unchanged.
   */
  protected ODChannelListItemViewVM viewModel;

  /**
   * Each view argument is stored once in a final field. txtVwSubTitle and txtVwTitle share a type,
   * so passing them in the wrong order would compile and show the texts in swapped places.
   */
  protected OdChannelItemThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ODChannelListItemViewVM viewModel);

  @Nullable
  public ODChannelListItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout parameters apply to the
    // row root without adding the row to it. Containers that add children themselves need exactly
    // this.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OdChannelItemThemeTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.od_channel_item_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout's root parameters are ignored, so the returned view may need
    // parameters set before it is added to a parent.
    return (OdChannelItemThemeTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.od_channel_item_theme_two, null, false, component);
  }

  public static OdChannelItemThemeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdChannelItemThemeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from od_channel_item_theme_two.
    return (OdChannelItemThemeTwoBinding)ViewDataBinding.bind(component, view, LayoutIds.od_channel_item_theme_two);
  }
}
