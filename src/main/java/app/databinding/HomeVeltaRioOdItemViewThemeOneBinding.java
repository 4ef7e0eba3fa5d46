/*
 * Binds one on-demand item row: an artwork image, a title and a publish date with style colours
 * and sizes, a play button driven by player state, a lock icon shown when content is locked, and
 * two click targets that call back into the view model. Each input owns a bit in mDirtyFlags. Bits
 * 0x1 canPause, 0x2 playerState, 0x4 canSeek and 0x8 contentLocked are set when the matching
 * LiveData changes, 0x10 when the view model is set and 0x20 on full invalidation. executeBindings
 * snapshots those bits, re-reads only the values whose bits are set, re-registers observers on the
 * current LiveData objects and writes only the affected views. Click handling reads the view model
 * at click time, not at bind time.
 */
package app.databinding;

import android.view.View;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;
import images.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;

/**
 * Implements the click callback so that two BindingClickListener instances can route their clicks
 * back here by numeric id.
 */
public class HomeVeltaRioOdItemViewThemeOneBinding extends VeltaRioOdItemViewBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the overlay image's view id to slot 8, so that view is found by id. It is passed to the
     * superclass, but unlike the other views its tag is not cleared below.
     */
    private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
        static {
            VIEW_ID_MAP.put(ViewIds.imgVwOverlay, 8);
        }
    
    // views
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.RelativeLayout secondaryLayout;
    
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

        // callback methods
        @Override
        public final void _internalCallbackOnClick(int id, android.view.View callbackArg0) {
            // The id is the one given to the BindingClickListener that fired: 1 selects the item
            // and 2 toggles playback. Any other id does nothing.
            switch(id) {
            case 1: {
                    VeltaRioODItemVM viewModel = mViewModel;
                    // non-null listened value check with callback
                    boolean viewModelNotNull = viewModel != null;
                    // A click that arrives while no view model is set is dropped instead of
                    // throwing.
                    if (viewModelNotNull) {


                        viewModel.onODItemSelected();
                    }
                    break;
                }
            case 2: {
                    VeltaRioODItemVM viewModel = mViewModel;
                    // non-null listened value check with callback
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {


                        viewModel.onPlaybackToggle();
                    }
                    break;
                }
            }
        }


    // dirty flag
    private long mDirtyFlags = -1;
    
    public HomeVeltaRioOdItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexed 0 to 8. Slots 2 to 8 go to the superclass and slots 0 and 1 are kept
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }
    private HomeVeltaRioOdItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytODWrapper.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0] ;
        this.rootFrame.setTag(null);
        this.secondaryLayout = (android.widget.RelativeLayout) bindings[1] ;
        this.secondaryLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        // The listeners must exist before this call, because the full pass it schedules (bit 0x20)
        // is the only place they are attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including a LiveData bit set by onFieldChange.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the whole-object notification sets bit 0x8; any other fieldId returns false and leaves
     * the flags alone. The three handlers below follow the same rule for bits 0x1, 0x4 and 0x2.
     */
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanPause, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanSeek, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 canPause, 1
        // playerState, 2 canSeek, 3 contentLocked. Example: when canPause changes, slot 0 sets bit
        // 0x1, and the next pass reruns only the playback-state part. A slot outside 0 to 3
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringsAccessHomeStopButton = null;
        java.lang.String feedThumbnailImageUrl = null;
        java.lang.String stringsAccessHomePlayButton = null;
        java.lang.String stringsAccessHomePauseButton = null;
        java.lang.String odItemImageUrl = null;
        java.lang.String odItemVMPublishDate = null;
        java.lang.Float styleTrackArtistFontSize = null;
        java.lang.String styleTrackArtistTextColor = null;
        int lockIconVisibility = 0;
        java.lang.Integer odItemVMDefaultImageRes = null;
        boolean canPauseBoolean = false;
        java.lang.String primaryColorColor = null;
        java.lang.String odItemVMTitle = null;
        java.lang.String styleTrackTitleTextColor = null;
        boolean canSeekBoolean = false;
        java.lang.Float styleTrackTitleFontSize = null;
        AIMPlayerEvent.PlaybackState playerStateValue = null;
        java.lang.String styleSecondaryBackgroundColor = null;

        // Flags are copied and cleared together under the lock, so bits set while views are being
        // written start another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass and every lookup below use the same view model.
        VeltaRioODItemVM viewModel = mViewModel;

        // 0x3f covers all six input bits; nothing is read when none of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Strings, style, item and colour depend only on the view model reference. They are
            // re-read only for a new view model (0x10) or a full invalidation (0x20), not for
            // LiveData changes.
            long stringsDirty = dirtyFlags & 0x30L;

            if (stringsDirty != 0) {
                    Languages.Language.Strings viewModelStrings = null;

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                    }

                if (viewModelStrings != null) {
                    stringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    stringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
            }

            // odItemVM is read for any dirty bit, because both the fixed values and the LiveData
            // lookups are reached through it.
            ODItemVM viewModelOdItemVM = null;
            if (viewModel != null) {
                // read viewModel.odItemVM
                viewModelOdItemVM = viewModel.getOdItemVM();
            }

            if (stringsDirty != 0) {
                ODItem odItemVMOdItem = null;
                Styles.Style odItemVMStyle = null;
                PrimaryColor odItemVMPrimaryColor = null;

                // A null odItemVM leaves title, date, default image, style and colour null, and
                // those nulls are then written to the views.
                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.defaultImageRes
                    odItemVMDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                    // read viewModel.odItemVM.odItem
                    odItemVMOdItem = viewModelOdItemVM.getOdItem();
                    // read viewModel.odItemVM.style
                    odItemVMStyle = viewModelOdItemVM.getStyle();
                    // read viewModel.odItemVM.primaryColor
                    odItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                    // read viewModel.odItemVM.publishDate
                    odItemVMPublishDate = viewModelOdItemVM.getPublishDate();
                    // read viewModel.odItemVM.title
                    odItemVMTitle = viewModelOdItemVM.getTitle();
                }

                Startup.Station.Feed odItemFeed = null;
                // The feed is read only for its thumbnail URL, which is passed to the image
                // adapter below.
                if (odItemVMOdItem != null) {
                    // read viewModel.odItemVM.odItem.feed
                    odItemFeed = odItemVMOdItem.getFeed();
                    // read viewModel.odItemVM.odItem.imageUrl
                    odItemImageUrl = odItemVMOdItem.getImageUrl();
                }

                if (odItemVMStyle != null) {
                    styleTrackArtistFontSize = odItemVMStyle.getTrackArtistFontSize();
                    styleTrackTitleFontSize = odItemVMStyle.getTrackTitleFontSize();
                    styleTrackTitleTextColor = odItemVMStyle.getTrackTitleTextColor();
                    styleTrackArtistTextColor = odItemVMStyle.getTrackArtistTextColor();
                    styleSecondaryBackgroundColor = odItemVMStyle.getSecondaryBackgroundColor();
                }

                if (odItemVMPrimaryColor != null) {
                    // read viewModel.odItemVM.primaryColor.color
                    primaryColorColor = odItemVMPrimaryColor.getColor();
                }

                // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
                feedThumbnailImageUrl = odItemFeed != null ? odItemFeed.getThumbnailImageUrl() : null;
            }
            // 0x37 means a view model change, a full invalidation, or a change in canPause,
            // playerState or canSeek. contentLocked (0x8) is not part of it.
            if ((dirtyFlags & 0x37L) != 0) {
                    PlayerControlsViewModel odItemVMDownloadableItemVM = null;

                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM
                        odItemVMDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
                    }

                    androidx.lifecycle.LiveData downloadableItemVMCanSeek = null;
                    androidx.lifecycle.LiveData downloadableItemVMCanPause = null;
                    androidx.lifecycle.LiveData downloadableItemVMPlayerState = null;
                    if (odItemVMDownloadableItemVM != null) {
                        downloadableItemVMCanPause = odItemVMDownloadableItemVM.getCanPause();
                        downloadableItemVMPlayerState = odItemVMDownloadableItemVM.getPlayerState();
                        downloadableItemVMCanSeek = odItemVMDownloadableItemVM.getCanSeek();
                    }

                    // Registering again on each pass keeps the observers on the LiveData objects
                    // of the current item. The slot numbers must match the cases in onFieldChange.
                    updateLiveDataRegistration(0, downloadableItemVMCanPause);
                    updateLiveDataRegistration(1, downloadableItemVMPlayerState);
                    updateLiveDataRegistration(2, downloadableItemVMCanSeek);

                    // Values are read after registering, and the raw LiveData values are cast to
                    // the expected types. A null LiveData gives a null value.
                    java.lang.Boolean canPauseValue = downloadableItemVMCanPause != null ? (java.lang.Boolean) downloadableItemVMCanPause.getValue() : null;
                    playerStateValue = downloadableItemVMPlayerState != null ? (AIMPlayerEvent.PlaybackState) downloadableItemVMPlayerState.getValue() : null;
                    java.lang.Boolean canSeekValue = downloadableItemVMCanSeek != null ? (java.lang.Boolean) downloadableItemVMCanSeek.getValue() : null;

                // safeUnbox turns a null Boolean into false, so a missing LiveData, or one with no
                // value, disables pause and seek.
                canPauseBoolean = safeUnbox(canPauseValue);
                canSeekBoolean = safeUnbox(canSeekValue);
            }
            // 0x38 means a contentLocked change, a new view model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.LiveData odItemVMContentLocked = null;

                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.contentLocked
                        odItemVMContentLocked = viewModelOdItemVM.getContentLocked();
                    }

                    updateLiveDataRegistration(3, odItemVMContentLocked);

                // A null LiveData or a null value counts as unlocked, that is false.
                boolean contentLockedBoolean = safeUnbox(odItemVMContentLocked != null ? (java.lang.Boolean) odItemVMContentLocked.getValue() : null);

                        if ((dirtyFlags & 0x38L) != 0) {
                            dirtyFlags |= contentLockedBoolean ? 0x80L : 0x40L;
                        }
                // Example: contentLocked true gives VISIBLE, while false or null gives GONE, so
                // the icon then takes no layout space.
                lockIconVisibility = contentLockedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Writes the values read under bit 0x30. The primary colour tints both the play button and
        // the lock icon.
        if ((dirtyFlags & 0x30L) != 0) {
            PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, primaryColorColor);
            PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
            // The item image URL, the feed thumbnail URL and the default image resource fill the
            // first three arguments; the remaining options stay null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, odItemImageUrl, feedThumbnailImageUrl, odItemVMDefaultImageRes, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.secondaryLayout, styleSecondaryBackgroundColor);
            // The subtitle shows the publish date but takes the track-title style, while the title
            // takes the track-artist style.
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, styleTrackTitleFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleTrackTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, odItemVMPublishDate);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleTrackArtistFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTrackArtistTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, odItemVMTitle);
        }
        // Click listeners and rounded corners hold no data, so they are set only on full
        // invalidation. A new view model alone does not reattach them, since the callbacks read
        // mViewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            imgBtOdPlay.setOnClickListener(mCallback1);
            lytODWrapper.setOnClickListener(mCallback2);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.secondaryLayout, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Receives the current playback state plus the pause and seek flags, all read fresh in
            // this pass under bit 0x37.
            PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, playerStateValue, canPauseBoolean, canSeekBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x20. That still passes every block's
                // test, because 0x20 lies inside 0x30, 0x37, 0x38 and 0x3f.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioODItemVM) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioODItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns every block except the one guarded by 0x20, so the listeners and
            // rounded corners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
