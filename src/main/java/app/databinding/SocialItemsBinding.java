/*
 * Binds a Strings object to a frame-layout screen holding a recycler view and a no-data area,
 * using it only to set the no-data layout's content description. setStrings and invalidateAll each
 * set a bit in dirtyFlags, and executeBindings later applies the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocialItemsBinding extends SocialEmptyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are located by view id; the constructor reads slots 0 to 4, which is why
        // mapBindings is asked for an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.recyclerView, 2);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.txVwNoData, 3);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.imgVwNoData, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public SocialItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SocialItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.templateapp.view.view.SocialItemRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set so the first pass runs even before setStrings; with strings
        // still null the description is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the strings variable is accepted; any other id returns false to tell the caller
            // the variable does not belong to this layout.
            if (com.renvolia.templateapp.BindingIds.strings == variableId) {
                setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings Strings) {
        this.mStrings = Strings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.strings);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable child fields are registered, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setStrings call during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringsSocialNoData = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = mStrings;

        // Mask 0x3 covers setStrings (0x1) and invalidateAll (0x2); after setStrings the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the text is re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (strings != null) {
                    // read strings.social_no_data
                    stringsSocialNoData = strings.getSocial_no_data();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description is applied only when the build SDK level is 4 or higher.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(stringsSocialNoData);
            }
        }
    }
}
