/*
 * Binds one schedule catch-up row to a ScheduleCatchupListItemVM and its episode view model. Four
 * LiveData values from the episode's player controls (canPause, playerState, progress and canSeek)
 * are observed in local slots 0 to 3. Each change, like setViewModel and invalidateAll, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under
 * the lock and uses combined masks to recompute only the affected group. Episode text, art,
 * colours and strings follow a view model change, the play button follows pause, seek or player
 * state, and the progress panel follows progress, while tapping the row wrapper toggles playback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;

public class ScheduleCatchupItemBinding2 extends ScheduleCatchupItemBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: the layout has no includes and none of the nine views needs an id
     * entry, so mapBindings locates all nine by itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: canPause, 0x2: playerState, 0x4: progress, 0x8: canSeek, 0x10: viewModel, 0x20: full rebind
    private long mDirtyFlags = -1;
    /**
     * The root layout at slot 0 is not passed to the parent constructor, so this class holds it.
     */
    private final LinearLayout lytWrapper;

    /**
     * Created once with this binding as its ClickCallback and attached to the row wrapper only on
     * full rebinds.
     */
    private final android.view.View.OnClickListener mCallback;

    public ScheduleCatchupItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScheduleCatchupItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4, (android.widget.ImageView) bindings[3],
                (android.widget.FrameLayout) bindings[7], (android.widget.RelativeLayout) bindings[2],
                (android.widget.LinearLayout) bindings[1], (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4],
                (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[8], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]);
        this.imgVwArt.setTag(null);
        this.listDivider.setTag(null);
        this.lytImageFrame.setTag(null);
        this.lytScheduleRowWrapper.setTag(null);
        this.lytWrapper = (LinearLayout) bindings[0];
        this.lytWrapper.setTag(null);
        this.playAndProgressBtn.setTag(null);
        this.progPanelShowProgress.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x20 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because every mask tested in executeBindings
            // (0x3f, 0x30, 0x3b, 0x34 and 0x20) includes 0x20.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false and leave the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleCatchupListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleCatchupListItemVM ViewModel) {
        // Bit 0x10 reaches every group except the full-rebind-only listener and corner setup.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 canPause, 1 playerState, 2 progress, 3
        // canSeek; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets its bit only for a whole-value change (BR._all) and returns
     * false otherwise; they differ only in the bit.
     */
    private boolean onChangeCanPause(MutableLiveData<Boolean> canPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> playerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Integer> progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSeek(MutableLiveData<Boolean> canSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear under the lock, so changes made while this pass runs set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        ScheduleCatchupListItemVM viewModel = this.viewModel;
        String viewModelDateTime = null;
        String viewModelStringsAccessHomeStopButton = null;
        String viewModelStyleListSeparatorColor = null;
        String episodeEpisodeTitle = null;
        String viewModelStringsAccessHomePlayButton = null;
        Float viewModelStyleListTitleFontSize = null;
        String viewModelStyleListTitleTextColor = null;
        boolean playableItemVMCanPauseGet1 = false;
        boolean playableItemVMCanSeekGet1 = false;
        String episodeScheduleErrorArtImageUrl = null;
        String episodePrimaryColorColor = null;
        Float viewModelStyleListDetailFontSize = null;
        AIMPlayerEvent.PlaybackState playableItemVMPlayerStateGet = null;
        Integer episodeScheduleErrorArtImageRes = null;
        String viewModelStyleListDetailTextColor = null;
        String episodeWidescreenImage = null;
        int progressGet = 0;
        String viewModelStringsAccessHomePauseButton = null;

        // 0x3f is every bit, so any pending change enters here; a null view model or episode VM
        // leaves all values at their null, false or 0 defaults.
        if ((dirtyFlags & 0x3fL) != 0) {
            ScheduleEpisodeVM episodeVM = (viewModel != null) ? viewModel.getEpisodeVM() : null;

            // Episode title, images and primary colour are read only on a view model change or
            // full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                Episode episode = null;
                PrimaryColor episodePrimaryColor = null;
                if (episodeVM != null) {
                    episodeScheduleErrorArtImageUrl = episodeVM.getScheduleErrorArtImageUrl();
                    episodeScheduleErrorArtImageRes = episodeVM.getScheduleErrorArtImageRes();
                    episode = episodeVM.getEpisode();
                    episodePrimaryColor = episodeVM.getPrimaryColor();
                }
                if (episode != null) {
                    episodeEpisodeTitle = episode.getEpisodeTitle();
                    episodeWidescreenImage = episode.getWidescreenImage();
                }
                if (episodePrimaryColor != null) {
                    episodePrimaryColorColor = episodePrimaryColor.getColor();
                }
            }

            // Looked up on every pass through this block because both LiveData groups below need
            // it.
            PlayerControlsViewModel playableItemVM = (episodeVM != null) ? (episodeVM.getPlayableItemVM()) : (null);

            // 0x3b is every bit except progress (0x4), so a canPause, canSeek or playerState
            // change or a new view model recomputes all three button inputs together, as
            // setPlaybackState takes them in one call. Example: canSeek alone sets 0x8, which
            // passes this mask but not 0x34, so the progress panel is left alone.
            if ((dirtyFlags & 0x3bL) != 0) {
                LiveData<Boolean> playableItemVMCanPause = null;
                LiveData<AIMPlayerEvent.PlaybackState> playableItemVMPlayerState = null;
                LiveData<Boolean> playableItemVMCanSeek = null;
                if (playableItemVM != null) {
                    playableItemVMCanPause = playableItemVM.getCanPause();
                    playableItemVMPlayerState = playableItemVM.getPlayerState();
                    playableItemVMCanSeek = playableItemVM.getCanSeek();
                }

                // Re-registering on each pass moves the observers to the current player controls,
                // and passing null when there are none drops the old ones; slot 2 is handled with
                // progress below.
                updateLiveDataRegistration(0, playableItemVMCanPause);
                updateLiveDataRegistration(1, playableItemVMPlayerState);
                updateLiveDataRegistration(3, playableItemVMCanSeek);

                Boolean playableItemVMCanPauseGet = (playableItemVMCanPause != null) ? playableItemVMCanPause.getValue() : null;
                if (playableItemVMPlayerState != null) {
                    playableItemVMPlayerStateGet = playableItemVMPlayerState.getValue();
                }
                Boolean playableItemVMCanSeekGet = (playableItemVMCanSeek != null) ? playableItemVMCanSeek.getValue() : null;

                // safeUnbox turns a missing Boolean into false, so without values the button gets
                // canPause and canSeek false; a missing player state stays null.
                playableItemVMCanPauseGet1 = ViewDataBinding.safeUnbox(playableItemVMCanPauseGet);
                playableItemVMCanSeekGet1 = ViewDataBinding.safeUnbox(playableItemVMCanSeekGet);
            }
            // 0x34 is progress plus view model and full rebind. Example: a progress tick sets only
            // 0x4, so this block and the final progress write run while the 0x30 and 0x3b groups
            // are skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> playableItemVMProgress = null;
                if (playableItemVM != null) {
                    playableItemVMProgress = playableItemVM.getProgress();
                }

                updateLiveDataRegistration(2, playableItemVMProgress);

                Integer playableItemVMProgressGet = (playableItemVMProgress != null) ? playableItemVMProgress.getValue() : null;
                // A missing progress value becomes 0.
                progressGet = ViewDataBinding.safeUnbox(playableItemVMProgressGet);
            }
            // Strings, style and date are read from the row view model itself rather than the
            // episode, again only on a view model change or full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelDateTime = viewModel.getDateTime();
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
                if (viewModelStyle != null) {
                    viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    viewModelStyleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
            }
        }

        // All episode and style values are written together; anything that could not be read stays
        // null and is passed as null.
        if ((dirtyFlags & 0x30L) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, episodeWidescreenImage, episodeScheduleErrorArtImageUrl, episodeScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.playAndProgressBtn, episodePrimaryColorColor);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.playAndProgressBtn, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelShowProgress, episodePrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDateTime);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDetailFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleListDetailTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, episodeEpisodeTitle);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);

            // Runs after the adapter's content-description call, so within this block the plain
            // play-button string is the last value set on the button.
            if(getBuildSdkInt() >= 4) {
                this.playAndProgressBtn.setContentDescription(viewModelStringsAccessHomePlayButton);
            }
        }
        // Rounded corners and the row click listener do not depend on data and are applied only on
        // full rebinds.
        if ((dirtyFlags & 0x20L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImageFrame, true, null, null, null);
            this.lytScheduleRowWrapper.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Uses the three values computed under the same 0x3b mask; when the mask fails they
            // are neither recomputed nor written.
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.playAndProgressBtn, playableItemVMPlayerStateGet, playableItemVMCanPauseGet1, playableItemVMCanSeekGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelShowProgress, progressGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ScheduleCatchupListItemVM viewModel = this.viewModel;
        boolean viewModelNull = (viewModel) != (null);
        boolean viewModelEpisodeVMNull = false;
        ScheduleEpisodeVM viewModelEpisodeVM = null;
        if (viewModelNull) {
            viewModelEpisodeVM = viewModel.getEpisodeVM();
            viewModelEpisodeVMNull = (viewModelEpisodeVM) != (null);
            if (viewModelEpisodeVMNull) {
                viewModelEpisodeVM.onPlaybackToggle();
            }
        }
    }
}
