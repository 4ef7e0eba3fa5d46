/*
 * Binds a TrackItemVM to one track row: texts, artwork, separator colour, a like button, a
 * now-playing label, a preview view with progress and playback state, and an options wrapper. Each
 * change sets a bit in mDirtyFlags under the object's lock, and requestRebind leads to
 * executeBindings. That method takes and clears the bits, then updates only the views whose masks
 * meet them. Five LiveData values are observed under local ids 0 to 4 and report back through
 * onFieldChange, while plain getters are re-read only when the view model is replaced or
 * everything is invalidated. Clicks on three views return through _internalCallbackOnClick to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public class TrackItemBinding2 extends TrackItemBinding implements listeners.BindingClickListener.ClickCallback {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the imgBtOptions view id to slot 11 of the 12-slot array that mapBindings fills. That
	 * lets mapBindings find this view by its id and pass it to the base constructor as an
	 * ImageButton.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.renvolia.templateapp.ViewIds.imgBtOptions, 11);
	}
	/**
	 * Bits 0x1 to 0x10 are the five observed LiveData values in local-id order, 0x20 is a new view
	 * model and 0x40 is a full invalidation. Higher bits are set only inside executeBindings, to
	 * record which branch of a boolean was taken. The starting value is replaced by invalidateAll
	 * in the constructor.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout mboundView0;
	private final FrameLayout mboundView1;
	private final TrackPreviewView mboundView3;
	// OnClick Listeners
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback5;
	private final View.OnClickListener mCallback6;

	public TrackItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree once and returns the 12 bound views as an array
		// indexed by slot, which the private constructor unpacks.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private TrackItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of observed local fields, matching the LiveData ids 0 to 4 used by
		// updateLiveDataRegistration and onFieldChange.
		super(bindingComponent, root, 5
			, (AIMImageButton) bindings[4]
			, (ImageButton) bindings[11]
			, (AIMImageView) bindings[2]
			, (FrameLayout) bindings[10]
			, (RelativeLayout) bindings[9]
			, (AimTextView) bindings[5]
			, (AimTextView) bindings[7]
			, (AimTextView) bindings[8]
			, (AimTextView) bindings[6]
			);
		// Clearing each view's tag after it has been collected leaves the tags free. setRootTag
		// then records this binding on the root view.
		this.imgBtLike.setTag(null);
		this.imgVwArt.setTag(null);
		this.listDivider.setTag(null);
		this.lytBtOptionsWrapper.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (FrameLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView3 = (TrackPreviewView) bindings[3];
		this.mboundView3.setTag(null);
		this.txtVwNowPlaying.setTag(null);
		this.txtVwSubTitle.setTag(null);
		this.txtVwTime.setTag(null);
		this.txtVwTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback5 = new listeners.BindingClickListener(this, 2);
		mCallback6 = new listeners.BindingClickListener(this, 3);
		mCallback4 = new listeners.BindingClickListener(this, 1);
		// Sets only the 0x40 bit, which every mask in executeBindings includes, so the first pass
		// fills every view and attaches the listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs, since 0x40 alone already makes executeBindings take
				// every branch; for example, 0x40 & 0x61 and 0x40 & 0x78 are both non-zero.
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any bit left set means executeBindings has work queued that has not yet run.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only the viewModel variable is accepted, and any other id returns false. A variable of
		// the wrong type fails at the cast with ClassCastException.
		if (com.renvolia.templateapp.BR.viewModel == variableId) {
			setViewModel((TrackItemVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(TrackItemVM viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// 0x20 is part of every mask below, so a new view model refreshes every value and
			// moves all five LiveData registrations to the new model's sources.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(com.renvolia.templateapp.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the index passed to updateLiveDataRegistration, so each case maps one
		// observed LiveData to its own dirty bit. Ids 0 and 2 both watch viewModel.isFavourite():
		// id 0 feeds the content description and id 2 feeds the like icon.
		switch (localFieldId) {
			case 0 :
				return onChangeFavourite((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeNowPlaying((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangeFavouriteAccessibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
			case 3 :
				return onChangeProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
			case 4 :
				return onChangePlaybackState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFavourite(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsFavourite, int fieldId) {
		// Only a whole-value change reported as BR._all marks the row dirty. Any other field id
		// returns false and leaves the views as they are.
		if (fieldId == com.renvolia.templateapp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<Boolean> viewModelNowPlaying, int fieldId) {
		if (fieldId == com.renvolia.templateapp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFavouriteAccessibility(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsFavourite, int fieldId) {
		if (fieldId == com.renvolia.templateapp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> viewModelProgress, int fieldId) {
		if (fieldId == com.renvolia.templateapp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePlaybackState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> viewModelPlaybackState, int fieldId) {
		if (fieldId == com.renvolia.templateapp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The bits are copied and cleared together under the lock. A change that arrives while
		// this pass runs then sets fresh bits and schedules another pass instead of being wiped.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		TrackItemVM viewModel = mViewModel;
		// These defaults stand when the view model or a value is null: false, 0 or null, which the
		// setters below then apply.
		boolean viewModelIsFavouriteValue = false;
		int viewModelProgressValue = 0;
		AIMPlayerEvent.PlaybackState viewModelPlayerStateValue = null;
		int viewModelNowPlayingVisibility = 0;
		String viewModelTrackArtErrorUrl = null;
		Integer viewModelTrackArtErrorRes = null;
		int viewModelPreviewVisibility = 0;
		int viewModelFavouriteVisibility = 0;
		String viewModelTrackImageUrl = null;
		boolean viewModelIsLikeValue = false;
		int viewModelNowPlayingOverlayColorUnboxed = 0;
		String viewModelPrimaryColorColor = null;
		String viewModelStyleListSeparatorColor = null;
		String viewModelTrackArtist = null;
		String viewModelTrackTitle = null;
		String viewModelTrackStartTimeStr = null;
		String viewModelStringsAccessHomeMoreButton = null;
		String viewModelStringsScheduleProgrammeNowplaying = null;
		String viewModelStyleBlockLabelTextColor = null;
		Float viewModelStyleBlockLabelFontSize = null;
		Float viewModelStyleListTitleFontSize = null;
		String viewModelStyleListTitleTextColor = null;
		Languages.Language.Strings viewModelStrings = null;
		String viewModelStyleListDescriptionTextColor = null;
		Float viewModelStyleListDescriptionFontSize = null;

		// With none of the seven caller bits set, this block is skipped, and every later mask test
		// fails too, because the higher bits are only set inside it.
		if ((dirtyFlags & 0x7fL) != 0) {

			if ((dirtyFlags & 0x61L) != 0) {
				androidx.lifecycle.LiveData<Boolean> viewModelIsFavourite = null;

					if (viewModel != null) {
						// read viewModel.isFavourite()
						viewModelIsFavourite = viewModel.isFavourite();
					}
				// Re-pointing registration 0 at the current LiveData moves the observer when the
				// view model changes, and a null LiveData drops it. safeUnbox turns a missing
				// value into false.
				updateLiveDataRegistration(0, viewModelIsFavourite);

				viewModelIsFavouriteValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);

				// The branch bit records which accessibility string is needed: 0x1000 for a
				// favourite, which gets the remove text, and 0x800 otherwise, which gets the add
				// text.
				if ((dirtyFlags & 0x61L) != 0) {
					if (viewModelIsFavouriteValue) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
			}
			if ((dirtyFlags & 0x78L) != 0) {
				// The playable item view model is read once and shared by the progress branch
				// (0x68) and the playback-state branch (0x70).
				app.download2.PlayerControlsViewModel viewModelGetPlayableItemVM = null;

					if (viewModel != null) {
						// read viewModel.getPlayableItemVM()
						viewModelGetPlayableItemVM = viewModel.getPlayableItemVM();
				}

				if ((dirtyFlags & 0x68L) != 0) {
					androidx.lifecycle.LiveData<Integer> viewModelProgress = null;

					if (viewModelGetPlayableItemVM != null) {
						// read viewModel.getPlayableItemVM().getProgress()
						viewModelProgress = viewModelGetPlayableItemVM.getProgress();
					}
					updateLiveDataRegistration(3, viewModelProgress);

					viewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
				}
				if ((dirtyFlags & 0x70L) != 0) {
					androidx.lifecycle.LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayerState = null;

					if (viewModelGetPlayableItemVM != null) {
						// read viewModel.getPlayableItemVM().getPlayerState()
						viewModelPlayerState = viewModelGetPlayableItemVM.getPlayerState();
					}
					// The playback state is not unboxed. It stays null when there is no playable
					// item or no value, and that null is passed to the preview view.
					updateLiveDataRegistration(4, viewModelPlayerState);

					if (viewModelPlayerState != null) {
						viewModelPlayerStateValue = viewModelPlayerState.getValue();
					}
				}
			}
			if ((dirtyFlags & 0x62L) != 0) {
				androidx.lifecycle.LiveData<Boolean> viewModelNowPlayingViewModel = null;

					if (viewModel != null) {
						// read viewModel.getNowPlaying()
						viewModelNowPlayingViewModel = viewModel.getNowPlaying();
					}
				updateLiveDataRegistration(1, viewModelNowPlayingViewModel);

				// A null LiveData or a null value counts as not playing, so the label turns
				// INVISIBLE.
				boolean viewModelNowPlaying = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingViewModel != null ? viewModelNowPlayingViewModel.getValue() : null);

				if ((dirtyFlags & 0x62L) != 0) {
					if (viewModelNowPlaying) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}

					// the label keeps its space while hidden
					viewModelNowPlayingVisibility = viewModelNowPlaying ? View.VISIBLE : View.INVISIBLE;
				}
			// These are plain getters, not LiveData, so later changes to them reach the views only
			// after setViewModel or invalidateAll sets 0x20 or 0x40.
			if ((dirtyFlags & 0x60L) != 0) {
				boolean viewModelHasTrackFavouriting = false;
				Integer viewModelNowPlayingOverlayColor = null;
				app.theme.PrimaryColor viewModelPrimaryColor = null;
				TrackType viewModelTrack = null;
				Styles.Style viewModelStyle = null;

					if (viewModel != null) {
						viewModelHasTrackFavouriting = viewModel.getHasTrackFavouriting();
						viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
						viewModelPrimaryColor = viewModel.getPrimaryColor();
						viewModelTrack = viewModel.getTrack();
						viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
						viewModelStrings = viewModel.getStrings();
						viewModelStyle = viewModel.getStyle();
						viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
				}

				if ((dirtyFlags & 0x60L) != 0) {
					if (viewModelHasTrackFavouriting) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}

					// The like button is shown when favouriting is on and taken out of layout with
					// GONE otherwise.
					viewModelFavouriteVisibility = viewModelHasTrackFavouriting ? View.VISIBLE : View.GONE;

					// A null overlay colour unboxes to 0, the fully transparent colour int.
					viewModelNowPlayingOverlayColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);

					if (viewModelPrimaryColor != null) {
						// read viewModel.getPrimaryColor().getColor()
						viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
					}

					// A null track leaves title, artist, time and image URL null and the preview
					// flag false, so the preview view becomes GONE.
					boolean viewModelTrackHasPreviewUrl = false;
					if (viewModelTrack != null) {
						// read viewModel.getTrack().getArtist()
						viewModelTrackArtist = viewModelTrack.getArtist();
						// read viewModel.getTrack().getTitle()
						viewModelTrackTitle = viewModelTrack.getTitle();
						// read viewModel.getTrack().hasPreviewUrl()
						viewModelTrackHasPreviewUrl = viewModelTrack.hasPreviewUrl();
						// read viewModel.getTrack().getStartTimeStr()
						viewModelTrackStartTimeStr = viewModelTrack.getStartTimeStr();
						// read viewModel.getTrack().getImageUrl()
						viewModelTrackImageUrl = viewModelTrack.getImageUrl();
					}

				if ((dirtyFlags & 0x60L) != 0) {
					if (viewModelTrackHasPreviewUrl) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}

					if (viewModelStrings != null) {
						viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
						viewModelStringsScheduleProgrammeNowplaying = viewModelStrings.getSchedule_programme_nowplaying();
					}

					if (viewModelStyle != null) {
						// read viewModel.getStyle().getListDescriptionTextColor()
						viewModelStyleListDescriptionTextColor = viewModelStyle.getListDescriptionTextColor();
						// read viewModel.getStyle().getBlockLabelTextColor()
						viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
						// read viewModel.getStyle().getBlockLabelFontSize()
						viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
						// read viewModel.getStyle().getListTitleFontSize()
						viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
						// read viewModel.getStyle().getListDescriptionFontSize()
						viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
						// read viewModel.getStyle().getListTitleTextColor()
						viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
						// read viewModel.getStyle().getListSeparatorColor()
						viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
					}

					viewModelPreviewVisibility = viewModelTrackHasPreviewUrl ? View.VISIBLE : View.GONE;
				}
				if ((dirtyFlags & 0x64L) != 0) {
					// Reads the same isFavourite() LiveData again under registration 2. This gives
					// the icon its own dirty bit 0x4, separate from the content description's 0x1.
					androidx.lifecycle.LiveData<Boolean> viewModelIsLike = null;

					if (viewModel != null) {
						// read viewModel.isFavourite()
						viewModelIsLike = viewModel.isFavourite();
					}
				updateLiveDataRegistration(2, viewModelIsLike);

				viewModelIsLikeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLike != null ? viewModelIsLike.getValue() : null);

				// 0x4000 picks the selected like drawable and 0x2000 picks the plain one; the
				// choice is resolved after this block.
				if ((dirtyFlags & 0x64L) != 0) {
					if (viewModelIsLikeValue) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
			}
		}
		// Only the drawable whose branch bit was set gets a real id, and the other stays 0. For a
		// liked track with 0x4 dirty, 0x4000 is set, so the selected drawable is chosen below.
		int viewModelLikeIcon = (dirtyFlags & 0x2000L) != 0 ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector : 0;
		int viewModelLikeIconSelected = (dirtyFlags & 0x4000L) != 0 ? com.renvolia.templateapp.DrawableIds.aim_like_small_selector_selected : 0;
		String viewModelStringsAccessibilityAddToFavourites = null;
		String viewModelStringsAccessibilityRemoveFromFavourites = null;
		// Strings are fetched again here because the 0x60 block that also reads them runs only for
		// a new view model or a full invalidation. When isFavourite alone changes, dirty is 0x1,
		// and only this read supplies the text.
		if ((dirtyFlags & 0x1800L) != 0) {

				if (viewModel != null) {
					viewModelStrings = viewModel.getStrings();
				}

				if ((dirtyFlags & 0x800L) != 0 && viewModelStrings != null) {
					viewModelStringsAccessibilityAddToFavourites = viewModelStrings.getAccessibility_add_to_favourites();
				}
				if ((dirtyFlags & 0x1000L) != 0 && viewModelStrings != null) {
					viewModelStringsAccessibilityRemoveFromFavourites = viewModelStrings.getAccessibility_remove_from_favourites();
				}
		}
		String viewModelFavouriteContentDescription = null;
		if ((dirtyFlags & 0x61L) != 0) {
			// A favourite gets the remove-from-favourites description and a non-favourite gets the
			// add text. Only the string needed was read above.
			viewModelFavouriteContentDescription = viewModelIsFavouriteValue ? viewModelStringsAccessibilityRemoveFromFavourites : viewModelStringsAccessibilityAddToFavourites;
		}
		int viewModelIsLikeIcon = 0;
		if ((dirtyFlags & 0x64L) != 0) {
			viewModelIsLikeIcon = viewModelIsLikeValue ? viewModelLikeIconSelected : viewModelLikeIcon;
		}
		// 0x40 comes only from invalidateAll, so the click listeners and rounded corners are set
		// once per full invalidation, not on every view model change.
		if ((dirtyFlags & 0x40L) != 0) {
				this.imgBtLike.setOnClickListener(mCallback5);
				this.lytBtOptionsWrapper.setOnClickListener(mCallback6);
				app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
				this.mboundView3.setOnClickListener(mCallback4);
				app.image3.ViewExtensionsKt.setRoundedCorners(this.txtVwNowPlaying, Boolean.TRUE, null, null, null);
		}
		if ((dirtyFlags & 0x64L) != 0) {
				com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt.setImageRes(this.imgBtLike, viewModelIsLikeIcon);
		}
		// All views fed by plain getters update together. With a null view model they receive the
		// null and zero defaults.
		if ((dirtyFlags & 0x60L) != 0) {
				this.imgBtLike.setVisibility(viewModelFavouriteVisibility);
				images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelTrackImageUrl, viewModelTrackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
				com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
				this.mboundView3.setVisibility(viewModelPreviewVisibility);
				com.renvolia.templateapp.view.view.TrackPreviewViewKt.setStrings(this.mboundView3, viewModelStrings);
				com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgressColor(this.mboundView3, viewModelPrimaryColorColor);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeNowplaying);
				this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorUnboxed);
				com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
				com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackArtist);
				com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleListDescriptionTextColor);
				com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelTrackStartTimeStr);
				com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, viewModelStyleListDescriptionTextColor);
				com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, viewModelStyleListDescriptionFontSize);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitle);
				com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);
				com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);

			if (getBuildSdkInt() >= 4) {
				this.lytBtOptionsWrapper.setContentDescription(viewModelStringsAccessHomeMoreButton);
			}
		}
		// The favourite description follows the favourite value under 0x61, independent of the
		// icon, which follows 0x64.
		if ((dirtyFlags & 0x61L) != 0) {

			if (getBuildSdkInt() >= 4) {
				this.imgBtLike.setContentDescription(viewModelFavouriteContentDescription);
			}
		}
		if ((dirtyFlags & 0x70L) != 0) {
				com.renvolia.templateapp.view.view.TrackPreviewViewKt.setPlaybackState(this.mboundView3, viewModelPlayerStateValue);
		}
		// Progress 0 is applied when there is no playable item or no value, because safeUnbox
		// turns null into 0.
		if ((dirtyFlags & 0x68L) != 0) {
				com.renvolia.templateapp.view.view.TrackPreviewViewKt.setProgress(this.mboundView3, viewModelProgressValue);
		}
		if ((dirtyFlags & 0x62L) != 0) {
				this.txtVwNowPlaying.setVisibility(viewModelNowPlayingVisibility);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				TrackItemVM viewModel = mViewModel;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					// Source id 1 is the preview view, so a tap there reaches onPlaybackToggle.
					// With no view model set, the tap is dropped.
					viewModel.onPlaybackToggle();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				TrackItemVM viewModel = mViewModel;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					// Source id 2 is the like button. With no view model set, the tap is dropped.
					viewModel.toggleFavourite();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				TrackItemVM viewModel = mViewModel;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					// Source id 3 is the options wrapper.
					viewModel.onMoreOptionSelected();
				}
				break;
			}
		}
	}
}
