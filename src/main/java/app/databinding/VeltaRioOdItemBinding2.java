/*
 * Binds the home_content_belt_od_item_view_theme_two layout to a VeltaRioODItemVM and exposes
 * seven of its views. These are a play-and-progress button, art and lock images, an overlay, a
 * ConstraintLayout wrapper and two text views. All static factories resolve to ViewDataBinding
 * with that one layout id, and the non-deprecated overloads fill in DataBindingUtil's default
 * component. The viewModel field is only read here, through getViewModel; setting it is left to a
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;

public abstract class VeltaRioOdItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final ConstraintLayout lytODWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass or same-package code assigns it.
   */
  protected VeltaRioODItemVM viewModel;

  /**
   * Arguments bind by position. imgVwArt and imgVwOverlay are both ImageView and the two text
   * views share a type, so swapping either pair at a call site would compile and cross the fields.
   */
  protected VeltaRioOdItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      ImageView imgVwOverlay, ConstraintLayout lytODWrapper, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.lytODWrapper = lytODWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable VeltaRioODItemVM viewModel);

  @Nullable
  public VeltaRioODItemVM getViewModel() {
    return viewModel;
  }

  public static VeltaRioOdItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the new view to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioOdItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioOdItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_od_item_view_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioOdItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached, with its root layout
    // parameters dropped.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_od_item_view_theme_two, null, false, component);
  }

  @Deprecated
  public static VeltaRioOdItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (VeltaRioOdItemBinding2)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_od_item_view_theme_two);
  }
}
