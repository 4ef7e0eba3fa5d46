/*
 * Binds one on-demand list row to an ODListItemVM and tracks which parts are stale with a bit
 * mask. Seven LiveData sources (download progress, downloaded, can-pause, playback progress,
 * player state, can-seek and content-locked) are registered under local ids 0–6. onFieldChange
 * turns a change in one of them into a dirty bit, and requestRebind schedules executeBindings.
 * executeBindings takes and clears the mask under a lock, re-reads only the values whose bits are
 * set, and pushes them into the views. Clicks on the row, the options button and the play button
 * pass through BindingClickListener to _internalCallbackOnClick, which calls the matching view
 * model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public class OdListItemBinding extends OnDemandItemThemeThreeBinding implements listeners.BindingClickListener.ClickCallback {
  /**
   * The row includes no other layouts, so mapBindings receives null for its included-layout table.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds views that have ids but no binding expressions; they fill slots 12–15 of the bindings
   * array, after the expression-bound views in slots 0–11.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the indices the constructor casts, for example 13 for the
    // options ImageButton and 14 for the overlay ImageView.
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytOnDemandRowWrapper, 12);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.imgBtOptions, 13);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.imgVwOverlay, 14);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytHeader, 15);
  }

  // views
  private final LinearLayout rowWrapper;
  // listeners
  private final View.OnClickListener playClickListener;
  /**
   * Each listener carries a source id (select 1, options 2, play 3) that _internalCallbackOnClick
   * switches on.
   */
  private final View.OnClickListener optionsClickListener;
  private final View.OnClickListener selectClickListener;

  /**
   * Bits 0x1–0x40 each mark one LiveData as changed, 0x80 marks a new view model, and 0x100 forces
   * a full rebind. The starting value of -1 treats everything as dirty until invalidateAll in the
   * constructor replaces it with 0x100.
   */
  private long dirtyFlags = -1L;

  public OdListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
    // mapBindings allocates 16 slots, indices 0–15, which covers the twelve expression-bound views
    // and the four id-only views.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }

  private OdListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // The 7 is the observable-field count and matches local ids 0–6 in onFieldChange. The argument
    // order must follow the superclass constructor's parameters. Slot 0 is the root LinearLayout,
    // which this class keeps for itself.
    super(bindingComponent, view, 7
        , (AIMPlayAndProgressButton) bindings[5]
        , (ImageButton) bindings[13]
        , (AIMImageView) bindings[3]
        , (AIMImageView) bindings[9]
        , (AIMImageView) bindings[6]
        , (ImageView) bindings[14]
        , (FrameLayout) bindings[10]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[15]
        , (FrameLayout) bindings[2]
        , (RelativeLayout) bindings[12]
        , (AIMVerticalProgressPanel) bindings[4]
        , (AIMHorizontalProgressPanel) bindings[11]
        , (AimTextView) bindings[8]
        , (AimTextView) bindings[7]
    );
    // Clearing the tags removes the markers mapBindings used to find the bound views, which leaves
    // each view's tag free.
    this.imgBtOdPlay.setTag(null);
    this.imgVwArt.setTag(null);
    this.imgVwDownloadIcon.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.listDivider.setTag(null);
    this.lytBtOptionsWrapper.setTag(null);
    this.lytImg.setTag(null);
    this.rowWrapper = (LinearLayout) bindings[0];
    this.rowWrapper.setTag(null);
    this.progPanelDownload.setTag(null);
    this.progPanelPlayback.setTag(null);
    this.txtVwTime.setTag(null);
    this.txtVwTitle.setTag(null);
    // Links the root view to this binding so the binding can later be found from the view.
    setRootTag(view);
    // listeners
    playClickListener = new listeners.BindingClickListener(this, 3);
    optionsClickListener = new listeners.BindingClickListener(this, 2);
    selectClickListener = new listeners.BindingClickListener(this, 1);
    // Runs last, after the listeners exist, so the first executeBindings sees 0x100 and installs
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of dirtyFlags locks on this, because LiveData callbacks and setters can
    // mark bits while executeBindings is clearing them.
    synchronized (this) {
      // 0x100 requests a full rebind
      dirtyFlags = 0x100L;
    }
    // The rebind is requested outside the lock; only the flag write needs to be atomic.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including bits from a single LiveData change, counts as pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // The binding accepts only the viewModel variable. For other ids it returns false so the
    // caller knows nothing was set. A value of the wrong type throws ClassCastException at the
    // cast.
    if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
      setViewModel((ODListItemVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final ODListItemVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Every update mask below contains 0x80, so a new view model refreshes all view groups but
      // leaves the listeners alone, since they are guarded by 0x100 only.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
    // download progress, 1 downloaded, 2 can-pause, 3 progress, 4 player state, 5 can-seek, 6
    // content-locked. Unknown ids return false and schedule nothing.
    switch (localFieldId) {
      case 0:
        return onChangeDownloadProgress((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
      case 1:
        return onChangeDownloaded((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 3:
        return onChangeProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 4:
        return onChangePlayerState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
      case 5:
        return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 6:
        return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContentLocked(final androidx.lifecycle.MutableLiveData<Boolean> ViewModelContentLocked, final int fieldId) {
    // A LiveData change is reported under the _all field id. Only that id marks the bit, and
    // returning true tells the base class a rebind is needed.
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCanPause(final androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanPause, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCanSeek(final androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanSeek, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDownloadProgress(final androidx.lifecycle.MutableLiveData<Float> ViewModelDownloadProgress, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDownloaded(final androidx.lifecycle.MutableLiveData<Boolean> ViewModelDownloaded, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePlayerState(final androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> ViewModelPlayerState, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgress(final androidx.lifecycle.MutableLiveData<Integer> ViewModelProgress, final int fieldId) {
    if (fieldId == com.renvolia.templateapp.BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and reset in one locked step. A change that arrives while this pass runs
    // sets fresh bits and causes another pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String stringsAccessHomePauseButton = null;
    java.lang.String stringsAccessMoreOptions = null;
    java.lang.String stringsAccessHomePlayButton = null;
    java.lang.String stringsAccessHomeStopButton = null;
    ODItemVM viewModelOdItemVM = null;
    java.lang.String imgBtOdPlayPrimaryColorColor = null;
    java.lang.String viewModelOdItemImageUrl = null;
    java.lang.String viewModelFeedFeedThumbnailImageUrl = null;
    java.lang.Integer viewModelDefaultImageRes = null;
    java.lang.String viewModelPublishDate = null;
    java.lang.String viewModelTitle = null;
    java.lang.String listTitleTextColor = null;
    java.lang.String listDetailTextColor = null;
    java.lang.Float listDetailFontSize = null;
    java.lang.String listSeparatorColor = null;
    java.lang.Float listTitleTextFontSize = null;
    java.lang.Float viewModelDownloadableItemVMDownloadProgressGetValue = null;
    AIMPlayerEvent.PlaybackState viewModelPlayerStateGetValue = null;
    boolean viewModelDownloadableItemVMCanPauseGetValue = false;
    boolean viewModelDownloadableItemVMCanSeekGetValue = false;
    int viewModelDownloadableItemVMProgressGetValueInt = 0;
    int imgVwDownloadIconVisibility = 0;
    int imgVwLockIconVisibility = 0;
    // Reading the field once keeps the whole pass on one view model even if setViewModel runs at
    // the same time.
    final ODListItemVM viewModel = this.viewModel;

    // 0x1ff covers bits 0x1 through 0x100. The mask check at this level is skipped only when
    // nothing is dirty, and odItemVM is then read on every pass because the LiveData blocks below
    // depend on it.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // The localized strings depend only on the view model, so they are re-read only for 0x80
        // or 0x100.
        if ((dirtyFlags & 0x180L) != 0) {
          // read viewModel.strings
          final Languages.Language.Strings viewModelStrings = ((viewModel != null) ? viewModel.getStrings() : null);

          // If the strings object is null, all four descriptions stay null and are applied as
          // null.
          if (viewModelStrings != null) {
            // read viewModel.strings.access_more_options
            stringsAccessMoreOptions = viewModelStrings.getAccess_more_options();
            // read viewModel.strings.access_home_play_button
            stringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
            // read viewModel.strings.access_home_pause_button
            stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
            // read viewModel.strings.access_home_stop_button
            stringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
          }
        }
        // read viewModel.odItemVM
        viewModelOdItemVM = ((viewModel != null) ? viewModel.getOdItemVM() : null);

        // The images, styling and colors are also fixed per item, and they are read under the same
        // 0x180 condition. Each getter chain stops at the first null object, and the remaining
        // locals keep null.
        if ((dirtyFlags & 0x180L) != 0) {
          ODItem viewModelOdItem = null;
          Styles.Style viewModelStyles = null;
          app.theme.PrimaryColor viewModelOdItemVMPrimaryColor = null;
          Startup.Station.Feed viewModelOdItemFeed = null;
          if(viewModelOdItemVM != null) {
            // read viewModel.odItemVM.defaultImageRes
            viewModelDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
            // read viewModel.odItemVM.odItem
            viewModelOdItem = viewModelOdItemVM.getOdItem();
            // read viewModel.odItemVM.style
            viewModelStyles = viewModelOdItemVM.getStyle();
            // read viewModel.odItemVM.primaryColor
            viewModelOdItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
            // read viewModel.odItemVM.publishDate
            viewModelPublishDate = viewModelOdItemVM.getPublishDate();
            // read viewModel.odItemVM.title
            viewModelTitle = viewModelOdItemVM.getTitle();
          }

            if(viewModelOdItem != null) {
              // read viewModel.odItemVM.odItem.feed
              viewModelOdItemFeed = viewModelOdItem.getFeed();
              // read viewModel.odItemVM.odItem.imageUrl
              viewModelOdItemImageUrl = viewModelOdItem.getImageUrl();
            }

            if(viewModelStyles != null) {
              // read viewModel.odItemVM.style.listDetailTextColor
              listDetailTextColor = viewModelStyles.getListDetailTextColor();
              // read viewModel.odItemVM.style.listDetailFontSize
              listDetailFontSize = viewModelStyles.getListDetailFontSize();
              // read viewModel.odItemVM.style.listTitleTextColor
              listTitleTextColor = viewModelStyles.getListTitleTextColor();
              // read viewModel.odItemVM.style.listSeparatorColor
              listSeparatorColor = viewModelStyles.getListSeparatorColor();
              // read viewModel.odItemVM.style.listTitleFontSize
              listTitleTextFontSize = viewModelStyles.getListTitleFontSize();
            }

          // read viewModel.odItemVM.primaryColor.getColor()
          imgBtOdPlayPrimaryColorColor = viewModelOdItemVMPrimaryColor!=null?viewModelOdItemVMPrimaryColor.getColor():null;
          // The feed thumbnail is read so the image adapter also receives it alongside the item's
          // own image URL.
          if(viewModelOdItemFeed != null) {
            // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
            viewModelFeedFeedThumbnailImageUrl = viewModelOdItemFeed.getThumbnailImageUrl();
          }
        }


      // 0x1bf is every bit except 0x40 (content-locked). Example: when only downloaded changes,
      // the mask is 0x2, so this block runs, the 0x182 sub-block runs, and the 0x180 view updates
      // further down are skipped.
      if ((dirtyFlags & 0x1bfL) != 0) {
        app.download2.DownloadViewModel viewModelDownloadableItemVM = null;

        if(viewModelOdItemVM != null) {
          // read viewModel.odItemVM.downloadableItemVM
          viewModelDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
        }

          if ((dirtyFlags & 0x181L) != 0) {
            androidx.lifecycle.LiveData viewModelDownloadableItemVMDownloadProgress = null;

            if(viewModelDownloadableItemVM != null) {
              // read viewModel.odItemVM.downloadableItemVM.getDownloadProgress()
              viewModelDownloadableItemVMDownloadProgress = viewModelDownloadableItemVM.getDownloadProgress();
            }
            // The registration in slot 0 is re-pointed at the current LiveData each pass, or
            // cleared when it is null, so a rebound row stops observing the previous item's data.
            this.updateLiveDataRegistration(0, viewModelDownloadableItemVMDownloadProgress);

            if(viewModelDownloadableItemVMDownloadProgress != null) {
              // read viewModel.odItemVM.downloadableItemVM.getDownloadProgress().getValue()
              viewModelDownloadableItemVMDownloadProgressGetValue = (java.lang.Float) viewModelDownloadableItemVMDownloadProgress.getValue();
            }
          }

          if ((dirtyFlags & 0x182L) != 0) {
            androidx.lifecycle.LiveData viewModelDownloadableItemVMDownloaded = null;

            if(viewModelDownloadableItemVM != null) {
              // read viewModel.odItemVM.downloadableItemVM.getDownloaded()
              viewModelDownloadableItemVMDownloaded = viewModelDownloadableItemVM.getDownloaded();
            }
            this.updateLiveDataRegistration(1, viewModelDownloadableItemVMDownloaded);

            // safeUnbox turns a missing LiveData or a null value into false, which hides the
            // download icon.
            final boolean viewModelDownloadableItemVMDownloadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                (viewModelDownloadableItemVMDownloaded != null) ? (java.lang.Boolean) viewModelDownloadableItemVMDownloaded.getValue() : null);
            if ((dirtyFlags & 0x182L) != 0) {
              dirtyFlags |= viewModelDownloadableItemVMDownloadedGetValue ? 0x1000L : 0x800L;
            }
            // INVISIBLE keeps the icon's space in the layout; the lock icon further down uses GONE
            // instead.
            imgVwDownloadIconVisibility = viewModelDownloadableItemVMDownloadedGetValue ? View.VISIBLE : View.INVISIBLE;
          }

          // 0x1b4 is 0x100, 0x80, 0x20, 0x10 and 0x4. A change to any of can-pause, player state
          // or can-seek re-reads all three, because setPlaybackState takes them together.
          if ((dirtyFlags & 0x1b4L) != 0) {
            androidx.lifecycle.LiveData viewModelDownloadableItemVMCanPause = null;
            androidx.lifecycle.LiveData viewModelDownloadableItemVMPlayerState = null;
            androidx.lifecycle.LiveData viewModelDownloadableItemVMCanSeek = null;

            if(viewModelDownloadableItemVM != null) {
              // read viewModel.odItemVM.downloadableItemVM.getCanPause()
              viewModelDownloadableItemVMCanPause = viewModelDownloadableItemVM.getCanPause();
              // read viewModel.odItemVM.downloadableItemVM.getPlayerState()
              viewModelDownloadableItemVMPlayerState = viewModelDownloadableItemVM.getPlayerState();
              // read viewModel.odItemVM.downloadableItemVM.getCanSeek()
              viewModelDownloadableItemVMCanSeek = viewModelDownloadableItemVM.getCanSeek();
            }
            // These slots must match the ids onFieldChange maps to can-pause, player state and
            // can-seek.
            this.updateLiveDataRegistration(2, viewModelDownloadableItemVMCanPause);
            this.updateLiveDataRegistration(4, viewModelDownloadableItemVMPlayerState);
            this.updateLiveDataRegistration(5, viewModelDownloadableItemVMCanSeek);

            final java.lang.Boolean canPauseValue = (viewModelDownloadableItemVMCanPause != null) ? (java.lang.Boolean) viewModelDownloadableItemVMCanPause.getValue() : null;
            if(viewModelDownloadableItemVMPlayerState != null) {
              // read viewModel.odItemVM.downloadableItemVM.getPlayerState().getValue()
              viewModelPlayerStateGetValue = (AIMPlayerEvent.PlaybackState) viewModelDownloadableItemVMPlayerState.getValue();
            }
            final java.lang.Boolean canSeekValue = (viewModelDownloadableItemVMCanSeek != null) ? (java.lang.Boolean) viewModelDownloadableItemVMCanSeek.getValue() : null;
            // Unset can-pause and can-seek values become false; the player state stays null if its
            // value is null.
            viewModelDownloadableItemVMCanPauseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(canPauseValue);
            viewModelDownloadableItemVMCanSeekGetValue = androidx.databinding.ViewDataBinding.safeUnbox(canSeekValue);
          }

          if ((dirtyFlags & 0x188L) != 0) {
            androidx.lifecycle.LiveData viewModelDownloadableItemVMProgress = null;

            if(viewModelDownloadableItemVM != null) {
              // read viewModel.odItemVM.downloadableItemVM.getProgress()
              viewModelDownloadableItemVMProgress = viewModelDownloadableItemVM.getProgress();
            }
            this.updateLiveDataRegistration(3, viewModelDownloadableItemVMProgress);

            // A null progress LiveData or value becomes 0 before it reaches the horizontal panel.
            viewModelDownloadableItemVMProgressGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(
                (viewModelDownloadableItemVMProgress != null) ? (java.lang.Integer) viewModelDownloadableItemVMProgress.getValue() : null);
          }
      }
      // 0x1c0 is 0x100, 0x80 and 0x40, so the lock state is refreshed only for a full rebind, a
      // new view model or a content-locked change.
      if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.lifecycle.LiveData viewModelContentLocked = null;

        if(viewModelOdItemVM != null) {
          // read viewModel.odItemVM.contentLocked
          viewModelContentLocked = viewModelOdItemVM.getContentLocked();
        }
        this.updateLiveDataRegistration(6, viewModelContentLocked);

        final boolean viewModelContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
            (viewModelContentLocked != null) ? (java.lang.Boolean) viewModelContentLocked.getValue() : null);
        if ((dirtyFlags & 0x1c0L) != 0) {
          dirtyFlags |= viewModelContentLockedGetValue ? 0x400L : 0x200L;
        }
        // GONE removes the lock icon from the layout entirely when the content is not locked.
        imgVwLockIconVisibility = viewModelContentLockedGetValue ? View.VISIBLE : View.GONE;
      }
    }
    // Per-item appearance is applied only for 0x80 or 0x100. The play button, both icons and both
    // progress panels share the item's primary color string, which may be null.
    if ((dirtyFlags & 0x180L) != 0) {
      com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, imgBtOdPlayPrimaryColorColor);
      com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
      images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelOdItemImageUrl, viewModelFeedFeedThumbnailImageUrl, viewModelDefaultImageRes, null, null, null, null, null, null, null);
      com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwDownloadIcon, imgBtOdPlayPrimaryColorColor);
      com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, imgBtOdPlayPrimaryColorColor);
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, listSeparatorColor);
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelDownload, imgBtOdPlayPrimaryColorColor);
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelPlayback, imgBtOdPlayPrimaryColorColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelPublishDate);
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, listDetailTextColor);
      com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, listDetailFontSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, listTitleTextColor);
      com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, listTitleTextFontSize);
      // The options wrapper's content description is set only when the build SDK check passes.
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt()>= 4) {
        this.lytBtOptionsWrapper.setContentDescription(stringsAccessMoreOptions);
      }
    }
    // Only a full rebind installs the click listeners and rounded image corners. They do not
    // depend on the view model, because each listener reads this.viewModel at click time.
    if ((dirtyFlags & 0x100L) != 0) {
      this.imgBtOdPlay.setOnClickListener(playClickListener);
      this.lytBtOptionsWrapper.setOnClickListener(optionsClickListener);
      app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImg, Boolean.TRUE, null, null, null);
      this.rowWrapper.setOnClickListener(selectClickListener);
    }
    // The play button gets state, can-pause and can-seek together, so a change to any one of them
    // repaints it with all three current values.
    if ((dirtyFlags & 0x1b4L) != 0) {
      com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, viewModelPlayerStateGetValue, viewModelDownloadableItemVMCanPauseGetValue, viewModelDownloadableItemVMCanSeekGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      this.imgVwDownloadIcon.setVisibility(imgVwDownloadIconVisibility);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      this.imgVwLockIcon.setVisibility(imgVwLockIconVisibility);
    }
    // A null download progress value is passed to the panel unchanged; the download value is a
    // Float, while the playback progress is an unboxed int.
    if ((dirtyFlags & 0x181L) != 0) {
      com.renvolia.framework.mvvvm.view.VerticalProgressBindingsKt.setPanelProgress(this.progPanelDownload, viewModelDownloadableItemVMDownloadProgressGetValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelPlayback, viewModelDownloadableItemVMProgressGetValueInt);
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
    final ODListItemVM viewModel = this.viewModel;
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.onOdItemSelected();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.onMoreOptionSelected();
        }
        break;
      }
      // The play toggle goes through odItemVM rather than the row view model, and it does nothing
      // if either one is null.
      case 3: {
        if (viewModel != null) {
          // viewModel.odItemVM
          final ODItemVM viewModelOdItemVM = viewModel.getOdItemVM();
          if (viewModelOdItemVM != null) {
            viewModelOdItemVM.onPlaybackToggle();
          }
        }
        break;
      }
    }
  }
}
