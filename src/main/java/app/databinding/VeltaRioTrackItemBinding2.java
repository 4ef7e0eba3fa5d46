/*
 * Binds one track row's views to its view model. The constructor maps the views, creates three
 * click listeners and schedules a full bind. Replacing the view model, or a change in any of four
 * observed live data values (the now-playing flag, player state, progress and favourite flag),
 * sets a bit in a shared dirty mask under a lock. executeBindings() later takes and clears that
 * mask, recomputes only the values whose source bits are set, re-registers the live data observers
 * and pushes text, colours, images, visibility and click handlers into the views. Clicks on the
 * preview, like and options buttons return through a numeric source id to the track item view
 * model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import listeners.BindingClickListener;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.view.view.TrackPreviewViewKt;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;

/**
 * The binding is its own click callback, so each BindingClickListener built in the constructor
 * forwards to _internalCallbackOnClick() with the id it was given.
 */
public class VeltaRioTrackItemBinding2 extends VeltaRioTrackItemBinding implements BindingClickListener.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots for the two views that are found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is later cast to FrameLayout and slot 12 to RelativeLayout when both are passed
        // to the base constructor.
        sViewsWithIds.put(ViewIds.lytImageArtWrapper, 11);
        sViewsWithIds.put(ViewIds.lytBtOptionsWrapper, 12);
    }
    // views
    private final FrameLayout frameRoot;
    private final RelativeLayout optionsWrapper;
    /**
     * Receives the playback state, progress, strings and progress colour, and its click toggles
     * playback.
     */
    private final TrackPreviewView trackPreview;
    // listeners
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener optionsClickListener;
    /**
     * Pending work as a bit mask: 0x1 now-playing, 0x2 player state, 0x4 progress and 0x8
     * favourite live data changed, 0x10 view model replaced, 0x20 full invalidation. Higher bits,
     * 0x40 to 0x8000, are set only on the local copy inside executeBindings() to record which side
     * of a boolean was taken. It starts at -1, so every bit reads as pending until the
     * constructor's invalidateAll() replaces it.
     */
    private long mDirtyFlags = -1;

    public VeltaRioTrackItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, which matches the slot indices 0 to 12 read by the
        // private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VeltaRioTrackItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields. These are slots 0 to 3, which
        // onFieldChange() handles and executeBindings() registers.
        super(bindingComponent, root, 4
                , (AIMImageButton) bindings[9]
                , (ImageButton) bindings[10]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[12]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[8]
                , (AimTextView) bindings[6]
        );
        // Clears the tags that mapBindings() used to locate each view, now that the views are held
        // in fields.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.optionsWrapper = (RelativeLayout) bindings[1];
        this.optionsWrapper.setTag(null);
        this.trackPreview = (TrackPreviewView) bindings[3];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        playClickListener = new BindingClickListener(this, 1);
        likeClickListener = new BindingClickListener(this, 2);
        optionsClickListener = new BindingClickListener(this, 3);
        // Leaves only 0x20 set, so the first executeBindings() runs every branch and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings() tests (0x3f, 0x30, 0x32, 0x34,
            // 0x31 and 0x38), so a full invalidation recomputes every value. The bit also gates
            // attaching the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // the value was not consumed, and a value of the wrong type fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioTrackItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration(). Each slot maps to one
        // dirty bit from 0x1 to 0x8, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeNowPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangePlaybackState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeFavourite((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<Boolean> MutableData, int fieldId) {
        // Only whole-value changes, marked by the _all id, dirty the row. Returning true tells the
        // base binding to schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaybackState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> MutableData, int fieldId) {
        // Same pattern for the player state slot, setting bit 0x2.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> MutableData, int fieldId) {
        // Same pattern for the progress slot, setting bit 0x4.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavourite(androidx.lifecycle.MutableLiveData<Boolean> MutableData, int fieldId) {
        // Same pattern for the favourite slot, setting bit 0x8.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VeltaRioTrackItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes the next pass rerun the full restyle and re-register all four live data
            // slots against the new model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding's own viewModel property.
        notifyPropertyChanged(BindingIds.viewModel);
        // Schedules a pending bind instead of binding right away; the work happens later in executeBindings().
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being updated sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VeltaRioTrackItemVM viewModelVar = viewModel;
        Languages.Language.Strings strings;
        AIMPlayerEvent.PlaybackState playbackState;
        int progress;
        int nowPlayingVisibility;
        int likeVisibility;
        boolean favourite;
        String accessHomeMoreButton;
        int previewVisibility;
        int nowPlayingOverlayColor;
        String title;
        String trackArtErrorUrl;
        String scheduleProgrammeNowplaying;
        String progressColor;
        String blockLabelTextColor;
        Float blockLabelFontSize;
        Float trackArtistFontSize;
        String secondaryBackgroundColor;
        String trackArtistTextColor;
        String artist;
        String imageUrl;
        String startTimeStr;
        Integer trackArtErrorRes;
        String trackTitleTextColor;
        Float trackTitleFontSize;
        // 0x3f covers all six source bits. With none set, every value falls to the defaults in the
        // else branch, and every view setter below is skipped because each is gated by the same
        // bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The outer strings are needed only for a full restyle. For example, dirtyFlags 0x4
            // (progress only) leaves strings and accessHomeMoreButton null, and those nulls are
            // never pushed because their setters need 0x30.
            if ((dirtyFlags & 0x30L) != 0) {
                strings = (viewModelVar != null) ? viewModelVar.getStrings() : null;
                accessHomeMoreButton = (strings != null) ? strings.getAccess_home_more_button() : null;
            } else {
                strings = null;
                accessHomeMoreButton = null;
            }
            // Read whenever any source bit is set, because each live data branch below reaches its
            // value through this track item view model.
            TrackItemVM vm = (viewModelVar != null) ? viewModelVar.getTrackItemVM() : null;
            // 0x36 means player state, progress, view model or full invalidation, since both
            // player values come from the playable item view model.
            if ((dirtyFlags & 0x36L) != 0) {
                PlayerControlsViewModel vmPlayableItemVm = (vm != null) ? vm.getPlayableItemVM() : null;
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.LiveData playerStateData = (vmPlayableItemVm != null) ? vmPlayableItemVm.getPlayerState() : null;
                    // Re-registering slot 1 moves the observer to the current player state live
                    // data. A null source leaves nothing observed on that slot.
                    updateLiveDataRegistration(1, playerStateData);
                    playbackState = playerStateData != null ? (AIMPlayerEvent.PlaybackState) playerStateData.getValue() : null;
                } else {
                    playbackState = null;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData progressData = (vmPlayableItemVm != null) ? vmPlayableItemVm.getProgress() : null;
                    updateLiveDataRegistration(2, progressData);
                    // safeUnbox turns a missing or null progress value into 0.
                    progress = androidx.databinding.ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
                playbackState = null;
            }
            // 0x31 means the now-playing bit, view model replaced or full invalidation.
            long nowPlayingDirty = dirtyFlags & 0x31L;
            if (nowPlayingDirty != 0) {
                androidx.lifecycle.LiveData nowPlayingData = (vm != null) ? vm.getNowPlaying() : null;
                // Registering slot 0 swaps the observed live data, so changes on a new track's
                // now-playing value reach onFieldChange() and set bit 0x1.
                updateLiveDataRegistration(0, nowPlayingData);
                boolean nowPlayingVar = androidx.databinding.ViewDataBinding.safeUnbox(nowPlayingData != null ? (Boolean) nowPlayingData.getValue() : null);
                if (nowPlayingDirty != 0) {
                    if (nowPlayingVar) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A missing or null flag unboxes to false and hides the label with GONE, so it
                // takes no layout space.
                nowPlayingVisibility = nowPlayingVar ? View.VISIBLE : View.GONE;
            } else {
                nowPlayingVisibility = 0;
            }
            // The restyle branch runs only when the view model was replaced or everything was
            // invalidated. Live data changes on their own never rerun it.
            long trackDirty = dirtyFlags & 0x30L;
            if (trackDirty != 0) {
                boolean hasTrackFavouriting;
                Styles.Style style;
                TrackType trackRowModel;
                Languages.Language.Strings trackStrings;
                PrimaryColor trackRowModelPrimaryColor;
                Integer overlayColor;
                // With no track item view model, every style and track value falls back to null or
                // false, so the views below get cleared text and hidden like and preview controls.
                if (vm != null) {
                    trackArtErrorRes = vm.getTrackArtErrorRes();
                    hasTrackFavouriting = vm.getHasTrackFavouriting();
                    style = vm.getStyle();
                    trackRowModel = vm.getTrack();
                    trackArtErrorUrl = vm.getTrackArtErrorUrl();
                    trackStrings = vm.getStrings();
                    trackRowModelPrimaryColor = vm.getPrimaryColor();
                    overlayColor = vm.getNowPlayingOverlayColor();
                } else {
                    hasTrackFavouriting = false;
                    trackArtErrorRes = null;
                    style = null;
                    trackRowModel = null;
                    trackArtErrorUrl = null;
                    trackStrings = null;
                    trackRowModelPrimaryColor = null;
                    overlayColor = null;
                }
                if (trackDirty != 0) {
                    if (hasTrackFavouriting) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The like button is shown only when the track item supports favouriting.
                likeVisibility = hasTrackFavouriting ? View.VISIBLE : View.GONE;
                // A null overlay colour unboxes to 0, which as a colour int is fully transparent.
                nowPlayingOverlayColor = androidx.databinding.ViewDataBinding.safeUnbox(overlayColor);
                // A missing style leaves every colour and font size null, and those nulls are
                // passed as they are to the text setters.
                if (style != null) {
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    trackArtistFontSize = style.getTrackArtistFontSize();
                    trackTitleFontSize = style.getTrackTitleFontSize();
                    secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    trackArtistTextColor = style.getTrackArtistTextColor();
                    trackTitleTextColor = style.getTrackTitleTextColor();
                } else {
                    trackTitleTextColor = null;
                    blockLabelTextColor = null;
                    blockLabelFontSize = null;
                    trackArtistFontSize = null;
                    trackTitleFontSize = null;
                    secondaryBackgroundColor = null;
                    trackArtistTextColor = null;
                }
                boolean trackRowModelHasPreviewUrl;
                if (trackRowModel != null) {
                    artist = trackRowModel.getArtist();
                    imageUrl = trackRowModel.getImageUrl();
                    startTimeStr = trackRowModel.getStartTimeStr();
                    trackRowModelHasPreviewUrl = trackRowModel.hasPreviewUrl();
                    title = trackRowModel.getTitle();
                } else {
                    trackRowModelHasPreviewUrl = false;
                    title = null;
                    artist = null;
                    imageUrl = null;
                    startTimeStr = null;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (trackRowModelHasPreviewUrl) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The now-playing label text comes from the track item's strings. The options
                // description and the preview strings come from the outer view model's strings.
                scheduleProgrammeNowplaying = (trackStrings != null) ? trackStrings.getSchedule_programme_nowplaying() : null;
                progressColor = (trackRowModelPrimaryColor != null) ? trackRowModelPrimaryColor.getColor() : null;
                // The preview control is visible only when the track has a preview URL.
                previewVisibility = trackRowModelHasPreviewUrl ? View.VISIBLE : View.GONE;
            } else {
                likeVisibility = 0;
                previewVisibility = 0;
                nowPlayingOverlayColor = 0;
                trackArtErrorRes = null;
                trackTitleTextColor = null;
                title = null;
                trackArtErrorUrl = null;
                scheduleProgrammeNowplaying = null;
                progressColor = null;
                blockLabelTextColor = null;
                blockLabelFontSize = null;
                trackArtistFontSize = null;
                trackTitleFontSize = null;
                secondaryBackgroundColor = null;
                trackArtistTextColor = null;
                artist = null;
                imageUrl = null;
                startTimeStr = null;
            }
            // 0x38 means the favourite bit, view model replaced or full invalidation.
            long favouriteDirty = dirtyFlags & 0x38L;
            if (favouriteDirty != 0) {
                androidx.lifecycle.LiveData favouriteData = (vm != null) ? vm.isFavourite() : null;
                updateLiveDataRegistration(3, favouriteData);
                favourite = androidx.databinding.ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean) favouriteData.getValue() : null);
                if (favouriteDirty != 0) {
                    // For example, favourite true sets 0x200, which picks the
                    // remove-from-favourites description, and 0x8000, which picks the selected
                    // like drawable. False sets 0x100 and 0x4000 for the add description and the
                    // plain drawable.
                    if (favourite) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                favourite = false;
            }
        } else {
            strings = null;
            playbackState = null;
            accessHomeMoreButton = null;
            imageUrl = null;
            trackArtErrorUrl = null;
            trackArtErrorRes = null;
            trackTitleTextColor = null;
            title = null;
            scheduleProgrammeNowplaying = null;
            progressColor = null;
            blockLabelTextColor = null;
            blockLabelFontSize = null;
            trackArtistFontSize = null;
            trackTitleFontSize = null;
            secondaryBackgroundColor = null;
            trackArtistTextColor = null;
            artist = null;
            startTimeStr = null;
            progress = 0;
            nowPlayingVisibility = 0;
            likeVisibility = 0;
            favourite = false;
            previewVisibility = 0;
            nowPlayingOverlayColor = 0;
        }
        // After a favourite recompute exactly one of these is non-zero. Without that recompute
        // both stay 0.
        int likeRes = (dirtyFlags & 0x4000L) != 0 ? DrawableIds.aim_like_small_selector : 0;
        int likeSelectedRes = (dirtyFlags & 0x8000L) != 0 ? DrawableIds.aim_like_small_selector_selected : 0;
        String addToFavouritesTitle;
        String removeFromFavouritesTitle;
        // Strings are read again here because a favourite-only change (dirtyFlags 0x8) skips the
        // 0x30 branch and leaves strings null. Without this read the like button's description
        // would be cleared.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModelVar != null) {
                strings = viewModelVar.getStrings();
            }
            addToFavouritesTitle = (dirtyFlags & 0x100L) != 0 && strings != null ? strings.getAccessibility_add_to_favourites() : null;
            removeFromFavouritesTitle = (dirtyFlags & 0x200L) != 0 && strings != null ? strings.getAccessibility_remove_from_favourites() : null;
        } else {
            addToFavouritesTitle = null;
            removeFromFavouritesTitle = null;
        }
        long likeDirty = dirtyFlags & 0x38L;
        int likeImageRes;
        // For example, favourite false gives likeImageRes = aim_like_small_selector and the
        // add-to-favourites description, while true gives the selected drawable and the remove
        // description.
        if (likeDirty != 0) {
            if (favourite) {
                addToFavouritesTitle = removeFromFavouritesTitle;
            }
            likeImageRes = favourite ? likeSelectedRes : likeRes;
        } else {
            addToFavouritesTitle = null;
            likeImageRes = 0;
        }
        // Runs only on a full invalidation, such as the one the constructor triggers, so listeners
        // and rounded corners are applied then rather than on every bind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(likeClickListener);
            this.imgBtOptions.setOnClickListener(optionsClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.optionsWrapper, Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(playClickListener);
        }
        if (likeDirty != 0) {
            ImageButtonBindingsKt.setImageRes(this.imgBtLike, likeImageRes);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(addToFavouritesTitle);
            }
        }
        // Full restyle after a view model replacement or invalidation. Every text, colour, size,
        // image and visibility derived from the track and style is pushed here together.
        if ((dirtyFlags & 0x30L) != 0) {
            this.imgBtLike.setVisibility(likeVisibility);
            // Passes the art URL with the error URL and error resource, and leaves the remaining
            // options null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, imageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null,
                    null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, secondaryBackgroundColor);
            // The preview receives the outer view model's strings, which are read at 220.
            TrackPreviewViewKt.setStrings(this.trackPreview, strings);
            TrackPreviewViewKt.setProgressColor(this.trackPreview, progressColor);
            this.trackPreview.setVisibility(previewVisibility);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, scheduleProgrammeNowplaying);
            this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, blockLabelFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, blockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, artist);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, trackTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, trackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, startTimeStr);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, trackTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTime, trackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, trackArtistTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, trackArtistFontSize);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(accessHomeMoreButton);
            }
        }
        // Player state is pushed only when slot 1 changed or the view model was replaced, so a
        // progress-only change skips it.
        if ((dirtyFlags & 0x32L) != 0) {
            TrackPreviewViewKt.setPlaybackState(this.trackPreview, playbackState);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // For dirtyFlags 0x4 this is the only view setter that runs in the whole pass.
            TrackPreviewViewKt.setProgress(this.trackPreview, progress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Follows the now-playing flag or a new view model and shows or hides the label
            // computed at 261.
            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to BindingClickListener: 1 for the preview, 2 for the like
        // button and 3 for the options button.
        switch (sourceId) {
            case 1: {
                // Each branch reads the field once and null-checks both it and its track item view
                // model, so a click before a view model is set, or with no track item, does
                // nothing.
                VeltaRioTrackItemVM viewModel1 = viewModel;
                if (viewModel1 != null) {
                    TrackItemVM trackItemVM = viewModel1.getTrackItemVM();
                    if (trackItemVM != null) {
                        trackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                VeltaRioTrackItemVM viewModel1 = viewModel;
                if (viewModel1 != null) {
                    TrackItemVM trackItemVM = viewModel1.getTrackItemVM();
                    if (trackItemVM != null) {
                        // If this changes the live data returned by isFavourite(), slot 3 reports
                        // it and the like drawable and description update on the next pass.
                        trackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            case 3: {
                VeltaRioTrackItemVM viewModel1 = viewModel;
                if (viewModel1 != null) {
                    TrackItemVM trackItemVM = viewModel1.getTrackItemVM();
                    if (trackItemVM != null) {
                        // The options button forwards to the track item view model.
                        trackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
        }
    }
}
