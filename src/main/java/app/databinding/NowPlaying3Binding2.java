/*
 * Binds a layout's views to a NowPlaying3VM. A view model arrives through setViewModel or
 * setVariable, and LiveData change callbacks and setters record bits in two dirty-flag words.
 * executeBindings takes a snapshot of those bits, re-reads only the affected LiveData,
 * re-registers their observers and writes the derived values into the views. Bit n of mDirtyFlags
 * stands for observed field n (0 to 26), bit 0x8000000 for a new view model and bit 0x10000000 for
 * a full invalidation, so every per-field update block also runs on those two. Clicks on five
 * views reach _internalCallbackOnClick by numeric id, and the like checkbox writes its checked
 * state back into the view model's favourite LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import app.download2.PlayerControlsViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;

/**
 * Holds the view references from the base class and adds the dirty-flag state, the inverse
 * listener for the like checkbox and five click listeners. It also acts as the click callback: it
 * passes itself with an id to each BindingClickListener, and _internalCallbackOnClick, the
 * ClickCallback method, dispatches on that id.
 */
public class NowPlaying3Binding2 extends app.databinding.NowPlaying3Binding
        implements listeners.BindingClickListener.ClickCallback {

    /**
     * No other binding layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. Each id maps to a slot in the 37-entry
        // array filled by mapBindings: slots 33 to 36, after the tag-indexed views in slots 0 to
        // 32. The table is built once, when the class loads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.R.id.imgVwOverlay, 33);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytNowPlayingTrackText, 34);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytShowText, 35);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytFooter, 36);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Inverse binding for the like checkbox. Whenever its checked state changes, onChange
        // copies the state into the view model's favourite MutableLiveData. executeBindings reads
        // that same LiveData to set the checkbox, so the view and the value track each other in
        // both directions.
        @Override
        public void onChange() {
            // Inverse of viewModel.isFavourite()
            //         is viewModel.isFavourite().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = ckBoxLike.isChecked();
            // localize variables for thread safety
            // viewModel
            com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel = mViewModel;
            // viewModel.isFavourite()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFavourite = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If no view model is bound yet, or its favourite LiveData is null, the new checked
            // state is dropped and nothing in the view model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // isFavourite is read again on every change, so after setViewModel the write goes
                // to the new model's LiveData, not the old one's.
                viewModelIsFavourite = viewModel.isFavourite();

                boolean viewModelIsFavouriteJavaLangObjectNull = false;
                viewModelIsFavouriteJavaLangObjectNull = (viewModelIsFavourite) != (null);
                if (viewModelIsFavouriteJavaLangObjectNull) {




                    // If isFavourite returns the LiveData that executeBindings registered in slot
                    // 9, setValue marks bit 0x200 and schedules a rebind. That rebind then sets
                    // the checkbox to the value it already shows.
                    viewModelIsFavourite.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-change bits for the next executeBindings pass, read and written only under
     * synchronized(this). Bits 0 to 26 mark observed LiveData fields by their local field id,
     * 0x8000000 marks a new view model and 0x10000000 a full invalidation. The -1 start value is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. No setter or change handler here sets it: invalidateAll and
     * executeBindings only clear it, and hasPendingBindings checks it. executeBindings uses its
     * local copy to hold branch bits for the player state and the progress panel.
     */
    private long mDirtyFlags_1 = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback3;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback5;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback4;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 37-slot array, one slot
     * per view that carries a binding tag (0 to 32) or an id listed in sViewsWithIds (33 to 36).
     * The array is then handed to the private constructor.
     */
    public NowPlaying3Binding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private NowPlaying3Binding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of LiveData fields this binding can observe. It matches the local field
        // ids 0 to 26 handled in onFieldChange and passed to updateLiveDataRegistration. The casts
        // must follow the base constructor's parameter order: a view placed in the wrong slot
        // either fails with a ClassCastException or ends up bound as a different widget.
        super(bindingComponent, root, 27
            , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[25]
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[24]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[32]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (com.renvolia.framework.mvvvm.view.AIMPlayButton) bindings[31]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[30]
            , (com.renvolia.framework.mvvvm.view.AIMPlayButton) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMPlayButton) bindings[19]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[15]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[23]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[28]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[27]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[22]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[21]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find each view. By this point every
        // such view is already held in a field, so the tags are no longer needed.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwAreaDot.setTag(null);
        this.imgVwArtShow.setTag(null);
        this.imgVwArtTrack.setTag(null);
        this.imgVwEqualizerDefault.setTag(null);
        this.imgVwEqualizerNowPlaying.setTag(null);
        this.imgVwEqualizerShow.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.imgVwPlayDefault.setTag(null);
        this.imgVwPlayDefaultBG.setTag(null);
        this.imgVwPlayNowPlaying.setTag(null);
        this.imgVwPlayNowPlayingBG.setTag(null);
        this.imgVwPlayShow.setTag(null);
        this.imgVwPlayShowBG.setTag(null);
        this.lytArea.setTag(null);
        this.lytArtShow.setTag(null);
        this.lytArtTrack.setTag(null);
        this.lytHeader.setTag(null);
        this.lytNowPlayingTrack.setTag(null);
        this.lytOnAir.setTag(null);
        this.lytPlayButtonDefault.setTag(null);
        this.lytPlayButtonNowPlaying.setTag(null);
        this.lytPlayButtonShow.setTag(null);
        this.lytShow.setTag(null);
        this.progPanelShow.setTag(null);
        this.txtVwAreaName.setTag(null);
        this.txtVwOnAir.setTag(null);
        this.txtVwOnAirTime.setTag(null);
        this.txtVwShowSubTitle.setTag(null);
        this.txtVwShowTitle.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // setRootTag ties this binding object to the root view, so the binding can be found again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new listeners.BindingClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on. The ids are 1
        // for lytPlayButtonNowPlaying, 2 for lytPlayButtonShow, 3 for imgBtOptions, 4 for
        // ckBoxLike and 5 for lytPlayButtonDefault. They are attached to those views in the first
        // executeBindings pass.
        mCallback5 = new listeners.BindingClickListener(this, 5);
        mCallback1 = new listeners.BindingClickListener(this, 1);
        mCallback4 = new listeners.BindingClickListener(this, 4);
        mCallback2 = new listeners.BindingClickListener(this, 2);
        // Must come after the listeners are created: it sets the full-invalidation bit, and the
        // pass it schedules is the one that attaches those listeners to their views.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The single bit 0x10000000 is part of every per-field mask in
     * executeBindings (the 0x18..., 0x19..., 0x1a... and 0x1c... masks), so each block recomputes.
     * It is also the only bit that triggers the one-time listener and layout setup. Any bits
     * already pending are overwritten, which loses nothing because a full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings through the base class rather than running it
        // here. Several invalidations before the next pass therefore collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is pending in either word. executeBindings clears both words at
     * its start, so this turns false as soon as a pass begins, before the views are updated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the variable id BR.viewModel. Any other id returns false, telling the caller
     * that the variable is not part of this layout. The object is cast without a check, so
     * anything other than a NowPlaying3VM or null fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is unregistered here. The next executeBindings pass re-reads each LiveData from the
     * new model, and updateLiveDataRegistration moves each observer slot to the new source, or
     * clears the slot when the model or a getter returns null.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000000 is in every per-field mask, so a new view model refreshes every value.
            // Unlike 0x10000000, it does not re-run the one-time listener setup.
            mDirtyFlags |= 0x8000000L;
        }
        // Tells property-change callbacks registered on this binding that the viewModel variable
        // has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData changes; localFieldId is the slot given
     * to updateLiveDataRegistration in executeBindings. The switch casts the object to that slot's
     * LiveData type, and the chosen handler sets dirty bit 1 shifted left by the slot number. For
     * example, slot 7 (playable item) sets 0x80 and slot 26 (player state) sets 0x4000000.
     * Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOdProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOnAirTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTrackArtworkErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHeroBackgroundBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPlayableItem((androidx.lifecycle.MutableLiveData<app.download2.PlayerControlsViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelHeroBackgroundErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTrackFavouriteVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelShowArtworkErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShowLytVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelHeroBackgroundUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowArtworkUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTrackSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelDescriptionAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelProgressPanelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelOnAirLytVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelTrackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelHeroBackgroundErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelDefaultPlayButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelTrackLytVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelTrackArtworkUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelShowTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelPlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        // An unknown slot number changes nothing and needs no rebind.
        return false;
    }
    /**
     * Every handler below has this form: only a whole-object change (BR._all, the id LiveData
     * observation reports) marks the bit. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelOdProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOdProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnAirTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnAirTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the area block. That block sets lytArea's visibility from whether the value
     * is null, and the final step writes that visibility and the area text.
     */
    private boolean onChangeViewModelArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackArtworkErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackArtworkErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs the progress choice. When live is true the pass reads showProgress,
     * otherwise odProgress, and the chosen value goes to the progress panel.
     */
    private boolean onChangeViewModelLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is part of mask 0x18000031, so a showProgress change also re-reads the live flag
     * first. Only when live is true does the showProgress value reach the progress panel.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroBackgroundBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeroBackgroundBlur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the playable item and re-registers slots 10 and 26 on the item that is now
     * current. From then on, canPause and the player state are observed on the new item.
     */
    private boolean onChangeViewModelPlayableItem(androidx.lifecycle.MutableLiveData<app.download2.PlayerControlsViewModel> ViewModelPlayableItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroBackgroundErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeroBackgroundErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in the playback mask 0x1c000480 but not in the visibility mask 0x1c000080. A
     * canPause-only change therefore just repeats setPlaybackState on the three play buttons and
     * leaves the equalizer and play-icon visibility alone.
     */
    private boolean onChangeViewModelCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackFavouriteVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrackFavouriteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArtworkErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowArtworkErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLytVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroBackgroundUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeroBackgroundUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArtworkUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowArtworkUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressPanelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressPanelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnAirLytVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnAirLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroBackgroundErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeroBackgroundErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultPlayButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDefaultPlayButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackLytVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrackLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackArtworkUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackArtworkUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 drives the equalizer and play-icon visibility, as well as setPlaybackState on
     * the three play buttons.
     */
    private boolean onChangeViewModelPlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the pending bits, then handles each group of
     * inputs whose bits are set: it re-reads the group's LiveData values, re-registers their
     * observers and derives the view values. Last, it writes only the views whose masks match.
     * Bits above 0x10000000 are added to the local copy to record which branch a condition took. A
     * few of them gate later reads; the rest are never read again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and clearing both words under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel replaces it
        // meanwhile. A null model does not end the pass early: each block still runs with null
        // LiveData and derives values from null, such as hidden layouts, unchecked boxes and null
        // texts.
        NowPlaying3VM viewModel = mViewModel;
        // Defaults for values a block does not compute this pass. Each value is written to its
        // views only under the same mask that computes it, so a default is never shown in place of
        // a computed value.
        float heroBackgroundImageSize = 0f;
        java.lang.String viewModelHeroBackgroundErrorUrlValue = null;
        java.lang.String viewModelHeroBackgroundUrlValue = null;
        boolean playerStateIsPlaying = false;
        java.lang.String viewModelShowArtworkUrlValue = null;
        int lytAreaVisibility = 0;
        int lytNowPlayingTrackVisibility = 0;
        java.lang.String stringsAccessHomePlayButton = null;
        java.lang.String viewModelAreaValue = null;
        boolean viewModelIsFavouriteValue = false;
        java.lang.String viewModelTrackSubTitleValue = null;
        java.lang.Integer viewModelHeroBackgroundErrorResValue = null;
        int heroBackgroundBlurRadius = 0;
        Drawable imgVwPlayShowDrawable = null;
        Drawable imgVwPlayNowPlayingDrawable = null;
        java.lang.String primaryColorValue = null;
        java.lang.String stringsAccessHomeMoreButton = null;
        int heroIconColorValue = 0;
        java.lang.String viewModelTrackArtworkUrlValue = null;
        boolean playerStateIsStopped = false;
        Drawable imgVwPlayDefaultDrawable = null;
        int ckBoxLikeVisibility = 0;
        java.lang.String viewModelTrackArtworkErrorUrlValue = null;
        java.lang.String viewModelShowArtworkErrorUrlValue = null;
        boolean viewModelLiveValue = false;
        java.lang.String stringsAccessHomePauseButton = null;
        int playButtonColor = 0;
        java.lang.String styleHomeCarouselOnAirTextColor = null;
        java.lang.String styleHomeCarouselShowTextColor = null;
        java.lang.Float styleHomeCarouselShowFontSize = null;
        java.lang.String styleShowTimeTextColor = null;
        java.lang.Float styleShowTimeFontSize = null;
        java.lang.String styleShowNameTextColor = null;
        java.lang.Float styleShowNameFontSize = null;
        int lytOnAirVisibility = 0;
        java.lang.String viewModelTrackTitleValue = null;
        int progPanelShowVisibility = 0;
        int lytShowVisibility = 0;
        int lytPlayButtonDefaultVisibility = 0;
        RoundedCornerType lytHeaderCornerType = null;
        java.lang.Boolean playableItemCanPauseValue = null;
        AIMPlayerEvent.PlaybackState playableItemPlayerStateValue = null;
        java.lang.String viewModelShowTitleValue = null;
        java.lang.String viewModelOnAirTimeValue = null;

        // 0x1fffffff covers bits 0 to 28: every observed field plus the view-model and
        // invalidation bits. If none of them is set, all LiveData reads below are skipped.
        if ((dirtyFlags & 0x1fffffffL) != 0) {

            // Mask 0x18000002 is the onAirTime bit 0x2 plus the view-model and invalidation bits.
            // Every block below follows the same pattern: its own bits plus 0x18000000.
            if ((dirtyFlags & 0x18000002L) != 0) {
                // viewModel.onAirTime
                LiveData<java.lang.String> viewModelOnAirTime = null;
                if (viewModel != null) {
                    viewModelOnAirTime = viewModel.getOnAirTime();
                }
                // Registering slot 1 even when the LiveData is null replaces any observer left on
                // the previous view model's LiveData. A source that has been replaced can then no
                // longer mark this binding dirty.
                updateLiveDataRegistration(1, viewModelOnAirTime);
                if (viewModelOnAirTime != null) {
                    viewModelOnAirTimeValue = viewModelOnAirTime.getValue();
                }
            }
            // Style, strings and both colors come from plain getters, not LiveData, so this block
            // runs only on a new view model or a full invalidation. If they change inside the same
            // view model, the views show the change only after setViewModel or invalidateAll.
            long styleDirtyFlags = dirtyFlags & 0x18000000L;
            if (styleDirtyFlags != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                HeroIconColor viewModelHeroIconColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                // Each getter result may be null. In that case its values keep their defaults,
                // e.g. heroIconColorValue 0 and null texts, and the views receive those defaults.
                if (viewModelPrimaryColor != null) {
                    primaryColorValue = viewModelPrimaryColor.getColor();
                }
                if (viewModelHeroIconColor != null) {
                    heroIconColorValue = viewModelHeroIconColor.getColor();
                }
                if (viewModelStrings != null) {
                    stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    stringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    stringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                }
                Styles.StyleType viewModelStyleType = null;
                if (viewModelStyle != null) {
                    styleShowNameTextColor = viewModelStyle.getShowNameTextColor();
                    styleShowTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    styleShowNameFontSize = viewModelStyle.getShowNameFontSize();
                    styleHomeCarouselShowFontSize = viewModelStyle.getHomeCarouselShowFontSize();
                    styleShowTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    styleHomeCarouselShowTextColor = viewModelStyle.getHomeCarouselShowTextColor();
                    styleHomeCarouselOnAirTextColor = viewModelStyle.getHomeCarouselOnAirTextColor();
                    viewModelStyleType = viewModelStyle.getType();
                }
                // A null style or style type counts as not LIGHT, so the dark play icons and the
                // second play-button color are used.
                boolean styleTypeLight = viewModelStyleType == Styles.StyleType.LIGHT;
                if (styleDirtyFlags != 0) {
                    if (styleTypeLight) {
                        // These bits only record which branch was taken; nothing later in the pass
                        // reads them.
                        dirtyFlags = dirtyFlags | 0x100000000000L | 0x1000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x800000000000L | 0x800000000000000L | 0x2000000000000000L;
                    }
                }
                if (styleTypeLight) {
                    // All three play icons follow the same choice: the plain drawable with the
                    // light style, the _dark drawable otherwise.
                    imgVwPlayShowDrawable = AppCompatResources.getDrawable(imgVwPlayShow.getContext(), R.drawable.aim_button_playlarge_playicon);
                } else {
                    imgVwPlayShowDrawable = AppCompatResources.getDrawable(imgVwPlayShow.getContext(), R.drawable.aim_button_playlarge_playicon_dark);
                }
                imgVwPlayNowPlayingDrawable = AppCompatResources.getDrawable(imgVwPlayNowPlaying.getContext(),
                        styleTypeLight ? R.drawable.aim_button_playlarge_playicon : R.drawable.aim_button_playlarge_playicon_dark);
                // white on the light style, black otherwise
                playButtonColor = styleTypeLight ? -1 : -16777216;
                imgVwPlayDefaultDrawable = AppCompatResources.getDrawable(imgVwPlayDefault.getContext(),
                        styleTypeLight ? R.drawable.aim_button_playlarge_playicon : R.drawable.aim_button_playlarge_playicon_dark);
            }
            // Area block: bit 0x4 plus the view-model and invalidation bits. It computes both the
            // area text and lytArea's visibility.
            long areaDirtyFlags = dirtyFlags & 0x18000004L;
            if (areaDirtyFlags != 0) {
                // viewModel.area
                LiveData<java.lang.String> viewModelArea = null;
                if (viewModel != null) {
                    viewModelArea = viewModel.getArea();
                }
                updateLiveDataRegistration(2, viewModelArea);
                if (viewModelArea != null) {
                    viewModelAreaValue = viewModelArea.getValue();
                }
                // A null area hides lytArea with INVISIBLE, so the layout keeps its space. An
                // empty string still counts as present and shows the layout.
                boolean viewModelAreaValueNull = viewModelAreaValue == null;
                if (areaDirtyFlags != 0) {
                    dirtyFlags |= viewModelAreaValueNull ? 0x40000000L : 0x20000000L;
                }
                lytAreaVisibility = viewModelAreaValueNull ? View.INVISIBLE : View.VISIBLE;
            }
            // Both track artwork LiveData share one block and one view update. A change to either
            // the URL (bit 0x1000000) or the error URL (bit 0x8) reloads imgVwArtTrack with both
            // current values.
            if ((dirtyFlags & 0x19000008L) != 0) {
                LiveData<java.lang.String> viewModelTrackArtworkErrorUrl = null;
                LiveData<java.lang.String> viewModelTrackArtworkUrl = null;
                if (viewModel != null) {
                    viewModelTrackArtworkErrorUrl = viewModel.getTrackArtworkErrorUrl();
                    viewModelTrackArtworkUrl = viewModel.getTrackArtworkUrl();
                }
                updateLiveDataRegistration(3, viewModelTrackArtworkErrorUrl);
                updateLiveDataRegistration(24, viewModelTrackArtworkUrl);
                if (viewModelTrackArtworkErrorUrl != null) {
                    viewModelTrackArtworkErrorUrlValue = viewModelTrackArtworkErrorUrl.getValue();
                }
                if (viewModelTrackArtworkUrl != null) {
                    viewModelTrackArtworkUrlValue = viewModelTrackArtworkUrl.getValue();
                }
            }
            // Mask 0x18000031 adds odProgress (0x1) and showProgress (0x20) to the live bit
            // (0x10). A change in either progress value therefore re-reads live first, and the
            // marker bit set below picks which progress LiveData is read.
            long liveDirtyFlags = dirtyFlags & 0x18000031L;
            if (liveDirtyFlags != 0) {
                // viewModel.live
                LiveData<java.lang.Boolean> viewModelLive = null;
                if (viewModel != null) {
                    viewModelLive = viewModel.getLive();
                }
                updateLiveDataRegistration(4, viewModelLive);
                // Unboxing turns a null live value into false, which selects odProgress.
                viewModelLiveValue = safeUnbox(viewModelLive != null ? viewModelLive.getValue() : null);
                if (liveDirtyFlags != 0) {
                    // Exactly one of 0x1000000000 (live) and 0x800000000 (not live) is set
                    // whenever this block runs. Both are read after this block, so only the
                    // matching progress LiveData is read and observed.
                    if (viewModelLiveValue) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Mask 0x18204140 joins the four background inputs: blur 0x40, error URL 0x100, URL
            // 0x4000 and error resource 0x200000. A change to any one of them reloads
            // imgVwHeroBackground with all four.
            long heroBackgroundDirtyFlags = dirtyFlags & 0x18204140L;
            if (heroBackgroundDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelHeroBackgroundBlur = null;
                LiveData<java.lang.String> viewModelHeroBackgroundErrorUrl = null;
                LiveData<java.lang.String> viewModelHeroBackgroundUrl = null;
                LiveData<java.lang.Integer> viewModelHeroBackgroundErrorRes = null;
                if (viewModel != null) {
                    viewModelHeroBackgroundBlur = viewModel.getHeroBackgroundBlur();
                    viewModelHeroBackgroundErrorUrl = viewModel.getHeroBackgroundErrorUrl();
                    viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                    viewModelHeroBackgroundErrorRes = viewModel.getHeroBackgroundErrorRes();
                }
                updateLiveDataRegistration(6, viewModelHeroBackgroundBlur);
                updateLiveDataRegistration(8, viewModelHeroBackgroundErrorUrl);
                updateLiveDataRegistration(14, viewModelHeroBackgroundUrl);
                updateLiveDataRegistration(21, viewModelHeroBackgroundErrorRes);
                java.lang.Boolean viewModelHeroBackgroundBlurValue = viewModelHeroBackgroundBlur != null
                        ? viewModelHeroBackgroundBlur.getValue() : null;
                if (viewModelHeroBackgroundErrorUrl != null) {
                    viewModelHeroBackgroundErrorUrlValue = viewModelHeroBackgroundErrorUrl.getValue();
                }
                if (viewModelHeroBackgroundUrl != null) {
                    viewModelHeroBackgroundUrlValue = viewModelHeroBackgroundUrl.getValue();
                }
                if (viewModelHeroBackgroundErrorRes != null) {
                    viewModelHeroBackgroundErrorResValue = viewModelHeroBackgroundErrorRes.getValue();
                }
                // A null blur value unboxes to false and counts as not blurred.
                boolean heroBackgroundBlurred = safeUnbox(viewModelHeroBackgroundBlurValue);
                if (heroBackgroundDirtyFlags != 0) {
                    if (heroBackgroundBlurred) {
                        // Branch markers only; nothing later reads these bits.
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x8000000000000L;
                    }
                }
                // When blurred, width and height both come from the
                // hero_background_blurred_image_size dimension, in pixels, and the radius is 10.
                // When not blurred, -1.0f and -1 are passed instead.
                heroBackgroundImageSize = heroBackgroundBlurred ? imgVwHeroBackground.getResources()
                        .getDimension(R.dimen.hero_background_blurred_image_size) : -1.0f;
                heroBackgroundBlurRadius = heroBackgroundBlurred ? 10 : -1;
            }
            // Mask 0x1c000480 covers the item (0x80), its canPause (0x400) and its player state
            // (0x4000000).
            if ((dirtyFlags & 0x1c000480L) != 0) {
                // viewModel.playableItemVM
                LiveData<PlayerControlsViewModel> viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                // The item LiveData holds a PlayerControlsViewModel whose own canPause and
                // player-state LiveData are observed in slots 10 and 26. When the item changes,
                // these registrations move to the new item's LiveData; with no item, both slots
                // are cleared.
                updateLiveDataRegistration(7, viewModelPlayableItemVM);
                PlayerControlsViewModel playableItem = null;
                if (viewModelPlayableItemVM != null) {
                    playableItem = viewModelPlayableItemVM.getValue();
                }
                LiveData<java.lang.Boolean> playableItemCanPause = null;
                LiveData<AIMPlayerEvent.PlaybackState> playableItemPlayerState = null;
                if (playableItem != null) {
                    playableItemCanPause = playableItem.getCanPause();
                    playableItemPlayerState = playableItem.getPlayerState();
                }
                updateLiveDataRegistration(10, playableItemCanPause);
                updateLiveDataRegistration(26, playableItemPlayerState);
                // canPause stays boxed and may be null; it is passed to setPlaybackState as it is.
                playableItemCanPauseValue = playableItemCanPause != null ? playableItemCanPause.getValue() : null;
                if (playableItemPlayerState != null) {
                    playableItemPlayerStateValue = playableItemPlayerState.getValue();
                }
                // Excludes canPause (0x400): the visibility flags below depend only on the item
                // and its player state.
                long playerStateDirtyFlags = dirtyFlags & 0x1c000080L;
                if (playerStateDirtyFlags != 0) {
                    // A null state, e.g. when there is no playable item, is neither PLAYING nor
                    // STOPPED.
                    playerStateIsPlaying = playableItemPlayerStateValue == AIMPlayerEvent.PlaybackState.PLAYING;
                    playerStateIsStopped = playableItemPlayerStateValue == AIMPlayerEvent.PlaybackState.STOPPED;
                    if (playerStateDirtyFlags != 0) {
                        // 0x20000000000000 (not playing) is read after this block to test for
                        // BUFFERING; 0x40000000000000 is never read again.
                        if (playerStateIsPlaying) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1c000080L) != 0) {
                        // In the second word, 0x2 (not stopped) is read later to test for PAUSED;
                        // 0x4 is never read again.
                        if (playerStateIsStopped) {
                            dirtyFlags_1 |= 0x4L;
                        } else {
                            dirtyFlags_1 |= 0x2L;
                        }
                    }
                }
            }
            // The favourite value is unboxed right away, so null leaves the like checkbox
            // unchecked.
            if ((dirtyFlags & 0x18000200L) != 0) {
                // viewModel.isFavourite()
                LiveData<java.lang.Boolean> viewModelFavourite = null;
                if (viewModel != null) {
                    viewModelFavourite = viewModel.isFavourite();
                }
                updateLiveDataRegistration(9, viewModelFavourite);
                viewModelIsFavouriteValue = safeUnbox(viewModelFavourite != null ? viewModelFavourite.getValue() : null);
            }
            long trackFavouriteVisibleDirtyFlags = dirtyFlags & 0x18000800L;
            if (trackFavouriteVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelTrackFavouriteVisible = null;
                if (viewModel != null) {
                    viewModelTrackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                }
                updateLiveDataRegistration(11, viewModelTrackFavouriteVisible);
                boolean trackFavouriteVisible = safeUnbox(viewModelTrackFavouriteVisible != null
                        ? viewModelTrackFavouriteVisible.getValue() : null);
                if (trackFavouriteVisibleDirtyFlags != 0) {
                    dirtyFlags |= trackFavouriteVisible ? 0x4000000000L : 0x2000000000L;
                }
                // false or null hides the like checkbox with GONE, which frees its space. The
                // marker bits set just above are never read again.
                ckBoxLikeVisibility = !trackFavouriteVisible ? View.GONE : View.VISIBLE;
            }
            // Same pattern as the track artwork: the error URL (0x1000) and the URL (0x8000) share
            // one block and one reload of imgVwArtShow.
            if ((dirtyFlags & 0x18009000L) != 0) {
                LiveData<java.lang.String> viewModelShowArtworkErrorUrl = null;
                LiveData<java.lang.String> viewModelShowArtworkUrl = null;
                if (viewModel != null) {
                    viewModelShowArtworkErrorUrl = viewModel.getShowArtworkErrorUrl();
                    viewModelShowArtworkUrl = viewModel.getShowArtworkUrl();
                }
                updateLiveDataRegistration(12, viewModelShowArtworkErrorUrl);
                updateLiveDataRegistration(15, viewModelShowArtworkUrl);
                if (viewModelShowArtworkErrorUrl != null) {
                    viewModelShowArtworkErrorUrlValue = viewModelShowArtworkErrorUrl.getValue();
                }
                if (viewModelShowArtworkUrl != null) {
                    viewModelShowArtworkUrlValue = viewModelShowArtworkUrl.getValue();
                }
            }
            long showLytVisibleDirtyFlags = dirtyFlags & 0x18002000L;
            if (showLytVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelShowLytVisible = null;
                if (viewModel != null) {
                    viewModelShowLytVisible = viewModel.getShowLytVisible();
                }
                updateLiveDataRegistration(13, viewModelShowLytVisible);
                boolean showLytVisible = safeUnbox(viewModelShowLytVisible != null
                        ? viewModelShowLytVisible.getValue() : null);
                if (showLytVisibleDirtyFlags != 0) {
                    dirtyFlags |= showLytVisible ? 0x100000000000000L : 0x80000000000000L;
                }
                // A false or null value hides lytShow with GONE.
                lytShowVisibility = !showLytVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                LiveData<java.lang.String> viewModelTrackSubTitle = null;
                if (viewModel != null) {
                    viewModelTrackSubTitle = viewModel.getTrackSubTitle();
                }
                updateLiveDataRegistration(16, viewModelTrackSubTitle);
                if (viewModelTrackSubTitle != null) {
                    viewModelTrackSubTitleValue = viewModelTrackSubTitle.getValue();
                }
            }
            long descriptionAvailableDirtyFlags = dirtyFlags & 0x18020000L;
            if (descriptionAvailableDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelDescriptionAvailable = null;
                if (viewModel != null) {
                    viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                }
                updateLiveDataRegistration(17, viewModelDescriptionAvailable);
                boolean descriptionAvailable = safeUnbox(viewModelDescriptionAvailable != null
                        ? viewModelDescriptionAvailable.getValue() : null);
                if (descriptionAvailableDirtyFlags != 0) {
                    dirtyFlags |= descriptionAvailable ? 0x400000000000000L : 0x200000000000000L;
                }
                // With a description available, the header rounds only its top corners; without
                // one, or with null, it rounds all corners.
                lytHeaderCornerType = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }
            long progressPanelVisibleDirtyFlags = dirtyFlags & 0x18040000L;
            if (progressPanelVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelProgressPanelVisible = null;
                if (viewModel != null) {
                    viewModelProgressPanelVisible = viewModel.getProgressPanelVisible();
                }
                updateLiveDataRegistration(18, viewModelProgressPanelVisible);
                boolean progressPanelVisible = safeUnbox(viewModelProgressPanelVisible != null
                        ? viewModelProgressPanelVisible.getValue() : null);
                if (progressPanelVisibleDirtyFlags != 0) {
                    if (progressPanelVisible) {
                        // The visible case marks 0x1 in the second word and the hidden case marks
                        // the top bit of the first word. Neither bit is read again.
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                progPanelShowVisibility = !progressPanelVisible ? View.GONE : View.VISIBLE;
            }
            long onAirLytVisibleDirtyFlags = dirtyFlags & 0x18080000L;
            if (onAirLytVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelOnAirLytVisible = null;
                if (viewModel != null) {
                    viewModelOnAirLytVisible = viewModel.getOnAirLytVisible();
                }
                updateLiveDataRegistration(19, viewModelOnAirLytVisible);
                boolean onAirLytVisible = safeUnbox(viewModelOnAirLytVisible != null
                        ? viewModelOnAirLytVisible.getValue() : null);
                if (onAirLytVisibleDirtyFlags != 0) {
                    dirtyFlags |= onAirLytVisible ? 0x40000000000L : 0x20000000000L;
                }
                // Like the area layout, lytOnAir hides with INVISIBLE and keeps its space; most
                // other layouts here use GONE.
                lytOnAirVisibility = !onAirLytVisible ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                LiveData<java.lang.String> viewModelTrackTitle = null;
                if (viewModel != null) {
                    viewModelTrackTitle = viewModel.getTrackTitle();
                }
                updateLiveDataRegistration(20, viewModelTrackTitle);
                if (viewModelTrackTitle != null) {
                    viewModelTrackTitleValue = viewModelTrackTitle.getValue();
                }
            }
            long defaultPlayButtonVisibleDirtyFlags = dirtyFlags & 0x18400000L;
            if (defaultPlayButtonVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelDefaultPlayButtonVisible = null;
                if (viewModel != null) {
                    viewModelDefaultPlayButtonVisible = viewModel.getDefaultPlayButtonVisible();
                }
                updateLiveDataRegistration(22, viewModelDefaultPlayButtonVisible);
                boolean defaultPlayButtonVisible = safeUnbox(viewModelDefaultPlayButtonVisible != null
                        ? viewModelDefaultPlayButtonVisible.getValue() : null);
                if (defaultPlayButtonVisibleDirtyFlags != 0) {
                    dirtyFlags |= defaultPlayButtonVisible ? 0x400000000000L : 0x200000000000L;
                }
                // A false or null value hides the default play layout with GONE.
                lytPlayButtonDefaultVisibility = !defaultPlayButtonVisible ? View.GONE : View.VISIBLE;
            }
            long trackLytVisibleDirtyFlags = dirtyFlags & 0x18800000L;
            if (trackLytVisibleDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelTrackLytVisible = null;
                if (viewModel != null) {
                    viewModelTrackLytVisible = viewModel.getTrackLytVisible();
                }
                updateLiveDataRegistration(23, viewModelTrackLytVisible);
                boolean trackLytVisible = safeUnbox(viewModelTrackLytVisible != null
                        ? viewModelTrackLytVisible.getValue() : null);
                if (trackLytVisibleDirtyFlags != 0) {
                    dirtyFlags |= trackLytVisible ? 0x400000000L : 0x200000000L;
                }
                // A false or null value hides the now-playing track layout with GONE.
                lytNowPlayingTrackVisibility = !trackLytVisible ? View.GONE : View.VISIBLE;
            }
            // Mask 0x1a000000 is the showTitle bit 0x2000000 plus the view-model and invalidation
            // bits. The value fills two text views.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                LiveData<java.lang.String> viewModelShowTitle = null;
                if (viewModel != null) {
                    viewModelShowTitle = viewModel.getShowTitle();
                }
                updateLiveDataRegistration(25, viewModelShowTitle);
                if (viewModelShowTitle != null) {
                    viewModelShowTitleValue = viewModelShowTitle.getValue();
                }
            }
        }
        // The like drawables are loaded from the root's context only on a new view model or a full
        // invalidation. Both are tinted later with the same hero icon color.
        Drawable ckBoxLikeSelectedDrawable = null;
        Drawable ckBoxLikeDrawable = null;
        if ((dirtyFlags & 0x18000000L) != 0) {
            ckBoxLikeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.aim_like_large_selector_selected);
            ckBoxLikeDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.aim_like_large_selector);
        }
        java.lang.Integer viewModelOdProgressValue = null;
        // Read only when the live marker says not live. In a pass where the live block did not
        // run, neither progress value is read, and the progress panel is not updated either, since
        // both depend on mask 0x18000031.
        if ((dirtyFlags & 0x800000000L) != 0) {
            // viewModel.odProgress, used while not live
            LiveData<java.lang.Integer> viewModelOdProgress = null;
            if (viewModel != null) {
                viewModelOdProgress = viewModel.getOdProgress();
            }
            updateLiveDataRegistration(0, viewModelOdProgress);
            if (viewModelOdProgress != null) {
                viewModelOdProgressValue = viewModelOdProgress.getValue();
            }
        }
        java.lang.Integer viewModelShowProgressValue = null;
        // Read only when live is true; in that case odProgress is neither read nor re-registered
        // this pass.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // viewModel.showProgress, used while live
            LiveData<java.lang.Integer> viewModelShowProgress = null;
            if (viewModel != null) {
                viewModelShowProgress = viewModel.getShowProgress();
            }
            updateLiveDataRegistration(5, viewModelShowProgress);
            if (viewModelShowProgress != null) {
                viewModelShowProgressValue = viewModelShowProgress.getValue();
            }
        }
        // Starts the equalizer rule: when the state is not PLAYING, the equalizer shows only for
        // BUFFERING. The PLAYING case is added below. Example: BUFFERING gives true here, PAUSED
        // gives false.
        boolean equalizerVisible = (dirtyFlags & 0x20000000000000L) != 0
                && playableItemPlayerStateValue == AIMPlayerEvent.PlaybackState.BUFFERING;
        // Starts the play-icon rule: when the state is not STOPPED, the icon shows only for
        // PAUSED. The STOPPED case is added below. Example: PAUSED gives true here, PLAYING gives
        // false.
        boolean playButtonVisible = (dirtyFlags_1 & 0x2L) != 0
                && playableItemPlayerStateValue == AIMPlayerEvent.PlaybackState.PAUSED;
        int progPanelShowProgress = 0;
        if ((dirtyFlags & 0x18000031L) != 0) {
            // Live picks showProgress, otherwise odProgress, and a null value from either becomes
            // 0. Example: live true with showProgress 40 sets the panel to 40; live false with
            // odProgress null sets 0.
            progPanelShowProgress = safeUnbox(viewModelLiveValue ? viewModelShowProgressValue : viewModelOdProgressValue);
        }
        long playbackDirtyFlags = dirtyFlags & 0x1c000080L;
        int equalizerVisibility = 0;
        int playButtonVisibility = 0;
        // Combined rules, traced through the code. PLAYING and BUFFERING show the equalizer and
        // hide the play icon. PAUSED and STOPPED hide the equalizer and show the play icon. A null
        // state hides both. Both hide with INVISIBLE, so the icons keep their space.
        if (playbackDirtyFlags != 0) {
            if (playerStateIsPlaying) {
                equalizerVisible = true;
            }
            if (playerStateIsStopped) {
                playButtonVisible = true;
            }
            if (playbackDirtyFlags != 0) {
                // Branch markers only; nothing later reads these bits.
                dirtyFlags |= equalizerVisible ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x1c000080L) != 0) {
                dirtyFlags |= playButtonVisible ? 0x4000000000000L : 0x2000000000000L;
            }
            equalizerVisibility = equalizerVisible ? View.VISIBLE : View.INVISIBLE;
            playButtonVisibility = playButtonVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            equalizerVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x18000200L) != 0) {
            // Sets the checkbox from the favourite value. CompoundButtonBindingAdapter.setChecked
            // leaves the view alone when it already shows that value, so checkedListener is not
            // triggered to write the same value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, viewModelIsFavouriteValue);
        }
        // Runs only after invalidateAll (bit 0x10000000), never on a plain view-model change. It
        // attaches the five click listeners and the inverse listener and sets the fixed corners
        // and aspect ratios.
        if ((dirtyFlags & 0x10000000L) != 0) {
            this.ckBoxLike.setOnClickListener(mCallback4);
            // Installs checkedListener as the checked-change listener, with no extra
            // OnCheckedChangeListener. A user tap therefore writes the new state into the
            // favourite LiveData and also, through mCallback4, calls onTrackFavouriteToggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, checkedListener);
            this.imgBtOptions.setOnClickListener(mCallback3);
            // Both artwork images get rounded corners with the platform darker_gray color as the
            // last argument; lytArea gets rounded corners with null in that position.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArtShow, java.lang.Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArtTrack, java.lang.Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytArea, java.lang.Boolean.TRUE, null, null, null);
            this.lytArtShow.setAspectRatio(1.6f);
            this.lytArtTrack.setAspectRatio(1.0f);
            this.lytHeader.setAspectRatio(1.6f);
            this.lytPlayButtonDefault.setOnClickListener(mCallback5);
            this.lytPlayButtonNowPlaying.setOnClickListener(mCallback1);
            this.lytPlayButtonShow.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            // Applies the like checkbox visibility computed from the track-favourite flag: VISIBLE
            // when true, GONE otherwise.
            this.ckBoxLike.setVisibility(ckBoxLikeVisibility);
        }
        if ((dirtyFlags & 0x18000000L) != 0) {
            // Both checkbox states get the hero icon color. heroIconColorValue stays 0 when the
            // view model or its hero icon color is null.
            com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables.setCheckBoxStateListDrawable(this.ckBoxLike, ckBoxLikeSelectedDrawable, ckBoxLikeDrawable,
                    java.lang.Integer.valueOf(heroIconColorValue), java.lang.Integer.valueOf(heroIconColorValue));
            com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt.setImageIconColor(this.imgBtOptions, java.lang.Integer.valueOf(heroIconColorValue));
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwAreaDot, primaryColorValue);
            // The three equalizer icons share playButtonColor from the style choice, as do the
            // three play layouts' background tints below. The play-button BG images, the area dot
            // and the progress panel background use the primary color string instead.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwEqualizerDefault, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwEqualizerNowPlaying, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwEqualizerShow, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlayDrawable(this.imgVwPlayDefault, imgVwPlayDefaultDrawable);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwPlayDefaultBG, primaryColorValue);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlayDrawable(this.imgVwPlayNowPlaying, imgVwPlayNowPlayingDrawable);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwPlayNowPlayingBG, primaryColorValue);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlayDrawable(this.imgVwPlayShow, imgVwPlayShowDrawable);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwPlayShowBG, primaryColorValue);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonDefault, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonNowPlaying, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonShow, java.lang.Integer.valueOf(playButtonColor));
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelShow, primaryColorValue);
            // The area name uses the on-air text color, while the on-air title and time share the
            // carousel show color and size. Both titles take the show-name style, and both
            // subtitles the show-time style.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwAreaName, styleHomeCarouselOnAirTextColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwOnAir, styleHomeCarouselShowTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwOnAir, styleHomeCarouselShowFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwOnAirTime, styleHomeCarouselShowTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwOnAirTime, styleHomeCarouselShowFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwShowSubTitle, styleShowTimeTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwShowSubTitle, styleShowTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwShowTitle, styleShowNameTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwShowTitle, styleShowNameFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleShowTimeTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, styleShowTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleShowNameTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleShowNameFontSize);
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // Content descriptions are set for three controls only: the options button, the
                // show's equalizer (pause text) and the show's play icon (play text). The default
                // and now-playing icons get none here.
                this.imgBtOptions.setContentDescription(stringsAccessHomeMoreButton);
                this.imgVwEqualizerShow.setContentDescription(stringsAccessHomePauseButton);
                this.imgVwPlayShow.setContentDescription(stringsAccessHomePlayButton);
            }
        }
        if ((dirtyFlags & 0x18009000L) != 0) {
            // Reloads the show artwork with its URL and error URL; all other arguments are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArtShow, viewModelShowArtworkUrlValue, viewModelShowArtworkErrorUrlValue,
                    null, null, null, null, null, null, null, null);
        }
        // Reloads the track artwork with its URL and error URL; all other arguments are null.
        if ((dirtyFlags & 0x19000008L) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwArtTrack, viewModelTrackArtworkUrlValue, viewModelTrackArtworkErrorUrlValue,
                    null, null, null, null, null, null, null, null);
        }
        // The three equalizers and the three play icons follow the state rules traced above.
        // setAnimate receives the same flag that set the equalizer visibility, with FALSE as its
        // last argument.
        if ((dirtyFlags & 0x1c000080L) != 0) {
            this.imgVwEqualizerDefault.setVisibility(equalizerVisibility);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setAnimate(this.imgVwEqualizerDefault, equalizerVisible, java.lang.Boolean.FALSE);
            this.imgVwEqualizerNowPlaying.setVisibility(equalizerVisibility);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setAnimate(this.imgVwEqualizerNowPlaying, equalizerVisible, java.lang.Boolean.FALSE);
            this.imgVwEqualizerShow.setVisibility(equalizerVisibility);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setAnimate(this.imgVwEqualizerShow, equalizerVisible, java.lang.Boolean.FALSE);
            this.imgVwPlayDefault.setVisibility(playButtonVisibility);
            this.imgVwPlayNowPlaying.setVisibility(playButtonVisibility);
            this.imgVwPlayShow.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x18204140L) != 0) {
            // The hero background is the only image given an error resource, a blur radius and a
            // size. All five values come from the one background block.
            images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrlValue, viewModelHeroBackgroundErrorUrlValue,
                    viewModelHeroBackgroundErrorResValue, heroBackgroundBlurRadius, heroBackgroundImageSize, heroBackgroundImageSize,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x1c000480L) != 0) {
            // All three play buttons receive the same state and canPause value. This step also
            // runs on a canPause-only change.
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlaybackState(this.imgVwPlayDefault, playableItemPlayerStateValue, playableItemCanPauseValue);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlaybackState(this.imgVwPlayNowPlaying, playableItemPlayerStateValue, playableItemCanPauseValue);
            com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt.setPlaybackState(this.imgVwPlayShow, playableItemPlayerStateValue, playableItemCanPauseValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            // Area visibility and text change together: with a null area, the layout is INVISIBLE
            // and the text is set to null.
            this.lytArea.setVisibility(lytAreaVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwAreaName, viewModelAreaValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            // lytHeader gets only the corner type derived from the description flag; all its other
            // rounding arguments are null.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, lytHeaderCornerType, null);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.lytNowPlayingTrack.setVisibility(lytNowPlayingTrackVisibility);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            this.lytOnAir.setVisibility(lytOnAirVisibility);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            this.lytPlayButtonDefault.setVisibility(lytPlayButtonDefaultVisibility);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            this.lytShow.setVisibility(lytShowVisibility);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.progPanelShow.setVisibility(progPanelShowVisibility);
        }
        if ((dirtyFlags & 0x18000031L) != 0) {
            // The panel gets the progress value chosen by the live flag; a null value becomes 0.
            com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelShow, progPanelShowProgress);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            // The show title appears twice: in the on-air line and in the show layout. The on-air
            // time likewise fills both txtVwOnAirTime and txtVwShowSubTitle below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwOnAir, viewModelShowTitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwShowTitle, viewModelShowTitleValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwOnAirTime, viewModelOnAirTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwShowSubTitle, viewModelOnAirTimeValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackSubTitleValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitleValue);
        }
    }

    /**
     * Handles clicks from the five BindingClickListener instances by their id. Each case reads
     * mViewModel once into a local and does nothing if it, or any step on the way to the target,
     * is null. The clicked view argument is not used.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 1, 2 and 5 do the same thing. Each toggles playback on the playable item that is
            // current at click time, which may differ from the item last bound to the views.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel2 = mViewModel;
                // viewModel.getPlayableItemVM()
                androidx.lifecycle.LiveData<app.download2.PlayerControlsViewModel> viewModel_playableItemVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel.getPlayableItemVM() != null
                boolean viewModelPlayableItemVMJavaLangObjectNull2 = false;
                // viewModel.getPlayableItemVM().getValue()
                app.download2.PlayerControlsViewModel viewModelPlayableItemVMValue = null;



                viewModelJavaLangObjectNull3 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel_playableItemVM = viewModel2.getPlayableItemVM();

                    viewModelPlayableItemVMJavaLangObjectNull2 = (viewModel_playableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull2) {




                        viewModelPlayableItemVMValue = viewModel_playableItemVM.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            // With no current item, e.g. before one is set, the click does
                            // nothing.
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            // Same path as id 1, for the show's play layout.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel2 = mViewModel;
                // viewModel.getPlayableItemVM()
                androidx.lifecycle.LiveData<app.download2.PlayerControlsViewModel> viewModel_playableItemVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel.getPlayableItemVM() != null
                boolean viewModelPlayableItemVMJavaLangObjectNull2 = false;
                // viewModel.getPlayableItemVM().getValue()
                app.download2.PlayerControlsViewModel viewModelPlayableItemVMValue = null;



                viewModelJavaLangObjectNull4 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull4) {




                    viewModel_playableItemVM = viewModel2.getPlayableItemVM();

                    viewModelPlayableItemVMJavaLangObjectNull2 = (viewModel_playableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull2) {




                        viewModelPlayableItemVMValue = viewModel_playableItemVM.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            // Id 3, the options button, passes the click straight to onMoreOptionSelected.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel3.onMoreOptionSelected();
                }
                break;
            }
            // Id 4, the like checkbox. The tap has also changed the checked state, which
            // checkedListener writes into the favourite LiveData. This call passes no argument.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel4.onTrackFavouriteToggle();
                }
                break;
            }
            // Id 5, the default play layout, toggles playback like ids 1 and 2.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM viewModel2 = mViewModel;
                // viewModel.getPlayableItemVM()
                androidx.lifecycle.LiveData<app.download2.PlayerControlsViewModel> viewModel_playableItemVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel.getPlayableItemVM() != null
                boolean viewModelPlayableItemVMJavaLangObjectNull2 = false;
                // viewModel.getPlayableItemVM().getValue()
                app.download2.PlayerControlsViewModel viewModelPlayableItemVMValue = null;



                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel_playableItemVM = viewModel2.getPlayableItemVM();

                    viewModelPlayableItemVMJavaLangObjectNull2 = (viewModel_playableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull2) {




                        viewModelPlayableItemVMValue = viewModel_playableItemVM.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
        }
    }
}
