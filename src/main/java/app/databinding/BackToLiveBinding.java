/*
 * Gives typed access to the back-to-live layout, whose only variable is a live-text string. The
 * inflate and bind overloads all pass that one layout id to ViewDataBinding, with the short forms
 * filling in the default binding component. A concrete subclass implements setLiveText, while
 * getLiveText only reads the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

public abstract class BackToLiveBinding extends ViewDataBinding {

  @NonNull
  public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
      // This form and the (inflater, component) form both end in inflateInternal with the
      // back_to_live id, so the layout is chosen in these two calls only.
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.back_to_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.back_to_live, null, false, component);
  }

  public static BackToLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackToLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackToLiveBinding)ViewDataBinding.bind(component, view, LayoutIds.back_to_live);
  }


  /**
   * Backing value for getLiveText. It stays null until a subclass assigns it.
   */
  protected String liveText;

  protected BackToLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setLiveText(@Nullable String liveText);
  @Nullable
  public String getLiveText() {
    return liveText;
  }

}
