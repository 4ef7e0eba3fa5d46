/*
 * Binding base for fragment_on_demand_channels. It has no view fields, so it exposes only two
 * variables: an OnDemandChannelsFragmentVM and a lifecycle owner named Lso. Both setters are
 * abstract, and the getters simply return the protected fields. The static bind and inflate
 * overloads pass the layout id from LayoutIds and cast the ViewDataBinding they receive.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM;

public abstract class OnDemandChannelsFragmentBinding extends ViewDataBinding {

  protected androidx.lifecycle.LifecycleOwner Lso;

  protected OnDemandChannelsFragmentVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed-field
   * listeners from it.
   */
  protected OnDemandChannelsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);

  public androidx.lifecycle.LifecycleOwner getLso() {
    return Lso;
  }

  public abstract void setViewModel(OnDemandChannelsFragmentVM ViewModel);

  public OnDemandChannelsFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Binds a view that was already inflated from this layout, using the default binding component.
   */
  public static OnDemandChannelsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnDemandChannelsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandChannelsFragmentBinding bind(View view,
      Object mainComponent) {
    return (OnDemandChannelsFragmentBinding)bind(mainComponent, view, LayoutIds.fragment_on_demand_channels);
  }

  @Deprecated
  public static OnDemandChannelsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (OnDemandChannelsFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, root, attachToRoot, mainComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must attach it.
   */
  public static OnDemandChannelsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandChannelsFragmentBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (OnDemandChannelsFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, null, false, mainComponent);
  }
}
