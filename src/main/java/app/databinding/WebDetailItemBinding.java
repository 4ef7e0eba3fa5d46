/*
 * Binds the web_item_theme_two layout to a WebDetailListItemViewVM, exposing an art image, a
 * RelativeLayout row wrapper and a title text view. Every static factory ends in a ViewDataBinding
 * call keyed by that layout id, using the default binding component when none is given.
 * setViewModel is left abstract for a subclass, and getViewModel returns mViewModel unchanged.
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

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public abstract class WebDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final RelativeLayout lytWebRowWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Never assigned in this class, so it reads null until a subclass or same-package code writes
   * it.
   */
  protected WebDetailListItemViewVM mViewModel;

  /**
   * Stores the three views after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected WebDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, RelativeLayout lytWebRowWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.lytWebRowWrapper = lytWebRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

  @Nullable
  public WebDetailListItemViewVM getViewModel() {
    return mViewModel;
  }

  public static WebDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WebDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent, so the caller must add it to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WebDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.web_item_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static WebDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.web_item_theme_two, null, false, component);
  }

  @Deprecated
  public static WebDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for web_item_theme_two is a WebDetailItemBinding.
    return (WebDetailItemBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.web_item_theme_two);
  }
}
