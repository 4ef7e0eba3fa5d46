/*
 * Binds a VeltaRioODItemVM to an on-demand item row made of art image, lock icon, title, publish
 * date, background and a play/progress button. The view model's nested ODItemVM supplies text,
 * style and colors. The canPause, playerState and canSeek LiveData of its downloadable item drive
 * the play button, and contentLocked drives the lock icon. Each LiveData is registered under a
 * local id from 0 to 3, so onFieldChange can set the matching dirty bit (0x1, 0x2, 0x4, 0x8).
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings reads and clears those bits,
 * then updates only the views whose masks they hit. Clicks come back through
 * _internalCallbackOnClick with source id 1 for the row and 2 for the play button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;

public class VeltaRioOdItemBinding extends HomeVeltaRioOdItemThemeThreeBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The overlay image is found by its view id and stored at index 8 of the bindings array.
        // Nothing in executeBindings binds attributes to it.
        viewIds.put(ViewIds.imgVwOverlay, 8);
    }
    // views
    private final RelativeLayout backgroundLayout;
    /**
     * The root frame sits at index 0. It is tagged here and never bound afterwards.
     */
    private final FrameLayout frameLayout;
    // variables
    private long dirtyFlags = -1;

    // OnClickListeners
    private final View.OnClickListener odItemClickListener;
    /**
     * Both listeners route through BindingClickListener back to _internalCallbackOnClick, carrying
     * source ids 1 and 2 so that one callback can tell a row click from a play click.
     */
    private final View.OnClickListener playClickListener;

    public VeltaRioOdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 9 slots, which the private constructor casts as indices 0 through 8 to
        // the views of this row.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }


    private VeltaRioOdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding can observe, matching local ids 0
        // through 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]);
        // The tags served only to locate views during mapBindings. Once the views are held in
        // fields, the tags are cleared.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytODWrapper.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.backgroundLayout = (android.widget.RelativeLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        odItemClickListener = new BindingClickListener(this, 1);
        playClickListener = new BindingClickListener(this, 2);
        // This call must follow the listener creation, because the full refresh it schedules is
        // what attaches both listeners to the play button and the row wrapper.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads the view model field at click time. A click before any view model is
        // set, or after it is set to null, does nothing.
        Boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1:
                {
                    viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onODItemSelected();
                    }
                    break;
                }
            case 2:
                {
                    viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onPlaybackToggle();
                    }
                    break;
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits come from these sources: 0x1 canPause, 0x2 playerState, 0x4 canSeek, 0x8
     * contentLocked, 0x10 new view model, 0x20 full refresh. Values are first read into locals
     * under masks, then a second phase calls the view setters under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelStringsAccessHomePlayButton = null;
        String viewModelStringsAccessHomePauseButton = null;
        String viewModelStringsAccessHomeStopButton = null;
        ODItemVM viewModelODItemVM = null;
        Integer viewModelODItemVMDefaultImageRes = null;
        ODItem viewModelODItemVMOdItem = null;
        Styles.Style viewModelODItemVMStyle = null;
        PrimaryColor viewModelODItemVMPrimaryColor = null;
        String viewModelODItemVMPublishDate = null;
        String viewModelODItemVMTitle = null;
        Startup.Station.Feed viewModelODItemVMOdItemFeed = null;
        String viewModelODItemVMOdItemImageUrl = null;
        String viewModelODItemVMFeedThumbnailImageUrl = null;
        Float viewModelODItemVMStyleTrackArtistFontSize = null;
        Float viewModelODItemVMStyleTrackTitleFontSize = null;
        String viewModelODItemVMStyleTrackTitleTextColor = null;
        String viewModelODItemVMStyleTrackArtistTextColor = null;
        String viewModelODItemVMStyleSecondaryBackgroundColor = null;
        String viewModelODItemVMPrimaryColorColor = null;
        PlayerControlsViewModel viewModelODItemVMDownloadableItemVM = null;
        androidx.lifecycle.LiveData viewModelCanPause = null;
        androidx.lifecycle.LiveData viewModelPlayerState = null;
        androidx.lifecycle.LiveData viewModelCanSeek = null;
        AIMPlayerEvent.PlaybackState viewModelPlayerStateGetValue = null;
        boolean viewModelCanPauseGetValueD = false;
        boolean viewModelCanSeekGetValueD = false;
        androidx.lifecycle.LiveData viewModelContentLocked = null;
        boolean viewModelContentLockedGetValueD = false;
        int imgVwLockIconAndroidVisibleViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Copying and zeroing under the lock means a LiveData change that arrives mid-bind
            // sets a fresh bit, which the next pass will see.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VeltaRioODItemVM viewModel = this.viewModel;

        // 63 is 0x3F, every bit a setter or observer can set. When none is set, nothing needs
        // reading.
        if ((dirtyFlags & 63) != 0) {

            // 48 is 0x30, so only a new view model or a full refresh re-reads strings, style,
            // colors and item text, since none of these are observed. For example, flags of 0x2
            // from a player-state change skip this block, and the text views keep their values.
            if (((dirtyFlags & 48) != 0)) {
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                }


                if (viewModelStrings != null) {
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
            }
            // The nested item view model is read whenever any bit is set, because the text,
            // playback and lock branches below all depend on it.
            if (viewModel != null) {
                viewModelODItemVM = viewModel.getOdItemVM();
            }

            if (((dirtyFlags & 48) != 0)) {
                if (viewModelODItemVM != null) {
                    viewModelODItemVMDefaultImageRes = viewModelODItemVM.getDefaultImageRes();
                    viewModelODItemVMOdItem = viewModelODItemVM.getOdItem();
                    viewModelODItemVMStyle = viewModelODItemVM.getStyle();
                    viewModelODItemVMPrimaryColor = viewModelODItemVM.getPrimaryColor();
                    viewModelODItemVMPublishDate = viewModelODItemVM.getPublishDate();
                    viewModelODItemVMTitle = viewModelODItemVM.getTitle();
                }

                // Each step of the chain is null-checked. A missing item, feed, style or color
                // leaves the dependent locals null, and the adapters then receive null.
                if (viewModelODItemVMOdItem != null) {
                    viewModelODItemVMOdItemFeed = viewModelODItemVMOdItem.getFeed();
                    viewModelODItemVMOdItemImageUrl = viewModelODItemVMOdItem.getImageUrl();
                }

                if (viewModelODItemVMStyle != null) {
                    viewModelODItemVMStyleTrackArtistFontSize = viewModelODItemVMStyle.getTrackArtistFontSize();
                    viewModelODItemVMStyleTrackTitleFontSize = viewModelODItemVMStyle.getTrackTitleFontSize();
                    viewModelODItemVMStyleTrackTitleTextColor = viewModelODItemVMStyle.getTrackTitleTextColor();
                    viewModelODItemVMStyleTrackArtistTextColor = viewModelODItemVMStyle.getTrackArtistTextColor();
                    viewModelODItemVMStyleSecondaryBackgroundColor = viewModelODItemVMStyle.getSecondaryBackgroundColor();
                }

                if (viewModelODItemVMPrimaryColor != null) {
                    viewModelODItemVMPrimaryColorColor = viewModelODItemVMPrimaryColor.getColor();
                }

                if (viewModelODItemVMOdItemFeed != null) {
                    viewModelODItemVMFeedThumbnailImageUrl = viewModelODItemVMOdItemFeed.getThumbnailImageUrl();
                }
            }

            // 55 is 0x37, which covers a change in any of the three playback LiveData, a new view
            // model or a full refresh.
            if (((dirtyFlags & 55) != 0)) {
                if (viewModelODItemVM != null) {
                    viewModelODItemVMDownloadableItemVM = viewModelODItemVM.getDownloadableItemVM();
                }

                if (viewModelODItemVMDownloadableItemVM != null) {
                    viewModelCanPause = viewModelODItemVMDownloadableItemVM.getCanPause();
                    viewModelPlayerState = viewModelODItemVMDownloadableItemVM.getPlayerState();
                    viewModelCanSeek = viewModelODItemVMDownloadableItemVM.getCanSeek();
                }
                // Registering under fixed ids moves observation to the current LiveData objects.
                // Passing null stops observing that slot, which happens when the view model or its
                // downloadable item is missing.
                updateLiveDataRegistration(0, viewModelCanPause);
                updateLiveDataRegistration(1, viewModelPlayerState);
                updateLiveDataRegistration(2, viewModelCanSeek);

                Boolean viewModelCanPauseGetValue = null;
                Boolean viewModelCanSeekGetValue = null;
                if (viewModelCanPause != null) {
                    viewModelCanPauseGetValue = (Boolean) viewModelCanPause.getValue();
                }
                if (viewModelPlayerState != null) {
                    viewModelPlayerStateGetValue = (AIMPlayerEvent.PlaybackState) viewModelPlayerState.getValue();
                }
                if (viewModelCanSeek != null) {
                    viewModelCanSeekGetValue = (Boolean) viewModelCanSeek.getValue();
                }

                // safeUnbox turns a null Boolean into false, so an unset canPause or canSeek is
                // treated as not allowed.
                viewModelCanPauseGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanPauseGetValue);
                viewModelCanSeekGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeekGetValue);
            }

            // 56 is 0x38, which covers a contentLocked change, a new view model or a full refresh.
            if ((dirtyFlags & 56) != 0) {
                if (viewModelODItemVM != null) {
                    viewModelContentLocked = viewModelODItemVM.getContentLocked();
                }
                // Slot 3 observes the lock state. A change there sets 0x8, which re-runs only this
                // branch and the visibility update at the end.
                updateLiveDataRegistration(3, viewModelContentLocked);

                Boolean viewModelContentLockedGetValue = null;
                if (viewModelContentLocked != null) {
                    viewModelContentLockedGetValue = (Boolean) viewModelContentLocked.getValue();
                }
                // A missing or unset lock value unboxes to false, and the lock icon is then hidden
                // with GONE, so it takes no space.
                viewModelContentLockedGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);

                if ((dirtyFlags & 56) != 0) {
                    if (viewModelContentLockedGetValueD) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // read viewModel.odItemVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
                imgVwLockIconAndroidVisibleViewVISIBLEViewGONE = viewModelContentLockedGetValueD ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The same primary color tints both the play button and the lock icon. The three access
        // strings are passed together so the button can describe its play, pause and stop states.
        if ((dirtyFlags & 48) != 0) {
            PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, viewModelODItemVMPrimaryColorColor);
            PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            // The item image URL, the feed thumbnail URL and the default image resource are passed
            // together, and images.ImageBindingAdapter chooses among them.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelODItemVMOdItemImageUrl, viewModelODItemVMFeedThumbnailImageUrl, viewModelODItemVMDefaultImageRes, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelODItemVMPrimaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.backgroundLayout, viewModelODItemVMStyleSecondaryBackgroundColor);
            // The subtitle view gets the track-title font size and color with the publish date as
            // its text. The title view gets the track-artist size and color with the item title.
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelODItemVMStyleTrackTitleFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelODItemVMStyleTrackTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelODItemVMPublishDate);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelODItemVMStyleTrackArtistFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelODItemVMStyleTrackArtistTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelODItemVMTitle);
        }
        // Only a full refresh reaches this block, so setting a new view model never re-attaches
        // the listeners or reapplies the rounding.
        if ((dirtyFlags & 32) != 0) {
            this.imgBtOdPlay.setOnClickListener(this.playClickListener);
            this.lytODWrapper.setOnClickListener(this.odItemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.backgroundLayout, true, null, null, null);
        }
        if ((dirtyFlags & 55) != 0) {
            // A change in any one playback value re-sends all three, because the 55 branch above
            // read the current value of each in this same pass.
            PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, viewModelPlayerStateGetValue, viewModelCanPauseGetValueD, viewModelCanSeekGetValueD);
        }
        if ((dirtyFlags & 56) != 0) {
            this.imgVwLockIcon.setVisibility(imgVwLockIconAndroidVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits instead of adding to them. Since 0x20 falls inside
                // every mask tested in executeBindings, a full refresh still reaches every branch.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioODItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioODItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 falls in masks 48, 55 and 56, so a new view model refreshes text, playback and
            // lock state but not the click listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids follow the registration order in executeBindings: 0 canPause, 1 playerState, 2
     * canSeek, 3 contentLocked. Returning true asks the binding to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeContentLocked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeContentLocked(MutableLiveData<Boolean> ContentLocked, int fieldId)  {
        // Only the whole-value change id counts. Any other field id returns false, and no rebind
        // is requested.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x1 falls only under mask 55 (and the outer 63), so a canPause change re-evaluates only
     * the play button state.
     */
    private boolean onChangeCanPause(MutableLiveData<Boolean> CanPause, int fieldId)  {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x4 also falls only under mask 55, so a canSeek change touches only the play button.
     */
    private boolean onChangeCanSeek(MutableLiveData<Boolean> CanSeek, int fieldId)  {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x2 likewise reaches only the play button branch, leaving the text, art and lock icon
     * untouched.
     */
    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, int fieldId)  {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
