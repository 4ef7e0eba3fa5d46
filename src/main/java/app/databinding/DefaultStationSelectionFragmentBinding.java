/*
 * Gives typed access to the views of the fragment_default_station_selection layout and to the
 * DefaultStationSelectionFragmentVM and lifecycle owner bound to it. Those views are a background
 * FrameLayout, a progress overlay holding a ProgressBar, and a StationsRecyclerView. The static
 * factories either inflate that layout or attach to a view already inflated from it, then cast the
 * ViewDataBinding they get back to this type. Both setters are abstract, so storing a variable and
 * scheduling a rebind is left to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.StationsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM;

public abstract class DefaultStationSelectionFragmentBinding extends ViewDataBinding {

  public final FrameLayout lytBackground;

  public final RelativeLayout lytProgress;

  public final StationsRecyclerView recViewStations;

  public final ProgressBar splashProgress;

  /**
   * Read back by getLso. Only the abstract setLso writes it, so it stays null until that setter
   * has run.
   */
  protected androidx.lifecycle.LifecycleOwner Lso;

  protected DefaultStationSelectionFragmentVM mViewModel;

  protected DefaultStationSelectionFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout lytBackground,
      RelativeLayout lytProgress, StationsRecyclerView recViewStations,
      ProgressBar splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytBackground = lytBackground;
    this.lytProgress = lytProgress;
    this.recViewStations = recViewStations;
    this.splashProgress = splashProgress;
  }

  public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);

  public androidx.lifecycle.LifecycleOwner getLso() {
    return Lso;
  }

  public abstract void setViewModel(DefaultStationSelectionFragmentVM ViewModel);

  public DefaultStationSelectionFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards the component from DataBindingUtil.getDefaultComponent(), which is null when the app
   * never registered one.
   */
  public static DefaultStationSelectionFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DefaultStationSelectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultStationSelectionFragmentBinding bind(View view,
      Object mainComponent) {
    return (DefaultStationSelectionFragmentBinding)bind(mainComponent, view, LayoutIds.fragment_default_station_selection);
  }

  @Deprecated
  public static DefaultStationSelectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (DefaultStationSelectionFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_default_station_selection, root, attachToRoot, mainComponent);
  }

  /**
   * With no parent, layout params declared on the layout's root are not applied and the view comes
   * back unattached, so the caller must add it to a container.
   */
  public static DefaultStationSelectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultStationSelectionFragmentBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (DefaultStationSelectionFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_default_station_selection, null, false, mainComponent);
  }
}
