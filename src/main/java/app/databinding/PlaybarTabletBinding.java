/*
 * Binds a tablet play bar to a player view model, a primary color and localized strings. Setters
 * store a variable, set a dirty bit and request a rebind. Observed LiveData values set their own
 * bits through onFieldChange: art image URLs and fallback resource, title, subtitle, and the
 * playable item's pause, seek and playback state. executeBindings snapshots the bits, re-reads and
 * re-registers only dirty LiveData groups, then updates the artwork, texts, seek buttons and play
 * button. Clicks on the three buttons go through one callback keyed by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.download2.PlayerControlsViewModel;
import listeners.BindingClickListener;
import app.player.viewmodel.PlayerViewModel;
import app.theme.PrimaryColor;

public class PlaybarTabletBinding extends PlaybarBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all seven slots of the view array come from the mapped view
     * tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout lytRoot;
    @NonNull
    private final AIMImageView imgVwArtwork;
    @NonNull
    private final TextView txtVwSubTitle;
    @NonNull
    private final ImageView btnSeekBackward;
    @NonNull
    private final AIMPlayAndProgressButton btnPlayPause;
    @NonNull
    private final ImageView btnSeekForward;
    // click listeners
    private final View.OnClickListener playPauseListener;
    private final View.OnClickListener seekForwardListener;
    private final View.OnClickListener seekBackwardListener;
    // dirty
    private long mDirtyFlags = -1L;

    public PlaybarTabletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-value change (BindingIds._all) marks bit 0x20; any other field id returns false
     * and requests no rebind. The seven handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onArtImageErrorResChanged(@NonNull final MutableLiveData<Integer> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onArtImageErrorUrlChanged(@NonNull final MutableLiveData<String> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onArtImageUrlChanged(@NonNull final MutableLiveData<String> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onCanPauseChanged(final MutableLiveData<Boolean> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onCanSeekChanged(final MutableLiveData<Boolean> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onPlaybackStateChanged( final MutableLiveData<AIMPlayerEvent.PlaybackState> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubTitleChanged( @NonNull final MutableLiveData<String> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged( @NonNull final MutableLiveData<String> objects, int fieldId) {
        switch (fieldId) {
            case BindingIds._all:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                final PlayerViewModel viewModel = this.viewModel;
                boolean tmp = viewModel != null;
                if (tmp) {
                    viewModel.seekBackward();
                }
                return;
            }
            case 2: {
                final PlayerViewModel viewModel = this.viewModel;
                boolean tmp = viewModel != null;
                if (tmp) {
                    final PlayerControlsViewModel tmpPlayableItemVM = viewModel.getPlayableItemVM();
                    boolean tmpB = tmpPlayableItemVM != null;
                    if (tmpB) {
                        tmpPlayableItemVM.onPlaybackToggle();
                    }
                }
                return;
            }
            case 3: {
                final PlayerViewModel viewModel = this.viewModel;
                boolean tmp = viewModel != null;
                if (tmp) {
                    viewModel.seekForward();
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during this pass leaves its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        final PrimaryColor primaryColor = this.primaryColor;
        final String accessHomePauseButton;
        final String accessHomeStopButton;
        final String accessHomePlayButton;
        final Languages.Language.Strings strings = this.strings;
        final PlayerViewModel viewModel = this.viewModel;
        final String artImageErrorUrlGetValue;
        final String artImageUrlGetValue;
        final Integer artImageErrorResGetValue;
        float beforeInvertBoolean = 0.0f;
        boolean tmpCanPause;
        boolean tmpCanSeek;
        AIMPlayerEvent.PlaybackState playerStateGetValue;
        String subTitleGetValue;
        String titleGetValue;
        // Mask 0x900 is primary color or invalidate-all; a null color is passed to the adapter as
        // null.
        final String btnPlayPausePrimaryColor = (dirtyFlags & 0x900L) != 0 && primaryColor != null ? primaryColor.getColor() : null;
        // Mask 0xa00 is strings or invalidate-all. All three accessibility labels are re-read
        // together because the play button adapter takes them as one set.
        if ((dirtyFlags & 0xa00L) != 0 && strings != null) {
            accessHomePauseButton = strings.getAccess_home_pause_button();
            accessHomeStopButton = strings.getAccess_home_stop_button();
            accessHomePlayButton = strings.getAccess_home_play_button();
        } else {
            accessHomePauseButton = null;
            accessHomeStopButton = null;
            accessHomePlayButton = null;
        }
        // Mask 0xcff covers the view model, invalidate-all and all eight LiveData bits. When none
        // is set, the defaults in the else branch never reach a view, because every later view
        // update is guarded by a subset of this mask.
        if ((dirtyFlags & 0xcffL) != 0) {
            // Mask 0xc25 is view model, invalidate-all, error URL, art URL and error resource. All
            // three values are re-fetched together because the image adapter takes all of them
            // even when only one changed.
            if ((dirtyFlags & 0xc25L) != 0) {
                final LiveData<String> artImageErrorUrl;
                final LiveData<String> artImageUrl;
                final LiveData<Integer> artImageErrorRes;
                if (viewModel != null) {
                    artImageErrorUrl = viewModel.getArtImageErrorUrl();
                    artImageUrl = viewModel.getArtImageUrl();
                    artImageErrorRes = viewModel.getArtImageErrorRes();
                } else {
                    artImageErrorUrl = null;
                    artImageUrl = null;
                    artImageErrorRes = null;
                }
                // Slot numbers must match the cases in onFieldChange. Re-registering on each pass
                // points the observer at the LiveData of the current view model, or at none when
                // it is null.
                updateLiveDataRegistration(0, artImageErrorUrl);
                updateLiveDataRegistration(2, artImageUrl);
                updateLiveDataRegistration(5, artImageErrorRes);
                artImageErrorUrlGetValue = (artImageErrorUrl != null) ? artImageErrorUrl.getValue() : null;
                artImageUrlGetValue = (artImageUrl != null) ? artImageUrl.getValue() : null;
                artImageErrorResGetValue = (artImageErrorRes != null) ? artImageErrorRes.getValue() : null;
            } else {
                artImageErrorUrlGetValue = null;
                artImageUrlGetValue = null;
                artImageErrorResGetValue = null;
            }
            // Mask 0xc4a is view model, invalidate-all, canPause, canSeek and playback state. All
            // three come from the view model's playable item, so a null view model or playable
            // item leaves them null or false.
            if ((dirtyFlags & 0xc4aL) != 0) {
                final PlayerControlsViewModel playableItemVM;
                if (viewModel != null) {
                    playableItemVM = viewModel.getPlayableItemVM();
                } else {
                    playableItemVM = null;
                }
                final LiveData<Boolean> canPause;
                final LiveData<Boolean> canSeek;
                final LiveData<AIMPlayerEvent.PlaybackState> playerState;
                if (playableItemVM != null) {
                    canPause = playableItemVM.getCanPause();
                    canSeek = playableItemVM.getCanSeek();
                    playerState = playableItemVM.getPlayerState();
                } else {
                    canPause = null;
                    canSeek = null;
                    playerState = null;
                }
                updateLiveDataRegistration(1, canPause);
                updateLiveDataRegistration(3, canSeek);
                updateLiveDataRegistration(6, playerState);
                final Boolean tmpBCanPause = (canPause != null) ? canPause.getValue() : null;
                final Boolean tmpBCanSeek = (canSeek != null) ? canSeek.getValue() : null;
                playerStateGetValue = (playerState != null) ? playerState.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // counts as false.
                tmpCanPause = ViewDataBinding.safeUnbox(tmpBCanPause);
                tmpCanSeek = ViewDataBinding.safeUnbox(tmpBCanSeek);
                if ((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= tmpCanSeek ? 0x2000L : 0x1000L;
                }
                // Only computed under mask 0xc08. When this block ran just for canPause or
                // playback state, the value stays 0.0 but is not applied, because the alpha is
                // written under the same mask.
                if ((dirtyFlags & 0xc08L) != 0) {
                    // seek buttons are dimmed while seeking is unavailable
                    beforeInvertBoolean = tmpCanSeek ? 1.0f : 0.5f;
                }
            } else {
                tmpCanPause = false;
                tmpCanSeek = false;
                playerStateGetValue = null;
            }
            // Mask 0xc10 is view model, invalidate-all or subtitle; mask 0xc80 below does the same
            // for the title.
            if ((dirtyFlags & 0xc10L) != 0) {
                final LiveData<String> subTitle;
                if (viewModel != null) {
                    subTitle = viewModel.getSubTitle();
                } else {
                    subTitle = null;
                }
                updateLiveDataRegistration(4, subTitle);
                subTitleGetValue = (subTitle != null) ? subTitle.getValue() : null;
            } else {
                subTitleGetValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                final LiveData<String> title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(7, title);
                titleGetValue = (title != null) ? title.getValue() : null;
            } else {
                titleGetValue = null;
            }
        } else {
            beforeInvertBoolean = 0.0f;
            tmpCanPause = false;
            tmpCanSeek = false;
            titleGetValue = null;
            playerStateGetValue = null;
            subTitleGetValue = null;
            artImageUrlGetValue = null;
            artImageErrorUrlGetValue = null;
            artImageErrorResGetValue = null;
        }
        // The image adapter gets the art URL, error URL and error resource; its remaining seven
        // arguments are passed as null.
        if ((dirtyFlags & 0xc25L) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwArtwork, artImageUrlGetValue, artImageErrorUrlGetValue,
                    artImageErrorResGetValue, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwSubTitle, subTitleGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // View.setAlpha exists from API 11, so older builds keep full opacity. setEnabled runs
            // at any level: with canSeek false, both seek buttons get alpha 0.5 and are disabled.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.btnSeekBackward.setAlpha(beforeInvertBoolean);
                this.btnSeekForward.setAlpha(beforeInvertBoolean);
            }
            this.btnSeekBackward.setEnabled(tmpCanSeek);
            this.btnSeekForward.setEnabled(tmpCanSeek);
        }
        // Listeners are attached only on an invalidate-all pass, including the first, since the
        // flags start at -1. They read the view model at click time, so no other change needs them
        // re-attached.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnSeekBackward.setOnClickListener(this.seekBackwardListener);
            this.btnPlayPause.setOnClickListener(this.playPauseListener);
            this.btnSeekForward.setOnClickListener(this.seekForwardListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            PlayButtonBindingAdapter.setColor(this.btnPlayPause, btnPlayPausePrimaryColor);
        }
        // The play button receives state, canPause and canSeek together whenever any of the three
        // or the view model changes.
        if ((dirtyFlags & 0xc4aL) != 0) {
            PlayButtonBindingAdapter.setPlaybackState(this.btnPlayPause, playerStateGetValue, tmpCanPause, tmpCanSeek);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            PlayButtonBindingAdapter.setContentDescription(this.btnPlayPause, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // title comes from the superclass as a View and is cast here, so the view at array
            // slot 2 must be a TextView.
            TextViewBindingAdapter.setText((TextView) this.title, titleGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x800, which every guarded step includes in its mask, so the next pass
            // refreshes every view.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Each setter stores the value, sets its bit, notifies observers of that variable and requests
     * a rebind. Only the view model bit 0x400 also causes LiveData re-registration.
     */
    @Override
    public void setPrimaryColor(@Nullable final PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable final Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        if (BindingIds.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variableValue);
        } else if (BindingIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variableValue);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((PlayerViewModel) variableValue);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable final PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onArtImageErrorUrlChanged((MutableLiveData) object, fieldId);
            case 1:
                return onCanPauseChanged((MutableLiveData) object, fieldId);
            case 2:
                return onArtImageUrlChanged((MutableLiveData) object, fieldId);
            case 3:
                return onCanSeekChanged((MutableLiveData) object, fieldId);
            case 4:
                return onSubTitleChanged((MutableLiveData) object, fieldId);
            case 5:
                return onArtImageErrorResChanged((MutableLiveData) object, fieldId);
            case 6:
                return onPlaybackStateChanged((MutableLiveData) object, fieldId);
            case 7:
                return onTitleChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private PlaybarTabletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View viewParam, @NonNull Object[] viewsAccess) {
        // Eight local field slots are reserved to match registration indices 0 to 7; view array
        // slot 2 is the title handed to the superclass.
        super(bindingComponent, viewParam, 8, (View) viewsAccess[2]);
        lytRoot = (FrameLayout) viewsAccess[0];
        lytRoot.setTag(null);
        imgVwArtwork = (AIMImageView) viewsAccess[1];
        imgVwArtwork.setTag(null);
        txtVwSubTitle = (TextView) viewsAccess[3];
        txtVwSubTitle.setTag(null);
        btnSeekBackward = (ImageView) viewsAccess[4];
        btnSeekBackward.setTag(null);
        btnPlayPause = (AIMPlayAndProgressButton) viewsAccess[5];
        btnPlayPause.setTag(null);
        btnSeekForward = (ImageView) viewsAccess[6];
        btnSeekForward.setTag(null);
        title.setTag(null);
        setRootTag(viewParam);
        // Source ids 2, 3 and 1 must match the cases in _internalCallbackOnClick.
        this.playPauseListener = new BindingClickListener(this, 2);
        this.seekForwardListener = new BindingClickListener(this, 3);
        this.seekBackwardListener = new BindingClickListener(this, 1);
        // The listeners already exist here, so the first binding pass can attach them.
        invalidateAll();
    }

}
