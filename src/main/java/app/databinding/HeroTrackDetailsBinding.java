/*
 * Binds a Tracks1VM view model to the hero track details layout. Nine LiveData values of the view
 * model drive the like checkbox, the track art and blurred background images, the title and
 * subtitle text, and two visibility toggles; the view model's colours, strings and style drive
 * icon tint, text colours and text sizes. Each LiveData change or view model swap sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those flags and updates
 * only the views whose mask overlaps them. Clicks on the like checkbox and the options button come
 * back through _internalCallbackOnClick, and the checkbox's checked state is also written back
 * into the view model's isFavourite LiveData.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;
import listeners.BindingClickListener;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;
import images.ImageBindingAdapter;

/**
 * Besides binding, this class is the ClickCallback target for both BindingClickListener instances
 * it creates, so every bound click is routed to _internalCallbackOnClick.
 */
public class HeroTrackDetailsBinding extends HeroTracks1Binding implements BindingClickListener.ClickCallback {
    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 9 is the slot mapBindings fills for lytHeroDetailsWrapper; the private constructor
        // reads it back as bindings[9] and passes it to the superclass as a LinearLayout.
        sViewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 9);
    }

    /**
     * Held here rather than in the superclass; it is read from bindings[4], and only its
     * visibility is bound, to the trackInfoVisible LiveData.
     */
    @NonNull
    private final LinearLayout trackInfoWrapper;
    /**
     * Wraps this binding with source id 2, which selects the more-options branch of
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener moreOptionsListener;
    /**
     * Wraps this binding with source id 1, which selects the favourite-toggle branch of
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener favouriteClickListener;
    /**
     * Inverse half of the checkbox's two-way binding. It is attached only during a full rebind
     * (flag 0x400) and copies the checkbox state into the view model's isFavourite LiveData.
     */
    @NonNull
    private InverseBindingListener favouriteChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just produced on the checkbox, before anything else can
            // rebind it.
            boolean isFavInt = ckBoxLike.isChecked();
            Tracks1VM vmVar = viewModel;
            boolean vmVarJavaLangObjectNull = false;
            vmVarJavaLangObjectNull = (vmVar != null);
            // With no view model bound there is nowhere to store the value, so the change is
            // dropped and stays only on the checkbox.
            if (vmVarJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVarIsFavourite = vmVar.isFavourite();
                boolean vmVarIsFavouriteJavaLangObjectNull = false;

                vmVarIsFavouriteJavaLangObjectNull = (vmVarIsFavourite != null);
                if (vmVarIsFavouriteJavaLangObjectNull) {


                    // This setValue triggers the observer registered under slot 0, which sets bit
                    // 0x1 and rebinds the checkbox to the value it already shows. A single click
                    // therefore reaches both this listener and onTrackFavouriteToggle through
                    // click id 1.
                    vmVarIsFavourite.setValue(isFavInt);
                }
            }
        }
    };
    // Bits 0x1-0x100: observed LiveData fields, 0x200: view model, 0x400: full rebind
    private long dirtyFlags = -1;

    public HeroTrackDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0–8 come from the layout's bound views and
        // slot 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeroTrackDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, matching registration slots 0–8 used in
        // executeBindings and the cases handled by onFieldChange.
        super(bindingComponent, root, 9
                , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
        );
        // Each bound view has its tag cleared once mapBindings has located it, so the tags used to
        // find views are not left on them.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.trackInfoWrapper = (android.widget.LinearLayout) bindings[4];
        this.trackInfoWrapper.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        moreOptionsListener = new BindingClickListener(this, 2);
        // Listeners are created before invalidateAll because the first executeBindings, under flag
        // 0x400, installs them on the views.
        favouriteClickListener = new BindingClickListener(this, 1);
        // invalidate all
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags because LiveData callbacks and setViewModel can set bits
        // while a rebind is reading them.
        synchronized (this) {
            // Any set bit means some view is stale. Until the first executeBindings this includes
            // the initial value -1, which has every bit set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, leaving only 0x400. Every mask in
            // executeBindings (0x600, 0x601, 0x722 and so on) includes 0x400, so this single bit
            // makes every section run: for example 0x400 & 0x608 is nonzero, so the artist text is
            // rebound.
            dirtyFlags = 1024L;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case casts
        // the object back to the LiveData type registered there. Returning true tells the base
        // class a rebind is needed; an unknown slot returns false and changes nothing.
        switch (localFieldId) {

            case 0:
                return onFavouriteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);

            case 1:
                return onTrackArtErrorUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 2:
                return onTrackInfoVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);

            case 3:
                return onTrackArtistChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 4:
                return onTrackFavouriteVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);

            case 5:
                return onTrackArtUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 6:
                return onBlurBackgroundImageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);

            case 7:
                return onTrackTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 8:
                return onTrackArtErrorResChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onFavouriteChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Only a whole-object change (BindingIds._all), which LiveData observers report, marks the
        // slot dirty; any other field id is ignored and returns false.
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x1 is the favourite value; executeBindings checks it through mask 0x601
                    // to re-read isFavourite and re-check the checkbox.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackArtErrorUrlChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x2 feeds masks 0x722 and 0x762, so both the track art and the hero
                    // background reload when the error URL changes.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackInfoVisibleChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x4 falls under mask 0x604, which only updates the visibility of
                    // trackInfoWrapper.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackArtistChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x8 falls under mask 0x608, which only resets the subtitle text.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackFavouriteVisibleChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x10 falls under mask 0x610, which only changes the checkbox visibility.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackArtUrlChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x20 is in both image masks, so a new art URL reloads the track art and
                    // the hero background.
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBlurBackgroundImageChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x40 is in 0x762 but not in 0x722, so toggling blur reloads only the
                    // background: 0x40 & 0x722 is 0, while 0x40 & 0x762 is 0x40.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackTitleChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x80 falls under mask 0x680, which only resets the title text.
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTrackArtErrorResChanged(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    // Bit 0x100 sits in both image masks, like the error URL.
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted; for any other id nothing is stored and false
        // is returned, so callers can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM ViewModel) {
        // Stored before the flag is set so that a rebind triggered by the flag sees the new view
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x200 is part of every section mask, so a new view model, null included,
            // refreshes all views and moves every LiveData registration to the new model's
            // LiveData.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field: the field's flags are copied and reset under the lock, so
        // changes arriving during this pass set fresh bits and schedule another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        Tracks1VM viewModel1 = viewModel;
        // Every value starts at a default (null, 0, false). If the view model or a LiveData is
        // missing, these defaults reach the views: for example, a null title LiveData gives
        // setText(null).
        Drawable likeDrawable = null;
        Drawable likeSelectedDrawable = null;
        int heroIconColor = 0;
        java.lang.String primaryColor = null;
        java.lang.String moreButtonDescription = null;
        java.lang.String nowPlayingText = null;
        java.lang.Float showTimeFontSize = null;
        java.lang.String showTimeTextColor = null;
        java.lang.String blockLabelTextColor = null;
        java.lang.Float blockLabelFontSize = null;
        java.lang.Float showNameFontSize = null;
        java.lang.String showNameTextColor = null;
        boolean isFavourite = false;
        java.lang.String trackArtErrorUrl = null;
        java.lang.String trackArtUrl = null;
        java.lang.Integer trackArtErrorRes = null;
        int blurRadius = 0;
        float blurredImageSize = 0.0F;
        int trackInfoVisibility = 0;
        java.lang.String trackArtist = null;
        int trackFavouriteVisibility = 0;
        java.lang.String trackTitle = null;

        if ((dirtyFlags & 0x600L) != 0) {
            // Both drawables are loaded only on a full rebind or a view model change, because the
            // checkbox state drawable built from them depends only on the view model's hero icon
            // colour.
            likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_small_selector);
            likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_small_selector_selected);
        }

        // 0x7ff covers bits 0x1 through 0x400, that is every bit outside-world changes can set, so
        // this block computes every value some later update step may need.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x600L) != 0) {
                HeroIconColor viewModelHeroIconColor = null;
                PrimaryColor viewModelPrimaryColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;

                // Each getter result is checked separately, so a view model that returns null for
                // colours, strings or style leaves just those values at their defaults.
                if (viewModel1 != null) {
                    viewModelHeroIconColor = viewModel1.getHeroIconColor();
                    viewModelPrimaryColor = viewModel1.getPrimaryColor();
                    viewModelStrings = viewModel1.getStrings();
                    viewModelStyle = viewModel1.getStyle();
                }
                if (viewModelHeroIconColor != null) {
                    heroIconColor = viewModelHeroIconColor.getColor();
                }
                if (viewModelPrimaryColor != null) {
                    primaryColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStrings != null) {
                    moreButtonDescription = viewModelStrings.getAccess_home_more_button();
                    nowPlayingText = viewModelStrings.getSchedule_programme_nowplaying();
                }
                if (viewModelStyle != null) {
                    showTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    showTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    blockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    blockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    showNameFontSize = viewModelStyle.getShowNameFontSize();
                    showNameTextColor = viewModelStyle.getShowNameTextColor();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<java.lang.Boolean> viewModelFavourite = null;

                if (viewModel1 != null) {
                    viewModelFavourite = viewModel1.isFavourite();
                }
                // Moves the slot-0 observer to the current model's isFavourite LiveData, or drops
                // it when the model is null, so that later onFavouriteChanged calls come from the
                // right source.
                updateLiveDataRegistration(0, viewModelFavourite);

                // safeUnbox maps a missing LiveData or a null value to false, so the checkbox is
                // then shown unchecked.
                isFavourite = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelFavourite != null ? viewModelFavourite.getValue() : null);
            }
            // The four image inputs are read together because both image views take the same URL,
            // error URL and error resource. Mask 0x762 contains 0x722, so the values the art view
            // needs are always computed when it is updated.
            if ((dirtyFlags & 0x762L) != 0) {
                LiveData<java.lang.String> viewModelTrackArtErrorUrl = null;
                LiveData<java.lang.String> viewModelTrackArtUrl = null;
                LiveData<java.lang.Boolean> viewModelBlurBackgroundImage = null;
                LiveData<java.lang.Integer> viewModelTrackArtErrorRes = null;

                if (viewModel1 != null) {
                    viewModelTrackArtErrorUrl = viewModel1.getTrackArtErrorUrl();
                    viewModelTrackArtUrl = viewModel1.getTrackArtUrl();
                    viewModelBlurBackgroundImage = viewModel1.getBlurBackgroundImage();
                    viewModelTrackArtErrorRes = viewModel1.getTrackArtErrorRes();
                }
                updateLiveDataRegistration(1, viewModelTrackArtErrorUrl);
                updateLiveDataRegistration(5, viewModelTrackArtUrl);
                updateLiveDataRegistration(6, viewModelBlurBackgroundImage);
                // Slots 1, 5, 6 and 8 are re-registered even when only one of them changed,
                // keeping every observer pointed at the current view model's LiveData.
                updateLiveDataRegistration(8, viewModelTrackArtErrorRes);

                if (viewModelTrackArtErrorUrl != null) {
                    trackArtErrorUrl = viewModelTrackArtErrorUrl.getValue();
                }
                if (viewModelTrackArtUrl != null) {
                    trackArtUrl = viewModelTrackArtUrl.getValue();
                }
                java.lang.Boolean blurBackgroundImageValue = viewModelBlurBackgroundImage != null
                        ? viewModelBlurBackgroundImage.getValue() : null;
                trackArtErrorRes = viewModelTrackArtErrorRes != null ? viewModelTrackArtErrorRes.getValue() : null;

                boolean blurBackgroundImage = androidx.databinding.ViewDataBinding.safeUnbox(blurBackgroundImageValue);
                if ((dirtyFlags & 0x762L) != 0) {
                    if (blurBackgroundImage) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }

                // Example: with blur on, the radius is 10 and both size arguments take the
                // hero_background_blurred_image_size dimension; with blur off, or a null value
                // that safeUnbox turns into false, all three become -1 and are passed to the
                // adapter as they are.
                blurRadius = blurBackgroundImage ? 10 : -1;
                blurredImageSize = blurBackgroundImage
                        ? imgVwHeroBackground.getResources().getDimension(DimenRes.hero_background_blurred_image_size)
                        : -1.0F;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<java.lang.Boolean> viewModelTrackInfoVisible = null;

                if (viewModel1 != null) {
                    viewModelTrackInfoVisible = viewModel1.getTrackInfoVisible();
                }
                // Slot 2 is tracked so that later changes reach onTrackInfoVisibleChanged and bit
                // 0x4.
                updateLiveDataRegistration(2, viewModelTrackInfoVisible);

                boolean trackInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelTrackInfoVisible != null ? viewModelTrackInfoVisible.getValue() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (trackInfoVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // GONE rather than INVISIBLE, so the hidden track info takes up no space; a null
                // value also hides it.
                trackInfoVisibility = trackInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<java.lang.String> viewModelTrackArtist = null;

                if (viewModel1 != null) {
                    viewModelTrackArtist = viewModel1.getTrackArtist();
                }
                // Slot 3 keeps the subtitle text in step with the artist LiveData.
                updateLiveDataRegistration(3, viewModelTrackArtist);

                if (viewModelTrackArtist != null) {
                    trackArtist = viewModelTrackArtist.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<java.lang.Boolean> viewModelTrackFavouriteVisible = null;

                if (viewModel1 != null) {
                    viewModelTrackFavouriteVisible = viewModel1.getTrackFavouriteVisible();
                }
                // Slot 4 keeps the like checkbox visibility in step with this LiveData.
                updateLiveDataRegistration(4, viewModelTrackFavouriteVisible);

                boolean trackFavouriteVisible = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelTrackFavouriteVisible != null ? viewModelTrackFavouriteVisible.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (trackFavouriteVisible) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // A false or null value removes the like checkbox from the layout with GONE.
                trackFavouriteVisibility = trackFavouriteVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<java.lang.String> viewModelTrackTitle = null;

                if (viewModel1 != null) {
                    viewModelTrackTitle = viewModel1.getTrackTitle();
                }
                // Slot 7 keeps the title text in step with the title LiveData.
                updateLiveDataRegistration(7, viewModelTrackTitle);

                if (viewModelTrackTitle != null) {
                    trackTitle = viewModelTrackTitle.getValue();
                }
            }
        }
        // Checked is set on full rebinds, view model changes and favourite changes, but not when
        // only the favourite visibility changes.
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, isFavourite);
        }
        // Only on a full rebind: listeners, rounded corners and the 1.6 aspect ratio do not depend
        // on the view model, so they are set once and not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ckBoxLike.setOnClickListener(favouriteClickListener);
            // Passes no checked-change listener of its own, only the inverse listener, so checkbox
            // changes flow back through favouriteChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, favouriteChangeListener);
            this.imgBtOptions.setOnClickListener(moreOptionsListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, true, null, null, null);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.txtVwPlaybackType, true, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.ckBoxLike.setVisibility(trackFavouriteVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Both checked and unchecked drawables use the same heroIconColor tint. When no view
            // model is bound, that tint is 0.
            CheckBoxStateDrawables.setCheckBoxStateListDrawable(this.ckBoxLike, likeSelectedDrawable, likeDrawable, Integer.valueOf(heroIconColor), Integer.valueOf(heroIconColor));
            ImageButtonBindingsKt.setImageIconColor(this.imgBtOptions, Integer.valueOf(heroIconColor));
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, nowPlayingText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, primaryColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwPlaybackType, blockLabelTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwPlaybackType, blockLabelFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, showTimeTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, showTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, showNameTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, showNameFontSize);
            // The content description is applied only when the build SDK check passes; below that
            // level the options button keeps its previous description.
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(moreButtonDescription);
            }
        }
        if ((dirtyFlags & 0x722L) != 0) {
            // Only the art view omits the blur arguments, so it shows the unblurred image from the
            // same URL and fallbacks as the background.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, trackArtUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x762L) != 0) {
            // The background receives the blur radius and the same size value for both size
            // arguments computed above, so blur changes (0x40) reach only this call.
            ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, trackArtUrl, trackArtErrorUrl, trackArtErrorRes, blurRadius, blurredImageSize, blurredImageSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.trackInfoWrapper.setVisibility(trackInfoVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The subtitle view shows the artist, not a time value, even though it is styled with
            // the show-time colour and size.
            this.txtVwSubTitle.setText(trackArtist);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.txtVwTitle.setText(trackTitle);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each BindingClickListener in the constructor: 1 is the like
        // checkbox, 2 is the options button. Any other id does nothing.
        switch (sourceId) {
            case 1:
                {
                    // Read into a local so the null check and the call below use the same view
                    // model.
                    com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM viewModel1 = viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    // A click with no bound view model is ignored, so nothing is called.
                    if (viewModelJavaLangObjectNull) {


                        // This runs alongside favouriteChangeListener, because the same click also
                        // changes the checkbox state that the inverse listener writes into
                        // isFavourite.
                        viewModel1.onTrackFavouriteToggle();
                    }
                    break;
                }
            case 2:
                {
                    com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM viewModel1 = viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // This is the only effect of tapping imgBtOptions; the binding changes no
                        // view state itself.
                        viewModel1.onMoreOptionSelected();
                    }
                    break;
                }
        }
    }
}
