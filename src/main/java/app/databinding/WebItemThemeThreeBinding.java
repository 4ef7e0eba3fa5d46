/*
 * Abstract data binding for the layout LayoutIds.web_item_theme_three, a row exposing its art
 * image, two wrapper layouts and title text as final fields and carrying one bindable
 * WebDetailListItemViewVM. The row is created with the inflate overloads or attached to an
 * existing view with bind. Both routes call ViewDataBinding with the same layout id, and the forms
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public abstract class WebItemThemeThreeBinding extends ViewDataBinding {

  public final ImageView imgVwArt;

  public final LinearLayout lytTrackInfoWrapper;

  public final LinearLayout lytWebRowWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Assigned only by a subclass; getViewModel returns it directly, or null if nothing was stored.
   */
  protected WebDetailListItemViewVM viewModel;

  protected WebItemThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, LinearLayout lytTrackInfoWrapper, LinearLayout lytWebRowWrapper,
      AimTextView txtVwTitle) {
    // Super runs first so the base class holds the root view and observed-field count before the
    // view references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.lytWebRowWrapper = lytWebRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract: the concrete subclass stores the model and drives the views from it; the getter adds
   * nothing.
   */
  public abstract void setViewModel(WebDetailListItemViewVM viewModel);

  public WebDetailListItemViewVM getViewModel() {
    return viewModel;
  }

  public static WebItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root layout_ attributes are not applied until the row is
   * added somewhere.
   */
  public static WebItemThemeThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root with attachToRoot false gives the row parameters from root without adding it; true also
    // attaches it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.web_item_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  public static WebItemThemeThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.web_item_theme_three, null, false, component);
  }

  public static WebItemThemeThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemThemeThreeBinding bind(View view, Object component) {
    // The cast is valid only for a view inflated from web_item_theme_three, the id ViewDataBinding
    // uses to choose the binding class.
    return (WebItemThemeThreeBinding) ViewDataBinding.bind(component, view, LayoutIds.web_item_theme_three);
  }
}
