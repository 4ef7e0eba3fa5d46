/*
 * Binds one track row's views to a TrackItemVM: the constructor maps thirteen views out of the
 * inflated root, clears their tags, builds three click listeners and calls invalidateAll. Four
 * LiveData values (now playing, favourite, playback progress, player state) are observed through
 * local field slots 0 to 3, and a change reported with BindingIds._all sets one bit in mDirtyFlags
 * under a lock; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and
 * clears those bits, re-reads only the values whose masks match, and pushes them into the views.
 * Clicks return through _internalCallbackOnClick by listener id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackPlayableItemVM;
import app.theme.PrimaryColor;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewViewKt;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public class TrackItemBinding3 extends TrackItemThemeThreeBinding  implements BindingClickListener.ClickCallback {

    /**
     * Both stay null: the layout has no included sub-bindings and no views found by id alone, and
     * mapBindings receives these nulls.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout lytRoot;
    /**
     * These views belong to this class alone, while the other views are fields of the base class
     * filled through the super constructor.
     */
    private final android.widget.LinearLayout lytArtWrapper;
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytArtAspect;
    private final com.renvolia.templateapp.view.view.TrackPreviewView vwPreview;
    // listeners
    private final android.view.View.OnClickListener likeClickListener;
    /**
     * One listener per clickable view, built once in the constructor; each forwards clicks to this
     * binding with a fixed id instead of holding the view model.
     */
    private final android.view.View.OnClickListener optionsClickListener;
    private final android.view.View.OnClickListener playClickListener;

    /**
     * mapBindings walks the inflated root and fills a thirteen-slot array indexed by binding
     * position, which the private constructor then unpacks.
     */
    public TrackItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The count of 4 reserves the four local field slots that executeBindings later fills with
     * updateLiveDataRegistration(0 to 3).
     */
    private TrackItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10]
        );
        // Clears the tag on each mapped view once the view has been found through it.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        // Slot 0 holds the root; the remaining private views come from slots 1, 2 and 4.
        this.lytRoot = (android.widget.FrameLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.lytArtWrapper = (android.widget.LinearLayout) bindings[1];
        this.lytArtWrapper.setTag(null);
        this.lytArtAspect = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.lytArtAspect.setTag(null);
        this.vwPreview = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[4];
        this.vwPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        likeClickListener = new BindingClickListener(this, 2);
        // Ids 1 (play), 2 (like) and 3 (options) are the case labels in _internalCallbackOnClick,
        // so a new listener needs a new id and a matching case there.
        optionsClickListener = new BindingClickListener(this, 3);
        playClickListener = new BindingClickListener(this, 1);
        // Setting only 0x20 makes the first executeBindings both compute every value and run the
        // one-time listener setup.
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        TrackItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local; when it is null every case does nothing, and
        // an id outside 1 to 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onPlaybackToggle()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlaybackToggle();
                }
                break;
            }
            case 2: {
                // viewModel.toggleFavourite()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleFavourite();
                }
                break;
            }
            case 3: {
                // viewModel.onMoreOptionSelected()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
    /**
     * Only a whole-value change (fieldId == BindingIds._all) counts; it sets bit 0x1 under the
     * lock and returns true so the base class schedules a rebind, while any other fieldId returns
     * false and leaves the flags alone.
     */
    private boolean onNowPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNowPlaying, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onNowPlayingChanged, for the favourite LiveData on bit 0x2.
     */
    private boolean onFavouriteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for playback progress on bit 0x4.
     */
    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayableItemVMProgress, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for the player state on bit 0x8.
     */
    private boolean onPlaybackStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayableItemVMPlayerState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // 2 here must stay the progress LiveData; an unknown slot returns false and changes no
        // flags.
        switch (localFieldId) {
            case 0 :
                return onNowPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFavouriteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPlaybackStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is still set, including right after construction before the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any finer bits, because 0x20 alone already makes
        // every mask in executeBindings match.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BindingIds.viewModel is accepted, and the cast throws if the object is not a
        // TrackItemVM; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((TrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TrackItemVM viewModel) {
        // Setting 0x10 matches every mask in executeBindings except the 0x20 one-time setup, so a
        // new view model re-reads all values and re-registers all four LiveData slots without
        // re-attaching the listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps one pass consistent even if setViewModel runs
        // meanwhile.
        TrackItemVM viewModel = this.viewModel;
        int playableItemVMProgressValue = 0;
        AIMPlayerEvent.PlaybackState playableItemVMPlayerStateValue = null;
        int nowPlayingVisibility = 0;
        Styles.Style viewModelStyle = null;
        int likeVisibility = 0;
        java.lang.Float styleListDescriptionFontSize = null;
        boolean isFavouriteValue = false;
        int previewVisibility = 0;
        int nowPlayingOverlayColor = 0;
        java.lang.String primaryColorColor = null;
        java.lang.String trackArtist = null;
        java.lang.String trackImageUrl = null;
        java.lang.String trackArtErrorUrl = null;
        Languages.Language.Strings strings = null;
        java.lang.Integer trackArtErrorRes = null;
        java.lang.String trackTitle = null;
        java.lang.String trackStartTimeStr = null;
        java.lang.String stringsAccess_home_more_button = null;
        java.lang.String stringsSchedule_programme_nowplaying = null;
        java.lang.String styleBlockLabelTextColor = null;
        java.lang.Float styleBlockLabelFontSize = null;
        java.lang.Float styleListTitleFontSize = null;
        java.lang.String styleTrackArtistTextColor = null;
        java.lang.String styleTrackTitleTextColorInverse = null;

        // 0x3f covers the six stored bits: 0x1 now playing, 0x2 favourite, 0x4 progress, 0x8
        // player state, 0x10 view model, 0x20 all; each block below tests a mask of its own bit
        // plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3c means progress, player state, view model or all, the cases that need the
            // playable item view model.
            if ((dirtyFlags & 0x3cL) != 0) {
                TrackPlayableItemVM viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                // Example: a progress tick sets only 0x4, which passes 0x3c and 0x34 but not 0x38,
                // so only the progress is re-read and only setProgress runs below.
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData playableItemVMProgress = null;
                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.progress
                        playableItemVMProgress = viewModelPlayableItemVM.getProgress();
                    }
                    // Re-registering on every pass points slot 2 at whichever LiveData the current
                    // view model holds; a null LiveData leaves the slot unobserved.
                    updateLiveDataRegistration(2, playableItemVMProgress);
                    // safeUnbox turns a missing LiveData or a null value into 0.
                    playableItemVMProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(playableItemVMProgress != null ? (java.lang.Integer) playableItemVMProgress.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.LiveData playableItemVMPlayerState = null;
                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.playerState
                        playableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                    }
                    // Slot 3 observes the player state; the state stays null when either the
                    // playable item or its LiveData is absent.
                    updateLiveDataRegistration(3, playableItemVMPlayerState);
                    if (playableItemVMPlayerState != null) {
                        playableItemVMPlayerStateValue = (AIMPlayerEvent.PlaybackState) playableItemVMPlayerState.getValue();
                    }
                }
            }
            // 0x31 means now playing, view model or all.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData nowPlaying = null;
                if (viewModel != null) {
                    // read viewModel.nowPlaying
                    nowPlaying = viewModel.getNowPlaying();
                }
                updateLiveDataRegistration(0, nowPlaying);
                // A null value unboxes to false, so the now-playing label is hidden with GONE.
                boolean nowPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox(nowPlaying != null ? (java.lang.Boolean) nowPlaying.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(nowPlayingValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.nowPlaying.getValue() ? View.VISIBLE : View.GONE
                nowPlayingVisibility = nowPlayingValue ? View.VISIBLE : View.GONE;
            }
            // These values are read straight from the view model and not observed, so a change to
            // them shows up only after setViewModel or invalidateAll sets 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean hasTrackFavouriting = false;
                java.lang.Integer viewModelNowPlayingOverlayColor = null;
                PrimaryColor primaryColor = null;
                TrackType track = null;
                boolean hasPreviewUrl = false;
                Styles.StyleType styleType = null;
                // With no view model every value keeps its default: like button GONE, overlay
                // color 0 and null strings and style values.
                if (viewModel != null) {
                    hasTrackFavouriting = viewModel.getHasTrackFavouriting();
                    viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    primaryColor = viewModel.getPrimaryColor();
                    track = viewModel.getTrack();
                    trackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    strings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    trackArtErrorRes = viewModel.getTrackArtErrorRes();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(hasTrackFavouriting) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.hasTrackFavouriting ? View.VISIBLE : View.GONE
                likeVisibility = hasTrackFavouriting ? View.VISIBLE : View.GONE;
                // A null overlay color unboxes to 0, which setBackgroundColor later applies as a
                // fully transparent color.
                nowPlayingOverlayColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);
                if (primaryColor != null) {
                    primaryColorColor = primaryColor.getColor();
                }
                // A null track leaves the title, artist, time and image URL null and hasPreviewUrl
                // false, which hides the preview view.
                if (track != null) {
                    trackArtist = track.getArtist();
                    trackTitle = track.getTitle();
                    hasPreviewUrl = track.hasPreviewUrl();
                    trackStartTimeStr = track.getStartTimeStr();
                    trackImageUrl = track.getImageUrl();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(hasPreviewUrl) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (strings != null) {
                    stringsAccess_home_more_button = strings.getAccess_home_more_button();
                    stringsSchedule_programme_nowplaying = strings.getSchedule_programme_nowplaying();
                }
                // A null style leaves every text color and size null and styleType null.
                if (viewModelStyle != null) {
                    styleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    styleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    styleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    styleTrackTitleTextColorInverse = viewModelStyle.getTrackTitleTextColorInverse();
                    styleType = viewModelStyle.getType();
                    styleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    styleTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                }
                // read viewModel.track.hasPreviewUrl() ? View.VISIBLE : View.GONE
                previewVisibility = hasPreviewUrl ? View.VISIBLE : View.GONE;
                // A null style type compares unequal to DARK, so the dark bit 0x2000 stays clear
                // and the info wrapper background resolves to null.
                boolean styleTypeIsDark = styleType == Styles.StyleType.DARK;
                if((dirtyFlags & 0x30L) != 0) {
                    if(styleTypeIsDark) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x32 means favourite, view model or all.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData isFavourite = null;
                if (viewModel != null) {
                    // read viewModel.isFavourite
                    isFavourite = viewModel.isFavourite();
                }
                // Slot 1 observes the favourite LiveData; a null value unboxes to false.
                updateLiveDataRegistration(1, isFavourite);
                isFavouriteValue = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite != null ? (java.lang.Boolean) isFavourite.getValue() : null);
                // The branch records its choice as 0x200 for a favourite and 0x100 otherwise, and
                // the like image is picked from those bits just below.
                if((dirtyFlags & 0x32L) != 0) {
                    if(isFavouriteValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Example: isFavourite false sets 0x100, so likeImageRes becomes aim_like_small_selector;
        // true sets 0x200 and the check below swaps in the selected drawable.
        int likeImageRes = (dirtyFlags & 0x100L) != 0 ? DrawableIds.aim_like_small_selector : 0;
        int likeSelectedImageRes = (dirtyFlags & 0x200L) != 0 ? DrawableIds.aim_like_small_selector_selected : 0;
        // 0x2000 is set only by the dark branch of the dark check, so the background is read only
        // for a dark style type.
        java.lang.String styleSecondaryBackgroundColor = (dirtyFlags & 0x2000L) != 0 && viewModelStyle != null ? viewModelStyle.getSecondaryBackgroundColor() : null;
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.isFavourite.getValue() ? aim_like_small_selector_selected : aim_like_small_selector
            if (isFavouriteValue) {
                likeImageRes = likeSelectedImageRes;
            }
        }
        else {
            // This 0 is never applied, because setImageRes only runs under the same 0x32 mask.
            likeImageRes = 0;
        }
        // Outside a 0x30 pass the value is null but unused; within one it is the secondary
        // background for a dark style and null for any other.
        java.lang.String lytTrackInfoWrapperBackgroundColor = (dirtyFlags & 0x30L) != 0 ? styleSecondaryBackgroundColor : null;
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.imgBtLike.setOnClickListener(likeClickListener);
            // Runs only when 0x20 is set, which invalidateAll alone does, so listeners, rounded
            // corners and the aspect ratio are applied once and not repeated when the view model
            // changes.
            this.lytBtOptionsWrapper.setOnClickListener(optionsClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytArtWrapper, java.lang.Boolean.TRUE, null, null, null);
            this.lytArtAspect.setAspectRatio(1.0F);
            this.vwPreview.setOnClickListener(playClickListener);
        }
        // The like drawable is refreshed only when the favourite value, the view model or
        // everything changed.
        if ((dirtyFlags & 0x32L) != 0) {


            ImageButtonBindingsKt.setImageRes(this.imgBtLike, likeImageRes);
        }
        // Every static value from the view model, track, strings and style is pushed together
        // here, once per view model change or full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.imgBtLike.setVisibility(likeVisibility);
            // Passes the art URL along with the error URL and error resource read from the view
            // model; the remaining arguments are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, trackImageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null, null, null, null, null);
            // A null color is passed straight through whenever the style is not dark.
            ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, lytTrackInfoWrapperBackgroundColor);
            this.vwPreview.setVisibility(previewVisibility);
            TrackPreviewViewKt.setStrings(this.vwPreview, strings);
            TrackPreviewViewKt.setProgressColor(this.vwPreview, primaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, stringsSchedule_programme_nowplaying);
            // Applies the unboxed overlay color, 0 when the view model supplied none.
            this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColor);
            ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, styleBlockLabelTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, styleBlockLabelFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, trackArtist);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleTrackTitleTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, styleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, trackStartTimeStr);
            ViewExtensionsKt.setTextColor(this.txtVwTime, styleTrackTitleTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTime, styleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, trackTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTrackArtistTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleListTitleFontSize);
            // api target 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {

                // setContentDescription exists from API level 4, hence the build SDK check around
                // it.
                this.imgBtOptions.setContentDescription(stringsAccess_home_more_button);
            }
        }
        // The playback state reaches the preview for a player state change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {


            TrackPreviewViewKt.setPlaybackState(this.vwPreview, playableItemVMPlayerStateValue);
        }
        // The progress value is 0 whenever the playable item or its LiveData is missing.
        if ((dirtyFlags & 0x34L) != 0) {


            TrackPreviewViewKt.setProgress(this.vwPreview, playableItemVMProgressValue);
        }
        // The now-playing label's visibility is applied last and only when bit 0x1, 0x10 or 0x20
        // is set.
        if ((dirtyFlags & 0x31L) != 0) {


            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nowPlaying
        flag 1 (0x2L): viewModel.isFavourite
        flag 2 (0x4L): viewModel.playableItemVM.progress
        flag 3 (0x8L): viewModel.playableItemVM.playerState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.track.hasPreviewUrl() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.track.hasPreviewUrl() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isFavourite.getValue() ? aim_like_small_selector_selected : aim_like_small_selector
        flag 9 (0x200L): viewModel.isFavourite.getValue() ? aim_like_small_selector_selected : aim_like_small_selector
        flag 10 (0x400L): viewModel.nowPlaying.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.nowPlaying.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.style.getType() == Styles.StyleType.DARK
        flag 13 (0x2000L): viewModel.style.getType() == Styles.StyleType.DARK
        flag 14 (0x4000L): viewModel.hasTrackFavouriting ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.hasTrackFavouriting ? View.VISIBLE : View.GONE
    flag mapping end*/
}
