/*
 * Keeps one catch-up episode card in step with its VeltaRioCatchupItemVM. The constructor maps the
 * inflated views and schedules a full refresh. After that, setViewModel and four LiveData
 * callbacks set bits in mDirtyFlags, and executeBindings later reads and clears those bits and
 * writes only the affected values into the views. Play-button state comes from three LiveData
 * values on the episode's playable item, and the lock icon from a fourth on the episode view
 * model; executeBindings registers these again on each pass that touches them. Taps on the artwork
 * and the play button arrive through _internalCallbackOnClick, which forwards them to the view
 * model or its playable item.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import listeners.BindingClickListener;

/**
 * Binds one catch-up episode card in a content belt to a VeltaRioCatchupItemVM. Dirty bits: 1
 * canPause, 2 contentLocked, 4 playback state, 8 canSeek (observable slots 0 to 3), 16 view model
 * replaced, 32 full refresh.
 */
public class HomeVeltaRioCatchupItemViewThemeTwoBinding extends VeltaRioCatchupItemBinding2 implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested layout bindings to create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone, so every slot in the bindings array comes from a view
     * carrying a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array, the inflated root; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Slot 1 of the bindings array; executeBindings gives it the item click listener and rounded
     * corners under the full-refresh bit.
     */
    @NonNull
    private final FrameLayout artLayout;
    /**
     * Carries source id 2 and is attached to imgBtOdPlay, so its taps reach the playback-toggle
     * case.
     */
    @NonNull
    private final View.OnClickListener playClickListener;
    /**
     * Carries source id 1 and is attached to artLayout, so its taps reach the onItemSelected case.
     */
    @NonNull
    private final View.OnClickListener itemClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 32.
     */
    private long mDirtyFlags = -1L;

    public HomeVeltaRioCatchupItemViewThemeTwoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 7-slot array from the tagged views; indexes 0 and 1 are the two
        // FrameLayouts kept here, and 2 to 6 are handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioCatchupItemViewThemeTwoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that updateLiveDataRegistration and
        // onFieldChange use; each cast must match the view type at that index, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 4
                , (AIMPlayAndProgressButton) bindings[5]
                , (ImageView) bindings[2]
                , (AIMImageView) bindings[6]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[3]
        );
        // The binding tags were only needed while mapping, so each mapped view has its tag cleared
        // once it is held in a field.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artLayout = (FrameLayout) bindings[1];
        this.artLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        this.setRootTag(root);
        // listeners
        this.playClickListener = new BindingClickListener(this, 2);
        this.itemClickListener = new BindingClickListener(this, 1);
        // Sets the full-refresh bit and requests the first pass, so the listeners and rounded
        // corners are applied even if no view model is ever set.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, @NonNull final View callbackArg0) {
        switch (sourceId) {
            case 1: {
                final VeltaRioCatchupItemVM viewModelVM = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModelVM != null;
                if (!viewModelJavaLangObjectNull) {
                    return;
                }
                viewModelVM.onItemSelected();
                return;
            }
            case 2: {
                final VeltaRioCatchupItemVM viewModelVM = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModelVM != null;
                if (!viewModelJavaLangObjectNull) {
                    return;
                }
                final ScheduleEpisodeVM viewModelEpisodeVM = viewModelVM.getEpisodeVM();
                final boolean viewModelEpisodeVMJavaLangObjectNull = viewModelEpisodeVM != null;
                if (!viewModelEpisodeVMJavaLangObjectNull) {
                    return;
                }
                // toggle playback of the episode
                final PlayerControlsViewModel viewModelEpisodeVMViewModel = viewModelEpisodeVM.getPlayableItemVM();
                if (viewModelEpisodeVMViewModel != null) {
                    viewModelEpisodeVMViewModel.onPlaybackToggle();
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a LiveData change, a new view model
        // or invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every value below is read from this one snapshot of the view model.
        final VeltaRioCatchupItemVM viewModel = this.viewModel;
        boolean playerControlsViewModelCanSeekValue = false;
        @Nullable String viewModelDateTime;
        @Nullable String viewModelStringsAccessHomeStopButton;
        @Nullable String viewModelStyleComingUpTimeTextColor;
        boolean playerControlsViewModelCanPauseValue;
        @Nullable String viewModelEpisodeVMEpisodeTitle;
        @Nullable Float viewModelStyleComingUpTitleFontSize;
        @Nullable Float viewModelStyleComingUpTimeFontSize;
        @Nullable String viewModelEpisodeVMScheduleErrorArtImageUrl;
        @Nullable String viewModelPrimaryColorColor;
        @Nullable String viewModelStyleComingUpTitleTextColor;
        @Nullable AIMPlayerEvent.PlaybackState viewModelEpisodeVMViewModelPlayerStateValue;
        @Nullable Integer viewModelEpisodeVMScheduleErrorArtImageRes;
        @Nullable String viewModelStringsAccessHomePauseButton;
        @Nullable String viewModelEpisodeVMEpisodeWidescreenImage;
        int viewModelEpisodeVMContentLockedVisibility;
        @Nullable String viewModelStringsAccessHomePlayButton;

        // 63 is all six bits, so any pending change enters this block; each inner mask then picks
        // out which groups of values need to be read again.
        if ((dirtyFlags & 63L) != 0) {
            final ScheduleEpisodeVM viewModelEpisodeVM;
            if (viewModel != null) {
                viewModelEpisodeVM = viewModel.getEpisodeVM();
            } else {
                viewModelEpisodeVM = null;
            }
            // 50 is contentLocked (2) plus view model replaced (16) plus full refresh (32).
            if ((dirtyFlags & 50L) != 0) {
                final LiveData viewModelEpisodeVMContentLocked;
                if (viewModelEpisodeVM != null) {
                    viewModelEpisodeVMContentLocked = viewModelEpisodeVM.getContentLocked();
                } else {
                    viewModelEpisodeVMContentLocked = null;
                }
                // Moves observable slot 1 to the current episode's contentLocked LiveData; passing
                // null when there is no episode drops the earlier observer, so a reused card stops
                // following the previous episode.
                updateLiveDataRegistration(1, viewModelEpisodeVMContentLocked);
                // safeUnbox turns a null LiveData value into false, so an unknown lock state hides
                // the icon.
                final boolean viewModelEpisodeVMContentLockedValue = ViewDataBinding.safeUnbox(viewModelEpisodeVMContentLocked != null ? (Boolean) viewModelEpisodeVMContentLocked.getValue() : null);
                if ((dirtyFlags & 50L) != 0) {
                    dirtyFlags |= viewModelEpisodeVMContentLockedValue ? 128L : 64L;
                }
                // the lock icon is only shown for locked content
                if (!viewModelEpisodeVMContentLockedValue) {
                    viewModelEpisodeVMContentLockedVisibility = View.GONE;
                } else {
                    viewModelEpisodeVMContentLockedVisibility = View.VISIBLE;
                }
            } else {
                // The lock icon's visibility is written under the same mask 50, so this 0 never
                // reaches the view.
                viewModelEpisodeVMContentLockedVisibility = 0;
            }
            // 48 is view model replaced plus full refresh; title, artwork, colours and strings are
            // plain getters, so a LiveData bit on its own never refreshes them.
            if ((dirtyFlags & 48L) != 0) {
                final Episode viewModelEpisodeVMEpisode;
                final PrimaryColor viewModelEpisodeVMPrimaryColor;
                if (viewModelEpisodeVM != null) {
                    viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                    viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                    viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                    viewModelEpisodeVMPrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                } else {
                    viewModelEpisodeVMScheduleErrorArtImageUrl = null;
                    viewModelEpisodeVMScheduleErrorArtImageRes = null;
                    viewModelEpisodeVMEpisode = null;
                    viewModelEpisodeVMPrimaryColor = null;
                }
                if (viewModelEpisodeVMEpisode != null) {
                    viewModelEpisodeVMEpisodeTitle = viewModelEpisodeVMEpisode.getTitle();
                    viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                } else {
                    viewModelEpisodeVMEpisodeWidescreenImage = null;
                    viewModelEpisodeVMEpisodeTitle = null;
                }
                // The same primary colour tints both the play button and the lock icon below.
                if (viewModelEpisodeVMPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelEpisodeVMPrimaryColor.getColor();
                } else {
                    viewModelPrimaryColorColor = null;
                }
            } else {
                viewModelEpisodeVMScheduleErrorArtImageUrl = null;
                viewModelEpisodeVMScheduleErrorArtImageRes = null;
                viewModelEpisodeVMEpisodeWidescreenImage = null;
                viewModelPrimaryColorColor = null;
                viewModelEpisodeVMEpisodeTitle = null;
            }
            // 61 is canPause (1), playback state (4) and canSeek (8), plus the replace and
            // full-refresh bits; contentLocked is left out, so a lock change does not redraw the
            // play button.
            if ((dirtyFlags & 61L) != 0) {
                final PlayerControlsViewModel viewModelEpisodeVMViewModel;
                if (viewModelEpisodeVM != null) {
                    viewModelEpisodeVMViewModel = viewModelEpisodeVM.getPlayableItemVM();
                } else {
                    viewModelEpisodeVMViewModel = null;
                }
                final LiveData viewModelEpisodeVMViewModelCanSeek;
                final LiveData viewModelEpisodeVMViewModelCanPause;
                final LiveData viewModelEpisodeVMViewModelPlayerState;
                if (viewModelEpisodeVMViewModel != null) {
                    viewModelEpisodeVMViewModelCanPause = viewModelEpisodeVMViewModel.getCanPause();
                    viewModelEpisodeVMViewModelPlayerState = viewModelEpisodeVMViewModel.getPlayerState();
                    viewModelEpisodeVMViewModelCanSeek = viewModelEpisodeVMViewModel.getCanSeek();
                } else {
                    viewModelEpisodeVMViewModelCanSeek = null;
                    viewModelEpisodeVMViewModelCanPause = null;
                    viewModelEpisodeVMViewModelPlayerState = null;
                }
                // Slot numbers must agree with onFieldChange (0 canPause, 2 playback state, 3
                // canSeek); a missing playable item passes null and drops all three observers.
                updateLiveDataRegistration(0, viewModelEpisodeVMViewModelCanPause);
                updateLiveDataRegistration(2, viewModelEpisodeVMViewModelPlayerState);
                updateLiveDataRegistration(3, viewModelEpisodeVMViewModelCanSeek);
                final Boolean viewModelEpisodeVMViewModelCanPauseValue = viewModelEpisodeVMViewModelCanPause != null ? (Boolean) viewModelEpisodeVMViewModelCanPause.getValue() : null;
                if (viewModelEpisodeVMViewModelPlayerState != null) {
                    viewModelEpisodeVMViewModelPlayerStateValue = (AIMPlayerEvent.PlaybackState) viewModelEpisodeVMViewModelPlayerState.getValue();
                } else {
                    viewModelEpisodeVMViewModelPlayerStateValue = null;
                }
                final Boolean viewModelEpisodeVMViewModelCanSeekValue = viewModelEpisodeVMViewModelCanSeek != null ? (Boolean) viewModelEpisodeVMViewModelCanSeek.getValue() : null;
                // A null or unset canPause or canSeek value becomes false.
                playerControlsViewModelCanPauseValue = ViewDataBinding.safeUnbox(viewModelEpisodeVMViewModelCanPauseValue);
                playerControlsViewModelCanSeekValue = ViewDataBinding.safeUnbox(viewModelEpisodeVMViewModelCanSeekValue);
            } else {
                // These defaults are never applied, because the play-state call below is guarded
                // by the same mask 61.
                playerControlsViewModelCanPauseValue = false;
                viewModelEpisodeVMViewModelPlayerStateValue = null;
            }
            if ((dirtyFlags & 48L) != 0) {
                final Languages.Language.Strings viewModelStrings;
                final Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelDateTime = viewModel.getDateTime();
                } else {
                    viewModelDateTime = null;
                    viewModelStrings = null;
                    viewModelStyle = null;
                }
                if (viewModelStrings != null) {
                    // All three accessibility labels go to the play button together, so it can
                    // pick the one that matches its current state.
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                } else {
                    viewModelStringsAccessHomeStopButton = null;
                    viewModelStringsAccessHomePlayButton = null;
                    viewModelStringsAccessHomePauseButton = null;
                }
                if (viewModelStyle != null) {
                    viewModelStyleComingUpTitleFontSize = viewModelStyle.getComingUpTitleFontSize();
                    viewModelStyleComingUpTitleTextColor = viewModelStyle.getComingUpTitleTextColor();
                    viewModelStyleComingUpTimeFontSize = viewModelStyle.getComingUpTimeFontSize();
                    viewModelStyleComingUpTimeTextColor = viewModelStyle.getComingUpTimeTextColor();
                } else {
                    viewModelStyleComingUpTitleFontSize = null;
                    viewModelStyleComingUpTimeTextColor = null;
                    viewModelStyleComingUpTimeFontSize = null;
                    viewModelStyleComingUpTitleTextColor = null;
                }
            } else {
                viewModelDateTime = null;
                viewModelStringsAccessHomeStopButton = null;
                viewModelStyleComingUpTitleFontSize = null;
                viewModelStyleComingUpTimeTextColor = null;
                viewModelStyleComingUpTimeFontSize = null;
                viewModelStringsAccessHomePauseButton = null;
                viewModelStringsAccessHomePlayButton = null;
                viewModelStyleComingUpTitleTextColor = null;
            }
        } else {
            // With no bit set, every local gets a default only to satisfy Java's
            // definite-assignment rule; each write below is guarded by a mask that is also zero,
            // so nothing is applied.
            viewModelEpisodeVMContentLockedVisibility = 0;
            playerControlsViewModelCanSeekValue = false;
            playerControlsViewModelCanPauseValue = false;
            viewModelDateTime = null;
            viewModelStringsAccessHomeStopButton = null;
            viewModelStyleComingUpTitleFontSize = null;
            viewModelStringsAccessHomePauseButton = null;
            viewModelStringsAccessHomePlayButton = null;
            viewModelStyleComingUpTimeTextColor = null;
            viewModelStyleComingUpTitleTextColor = null;
            viewModelStyleComingUpTimeFontSize = null;
            viewModelPrimaryColorColor = null;
            viewModelEpisodeVMViewModelPlayerStateValue = null;
            viewModelEpisodeVMEpisodeWidescreenImage = null;
            viewModelEpisodeVMScheduleErrorArtImageUrl = null;
            viewModelEpisodeVMScheduleErrorArtImageRes = null;
            viewModelEpisodeVMEpisodeTitle = null;
        }
        // For example, setViewModel sets 16; 16 & 48, 16 & 61 and 16 & 50 are all nonzero, so
        // every group below is written again except the full-refresh-only block.
        if ((dirtyFlags & 48L) != 0) {
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, viewModelPrimaryColorColor);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton,
                    viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            // Loads the episode's widescreen image together with the error-art URL and resource;
            // the remaining seven optional arguments are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMScheduleErrorArtImageUrl, viewModelEpisodeVMScheduleErrorArtImageRes, null,
                    null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            // The subtitle shows the view model's date-time string in the coming-up time style,
            // and the title shows the episode title in the coming-up title style.
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDateTime);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeTitle);
        }
        // Only bit 32 reaches here, so the listeners and rounded corners are set after
        // invalidateAll; replacing the view model does not attach them again.
        if ((dirtyFlags & 32L) != 0) {
            this.imgBtOdPlay.setOnClickListener(this.playClickListener);
            this.artLayout.setOnClickListener(this.itemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.artLayout, true, null, null, null);
        }
        // For example, a canSeek change sets only 8: 8 & 50 and 8 & 48 are zero and 8 & 61 is 8,
        // so only this call runs, with all three play values read fresh together.
        if ((dirtyFlags & 61L) != 0) {
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, viewModelEpisodeVMViewModelPlayerStateValue, playerControlsViewModelCanPauseValue, playerControlsViewModelCanSeekValue);
        }
        if ((dirtyFlags & 50L) != 0) {
            // VISIBLE only when contentLocked holds true; otherwise GONE.
            this.imgVwLockIcon.setVisibility(viewModelEpisodeVMContentLockedVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            this.setViewModel((VeltaRioCatchupItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final VeltaRioCatchupItemVM value) {
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeContentLocked((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return this.onChangePlaybackState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 3:
                return this.onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);

        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds._all) sets bit 2, which reruns the lock-icon group
     * (mask 50); any other fieldId is ignored.
     */
    private boolean onChangeContentLocked(final MutableLiveData<Boolean> Sender, final int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 reruns only the play-button state (mask 61).
     */
    private boolean onChangeCanPause(final MutableLiveData<Boolean> Sender, final int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 reruns only the play-button state (mask 61).
     */
    private boolean onChangeCanSeek(final MutableLiveData<Boolean> Sender, final int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reruns only the play-button state (mask 61).
     */
    private boolean onChangePlaybackState(final MutableLiveData<AIMPlayerEvent.PlaybackState> Sender, final int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
