/*
 * Concrete binding for the layout behind LorraTecBinding. It maps its three views, then pushes a
 * LorraTecVM's title and style values into the wrapper and title views. A long of dirty bits
 * records what changed: setViewModel sets 0x1 and invalidateAll sets 0x2, and each change requests
 * a rebind. executeBindings takes and clears those bits under the object lock, reads the view
 * model and its style with null checks, and applies them whenever either bit is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BindingIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LorraTecBinding2 extends LorraTecBinding  {

    /**
     * No included layouts are mapped, so mapBindings only collects views by tag and by the ids in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler has an id but no binding expression, so it is placed by id at index 2 of
        // the bindings array. That is the index the private constructor casts to
        // LorraTecRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.recyclerLorraTec, 2);
    }

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LorraTecBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  android.view.View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root LinearLayout, slot 1 the
        // title text view and slot 2 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private LorraTecBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  android.view.View root, @Nullable  java.lang.Object[] bindings) {
        // 0 is passed as the observed-field count, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[0]
            ,(com.renvolia.templateapp.view.view.LorraTecRecyclerView) bindings[2]
            ,(com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // The tags mapBindings used to locate these views are cleared so they don't linger on the
        // views. setRootTag then ties this binding to the root.
        this.lytLorraTecWrapper.setTag(null);
        this.txtVwLorraTec.setTag(null);
        setRootTag(root);
        // This marks everything dirty so the first executeBindings applies the initial (possibly
        // null) values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x2. The 0x3 mask in executeBindings
            // still catches it, so every view is refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted. Other ids return false and leave the binding
        // unchanged, and a non-null value of the wrong type fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.view.LorraTecVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.view.LorraTecVM ViewModel) {
        // The field is set before the flag so the next executeBindings reads the new model. For
        // example, if flags were 0x2, they become 0x2 | 0x1 = 0x3.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * This always returns false because no observable fields are registered, so only setViewModel
     * or invalidateAll trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtherStationsTitle = null;
        java.lang.String viewModelStyleMenuOtherStationsBackgroundColor = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        com.renvolia.templateapp.viewmodel.view.LorraTecVM viewModel = mViewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;

        // Either bit 0x1 or bit 0x2 passes this mask. For example, flags of 0x1 give 0x1 & 0x3 =
        // 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the title and style null. A null style leaves the three
                // style values null, and those nulls are still passed to the setters below.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.otherStationsTitle
                    viewModelOtherStationsTitle = viewModel.getOtherStationsTitle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.sectionHeaderFontSize
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    // read viewModel.style.menuOtherStationsBackgroundColor
                    viewModelStyleMenuOtherStationsBackgroundColor = viewModelStyle.getMenuOtherStationsBackgroundColor();
                    // read viewModel.style.sectionHeaderTextColor
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                }
        }
        // The same mask guards the writes, so views are updated only in passes where the values
        // above were read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytLorraTecWrapper, viewModelStyleMenuOtherStationsBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwLorraTec, viewModelOtherStationsTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwLorraTec, viewModelStyleSectionHeaderTextColor);
            // The header font size arrives as a boxed Float and may be null when the style or view
            // model is missing.
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwLorraTec, viewModelStyleSectionHeaderFontSize);
        }
    }
}
