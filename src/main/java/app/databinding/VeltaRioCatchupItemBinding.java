/*
 * Binding base for the home_content_belt_catchup_item_view_theme_one layout. It holds a
 * play-and-progress button, artwork, a lock icon, and title and subtitle texts, plus the
 * VeltaRioCatchupItemVM shown in them. Code gets instances from the static factories, which run
 * ViewDataBinding inflation or binding for that layout id and cast the result to this type. The
 * model is then set through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

public abstract class VeltaRioCatchupItemBinding extends ViewDataBinding {

  public final AIMPlayAndProgressButton imgBtOdPlay;

  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  /**
   * Set by the concrete subclass and null until setViewModel runs; getViewModel returns exactly
   * what is stored.
   */
  protected VeltaRioCatchupItemVM mViewModel;

  /**
   * Views are passed in the order of the fields they fill. The two AimTextView arguments share a
   * type, so swapping title and subtitle in a caller would still compile.
   */
  protected VeltaRioCatchupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(VeltaRioCatchupItemVM ViewModel);

  public VeltaRioCatchupItemVM getViewModel() {
    return mViewModel;
  }

  public static VeltaRioCatchupItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout params.
   */
  public static VeltaRioCatchupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioCatchupItemBinding bind(View view,
      Object mainComponent) {
    return (VeltaRioCatchupItemBinding)bind(mainComponent, view, LayoutIds.home_content_belt_catchup_item_view_theme_one);
  }

  @Deprecated
  public static VeltaRioCatchupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (VeltaRioCatchupItemBinding)inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, root, attachToRoot, mainComponent);
  }

  /**
   * Detached inflation with the default binding component; the caller attaches the returned root.
   */
  public static VeltaRioCatchupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioCatchupItemBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (VeltaRioCatchupItemBinding)inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, null, false, mainComponent);
  }
}
