/*
 * Keeps the views of one hero card in step with an ElleNix1VM and the LiveData values reachable
 * from it, and routes three clicks back to that view model. Each observed LiveData owns one bit of
 * mDirtyFlags (0x1 to 0x40), a new view model sets 0x80 and a full invalidation sets 0x100. The
 * onChange methods only set bits; executeBindings later takes and clears the whole set under the
 * lock. It then reads only the inputs whose masks meet the taken bits, re-registers each LiveData
 * it read under the slot number onFieldChange switches on, and writes only the views whose masks
 * match. BindingClickListener instances carry source ids 1 to 3 into _internalCallbackOnClick,
 * which reads the current view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM;

import app.theme.PrimaryColor;
import app.download2.DownloadViewModel;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the latest-podcast hero card to a ElleNix1VM. Each LiveData it watches owns one
 * dirty bit, and a rebind only updates the views whose inputs have a set bit. It also receives
 * clicks from three views through BindingClickListener.ClickCallback.
 */
public class ElleNix1Binding2 extends ElleNix1Binding
        implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
            // These three views are found by id rather than by binding tag; each number is the
            // slot in the bindings array that mapBindings fills and the private constructor casts.
            sViewsWithIds.put(ViewIds.imgVwOverlay, 12);
            sViewsWithIds.put(ViewIds.lytNowPlayingTrack, 13);
            sViewsWithIds.put(ViewIds.imgVwArtOverlay, 14);
        }
    /**
     * Built once in the constructor and attached only when bit 0x100 is set in executeBindings;
     * the numbers 1 to 3 given to them become the sourceId cases in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 15-slot array (indexes 0 to 14) with the views it finds
     * by tag or by the ids in sViewsWithIds.
     */
    public ElleNix1Binding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ElleNix1Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must pair a slot index with the
        // view type the layout puts there, or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            );
        // The binding tags are cleared once lookup is done, and setRootTag then links the root
        // view back to this binding.
        this.btnDownload.setTag(null);
        this.imgBtOdPlay.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytHeader.setTag(null);
        this.lytImg.setTag(null);
        this.progPanelDownload.setTag(null);
        this.txtElleNix.setTag(null);
        this.txtElleNixDate.setTag(null);
        this.txtElleNixTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        // Sets only bit 0x100 and requests a rebind, so the first executeBindings applies every
        // view, including the one-time listener and aspect-ratio setup; the listeners must exist
        // before that pass runs.
        invalidateAll();
    }

    /**
     * 0 = download progress
     * 1 = date
     * 2 = can pause
     * 3 = description available
     * 4 = playback state
     * 5 = can seek
     * 6 = content locked
     *
     * @param localFieldId field id
     * @param obj field observable
     * @param fieldId binding id
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the slot numbers passed to updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadProgress((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onChangeDate((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDescriptionAvailable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangePlaybackState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 5 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId equal to BindingIds._all) marks bit 0x1; returning true
     * lets the base class schedule a rebind, and false ignores the notice. Bit 0x1 is in mask
     * 0x181, so only the progress panel is rewritten.
     */
    private boolean onChangeDownloadProgress(androidx.lifecycle.MutableLiveData<Float> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x182, so a new date reruns only txtElleNixDate.
     */
    private boolean onChangeDate(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x1b4, so a change re-reads canPause, playerState and canSeek together
     * and calls setPlaybackState once with all three.
     */
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0x188, which only recomputes the corner type of lytHeader.
     */
    private boolean onChangeDescriptionAvailable(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, like canPause and canSeek, reaches the play button through mask 0x1b4.
     */
    private boolean onChangePlaybackState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares mask 0x1b4 with canPause and playerState.
     */
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x1c0, which only changes the visibility of imgVwLockIcon.
     */
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits; that loses nothing, because
                // 0x100 is in every read and write mask and so covers all of them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x100 left by the constructor, until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted, and a value of the wrong type fails the cast; any
        // other id returns false without touching state, so the caller can tell the variable does
        // not belong to this layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM ViewModel) {
        // Bit 0x80 is in every mask except the one-time 0x100 block, so the next pass re-reads all
        // values from the new view model and moves each LiveData registration over to it. A null
        // view model leaves every read null, which drops the observers and writes null, false or
        // GONE to the views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings rather than running it now.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a LiveData change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model, even if setViewModel runs
        // meanwhile.
        ElleNix1VM viewModel = this.viewModel;
        // Every local starts as null, false or 0 and is filled only inside the block whose mask
        // matches. The write blocks below use the same masks, so a view is only written with
        // values this pass computed.
        java.lang.String odItemVMColor = null;
        java.lang.Float downloadProgressValue = null;
        java.lang.String odItemVMOdItemFeedThumbnailImageUrl = null;
        java.lang.String dateValue = null;
        RoundedCornerType descriptionAvailableValueTOPCORNERSALLCORNERS = null;
        com.renvolia.templateapp.core.styles.Styles.Style stylesStyle = null;
        java.lang.String odItemVMOdItemImageUrl = null;
        java.lang.String odItemVMTitle = null;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState playerStateValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> descriptionAvailable = null;
        java.lang.Boolean contentLockedValue = null;
        int contentLockedValueVISIBLEGONE = 0;
        boolean canSeekValueSafeUnboxed = false;
        java.lang.Integer odItemVMDefaultImageRes = null;
        java.lang.Boolean descriptionAvailableValue = null;
        boolean descriptionAvailableValueSafeUnboxed = false;
        java.lang.Float stylesStyleShowTimeFontSize = null;
        androidx.lifecycle.LiveData<java.lang.Float> downloadProgress = null;
        java.lang.String stringsStringsAccessibilityMoreInfo = null;
        java.lang.String stylesStyleShowTimeTextColor = null;
        boolean canPauseValueSafeUnboxed = false;
        java.lang.Float stylesStyleBlockLabelFontSize = null;
        PrimaryColor odItemVMPrimaryColor = null;
        boolean contentLockedValueSafeUnboxed = false;
        java.lang.String primaryColorColor = null;
        java.lang.String stylesStyleBlockLabelTextColor = null;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> playerState = null;
        java.lang.String stringsStringsAccessHomeStopButton = null;
        Languages.Language.Strings stringsStrings = null;
        java.lang.Float stylesStyleShowNameFontSize = null;
        com.renvolia.templateapp.core.od.ODItem odItemVMOdItem = null;
        Startup.Station.Feed odItemVMOdItemFeed = null;
        PrimaryColor primaryColor = null;
        java.lang.Boolean canSeekValue = null;
        java.lang.Boolean downloadableItemVMCanPauseValue = null;
        com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM odItemVM = null;
        DownloadViewModel downloadableItemVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> downloadableItemVMCanPause = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> downloadableItemVMCanSeek = null;
        androidx.lifecycle.LiveData<java.lang.String> date = null;
        java.lang.String stringsStringsAccessHomePlayButton = null;
        java.lang.String stringsStringsPodcastsLatestEpisode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> contentLocked = null;
        java.lang.String stringsStringsAccessHomePauseButton = null;

        // Worked example: a date change alone gives 0x2. It passes this test and the 0x182 test,
        // but fails 0x180, 0x188 and 0x1f5, so only the date is read and only txtElleNixDate is
        // written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // read viewModel.getDate()
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDate()
                        date = viewModel.getDate();
                    }
                // Re-registering slot 1 moves the observer to whatever LiveData the current view
                // model returns; passing null, as happens when there is no view model, drops the
                // observation.
                updateLiveDataRegistration(1, date);


                    // An unset LiveData yields a null value, which goes on to setText as it is.
                    if (date != null) {
                        // read viewModel.getDate().getValue()
                        dateValue = date.getValue();
                    }
            }
            // read viewModel
            // read viewModel.getPrimaryColor()
            // read viewModel.getStrings()
            // read viewModel.getStyle()
            if ((dirtyFlags & 0x180L) != 0) {

                    // Colors, strings and styles are not LiveData, so they are refreshed only when
                    // the view model is replaced or everything is invalidated (0x80 or 0x100),
                    // never by a field change.
                    if (viewModel != null) {
                        // read viewModel.getPrimaryColor()
                        primaryColor = viewModel.getPrimaryColor();
                        // read viewModel.getStrings()
                        stringsStrings = viewModel.getStrings();
                        // read viewModel.getStyle()
                        stylesStyle = viewModel.getStyle();
                    }


                    // Each nested object is null-checked before its getters are called, so a
                    // missing color, strings or style leaves its values null, and the views
                    // receive null.
                    if (primaryColor != null) {
                        // read viewModel.getPrimaryColor().getColor()
                        primaryColorColor = primaryColor.getColor();
                    }

                    if (stringsStrings != null) {
                        // read viewModel.getStrings().getAccessibility_more_info()
                        stringsStringsAccessibilityMoreInfo = stringsStrings.getAccessibility_more_info();
                        // read viewModel.getStrings().getAccess_home_play_button()
                        stringsStringsAccessHomePlayButton = stringsStrings.getAccess_home_play_button();
                        // read viewModel.getStrings().getPodcasts_latest_episode()
                        stringsStringsPodcastsLatestEpisode = stringsStrings.getPodcasts_latest_episode();
                        // read viewModel.getStrings().getAccess_home_pause_button()
                        stringsStringsAccessHomePauseButton = stringsStrings.getAccess_home_pause_button();
                        // read viewModel.getStrings().getAccess_home_stop_button()
                        stringsStringsAccessHomeStopButton = stringsStrings.getAccess_home_stop_button();
                    }

                    if (stylesStyle != null) {
                        // read viewModel.getStyle().getShowTimeFontSize()
                        stylesStyleShowTimeFontSize = stylesStyle.getShowTimeFontSize();
                        // read viewModel.getStyle().getShowTimeTextColor()
                        stylesStyleShowTimeTextColor = stylesStyle.getShowTimeTextColor();
                        // read viewModel.getStyle().getBlockLabelTextColor()
                        stylesStyleBlockLabelTextColor = stylesStyle.getBlockLabelTextColor();
                        // read viewModel.getStyle().getBlockLabelFontSize()
                        stylesStyleBlockLabelFontSize = stylesStyle.getBlockLabelFontSize();
                        // read viewModel.getStyle().getShowNameFontSize()
                        stylesStyleShowNameFontSize = stylesStyle.getShowNameFontSize();
                    }
            }
            // read viewModel.getDescriptionAvailable()
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionAvailable()
                        descriptionAvailable = viewModel.getDescriptionAvailable();
                    }
                // Slot 3 must stay in step with case 3 of onFieldChange.
                updateLiveDataRegistration(3, descriptionAvailable);


                    // safeUnbox turns a null Boolean into false, so null gives ALL_CORNERS and
                    // only true gives TOP_CORNERS.
                    if (descriptionAvailable != null) {
                        // read viewModel.getDescriptionAvailable().getValue()
                        descriptionAvailableValue = descriptionAvailable.getValue();
                    }
                // read safe unbox viewModel.getDescriptionAvailable().getValue()
                descriptionAvailableValueSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(descriptionAvailableValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(descriptionAvailableValueSafeUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safe unbox viewModel.getDescriptionAvailable().getValue()? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
                    descriptionAvailableValueTOPCORNERSALLCORNERS = ((descriptionAvailableValueSafeUnboxed) ? (RoundedCornerType.TOP_CORNERS) : (RoundedCornerType.ALL_CORNERS));
            }
            // read viewModel.getOdItemVM()
            if ((dirtyFlags & 0x1f5L) != 0) {

                    // odItemVM is read for any of the bits 0x1, 0x4, 0x10, 0x20, 0x40, 0x80 or
                    // 0x100, because every LiveData except date and descriptionAvailable is
                    // reached through it.
                    if (viewModel != null) {
                        // read viewModel.getOdItemVM()
                        odItemVM = viewModel.getOdItemVM();
                    }


                        // Title, image sources and item color are plain getters, read only on 0x80
                        // or 0x100 like the styles. The item's own primary color feeds the play
                        // button, lock icon and progress panel; the view model's primary color is
                        // used only for the txtElleNix background.
                        if ((dirtyFlags & 0x180L) != 0) {

                                if (odItemVM != null) {
                                    // read viewModel.odItemVM.defaultImageRes
                                    odItemVMDefaultImageRes = odItemVM.getDefaultImageRes();
                                    // read viewModel.odItemVM.odItem
                                    odItemVMOdItem = odItemVM.getOdItem();
                                    // read viewModel.odItemVM.primaryColor
                                    odItemVMPrimaryColor = odItemVM.getPrimaryColor();
                                    // read viewModel.odItemVM.title
                                    odItemVMTitle = odItemVM.getTitle();
                                }


                                if (odItemVMOdItem != null) {
                                    // read viewModel.odItemVM.odItem.feed
                                    odItemVMOdItemFeed = odItemVMOdItem.getFeed();
                                    // read viewModel.odItemVM.odItem.imageUrl
                                    odItemVMOdItemImageUrl = odItemVMOdItem.getImageUrl();
                                }

                                if (odItemVMPrimaryColor != null) {
                                    // read viewModel.odItemVM.primaryColor.color
                                    odItemVMColor = odItemVMPrimaryColor.getColor();
                                }

                                // The feed thumbnail URL goes to both image views alongside
                                // imageUrl; with no feed it stays null.
                                if (odItemVMOdItemFeed != null) {
                                    // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
                                    odItemVMOdItemFeedThumbnailImageUrl = odItemVMOdItemFeed.getThumbnailImageUrl();
                                }
                        }
                        // 0x1b5 leaves out 0x40, so a contentLocked change alone does not fetch
                        // downloadableItemVM.
                        if ((dirtyFlags & 0x1b5L) != 0) {

                                if (odItemVM != null) {
                                    // read viewModel.odItemVM.downloadableItemVM
                                    downloadableItemVM = odItemVM.getDownloadableItemVM();
                                }


                                // Slot 0 is re-read only on 0x1, 0x80 or 0x100, so a
                                // download-progress update never re-registers the playback
                                // LiveData.
                                if ((dirtyFlags & 0x181L) != 0) {

                                        if (downloadableItemVM != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.downloadProgress
                                            downloadProgress = downloadableItemVM.getDownloadProgress();
                                        }
                                    updateLiveDataRegistration(0, downloadProgress);


                                        if (downloadProgress != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.downloadProgress.getValue()
                                            downloadProgressValue = downloadProgress.getValue();
                                        }
                                }
                                // The three playback LiveData share one mask, so a change in any
                                // one of them re-reads and re-registers all three (slots 2, 4 and
                                // 5), and setPlaybackState always receives the current triple.
                                if ((dirtyFlags & 0x1b4L) != 0) {

                                        if (downloadableItemVM != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.canPause
                                            downloadableItemVMCanPause = downloadableItemVM.getCanPause();
                                            // read viewModel.odItemVM.downloadableItemVM.playerState
                                            playerState = downloadableItemVM.getPlayerState();
                                            // read viewModel.odItemVM.downloadableItemVM.canSeek
                                            downloadableItemVMCanSeek = downloadableItemVM.getCanSeek();
                                        }
                                    updateLiveDataRegistration(2, downloadableItemVMCanPause);
                                    updateLiveDataRegistration(4, playerState);
                                    updateLiveDataRegistration(5, downloadableItemVMCanSeek);


                                        if (downloadableItemVMCanPause != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.canPause.getValue()
                                            downloadableItemVMCanPauseValue = downloadableItemVMCanPause.getValue();
                                        }
                                        if (playerState != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.playerState.getValue()
                                            playerStateValue = playerState.getValue();
                                        }
                                        // A null canPause or canSeek value reaches the play button
                                        // as false after safeUnbox.
                                        if (downloadableItemVMCanSeek != null) {
                                            // read viewModel.odItemVM.downloadableItemVM.canSeek.getValue()
                                            canSeekValue = downloadableItemVMCanSeek.getValue();
                                        }


                                        // read safe unbox viewModel.odItemVM.downloadableItemVM.canPause.getValue()
                                        canPauseValueSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(downloadableItemVMCanPauseValue);
                                        // read safe unbox viewModel.odItemVM.downloadableItemVM.canSeek.getValue()
                                        canSeekValueSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(canSeekValue);
                                }
                        }
                        // Still inside the odItemVM read, so contentLocked comes from the same
                        // item as the other values in this pass.
                        if ((dirtyFlags & 0x1c0L) != 0) {

                                if (odItemVM != null) {
                                    // read viewModel.odItemVM.contentLocked
                                    contentLocked = odItemVM.getContentLocked();
                                }
                            // Slot 6 must stay in step with case 6 of onFieldChange.
                            updateLiveDataRegistration(6, contentLocked);


                                // A null or unset lock flag hides imgVwLockIcon (GONE); only true
                                // makes it VISIBLE.
                                if (contentLocked != null) {
                                    // read viewModel.odItemVM.contentLocked.getValue()
                                    contentLockedValue = contentLocked.getValue();
                                }
                                // read safe unbox viewModel.odItemVM.contentLocked.getValue()
                                contentLockedValueSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contentLockedValue);
                                if((dirtyFlags & 0x1c0L) != 0) {
                                    if(contentLockedValueSafeUnboxed) {
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                                }


                                    // read safe unbox viewModel.odItemVM.contentLocked.getValue()? View.VISIBLE : View.GONE
                                    contentLockedValueVISIBLEGONE = ((contentLockedValueSafeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // api target 1

                this.btnDownload.setOnClickListener(mCallback2);
                // Listeners and the aspect ratio are set only on a full invalidation, so they are
                // applied once after construction and not on each data change.
                this.imgBtnMoreInfo.setOnClickListener(mCallback3);
                this.lytHeader.setAspectRatio(1.6f);
                // Taps on lytImg arrive as source id 1, which toggles playback through odItemVM.
                this.lytImg.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // api target 1

                PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, odItemVMColor);
                // All three accessibility labels are handed over together; this block runs only on
                // 0x80 or 0x100, so they change with the view model, not with playback.
                PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, stringsStringsAccessHomePlayButton, stringsStringsAccessHomePauseButton, stringsStringsAccessHomeStopButton);
                // The artwork and the background use the same image URL, thumbnail and default
                // resource; the background call adds extra numeric arguments, with the
                // hero_background_blurred_image_size dimension passed twice.
                images.ImageBindingAdapter.setImageUrl(this.imgVwArt, odItemVMOdItemImageUrl, odItemVMOdItemFeedThumbnailImageUrl, odItemVMDefaultImageRes, null, null, null, null, null, null, null);
                images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, odItemVMOdItemImageUrl, odItemVMOdItemFeedThumbnailImageUrl, odItemVMDefaultImageRes, 10, this.imgVwHeroBackground.getResources().getDimension(com.renvolia.templateapp.DimenRes.hero_background_blurred_image_size), this.imgVwHeroBackground.getResources().getDimension(com.renvolia.templateapp.DimenRes.hero_background_blurred_image_size), null, null, null, null);
                com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, odItemVMColor);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelDownload, odItemVMColor);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtElleNix, stylesStyleBlockLabelTextColor);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtElleNix, stylesStyleBlockLabelFontSize);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.txtElleNix, primaryColorColor);
                TextViewBindingAdapter.setText(this.txtElleNix, stringsStringsPodcastsLatestEpisode);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtElleNixDate, stylesStyleShowTimeTextColor);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtElleNixDate, stylesStyleShowTimeFontSize);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtElleNixTitle, stylesStyleShowTimeTextColor);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtElleNixTitle, stylesStyleShowNameFontSize);
                TextViewBindingAdapter.setText(this.txtElleNixTitle, odItemVMTitle);
            // View.setContentDescription needs API level 4, so older builds skip only this label.
            if(getBuildSdkInt() >= 4) {
                // api target 4

                this.imgBtnMoreInfo.setContentDescription(stringsStringsAccessibilityMoreInfo);
            }
        }
        // With no view model or download view model, setPlaybackState receives null and two false
        // flags.
        if ((dirtyFlags & 0x1b4L) != 0) {

                // api target 1

                PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, playerStateValue, canPauseValueSafeUnboxed, canSeekValueSafeUnboxed);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // api target 1

                this.imgVwLockIcon.setVisibility(contentLockedValueVISIBLEGONE);
        }
        // Only the third argument is set, to the corner type computed in the 0x188 block.
        if ((dirtyFlags & 0x188L) != 0) {

                // api target 1

                app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, descriptionAvailableValueTOPCORNERSALLCORNERS, null);
        }
        // A null progress value is passed to setPanelProgress unchanged.
        if ((dirtyFlags & 0x181L) != 0) {

                // api target 1

                com.renvolia.framework.mvvvm.view.VerticalProgressBindingsKt.setPanelProgress(this.progPanelDownload, downloadProgressValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // api target 1

                TextViewBindingAdapter.setText(this.txtElleNixDate, dateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM viewModel = this.viewModel;
        // viewModel.getOdItemVM() != null
        boolean viewModelOdItemVMJavaLangObjectNull = false;
        // viewModel.getOdItemVM()
        com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM viewModelOdItemVM = null;



        // The source ids are the numbers given to the BindingClickListener instances: 1 is lytImg,
        // 2 is btnDownload and 3 is imgBtnMoreInfo. Each case reads the view model at click time
        // and does nothing if it, or the odItemVM it needs, is null.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    // More info is handled by ElleNix1VM itself; it needs no odItemVM.
                    viewModel1.onMoreInfoSelected();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getOdItemVM()
                    viewModelOdItemVM = viewModel.getOdItemVM();


                    viewModelOdItemVMJavaLangObjectNull = (viewModelOdItemVM) != (null);
                    if (viewModelOdItemVMJavaLangObjectNull) {


                        // Playback toggling goes to the item view model, not to ElleNix1VM.
                        viewModelOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getOdItemVM()
                    viewModelOdItemVM = viewModel.getOdItemVM();


                    viewModelOdItemVMJavaLangObjectNull = (viewModelOdItemVM) != (null);
                    if (viewModelOdItemVMJavaLangObjectNull) {


                        // Downloading also goes to the item view model; its progress returns
                        // through slot 0.
                        viewModelOdItemVM.download();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
