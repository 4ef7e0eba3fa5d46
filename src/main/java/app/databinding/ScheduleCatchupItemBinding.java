/*
 * Holds typed references to the views of the schedule_catchup_item_row layout and the
 * ScheduleCatchupListItemVM they display. The views are an art image, a divider, an image frame, a
 * row wrapper, a play-and-progress button, a horizontal progress panel, and title and subtitle
 * text views. The static inflate factories inflate that layout, and bind attaches to a view
 * already built from it, each going through ViewDataBinding with the same layout id. The concrete
 * subclass passes the views to the protected constructor and implements setViewModel, filling the
 * field read by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;

public abstract class ScheduleCatchupItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final RelativeLayout lytImageFrame;

  @NonNull
  public final LinearLayout lytScheduleRowWrapper;

  @NonNull
  public final AIMPlayAndProgressButton playAndProgressBtn;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelShowProgress;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected ScheduleCatchupListItemVM viewModel;

  protected ScheduleCatchupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, FrameLayout listDivider, RelativeLayout lytImageFrame,
      LinearLayout lytScheduleRowWrapper, AIMPlayAndProgressButton playAndProgressBtn,
      AIMHorizontalProgressPanel progPanelShowProgress, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // _localFieldCount is forwarded untouched, and the eight views are then kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.listDivider = listDivider;
    this.lytImageFrame = lytImageFrame;
    this.lytScheduleRowWrapper = lytScheduleRowWrapper;
    this.playAndProgressBtn = playAndProgressBtn;
    this.progPanelShowProgress = progPanelShowProgress;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable ScheduleCatchupListItemVM viewModel);

  @Nullable
  public ScheduleCatchupListItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ScheduleCatchupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; attachToRoot decides whether the row is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleCatchupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the overload below passes null and false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleCatchupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Null root and null component are both allowed here; the result is cast to this type.
    return (ScheduleCatchupItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.schedule_catchup_item_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleCatchupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScheduleCatchupItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.schedule_catchup_item_row, null, false, component);
  }

  public static ScheduleCatchupItemBinding bind(@NonNull View view) {
    // For a view already inflated from schedule_catchup_item_row.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCatchupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null.
    return (ScheduleCatchupItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.schedule_catchup_item_row);
  }
}
