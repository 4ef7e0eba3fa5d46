/*
 * Binds a hero video card to its view model. A square-ratio frame holds a rounded artwork image, a
 * play button whose click starts playback, and a now-playing title whose text, colour, size and
 * visibility follow the view model. Five LiveData values are observed in local slots 0 to 4, each
 * with its own dirty bit; setting the view model sets 0x20 and invalidateAll sets 0x40.
 * executeBindings copies and clears the bits, then re-reads only the values whose mask overlaps
 * the copied bits and applies them to the matching views. Clicks travel through mCallback1 into
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class HomeTwoHeroVideoBinding extends HomeTwoVideoBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    public HomeTwoHeroVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 outer frame, 1 aspect-ratio frame, 2 artwork image, 3 play button, 4
        // now-playing text; no view is found by id alone, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeTwoHeroVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching the five cases in onFieldChange
        // and the slots 0 to 4 used with updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        this.btnVideoLink.setTag(null);
        this.imgVwArt.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask executeBindings tests, so the first pass after
                // construction binds all views, including the one-time listener, corners and
                // aspect ratio.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onDescriptionAvailableChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNowPlayingTxtVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNowPlayingTxtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeroArtUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelHeroArtUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNowPlayingTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelNowPlayingTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeroArtErrorUrlChanged(androidx.lifecycle.MutableLiveData<String> ViewModelHeroArtErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0
        // descriptionAvailable, 1 nowPlayingTxtVisible, 2 heroArtUrl, 3 nowPlayingTitle, 4
        // heroArtErrorUrl.
        switch (localFieldId) {
            case 0 :
                return onDescriptionAvailableChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onNowPlayingTxtVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onHeroArtUrlChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onNowPlayingTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onHeroArtErrorUrlChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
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
        androidx.lifecycle.LiveData<Boolean> viewModelDescriptionAvailable = null;
        androidx.lifecycle.LiveData<Boolean> viewModelNowPlayingTxtVisible = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        int viewModelNowPlayingTxtVisibleVisibility = 0;
        androidx.lifecycle.LiveData<String> viewModelHeroArtUrl = null;
        androidx.lifecycle.LiveData<String> viewModelNowPlayingTitle = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        androidx.lifecycle.LiveData<String> viewModelHeroArtErrorUrl = null;
        java.lang.String javaLangStringNoviewModelHeroArtUrl = null;
        com.renvolia.framework.utils.view.RoundedCornerType viewModelDescriptionAvailableRoundedCornerType = null;
        com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM viewModel = mViewModel;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        java.lang.String viewModelNowPlayingTitleTxtVwNowPlayingAndroidViewConstantsNullViewModelNowPlayingTitle = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        java.lang.String javaLangStringNoviewModelHeroArtErrorUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is descriptionAvailable (0x1), the view model (0x20) and invalidate-all
                // (0x40). For example, a change to descriptionAvailable sets only 0x1, so just
                // this block and the outer frame's corner update at the end run.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.descriptionAvailable
                            viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                        }
                        updateLiveDataRegistration(0, viewModelDescriptionAvailable);


                        // read safeUnbox(viewModel.descriptionAvailable)
                        boolean viewModelDescriptionAvailableUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null ? viewModelDescriptionAvailable.getValue() : null);
                    if((dirtyFlags & 0x61L) != 0) {
                        // The chosen branch is recorded as 0x100 or 0x80 only in the local copy of
                        // the flags, as named in the flag mapping; mDirtyFlags is not touched.
                        if(viewModelDescriptionAvailableUnbox) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read safeUnbox(viewModel.descriptionAvailable) ? TOP_CORNERS : ALL_CORNERS
                        viewModelDescriptionAvailableRoundedCornerType = (viewModelDescriptionAvailableUnbox) ? com.renvolia.framework.utils.view.RoundedCornerType.TOP_CORNERS : com.renvolia.framework.utils.view.RoundedCornerType.ALL_CORNERS;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nowPlayingTxtVisible
                            viewModelNowPlayingTxtVisible = viewModel.getNowPlayingTxtVisible();
                        }
                        updateLiveDataRegistration(1, viewModelNowPlayingTxtVisible);


                        // read safeUnbox(viewModel.nowPlayingTxtVisible)
                        boolean viewModelNowPlayingTxtVisibleUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingTxtVisible != null ? viewModelNowPlayingTxtVisible.getValue() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelNowPlayingTxtVisibleUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewModel.nowPlayingTxtVisible) ? View.VISIBLE : View.GONE
                        viewModelNowPlayingTxtVisibleVisibility = (viewModelNowPlayingTxtVisibleUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            // The art URL and its fallback URL are read together because a change to either, 0x4
            // or 0x10, must pass both to setImageUrl in one call.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heroArtUrl
                        viewModelHeroArtUrl = viewModel.getHeroArtUrl();
                        // read viewModel.heroArtErrorUrl
                        viewModelHeroArtErrorUrl = viewModel.getHeroArtErrorUrl();
                    }
                    updateLiveDataRegistration(2, viewModelHeroArtUrl);
                    updateLiveDataRegistration(4, viewModelHeroArtErrorUrl);


                    // read viewModel.heroArtUrl != null ? viewModel.heroArtUrl.getValue() : null
                    javaLangStringNoviewModelHeroArtUrl = (viewModelHeroArtUrl != null ? viewModelHeroArtUrl.getValue() : null);
                    // read viewModel.heroArtErrorUrl != null ? viewModel.heroArtErrorUrl.getValue() : null
                    javaLangStringNoviewModelHeroArtErrorUrl = (viewModelHeroArtErrorUrl != null ? viewModelHeroArtErrorUrl.getValue() : null);
            }
            // Strings and style come from plain getters that are not observed. They are re-read
            // only when the view model is set (0x20) or on invalidate-all (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.strings.access_home_play_button
                        viewModelStringsAccessHomePlayButton = (viewModelStrings != null) ? viewModelStrings.getAccess_home_play_button() : null;
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.style.sectionHeaderTextColor
                        viewModelStyleSectionHeaderTextColor = (viewModelStyle != null) ? viewModelStyle.getSectionHeaderTextColor() : null;
                        // read viewModel.style.sectionHeaderFontSize
                        viewModelStyleSectionHeaderFontSize = (viewModelStyle != null) ? viewModelStyle.getSectionHeaderFontSize() : null;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nowPlayingTitle
                        viewModelNowPlayingTitle = viewModel.getNowPlayingTitle();
                    }
                    updateLiveDataRegistration(3, viewModelNowPlayingTitle);


                    // read viewModel.nowPlayingTitle != null ? viewModel.nowPlayingTitle.getValue() : null
                    viewModelNowPlayingTitleTxtVwNowPlayingAndroidViewConstantsNullViewModelNowPlayingTitle = (viewModelNowPlayingTitle != null ? viewModelNowPlayingTitle.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // The content description is set only when the build SDK level reported by the
                // binding meets this check.
                if (getBuildSdkInt() >= 4) {
                    this.btnVideoLink.setContentDescription(viewModelStringsAccessHomePlayButton);
                }
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleSectionHeaderTextColor);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleSectionHeaderFontSize);
        }
        // Only invalidate-all reaches here, since setViewModel sets just 0x20, so these settings
        // are applied once and are not repeated on view-model swaps.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnVideoLink.setOnClickListener(mCallback1);
            // Artwork corners use the platform dark gray colour resource, read through the root
            // view's context.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, (java.lang.Boolean) true, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.mboundView3.setAspectRatio(1.0f);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Image URL and fallback URL are passed positionally; every other option of
            // setImageUrl is left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, javaLangStringNoviewModelHeroArtUrl, javaLangStringNoviewModelHeroArtErrorUrl, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView2, null, null, viewModelDescriptionAvailableRoundedCornerType, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelNowPlayingTitleTxtVwNowPlayingAndroidViewConstantsNullViewModelNowPlayingTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingTxtVisibleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once into a local keeps the null check and the call on the same view
        // model even if setViewModel runs in between; with no view model a click does nothing.
        com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.startVideoPlayback();

        }
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x20 so pending LiveData bits are kept; 0x20 is in every mask except the
            // invalidate-only one, so every view that depends on the view model is refreshed.
            mDirtyFlags |= 0x20L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // setters before the next pass share one rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.descriptionAvailable
//   flag 1 (0x2L): viewModel.nowPlayingTxtVisible
//   flag 2 (0x4L): viewModel.heroArtUrl
//   flag 3 (0x8L): viewModel.nowPlayingTitle
//   flag 4 (0x10L): viewModel.heroArtErrorUrl
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): invalidate all
//   flag 7 (0x80L): !safeUnbox(viewModel.descriptionAvailable)
//   flag 8 (0x100L): safeUnbox(viewModel.descriptionAvailable)
//   flag 9 (0x200L): !safeUnbox(viewModel.nowPlayingTxtVisible)
//   flag 10 (0x400L): safeUnbox(viewModel.nowPlayingTxtVisible)
//   flag mapping end
