/*
 * Binds the LayoutIds.fragment_sleep_timer layout, holding the SleepTimerFragmentVM alongside the
 * views. The views are a ScrollView, a RelativeLayout wrapper, a clock text view, a RadioGroup and
 * seven AIMRadioButton fields. References are passed once to the constructor and kept in final
 * fields. Instances are made through inflate or bind, which all reach ViewDataBinding with that
 * one layout id, and the view model is attached with the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMRadioButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM;

public abstract class SleepTimerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytClockWrapper;

  @NonNull
  public final ScrollView lytFragBackground;

  /**
   * The radio button fields are declared in name order, not duration order: rad15Mins, rad1Hour,
   * rad2Hours, rad30Mins and so on. The constructor takes them in that same order, so a new option
   * must go into matching positions in both.
   */
  @NonNull
  public final AIMRadioButton rad15Mins;

  @NonNull
  public final AIMRadioButton rad1Hour;

  @NonNull
  public final AIMRadioButton rad2Hours;

  @NonNull
  public final AIMRadioButton rad30Mins;

  @NonNull
  public final AIMRadioButton rad3Hours;

  @NonNull
  public final AIMRadioButton rad45Mins;

  /**
   * Held as a plain RadioGroup, so its standard checked-id and listener methods are usable
   * directly.
   */
  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final AIMRadioButton radOff;

  @NonNull
  public final AimTextView txtVwClock;

  /**
   * getViewModel returns this field, which is null until assigned.
   */
  protected SleepTimerFragmentVM viewModel;

  protected SleepTimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytClockWrapper, ScrollView lytFragBackground, AIMRadioButton rad15Mins,
      AIMRadioButton rad1Hour, AIMRadioButton rad2Hours, AIMRadioButton rad30Mins,
      AIMRadioButton rad3Hours, AIMRadioButton rad45Mins, RadioGroup radGroup,
      AIMRadioButton radOff, AimTextView txtVwClock) {
    // The superclass call must come first. The eleven view references follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytClockWrapper = lytClockWrapper;
    this.lytFragBackground = lytFragBackground;
    this.rad15Mins = rad15Mins;
    this.rad1Hour = rad1Hour;
    this.rad2Hours = rad2Hours;
    this.rad30Mins = rad30Mins;
    this.rad3Hours = rad3Hours;
    this.rad45Mins = rad45Mins;
    this.radGroup = radGroup;
    this.radOff = radOff;
    this.txtVwClock = txtVwClock;
  }

  /**
   * The parameter shadows the field of the same name. An implementation has to write
   * this.viewModel to store it.
   */
  public abstract void setViewModel(@Nullable SleepTimerFragmentVM viewModel);

  @Nullable
  public SleepTimerFragmentVM getViewModel() {
    return viewModel;
  }

  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass straight through to inflateInternal with the fragment_sleep_timer
    // id.
    return ViewDataBinding.<SleepTimerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_sleep_timer, root, attachToRoot, component);
  }

  @Deprecated
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller is responsible for placing the returned root.
    return ViewDataBinding.<SleepTimerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_sleep_timer, null, false, component);
  }

  public static SleepTimerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_sleep_timer.
    return (SleepTimerFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_sleep_timer);
  }
}
