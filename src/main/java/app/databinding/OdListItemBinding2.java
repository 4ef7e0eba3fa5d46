/*
 * Binds one on-demand list row to an ODListItemVM, writing its title, date, artwork, theme
 * colours, accessibility text, download and lock icons, progress panels and play-button state onto
 * views held by the superclass. Each observed LiveData, the view model and a full invalidation
 * each own one bit in mDirtyFlags. executeBindings takes and clears that mask under the lock, then
 * recomputes and applies only the view groups whose masks intersect it. setViewModel and
 * invalidateAll both request a rebind pass, and clicks come back through _internalCallbackOnClick
 * keyed by a source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;
import app.download2.DownloadViewModel;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

/**
 * Binding class for the list row; it also acts as the single click callback for its three
 * BindingClickListener instances, so all click routing lives in one switch.
 */
public class OdListItemBinding2 extends OnDemandItemThemeTwoBinding implements BindingClickListener.ClickCallback {

    /**
     * Left null because the row layout pulls in no included layouts, so mapBindings has nothing
     * nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expressions to slots 12 to 15 of the bindings array,
     * so the constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout lytRoot;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener rowClickListener;
    /**
     * Bits 0x1 to 0x40 mark the seven observed LiveData fields (local ids 0 to 6), 0x80 a new view
     * model and 0x100 a full invalidation; the guarded by this lock.
     */
    private long mDirtyFlags;

    public OdListItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Sixteen slots: 0 to 11 come from tagged views with binding expressions, 12 to 15 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, OdListItemBinding2.sIncludes, OdListItemBinding2.sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 1 is the whole row, 2
        // the options wrapper, 3 the play button.
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so a click before setViewModel, or after
                // it is set to null, does nothing.
                final ODListItemVM vViewModel = this.viewModel;
                if (vViewModel != null) {
                    vViewModel.onOdItemSelected();
                }
                break;
            }
            case 2: {
                final ODListItemVM vViewModel = this.viewModel;
                if (vViewModel != null) {
                    vViewModel.onMoreOptionSelected();
                }
                break;
            }
            case 3: {
                final ODListItemVM vViewModel = this.viewModel;
                if (vViewModel != null) {
                    // The play toggle needs both the row view model and its nested item view
                    // model, and is skipped if either is null.
                    final ODItemVM vObject = vViewModel.getOdItemVM();
                    if (vObject != null) {
                        vObject.onPlaybackToggle();
                    }
                }
                break;
            }
        }
    }

    /**
     * Every onChange handler follows one pattern: only a BR._all change (a LiveData emission)
     * marks its bit and returns true, which makes the base class schedule a rebind; any other
     * field id is ignored.
     */
    private boolean onChangeContentLocked(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * canPause shares the 0x1B4 group with playerState and canSeek, so a change to any of the
     * three re-applies the whole play-button state.
     */
    private boolean onChangeCanPause(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Download progress feeds only the vertical download panel, through the 0x181 group.
     */
    private boolean onChangeDownloadProgress(final androidx.lifecycle.MutableLiveData<Float> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloaded(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(final androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(final androidx.lifecycle.MutableLiveData<Integer> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set, including a full invalidation that has not been executed yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_1;
        // The mask is copied and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass rather than being lost.
        synchronized (this) {
            mDirtyFlags_1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A single local read means the whole pass uses one view model even if setViewModel runs
        // concurrently.
        final ODListItemVM vViewModel = this.viewModel;
        String vStringsGetAccessMoreOptions = null;
        String vStringsGetAccessHomePlayButton = null;
        String vStringsGetAccessHomePauseButton = null;
        String vStringsGetAccessHomeStopButton = null;
        Integer vViewModelOdItemVMGetDefaultImageRes = null;
        String vOdItemGetImageUrl = null;
        String vOdItemGetFeedGetThumbnailImageUrl = null;
        String vViewModelOdItemVMGetPublishDate = null;
        String vViewModelOdItemVMGetTitle = null;
        String vGetListDetailTextColor = null;
        Float vGetListDetailFontSize = null;
        String vGetListTitleTextColor = null;
        String vGetListSeparatorColor = null;
        Float vGetListTitleFontSize = null;
        String getColor = null;
        Float value = null;
        int downloadIconVisibility = 0;
        boolean canPauseValue = false;
        AIMPlayerEvent.PlaybackState value_1 = null;
        boolean canSeekValue = false;
        int progressValue = 0;
        int lockIconVisibility = 0;

        // 0x1FF covers every input bit; when only the listener-free bits above 0x1FF could be set,
        // no values are recomputed.
        if ((mDirtyFlags_1 & 0x1FFL) != 0x0L) {
            // 0x180 means a new view model or a full invalidation; only then are the localized
            // accessibility strings re-read.
            if ((mDirtyFlags_1 & 0x180L) != 0x0L) {
                Languages.Language.Strings vStrings = null;
                if (vViewModel != null) {
                    vStrings = vViewModel.getStrings();
                }
                if (vStrings != null) {
                    vStringsGetAccessMoreOptions = vStrings.getAccess_more_options();
                    vStringsGetAccessHomePlayButton = vStrings.getAccess_home_play_button();
                    vStringsGetAccessHomePauseButton = vStrings.getAccess_home_pause_button();
                    vStringsGetAccessHomeStopButton = vStrings.getAccess_home_stop_button();
                }
            }
            // The nested item view model is needed by the style, download and lock groups alike,
            // so it is fetched once for all of them.
            ODItemVM odItemVM = null;
            if (vViewModel != null) {
                odItemVM = vViewModel.getOdItemVM();
            }
            if ((mDirtyFlags_1 & 0x180L) != 0x0L) {
                ODItem vOdItem = null;
                Styles.Style vViewModelOdItemVMGetStyle = null;
                PrimaryColor vViewModelOdItemVMGetPrimaryColor = null;
                if (odItemVM != null) {
                    vViewModelOdItemVMGetDefaultImageRes = odItemVM.getDefaultImageRes();
                    vOdItem = odItemVM.getOdItem();
                    vViewModelOdItemVMGetStyle = odItemVM.getStyle();
                    vViewModelOdItemVMGetPrimaryColor = odItemVM.getPrimaryColor();
                    vViewModelOdItemVMGetPublishDate = odItemVM.getPublishDate();
                    vViewModelOdItemVMGetTitle = odItemVM.getTitle();
                }
                Startup.Station.Feed vOdItemGetFeed = null;
                if (vOdItem != null) {
                    vOdItemGetFeed = vOdItem.getFeed();
                    vOdItemGetImageUrl = vOdItem.getImageUrl();
                }
                if (vViewModelOdItemVMGetStyle != null) {
                    vGetListDetailTextColor = vViewModelOdItemVMGetStyle.getListDetailTextColor();
                    vGetListDetailFontSize = vViewModelOdItemVMGetStyle.getListDetailFontSize();
                    vGetListTitleTextColor = vViewModelOdItemVMGetStyle.getListTitleTextColor();
                    vGetListSeparatorColor = vViewModelOdItemVMGetStyle.getListSeparatorColor();
                    vGetListTitleFontSize = vViewModelOdItemVMGetStyle.getListTitleFontSize();
                }
                // With no primary colour the null is still passed to the colour setters below,
                // letting them handle the missing theme.
                getColor = vViewModelOdItemVMGetPrimaryColor != null ? vViewModelOdItemVMGetPrimaryColor.getColor() : null;
                if (vOdItemGetFeed != null) {
                    vOdItemGetFeedGetThumbnailImageUrl = vOdItemGetFeed.getThumbnailImageUrl();
                }
            }
            // 0x1BF is the union of the download view model's six LiveData bits with 0x180, so the
            // download view model is only looked up when one of them matters.
            if ((mDirtyFlags_1 & 0x1BFL) != 0x0L) {
                DownloadViewModel downloadableItemVM_1 = null;
                if (odItemVM != null) {
                    downloadableItemVM_1 = odItemVM.getDownloadableItemVM();
                }
                if ((mDirtyFlags_1 & 0x181L) != 0x0L) {
                    LiveData downloadProgress = null;
                    if (downloadableItemVM_1 != null) {
                        downloadProgress = downloadableItemVM_1.getDownloadProgress();
                    }
                    // Slot 0 is re-pointed at the LiveData of the current download view model, so
                    // swapping the view model redirects observation; the slot number must match
                    // case 0 in onFieldChange.
                    this.updateLiveDataRegistration(0, downloadProgress);
                    if (downloadProgress != null) {
                        value = (Float) downloadProgress.getValue();
                    }
                }
                if ((mDirtyFlags_1 & 0x182L) != 0x0L) {
                    LiveData downloaded = null;
                    if (downloadableItemVM_1 != null) {
                        downloaded = downloadableItemVM_1.getDownloaded();
                    }
                    this.updateLiveDataRegistration(1, downloaded);
                    // safeUnbox turns a null LiveData or a null value into false, so an unknown
                    // download state hides the icon.
                    final boolean downloadedValue = ViewDataBinding.safeUnbox(downloaded != null ? (Boolean) downloaded.getValue() : null);
                    if ((mDirtyFlags_1 & 0x182L) != 0x0L) {
                        mDirtyFlags_1 |= downloadedValue ? 4096L : 2048L;
                    }
                    // A hidden download icon still keeps its space in the layout.
                    downloadIconVisibility = downloadedValue ? View.VISIBLE : View.INVISIBLE;
                }
                // Example: a playerState emission sets 0x10; 0x10 & 0x1B4 is nonzero, so all three
                // play-button inputs are re-read and re-registered together.
                if ((mDirtyFlags_1 & 0x1B4L) != 0x0L) {
                    LiveData canPause = null;
                    LiveData playerState = null;
                    LiveData canSeek = null;
                    if (downloadableItemVM_1 != null) {
                        canPause = downloadableItemVM_1.getCanPause();
                        playerState = downloadableItemVM_1.getPlayerState();
                        canSeek = downloadableItemVM_1.getCanSeek();
                    }
                    this.updateLiveDataRegistration(2, canPause);
                    this.updateLiveDataRegistration(4, playerState);
                    this.updateLiveDataRegistration(5, canSeek);
                    // A missing canPause or canSeek becomes false after unboxing, while a missing
                    // playback state stays null and is passed on as null.
                    final Boolean canPauseBoxed = canPause != null ? (Boolean) canPause.getValue() : null;
                    if (playerState != null) {
                        value_1 = (AIMPlayerEvent.PlaybackState) playerState.getValue();
                    }
                    final Boolean canSeekBoxed = canSeek != null ? (Boolean) canSeek.getValue() : null;
                    canPauseValue = ViewDataBinding.safeUnbox(canPauseBoxed);
                    canSeekValue = ViewDataBinding.safeUnbox(canSeekBoxed);
                }
                if ((mDirtyFlags_1 & 0x188L) != 0x0L) {
                    LiveData progress = null;
                    if (downloadableItemVM_1 != null) {
                        progress = downloadableItemVM_1.getProgress();
                    }
                    this.updateLiveDataRegistration(3, progress);
                    // A null progress LiveData or value unboxes to 0, which resets the playback
                    // panel.
                    progressValue = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
                }
            }
            // 0x1C0 is contentLocked (0x40) plus a new view model or full invalidation; this group
            // hangs off the item view model rather than the download view model.
            if ((mDirtyFlags_1 & 0x1C0L) != 0x0L) {
                LiveData getContentLocked = null;
                if (odItemVM != null) {
                    getContentLocked = odItemVM.getContentLocked();
                }
                this.updateLiveDataRegistration(6, getContentLocked);
                final boolean contentLockedValue = ViewDataBinding.safeUnbox(getContentLocked != null ? (Boolean) getContentLocked.getValue() : null);
                if ((mDirtyFlags_1 & 0x1C0L) != 0x0L) {
                    mDirtyFlags_1 |= contentLockedValue ? 1024L : 512L;
                }
                // Unlike the download icon, a hidden lock icon gives up its layout space.
                lockIconVisibility = contentLockedValue ? View.VISIBLE : View.GONE;
            }
        }
        // Theme colours, fonts, texts, artwork and accessibility descriptions only change with a
        // new view model or a full invalidation, never from a LiveData emission.
        if ((mDirtyFlags_1 & 0x180L) != 0x0L) {
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, getColor);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, vStringsGetAccessHomePlayButton, vStringsGetAccessHomePauseButton, vStringsGetAccessHomeStopButton);
            // The item image URL, the feed thumbnail URL and the default image resource are all
            // passed, so the adapter can pick among them; the remaining options are left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, vOdItemGetImageUrl, vOdItemGetFeedGetThumbnailImageUrl, vViewModelOdItemVMGetDefaultImageRes, null, null, null, null, null, null, null);
            // Both status icons and both progress panels are tinted with the same primary colour
            // as the play button.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwDownloadIcon, getColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, getColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, vGetListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelDownload, getColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelPlayback, getColor);
            TextViewBindingAdapter.setText(this.txtVwTime, vViewModelOdItemVMGetPublishDate);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, vGetListDetailTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, vGetListDetailFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, vViewModelOdItemVMGetTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, vGetListTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, vGetListTitleFontSize);
            // The options wrapper's content description is only set when the build SDK check
            // passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytBtOptionsWrapper.setContentDescription(vStringsGetAccessMoreOptions);
            }
        }
        // 0x100 is only set by invalidateAll: listeners and fixed attributes are bound once
        if ((mDirtyFlags_1 & 0x100L) != 0x0L) {
            this.imgBtOdPlay.setOnClickListener(this.playClickListener);
            this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);
            // Rounded corners are applied to the image container once, with only the first option
            // enabled.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImg, true, null, null, null);
            this.lytRoot.setOnClickListener(this.rowClickListener);
        }
        // Play-button state is applied from the values computed in the 0x1B4 group; outside a set
        // bit the defaults above would be wrong, so the same mask guards both steps.
        if ((mDirtyFlags_1 & 0x1B4L) != 0x0L) {
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, value_1, canPauseValue, canSeekValue);
        }
        // Example: a downloaded emission sets 0x2; 0x2 & 0x182 is nonzero but 0x2 & 0x180 is zero,
        // so only the icon visibility changes and texts are left alone.
        if ((mDirtyFlags_1 & 0x182L) != 0x0L) {
            this.imgVwDownloadIcon.setVisibility(downloadIconVisibility);
        }
        if ((mDirtyFlags_1 & 0x1C0L) != 0x0L) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        if ((mDirtyFlags_1 & 0x181L) != 0x0L) {
            // The download progress may be null here when no value has been emitted, and is passed
            // on unchanged.
            com.renvolia.framework.mvvvm.view.VerticalProgressBindingsKt.setPanelProgress(this.progPanelDownload, value);
        }
        if ((mDirtyFlags_1 & 0x188L) != 0x0L) {
            // Playback progress is an int already unboxed, so the panel always receives a number.
            com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelPlayback, progressValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing it is enough because every group mask contains
            // 0x100, so the next pass rebuilds every view and re-attaches listeners.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only BR.viewModel is accepted; returning false for any other id tells the caller the
        // variable is unknown to this layout.
        final boolean vVariableIDBRViewModel = BR.viewModel == variableId;
        if (vVariableIDBRViewModel) {
            this.setViewModel((ODListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ODListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every group mask except the listener block, so a new view model refreshes
            // all bound values without re-attaching listeners.
            this.mDirtyFlags |= 0x80L;
        }
        // Listeners of the binding itself are told the variable changed before the rebind is
        // requested.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids equal the slot numbers used with updateLiveDataRegistration in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeDownloadProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeDownloaded((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeCanPause((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangePlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onChangeCanSeek((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return this.onChangeContentLocked((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    static {
        // Slots 12 to 15 hold the row wrapper, the options image button, the overlay image and the
        // header layout.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.lytOnDemandRowWrapper, 12);
        OdListItemBinding2.sViewsWithIds.put(R.id.imgBtOptions, 13);
        OdListItemBinding2.sViewsWithIds.put(R.id.imgVwOverlay, 14);
        OdListItemBinding2.sViewsWithIds.put(R.id.lytHeader, 15);
    }

    private OdListItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Seven is the number of LiveData slots this binding observes (local ids 0 to 6); the
        // casts assign each bindings slot to its typed superclass field.
        super(bindingComponent, root, 7, (AIMPlayAndProgressButton) bindings[5], (ImageButton) bindings[13], (AIMImageView) bindings[3], (AIMImageView) bindings[9], (AIMImageView) bindings[6], (ImageView) bindings[14], (FrameLayout) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[15], (FrameLayout) bindings[2], (RelativeLayout) bindings[12], (AIMVerticalProgressPanel) bindings[4], (AIMHorizontalProgressPanel) bindings[11], (AimTextView) bindings[8], (AimTextView) bindings[7]);
        // All bits are set while the views are being wired; invalidateAll at the end replaces this
        // with 0x100.
        this.mDirtyFlags = -1L;
        // View tags are cleared once the views have been located, so they do not linger on the
        // inflated row.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        this.lytRoot = (LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Marks the root view so this binding can be found from it later.
        this.setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on, so these
        // ids and the switch cases must stay in step.
        this.optionsClickListener = new BindingClickListener(this, 2);
        this.playClickListener = new BindingClickListener(this, 3);
        this.rowClickListener = new BindingClickListener(this, 1);
        // Queues the first full bind, which also attaches the three click listeners and the
        // rounded corners.
        this.invalidateAll();
    }
}
