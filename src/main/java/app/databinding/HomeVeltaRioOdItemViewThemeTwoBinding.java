/*
 * Binds one on-demand item row to a VeltaRioODItemVM, covering artwork, title, publish date,
 * colours, a lock icon and a play/progress button, plus clicks on the row and on the button.
 * Static data is read from the item view model when the view model changes or everything is
 * invalidated. Four LiveData values (can pause, player state, can seek, content locked) are
 * observed, so playback and lock state update on their own. Setters, LiveData callbacks and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings updates only the
 * view groups whose masks those bits touch. Clicks reach _internalCallbackOnClick, where an id
 * selects the view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

public class HomeVeltaRioOdItemViewThemeTwoBinding extends VeltaRioOdItemBinding2 implements listeners.BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the overlay image's id to slot 8, the last of the nine slots the constructor asks
   * mapBindings to fill.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgVwOverlay, 8);
  }
  // views
  @NonNull
  private final FrameLayout frameContainer;
  @NonNull
  private final RelativeLayout rowContainer;
  // listeners
  @Nullable
  private final View.OnClickListener itemClickListener;
  @Nullable
  private final View.OnClickListener playbackClickListener;
  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in canPause, playerState, canSeek and contentLocked,
   * which are local ids 0 to 3. 0x10 marks a new view model and 0x20 a full invalidation. The
   * all-ones start is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public HomeVeltaRioOdItemViewThemeTwoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        sIncludes, sViewsWithIds));
  }
  private HomeVeltaRioOdItemViewThemeTwoBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 4 is the count of observed LiveData fields, the ids 0 to 3 used in executeBindings and
    // onFieldChange. The array slots go to the parent's view fields in the order its constructor
    // takes them.
    super(bindingComponent, root, 4
        , (AIMPlayAndProgressButton) bindings[5]
        , (ImageView) bindings[3]
        , (AIMImageView) bindings[4]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (AimTextView) bindings[7]
        , (AimTextView) bindings[6]
        );
    this.imgBtOdPlay.setTag(null);
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.lytODWrapper.setTag(null);
    this.frameContainer = (FrameLayout) bindings[0];
    this.frameContainer.setTag(null);
    this.rowContainer = (RelativeLayout) bindings[1];
    this.rowContainer.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTitle.setTag(null);
    // The two listeners built next carry ids 1 and 2, which match the cases in
    // _internalCallbackOnClick. They exist before invalidateAll, so the first full pass can attach
    // them.
    setRootTag(root);
    // listeners
    this.itemClickListener = new listeners.BindingClickListener(this, 1);
    this.playbackClickListener = new listeners.BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits in one locked step keeps any flag set during this pass for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VeltaRioODItemVM viewModel = this.viewModel;
      // variables
    Integer ytItem0ItemThumbDefaultRes = null;
    Languages.Language.Strings ytItemVMStrings = null;
    ODItemVM ytItem0 = null;
    ODItem ytItem0Item = null;
    Startup.Station.Feed ytItem0Item0 = null;
      PlayerControlsViewModel ytItem0CurrentVM = null;
      androidx.lifecycle.LiveData ytItem0CurrentCanPause = null;
      androidx.lifecycle.LiveData ytItem0PlayerState = null;
      androidx.lifecycle.LiveData ytItem0CurrentCanSeek = null;
      androidx.lifecycle.LiveData ytItem0CurrentContentLocked = null;
      Boolean pCurrentCanPause = null;
      Boolean pCurrentCanSeek = null;
      boolean ytItem0CurrentCanPauseAimPlayButton = false;
      boolean ytItem0CurrentCanSeekAimPlayButton = false;
      String ytItem0ItemPrimaryColorStyleSecondaryBackgroundColor = null;
      String ytItem0ItemPrimaryColorColor = null;
      String ytItem0StyleTitleTextColor = null;
      String ytItem0StyleSubTitleTextColor = null;
      String ytItem0ItemThumbUrl = null;
      Styles.Style ytItem0Style = null;
      PrimaryColor ytItem0ItemPrimaryColor = null;
      String ytItem0ItemPublishDate = null;
      Float ytItem0StyleSubTitleFontSize = null;
      String ytItemVMStringsAccessHomeStopButton = null;
      AIMPlayerEvent.PlaybackState ytItem0CurrentPlayerState = null;
      String ytItemVMStringsAccessHomePlayButton = null;
      String ytItemVMStringsAccessHomePauseButton = null;
      Float ytItem0StyleTitleFontSize = null;
      String ytItem0ItemTitle = null;
      boolean ytItem0CurrentContentLocked0 = false;
      String ytItem0ItemThumbUrl0 = null;
      int ytItem0CurrentContentLockedVISIBLEGONE = 0;


    // 0x3f is any of the six bits; the inner masks then decide which reads are needed.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Strings are not observed, so they are read only on a new view model or a full
        // invalidation (mask 0x30).
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    ytItemVMStrings = viewModel.getStrings();
                }

                // Without a strings object, all three accessibility labels stay null and the play
                // button receives nulls.
                if (ytItemVMStrings != null) {
                    ytItemVMStringsAccessHomePlayButton = ytItemVMStrings.getAccess_home_play_button();
                    ytItemVMStringsAccessHomePauseButton = ytItemVMStrings.getAccess_home_pause_button();
                    ytItemVMStringsAccessHomeStopButton = ytItemVMStrings.getAccess_home_stop_button();
                }
        }

            // Read under the outer mask because the static, playback and lock branches all start
            // from this item view model.
            if (viewModel != null) {
                // read viewModel.odItemVM
                ytItem0 = viewModel.getOdItemVM();
            }

        if ((dirtyFlags & 0x30L) != 0) {

                if (ytItem0 != null) {
                    ytItem0ItemThumbDefaultRes = ytItem0.getDefaultImageRes();
                    ytItem0Item = ytItem0.getOdItem();
                    ytItem0Style = ytItem0.getStyle();
                    ytItem0ItemPrimaryColor = ytItem0.getPrimaryColor();
                    ytItem0ItemPublishDate = ytItem0.getPublishDate();
                    ytItem0ItemTitle = ytItem0.getTitle();
                }

                // If the item has no feed, the fallback thumbnail URL stays null and only the
                // item's own image URL and default resource remain.
                if (ytItem0Item != null) {
                    ytItem0Item0 = ytItem0Item.getFeed();
                    ytItem0ItemThumbUrl = ytItem0Item.getImageUrl();
                }

                if (ytItem0Style != null) {
                    ytItem0StyleSubTitleFontSize = ytItem0Style.getTrackArtistFontSize();
                    ytItem0StyleTitleFontSize = ytItem0Style.getTrackTitleFontSize();
                    ytItem0StyleTitleTextColor = ytItem0Style.getTrackTitleTextColor();
                    ytItem0StyleSubTitleTextColor = ytItem0Style.getTrackArtistTextColor();
                    ytItem0ItemPrimaryColorStyleSecondaryBackgroundColor = ytItem0Style.getSecondaryBackgroundColor();
                }

                if (ytItem0ItemPrimaryColor != null) {
                    ytItem0ItemPrimaryColorColor = ytItem0ItemPrimaryColor.getColor();
                }

                if (ytItem0Item0 != null) {
                    // read odItem.feed.thumbnailImageUrl
                    ytItem0ItemThumbUrl0 = ytItem0Item0.getThumbnailImageUrl();
                }
        }

        // 0x37 joins the three playback bits with 0x30. A change of canPause alone (0x1) therefore
        // reruns this branch and the play button update, but not the text and colour updates under
        // 0x30.
        if ((dirtyFlags & 0x37L) != 0) {

                if (ytItem0 != null) {
                    // read odItemVM.downloadableItemVM
                    ytItem0CurrentVM = ytItem0.getDownloadableItemVM();
                }

                if (ytItem0CurrentVM != null) {
                    ytItem0CurrentCanPause = ytItem0CurrentVM.getCanPause();
                    ytItem0PlayerState = ytItem0CurrentVM.getPlayerState();
                    ytItem0CurrentCanSeek = ytItem0CurrentVM.getCanSeek();
                }

                // The call order fixes the local ids that onFieldChange switches on. Each call
                // replaces the LiveData observed under its id, so a new item view model moves
                // observation to its own values, and null clears it.
                updateLiveDataRegistration(0, ytItem0CurrentCanPause);
                updateLiveDataRegistration(1, ytItem0PlayerState);
                updateLiveDataRegistration(2, ytItem0CurrentCanSeek);

                pCurrentCanPause = ytItem0CurrentCanPause != null ? (Boolean) ytItem0CurrentCanPause.getValue() : null;
                ytItem0CurrentPlayerState = ytItem0PlayerState != null ? (AIMPlayerEvent.PlaybackState) ytItem0PlayerState.getValue() : null;
                pCurrentCanSeek = ytItem0CurrentCanSeek != null ? (Boolean) ytItem0CurrentCanSeek.getValue() : null;
                // safeUnbox turns a missing or null value into false, so an unknown capability
                // reaches the button as unavailable.
                ytItem0CurrentCanPauseAimPlayButton = ViewDataBinding.safeUnbox(pCurrentCanPause);
                ytItem0CurrentCanSeekAimPlayButton = ViewDataBinding.safeUnbox(pCurrentCanSeek);
        }

        if ((dirtyFlags & 0x38L) != 0) {

                if (ytItem0 != null) {
                    // read odItemVM.contentLocked
                    ytItem0CurrentContentLocked = ytItem0.getContentLocked();
                }

                updateLiveDataRegistration(3, ytItem0CurrentContentLocked);

                // With no contentLocked LiveData or a null value this becomes false, so the lock
                // icon is hidden.
                ytItem0CurrentContentLocked0 = ViewDataBinding.safeUnbox(ytItem0CurrentContentLocked != null ? (Boolean) ytItem0CurrentContentLocked.getValue() : null);

                if ((dirtyFlags & 0x38L) != 0) if (ytItem0CurrentContentLocked0) dirtyFlags |= 128; else dirtyFlags |= 64;

                // the lock icon is only shown for locked content
                ytItem0CurrentContentLockedVISIBLEGONE = ytItem0CurrentContentLocked0 ? View.VISIBLE : View.GONE;
        }
    }
    // Runs on a new view model or full invalidation. With no view model every value below is null
    // and is passed on as null.
    if ((dirtyFlags & 0x30L) != 0) {
        PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, ytItem0ItemPrimaryColorColor);
        PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, ytItemVMStringsAccessHomePlayButton, ytItemVMStringsAccessHomePauseButton, ytItemVMStringsAccessHomeStopButton);
        // Passes the item image URL, the feed thumbnail URL and the default resource; the
        // remaining image options are left null.
        images.ImageBindingAdapter.setImageUrl(this.imgVwArt, ytItem0ItemThumbUrl, ytItem0ItemThumbUrl0, ytItem0ItemThumbDefaultRes, null, null, null, null, null, null, null);
        ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, ytItem0ItemPrimaryColorColor);
        ViewExtensionsKt.setBackgroundColor(this.rowContainer, ytItem0ItemPrimaryColorStyleSecondaryBackgroundColor);
        TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, ytItem0StyleTitleFontSize);
        ViewExtensionsKt.setTextColor(this.txtVwSubTitle, ytItem0StyleTitleTextColor);
        TextViewBindingAdapter.setText(this.txtVwSubTitle, ytItem0ItemPublishDate);
        TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, ytItem0StyleSubTitleFontSize);
        ViewExtensionsKt.setTextColor(this.txtVwTitle, ytItem0StyleSubTitleTextColor);
        TextViewBindingAdapter.setText(this.txtVwTitle, ytItem0ItemTitle);
    }
    // Only a full invalidation (0x20) reaches here, and setViewModel sets 0x10 instead. Listeners
    // and corner rounding are therefore applied once and kept across view model changes; the
    // listeners read this.viewModel at click time.
    if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtOdPlay.setOnClickListener(playbackClickListener);
        this.lytODWrapper.setOnClickListener(itemClickListener);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.rowContainer, true, null, null, null);

    }
    if ((dirtyFlags & 0x37L) != 0) {
            PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, ytItem0CurrentPlayerState, ytItem0CurrentCanPauseAimPlayButton, ytItem0CurrentCanSeekAimPlayButton);
    }
    if ((dirtyFlags & 0x38L) != 0) {
            this.imgVwLockIcon.setVisibility(ytItem0CurrentContentLockedVISIBLEGONE);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x20 overlaps every mask in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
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
    // viewModel is the only variable this layout accepts; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((VeltaRioODItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VeltaRioODItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 overlaps 0x30, 0x37 and 0x38 but not 0x20. A new view model therefore refreshes
      // content, playback and lock state without reattaching listeners.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View viewClicked) {
        switch(sourceId) {
            case 1: {
                VeltaRioODItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onODItemSelected();
                }
                break;
            }
            case 2: {
                VeltaRioODItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlaybackToggle();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangePlayerState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
        case 2 :
            return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> ytItem0CurrentContentLocked, int fieldId) {
        // Returning true on BR._all signals a change. The 0x8 bit then reruns only the lock icon
        // branch (mask 0x38).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> ytItem0CurrentPlayerState, int fieldId) {
        // Bit 0x2 reruns only the play button state update under mask 0x37.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> ytItem0CurrentCanSeek, int fieldId) {
        // Bit 0x4 likewise reruns only the play button state update, leaving texts and colours as
        // they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> ytItem0CurrentCanPause, int fieldId) {
        // Bit 0x1 reruns only the play button state update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
