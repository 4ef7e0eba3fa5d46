/*
 * Binds a web detail list item: an outer aspect-ratio frame wraps a clickable, rounded frame
 * holding an artwork image and a title. Every bound value comes from plain getters on the view
 * model's item view model and its style, so nothing is observed. Only setViewModel (0x1) or
 * invalidateAll (0x2) cause a rebind. Both bits refresh the image and the title's text, colour and
 * size. The aspect ratio, click listener and rounded corners are applied only on invalidate-all,
 * and a click reaches the view model's onSelected through mCallback3.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class WebItemThemeTwoBinding extends WebDetailItemBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The row wrapper has no binding expression, so it is found by id and placed in slot 4,
        // which the constructor passes to the base class.
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytWebRowWrapper, 4);
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback3;

    public WebItemThemeTwoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 aspect-ratio root, 1 clickable frame, 2 image, 3 title and 4 row wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebItemThemeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.mboundView0 = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also satisfies the 0x3 mask, so an invalidate-all pass rebinds the
                // view-model data as well as the one-time settings.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM viewModelItemViewVM = null;
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColorInverse = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = mViewModel;
        java.lang.String viewModelItemViewVMTitle = null;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        java.lang.String viewModelItemViewVMImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemViewVM
                        viewModelItemViewVM = viewModel.getItemViewVM();
                    }


                    // Each level is null-checked; a null item view model or style leaves its
                    // values null, and those nulls are still passed to the image and text setters
                    // below.
                    if (viewModelItemViewVM != null) {
                        // read viewModel.itemViewVM.style
                        viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                        // read viewModel.itemViewVM.title
                        viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                        // read viewModel.itemViewVM.imageUrl
                        viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                        // read viewModel.itemViewVM.defaultImageRes
                        viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    }


                    if (viewModelItemViewVMStyle != null) {
                        // read viewModel.itemViewVM.style.trackArtistTextColorInverse
                        viewModelItemViewVMStyleTrackArtistTextColorInverse = viewModelItemViewVMStyle.getTrackArtistTextColorInverse();
                        // read viewModel.itemViewVM.style.listTitleFontSize
                        viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default image resource is passed alongside the URL, with no fallback URL; the
            // remaining options are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackArtistTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        }
        // Only invalidate-all reaches here, since setViewModel sets just 0x1, so the listener,
        // ratio and corners are not re-applied when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setAspectRatio(1.0f);
            this.mboundView1.setOnClickListener(mCallback3);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, (java.lang.Boolean) true, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the null check and onSelected on the same view model; with no view
        // model the click is ignored.
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM ViewModel) {
        // The click callback reads mViewModel at click time, so after this assignment clicks go to
        // the new view model without re-attaching the listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): invalidate all
//   flag mapping end
