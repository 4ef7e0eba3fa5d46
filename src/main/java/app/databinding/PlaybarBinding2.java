/*
 * Binds the player bar to a PlayerViewModel and to primaryColor and strings variables. The art
 * image, title, subtitle and the play-and-progress button's colour, playback state and content
 * descriptions follow eight observed LiveData values and those variables. Each setter or LiveData
 * change ORs one bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits and re-applies only the view groups whose mask intersects them. Bits 0x1 to 0x80
 * belong to LiveData slots 0 to 7, 0x100 to primaryColor, 0x200 to strings, 0x400 to viewModel and
 * 0x800 to a full refresh. A play-button click goes through the callback to the model's
 * playableItemVM.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.BR;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickCallback so that the BindingClickListener created with this object and id 1 can
 * deliver play-button clicks.
 */
public class PlaybarBinding2 extends PlaybarBinding implements BindingClickListener.ClickCallback {

    /**
     * Null means the bar maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five views are located only through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mBoundView0;
    /**
     * Holds binding index 1 and receives the art image URL, error URL and error resource.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView mArtImage;
    /**
     * Holds binding index 3 and shows the subtitle text.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mSubTitle;
    /**
     * Holds binding index 4 and receives colour, playback state, content descriptions and the
     * click listener.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton mPlayButton;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PlaybarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views under root into an array indexed 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaybarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observation slots (0 to 7) used in executeBindings.
        // bindings[2] is the only view handed to the base, where it becomes title.
        super(bindingComponent, root, 8
                , (android.view.View) bindings[2]
        );
        this.mBoundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, leaving those tags free for
        // other use.
        this.mBoundView0.setTag(null);
        this.mArtImage = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1];
        this.mArtImage.setTag(null);
        this.mSubTitle = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mSubTitle.setTag(null);
        this.mPlayButton = (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4];
        this.mPlayButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Replaces the initial -1 flags with 0x800, so the first pass refreshes everything and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 lies inside every mask tested in executeBindings (0x900, 0xa00, 0xcff, 0xc25,
            // 0xc4a, 0xc10 and 0xc80), so assigning it covers any earlier bits.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including an unconsumed LiveData bit, means a pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts three variable ids and returns false for any other id. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.primaryColor == variableId) {
            setPrimaryColor((app.theme.PrimaryColor) variable);
        } else if (BR.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((app.player.viewmodel.PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable app.theme.PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            // 0x100 lies only in mask 0x900, so a new colour object reruns just the play button's
            // colour adapter.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            // 0x200 lies only in mask 0xa00, so new strings refresh only the button's three
            // content descriptions.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.player.viewmodel.PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 lies in 0xcff and in every group mask except 0x900 and 0xa00, so a new model
            // re-reads and re-registers all eight LiveData slots.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 artImageErrorUrl, 1 canPause, 2 artImageUrl, 3 canSeek, 4 subTitle, 5
        // artImageErrorRes, 6 playerState and 7 title, matching the updateLiveDataRegistration
        // calls in executeBindings. An unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeViewModelPlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 7:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageErrorUrl, int fieldId) {
        // Each handler below follows this pattern: only BR._all, the id a LiveData change reports,
        // counts, and returning true makes the base request a rebind. Here bit 0x1 reruns the art
        // image group (mask 0xc25).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanPause(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x2 belongs to mask 0xc4a, so the playback state, canPause and canSeek are all
                // re-read together.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x4 belongs to mask 0xc25, the art image group.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanSeek(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 belongs to mask 0xc4a, the playback group.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x80 belongs only to mask 0xc80, so just the title text is reset.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x20 belongs to mask 0xc25, the art image group.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x40 belongs to mask 0xc4a, the playback group.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x10 belongs only to mask 0xc10, the subtitle.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so a setter called during the pass cannot mix values from old and
        // new objects.
        app.theme.PrimaryColor primaryColor = this.primaryColor;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.strings;
        app.player.viewmodel.PlayerViewModel viewModel = this.viewModel;
        java.lang.String primaryColorColor = null;
        java.lang.String StringsAccessHomePauseButton = null;
        java.lang.String StringsAccessHomeStopButton = null;
        java.lang.String StringsAccessHomePlayButton = null;
        java.lang.Integer viewModelArtImageErrorRes = null;
        java.lang.String viewModelArtImageUrl = null;
        java.lang.String viewModelArtImageErrorUrl = null;
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelTitle = null;
        AIMPlayerEvent.PlaybackState viewModelPlayableItemVMPlayerState = null;
        boolean viewModelPlayableItemVMCanPause = false;
        boolean viewModelPlayableItemVMCanSeek = false;

        if ((dirtyFlags & 0x900L) != 0) {
            // With a null primaryColor, null is passed to the colour adapter.
            if (primaryColor != null) {
                // read primaryColor.color
                primaryColorColor = primaryColor.getColor();
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // All three strings are read together because setContentDescription takes play, pause
            // and stop texts in one call.
            if (strings != null) {
                // read strings.access_home_pause_button
                StringsAccessHomePauseButton = strings.getAccess_home_pause_button();
                // read strings.access_home_stop_button
                StringsAccessHomeStopButton = strings.getAccess_home_stop_button();
                // read strings.access_home_play_button
                StringsAccessHomePlayButton = strings.getAccess_home_play_button();
            }
        }
        // Mask 0xcff is a new model, a full refresh or any of the eight LiveData bits.
        if ((dirtyFlags & 0xcffL) != 0) {


            // The three art values are re-read together because setImageUrl takes URL, error URL
            // and error resource in one call. Example: artImageUrl changes, so bit 0x4 matches
            // 0xc25 but not 0xc4a, 0xc10 or 0xc80, and only the image is re-bound.
            if ((dirtyFlags & 0xc25L) != 0) {
                LiveData<java.lang.String> viewModelArtImageErrorUrl1 = null;
                LiveData<java.lang.String> viewModelArtImageUrl1 = null;
                LiveData<java.lang.Integer> viewModelArtImageErrorRes1 = null;
                if (viewModel != null) {
                    // read viewModel.artImageErrorUrl
                    viewModelArtImageErrorUrl1 = viewModel.getArtImageErrorUrl();
                    // read viewModel.artImageUrl
                    viewModelArtImageUrl1 = viewModel.getArtImageUrl();
                    // read viewModel.artImageErrorRes
                    viewModelArtImageErrorRes1 = viewModel.getArtImageErrorRes();
                }
                // Each call moves its slot to the LiveData of the current model; with a null
                // model, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, viewModelArtImageErrorUrl1);
                updateLiveDataRegistration(2, viewModelArtImageUrl1);
                updateLiveDataRegistration(5, viewModelArtImageErrorRes1);


                if (viewModelArtImageErrorUrl1 != null) {
                    // read viewModel.artImageErrorUrl.getValue()
                    viewModelArtImageErrorUrl = viewModelArtImageErrorUrl1.getValue();
                }
                if (viewModelArtImageUrl1 != null) {
                    // read viewModel.artImageUrl.getValue()
                    viewModelArtImageUrl = viewModelArtImageUrl1.getValue();
                }
                if (viewModelArtImageErrorRes1 != null) {
                    // read viewModel.artImageErrorRes.getValue()
                    viewModelArtImageErrorRes = viewModelArtImageErrorRes1.getValue();
                }
            }
            // playableItemVM itself is not observed; it is fetched again only when one of the bits
            // in 0xc4a is set.
            if ((dirtyFlags & 0xc4aL) != 0) {
                app.download2.PlayerControlsViewModel viewModelPlayableItemVM = null;
                LiveData<Boolean> viewModelCanPause1 = null;
                LiveData<Boolean> viewModelCanSeek1 = null;
                LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayerState1 = null;

                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }


                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.canPause
                    viewModelCanPause1 = viewModelPlayableItemVM.getCanPause();
                    // read viewModel.playableItemVM.canSeek
                    viewModelCanSeek1 = viewModelPlayableItemVM.getCanSeek();
                    // read viewModel.playableItemVM.playerState
                    viewModelPlayerState1 = viewModelPlayableItemVM.getPlayerState();
                }
                // Slots 1, 3 and 6 follow the current playableItemVM's LiveData; if the model or
                // its playableItemVM is null, all three stop observing.
                updateLiveDataRegistration(1, viewModelCanPause1);
                updateLiveDataRegistration(3, viewModelCanSeek1);
                updateLiveDataRegistration(6, viewModelPlayerState1);


                // read viewModel.playableItemVM.canPause.getValue()
                Boolean viewModelCanPauseValue = viewModelCanPause1 != null ? viewModelCanPause1.getValue() : null;
                // read viewModel.playableItemVM.canSeek.getValue()
                Boolean viewModelCanSeekValue = viewModelCanSeek1 != null ? viewModelCanSeek1.getValue() : null;
                // read viewModel.playableItemVM.playerState.getValue()
                viewModelPlayableItemVMPlayerState = viewModelPlayerState1 != null ? viewModelPlayerState1.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playableItemVM.canPause.getValue())
                viewModelPlayableItemVMCanPause = ViewDataBinding.safeUnbox(viewModelCanPauseValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playableItemVM.canSeek.getValue())
                viewModelPlayableItemVMCanSeek = ViewDataBinding.safeUnbox(viewModelCanSeekValue);
            }
            // 0xc10 is the subtitle bit plus a new model or a full refresh.
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<java.lang.String> viewModelSubTitle1 = null;

                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle1 = viewModel.getSubTitle();
                }
                updateLiveDataRegistration(4, viewModelSubTitle1);


                if (viewModelSubTitle1 != null) {
                    // read viewModel.subTitle.getValue()
                    viewModelSubTitle = viewModelSubTitle1.getValue();
                }
            }
            // 0xc80 is the title bit plus a new model or a full refresh.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<java.lang.String> viewModelTitle1 = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(7, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // mCallback never changes, so it is attached only on a full refresh (bit 0x800).
            this.mPlayButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xc25L) != 0) {
            // The seven trailing nulls leave the image adapter's other options unset.
            images.ImageBindingAdapter.setImageUrl(this.mArtImage, viewModelArtImageUrl, viewModelArtImageErrorUrl, viewModelArtImageErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.mSubTitle, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Runs when primaryColor is replaced or on a full refresh.
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setColor(this.mPlayButton, primaryColorColor);
        }
        if ((dirtyFlags & 0xc4aL) != 0) {
            // The button receives the playback state and both capability flags in one call,
            // matching the single 0xc4a group.
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setPlaybackState(this.mPlayButton, viewModelPlayableItemVMPlayerState, viewModelPlayableItemVMCanPause, viewModelPlayableItemVMCanSeek);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Runs when strings are replaced or on a full refresh.
            com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter.setContentDescription(this.mPlayButton, StringsAccessHomePlayButton, StringsAccessHomePauseButton, StringsAccessHomeStopButton);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The cast throws ClassCastException if the view at binding index 2 is not an
            // AimTextView.
            TextViewBindingAdapter.setText((com.renvolia.framework.mvvvm.view.AimTextView) this.title, viewModelTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.player.viewmodel.PlayerViewModel viewModel = this.viewModel;
        // viewModel.playableItemVM
        app.download2.PlayerControlsViewModel viewModelPlayableItemVM = null;
        // viewModel.playableItemVM != null
        boolean viewModelPlayableItemVMJavaLangObjectNull = false;


        // A click made before a view model, or its playableItemVM, is available does nothing;
        // sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPlayableItemVM = viewModel.getPlayableItemVM();

            viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);
            if (viewModelPlayableItemVMJavaLangObjectNull) {


                viewModelPlayableItemVM.onPlaybackToggle();
            }
        }
    }
}
