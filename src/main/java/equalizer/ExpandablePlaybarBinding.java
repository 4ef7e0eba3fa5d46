/*
 * Declares the typed binding for the expandable_playbar layout, which exposes no views and carries
 * two variables: a blur radius and an image address string. Static factories inflate the layout or
 * bind an existing view, with the short overloads supplying the default binding component before
 * delegating to the deprecated Object-typed forms. Setters are abstract, and getters return the
 * last stored value, which is null until set.
 */
package equalizer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.LayoutRes;

public abstract class ExpandablePlaybarBinding extends ViewDataBinding {
  /**
   * Boxed, so an unset radius reads back as null rather than zero.
   */
  protected Integer blurRadius;

  protected String imageUrl;

  protected ExpandablePlaybarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates detached from any parent, so no parent layout params apply.
   */
  public static ExpandablePlaybarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static ExpandablePlaybarBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.expandable_playbar, null, false, _bindingComponent);
  }

  public static ExpandablePlaybarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExpandablePlaybarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static ExpandablePlaybarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.expandable_playbar, root, attachToRoot, _bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static ExpandablePlaybarBinding bind(View view, Object _bindingComponent) {
    // Casts the general binding returned for this layout id to this type.
    return (ExpandablePlaybarBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutRes.expandable_playbar);
  }

  /**
   * Whether storing a radius also refreshes views is left to the implementation.
   */
  public abstract void setBlurRadius(Integer blurRadius);

  public Integer getBlurRadius() {
    return blurRadius;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return imageUrl;
  }
}
