/*
 * Binds a seven-day alarm settings screen, a scroll view with one container and one included
 * check-list row per day, to an AlarmSettingsDaysFragmentVM. Setting the view model, a full
 * invalidate, or a change in one day's observed LiveData sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings then takes the flags under the lock and recomputes only the values whose
 * masks match. Shared strings, style and colour go to every row only when the view model changes
 * or on a full rebind, while each day's checked state follows its own bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;

import app.alarm.ui.AlarmEditViewModel;
import app.theme.PrimaryColor;

/**
 * The day mapping lives in three places that must agree: the field id passed to
 * updateLiveDataRegistration, the case in onFieldChange, and the bit set by the matching handler.
 * For example, Tuesday is field 0 and bit 1, and Thursday is field 6 and bit 64.
 */
public class FragmentAlarmSettingsDaysBinding extends AlarmSettingsDaysFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 15 slots passed to mapBindings. Each setIncludes call says that the layout
        // in slot N (the day containers 1 to 7) holds one included alarm_day_check_list_row, whose
        // binding goes to slot N plus 7. So Sunday's container 1 maps to row 8, and Saturday's
        // container 7 maps to row 14.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"alarm_day_check_list_row"}, new int[]{8}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(2, new String[]{"alarm_day_check_list_row"}, new int[]{9}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(3, new String[]{"alarm_day_check_list_row"}, new int[]{10}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(4, new String[]{"alarm_day_check_list_row"}, new int[]{11}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(5, new String[]{"alarm_day_check_list_row"}, new int[]{12}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(6, new String[]{"alarm_day_check_list_row"}, new int[]{13}, new int[]{LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(7, new String[]{"alarm_day_check_list_row"}, new int[]{14}, new int[]{LayoutIds.alarm_day_check_list_row});
        // Null because every view this class keeps is reached through a binding tag or an include
        // slot, none by id alone.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 256. Every
     * mask in executeBindings includes 256, so the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout fridayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding fridayRow;
    @NonNull
    private final LinearLayout mondayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding mondayRow;
    @NonNull
    private final LinearLayout saturdayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding saturdayRow;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout sundayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding sundayRow;
    @NonNull
    private final LinearLayout thursdayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding thursdayRow;
    @NonNull
    private final LinearLayout tuesdayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding tuesdayRow;
    @NonNull
    private final LinearLayout wednesdayContainer;
    @NonNull
    private final AlarmDayCheckListRowBinding wednesdayRow;

    /**
     * mapBindings walks the root view and fills a 15-slot array. Indices 0 to 7 hold the scroll
     * view and the day containers, and 8 to 14 hold the included row bindings, which the private
     * constructor unpacks.
     */
    public FragmentAlarmSettingsDaysBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmSettingsDaysBinding(@NonNull final DataBindingComponent component, @NonNull final View root, @NonNull final Object[] bindings) {
        // Seven is the count of local observable field ids, 0 through 6, one for each day's
        // LiveData registered in executeBindings.
        super(component, root, 7);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.sundayContainer = (LinearLayout) bindings[1];
        this.sundayContainer.setTag(null);
        this.sundayRow = (AlarmDayCheckListRowBinding) bindings[8];
        // Registers the included row as a child of this binding, so its binding work is driven
        // from this one.
        setContainedBinding(this.sundayRow);
        this.mondayContainer = (LinearLayout) bindings[2];
        this.mondayContainer.setTag(null);
        this.mondayRow = (AlarmDayCheckListRowBinding) bindings[9];
        setContainedBinding(this.mondayRow);
        this.tuesdayContainer = (LinearLayout) bindings[3];
        this.tuesdayContainer.setTag(null);
        this.tuesdayRow = (AlarmDayCheckListRowBinding) bindings[10];
        setContainedBinding(this.tuesdayRow);
        this.wednesdayContainer = (LinearLayout) bindings[4];
        this.wednesdayContainer.setTag(null);
        this.wednesdayRow = (AlarmDayCheckListRowBinding) bindings[11];
        setContainedBinding(this.wednesdayRow);
        this.thursdayContainer = (LinearLayout) bindings[5];
        this.thursdayContainer.setTag(null);
        this.thursdayRow = (AlarmDayCheckListRowBinding) bindings[12];
        setContainedBinding(this.thursdayRow);
        this.fridayContainer = (LinearLayout) bindings[6];
        this.fridayContainer.setTag(null);
        this.fridayRow = (AlarmDayCheckListRowBinding) bindings[13];
        setContainedBinding(this.fridayRow);
        this.saturdayContainer = (LinearLayout) bindings[7];
        this.saturdayContainer.setTag(null);
        this.saturdayRow = (AlarmDayCheckListRowBinding) bindings[14];
        setContainedBinding(this.saturdayRow);
        // invalidateAll comes last because it calls into every row field, and all of them must
        // already be assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding has dirty bits. Only otherwise does it ask each day
        // row in turn, stopping at the first row with work pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.sundayRow.hasPendingBindings() ||
               this.mondayRow.hasPendingBindings() ||
               this.tuesdayRow.hasPendingBindings() ||
               this.wednesdayRow.hasPendingBindings() ||
               this.thursdayRow.hasPendingBindings() ||
               this.fridayRow.hasPendingBindings() ||
               this.saturdayRow.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches a LiveData change by the field id it was registered under in executeBindings.
        // The ids are not in weekday order (0 Tuesday, 1 Saturday, 2 Monday, 3 Sunday, 4 Friday, 5
        // Wednesday, 6 Thursday) and must stay matched to those registrations.
        switch (localFieldId) {
            case 0:
                return onTuesdayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onSaturdayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onMondayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onSundayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onFridayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onWednesdayChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onThursdayChanged((MutableLiveData<Boolean>) object, fieldId);
            // Unknown ids report no change, so no rebind is requested.
            default:
                return false;
        }
    }

    /**
     * Acts only when the whole value changed (fieldId BR._all). Returning true tells the base
     * class to schedule a rebind; any other field id is ignored.
     */
    private boolean onMondayChanged(final MutableLiveData<Boolean> Monday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 is Monday's bit in the masks below: 388 is 4 plus 384.
                mDirtyFlags |= 4L; // 0b100
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with Sunday's bit 8, read through mask 392.
     */
    private boolean onSundayChanged(final MutableLiveData<Boolean> Sunday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L; // 0b1000
            }
            return true;
        }
        return false;
    }

    /**
     * Wednesday's bit 32 is read through mask 416, which is 32 plus 384.
     */
    private boolean onWednesdayChanged(final MutableLiveData<Boolean> Wednesday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L; // 0b100000
            }
            return true;
        }
        return false;
    }

    /**
     * Tuesday's bit 1 is read through mask 385.
     */
    private boolean onTuesdayChanged(final MutableLiveData<Boolean> Tuesday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L; // 0b1
            }
            return true;
        }
        return false;
    }

    /**
     * Saturday's bit 2 is read through mask 386.
     */
    private boolean onSaturdayChanged(final MutableLiveData<Boolean> Saturday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L; // 0b10
            }
            return true;
        }
        return false;
    }

    /**
     * Thursday's bit 64 is read through mask 448.
     */
    private boolean onThursdayChanged(final MutableLiveData<Boolean> Thursday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64L; // 0b1000000
            }
            return true;
        }
        return false;
    }

    /**
     * Friday's bit 16 is read through mask 400.
     */
    private boolean onFridayChanged(final MutableLiveData<Boolean> Friday, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L; // 0b10000
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the pending state becomes bit 256 alone. Because 256 is
            // in every mask, the next pass recomputes everything, including the fixed day indexes
            // that only this bit triggers.
            this.mDirtyFlags = 256L; // 0b100000000
        }
        // The rows keep their own dirty state, so each one is invalidated separately.
        this.sundayRow.invalidateAll();
        this.mondayRow.invalidateAll();
        this.tuesdayRow.invalidateAll();
        this.wednesdayRow.invalidateAll();
        this.thursdayRow.invalidateAll();
        this.fridayRow.invalidateAll();
        this.saturdayRow.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull final LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner, so LiveData bound inside the rows is observed under it as
        // well.
        super.setLifecycleOwner(lifecycleOwner);
        this.sundayRow.setLifecycleOwner(lifecycleOwner);
        this.mondayRow.setLifecycleOwner(lifecycleOwner);
        this.tuesdayRow.setLifecycleOwner(lifecycleOwner);
        this.wednesdayRow.setLifecycleOwner(lifecycleOwner);
        this.thursdayRow.setLifecycleOwner(lifecycleOwner);
        this.fridayRow.setLifecycleOwner(lifecycleOwner);
        this.saturdayRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlarmSettingsDaysFragmentVM) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final AlarmSettingsDaysFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L; // 0b10000000
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AlarmSettingsDaysFragmentVM viewModel = this.mViewModel;
        String backgroundColor = null;
        String checkOnColor = null;
        String day_sunday = null;
        String day_monday = null;
        String day_tuesday = null;
        String day_wednesday = null;
        String day_thursday = null;
        String day_friday = null;
        String day_saturday = null;
        Styles.Style Style = null;
        AlarmEditViewModel AlarmVM = null;
        Boolean sundayChecked = null;
        Boolean mondayChecked = null;
        Boolean tuesdayChecked = null;
        Boolean wednesdayChecked = null;
        Boolean thursdayChecked = null;
        Boolean fridayChecked = null;
        Boolean saturdayChecked = null;
        // Bits 0-6 follow the days' checked states, bit 7 the view model, bit 8 a full rebind
        if ((511L & dirtyFlags) != 0L) {
            // Mask 384 covers bits 7 and 8, a new view model or a full rebind. A null view model,
            // or a null Strings, Style or PrimaryColor, leaves the matching values null, and the
            // rows receive null.
            if ((384L & dirtyFlags) != 0L) {
                Languages.Language.Strings Strings = null;
                PrimaryColor primaryColor = null;
                if (viewModel != null) {
                    Strings = viewModel.getStrings();
                    Style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                }
                if (Strings != null) {
                    day_thursday = Strings.getDay_thursday();
                    day_saturday = Strings.getDay_saturday();
                    day_monday = Strings.getDay_monday();
                    day_friday = Strings.getDay_friday();
                    day_sunday = Strings.getDay_sunday();
                    day_tuesday = Strings.getDay_tuesday();
                    day_wednesday = Strings.getDay_wednesday();
                }
                if (Style != null) {
                    backgroundColor = Style.getPrimaryBackgroundColor();
                }
                if (primaryColor != null) {
                    checkOnColor = primaryColor.getColor();
                }
            }
            // AlarmVM is read whenever any bit is set, because each per-day block below needs it
            // to fetch its LiveData.
            if (viewModel != null) {
                AlarmVM = viewModel.getAlarmVM();
            }
            if ((385L & dirtyFlags) != 0L) {
                LiveData tuesday = null;
                if (AlarmVM != null) {
                    tuesday = AlarmVM.getTuesday();
                }
                // Re-registering under field 0 moves observation to whatever LiveData the current
                // AlarmVM returns. A null here drops the earlier registration, so no further
                // Tuesday changes arrive.
                updateLiveDataRegistration(0, tuesday);
                if (tuesday != null) {
                    // getValue is null until a value is set, and the row then receives a null
                    // Boolean.
                    tuesdayChecked = (Boolean) tuesday.getValue();
                }
            }
            if ((386L & dirtyFlags) != 0L) {
                LiveData saturday = null;
                if (AlarmVM != null) {
                    saturday = AlarmVM.getSaturday();
                }
                updateLiveDataRegistration(1, saturday);
                if (saturday != null) {
                    saturdayChecked = (Boolean) saturday.getValue();
                }
            }
            if ((388L & dirtyFlags) != 0L) {
                LiveData monday = null;
                if (AlarmVM != null) {
                    monday = AlarmVM.getMonday();
                }
                updateLiveDataRegistration(2, monday);
                if (monday != null) {
                    mondayChecked = (Boolean) monday.getValue();
                }
            }
            if ((392L & dirtyFlags) != 0L) {
                LiveData sunday = null;
                if (AlarmVM != null) {
                    sunday = AlarmVM.getSunday();
                }
                updateLiveDataRegistration(3, sunday);
                if (sunday != null) {
                    sundayChecked = (Boolean) sunday.getValue();
                }
            }
            if ((400L & dirtyFlags) != 0L) {
                LiveData friday = null;
                if (AlarmVM != null) {
                    friday = AlarmVM.getFriday();
                }
                updateLiveDataRegistration(4, friday);
                if (friday != null) {
                    fridayChecked = (Boolean) friday.getValue();
                }
            }
            if ((416L & dirtyFlags) != 0L) {
                LiveData wednesday = null;
                if (AlarmVM != null) {
                    wednesday = AlarmVM.getWednesday();
                }
                updateLiveDataRegistration(5, wednesday);
                if (wednesday != null) {
                    wednesdayChecked = (Boolean) wednesday.getValue();
                }
            }
            if ((448L & dirtyFlags) != 0L) {
                LiveData thursday = null;
                if (AlarmVM != null) {
                    thursday = AlarmVM.getThursday();
                }
                updateLiveDataRegistration(6, thursday);
                if (thursday != null) {
                    thursdayChecked = (Boolean) thursday.getValue();
                }
            }
        }
        // Titles, AlarmVM, style and colour are pushed only on mask 384, so a single day's change
        // leaves them untouched.
        if ((384L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setBackgroundColor(this.scrollView, backgroundColor);
            this.sundayRow.setTitle(day_sunday);
            this.sundayRow.setAlarmVM(AlarmVM);
            this.sundayRow.setStyle(Style);
            this.sundayRow.setCheckOnColor(checkOnColor);
            this.mondayRow.setTitle(day_monday);
            this.mondayRow.setAlarmVM(AlarmVM);
            this.mondayRow.setStyle(Style);
            this.mondayRow.setCheckOnColor(checkOnColor);
            this.tuesdayRow.setTitle(day_tuesday);
            this.tuesdayRow.setAlarmVM(AlarmVM);
            this.tuesdayRow.setStyle(Style);
            this.tuesdayRow.setCheckOnColor(checkOnColor);
            this.wednesdayRow.setTitle(day_wednesday);
            this.wednesdayRow.setAlarmVM(AlarmVM);
            this.wednesdayRow.setStyle(Style);
            this.wednesdayRow.setCheckOnColor(checkOnColor);
            this.thursdayRow.setTitle(day_thursday);
            this.thursdayRow.setAlarmVM(AlarmVM);
            this.thursdayRow.setStyle(Style);
            this.thursdayRow.setCheckOnColor(checkOnColor);
            this.fridayRow.setTitle(day_friday);
            this.fridayRow.setAlarmVM(AlarmVM);
            this.fridayRow.setStyle(Style);
            this.fridayRow.setCheckOnColor(checkOnColor);
            this.saturdayRow.setTitle(day_saturday);
            this.saturdayRow.setAlarmVM(AlarmVM);
            this.saturdayRow.setStyle(Style);
            this.saturdayRow.setCheckOnColor(checkOnColor);
        }
        if ((256L & dirtyFlags) != 0L) {
            // Day indexes run from 0 for Sunday to 6 for Saturday and never change, so they are
            // written only on a full rebind (bit 256), not when the view model changes.
            this.sundayRow.setDay(0);
            this.mondayRow.setDay(1);
            this.tuesdayRow.setDay(2);
            this.wednesdayRow.setDay(3);
            this.thursdayRow.setDay(4);
            this.fridayRow.setDay(5);
            this.saturdayRow.setDay(6);
        }
        // Each setChecked uses the same mask as the block that read its value, so a row never
        // receives the null default of a value that was not just read.
        if ((392L & dirtyFlags) != 0L) {
            this.sundayRow.setChecked(sundayChecked);
        }
        if ((388L & dirtyFlags) != 0L) {
            this.mondayRow.setChecked(mondayChecked);
        }
        if ((385L & dirtyFlags) != 0L) {
            this.tuesdayRow.setChecked(tuesdayChecked);
        }
        if ((416L & dirtyFlags) != 0L) {
            this.wednesdayRow.setChecked(wednesdayChecked);
        }
        if ((448L & dirtyFlags) != 0L) {
            this.thursdayRow.setChecked(thursdayChecked);
        }
        if ((400L & dirtyFlags) != 0L) {
            this.fridayRow.setChecked(fridayChecked);
        }
        if ((386L & dirtyFlags) != 0L) {
            this.saturdayRow.setChecked(saturdayChecked);
        }
        // Children run after the setters above, so the values handed to them reach their views in
        // this same pass.
        executeBindingsOn(this.sundayRow);
        executeBindingsOn(this.mondayRow);
        executeBindingsOn(this.tuesdayRow);
        executeBindingsOn(this.wednesdayRow);
        executeBindingsOn(this.thursdayRow);
        executeBindingsOn(this.fridayRow);
        executeBindingsOn(this.saturdayRow);
    }
}
