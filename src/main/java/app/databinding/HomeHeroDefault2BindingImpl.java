/*
 * Binds a hero header, made of a background image, an aspect-ratio frame and a row of option
 * buttons, to a Default2VM. Besides the view model it observes two LiveData values: hero options
 * as local field 0 and description availability as field 1. A change in either reaches
 * onFieldChange, sets its dirty bit and triggers a rebind. executeBindings groups both its reads
 * and its view updates by bit masks, so each dirty bit redoes only the work that depends on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.view.view.HeroOptionsBindingKt;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.view.view.OptionButtonsConfig;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public class HomeHeroDefault2BindingImpl extends HomeHeroDefault2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // The overlay image has an id but no binding expressions, so mapBindings finds it by id
        // and stores it at index 3. That is why it gets no setTag(null) below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.imgVwOverlay, 3);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public HomeHeroDefault2BindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are four slots: 0 is the aspect-ratio frame, 1 the background image, 2 the option
        // buttons and 3 the overlay.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private HomeHeroDefault2BindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observed LiveData fields, ids 0 and 1.
        super(bindingComponent, root, 2
                , (AIMImageView) bindings[1]
                , (AIMImageView) bindings[3]
                , (AIMAspectRatioFrameLayout) bindings[0]
                , (HomeHeroOptionsHorizontal) bindings[2]
        );
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytOptionButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 heroOptions, 0x2 descriptionAvailable, 0x4 viewModel and 0x8 full
            // rebind. During executeBindings, 0x10 and 0x20 record the false and true corner
            // branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((Default2VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final Default2VM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeroOptionsChanged((androidx.lifecycle.MutableLiveData<OptionButtonsConfig>) object, fieldId);
            case 1:
                return onDescriptionAvailableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHeroOptionsChanged(final androidx.lifecycle.MutableLiveData<OptionButtonsConfig> HeroOptions, final int fieldId) {
        // Only a whole-value change (_all), which is how LiveData reports, marks the bit. Any
        // other field id leaves the flags untouched and returns false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionAvailableChanged(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> DescriptionAvailable, final int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Default2VM viewModel = this.viewModel;
        RoundedCornerType roundedCornerType;
        HomeHeroOptionsVM heroOptionsVM;
        OptionButtonsConfig heroOptionsValue;
        java.lang.Integer defaultHeroImageRes;
        java.lang.String heroBackgroundUrl;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe means descriptionAvailable, viewModel or full rebind. Registering the LiveData
            // again on each such pass moves the observer when a new view model brings a different
            // LiveData.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.getDescriptionAvailable()
                LiveData<java.lang.Boolean> descriptionAvailable;
                if (viewModel != null) {
                    descriptionAvailable = viewModel.getDescriptionAvailable();
                } else {
                    descriptionAvailable = null;
                }
                updateLiveDataRegistration(1, descriptionAvailable);
                // safeUnbox turns a null or unset value into false, so with no view model the
                // header gets ALL_CORNERS. A value of true gives TOP_CORNERS and sets 0x20.
                final boolean descriptionAvailableValue = androidx.databinding.ViewDataBinding.safeUnbox(descriptionAvailable != null ? descriptionAvailable.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= descriptionAvailableValue ? 0x20L : 0x10L;
                }
                // read description_available.getValue() ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
                roundedCornerType = descriptionAvailableValue ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            } else {
                roundedCornerType = null;
            }
            // The image URL and default resource come from plain getters, so they are read again
            // only when the view model changes or everything is invalidated (0xc).
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                defaultHeroImageRes = viewModel.getDefaultHeroImageRes();
                heroBackgroundUrl = viewModel.getHeroBackgroundUrl();
            } else {
                defaultHeroImageRes = null;
                heroBackgroundUrl = null;
            }
            // heroOptionsVM is read under 0xd but used under 0xc for the callback below. Every
            // state matching 0xc also matches 0xd through bit 0x4 or 0x8, so the value is always
            // read before it is used.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getHeroOptionsVM()
                if (viewModel != null) {
                    heroOptionsVM = viewModel.getHeroOptionsVM();
                } else {
                    heroOptionsVM = null;
                }
                // read HeroOptionsVm.getHeroOptions()
                LiveData<OptionButtonsConfig> heroOptions;
                if (heroOptionsVM != null) {
                    heroOptions = heroOptionsVM.getHeroOptions();
                } else {
                    heroOptions = null;
                }
                updateLiveDataRegistration(0, heroOptions);
                heroOptionsValue = heroOptions != null ? heroOptions.getValue() : null;
            } else {
                heroOptionsVM = null;
                heroOptionsValue = null;
            }
        } else {
            heroOptionsVM = null;
            roundedCornerType = null;
            heroOptionsValue = null;
            heroBackgroundUrl = null;
            defaultHeroImageRes = null;
        }
        // Example: heroOptions emits, onFieldChange sets 0x1, and the next pass has dirtyFlags
        // 0x1. Since 0xc & 0x1 is 0, the image and callback are left alone, while the 0xd block
        // below pushes the new options.
        if ((dirtyFlags & 0xcL) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, heroBackgroundUrl, null, defaultHeroImageRes, null, null, null, null, null, null, null);
            HeroOptionsBindingKt.setHeroOptionsCallback(this.lytOptionButtons, heroOptionsVM);
        }
        // The fixed 1.6 ratio depends on nothing, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, roundedCornerType, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            HeroOptionsBindingKt.setHeroOptions(this.lytOptionButtons, heroOptionsValue);
        }
    }
}
