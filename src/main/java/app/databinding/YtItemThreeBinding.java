/*
 * Wraps a list item layout's art image, lock icon, row wrapper, title wrapper and title text as
 * typed fields. It also holds the YouTubeListItemVM the row displays. The bind and inflate
 * factories all resolve to one layout id, and the short overloads supply DataBindingUtil's default
 * component. The concrete subclass implements setViewModel, and getViewModel reads the protected
 * field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class YtItemThreeBinding extends ViewDataBinding {

  public final ImageView imgVwArt;

  /**
   * An AIMImageView, unlike the art image, which is a plain ImageView.
   */
  public final AIMImageView imgVwLockIcon;

  public final LinearLayout lytRssRowWrapper;

  public final LinearLayout lytTitleWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Named with an m prefix, so any code that touches it directly must use this name rather than
   * viewModel.
   */
  protected YouTubeListItemVM mViewModel;

  protected YtItemThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, LinearLayout lytRssRowWrapper,
      LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public static YtItemThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YtItemThreeBinding bind(View view, Object component) {
    // The cast succeeds only when the binding built for this layout id is this type or a subclass
    // of it.
    return (YtItemThreeBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.yt_item_theme_three);
  }

  public static YtItemThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YtItemThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is added to parent. If it is false, parent provides
    // layout parameters only.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YtItemThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (YtItemThreeBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.yt_item_theme_three, parent, attachToParent, component);
  }

  @Deprecated
  public static YtItemThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent, so the caller is responsible for placing the root.
    return (YtItemThreeBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.yt_item_theme_three, null, false, component);
  }

  public abstract void setViewModel(YouTubeListItemVM viewModel);

  public YouTubeListItemVM getViewModel() {
    // Returns null until a YouTubeListItemVM has been stored, normally by setViewModel in the
    // concrete subclass.
    return mViewModel;
  }
}
