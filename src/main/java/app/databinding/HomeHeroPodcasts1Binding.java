/*
 * Keeps the podcast hero header on the home screen in step with a Podcasts1VM: title, progress,
 * artwork, blurred background, rounded corners, colours, labels and the two buttons. Each LiveData
 * the view model exposes is registered under a local field id from 0 to 6. A change in one sets
 * that id's own bit in mDirtyFlags through onFieldChange, while setViewModel sets 0x80 and
 * invalidateAll sets 0x100. requestRebind later runs executeBindings, which takes and clears the
 * bits under the lock and reapplies only the views whose mask overlaps them. Clicks on the two
 * buttons come back through _internalCallbackOnClick and are forwarded to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeHeroPodcasts1Binding extends HomeHeroPodcasts1Binding2 implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the details wrapper's view id to index 9, so mapBindings puts that view in slot 9,
     * where the constructor hands it to the superclass as the details wrapper.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 9);
    }
    private final android.widget.LinearLayout wrapperLayout;
    private final android.view.View.OnClickListener moreInfoListener;
    private final android.view.View.OnClickListener moreOptionsListener;

    public HomeHeroPodcasts1Binding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array with the layout's views, and the private constructor
        // then hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeHeroPodcasts1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding observes, matching local ids 0 to 6
        // in updateLiveDataRegistration and onFieldChange. Slot 3 is not passed up; it is kept
        // here as wrapperLayout.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.wrapperLayout = (android.widget.LinearLayout) bindings[3];
        this.wrapperLayout.setTag(null);
        this.progPanelHero.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // The integer given to each BindingClickListener is the source id that
        // _internalCallbackOnClick switches on: 2 for the more-info button, 1 for the options
        // button.
        moreInfoListener = new BindingClickListener(this, 2);
        moreOptionsListener = new BindingClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first bind, so the
        // first pass applies every view, including the one-time listener and shape setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone forces a full refresh, because every section mask in executeBindings
                // (0x181, 0x182, 0x184, 0x180, 0x1e8, 0x1a8, 0x190 and 0x100) contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BindingIds.viewModel is accepted; any other id returns false and leaves the binding
        // untouched. A value that is not a Podcasts1VM fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((Podcasts1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Podcasts1VM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every section mask except the 0x100-only setup block. A new view
            // model therefore refreshes all data-driven views but does not reattach the click
            // listeners or reset the aspect ratio.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progress, 1 info
        // visibility, 2 title, 3 art error url, 4 description flag, 5 art url, 6 blur flag. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOdProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePodcastInfoVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeArtImageErrorUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDescriptionAvailable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeArtImageUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBlurBackgroundImage((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdProgress(MutableLiveData<java.lang.Integer> OdProgress, int fieldId) {
        // Only a whole-object change (BindingIds._all) sets the bit, and returning true lets the
        // base class schedule a rebind. The other onChange handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePodcastInfoVisible(MutableLiveData<java.lang.Boolean> PodcastInfoVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(MutableLiveData<java.lang.String> ArtImageErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(MutableLiveData<java.lang.Boolean> DescriptionAvailable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(MutableLiveData<java.lang.String> ArtImageUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBackgroundImage(MutableLiveData<java.lang.Boolean> BlurBackgroundImage, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. A change that arrives while views are
        // being set marks mDirtyFlags again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Podcasts1VM viewModel = this.viewModel;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStringsScheduleProgrammeNowplaying = null;
        java.lang.String viewModelArtImageErrorUrlValue = null;
        int viewModelBlurBackgroundImageBlurRadius = 0;
        java.lang.Float viewModelStyleBlockLabelFontSize = null;
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        float viewModelBlurBackgroundImageSize = 0.0f;
        java.lang.String viewModelArtImageUrlValue = null;
        java.lang.String viewModelStringsAccessibilityMoreInfo = null;
        java.lang.String viewModelStyleBlockLabelTextColor = null;
        java.lang.String viewModelTitleValue = null;
        int viewModelOdProgressValue = 0;
        int viewModelPodcastInfoVisibleViewVisibility = 0;
        RoundedCornerType viewModelDescriptionAvailableCornerType = null;

        // 0x1ff covers bits 0x1 through 0x100; if none is set, no view model value is read here.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.Integer> OdProgress = null;
                if (viewModel != null) {
                    OdProgress = viewModel.getOdProgress();
                }
                // Registering slot 0 makes later progress changes call onFieldChange(0, ...).
                // Registering null, as happens when the view model is null, drops any earlier
                // observation. The same holds for slots 1 to 6 below.
                updateLiveDataRegistration(0, OdProgress);
                // safeUnbox turns a null LiveData or a null value into 0, so the progress panel
                // then shows 0.
                viewModelOdProgressValue = ViewDataBinding.safeUnbox(OdProgress != null ? OdProgress.getValue() : null);
            }
            long podcastInfoVisibleFlags = dirtyFlags & 0x182L;
            if (podcastInfoVisibleFlags != 0) {
                LiveData<java.lang.Boolean> PodcastInfoVisible = null;
                if (viewModel != null) {
                    PodcastInfoVisible = viewModel.getPodcastInfoVisible();
                }
                updateLiveDataRegistration(1, PodcastInfoVisible);
                // A null flag unboxes to false, which sets the details wrapper to GONE rather than
                // leaving it visible.
                boolean podcastInfoVisible = ViewDataBinding.safeUnbox(PodcastInfoVisible != null
                        ? PodcastInfoVisible.getValue() : null);
                if (podcastInfoVisibleFlags != 0) {
                    dirtyFlags |= podcastInfoVisible ? 0x10000L : 0x8000L;
                }
                viewModelPodcastInfoVisibleViewVisibility = podcastInfoVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.String> Title = null;
                if (viewModel != null) {
                    Title = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, Title);
                if (Title != null) {
                    viewModelTitleValue = Title.getValue();
                }
            }
            // Colour, strings and style come from plain getters, not LiveData. They are reread
            // only when the view model is replaced or everything is invalidated (mask 0x180).
            if ((dirtyFlags & 0x180L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessibilityMoreInfo = viewModelStrings.getAccessibility_more_info();
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    viewModelStringsScheduleProgrammeNowplaying = viewModelStrings.getSchedule_programme_nowplaying();
                }
                if (viewModelStyle != null) {
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                }
            }
            // Mask 0x1e8 is art error url (0x8), art url (0x20), blur flag (0x40), view model and
            // invalidate. All three values are read together because the background image uses
            // every one of them.
            long artImageFlags = dirtyFlags & 0x1e8L;
            if (artImageFlags != 0) {
                LiveData<java.lang.String> ArtImageErrorUrl = null;
                LiveData<java.lang.String> ArtImageUrl = null;
                LiveData<java.lang.Boolean> BlurBackgroundImage = null;
                if (viewModel != null) {
                    ArtImageErrorUrl = viewModel.getArtImageErrorUrl();
                    ArtImageUrl = viewModel.getArtImageUrl();
                    BlurBackgroundImage = viewModel.getBlurBackgroundImage();
                }
                updateLiveDataRegistration(3, ArtImageErrorUrl);
                updateLiveDataRegistration(5, ArtImageUrl);
                updateLiveDataRegistration(6, BlurBackgroundImage);
                if (ArtImageErrorUrl != null) {
                    viewModelArtImageErrorUrlValue = ArtImageErrorUrl.getValue();
                }
                viewModelArtImageUrlValue = ArtImageUrl != null ? ArtImageUrl.getValue() : null;
                boolean blurBackgroundImage = ViewDataBinding.safeUnbox(BlurBackgroundImage != null
                        ? BlurBackgroundImage.getValue() : null);
                if (artImageFlags != 0) {
                    if (blurBackgroundImage) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                }
                // Blur on gives radius 10 and a size from the hero_background_blurred_image_size
                // dimension. Blur off, or a null flag, gives -1 for the radius and -1.0f for the
                // size.
                viewModelBlurBackgroundImageBlurRadius = blurBackgroundImage ? 10 : -1;
                viewModelBlurBackgroundImageSize = blurBackgroundImage ? imgVwHeroBackground.getResources()
                        .getDimension(DimenRes.hero_background_blurred_image_size) : -1.0f;
            }
            long descriptionAvailableFlags = dirtyFlags & 0x190L;
            if (descriptionAvailableFlags != 0) {
                LiveData<java.lang.Boolean> DescriptionAvailable = null;
                if (viewModel != null) {
                    DescriptionAvailable = viewModel.getDescriptionAvailable();
                }
                updateLiveDataRegistration(4, DescriptionAvailable);
                boolean descriptionAvailable = ViewDataBinding.safeUnbox(DescriptionAvailable != null
                        ? DescriptionAvailable.getValue() : null);
                if (descriptionAvailableFlags != 0) {
                    dirtyFlags |= descriptionAvailable ? 0x4000L : 0x2000L;
                }
                // With a description available, the header rounds only its top corners; otherwise
                // it rounds all four. A null flag counts as no description.
                viewModelDescriptionAvailableCornerType = descriptionAvailable
                        ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }
        }
        // Bit 0x100 comes only from invalidateAll. The listeners, the 1.6 aspect ratio and the
        // rounded art and label shapes are therefore applied on a full refresh, not on later data
        // changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imgBtOptions.setOnClickListener(moreOptionsListener);
            this.imgBtnMoreInfo.setOnClickListener(moreInfoListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, java.lang.Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.txtVwPlaybackType, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Content descriptions are set only when ViewDataBinding.getBuildSdkInt() reports 4 or
            // higher; the colour, size and text calls after them run regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
                this.imgBtnMoreInfo.setContentDescription(viewModelStringsAccessibilityMoreInfo);
            }
            ViewExtensionsKt.setBackgroundColor(this.progPanelHero, viewModelPrimaryColorColor);
            ViewExtensionsKt.setTextColor(this.txtVwPlaybackType, viewModelStyleBlockLabelTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwPlaybackType, viewModelStyleBlockLabelFontSize);
            ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, viewModelPrimaryColorColor);
            this.txtVwPlaybackType.setText(viewModelStringsScheduleProgrammeNowplaying);
        }
        // The artwork uses mask 0x1a8, which leaves out the blur bit 0x40. Toggling blur redraws
        // only the background, and the artwork keeps its image.
        if ((dirtyFlags & 0x1a8L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelArtImageUrlValue, viewModelArtImageErrorUrlValue, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1e8L) != 0) {
            // The background loads the same url and error url as the artwork, and also passes the
            // blur radius and the blurred size twice.
            ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelArtImageUrlValue, viewModelArtImageErrorUrlValue, null, viewModelBlurBackgroundImageBlurRadius, viewModelBlurBackgroundImageSize, viewModelBlurBackgroundImageSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, viewModelDescriptionAvailableCornerType, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.wrapperLayout.setVisibility(viewModelPodcastInfoVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            HorizontalProgressBindingsKt.setProgress(this.progPanelHero, viewModelOdProgressValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.txtVwTitle.setText(viewModelTitleValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model turns both button clicks into no-ops, and a source id other than 1 or
        // 2 matches no case and does nothing.
        Podcasts1VM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    viewModel.onMoreOptionSelected();
                    break;
                }
                case 2: {
                    viewModel.onMoreInfoSelected();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
