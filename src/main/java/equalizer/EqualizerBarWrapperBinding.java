/*
 * Declares the typed binding for the equalizer_bar_wrapper layout, whose views are not exposed as
 * fields; callers drive it only through five variables: current dB, frequency band, the two dB
 * limits and a value-change listener. Static factories inflate the layout or bind an existing
 * view, with the short overloads supplying the default binding component before delegating to the
 * deprecated Object-typed forms. Abstract setters let the subclass flag each change and schedule a
 * rebind, while the getters return the last stored value, which is null until set.
 */
package equalizer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.LayoutRes;
import com.renvolia.framework.mvvvm.view.AIMEqualizerBar;

public abstract class EqualizerBarWrapperBinding extends ViewDataBinding {
  /**
   * Boxed Integer, so an unset value stays null rather than zero; the subclass passes it on to the
   * bar unchanged.
   */
  protected Integer dB;

  protected Integer frequencyBand;

  protected Integer maxDB;

  protected Integer minDB;

  /**
   * Handed to the bar during the next rebind after setOnProgressChangeListener.
   */
  protected AIMEqualizerBar.ValueChangeListener onProgressChangeListener;

  protected EqualizerBarWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * No parent and not attached; use the three-argument form to inflate into a container.
   */
  public static EqualizerBarWrapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarWrapperBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_bar_wrapper, null, false, _bindingComponent);
  }

  public static EqualizerBarWrapperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EqualizerBarWrapperBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarWrapperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_bar_wrapper, root, attachToRoot, _bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarWrapperBinding bind(View view, Object _bindingComponent) {
    return (EqualizerBarWrapperBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutRes.equalizer_bar_wrapper);
  }

  /**
   * Abstract so the implementation can pair storing dB with marking it dirty; writing the field
   * directly would not refresh the bar.
   */
  public abstract void setDB(Integer dB);

  public Integer getDB() {
    return dB;
  }

  public abstract void setFrequencyBand(Integer frequencyBand);

  public Integer getFrequencyBand() {
    return frequencyBand;
  }

  public abstract void setMaxDB(Integer maxDB);

  public Integer getMaxDB() {
    return maxDB;
  }

  public abstract void setMinDB(Integer minDB);

  public Integer getMinDB() {
    return minDB;
  }

  public abstract void setOnProgressChangeListener(AIMEqualizerBar.ValueChangeListener onProgressChangeListener);

  public AIMEqualizerBar.ValueChangeListener getOnProgressChangeListener() {
    return onProgressChangeListener;
  }
}
