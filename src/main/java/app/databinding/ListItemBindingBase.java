/*
 * Declares the binding type for the yt_item_theme_one layout, holding its bound image, layout and
 * text views plus a YouTube list item view model. The static bind and inflate methods hand the
 * view or inflater to the data binding library with that layout id and cast the returned binding
 * to this type. Overloads without a component fill in the library's default component. Concrete
 * subclasses supply setViewModel, while getViewModel returns the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class ListItemBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageView imgVwArt;
  public final AIMImageView imgVwLockIcon;
  public final AIMImageView imgVwNextIndicator;
  public final FrameLayout listDivider;
  public final FrameLayout lytArt;
  public final LinearLayout lytRssRowWrapper;
  public final AimTextView txtVwSubTitle;
  public final AimTextView txtVwTitle;
  /**
   * Set by subclass implementations of setViewModel and returned unchanged by getViewModel.
   */
  protected YouTubeListItemVM viewModel;
  protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, AIMImageView imgVwNextIndicator,
      FrameLayout listDivider, FrameLayout lytArt, LinearLayout lytRssRowWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytArt = lytArt;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }
  public static ListItemBindingBase bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public abstract void setViewModel(YouTubeListItemVM viewModel);
  public YouTubeListItemVM getViewModel() {
    return viewModel;
  }
  @Deprecated
  public static ListItemBindingBase bind(View view, Object component) {
    // The cast assumes the library returns a binding generated for yt_item_theme_one that extends
    // this class.
    return (ListItemBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.yt_item_theme_one);
  }
  @Deprecated
  public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ListItemBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_one, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container itself.
   */
  public static ListItemBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemBindingBase inflate(LayoutInflater inflater, Object component) {
    return (ListItemBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_one, null, false, component);
  }
}
