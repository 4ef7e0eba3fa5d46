/*
 * Binds one nullable string, liveText, to the text view inside a LinearLayout root. setLiveText or
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings then writes the text.
 * No observable fields are registered, so onFieldChange never triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;

public class LiveTextBinding extends BackToLiveBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout root;
  @NonNull
  private final AimTextView textView;

  // bit 0: live text set, bit 1: invalidate all
  private long mDirtyFlags = -1L;

  public LiveTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 2-slot array: index 0 is the root layout and index 1 the text view. No
    // views are looked up by id.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiveTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
    );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.textView = (AimTextView) bindings[1];
    this.textView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * @return true if the binding has pending changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Executes pending bindings.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0b0L;
    }
    String liveText = this.liveText;

    // Either bit (new text or full invalidate) rewrites the text; a null liveText is passed
    // straight to the adapter.
    if ((dirtyFlags & 0b11) != 0) {
      TextViewBindingAdapter.setText(this.textView, liveText);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 replaces any pending bits because the single text write covers them.
      mDirtyFlags = 0b10L;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BindingIds.liveText is accepted. A non-String value for it fails the cast with
    // ClassCastException.
    if (BindingIds.liveText == variableId) {
      setLiveText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveText(@Nullable String liveText) {
    this.liveText = liveText;
    synchronized (this) {
      mDirtyFlags |= 0b1L;
    }
    notifyPropertyChanged(BindingIds.liveText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
