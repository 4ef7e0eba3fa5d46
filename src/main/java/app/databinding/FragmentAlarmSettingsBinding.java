/*
 * Connects an alarm settings layout to its fragment view model in both directions. executeBindings
 * pushes style, titles and the alarm's LiveData values into the views, and three listeners send
 * the switch, repeat-row and time-picker events back to the alarm edit model or the fragment view
 * model. Setters and LiveData changes only set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the lock and runs only the blocks whose mask they hit.
 * The two included switch rows are child bindings whose invalidation, pending state, lifecycle
 * owner and pass all follow this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM;

import app.alarm.ui.AlarmEditViewModel;
import app.theme.PrimaryColor;
import app.util.TimeOfDay;
import listeners.AlarmDayCheckedListener;
import listeners.BindingClickListener;

import java.util.Locale;

/**
 * Binds the alarm settings screen to AlarmSettingsFragmentVM and its alarm edit model: the time
 * picker, the on/off switch row, the repeat row that opens the day list, and the snooze row. The
 * alarm's LiveData own local field ids 0 to 3 (enabled, time, snooze, repeat days) and the dirty
 * bit 1 << id; bit 4 (0x10) marks a new view model and bit 5 (0x20) a full rebind, so every
 * LiveData mask also carries 0x30.
 * The snooze row shows whether the alarm has snooze minutes; no minute value for a switched-on
 * snooze is named in the tree, so the switch is not wired to onAlarmSnoozeChange. The on/off and
 * repeat rows take their titles from string resources: the language data names none.
 */
public class FragmentAlarmSettingsBinding extends AlarmSettingsFragmentBinding implements
        BindingClickListener.ClickCallback, AlarmDayCheckedListener.CheckedChangeCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root column, 1 the time picker, 2 the repeat wrapper, 3 the repeat row,
        // 4-6 its title, days and indicator; the two switch rows included in the column are 7
        // (alarm on) and 8 (snooze); 9 is the time shown inside the picker.
        sIncludes = new IncludedLayouts(10);
        // Both included rows hang off slot 0, the root column. mapBindings puts their bindings
        // into slots 7 and 8, which the constructor casts to SettingsSwitchBinding, so the name,
        // index and layout arrays must stay aligned.
        sIncludes.setIncludes(0, new String[]{"setting_row", "setting_row"}, new int[]{7, 8},
                new int[]{LayoutIds.setting_row, LayoutIds.setting_row});
        // No view is looked up by id alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    /**
     * Bits 4 and 5 together mean a new view model or a full rebind, either of which reapplies
     * everything drawn from the view model. Example: setViewModel sets 0x10, and 0x10 & 0x30 is
     * non-zero, so the style block runs.
     */
    private static final long VIEW_MODEL_BITS = 0x30L;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The time label inside the picker. Only the time block of executeBindings writes to it, and
     * only when the alarm has a time.
     */
    @NonNull
    private final AimTextView mboundView9;
    // Listener ids: 1 the alarm on switch, 2 the repeat row click.
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallbackAlarmOn;
    @NonNull
    private final View.OnClickListener mCallbackRepeat;
    /**
     * Held in a field so the same listener instance is handed to the picker on every full rebind.
     */
    @NonNull
    private final AIMTimePickerDialog.TimeSetListener mTimeSetListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlarmSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots from the inflated root, one for each index that sIncludes
        // and the static comment describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData, local ids 0 to 3.
        super(bindingComponent, root, 4
                , (AIMImageView) bindings[6]
                , (SettingsSwitchBinding) bindings[7]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (SettingsSwitchBinding) bindings[8]
                , (AIMTimePickerDialog) bindings[1]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[4]
        );
        // super has already stored the typed views; the root column and the time label are kept
        // here. Clearing each view's tag removes the binding-tag string mapBindings used to find
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.imgVwRepeatNextIndicator.setTag(null);
        this.lytRepeat.setTag(null);
        this.lytRepeatWrapper.setTag(null);
        this.lytTime.setTag(null);
        this.txtVwRepeatDays.setTag(null);
        this.txtVwRepeatTitle.setTag(null);
        // The switch rows are child bindings, so their rebinds run inside this binding's pass.
        setContainedBinding(this.lytAlarmOn);
        setContainedBinding(this.lytSnooze);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values the callback methods receive. Both callbacks
        // ignore them because each has a single source.
        this.mCallbackAlarmOn = new AlarmDayCheckedListener(this, 1);
        this.mCallbackRepeat = new BindingClickListener(this, 2);
        this.mTimeSetListener = new AIMTimePickerDialog.TimeSetListener() {
            @Override
            public void onTimeSet(@NonNull TimeOfDay time) {
                // The picker reports the chosen time; the edit model saves it when it differs.
                final AlarmSettingsFragmentVM viewModel = FragmentAlarmSettingsBinding.this.mViewModel;
                // The edit model is looked up when the event fires, so a view model set after this
                // listener was built is still reached. With no view model or edit model, the
                // chosen time is dropped.
                final AlarmEditViewModel alarmVM = viewModel != null ? viewModel.getAlarmVM() : null;
                if (alarmVM != null) {
                    alarmVM.onAlarmTimeChanged(time);
                }
            }
        };
        // Runs last so that the first binding pass, whenever it runs, finds all three listener
        // fields already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses no work: 0x20 lies in every block mask, so any bit
            // it overwrites is redone anyway.
            this.mDirtyFlags = 0x20L;
        }
        // The child rows are invalidated as well, so their next pass redraws all of their own
        // views.
        this.lytAlarmOn.invalidateAll();
        this.lytSnooze.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock. The child rows keep their own
            // state and are asked only after the lock is released.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.lytAlarmOn.hasPendingBindings() || this.lytSnooze.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Returning false tells the caller the id was
        // not used.
        if (BR.viewModel == variableId) {
            setViewModel((AlarmSettingsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmSettingsFragmentVM ViewModel) {
        // The field is written before the bit is set, so the pass this bit triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 alone reruns every data block, because all masks hold it, but not the listener
            // block, which needs 0x20.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child rows get the same owner, so the LiveData they observe follow this screen's
        // lifecycle.
        this.lytAlarmOn.setLifecycleOwner(lifecycleOwner);
        this.lytSnooze.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed LiveData marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
            synchronized (this) {
                // Example: a snooze change arrives as local id 2 and sets 0x4. That bit hits only
                // the snooze mask 0x34, so the enabled, time and repeat blocks are skipped.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other field id is reported as unhandled and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change made during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AlarmSettingsFragmentVM viewModel = this.mViewModel;
        // Read once per pass. A null view model or edit model leaves every value below null.
        final AlarmEditViewModel alarmVM = viewModel != null ? viewModel.getAlarmVM() : null;

        if ((dirtyFlags & VIEW_MODEL_BITS) != 0L) {
            Styles.Style style = null;
            PrimaryColor primaryColor = null;
            Languages.Language.Strings strings = null;
            if (viewModel != null) {
                style = viewModel.getStyle();
                primaryColor = viewModel.getPrimaryColor();
                strings = viewModel.getStrings();
            }
            // A missing colour yields null, which is passed on to the rows as their thumb and
            // track colour.
            String primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
            // The colour string is converted once, and the result is shared by the thumb and track
            // of both switches.
            Integer switchColor = primaryColorValue != null ? StringExtensionsKt.toColor(primaryColorValue) : null;
            String backgroundColor = null;
            String separatorColor = null;
            String rowColor = null;
            String textColor = null;
            Float fontSize = null;
            if (style != null) {
                backgroundColor = style.getPrimaryBackgroundColor();
                separatorColor = style.getListSeparatorColor();
                rowColor = style.getSettingsTableBackgroundColor();
                textColor = style.getSettingsTextColor();
                fontSize = style.getSettingsFontSize();
            }
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView0, backgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytRepeatWrapper, separatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytRepeat, rowColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.mboundView9, textColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwRepeatTitle, textColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwRepeatTitle, fontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwRepeatDays, textColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwRepeatDays, fontSize);
            for (SettingsSwitchBinding row : new SettingsSwitchBinding[]{this.lytAlarmOn, this.lytSnooze}) {
                row.setStyle(style);
                row.setSwitchThumbColor(switchColor);
                row.setSwitchTrackColor(switchColor);
            }
            // The snooze title comes from the language strings. The on/off title comes from a
            // resource, so it is set even without a view model.
            this.lytSnooze.setTitle(strings != null ? strings.getAlarmSnooze() : null);
            this.lytAlarmOn.setTitle(getRoot().getResources().getString(R.string.alarm_on));
        }
        // 0x31 is the enabled LiveData's own bit plus both view-model bits.
        if ((dirtyFlags & 0x31L) != 0L) {
            LiveData<Boolean> alarmEnabled = alarmVM != null ? alarmVM.getAlarmEnabled() : null;
            // Registering under id 0 replaces whatever LiveData was observed there before, so a
            // new edit model's LiveData takes over. A null LiveData leaves nothing observed under
            // that id.
            updateLiveDataRegistration(0, alarmEnabled);
            Boolean enabled = alarmEnabled != null ? alarmEnabled.getValue() : null;
            // A missing LiveData or a null value shows the switch off.
            this.lytAlarmOn.setChecked(enabled != null && enabled);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            LiveData<TimeOfDay> alarmTime = alarmVM != null ? alarmVM.getAlarmTime() : null;
            updateLiveDataRegistration(1, alarmTime);
            TimeOfDay time = alarmTime != null ? alarmTime.getValue() : null;
            // The picker keeps its own time, and shows none, until the alarm has one.
            if (time != null) {
                this.lytTime.setTime(time);
                // Locale.ROOT keeps the digits ASCII. Example: hour 7 and minute 5 give 07:05.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9,
                        String.format(Locale.ROOT, "%02d:%02d", time.getHour(), time.getMinute()));
            }
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            LiveData<Integer> snooze = alarmVM != null ? alarmVM.getSnooze() : null;
            updateLiveDataRegistration(2, snooze);
            Integer snoozeMin = snooze != null ? snooze.getValue() : null;
            // Only a positive minute count shows snooze on. Example: 10 shows it on, while 0, a
            // negative value or null shows it off.
            this.lytSnooze.setChecked(snoozeMin != null && snoozeMin > 0);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The repeat text comes from the fragment view model, not the edit model, yet it is
            // still observed under id 3, so the 0x8 bit covers it.
            LiveData<String> repeatDays = viewModel != null ? viewModel.getRepeatDays() : null;
            updateLiveDataRegistration(3, repeatDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwRepeatDays,
                    repeatDays != null ? repeatDays.getValue() : null);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listeners never change, so they are set on a full rebind only.
            this.lytAlarmOn.setOnCheckedChangedListener(this.mCallbackAlarmOn);
            this.lytRepeat.setOnClickListener(this.mCallbackRepeat);
            this.lytTime.setOnTimeSetListener(this.mTimeSetListener);
        }
        // Child passes run last, so the style, colours, titles and checked states given to the
        // rows above reach their views in this same pass.
        executeBindingsOn(this.lytAlarmOn);
        executeBindingsOn(this.lytSnooze);
    }

    /**
     * Only the on/off switch registers this callback, as id 1, so sourceId is not checked. The
     * event is dropped when there is no edit model.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        final AlarmSettingsFragmentVM viewModel = this.mViewModel;
        final AlarmEditViewModel alarmVM = viewModel != null ? viewModel.getAlarmVM() : null;
        if (alarmVM != null) {
            alarmVM.onAlarmEnableChange(checked);
        }
    }

    /**
     * Only the repeat row registers this callback, as id 2, so every click here opens the day list
     * when a view model is present.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final AlarmSettingsFragmentVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.showAlarmDays();
        }
    }
}
