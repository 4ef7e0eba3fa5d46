/*
 * Declares the typed binding for equalizer_layout: a container row for the equalizer bars and a
 * presets spinner, plus one bound variable, the spinner's selection listener. Static factories
 * inflate the layout or bind an existing view; the short overloads pass the default binding
 * component to the deprecated Object-typed forms, which call into ViewDataBinding. The setter is
 * abstract so the implementation can mark the listener dirty and schedule a rebind, and the getter
 * returns the last value, which is null until set.
 */
package equalizer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.LayoutRes;
import com.renvolia.framework.mvvvm.view.AIMSpinner;

public abstract class EqualizerLayoutBinding extends ViewDataBinding {
  /**
   * Public so code outside the binding can reach the bars container; the binding itself sets
   * nothing on it.
   */
  public final LinearLayout lytEquBars;

  public final AIMSpinner spinnerPresets;

  protected AIMSpinner.SpinnerSelectionListener onItemSelectedListener;

  protected EqualizerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEquBars, AIMSpinner spinnerPresets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEquBars = lytEquBars;
    this.spinnerPresets = spinnerPresets;
  }

  /**
   * Inflates without a parent and without attaching; pass a container to the three-argument form
   * to apply its layout params.
   */
  public static EqualizerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_layout, null, false, _bindingComponent);
  }

  public static EqualizerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EqualizerLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerLayoutBinding bind(View view, Object _bindingComponent) {
    return (EqualizerLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutRes.equalizer_layout);
  }

  /**
   * Storing through this setter, not the field, is what schedules the rebind that hands the
   * listener to the spinner.
   */
  public abstract void setOnItemSelectedListener(
      AIMSpinner.SpinnerSelectionListener onItemSelectedListener);

  public AIMSpinner.SpinnerSelectionListener getOnItemSelectedListener() {
    return onItemSelectedListener;
  }
}
