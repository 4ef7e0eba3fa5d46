/*
 * Binds an other-apps screen: a linear layout whose background follows the view model's style, and
 * a list view fed with the view model's apps, its callback and the lifecycle owner. Setting either
 * variable ORs a bit and requests a rebind; executeBindings clears the bits and updates only the
 * views those bits reach. No LiveData or included layout is observed, so updates arrive only
 * through the setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.view.view.OtherAppsRecyclerView;

public class FragmentOtherAppsBinding extends FragmentOtherAppsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.OtherAppsRecyclerView appsRecyclerView;
    /**
     * Bits: 0x1 lifecycle owner set, 0x2 view model set, 0x4 full rebind; the field holds -1 until
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentOtherAppsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root content layout and 1 the apps list; there are no includes and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentOtherAppsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero locally observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.appsRecyclerView = (com.renvolia.templateapp.view.view.OtherAppsRecyclerView) bindings[1];
        this.appsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // An owner change alone (0x1) misses mask 0x6, so the style is not re-read and only
            // the list is rebound with the new owner.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM vm = this.viewModel;
        java.util.ArrayList<com.renvolia.templateapp.core.startup.Startup.Station.App> vmOtherApps = null;
        com.renvolia.templateapp.view.view.OtherAppsListener vmCallback = null;
        com.renvolia.templateapp.core.styles.Styles.Style vmStyle = null;
        java.lang.String vmStylePrimaryBackgroundColor = null;

        // Example: setViewModel sets 0x2, which hits both 0x6 and 0x7, so the background color and
        // the apps list are refreshed together; invalidateAll's 0x4 does the same.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x6L) != 0)) {
                if (vm != null) {
                    // read vm.style
                    vmStyle = vm.getStyle();
                }


                // A null style, or a null view model, leaves the color null, and that null is
                // still passed to setBackgroundColor.
                if (vmStyle != null) {
                    // read vm.style.primaryBackgroundColor
                    vmStylePrimaryBackgroundColor = vmStyle.getPrimaryBackgroundColor();
                }
            }
            // Read for any pending bit, since the list depends on both the view model and the
            // owner.
            if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.callback
                    vmCallback = vm.getCallback();
                    // read vm.otherApps
                    vmOtherApps = vm.getOtherApps();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.contentLayout, vmStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list always receives the owner with the apps and callback, and a null view model
            // passes null for both; the trailing true is a fixed argument.
            com.renvolia.templateapp.view.view.OtherAppsBindingKt.setOtherApps(this.appsRecyclerView, vmOtherApps, lso, vmCallback, true);
        }
    }
}
