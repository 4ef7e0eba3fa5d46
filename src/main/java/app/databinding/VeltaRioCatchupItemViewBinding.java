/*
 * Exposes the views of the LayoutIds.home_content_belt_catchup_item_view_theme_three layout, plus
 * the VeltaRioCatchupItemVM bound to them. The views are a play-and-progress button, an art image,
 * a lock icon, three wrapper layouts and two text views. The eight references are stored once by
 * the constructor in final fields. Instances come from inflate or bind, which all resolve through
 * ViewDataBinding with that same layout id. The view model enters through the abstract
 * setViewModel and is read back by getViewModel.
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
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

public abstract class VeltaRioCatchupItemViewBinding extends ViewDataBinding {
  /**
   * Typed as AIMPlayAndProgressButton, so callers reach that class's methods through this field
   * without a cast.
   */
  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  /**
   * Declared as a plain ImageView while imgVwLockIcon is an AIMImageView. Only the standard
   * ImageView methods are available here without a cast.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytImageWrapper;

  @NonNull
  public final RelativeLayout lytRssRowWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * getViewModel returns this field, so it reads null until a subclass sets it.
   */
  protected VeltaRioCatchupItemVM mViewModel;

  protected VeltaRioCatchupItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, RelativeLayout lytImageWrapper, RelativeLayout lytRssRowWrapper,
      LinearLayout lytTitleWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The superclass is initialised first. Then the eight views are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageWrapper = lytImageWrapper;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The parameter is named viewModel and the field mViewModel, so an implementation can assign the
   * field without qualifying it.
   */
  public abstract void setViewModel(@Nullable VeltaRioCatchupItemVM viewModel);

  @Nullable
  public VeltaRioCatchupItemVM getViewModel() {
    return mViewModel;
  }

  public static VeltaRioCatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioCatchupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioCatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument one below, both with the catchup
    // theme_three layout id.
    return ViewDataBinding.<VeltaRioCatchupItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioCatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false return a detached view.
    return ViewDataBinding.<VeltaRioCatchupItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, null, false, component);
  }

  public static VeltaRioCatchupItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioCatchupItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from the catchup theme_three layout.
    return (VeltaRioCatchupItemViewBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_three);
  }
}
