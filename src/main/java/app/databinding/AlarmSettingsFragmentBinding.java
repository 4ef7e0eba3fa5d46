/*
 * Holds typed references to the views of the alarm settings layout, including two nested switch
 * bindings, plus the view model that the layout's expressions read. Instances come from the static
 * inflate and bind methods, which hand the layout id to ViewDataBinding and cast the result, so a
 * concrete subclass supplies setViewModel and the rebinding work. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.renvolia.templateapp.LayoutIds;

public abstract class AlarmSettingsFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwRepeatNextIndicator;
    /**
     * Included layouts are exposed as their own binding objects rather than bare views, so the
     * switch views and their variables are reached through these two fields.
     */
    public final SettingsSwitchBinding lytAlarmOn;
    public final android.widget.LinearLayout lytRepeat;
    public final android.widget.LinearLayout lytRepeatWrapper;
    public final SettingsSwitchBinding lytSnooze;
    public final com.renvolia.framework.mvvvm.view.AIMTimePickerDialog lytTime;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwRepeatDays;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwRepeatTitle;
    /**
     * Stays null until a subclass's setViewModel stores a value; getViewModel returns exactly what
     * is held here.
     */
    protected com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM mViewModel;

    /**
     * Reached only through a subclass; the view arguments arrive already resolved and are stored
     * as given, while the local field count goes to the base class unchanged.
     */
    protected AlarmSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwRepeatNextIndicator
        , SettingsSwitchBinding lytAlarmOn
        , android.widget.LinearLayout lytRepeat
        , android.widget.LinearLayout lytRepeatWrapper
        , SettingsSwitchBinding lytSnooze
        , com.renvolia.framework.mvvvm.view.AIMTimePickerDialog lytTime
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwRepeatDays
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwRepeatTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwRepeatNextIndicator = imgVwRepeatNextIndicator;
        this.lytAlarmOn = lytAlarmOn;
        this.lytRepeat = lytRepeat;
        this.lytRepeatWrapper = lytRepeatWrapper;
        this.lytSnooze = lytSnooze;
        this.lytTime = lytTime;
        this.txtVwRepeatDays = txtVwRepeatDays;
        this.txtVwRepeatTitle = txtVwRepeatTitle;
    }

    /**
     * Each concrete subclass decides how storing the view model marks the bindings dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM viewModel);

    public com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM getViewModel() {
        return mViewModel;
    }
    /**
     * Uses root for the inflation and attaches the new hierarchy to it only when attachToRoot is
     * true.
     */
    public static AlarmSettingsFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmSettingsFragmentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AlarmSettingsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_alarm_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static AlarmSettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmSettingsFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AlarmSettingsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_alarm_settings, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new copy.
     */
    public static AlarmSettingsFragmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmSettingsFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (AlarmSettingsFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_alarm_settings);
    }
}
