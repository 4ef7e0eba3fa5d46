/*
 * Keeps the now-playing hero views in step with a NowPlaying2VM through Android data binding. Each
 * LiveData handler reached from onFieldChange sets one dirty bit and returns true, so the base
 * class schedules a rebind. setViewModel sets bit 20 and invalidateAll sets bit 21.
 * executeBindings takes and clears the bits under the object lock, then runs in two passes. The
 * first re-reads and re-registers only the LiveData whose block mask matches. The second writes
 * only the views whose mask matches, so a single changed value touches only the views built from
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.view.view.HeroOptionsBindingKt;
import com.renvolia.templateapp.view.view.OptionButtonsConfig;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;
import images.ImageBindingAdapter;
import app.theme.PrimaryColor;

/**
 * Binds the now-playing hero layout to a NowPlaying2VM. Each observed value owns one bit of
 * dirtyFlags, and executeBindings() refreshes only the views whose inputs changed.
 */
public class NowPlaying2HeroBinding extends NowPlaying2Binding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 16 and 17 hold views that have an id but no bound expression. They are still passed to
     * the superclass, but executeBindings() never writes to them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS  = new SparseIntArray();
    static {
        // The second argument is the slot in the bindings array where mapBindings stores the view
        // found with that id.
        VIEWS_WITH_IDS.put(ViewIds.imgVwOverlay, 16);
        VIEWS_WITH_IDS.put(ViewIds.lytFooter, 17);
    }
    /**
     * Bits 0-19 match the localFieldId cases in onFieldChange(): bit n is 1 << n, so field 5 is 0x20. Bit 20
     * (0x100000) means the view model was replaced. Bit 21 (0x200000) means a full refresh. The
     * constructor's invalidateAll() replaces this starting value with bit 21 alone.
     */
    private long dirtyFlags = -1L;

    public NowPlaying2HeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array, indexes 0 to 17.
        // Slots 0 to 15 hold the sixteen bound views, and slots 16 and 17 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Casts each slot to its view type and passes them in the order the superclass constructor
     * declares them. A slot number and its cast must agree with what mapBindings stored, or
     * construction fails with a ClassCastException.
     */
    private NowPlaying2HeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observed local fields, which matches cases 0-19 in onFieldChange(). Adding an
        // observed LiveData means raising this number, adding a case, and giving it an unused bit.
        super(bindingComponent, root, 20
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal) bindings[14]
            , (com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[15]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
            );
        // Clears the tag on each of the sixteen bound views once mapBindings has located it. The
        // two id-only views in slots 16 and 17 are left untouched.
        this.imgVwArtShow.setTag(null);
        this.imgVwArtTrack.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytNowPlayingTrack.setTag(null);
        this.lytOnAir.setTag(null);
        this.lytShow.setTag(null);
        this.lytShowOptionButtons.setTag(null);
        this.lytTrackOptionButtons.setTag(null);
        this.progPanelShow.setTag(null);
        this.txtVwOnAir.setTag(null);
        this.txtVwOnAirLabel.setTag(null);
        this.txtVwOnAirTime.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the -1 starting value of dirtyFlags with the full-refresh bit and schedules the
        // first executeBindings pass, so every view is written once before any LiveData has
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 21 is set. Every block in executeBindings() tests a mask that includes 0x200000, so this
            // one bit forces all of them to run. The static setup (aspect ratio, fixed rounded
            // corners) runs only on this bit.
            dirtyFlags = 2097152L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // scheduled. The views are written later in executeBindings, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the handlers and executeBindings use. Right
        // after construction this returns true until the first pass clears bit 21.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.viewModel is accepted. Any other id returns false so the caller knows the
     * variable does not belong to this layout. A null view model passes the cast. An object of
     * another type fails there with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 20 is part of every block mask in executeBindings(). Swapping the view model therefore
            // re-reads and re-tracks all of its LiveData, even fields whose old and new values are
            // equal.
            dirtyFlags |= 1048576L;
        }
        // The property change is reported before the rebind is requested. Listeners on this
        // binding therefore see the new viewModel field before executeBindings has run for it.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration(...) in executeBindings(). Each case must set the bit equal to 1
        // << localFieldId, or the matching view block will not refresh.
        switch (localFieldId) {
            // The numbers here must stay in step with the first argument of each
            // updateLiveDataRegistration call. For example, index 5 is registered for
            // ShowArtworkUrl, so case 5 goes to onShowArtworkUrlChanged, which sets 0x20.
            case 0 :
                return onShowArtworkErrorUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onOnAirTimeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onShowLytVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onHeroOptionsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onHeroBackgroundUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onShowArtworkUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onTrackSubTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onTrackArtworkErrorUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onDescriptionAvailableChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onPlaybackTypeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onShowProgressChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onProgressPanelVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onOnAirLytVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onTrackTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onHeroBackgroundBlurChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onHeroBackgroundErrorResChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onTrackLytVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onTrackArtworkUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onHeroBackgroundErrorUrlChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return onShowTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            // An index without a case returns false, which sets no bit and schedules no rebind.
            default:
                return false;
        }
    }
    /**
     * Each handler reacts only to BindingIds._all, which means the LiveData value as a whole has
     * changed. Bit 8 (0x100) here reaches the DescriptionAvailable block, which decides the
     * rounded-corner type of lytHeader.
     */
    private boolean onDescriptionAvailableChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) is part of mask 0x34c010. A blur change therefore re-reads all four hero
     * background LiveData and reloads imgVwHeroBackground.
     */
    private boolean onHeroBackgroundBlurChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHeroBackgroundBlur, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) falls in the same 0x34c010 group, so a new error resource reloads the whole
     * hero background image.
     */
    private boolean onHeroBackgroundErrorResChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelHeroBackgroundErrorRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) is the fourth member of the 0x34c010 hero background group.
     */
    private boolean onHeroBackgroundErrorUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelHeroBackgroundErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is the hero background URL. Its group mask is 0x10 | 0x4000 | 0x8000 | 0x40000
     * | 0x300000 = 0x34c010.
     */
    private boolean onHeroBackgroundUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelHeroBackgroundUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes the option buttons of both the show row and the track row, because one
     * OptionButtonsConfig feeds both.
     */
    private boolean onHeroOptionsChanged(androidx.lifecycle.MutableLiveData<OptionButtonsConfig> ViewModelHeroOptionsVMHeroOptions, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives only the visibility of lytOnAir.
     */
    private boolean onOnAirLytVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelOnAirLytVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives only the text of txtVwOnAirTime.
     */
    private boolean onOnAirTimeChanged(androidx.lifecycle.MutableLiveData<String> ViewModelOnAirTime, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives only the text of txtVwPlaybackType. Its colours and size come from the
     * Style block.
     */
    private boolean onPlaybackTypeChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPlaybackType, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) drives the visibility of progPanelShow. The progress value has its own bit
     * 10.
     */
    private boolean onProgressPanelVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelProgressPanelVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 (0x1) pairs with bit 5 in mask 0x300021. A new error URL re-issues the imgVwArtShow
     * load together with the current artwork URL.
     */
    private boolean onShowArtworkErrorUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelShowArtworkErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is the show artwork URL. Its mask 0x300021 is shared with the error URL at bit
     * 0.
     */
    private boolean onShowArtworkUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelShowArtworkUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives only the visibility of lytShow.
     */
    private boolean onShowLytVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowLytVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) drives only the progress value passed to progPanelShow.
     */
    private boolean onShowProgressChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelShowProgress, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) is the ShowTitle value. In executeBindings that value is written to
     * txtVwOnAir.
     */
    private boolean onShowTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelShowTitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) pairs with bit 17 in mask 0x320080, so either change reloads imgVwArtTrack with
     * both URLs.
     */
    private boolean onTrackArtworkErrorUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTrackArtworkErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is the track artwork URL. Together with bit 7 and bits 20 and 21 it gives
     * mask 0x320080.
     */
    private boolean onTrackArtworkUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTrackArtworkUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) drives only the visibility of lytNowPlayingTrack.
     */
    private boolean onTrackLytVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelTrackLytVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives only the text of txtVwSubTitle.
     */
    private boolean onTrackSubTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTrackSubTitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) drives only the text of txtVwTitle.
     */
    private boolean onTrackTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTrackTitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases that test the same masks. The first phase reads each dirty group into
     * locals and re-registers its LiveData. The second phase writes those locals to the views. Any
     * handler that fires during this pass sets fresh bits, which lead to another pass.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives after
        // the copy is not lost: it sets new bits and requests another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so both phases use the same instance even if setViewModel
        // runs meanwhile. A null view model leaves every value below at its default: null text, 0
        // progress, and false visibility flags.
        com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM viewModel = this.viewModel;
        float heroBackgroundBlurSize = 0.0F;
        int heroBackgroundBlurRadius = 0;
        java.lang.String viewModelShowArtworkUrlValue = null;
        java.lang.String viewModelShowArtworkErrorUrlValue = null;
        java.lang.String viewModelOnAirTimeValue = null;
        int viewModelShowLytVisibleVisible = 0;
        java.lang.String viewModelHeroBackgroundUrlValue = null;
        java.lang.Integer viewModelHeroBackgroundErrorResValue = null;
        java.lang.String viewModelHeroBackgroundErrorUrlValue = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStringsScheduleProgrammeOnAir = null;
        java.lang.Float viewModelStyleShowTimeFontSize = null;
        java.lang.Float viewModelStyleBlockLabelFontSize = null;
        java.lang.String viewModelStyleHomeCarouselShowTextColor = null;
        java.lang.String viewModelStyleShowNameTextColor = null;
        java.lang.String viewModelStyleShowTimeTextColor = null;
        java.lang.String viewModelStyleBlockLabelTextColor = null;
        java.lang.Float viewModelStyleShowNameFontSize = null;
        java.lang.String viewModelStyleHomeCarouselOnAirTextColor = null;
        java.lang.Float viewModelStyleHomeCarouselShowFontSize = null;
        java.lang.String viewModelTrackSubTitleValue = null;
        java.lang.String viewModelTrackArtworkUrlValue = null;
        java.lang.String viewModelTrackArtworkErrorUrlValue = null;
        com.renvolia.framework.utils.view.RoundedCornerType viewModelDescriptionAvailableCornerType = null;
        java.lang.String viewModelPlaybackTypeValue = null;
        int viewModelShowProgressValue = 0;
        int viewModelProgressPanelVisibleVisible = 0;
        int viewModelOnAirLytVisibleVisible = 0;
        java.lang.String viewModelTrackTitleValue = null;
        HomeHeroOptionsVM viewModelHeroOptionsVM = null;
        OptionButtonsConfig viewModelHeroOptionsValue = null;
        int viewModelTrackLytVisibleVisible = 0;
        java.lang.String viewModelShowTitleValue = null;

        // 0x3fffff covers bits 0 to 21, every bit a handler, setViewModel or invalidateAll can
        // set. With none of them set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // Example: a ShowArtworkUrl change sets 0x20. Since 0x20 & 0x300021 = 0x20, both
            // artwork LiveData are re-read and re-registered at indexes 0 and 5.
            if ((dirtyFlags & 0x300021L) != 0) {
                androidx.lifecycle.LiveData viewModelShowArtworkErrorUrl = null;
                androidx.lifecycle.LiveData viewModelShowArtworkUrl = null;
                if (viewModel != null) {
                    // read viewModel.ShowArtworkErrorUrl
                    viewModelShowArtworkErrorUrl = viewModel.getShowArtworkErrorUrl();
                    // read viewModel.ShowArtworkUrl
                    viewModelShowArtworkUrl = viewModel.getShowArtworkUrl();
                }

                // track field for ShowArtworkErrorUrl
                updateLiveDataRegistration(0, viewModelShowArtworkErrorUrl);
                // track field for ShowArtworkUrl
                updateLiveDataRegistration(5, viewModelShowArtworkUrl);

                // A LiveData that has not been given a value yet returns null from getValue, and
                // that null is passed on to the image load as is.
                if (viewModelShowArtworkErrorUrl != null) {
                    viewModelShowArtworkErrorUrlValue = (java.lang.String) viewModelShowArtworkErrorUrl.getValue();
                }
                if (viewModelShowArtworkUrl != null) {
                    viewModelShowArtworkUrlValue = (java.lang.String) viewModelShowArtworkUrl.getValue();
                }
            }

            // Mask 0x300002 means the on-air time is re-read only for bit 1 or a full or
            // view-model refresh.
            if ((dirtyFlags & 0x300002L) != 0) {
                androidx.lifecycle.LiveData viewModelOnAirTime = null;
                if (viewModel != null) {
                    // read viewModel.OnAirTime
                    viewModelOnAirTime = viewModel.getOnAirTime();
                }

                // track field for OnAirTime
                updateLiveDataRegistration(1, viewModelOnAirTime);

                if (viewModelOnAirTime != null) {
                    viewModelOnAirTimeValue = (java.lang.String) viewModelOnAirTime.getValue();
                }
            }

            if ((dirtyFlags & 0x300004L) != 0) {
                androidx.lifecycle.LiveData viewModelShowLytVisible = null;
                if (viewModel != null) {
                    // read viewModel.ShowLytVisible
                    viewModelShowLytVisible = viewModel.getShowLytVisible();
                }

                // track field for ShowLytVisible
                updateLiveDataRegistration(2, viewModelShowLytVisible);

                // safeUnbox turns a null Boolean into false, so a missing value hides lytShow.
                boolean showLytVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLytVisible != null ? (java.lang.Boolean) viewModelShowLytVisible.getValue() : null);
                if ((dirtyFlags & 0x300004L) != 0) {
                    // marks the branch taken
                    dirtyFlags |= showLytVisible ? 0x20000000L : 0x10000000L;
                }
                viewModelShowLytVisibleVisible = showLytVisible ? View.VISIBLE : View.GONE;
            }

            // The four hero background values share one block because they feed one setImageUrl
            // call. A change to any of them re-reads all four.
            if ((dirtyFlags & 0x34c010L) != 0) {
                androidx.lifecycle.LiveData viewModelHeroBackgroundUrl = null;
                androidx.lifecycle.LiveData viewModelHeroBackgroundBlur = null;
                androidx.lifecycle.LiveData viewModelHeroBackgroundErrorRes = null;
                androidx.lifecycle.LiveData viewModelHeroBackgroundErrorUrl = null;
                if (viewModel != null) {
                    // read viewModel.HeroBackgroundUrl
                    viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                    // read viewModel.HeroBackgroundBlur
                    viewModelHeroBackgroundBlur = viewModel.getHeroBackgroundBlur();
                    // read viewModel.HeroBackgroundErrorRes
                    viewModelHeroBackgroundErrorRes = viewModel.getHeroBackgroundErrorRes();
                    // read viewModel.HeroBackgroundErrorUrl
                    viewModelHeroBackgroundErrorUrl = viewModel.getHeroBackgroundErrorUrl();
                }

                // track field for HeroBackgroundUrl
                updateLiveDataRegistration(4, viewModelHeroBackgroundUrl);
                // track field for HeroBackgroundBlur
                updateLiveDataRegistration(14, viewModelHeroBackgroundBlur);
                // track field for HeroBackgroundErrorRes
                updateLiveDataRegistration(15, viewModelHeroBackgroundErrorRes);
                // track field for HeroBackgroundErrorUrl
                updateLiveDataRegistration(18, viewModelHeroBackgroundErrorUrl);

                // Each read falls back to null when its LiveData is null, for example when the
                // view model is null.
                viewModelHeroBackgroundUrlValue = viewModelHeroBackgroundUrl != null ? (java.lang.String) viewModelHeroBackgroundUrl.getValue() : null;
                java.lang.Boolean viewModelHeroBackgroundBlurValue = viewModelHeroBackgroundBlur != null ? (java.lang.Boolean) viewModelHeroBackgroundBlur.getValue() : null;
                viewModelHeroBackgroundErrorResValue = viewModelHeroBackgroundErrorRes != null ? (java.lang.Integer) viewModelHeroBackgroundErrorRes.getValue() : null;
                viewModelHeroBackgroundErrorUrlValue = viewModelHeroBackgroundErrorUrl != null ? (java.lang.String) viewModelHeroBackgroundErrorUrl.getValue() : null;
                // A null blur value unboxes to false, which selects the unblurred settings below.
                boolean heroBackgroundBlur = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeroBackgroundBlurValue);
                if ((dirtyFlags & 0x34c010L) != 0) {
                    if (heroBackgroundBlur) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // With blur on, the size is the hero_background_blurred_image_size dimension in
                // pixels and the radius is 10. With blur off or null, both are -1.
                heroBackgroundBlurSize = heroBackgroundBlur ? imgVwHeroBackground.getResources().getDimension(DimenRes.hero_background_blurred_image_size) : -1.0F;
                heroBackgroundBlurRadius = heroBackgroundBlur ? 10 : -1;
            }

            // PrimaryColor, Strings and Style come from plain getters with no LiveData
            // registration. A change inside them is not observed and reaches the views only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300000L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    // read app.theme.PrimaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.Strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.Style
                    viewModelStyle = viewModel.getStyle();
                }

                // Each getter result is null-checked, so a missing colour, strings or style object
                // leaves its values null rather than throwing.
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStrings != null) {
                    viewModelStringsScheduleProgrammeOnAir = viewModelStrings.getSchedule_programme_onair();
                }
                if (viewModelStyle != null) {
                    viewModelStyleShowTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    viewModelStyleHomeCarouselShowTextColor = viewModelStyle.getHomeCarouselShowTextColor();
                    viewModelStyleShowNameTextColor = viewModelStyle.getShowNameTextColor();
                    viewModelStyleShowTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    viewModelStyleShowNameFontSize = viewModelStyle.getShowNameFontSize();
                    viewModelStyleHomeCarouselOnAirTextColor = viewModelStyle.getHomeCarouselOnAirTextColor();
                    viewModelStyleHomeCarouselShowFontSize = viewModelStyle.getHomeCarouselShowFontSize();
                }
            }

            // Mask 0x300040 limits this re-read to bit 6 and the two refresh bits.
            if ((dirtyFlags & 0x300040L) != 0) {
                androidx.lifecycle.LiveData viewModelTrackSubTitle = null;
                if (viewModel != null) {
                    // read viewModel.TrackSubTitle
                    viewModelTrackSubTitle = viewModel.getTrackSubTitle();
                }

                // track field for TrackSubTitle
                updateLiveDataRegistration(6, viewModelTrackSubTitle);

                if (viewModelTrackSubTitle != null) {
                    viewModelTrackSubTitleValue = (java.lang.String) viewModelTrackSubTitle.getValue();
                }
            }

            // Mask 0x320080 joins bits 7 and 17, the two track artwork inputs, with the refresh
            // bits.
            if ((dirtyFlags & 0x320080L) != 0) {
                androidx.lifecycle.LiveData viewModelTrackArtworkErrorUrl = null;
                androidx.lifecycle.LiveData viewModelTrackArtworkUrl = null;
                if (viewModel != null) {
                    // read viewModel.TrackArtworkErrorUrl
                    viewModelTrackArtworkErrorUrl = viewModel.getTrackArtworkErrorUrl();
                    // read viewModel.TrackArtworkUrl
                    viewModelTrackArtworkUrl = viewModel.getTrackArtworkUrl();
                }

                // track field for TrackArtworkErrorUrl
                updateLiveDataRegistration(7, viewModelTrackArtworkErrorUrl);
                // track field for TrackArtworkUrl
                updateLiveDataRegistration(17, viewModelTrackArtworkUrl);

                if (viewModelTrackArtworkErrorUrl != null) {
                    viewModelTrackArtworkErrorUrlValue = (java.lang.String) viewModelTrackArtworkErrorUrl.getValue();
                }
                if (viewModelTrackArtworkUrl != null) {
                    viewModelTrackArtworkUrlValue = (java.lang.String) viewModelTrackArtworkUrl.getValue();
                }
            }

            // Only this block touches the corner type. The fixed corners in the bit-21 write block
            // are set on other views.
            if ((dirtyFlags & 0x300100L) != 0) {
                androidx.lifecycle.LiveData viewModelDescriptionAvailable = null;
                if (viewModel != null) {
                    // read viewModel.DescriptionAvailable
                    viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                }

                // track field for DescriptionAvailable
                updateLiveDataRegistration(8, viewModelDescriptionAvailable);

                boolean descriptionAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null ? (java.lang.Boolean) viewModelDescriptionAvailable.getValue() : null);
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= descriptionAvailable ? 0x80000000L : 0x40000000L;
                }
                // With a description available only the top corners of lytHeader are rounded.
                // Otherwise, including when the value is null, all four corners are.
                viewModelDescriptionAvailableCornerType = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }

            // Mask 0x300200 limits this re-read to bit 9 and the refresh bits.
            if ((dirtyFlags & 0x300200L) != 0) {
                androidx.lifecycle.LiveData viewModelPlaybackType = null;
                if (viewModel != null) {
                    // read viewModel.PlaybackType
                    viewModelPlaybackType = viewModel.getPlaybackType();
                }

                // track field for PlaybackType
                updateLiveDataRegistration(9, viewModelPlaybackType);

                if (viewModelPlaybackType != null) {
                    viewModelPlaybackTypeValue = (java.lang.String) viewModelPlaybackType.getValue();
                }
            }

            if ((dirtyFlags & 0x300400L) != 0) {
                androidx.lifecycle.LiveData viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.ShowProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }

                // track field for ShowProgress
                updateLiveDataRegistration(10, viewModelShowProgress);

                // A null progress unboxes to 0, so the panel shows zero progress instead of
                // failing.
                viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgress != null ? (java.lang.Integer) viewModelShowProgress.getValue() : null);
            }

            if ((dirtyFlags & 0x300800L) != 0) {
                androidx.lifecycle.LiveData viewModelProgressPanelVisible = null;
                if (viewModel != null) {
                    // read viewModel.ProgressPanelVisible
                    viewModelProgressPanelVisible = viewModel.getProgressPanelVisible();
                }

                // track field for ProgressPanelVisible
                updateLiveDataRegistration(11, viewModelProgressPanelVisible);

                // A null flag unboxes to false, which resolves to GONE for the progress panel.
                boolean progressPanelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressPanelVisible != null ? (java.lang.Boolean) viewModelProgressPanelVisible.getValue() : null);
                if ((dirtyFlags & 0x300800L) != 0) {
                    dirtyFlags |= progressPanelVisible ? 0x800000000L : 0x400000000L;
                }
                viewModelProgressPanelVisibleVisible = progressPanelVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x301000L) != 0) {
                androidx.lifecycle.LiveData viewModelOnAirLytVisible = null;
                if (viewModel != null) {
                    // read viewModel.OnAirLytVisible
                    viewModelOnAirLytVisible = viewModel.getOnAirLytVisible();
                }

                // track field for OnAirLytVisible
                updateLiveDataRegistration(12, viewModelOnAirLytVisible);

                // A null flag unboxes to false, which selects the hidden state for lytOnAir.
                boolean onAirLytVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnAirLytVisible != null ? (java.lang.Boolean) viewModelOnAirLytVisible.getValue() : null);
                if ((dirtyFlags & 0x301000L) != 0) {
                    dirtyFlags |= onAirLytVisible ? 0x200000000L : 0x100000000L;
                }
                // INVISIBLE, not GONE. The on-air row keeps its space when hidden, unlike the
                // other layouts here, which use GONE.
                viewModelOnAirLytVisibleVisible = onAirLytVisible ? View.VISIBLE : View.INVISIBLE;
            }

            // Mask 0x302000 limits this re-read to bit 13 and the refresh bits.
            if ((dirtyFlags & 0x302000L) != 0) {
                androidx.lifecycle.LiveData viewModelTrackTitle = null;
                if (viewModel != null) {
                    // read viewModel.TrackTitle
                    viewModelTrackTitle = viewModel.getTrackTitle();
                }

                // track field for TrackTitle
                updateLiveDataRegistration(13, viewModelTrackTitle);

                if (viewModelTrackTitle != null) {
                    viewModelTrackTitleValue = (java.lang.String) viewModelTrackTitle.getValue();
                }
            }

            // Reads in two steps: HeroOptionsVM through a plain getter, then its HeroOptions
            // LiveData, which is registered at index 3. If HeroOptionsVM is null, index 3 is given
            // null, and both the config and the callback target stay null.
            if ((dirtyFlags & 0x300008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.HeroOptionsVM
                    viewModelHeroOptionsVM = viewModel.getHeroOptionsVM();
                }

                androidx.lifecycle.LiveData viewModelHeroOptionsVMGetHeroOptions = null;
                if (viewModelHeroOptionsVM != null) {
                    // read viewModel.HeroOptionsVM.HeroOptions
                    viewModelHeroOptionsVMGetHeroOptions = viewModelHeroOptionsVM.getHeroOptions();
                }

                // track field for HeroOptions
                updateLiveDataRegistration(3, viewModelHeroOptionsVMGetHeroOptions);

                if (viewModelHeroOptionsVMGetHeroOptions != null) {
                    viewModelHeroOptionsValue = (OptionButtonsConfig) viewModelHeroOptionsVMGetHeroOptions.getValue();
                }
            }

            // Mask 0x310000 limits this re-read to bit 16 and the refresh bits.
            if ((dirtyFlags & 0x310000L) != 0) {
                androidx.lifecycle.LiveData viewModelTrackLytVisible = null;
                if (viewModel != null) {
                    // read viewModel.TrackLytVisible
                    viewModelTrackLytVisible = viewModel.getTrackLytVisible();
                }

                // track field for TrackLytVisible
                updateLiveDataRegistration(16, viewModelTrackLytVisible);

                // A null flag unboxes to false, which gives GONE for lytNowPlayingTrack.
                boolean trackLytVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrackLytVisible != null ? (java.lang.Boolean) viewModelTrackLytVisible.getValue() : null);
                if ((dirtyFlags & 0x310000L) != 0) {
                    dirtyFlags |= trackLytVisible ? 0x2000000L : 0x1000000L;
                }
                viewModelTrackLytVisibleVisible = trackLytVisible ? View.VISIBLE : View.GONE;
            }

            // Mask 0x380000 limits this re-read to bit 19 and the refresh bits.
            if ((dirtyFlags & 0x380000L) != 0) {
                androidx.lifecycle.LiveData viewModelShowTitle = null;
                if (viewModel != null) {
                    // read viewModel.ShowTitle
                    viewModelShowTitle = viewModel.getShowTitle();
                }

                // track field for ShowTitle
                updateLiveDataRegistration(19, viewModelShowTitle);

                if (viewModelShowTitle != null) {
                    viewModelShowTitleValue = (java.lang.String) viewModelShowTitle.getValue();
                }
            }
        }

        // The write phase starts here. Each block reuses the mask of the read block that filled
        // its locals, so a view is written only when its inputs were just read.
        if ((dirtyFlags & 0x300021L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArtShow, viewModelShowArtworkUrlValue, viewModelShowArtworkErrorUrlValue, null, null, null, null, null, null, null, null);
        }
        // Runs only on bit 21, not on bit 20. Replacing the view model does not repeat this fixed
        // setup: artwork corners with a darker_gray colour, a 1.6 aspect ratio on lytHeader, and
        // rounded corners on the playback type label.
        if ((dirtyFlags & 0x200000L) != 0) {
            AIMImageView imgVwArtShow = this.imgVwArtShow;
            java.lang.Boolean rounded = java.lang.Boolean.TRUE;
            app.image3.ViewExtensionsKt.setRoundedCorners(imgVwArtShow, rounded, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.image3.ViewExtensionsKt.setRoundedCorners(imgVwArtTrack, rounded, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6F);
            app.image3.ViewExtensionsKt.setRoundedCorners(txtVwPlaybackType, rounded, null, null, null);
        }
        if ((dirtyFlags & 0x320080L) != 0) {
            // Passes the artwork URL, then its fallback URL. The eight trailing nulls leave the
            // optional settings of setImageUrl unset.
            ImageBindingAdapter.setImageUrl(imgVwArtTrack, viewModelTrackArtworkUrlValue, viewModelTrackArtworkErrorUrlValue, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x34c010L) != 0) {
            // Passes the blur radius and then the blur size twice, so both size arguments always
            // get the same value, -1 when blur is off.
            ImageBindingAdapter.setImageUrl(imgVwHeroBackground, viewModelHeroBackgroundUrlValue, viewModelHeroBackgroundErrorUrlValue, viewModelHeroBackgroundErrorResValue, heroBackgroundBlurRadius, heroBackgroundBlurSize, heroBackgroundBlurSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // Only the corner type is passed. The null rounded flag and null colour leave those
            // settings to the adapter.
            app.image3.ViewExtensionsKt.setRoundedCorners(lytHeader, null, null, viewModelDescriptionAvailableCornerType, null);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // Gets VISIBLE or GONE from the TrackLytVisible block, which runs on the same 0x310000
            // mask.
            this.lytNowPlayingTrack.setVisibility(viewModelTrackLytVisibleVisible);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // Gets VISIBLE or INVISIBLE from the OnAirLytVisible block, which runs on the same
            // 0x301000 mask.
            this.lytOnAir.setVisibility(viewModelOnAirLytVisibleVisible);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            // Gets VISIBLE or GONE from the ShowLytVisible block, which runs on the same 0x300004
            // mask.
            this.lytShow.setVisibility(viewModelShowLytVisibleVisible);
        }
        // Runs on bits 20 and 21 only. viewModelHeroOptionsVM is filled here too: the options
        // block mask 0x300008 contains 0x300000, so it always ran first in this pass.
        // lytShowOptionButtons gets both setHeroOptionsCallback and setCallback, while
        // lytTrackOptionButtons gets only setHeroOptionsCallback.
        if ((dirtyFlags & 0x300000L) != 0) {
            HeroOptionsBindingKt.setHeroOptionsCallback(this.lytShowOptionButtons, viewModelHeroOptionsVM);
            this.lytShowOptionButtons.setCallback(viewModelHeroOptionsVM);
            HeroOptionsBindingKt.setHeroOptionsCallback(this.lytTrackOptionButtons, viewModelHeroOptionsVM);
            ViewExtensionsKt.setBackgroundColor(this.progPanelShow, viewModelPrimaryColorColor);
            ViewExtensionsKt.setTextColor(this.txtVwOnAir, viewModelStyleHomeCarouselShowTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwOnAir, viewModelStyleHomeCarouselShowFontSize);
            this.txtVwOnAirLabel.setText(viewModelStringsScheduleProgrammeOnAir);
            ViewExtensionsKt.setTextColor(this.txtVwOnAirLabel, viewModelStyleHomeCarouselOnAirTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwOnAirLabel, viewModelStyleHomeCarouselShowFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwOnAirTime, viewModelStyleHomeCarouselShowTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwOnAirTime, viewModelStyleHomeCarouselShowFontSize);
            ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, viewModelPrimaryColorColor);
            ViewExtensionsKt.setTextColor(this.txtVwPlaybackType, viewModelStyleBlockLabelTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwPlaybackType, viewModelStyleBlockLabelFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleShowTimeTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleShowTimeFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleShowNameTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleShowNameFontSize);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            // Both option rows get the same config object, which is null when HeroOptions has no
            // value or no LiveData.
            HeroOptionsBindingKt.setHeroOptions(this.lytShowOptionButtons, viewModelHeroOptionsValue);
            HeroOptionsBindingKt.setHeroOptions(this.lytTrackOptionButtons, viewModelHeroOptionsValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            // Visibility and progress have separate bits, so toggling the panel does not reset its
            // progress.
            this.progPanelShow.setVisibility(viewModelProgressPanelVisibleVisible);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            // Receives 0 when the progress LiveData is missing or has no value.
            HorizontalProgressBindingsKt.setProgress(progPanelShow, viewModelShowProgressValue);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // txtVwOnAir shows the ShowTitle value, while its style comes from the
            // HomeCarouselShow entries set in the style block.
            this.txtVwOnAir.setText(viewModelShowTitleValue);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // Null text is passed as is when the on-air time has no value.
            this.txtVwOnAirTime.setText(viewModelOnAirTimeValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // The label text changes on bit 9, while its background, colour and size change only
            // in the style block.
            this.txtVwPlaybackType.setText(viewModelPlaybackTypeValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // txtVwSubTitle shows the track subtitle, and its style comes from the ShowTime
            // entries.
            this.txtVwSubTitle.setText(viewModelTrackSubTitleValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // txtVwTitle shows the track title, and its style comes from the ShowName entries.
            this.txtVwTitle.setText(viewModelTrackTitleValue);
        }
    }
}
