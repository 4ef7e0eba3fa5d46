/*
 * Binds one schedule row to a ScheduleEpisodeListItemVM. The view model's style, strings and
 * episode drive the title, time, artwork, row colour, catch-up play button and a now-playing
 * label. Its playable item's progress and player-state LiveData drive the progress panel and the
 * label. Each input records a bit in mDirtyFlags (0x1 player state, 0x2 progress, 0x4 view model,
 * 0x8 full rebind) and asks for a rebind. executeBindings() then takes and clears those bits under
 * the object lock, derives further bits from the data, and writes only the views those bits cover;
 * row and play-button clicks return through _internalCallbackOnClick by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import app.download2.PlayerControlsViewModel;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;

/**
 * Implements ClickCallback so the two BindingClickListener instances can hand their clicks back
 * here, each tagged with its own source id.
 */
public class ScheduleEpisodeListItemBinding extends ScheduleEpisodeItemBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, keyed to their slot in the bindings array;
     * only lytImageFrame, at slot 10.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout contentLayout;
    private final AIMAspectRatioFrameLayout artFrame;
    /**
     * Listener for the whole row, source id 1, which selects the episode in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener rowClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytImageFrame, 10);
    }

    /**
     * Pending-change bits, touched only inside synchronized(this); bits above 0x8 are only ever
     * set on the local copy inside executeBindings().
     */
    private long mDirtyFlags;
    /**
     * Listener for the play button, source id 2, which toggles playback on the playable item.
     */
    private final View.OnClickListener playClickListener;

    public ScheduleEpisodeListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the row's views into an 11-slot array, tagged views by tag and the one view in
        // sViewsWithIds at slot 10; sIncludes is null because nothing is included.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScheduleEpisodeListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots: slot 0 is the player state and slot 1
        // the progress, matching onFieldChange(). Each array index must match the slot mapBindings
        // filled for that view.
        super(bindingComponent, root, 2
                , (AIMImageButton) bindings[7]
                , (AIMImageView) bindings[3]
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (AIMHorizontalProgressPanel) bindings[9]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[6]
                , (AimTextView) bindings[5]
        );
        // All bits stay set until invalidateAll() below replaces them with 0x8.
        this.mDirtyFlags = -1;
        // Each view's binding tag is cleared once the view is held in a field, as mapping no
        // longer needs it.
        this.imgBtnPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.listDivider.setTag(null);
        this.lytScheduleRowWrapper.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.artFrame = (AIMAspectRatioFrameLayout) bindings[2];
        this.artFrame.setTag(null);
        this.progPanelShowProgress.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view, so the root can later be resolved back to its
        // binding.
        setRootTag(root);
        this.rowClickListener = new BindingClickListener(this, 1);
        this.playClickListener = new BindingClickListener(this, 2);
        // Schedules the first full bind; the constructor itself writes no view data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; the branches in executeBindings() treat 0x8 as covering every
            // other input.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including an input bit whose pass has not run yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows nothing was applied.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScheduleEpisodeListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScheduleEpisodeListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes the next pass re-read style, strings, episode, progress and player state,
            // since every mask tested there includes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        // Schedules a pass rather than running executeBindings() at once, so several changes can
        // share one pass.
        super.requestRebind();
    }

    // Called when an observed live data changes: 0 is the player state, 1 the progress.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object
                        , fieldId);
            case 1:
                return onChangeProgress((androidx.lifecycle.MutableLiveData<Integer>) object
                        , fieldId);
        }
        // An unknown slot returns false and asks for no rebind.
        return false;
    }

    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        // A LiveData change arrives with the _all field id; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // 0x1 reruns the player-state branches (mask 0xd and 0x400d) but not the style
                // branch (0xc).
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> Progress, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // 0x2 only reruns the progress read and setProgress (mask 0xe).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local, so each case acts on one view model even if setViewModel() runs
        // meanwhile.
        ScheduleEpisodeListItemVM viewModelInstance = mViewModel;
        switch (sourceId) {
            case 2:
                // A click before a view model is set, or with no playable item, does nothing.
                if ((viewModelInstance != null)) {
                    PlayerControlsViewModel playableItemVM = viewModelInstance.getPlayableItemVM();
                    if ((playableItemVM != null)) {
                        playableItemVM.onPlaybackToggle();
                    }
                }
                break;
            case 1:
                if ((viewModelInstance != null)) {
                    viewModelInstance.selectEpisode();
                }
                break;
        }
    }

    // Applies the pending changes of the view model to the views.
    @Override
    protected void executeBindings() {
        // Taking the bits and clearing them in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleEpisodeListItemVM viewModel = mViewModel;
        // These locals keep their defaults (0, false, null) when a branch is skipped or a source
        // is null; each view write below is gated by the same mask that filled its values.
        int progressValue = 0;
        Languages.Language.Strings strings = null;
        Styles.Style style = null;
        ScheduleEpisodeVM episodeVM = null;
        Episode episode = null;
        PlayerControlsViewModel playableItemVM = null;
        boolean inPast = false;
        boolean onAir = false;
        androidx.lifecycle.LiveData playerState = null;
        boolean playing = false;
        int nowPlayingOverlayColor = 0;
        String catchupButtonDescription = null;
        String listDetailTextColor = null;
        String blockLabelTextColor = null;
        Float blockLabelFontSize = null;
        Float listTitleFontSize = null;
        Float listDetailFontSize = null;
        String listTitleTextColor = null;
        String listSeparatorColor = null;
        String scheduleErrorArtImageUrl = null;
        Integer scheduleErrorArtImageRes = null;
        String time = null;
        String episodeTitle = null;
        String widescreenImage = null;
        AIMPlayerEvent.PlaybackState playbackState = null;
        String primaryColorValue = null;

        // 0xf is any of the four input bits; no derived bit can be set before this point.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                PlayerControlsViewModel viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    // read viewModel.getPlayableItemVM()
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                androidx.lifecycle.LiveData progress = null;
                if (viewModelPlayableItemVM != null) {
                    // read playableItemVM.getProgress()
                    progress = viewModelPlayableItemVM.getProgress();
                }
                // Slot 1 is observed again on each pass, so a new view model's progress data
                // replaces the old one; onFieldChange() maps slot 1 to onChangeProgress.
                updateLiveDataRegistration(1, progress);
                // read progress.getValue(), 0 when missing
                progressValue = androidx.databinding.ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                Integer viewModelNowPlayingOverlayColor = null;
                if (viewModel != null) {
                    viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                }
                // A null overlay colour unboxes to 0, which is a fully transparent colour int.
                nowPlayingOverlayColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);
                if (strings != null) {
                    // read strings.getAccess_schedule_catchup_button()
                    catchupButtonDescription = strings.getAccess_schedule_catchup_button();
                }
                if (style != null) {
                    listDetailTextColor = style.getListDetailTextColor();
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    listTitleFontSize = style.getListTitleFontSize();
                    listDetailFontSize = style.getListDetailFontSize();
                    listTitleTextColor = style.getListTitleTextColor();
                    listSeparatorColor = style.getListSeparatorColor();
                }
            }
            // Entered on a player-state change too, since the now-playing label depends on both
            // the episode's on-air flag and the playback state.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEpisodeVM()
                    episodeVM = viewModel.getEpisodeVM();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    PrimaryColor primaryColor = null;
                    if (episodeVM != null) {
                        scheduleErrorArtImageUrl = episodeVM.getScheduleErrorArtImageUrl();
                        scheduleErrorArtImageRes = episodeVM.getScheduleErrorArtImageRes();
                        time = episodeVM.getTime();
                        primaryColor = episodeVM.getPrimaryColor();
                    }
                    if (primaryColor != null) {
                        // read episodeVM.getPrimaryColor().getColor()
                        primaryColorValue = primaryColor.getColor();
                    }
                }
                if (episodeVM != null) {
                    episode = episodeVM.getEpisode();
                    playableItemVM = episodeVM.getPlayableItemVM();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (episode != null) {
                        episodeTitle = episode.getEpisodeTitle();
                        widescreenImage = episode.getWidescreenImage();
                        inPast = episode.isInPast();
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        // Derived bits record branch outcomes for later steps: 0x80 in past or
                        // 0x40 not, 0x20 on air or 0x10 not, 0x8000 or 0x4000 for the same on-air
                        // test, and 0x2000 playing or 0x1000 not.
                        if (inPast) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                }
                if (episode != null) {
                    // read episode.isOnAir()
                    onAir = episode.isOnAir();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (onAir) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= onAir ? 0x8000L : 0x4000L;
                }
                if (playableItemVM != null) {
                    // read playableItemVM.getPlayerState()
                    playerState = playableItemVM.getPlayerState();
                }
                // Slot 0 is the player state, which onFieldChange() routes to onChangePlayerState. Passing
                // null stops observing the previous holder.
                updateLiveDataRegistration(0, playerState);
                if (playerState != null) {
                    playbackState = (AIMPlayerEvent.PlaybackState) playerState.getValue();
                }
                // A null state, from a missing view model, playable item or value, counts as not
                // playing.
                playing = playbackState == AIMPlayerEvent.PlaybackState.PLAYING;
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (playing) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // read episode.getCatchupAudioUrl() != null
        boolean hasCatchup = (dirtyFlags & 0x80L) != 0
                && (episode != null ? episode.getCatchupAudioUrl() : null) != null;
        // A style pass sets only one of 0x10 and 0x20, so only one of these two colours is read.
        String rowBackgroundColor = (dirtyFlags & 0x10L) != 0 && style != null ? style.getPrimaryBackgroundColor() : null;
        String secondaryBackgroundColor = (dirtyFlags & 0x20L) != 0 && style != null ? style.getSecondaryBackgroundColor() : null;

        // playing, or paused when not playing
        boolean playingOrPaused = false;
        // Reached only when not playing. The state chain is read again from the view model and
        // slot 0 re-registered, so a paused state can be told apart.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                episodeVM = viewModel.getEpisodeVM();
            }
            if (episodeVM != null) {
                playableItemVM = episodeVM.getPlayableItemVM();
            }
            if (playableItemVM != null) {
                playerState = playableItemVM.getPlayerState();
            }
            updateLiveDataRegistration(0, playerState);
            if (playerState != null) {
                playbackState = (AIMPlayerEvent.PlaybackState) playerState.getValue();
            }
            playingOrPaused = playbackState == AIMPlayerEvent.PlaybackState.PAUSED;
        }

        int playButtonVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: an on-air episode has 0x20, so the secondary colour replaces the null left
            // by the skipped 0x10 read; otherwise the primary colour stays.
            if (onAir) {
                rowBackgroundColor = secondaryBackgroundColor;
            }
            // The play button shows only for a past episode with a catch-up audio URL. A past
            // episode without one, or a current episode with one, gets INVISIBLE, which keeps its
            // space in the row.
            if (!inPast) {
                hasCatchup = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasCatchup ? 0x800L : 0x400L;
            }
            // read episode.isInPast() && catchupAudioUrl != null ? View.VISIBLE : View.INVISIBLE
            playButtonVisibility = hasCatchup ? View.VISIBLE : View.INVISIBLE;
        } else {
            rowBackgroundColor = null;
        }

        if ((dirtyFlags & 0x400dL) != 0) {
            // playingOrPaused now holds playing or paused; 0x20000 records true and 0x10000 false.
            if (playing) {
                playingOrPaused = true;
            }
            if ((dirtyFlags & 0x400dL) != 0) {
                if (playingOrPaused) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            playingOrPaused = false;
        }

        // playing, paused or buffering
        boolean playbackActive = false;
        int nowPlayingVisibility = View.VISIBLE;
        // Buffering is tested only when neither playing nor paused, reading the state afresh from
        // the view model's chain.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                episodeVM = viewModel.getEpisodeVM();
            }
            if (episodeVM != null) {
                playableItemVM = episodeVM.getPlayableItemVM();
            }
            if (playableItemVM != null) {
                playerState = playableItemVM.getPlayerState();
            }
            updateLiveDataRegistration(0, playerState);
            playbackActive = (playerState != null ? (AIMPlayerEvent.PlaybackState) playerState.getValue() : playbackState)
                    == AIMPlayerEvent.PlaybackState.BUFFERING;
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            // Example: an on-air episode that is paused gives playingOrPaused true, so
            // playbackActive is true, 0x200 is set, and the label shows the now-playing string. A
            // past episode with a null state gets 0x100 and a hidden label.
            if (playingOrPaused) {
                playbackActive = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (playbackActive) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read episode.isOnAir() ? true : playbackActive
                boolean showNowPlaying = onAir ? true : playbackActive;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= showNowPlaying ? 0x80000L : 0x40000L;
                }
                // INVISIBLE rather than GONE, so the label keeps its place in the layout.
                if (!showNowPlaying) {
                    nowPlayingVisibility = View.INVISIBLE;
                }
            }
        } else {
            playbackActive = false;
        }

        String nowPlayingText = null;
        String strgsScheduleProgrammeNowplaying = null;
        // 0x100 and 0x200 are set only in the 0xd pass above, so strings are fetched here for a
        // player-state change as well as for a style pass.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModel != null) {
                strings = viewModel.getStrings();
            }
            // When playback is not active the label takes the on-air string; the now-playing
            // string is read only for the active case.
            nowPlayingText = (dirtyFlags & 0x100L) != 0 && strings != null ? strings.getSchedule_programme_onair() : null;
            if ((dirtyFlags & 0x200L) != 0 && strings != null) {
                strgsScheduleProgrammeNowplaying = strings.getSchedule_programme_nowplaying();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read playbackActive ? strings.getSchedule_programme_nowplaying() : strings.getSchedule_programme_onair()
            if (playbackActive) {
                nowPlayingText = strgsScheduleProgrammeNowplaying;
            }
        } else {
            nowPlayingText = null;
        }

        // Runs only on a full rebind: the click listeners, the art frame's 1.6 aspect ratio and
        // its rounded corners do not depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            imgBtnPlay.setOnClickListener(playClickListener);
            this.lytScheduleRowWrapper.setOnClickListener(rowClickListener);
            this.artFrame.setAspectRatio(1.6F);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.artFrame, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setContentDescription needs API level 4 or above.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                imgBtnPlay.setContentDescription(catchupButtonDescription);
            }
            imgBtnPlay.setVisibility(playButtonVisibility);
            // The episode's primary colour both tints the play icon and backs the progress panel.
            ImageButtonBindingsKt.setImageIconColor(imgBtnPlay, primaryColorValue);
            // Passes the episode's widescreen image together with the episode view model's error
            // image URL and resource; the remaining options are left null.
            images.ImageBindingAdapter.setImageUrl(imgVwArt, widescreenImage, scheduleErrorArtImageUrl, scheduleErrorArtImageRes,
                    null, null, null, null, null, null, null);
            ViewExtensionsKt.setBackgroundColor(this.listDivider, listSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.contentLayout, rowBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.progPanelShowProgress, primaryColorValue);
            this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColor);
            ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, blockLabelTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, blockLabelFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, time);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, listDetailTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, listDetailFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, episodeTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, listTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Progress is written on a progress change alone, without touching style or text.
            HorizontalProgressBindingsKt.setProgress(this.progPanelShowProgress, progressValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Label text and visibility follow the player state, so they are rewritten on 0x1 as
            // well as on a full or view-model pass.
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, nowPlayingText);
            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }
}
