/*
 * Binds a news gallery item's view model to a media frame that shows a video view, an image, or an
 * audio play button with a placeholder image, chosen by the media item's type. Three LiveData
 * values from the item's player-controls model (canPause, canSeek, playerState) are registered as
 * observed local fields 0 to 2. A change to one of them sets its dirty bit through onFieldChange,
 * while setViewModel and invalidateAll set bits 4 and 5. executeBindings snapshots the bits,
 * re-reads and re-registers the LiveData on each relevant pass, and updates only the view groups
 * whose masks overlap the set bits. A click on the play button reaches the same player-controls
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.feed.rss.MediaGroupItem;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;

import listeners.BindingClickListener;
import app.player3.PlayerExtensionsKt;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;

public class FragmentNewsGalleryItemBinding extends NewsGalleryItemFragmentBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: bit 0 canPause, bit 1 canSeek, bit 2 playerState, bit 4 viewModel, bit 5 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final AIMAspectRatioFrameLayout aspectRatioFrame;
    private final AIMVideoView videoView;
    private final ImageView mediaImage;
    private final ImageView placeholderImage;
    // listeners
    private final View.OnClickListener playClickListener;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root             The root View for which to find and bind views.
     */
    public FragmentNewsGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 aspect-ratio frame, 1 video view, 2 media image, 3 placeholder image, 4
        // play button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // This copy is not final because the media-type checks further down OR extra bits into it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        final NewsGalleryItemFragmentVM viewModel = this.viewModel;
        String primaryColorColor = null;
        MediaGroupItem.MediaType mediaGroupItemType = null;
        AIMPlayerEvent.PlaybackState playerStateValue = null;
        boolean canPauseValue = false;
        boolean canSeekValue = false;
        String viewModelStringsAccessHomePlayButton = null;
        String stringsAccessHomePauseButton = null;
        String stringsAccessHomeStopButton = null;
        VideoPlayerConfig viewModelConfig = null;
        String mediaGroupItemMediaUrl = null;
        int videoVisibility = 0;
        int imageVisibility = 0;
        int audioVisibility = 0;
        // 0x37 is any of the three LiveData bits, the viewModel bit or the full-rebind bit.
        if ((dirtyFlags & 0x37L) != 0) {
            PlayerControlsViewModel viewModelPlayableItemVM = null;
            if (viewModel != null) {
                // read viewModel.playableItemVM
                viewModelPlayableItemVM = viewModel.getPlayableItemVM();
            }
            androidx.lifecycle.LiveData canPause = null;
            androidx.lifecycle.LiveData canSeek = null;
            androidx.lifecycle.LiveData playerState = null;
            if (viewModelPlayableItemVM != null) {
                canPause = viewModelPlayableItemVM.getCanPause();
                canSeek = viewModelPlayableItemVM.getCanSeek();
                playerState = viewModelPlayableItemVM.getPlayerState();
            }
            // Registration runs on every such pass, so a new view model or player-controls model
            // replaces the LiveData observed in slots 0 to 2; passing null drops the observation
            // for that slot.
            updateLiveDataRegistration(0, canPause);
            updateLiveDataRegistration(1, canSeek);
            updateLiveDataRegistration(2, playerState);
            final Boolean canPauseGetValue = canPause != null ? (Boolean) canPause.getValue() : null;
            final Boolean canSeekGetValue = canSeek != null ? (Boolean) canSeek.getValue() : null;
            if (playerState != null) {
                playerStateValue = (AIMPlayerEvent.PlaybackState) playerState.getValue();
            }
            // safeUnbox turns a missing or null Boolean into false, so with no player-controls
            // model the button gets a null state and false for both flags.
            canPauseValue = ViewDataBinding.safeUnbox(canPauseGetValue);
            canSeekValue = ViewDataBinding.safeUnbox(canSeekGetValue);

            // Strings, config, color and media item depend only on the view model, so a
            // LiveData-only change such as flags 0x2 from canSeek skips this block.
            if ((dirtyFlags & 0x30L) != 0) {
                Languages.Language.Strings viewModelStrings = null;
                PrimaryColor viewModelPrimaryColor = null;
                MediaGroupItem viewModelMediaGroupItem = null;
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.config
                    viewModelConfig = viewModel.getConfig();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.mediaGroupItem
                    viewModelMediaGroupItem = viewModel.getMediaGroupItem();
                }

                if (viewModelStrings != null) {
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    stringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    primaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelMediaGroupItem != null) {
                    // read viewModel.mediaGroupItem.type
                    mediaGroupItemType = viewModelMediaGroupItem.getType();
                    // read viewModel.mediaGroupItem.mediaUrl
                    mediaGroupItemMediaUrl = viewModelMediaGroupItem.getMediaUrl();
                }
                // A null or unmatched type makes all three tests false, which hides the video
                // view, the image, the play button and the placeholder alike.
                final boolean viewModelMediaGroupItemTypeMediaTypeAudio10 = mediaGroupItemType == MediaGroupItem.MediaType.AUDIO;
                final boolean viewModelMediaGroupItemTypeMediaTypeVideo11 = mediaGroupItemType == MediaGroupItem.MediaType.VIDEO;
                final boolean viewModelMediaGroupItemTypeMediaTypeImage12 = mediaGroupItemType == MediaGroupItem.MediaType.IMAGE;
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelMediaGroupItemTypeMediaTypeAudio10 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelMediaGroupItemTypeMediaTypeVideo11 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelMediaGroupItemTypeMediaTypeImage12 ? 0x200L : 0x100L;
                }
                // Example: type AUDIO gives GONE for the video view and the image, and VISIBLE for
                // both the play button and the placeholder image.
                videoVisibility = viewModelMediaGroupItemTypeMediaTypeVideo11 ? View.VISIBLE : View.GONE;
                imageVisibility = viewModelMediaGroupItemTypeMediaTypeImage12 ? View.VISIBLE : View.GONE;
                audioVisibility = viewModelMediaGroupItemTypeMediaTypeAudio10 ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 5 is set only by invalidateAll, so the click listener and the fixed 1.6 aspect
            // ratio are applied on a full invalidate, not on view model changes.
            this.imgBtOdPlay.setOnClickListener(playClickListener);
            this.aspectRatioFrame.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, primaryColorColor);
            this.imgBtOdPlay.setVisibility(audioVisibility);
            // All three labels are null when the view model or its strings are null.
            PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
            this.videoView.setVisibility(videoVisibility);
            // The view model itself is passed along with its config.
            PlayerExtensionsKt.setVideoConfig(this.videoView, viewModelConfig, viewModel);
            this.mediaImage.setVisibility(imageVisibility);
            // Only the media URL is supplied; the nine remaining options are passed as null.
            images.ImageBindingAdapter.setImageUrl(this.mediaImage, mediaGroupItemMediaUrl, null, null, null, null, null, null, null, null, null);
            this.placeholderImage.setVisibility(audioVisibility);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Playback state is pushed for any bit in 0x37, so a change to any one LiveData
            // re-sends all three values together.
            PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, playerStateValue, canPauseValue, canSeekValue);
        }
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> canPause, int fieldId) {
        // Only a whole-object change (BindingIds._all) marks canPause dirty; returning true makes
        // the superclass request a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: when canSeek emits, this sets 0x2; the next pass finds 0x2 & 0x37 nonzero and
     * re-sends the playback state, while 0x2 & 0x30 is zero, so visibility and media stay as they
     * are.
     */
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> canSeek, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> playerState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 5 is needed, since every mask used in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(NewsGalleryItemFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(Fragment fragment) {
        // The fragment is only stored: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads it.
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsGalleryItemFragmentVM) variable);
        }
        else if (BindingIds.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            // Unknown ids return false; a value of the wrong type throws ClassCastException at the
            // cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 canPause, 1 canSeek, 2
        // playerState); any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            }
        }
        return false;
    }

    private FragmentNewsGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots used by executeBindings and
        // onFieldChange; the play button from slot 4 goes to the superclass.
        super(bindingComponent, root, 3
            , (AIMPlayAndProgressButton) bindings[4]
            );
        this.imgBtOdPlay.setTag(null);
        this.aspectRatioFrame = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioFrame.setTag(null);
        this.videoView = (AIMVideoView) bindings[1];
        this.videoView.setTag(null);
        this.mediaImage = (ImageView) bindings[2];
        this.mediaImage.setTag(null);
        this.placeholderImage = (ImageView) bindings[3];
        this.placeholderImage.setTag(null);
        setRootTag(root);
        // Callback id 1 routes clicks to _internalCallbackOnClick; the listener must exist before
        // the full-rebind pass attaches it to the play button.
        this.playClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // toggles playback of the item's player, if there is one
        final NewsGalleryItemFragmentVM viewModel = this.viewModel;
        // The view model and its player-controls model are read at click time, so the click acts
        // on whatever is bound at that moment and does nothing if either is null; callbackId is
        // not checked.
        if (viewModel != null) {
            final PlayerControlsViewModel viewModelPlayableItemVM = viewModel.getPlayableItemVM();
            if (viewModelPlayableItemVM != null) {
                viewModelPlayableItemVM.onPlaybackToggle();
            }
        }
    }
}
