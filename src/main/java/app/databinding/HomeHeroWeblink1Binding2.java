/*
 * Binds a web-link hero card view model to a link button, a background image and an aspect-ratio
 * header. setViewModel and the observed descriptionAvailable LiveData set bits in a shared dirty
 * mask under a lock. executeBindings takes and clears that mask, fetches only the values the set
 * bits require and applies them. The background comes from the slide's URL, with a default
 * resource as fallback. A tap on the link button returns through a BindingClickListener and calls
 * the view model's openWebLink.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;

public class HomeHeroWeblink1Binding2 extends HomeHeroWeblink1Binding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once with source id 1 and attached to the link button only on full rebinds.
     */
    private final View.OnClickListener clickListener;
    // bit 0: descriptionAvailable, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1;

    public HomeHeroWeblink1Binding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeHeroWeblink1Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: slot 0 holds the descriptionAvailable LiveData.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[2]
                , (AIMImageView) bindings[1]
                , (AIMAspectRatioFrameLayout) bindings[0]
        );
        this.btnWeblink.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Narrows the all-ones initial mask to the full-rebind bit (4), which every mask below
        // includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot id is reported as unchanged.
                return onChangeDescriptionAvailable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(WebLink1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 hits the 0x7 and 0x6 masks but not 0x4, so the click listener and aspect ratio
            // stay as they are.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((WebLink1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeDescriptionAvailable(androidx.lifecycle.MutableLiveData<Boolean> descriptionAvailable, int fieldId) {
        // Returning true for whole-value changes makes the base class schedule a rebind; other
        // field ids are ignored.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 0 matches only the 0x7 masks, so only the header's corner type is redone.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is snapshot and zeroed atomically, so bits set during this pass trigger
            // another one.
            this.dirtyFlags = 0;
        }

        Startup.Station.Feature.HeroSlide viewModelSlide = null;
        WebLink1VM viewModelWebLink1VM = this.viewModel;
        Languages.Language.Strings viewModelStrings = null;
        String slideUrl = null;
        String stringsAccessibilityMoreInfo = null;
        Integer viewModelDefaultHeroImageRes = null;
        RoundedCornerType roundedCornerType = null;
        androidx.lifecycle.LiveData descriptionAvailableMutableData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelWebLink1VM != null) {
                descriptionAvailableMutableData = viewModelWebLink1VM.getDescriptionAvailable();
            }
            // Moves the slot 0 observer to the current view model's LiveData.
            updateLiveDataRegistration(0, descriptionAvailableMutableData);
            // A null view model, a missing LiveData or an unset value unbox to false, giving
            // ALL_CORNERS.
            boolean descriptionAvailable = ViewDataBinding.safeUnbox(descriptionAvailableMutableData != null
                    ? (Boolean) descriptionAvailableMutableData.getValue() : null);
            dirtyFlags |= descriptionAvailable ? 0x10L : 0x8L;
            // only the top corners are rounded when a description is shown below the image
            roundedCornerType = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            // Nested in the 0x7 block, but 0x6 is a subset of 0x7, so the slide, strings and
            // fallback image are still read whenever bit 1 or 2 is set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelWebLink1VM != null) {
                    viewModelSlide = viewModelWebLink1VM.getSlide();
                    viewModelStrings = viewModelWebLink1VM.getStrings();
                    viewModelDefaultHeroImageRes = viewModelWebLink1VM.getDefaultHeroImageRes();
                }

                if (viewModelSlide != null) {
                    // slideUrl stays null when the view model or slide is null, which leaves only
                    // the default image resource.
                    slideUrl = viewModelSlide.getUrl();
                }
                if (viewModelStrings != null) {
                    stringsAccessibilityMoreInfo = viewModelStrings.getAccessibility_more_info();
                }
            }
        }

        // Views
        if ((dirtyFlags & 0x4L) != 0) {
            // Full rebind only; with a 1.6 ratio the header is 1.6 times as wide as it is tall,
            // e.g. 320 by 200.
            this.btnWeblink.setOnClickListener(clickListener);
            this.lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setContentDescription needs API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnWeblink.setContentDescription(stringsAccessibilityMoreInfo);
            }
            ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, slideUrl, null, viewModelDefaultHeroImageRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Only the header is given the corner type; the image view is not rounded here.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, roundedCornerType, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WebLink1VM viewModel = this.viewModel;
        // A local copy keeps the null check and the call on the same view model even if
        // setViewModel runs concurrently.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is not checked because the binding registers a single listener.
            viewModel.openWebLink();
        }
    }

}
