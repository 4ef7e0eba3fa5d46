/*
 * Declares the typed binding for the equalizer_bar layout: the root row, its vertical seek bar and
 * two text views, plus the band and decibel strings bound into them. The static factories either
 * inflate that layout or bind an already inflated view; the shorter overloads fill in the default
 * binding component and delegate to the deprecated Object-typed ones, which call into
 * ViewDataBinding. Setters are abstract so the subclass can mark the value dirty and schedule a
 * rebind, while the getters just return the stored field.
 */
package equalizer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.renvolia.framework.mvvvm.LayoutRes;
import com.renvolia.framework.mvvvm.view.AIMVerticalTextView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class EqualizerBarBinding extends ViewDataBinding {
  public final LinearLayout lytEquBar;

  public final VerticalSeekBar seekBar;

  public final AimTextView txtVwDB;

  public final AIMVerticalTextView txtVwFreqBand;

  /**
   * Last value given to setBand; the subclass copies it into the band text view on the next
   * rebind.
   */
  protected String band;

  protected String decibels;

  protected EqualizerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEquBar, VerticalSeekBar seekBar, AimTextView txtVwDB,
      AIMVerticalTextView txtVwFreqBand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEquBar = lytEquBar;
    this.seekBar = seekBar;
    this.txtVwDB = txtVwDB;
    this.txtVwFreqBand = txtVwFreqBand;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  public static EqualizerBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_bar, null, false, _bindingComponent);
  }

  public static EqualizerBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EqualizerBarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.equalizer_bar, root, attachToRoot, _bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * This method is deprecated.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public static EqualizerBarBinding bind(View view, Object _bindingComponent) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding class.
    return (EqualizerBarBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutRes.equalizer_bar);
  }

  public abstract void setBand(String band);

  public String getBand() {
    return band;
  }

  public abstract void setDecibels(String decibels);

  public String getDecibels() {
    return decibels;
  }
}
