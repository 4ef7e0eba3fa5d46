/*
 * Binds the sleep-timer screen's views to a SleepTimerFragmentVM: six preset radio buttons and an
 * off button, a clock text view with its wrapper, and several background views. Each observed
 * LiveData and the view model itself own one bit of mDirtyFlags. Setters and change callbacks set
 * bits and request a rebind, then executeBindings snapshots and clears the bits, reads only the
 * values whose bits are set, and pushes them into the views. Clicks flow the other way: each
 * button's listener carries an id that _internalCallbackOnClick turns into stopping the timer or
 * starting it with a duration in milliseconds. No state, text, style or click action has any
 * effect until a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMRadioButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.RadioButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.sleeptimer.SleepTimerViewModel;
import app.theme.PrimaryColor;

import java.util.concurrent.TimeUnit;

/**
 * Implements ClickCallback so each BindingClickListener built in the constructor can be handed
 * this object. _internalCallbackOnClick is the callback entry point, and its case numbers match
 * the ids given to those listeners.
 */
public class SleepTimerFragmentBindingImpl extends SleepTimerFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Both tables stay null, so mapBindings gets no included-layout list and no id-only view list.
     * The bindings array is filled from the layout's tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final View mboundView11;
    /**
     * These unnamed views, together with mboundView11 above, are held only so executeBindings can
     * paint them with the primary background colour. The number in each name is its slot in the
     * bindings array.
     */
    private final View mboundView13;
    private final View mboundView15;
    private final View mboundView3;
    private final View mboundView5;
    private final View mboundView7;
    private final View mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Built once in the constructor and attached to the buttons only on a full rebind. The digit
     * in each name is the id that _internalCallbackOnClick receives for that button.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    /**
     * Pending-change bits, guarded by synchronizing on this. 0x1 is active, 0x2 is 15 min, 0x4 is
     * 2 hours, 0x8 is 45 min, 0x10 is time remaining, 0x20 is 3 hours, 0x40 is 30 min and 0x80 is
     * 1 hour; bits 0x1 to 0x80 match local field ids 0 to 7. 0x100 means the view model was
     * replaced and 0x200 means a full rebind. The field starts as -1, with every bit set, until
     * invalidateAll in the constructor replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns an 18-slot array, index 0 to 17. The
     * private constructor below picks its views out by those fixed indexes, so the layout and the
     * indexes must change together.
     */
    public SleepTimerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 passed to super is the number of observable local fields. That gives ids 0 to 7, the
     * same ids used by updateLiveDataRegistration and onFieldChange. Each bindings[n] cast must
     * match the view type at that slot, or construction throws ClassCastException.
     */
    private SleepTimerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (RelativeLayout) bindings[16], (ScrollView) bindings[0], (AIMRadioButton) bindings[4], (AIMRadioButton) bindings[10], (AIMRadioButton) bindings[12], (AIMRadioButton) bindings[6], (AIMRadioButton) bindings[14], (AIMRadioButton) bindings[8], (RadioGroup) bindings[1], (AIMRadioButton) bindings[2], (AimTextView) bindings[17]);
        // The tags that mapBindings used to find these views are reset to null once the views are
        // held in fields.
        this.lytClockWrapper.setTag((Object) null);
        this.lytFragBackground.setTag((Object) null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag((Object) null);
        // Each preset button's tag is its duration in minutes as text: 15, 30 and 45 for the
        // minute buttons, and 60, 120 and 180 for 1, 2 and 3 hours. radOff gets no tag.
        this.rad15Mins.setTag("15");
        this.rad1Hour.setTag("60");
        this.rad2Hours.setTag("120");
        this.rad30Mins.setTag("30");
        this.rad3Hours.setTag("180");
        this.rad45Mins.setTag("45");
        this.radGroup.setTag((Object) null);
        this.radOff.setTag((Object) null);
        this.txtVwClock.setTag((Object) null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        // Needed so the first executeBindings pass runs every step, including attaching the click
        // listeners, which nothing else triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((SleepTimerFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SleepTimerFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSleepTimerActive((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSleepTimer15Min((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSleepTimer2Hours((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeSleepTimer45Min((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeTimeRemaining((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeSleepTimer3Hours((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeSleepTimer30Min((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeSleepTimer1Hour((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with fieldId _all. Each handler of this shape marks only its own bit
     * and reports true, while any other fieldId is ignored and reports false. Here bit 0x1 drives
     * both radOff's checked state and the clock wrapper's visibility.
     */
    private boolean onChangeSleepTimerActive(androidx.lifecycle.MutableLiveData<Boolean> sleepTimerVMActive, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reaches only rad15Mins' checked state.
     */
    private boolean onChangeSleepTimer15Min(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer15Min, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reaches only rad2Hours' checked state.
     */
    private boolean onChangeSleepTimer2Hours(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer2Hours, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reaches only rad45Mins' checked state.
     */
    private boolean onChangeSleepTimer45Min(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer45Min, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the others this slot watches a String LiveData. Its bit 0x10 refreshes only the clock
     * text.
     */
    private boolean onChangeTimeRemaining(androidx.lifecycle.MutableLiveData<String> sleepTimerVMTimeRemaining, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reaches only rad3Hours' checked state.
     */
    private boolean onChangeSleepTimer3Hours(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer3Hours, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reaches only rad30Mins' checked state.
     */
    private boolean onChangeSleepTimer30Min(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer30Min, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reaches only rad1Hour' checked state.
     */
    private boolean onChangeSleepTimer1Hour(androidx.lifecycle.MutableLiveData<Boolean> viewModelSleepTimer1Hour, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Languages.Language.Strings viewModelStrings = null;
        LiveData<Boolean> sleepTimerVMActive = null;
        LiveData<Boolean> viewModelSleepTimer15Min = null;
        String viewModelFortyFiveMinutes = null;
        String viewModelThirtyMinutes = null;
        String viewModelTwoHours = null;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelFifteenMinutes = null;
        String viewModelDefaultButtonColor = null;
        LiveData<Boolean> viewModelSleepTimer2Hours = null;
        String viewModelThreeHours = null;
        LiveData<Boolean> viewModelSleepTimer45Min = null;
        boolean sleepTimerVMActiveRadOffChecked = false;
        Styles.Style viewModelStyle = null;
        String viewModelStringsSleepTimerOff = null;
        String sleepTimerVMTimeRemaining = null;
        String viewModelSleepTimerClockTextColor = null;
        Float viewModelSleepTimerClockTextSize = null;
        Float viewModelStyleListTitleFontSize = null;
        String viewModelStyleListTitleTextColor = null;
        String viewModelStyleSecondaryBackgroundColor = null;
        String viewModelPrimaryBackgroundColor = null;
        LiveData<Boolean> viewModelSleepTimer3Hours = null;
        LiveData<Boolean> viewModelSleepTimer30Min = null;
        Boolean viewModelSleepTimer3Hours1 = null;
        Boolean viewModelSleepTimer30Min1 = null;
        SleepTimerViewModel viewModelSleepTimerVM = null;
        boolean viewModelSleepTimer45Min1 = false;
        boolean viewModelSleepTimer1Hour1 = false;
        LiveData<Boolean> viewModelSleepTimer1Hour = null;
        Boolean sleepTimerVMActive1 = null;
        LiveData<String> sleepTimerVMTimeRemaining1 = null;
        String viewModelOneHour = null;
        String viewModelPrimaryColorColor = null;

        // Take the bits and clear them under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one model. A
        // setViewModel during the pass marks 0x100 again for the next pass.
        SleepTimerFragmentVM viewModel = this.viewModel;
        Boolean viewModelSleepTimer2Hours11 = null;
        boolean viewModelSleepTimer2Hours2 = false;
        boolean viewModelSleepTimer3HoursSleepTimer3Hours1 = false;
        Boolean viewModelSleepTimer15Min1 = null;
        boolean viewModelSleepTimer30Min11 = false;
        Boolean viewModelSleepTimer45Min11 = null;
        Boolean viewModelSleepTimer1Hour11 = null;
        boolean sleepTimerVMActive2 = false;
        boolean viewModelSleepTimerSleepTimer15Min1 = false;
        int lytClockWrapperVisibility = 0;

        // 0x3ff covers all ten bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x302 is the 15-minute bit, the view model bit or a full rebind. The registration
            // runs even when the view model is null, and passing null drops the previous observer.
            // safeUnbox turns a null Boolean into false, so rad15Mins ends unchecked.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer15Min
                        viewModelSleepTimer15Min = viewModel.getSleepTimer15Min();
                    }
                updateLiveDataRegistration(1, viewModelSleepTimer15Min);


                if (viewModelSleepTimer15Min != null) {
                    // read viewModel.sleepTimer15Min.getValue()
                    viewModelSleepTimer15Min1 = viewModelSleepTimer15Min.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer15Min.getValue())
                    viewModelSleepTimerSleepTimer15Min1 = ViewDataBinding.safeUnbox(viewModelSleepTimer15Min1);
            }
            // Labels, colours and the style are plain getters, not observed. A later change to
            // them reaches the views only when setViewModel or invalidateAll sets 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFortyFiveMinutes()
                        viewModelFortyFiveMinutes = viewModel.getFortyFiveMinutes();
                        // read viewModel.getThirtyMinutes()
                        viewModelThirtyMinutes = viewModel.getThirtyMinutes();
                        // read viewModel.getTwoHours()
                        viewModelTwoHours = viewModel.getTwoHours();
                        // read viewModel.getPrimaryColor()
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        // read viewModel.getFifteenMinutes()
                        viewModelFifteenMinutes = viewModel.getFifteenMinutes();
                        // read viewModel.getDefaultButtonColor()
                        viewModelDefaultButtonColor = viewModel.getDefaultButtonColor();
                        // read viewModel.getThreeHours()
                        viewModelThreeHours = viewModel.getThreeHours();
                        // read viewModel.getStrings()
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.getStyle()
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.getOneHour()
                        viewModelOneHour = viewModel.getOneHour();
                    }


                // With no primary colour object, the tint colour passed to each button stays null.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.getPrimaryColor().getColor()
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }


                if (viewModelStrings != null) {
                    // read viewModel.strings.getSleep_timer_off()
                    viewModelStringsSleepTimerOff = viewModelStrings.getSleep_timer_off();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.getSleepTimerClockTextColor()
                    viewModelSleepTimerClockTextColor = viewModelStyle.getSleepTimerClockTextColor();
                    // read viewModel.style.getSleepTimerClockTextSize()
                    viewModelSleepTimerClockTextSize = viewModelStyle.getSleepTimerClockTextSize();
                    // read viewModel.style.getListTitleFontSize()
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.style.getPrimaryBackgroundColor()
                    viewModelPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.getListTitleTextColor()
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    // read viewModel.style.getSecondaryBackgroundColor()
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
            }
            // Same pattern as the 15-minute block for the 2-hour LiveData, in slot 2 with mask
            // 0x304.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer2Hours
                        viewModelSleepTimer2Hours = viewModel.getSleepTimer2Hours();
                    }
                updateLiveDataRegistration(2, viewModelSleepTimer2Hours);


                if (viewModelSleepTimer2Hours != null) {
                    // read viewModel.sleepTimer2Hours.getValue()
                    viewModelSleepTimer2Hours11 = viewModelSleepTimer2Hours.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer2Hours.getValue())
                    viewModelSleepTimer2Hours2 = ViewDataBinding.safeUnbox(viewModelSleepTimer2Hours11);
            }
            // Same pattern for the 45-minute LiveData, in slot 3 with mask 0x308.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer45Min
                        viewModelSleepTimer45Min = viewModel.getSleepTimer45Min();
                    }
                updateLiveDataRegistration(3, viewModelSleepTimer45Min);


                if (viewModelSleepTimer45Min != null) {
                    // read viewModel.sleepTimer45Min.getValue()
                    viewModelSleepTimer45Min11 = viewModelSleepTimer45Min.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer45Min.getValue())
                    viewModelSleepTimer45Min1 = ViewDataBinding.safeUnbox(viewModelSleepTimer45Min11);
            }
            // Same pattern for the 3-hour LiveData, in slot 5 with mask 0x320.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer3Hours
                        viewModelSleepTimer3Hours = viewModel.getSleepTimer3Hours();
                    }
                updateLiveDataRegistration(5, viewModelSleepTimer3Hours);


                if (viewModelSleepTimer3Hours != null) {
                    // read viewModel.sleepTimer3Hours.getValue()
                    viewModelSleepTimer3Hours1 = viewModelSleepTimer3Hours.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer3Hours.getValue())
                    viewModelSleepTimer3HoursSleepTimer3Hours1 = ViewDataBinding.safeUnbox(viewModelSleepTimer3Hours1);
            }
            // Same pattern for the 30-minute LiveData, in slot 6 with mask 0x340.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer30Min
                        viewModelSleepTimer30Min = viewModel.getSleepTimer30Min();
                    }
                updateLiveDataRegistration(6, viewModelSleepTimer30Min);


                if (viewModelSleepTimer30Min != null) {
                    // read viewModel.sleepTimer30Min.getValue()
                    viewModelSleepTimer30Min1 = viewModelSleepTimer30Min.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer30Min.getValue())
                    viewModelSleepTimer30Min11 = ViewDataBinding.safeUnbox(viewModelSleepTimer30Min1);
            }
            // 0x311 means active, time remaining, the view model or a full rebind. sleepTimerVM is
            // fetched for any of these, and the nested masks decide which of its two LiveData are
            // re-read.
            if ((dirtyFlags & 0x311L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSleepTimerVM()
                        viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    }
                // 0x301 is the active bit, the view model bit or a full rebind; the active
                // LiveData is registered in slot 0.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModelSleepTimerVM != null) {
                            // read viewModel.sleepTimerVM.active
                            sleepTimerVMActive = viewModelSleepTimerVM.getActive();
                        }
                    updateLiveDataRegistration(0, sleepTimerVMActive);


                    // A null LiveData or value unboxes to false, which leaves radOff checked and
                    // the clock wrapper GONE. True gives VISIBLE with radOff unchecked, so those
                    // two views always show opposite states.
                    if (sleepTimerVMActive != null) {
                        // read viewModel.sleepTimerVM.active.getValue()
                        sleepTimerVMActive1 = sleepTimerVMActive.getValue();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.sleepTimerVM.active.getValue())
                        sleepTimerVMActive2 = ViewDataBinding.safeUnbox(sleepTimerVMActive1);
                    if((dirtyFlags & 0x301L) != 0) {
                        if(sleepTimerVMActive2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read !ViewDataBinding.safeUnbox(viewModel.sleepTimerVM.active.getValue())
                        sleepTimerVMActiveRadOffChecked = !sleepTimerVMActive2;
                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimerVM.active.getValue()) ? View.VISIBLE : View.GONE
                    lytClockWrapperVisibility = sleepTimerVMActive2 ? View.VISIBLE : View.GONE;
                }
                // 0x310 is the time-remaining bit, the view model bit or a full rebind. A missing
                // LiveData or value leaves the clock text null.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModelSleepTimerVM != null) {
                            // read viewModel.sleepTimerVM.timeRemaining
                            sleepTimerVMTimeRemaining1 = viewModelSleepTimerVM.getTimeRemaining();
                        }
                    updateLiveDataRegistration(4, sleepTimerVMTimeRemaining1);


                    if (sleepTimerVMTimeRemaining1 != null) {
                        // read viewModel.sleepTimerVM.timeRemaining.getValue()
                        sleepTimerVMTimeRemaining = sleepTimerVMTimeRemaining1.getValue();
                    }
                }
            }
            // Same pattern for the 1-hour LiveData, in slot 7 with mask 0x380.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimer1Hour
                        viewModelSleepTimer1Hour = viewModel.getSleepTimer1Hour();
                    }
                updateLiveDataRegistration(7, viewModelSleepTimer1Hour);


                if (viewModelSleepTimer1Hour != null) {
                    // read viewModel.sleepTimer1Hour.getValue()
                    viewModelSleepTimer1Hour11 = viewModelSleepTimer1Hour.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.sleepTimer1Hour.getValue())
                    viewModelSleepTimer1Hour1 = ViewDataBinding.safeUnbox(viewModelSleepTimer1Hour11);
            }
        }
        // The apply phase starts here. Each view update uses the same mask as the read that
        // produced its value, so no view receives a default it was not meant to get.
        if ((dirtyFlags & 0x301L) != 0) {

                this.lytClockWrapper.setVisibility(lytClockWrapperVisibility);
            CompoundButtonBindingAdapter.setChecked(this.radOff, sleepTimerVMActiveRadOffChecked);
        }
        // Styling runs only on a new view model or a full rebind. All seven radio buttons get the
        // same text colour, text size and tint pair. The group takes the secondary background and
        // the plain views take the primary one.
        if ((dirtyFlags & 0x300L) != 0) {

                ViewExtensionsKt.setBackgroundColor(this.lytFragBackground, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView11, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView13, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView15, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView3, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView5, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView7, viewModelPrimaryBackgroundColor);
                ViewExtensionsKt.setBackgroundColor(this.mboundView9, viewModelPrimaryBackgroundColor);
            TextViewBindingAdapter.setText(this.rad15Mins, viewModelFifteenMinutes);
            RadioButtonBindingAdapter.setTextColor(this.rad15Mins, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad15Mins, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad15Mins, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            TextViewBindingAdapter.setText(this.rad1Hour, viewModelOneHour);
            RadioButtonBindingAdapter.setTextColor(this.rad1Hour, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad1Hour, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad1Hour, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            TextViewBindingAdapter.setText(this.rad2Hours, viewModelTwoHours);
            RadioButtonBindingAdapter.setTextColor(this.rad2Hours, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad2Hours, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad2Hours, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            TextViewBindingAdapter.setText(this.rad30Mins, viewModelThirtyMinutes);
            RadioButtonBindingAdapter.setTextColor(this.rad30Mins, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad30Mins, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad30Mins, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            TextViewBindingAdapter.setText(this.rad3Hours, viewModelThreeHours);
            RadioButtonBindingAdapter.setTextColor(this.rad3Hours, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad3Hours, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad3Hours, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            TextViewBindingAdapter.setText(this.rad45Mins, viewModelFortyFiveMinutes);
            RadioButtonBindingAdapter.setTextColor(this.rad45Mins, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.rad45Mins, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.rad45Mins, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            ViewExtensionsKt.setBackgroundColor(this.radGroup, viewModelStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.radOff, viewModelStringsSleepTimerOff);
            RadioButtonBindingAdapter.setTextColor(this.radOff, viewModelStyleListTitleTextColor);
            RadioButtonBindingAdapter.setTextSizeSP(this.radOff, viewModelStyleListTitleFontSize);
            RadioButtonBindingAdapter.setButtonTintList(this.radOff, viewModelPrimaryColorColor, viewModelDefaultButtonColor);
            ViewExtensionsKt.setTextColor(this.txtVwClock, viewModelSleepTimerClockTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwClock, viewModelSleepTimerClockTextSize);
        }
        // Each checked state follows only its own LiveData bit. For example, if the 45-minute
        // value becomes true, onChangeSleepTimer45Min sets 0x8 and only rad45Mins is re-read and
        // set here.
        if ((dirtyFlags & 0x302L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad15Mins, viewModelSleepTimerSleepTimer15Min1);
        }
        // The listeners never change, so they are attached only on a full rebind (0x200), never
        // for a bit raised by a LiveData change or a new view model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.rad15Mins.setOnClickListener(mCallback2);
            this.rad1Hour.setOnClickListener(mCallback5);
            this.rad2Hours.setOnClickListener(mCallback6);
            this.rad30Mins.setOnClickListener(mCallback3);
            this.rad3Hours.setOnClickListener(mCallback7);
            this.rad45Mins.setOnClickListener(mCallback4);
            this.radOff.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad1Hour, viewModelSleepTimer1Hour1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad2Hours, viewModelSleepTimer2Hours2);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad30Mins, viewModelSleepTimer30Min11);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad3Hours, viewModelSleepTimer3HoursSleepTimer3Hours1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rad45Mins, viewModelSleepTimer45Min1);
        }
        // The clock text is refreshed under 0x310, so a ticking time-remaining value updates this
        // view and no other.
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwClock, sleepTimerVMTimeRemaining);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // radio button "off": stop the timer
                SleepTimerFragmentVM viewModel = this.viewModel;
                // With no view model or no sleepTimerVM, the click does nothing; each case below
                // repeats this guard.
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        viewModelSleepTimerVM.stop();
                    }
                }
                break;
            }
            case 2: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitMinutes = TimeUnit.MINUTES;
                            timeUnitMillisecondsNotNull.convert(15L, timeUnitMinutes);
                            // start receives milliseconds: 15 minutes × 60,000 gives 900,000.
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(15L, timeUnitMinutes));
                        }
                    }
                }
                break;
            }
            // 30 minutes: start gets 30 × 60,000 = 1,800,000 ms.
            case 3: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitMinutes = TimeUnit.MINUTES;
                            timeUnitMillisecondsNotNull.convert(30L, timeUnitMinutes);
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(30L, timeUnitMinutes));
                        }
                    }
                }
                break;
            }
            // 45 minutes: start gets 45 × 60,000 = 2,700,000 ms.
            case 4: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitMinutes = TimeUnit.MINUTES;
                            timeUnitMillisecondsNotNull.convert(45L, timeUnitMinutes);
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(45L, timeUnitMinutes));
                        }
                    }
                }
                break;
            }
            // One hour: start gets 1 × 3,600,000 = 3,600,000 ms.
            case 5: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitHours = TimeUnit.HOURS;
                            timeUnitMillisecondsNotNull.convert(1L, timeUnitHours);
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(1L, timeUnitHours));
                        }
                    }
                }
                break;
            }
            // Two hours: start gets 2 × 3,600,000 = 7,200,000 ms.
            case 6: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitHours = TimeUnit.HOURS;
                            timeUnitMillisecondsNotNull.convert(2L, timeUnitHours);
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(2L, timeUnitHours));
                        }
                    }
                }
                break;
            }
            // Three hours: start gets 3 × 3,600,000 = 10,800,000 ms, the longest preset.
            case 7: {
                SleepTimerFragmentVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    SleepTimerViewModel viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    boolean viewModelSleepTimerVMNotNull = (viewModelSleepTimerVM != null);
                    if (viewModelSleepTimerVMNotNull) {


                        TimeUnit timeUnitMillisecondsNotNull = TimeUnit.MILLISECONDS;
                        if (timeUnitMillisecondsNotNull != null) {
                            TimeUnit timeUnitHours = TimeUnit.HOURS;
                            timeUnitMillisecondsNotNull.convert(3L, timeUnitHours);
                            viewModelSleepTimerVM.start(timeUnitMillisecondsNotNull.convert(3L, timeUnitHours));
                        }
                    }
                }
                break;
            }
        }
    }
}
