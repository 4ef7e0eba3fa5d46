/*
 * Binds one VeltaRioCatchupItemVM to a catch-up row: artwork, title, a date-time subtitle, a lock
 * icon for locked content, and a play button whose look follows the live player state. Four
 * LiveData values (can-pause, content-locked, player-state and can-seek) are observed under local
 * ids 0 to 3. When one of them changes, onFieldChange sets its own dirty bit and executeBindings
 * re-reads only the views that depend on it, while setViewModel and invalidateAll set wider bits
 * that redo everything derived from the view model. Taps on the row frame call onItemSelected, and
 * taps on the play button call the episode's onPlaybackToggle; both are looked up from mViewModel
 * at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;

/**
 * Implements ClickCallback so both click listeners send their taps back to
 * _internalCallbackOnClick, each with its own source id.
 */
public class HomeVeltaRioCatchupItemViewThemeOneBinding extends VeltaRioCatchupItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views mapped by id alone, so mapBindings returns just the
        // seven tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;

    private final FrameLayout mboundView1;

    /**
     * Listener with source id 1, attached to the inner row frame.
     */
    @Nullable
    private final View.OnClickListener mCallback1;


    /**
     * Listener with source id 2, attached to the play button.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public HomeVeltaRioCatchupItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven views into slots 0 to 6; the private constructor assigns them by index to the
        // parent's fields and the two frames.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioCatchupItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four local observer slots, matching ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (AIMPlayAndProgressButton) bindings[5]
                , (ImageView) bindings[2]
                , (AIMImageView) bindings[6]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[3]
        );
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held in fields.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Overwrites the all-ones starting value with 0x20 and schedules the first full bind,
        // which also attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases read mViewModel at tap time and stop quietly at the first null, so a tap
        // before a view model is set, or on an item with no episode view model, does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                VeltaRioCatchupItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getEpisodeVM()
                ScheduleEpisodeVM viewModelEpisodeVM = null;
                // viewModel.getEpisodeVM() != null
                boolean viewModelEpisodeVMJavaLangObjectNull = false;
                // viewModel
                VeltaRioCatchupItemVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEpisodeVM = viewModel.getEpisodeVM();

                    viewModelEpisodeVMJavaLangObjectNull = (viewModelEpisodeVM) != (null);
                    if (viewModelEpisodeVMJavaLangObjectNull) {




                        viewModelEpisodeVM.onPlaybackToggle();
                    }
                }
                break;
            }
        }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a LiveData change or setViewModel
        // call that arrives during this pass sets new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        VeltaRioCatchupItemVM viewModel = mViewModel;
        // safeUnbox(viewModel.getEpisodeVM().getPlayableItemVM().getCanSeek().getValue())
        boolean episodeVMPlayableItemVMCanSeek = false;
        // safeUnbox(viewModel.getEpisodeVM().getPlayableItemVM().getCanPause().getValue())
        boolean episodeVMPlayableItemVMCanPause = false;
        // viewModel.getEpisodeVM().getPlayableItemVM().getPlayerState().getValue()
        AIMPlayerEvent.PlaybackState episodeVMPlayableItemVMPlayerStateGetValue = null;
        // visibility of imgVwLockIcon
        int episodeVMContentLockedVisibility = 0;
        // These stay null unless the 0x30 branch runs, and they reach views only inside a 0x30
        // branch, so a LiveData-only pass never writes these nulls into a view.
        String dateTime = null;
        String accessHomePlayButton = null;
        String accessHomePauseButton = null;
        String accessHomeStopButton = null;
        Float comingUpTitleFontSize = null;
        Float comingUpTimeFontSize = null;
        String styleComingUpTitleTextColor = null;
        String styleComingUpTimeTextColor = null;
        String widescreenImage = null;
        String title = null;
        String color = null;
        String episodeVMScheduleErrorArtImageUrl = null;
        Integer episodeVMScheduleErrorArtImageRes = null;

        // 0x3f covers every bit set from outside, 0x1 through 0x20, so any change reads the
        // episode view model once for the narrower branches below. 0x32 means content-locked, view
        // model or full invalidation; 0x30 means view model or full invalidation; 0x3d means any
        // of the three player LiveData, view model or full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


            // read viewModel.getEpisodeVM()
            ScheduleEpisodeVM viewModelEpisodeVM = (viewModel != null) ? viewModel.getEpisodeVM() : null;


            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.getEpisodeVM().getContentLocked()
                LiveData<Boolean> episodeVMContentLocked = (viewModelEpisodeVM != null) ? viewModelEpisodeVM.getContentLocked() : null;
                // Re-registers on the current content-locked LiveData under id 1, so a new episode
                // view model moves the observer onto its own LiveData; a null argument drops the
                // observation. Updates are only delivered while the binding has a lifecycle owner.
                updateLiveDataRegistration(1, episodeVMContentLocked);


                // read safeUnbox(viewModel.getEpisodeVM().getContentLocked().getValue())
                boolean episodeVMContentLockedGetValue = ViewDataBinding.safeUnbox((episodeVMContentLocked != null) ? episodeVMContentLocked.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (episodeVMContentLockedGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // the lock icon is only shown for locked content
                episodeVMContentLockedVisibility = ((episodeVMContentLockedGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Static episode data and styling are read only for a new view model or a full
            // invalidation; a pass caused only by LiveData skips them.
            if ((dirtyFlags & 0x30L) != 0) {
                Episode episode = null;
                PrimaryColor episodeVMPrimaryColor = null;
                if (viewModelEpisodeVM != null) {
                    // read viewModel.getEpisodeVM().getScheduleErrorArtImageUrl()
                    episodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                    // read viewModel.getEpisodeVM().getScheduleErrorArtImageRes()
                    episodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                    // read viewModel.getEpisodeVM().getEpisode()
                    episode = viewModelEpisodeVM.getEpisode();
                    // read viewModel.getEpisodeVM().getPrimaryColor()
                    episodeVMPrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                }
                if (episode != null) {
                    // read viewModel.getEpisodeVM().getEpisode().getTitle()
                    title = episode.getTitle();
                    // read viewModel.getEpisodeVM().getEpisode().getWidescreenImage()
                    widescreenImage = episode.getWidescreenImage();
                }
                // The same primary colour tints both the play button and the lock icon.
                if (episodeVMPrimaryColor != null) {
                    // read viewModel.getEpisodeVM().getPrimaryColor().getColor()
                    color = episodeVMPrimaryColor.getColor();
                }
            }
            // Example: if only can-seek changes, dirtyFlags is 0x8; it passes 0x3f and 0x3d but
            // not 0x32 or 0x30, so only the three player LiveData are re-read and only
            // setPlaybackState runs.
            if ((dirtyFlags & 0x3dL) != 0) {

                // read viewModel.getEpisodeVM().getPlayableItemVM()
                PlayerControlsViewModel episodeVMPlayableItemVM = (viewModelEpisodeVM != null) ? viewModelEpisodeVM.getPlayableItemVM() : null;
                LiveData<Boolean> episodeVMPlayableItemVMCanPauseData = null;
                LiveData<AIMPlayerEvent.PlaybackState> episodeVMPlayableItemVMPlayerState = null;
                LiveData<Boolean> episodeVMPlayableItemVMCanSeekData = null;
                if (episodeVMPlayableItemVM != null) {
                    // read viewModel.getEpisodeVM().getPlayableItemVM().getCanPause()
                    episodeVMPlayableItemVMCanPauseData = episodeVMPlayableItemVM.getCanPause();
                    // read viewModel.getEpisodeVM().getPlayableItemVM().getPlayerState()
                    episodeVMPlayableItemVMPlayerState = episodeVMPlayableItemVM.getPlayerState();
                    // read viewModel.getEpisodeVM().getPlayableItemVM().getCanSeek()
                    episodeVMPlayableItemVMCanSeekData = episodeVMPlayableItemVM.getCanSeek();
                }
                // All three are re-registered together under ids 0, 2 and 3, even when only one
                // changed, which keeps each observer on the current playable item's LiveData.
                updateLiveDataRegistration(0, episodeVMPlayableItemVMCanPauseData);
                updateLiveDataRegistration(2, episodeVMPlayableItemVMPlayerState);
                updateLiveDataRegistration(3, episodeVMPlayableItemVMCanSeekData);


                Boolean episodeVMPlayableItemVMCanPauseGetValue = (episodeVMPlayableItemVMCanPauseData != null) ? episodeVMPlayableItemVMCanPauseData.getValue() : null;
                // read viewModel.getEpisodeVM().getPlayableItemVM().getPlayerState().getValue()
                episodeVMPlayableItemVMPlayerStateGetValue = (episodeVMPlayableItemVMPlayerState != null) ? episodeVMPlayableItemVMPlayerState.getValue() : null;
                Boolean episodeVMPlayableItemVMCanSeekGetValue = (episodeVMPlayableItemVMCanSeekData != null) ? episodeVMPlayableItemVMCanSeekData.getValue() : null;
                // read safeUnbox(viewModel.getEpisodeVM().getPlayableItemVM().getCanPause().getValue())
                episodeVMPlayableItemVMCanPause = ViewDataBinding.safeUnbox(episodeVMPlayableItemVMCanPauseGetValue);
                // read safeUnbox(viewModel.getEpisodeVM().getPlayableItemVM().getCanSeek().getValue())
                episodeVMPlayableItemVMCanSeek = ViewDataBinding.safeUnbox(episodeVMPlayableItemVMCanSeekGetValue);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // viewModel.getStrings()
                Languages.Language.Strings strings = null;
                // viewModel.getStyle()
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    // read viewModel.getStrings()
                    strings = viewModel.getStrings();
                    // read viewModel.getStyle()
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.getDateTime()
                    dateTime = viewModel.getDateTime();
                }
                // All three accessibility labels go to the play button's content description
                // adapter together.
                if (strings != null) {
                    // read viewModel.getStrings().getAccess_home_play_button()
                    accessHomePlayButton = strings.getAccess_home_play_button();
                    // read viewModel.getStrings().getAccess_home_pause_button()
                    accessHomePauseButton = strings.getAccess_home_pause_button();
                    // read viewModel.getStrings().getAccess_home_stop_button()
                    accessHomeStopButton = strings.getAccess_home_stop_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.getStyle().getComingUpTitleFontSize()
                    comingUpTitleFontSize = viewModelStyle.getComingUpTitleFontSize();
                    // read viewModel.getStyle().getComingUpTitleTextColor()
                    styleComingUpTitleTextColor = viewModelStyle.getComingUpTitleTextColor();
                    // read viewModel.getStyle().getComingUpTimeFontSize()
                    comingUpTimeFontSize = viewModelStyle.getComingUpTimeFontSize();
                    // read viewModel.getStyle().getComingUpTimeTextColor()
                    styleComingUpTimeTextColor = viewModelStyle.getComingUpTimeTextColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, color);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, widescreenImage, episodeVMScheduleErrorArtImageUrl, episodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, color);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, comingUpTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleComingUpTimeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, dateTime);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, comingUpTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleComingUpTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
        // Listeners and rounded corners are attached only on a full invalidation (0x20);
        // setViewModel does not reattach them, which is enough because the click handler reads
        // mViewModel when tapped.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.imgBtOdPlay.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
        }
        // The player state and the two capability flags are passed together, so a change in any
        // one of them redraws the button with all three current values.
        if ((dirtyFlags & 0x3dL) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, episodeVMPlayableItemVMPlayerStateGetValue, episodeVMPlayableItemVMCanPause, episodeVMPlayableItemVMCanSeek);
        }
        // Visibility is applied only when content-locked, the view model or a full invalidation
        // has changed.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.imgVwLockIcon.setVisibility(episodeVMContentLockedVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so pending LiveData bits are dropped; 0x20 passes
                // every mask, so every value is still recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted, and its value must be a VeltaRioCatchupItemVM or null; other
        // ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioCatchupItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VeltaRioCatchupItemVM ViewModel) {
        // The next pass, triggered by 0x10, re-reads everything derived from the view model and
        // moves all four LiveData observations onto the new episode view model's data.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration calls: 0 can-pause, 1 content-locked,
        // 2 player-state, 3 can-seek; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeVMPlayableItemVMCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEpisodeVMContentLocked((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEpisodeVMPlayableItemVMPlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 3 :
                return onChangeEpisodeVMPlayableItemVMCanSeek((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData update arrives with BR._all; only then is 0x2 set and true returned, which leads
     * to a rebind request.
     */
    private boolean onChangeEpisodeVMContentLocked(MutableLiveData<Boolean> EpisodeVMContentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1, which passes only the 0x3d and 0x3f masks, so only the play button's state is
     * redrawn.
     */
    private boolean onChangeEpisodeVMPlayableItemVMCanPause(MutableLiveData<Boolean> EpisodeVMPlayableItemVMCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which, like can-pause, affects only the play button's state.
     */
    private boolean onChangeEpisodeVMPlayableItemVMCanSeek(MutableLiveData<Boolean> EpisodeVMPlayableItemVMCanSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, so the play button is redrawn with the new playback state.
     */
    private boolean onChangeEpisodeVMPlayableItemVMPlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> EpisodeVMPlayableItemVMPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.episodeVM.playableItemVM.canPause
        flag 1 (0x2L): viewModel.episodeVM.contentLocked
        flag 2 (0x4L): viewModel.episodeVM.playableItemVM.playerState
        flag 3 (0x8L): viewModel.episodeVM.playableItemVM.canSeek
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.episodeVM.contentLocked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.episodeVM.contentLocked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
