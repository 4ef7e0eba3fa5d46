/*
 * Binds one grid cell of other apps to an OtherAppVM. It sets an artwork image and a title whose
 * colour and size come from the style, puts a background colour on a fixed-ratio frame, and
 * forwards clicks to the view model's select(). Nothing is observed, so only setViewModel (bit 1)
 * and invalidateAll (bit 2) schedule rebinds. Both only set dirtyFlags, which executeBindings
 * consumes in one locked swap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;

import images.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OtherAppsGridCellBinding extends OtherAppGridCellBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Container at bindings[1], which carries the click listener.
     */
    private final RelativeLayout containerLayout;
    private long dirtyFlags = -1L;
    /**
     * Root frame at bindings[0]; it receives the style background colour and the fixed aspect
     * ratio.
     */
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    private final View.OnClickListener clickListener;

    public OtherAppsGridCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtherAppsGridCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0, (AIMImageView) bindings[2],
                (AimTextView) bindings[3]);
        this.imgVwArt.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first bind can attach it to the container.
        clickListener = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setViewModel during the bind leaves bit 1 for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrlAppJavaLangString = null;
        OtherAppVM viewModel = this.viewModel;
        String titleAppJavaLangString = null;
        String primaryBackgroundColorMember = null;
        Startup.Station.App appVMApp = null;
        Float trackArtistFontSizeMember = null;
        String trackArtistTextColorMember = null;
        Styles.Style styleVMStyle = null;
        // Mask 3 means a new view model or a full invalidation rereads style and app; a null view
        // model, style or app leaves the matching values null, and those nulls are passed to the
        // views.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                // read viewModel.style
                styleVMStyle = viewModel.getStyle();
                // read viewModel.app
                appVMApp = viewModel.getApp();
            }
            if (styleVMStyle != null) {
                // read viewModel.style.trackArtistTextColor
                trackArtistTextColorMember = styleVMStyle.getTrackArtistTextColor();
                // read viewModel.style.primaryBackgroundColor
                primaryBackgroundColorMember = styleVMStyle.getPrimaryBackgroundColor();
                // read viewModel.style.trackArtistFontSize
                trackArtistFontSizeMember = styleVMStyle.getTrackArtistFontSize();
            }
            if (appVMApp != null) {
                // read viewModel.app.imageUrl
                imageUrlAppJavaLangString = appVMApp.getImageUrl();
                // read viewModel.app.title
                titleAppJavaLangString = appVMApp.getTitle();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArt, imageUrlAppJavaLangString, null, null, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.aspectRatioLayout, primaryBackgroundColorMember);
            TextViewBindingAdapter.setText(this.txtVwTitle, titleAppJavaLangString);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, trackArtistTextColorMember);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, trackArtistFontSizeMember);
        }
        // Bit 2 comes only from invalidateAll, so the 1.0 ratio and the listener are set on the
        // first bind and full invalidations, not on each view-model change.
        if ((dirtyFlags & 2L) != 0) {
            this.aspectRatioLayout.setAspectRatio(1.000000f);
            this.containerLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time; with none set the click does nothing, and sourceId
        // is not consulted.
        OtherAppVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.select();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the starting -1 with just the full-invalidation
            // bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((OtherAppVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OtherAppVM viewModel) {
        // Bit 1 rebinds the image, title and colours but not the ratio or listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
