/*
 * Gives typed access to fragment_settings, whose entries are exposed as nested bindings rather
 * than plain views: ten SettingsRowBinding rows and three SettingsSwitchBinding switches. All of
 * them share one SettingsFragmentVM. The static factories inflate or bind that layout through
 * ViewDataBinding and cast the result. setViewModel is abstract, so storing the model and
 * scheduling bindings is left to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

  public final SettingsRowBinding lytAreas;

  /**
   * Switch entries use SettingsSwitchBinding, a different nested type from the plain rows, so
   * their inner views are reached through that type's fields.
   */
  public final SettingsSwitchBinding lytAutoPlay;

  public final SettingsRowBinding lytCMPPreferences;

  public final SettingsRowBinding lytCategories;

  public final SettingsRowBinding lytDefaultStation;

  public final SettingsRowBinding lytDeleteAccount;

  public final SettingsRowBinding lytLoginLogout;

  public final SettingsRowBinding lytLogoutAimRadio;

  public final SettingsSwitchBinding lytNotifications;

  public final SettingsRowBinding lytPrivacy;

  public final SettingsRowBinding lytTerms;

  public final SettingsSwitchBinding lytUseHQStream;

  public final SettingsRowBinding lytUserProfile;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel reads it without any lock.
   */
  protected SettingsFragmentVM ViewModel;

  /**
   * Parameters follow the field order and are assigned one to one. Because many share the type
   * SettingsRowBinding, swapping two of them in a caller would still compile and silently bind the
   * wrong row to a field.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingsRowBinding lytAreas, SettingsSwitchBinding lytAutoPlay,
      SettingsRowBinding lytCMPPreferences, SettingsRowBinding lytCategories,
      SettingsRowBinding lytDefaultStation, SettingsRowBinding lytDeleteAccount,
      SettingsRowBinding lytLoginLogout, SettingsRowBinding lytLogoutAimRadio,
      SettingsSwitchBinding lytNotifications, SettingsRowBinding lytPrivacy,
      SettingsRowBinding lytTerms, SettingsSwitchBinding lytUseHQStream,
      SettingsRowBinding lytUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAreas = lytAreas;
    this.lytAutoPlay = lytAutoPlay;
    this.lytCMPPreferences = lytCMPPreferences;
    this.lytCategories = lytCategories;
    this.lytDefaultStation = lytDefaultStation;
    this.lytDeleteAccount = lytDeleteAccount;
    this.lytLoginLogout = lytLoginLogout;
    this.lytLogoutAimRadio = lytLogoutAimRadio;
    this.lytNotifications = lytNotifications;
    this.lytPrivacy = lytPrivacy;
    this.lytTerms = lytTerms;
    this.lytUseHQStream = lytUseHQStream;
    this.lytUserProfile = lytUserProfile;
  }

  public abstract void setViewModel(SettingsFragmentVM ViewModel);

  public SettingsFragmentVM getViewModel() {
    return ViewModel;
  }

  /**
   * Resolves the binding for an already inflated fragment_settings view with the default binding
   * component.
   */
  public static SettingsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(View view, Object mainComponent) {
    return (SettingsFragmentBinding)bind(mainComponent, view, LayoutIds.fragment_settings);
  }

  @Deprecated
  public static SettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (SettingsFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_settings, root, attachToRoot, mainComponent);
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with no parent, so the caller must attach the returned root.
   */
  @Deprecated
  public static SettingsFragmentBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (SettingsFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_settings, null, false, mainComponent);
  }
}
