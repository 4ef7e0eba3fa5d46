/*
 * Abstract data binding for the layout LayoutIds.home_content_belt_od_item_view_theme_three,
 * giving typed final references to its play-and-progress button, images, wrapper and two text
 * views. Its single bindable variable is a VeltaRioODItemVM. A caller either inflates the layout
 * through one of the inflate overloads or binds a view already inflated from it. Each path funnels
 * into ViewDataBinding with that one layout id, and the versions without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;

public abstract class HomeVeltaRioOdItemThemeThreeBinding extends ViewDataBinding {

  /**
   * Typed as AIMPlayAndProgressButton rather than a plain button, so callers can reach that
   * class's own methods without casting.
   */
  public final AIMPlayAndProgressButton imgBtOdPlay;

  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final ImageView imgVwOverlay;

  public final ConstraintLayout lytODWrapper;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  /**
   * Only a subclass assigns this; until it does, getViewModel returns null.
   */
  protected VeltaRioODItemVM viewModel;

  protected HomeVeltaRioOdItemThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, ImageView imgVwOverlay, ConstraintLayout lytODWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The base constructor receives the root view and the count of observed fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.lytODWrapper = lytODWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract because the concrete subclass decides how the new model reaches the views;
   * getViewModel only echoes the stored field.
   */
  public abstract void setViewModel(VeltaRioODItemVM viewModel);

  public VeltaRioODItemVM getViewModel() {
    return viewModel;
  }

  public static HomeVeltaRioOdItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument form inflates without a parent, so no layout parameters from a container are
   * applied.
   */
  public static HomeVeltaRioOdItemThemeThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVeltaRioOdItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing root with attachToRoot true adds the inflated layout to root as part of the same
    // call.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeVeltaRioOdItemThemeThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_three, null, false, component);
  }

  public static HomeVeltaRioOdItemThemeThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVeltaRioOdItemThemeThreeBinding bind(View view,
      Object component) {
    // The cast relies on the view having been inflated from
    // home_content_belt_od_item_view_theme_three, since that id picks the binding class.
    return (HomeVeltaRioOdItemThemeThreeBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_item_view_theme_three);
  }
}
