/*
 * Concrete empty-state binding that writes a localized no-data string from a Languages Strings
 * object into the content description of the lytNoData layout. setStrings and invalidateAll each
 * set a dirty bit and request a rebind. executeBindings then reads and clears the bits and applies
 * the string.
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
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.ODItemRecyclerView;

public class NoDataListBinding extends EmptyStateOdRecyclerViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id go to slots 2 to 4 of the five-slot array that mapBindings fills. Slot 0
    // is the root FrameLayout and slot 1 the lytNoData layout.
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.recyclerView, 2);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.txVwNoData, 3);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.imgVwNoData, 4);
  }
  // views
  private final FrameLayout rootLayout;
  // dirty bits: 0x1 strings set, 0x2 full rebind
  private long mDirtyFlags = -1;

  /**
   * The bits are read and cleared under the lock, so a setStrings call during the bind marks the
   * next pass instead of being lost. Example: after setStrings the bits are 0x1, and 0x1 & 0x3 is
   * non-zero, so the text is read again. With strings null, the description is set to null.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Languages.Language.Strings strings = mStrings;
    java.lang.String podcastsNoData = null;

    if ((dirtyFlags & 0x3) != 0) {
      if (strings != null) {
        // read strings.podcasts_no_data
        podcastsNoData = strings.getPodcasts_no_data();
      }
    }
    if ((dirtyFlags & 0x3) != 0) {
      // The content description is applied only from SDK 4 on.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        lytNoData.setContentDescription(podcastsNoData);
      }
    }
  }

  /**
   * Overwrites the pending bits with 0x2, which the 0x3 mask in executeBindings still covers, so
   * no update is skipped.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the strings variable id is accepted; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (com.renvolia.templateapp.BindingIds.strings == variableId) {
      setStrings((Languages.Language.Strings) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * The local field count is 0, so no observable is registered and this always reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Assigns the inherited mStrings before marking 0x1, so the next executeBindings reads the new
   * object.
   */
  @Override
  public void setStrings(Languages.Language.Strings strings) {
    this.mStrings = strings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renvolia.templateapp.BindingIds.strings);
    super.requestRebind();
  }

  /**
   * The private constructor casts the mapped slots for the superclass. Field initializers set
   * mDirtyFlags to -1 before its body runs, and invalidateAll then replaces that with 0x2 and
   * requests the first bind.
   */
  public NoDataListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (AIMImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ODItemRecyclerView) bindings[2]
            , (AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
