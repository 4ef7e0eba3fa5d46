/*
 * Binds an action bottom sheet layout (image, title, subtitle and a list of actions) to an
 * ActionBottomSheetFragmentVM and a LifecycleOwner. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind: 0x1 for the lifecycle owner, 0x2 for the view model, and 0x4 set by
 * invalidateAll. executeBindings takes and clears those bits under the lock, reads visibility,
 * metadata, style and actions from the view model, and pushes them onto the views. Text, image and
 * visibility work runs only for the 0x2 or 0x4 bits, rounded corners only for 0x4, and the action
 * list for any bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import action.model.ActionItem;
import action.model.ImageTitleInfo;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.ActionBottomSheetBindingAdapter;
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

import java.util.List;

public class FragmentActionBottomSheetBinding2 extends FragmentActionBottomSheetBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views; the seven array
     * slots come only from the layout's tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout lytContainer;
    @NonNull
    private final LinearLayout lytMetaInfo;
    @NonNull
    private final FrameLayout frmImage;
    // dirty flags: 0x1L lso, 0x2L viewModel, 0x4L initial binding
    private long mDirtyFlags = -1;

    public FragmentActionBottomSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 6 hold the container, meta info layout, image frame, image view, subtitle,
        // title and actions list, in the order the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActionBottomSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (AIMImageView) bindings[3]
            , (ActionBottomSheetRecyclerView) bindings[6]
            , (AimTextView) bindings[5]
            , (AimTextView) bindings[4]
        );
        // Each mapped view's binding tag is cleared once it has been stored, leaving only the root
        // tagged by setRootTag below.
        this.imgVwArt.setTag(null);
        this.lytContainer = (LinearLayout) bindings[0];
        this.lytContainer.setTag(null);
        this.lytMetaInfo = (LinearLayout) bindings[1];
        this.lytMetaInfo.setTag(null);
        this.frmImage = (FrameLayout) bindings[2];
        this.frmImage.setTag(null);
        this.recVwActions.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is the only pass that also applies the rounded
        // corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x4 falls inside both the 0x6 and 0x7 masks, so every
            // step of executeBindings still runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than lso or viewModel so the caller knows the variable is
        // not part of this layout; a value of the wrong type fails at the cast.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ActionBottomSheetFragmentVM) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        // Bit 0x1 only falls in the 0x7 mask, so a new lifecycle owner re-runs setActions but
        // leaves text, image and style untouched.
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ActionBottomSheetFragmentVM viewModel) {
        // Bit 0x2 matches the 0x6 and 0x7 masks, so everything except the rounded corners is
        // rebound.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while this pass runs marks
            // a fresh pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        LifecycleOwner lso = this.lso;
        ActionBottomSheetFragmentVM viewModel = this.viewModel;
        int androidVisibilityImageVisible = 0;
        int lytMetaInfoAndroidVisibilityMetaInfoVisible = 0;
        int txtVwSubTitleVisibility = 0;
        int txtVwTitleVisibility = 0;
        String txtVwSubTitleTextSubtitle = null;
        String txtVwTitleAndroidTextTitle = null;
        String metadataImageUrl = null;
        String metadataErrorImageUrl = null;
        Integer metadataErrorImageRes = null;
        String styleActionSheetSubTitleFontColor = null;
        Float styleActionSheetSubTitleFontSize = null;
        String styleActionSheetTitleFontColor = null;
        Float styleActionSheetTitleFontSize = null;
        List<ActionItem> viewModelActions = null;

        if((dirtyFlags & 0x7L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                boolean viewModelImageVisible = false;
                boolean viewModelMetaInfoVisible = false;
                ImageTitleInfo viewModelGetMetadata = null;
                Styles.Style viewModelStyle = null;

                // With a null view model both flags stay false and metadata and style stay null,
                // so the image frame and meta info hide and both texts end up empty and hidden.
                if(viewModel != null) {
                    // read viewModel.getImageVisible()
                    viewModelImageVisible = viewModel.getImageVisible();
                    // read viewModel.getMetadata()
                    viewModelGetMetadata = viewModel.getMetadata();
                    // read viewModel.getStyle()
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.getMetaInfoVisible()
                    viewModelMetaInfoVisible = viewModel.getMetaInfoVisible();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelImageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelMetaInfoVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.getImageVisible() ? View.VISIBLE : View.GONE
                androidVisibilityImageVisible = ((viewModelImageVisible) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getMetaInfoVisible() ? View.VISIBLE : View.GONE
                lytMetaInfoAndroidVisibilityMetaInfoVisible = ((viewModelMetaInfoVisible) ? (View.VISIBLE) : (View.GONE));

                // Null metadata leaves title and subtitle null; TextUtils.isEmpty(null) is true,
                // so both text views become GONE.
                if(viewModelGetMetadata != null) {
                    // read metadata.getSubTitle()
                    txtVwSubTitleTextSubtitle = viewModelGetMetadata.getSubTitle();
                    // read metadata.getImageUrl()
                    metadataImageUrl = viewModelGetMetadata.getImageUrl();
                    // read metadata.getTitle()
                    txtVwTitleAndroidTextTitle = viewModelGetMetadata.getTitle();
                    // read metadata.getErrorImageUrl()
                    metadataErrorImageUrl = viewModelGetMetadata.getErrorImageUrl();
                    // read metadata.getErrorImageRes()
                    metadataErrorImageRes = viewModelGetMetadata.getErrorImageRes();
                }
                // A null style passes null colour and size to setTextColor and setTextSizeSP
                // below.
                if(viewModelStyle != null) {
                    // read style.getActionSheetSubTitleFontSize()
                    styleActionSheetSubTitleFontSize = viewModelStyle.getActionSheetSubTitleFontSize();
                    // read style.getActionSheetTitleFontColor()
                    styleActionSheetTitleFontColor = viewModelStyle.getActionSheetTitleFontColor();
                    // read style.getActionSheetTitleFontSize()
                    styleActionSheetTitleFontSize = viewModelStyle.getActionSheetTitleFontSize();
                    // read style.getActionSheetSubTitleFontColor()
                    styleActionSheetSubTitleFontColor = viewModelStyle.getActionSheetSubTitleFontColor();
                }

                // read android.text.TextUtils.isEmpty(metadata.getSubTitle())
                boolean txtVwSubTitleAndroidTextTextUtilsIsEmptySub = TextUtils.isEmpty(txtVwSubTitleTextSubtitle);
                // read android.text.TextUtils.isEmpty(metadata.getTitle())
                boolean txtVwTitleAndroidTextTextUtilsIsEmptyTit = TextUtils.isEmpty(txtVwTitleAndroidTextTitle);
                // Each text view is hidden only when its own text is null or empty: title "Pay"
                // with subtitle "" gives title VISIBLE and subtitle GONE.
                if((dirtyFlags & 0x6L) != 0) {
                    if(txtVwSubTitleAndroidTextTextUtilsIsEmptySub) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(txtVwTitleAndroidTextTextUtilsIsEmptyTit) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read android.text.TextUtils.isEmpty(metadata.getSubTitle()) ? View.GONE : View.VISIBLE
                txtVwSubTitleVisibility = ((txtVwSubTitleAndroidTextTextUtilsIsEmptySub) ? (View.GONE) : (View.VISIBLE));
                // read android.text.TextUtils.isEmpty(metadata.getTitle()) ? View.GONE : View.VISIBLE
                txtVwTitleVisibility = ((txtVwTitleAndroidTextTextUtilsIsEmptyTit) ? (View.GONE) : (View.VISIBLE));
            }

            // Read outside the 0x6 block so a change of lifecycle owner alone still hands
            // setActions the current list.
            if(viewModel != null) {
                // read viewModel.getActions()
                viewModelActions = viewModel.getActions();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the image URL with its fallback URL and fallback resource; the remaining
            // seven options are left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, metadataImageUrl, metadataErrorImageUrl, metadataErrorImageRes, null, null, null, null, null, null, null);
            // The meta info block and image frame follow the view model's own flags, independent
            // of whether title or subtitle are empty.
            this.lytMetaInfo.setVisibility(lytMetaInfoAndroidVisibilityMetaInfoVisible);
            this.frmImage.setVisibility(androidVisibilityImageVisible);
            this.txtVwSubTitle.setVisibility(txtVwSubTitleVisibility);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, txtVwSubTitleTextSubtitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleActionSheetSubTitleFontColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, styleActionSheetSubTitleFontSize);

            this.txtVwTitle.setVisibility(txtVwTitleVisibility);
            TextViewBindingAdapter.setText(this.txtVwTitle, txtVwTitleAndroidTextTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleActionSheetTitleFontColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleActionSheetTitleFontSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Depends only on resources, so it runs once on the initial pass: corner radius from
            // small_corner_radius and darker_gray as the colour.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.frmImage, null, this.frmImage.getResources().getDimension(com.renvolia.templateapp.R.dimen.small_corner_radius), null, this.getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the list together with the lifecycle owner and view model, so it must run
            // whenever any of the three bits changes.
            ActionBottomSheetBindingAdapter.setActions(this.recVwActions, viewModelActions, lso, viewModel);
        }
    }
}
