/*
 * Binds a localized strings object to an empty-state layout that holds a list, a no-data text and
 * a no-data image. The public constructor maps the inflated view tree into a five-slot array and
 * passes the views to the superclass. setStrings or setVariable store the value and set a dirty
 * bit. executeBindings later reads and clears those bits and writes the no-data string into the
 * no-data layout's content description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView;

public class EmptyStateFavouriteTracksViewBinding extends EmptyStateFavouriteTracksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }

    // views
    @NonNull
    private final FrameLayout lytRoot;
    // dirty
    private long mDirtyFlags = -1L;

    public EmptyStateFavouriteTracksViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a bit that a setter sets during this step
            // from being dropped between the read and the clear.
            mDirtyFlags = 0;
        }
        final Languages.Language.Strings strings = this.strings;
        final String stringsGetFavouriteTracksNoData;
        // Bit 0x1 means strings changed and 0x2 means invalidateAll. With null strings the
        // description becomes null: setStrings(null) gives dirty 0x1, 0x1 & 0x3 is nonzero, and
        // the old text is cleared.
        if ((dirtyFlags & 0x3L) != 0 && strings != null) {
            stringsGetFavouriteTracksNoData = strings.getFavourite_tracks_no_data();
        } else {
            stringsGetFavouriteTracksNoData = null;
        }
        // View.setContentDescription exists from API 4, so the level check only skips very old
        // builds.
        if ((dirtyFlags & 0x3L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.lytNoData.setContentDescription(stringsGetFavouriteTracksNoData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x2 bit alone is enough to make every guarded
            // step run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStrings(@Nullable final Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns false for any id other than strings; for that id a value of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BindingIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    private EmptyStateFavouriteTracksViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View viewParam, @NonNull Object[] viewsAccess) {
        // Slots 4, 1, 2, 3 follow the superclass parameter order of image, no-data layout, list
        // and text. Clearing the tags and calling invalidateAll last schedules the first binding
        // pass.
        super(bindingComponent, viewParam, 0, (AIMImageView) viewsAccess[4], (LinearLayout) viewsAccess[1], (FavouriteTrackItemsRecyclerView) viewsAccess[2], (AimTextView) viewsAccess[3]);
        lytNoData.setTag(null);
        lytRoot = (FrameLayout) viewsAccess[0];
        lytRoot.setTag(null);
        setRootTag(viewParam);
        invalidateAll();
    }

}
