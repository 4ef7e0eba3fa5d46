/*
 * Binds the alarm settings screen to an AlarmSettingsActivityVM. The screen is a root LinearLayout
 * holding an app bar, an AIMToolbar with an included toolbar-actions binding, and a content frame.
 * Pending work is kept as bits in mDirtyFlags: 0x1 is a title LiveData change arriving through
 * onFieldChange, 0x2 a toolbarActions change, 0x4 is set by setViewModel and 0x8 by invalidateAll.
 * executeBindings takes and clears those bits, re-reads only what they cover, pushes the values
 * onto the toolbar, then runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;

public class AlarmSettingsActivityBinding2 extends AlarmSettingsActivityBinding {

  /**
   * Sized for the five slots that mapBindings fills: 0 root, 1 toolbar, 2 included toolbar
   * actions, 3 app bar, 4 content frame, matching the casts in the private constructor.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The view in slot 1 includes the toolbar_common_actions layout, and that layout's binding
    // lands in slot 2.
    INCLUDED_LAYOUTS.setIncludes(1, new String[] {"toolbar_common_actions"}, new int[] {2},
        new int[] {com.renvolia.templateapp.LayoutIds.toolbar_common_actions});
    // These two views are located by id rather than by tag, going to slots 3 and 4.
    VIEW_IDS.put(com.renvolia.templateapp.ViewIds.appBarLayout, 3);
    VIEW_IDS.put(com.renvolia.templateapp.ViewIds.lytContent, 4);
  }

  /**
   * Starts with every bit set, but the private constructor's invalidateAll replaces it with 0x8
   * alone; each later read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * Root layout from slot 0, used here only to clear its tag in the constructor.
   */
  private final LinearLayout lytRoot;

  public AlarmSettingsActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> self, int fieldId) {
    // Only a whole-object change (_all) marks the title dirty; any other field id returns false,
    // reporting no change.
    if (fieldId != com.renvolia.templateapp.BindingIds._all) { 
      return false;
    }
    synchronized(this) {
      // 0x1 lies inside the 0xd mask but not 0xc, so the next pass re-reads and sets only the
      // title, leaving colours and navigation as they are.
      this.mDirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeToolbarActions(ToolbarCommonActionsBinding2 ToolbarActions, int fieldId) {
    if (fieldId != com.renvolia.templateapp.BindingIds._all) { 
      return false;
    }
    synchronized(this) {
      // 0x2 is outside both masks tested in executeBindings; it only keeps hasPendingBindings true
      // until the next pass clears it.
      this.mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked under the lock, the included binding afterwards; pending work in
      // either one counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarActions.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a change arriving mid-pass sets fresh bits for a
      // later pass instead of being wiped by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String alarmSettingsToolbarVMTbViewVMTitleValue = null;
    com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM alarmSettingsToolbarVMTbViewVM = null;
    pagetitle.PageTitleViewModel alarmSettingsToolbarVM = null;
    java.lang.String alarmSettingsToolbarVMTbViewVMPrimaryColorColor = null;
    com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
    java.lang.String viewModelStyleMenuTextColor = null;
    app.theme.PrimaryColor alarmSettingsToolbarVMTbViewVMPrimaryColor = null;
    com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
    com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM viewModel = mViewModel;
    java.lang.String viewModelStylePrimaryBackgroundColor = null;
    java.lang.String viewModelStringsAccessBackButton = null;
    com.renvolia.framework.mvvvm.view.NavigationClickListener alarmSettingsToolbarVMTbViewVMNavigationClickListener = null;
    androidx.lifecycle.LiveData<java.lang.String> alarmSettingsToolbarVMTbViewVMTitle = null;

    // 0xd covers 0x1, 0x4 and 0x8. Example: flags 0x1 enter here, skip both 0xc blocks, and walk
    // only the chain that leads to the title LiveData.
    if ((dirtyFlags & 0xdL) != 0) {
        // Style, strings, colour and listener are read only when the view model was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
          if (viewModel != null) {
            // read viewModel.style
            viewModelStyle = viewModel.getStyle();
            // read viewModel.strings
            viewModelStrings = viewModel.getStrings();
          }
          if (viewModelStyle != null) {
            // read viewModel.style.primaryBackgroundColor
            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
            // read viewModel.style.menuTextColor
            viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
          }
          if (viewModelStrings != null) {
            // read viewModel.strings.access_back_button
            viewModelStringsAccessBackButton = viewModelStrings.getAccess_back_button();
          }
        }

        // Walked for every 0xd case because the title LiveData hangs off this chain; a null link
        // leaves every later local null.
        if (viewModel != null) {
          // read viewModel.alarmSettingsToolbarVM
          alarmSettingsToolbarVM = viewModel.getAlarmSettingsToolbarVM();
        }
        if (alarmSettingsToolbarVM != null) {
          // read viewModel.alarmSettingsToolbarVM.tbViewVM
          alarmSettingsToolbarVMTbViewVM = alarmSettingsToolbarVM.getTbViewVM();
        }


        if (alarmSettingsToolbarVMTbViewVM != null) {
          // read viewModel.alarmSettingsToolbarVM.tbViewVM.title
          alarmSettingsToolbarVMTbViewVMTitle = alarmSettingsToolbarVMTbViewVM.getTitle();
        }
        // Keeps the title LiveData registered as local field 0, so its updates reach onFieldChange
        // and then onChangeTitle.
        updateLiveDataRegistration(0, alarmSettingsToolbarVMTbViewVMTitle);


        if (alarmSettingsToolbarVMTbViewVMTitle != null) {
          // read viewModel.alarmSettingsToolbarVM.tbViewVM.title.getValue()
          alarmSettingsToolbarVMTbViewVMTitleValue = alarmSettingsToolbarVMTbViewVMTitle.getValue();
        }

        if ((dirtyFlags & 0xcL) != 0) {
          if (alarmSettingsToolbarVMTbViewVM != null) {
            // read viewModel.alarmSettingsToolbarVM.tbViewVM.navigationClickListener
            alarmSettingsToolbarVMTbViewVMNavigationClickListener = alarmSettingsToolbarVMTbViewVM.getNavigationClickListener();
            // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor
            alarmSettingsToolbarVMTbViewVMPrimaryColor = alarmSettingsToolbarVMTbViewVM.getPrimaryColor();
          }
          if (alarmSettingsToolbarVMTbViewVMPrimaryColor != null) {
            // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor.color
            alarmSettingsToolbarVMTbViewVMPrimaryColorColor = alarmSettingsToolbarVMTbViewVMPrimaryColor.getColor();
          }
        }
    }
    // Any null link or null view model makes these calls receive null values.
    if ((dirtyFlags & 0xcL) != 0) {
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
      this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
      com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
      com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setToolbarNavigation(this.toolbar, null, alarmSettingsToolbarVMTbViewVMPrimaryColorColor, java.lang.Boolean.TRUE, alarmSettingsToolbarVMTbViewVMNavigationClickListener);
      this.toolbarActions.setViewModel(alarmSettingsToolbarVMTbViewVM);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.toolbar.setTitle(alarmSettingsToolbarVMTbViewVMTitleValue);
    }
    // Runs the included binding's pass every time, whatever bits were set here.
    executeBindingsOn(toolbarActions);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: 0x8 alone matches both 0xc and 0xd, so the next pass reapplies
      // every value.
      mDirtyFlags = 0x8L;
    }
    toolbarActions.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarActions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only the viewModel id is accepted, and the cast throws ClassCastException for another type;
    // any other id returns false.
    if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
      setViewModel((AlarmSettingsActivityVM) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AlarmSettingsActivityVM viewModel) {
    // The field is written before the 0x4 bit is set, so the pass started by requestRebind reads
    // the new model.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title LiveData and 1 goes to onChangeToolbarActions; any other id
    // reports no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeToolbarActions((ToolbarCommonActionsBinding2) object, fieldId);
    }
    return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
  }

  private AlarmSettingsActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches ids 0 and 1 handled in onFieldChange.
    super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (FrameLayout) bindings[4],
        (AIMToolbar) bindings[1], (ToolbarCommonActionsBinding2) bindings[2]);
    this.lytRoot = (LinearLayout) bindings[0];
    this.lytRoot.setTag(null);
    this.toolbar.setTag(null);
    // Attaches the included binding as a child of this one.
    setContainedBinding(this.toolbarActions);
    setRootTag(root);
    // Sets the 0x8 bit and requests the first full bind.
    invalidateAll();
  }
}
