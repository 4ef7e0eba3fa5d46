/*
 * Exposes the three views of the alarm day check row layout and six bindable values, leaving each
 * setter abstract so a concrete subclass stores the value and schedules the rebind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the alarm_day_check_list_row layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class AlarmDayCheckListRowBinding extends androidx.databinding.ViewDataBinding {

  public final AIMCheckBox chexBx;

  public final LinearLayout lytRepeatRowWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Getters such as getAlarmVM only return these protected fields. They show a value only after
   * the subclass's setter has assigned it, and return null before that.
   */
  protected app.alarm.ui.AlarmEditViewModel alarmVM;

  protected String checkOnColor;

  protected Boolean checked;

  protected Integer day;

  protected com.renvolia.templateapp.core.styles.Styles.Style style;

  protected String title;

  /**
   * _localFieldCount is handed to the base class, which uses it to size its table of observed
   * fields. The three view references are fixed here and never change.
   */
  protected AlarmDayCheckListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox chexBx, LinearLayout lytRepeatRowWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chexBx = chexBx;
    this.lytRepeatRowWrapper = lytRepeatRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setAlarmVM(app.alarm.ui.AlarmEditViewModel alarmVM);

  public app.alarm.ui.AlarmEditViewModel getAlarmVM() {
    return alarmVM;
  }

  public abstract void setCheckOnColor(String checkOnColor);

  public String getCheckOnColor() {
    return checkOnColor;
  }

  public abstract void setChecked(Boolean checked);

  public Boolean getChecked() {
    return checked;
  }

  public abstract void setDay(Integer day);

  public Integer getDay() {
    return day;
  }

  public abstract void setStyle(com.renvolia.templateapp.core.styles.Styles.Style style);

  public com.renvolia.templateapp.core.styles.Styles.Style getStyle() {
    return style;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated row
   * is also added to it.
   */
  public static AlarmDayCheckListRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDayCheckListRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((AlarmDayCheckListRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.alarm_day_check_list_row, root, attachToRoot, component));
  }

  public static AlarmDayCheckListRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDayCheckListRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false, so the row is inflated detached and without layout parameters
    // from a parent.
    return ((AlarmDayCheckListRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.alarm_day_check_list_row, null, false, component));
  }

  public static AlarmDayCheckListRowBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDayCheckListRowBinding bind(View view, Object component) {
    // Attaches to a view already inflated from the row layout instead of inflating a new one.
    return ((AlarmDayCheckListRowBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.alarm_day_check_list_row));
  }
}
