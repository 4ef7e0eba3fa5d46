/*
 * Binds one track list item view to a TrackItemVM. It holds the item's views and observes four
 * LiveData values on the view model: now playing, favourite, preview progress and preview playback
 * state. It pushes view model values into text, images, colours, visibility and the preview
 * widget. setViewModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs are flagged. Clicks on the preview, the like button and the
 * options wrapper come back through _internalCallbackOnClick and are forwarded to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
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
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import listeners.BindingClickListener;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackPlayableItemVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;

public class TrackItemBinding4 extends ThemeTwoBinding implements BindingClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.lytTrackInfoWrapper, 11);
  }
  // views
  @NonNull
  private final AIMAspectRatioFrameLayout aspectRatioLayout;
  @NonNull
  private final RelativeLayout nowPlayingWrapper;
  @NonNull
  private final TrackPreviewView trackPreview;
  // listeners
  @Nullable
  private final View.OnClickListener optionsClickListener;
  @Nullable
  private final View.OnClickListener likeClickListener;
  @Nullable
  private final View.OnClickListener previewClickListener;
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Resolves the 12 view slots of this layout from root, then hands them to the private
   * constructor.
   */
  public TrackItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private TrackItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData fields this binding observes, matching local field ids 0 to
    // 3 used in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 4
        , (AIMImageButton) bindings[8]
        , (ImageButton) bindings[10]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (AimTextView) bindings[4]
        , (AimTextView) bindings[6]
        , (AimTextView) bindings[7]
        , (AimTextView) bindings[5]
        );
    // mapBindings located these views through their tags; the tags are cleared now that the
    // binding holds the views.
    this.imgBtLike.setTag(null);
    this.imgBtOptions.setTag(null);
    this.imgVwArt.setTag(null);
    this.lytBtOptionsWrapper.setTag(null);
    this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
    this.aspectRatioLayout.setTag(null);
    this.nowPlayingWrapper = (RelativeLayout) bindings[1];
    this.nowPlayingWrapper.setTag(null);
    this.trackPreview = (TrackPreviewView) bindings[3];
    this.trackPreview.setTag(null);
    this.txtVwNowPlaying.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTime.setTag(null);
    this.txtVwTitle.setTag(null);
    // Marks the root view with this binding so the binding can be found again from that view.
    setRootTag(root);
    // listeners
    optionsClickListener = new BindingClickListener(this, 3);
    likeClickListener = new BindingClickListener(this, 2);
    previewClickListener = new BindingClickListener(this, 1);
    // Sets the full-refresh flag, so the first executeBindings pass fills every view and attaches
    // the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  public void setViewModel(@Nullable TrackItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNowPlayingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onFavouriteChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onProgressChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onPlaybackStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-value change (fieldId _all) counts. It raises bit 0x1, which executeBindings
   * tests in masks 0x3f and 0x31.
   */
  private boolean onNowPlayingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNowPlaying, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Raises bit 0x2 on a whole-value change, feeding the 0x32 mask that rereads the favourite value
   * and icon.
   */
  private boolean onFavouriteChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsFavourite, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Raises bit 0x4, which reaches the 0x3c and 0x34 masks, so only the preview progress is reread
   * and reapplied.
   */
  private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelPlayableItemVMProgress, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Raises bit 0x8, which reaches the 0x3c and 0x38 masks, so only the preview playback state is
   * reread and reapplied.
   */
  private boolean onPlaybackStateChanged(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> ViewModelPlayableItemVMPlayerState, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits 0x1 to 0x8 mean that one LiveData changed, 0x10 a new view model and 0x20 a full refresh.
   * Bits from 0x40 up are set only inside this method, to record which side of a true/false choice
   * was taken. Every mask below except the 0x20 setup and the 0x400/0x800 drawable checks includes
   * both 0x10 and 0x20. So a new model or a full refresh rebuilds every view, while a single
   * LiveData change touches only its own views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change arriving during this pass raises
    // its bit again and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value starts at a default of 0, false or null, which is what the views receive when the
    // view model, or the object a value would be read from, is null.
    TrackItemVM viewModel = this.viewModel;
    int viewModelProgressValue = 0;
    AIMPlayerEvent.PlaybackState viewModelPlayerStateValue = null;
    int viewModelNowPlayingVisibility = 0;
    boolean viewModelIsFavouriteValue = false;
    int viewModelHasTrackFavouritingVisibility = 0;
    int viewModelTrackPreviewVisibility = 0;
    int viewModelNowPlayingOverlayColorValue = 0;
    String viewModelPrimaryColorColor = null;
    String viewModelTrackArtist = null;
    String viewModelTrackTitle = null;
    String viewModelTrackStartTimeStr = null;
    String viewModelTrackImageUrl = null;
    String viewModelTrackArtErrorUrl = null;
    Integer viewModelTrackArtErrorRes = null;
    Languages.Language.Strings viewModelStrings = null;
    String viewModelStringsAccessHomeMoreButton = null;
    String viewModelStringsScheduleProgrammeNowplaying = null;
    String viewModelStyleBlockLabelTextColor = null;
    Float viewModelStyleBlockLabelFontSize = null;
    Float viewModelStyleListTitleFontSize = null;
    String viewModelStyleTrackTitleTextColorInverse = null;
    Float viewModelStyleListDescriptionFontSize = null;
    String viewModelStyleTrackArtistTextColorInverse = null;

    // Worked example: a progress change alone leaves dirtyFlags at 0x4. That value passes 0x3f,
    // 0x3c and 0x34 but fails 0x38, 0x31, 0x30 and 0x32, so only the progress is reread and only
    // setProgress runs.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x3cL) != 0) {
            TrackPlayableItemVM viewModelPlayableItemVM = null;
            if (viewModel != null) {
                // read viewModel.playableItemVM
                viewModelPlayableItemVM = viewModel.getPlayableItemVM();
            }

            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData viewModelPlayableItemVMProgress = null;
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.progress
                    viewModelPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                }
                // Re-points observer slot 2 at the current progress LiveData, so after a new view
                // model the old one is no longer watched; a null value removes the observer.
                updateLiveDataRegistration(2, viewModelPlayableItemVMProgress);

                // read viewModel.playableItemVM.progress.getValue()
                viewModelProgressValue = ViewDataBinding.safeUnbox((viewModelPlayableItemVMProgress != null) ? (Integer) viewModelPlayableItemVMProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData viewModelPlayerState = null;
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.playerState
                    viewModelPlayerState = viewModelPlayableItemVM.getPlayerState();
                }
                // Same registration for slot 3; a null state is passed on to the preview as is.
                updateLiveDataRegistration(3, viewModelPlayerState);

                // read viewModel.playableItemVM.playerState.getValue()
                viewModelPlayerStateValue = (viewModelPlayerState != null) ? (AIMPlayerEvent.PlaybackState) viewModelPlayerState.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.LiveData viewModelNowPlaying = null;
            if (viewModel != null) {
                // read viewModel.nowPlaying
                viewModelNowPlaying = viewModel.getNowPlaying();
            }
            // Slot 0 follows nowPlaying. A null LiveData or value unboxes to false, which hides
            // the label with GONE.
            updateLiveDataRegistration(0, viewModelNowPlaying);

            // read viewModel.nowPlaying.getValue()
            boolean viewModelNowPlayingValue = ViewDataBinding.safeUnbox((viewModelNowPlaying != null) ? (Boolean) viewModelNowPlaying.getValue() : null);
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelNowPlayingValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            viewModelNowPlayingVisibility = ((viewModelNowPlayingValue) ? (View.VISIBLE) : (View.GONE));
        }
        // These properties come from plain getters rather than LiveData, so they are reread only
        // when the view model is replaced or all views are refreshed. A change inside the same
        // model shows up only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean viewModelHasTrackFavouriting = false;
            Integer viewModelNowPlayingOverlayColor = null;
            PrimaryColor viewModelPrimaryColor = null;
            TrackType viewModelTrack = null;
            Styles.Style viewModelStyle = null;
            if (viewModel != null) {
                // read viewModel.hasTrackFavouriting
                viewModelHasTrackFavouriting = viewModel.getHasTrackFavouriting();
                // read viewModel.nowPlayingOverlayColor
                viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                // read viewModel.primaryColor
                viewModelPrimaryColor = viewModel.getPrimaryColor();
                // read viewModel.track
                viewModelTrack = viewModel.getTrack();
                // read viewModel.trackArtErrorUrl
                viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.trackArtErrorRes
                viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModelHasTrackFavouriting) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            viewModelHasTrackFavouritingVisibility = ((viewModelHasTrackFavouriting) ? (View.VISIBLE) : (View.GONE));
            viewModelNowPlayingOverlayColorValue = ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);
            if (viewModelPrimaryColor != null) {
                // read viewModel.primaryColor.color
                viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
            }
            // Stays false when track is null, so the preview view is hidden.
            boolean viewModelTrackHasPreviewUrl = false;
            if (viewModelTrack != null) {
                // read viewModel.track.artist
                viewModelTrackArtist = viewModelTrack.getArtist();
                // read viewModel.track.title
                viewModelTrackTitle = viewModelTrack.getTitle();
                // read viewModel.track.hasPreviewUrl()
                viewModelTrackHasPreviewUrl = viewModelTrack.hasPreviewUrl();
                // read viewModel.track.startTimeStr
                viewModelTrackStartTimeStr = viewModelTrack.getStartTimeStr();
                // read viewModel.track.imageUrl
                viewModelTrackImageUrl = viewModelTrack.getImageUrl();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModelTrackHasPreviewUrl) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (viewModelStrings != null) {
                // read viewModel.strings.accessHomeMoreButton
                viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                // read viewModel.strings.scheduleProgrammeNowplaying
                viewModelStringsScheduleProgrammeNowplaying = viewModelStrings.getSchedule_programme_nowplaying();
            }
            if (viewModelStyle != null) {
                // read viewModel.style.blockLabelTextColor
                viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                // read viewModel.style.blockLabelFontSize
                viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                // read viewModel.style.listTitleFontSize
                viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                // read viewModel.style.trackTitleTextColorInverse
                viewModelStyleTrackTitleTextColorInverse = viewModelStyle.getTrackTitleTextColorInverse();
                // read viewModel.style.listDescriptionFontSize
                viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                // read viewModel.style.trackArtistTextColorInverse
                viewModelStyleTrackArtistTextColorInverse = viewModelStyle.getTrackArtistTextColorInverse();
            }
            viewModelTrackPreviewVisibility = ((viewModelTrackHasPreviewUrl) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.LiveData viewModelIsFavourite = null;
            if (viewModel != null) {
                // read viewModel.favourite
                viewModelIsFavourite = viewModel.isFavourite();
            }
            // Slot 1 follows the favourite LiveData, and its value picks the like icon below.
            updateLiveDataRegistration(1, viewModelIsFavourite);

            // read viewModel.favourite.getValue()
            viewModelIsFavouriteValue = ViewDataBinding.safeUnbox((viewModelIsFavourite != null) ? (Boolean) viewModelIsFavourite.getValue() : null);
            // Marks which icon is needed, 0x800 for a favourite and 0x400 otherwise, so only that
            // drawable id is loaded below.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelIsFavouriteValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
    }
    int drawableIdsAimLikeSmallSelector = 0;
    int drawableIdsAimLikeSmallSelectorSelected = 0;
    int viewModelIsFavouriteImageRes = 0;
    if ((dirtyFlags & 0x400L) != 0) {
        drawableIdsAimLikeSmallSelector = DrawableIds.aim_like_small_selector;
    }
    if ((dirtyFlags & 0x800L) != 0) {
        drawableIdsAimLikeSmallSelectorSelected = DrawableIds.aim_like_small_selector_selected;
    }
    // Worked example: favourite true sets 0x800, so only the selected id is loaded and chosen;
    // with false, 0x400 loads and picks the plain id.
    if ((dirtyFlags & 0x32L) != 0) {
        // favourite ? selected heart : plain heart
        viewModelIsFavouriteImageRes = ((viewModelIsFavouriteValue) ? (drawableIdsAimLikeSmallSelectorSelected) : (drawableIdsAimLikeSmallSelector));
    }
    // Runs only on a full refresh. It attaches the three click listeners, fixes the item to a 1:1
    // aspect ratio and rounds the now-playing wrapper's corners; a new view model alone does not
    // redo this.
    if ((dirtyFlags & 0x20L) != 0) {
        this.imgBtLike.setOnClickListener(likeClickListener);
        this.lytBtOptionsWrapper.setOnClickListener(optionsClickListener);
        this.aspectRatioLayout.setAspectRatio(1.0f);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.nowPlayingWrapper, true, null, null, null);
        this.trackPreview.setOnClickListener(previewClickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Updated on a favourite change, a new model or a full refresh, with the resource id
        // chosen above.
        ImageButtonBindingsKt.setImageRes(this.imgBtLike, viewModelIsFavouriteImageRes);
    }
    // Applies every value read from the non-LiveData getters, so this block runs only for a new
    // model or a full refresh.
    if ((dirtyFlags & 0x30L) != 0) {
        imgBtLike.setVisibility(viewModelHasTrackFavouritingVisibility);
        // The art URL is passed along with the error URL and error resource read from the view
        // model; the remaining options are null.
        images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelTrackImageUrl, viewModelTrackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
        TrackPreviewViewKt.setStrings(trackPreview, viewModelStrings);
        TrackPreviewViewKt.setProgressColor(trackPreview, viewModelPrimaryColorColor);
        trackPreview.setVisibility(viewModelTrackPreviewVisibility);

        TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeNowplaying);
        ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
        TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
        // The now-playing label's background takes the overlay colour, and a null colour unboxes
        // to 0.
        this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorValue);
        TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackArtist);
        ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleTrackTitleTextColorInverse);
        TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
        TextViewBindingAdapter.setText(this.txtVwTime, viewModelTrackStartTimeStr);
        ViewExtensionsKt.setTextColor(this.txtVwTime, viewModelStyleTrackTitleTextColorInverse);
        TextViewBindingsKt.setTextSizeSP(this.txtVwTime, viewModelStyleListDescriptionFontSize);
        TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitle);
        ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColorInverse);
        TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        // The content description is set only when the build SDK level is 4 or higher.
        if (getBuildSdkInt() >= 4) {
            this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Runs when the playback-state LiveData changed, or on a new model or a full refresh.
        TrackPreviewViewKt.setPlaybackState(this.trackPreview, viewModelPlayerStateValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TrackPreviewViewKt.setProgress(this.trackPreview, viewModelProgressValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // Shows the label only while nowPlaying is true. Its visibility is kept apart from the
        // other text settings so that a nowPlaying change alone updates it.
        this.txtVwNowPlaying.setVisibility(viewModelNowPlayingVisibility);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            TrackItemVM viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onPlaybackToggle();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            TrackItemVM viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleFavourite();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel
            TrackItemVM viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onMoreOptionSelected();
            }
            break;
        }
    }
  }
}
