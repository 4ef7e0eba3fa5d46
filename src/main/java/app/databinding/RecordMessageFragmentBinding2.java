/*
 * Binds a record-message screen to a RecordMessageFragmentVM: a record button, a play button
 * inside a tappable wrapper, re-record and send buttons, and title, description, disclaimer and
 * countdown texts. Setting the view model, or a change in any of seven observed LiveData values,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock, then refreshes only the views whose inputs changed. Taps and
 * record-button start/stop events arrive through numbered listener objects. They are routed by id
 * to the view model or its microphone recorder view model, and nothing happens while the needed
 * view model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.record.microphone.view.AIMRecordButton;
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import listeners.StartListenerCallback;
import listeners.StopListenerCallback;
import app.download2.PlayerControlsViewModel;
import record.RecordButtonKt;
import record.RecordingStartListener;
import record.RecordingStopListener;
import app.theme.PrimaryColor;

/**
 * Implements the three callback interfaces so that the listener objects created in the constructor
 * can call back into this binding with their numeric id.
 */
public class RecordMessageFragmentBinding2 extends RecordMessageFragmentBinding implements BindingClickListener.ClickCallback, StartListenerCallback.RecordingListener, StopListenerCallback.RecordingStopCallback {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Maps the lytFragBackground id to binding slot 11, the one view located by id rather than
        // by position; slot 11 is the LinearLayout argument passed to the superclass.
        viewsWithIds.put(R.id.lytFragBackground, 11);
    }

    /**
     * Pending-update bits, always read and written under synchronized(this): 0x1 canSeek, 0x2
     * playerState, 0x4 recorder state, 0x8 floatZero, 0x10 recordingAvailable, 0x20
     * recordingProgress, 0x40 canPause, 0x80 view model replaced, 0x100 full invalidation. Bits
     * above 0x100 are only set on the local copy inside executeBindings, where they record which
     * branch a value took.
     */
    private long dirtyFlags;
    private final FrameLayout backgroundLayout;
    private final AIMRecordButton recordButton;
    private final AIMPlayAndProgressButton playButton;
    private final LinearLayout buttonsLayout;
    private final AimButton reRecordButton;
    private final AimButton sendButton;
    /**
     * The click listeners carry ids 3, 4 and 5, which _internalCallbackOnClick switches on; the
     * two recording listeners below carry ids 1 and 2.
     */
    private final View.OnClickListener playbackToggleListener;
    private final View.OnClickListener reRecordListener;
    private final View.OnClickListener sendListener;
    private final RecordingStartListener startRecordingListener;
    private final RecordingStopListener stopRecordingListener;

    /**
     * Like every onChange method here, it reacts only to a whole-value change (BR._all), marks its
     * own bit and returns true so the base class schedules executeBindings. Any other field id
     * returns false and leaves dirtyFlags untouched.
     */
    private boolean onChangeFloatZero(MutableLiveData<Float> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x10 feeds the visibility of the playback wrapper, the buttons, the title and the
     * description.
     */
    private boolean onChangeRecordingAvailable(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x40 is read only by the play button's playback-state update.
     */
    private boolean onChangeCanPause(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x1 is read together with playerState and canPause in the play button update.
     */
    private boolean onChangeCanSeek(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x2 reaches the play button through the 0x1c3 mask.
     */
    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x20 refreshes the countdown text and, while recording, the record button progress.
     */
    private boolean onChangeRecordingProgress(MutableLiveData<Float> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x4 decides isRecording, which drives the record button progress and the countdown
     * visibility.
     */
    private boolean onChangeRecordingState(MutableLiveData<AIMMicrophoneRecorderViewVM.State> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Resolves 12 binding slots (0 to 11) from the inflated root, then hands them to the private
     * constructor, which casts each slot to its view type.
     */
    public RecordMessageFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private RecordMessageFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 7 local LiveData fields to the superclass, matching the registration ids 0 to 6
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 7, (LinearLayout) bindings[11], (FrameLayout) bindings[3], (AimTextView) bindings[6], (AimTextView) bindings[10], (AimTextView) bindings[1], (AimTextView) bindings[5]);
        this.dirtyFlags = -1L;
        // Each view taken from a numbered slot has its tag cleared; the slot-11 view, found by id,
        // is left as it is.
        this.lytPlaybackWrapper.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.recordButton = (AIMRecordButton) bindings[2];
        this.recordButton.setTag(null);
        this.playButton = (AIMPlayAndProgressButton) bindings[4];
        this.playButton.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[7];
        this.buttonsLayout.setTag(null);
        this.reRecordButton = (AimButton) bindings[8];
        this.reRecordButton.setTag(null);
        this.sendButton = (AimButton) bindings[9];
        this.sendButton.setTag(null);
        this.txVwDescription.setTag(null);
        this.txVwDisclaimer.setTag(null);
        this.txtVwCountDown.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Listener ids must match the cases in the callback methods: 3 is playback toggle, 4 is
        // re-record, 5 is send, 1 is start recording and 2 is stop recording.
        this.playbackToggleListener = new BindingClickListener(this, 3);
        this.reRecordListener = new BindingClickListener(this, 4);
        this.sendListener = new BindingClickListener(this, 5);
        this.startRecordingListener = new StartListenerCallback(this, 1);
        this.stopRecordingListener = new StopListenerCallback(this, 2);

        // invalidateAll replaces the -1 set above with 0x100 and schedules the first
        // executeBindings, so every view gets its listeners, style and state once.
        invalidateAll();
    }

    /**
     * Dispatches a click by listener id. Id 3 toggles playback of the recording on the microphone
     * recorder view model, id 4 asks the view model to re-record, and id 5 asks it to send the
     * recording. Each action is skipped when the view model is null, or for id 3 when its recorder
     * view model is null. Unknown ids do nothing, and the view argument is not read.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 3: {
                RecordMessageFragmentVM vm = this.mViewModel;
                boolean vmJavaLangObjectNull = false;
                // The conditional reduces to vm != null, since its else branch is the constant
                // false.
                if ((vm != null) ? true : vmJavaLangObjectNull) {


                    AIMMicrophoneRecorderViewVM vmMicrophoneRecorderVM = vm.getMicrophoneRecorderVM();
                    boolean vmMicrophoneRecorderVMJavaLangObjectNull = false;
                    if ((vmMicrophoneRecorderVM != null) ? true : vmMicrophoneRecorderVMJavaLangObjectNull) {


                        vmMicrophoneRecorderVM.recordingOnPlaybackToggle();
                    }
                }
                break;
            }
            case 4: {
                RecordMessageFragmentVM vm = this.mViewModel;
                boolean vmJavaLangObjectNull = false;

                if ((vm != null) ? true : vmJavaLangObjectNull) {


                    vm.reRecord();
                }
                break;
            }
            case 5: {
                RecordMessageFragmentVM vm = this.mViewModel;
                boolean vmJavaLangObjectNull = false;

                if ((vm != null) ? true : vmJavaLangObjectNull) {


                    vm.onSendRecordingSelected();
                }
                break;
            }
        }
    }

    /**
     * Called by the record button's start listener; forwards to startRecording on the recorder
     * view model and does nothing if either view model is null. The id is not read.
     */
    @Override
    public final void _internalCallbackStartRecording(int sourceId) {
        RecordMessageFragmentVM vm = this.mViewModel;
        boolean vmJavaLangObjectNull = false;
        if ((vm != null) ? true : vmJavaLangObjectNull) {


            AIMMicrophoneRecorderViewVM vmMicrophoneRecorderVM = vm.getMicrophoneRecorderVM();
            boolean vmMicrophoneRecorderVMJavaLangObjectNull = false;
            if ((vmMicrophoneRecorderVM != null) ? true : vmMicrophoneRecorderVMJavaLangObjectNull) {


                vmMicrophoneRecorderVM.startRecording();
            }
        }
    }

    /**
     * Mirror of the start callback for the stop listener; it calls stopRecording under the same
     * null checks.
     */
    @Override
    public final void _internalCallbackStopRecording(int sourceId) {
        RecordMessageFragmentVM vm = this.mViewModel;
        boolean vmJavaLangObjectNull = false;
        if ((vm != null) ? true : vmJavaLangObjectNull) {


            AIMMicrophoneRecorderViewVM vmMicrophoneRecorderVM = vm.getMicrophoneRecorderVM();
            boolean vmMicrophoneRecorderVMJavaLangObjectNull = false;
            if ((vmMicrophoneRecorderVM != null) ? true : vmMicrophoneRecorderVMJavaLangObjectNull) {


                vmMicrophoneRecorderVM.stopRecording();
            }
        }
    }

    /**
     * Reports true while any bit is still waiting for executeBindings, including the 0x100 set by
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots dirtyFlags and clears it under the lock, so changes that arrive during the update
     * set fresh bits for the next pass instead of being lost. Each value is computed only when its
     * mask overlaps the snapshot, and views are written in blocks keyed by mask at the end.
     * Example: a canSeek change sets only 0x1, which matches 0x1ff and 0x1c3, so only
     * setPlaybackState runs. Setting a new view model (0x80) matches every view mask except 0x100,
     * so the listeners are not reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecordMessageFragmentVM vm = this.mViewModel;
        // 0x180 means the view model was replaced or everything was invalidated. Values read
        // straight off the view model (style, strings, colors, banner state) are refreshed only
        // under these two bits.
        long viewModelDirtyFlags = dirtyFlags & 0x180L;
        int recordingIndicatorIcon;
        if (viewModelDirtyFlags != 0L) {
            // The indicator icon is a fixed drawable, chosen whenever either bit is set and 0
            // otherwise. Both the 0x100 block and the 0x180 block pass it to the record button.
            recordingIndicatorIcon = R.drawable.aim_recording_indicator_icon_white;
        } else {
            recordingIndicatorIcon = 0;
        }
        boolean hasDescription;
        AIMMicrophoneRecorderViewVM microphoneRecorderVM;
        Boolean recordingAvailableValue;
        boolean notRecordingAvailable;
        Float recordCountdownFontSize;
        String recordTitleTextColor;
        String recordDisclaimerTextColor;
        Float recordDisclaimerFontSize;
        String recordCountdownTextColor;
        Float recordMediumFontSize;
        String description;
        String recordMessageTerms;
        String recordSend;
        String recordSubTitleTextColor;
        String countDownTimeText;
        float disclaimerPaddingBottom;
        Float recordingProgressValue;
        boolean canSeek;
        AIMPlayerEvent.PlaybackState playbackState;
        String primaryBackgroundColor;
        int titleVisibility;
        String recordPressRecordStart;
        int playbackControlsColor;
        boolean isRecording;
        LiveData<Boolean> recordingAvailable;
        String primaryColorValue;
        int playbackWrapperVisibility;
        String secondaryBackgroundColor;
        int buttonsVisibility;
        boolean canPause;
        String accessHomePauseButton;
        String recordMessageReRecord;
        LiveData<Float> recordingProgress;
        String accessHomeStopButton;
        String accessHomePlayButton;
        Float recordLargeFontSize;
        String privacyButtonTextColor;

        // 0x1ff covers every bit that a listener or setter can set. With none of them set, the
        // else branch leaves all values at null, false or 0, and no view block's mask can match,
        // because the higher bits are only set inside this branch.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if (viewModelDirtyFlags != 0L) {
                // values that only depend on the view model itself
                PrimaryColor primaryColor;
                boolean bannerAdDisplayed;
                Languages.Language.Strings strings;
                Styles.Style style;
                // A null view model yields null strings and style, so every text, color and size
                // adapter below receives null.
                if (vm != null) {
                    primaryColor = vm.getPrimaryColor();
                    bannerAdDisplayed = vm.isBannerAdDisplayed();
                    playbackControlsColor = vm.getPlaybackControlsColor();
                    strings = vm.getStrings();
                    style = vm.getStyle();
                } else {
                    primaryColor = null;
                    bannerAdDisplayed = false;
                    playbackControlsColor = 0;
                    strings = null;
                    style = null;
                }
                if (viewModelDirtyFlags != 0L) {
                    dirtyFlags |= bannerAdDisplayed ? 0x4000000L : 0x2000000L;
                }
                if (primaryColor != null) {
                    primaryColorValue = primaryColor.getColor();
                } else {
                    primaryColorValue = null;
                }
                // With a banner ad shown, the disclaimer gets the no_spacing dimension as bottom
                // padding; without one it gets play_bar_height.
                if (bannerAdDisplayed) {
                    disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(R.dimen.no_spacing);
                } else {
                    disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(R.dimen.play_bar_height);
                }
                if (strings != null) {
                    recordPressRecordStart = strings.getRecord_press_record_start();
                    recordMessageTerms = strings.getRecord_message_terms();
                    recordSend = strings.getRecord_send();
                    accessHomePlayButton = strings.getAccess_home_play_button();
                    recordMessageReRecord = strings.getRecord_message_re_record();
                    accessHomePauseButton = strings.getAccess_home_pause_button();
                    accessHomeStopButton = strings.getAccess_home_stop_button();
                } else {
                    recordPressRecordStart = null;
                    accessHomeStopButton = null;
                    recordMessageTerms = null;
                    recordSend = null;
                    accessHomePlayButton = null;
                    recordMessageReRecord = null;
                    accessHomePauseButton = null;
                }
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    recordCountdownFontSize = style.getRecordCountdownFontSize();
                    recordSubTitleTextColor = style.getRecordSubTitleTextColor();
                    recordTitleTextColor = style.getRecordTitleTextColor();
                    recordDisclaimerTextColor = style.getRecordDisclaimerTextColor();
                    recordLargeFontSize = style.getRecordLargeFontSize();
                    recordDisclaimerFontSize = style.getRecordDisclaimerFontSize();
                    recordCountdownTextColor = style.getRecordCountdownTextColor();
                    recordMediumFontSize = style.getRecordMediumFontSize();
                    secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    privacyButtonTextColor = style.getPrivacyButtonTextColor();
                } else {
                    privacyButtonTextColor = null;
                    primaryBackgroundColor = null;
                    recordCountdownFontSize = null;
                    recordSubTitleTextColor = null;
                    recordTitleTextColor = null;
                    recordDisclaimerTextColor = null;
                    recordLargeFontSize = null;
                    recordDisclaimerFontSize = null;
                    recordCountdownTextColor = null;
                    recordMediumFontSize = null;
                    secondaryBackgroundColor = null;
                }
            } else {
                // These stay null or 0 without 0x180, but the 0x180 view block that reads them
                // cannot run in that case either.
                disclaimerPaddingBottom = 0.0F;
                primaryColorValue = null;
                recordPressRecordStart = null;
                playbackControlsColor = 0;
                accessHomeStopButton = null;
                privacyButtonTextColor = null;
                recordMessageTerms = null;
                recordSend = null;
                accessHomePlayButton = null;
                recordMessageReRecord = null;
                accessHomePauseButton = null;
                primaryBackgroundColor = null;
                recordCountdownFontSize = null;
                recordSubTitleTextColor = null;
                recordTitleTextColor = null;
                recordDisclaimerTextColor = null;
                recordLargeFontSize = null;
                recordDisclaimerFontSize = null;
                recordCountdownTextColor = null;
                recordMediumFontSize = null;
                secondaryBackgroundColor = null;
            }

            // 0x190 adds recordingAvailable (0x10) to the view model bits, because the
            // description's visibility also depends on whether a recording exists.
            long descriptionDirtyFlags = dirtyFlags & 0x190L;
            if (descriptionDirtyFlags != 0L) {
                Startup.Station.Feature feature;
                if (vm != null) {
                    feature = vm.getFeature();
                } else {
                    feature = null;
                }
                if (feature != null) {
                    description = feature.getDescription();
                } else {
                    description = null;
                }
                // hasDescription is only a null check, so an empty description string still counts
                // as present.
                hasDescription = description != null;
                if (descriptionDirtyFlags != 0L) {
                    dirtyFlags |= hasDescription ? 0x1000000L : 0x800000L;
                }
            } else {
                description = null;
                hasDescription = false;
            }

            // The recorder view model is re-read on every pass that reaches here, because several
            // blocks below observe LiveData that belong to it.
            if (vm != null) {
                microphoneRecorderVM = vm.getMicrophoneRecorderVM();
            } else {
                microphoneRecorderVM = null;
            }

            // 0x1bc covers recorder state, floatZero, recordingAvailable, recordingProgress, the
            // view model and full invalidation. Registering the state LiveData as id 2 routes its
            // changes to onChangeRecordingState.
            if ((dirtyFlags & 0x1bcL) != 0L) {
                LiveData<AIMMicrophoneRecorderViewVM.State> state;
                if (microphoneRecorderVM != null) {
                    state = microphoneRecorderVM.getState();
                } else {
                    state = null;
                }
                updateLiveDataRegistration(2, state);
                // isRecording is true only when the current state value equals RECORDING; a null
                // LiveData or a null value gives false.
                isRecording = (state != null ? state.getValue() : null) == AIMMicrophoneRecorderViewVM.State.RECORDING;
                if ((dirtyFlags & 0x194L) != 0L) {
                    // When recording, 0x4000 makes the later 0x1004000 block re-read
                    // recordingAvailable. The countdown visibility then has a current
                    // notRecordingAvailable even when only the recorder state (0x4) changed and
                    // the 0x190 block was skipped.
                    dirtyFlags |= isRecording ? 0x4000L : 0x2000L;
                }
                // Under 0x1ac this picks the source for the record button progress: 0x100000
                // (recording) re-reads recordingProgress later, and 0x80000 (not recording) reads
                // floatZero.
                if ((dirtyFlags & 0x1acL) != 0L) {
                    if (isRecording) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                isRecording = false;
            }

            long recordingAvailableDirtyFlags = dirtyFlags & 0x190L;
            if (recordingAvailableDirtyFlags != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingAvailable = microphoneRecorderVM.isRecordingAvailable();
                } else {
                    recordingAvailable = null;
                }
                // Registered as id 4, so a later change in availability arrives through
                // onChangeRecordingAvailable.
                updateLiveDataRegistration(4, recordingAvailable);
                if (recordingAvailable != null) {
                    recordingAvailableValue = recordingAvailable.getValue();
                } else {
                    recordingAvailableValue = null;
                }
                // safeUnbox turns a null value into false, so a missing LiveData or value counts
                // as no recording available.
                boolean available = ViewDataBinding.safeUnbox(recordingAvailableValue);
                if (recordingAvailableDirtyFlags != 0L) {
                    if (available) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    }
                }
                // Example: available true gives wrapper VISIBLE, buttons VISIBLE and title GONE.
                // Available false gives wrapper INVISIBLE (it keeps its space), buttons GONE and
                // title VISIBLE.
                playbackWrapperVisibility = available ? View.VISIBLE : View.INVISIBLE;
                notRecordingAvailable = !available;
                buttonsVisibility = available ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (notRecordingAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                titleVisibility = notRecordingAvailable ? View.VISIBLE : View.GONE;
            } else {
                playbackWrapperVisibility = 0;
                recordingAvailable = null;
                recordingAvailableValue = null;
                buttonsVisibility = 0;
                notRecordingAvailable = false;
                titleVisibility = 0;
            }

            // 0x1c3 covers canSeek, playerState, canPause, the view model and full invalidation.
            // The three LiveData come from the recorded item and are registered as ids 0, 1 and 6.
            // With no recorded item, all three are registered as null, and the play button gets a
            // null state and false flags.
            if ((dirtyFlags & 0x1c3L) != 0L) {
                PlayerControlsViewModel recordedItem;
                if (microphoneRecorderVM != null) {
                    recordedItem = microphoneRecorderVM.getRecordedItem();
                } else {
                    recordedItem = null;
                }
                LiveData<Boolean> canPauseData;
                LiveData<Boolean> canSeekData;
                LiveData<AIMPlayerEvent.PlaybackState> playerState;
                if (recordedItem != null) {
                    canSeekData = recordedItem.getCanSeek();
                    playerState = recordedItem.getPlayerState();
                    canPauseData = recordedItem.getCanPause();
                } else {
                    playerState = null;
                    canPauseData = null;
                    canSeekData = null;
                }
                updateLiveDataRegistration(0, canSeekData);
                updateLiveDataRegistration(1, playerState);
                updateLiveDataRegistration(6, canPauseData);
                Boolean canSeekValue = canSeekData != null ? canSeekData.getValue() : null;
                if (playerState != null) {
                    playbackState = playerState.getValue();
                } else {
                    playbackState = null;
                }
                Boolean canPauseValue = canPauseData != null ? canPauseData.getValue() : null;
                canSeek = ViewDataBinding.safeUnbox(canSeekValue);
                canPause = ViewDataBinding.safeUnbox(canPauseValue);
            } else {
                canSeek = false;
                canPause = false;
                playbackState = null;
            }

            // 0x1a0 covers recordingProgress, the view model and full invalidation. A null
            // progress unboxes to 0.0, so getCountDownTimeText is still called with 0 before any
            // value is posted; a null view model gives null text.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingProgress = microphoneRecorderVM.getRecordingProgress();
                } else {
                    recordingProgress = null;
                }
                updateLiveDataRegistration(5, recordingProgress);
                if (recordingProgress != null) {
                    recordingProgressValue = recordingProgress.getValue();
                } else {
                    recordingProgressValue = null;
                }
                float progress = ViewDataBinding.safeUnbox(recordingProgressValue);
                if (vm != null) {
                    countDownTimeText = vm.getCountDownTimeText(progress);
                } else {
                    countDownTimeText = null;
                }
            } else {
                recordingProgress = null;
                countDownTimeText = null;
                recordingProgressValue = null;
            }
        } else {
            primaryBackgroundColor = null;
            accessHomeStopButton = null;
            accessHomePlayButton = null;
            titleVisibility = 0;
            secondaryBackgroundColor = null;
            primaryColorValue = null;
            isRecording = false;
            accessHomePauseButton = null;
            recordMessageReRecord = null;
            buttonsVisibility = 0;
            playbackWrapperVisibility = 0;
            recordingAvailable = null;
            playbackControlsColor = 0;
            recordingProgressValue = null;
            recordingProgress = null;
            countDownTimeText = null;
            playbackState = null;
            canSeek = false;
            canPause = false;
            recordPressRecordStart = null;
            recordMessageTerms = null;
            disclaimerPaddingBottom = 0.0F;
            recordSubTitleTextColor = null;
            recordSend = null;
            privacyButtonTextColor = null;
            recordLargeFontSize = null;
            microphoneRecorderVM = null;
            hasDescription = false;
            recordingAvailableValue = null;
            notRecordingAvailable = false;
            recordCountdownFontSize = null;
            recordTitleTextColor = null;
            recordDisclaimerTextColor = null;
            recordDisclaimerFontSize = null;
            recordCountdownTextColor = null;
            recordMediumFontSize = null;
            description = null;
        }

        Float floatZeroValue;
        // floatZero is read and registered as id 3 only on passes that took the not-recording
        // branch (0x80000).
        if ((dirtyFlags & 0x80000L) != 0L) {
            LiveData<Float> floatZero;
            if (vm != null) {
                floatZero = vm.getFloatZero();
            } else {
                floatZero = null;
            }
            updateLiveDataRegistration(3, floatZero);
            if (floatZero != null) {
                floatZeroValue = floatZero.getValue();
            } else {
                floatZeroValue = null;
            }
        } else {
            floatZeroValue = null;
        }

        // Runs when recording (0x4000) or when a description exists (0x1000000). It re-reads
        // recordingAvailable from the recorder view model, falling back to the LiveData fetched
        // above, and recomputes notRecordingAvailable for the countdown and description decisions
        // below.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            LiveData<Boolean> recordingAvailableData = microphoneRecorderVM != null ? microphoneRecorderVM.isRecordingAvailable()
                    : recordingAvailable;
            updateLiveDataRegistration(4, recordingAvailableData);
            boolean available = ViewDataBinding.safeUnbox(recordingAvailableData != null ? recordingAvailableData.getValue() : recordingAvailableValue);
            if ((dirtyFlags & 0x190L) != 0L) {
                if (available) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            notRecordingAvailable = !available;
            if ((dirtyFlags & 0x190L) != 0L) {
                dirtyFlags |= notRecordingAvailable ? 0x10000L : 0x8000L;
            }
        }

        // While recording, recordingProgress is re-read so the record button has a value even when
        // the 0x1a0 block was skipped. Example: a floatZero change (0x8) during recording sets
        // 0x100000 but does not match 0x1a0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (microphoneRecorderVM != null) {
                recordingProgress = microphoneRecorderVM.getRecordingProgress();
            }
            updateLiveDataRegistration(5, recordingProgress);
            if (recordingProgress != null) {
                recordingProgressValue = recordingProgress.getValue();
            }
        }

        // 0x194 covers recorder state, recordingAvailable, the view model and full invalidation.
        // The countdown is shown only while recording and before a recording is available.
        // Example: state RECORDING with recordingAvailable false gives VISIBLE; once recording
        // stops or a recording exists, it becomes INVISIBLE and keeps its space.
        long countDownDirtyFlags = dirtyFlags & 0x194L;
        int countDownVisibility;
        if (countDownDirtyFlags != 0L) {
            boolean showCountDown;
            if (isRecording) {
                showCountDown = notRecordingAvailable;
            } else {
                showCountDown = false;
            }
            if (countDownDirtyFlags != 0L) {
                dirtyFlags |= showCountDown ? 0x400000L : 0x200000L;
            }
            countDownVisibility = showCountDown ? View.VISIBLE : View.INVISIBLE;
        } else {
            countDownVisibility = 0;
        }

        // while recording the button shows the recording progress, otherwise the view model's zero value
        float recordButtonProgress;
        if ((dirtyFlags & 0x1acL) != 0L) {
            // safeUnbox maps a missing value from either source to 0.0 before it reaches
            // setProgress.
            recordButtonProgress = ViewDataBinding.safeUnbox(isRecording ? recordingProgressValue : floatZeroValue);
        } else {
            recordButtonProgress = 0.0F;
        }

        // Must follow the countdown decision, because it sets the local notRecordingAvailable to
        // false when there is no description, which would otherwise hide the countdown. The
        // description is VISIBLE only when it exists and no recording is available yet; otherwise
        // it is GONE.
        long descriptionVisibilityDirtyFlags = dirtyFlags & 0x190L;
        int descriptionVisibility;
        if (descriptionVisibilityDirtyFlags != 0L) {
            if (!hasDescription) {
                notRecordingAvailable = false;
            }
            if (descriptionVisibilityDirtyFlags != 0L) {
                dirtyFlags |= notRecordingAvailable ? 0x400L : 0x200L;
            }
            descriptionVisibility = notRecordingAvailable ? View.VISIBLE : View.GONE;
        } else {
            descriptionVisibility = 0;
        }

        // Only on full invalidation (0x100) are the listeners and the record button's final image
        // attached. The listener fields are final, and the callbacks read mViewModel at call time,
        // so a view model change does not need them reattached.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.lytPlaybackWrapper.setOnClickListener(this.playbackToggleListener);
            this.recordButton.setOnStartListener(this.startRecordingListener);
            this.recordButton.setOnStopListener(this.stopRecordingListener);
            RecordButtonKt.setFinalImage(this.recordButton, Integer.valueOf(recordingIndicatorIcon), Integer.valueOf(-1), null);
            this.reRecordButton.setOnClickListener(this.reRecordListener);
            this.sendButton.setOnClickListener(this.sendListener);
        }

        // The re-record button's visibility is set directly and through its parent buttons layout,
        // both with the same value.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.lytPlaybackWrapper.setVisibility(playbackWrapperVisibility);
            this.buttonsLayout.setVisibility(buttonsVisibility);
            this.reRecordButton.setVisibility(buttonsVisibility);
            this.txVwDescription.setVisibility(descriptionVisibility);
            this.txtVwTitle.setVisibility(titleVisibility);
        }

        // Style, strings and colors are written together whenever the view model changes or on
        // full invalidation; with a null view model they all receive null or 0.
        if ((dirtyFlags & 0x180L) != 0L) {
            ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlaybackWrapper, primaryColorValue);
            ViewExtensionsKt.setBackgroundColor(this.backgroundLayout, primaryBackgroundColor);
            RecordButtonKt.setBoarderColor(this.recordButton, primaryColorValue);
            RecordButtonKt.setProgressFillColor(this.recordButton, primaryColorValue);
            RecordButtonKt.setInitialImage(this.recordButton, Integer.valueOf(recordingIndicatorIcon), primaryColorValue,
                    secondaryBackgroundColor);

            PlayButtonBindingAdapter.setPauseDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindingAdapter.setPlayDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindingAdapter.setStopDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindingAdapter.setColor(this.playButton, primaryColorValue);
            PlayButtonBindingAdapter.setContentDescription(this.playButton, accessHomePlayButton,
                    accessHomePauseButton, accessHomeStopButton);
            TextViewBindingAdapter.setText(this.reRecordButton, recordMessageReRecord);
            ButtonBindingsKt.setTextSizeSP(this.reRecordButton, recordLargeFontSize);
            ViewExtensionsKt.setBackgroundDrawableTint(this.reRecordButton, primaryColorValue);
            // The two action buttons get opposite selector arguments: re-record receives
            // privacyButtonTextColor then the primary color, and send receives the primary color
            // then privacyButtonTextColor.
            ButtonBindingsKt.setTextColorSelector(this.reRecordButton, privacyButtonTextColor, primaryColorValue);

            TextViewBindingAdapter.setText(this.sendButton, recordSend);
            ButtonBindingsKt.setTextSizeSP(this.sendButton, recordLargeFontSize);
            ViewExtensionsKt.setBackgroundDrawableTint(this.sendButton, primaryColorValue);
            ButtonBindingsKt.setTextColorSelector(this.sendButton, primaryColorValue, privacyButtonTextColor);

            TextViewBindingAdapter.setText(this.txVwDescription, description);
            ViewExtensionsKt.setTextColor(this.txVwDescription, recordSubTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txVwDescription, recordMediumFontSize);
            // The padding value comes from getDimension, so it is already in pixels.
            ViewBindingAdapter.setPaddingBottom(this.txVwDisclaimer, disclaimerPaddingBottom);
            TextViewBindingAdapter.setText(this.txVwDisclaimer, recordMessageTerms);
            ViewExtensionsKt.setTextColor(this.txVwDisclaimer, recordDisclaimerTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txVwDisclaimer, recordDisclaimerFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwCountDown, recordCountdownTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwCountDown, recordCountdownFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, recordPressRecordStart);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, recordTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, recordLargeFontSize);
        }

        if ((dirtyFlags & 0x1acL) != 0L) {

            RecordButtonKt.setProgress(this.recordButton, recordButtonProgress);
        }

        if ((dirtyFlags & 0x1c3L) != 0L) {

            // State, canPause and canSeek go to the play button in a single call, so a change to
            // any one of them rewrites all three.
            PlayButtonBindingAdapter.setPlaybackState(this.playButton, playbackState, canPause, canSeek);
        }

        if ((dirtyFlags & 0x1a0L) != 0L) {

            // The countdown text follows recordingProgress; its visibility is decided separately
            // under 0x194.
            TextViewBindingAdapter.setText(this.txtVwCountDown, countDownTimeText);
        }

        if ((dirtyFlags & 0x194L) != 0L) {

            this.txtVwCountDown.setVisibility(countDownVisibility);
        }
    }

    /**
     * Replaces all pending bits with 0x100, which lies inside every view block's mask, and
     * requests a rebind. The next executeBindings then refreshes every view and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, so the caller can
     * tell the value was ignored; an object of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecordMessageFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and marks 0x80, so the next pass re-reads everything derived from it
     * and re-registers its LiveData. It then notifies observers of the viewModel property and
     * requests a rebind.
     */
    @Override
    public void setViewModel(RecordMessageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // field ids: 0 canSeek, 1 playerState, 2 recorder state, 3 floatZero,
    // 4 recordingAvailable, 5 recordingProgress, 6 canPause
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registered LiveData change by its local id to the method that sets that
        // field's dirty bit. An id outside 0 to 6 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2:
                return onChangeRecordingState((MutableLiveData<AIMMicrophoneRecorderViewVM.State>) object, fieldId);
            case 3:
                return onChangeFloatZero((MutableLiveData<Float>) object, fieldId);
            case 4:
                return onChangeRecordingAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeRecordingProgress((MutableLiveData<Float>) object, fieldId);
            case 6:
                return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

}
