/*
 * Binds a single social-profile icon to a VeltaRioSocialProfilesVM: the icon's image and content
 * description come from the view model's SocialProfile, and a click calls onSocialProfileSelected.
 * setViewModel and invalidateAll only set bits in mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears them and updates the ImageView. Nothing is observed, so new
 * profile values show only after setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.model.socialprofile.SocialProfile;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM;
import listeners.BindingClickListener;

public class HomeVeltaRioSocialProfilesBinding2 extends HomeVeltaRioSocialProfilesBinding implements BindingClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // dirty flags: 0x1 viewModel, 0x2 full rebind
  private long mDirtyFlags = -1L;
  private final ImageView iconView;
  private final android.view.View.OnClickListener clickListener;

  public HomeVeltaRioSocialProfilesBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // The layout has a single bound view, taken at index 0 as iconView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HomeVeltaRioSocialProfilesBinding2(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        );
    this.iconView = (ImageView) bindings[0];
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new BindingClickListener(this, 1);
    // Sets only the full-rebind bit 0x2, which passes both masks in executeBindings (0x3 and 0x2),
    // and schedules the first bind.
    invalidateAll();
  }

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

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VeltaRioSocialProfilesVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final VeltaRioSocialProfilesVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR keeps bits already pending, so repeated sets before the next rebind lead to a single
      // executeBindings pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setViewModel call made during
      // binding leaves its bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int SocialProfileIcon = 0;
    SocialProfile ViewModelSocialProfile = null;
    android.view.View.OnClickListener AndroidViewViewOnClickListenerViewModelOnSocialProfileSelected = null;
    java.lang.String SocialProfileContentDescription = null;
    VeltaRioSocialProfilesVM ViewModel = viewModel;

    // Either a new view model (0x1) or a full rebind (0x2) reloads the icon; with no view model or
    // profile, the resource id stays 0 and the description null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (ViewModel != null) {
          // read viewModel.socialProfile
          ViewModelSocialProfile = ViewModel.getSocialProfile();
        }

        if (ViewModelSocialProfile != null) {
          // read viewModel.socialProfile.icon
          SocialProfileIcon = ViewModelSocialProfile.getIcon();
          // read viewModel.socialProfile.contentDescription
          SocialProfileContentDescription = ViewModelSocialProfile.getContentDescription();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        AndroidViewViewOnClickListenerViewModelOnSocialProfileSelected = clickListener;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // The content description is set only when the build SDK check passes; setImageResource
        // runs either way.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconView.setContentDescription(SocialProfileContentDescription);
        }
        this.iconView.setImageResource(SocialProfileIcon);
    }
    // The listener is attached only on a full rebind; a new view model keeps the same listener.
    if ((dirtyFlags & 0x2L) != 0) {

        this.iconView.setOnClickListener(AndroidViewViewOnClickListenerViewModelOnSocialProfileSelected);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean ViewModelNotNull = false;
    // The view model in place at click time is used, not the one at bind time; with none set, the
    // click is dropped.
    VeltaRioSocialProfilesVM ViewModel = viewModel;

    ViewModelNotNull = (ViewModel) != (null);
    if (ViewModelNotNull) {

      ViewModel.onSocialProfileSelected();
    }
  }
}
