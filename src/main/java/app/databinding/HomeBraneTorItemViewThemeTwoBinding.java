/*
 * Binds a BraneTorEpisodeVM to an item layout made of two frames, an artwork image and two text
 * views. A dirty-flag bitmask is shared by the setters and the rebind. setViewModel ORs in bit
 * 0x1, and invalidateAll resets the mask to 0x2. executeBindings takes and clears the mask under a
 * lock, reads style and episode values through null-checked chains, and pushes them to the views.
 * A tap on the inner frame goes through a BindingClickListener with source id 1 into
 * _internalCallbackOnClick, which calls onItemSelected on whichever view model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the click callback lets the listener objects created in the constructor call back
 * into this binding with their source id.
 */
public class HomeBraneTorItemViewThemeTwoBinding extends BraneTorItemViewBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by ID alone, so mapBindings finds all five views by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // variables
    @Nullable
    private final View.OnClickListener mCallback67;

    public HomeBraneTorItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array; slot 0 is the root frame, slot 1 the inner frame,
        // and slots 2 to 4 the image and two text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBraneTorItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: this layout registers no LiveData, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        // Tags are cleared once the views have been located, so the lookup tags do not stay on the
        // views.
        this.imgVwArt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback67 = new listeners.BindingClickListener(this, 1);
        // Marks the whole layout dirty so the first rebind also attaches the click listener and
        // the rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped. That is harmless
                // because executeBindings tests 0x3 for the data views and still rebinds the view
                // model values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false to show the
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing adds to a pending 0x2 instead of replacing it, so a full invalidation still
            // reattaches the listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are ever registered, so every change notice reports false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while this pass runs trigger another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleEpisodeVM viewModelEpisodeVM = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelEpisodeVMScheduleErrorArtImageUrl = null;
        Episode viewModelEpisodeVMEpisode = null;
        java.lang.String viewModelEpisodeVMEpisodeEpisodeTitle = null;
        java.lang.Integer viewModelEpisodeVMScheduleErrorArtImageRes = null;
        Styles.Style viewModelStyle = null;
        java.lang.String viewModelEpisodeVMEpisodeWidescreenImage = null;
        java.lang.Float viewModelStyleComingUpTitleFontSizeInt = null;
        java.lang.String viewModelStyleComingUpTitleTextColor = null;
        java.lang.Float viewModelStyleComingUpTimeFontSizeInt = null;
        java.lang.String viewModelStyleComingUpTimeTextColor = null;
        BraneTorEpisodeVM viewModel = mViewModel;

        // The 0x3 mask covers a new view model and a full invalidation. If any link in viewModel,
        // episodeVM or episode is null, the values read from it stay null and are still pushed to
        // the views below.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read ViewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                }


                if (viewModelStyle != null) {
                    // read ViewModel.style.comingUpTitleTextColor
                    viewModelStyleComingUpTitleTextColor = viewModelStyle.getComingUpTitleTextColor();
                    // read ViewModel.style.comingUpTimeFontSize
                    viewModelStyleComingUpTimeFontSizeInt = viewModelStyle.getComingUpTimeFontSize();
                    // read ViewModel.style.comingUpTimeTextColor
                    viewModelStyleComingUpTimeTextColor = viewModelStyle.getComingUpTimeTextColor();
                    // read ViewModel.style.comingUpTitleFontSize
                    viewModelStyleComingUpTitleFontSizeInt = viewModelStyle.getComingUpTitleFontSize();
                }


                if (viewModelEpisodeVM != null) {
                    // read ViewModel.episodeVM.scheduleErrorArtImageUrl
                    viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                    // read ViewModel.episodeVM.scheduleErrorArtImageRes
                    viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                    // read ViewModel.episodeVM.episode
                    viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                    // read ViewModel.episodeVM.time
                    viewModelTime = viewModelEpisodeVM.getTime();
                }


                if (viewModelEpisodeVMEpisode != null) {
                    // read ViewModel.episodeVM.episode.episodeTitle
                    viewModelEpisodeVMEpisodeEpisodeTitle = viewModelEpisodeVMEpisode.getEpisodeTitle();
                    // read ViewModel.episodeVM.episode.widescreenImage
                    viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                }
        }
        // Example: after setViewModel alone the mask is 0x1, so this block runs and the 0x2 block
        // below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // The widescreen image is the main URL, with the schedule error URL and resource id
            // passed as the next two arguments; the adapter's remaining options are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMScheduleErrorArtImageUrl, viewModelEpisodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTime);
            // The subtitle shows the time using the coming-up time colour and size, and the title
            // uses the coming-up title colour and size.
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSizeInt);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeEpisodeTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSizeInt);
        }
        // The listener and the corners do not depend on the view model, so they are applied only
        // when 0x2 is set and not reapplied on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ViewModel
        BraneTorEpisodeVM viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because this layout creates only one listener.
            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
