/*
 * Binds one track row to its view model: the constructor maps the inflated views and clears their
 * binding tags, and setViewModel or observed LiveData changes set bits in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, reads only the model values the
 * set bits need, and pushes them to the views. Four LiveData sources (now playing, player state,
 * progress, favourite) are watched through slots 0 to 3, and each change marks only its own bit.
 * Clicks on the preview, like and options views all go through _internalCallbackOnClick, which
 * reads the current vm at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;

/**
 * Data binding for a track item in a content belt (theme three). It renders track art, text, a
 * preview player and like/options buttons from a VeltaRioTrackItemVM and forwards clicks back
 * to its TrackItemVM.
 */
public class VeltaRioTrackItemBinding3 extends VeltaRioTrackItemViewThemeThreeBinding implements BindingClickListener.ClickCallback {

    // views for binding
    @NonNull
    private final android.widget.FrameLayout lytArtFrame;
    /**
     * Root-level views that are not passed to the superclass constructor, taken from bindings
     * slots 0, 1 and 3 and bound in executeBindings.
     */
    @NonNull
    private final RelativeLayout lytOptionsWrapper;
    @NonNull
    private final TrackPreviewView trackPreview;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Click listeners built once in the constructor; the number given to each BindingClickListener
     * is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id rather than by binding tag, mapped to their slots in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 to 0x8 are LiveData slots 0 to 3, 0x10 is the view model and 0x20 is a full
     * rebind; the constructor replaces this start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 11 and 12 match the FrameLayout and RelativeLayout casts passed to the superclass
        // constructor.
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytImageArtWrapper, 11);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytBtOptionsWrapper, 12);
    }

    /**
     * Public entry point: it collects every view of the inflated root into an array, then hands
     * that array to the private constructor.
     */
    public VeltaRioTrackItemBinding3(
            DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the length of the bindings array, so the valid slots run from 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped views, stores them and builds the click listeners, then schedules a full
     * first bind.
     */
    private VeltaRioTrackItemBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 4 is the number of observable local field slots, matching the indexes passed to
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (RelativeLayout) bindings[12]
                , (FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[8]
                , (AimTextView) bindings[6]
        );
        // Clearing each binding tag after mapping stops the tag from being read later as a view
        // tag.
        imgBtLike.setTag(null);
        imgBtOptions.setTag(null);
        imgVwArt.setTag(null);
        lytTrackInfoWrapper.setTag(null);
        // Slot 0 is the layout root; this view is kept as a field here rather than passed to the
        // superclass.
        lytArtFrame = (FrameLayout) bindings[0];
        lytArtFrame.setTag(null);
        lytOptionsWrapper = (RelativeLayout) bindings[1];
        lytOptionsWrapper.setTag(null);
        trackPreview = (TrackPreviewView) bindings[3];
        trackPreview.setTag(null);
        txtVwNowPlaying.setTag(null);
        txtVwSubTitle.setTag(null);
        txtVwTime.setTag(null);
        txtVwTitle.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 2);
        // Three listeners share this object as their callback and are told apart only by the id
        // given here.
        mCallback6 = new BindingClickListener(this, 1);
        mCallback8 = new BindingClickListener(this, 3);
        // Runs last, after every view and listener field is set, because the full pass it
        // schedules uses all of them.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x20; every mask tested in executeBindings contains 0x20, so
     * the next pass rebinds every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any change is waiting, including a full rebind, until executeBindings takes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only the viewModel id is accepted; any other id leaves state untouched and returns false so
     * the caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioTrackItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is set before the dirty bit so the next pass reads the new model; a null model is
     * allowed and leaves views bound to empty or default values.
     */
    @Override
    public void setViewModel(@Nullable VeltaRioTrackItemVM vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x10 is part of every mask that reads from vm, so a new model refreshes all
            // model-driven views but does not attach the click listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        // Schedules executeBindings rather than binding right away.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true marks the
     * binding dirty, and an unknown slot returns false so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeNowPlaying((MutableLiveData<Boolean>) object
                        , fieldId);
            }
            case 1: {
                return onChangePlaybackState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object
                        , fieldId);
            }
            case 2: {
                return onChangeProgress((MutableLiveData<Integer>) object
                        , fieldId);
            }
            case 3: {
                return onChangeFavourite((MutableLiveData<Boolean>) object
                        , fieldId);
            }
        }
        // Reached for slots outside 0 to 3.
        return false;
    }

    /**
     * A LiveData change reports the _all field id; any other id leaves the flags untouched and
     * returns false.
     */
    private boolean onChangeNowPlaying(
            MutableLiveData<Boolean> nowPlaying,
            int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2 so that only the preview's playback state is refreshed.
     */
    private boolean onChangePlaybackState(
            MutableLiveData<AIMPlayerEvent.PlaybackState> playbackState
            , int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4 so that only the preview's progress is refreshed.
     */
    private boolean onChangeProgress(
            MutableLiveData<Integer> progress,
            int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which reaches the like button's image and content description.
     */
    private boolean onChangeFavourite(
            MutableLiveData<Boolean> favourite,
            int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs only when one of the bits in its mask is set, so a single LiveData
     * change touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so any change that arrives during this
        // pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Languages.Language.Strings vmStrings = null;
        AIMPlayerEvent.PlaybackState vmPlaybackStatePlaybackState = null;
        PlayerControlsViewModel trackItemVMPlayableItemVM = null;
        int vmTrackItemVMHasTrackFavouritingViewVISIBLEViewGONE = 0;
        String vmTrackItemVMTrackImageUrl = null;
        TrackItemVM trackItemVM = null;
        String vmStringsAccessHomeMoreButton = null;
        Integer vmTrackItemVMTrackArtErrorRes = null;
        int vmNowPlayingViewVISIBLEViewGONE = 0;
        String vmTrackItemVMStyleTrackArtistTextColor = null;
        int vmTrackItemVMNowPlayingOverlayColor = 0;
        Float vmTrackItemVMStyleBlockLabelFontSize = null;
        Float vmTrackItemVMStyleTrackTitleFontSize = null;
        TrackType vmTrackItemVMTrack = null;
        boolean vmTrackItemVMTrackHasPreviewUrl = false;
        boolean vmTrackItemVMHasTrackFavouriting = false;
        Styles.Style vmTrackItemVMStyle = null;
        String vmTrackItemVMStyleTrackTitleTextColor = null;
        String vmTrackItemVMStyleBlockLabelTextColor = null;
        Float vmTrackItemVMStyleTrackArtistFontSize = null;
        String vmTrackItemVMTrackStartTimeStr = null;
        Styles.StyleType vmTrackItemVMStyleType = null;
        boolean vmTrackItemVMStyleTypeDark = false;
        String vmTrackItemVMTrackArtist = null;
        String vmTrackItemVMStylePlayableProgressActiveColor = null;
        String vmTrackItemVMTrackArtErrorUrl = null;
        String vmTrackItemVMTrackTitle = null;
        String vmStringsScheduleProgrammeNowplaying = null;
        int vmTrackItemVMPlayableItemVMProgress = 0;
        int vmTrackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE = 0;
        boolean vmTrackItemVMIsFavourite = false;
        Languages.Language.Strings trackItemVMStrings = null;
        PrimaryColor trackItemVMPrimaryColor = null;
        // 0x3f covers bits 0x1 to 0x20; when none is set, the model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The more-button description comes from the outer model's strings and is read only
            // for a model change or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                if (vm != null) {
                    // read vm.strings
                    vmStrings = vm.getStrings();
                }

                if (vmStrings != null) {
                    // read vm.strings.access_home_more_button
                    vmStringsAccessHomeMoreButton = vmStrings.getAccess_home_more_button();
                }
            }
            // trackItemVM is read for any dirty bit, because every observed LiveData hangs off it.
            if (vm != null) {
                // read vm.trackItemVM
                trackItemVM = vm.getTrackItemVM();
            }

            // 0x36 holds the player-state and progress bits plus the model and full bits; the
            // playable item is read only if one of these is set.
            if ((dirtyFlags & 0x36L) != 0) {

                if (trackItemVM != null) {
                    // read vm.trackItemVM.playableItemVM
                    trackItemVMPlayableItemVM = trackItemVM.getPlayableItemVM();
                }

                // For example, a player-state change sets only 0x2; 0x2 & 0x32 is not zero, so
                // this block runs, while the progress and favourite blocks are skipped.
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData trackItemVMPlayerState = null;

                    if (trackItemVMPlayableItemVM != null) {
                        // read vm.trackItemVM.playableItemVM.playerState
                        trackItemVMPlayerState = trackItemVMPlayableItemVM.getPlayerState();
                    }
                    // Observes the current player state in slot 1, replacing whatever was observed
                    // there before; a null source leaves slot 1 observing nothing.
                    updateLiveDataRegistration(1, trackItemVMPlayerState);

                    if (trackItemVMPlayerState != null) {
                        // read vm.trackItemVM.playableItemVM.playerState.getValue()
                        vmPlaybackStatePlaybackState = (AIMPlayerEvent.PlaybackState) trackItemVMPlayerState.getValue();
                    }
                }
                // Reached for a progress change (0x4) or a model or full rebind.
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData trackItemVMProgress = null;

                    if (trackItemVMPlayableItemVM != null) {
                        // read vm.trackItemVM.playableItemVM.progress
                        trackItemVMProgress = trackItemVMPlayableItemVM.getProgress();
                    }
                    // Slot 2 follows the progress LiveData; a missing source or a null value
                    // unboxes to 0, so the preview shows zero progress.
                    updateLiveDataRegistration(2, trackItemVMProgress);

                    // read vm.trackItemVM.playableItemVM.progress.getValue()
                    vmTrackItemVMPlayableItemVMProgress = ViewDataBinding.safeUnbox(trackItemVMProgress != null ? (Integer) trackItemVMProgress.getValue() : null);
                }
            }
            // Mask 0x31 is the now-playing slot plus the model and full bits.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData trackItemVMNowPlaying = null;

                if (trackItemVM != null) {
                    // read vm.trackItemVM.nowPlaying
                    trackItemVMNowPlaying = trackItemVM.getNowPlaying();
                }
                // Slot 0 observes nowPlaying; a null source or null value unboxes to false, which
                // hides the label.
                updateLiveDataRegistration(0, trackItemVMNowPlaying);

                // read vm.trackItemVM.nowPlaying.getValue()
                boolean trackItemVMNowPlayingGetValue = ViewDataBinding.safeUnbox(trackItemVMNowPlaying != null ? (Boolean) trackItemVMNowPlaying.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (trackItemVMNowPlayingGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read vm.trackItemVM.nowPlaying.getValue() ? View.VISIBLE : View.GONE
                vmNowPlayingViewVISIBLEViewGONE = trackItemVMNowPlayingGetValue ? View.VISIBLE : View.GONE;
            }
            // The fields read here are plain getters, not LiveData, so they refresh only on a
            // model change or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                if (trackItemVM != null) {
                    // read vm.trackItemVM.trackArtErrorRes
                    vmTrackItemVMTrackArtErrorRes = trackItemVM.getTrackArtErrorRes();
                    // read vm.trackItemVM.hasTrackFavouriting
                    vmTrackItemVMHasTrackFavouriting = trackItemVM.getHasTrackFavouriting();
                    // read vm.trackItemVM.style
                    vmTrackItemVMStyle = trackItemVM.getStyle();
                    // read vm.trackItemVM.track
                    vmTrackItemVMTrack = trackItemVM.getTrack();
                    // read vm.trackItemVM.trackArtErrorUrl
                    vmTrackItemVMTrackArtErrorUrl = trackItemVM.getTrackArtErrorUrl();
                    // read vm.trackItemVM.strings
                    trackItemVMStrings = trackItemVM.getStrings();
                    // read vm.trackItemVM.primaryColor
                    trackItemVMPrimaryColor = trackItemVM.getPrimaryColor();
                    // read vm.trackItemVM.nowPlayingOverlayColor
                    vmTrackItemVMNowPlayingOverlayColor = ViewDataBinding.safeUnbox(trackItemVM.getNowPlayingOverlayColor());
                }

                // Exactly one of these two bits is added to the local copy only; mDirtyFlags is
                // not changed.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (vmTrackItemVMHasTrackFavouriting) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read vm.trackItemVM.hasTrackFavouriting ? View.VISIBLE : View.GONE
                vmTrackItemVMHasTrackFavouritingViewVISIBLEViewGONE = vmTrackItemVMHasTrackFavouriting ? View.VISIBLE : View.GONE;

                // A null style leaves every colour and font-size value null, and those nulls go to
                // the view setters as they are.
                if (vmTrackItemVMStyle != null) {
                    vmTrackItemVMStyleBlockLabelTextColor = vmTrackItemVMStyle.getBlockLabelTextColor();
                    vmTrackItemVMStyleBlockLabelFontSize = vmTrackItemVMStyle.getBlockLabelFontSize();
                    vmTrackItemVMStyleTrackArtistFontSize = vmTrackItemVMStyle.getTrackArtistFontSize();
                    vmTrackItemVMStyleTrackTitleFontSize = vmTrackItemVMStyle.getTrackTitleFontSize();
                    vmTrackItemVMStyleType = vmTrackItemVMStyle.getType();
                    vmTrackItemVMStyleTrackArtistTextColor = vmTrackItemVMStyle.getTrackArtistTextColor();
                    vmTrackItemVMStyleTrackTitleTextColor = vmTrackItemVMStyle.getTrackTitleTextColor();
                }
                // A null track leaves the texts null, and hasPreviewUrl stays false, which hides
                // the preview.
                if (vmTrackItemVMTrack != null) {
                    // read vm.trackItemVM.track.artist
                    vmTrackItemVMTrackArtist = vmTrackItemVMTrack.getArtist();
                    // read vm.trackItemVM.track.imageUrl
                    vmTrackItemVMTrackImageUrl = vmTrackItemVMTrack.getImageUrl();
                    // read vm.trackItemVM.track.startTimeStr
                    vmTrackItemVMTrackStartTimeStr = vmTrackItemVMTrack.getStartTimeStr();
                    // read vm.trackItemVM.track.hasPreviewUrl
                    vmTrackItemVMTrackHasPreviewUrl = vmTrackItemVMTrack.hasPreviewUrl();
                    // read vm.trackItemVM.track.title
                    vmTrackItemVMTrackTitle = vmTrackItemVMTrack.getTitle();
                }

                if ((dirtyFlags & 0x30L) != 0) {
                    if (vmTrackItemVMTrackHasPreviewUrl) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The now-playing label text comes from the track item's strings, not the outer
                // model's.
                if (trackItemVMStrings != null) {
                    // read vm.trackItemVM.strings.schedule_programme_nowplaying
                    vmStringsScheduleProgrammeNowplaying = trackItemVMStrings.getSchedule_programme_nowplaying();
                }
                // The preview's progress colour is the primary colour's value, not a value from
                // the style.
                if (trackItemVMPrimaryColor != null) {
                    // read vm.trackItemVM.primaryColor.color
                    vmTrackItemVMStylePlayableProgressActiveColor = trackItemVMPrimaryColor.getColor();
                }

                // read vm.trackItemVM.style.type == DARK
                vmTrackItemVMStyleTypeDark = vmTrackItemVMStyleType == Styles.StyleType.DARK;
                // read vm.trackItemVM.track.hasPreviewUrl ? View.VISIBLE : View.GONE
                vmTrackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE = vmTrackItemVMTrackHasPreviewUrl ? View.VISIBLE : View.GONE;
                // Whenever this block runs, one of 0x1000 or 0x2000 is set, so the 0x3000 test
                // further down always reads the secondary background colour, whichever style type
                // is in use.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (vmTrackItemVMStyleTypeDark) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Mask 0x38 is the favourite slot plus the model and full bits.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData trackItemVMIsFavourite = null;

                if (trackItemVM != null) {
                    // read vm.trackItemVM.isFavourite()
                    trackItemVMIsFavourite = trackItemVM.isFavourite();
                }
                // Slot 3 observes isFavourite(); a null source or value unboxes to false, which
                // counts as not a favourite.
                updateLiveDataRegistration(3, trackItemVMIsFavourite);

                // read vm.trackItemVM.isFavourite().getValue()
                vmTrackItemVMIsFavourite = ViewDataBinding.safeUnbox(trackItemVMIsFavourite != null ? (Boolean) trackItemVMIsFavourite.getValue() : null);
                // Favourite true adds 0x200 (remove text) and 0x20000 (selected drawable); false
                // adds 0x100 and 0x10000, so only the text and drawable needed below are fetched.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (vmTrackItemVMIsFavourite) {
                        dirtyFlags |= 0x200L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x10000L;
                    }
                }
            }
        }
        // Each drawable id is picked only when its bit was set above; otherwise it stays 0 and is
        // not chosen by the ternary below.
        int aimLikeSmallSelector = (dirtyFlags & 0x10000L) != 0 ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector : 0;
        int aimLikeSmallSelectorSelected = (dirtyFlags & 0x20000L) != 0 ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector_selected : 0;
        String vmStringsAccessibilityAddToFavourites = null;
        String vmStringsAccessibilityRemoveFromFavourites = null;
        // vm.strings is read again here because a favourite-only change (0x8) skips the earlier
        // 0x30 read.
        if ((dirtyFlags & 0x300L) != 0) {

            if (vm != null) {
                // read vm.strings
                vmStrings = vm.getStrings();
            }
            // For example, when favourite is false, 0x100 is set and 0x200 is clear, so only the
            // add text is read and the remove text stays null.
            if ((dirtyFlags & 0x100L) != 0 && vmStrings != null) {
                // read vm.strings.accessibility_add_to_favourites
                vmStringsAccessibilityAddToFavourites = vmStrings.getAccessibility_add_to_favourites();
            }
            if ((dirtyFlags & 0x200L) != 0 && vmStrings != null) {
                // read vm.strings.accessibility_remove_from_favourites
                vmStringsAccessibilityRemoveFromFavourites = vmStrings.getAccessibility_remove_from_favourites();
            }
        }
        String vmTrackItemVMStyleSecondaryBackgroundColor = null;
        // Bits 0x1000 and 0x2000 are set only when the style block ran, so this colour is read
        // only together with the style.
        if ((dirtyFlags & 0x3000L) != 0 && vmTrackItemVMStyle != null) {
            // read vm.trackItemVM.style.secondaryBackgroundColor
            vmTrackItemVMStyleSecondaryBackgroundColor = vmTrackItemVMStyle.getSecondaryBackgroundColor();
        }
        String imgBtLikeContentDescription = null;
        int imgBtLikeImageRes = 0;
        // The image and description follow the unboxed favourite value, so a true value gives the
        // remove text and the selected drawable.
        if ((dirtyFlags & 0x38L) != 0) {
            // read vm.trackItemVM.isFavourite().getValue() ? remove text : add text
            imgBtLikeContentDescription = vmTrackItemVMIsFavourite ? vmStringsAccessibilityRemoveFromFavourites : vmStringsAccessibilityAddToFavourites;
            // read vm.trackItemVM.isFavourite().getValue() ? aim_like_small_selector_selected : aim_like_small_selector
            imgBtLikeImageRes = vmTrackItemVMIsFavourite ? aimLikeSmallSelectorSelected : aimLikeSmallSelector;
        }
        // Left null outside a model or full rebind; the background is applied only inside the 0x30
        // block, so the null is never set on the view.
        String lytTrackInfoWrapperBackgroundColor = (dirtyFlags & 0x30L) != 0 ? vmTrackItemVMStyleSecondaryBackgroundColor : null;
        // 0x20 is set only by invalidateAll, so listeners and rounded corners are applied in a
        // full pass and not after setViewModel alone.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(mCallback7);
            this.imgBtOptions.setOnClickListener(mCallback8);
            // The like and options clicks reach the model through mCallback7 and mCallback8, and
            // the preview through mCallback6.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytOptionsWrapper, Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(mCallback6);
        }
        // Runs for a favourite change or a model or full rebind, and keeps the drawable and the
        // accessibility text in step.
        if ((dirtyFlags & 0x38L) != 0) {
            com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt.setImageRes(this.imgBtLike, imgBtLikeImageRes);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(imgBtLikeContentDescription);
            }
        }
        // Everything here comes from plain getters on the models, so it is applied only for a
        // model change or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.imgBtLike.setVisibility(vmTrackItemVMHasTrackFavouritingViewVISIBLEViewGONE);
            // The error URL and error resource are passed with the image URL for the adapter to
            // use when the art cannot be shown.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, vmTrackItemVMTrackImageUrl, vmTrackItemVMTrackArtErrorUrl, vmTrackItemVMTrackArtErrorRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, lytTrackInfoWrapperBackgroundColor);
            // vmStrings here is the VeltaRioTrackItemVM's strings, not trackItemVM's, which are
            // used only for the now-playing label.
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setStrings(this.trackPreview, vmStrings);
            // Null colour values from a missing primary colour are passed through to the preview
            // as they are.
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgressColor(this.trackPreview, vmTrackItemVMStylePlayableProgressActiveColor);
            this.trackPreview.setVisibility(vmTrackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE);
            // The subtitle gets the artist text; the title and time views get their values from
            // the track with the style colours and sizes paired as written.
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, vmStringsScheduleProgrammeNowplaying);
            this.txtVwNowPlaying.setBackgroundColor(vmTrackItemVMNowPlayingOverlayColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, vmTrackItemVMStyleBlockLabelFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, vmTrackItemVMStyleBlockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, vmTrackItemVMTrackArtist);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, vmTrackItemVMStyleTrackTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, vmTrackItemVMStyleTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, vmTrackItemVMTrackStartTimeStr);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, vmTrackItemVMStyleTrackTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, vmTrackItemVMStyleTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, vmTrackItemVMTrackTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, vmTrackItemVMStyleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, vmTrackItemVMStyleTrackArtistFontSize);
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(vmStringsAccessHomeMoreButton);
            }
        }
        // The playback state is pushed only when slot 1 changed or the model was rebound, so
        // progress ticks do not reset it.
        if ((dirtyFlags & 0x32L) != 0) {
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setPlaybackState(this.trackPreview, vmPlaybackStatePlaybackState);
        }
        // Progress is 0 when the source or its value was null.
        if ((dirtyFlags & 0x34L) != 0) {
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgress(this.trackPreview, vmTrackItemVMPlayableItemVMProgress);
        }
        // Only the now-playing slot or a model or full rebind changes the label's visibility.
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtVwNowPlaying.setVisibility(vmNowPlayingViewVISIBLEViewGONE);
        }
    }

    // click callbacks: 1 = track preview, 2 = like button, 3 = options button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // vm is read at click time, so a click after setViewModel goes to the new model; a null vm
        // or a null trackItemVM makes the click do nothing, and an unknown sourceId is ignored.
        switch (sourceId) {
            case 1: {
                // Copied into a local so the null check and the call both use the same model, even
                // if vm changes in between.
                VeltaRioTrackItemVM viewModel = vm;
                if (viewModel != null) {
                    TrackItemVM trackItemVM = viewModel.getTrackItemVM();
                    if (trackItemVM != null) {
                        trackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                VeltaRioTrackItemVM viewModel = vm;
                if (viewModel != null) {
                    TrackItemVM trackItemVM = viewModel.getTrackItemVM();
                    if (trackItemVM != null) {
                        trackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            case 3: {
                VeltaRioTrackItemVM viewModel = vm;
                if (viewModel != null) {
                    TrackItemVM trackItemVM = viewModel.getTrackItemVM();
                    if (trackItemVM != null) {
                        trackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
        }
    }
}
