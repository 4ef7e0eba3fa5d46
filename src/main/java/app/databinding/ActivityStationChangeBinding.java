/*
 * Abstract data-binding base for the station change activity layout: it holds the inflated
 * AIMImageView and a StationChangeActivityVM that a concrete subclass stores through setViewModel.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_station_change layout id. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM;

public abstract class ActivityStationChangeBinding extends ViewDataBinding {

  public final AIMImageView imgVwStation;

  /**
   * Null until a subclass's setViewModel stores a model, so getViewModel can return null before
   * that.
   */
  protected StationChangeActivityVM viewModel;

  /**
   * This class is abstract and cannot be instantiated directly.
   * Instances are created through the inflate and bind methods.
   */
  protected ActivityStationChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwStation = imgVwStation;
  }

  public abstract void setViewModel(StationChangeActivityVM viewModel);

  public StationChangeActivityVM getViewModel() {
    return viewModel;
  }

  public static ActivityStationChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationChangeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the returned view has no parent, so the caller must
    // attach it.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_station_change, null, false, component);
  }

  public static ActivityStationChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_station_change, root, attachToRoot, component);
  }

  public static ActivityStationChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationChangeBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from the activity_station_change layout.
    return (ActivityStationChangeBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.activity_station_change);
  }
}
