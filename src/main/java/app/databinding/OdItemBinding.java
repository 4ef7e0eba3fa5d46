/*
 * Binds one list row's views to an ODListItemVM. The public constructor maps sixteen view slots,
 * clears their tags and requests a full pass, and executeBindings then copies view-model values
 * into the views. A single long of dirty bits, touched only under synchronized(this), is the
 * shared state. Bits 0x1 to 0x40 mark the seven observed LiveData slots, 0x80 a replaced view
 * model and 0x100 a full refresh. LiveData changes reach onFieldChange, set their bit and trigger
 * a rebind, and setViewModel sets 0x80. Taps on the row, the options wrapper and the play button
 * come back through _internalCallbackOnClick with source ids 1, 2 and 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.BindingClickListener;
import app.download2.DownloadViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.VerticalProgressBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public class OdItemBinding extends OnDemandItemThemeOneBinding implements BindingClickListener.ClickCallback
{
    /**
     * No layouts are included in this row, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =

    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Views found by id are placed in array slots 12 to 15, and the private constructor casts
        // those same slots back; for example imgBtOptions at slot 13 becomes the ImageButton
        // argument.
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 12);
        sViewsWithIds.put(ViewIds.imgBtOptions, 13);
        sViewsWithIds.put(ViewIds.imgVwOverlay, 14);
        sViewsWithIds.put(ViewIds.lytHeader, 15);
    }

    /**
     * The three listeners are built once in the constructor and attached to views only on a pass
     * where bit 0x100 is set.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener optionsClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;
    /**
     * Bits are 0x1 download progress, 0x2 downloaded, 0x4 canPause, 0x8 playback progress, 0x10
     * player state, 0x20 canSeek, 0x40 content locked, 0x80 view model replaced and 0x100 full
     * refresh; every read or write happens inside synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Slot 0 of the mapped array; it receives the whole-row click listener.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Maps slots 0 to 15 from the root (hence the count of 16) and passes the array on to the
     * private constructor.
     */
    public OdItemBinding(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        16,
                        OdItemBinding.sIncludes,
                        OdItemBinding.sViewsWithIds));
    }

    /**
     * Casts each slot to the type the parent constructor expects. The 7 passed as the local field
     * count matches LiveData slots 0 to 6 used by updateLiveDataRegistration and onFieldChange, so
     * observing another LiveData would need this count and the switch in onFieldChange extended
     * together.
     */
    private OdItemBinding(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            Object[] bindings
    )
    {
        super(
                bindingComponent,
                root,
                7,
                (AIMPlayAndProgressButton) bindings[5],
                (ImageButton) bindings[13],
                (AIMImageView) bindings[3],
                (AIMImageView) bindings[9],
                (AIMImageView) bindings[6],
                (ImageView) bindings[14],
                (FrameLayout) bindings[10],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[15],
                (FrameLayout) bindings[2],
                (RelativeLayout) bindings[12],
                (AIMVerticalProgressPanel) bindings[4],
                (AIMHorizontalProgressPanel) bindings[11],
                (AimTextView) bindings[8],
                (AimTextView) bindings[7]);
        // invalidateAll at the end of the constructor replaces this with 0x100 before any binding
        // pass reads it.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared after mapping, so the views start with no tag of their
        // own.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Associates the root view with this binding instance.
        this.setRootTag(root);
        // listeners
        this.itemClickListener = new BindingClickListener(this, 1);
        this.optionsClickListener = new BindingClickListener(this, 2);
        this.playClickListener = new BindingClickListener(this, 3);
        // Only schedules the first pass; listeners, rounded corners and all values are applied
        // inside executeBindings, not here.
        this.invalidateAll();
    }

    /**
     * Each change handler follows the same rule: only a whole-object change (_all) sets its dirty
     * bit and returns true, which tells the base class a rebind is needed, while any other field
     * id returns false and leaves the flags untouched. Content lock sets 0x40, which only the
     * 0x1ff and 0x1c0 groups test.
     */
    private boolean onContentLockedChanged(@NonNull final MutableLiveData<Boolean> ContentLocked,
                                           final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is tested by mask 0x1b4 together with player state and canSeek, because all three feed
     * the single setPlaybackState call.
     */
    private boolean onCanPauseChanged(@NonNull final MutableLiveData<Boolean> CanPause,
                                      final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 is grouped with canPause and player state under mask 0x1b4.
     */
    private boolean onCanSeekChanged(@NonNull final MutableLiveData<Boolean> canSeek,
                                     final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 falls only under mask 0x181, so a download-progress change re-reads and redraws only the
     * vertical download panel.
     */
    private boolean onDownloadProgressChanged(@NonNull final MutableLiveData<Float> DownloadProgress,
                                              final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 falls under mask 0x182, which recomputes just the download icon's visibility.
     */
    private boolean onDownloadedChanged(@NonNull final MutableLiveData<Boolean> Downloaded,
                                        final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 falls under mask 0x1b4 and re-reads the playback state along with canPause and canSeek.
     */
    private boolean onPlayerStateChanged(
            @NonNull final MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState,
            final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 falls under mask 0x188, which updates only the horizontal playback progress panel.
     */
    private boolean onProgressChanged(@NonNull final MutableLiveData<Integer> Progress,
                                      final int fieldId)
    {
        if (fieldId == BindingIds._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0)
    {
        // localize variables for thread safety
        // viewModel
        final ODListItemVM viewModel = this.viewModel;
        // A source id other than 1, 2 or 3 matches no case and the tap does nothing.
        switch (sourceId)
        {
            case 1:
                final boolean viewModelJavaLangObjectNull =
                        viewModel != null;
                // A tap that arrives before any view model is set is ignored rather than throwing.
                if (viewModelJavaLangObjectNull)
                {
                    viewModel.onOdItemSelected();
                }
                break;
            case 2:
                final boolean viewModelJavaLangObjectNull1 =
                        viewModel != null;
                if (viewModelJavaLangObjectNull1)
                {
                    viewModel.onMoreOptionSelected();
                }
                break;
            case 3:
                final boolean viewModelJavaLangObjectNull2 =
                        viewModel != null;
                // The play tap goes one level further, to the ODItemVM held by the list item; if
                // that is null the tap is ignored as well.
                if (viewModelJavaLangObjectNull2)
                {
                    // odItemVM
                    final ODItemVM viewModelOdItemVM = viewModel.getOdItemVM();
                    final boolean odItemVMJavaLangObjectNull = viewModelOdItemVM != null;
                    if (odItemVMJavaLangObjectNull)
                    {
                        viewModelOdItemVM.onPlaybackToggle();
                    }
                }
                break;
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the 0x100 left by the
     * constructor before the first pass.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            final long localWriteBitwiseDirtyFlags__1 = this.dirtyFlags;
            final boolean localWriteBitwiseDirtyFlags1Long0 = localWriteBitwiseDirtyFlags__1 != 0;
            final boolean boolean1Long0
                    = localWriteBitwiseDirtyFlags1Long0;
            return boolean1Long0;
        }
    }

    /**
     * Reads values only for groups whose mask meets the flag snapshot, then writes views under the
     * same masks. Example: if only the canPause LiveData fires, the snapshot is 0x4. Both 0x4 &
     * 0x1ff and 0x4 & 0x1bf are nonzero, so the downloadable VM is read, and 0x4 & 0x1b4 is
     * nonzero, so the three playback values are re-read. The masks 0x180, 0x181, 0x182, 0x188,
     * 0x1c0 and 0x100 all give zero, so setPlaybackState is the only view call.
     */
    @Override
    protected void executeBindings()
    {
        // field declarations
        long dirtyFlagsLocal;
        java.lang.String viewModelStringsGetAccessMoreOptions;
        java.lang.String viewModelStringsGetAccessHomePlayButton;
        java.lang.String viewModelStringsGetAccessHomePauseButton;
        java.lang.String viewModelStringsGetAccessHomeStopButton;
        java.lang.Integer odItemVMGetDefaultImageRes;
        java.lang.String odItemVMGetPublishDate;
        java.lang.String odItemVMGetTitle;
        java.lang.String odItemVMOdItemImageUrl;
        java.lang.String odItemVMOdItemFeedThumbnailImageUrl;
        java.lang.String odItemVMOdItemStyleListDetailTextColor;
        java.lang.Float odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize;
        java.lang.String odItemVMOdItemStyleListTitleTextColor;
        java.lang.String odItemVMOdItemStyleListSeparatorColor;
        java.lang.Float odItemVMOdItemStyleListTitleFontSize;
        java.lang.String odItemVMOdItemStylePrimaryColorGetColor;
        java.lang.Float odItemVMDownloadableItemVMDownloadProgressGetValue;
        AIMPlayerEvent.PlaybackState playbackState1;
        boolean odItemVMDownloadableItemVMCanPauseGetValueBoolean;
        boolean odItemVMDownloadableItemVMCanSeekGetValueBoolean;
        int downloadVisibility12;
        int lockVisibility12;
        int progressValue1;
        // The flags are snapshotted and zeroed under the lock. A change that lands during the pass
        // therefore sets fresh bits for the next pass instead of being wiped at the end of this
        // one.
        synchronized (this)
        {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        final ODListItemVM viewModel = this.viewModel;
        // 0x1ff covers all nine bits, and every later mask lies within it, so when none is set
        // each local takes its null, 0 or false default and no view is written.
        if ((dirtyFlagsLocal & 0x1ffL) != 0)
        {
            // Strings and style values come from plain getters that are not observed. They are
            // re-read only when the view model is replaced or a full refresh is requested, not
            // when a LiveData fires.
            if ((dirtyFlagsLocal & 0x180L) != 0)
            {
                // strings
                final Languages.Language.Strings viewModelStrings;
                // Each step of the getter chain falls back to null, so a missing view model or
                // strings object leaves all four accessibility labels null.
                if (viewModel != null)
                {
                    viewModelStrings = viewModel.getStrings();
                }
                else
                {
                    viewModelStrings = null;
                }
                if (viewModelStrings != null)
                {
                    viewModelStringsGetAccessMoreOptions = viewModelStrings.getAccess_more_options();
                    viewModelStringsGetAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    viewModelStringsGetAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    viewModelStringsGetAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
                else
                {
                    viewModelStringsGetAccessMoreOptions = null;
                    viewModelStringsGetAccessHomePlayButton = null;
                    viewModelStringsGetAccessHomePauseButton = null;
                    viewModelStringsGetAccessHomeStopButton = null;
                }
            }
            else
            {
                viewModelStringsGetAccessMoreOptions = null;
                viewModelStringsGetAccessHomePlayButton = null;
                viewModelStringsGetAccessHomePauseButton = null;
                viewModelStringsGetAccessHomeStopButton = null;
            }
            // odItemVM
            final ODItemVM odItemVM;
            // odItemVM is read whenever any bit is set, because the style group and the LiveData
            // groups below both need it.
            if (viewModel != null)
            {
                odItemVM = viewModel.getOdItemVM();
            }
            else
            {
                odItemVM = null;
            }
            // Same 0x180 gate as the strings. With odItemVM null, every title, date, colour, size
            // and image value below stays null.
            if ((dirtyFlagsLocal & 0x180L) != 0)
            {
                final ODItem odItemVMOdItem;
                final Styles.Style odItemVMOdItemStyle;
                final PrimaryColor odItemVMGetPrimaryColor;
                final Startup.Station.Feed odItemVMOdItemFeed;
                if (odItemVM != null)
                {
                    odItemVMGetDefaultImageRes = odItemVM.getDefaultImageRes();
                    odItemVMOdItem = odItemVM.getOdItem();
                    odItemVMOdItemStyle = odItemVM.getStyle();
                    odItemVMGetPrimaryColor = odItemVM.getPrimaryColor();
                    odItemVMGetPublishDate = odItemVM.getPublishDate();
                    odItemVMGetTitle = odItemVM.getTitle();
                }
                else
                {
                    odItemVMGetDefaultImageRes = null;
                    odItemVMOdItem = null;
                    odItemVMOdItemStyle = null;
                    odItemVMGetPrimaryColor = null;
                    odItemVMGetPublishDate = null;
                    odItemVMGetTitle = null;
                }
                // The feed and the item image URL both come from ODItem; a null item leaves both
                // null, so the thumbnail lookup below is skipped too.
                if (odItemVMOdItem != null)
                {
                    odItemVMOdItemFeed = odItemVMOdItem.getFeed();
                    odItemVMOdItemImageUrl = odItemVMOdItem.getImageUrl();
                }
                else
                {
                    odItemVMOdItemFeed = null;
                    odItemVMOdItemImageUrl = null;
                }
                if (odItemVMOdItemStyle != null)
                {
                    // styleValue
                    odItemVMOdItemStyleListDetailTextColor =
                            odItemVMOdItemStyle.getListDetailTextColor();
                    // styleValue
                    odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize =
                            odItemVMOdItemStyle.getListDetailFontSize();
                    // styleValue
                    odItemVMOdItemStyleListTitleTextColor =
                            odItemVMOdItemStyle.getListTitleTextColor();
                    // styleValue
                    odItemVMOdItemStyleListSeparatorColor =
                            odItemVMOdItemStyle.getListSeparatorColor();
                    // styleValue
                    odItemVMOdItemStyleListTitleFontSize =
                            odItemVMOdItemStyle.getListTitleFontSize();
                }
                else
                {
                    odItemVMOdItemStyleListDetailTextColor = null;
                    odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize = null;
                    odItemVMOdItemStyleListTitleTextColor = null;
                    odItemVMOdItemStyleListSeparatorColor = null;
                    odItemVMOdItemStyleListTitleFontSize = null;
                }
                if (odItemVMGetPrimaryColor != null)
                {
                    odItemVMOdItemStylePrimaryColorGetColor = odItemVMGetPrimaryColor.getColor();
                }
                else
                {
                    odItemVMOdItemStylePrimaryColorGetColor = null;
                }
                if (odItemVMOdItemFeed != null)
                {
                    odItemVMOdItemFeedThumbnailImageUrl = odItemVMOdItemFeed.getThumbnailImageUrl();
                }
                else
                {
                    odItemVMOdItemFeedThumbnailImageUrl = null;
                }
            }
            else
            {
                odItemVMGetPublishDate = null;
                odItemVMGetTitle = null;
                odItemVMOdItemImageUrl = null;
                odItemVMOdItemStylePrimaryColorGetColor = null;
                odItemVMOdItemFeedThumbnailImageUrl = null;
                odItemVMOdItemStyleListDetailTextColor = null;
                odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize = null;
                odItemVMOdItemStyleListTitleTextColor = null;
                odItemVMOdItemStyleListSeparatorColor = null;
                odItemVMOdItemStyleListTitleFontSize = null;
                odItemVMGetDefaultImageRes = null;
            }
            // 0x1bf is every bit except 0x40, so a pass caused only by a content-lock change does
            // not touch the downloadable VM.
            if ((dirtyFlagsLocal & 0x1bfL) != 0)
            {
                // downloadableItemVM
                final DownloadViewModel odItemVMDownloadableItemVM;
                if (odItemVM != null)
                {
                    odItemVMDownloadableItemVM = odItemVM.getDownloadableItemVM();
                }
                else
                {
                    odItemVMDownloadableItemVM = null;
                }
                if ((dirtyFlagsLocal & 0x181L) != 0)
                {
                    final LiveData<java.lang.Float> odItemVMDownloadableItemVMDownloadProgress;
                    if (odItemVMDownloadableItemVM != null)
                    {
                        odItemVMDownloadableItemVMDownloadProgress = odItemVMDownloadableItemVM.getDownloadProgress();
                    }
                    else
                    {
                        odItemVMDownloadableItemVMDownloadProgress = null;
                    }
                    // Points LiveData slot 0 at the current download-progress object, so later
                    // changes arrive through onFieldChange as slot 0. When the downloadable VM is
                    // swapped, the observation moves to the new object; when it is null, the slot
                    // is emptied.
                    this.updateLiveDataRegistration(0, odItemVMDownloadableItemVMDownloadProgress);
                    if (odItemVMDownloadableItemVMDownloadProgress != null)
                    {
                        odItemVMDownloadableItemVMDownloadProgressGetValue = odItemVMDownloadableItemVMDownloadProgress.getValue();
                    }
                    else
                    {
                        odItemVMDownloadableItemVMDownloadProgressGetValue = null;
                    }
                }
                else
                {
                    odItemVMDownloadableItemVMDownloadProgressGetValue = null;
                }
                if ((dirtyFlagsLocal & 0x182L) != 0)
                {
                    final LiveData<java.lang.Boolean> odItemVMDownloadableItemVMDownloaded;
                    final java.lang.Boolean odItemVMDownloadableItemVMDownloadedGetValue;
                    if (odItemVMDownloadableItemVM != null)
                    {
                        odItemVMDownloadableItemVMDownloaded = odItemVMDownloadableItemVM.getDownloaded();
                    }
                    else
                    {
                        odItemVMDownloadableItemVMDownloaded = null;
                    }
                    // Slot 1 observes the downloaded flag and is re-pointed whenever this group
                    // runs.
                    this.updateLiveDataRegistration(1, odItemVMDownloadableItemVMDownloaded);
                    if (odItemVMDownloadableItemVMDownloaded != null)
                    {
                        odItemVMDownloadableItemVMDownloadedGetValue = odItemVMDownloadableItemVMDownloaded.getValue();
                    }
                    else
                    {
                        odItemVMDownloadableItemVMDownloadedGetValue = null;
                    }
                    // isDownloaded
                    final boolean downloadedValue173 =
                            ViewDataBinding.safeUnbox(odItemVMDownloadableItemVMDownloadedGetValue);
                    if ((dirtyFlagsLocal & 0x182L) != 0)
                    {
                        if (downloadedValue173)
                        {
                            dirtyFlagsLocal |= 0x1000L;
                        }
                        else
                        {
                            dirtyFlagsLocal |= 0x800L;
                        }
                    }
                    // isDownloaded ? View.VISIBLE : View.INVISIBLE
                    if (downloadedValue173)
                    {
                        downloadVisibility12 = View.VISIBLE;
                    }
                    else
                    {
                        downloadVisibility12 = View.INVISIBLE;
                    }
                }
                else
                {
                    downloadVisibility12 = 0;
                }
                if ((dirtyFlagsLocal & 0x1b4L) != 0)
                {
                    final LiveData<java.lang.Boolean> odItemVMDownloadableItemVMCanPause;
                    final LiveData<AIMPlayerEvent.PlaybackState> odItemVMDownloadableItemVMPlayerState;
                    final LiveData<java.lang.Boolean> odItemVMDownloadableItemVMCanSeek;
                    if (odItemVMDownloadableItemVM != null)
                    {
                        odItemVMDownloadableItemVMCanPause = odItemVMDownloadableItemVM.getCanPause();
                        odItemVMDownloadableItemVMPlayerState = odItemVMDownloadableItemVM.getPlayerState();
                        odItemVMDownloadableItemVMCanSeek = odItemVMDownloadableItemVM.getCanSeek();
                    }
                    else
                    {
                        odItemVMDownloadableItemVMCanPause = null;
                        odItemVMDownloadableItemVMPlayerState = null;
                        odItemVMDownloadableItemVMCanSeek = null;
                    }
                    // Slots 2, 4 and 5 are re-pointed together because the same mask gates them.
                    // Slot 3 (progress) is handled separately under 0x188, even though it comes
                    // from the same downloadable VM.
                    this.updateLiveDataRegistration(2, odItemVMDownloadableItemVMCanPause);
                    this.updateLiveDataRegistration(4, odItemVMDownloadableItemVMPlayerState);
                    this.updateLiveDataRegistration(5, odItemVMDownloadableItemVMCanSeek);
                    final java.lang.Boolean odItemVMDownloadableItemVMCanPauseGetValue =
                            odItemVMDownloadableItemVMCanPause != null ? odItemVMDownloadableItemVMCanPause.getValue() : null;
                    if (odItemVMDownloadableItemVMPlayerState != null)
                    {
                        playbackState1 = odItemVMDownloadableItemVMPlayerState.getValue();
                    }
                    else
                    {
                        playbackState1 = null;
                    }
                    final java.lang.Boolean odItemVMDownloadableItemVMCanSeekGetValue =
                            odItemVMDownloadableItemVMCanSeek != null ? odItemVMDownloadableItemVMCanSeek.getValue() : null;
                    // canPause
                    odItemVMDownloadableItemVMCanPauseGetValueBoolean =
                            ViewDataBinding.safeUnbox(odItemVMDownloadableItemVMCanPauseGetValue);
                    // canSeek
                    odItemVMDownloadableItemVMCanSeekGetValueBoolean =
                            ViewDataBinding.safeUnbox(odItemVMDownloadableItemVMCanSeekGetValue);
                }
                else
                {
                    odItemVMDownloadableItemVMCanPauseGetValueBoolean = false;
                    playbackState1 = null;
                    odItemVMDownloadableItemVMCanSeekGetValueBoolean = false;
                }
                if ((dirtyFlagsLocal & 0x188L) != 0)
                {
                    final LiveData<java.lang.Integer> odItemVMProgress;
                    if (odItemVMDownloadableItemVM != null)
                    {
                        odItemVMProgress = odItemVMDownloadableItemVM.getProgress();
                    }
                    else
                    {
                        odItemVMProgress = null;
                    }
                    // Slot 3 observes playback progress, and a null LiveData or value unboxes to
                    // 0, so the bar shows zero.
                    this.updateLiveDataRegistration(3, odItemVMProgress);
                    // progressValue
                    progressValue1 =
                            ViewDataBinding.safeUnbox(odItemVMProgress != null ? odItemVMProgress.getValue() : null);
                }
                else
                {
                    progressValue1 = 0;
                }
            }
            else
            {
                progressValue1 = 0;
                odItemVMDownloadableItemVMDownloadProgressGetValue = null;
                downloadVisibility12 = 0;
                odItemVMDownloadableItemVMCanPauseGetValueBoolean = false;
                playbackState1 = null;
                odItemVMDownloadableItemVMCanSeekGetValueBoolean = false;
            }
            // 0x1c0 runs on content-lock changes, a new view model or a full refresh.
            if ((dirtyFlagsLocal & 0x1c0L) != 0)
            {
                final LiveData<java.lang.Boolean> odItemVMContentLocked;
                final java.lang.Boolean odItemVMContentLockedGetValue;
                if (odItemVM != null)
                {
                    odItemVMContentLocked = odItemVM.getContentLocked();
                }
                else
                {
                    odItemVMContentLocked = null;
                }
                // Slot 6 is the only LiveData taken directly from ODItemVM rather than from the
                // downloadable VM.
                this.updateLiveDataRegistration(6, odItemVMContentLocked);
                if (odItemVMContentLocked != null)
                {
                    odItemVMContentLockedGetValue = odItemVMContentLocked.getValue();
                }
                else
                {
                    odItemVMContentLockedGetValue = null;
                }
                // lockValue
                final boolean contentLockedValue13 =
                        ViewDataBinding.safeUnbox(odItemVMContentLockedGetValue);
                if ((dirtyFlagsLocal & 0x1c0L) != 0)
                {
                    if (contentLockedValue13)
                    {
                        dirtyFlagsLocal |= 0x400L;
                    }
                    else
                    {
                        dirtyFlagsLocal |= 0x200L;
                    }
                }
                // lockValue ? View.VISIBLE : View.GONE
                if (contentLockedValue13)
                {
                    lockVisibility12 = View.VISIBLE;
                }
                else
                {
                    lockVisibility12 = View.GONE;
                }
            }
            else
            {
                lockVisibility12 = 0;
            }
        }
        else
        {
            // No relevant bit is set, so every value is given its default; none of the view writes
            // below will run, because each of their masks lies within 0x1ff.
            odItemVMGetPublishDate = null;
            odItemVMOdItemStyleListSeparatorColor = null;
            odItemVMOdItemStyleListTitleFontSize = null;
            viewModelStringsGetAccessHomeStopButton = null;
            odItemVMOdItemStylePrimaryColorGetColor = null;
            odItemVMGetTitle = null;
            viewModelStringsGetAccessHomePlayButton = null;
            odItemVMOdItemStyleListTitleTextColor = null;
            odItemVMOdItemStyleListDetailTextColor = null;
            odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize = null;
            viewModelStringsGetAccessHomePauseButton = null;
            odItemVMOdItemImageUrl = null;
            odItemVMOdItemFeedThumbnailImageUrl = null;
            odItemVMGetDefaultImageRes = null;
            progressValue1 = 0;
            odItemVMDownloadableItemVMDownloadProgressGetValue = null;
            lockVisibility12 = 0;
            downloadVisibility12 = 0;
            playbackState1 = null;
            odItemVMDownloadableItemVMCanSeekGetValueBoolean = false;
            odItemVMDownloadableItemVMCanPauseGetValueBoolean = false;
            viewModelStringsGetAccessMoreOptions = null;
        }
        // batch finished
        if ((dirtyFlagsLocal & 0x180L) != 0)
        {
            // api target 4
            if (ViewDataBinding.getBuildSdkInt() >= 4)
            {
                this.lytBtOptionsWrapper.setContentDescription(viewModelStringsGetAccessMoreOptions);
            }
            // The same primary colour is applied to the play button, both icons and both progress
            // panels, so a null colour reaches all five adapters.
            PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, odItemVMOdItemStylePrimaryColorGetColor);
            PlayButtonBindingAdapter.setContentDescription(
                    this.imgBtOdPlay,
                    viewModelStringsGetAccessHomePlayButton,
                    viewModelStringsGetAccessHomePauseButton,
                    viewModelStringsGetAccessHomeStopButton);
            // Passes the item image URL, the feed thumbnail URL and the default image resource,
            // with null for every remaining option.
            images.ImageBindingAdapter.setImageUrl(
                    this.imgVwArt,
                    odItemVMOdItemImageUrl,
                    odItemVMOdItemFeedThumbnailImageUrl,
                    odItemVMGetDefaultImageRes,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            ImageViewBindingsKt.setImageIconColor(
                    this.imgVwDownloadIcon,
                    odItemVMOdItemStylePrimaryColorGetColor);
            ImageViewBindingsKt.setImageIconColor(
                    this.imgVwLockIcon,
                    odItemVMOdItemStylePrimaryColorGetColor);
            ViewExtensionsKt.setBackgroundColor(this.listDivider, odItemVMOdItemStyleListSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.progPanelDownload, odItemVMOdItemStylePrimaryColorGetColor);
            ViewExtensionsKt.setBackgroundColor(this.progPanelPlayback, odItemVMOdItemStylePrimaryColorGetColor);
            TextViewBindingAdapter.setText(this.txtVwTime, odItemVMGetPublishDate);
            ViewExtensionsKt.setTextColor(this.txtVwTime, odItemVMOdItemStyleListDetailTextColor);
            TextViewBindingsKt.setTextSizeSP(
                    this.txtVwTime,
                    odItemVMOdItemStyleListDetailTextColorGetListDetailFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, odItemVMGetTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, odItemVMOdItemStyleListTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(
                    this.txtVwTitle,
                    odItemVMOdItemStyleListTitleFontSize);
        }
        // Only a full refresh (0x100) attaches the three listeners and rounds the image corners.
        // Replacing the view model (0x80) keeps the listeners already attached, which read
        // this.viewModel at tap time.
        if ((dirtyFlagsLocal & 0x100L) != 0)
        {
            this.imgBtOdPlay.setOnClickListener(this.playClickListener);
            this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImg, Boolean.TRUE, null, null, null);
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        // setPlaybackState always receives all three values together, even when only one of them
        // changed.
        if ((dirtyFlagsLocal & 0x1b4L) != 0)
        {
            PlayButtonBindingAdapter.setPlaybackState(
                    this.imgBtOdPlay,
                    playbackState1,
                    odItemVMDownloadableItemVMCanPauseGetValueBoolean,
                    odItemVMDownloadableItemVMCanSeekGetValueBoolean);
        }
        // Uses the visibility computed under the same 0x182 mask above, so the value is never
        // stale.
        if ((dirtyFlagsLocal & 0x182L) != 0)
        {
            this.imgVwDownloadIcon.setVisibility(
                // visibility = isDownloaded ? View.VISIBLE : View.INVISIBLE;
                downloadVisibility12
            );
        }
        if ((dirtyFlagsLocal & 0x1c0L) != 0)
        {
            this.imgVwLockIcon.setVisibility(
                    // visibility = lockValue ? View.VISIBLE : View.GONE
                    lockVisibility12
            );
        }
        // A null progress value is passed through as null to the vertical panel adapter.
        if ((dirtyFlagsLocal & 0x181L) != 0)
        {
            VerticalProgressBindingsKt.setPanelProgress(
                    this.progPanelDownload,
                    odItemVMDownloadableItemVMDownloadProgressGetValue);
        }
        if ((dirtyFlagsLocal & 0x188L) != 0)
        {
            HorizontalProgressBindingsKt.setProgress(
                    this.progPanelPlayback,
                    progressValue1);
        }
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. Because 0x100 lies inside every group mask, the next
     * pass still refreshes everything and also re-attaches listeners.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for any variable id other than viewModel, telling the caller this binding did
     * not accept it; a non-ODListItemVM object under that id fails the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId)
        {
            this.setViewModel((ODListItemVM) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets 0x80 so strings, style and every LiveData group are re-read and
     * re-registered on the next pass, then notifies observers of the property and schedules that
     * pass.
     */
    @Override
    public void setViewModel(@Nullable final ODListItemVM viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by its local slot to the matching handler. The casts assume each
     * slot holds the type registered in executeBindings, and any slot outside 0 to 6 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
                                    final int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return this.onDownloadProgressChanged((MutableLiveData<Float>) object, fieldId);
            case 1:
                return this.onDownloadedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return this.onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return this.onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return this.onPlayerStateChanged(
                        (MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 5:
                return this.onCanSeekChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return this.onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
}
