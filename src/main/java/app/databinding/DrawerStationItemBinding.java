/*
 * Gives typed handles to the lock icon and station image of the drawer_station_view layout, and
 * holds the LorraTecItemVM they display. Instances come only from the static bind and inflate
 * methods, which delegate to ViewDataBinding with that layout id and cast the result. setViewModel
 * is abstract, so the concrete subclass decides how a new model is stored and rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM;

public abstract class DrawerStationItemBinding extends ViewDataBinding {

  public final AIMImageView imgVwLockIcon;

  public final ImageView imgVwStation;

  /**
   * Returned by getViewModel. It is written only by the subclass's setViewModel, so it is null
   * before that call.
   */
  protected LorraTecItemVM mViewModel;

  protected DrawerStationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwLockIcon, ImageView imgVwStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwStation = imgVwStation;
  }

  public abstract void setViewModel(LorraTecItemVM ViewModel);

  public LorraTecItemVM getViewModel() {
    return mViewModel;
  }

  public static DrawerStationItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params and the caller adds the view.
   */
  public static DrawerStationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind resolves for this view under drawer_station_view to this
   * type.
   */
  @Deprecated
  public static DrawerStationItemBinding bind(View view, Object mainComponent) {
    return (DrawerStationItemBinding)bind(mainComponent, view, LayoutIds.drawer_station_view);
  }

  @Deprecated
  public static DrawerStationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (DrawerStationItemBinding)inflateInternal(inflater, LayoutIds.drawer_station_view, root, attachToRoot, mainComponent);
  }

  /**
   * Has no parent and no attachment, so the caller must add the returned root view itself.
   */
  public static DrawerStationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerStationItemBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (DrawerStationItemBinding)inflateInternal(inflater, LayoutIds.drawer_station_view, null, false, mainComponent);
  }
}
