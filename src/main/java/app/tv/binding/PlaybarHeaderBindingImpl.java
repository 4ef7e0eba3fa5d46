/*
 * Keeps the TV playbar header in step with a PlaybarActionsViewModel and its nested player view
 * models. It observes eleven LiveData values and turns them into custom-button visibility,
 * play-button state, now-playing text and art, a progress ring and a buffering bar, and it routes
 * four button clicks back to view-model methods. Each observed value owns one bit of mDirtyFlags,
 * which its onChange handler sets; setViewModel and invalidateAll set bits 0x800 and 0x1000.
 * executeBindings takes and clears those bits under the lock, then re-reads only the values whose
 * masks are hit, re-registers their observers and updates only the views that depend on them.
 */
package app.tv.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.viewmodel.PlayerViewModel;
import app.playbar.PlaybarActionsViewModel;
import app.download2.PlayerControlsViewModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.mvvvm.view.ProgressColorBindings;
import com.renvolia.framework.tv.BindingIds;
import com.renvolia.framework.tv.IdRes;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

import app.tv.ext.NowPlayingViewKt;

public class PlaybarHeaderBindingImpl extends PlaybarHeaderBinding implements listeners.BindingClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The spacer and the controls row have ids but no bound expressions, so this map places them
    // at slots 8 and 9 of the bindings array; the layout includes no other layouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.spaceMenu, 8);
    sViewsWithIds.put(IdRes.lytPlaybackControls, 9);
  }

  /**
   * Bit 1<<n is set when local field n changes, from 0x1 for canPause up to 0x400 for subTitle.
   * Bit 0x800 marks a replaced view model and 0x1000 a full invalidate. The -1 start value is
   * replaced with 0x1000 by the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;
  /**
   * Slot 2 receives the title, subtitle and art values, slot 4 the playback progress and its
   * visibility, and slot 5 the buffering visibility plus a fixed color.
   */
  private final AIMTVNowPlayingView mboundView2;
  private final CircularProgressIndicator mboundView4;
  private final AIMProgressBar mboundView5;
  // listeners
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback4;

  public PlaybarHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // The layout has ten views that are either bound or kept by id, in slots 0 to 9; mapBindings
    // finds them under the given roots and fills the array that the private constructor reads.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }
  private PlaybarHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The eleven local fields match onFieldChange cases 0 to 10. The typed views go to the base
    // class, which exposes them as public fields.
    super(bindingComponent, roots[0], 11
            , (AIMTVImageButton) bindings[3]
            , (AIMTVImageButton) bindings[7]
            , (AIMTVPlayButton) bindings[6]
            , (LinearLayout) bindings[9]
            , (AIMTVImageButton) bindings[1]
            , (Space) bindings[8]
    );
    // Bound views carry layout tags that mapBindings used to locate them; clearing those tags once
    // the views are held in fields leaves each view's tag free.
    this.imgBtCustomLeft.setTag(null);
    this.imgBtCustomRight.setTag(null);
    this.imgBtPlay.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AIMTVNowPlayingView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (CircularProgressIndicator) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AIMProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.search.setTag(null);
    setRootTag(roots);
    // listeners
    mCallback3 = new listeners.BindingClickListener(this, 4);
    // Each listener gets this binding and an id that _internalCallbackOnClick switches on:
    // mCallback3 carries 4 (right button), mCallback1 carries 2 (left button), mCallback2 carries
    // 1 (search) and mCallback4 carries 3 (play toggle).
    mCallback1 = new listeners.BindingClickListener(this, 2);
    mCallback2 = new listeners.BindingClickListener(this, 1);
    mCallback4 = new listeners.BindingClickListener(this, 3);
    // Sets the full-invalidate bit, so the first pass attaches the listeners and reads every
    // value.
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing because 0x1000 alone is enough: every value mask in
      // executeBindings includes that bit.
      mDirtyFlags = 4096L;
    }
    requestRebind();
  }

  private boolean onChangeViewModelCanPause(MutableLiveData<Boolean> ViewModelCanPause, int fieldId) {
    // LiveData changes arrive with fieldId _all. Any other id is ignored and returns false, so no
    // rebind is requested for it.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArtImageErrorRes(MutableLiveData<Integer> ViewModelArtImageErrorRes, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomButtonRightVisible(MutableLiveData<Boolean> ViewModelCustomButtonRightVisible, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomButtonLeftVisible(MutableLiveData<Boolean> ViewModelCustomButtonLeftVisible, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCanSeek(MutableLiveData<Boolean> ViewModelCanSeek, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArtImageUrl(MutableLiveData<String> ViewModelArtImageUrl, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArtImageErrorUrl(MutableLiveData<String> ViewModelArtImageErrorUrl, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubTitle(MutableLiveData<String> ViewModelSubTitle, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so these
    // cases must stay in step with those calls; note that case 4 is playerState and case 5 is
    // canSeek.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCanPause((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelCustomButtonRightVisible((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelCustomButtonLeftVisible((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelPlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
      case 5 :
        return onChangeViewModelCanSeek((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelArtImageUrl((MutableLiveData<String>) object, fieldId);
      case 7 :
        return onChangeViewModelArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
      case 8 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
      case 9 :
        return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
      case 10 :
        return onChangeViewModelSubTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(PlaybarActionsViewModel ViewModel) {
    // Bit 0x800 is part of every value mask, so the next pass re-evaluates every branch against
    // the new object and re-points each observer at its LiveData.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((PlaybarActionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the bits are taken and cleared under the lock, a LiveData change that arrives
      // during this pass sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlaybarActionsViewModel currentViewModel = viewModel;
    int customButtonRightVisibility = 0;
    int customButtonLeftVisibility = 0;
    String artImageUrl = null;
    String title = null;
    String subTitle = null;
    PlayerControlsViewModel playableItemVM = null;
    boolean canPause = false;
    AIMPlayerEvent.PlaybackState playerState = null;
    boolean isPlaying = false;
    int progress = 0;
    String artImageErrorUrl = null;
    Integer artImageErrorRes = null;
    int bufferingVisibility = 0;

    // Bits above 0x1000 are scratch bits ORed only into this local copy. They record which way
    // each derived boolean went in this pass, for example 0x40000 for playing and 0x20000 for not
    // playing.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // A null view model or a null value unboxes to false, which makes the right button GONE.
        if ((dirtyFlags & 0x1804L) != 0) {
            LiveData customButtonRightVisible = null;
            if (currentViewModel != null) {
                customButtonRightVisible = currentViewModel.getCustomButtonRightVisible();
            }
            // Re-points local field 2 at the current LiveData, so that later changes to it come
            // back through onFieldChange case 2.
            updateLiveDataRegistration(2, customButtonRightVisible);
            boolean rightVisible = safeUnbox(customButtonRightVisible != null ? (Boolean) customButtonRightVisible.getValue() : null);
            if ((dirtyFlags & 0x1804L) != 0) {
                dirtyFlags |= rightVisible ? 0x100000L : 0x80000L;
            }
            customButtonRightVisibility = rightVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1808L) != 0) {
            LiveData customButtonLeftVisible = null;
            if (currentViewModel != null) {
                customButtonLeftVisible = currentViewModel.getCustomButtonLeftVisible();
            }
            updateLiveDataRegistration(3, customButtonLeftVisible);
            boolean leftVisible = safeUnbox(customButtonLeftVisible != null ? (Boolean) customButtonLeftVisible.getValue() : null);
            if ((dirtyFlags & 0x1808L) != 0) {
                dirtyFlags |= leftVisible ? 0x1000000L : 0x800000L;
            }
            customButtonLeftVisibility = leftVisible ? View.VISIBLE : View.GONE;
        }

        // Only bits 0x4 and 0x8 are left out of this mask, so a change to a custom button's
        // visibility skips every player-related read.
        if ((dirtyFlags & 0x1ff3L) != 0) {
            PlayerViewModel playbarVM = null;
            if (currentViewModel != null) {
                playbarVM = currentViewModel.getPlaybarVM();
            }

            // A change to any one of these five values re-reads all five, because setNowPlaying
            // takes them together in a single call.
            if ((dirtyFlags & 0x1dc2L) != 0) {
                LiveData viewModelArtImageErrorRes = null;
                LiveData viewModelArtImageUrl = null;
                LiveData viewModelArtImageErrorUrl = null;
                LiveData viewModelTitle = null;
                LiveData viewModelSubTitle = null;
                if (playbarVM != null) {
                    viewModelArtImageErrorRes = playbarVM.getArtImageErrorRes();
                    viewModelArtImageUrl = playbarVM.getArtImageUrl();
                    viewModelArtImageErrorUrl = playbarVM.getArtImageErrorUrl();
                    viewModelTitle = playbarVM.getTitle();
                    viewModelSubTitle = playbarVM.getSubTitle();
                }
                updateLiveDataRegistration(1, viewModelArtImageErrorRes);
                updateLiveDataRegistration(6, viewModelArtImageUrl);
                updateLiveDataRegistration(7, viewModelArtImageErrorUrl);
                updateLiveDataRegistration(8, viewModelTitle);
                updateLiveDataRegistration(10, viewModelSubTitle);
                artImageErrorRes = viewModelArtImageErrorRes != null ? (Integer) viewModelArtImageErrorRes.getValue() : null;
                artImageUrl = viewModelArtImageUrl != null ? (String) viewModelArtImageUrl.getValue() : null;
                artImageErrorUrl = viewModelArtImageErrorUrl != null ? (String) viewModelArtImageErrorUrl.getValue() : null;
                title = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
                subTitle = viewModelSubTitle != null ? (String) viewModelSubTitle.getValue() : null;
            }

            // playableItemVM stays null when the chain breaks at either link, and canPause,
            // playerState, canSeek and progress then fall back to false, null, false and 0.
            if ((dirtyFlags & 0x1a31L) != 0) {
                if (playbarVM != null) {
                    playableItemVM = playbarVM.getPlayableItemVM();
                }

                // canPause is needed only for setPlaybackState, which is guarded by the same mask.
                if ((dirtyFlags & 0x1811L) != 0) {
                    LiveData viewModelCanPause = null;
                    if (playableItemVM != null) {
                        viewModelCanPause = playableItemVM.getCanPause();
                    }
                    updateLiveDataRegistration(0, viewModelCanPause);
                    canPause = safeUnbox(viewModelCanPause != null ? (Boolean) viewModelCanPause.getValue() : null);
                }

                // playerState is also read when only canPause changes (bit 0x1), because
                // setPlaybackState needs both current values.
                if ((dirtyFlags & 0x1831L) != 0) {
                    LiveData viewModelPlayerState = null;
                    if (playableItemVM != null) {
                        viewModelPlayerState = playableItemVM.getPlayerState();
                    }
                    updateLiveDataRegistration(4, viewModelPlayerState);
                    playerState = viewModelPlayerState != null ? (AIMPlayerEvent.PlaybackState) viewModelPlayerState.getValue() : null;

                    if ((dirtyFlags & 0x1830L) != 0) {
                        isPlaying = playerState == AIMPlayerEvent.PlaybackState.PLAYING;
                        if ((dirtyFlags & 0x1830L) != 0) {
                            dirtyFlags |= isPlaying ? 0x40000L : 0x20000L;
                        }
                    }

                    if ((dirtyFlags & 0x1810L) != 0) {
                        boolean isBuffering = playerState == AIMPlayerEvent.PlaybackState.BUFFERING;
                        if ((dirtyFlags & 0x1810L) != 0) {
                            dirtyFlags |= isBuffering ? 0x10000L : 0x8000L;
                        }
                        // INVISIBLE rather than GONE keeps the buffering bar's space in the
                        // layout, whereas the custom buttons and the progress ring use GONE.
                        bufferingVisibility = isBuffering ? View.VISIBLE : View.INVISIBLE;
                    }
                }

                if ((dirtyFlags & 0x1a00L) != 0) {
                    LiveData viewModelProgress = null;
                    if (playableItemVM != null) {
                        viewModelProgress = playableItemVM.getProgress();
                    }
                    updateLiveDataRegistration(9, viewModelProgress);
                    // Progress is 0 when there is no playable item or its value is null.
                    progress = safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
                }
            }
        }
    }

    // the paused check only runs when the state is not PLAYING
    boolean playingOrPaused = false;
    if ((dirtyFlags & 0x20000L) != 0) {
        playingOrPaused = playerState == AIMPlayerEvent.PlaybackState.PAUSED;
    }
    // Worked cases: PAUSED gives isPlaying false, so 0x20000 is set and the check above yields
    // true; PLAYING makes it true here; BUFFERING or a null state leaves it false and sets 0x2000.
    if ((dirtyFlags & 0x1830L) != 0) {
        if (isPlaying) {
            playingOrPaused = true;
        }
        if ((dirtyFlags & 0x1830L) != 0) {
            dirtyFlags |= playingOrPaused ? 0x4000L : 0x2000L;
        }
    } else {
        // With no playback-related bit the value goes unused, since showProgress is guarded by
        // 0x1830 and 0x4000 is only set inside that guard.
        playingOrPaused = false;
    }

    boolean canSeek = false;
    // canSeek is read and its observer refreshed only when 0x4000 was set above. In any other
    // state it stays false, which does not change the result because showProgress is already false
    // there.
    if ((dirtyFlags & 0x4000L) != 0) {
        LiveData viewModelCanSeek = null;
        if (playableItemVM != null) {
            viewModelCanSeek = playableItemVM.getCanSeek();
        }
        updateLiveDataRegistration(5, viewModelCanSeek);
        canSeek = safeUnbox(viewModelCanSeek != null ? (Boolean) viewModelCanSeek.getValue() : null);
    }

    // the progress ring is shown only while playing or paused and the item can seek
    int progressVisibility = 0;
    if ((dirtyFlags & 0x1830L) != 0) {
        // Example: PAUSED with canSeek true shows the ring, while PLAYING with canSeek false, or
        // BUFFERING with any canSeek, hides it with GONE.
        boolean showProgress = playingOrPaused ? canSeek : false;
        if ((dirtyFlags & 0x1830L) != 0) {
            dirtyFlags |= showProgress ? 0x400000L : 0x200000L;
        }
        progressVisibility = showProgress ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x1808L) != 0) {
        this.imgBtCustomLeft.setVisibility(customButtonLeftVisibility);
    }
    // Listeners and the bar color are set only on a full invalidate, including the one from the
    // constructor. The click handlers read viewModel when clicked, so a later setViewModel needs
    // no re-attach.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.imgBtCustomLeft.setOnClickListener(mCallback1);
        this.imgBtCustomRight.setOnClickListener(mCallback3);
        this.imgBtPlay.setOnClickListener(mCallback4);
        ProgressColorBindings.setColor(this.mboundView5, "#FFFFFF");
        this.search.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        this.imgBtCustomRight.setVisibility(customButtonRightVisibility);
    }
    if ((dirtyFlags & 0x1811L) != 0) {
        // Runs when canPause or playerState changes, so a change to either hands both current
        // values to setPlaybackState.
        com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlaybackState(this.imgBtPlay, playerState, canPause);
    }
    if ((dirtyFlags & 0x1dc2L) != 0) {
        NowPlayingViewKt.setNowPlaying(this.mboundView2, title, subTitle, artImageUrl, artImageErrorUrl, artImageErrorRes);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        this.mboundView4.setProgress(progress);
    }
    if ((dirtyFlags & 0x1830L) != 0) {
        this.mboundView4.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        this.mboundView5.setVisibility(bufferingVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each case walks the view-model chain when clicked and does nothing if any link is null; case
    // 3 also needs the playbar and playable item view models to be present.
    switch (sourceId) {
      case 1: {
        PlaybarActionsViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
          currentViewModel.onSearch();
        }
        break;
      }
      case 2: {
        PlaybarActionsViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
          currentViewModel.onLeftCustomButton();
        }
        break;
      }
      case 3: {
        PlaybarActionsViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
          PlayerViewModel playbarVM = currentViewModel.getPlaybarVM();
          if (playbarVM != null) {
            PlayerControlsViewModel playableItemVM = playbarVM.getPlayableItemVM();
            if (playableItemVM != null) {
              playableItemVM.onPlaybackToggle();
            }
          }
        }
        break;
      }
      case 4: {
        PlaybarActionsViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
          currentViewModel.onRightCustomButton();
        }
        break;
      }
    }
  }
}
