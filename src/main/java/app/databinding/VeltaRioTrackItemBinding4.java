/*
 * Binds one track row to its view model, filling in text, colours, font sizes and artwork from the
 * track and its style. It also drives a like button that follows the favourite state, a preview
 * control that follows playback state and progress, and a now-playing label. Changes come in
 * through setViewModel, invalidateAll and four observed LiveData slots, and each one ORs a bit
 * into a shared dirty mask while holding the object lock. executeBindings later takes and clears
 * that mask, recomputes only the values whose bits are set, re-registers the LiveData it reads and
 * pushes the results to the views. Clicks on the preview, like and options views come back through
 * _internalCallbackOnClick, which forwards them to the current track item view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acts as its own click callback: the three BindingClickListener instances built in the
 * constructor pass their ids (1, 2, 3) back to _internalCallbackOnClick, so all click routing goes
 * through the one switch at the end of the class.
 */
public class VeltaRioTrackItemBinding4 extends VeltaRioTrackItemViewTwoBinding implements BindingClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expressions but still need a slot in the bindings array, mapped
     * from their view id to a fixed index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 10 and 11 are the last two of the 12 slots given to mapBindings; the constructor
        // casts exactly these slots to the options wrapper and track info wrapper views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytBtOptionsWrapper, 10);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytTrackInfoWrapper, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Kept here rather than passed to the superclass because executeBindings gives it rounded
     * corners on a full rebind.
     */
    @NonNull
    private final RelativeLayout trackInfoWrapper;
    /**
     * Receives strings, progress colour, playback state, progress and visibility, each of which is
     * updated under a different dirty bit in executeBindings.
     */
    @NonNull
    private final TrackPreviewView trackPreview;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener likeClickListener;
    /**
     * Like, options and preview listeners are created once in the constructor and attached only
     * when bit 0x20 (full invalidation) is set, so later partial rebinds never replace them.
     */
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;
    @Nullable
    private final android.view.View.OnClickListener previewClickListener;

    /**
     * Bit map of pending changes: 0x1 now-playing, 0x2 playback state, 0x4 progress, 0x8 favourite
     * (the four LiveData slots), 0x10 view model, 0x20 everything. Bits above 0x20 are set only on
     * the local copy inside executeBindings to record branch outcomes. Starting at -1 makes
     * hasPendingBindings report true until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root's view tree and fills a 12-entry array,
     * indexed 0 to 11, that the private constructor then casts slot by slot.
     */
    public VeltaRioTrackItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same indices used below; a mismatched
     * index would cast a view to the wrong type and fail at runtime.
     */
    private VeltaRioTrackItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the four cases in onFieldChange
        // and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
        );
        // Clears the tags that mapBindings used to find each bound view, leaving the views
        // untagged once they are wired to this binding.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        // Slot 0 is the root and slots 1 and 3 are the wrapper and preview views held as fields
        // here; the other bound slots went to the superclass.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.trackInfoWrapper = (android.widget.RelativeLayout) bindings[1];
        this.trackInfoWrapper.setTag(null);
        this.trackPreview = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[3];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        likeClickListener = new BindingClickListener(this, 2);
        optionsClickListener = new BindingClickListener(this, 3);
        previewClickListener = new BindingClickListener(this, 1);
        // Schedules the first full bind so every view is filled before it is shown, even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x20 instead of ORing, which is enough because every check in
     * executeBindings includes bit 0x20 in its mask (0x3f, 0x30, 0x36, 0x38 and so on), so all
     * branches run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty mask, since there are no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model, so a caller can tell the variable was
     * not taken by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the field before setting bit 0x10 means executeBindings always reads the new model
     * once it sees the bit. The property change notice lets observers of this binding react, and
     * the rebind request schedules the update.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration (0 now-playing, 1
     * playback state, 2 progress, 3 favourite). Returning true marks a change worth rebinding, and
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNowPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlaybackState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is _all, the whole value, and then sets bit 0x1 so the next pass
     * recomputes now-playing visibility. The other three handlers follow the same pattern with
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NowPlaying, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlaybackState, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Favourite, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind and uses the dirty bits to skip work. For example, a progress
     * change alone gives mask 0x4, so only the 0x36 and 0x34 blocks compute and only setProgress
     * is called at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VeltaRioTrackItemVM viewModel = this.viewModel;
        // viewModel.getStrings()
        Languages.Language.Strings vmStrings = null;
        // trackItemVM.getPlayableItemVM().getPlayerState().getValue()
        AIMPlayerEvent.PlaybackState trackItemVMPlayableItemVMPlayerStateValue = null;
        // safe unbox trackItemVM.getPlayableItemVM().getProgress().getValue()
        int trackItemVMPlayableItemVMProgressValue = 0;
        int nowPlayingVisibility = 0;
        int trackItemVMHasTrackFavouritingViewVISIBLEViewGONE = 0;
        boolean isFavourite = false;
        java.lang.String moreButtonDescription = null;
        int trackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE = 0;
        int trackItemVMNowPlayingOverlayColor = 0;
        java.lang.String trackItemVMTrackTitle = null;
        java.lang.String trackItemVMTrackArtErrorUrl = null;
        java.lang.String nowPlayingText = null;
        java.lang.String trackItemVMColor = null;
        java.lang.String trackItemVMStyleTrackArtistTextColorInverse = null;
        java.lang.String trackItemVMStyleBlockLabelTextColor = null;
        java.lang.Float trackItemVMStyleBlockLabelFontSize = null;
        java.lang.Float trackItemVMStyleTrackArtistFontSize = null;
        java.lang.String trackItemVMTrackArtist = null;
        java.lang.String trackItemVMTrackImageUrl = null;
        java.lang.String trackItemVMTrackStartTimeStr = null;
        java.lang.Integer trackItemVMTrackArtErrorRes = null;
        java.lang.String trackItemVMStyleTrackTitleTextColorInverse = null;
        java.lang.Float trackItemVMStyleTrackTitleFontSize = null;

        // 0x3f covers all six input bits. When none is set, every derived local keeps its default
        // and only the branch bits, all zero, decide what is written below.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The view model's strings are read only when the view model itself changed or
            // everything was invalidated. vmStrings stays null otherwise, which matters because it
            // is later passed to the preview view under the same 0x30 condition.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getStrings()
                        vmStrings = viewModel.getStrings();
                    }
                    if (vmStrings != null) {
                        // read viewModel.getStrings().getAccess_home_more_button()
                        moreButtonDescription = vmStrings.getAccess_home_more_button();
                    }
            }

            // Read whenever any input bit is set, because all the blocks below go through it; a
            // null view model leaves it null and every dependent value at its default.
            TrackItemVM trackItemVM = null;
            if (viewModel != null) {
                // read viewModel.getTrackItemVM()
                trackItemVM = viewModel.getTrackItemVM();
            }

            // 0x36 means playback state, progress, view model or full invalidation, which are the
            // only cases that need the playable item view model.
            if ((dirtyFlags & 0x36L) != 0) {
                    PlayerControlsViewModel trackItemVMPlayableItemVM = null;
                    if (trackItemVM != null) {
                        // read trackItemVM.getPlayableItemVM()
                        trackItemVMPlayableItemVM = trackItemVM.getPlayableItemVM();
                    }

                    if ((dirtyFlags & 0x32L) != 0) {
                            androidx.lifecycle.LiveData trackItemVMPlayableItemVMPlayerState = null;
                            if (trackItemVMPlayableItemVM != null) {
                                // read trackItemVM.getPlayableItemVM().getPlayerState()
                                trackItemVMPlayableItemVMPlayerState = trackItemVMPlayableItemVM.getPlayerState();
                            }
                            // Moves slot 1's observation to the LiveData currently in use,
                            // dropping any previous one. Passing null just stops observing, so a
                            // view model without a player no longer triggers rebinds.
                            updateLiveDataRegistration(1, trackItemVMPlayableItemVMPlayerState);
                            if (trackItemVMPlayableItemVMPlayerState != null) {
                                // read trackItemVM.getPlayableItemVM().getPlayerState().getValue()
                                trackItemVMPlayableItemVMPlayerStateValue = (AIMPlayerEvent.PlaybackState) trackItemVMPlayableItemVMPlayerState.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                            androidx.lifecycle.LiveData trackItemVMPlayableItemVMProgress = null;
                            if (trackItemVMPlayableItemVM != null) {
                                // read trackItemVM.getPlayableItemVM().getProgress()
                                trackItemVMPlayableItemVMProgress = trackItemVMPlayableItemVM.getProgress();
                            }
                            // The same re-registration for slot 2. safeUnbox then turns a missing
                            // LiveData or a null value into 0, so the preview shows zero progress
                            // instead of throwing.
                            updateLiveDataRegistration(2, trackItemVMPlayableItemVMProgress);
                            // read safe unbox trackItemVM.getPlayableItemVM().getProgress().getValue()
                            trackItemVMPlayableItemVMProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(trackItemVMPlayableItemVMProgress != null ? (java.lang.Integer) trackItemVMPlayableItemVMProgress.getValue() : null);
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.LiveData trackItemVMNowPlaying = null;
                    if (trackItemVM != null) {
                        // read trackItemVM.getNowPlaying()
                        trackItemVMNowPlaying = trackItemVM.getNowPlaying();
                    }
                    // Slot 0 follows the now-playing LiveData. A null LiveData or null value
                    // unboxes to false and so hides the label.
                    updateLiveDataRegistration(0, trackItemVMNowPlaying);
                    // read safe unbox trackItemVM.getNowPlaying().getValue()
                    boolean nowPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox(trackItemVMNowPlaying != null ? (java.lang.Boolean) trackItemVMNowPlaying.getValue() : null);
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (nowPlayingValue) {
                                // Records the branch taken (0x80 playing, 0x40 not) on the local
                                // copy only; these bits never reach mFlags.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read nowPlayingValue ? View.VISIBLE : View.GONE
                    nowPlayingVisibility = ((nowPlayingValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Everything in this block comes from plain getters and not LiveData, so it is
            // recomputed only when the view model changes or on full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                    boolean trackItemVMHasTrackFavouriting = false;
                    Styles.Style trackItemVMStyle = null;
                    TrackType trackItemVMTrack = null;
                    Languages.Language.Strings trackItemVMStrings = null;
                    PrimaryColor trackItemVMPrimaryColor = null;
                    java.lang.Integer trackItemVMNowPlayingOverlayColorValue = null;
                    if (trackItemVM != null) {
                        // read trackItemVM.getTrackArtErrorRes()
                        trackItemVMTrackArtErrorRes = trackItemVM.getTrackArtErrorRes();
                        // read trackItemVM.getHasTrackFavouriting()
                        trackItemVMHasTrackFavouriting = trackItemVM.getHasTrackFavouriting();
                        // read trackItemVM.getStyle()
                        trackItemVMStyle = trackItemVM.getStyle();
                        // read trackItemVM.getTrack()
                        trackItemVMTrack = trackItemVM.getTrack();
                        // read trackItemVM.getTrackArtErrorUrl()
                        trackItemVMTrackArtErrorUrl = trackItemVM.getTrackArtErrorUrl();
                        // read trackItemVM.getStrings()
                        trackItemVMStrings = trackItemVM.getStrings();
                        // read trackItemVM.getPrimaryColor()
                        trackItemVMPrimaryColor = trackItemVM.getPrimaryColor();
                        // read trackItemVM.getNowPlayingOverlayColor()
                        trackItemVMNowPlayingOverlayColorValue = trackItemVM.getNowPlayingOverlayColor();
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (trackItemVMHasTrackFavouriting) {
                                // 0x800 and 0x400 record whether favouriting is offered; only the
                                // derived visibility is used afterwards.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read trackItemVM.getHasTrackFavouriting() ? View.VISIBLE : View.GONE
                    trackItemVMHasTrackFavouritingViewVISIBLEViewGONE = ((trackItemVMHasTrackFavouriting) ? (View.VISIBLE) : (View.GONE));
                    // read safe unbox trackItemVM.getNowPlayingOverlayColor()
                    trackItemVMNowPlayingOverlayColor = androidx.databinding.ViewDataBinding.safeUnbox(trackItemVMNowPlayingOverlayColorValue);

                    // With a null style, all six colour and size values stay null and are handed
                    // to the setters as null.
                    if (trackItemVMStyle != null) {
                        // read trackItemVM.getStyle().getTrackArtistTextColorInverse()
                        trackItemVMStyleTrackArtistTextColorInverse = trackItemVMStyle.getTrackArtistTextColorInverse();
                        // read trackItemVM.getStyle().getBlockLabelTextColor()
                        trackItemVMStyleBlockLabelTextColor = trackItemVMStyle.getBlockLabelTextColor();
                        // read trackItemVM.getStyle().getTrackTitleTextColorInverse()
                        trackItemVMStyleTrackTitleTextColorInverse = trackItemVMStyle.getTrackTitleTextColorInverse();
                        // read trackItemVM.getStyle().getBlockLabelFontSize()
                        trackItemVMStyleBlockLabelFontSize = trackItemVMStyle.getBlockLabelFontSize();
                        // read trackItemVM.getStyle().getTrackArtistFontSize()
                        trackItemVMStyleTrackArtistFontSize = trackItemVMStyle.getTrackArtistFontSize();
                        // read trackItemVM.getStyle().getTrackTitleFontSize()
                        trackItemVMStyleTrackTitleFontSize = trackItemVMStyle.getTrackTitleFontSize();
                    }

                    boolean trackItemVMTrackHasPreviewUrl = false;
                    if (trackItemVMTrack != null) {
                        // read trackItemVM.getTrack().getArtist()
                        trackItemVMTrackArtist = trackItemVMTrack.getArtist();
                        // read trackItemVM.getTrack().getImageUrl()
                        trackItemVMTrackImageUrl = trackItemVMTrack.getImageUrl();
                        // read trackItemVM.getTrack().getStartTimeStr()
                        trackItemVMTrackStartTimeStr = trackItemVMTrack.getStartTimeStr();
                        // read trackItemVM.getTrack().hasPreviewUrl()
                        trackItemVMTrackHasPreviewUrl = trackItemVMTrack.hasPreviewUrl();
                        // read trackItemVM.getTrack().getTitle()
                        trackItemVMTrackTitle = trackItemVMTrack.getTitle();
                    }
                    // 0x2000 and 0x1000 record whether the track has a preview URL; the visibility
                    // derived from it hides the preview control for tracks without one.
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (trackItemVMTrackHasPreviewUrl) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if (trackItemVMStrings != null) {
                        // read trackItemVM.getStrings().getSchedule_programme_nowplaying()
                        nowPlayingText = trackItemVMStrings.getSchedule_programme_nowplaying();
                    }
                    if (trackItemVMPrimaryColor != null) {
                        // read trackItemVM.getPrimaryColor().getColor()
                        trackItemVMColor = trackItemVMPrimaryColor.getColor();
                    }
                    // read trackItemVM.getTrack().hasPreviewUrl() ? View.VISIBLE : View.GONE
                    trackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE = ((trackItemVMTrackHasPreviewUrl) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 covers a favourite change, a view model change or full invalidation, and slot 3
            // is re-registered to the current favourite LiveData.
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.LiveData favouriteField = null;
                    if (trackItemVM != null) {
                        // read trackItemVM.isFavourite()
                        favouriteField = trackItemVM.isFavourite();
                    }
                    updateLiveDataRegistration(3, favouriteField);
                    // read safe unbox trackItemVM.isFavourite().getValue()
                    isFavourite = androidx.databinding.ViewDataBinding.safeUnbox(favouriteField != null ? (java.lang.Boolean) favouriteField.getValue() : null);
                    if ((dirtyFlags & 0x38L) != 0) {
                        if (isFavourite) {
                                // Two bits per outcome: 0x200 or 0x100 picks which accessibility
                                // text to load, and 0x8000 or 0x4000 picks which like drawable to
                                // resolve below.
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
            }
        }
        // Each drawable id is resolved only when its branch bit is set. For example, with
        // isFavourite true only 0x8000 is set, so likeSelectedRes holds the selected drawable and
        // likeSelectorRes is 0.
        int likeSelectorRes = ((dirtyFlags & 0x4000L) != 0) ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector : 0;
        int likeSelectedRes = ((dirtyFlags & 0x8000L) != 0) ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector_selected : 0;
        java.lang.String accessibilityAddToFavouritesDescription = null;
        java.lang.String accessibilityRemoveFromFavouritesDescription = null;
        // Runs only after the favourite block set 0x100 or 0x200. The strings are re-read here
        // because that block can run without the 0x30 block: a favourite change alone gives mask
        // 0x8, leaving vmStrings null until this point.
        if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStrings()
                    vmStrings = viewModel.getStrings();
                }
                // Example: dirty 0x8 with isFavourite false sets 0x100, so only the
                // add-to-favourites text is loaded and the remove text stays null.
                if ((dirtyFlags & 0x100L) != 0 && vmStrings != null) {
                    // read viewModel.getStrings().getAccessibility_add_to_favourites()
                    accessibilityAddToFavouritesDescription = vmStrings.getAccessibility_add_to_favourites();
                }
                if ((dirtyFlags & 0x200L) != 0 && vmStrings != null) {
                    // read viewModel.getStrings().getAccessibility_remove_from_favourites()
                    accessibilityRemoveFromFavouritesDescription = vmStrings.getAccessibility_remove_from_favourites();
                }
        }
        java.lang.String likeDescription = null;
        int likeImageRes = 0;
        // The text and drawable loaded above for the chosen branch are used here. The other
        // branch's values are null or 0 but are never picked, because the same isFavourite decides
        // both.
        if ((dirtyFlags & 0x38L) != 0) {
                // read isFavourite ? remove description : add description
                likeDescription = ((isFavourite) ? (accessibilityRemoveFromFavouritesDescription) : (accessibilityAddToFavouritesDescription));
                // read isFavourite ? aim_like_small_selector_selected : aim_like_small_selector
                likeImageRes = ((isFavourite) ? (likeSelectedRes) : (likeSelectorRes));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full invalidation, because the listeners never change after
            // construction and rebinding them on every data change is not needed.
            this.imgBtLike.setOnClickListener(likeClickListener);
            this.imgBtOptions.setOnClickListener(optionsClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.trackInfoWrapper, java.lang.Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(previewClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Like drawable and description are written together so the icon and its accessibility
            // text always describe the same favourite state.
            com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt.setImageRes(this.imgBtLike, likeImageRes);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(likeDescription);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hides the like button entirely when favouriting is not offered; its click listener
            // stays attached but the button cannot be seen.
            this.imgBtLike.setVisibility(trackItemVMHasTrackFavouritingViewVISIBLEViewGONE);
            // Loads the track art from its URL, and the error URL and error resource give
            // fallbacks for when loading fails.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, trackItemVMTrackImageUrl, trackItemVMTrackArtErrorUrl, trackItemVMTrackArtErrorRes, null, null, null, null, null, null, null);
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setStrings(this.trackPreview, vmStrings);
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgressColor(this.trackPreview, trackItemVMColor);
            this.trackPreview.setVisibility(trackItemVMTrackHasPreviewUrlViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, nowPlayingText);
            this.txtVwNowPlaying.setBackgroundColor(trackItemVMNowPlayingOverlayColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, trackItemVMStyleBlockLabelFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, trackItemVMStyleBlockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, trackItemVMTrackArtist);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, trackItemVMStyleTrackTitleTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, trackItemVMStyleTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, trackItemVMTrackStartTimeStr);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, trackItemVMStyleTrackTitleTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, trackItemVMStyleTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, trackItemVMTrackTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, trackItemVMStyleTrackArtistTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, trackItemVMStyleTrackArtistFontSize);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(moreButtonDescription);
            }
        }
        // Each LiveData-driven value is written under its own bit, so a change in one slot touches
        // only its view property: 0x2 playback state, 0x4 progress, 0x1 now-playing visibility.
        if ((dirtyFlags & 0x32L) != 0) {
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setPlaybackState(this.trackPreview, trackItemVMPlayableItemVMPlayerStateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgress(this.trackPreview, trackItemVMPlayableItemVMProgressValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each BindingClickListener in the constructor, and any other
        // value does nothing.
        switch(sourceId) {
            // The view model is read at click time, not bind time, so a click always goes to the
            // model currently set. A missing view model or track item turns the click into a no-op
            // instead of throwing.
            case 1: {
                // viewModel
                final com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM vm = viewModel;
                // viewModel.trackItemVM
                final com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM trackItemVM = ((vm) != (null) ? vm.getTrackItemVM() : null);

                // viewModel.trackItemVM != null
                boolean trackItemVMJavaLangObjectNull = (trackItemVM) != (null);
                if (trackItemVMJavaLangObjectNull) {
                    trackItemVM.onPlaybackToggle();
                }
                break;
            }
            // Like button: asks the track item to flip its favourite state. The new state returns
            // through the slot 3 LiveData, which then updates the icon and description.
            case 2: {
                // viewModel
                final com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM vm = viewModel;
                // viewModel.trackItemVM
                final com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM trackItemVM = ((vm) != (null) ? vm.getTrackItemVM() : null);

                // viewModel.trackItemVM != null
                boolean trackItemVMJavaLangObjectNull1 = (trackItemVM) != (null);
                if (trackItemVMJavaLangObjectNull1) {
                    trackItemVM.toggleFavourite();
                }
                break;
            }
            // Options button: forwards to the track item's more-options handler under the same
            // null checks as the other two cases.
            case 3: {
                // viewModel
                final com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM vm = viewModel;
                // viewModel.trackItemVM
                final com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM trackItemVM = ((vm) != (null) ? vm.getTrackItemVM() : null);

                // viewModel.trackItemVM != null
                boolean trackItemVMJavaLangObjectNull2 = (trackItemVM) != (null);
                if (trackItemVMJavaLangObjectNull2) {
                    trackItemVM.onMoreOptionSelected();
                }
                break;
            }
        }
    }
}
