/*
 * Binds a home hero video card to a Video1VM. It loads the hero art image from the view model's
 * heroArtUrl LiveData, sets the play button's content description from the view model's strings,
 * and sends play-button taps to startVideoPlayback. Bits in mDirtyFlags record what changed (0x1
 * art URL, 0x2 view model, 0x4 full invalidation). executeBindings takes and clears them under a
 * lock, then updates only the views those bits reach.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

/**
 * Implements ClickCallback so the single BindingClickListener can route the play-button tap to
 * _internalCallbackOnClick.
 */
public class HomeHeroVideo1Binding2 extends HomeHeroVideo1Binding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    @NonNull
    private final android.view.View.OnClickListener mStartVideoClickListener;

    /**
     * mapBindings fills a 3-slot array; with no includes and no ID-only views, every view is found
     * by its tag.
     */
    public HomeHeroVideo1Binding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the single LiveData observer slot, used for heroArtUrl.
     */
    private HomeHeroVideo1Binding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            );
        this.btnVideoLink.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        mStartVideoClickListener = new listeners.BindingClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, a bit that lies in every mask tested in
        // executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in masks 0x7 and 0x6 but not 0x4, so a new view model re-reads the art URL and
     * the description but leaves the listener and layout shape alone.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM viewModel) {
        
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeroArtUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1, which triggers just the art image reload
     * through mask 0x7.
     */
    private boolean onChangeViewModelHeroArtUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeroArtUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeroArtUrlGetValue = null;
        com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM viewModel = this.viewModel;
        java.lang.String stringsAccessHomePlayButton = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeroArtUrl = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;

        // Any dirty bit re-registers slot 0 against the current view model's heroArtUrl; with a
        // null view model the LiveData local stays null and the image is given a null URL.
        if ((dirtyFlags & 0x7l) != 0) {


                if (viewModel != null) {
                    // read viewModel.getHeroArtUrl()
                    viewModelHeroArtUrl = viewModel.getHeroArtUrl();
                }


                updateLiveDataRegistration(0, viewModelHeroArtUrl);


                if (viewModelHeroArtUrl != null) {
                    // read viewModel.getHeroArtUrl().getValue()
                    viewModelHeroArtUrlGetValue = viewModelHeroArtUrl.getValue();
                }

            // The play button description depends only on the view model, so heroArtUrl changes
            // (0x1) skip it.
            if ((dirtyFlags & 0x6l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStrings()
                        strings = viewModel.getStrings();
                    }
                    if (strings != null) {
                        // read viewModel.getStrings().getAccess_home_play_button()
                        stringsAccessHomePlayButton = strings.getAccess_home_play_button();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6l) != 0) {

            if (getBuildSdkInt() >= 4) {
                    this.btnVideoLink.setContentDescription(stringsAccessHomePlayButton);
            }
        }
        // The listener, the fixed 1.6 aspect ratio and the rounded corners use no view-model data
        // and are applied only on a full invalidation.
        if ((dirtyFlags & 0x4l) != 0) {

            this.btnVideoLink.setOnClickListener(mStartVideoClickListener);
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytHeader, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelHeroArtUrlGetValue, null, null, null, null, null, null, null, null, null);
        }
    }

    /**
     * Only one listener exists, so sourceId is not checked; a tap with no view model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startVideoPlayback();


                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.heroArtUrl
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): null
    flag mapping end*/
}
