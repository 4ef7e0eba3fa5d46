/*
 * Wraps the views of one schedule-belt item layout as typed fields: an art image, a title wrapper
 * and two text views. It also holds the BraneTorEpisodeVM those views display. Callers get an
 * instance by binding an already inflated view or by inflating the layout through the static
 * factories, and all of them resolve to the same layout id. The concrete subclass supplies
 * setViewModel, and getViewModel only reads the field that subclass writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;

public abstract class BraneTorItemViewThreeBinding extends ViewDataBinding {

  public final AIMImageView imgVwArt;

  public final LinearLayout lytTitleWrapper;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  protected BraneTorEpisodeVM mViewModel;

  /**
   * The view references arrive already resolved and are final, so they stay fixed for the
   * binding's life. The superclass receives the root view and the count of local fields it tracks.
   */
  protected BraneTorItemViewThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, LinearLayout lytTitleWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public static BraneTorItemViewThreeBinding bind(View view) {
    // Shorthand that uses whatever default binding component DataBindingUtil holds at call time.
    // The actual lookup happens in the component overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BraneTorItemViewThreeBinding bind(View view,
      Object component) {
    // The cast succeeds only when the binding the library builds for this layout id is this type
    // or a subclass of it.
    return (BraneTorItemViewThreeBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_schedule_item_view_theme_three);
  }

  public static BraneTorItemViewThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BraneTorItemViewThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BraneTorItemViewThreeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // The same layout id as in bind, so an inflated view and a bound view yield the same binding
    // type.
    return (BraneTorItemViewThreeBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_schedule_item_view_theme_three, parent, attachToParent, component);
  }

  @Deprecated
  public static BraneTorItemViewThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BraneTorItemViewThreeBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_schedule_item_view_theme_three, null, false, component);
  }

  public abstract void setViewModel(BraneTorEpisodeVM viewModel);

  public BraneTorEpisodeVM getViewModel() {
    // Returns null until something, normally the concrete subclass's setViewModel, stores a model
    // in the field.
    return mViewModel;
  }
}
