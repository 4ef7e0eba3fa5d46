/*
 * Abstract data binding for the playbar_expanded layout. The layout nests a
 * ToolbarCommonActionsBinding2 for its action buttons and holds a playback-type text view. Four
 * bindable variables feed it: a primary color, the localized strings, a toolbar view model and the
 * PhoneAndTabletPlayBarVM. The static factories inflate or bind LayoutIds.playbar_expanded through
 * ViewDataBinding with the default or a given component and cast the result. Concrete subclasses
 * implement the abstract setters, and the getters here return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import app.theme.PrimaryColor;

public abstract class PlayBarBindingBase extends ViewDataBinding {

  /**
   * Nested binding for the shared toolbar actions; its own variables, such as its view model and
   * action color, are set on this object rather than through this class's setters.
   */
  @NonNull
  public final ToolbarCommonActionsBinding2 playBarActions;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  /**
   * Each bindable field below is returned by its getter and holds the Java default null until the
   * matching setter's implementation assigns it.
   */
  @Bindable
  protected PrimaryColor primaryColor;

  @Bindable
  protected Languages.Language.Strings strings;

  @Bindable
  protected ToolbarViewVM toolbarVM;

  @Bindable
  protected PhoneAndTabletPlayBarVM viewModel;

  /**
   * The two view references are resolved before construction and stored after the base class has
   * taken the root and local field count.
   */
  protected PlayBarBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarCommonActionsBinding2 playBarActions,
      AimTextView txtVwPlaybackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playBarActions = playBarActions;
    this.txtVwPlaybackType = txtVwPlaybackType;
  }

  public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);

  @Nullable
  public PrimaryColor getPrimaryColor() {
    return primaryColor;
  }

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return strings;
  }

  public abstract void setToolbarVM(@Nullable ToolbarViewVM toolbarVM);

  @Nullable
  public ToolbarViewVM getToolbarVM() {
    return toolbarVM;
  }

  /**
   * Abstract: the implementation decides how the new view model is stored and whether a rebind is
   * requested.
   */
  public abstract void setViewModel(@Nullable PhoneAndTabletPlayBarVM viewModel);

  @Nullable
  public PhoneAndTabletPlayBarVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in DataBindingUtil's default component and delegates to the
    // four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayBarBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((PlayBarBindingBase)ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_expanded, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root is returned detached, without layout params from
    // a container.
    return ((PlayBarBindingBase)ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_expanded, null, false, component));
  }

  @NonNull
  @Deprecated
  public static PlayBarBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from playbar_expanded.
    return ((PlayBarBindingBase)bind(component, view, LayoutIds.playbar_expanded));
  }
}
