/*
 * Binds a hero schedule card to a Schedule1VM. Eight LiveData values (subtitle, two background
 * URLs, title, description flag, playback type, progress and info visibility) each own one dirty
 * bit from 0x1 to 0x80. Bit 0x100 marks a new view model and 0x200 a full invalidation. LiveData
 * callbacks and setViewModel only OR their bit into dirtyFlags under the lock and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, re-reads just the affected
 * values, re-registers their observers and updates only the matching views. Taps on the options
 * and more-info buttons return through _internalCallbackOnClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;

public class HeroScheduleItemBinding extends Schedule1Binding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means mapBindings locates no view by resource id alone for this layout.
     */
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout lytWrapper;
    // listeners
    private final android.view.View.OnClickListener moreInfoListener;
    /**
     * Both listener objects are created once in the constructor and are attached to their buttons
     * only on the 0x200 pass.
     */
    private final android.view.View.OnClickListener moreOptionListener;
    // Dirty Flag
    private long dirtyFlags = -1L;

    /**
     * Collects 10 bound views into slots 0 to 9 and hands the array to the private constructor.
     */
    public HeroScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private HeroScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local field slots, 0 to 7. It matches the cases in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 8
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytHeroDetailsWrapper.setTag(null);
        // Slot 8 isn't passed to the superclass; this class keeps it to bind the wrapper's start
        // and end margins.
        this.lytWrapper = (android.widget.LinearLayout) bindings[8];
        this.lytWrapper.setTag(null);
        this.progPanelHero.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        moreInfoListener = new listeners.BindingClickListener(this, 2);
        moreOptionListener = new listeners.BindingClickListener(this, 1);
        // Overwrites the initial -1 with 0x200 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters, LiveData callbacks and executeBindings all touch dirtyFlags,
        // possibly from different threads.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 falls inside 0x3ff, 0x300 and every per-field mask such as 0x301 or 0x306. So
            // one pass recomputes every value and also reattaches listeners, the aspect ratio and
            // label rounding.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false so the caller knows this layout
        // doesn't use them.
        if (BR.viewModel == variableId) {
            setViewModel((Schedule1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Schedule1VM viewModel) {
        // The field is written before the bit is set. Bit 0x100 belongs to every value mask (0x300
        // to 0x380) but not to the 0x200 block, so swapping view models rebinds all data and
        // styling without reattaching listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings, and each
        // handler sets its slot's own bit; for example, slot 6 (ShowProgress) sets 0x40. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onSubTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onHeroBackgroundErrorUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onHeroBackgroundUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onDescriptionAvailableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onPlaybackTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onShowProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onScheduleInfoVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onSubTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit; returning true asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeroBackgroundErrorUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeroBackgroundErrorUrl, int fieldId) {
        // Sets 0x2. The 0x306 mask shares one image load with the main URL, so a change to either
        // URL reloads the background.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeroBackgroundUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeroBackgroundUrl, int fieldId) {
        // Sets 0x4, the main background URL bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        // Sets 0x8; only the title text is reapplied on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionAvailableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionAvailable, int fieldId) {
        // Sets 0x10, which drives the header corner type and the wrapper margins together.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlaybackTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlaybackType, int fieldId) {
        // Sets 0x20; only the playback label text is reapplied.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowProgress, int fieldId) {
        // Sets 0x40; only the progress panel is touched on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onScheduleInfoVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScheduleInfoVisible, int fieldId) {
        // Sets 0x80, which controls the details wrapper's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model at tap time; with none set, the tap does nothing. Source
        // ids other than 1 and 2 are ignored.
        switch (sourceId) {
            case 1: {
                Schedule1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
            case 2: {
                Schedule1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreInfoSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A change arriving while views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Schedule1VM viewModel = this.viewModel;
        // field declarations
        app.theme.HeroIconColor heroIconColor = null;
        // Primitive defaults matter: with no HeroIconColor, this 0 is what the options icon
        // receives as its colour.
        int heroIconColorColor = 0;
        app.theme.PrimaryColor primaryColor = null;
        java.lang.String primaryColorColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle = null;
        java.lang.String viewModelSubTitleGetValue = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.String stringsAccessibilityMoreInfo = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.Float styleShowTimeFontSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeroBackgroundErrorUrl = null;
        java.lang.String viewModelHeroBackgroundErrorUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeroBackgroundUrl = null;
        java.lang.String viewModelHeroBackgroundUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String stringsAccessHomeMoreButton = null;
        java.lang.String styleShowTimeTextColor = null;
        java.lang.String styleBlockLabelTextColor = null;
        java.lang.Float styleBlockLabelFontSize = null;
        float ltDimensionDefaultSpacingGtDimensionNoSpacing = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionAvailable = null;
        java.lang.Boolean viewModelDescriptionAvailableGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGet = false;
        com.renvolia.framework.utils.view.RoundedCornerType cornerType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlaybackType = null;
        java.lang.String viewModelPlaybackTypeGet = null;
        java.lang.Float styleShowNameFontSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowProgress = null;
        java.lang.Integer viewModelShowProgressGet = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScheduleInfoVisible = null;
        java.lang.Boolean viewModelScheduleInfoVisibleGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelScheduleInfoVisibleGet = false;
        int ltScheduleInfoVisibleViewVISIBLEViewGONE = 0;
        java.lang.String styleShowNameTextColor = null;

        // 0x3ff covers all ten bits, so any pending change enters. Each sub-block below checks its
        // own bit together with 0x300.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Theme colours, styles and accessibility strings are read only when the view model or
            // everything changed. A missing view model leaves them null, or 0 for the icon colour.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeroIconColor()
                    heroIconColor = viewModel.getHeroIconColor();
                    // read viewModel.getPrimaryColor()
                    primaryColor = viewModel.getPrimaryColor();
                    // read viewModel.getStrings()
                    strings = viewModel.getStrings();
                    // read viewModel.getStyle()
                    style = viewModel.getStyle();
                }
                if (heroIconColor != null) {
                    // read viewModel.getHeroIconColor().getColor()
                    heroIconColorColor = heroIconColor.getColor();
                }
                if (primaryColor != null) {
                    // read viewModel.getPrimaryColor().getColor()
                    primaryColorColor = primaryColor.getColor();
                }
                if (strings != null) {
                    // read viewModel.getStrings().getAccessibility_more_info()
                    stringsAccessibilityMoreInfo = strings.getAccessibility_more_info();
                    // read viewModel.getStrings().getAccess_home_more_button()
                    stringsAccessHomeMoreButton = strings.getAccess_home_more_button();
                }
                if (style != null) {
                    // read viewModel.getStyle().getShowTimeFontSize()
                    styleShowTimeFontSize = style.getShowTimeFontSize();
                    // read viewModel.getStyle().getShowTimeTextColor()
                    styleShowTimeTextColor = style.getShowTimeTextColor();
                    // read viewModel.getStyle().getBlockLabelTextColor()
                    styleBlockLabelTextColor = style.getBlockLabelTextColor();
                    // read viewModel.getStyle().getBlockLabelFontSize()
                    styleBlockLabelFontSize = style.getBlockLabelFontSize();
                    // read viewModel.getStyle().getShowNameFontSize()
                    styleShowNameFontSize = style.getShowNameFontSize();
                    // read viewModel.getStyle().getShowNameTextColor()
                    styleShowNameTextColor = style.getShowNameTextColor();
                }
            }


            // Example: a SubTitle change gives flags 0x1. Only this read block runs, and only
            // txtVwSubTitle.setText is applied later, leaving every other view as it is.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.getSubTitle()
                viewModelSubTitle = viewModel != null ? viewModel.getSubTitle() : null;
                updateLiveDataRegistration(0, viewModelSubTitle);
                // read viewModel.getSubTitle().getValue()
                viewModelSubTitleGetValue = (viewModelSubTitle != null ? viewModelSubTitle.getValue() : null);
            }
            // Both URLs are read and re-registered together because a single image call uses both.
            // Slot 1 is the error URL and slot 2 the main URL.
            if ((dirtyFlags & 0x306L) != 0) {
                // read viewModel.getHeroBackgroundErrorUrl()
                viewModelHeroBackgroundErrorUrl = viewModel != null ? viewModel.getHeroBackgroundErrorUrl() : null;
                // read viewModel.getHeroBackgroundUrl()
                viewModelHeroBackgroundUrl = viewModel != null ? viewModel.getHeroBackgroundUrl() : null;
                updateLiveDataRegistration(1, viewModelHeroBackgroundErrorUrl);
                updateLiveDataRegistration(2, viewModelHeroBackgroundUrl);
                // read viewModel.getHeroBackgroundErrorUrl().getValue()
                viewModelHeroBackgroundErrorUrlGetValue = (viewModelHeroBackgroundErrorUrl != null ? viewModelHeroBackgroundErrorUrl.getValue() : null);
                // read viewModel.getHeroBackgroundUrl().getValue()
                viewModelHeroBackgroundUrlGetValue = (viewModelHeroBackgroundUrl != null ? viewModelHeroBackgroundUrl.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(3, viewModelTitle);
                // read viewModel.getTitle().getValue()
                viewModelTitleGetValue = (viewModelTitle != null ? viewModelTitle.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.getDescriptionAvailable()
                viewModelDescriptionAvailable = viewModel != null ? viewModel.getDescriptionAvailable() : null;
                updateLiveDataRegistration(4, viewModelDescriptionAvailable);
                // read viewModel.getDescriptionAvailable().getValue()
                viewModelDescriptionAvailableGet = (viewModelDescriptionAvailable != null ? viewModelDescriptionAvailable.getValue() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDescriptionAvailable().getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGet = ViewDataBinding.safeUnbox(viewModelDescriptionAvailableGet);
                // safeUnbox maps a null Boolean to false. Example: DescriptionAvailable true
                // yields the no_spacing dimension and TOP_CORNERS; false or null yields
                // default_spacing and ALL_CORNERS. The bits ORed here only record that branch in
                // the local snapshot.
                if ((dirtyFlags & 0x310L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDescriptionAvailable().getValue()) ? @dimen/no_spacing : @dimen/default_spacing
                ltDimensionDefaultSpacingGtDimensionNoSpacing = lytWrapper.getResources().getDimension((androidDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGet) ? (R.dimen.no_spacing) : (R.dimen.default_spacing));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDescriptionAvailable().getValue()) ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
                cornerType = ((androidDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGet) ? (com.renvolia.framework.utils.view.RoundedCornerType.TOP_CORNERS) : (com.renvolia.framework.utils.view.RoundedCornerType.ALL_CORNERS));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.getPlaybackType()
                viewModelPlaybackType = viewModel != null ? viewModel.getPlaybackType() : null;
                updateLiveDataRegistration(5, viewModelPlaybackType);
                // read viewModel.getPlaybackType().getValue()
                viewModelPlaybackTypeGet = (viewModelPlaybackType != null ? viewModelPlaybackType.getValue() : null);
            }
            // A null LiveData or null value unboxes to 0, so the panel is given zero progress.
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.getShowProgress()
                viewModelShowProgress = viewModel != null ? viewModel.getShowProgress() : null;
                updateLiveDataRegistration(6, viewModelShowProgress);
                // read viewModel.getShowProgress().getValue()
                viewModelShowProgressGet = (viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgress().getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = ViewDataBinding.safeUnbox(viewModelShowProgressGet);
            }
            // A null or false value hides the details wrapper with GONE, so it takes no layout
            // space.
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.getScheduleInfoVisible()
                viewModelScheduleInfoVisible = viewModel != null ? viewModel.getScheduleInfoVisible() : null;
                updateLiveDataRegistration(7, viewModelScheduleInfoVisible);
                // read viewModel.getScheduleInfoVisible().getValue()
                viewModelScheduleInfoVisibleGet = (viewModelScheduleInfoVisible != null ? viewModelScheduleInfoVisible.getValue() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getScheduleInfoVisible().getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelScheduleInfoVisibleGet = ViewDataBinding.safeUnbox(viewModelScheduleInfoVisibleGet);
                if ((dirtyFlags & 0x380L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelScheduleInfoVisibleGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getScheduleInfoVisible().getValue()) ? View.VISIBLE : View.GONE
                ltScheduleInfoVisibleViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelScheduleInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Fixed setup, run only on the 0x200 pass: click listeners, a 1.6 aspect ratio on the
        // header and rounding on the playback label.
        if ((dirtyFlags & 0x200L) != 0) {

            this.imgBtOptions.setOnClickListener(moreOptionListener);
            this.imgBtnMoreInfo.setOnClickListener(moreInfoListener);
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.txtVwPlaybackType, true, null, null, null);
        }
        // Applies the colours and font sizes read in the 0x300 block; missing styles reach the
        // adapters as null.
        if ((dirtyFlags & 0x300L) != 0) {

            com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt.setImageIconColor(this.imgBtOptions, heroIconColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelHero, primaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, primaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwPlaybackType, styleBlockLabelTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwPlaybackType, styleBlockLabelFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleShowTimeTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, styleShowTimeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleShowNameTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleShowNameFontSize);
            // setContentDescription exists from API level 4, so the accessibility labels are set
            // only on builds at that level or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(stringsAccessHomeMoreButton);
                this.imgBtnMoreInfo.setContentDescription(stringsAccessibilityMoreInfo);
            }
        }
        // Passes the main URL and then the error URL to the image adapter; all other options are
        // null.
        if ((dirtyFlags & 0x306L) != 0) {

            images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrlGetValue, viewModelHeroBackgroundErrorUrlGetValue, null, null, null, null, null, null, null, null);
        }
        // Corner type and wrapper margins both derive from DescriptionAvailable, so they are
        // always applied together.
        if ((dirtyFlags & 0x310L) != 0) {

            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, cornerType, null);
            app.image3.ViewExtensionsKt.setLayoutMarginStart(this.lytWrapper, ltDimensionDefaultSpacingGtDimensionNoSpacing);
            app.image3.ViewExtensionsKt.setLayoutMarginEnd(this.lytWrapper, ltDimensionDefaultSpacingGtDimensionNoSpacing);
        }
        // Applies the visibility computed from ScheduleInfoVisible.
        if ((dirtyFlags & 0x380L) != 0) {

            this.lytHeroDetailsWrapper.setVisibility(ltScheduleInfoVisibleViewVISIBLEViewGONE);
        }
        // Pushes the unboxed progress value, 0 when it is missing.
        if ((dirtyFlags & 0x340L) != 0) {

            com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelHero, androidDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.txtVwPlaybackType.setText(viewModelPlaybackTypeGet);
        }
        // Like the other single-field blocks, this also runs for 0x100 or 0x200, so a new view
        // model pushes its current text even if no LiveData fired.
        if ((dirtyFlags & 0x301L) != 0) {

            this.txtVwSubTitle.setText(viewModelSubTitleGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.txtVwTitle.setText(viewModelTitleGetValue);
        }
    }
}
