/*
 * Declares the binding type for the setting_link_row layout, with its next-indicator icon,
 * background and wrapper layouts, and title text. It holds four bindable variables: a click
 * listener, a primary color string, a style and a title. Subclasses implement each setter, while
 * the getters return the protected fields. The static bind and inflate helpers resolve the layout
 * through the data binding library, using its default component unless one is given, and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.styles.Styles;

public abstract class SettingsRowBinding extends androidx.databinding.ViewDataBinding {
  public final AIMImageView imgVwNextIndicator;
  public final LinearLayout lytBackground;
  public final LinearLayout lytSettingLinkWrapper;
  public final AimTextView txtVwTitle;
  /**
   * The four variable fields are written by subclass setters and read back unchanged by the
   * matching getters.
   */
  protected View.OnClickListener onClickListener;
  protected String primaryColor;
  protected Styles.Style style;
  protected String title;
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwNextIndicator, LinearLayout lytBackground,
      LinearLayout lytSettingLinkWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.lytBackground = lytBackground;
    this.lytSettingLinkWrapper = lytSettingLinkWrapper;
    this.txtVwTitle = txtVwTitle;
  }
  public static SettingsRowBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SettingsRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public abstract void setOnClickListener(View.OnClickListener onClickListener);
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }
  public abstract void setPrimaryColor(String primaryColor);
  public String getPrimaryColor() {
    return primaryColor;
  }
  public abstract void setStyle(Styles.Style style);
  public Styles.Style getStyle() {
    return style;
  }
  public abstract void setTitle(String title);
  public String getTitle() {
    return title;
  }
  @Deprecated
  public static SettingsRowBinding bind(View view, Object component) {
    // The cast depends on the library producing a binding for setting_link_row that extends this
    // class.
    return (SettingsRowBinding) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.setting_link_row);
  }
  @Deprecated
  public static SettingsRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SettingsRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.setting_link_row, root, attachToRoot, component);
  }
  public static SettingsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SettingsRowBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the row to a
    // container.
    return (SettingsRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.setting_link_row, null, false, component);
  }
}
