/*
 * Binds an AreasFragmentVM and a LifecycleOwner named lso to an areas screen made of a root
 * layout, a description text view, a divider view and a recycler view of areas. Each setter marks
 * its own dirty bit and requests a rebind. executeBindings snapshots the bits and reads only the
 * view-model values the set bits require. It then applies the style colors, font size and
 * description text, and hands the area list, lso and callback to the recycler view. A null view
 * model leaves every value null, and those nulls are still passed to the view setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.AreaCallback;
import com.renvolia.templateapp.view.view.AreasRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAreasBinding extends AreasFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: bit 0 lso, bit 1 viewModel, bit 2 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root             The root View for which to find and bind views.
     */
    public FragmentAreasBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 root layout, 1 description text, 2 divider, 3 areas recycler
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set by a concurrent setter wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        final androidx.lifecycle.LifecycleOwner lso = this.lso;
        final AreasFragmentVM viewModel = this.viewModel;
        String viewModelAreasStyleGetListSeparatorColor = null;
        String viewModelAreasStyleGetSecondaryBackgroundColor = null;
        String viewModelAreasStyleGetAreaDescriptionTextColor = null;
        Float viewModelAreasStyleGetAreaDescriptionFontSize = null;
        String viewModelAreasAreaConfigGetDescription = null;
        List<Startup.Area> viewModelAreas = null;
        AreaCallback viewModelCallback = null;
        // 0x7 is any of lso, viewModel or full rebind; when no bit is set, nothing is read.
        if ((dirtyFlags & 0x7L) != 0) {
            // Style and area config depend only on the view model, so a change to lso alone (flags
            // 0x1) skips this block and leaves the styled views untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style viewModelStyle = null;
                Startup.AreaConfig viewModelAreaConfig = null;
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.areaConfig
                    viewModelAreaConfig = viewModel.getAreaConfig();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelAreasStyleGetSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.style.areaDescriptionTextColor
                    viewModelAreasStyleGetAreaDescriptionTextColor = viewModelStyle.getAreaDescriptionTextColor();
                    // read viewModel.style.areaDescriptionFontSize
                    viewModelAreasStyleGetAreaDescriptionFontSize = viewModelStyle.getAreaDescriptionFontSize();
                    // read viewModel.style.listSeparatorColor
                    viewModelAreasStyleGetListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
                if (viewModelAreaConfig != null) {
                    // read viewModel.areaConfig.description
                    viewModelAreasAreaConfigGetDescription = viewModelAreaConfig.getDescription();
                }
            }
            // Callback and areas are read for every dirty bit, including lso alone, because the
            // recycler view setter below needs them together with lso.
            if (viewModel != null) {
                // read viewModel.callback
                viewModelCallback = viewModel.getCallback();
                // read viewModel.areas
                viewModelAreas = viewModel.getAreas();
            }
        }

        // Example: after setViewModel the flags are 0x2, so both this block and the area-list
        // block run; after setLso alone (0x1) only the area-list block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelAreasStyleGetListSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelAreasStyleGetSecondaryBackgroundColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, viewModelAreasStyleGetAreaDescriptionFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwDescription, viewModelAreasStyleGetAreaDescriptionTextColor);
            TextViewBindingAdapter.setText(this.txtVwDescription, viewModelAreasAreaConfigGetDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Areas, lso and callback are always sent together, so a new lso also re-sends the
            // current area list and callback.
            com.renvolia.templateapp.view.view.AreaBindingAdapterKt.setAreas(this.recViewAreas, viewModelAreas, lso, viewModelCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is needed because every mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AreasFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((AreasFragmentVM) variable);
        }
        else {
            // Unknown ids return false; a value of the wrong type for a known id throws
            // ClassCastException at its cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero is passed to the superclass), so this binding
        // only rebinds through its setters.
        return false;
    }

    private FragmentAreasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the divider, the recycler view and the description view, in that
        // order, from slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (AreasRecyclerView) bindings[3]
            , (AimTextView) bindings[1]
            );
        // Tags left by mapBindings are cleared on each bound view before the first full rebind is
        // queued.
        this.listDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recViewAreas.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and queues the first full rebind.
        invalidateAll();
    }
}
