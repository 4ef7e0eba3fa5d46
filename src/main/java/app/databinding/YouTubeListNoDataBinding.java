/*
 * Binds the empty-state layout around a YouTube item list. Its only bound value is the no-data
 * text, which is set as the content description of the no-data container. setStrings stores the
 * strings and sets bit 0x1, and invalidateAll sets 0x2. executeBindings applies the description
 * when either bit is set. No LiveData or observable fields are registered, so the views update
 * only through these calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;

public class YouTubeListNoDataBinding extends EmptyStateYtRecyclerViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2, 3 and 4 are found by id. Slot 0 is the root frame and slot 1 the no-data
        // container, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;
    // dirty flag: 0x2 forces a full rebind, 0x1 marks new strings
    private  long dirtyFlags = -1;

    public YouTubeListNoDataBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private YouTubeListNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, so onFieldChange never has anything to dispatch and always
        // returns false.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.templateapp.view.view.YouTubeItemRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial -1. 0x2 lies within the 0x3 mask, so the
                // first pass binds the description even if setStrings is never called.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // strings
        final Languages.Language.Strings strings = this.strings;
        // strings != null
        final boolean stringsJavaLangObjectNull = (strings) != (null);
        // strings.getPodcasts_no_data()
        final java.lang.String stringsPodcastsNoData = (dirtyFlags & 0x3L) != 0 && stringsJavaLangObjectNull ? strings.getPodcasts_no_data() : null;
        // Example: setStrings(s) leaves 0x1, and 0x1 & 0x3 is nonzero, so the container's
        // description becomes s.getPodcasts_no_data(). After invalidateAll with strings still
        // null, the description is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The description is written only when getBuildSdkInt() reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(stringsPodcastsNoData);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.strings is accepted; any other id returns false.
        if (BindingIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@androidx.annotation.Nullable Languages.Language.Strings Strings) {
        this.strings = Strings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, because it has no included bindings.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
}
