/*
 * Binds a now-playing hero card's views to a view model, where most values are LiveData. Each
 * observed LiveData has a slot from 0 to 11. A change in a slot sets that slot's bit in
 * dirtyFlags, and the next executeBindings pass then recomputes and applies only the views that
 * depend on the set bits. Clicks reach _internalCallbackOnClick through BindingClickListener ids.
 * The favourite checkbox also writes its checked state back into the view model. dirtyFlags is
 * guarded by this object's lock, and the invalidateAll at the end of the constructor is what makes
 * the first pass install listeners and fixed layout settings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;
import app.theme.HeroIconColor;
import app.theme.PrimaryColor;
import app.download2.PlayerControlsViewModel;
import images.ImageBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;

/**
 * Besides binding views, acts as the click callback for the four BindingClickListener instances
 * created in the constructor, which pass back their numeric id.
 */
public class HomeTwoNowPlayingBindingImpl extends HomeTwoHeroNowPlayingBinding implements BindingClickListener.ClickCallback {

    // <editor-fold defaultstate="collapsed" desc="MutableLiveData field change overrides">
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case is a local field slot, the same number passed to updateLiveDataRegistration in
        // executeBindings, and each handler sets bit 1 << slot (slot 11 sets 0x800). A true result
        // means the slot was dirtied and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onImgButtonMoreInfoVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onNowPlayingTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onHeroArtErrorResChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onDescriptionAvailableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onHeroArtErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onNowPlayingTxtVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onHeroArtUrlChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return onPlayableItemVMChanged((MutableLiveData<PlayerControlsViewModel>) object, fieldId);
            case 8:
                return onFavouriteChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onTrackFavouriteVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onImgButtonMoreInfoVisibleChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // LiveData observation reports every change as BR._all, so only that id marks the slot
        // dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 gates the more-info button visibility block (mask 0x3001) in
                // executeBindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNowPlayingTitleChanged(final MutableLiveData<String> LiveData, final int fieldId) {
        // Bit 0x2 feeds the now-playing title text (mask 0x3002).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeroArtErrorResChanged(final MutableLiveData<Integer> LiveData, final int fieldId) {
        // Bits 0x4, 0x10 and 0x40 share the mask 0x3054, so a change to any one of the three art
        // values reloads the image with all three current values.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionAvailableChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // Bit 0x8 feeds the card corner rounding (mask 0x3008).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeroArtErrorUrlChanged(final MutableLiveData<String> LiveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onNowPlayingTxtVisibleChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // Bit 0x20 feeds the now-playing text visibility (mask 0x3020).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeroArtUrlChanged(final MutableLiveData<String> LiveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayableItemVMChanged(final MutableLiveData<PlayerControlsViewModel> LiveData, final int fieldId) {
        // Bit 0x80 is in both 0x3a80 and 0x3880, so a new playable item re-registers its canPause
        // and playerState LiveData and recomputes play button and indicator visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFavouriteChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // Bit 0x100 feeds the checkbox checked state (mask 0x3100).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanPauseChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // Bit 0x200 is in 0x3a80 but not 0x3880, so a canPause change only refreshes
        // setPlaybackState and leaves the visibilities alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrackFavouriteVisibleChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        // Bit 0x400 feeds the favourite checkbox visibility (mask 0x3400).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(final MutableLiveData<AIMPlayerEvent.PlaybackState> LiveData, final int fieldId) {
        // Bit 0x800 is in 0x3880, so a playback state change recomputes which of the play button
        // and buffering indicator is shown.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Element value change capture">
    private InverseBindingListener ckBoxLikeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Registered through CompoundButtonBindingAdapter.setListeners during the first binding
        // pass. Each checked-state change copies the box's state into isFavourite, and that
        // LiveData is observed in slot 8, so the write triggers a rebind that sets the box to the
        // value it already holds.
        @Override
        public void onChange() {
            // Writes the checkbox state back into the view model's favourite value
            boolean newValue = ckBoxLike.isChecked();
            HomeTwoNowPlayingVM data = viewModel;
            // With no view model, or no favourite LiveData, the user's toggle is only kept by the
            // view itself.
            if (data != null) {
                MutableLiveData<Boolean> liveDataProperty = data.isFavourite();
                if (liveDataProperty != null) {
                    liveDataProperty.setValue(newValue);
                }
            }
        }
    };
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Click attribute values">
    private final View.OnClickListener playToggleListener;
    private final View.OnClickListener moreInfoListener;
    private final View.OnClickListener favouriteListener;
    private final View.OnClickListener moreOptionsListener;

    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View view) {
        // The ids come from the constructor: 1 is the favourite checkbox, 2 the art frame, 3 the
        // more-info button and 4 the options button.
        switch (sourceId) {
            case 1: {
                // Each case reads the field once into a local, so a null view model makes the
                // click a no-op.
                HomeTwoNowPlayingVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTrackFavouriteToggle();
                }
                return;
            }
            case 2: {
                // Play control
                HomeTwoNowPlayingVM hero = this.viewModel;
                // The play toggle goes through the current value of the playable-item LiveData, so
                // a click is dropped while the view model, the LiveData or its value is null.
                if (hero == null) {
                    return;
                }
                LiveData<PlayerControlsViewModel> playableItem =
                        hero.getPlayableItemVM();
                if (playableItem == null) {
                    return;
                }
                PlayerControlsViewModel playVM = playableItem.getValue();
                if (playVM != null) {
                    playVM.onPlaybackToggle();
                }
                return;
            }
            case 3: {
                HomeTwoNowPlayingVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreInfoSelected();
                }
                return;
            }
            case 4: {
                HomeTwoNowPlayingVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreOptionSelected();
                }
                return;
            }
        }
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Normal static fields">
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so all 14 views come from the tagged positions in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
// </editor-fold>

    // views
    private final FrameLayout cardContainer;
    /**
     * Each of these views is held here and not in the superclass, and each gets a value only in
     * the executeBindings pass.
     */
    private final AIMAspectRatioFrameLayout artAspectLayout;
    private final FrameLayout artFrame;
    private final AIMImageView nowPlayingIcon;
    private final AIMPlayButton playButton;
    private final AIMImageView bufferingIndicator;

    // tracking values which need to be updated
    private long dirtyFlags = -1L;

// <editor-fold defaultstate="collapsed" desc="[Constructor] Constructors">
    public HomeTwoNowPlayingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 14 tagged views into an array indexed 0 to 13, and the
        // private constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeTwoNowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of LiveData slots that onFieldChange handles, 0 through 11.
        super(bindingComponent, root, 12
                , (AIMCheckBox) bindings[3]
                , (AIMImageButton) bindings[12]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[10]
                , (AimTextView) bindings[11]
                , (AimTextView) bindings[13]
        );
        // Clears the tag on each matched view so that the tags used to locate views do not stay on
        // them.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytArea.setTag(null);
        this.lytAreaDot.setTag(null);
        this.cardContainer = (FrameLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.artAspectLayout = (AIMAspectRatioFrameLayout) bindings[1];
        this.artAspectLayout.setTag(null);
        this.artFrame = (FrameLayout) bindings[4];
        this.artFrame.setTag(null);
        this.nowPlayingIcon = (AIMImageView) bindings[5];
        this.nowPlayingIcon.setTag(null);
        this.playButton = (AIMPlayButton) bindings[6];
        this.playButton.setTag(null);
        this.bufferingIndicator = (AIMImageView) bindings[7];
        this.bufferingIndicator.setTag(null);
        this.txtVwAreaName.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        playToggleListener = new BindingClickListener(this, 2);
        moreInfoListener = new BindingClickListener(this, 3);
        favouriteListener = new BindingClickListener(this, 1);
        moreOptionsListener = new BindingClickListener(this, 4);
        // Replaces the initial -1 with 0x2000, so the first pass runs every block, including the
        // one-time listener setup.
        invalidateAll();
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Binding methods">
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether a dirty slot, a new view model or a full invalidation, counts as
        // pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. That is enough because every mask tested in
            // executeBindings includes 0x2000, so each block recomputes anyway.
            dirtyFlags = 0x2000L;
        }
        // Schedules executeBindings and does not run it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // untouched. A value of the wrong type would fail the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HomeTwoNowPlayingVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeTwoNowPlayingVM viewModel) {
        // Stores into the inherited field read by executeBindings and by the click and inverse
        // listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1000 is in every mask except the 0x2000-only setup block, so a new view model
            // refreshes all values and re-registers all LiveData without reattaching listeners.
            dirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local dirtyFlags shadows the field; the higher bits OR'd into it below record branch
        // choices for this pass only and never reach the field.
        HomeTwoNowPlayingVM data = viewModel;
        Drawable ckLikeSelected = null;
        Drawable ckLikeUnselected = null;
        String primaryColor = null;
        int color = 0;
        String areaName = null;
        String moreInfoDescription = null;
        String sectionHeaderTextColor = null;
        Float sectionHeaderFontSize = null;
        String homeCarouselOnAirTextColor = null;
        int areaVisibility = 0;
        Drawable playDrawable = null;
        int playColor = 0;
        int moreInfoVisibility = 0;
        String nowPlayingTitle = null;
        String heroArtUrl = null;
        String heroArtErrorUrl = null;
        Integer heroArtErrorRes = null;
        RoundedCornerType artCornerType = null;
        int nowPlayingTxtVisibility = 0;
        Boolean canPause = null;
        AIMPlayerEvent.PlaybackState playerState = null;
        boolean isStopped = false;
        boolean isPlaying = false;
        boolean favouriteChecked = false;
        int favouriteVisibility = 0;

        // The like drawables do not depend on the view model, but they are reloaded whenever it
        // changes or everything is invalidated, even if the model is null.
        if ((dirtyFlags & 0x3000L) != 0) {
            int ckLikeSelectedId = DrawableIds.aim_like_large_selector_selected;
            int ckLikeUnSelectedId = DrawableIds.aim_like_large_selector;
            ckLikeSelected = ContextCompat.getDrawable(getRoot().getContext(), ckLikeSelectedId);
            ckLikeUnselected = ContextCompat.getDrawable(getRoot().getContext(), ckLikeUnSelectedId);
        }
        // 0x3fff covers all 12 slots plus the view-model and invalidate bits; when none is set,
        // every value keeps its default and each apply block below is skipped by its own mask.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Boolean> imgButtonMoreInfoVisible_data_getImgButtonMoreInfoVisible = null;
                if (data != null) {
                    imgButtonMoreInfoVisible_data_getImgButtonMoreInfoVisible = data.getImgButtonMoreInfoVisible();
                }
                // Registers slot 0 against the current LiveData, replacing any earlier one; a null
                // argument drops the observation so an old view model no longer triggers rebinds.
                updateLiveDataRegistration(0, imgButtonMoreInfoVisible_data_getImgButtonMoreInfoVisible);

                // safeUnbox turns a missing LiveData or a null value into false, so the button is
                // hidden until the view model says otherwise.
                boolean moreInfoVisible = ViewDataBinding.safeUnbox(imgButtonMoreInfoVisible_data_getImgButtonMoreInfoVisible != null ? imgButtonMoreInfoVisible_data_getImgButtonMoreInfoVisible.getValue() : null);
                if ((dirtyFlags & 0x3001L) != 0) {
                    // These high bits only record which branch was taken; nothing later in this
                    // pass reads 0x100000 or 0x200000.
                    dirtyFlags |= moreInfoVisible ? 0x200000L : 0x100000L;
                }
                moreInfoVisibility = moreInfoVisible ? View.VISIBLE : View.GONE;
            }
            // The plain getters in this block are not LiveData, so they are not observed; they
            // refresh only on a new view model or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {
                PrimaryColor data_getPrimaryColor = null;
                HeroIconColor data_getHeroIconColor = null;
                Languages.Language.Strings data_getStrings = null;
                Styles.Style data_getStyle = null;
                if (data != null) {
                    data_getPrimaryColor = data.getPrimaryColor();
                    data_getHeroIconColor = data.getHeroIconColor();
                    areaName = data.getAreaName();
                    data_getStrings = data.getStrings();
                    data_getStyle = data.getStyle();
                }
                // The primary colour stays a nullable value and is passed on as-is to the tint and
                // icon setters below.
                primaryColor = data_getPrimaryColor != null ? data_getPrimaryColor.getColor() : null;
                if (data_getHeroIconColor != null) {
                    // With no hero icon colour, color stays 0, and that 0 is what the checkbox and
                    // options icon receive.
                    color = data_getHeroIconColor.getColor();
                }
                // Only null hides the area row; an empty name still shows it.
                boolean areaExists = areaName != null;
                if ((dirtyFlags & 0x3000L) != 0) {
                    dirtyFlags |= areaExists ? 0x8000L : 0x4000L;
                }
                moreInfoDescription = data_getStrings != null ? data_getStrings.getAccessibility_more_info() : null;
                Styles.StyleType styleType = null;
                if (data_getStyle != null) {
                    sectionHeaderTextColor = data_getStyle.getSectionHeaderTextColor();
                    sectionHeaderFontSize = data_getStyle.getSectionHeaderFontSize();
                    homeCarouselOnAirTextColor = data_getStyle.getHomeCarouselOnAirTextColor();
                    styleType = data_getStyle.getType();
                }
                areaVisibility = areaExists ? View.VISIBLE : View.GONE;
                // A null style or type counts as not light, so it gets the dark play icon and
                // black.
                boolean styleIsLight = styleType == Styles.StyleType.LIGHT;
                if ((dirtyFlags & 0x3000L) != 0) {
                    if (styleIsLight) {
                        dirtyFlags = (dirtyFlags | 0x800000L) | 0x8000000L;
                    } else {
                        dirtyFlags = (dirtyFlags | 0x400000L) | 0x4000000L;
                    }
                }
                playDrawable = styleIsLight
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), DrawableIds.aim_button_playlarge_playicon)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), DrawableIds.aim_button_playlarge_playicon_dark);
                // For example, a LIGHT style gives the light play icon with white art-frame and
                // indicator tints, while any other type gives the dark icon with black.
                playColor = styleIsLight ? android.graphics.Color.WHITE : android.graphics.Color.BLACK;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<String> nowPlayingTitle_data_getNowPlayingTitle = null;
                if (data != null) {
                    nowPlayingTitle_data_getNowPlayingTitle = data.getNowPlayingTitle();
                }
                // Slot 1; the title stays null when the LiveData or its value is missing.
                updateLiveDataRegistration(1, nowPlayingTitle_data_getNowPlayingTitle);

                if (nowPlayingTitle_data_getNowPlayingTitle != null) {
                    nowPlayingTitle = nowPlayingTitle_data_getNowPlayingTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3054L) != 0) {
                LiveData<Integer> heroArtErrorRes_data_getHeroArtErrorRes = null;
                LiveData<String> heroArtErrorUrl_data_getHeroArtErrorUrl = null;
                LiveData<String> heroArtUrl_data_getHeroArtUrl = null;
                if (data != null) {
                    heroArtErrorRes_data_getHeroArtErrorRes = data.getHeroArtErrorRes();
                    heroArtErrorUrl_data_getHeroArtErrorUrl = data.getHeroArtErrorUrl();
                    heroArtUrl_data_getHeroArtUrl = data.getHeroArtUrl();
                }
                // All three art LiveData are re-registered together because they share one mask; a
                // null error resource stays a null Integer and is not unboxed.
                updateLiveDataRegistration(2, heroArtErrorRes_data_getHeroArtErrorRes);
                updateLiveDataRegistration(4, heroArtErrorUrl_data_getHeroArtErrorUrl);
                updateLiveDataRegistration(6, heroArtUrl_data_getHeroArtUrl);

                if (heroArtErrorRes_data_getHeroArtErrorRes != null) {
                    heroArtErrorRes = heroArtErrorRes_data_getHeroArtErrorRes.getValue();
                }
                if (heroArtErrorUrl_data_getHeroArtErrorUrl != null) {
                    heroArtErrorUrl = heroArtErrorUrl_data_getHeroArtErrorUrl.getValue();
                }
                if (heroArtUrl_data_getHeroArtUrl != null) {
                    heroArtUrl = heroArtUrl_data_getHeroArtUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<Boolean> descriptionAvailable_data_getDescriptionAvailable = null;
                if (data != null) {
                    descriptionAvailable_data_getDescriptionAvailable = data.getDescriptionAvailable();
                }
                updateLiveDataRegistration(3, descriptionAvailable_data_getDescriptionAvailable);

                // A null value counts as no description, which gives all-corner rounding.
                boolean descriptionExists = ViewDataBinding.safeUnbox(descriptionAvailable_data_getDescriptionAvailable != null ? descriptionAvailable_data_getDescriptionAvailable.getValue() : null);
                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= descriptionExists ? 0x80000L : 0x40000L;
                }
                // with a description below, only the top corners are rounded
                artCornerType = descriptionExists
                        ? RoundedCornerType.TOP_CORNERS
                        : RoundedCornerType.ALL_CORNERS;
            }
            // Slot 5 uses GONE when hidden, so the title gives up its space; the play controls
            // below use INVISIBLE and keep theirs.
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> nowPlayingTxtVisible_data_getNowPlayingTxtVisible = null;
                if (data != null) {
                    nowPlayingTxtVisible_data_getNowPlayingTxtVisible = data.getNowPlayingTxtVisible();
                }
                updateLiveDataRegistration(5, nowPlayingTxtVisible_data_getNowPlayingTxtVisible);

                boolean nowPlayingTxtVisible = ViewDataBinding.safeUnbox(nowPlayingTxtVisible_data_getNowPlayingTxtVisible != null ? nowPlayingTxtVisible_data_getNowPlayingTxtVisible.getValue() : null);
                if ((dirtyFlags & 0x3020L) != 0) {
                    dirtyFlags |= nowPlayingTxtVisible ? 0x200000000L : 0x100000000L;
                }
                nowPlayingTxtVisibility = nowPlayingTxtVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3a80L) != 0) {
                LiveData<PlayerControlsViewModel> playableItemVM_data_getPlayableItemVM = null;
                if (data != null) {
                    playableItemVM_data_getPlayableItemVM = data.getPlayableItemVM();
                }
                // Slot 7 watches which controls view model is current; slots 9 and 11 then watch
                // LiveData inside that value and must be re-registered whenever it changes.
                updateLiveDataRegistration(7, playableItemVM_data_getPlayableItemVM);

                PlayerControlsViewModel playableItemVM = null;
                if (playableItemVM_data_getPlayableItemVM != null) {
                    playableItemVM = playableItemVM_data_getPlayableItemVM.getValue();
                }
                LiveData<Boolean> canPause_data_getCanPause = null;
                LiveData<AIMPlayerEvent.PlaybackState> playerState_data_getPlayerState = null;
                // Without a playable item, both inner LiveData are null and get unregistered, so
                // canPause and playerState stay null.
                if (playableItemVM != null) {
                    canPause_data_getCanPause = playableItemVM.getCanPause();
                    playerState_data_getPlayerState = playableItemVM.getPlayerState();
                }
                updateLiveDataRegistration(9, canPause_data_getCanPause);
                updateLiveDataRegistration(11, playerState_data_getPlayerState);

                canPause = canPause_data_getCanPause != null ? canPause_data_getCanPause.getValue() : null;
                if (playerState_data_getPlayerState != null) {
                    playerState = playerState_data_getPlayerState.getValue();
                }
                // The canPause-only bit 0x200 is excluded here, so isStopped and isPlaying are
                // derived only when the state, the playable item, the view model or everything
                // changed.
                if ((dirtyFlags & 0x3880L) != 0) {
                    isStopped = playerState == AIMPlayerEvent.PlaybackState.STOPPED;
                    isPlaying = playerState == AIMPlayerEvent.PlaybackState.PLAYING;
                    if ((dirtyFlags & 0x3880L) != 0) {
                        // Only 0x40000000 (not stopped) is read again, for the paused check after
                        // this block.
                        dirtyFlags |= isStopped ? 0x80000000L : 0x40000000L;
                    }
                    if ((dirtyFlags & 0x3880L) != 0) {
                        // Only 0x10000 (not playing) is read again, for the buffering check after
                        // this block.
                        dirtyFlags |= isPlaying ? 0x20000L : 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<Boolean> favourite_data_isFavourite = null;
                if (data != null) {
                    favourite_data_isFavourite = data.isFavourite();
                }
                updateLiveDataRegistration(8, favourite_data_isFavourite);

                // A null favourite value leaves the box unchecked.
                favouriteChecked = ViewDataBinding.safeUnbox(favourite_data_isFavourite != null ? favourite_data_isFavourite.getValue() : null);
            }
            // Slot 10 shows the favourite checkbox with VISIBLE or removes it with GONE.
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Boolean> trackFavouriteVisible_data_getTrackFavouriteVisible = null;
                if (data != null) {
                    trackFavouriteVisible_data_getTrackFavouriteVisible = data.getTrackFavouriteVisible();
                }
                updateLiveDataRegistration(10, trackFavouriteVisible_data_getTrackFavouriteVisible);

                boolean trackFavouriteVisible = ViewDataBinding.safeUnbox(trackFavouriteVisible_data_getTrackFavouriteVisible != null ? trackFavouriteVisible_data_getTrackFavouriteVisible.getValue() : null);
                if ((dirtyFlags & 0x3400L) != 0) {
                    dirtyFlags |= trackFavouriteVisible ? 0x2000000L : 0x1000000L;
                }
                favouriteVisibility = trackFavouriteVisible ? View.VISIBLE : View.GONE;
            }
        }
        // the play button shows while stopped or paused, the animated indicator while playing or buffering
        boolean playingOrBuffering = (dirtyFlags & 0x10000L) != 0 && playerState == AIMPlayerEvent.PlaybackState.BUFFERING;
        // Trace: with BUFFERING, isPlaying is false and sets 0x10000, so playingOrBuffering is
        // true; isStopped is false and sets 0x40000000, but the state is not PAUSED, so
        // stoppedOrPaused is false and only the indicator shows. A null state leaves both false
        // and hides both views.
        boolean stoppedOrPaused = (dirtyFlags & 0x40000000L) != 0 && playerState == AIMPlayerEvent.PlaybackState.PAUSED;
        int playButtonVisibility;
        int bufferingVisibility;
        // PLAYING and STOPPED are taken from the flags computed above, and BUFFERING and PAUSED
        // from the two checks just made.
        if ((dirtyFlags & 0x3880L) != 0) {
            if (isPlaying) {
                playingOrBuffering = true;
            }
            if (isStopped) {
                stoppedOrPaused = true;
            }
            if ((dirtyFlags & 0x3880L) != 0) {
                dirtyFlags |= playingOrBuffering ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x3880L) != 0) {
                dirtyFlags |= stoppedOrPaused ? 0x800000000L : 0x400000000L;
            }
            // INVISIBLE rather than GONE keeps both views laid out, so switching between them does
            // not shift the art frame.
            bufferingVisibility = playingOrBuffering ? View.VISIBLE : View.INVISIBLE;
            playButtonVisibility = stoppedOrPaused ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These zeros are never applied, because the block that sets these visibilities uses
            // the same 0x3880 mask.
            playButtonVisibility = 0;
            bufferingVisibility = 0;
            playingOrBuffering = false;
        }
        // Runs in the same pass as a favourite change, so writing the box back here feeds the
        // inverse listener only with a value the view model already holds.
        if ((dirtyFlags & 0x3100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, favouriteChecked);
        }
        // 0x2000 is set only by invalidateAll, so listeners, rounding and the fixed square aspect
        // ratio are set once and not again on later view-model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ckBoxLike.setOnClickListener(favouriteListener);
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, ckBoxLikeandroidCheckedAttrChanged);
            this.imgBtOptions.setOnClickListener(moreOptionsListener);
            this.imgBtnMoreInfo.setOnClickListener(moreInfoListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.artAspectLayout.setAspectRatio(1.0F);
            // The whole art frame toggles playback, so taps on the play button or indicator inside
            // it reach click id 2.
            this.artFrame.setOnClickListener(playToggleListener);
        }
        // Visibility is applied separately from the checked state, so a hidden box still tracks
        // isFavourite.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.ckBoxLike.setVisibility(favouriteVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The same hero icon colour is passed for both the selected and unselected states.
            CheckBoxStateDrawables.setCheckBoxStateListDrawable(this.ckBoxLike, ckLikeSelected, ckLikeUnselected,
                    Integer.valueOf(color), Integer.valueOf(color));
            ImageButtonBindingsKt.setImageIconColor(this.imgBtOptions, Integer.valueOf(color));
            this.lytArea.setVisibility(areaVisibility);
            ViewExtensionsKt.setBackgroundDrawableTint(this.lytAreaDot, primaryColor);
            // The art frame background and the buffering indicator share playColor, so both follow
            // the light or dark style.
            ViewExtensionsKt.setBackgroundDrawableTint(this.artFrame, Integer.valueOf(playColor));
            ImageViewBindingsKt.setImageIconColor(this.nowPlayingIcon, primaryColor);
            PlayButtonBindingsKt.setPlayDrawable(this.playButton, playDrawable);
            ImageViewBindingsKt.setImageIconColor(this.bufferingIndicator, Integer.valueOf(playColor));
            TextViewBindingAdapter.setText(this.txtVwAreaName, areaName);
            ViewExtensionsKt.setTextColor(this.txtVwAreaName, homeCarouselOnAirTextColor);
            ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, sectionHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, sectionHeaderFontSize);
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtnMoreInfo.setContentDescription(moreInfoDescription);
            }
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.imgBtnMoreInfo.setVisibility(moreInfoVisibility);
        }
        // The URL, fallback URL and fallback resource are always passed together, so the loader
        // gets a consistent set even when only one changed.
        if ((dirtyFlags & 0x3054L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArt, heroArtUrl, heroArtErrorUrl, heroArtErrorRes, null, null, null, null, null, null, null);
        }
        // The rounding goes on the card container, and the art view keeps its own rounding from
        // the one-time setup.
        if ((dirtyFlags & 0x3008L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.cardContainer, null, null, artCornerType, null);
        }
        // Visibility and animation are applied together, so the indicator only animates while it
        // is visible.
        if ((dirtyFlags & 0x3880L) != 0) {
            this.playButton.setVisibility(playButtonVisibility);
            this.bufferingIndicator.setVisibility(bufferingVisibility);
            ImageViewBindingsKt.setAnimate(this.bufferingIndicator, playingOrBuffering, Boolean.FALSE);
        }
        // Uses the wider 0x3a80 mask, so a canPause change alone refreshes the button's state even
        // when the visibilities above are not recomputed.
        if ((dirtyFlags & 0x3a80L) != 0) {
            PlayButtonBindingsKt.setPlaybackState(this.playButton, playerState, canPause);
        }
        // A null title from a missing LiveData or value is passed straight to the text adapter.
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, nowPlayingTitle);
        }
        // The title's visibility is set apart from its text, so it can be hidden while its text
        // keeps updating.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.txtVwNowPlaying.setVisibility(nowPlayingTxtVisibility);
        }
    }
// </editor-fold>

}
