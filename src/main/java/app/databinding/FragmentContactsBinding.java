/*
 * Binds the contacts screen: a linear layout whose only bound child is a contacts recycler view,
 * fed with the contact list, a selection callback and a lifecycle owner. setLso, setViewModel and
 * invalidateAll each set their own bit (0x1, 0x2, 0x4) and request a rebind. When any of those
 * bits is set, executeBindings clears them under the lock and passes the current values to
 * ContactsRecyclerViewBinder.setContacts in a single call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.view.view.ContactsRecyclerView;

public class FragmentContactsBinding extends ContactsFragmentBinding  {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.renvolia.templateapp.view.view.ContactsRecyclerView contactsList;
  /**
   * Pending-change bits guarded by synchronized(this); the constructor's invalidateAll replaces
   * the all-ones start value with 0x4.
   */
  private long dirtyFlags = -1;
  public FragmentContactsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers 2 views: slot 0 is the root layout and slot 1 the recycler view.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contactsList = (com.renvolia.templateapp.view.view.ContactsRecyclerView) bindings[1];
    this.contactsList.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both fields are read after the flags are cleared, so a setter racing with this pass sets its
    // bit again and triggers another pass.
    androidx.lifecycle.LifecycleOwner lso = this.lso;
    com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM viewModel = this.viewModel;
    java.util.List<com.renvolia.templateapp.model.contacts.Contact> viewModelContacts = null;
    com.renvolia.templateapp.view.view.ContactSelectionCallback viewModelCallback = null;

    // Mask 0x7 covers all three bits, so a change to either the lifecycle owner or the view model
    // reapplies the whole binding; with a null view model the list and callback are passed as
    // null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.getCallback()
            viewModelCallback = viewModel.getCallback();
            // read viewModel.getContacts()
            viewModelContacts = viewModel.getContacts();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.renvolia.templateapp.view.view.ContactsRecyclerViewBinder.setContacts(this.contactsList, viewModelContacts, lso, viewModelCallback, true);
        }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Routes the lso and viewModel ids to their setters; any other id returns false and changes
      // nothing.
      if (BindingIds.lso == variableId) {
        setLso((androidx.lifecycle.LifecycleOwner) variable);
      }
      else if (BindingIds.viewModel == variableId) {
        setViewModel((com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
    this.lso = lso;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.lso);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): lso
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
