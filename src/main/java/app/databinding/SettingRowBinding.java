/*
 * Binds a settings row layout made of a background layout, a wrapper layout, a switch and a title
 * text view. Besides the views it carries seven variables: the checked state, a checked-change
 * listener, a long-click listener, a Style, thumb and track colors, and a title. Each variable has
 * an abstract setter that the concrete subclass implements and a getter that reads the protected
 * field back. Instances come from bind or inflate factories that all use one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles.Style;

public abstract class SettingRowBinding extends ViewDataBinding {

  public final LinearLayout lytBackground;

  public final LinearLayout lytSettingWrapper;

  public final AIMSwitch switchSetting;

  public final AimTextView txtVwTitle;

  /**
   * A primitive, so getChecked reports false before anything sets it, whereas the other six
   * variables read as null.
   */
  protected boolean checked;

  protected OnCheckedChangeListener onCheckedChangedListener;

  protected OnLongClickListener onLongClickListener;

  protected Style style;

  /**
   * A boxed Integer, so the color can be absent. Callers unboxing the getter result must handle
   * null or they get a NullPointerException.
   */
  protected Integer switchThumbColor;

  /**
   * A boxed Integer like the thumb color, so it may also be null.
   */
  protected Integer switchTrackColor;

  protected String title;

  protected SettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytBackground, LinearLayout lytSettingWrapper, AIMSwitch switchSetting,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytBackground = lytBackground;
    this.lytSettingWrapper = lytSettingWrapper;
    this.switchSetting = switchSetting;
    this.txtVwTitle = txtVwTitle;
  }

  public static SettingRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRowBinding bind(View view, Object component) {
    // The cast succeeds only when the binding built for the setting row layout id is this type or
    // a subclass of it.
    return (SettingRowBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.setting_row);
  }

  public static SettingRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent and attachToParent follow LayoutInflater rules: true adds the root to parent, false
    // uses parent only for layout parameters.
    return (SettingRowBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.setting_row, parent, attachToParent, component);
  }

  @Deprecated
  public static SettingRowBinding inflate(LayoutInflater inflater,
      Object component) {
    return (SettingRowBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.setting_row, null, false, component);
  }

  public abstract void setChecked(boolean checked);

  public abstract void setOnCheckedChangedListener(
      OnCheckedChangeListener onCheckedChangedListener);

  public abstract void setOnLongClickListener(OnLongClickListener onLongClickListener);

  public abstract void setStyle(Style style);

  public abstract void setSwitchThumbColor(Integer switchThumbColor);

  public abstract void setSwitchTrackColor(Integer switchTrackColor);

  public abstract void setTitle(String title);

  /**
   * Returns the stored primitive, which is false until written.
   */
  public boolean getChecked() {
    return checked;
  }

  public OnCheckedChangeListener getOnCheckedChangedListener() {
    return onCheckedChangedListener;
  }

  public OnLongClickListener getOnLongClickListener() {
    return onLongClickListener;
  }

  public Style getStyle() {
    return style;
  }

  public Integer getSwitchThumbColor() {
    return switchThumbColor;
  }

  public Integer getSwitchTrackColor() {
    return switchTrackColor;
  }

  public String getTitle() {
    return title;
  }
}
