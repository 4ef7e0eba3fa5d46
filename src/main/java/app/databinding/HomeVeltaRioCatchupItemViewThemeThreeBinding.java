/*
 * Binds a VeltaRioCatchupItemVM to a catch-up card with artwork, a lock icon, a play and progress
 * button, a title wrapper and two text views. Four LiveData values are observed as local fields 0
 * to 3: canPause, contentLocked, playerState and canSeek. When one changes, onFieldChange ORs its
 * bit into mDirtyFlags and a rebind follows. executeBindings takes and clears the flags and
 * recomputes only the groups whose masks overlap the dirty bits, recording derived branches in
 * bits 0x40 to 0x200 of its local copy. Two click listeners route into _internalCallbackOnClick:
 * source 1 selects the item and source 2 toggles playback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the click callback lets the two listener objects call back here with source ids 1
 * and 2.
 */
public class HomeVeltaRioCatchupItemViewThemeThreeBinding extends VeltaRioCatchupItemViewBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two wrapper layouts carry IDs but no binding expressions, so mapBindings places them
        // in slots 8 and 9 by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytRssRowWrapper, 8);
        sViewsWithIds.put(R.id.lytImageWrapper, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // variables
    @Nullable
    private final View.OnClickListener mCallback73;
    @Nullable
    private final View.OnClickListener mCallback72;

    public HomeVeltaRioCatchupItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root) {
        // The ten slots are filled as follows: 0 to 7 are found through binding tags, and 8 and 9
        // through the IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeVeltaRioCatchupItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches ids 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
        );
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback73 = new listeners.BindingClickListener(this, 1);
        this.mCallback72 = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-invalidation flag. It is assigned, which replaces pending
                // bits, but the masks 0x3f, 0x32, 0x30 and 0x3d all contain it, so every group is
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask, so a new view model recomputes all data groups and
            // re-registers all four LiveData observers; the listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls: 0 is canPause, 1
        // contentLocked, 2 playerState and 3 canSeek. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onCanPauseChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 3 :
                return onCanSeekChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCanPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanPause, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled; any other field id leaves the flags unchanged and returns
            // false, so no rebind is requested.
            case BR._all: {
                synchronized(this) {
                    // Bit 0x1 lies only in mask 0x3d, so a canPause change recomputes just the
                    // play button state.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x2 lies only in mask 0x32 within executeBindings, so a contentLocked
                    // change updates only the lock icon's visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x4 lies in mask 0x3d, so a player state change refreshes the play
                    // button state without rereading strings, style or artwork.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCanSeekChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSeek, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x8 also falls under mask 0x3d together with canPause and playerState,
                    // since all three feed the same play button adapter call.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a LiveData change that arrives during this
            // pass set its bit again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStringsAccessHomeStopButton = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        boolean viewModelContentLockedValue = false;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        boolean viewModelStyleTypeEqualsDARK = false;
        AIMPlayerEvent.PlaybackState viewModelPlayerStateGetValue = null;
        Styles.StyleType viewModelStyleType = null;
        java.lang.String viewModelStringsAccessHomePauseButton = null;
        Languages.Language.Strings viewModelStrings = null;
        java.lang.Float viewModelStyleComingUpTitleFontSizeInt = null;
        java.lang.Float viewModelStyleComingUpTimeFontSizeInt = null;
        java.lang.String viewModelDateTime = null;
        java.lang.String viewModelStyleComingUpTimeTextColorInverse = null;
        java.lang.String viewModelStyleComingUpTitleTextColorInverse = null;
        java.lang.Boolean viewModelCanPauseValue = null;
        java.lang.Boolean viewModelCanSeekValue = null;
        boolean viewModelCanPauseGetValue = false;
        boolean viewModelCanSeekGetValue = false;
        ScheduleEpisodeVM viewModelEpisodeVM = null;
        LiveData<java.lang.Boolean> viewModelCanPause1 = null;
        LiveData<java.lang.Boolean> viewModelCanSeek = null;
        LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayerState = null;
        int viewModelContentLockedVisibility = 0;
        LiveData<java.lang.Boolean> viewModelContentLocked = null;
        java.lang.String viewModelEpisodeVMEpisodeWidescreenImage = null;
        PlayerControlsViewModel viewModelPlayableItemVM = null;
        java.lang.String viewModelEpisodeVMScheduleErrorArtImageUrl = null;
        java.lang.String viewModelEpisodeVMEpisodeTitle = null;
        Episode viewModelEpisodeVMEpisode = null;
        java.lang.Integer viewModelEpisodeVMScheduleErrorArtImageRes = null;
        Styles.Style viewModelStyle = null;
        PrimaryColor viewModelEpisodeVMPrimaryColor = null;
        java.lang.String viewModelEpisodeVMPrimaryColorColor = null;
        java.lang.String viewModelStyleTypeEqualsDARKViewModelStyleSecondaryBackgroundColorViewModelStyleSecondaryBackgroundColor = null;
        VeltaRioCatchupItemVM viewModel = mViewModel;

        // 0x3f covers the six real state bits. The derived bits 0x40 to 0x200 are set only on the
        // local copy below and never written back to mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


                // episodeVM is read on every pass because each group below starts from it.
                if (viewModel != null) {
                    // read ViewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                }


                // 0x32 means contentLocked changed, the view model changed, or everything was
                // invalidated.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelEpisodeVM != null) {
                            // read ViewModel.episodeVM.contentLocked
                            viewModelContentLocked = viewModelEpisodeVM.getContentLocked();
                        }
                        // Registering on every pass moves the observer to the current LiveData, so
                        // after a view model swap, changes to the old contentLocked no longer
                        // reach this binding.
                        updateLiveDataRegistration(1, viewModelContentLocked);


                        // read ViewModel.episodeVM.contentLocked.value
                        viewModelContentLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLocked != null ? viewModelContentLocked.getValue() : null);

                    // Example: a contentLocked value of true sets 0x80 and gives VISIBLE; false or
                    // null sets 0x40 and gives GONE.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelContentLockedValue) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                        // read ViewModel.episodeVM.contentLocked.value ? View.VISIBLE : View.GONE
                        viewModelContentLockedVisibility = ((viewModelContentLockedValue) ? (View.VISIBLE) : (View.GONE));
                }


                // 0x30 is set only by a view model swap or a full invalidation. Title, artwork and
                // primary colour are not observed, so changes inside the same view model do not
                // show until one of those happens.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (viewModelEpisodeVM != null) {
                            // read ViewModel.episodeVM.scheduleErrorArtImageUrl
                            viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                            // read ViewModel.episodeVM.scheduleErrorArtImageRes
                            viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                            // read ViewModel.episodeVM.episode
                            viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                            // read ViewModel.episodeVM.primaryColor
                            viewModelEpisodeVMPrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                        }


                        if (viewModelEpisodeVMEpisode != null) {
                            // read ViewModel.episodeVM.episode.title
                            viewModelEpisodeVMEpisodeTitle = viewModelEpisodeVMEpisode.getTitle();
                            // read ViewModel.episodeVM.episode.widescreenImage
                            viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                        }

                        if (viewModelEpisodeVMPrimaryColor != null) {
                            // read ViewModel.episodeVM.primaryColor.color
                            viewModelEpisodeVMPrimaryColorColor = viewModelEpisodeVMPrimaryColor.getColor();
                        }
                }


                // 0x3d covers any of the three playback LiveData plus the view model and
                // invalidation bits; a contentLocked change alone (0x2) skips this block.
                if ((dirtyFlags & 0x3dL) != 0) {

                        if (viewModelEpisodeVM != null) {
                            // read ViewModel.episodeVM.playableItemVM
                            viewModelPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                        }


                        if (viewModelPlayableItemVM != null) {
                            // read ViewModel.episodeVM.playableItemVM.canPause
                            viewModelCanPause1 = viewModelPlayableItemVM.getCanPause();
                            // read ViewModel.episodeVM.playableItemVM.playerState
                            viewModelPlayerState = viewModelPlayableItemVM.getPlayerState();
                            // read ViewModel.episodeVM.playableItemVM.canSeek
                            viewModelCanSeek = viewModelPlayableItemVM.getCanSeek();
                        }

                        // All three observers are re-registered even when a value is null, so a
                        // view model without a playable item stops receiving the previous item's
                        // playback updates.
                        updateLiveDataRegistration(0, viewModelCanPause1);
                        updateLiveDataRegistration(2, viewModelPlayerState);
                        updateLiveDataRegistration(3, viewModelCanSeek);


                        if (viewModelCanPause1 != null) {
                            // read ViewModel.episodeVM.playableItemVM.canPause.value
                            viewModelCanPauseValue = viewModelCanPause1.getValue();
                        }
                        if (viewModelPlayerState != null) {
                            // read ViewModel.episodeVM.playableItemVM.playerState.value
                            viewModelPlayerStateGetValue = viewModelPlayerState.getValue();
                        }
                        if (viewModelCanSeek != null) {
                            // read ViewModel.episodeVM.playableItemVM.canSeek.value
                            viewModelCanSeekValue = viewModelCanSeek.getValue();
                        }
                            // read ViewModel.episodeVM.playableItemVM.canPause.value
                            viewModelCanPauseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanPauseValue);
                            // read ViewModel.episodeVM.playableItemVM.canSeek.value
                            viewModelCanSeekGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeekValue);
                }


                // Strings, style and dateTime are read only on a view model swap or a full
                // invalidation, never because of a LiveData change.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.strings
                            viewModelStrings = viewModel.getStrings();
                            // read ViewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read ViewModel.dateTime
                            viewModelDateTime = viewModel.getDateTime();
                        }


                        if (viewModelStrings != null) {
                            // read ViewModel.strings.accessHomePlayButton
                            viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                            // read ViewModel.strings.accessHomePauseButton
                            viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                            // read ViewModel.strings.accessHomeStopButton
                            viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                        }


                        if (viewModelStyle != null) {
                            // read ViewModel.style.comingUpTitleFontSize
                            viewModelStyleComingUpTitleFontSizeInt = viewModelStyle.getComingUpTitleFontSize();
                            // read ViewModel.style.type
                            viewModelStyleType = viewModelStyle.getType();
                            // read ViewModel.style.comingUpTimeFontSize
                            viewModelStyleComingUpTimeFontSizeInt = viewModelStyle.getComingUpTimeFontSize();
                            // read ViewModel.style.comingUpTimeTextColorInverse
                            viewModelStyleComingUpTimeTextColorInverse = viewModelStyle.getComingUpTimeTextColorInverse();
                            // read ViewModel.style.comingUpTitleTextColorInverse
                            viewModelStyleComingUpTitleTextColorInverse = viewModelStyle.getComingUpTitleTextColorInverse();
                        }


                            // read ViewModel.style.type == DARK
                            viewModelStyleTypeEqualsDARK = (viewModelStyleType) == (Styles.StyleType.DARK);

                    // Example: a DARK style sets 0x200 in the local copy and any other type sets
                    // 0x100; both fall inside 0x300, so the secondary background colour is read
                    // whenever this block ran.
                    if((dirtyFlags & 0x30L) != 0) {
                        if(viewModelStyleTypeEqualsDARK) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
        }
        // Bits 0x100 and 0x200 only ever come from the branch above within this same pass, so this
        // read happens only alongside a 0x30 pass.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModelStyle != null) {
                    // read ViewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read (ViewModel.style.type == DARK) ? (ViewModel.style.secondaryBackgroundColor) : (ViewModel.style.secondaryBackgroundColor)
                    viewModelStyleTypeEqualsDARKViewModelStyleSecondaryBackgroundColorViewModelStyleSecondaryBackgroundColor = ((viewModelStyleTypeEqualsDARK) ? (viewModelStyleSecondaryBackgroundColor) : (viewModelStyleSecondaryBackgroundColor));
        }

        // The listeners and rounded corners do not depend on data, so they are attached only on a
        // full invalidation such as the one in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtOdPlay.setOnClickListener(mCallback72);
            this.mboundView1.setOnClickListener(mCallback73);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // The player state, canPause and canSeek are always passed together, so a change to
            // any one of them reapplies all three to the button.
            PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, viewModelPlayerStateGetValue, viewModelCanPauseGetValue, viewModelCanSeekGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All three accessibility strings go to the adapter together, so a strings change
            // updates the play, pause and stop descriptions as one set.
            PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMScheduleErrorArtImageUrl, viewModelEpisodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            // The lock icon is tinted with the episode's primary colour and may receive null when
            // the colour or episode view model is missing.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelEpisodeVMPrimaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, viewModelStyleTypeEqualsDARKViewModelStyleSecondaryBackgroundColorViewModelStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDateTime);
            // This layout uses the inverse time and title colours, with the coming-up font sizes,
            // for its subtitle and title.
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSizeInt);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSizeInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This sits apart from the 0x30 block so that a contentLocked change alone updates
            // just this one view.
            this.imgVwLockIcon.setVisibility(viewModelContentLockedVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ViewModel
        VeltaRioCatchupItemVM viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The sourceId tells which listener fired: 1 for the inner frame and 2 for the play
            // button.
            switch(sourceId) {
                case 1: {
                    viewModel.onItemSelected();
                    break;
                }
                case 2: {
                    // ViewModel.episodeVM
                    ScheduleEpisodeVM viewModelEpisodeVM = viewModel.getEpisodeVM();
                    // ViewModel.episodeVM != null
                    boolean viewModelEpisodeVMJavaLangObjectNull = false;
                    // ViewModel.episodeVM.playableItemVM
                    PlayerControlsViewModel viewModelEpisodeVMPlayableItemVM = null;
                    // ViewModel.episodeVM.playableItemVM != null
                    boolean viewModelEpisodeVMPlayableItemVMJavaLangObjectNull = false;



                    viewModelEpisodeVMJavaLangObjectNull = (viewModelEpisodeVM) != (null);
                    if (viewModelEpisodeVMJavaLangObjectNull) {

                        viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();

                        viewModelEpisodeVMPlayableItemVMJavaLangObjectNull = (viewModelEpisodeVMPlayableItemVM) != (null);
                        if (viewModelEpisodeVMPlayableItemVMJavaLangObjectNull) {

                            viewModelEpisodeVMPlayableItemVM.onPlaybackToggle();
                        }
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.episodeVM.playableItemVM.canPause
        flag 1 (0x2L): ViewModel.episodeVM.contentLocked
        flag 2 (0x4L): ViewModel.episodeVM.playableItemVM.playerState
        flag 3 (0x8L): ViewModel.episodeVM.playableItemVM.canSeek
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): ViewModel.episodeVM.contentLocked.value is false
        flag 7 (0x80L): ViewModel.episodeVM.contentLocked.value is true
        flag 8 (0x100L): ViewModel.style.type != DARK
        flag 9 (0x200L): ViewModel.style.type == DARK
    flag mapping end*/
}
