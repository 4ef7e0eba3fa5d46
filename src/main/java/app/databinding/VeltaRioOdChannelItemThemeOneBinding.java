/*
 * Binds a layout for an on-demand channel row in the home content belt, using theme one. It
 * exposes an art image, a lock icon, a title and a subtitle inside an info wrapper, all placed in
 * a row wrapper. The view model variable lives in a protected field that only the concrete
 * subclass assigns through the abstract setViewModel. getViewModel reads that field. Instances
 * come from inflate for LayoutIds.home_content_belt_od_channel_item_view_theme_one, or from bind
 * on an already inflated row. Overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class VeltaRioOdChannelItemThemeOneBinding extends ViewDataBinding {
  /**
   * Backing field for getViewModel; it stays null until the subclass sets it.
   */
  protected VeltaRioODChannelItemViewVM viewModel;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  /**
   * Container that holds the title and subtitle views.
   */
  @NonNull
  public final LinearLayout lytChannelInfoWrapper;

  /**
   * Outer container for the whole on-demand row.
   */
  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * The six view references are final and assigned only here, so a recycled row keeps the same
   * view objects while its view model changes.
   */
  protected VeltaRioOdChannelItemThemeOneBinding(Object _bindingComponent, View _root,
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

  /**
   * Abstract; the subclass defines how a new or null view model changes the row's views.
   */
  public abstract void setViewModel(@Nullable VeltaRioODChannelItemViewVM viewModel);

  @Nullable
  public VeltaRioODChannelItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioOdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioOdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned row view to its parent.
    return ViewDataBinding.<VeltaRioOdChannelItemThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  public static VeltaRioOdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioOdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned row has no parent layout
    // parameters.
    return ViewDataBinding.<VeltaRioOdChannelItemThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_one, null, false, component);
  }

  public static VeltaRioOdChannelItemThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdChannelItemThemeOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was inflated from
    // home_content_belt_od_channel_item_view_theme_one.
    return (VeltaRioOdChannelItemThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_one);
  }
}
