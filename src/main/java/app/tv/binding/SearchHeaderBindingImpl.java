/*
 * Pushes a SearchBarViewModel's settings into the header's AIMTVSearchBar whenever the view model
 * is replaced or the binding is invalidated. setViewModel and invalidateAll each set one dirty bit
 * and request a rebind; executeBindings then reads the view model's three getters once and hands
 * them to the bar. No LiveData is observed, so later changes inside the view model reach the bar
 * only through another setViewModel or invalidateAll call.
 */
package app.tv.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.permission.AIMPermissionsRationalText;
import app.lifecycle2.AppLifecycleManager;
import app.playbar.SearchBarViewModel;
import app.tv.ext.SearchBarViewKt;

import com.renvolia.framework.tv.BindingIds;
import com.renvolia.framework.tv.view.view.AIMTVSearchBar;

public class SearchHeaderBindingImpl extends SearchHeaderBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidate; the constructor's invalidateAll call
   * replaces the all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout rootLayout;
  private final AIMTVSearchBar voiceSearchBar;

  public SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are two binding slots: the FrameLayout root at index 0 and the search bar at index 1.
    // No views are kept by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.voiceSearchBar = (AIMTVSearchBar) bindings[1];
    this.voiceSearchBar.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * With zero local fields nothing is ever registered, so there is never a field change to report.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void setViewModel(SearchBarViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((SearchBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchBarViewModel currentViewModel = viewModel;
    AIMPermissionsRationalText permissionRationalText = null;
    boolean showVoiceActionButton = false;
    AppLifecycleManager lifecycleManager = null;

    // With no view model, the bar is still configured: the voice button is hidden and init
    // receives a null lifecycle manager, rationale text and view model.
    if ((dirtyFlags & 0x3L) != 0 && currentViewModel != null) {
        permissionRationalText = currentViewModel.getPermissionRationalText();
        showVoiceActionButton = currentViewModel.getShowVoiceActionButton();
        lifecycleManager = currentViewModel.getLifecycleManager();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.voiceSearchBar.showVoiceSearchButton(showVoiceActionButton);
        SearchBarViewKt.init(this.voiceSearchBar, lifecycleManager, permissionRationalText, currentViewModel);
    }
  }
}
