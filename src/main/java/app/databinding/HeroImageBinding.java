/*
 * Binds an Image1VM to a two-view hero layout: a background image loaded from the view model's
 * URL, inside a frame whose aspect ratio and rounded corners are fixed. Setters record changes as
 * bits in dirtyFlags and request a rebind. executeBindings later takes those bits and updates only
 * the views they cover. Bit 0x1 means a new view model and bit 0x2 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;


import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM;

public class HeroImageBinding extends HomeHeroImage1Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // variables
    private long dirtyFlags = -1;

    public HeroImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 2 slots, which the private constructor casts as index 0 for the
        // aspect-ratio frame and index 1 for the image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }


    private HeroImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        // Marks the binding for a full refresh, so the first pass applies the fixed ratio and
        // corners and also the image URL, which stays null until a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set while this pass runs
            // is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelHeroBackgroundUrl = null;
        Image1VM viewModel = this.viewModel;

        // Mask 0x3 covers both a new view model and a full refresh. With no view model, the URL
        // stays null and is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            images.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrl, null, null, null, null, null, null, null, null, null);
        }
        // Only a full refresh reaches this block, so setting a new view model never reapplies the
        // 1.6 ratio or the corner rounding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, true, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((Image1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Image1VM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no LiveData, so no change notification ever marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

}
