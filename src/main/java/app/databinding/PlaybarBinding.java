/*
 * Binds the playbar layout, exposing a single title view. It carries three variables: a
 * PrimaryColor, a Strings set and a PlayerViewModel. Each variable has an abstract setter that the
 * concrete subclass implements and a getter that returns the matching protected field. Instances
 * come from bind and inflate factories that all use one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import app.player.viewmodel.PlayerViewModel;

public abstract class PlaybarBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods are available on title through this field.
   */
  public final View title;

  protected PrimaryColor primaryColor;

  protected Strings strings;

  protected PlayerViewModel viewModel;

  protected PlaybarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View title) {
    super(_bindingComponent, _root, _localFieldCount);
    // title is the only view this binding exposes; the root and local field count go to the
    // superclass.
    this.title = title;
  }

  public static PlaybarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarBinding bind(View view, Object component) {
    // The cast succeeds only when the binding built for the playbar layout id is this type or a
    // subclass of it.
    return (PlaybarBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.playbar);
  }

  public static PlaybarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlaybarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return (PlaybarBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.playbar, parent, attachToParent, component);
  }

  @Deprecated
  public static PlaybarBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PlaybarBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.playbar, null, false, component);
  }

  /**
   * The three variables are independent. A getter returns null for any variable whose field has
   * not been written yet.
   */
  public abstract void setPrimaryColor(PrimaryColor primaryColor);

  public abstract void setStrings(Strings strings);

  public abstract void setViewModel(PlayerViewModel viewModel);

  public PrimaryColor getPrimaryColor() {
    return primaryColor;
  }

  public Strings getStrings() {
    return strings;
  }

  public PlayerViewModel getViewModel() {
    return viewModel;
  }
}
