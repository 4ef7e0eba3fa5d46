/*
 * Binds the search_view layout and exposes its AIMSearchView. In place of a view model it carries
 * three layout variables: a font name, an iconified-by-default flag and an accent value. Each
 * variable has an abstract setter for a subclass to implement and a getter that returns the
 * protected field as stored. Instances come from the static inflate or bind factories, which all
 * pass the search_view layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSearchView;

public abstract class SearchViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMSearchView searchView;

  /**
   * The three variable fields use boxed types, so each reads null until set, which is distinct
   * from empty text, false or zero.
   */
  protected String mFont;

  protected Boolean mIconifiedByDefault;

  protected Integer mAccent;

  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  /**
   * Abstract so a subclass decides how a new or null font reaches the view; getFont returns mFont,
   * not a value read back from the view.
   */
  public abstract void setFont(@Nullable String font);

  @Nullable
  public String getFont() {
    return mFont;
  }

  public abstract void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault);

  @Nullable
  public Boolean getIconifiedByDefault() {
    return mIconifiedByDefault;
  }

  public abstract void setAccent(@Nullable Integer accent);

  @Nullable
  public Integer getAccent() {
    return mAccent;
  }

  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from search_view rather than inflating a new one.
   */
  public static SearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.search_view, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.search_view, null, false, component);
  }

  @Deprecated
  public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchViewBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.search_view);
  }
}
