/*
 * Binds one action-sheet row (a clickable row holding an icon and a title) to an ActionViewModel.
 * The constructor maps the three views, creates the click callback and marks everything dirty.
 * setViewModel or setVariable then stores the model and sets a dirty bit, and executeBindings
 * later copies the model's title, icon, primary colour and title style onto the views. Dirty bits
 * are read and cleared under the object's lock, so a change made during a rebind is kept for the
 * next one. A click on the row reaches _internalCallbackOnClick, which calls actionSelected on
 * whatever model is current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;

import action.model.ActionItem;
import rw.ActionViewModel;
import listeners.BindingClickListener;

public class ActionSheetRowBinding extends ActionSheetRowBinding2 implements BindingClickListener.ClickCallback {
  /**
   * Both lookup tables stay null because this layout has no included layouts and no views looked
   * up by id alone, so mapBindings finds only the tagged views.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Built once in the constructor with this binding as callback and source id 1, then attached to
   * the row during the first full rebind.
   */
  private final View.OnClickListener mCallback3;

  /**
   * Bit 1 means the view model changed and bit 2 means a full rebind is owed; bits 4 and 8 are
   * only ever set on the local copy inside executeBindings. The field starts with every bit set
   * until invalidateAll in the constructor replaces that with 2.
   */
  private long mDirtyFlags = -1L;

  public ActionSheetRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the 3 bound views in an array, and the private constructor reads that
    // array by index.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActionSheetRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the row layout, 1 the title text and 2 the icon. The 0 is the number of observed
    // fields, since no property of the model is watched.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (AimTextView) bindings[1]
        );
    // Clears the binding tags the layout put on these views, then tags the root with this binding
    // so it can be found again from the view.
    this.imgVwIcon.setTag(null);
    this.lytRow.setTag(null);
    this.txtVwAction.setTag(null);
    setRootTag(root);
    this.mCallback3 = new BindingClickListener(this, 1);
    // Must come after mCallback3 is created, because the first executeBindings sees bit 2 and
    // attaches that listener to the row.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning instead of OR-ing can drop a pending bit 1; that loses nothing, because
          // executeBindings tests the mask 3 and re-reads every model value when bit 2 alone is
          // set.
          mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted; any other id returns false so the caller knows
    // this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((ActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionViewModel ViewModel) {
    // Null is accepted: on the next bind every value falls back to null or 0, which clears the
    // text and icon.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the super constructor got 0), so nothing here triggers
    // a rebind; a changed model must be passed in again through setViewModel.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setViewModel that arrives while this method
      // runs sets a fresh bit and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelPrimaryColor = null;
    ActionViewModel viewModel = mViewModel;
    java.lang.Float viewModelStyleActionSheetRowTitleFontSize = null;
    int viewModelActionIconRes = 0;
    java.lang.String viewModelActionActionTitle = null;
    java.lang.String viewModelStyleActionSheetRowTitleFontColor = null;
    boolean viewModelActionIconResInt0 = false;
    ActionItem viewModelAction = null;
    Styles.Style viewModelStyle = null;
    Drawable viewModelActionIconResDrawable = null;
    Drawable viewModelActionIconResInt0ViewModelActionIconResDrawableJavaLangObjectNull = null;

    // Either bit 1 or bit 2 makes every model value be re-read; a null model, style or action
    // leaves the matching locals at null or 0.
    if ((dirtyFlags & 3L) != 0) {



        if (viewModel != null) {
          // read viewModel.style
          viewModelStyle = viewModel.getStyle();
          // read viewModel.primaryColor
          viewModelPrimaryColor = viewModel.getPrimaryColor();
          // read viewModel.action
          viewModelAction = viewModel.getAction();
        }


        if (viewModelStyle != null) {
          // read viewModel.style.actionSheetRowTitleFontSize
          viewModelStyleActionSheetRowTitleFontSize = viewModelStyle.getActionSheetRowTitleFontSize();
          // read viewModel.style.actionSheetRowTitleFontColor
          viewModelStyleActionSheetRowTitleFontColor = viewModelStyle.getActionSheetRowTitleFontColor();
        }


        if (viewModelAction != null) {
          // read viewModel.action.actionTitle
          viewModelActionActionTitle = viewModelAction.getActionTitle();
          // read viewModel.action.iconRes
          viewModelActionIconRes = viewModelAction.getIconRes();
        }
        // read viewModel.action.iconRes > 0
        viewModelActionIconResInt0 = viewModelActionIconRes > 0;
      // Records the icon choice in the local flags only: bit 8 when iconRes > 0, bit 4 otherwise.
      // For example, iconRes 0 gives false, then bit 4, and the drawable below is never loaded.
      if((dirtyFlags & 3L) != 0) {
        if(viewModelActionIconResInt0) {
                dirtyFlags |= 8L;
        }
        else {
                dirtyFlags |= 4L;
        }
      }
    }

    // the icon drawable is only loaded when the action has an icon resource
    if ((dirtyFlags & 8L) != 0) {
          // Loaded through the root view's context, so it resolves against that context's
          // resources and theme.
          viewModelActionIconResDrawable = getRoot().getContext().getDrawable(viewModelActionIconRes);
    }

    if ((dirtyFlags & 3L) != 0) {
        if(viewModelActionIconResInt0) {
          // Without an icon this value stays null, so the image view is cleared instead of keeping
          // an icon from an earlier model.
          viewModelActionIconResInt0ViewModelActionIconResDrawableJavaLangObjectNull = viewModelActionIconResDrawable;
        }
    }

    if ((dirtyFlags & 3L) != 0) {
        // All five setters run together whenever bit 1 or 2 is set. They receive null values when
        // the model, its style or its action is missing, and each adapter decides how to handle
        // that null.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgVwIcon, viewModelActionIconResInt0ViewModelActionIconResDrawableJavaLangObjectNull);
        com.renvolia.framework.utils.extensions.DrawableExtensions.setDrawableColor(this.imgVwIcon, viewModelPrimaryColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwAction, viewModelActionActionTitle);
        com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwAction, viewModelStyleActionSheetRowTitleFontColor);
        com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwAction, viewModelStyleActionSheetRowTitleFontSize);
    }
    // Attached only on a full rebind. The listener reads mViewModel when the click happens, so
    // swapping the model needs no new listener.
    if ((dirtyFlags & 2) != 0) {
      this.lytRow.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ActionViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no model set, the click is ignored. sourceId is not checked because this row has only
    // the one callback, id 1.
    if (viewModelJavaLangObjectNull) {


      viewModel.actionSelected();
    }
  }
}
