/*
 * Gives typed access to the views of the LayoutIds.home_content_belt_web_item_view_theme_one
 * layout and holds the WebItemVM shown in it. The views are an art image, a lock icon, a wrapper
 * layout and a title text view. The constructor stores those four references in final fields. The
 * inflate and bind overloads all lead to ViewDataBinding with that one layout id. The view model
 * is set through the abstract setViewModel and read with getViewModel.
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
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

public abstract class VeltaRioWebItemViewBinding extends ViewDataBinding {
  /**
   * A plain ImageView, unlike the AIMImageView lock icon beside it, so only standard ImageView
   * methods apply without a cast.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytWebInfoWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * getViewModel returns this field, which stays null until assigned.
   */
  protected WebItemVM mViewModel;

  protected VeltaRioWebItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytWebInfoWrapper, AimTextView txtVwTitle) {
    // The superclass call comes first, then the four views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytWebInfoWrapper = lytWebInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The parameter is named differently from the mViewModel field, so an implementation can assign
   * the field directly.
   */
  public abstract void setViewModel(@Nullable WebItemVM viewModel);

  @Nullable
  public WebItemVM getViewModel() {
    return mViewModel;
  }

  public static VeltaRioWebItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioWebItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioWebItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads with a component use the web theme_one id.
    return ViewDataBinding.<VeltaRioWebItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioWebItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<VeltaRioWebItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_one, null, false, component);
  }

  public static VeltaRioWebItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioWebItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the web theme_one layout.
    return (VeltaRioWebItemViewBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_one);
  }
}
