/*
 * Binds one row of an area list: the area name, style colors, title font size, check icon color
 * and a check mark shown only while the row is selected. One LiveData, the view model's
 * isSelected, is watched in local field slot 0. When it changes, onFieldChange routes to
 * onChangeIsSelected, which sets bit 0x1, so the next pass updates only the check icon's
 * visibility. A new view model sets bit 0x2, which recomputes every value and moves the LiveData
 * registration. A click on the row wrapper calls selectArea on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;
import app.theme.PrimaryColor;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;

public class AreaRowBinding2 extends AreaRowBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, all five slots come from views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public AreaRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AreaRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that holds the isSelected LiveData
        // registration.
        super(bindingComponent, root, 1
                , (AIMImageView) bindings[3]
                , (View) bindings[4]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (AimTextView) bindings[2]
        );
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytAreaRowWrapper.setTag(null);
        this.lytBackground.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);

        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final AreaRowVM viewModel = this.viewModel;
            // A click that arrives while no view model is set is ignored.
            if(viewModel != null)
            viewModel.selectArea();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsSelected(androidx.lifecycle.MutableLiveData<Boolean> IsSelected, int fieldId) {
        // Only the _all field id marks the selection dirty and returns true, which lets the caller
        // schedule a rebind; any other id changes nothing.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AreaRowVM viewModel = this.viewModel;
        int imgVwCheckAndroidVisibility = 0;
        String checkIconColor = null;
        String areaName = null;
        String listSeparatorColor = null;
        String areasTableBackgroundColor = null;
        String listTitleTextColor = null;
        Float listTitleFontSize = null;

        // 0x1: selection changed, 0x2: view model changed, 0x4: full rebind
        if ((dirtyFlags & 0x7L) != 0) {
            // The style, color and name values are recomputed only for a new view model or a full
            // rebind; a selection-only change (0x1) skips them, and the views that depend on them
            // are not touched.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style style = null;
                PrimaryColor primaryColor = null;
                Startup.Area areaFolder = null;
                if (viewModel != null) {
                    style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                    areaFolder = viewModel.getArea();
                }
                if (style != null) {
                    listTitleFontSize = style.getListTitleFontSize();
                    areasTableBackgroundColor = style.getAreasTableBackgroundColor();
                    listTitleTextColor = style.getListTitleTextColor();
                    listSeparatorColor = style.getListSeparatorColor();
                }
                checkIconColor = primaryColor != null ? primaryColor.getColor() : null;
                areaName = areaFolder != null ? areaFolder.getName() : null;
            }
            androidx.lifecycle.LiveData IsSelected = null;
            if (viewModel != null) {
                IsSelected = viewModel.isSelected();
            }
            // Slot 0 now observes the current view model's LiveData, replacing any earlier
            // registration; passing null drops the observation.
            updateLiveDataRegistration(0, IsSelected);
            // safeUnbox turns null into false, so a missing LiveData or an unset value hides the
            // check mark.
            boolean viewModelHasAccessToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(IsSelected != null ? (Boolean) IsSelected.getValue() : null);
            if (viewModelHasAccessToBoolean) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // Example: when selected, the visibility stays 0, which is VISIBLE; when not selected,
            // it becomes INVISIBLE, which hides the icon but keeps its space in the row.
            if (!viewModelHasAccessToBoolean) {
                imgVwCheckAndroidVisibility = View.INVISIBLE;
            }
        }
        // Visibility is applied for any of the three bits, so a selection change, a new view model
        // and a full rebind all refresh it.
        if ((dirtyFlags & 0x7L) != 0) {
                    this.imgVwCheck.setVisibility(imgVwCheckAndroidVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwCheck,checkIconColor);
                    com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider,listSeparatorColor);
                    com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytBackground,areasTableBackgroundColor);
                    TextViewBindingAdapter.setText(this.txtVwSplitTitle,areaName);
                    com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSplitTitle,listTitleTextColor);
                    com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSplitTitle,listTitleFontSize);
        }
        // The listener is attached only on a full rebind, because the same listener instance
        // serves every view model.
        if ((dirtyFlags & 4L) != 0) {
                            this.lytAreaRowWrapper.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x7 and 0x6 masks, so a full rebind runs every branch as well
            // as the listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((AreaRowVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AreaRowVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute the style values and re-register the selection
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered for isSelected in executeBindings; no other slot
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
