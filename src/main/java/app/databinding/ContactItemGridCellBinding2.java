/*
 * Binds a contact grid cell: a square frame holding a tinted, round-cornered background with an
 * icon and a title, all styled from the contact view model. Setting the view model or calling
 * invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes values to the views. Bit 0x1 marks a view-model
 * change and bit 0x2 a full invalidate, and only the full invalidate reapplies the click listener,
 * rounded corners and 1:1 aspect ratio. A tap on the background returns through
 * BindingClickListener, which calls select on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.templateapp.BindingIds;
import listeners.BindingClickListener;

public class ContactItemGridCellBinding2 extends ContactItemGridCellBinding implements BindingClickListener.ClickCallback {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final AIMAspectRatioFrameLayout aspectRatioLayout;
  @Nullable
  private final View.OnClickListener clickCallback;
  /**
   * Pending-change bits, read and written only inside synchronized(this); the all-ones start value
   * is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  public ContactItemGridCellBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the 4 bound views into an array whose slot order the private
    // constructor relies on: 0 the aspect-ratio root, 1 the cell background, 2 the icon, 3 the
    // title.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContactItemGridCellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
    // Clears the tags the layout used to mark these views for binding.
    this.imgVwContactIcon.setTag(null);
    this.lytCellBackground.setTag(null);
    this.aspectRatioLayout = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
    this.aspectRatioLayout.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the 0x2 left by the constructor until the first
    // executeBindings pass.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step, so a setter that runs while views are being
    // updated sets its bit again and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads the field once so every view in this pass is bound from the same object.
    com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM viewModel = this.viewModel;
    // Mask 0x3 matches either a view-model change or a full invalidate; after construction plus
    // setViewModel the flags are 0x2 | 0x1 = 0x3, so both this block and the 0x2 block below run.
    if ((dirtyFlags & 0x3L) != 0) {

        // read viewModel.getStyle()
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        // read viewModel.getContact()
        com.renvolia.templateapp.model.contacts.Contact viewModelContact = null;
        // read viewModel.style.getMenuFontSize()
        java.lang.Float viewModelStyleMenuFontSize = null;
        // read viewModel.style.getMenuGridUnselectedColor()
        java.lang.String viewModelStyleMenuGridUnselectedColor = null;
        // read viewModel.style.getMenuIconOpacity()
        java.lang.Float viewModelStyleMenuIconOpacity = null;
        // unboxed viewModel.style.getMenuIconOpacity(), 0 when null
        float viewModelStyleMenuIconOpacityValue = 0f;
        // read viewModel.style.getPrimaryBackgroundColor()
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        // read viewModel.style.getMenuTextColor()
        java.lang.String viewModelStyleMenuTextColor = null;
        // read viewModel.style.getMenuIconColor()
        java.lang.String viewModelStyleMenuIconColor = null;
        // read viewModel.contact.getTitle()
        java.lang.String viewModelContactTitle = null;
        // read viewModel.contact.iconRes
        int viewModelContactIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the style and contact stay null, so every view below receives
            // the null or zero defaults declared above.
            if (viewModel != null) {
                // read viewModel.getStyle()
                viewModelStyle = viewModel.getStyle();
                // read viewModel.getContact()
                viewModelContact = viewModel.getContact();
            }

            if (viewModelStyle != null) {
                // read viewModel.style.getMenuFontSize()
                viewModelStyleMenuFontSize = viewModelStyle.getMenuFontSize();
                // read viewModel.style.getMenuGridUnselectedColor()
                viewModelStyleMenuGridUnselectedColor = viewModelStyle.getMenuGridUnselectedColor();
                // read viewModel.style.getMenuIconOpacity()
                viewModelStyleMenuIconOpacity = viewModelStyle.getMenuIconOpacity();
                // read viewModel.style.getPrimaryBackgroundColor()
                viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                // read viewModel.style.getMenuTextColor()
                viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                // read viewModel.style.getMenuIconColor()
                viewModelStyleMenuIconColor = viewModelStyle.getMenuIconColor();
            }
            if (viewModelContact != null) {
                // read viewModel.contact.getTitle()
                viewModelContactTitle = viewModelContact.getTitle();
                // read viewModel.contact.iconRes
                viewModelContactIconRes = viewModelContact.getIconRes();
            }
            // safeUnbox turns a missing opacity into 0f, so a null style leaves the icon fully
            // transparent.
            viewModelStyleMenuIconOpacityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStyleMenuIconOpacity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageRes(this.imgVwContactIcon, viewModelContactIconRes);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwContactIcon, viewModelStyleMenuIconColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint(this.lytCellBackground, viewModelStyleMenuGridUnselectedColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.aspectRatioLayout, viewModelStylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleMenuFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleMenuTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelContactTitle);
            // setAlpha is only called when the build SDK reported by the binding library is at
            // least 11.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imgVwContactIcon.setAlpha(viewModelStyleMenuIconOpacityValue);
            }
        }
        // Bit 0x2 is only set by invalidateAll, so a later setViewModel alone (flags 0x1, and 0x1
        // & 0x2 = 0) skips these one-time settings.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lytCellBackground.setOnClickListener(clickCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytCellBackground, true, null, null, null);
            this.aspectRatioLayout.setAspectRatio(1.0f);
        }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Announces the change to property listeners, then schedules executeBindings, which will see
    // bit 0x1.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Handles taps on the cell background, the only view given clickCallback; sourceId and the
   * clicked view are not used.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The field is copied first so the null check and the select call use the same object; with no
    // view model the tap is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.select();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
