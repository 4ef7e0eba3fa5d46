/*
 * Declares the abstract binding for the web_item_theme_one layout, holding its title text, two
 * images, divider and row wrapper together with a WebDetailListItemViewVM. Static inflate and bind
 * factories resolve a binding component, using the DataBindingUtil default unless one is given.
 * They delegate to ViewDataBinding to build the concrete subclass for that layout and cast the
 * result to this type. setViewModel is abstract, so the subclass decides how a new view model is
 * stored and rebound; getViewModel returns the protected field, which is null until a subclass
 * assigns it.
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
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public abstract class WebItemThemeOneBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final LinearLayout lytWebRowWrapper;

  @NonNull
  public final AimTextView txtVwTitle;
  @Nullable
  protected WebDetailListItemViewVM viewModel;

  /**
   * The concrete subclass passes the views it mapped from the layout. They are final, so one
   * binding always refers to the same views.
   */
  protected WebItemThemeOneBinding(Object bindingComponent, View root, int localFieldCount
          , AIMImageView imgVwArt
          , AIMImageView imgVwNextIndicator
          , FrameLayout listDivider
          , LinearLayout lytWebRowWrapper
          , AimTextView txtVwTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytWebRowWrapper = lytWebRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

  @Nullable
  public WebDetailListItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WebItemThemeOneBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.web_item_theme_one, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (WebItemThemeOneBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.web_item_theme_one, null, false, bindingComponent);
  }

  public static WebItemThemeOneBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemThemeOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WebItemThemeOneBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.web_item_theme_one);
  }

}
