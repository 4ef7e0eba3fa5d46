/*
 * Binds a localized no-data message onto the lytNoData container of a layout that also holds a
 * recycler view, a text view and an image view. The only variable is a Strings object: setStrings,
 * or setVariable with BindingIds.strings, stores it, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock. When 0x1 or 0x2 is set, it
 * copies the rss_no_data string into lytNoData's content description. No observable fields are
 * tracked, so rebinding comes only from setStrings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView;

public class NoDataBinding extends NoDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // These are indexes into the five-slot array built by mapBindings. Slot 0 is the root
        // FrameLayout, slot 1 is the lytNoData container, and slots 2 to 4 are the views listed
        // here by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }

    private final FrameLayout rootLayout;
    // 0x1: strings changed, 0x2: full rebind
    private long dirtyFlags = -1L;

    public NoDataBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    private NoDataBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A field count of 0 means nothing is registered for observation, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0,

                (AIMImageView) bindings[4],
                (LinearLayout) bindings[1],
                (NewsFeedItemsRecyclerView) bindings[2],
                (AimTextView) bindings[3]);


        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough because both flags share the 0x3 mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setStrings(Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    // View Model Bindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setStrings call that arrives
            // while binding runs sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String rssNoData = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.strings;


        if ((dirtyFlags & 0x3L) != 0) {

            // With no strings set, rssNoData stays null and the content description is set to
            // null.
            if (strings != null) {
                // read strings.rss_no_data
                rssNoData = strings.getRss_no_data();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(rssNoData);
            }
        }
    }
}
