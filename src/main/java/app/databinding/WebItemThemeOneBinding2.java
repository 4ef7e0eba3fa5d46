/*
 * Binds one web list row: it shows a WebDetailListItemViewVM's item as an artwork image, a title,
 * a next indicator and a divider, and reports row clicks back to the view model. There are no
 * observed fields, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) schedule work.
 * executeBindings reads everything through viewModel.getItemViewVM() and applies it in one block.
 * The click listener and the rounded art corners are set only on the full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import listeners.BindingClickListener;

@SuppressWarnings({"unchecked", "deprecation"})
public class WebItemThemeOneBinding2 extends WebItemThemeOneBinding
        implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view is found by its id rather than by a binding tag: lytWebRowWrapper goes into
        // slot 6, after the six tagged views in slots 0 to 5.
        sViewsWithIds.put(ViewIds.lytWebRowWrapper, 6);
    }

    // The outer wrapper (slot 0) and the art frame (slot 1) are held only in this class, as
    // private fields.
    private final LinearLayout lytWrapper;
    private final View.OnClickListener mCallback;
    private final FrameLayout lytArtWrapper;
    // bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags = -1L;

    public WebItemThemeOneBinding2(final DataBindingComponent bindingComponent, final View root) {
        // The array size 7 covers the six tagged views plus the id-mapped row wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebItemThemeOneBinding2(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (AIMImageView) bindings[2]
                , (AIMImageView) bindings[4]
                , (FrameLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        // The row wrapper from slot 6 keeps its tag; only views found through binding tags have
        // theirs cleared.
        this.lytWrapper = (LinearLayout) bindings[0];
        this.lytWrapper.setTag(null);
        this.lytArtWrapper = (FrameLayout) bindings[1];
        this.lytArtWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is within the 0x3 mask, so a full invalidation redoes the content as well as
            // the one-time listener and corner setup.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id yields false.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((WebDetailListItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final WebDetailListItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // For example, setViewModel sets 0x1: 0x1 & 0x3 is nonzero so all content is rebound,
            // but 0x1 & 0x2 is zero so the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps any flags raised during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WebDetailListItemViewVM viewModel = this.viewModel;
        String title = null;
        String listSeparatorColor = null;
        String primaryColorValue = null;
        String listTitleTextColor = null;
        Float listTitleFontSize = null;
        Integer defaultImageRes = null;
        String imageUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            WebDetailItemViewVM itemViewVM = null;
            Styles.Style style = null;
            PrimaryColor primaryColor = null;
            // Any null along viewModel, itemViewVM, style or primaryColor leaves the matching
            // values null, and those nulls are still passed to the setters below.
            if (viewModel != null) {
                // read viewModel.itemViewVM
                itemViewVM = viewModel.getItemViewVM();
            }
            if (itemViewVM != null) {
                // read viewModel.itemViewVM.style
                style = itemViewVM.getStyle();
                // read viewModel.itemViewVM.title
                title = itemViewVM.getTitle();
                // read viewModel.itemViewVM.imageUrl
                imageUrl = itemViewVM.getImageUrl();
                // read viewModel.itemViewVM.defaultImageRes
                defaultImageRes = itemViewVM.getDefaultImageRes();
                // read viewModel.itemViewVM.primaryColor
                primaryColor = itemViewVM.getPrimaryColor();
            }

            if (style != null) {
                // read viewModel.itemViewVM.style.listTitleTextColor
                listTitleTextColor = style.getListTitleTextColor();
                // read viewModel.itemViewVM.style.listTitleFontSize
                listTitleFontSize = style.getListTitleFontSize();
                // read viewModel.itemViewVM.style.listSeparatorColor
                listSeparatorColor = style.getListSeparatorColor();
            }
            if (primaryColor != null) {
                // read viewModel.itemViewVM.primaryColor.color
                primaryColorValue = primaryColor.getColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image gets the item's url and its default resource; every other option is passed
            // as null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, imageUrl, null, defaultImageRes, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwNextIndicator, primaryColorValue);
            ViewExtensionsKt.setBackgroundColor(this.listDivider, listSeparatorColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, listTitleTextColor);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // The listener never changes, so it is set only on the full pass; clicks anywhere on
            // the row wrapper reach _internalCallbackOnClick.
            this.lytWrapper.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytArtWrapper, true, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        final WebDetailListItemViewVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set the click is ignored; otherwise it is reported as onSelected.
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelected();
        }
    }
}
