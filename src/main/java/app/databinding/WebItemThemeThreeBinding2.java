/*
 * Binds one list item layout to a WebDetailListItemViewVM. It reads the model's itemViewVM for the
 * image, the title and its styling, and for a background color whose source depends on whether the
 * style type is DARK. Nothing is observed: setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings recomputes every value-driven view when either bit is set, while the
 * one-time setup of mboundView1 and mboundView2 runs only for 0x2. Bits 0x4 and 0x8 are worked out
 * inside a pass to choose which background getter to call. A click on mboundView1 goes to the view
 * model's onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.styles.Styles;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WebItemThemeThreeBinding2 extends WebItemThemeThreeBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings finds lytWebRowWrapper by its id and stores it at index 6 of the seven-slot
        // array. Unlike the other bound views, its tag is not reset below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytWebRowWrapper, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback63;

    public WebItemThemeThreeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebItemThemeThreeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (AimTextView) bindings[5]
            );
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        // These three views are held only in private fields of this class, for use by
        // executeBindings and the click listener.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        mCallback63 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits, including the all-ones initial value, with 0x2. Both masks
        // 0x3 and 0x2 include it, so the whole pass runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, because invalidateAll in
        // the constructor leaves 0x2 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            // Only viewModel is accepted. Any other id returns false, and a value of another type
            // fails at the cast.
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps a setViewModel that arrives during the
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = this.viewModel;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        java.lang.String viewModelItemViewVMTitle = null;
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColor = null;
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        boolean viewModelItemViewVMStyleTypeStyleTypeDARK = false;
        java.lang.String viewModelItemViewVMImageUrl = null;
        Styles.StyleType viewModelItemViewVMType = null;
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM viewModelItemViewVM = null;
        Styles.Style viewModelItemViewVMStyle = null;
        java.lang.String viewModelItemViewVMStyleGetSecondaryBackgroundColor = null;
        java.lang.String viewModelItemViewVMStyleGetPrimaryBackgroundColor = null;
        java.lang.String viewModelItemViewVMStyleBackgroundColor = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Every read is null-guarded, so a null viewModel or itemViewVM leaves the image
                // url, default image, title, colors and font size null. Changes inside itemViewVM
                // are not observed and only appear after setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.itemViewVM
                    viewModelItemViewVM = viewModel.getItemViewVM();
                }

                if (viewModelItemViewVM != null) {
                    // read viewModel.itemViewVM.defaultImageRes
                    viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    // read viewModel.itemViewVM.style
                    viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                    // read viewModel.itemViewVM.title
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                    // read viewModel.itemViewVM.imageUrl
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                }

                if (viewModelItemViewVMStyle != null) {
                    // read viewModel.itemViewVM.style.trackArtistTextColor
                    viewModelItemViewVMStyleTrackArtistTextColor = viewModelItemViewVMStyle.getTrackArtistTextColor();
                    // read viewModel.itemViewVM.style.type
                    viewModelItemViewVMType = viewModelItemViewVMStyle.getType();
                    // read viewModel.itemViewVM.style.listTitleFontSize
                    viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                }

                // read viewModel.itemViewVM.style.type == Styles.StyleType.DARK
                viewModelItemViewVMStyleTypeStyleTypeDARK = (viewModelItemViewVMType) == (Styles.StyleType.DARK);
            // A null style or type is not DARK, so it takes the 0x4 path. The chosen bit is set
            // only on the local copy, never on mDirtyFlags, so the 0x8 and 0x4 steps below run
            // only in the pass that computed them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelItemViewVMStyleTypeStyleTypeDARK) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Only the getter that the ternary below will use is called. For a DARK style, 0x8 is set,
        // getSecondaryBackgroundColor is read and the primary value stays null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (viewModelItemViewVMStyle != null) {
                    // read viewModel.itemViewVM.style.secondaryBackgroundColor
                    viewModelItemViewVMStyleGetSecondaryBackgroundColor = viewModelItemViewVMStyle.getSecondaryBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                if (viewModelItemViewVMStyle != null) {
                    // read viewModel.itemViewVM.style.primaryBackgroundColor
                    viewModelItemViewVMStyleGetPrimaryBackgroundColor = viewModelItemViewVMStyle.getPrimaryBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // dark styles use the secondary background, others the primary one
                viewModelItemViewVMStyleBackgroundColor = ((viewModelItemViewVMStyleTypeStyleTypeDARK) ? (viewModelItemViewVMStyleGetSecondaryBackgroundColor) : (viewModelItemViewVMStyleGetPrimaryBackgroundColor));
        }
        // The image, the background color and all title styling share the 0x3 mask, so they are
        // pushed together on every value pass.
        if ((dirtyFlags & 0x3L) != 0) {

            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, viewModelItemViewVMStyleBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        }
        // The listener, the rounded corners and the 1.0f aspect ratio depend on no variable, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback63);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
            this.mboundView2.setAspectRatio(1.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Uses the view model current at click time, and if none is set the click is dropped.
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): style is not DARK
        flag 3 (0x8L): style is DARK
    flag mapping end*/
}
