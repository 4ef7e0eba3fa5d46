/*
 * Binds the auto-lock screen layout, which has one bound view (the root LinearLayout) and one
 * variable (the presenter). No expression reads the presenter, so a rebind only clears the dirty
 * flags, which serve just to report whether a rebind is pending.
 */
package app.autolock.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import autolockscreen.BR;
import presenter.DataPresenter;

public class AndroidAutoLockScreenBindingImpl extends AndroidAutoLockScreenBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;

  public AndroidAutoLockScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks root and collects one view into bindings[0]; no included layouts or extra
    // view ids are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AndroidAutoLockScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With zero local field slots nothing observable is registered, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit and the only flag used here; while it is nonzero,
      // hasPendingBindings reports true until executeBindings resets it.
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted, and any other id returns false to tell the caller the
    // variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((DataPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DataPresenter ViewModel) {
    // Stores the reference only: no expression reads it, so no dirty bit is set and no rebind is
    // requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
