/*
 * Binds a TV playback controller layout to a PlaybarControlsViewModel, observing sixteen LiveData
 * slots reached through that model, its playbar model and the playable item model, and writing
 * them into buttons, text views, a now-playing view, a spinner and a seek bar. Each LiveData
 * change sets one bit in dirtyFlags, and executeBindings later turns those bits into view updates.
 * Setting the view model sets 0x10000 and invalidateAll sets 0x20000, and every mask tested in
 * executeBindings includes both bits, so either one recomputes every group. executeBindings takes
 * and clears the flags under the object lock, re-reads and re-registers only the groups whose bits
 * are set, then writes the matching views. Clicks come back through _internalCallbackOnClick with
 * a source id fixed in the constructor, and each id walks the model chain at click time.
 */
package app.tv.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tv.ext.NowPlayingViewKt;
import app.download2.PlayerControlsViewModel;
import app.playbar.PlaybarControlsViewModel;
import app.player.viewmodel.PlayerViewModel;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.mvvvm.view.ProgressColorBindings;
import com.renvolia.framework.tv.BR;
import com.renvolia.framework.tv.R;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

/**
 * Implements the click-callback interface so the seven listener objects can route clicks back here
 * by their numeric id.
 */
public class TvPlaybackControllerBinding extends PlaybackControllerBinding implements listeners.BindingClickListener.ClickCallback {
	/**
	 * No included layouts are mapped, so mapBindings receives null for that table.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views found by id rather than by binding tag; the layout control row goes to slot 14 of the
	 * mapped view array, which the constructor hands to the superclass.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lytPlaybackControls, 14);
	}

	/**
	 * Pending-change bitmask guarded by synchronized(this): bits 0x1 to 0x8000 match LiveData
	 * slots 0 to 15 in onFieldChange order, 0x10000 marks a new view model and 0x20000 a full
	 * invalidation; starting at -1 keeps everything dirty until the constructor's invalidateAll
	 * replaces it.
	 */
	private long dirtyFlags = -1;
	private final TextView durationTextView;
	/**
	 * Each listener field carries a fixed source id that _internalCallbackOnClick switches on; the
	 * listeners are attached to their buttons only on a bind that sees the full-invalidation bit.
	 */
	private final View.OnClickListener customLeftListener;
	private final View.OnClickListener customRightListener;
	/**
	 * Spinner shown only while the player state is BUFFERING; its color is set to white on a full
	 * bind.
	 */
	private final AIMProgressBar progressBar;
	private final View.OnClickListener playListener;
	private final TextView progressTextView;
	/**
	 * Row whose visibility follows canSeek, distinct from the row the superclass receives from
	 * slot 14.
	 */
	private final LinearLayout playbackControlsLayout;
	private final View.OnClickListener seekBackListener;
	private final View.OnClickListener seekForwardListener;
	private final AIMTVNowPlayingView nowPlayingView;
	private final View.OnClickListener skipBackListener;
	private final View.OnClickListener skipForwardListener;

	/**
	 * Maps the inflated hierarchy into a 15-slot array (indices 0 to 14) by binding tag and by the
	 * id table above, then hands it to the private constructor.
	 */
	public TvPlaybackControllerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
	}

	private TvPlaybackControllerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// The 16 passed up is the number of LiveData slots this binding can observe, matching
		// cases 0 to 15 in onFieldChange.
		super(bindingComponent, view, 16
				, (CardView) objects[0]
				, (AIMTVImageButton) objects[6]
				, (AIMTVImageButton) objects[13]
				, (AIMTVPlayButton) objects[10]
				, (AIMTVImageButton) objects[8]
				, (AIMTVImageButton) objects[11]
				, (AIMTVImageButton) objects[7]
				, (AIMTVImageButton) objects[12]
				, (LinearLayout) objects[14]
				, (AIMSeekBar) objects[3]
		);
		// Tags used to find views during mapping are cleared so they do not stay on the views.
		this.cardViewPlaybackController.setTag(null);
		this.imgBtCustomLeft.setTag(null);
		this.imgBtCustomRight.setTag(null);
		this.imgBtPlay.setTag(null);
		this.imgBtSeekBack.setTag(null);
		this.imgBtSeekForward.setTag(null);
		this.imgBtSkipBack.setTag(null);
		this.imgBtSkipForward.setTag(null);
		this.nowPlayingView = (AIMTVNowPlayingView) objects[1];
		this.nowPlayingView.setTag(null);
		this.playbackControlsLayout = (LinearLayout) objects[2];
		this.playbackControlsLayout.setTag(null);
		this.progressTextView = (TextView) objects[4];
		this.progressTextView.setTag(null);
		this.durationTextView = (TextView) objects[5];
		this.durationTextView.setTag(null);
		this.progressBar = (AIMProgressBar) objects[9];
		this.progressBar.setTag(null);
		this.seekBar.setTag(null);
		// Marks the root view so the binding can later be looked up from it.
		setRootTag(view);
		// listeners
		skipForwardListener = new listeners.BindingClickListener(this, 6);
		// Ids 1 to 7 given here must match the cases in _internalCallbackOnClick; changing one
		// reroutes that button's click.
		skipBackListener = new listeners.BindingClickListener(this, 2);
		seekForwardListener = new listeners.BindingClickListener(this, 5);
		customLeftListener = new listeners.BindingClickListener(this, 1);
		playListener = new listeners.BindingClickListener(this, 4);
		customRightListener = new listeners.BindingClickListener(this, 7);
		seekBackListener = new listeners.BindingClickListener(this, 3);

		// Sets only the full-invalidation bit and requests the first bind, which also attaches
		// these listeners.
		invalidateAll();
	}

	/**
	 * Replaces all pending bits with 0x20000 alone; nothing is lost because that bit is in every
	 * mask executeBindings tests, so every group is recomputed and the listeners and spinner color
	 * are applied again.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20000L;
		}
		requestRebind();
	}

	/**
	 * True while any bit, including an invalidation not yet consumed, is still waiting for
	 * executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts only BR.viewModel; any other id returns false so the caller knows this layout has no
	 * such variable, and a value of the wrong type fails the cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((PlaybarControlsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the model before setting bit 0x10000 so the next executeBindings reads the new
	 * object; listeners are not reattached because click handling reads the current model at click
	 * time.
	 */
	@Override
	public void setViewModel(PlaybarControlsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x10000L;
		}
		// Tells observers of this binding that its viewModel property changed, then schedules the
		// rebind.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	/**
	 * Routes a LiveData change to the handler for its registration slot, the numbers passed to
	 * updateLiveDataRegistration in executeBindings; a true result makes the binding base class
	 * schedule a rebind, and an unknown slot returns false so nothing is rebound.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeCanPause((MutableLiveData) object, fieldId);
			case 1:
				return onChangeProgressText((MutableLiveData) object, fieldId);
			case 2:
				return onChangeArtImageErrorRes((MutableLiveData) object, fieldId);
			case 3:
				return onChangeCustomButtonRightVisible((MutableLiveData) object, fieldId);
			case 4:
				return onChangeCustomButtonLeftVisible((MutableLiveData) object, fieldId);
			case 5:
				return onChangeDurationText((MutableLiveData) object, fieldId);
			case 6:
				return onChangeHasNext((MutableLiveData) object, fieldId);
			case 7:
				return onChangePlayerState((MutableLiveData) object, fieldId);
			case 8:
				return onChangeCanSeek((MutableLiveData) object, fieldId);
			case 9:
				return onChangeArtImageUrl((MutableLiveData) object, fieldId);
			case 10:
				return onChangeArtImageErrorUrl((MutableLiveData) object, fieldId);
			case 11:
				return onChangeTitle((MutableLiveData) object, fieldId);
			case 12:
				return onChangeProgress((MutableLiveData) object, fieldId);
			case 13:
				return onChangeHasPrevious((MutableLiveData) object, fieldId);
			case 14:
				return onChangeSubTitle((MutableLiveData) object, fieldId);
			case 15:
				return onChangeBufferProgress((MutableLiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * Each handler below sets its own bit only for BR._all, the id a LiveData change reports; any
	 * other field id is ignored and returns false. This one maps slot 0 to bit 0x1.
	 */
	private boolean onChangeCanPause(MutableLiveData<Boolean> canPause, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProgressText(MutableLiveData<String> progressText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCustomButtonRightVisible(MutableLiveData<Boolean> customButtonRightVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCustomButtonLeftVisible(MutableLiveData<Boolean> customButtonLeftVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDurationText(MutableLiveData<String> durationText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHasNext(MutableLiveData<Boolean> hasNext, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> playerState, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCanSeek(MutableLiveData<Boolean> canSeek, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProgress(MutableLiveData<Integer> progress, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHasPrevious(MutableLiveData<Boolean> hasPrevious, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSubTitle(MutableLiveData<String> subTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBufferProgress(MutableLiveData<Integer> bufferProgress, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Works in two passes: compute values for each dirty group, then write only the views whose
	 * masks match; the compute and write masks are the same per group, so a view is never written
	 * with a value that was not computed.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes a local snapshot and clears the field under the lock, so a change arriving
			// during this bind sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PlaybarControlsViewModel viewModel = this.viewModel;
		// Defaults for groups that are not dirty; the writes below are guarded by the same masks,
		// so these defaults are never pushed to a view for a clean group.
		int customButtonRightVisibility = 0;
		int customButtonLeftVisibility = 0;
		String title = null;
		String subTitle = null;
		String artImageUrl = null;
		String artImageErrorUrl = null;
		Integer artImageErrorRes = null;
		PlayerControlsViewModel playableItemVM = null;
		boolean canPause = false;
		int seekButtonsVisibility = 0;
		int skipForwardVisibility = 0;
		int progressBarVisibility = 0;
		String progressText = null;
		String durationText = null;
		int skipBackVisibility = 0;
		int playbackControlsVisibility = 0;
		AIMPlayerEvent.PlaybackState playerState = null;

		// 0x3ffff covers bits 0 to 17, that is every slot bit plus the view model and invalidation
		// bits.
		if ((dirtyFlags & 0x3ffffL) != 0) {
			if ((dirtyFlags & 0x30008L) != 0) {
				LiveData<Boolean> customButtonRightVisibleData = null;
				if (viewModel != null) {
					// read viewModel.getCustomButtonRightVisible()
					customButtonRightVisibleData = viewModel.getCustomButtonRightVisible();
				}
				// Swaps the observer in slot 3 to this LiveData; with no model it registers null,
				// which drops the old observation, and a null or unset value unboxes to false so
				// the button is GONE.
				updateLiveDataRegistration(3, customButtonRightVisibleData);
				boolean customButtonRightVisible = ViewDataBinding.safeUnbox(
						customButtonRightVisibleData != null ? customButtonRightVisibleData.getValue() : null);
				if ((dirtyFlags & 0x30008L) != 0) {
					if (customButtonRightVisible) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				if (customButtonRightVisible) {
					customButtonRightVisibility = View.VISIBLE;
				} else {
					customButtonRightVisibility = View.GONE;
				}
			}
			if ((dirtyFlags & 0x30010L) != 0) {
				LiveData<Boolean> customButtonLeftVisibleData = null;
				if (viewModel != null) {
					// read viewModel.getCustomButtonLeftVisible()
					customButtonLeftVisibleData = viewModel.getCustomButtonLeftVisible();
				}
				updateLiveDataRegistration(4, customButtonLeftVisibleData);
				boolean customButtonLeftVisible = ViewDataBinding.safeUnbox(
						customButtonLeftVisibleData != null ? customButtonLeftVisibleData.getValue() : null);
				if ((dirtyFlags & 0x30010L) != 0) {
					if (customButtonLeftVisible) {
						dirtyFlags |= 0x800000000L;
					} else {
						dirtyFlags |= 0x400000000L;
					}
				}
				if (customButtonLeftVisible) {
					customButtonLeftVisibility = View.VISIBLE;
				} else {
					customButtonLeftVisibility = View.GONE;
				}
			}
			// 0x3ffe7 is every tracked bit except the two custom-button ones, so the playbar model
			// is fetched for any other change.
			if ((dirtyFlags & 0x3ffe7L) != 0) {
				PlayerViewModel playbarVM = null;
				if (viewModel != null) {
					// read viewModel.getPlaybarVM()
					playbarVM = viewModel.getPlaybarVM();
				}

				// 0x34e04 groups title, subtitle, art URL, art error URL and art error resource;
				// all five are re-read and re-registered together because the now-playing view
				// takes them in one call.
				if ((dirtyFlags & 0x34e04L) != 0) {
					LiveData<Integer> playbarVMArtImageErrorRes = null;
					LiveData<String> playbarVMArtImageUrl = null;
					LiveData<String> playbarVMArtImageErrorUrl = null;
					LiveData<String> playbarVMTitle = null;
					LiveData<String> playbarVMSubTitle = null;
					if (playbarVM != null) {
						playbarVMArtImageErrorRes = playbarVM.getArtImageErrorRes();
						playbarVMArtImageUrl = playbarVM.getArtImageUrl();
						playbarVMArtImageErrorUrl = playbarVM.getArtImageErrorUrl();
						playbarVMTitle = playbarVM.getTitle();
						playbarVMSubTitle = playbarVM.getSubTitle();
					}

					updateLiveDataRegistration(2, playbarVMArtImageErrorRes);
					updateLiveDataRegistration(9, playbarVMArtImageUrl);
					updateLiveDataRegistration(10, playbarVMArtImageErrorUrl);
					updateLiveDataRegistration(11, playbarVMTitle);
					updateLiveDataRegistration(14, playbarVMSubTitle);

					artImageErrorRes = playbarVMArtImageErrorRes != null ? playbarVMArtImageErrorRes.getValue() : null;
					artImageUrl = playbarVMArtImageUrl != null ? playbarVMArtImageUrl.getValue() : null;
					artImageErrorUrl = playbarVMArtImageErrorUrl != null ? playbarVMArtImageErrorUrl.getValue() : null;
					title = playbarVMTitle != null ? playbarVMTitle.getValue() : null;
					subTitle = playbarVMSubTitle != null ? playbarVMSubTitle.getValue() : null;
				}
				// 0x391a3 covers canPause, progress text, duration text, player state, canSeek,
				// progress and buffer progress plus 0x30000, so the playable item model is always
				// fetched when the seek bar listener is rebound below.
				if ((dirtyFlags & 0x391a3L) != 0) {
					if (playbarVM != null) {
						// read viewModel.getPlaybarVM().getPlayableItemVM()
						playableItemVM = playbarVM.getPlayableItemVM();
					}

					// canPause is re-read when it, the player state, progress or buffer progress
					// changes, since each of those outputs depends on it.
					if ((dirtyFlags & 0x39081L) != 0) {
						LiveData<Boolean> playableItemVMCanPause = null;
						if (playableItemVM != null) {
							playableItemVMCanPause = playableItemVM.getCanPause();
						}
						updateLiveDataRegistration(0, playableItemVMCanPause);
						canPause = ViewDataBinding.safeUnbox(
								playableItemVMCanPause != null ? playableItemVMCanPause.getValue() : null);
						// Bit 0x20000000 in the local copy records canPause true for this update
						// and enables the buffer-progress read below; 0x10000000 records false.
						if ((dirtyFlags & 0x38001L) != 0) {
							if (canPause) {
								dirtyFlags |= 0x20000000L;
							} else {
								dirtyFlags |= 0x10000000L;
							}
						}
						// Likewise 0x200000000 enables the progress read. Example: canPause false
						// with only progress dirty (0x1000) sets 0x100000000, progress is not
						// read, slot 12 keeps its previous registration, and the seek bar is set
						// to 0.
						if ((dirtyFlags & 0x31001L) != 0) {
							if (canPause) {
								dirtyFlags |= 0x200000000L;
							} else {
								dirtyFlags |= 0x100000000L;
							}
						}
					}
					if ((dirtyFlags & 0x30002L) != 0) {
						LiveData<String> playableItemVMProgressText = null;
						if (playableItemVM != null) {
							playableItemVMProgressText = playableItemVM.getProgressText();
						}
						// Slot 1; with no playable item the text stays null and is passed as null
						// to the text adapter below.
						updateLiveDataRegistration(1, playableItemVMProgressText);
						if (playableItemVMProgressText != null) {
							progressText = playableItemVMProgressText.getValue();
						}
					}
					if ((dirtyFlags & 0x30020L) != 0) {
						LiveData<String> playableItemVMDurationText = null;
						if (playableItemVM != null) {
							playableItemVMDurationText = playableItemVM.getDurationText();
						}
						updateLiveDataRegistration(5, playableItemVMDurationText);
						if (playableItemVMDurationText != null) {
							durationText = playableItemVMDurationText.getValue();
						}
					}
					// Player state is re-read on canPause changes too, because setPlaybackState
					// below receives both values together.
					if ((dirtyFlags & 0x30081L) != 0) {
						LiveData<AIMPlayerEvent.PlaybackState> playableItemVMPlayerState = null;
						if (playableItemVM != null) {
							playableItemVMPlayerState = playableItemVM.getPlayerState();
						}
						updateLiveDataRegistration(7, playableItemVMPlayerState);
						if (playableItemVMPlayerState != null) {
							playerState = playableItemVMPlayerState.getValue();
						}
						// Only a change in the state itself, or a new model, updates the spinner;
						// a canPause-only change leaves its visibility as it was.
						if ((dirtyFlags & 0x30080L) != 0) {
							boolean buffering = playerState == AIMPlayerEvent.PlaybackState.BUFFERING;
							if ((dirtyFlags & 0x30080L) != 0) {
								if (buffering) {
									dirtyFlags |= 0x800000L;
								} else {
									dirtyFlags |= 0x400000L;
								}
							}
							// the spinner keeps its place in the layout while hidden
							if (buffering) {
								progressBarVisibility = View.VISIBLE;
							} else {
								progressBarVisibility = View.INVISIBLE;
							}
						}
					}
					// One canSeek value drives both seek buttons and the control row; null or
					// unset unboxes to false and hides all three views.
					if ((dirtyFlags & 0x30100L) != 0) {
						LiveData<Boolean> playableItemVMCanSeek = null;
						if (playableItemVM != null) {
							playableItemVMCanSeek = playableItemVM.getCanSeek();
						}
						updateLiveDataRegistration(8, playableItemVMCanSeek);
						Boolean canSeekValue = playableItemVMCanSeek != null ? playableItemVMCanSeek.getValue() : null;
						boolean canSeekControls = ViewDataBinding.safeUnbox(canSeekValue);
						boolean canSeekButtons = ViewDataBinding.safeUnbox(canSeekValue);
						if ((dirtyFlags & 0x30100L) != 0) {
							if (canSeekControls) {
								dirtyFlags |= 0x8000000L;
							} else {
								dirtyFlags |= 0x4000000L;
							}
						}
						if ((dirtyFlags & 0x30100L) != 0) {
							if (canSeekButtons) {
								dirtyFlags |= 0x80000L;
							} else {
								dirtyFlags |= 0x40000L;
							}
						}
						if (canSeekControls) {
							playbackControlsVisibility = View.VISIBLE;
						} else {
							playbackControlsVisibility = View.GONE;
						}
						if (canSeekButtons) {
							seekButtonsVisibility = View.VISIBLE;
						} else {
							seekButtonsVisibility = View.GONE;
						}
					}
				}
				// hasNext from slot 6 shows or hides skip forward; null unboxes to false, so the
				// button is GONE.
				if ((dirtyFlags & 0x30040L) != 0) {
					LiveData<Boolean> playbarVMHasNext = null;
					if (playbarVM != null) {
						// read viewModel.getPlaybarVM().getHasNext()
						playbarVMHasNext = playbarVM.getHasNext();
					}
					updateLiveDataRegistration(6, playbarVMHasNext);
					boolean hasNext = ViewDataBinding.safeUnbox(
							playbarVMHasNext != null ? playbarVMHasNext.getValue() : null);
					if ((dirtyFlags & 0x30040L) != 0) {
						if (hasNext) {
							dirtyFlags |= 0x80000000L;
						} else {
							dirtyFlags |= 0x40000000L;
						}
					}
					if (hasNext) {
						skipForwardVisibility = View.VISIBLE;
					} else {
						skipForwardVisibility = View.GONE;
					}
				}
				// hasPrevious from slot 13 works the same way for skip back.
				if ((dirtyFlags & 0x32000L) != 0) {
					LiveData<Boolean> playbarVMHasPrevious = null;
					if (playbarVM != null) {
						// read viewModel.getPlaybarVM().getHasPrevious()
						playbarVMHasPrevious = playbarVM.getHasPrevious();
					}
					updateLiveDataRegistration(13, playbarVMHasPrevious);
					boolean hasPrevious = ViewDataBinding.safeUnbox(
							playbarVMHasPrevious != null ? playbarVMHasPrevious.getValue() : null);
					if ((dirtyFlags & 0x32000L) != 0) {
						if (hasPrevious) {
							dirtyFlags |= 0x200000L;
						} else {
							dirtyFlags |= 0x100000L;
						}
					}
					skipBackVisibility = hasPrevious ? View.VISIBLE : View.GONE;
				}
			}
		}

		// progress and buffer progress are only read while the item can pause
		int playableItemVMProgressGetValueInt0 = 0;
		// Slot 12 is registered only on this path, so progress changes are observed only once a
		// bind has seen canPause true; a null value unboxes to 0.
		if ((dirtyFlags & 0x200000000L) != 0) {
			LiveData<Integer> playableItemVMProgress = null;
			if (playableItemVM != null) {
				playableItemVMProgress = playableItemVM.getProgress();
			}
			updateLiveDataRegistration(12, playableItemVMProgress);
			playableItemVMProgressGetValueInt0 = ViewDataBinding.safeUnbox(
					playableItemVMProgress != null ? playableItemVMProgress.getValue() : null);
		}
		int playableItemVMBufferProgressGetValueInt0 = 0;
		// Same for buffer progress in slot 15. Example: canPause true with only 0x8000 dirty sets
		// 0x20000000 above, so the buffer value is read and becomes the secondary progress, while
		// primary progress is untouched because 0x31001 does not match.
		if ((dirtyFlags & 0x20000000L) != 0) {
			LiveData<Integer> playableItemVMBufferProgress = null;
			if (playableItemVM != null) {
				playableItemVMBufferProgress = playableItemVM.getBufferProgress();
			}
			updateLiveDataRegistration(15, playableItemVMBufferProgress);
			playableItemVMBufferProgressGetValueInt0 = ViewDataBinding.safeUnbox(
					playableItemVMBufferProgress != null ? playableItemVMBufferProgress.getValue() : null);
		}
		// Secondary progress is rewritten when canPause, buffer progress or the model changes, and
		// is 0 whenever the item cannot pause.
		long secondaryProgressFlags = dirtyFlags & 0x38001L;
		int secondaryProgress = 0;
		if (secondaryProgressFlags != 0) {
			secondaryProgress = !canPause ? 0 : playableItemVMBufferProgressGetValueInt0;
		}
		// Primary progress follows the same rule using progress; the mask is kept so the write
		// below uses exactly this condition.
		long progressFlags = dirtyFlags & 0x31001L;
		int seekBarProgress = 0;
		if (progressFlags != 0) {
			seekBarProgress = canPause ? playableItemVMProgressGetValueInt0 : 0;
		}

		// Custom button visibility uses the same masks as its compute blocks above.
		if ((dirtyFlags & 0x30010L) != 0) {
			this.imgBtCustomLeft.setVisibility(customButtonLeftVisibility);
		}
		// Only a full invalidation attaches the listeners and the spinner color; setViewModel
		// alone does not reach this block.
		if ((dirtyFlags & 0x20000L) != 0) {
			this.imgBtCustomLeft.setOnClickListener(this.customLeftListener);
			this.imgBtCustomRight.setOnClickListener(this.customRightListener);
			this.imgBtPlay.setOnClickListener(this.playListener);
			this.imgBtSeekBack.setOnClickListener(this.seekBackListener);
			this.imgBtSeekForward.setOnClickListener(this.seekForwardListener);
			this.imgBtSkipBack.setOnClickListener(this.skipBackListener);
			this.imgBtSkipForward.setOnClickListener(this.skipForwardListener);
			ProgressColorBindings.setColor(this.progressBar, "#FFFFFF");
		}
		if ((dirtyFlags & 0x30008L) != 0) {
			this.imgBtCustomRight.setVisibility(customButtonRightVisibility);
		}
		// Play button appearance is set from player state and canPause together, on a change to
		// either.
		if ((dirtyFlags & 0x30081L) != 0) {
			com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlaybackState(this.imgBtPlay, playerState, canPause);
		}
		if ((dirtyFlags & 0x30100L) != 0) {
			this.imgBtSeekBack.setVisibility(seekButtonsVisibility);
			this.imgBtSeekForward.setVisibility(seekButtonsVisibility);
			this.playbackControlsLayout.setVisibility(playbackControlsVisibility);
		}
		if ((dirtyFlags & 0x32000L) != 0) {
			this.imgBtSkipBack.setVisibility(skipBackVisibility);
		}
		if ((dirtyFlags & 0x30040L) != 0) {
			this.imgBtSkipForward.setVisibility(skipForwardVisibility);
		}
		// The now-playing view receives all five fields in one call, any of which may be null when
		// the playbar model is absent.
		if ((dirtyFlags & 0x34e04L) != 0) {
			NowPlayingViewKt.setNowPlaying(this.nowPlayingView, title, subTitle, artImageUrl, artImageErrorUrl, artImageErrorRes);
		}
		if ((dirtyFlags & 0x30002L) != 0) {
			TextViewBindingAdapter.setText(this.progressTextView, progressText);
		}
		if ((dirtyFlags & 0x30020L) != 0) {
			TextViewBindingAdapter.setText(this.durationTextView, durationText);
		}
		if ((dirtyFlags & 0x30080L) != 0) {
			this.progressBar.setVisibility(progressBarVisibility);
		}
		// The seek bar change listener is rebound only for a new model or full invalidation, using
		// the playable item model fetched above.
		if ((dirtyFlags & 0x30000L) != 0) {
			com.renvolia.framework.mvvvm.view.SeekBarBindingsKt.setOnSeekBarChangeListener(this.seekBar, playableItemVM);
		}
		// Progress writes reuse the saved masks, so they happen exactly when the values were
		// computed above.
		if (progressFlags != 0) {
			androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
		}
		if (secondaryProgressFlags != 0) {
			this.seekBar.setSecondaryProgress(secondaryProgress);
		}
	}

	/**
	 * Dispatches by the id given to each listener in the constructor: 1 left custom, 2 skip back,
	 * 3 seek back, 4 play toggle, 5 seek forward, 6 skip forward, 7 right custom. A null link in
	 * the model chain, or an unknown id, makes the click do nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// viewModel.getPlaybarVM()
		PlayerViewModel playbarVM = null;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		PlaybarControlsViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull1 = false;
		// viewModel.onRightCustomButton
		boolean viewModelOnRightCustomButton = false;
		// viewModel.onLeftCustomButton
		boolean viewModelOnLeftCustomButton = false;
		// viewModel.getPlaybarVM().seekForward
		boolean playbarVMSeekForward = false;
		// viewModel.getPlaybarVM().getPlayableItemVM() != null
		boolean playbarVMPlayableItemVMJavaLangObjectNull = false;
		// viewModel.getPlaybarVM().seekBackward
		boolean playbarVMSeekBackward = false;
		// viewModel.getPlaybarVM().getPlayableItemVM().onPlaybackToggle
		boolean playbarVMPlayableItemVMOnPlaybackToggle = false;
		// viewModel.getPlaybarVM().skipBackward
		boolean playbarVMSkipBackward = false;
		// viewModel.getPlaybarVM().getPlayableItemVM()
		PlayerControlsViewModel playbarVMPlayableItemVM = null;
		// viewModel.getPlaybarVM() != null
		boolean viewModelPlaybarVMJavaLangObjectNull1 = false;
		// viewModel.getPlaybarVM().skipForward
		boolean playbarVMSkipForward = false;


		switch(sourceId) {
			// Play toggle needs all three links: view model, playbar model and playable item
			// model.
			case 4: {
				// viewModel != null
				viewModelJavaLangObjectNull1 = (viewModel) != (null);
				if (viewModelJavaLangObjectNull1) {
					playbarVM = viewModel.getPlaybarVM();

					// viewModel.getPlaybarVM() != null
					viewModelPlaybarVMJavaLangObjectNull1 = (playbarVM) != (null);
					if (viewModelPlaybarVMJavaLangObjectNull1) {
						playbarVMPlayableItemVM = playbarVM.getPlayableItemVM();

						// viewModel.getPlaybarVM().getPlayableItemVM() != null
						playbarVMPlayableItemVMJavaLangObjectNull = (playbarVMPlayableItemVM) != (null);
						if (playbarVMPlayableItemVMJavaLangObjectNull) {
							// viewModel.getPlaybarVM().getPlayableItemVM().onPlaybackToggle()
							playbarVMPlayableItemVMOnPlaybackToggle = true;
						}
					}
				}
				if (playbarVMPlayableItemVMOnPlaybackToggle) {
					playbarVMPlayableItemVM.onPlaybackToggle();
				}
				break;
			}
			// Custom buttons call the view model directly and need only it to be non-null.
			case 1: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// viewModel.onLeftCustomButton()
					viewModelOnLeftCustomButton = true;
				}
				if (viewModelOnLeftCustomButton) {
					viewModel.onLeftCustomButton();
				}
				break;
			}
			// Seek and skip cases need only the view model and its playbar model.
			case 3: {
				// viewModel != null
				viewModelJavaLangObjectNull1 = (viewModel) != (null);
				if (viewModelJavaLangObjectNull1) {
					playbarVM = viewModel.getPlaybarVM();

					// viewModel.getPlaybarVM() != null
					viewModelPlaybarVMJavaLangObjectNull1 = (playbarVM) != (null);
					if (viewModelPlaybarVMJavaLangObjectNull1) {
						// viewModel.getPlaybarVM().seekBackward()
						playbarVMSeekBackward = true;
					}
				}
				if (playbarVMSeekBackward) {
					playbarVM.seekBackward();
				}
				break;
			}
			case 5: {
				// viewModel != null
				viewModelJavaLangObjectNull1 = (viewModel) != (null);
				if (viewModelJavaLangObjectNull1) {
					playbarVM = viewModel.getPlaybarVM();

					// viewModel.getPlaybarVM() != null
					viewModelPlaybarVMJavaLangObjectNull1 = (playbarVM) != (null);
					if (viewModelPlaybarVMJavaLangObjectNull1) {
						// viewModel.getPlaybarVM().seekForward()
						playbarVMSeekForward = true;
					}
				}
				if (playbarVMSeekForward) {
					playbarVM.seekForward();
				}
				break;
			}
			case 2: {
				// viewModel != null
				viewModelJavaLangObjectNull1 = (viewModel) != (null);
				if (viewModelJavaLangObjectNull1) {
					playbarVM = viewModel.getPlaybarVM();

					// viewModel.getPlaybarVM() != null
					viewModelPlaybarVMJavaLangObjectNull1 = (playbarVM) != (null);
					if (viewModelPlaybarVMJavaLangObjectNull1) {
						// viewModel.getPlaybarVM().skipBackward()
						playbarVMSkipBackward = true;
					}
				}
				if (playbarVMSkipBackward) {
					playbarVM.skipBackward();
				}
				break;
			}
			case 6: {
				// viewModel != null
				viewModelJavaLangObjectNull1 = (viewModel) != (null);
				if (viewModelJavaLangObjectNull1) {
					playbarVM = viewModel.getPlaybarVM();

					// viewModel.getPlaybarVM() != null
					viewModelPlaybarVMJavaLangObjectNull1 = (playbarVM) != (null);
					if (viewModelPlaybarVMJavaLangObjectNull1) {
						// viewModel.getPlaybarVM().skipForward()
						playbarVMSkipForward = true;
					}
				}
				if (playbarVMSkipForward) {
					playbarVM.skipForward();
				}
				break;
			}
			case 7: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// viewModel.onRightCustomButton()
					viewModelOnRightCustomButton = true;
				}
				if (viewModelOnRightCustomButton) {
					viewModel.onRightCustomButton();
				}
				break;
			}
		}
	}
}
