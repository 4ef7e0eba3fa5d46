/*
 * Abstract data-binding base holding a LinearLayout wrapper, a LorraTecRecyclerView and an
 * AimTextView, plus a LorraTecVM kept in mViewModel for getViewModel. Every inflate and bind
 * overload resolves its layout through the station_switcher layout id. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.LorraTecRecyclerView;
import com.renvolia.templateapp.viewmodel.view.LorraTecVM;

public abstract class LorraTecBinding extends ViewDataBinding {

  public final LinearLayout lytLorraTecWrapper;

  public final LorraTecRecyclerView recyclerLorraTec;

  public final AimTextView txtVwLorraTec;

  /**
   * Subclasses must assign this mViewModel field in setViewModel, since getViewModel returns it.
   * It is null until then.
   */
  protected LorraTecVM mViewModel;

  /**
   * This class is abstract and cannot be instantiated directly.
   * Instances are created through the inflate and bind methods.
   */
  protected LorraTecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytLorraTecWrapper, LorraTecRecyclerView recyclerLorraTec,
      AimTextView txtVwLorraTec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytLorraTecWrapper = lytLorraTecWrapper;
    this.recyclerLorraTec = recyclerLorraTec;
    this.txtVwLorraTec = txtVwLorraTec;
  }

  public abstract void setViewModel(LorraTecVM viewModel);

  public LorraTecVM getViewModel() {
    return mViewModel;
  }

  public static LorraTecBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorraTecBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout id here and in the other overloads is station_switcher, and bind casts the
    // binding that id yields to LorraTecBinding.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.station_switcher, null, false, component);
  }

  public static LorraTecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorraTecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.station_switcher, root, attachToRoot, component);
  }

  public static LorraTecBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorraTecBinding bind(View view, Object component) {
    return (LorraTecBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.station_switcher);
  }
}
