/*
 * Binds one web-link row to a WebItemVM: the link's title and thumbnail, colours and font size
 * from the style, a lock icon tied to the contentLocked LiveData, and a clickable frame. Setters
 * and the LiveData observer only set bits in mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears the bits and updates only the views they cover. A lock change
 * alone updates just the lock icon's visibility, and a new view model refreshes text, colours and
 * images. The click listener and corner rounding are applied only on a full rebind, and clicks
 * reach onItemSelected through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioWebItemViewThemeTwoBinding2 extends HomeVeltaRioWebItemViewThemeTwoBinding implements BindingClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // dirty flags: 0x1 contentLocked, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1L;
  private final FrameLayout rootFrame;
  private final FrameLayout clickFrame;
  /**
   * A single listener built with this binding as the callback and source id 1; the callback
   * ignores that id.
   */
  private final android.view.View.OnClickListener clickListener;

  public HomeVeltaRioWebItemViewThemeTwoBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings gathers the 6 bound views into an array indexed 0 to 5, which the private
    // constructor picks apart by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeVeltaRioWebItemViewThemeTwoBinding2(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 1 is the number of observed local fields: the contentLocked LiveData, registered under
    // id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (AIMImageView) bindings[5]
        , (RelativeLayout) bindings[2]
        , (AimTextView) bindings[4]
        );
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.lytWebInfoWrapper.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.clickFrame = (FrameLayout) bindings[1];
    this.clickFrame.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new BindingClickListener(this, 1);
    // Replaces the initial -1 with the full-rebind bit, so the first pass fills every view even
    // before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes every mask tested in executeBindings (0x7, 0x6, 0x4), so other pending
      // bits need not be kept.
      mDirtyFlags = 0x4L;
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
    // Any id other than viewModel returns false with no change; a value that is not a WebItemVM
    // fails the cast with a ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((WebItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final WebItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR keeps pending bits, so several changes before the next rebind collapse into one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only observed field, the contentLocked LiveData.
        return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
    // Only a whole-value change marks the lock bit 0x1; returning true tells the base class a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets new
      // bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Float ViewModelStyleTrackArtistFontSize = null;
    java.lang.String ViewModelPrimaryColorColor = null;
    java.lang.String ViewModelLinkThumbnailImageUrl = null;
    boolean ViewModelContentLockedUnboxed = false;
    java.lang.Boolean ViewModelContentLockedValue = null;
    androidx.lifecycle.LiveData ViewModelContentLocked = null;
    Styles.Style ViewModelStyle = null;
    PrimaryColor ViewModelPrimaryColor = null;
    java.lang.String ViewModelStyleSecondaryBackgroundColor = null;
    java.lang.String ViewModelStyleTrackArtistTextColor = null;
    java.lang.String ViewModelLinkTitle = null;
    Startup.Station.Link ViewModelLink = null;
    WebItemVM ViewModel = viewModel;
    int LockVisibility = 0;

    // The lock state is re-read on any dirty bit, because a new view model may hand out a
    // different LiveData.
    if ((dirtyFlags & 0x7L) != 0) {

        if (ViewModel != null) {
          // read viewModel.contentLocked
          ViewModelContentLocked = ViewModel.getContentLocked();
        }
      // Registers even a null LiveData, so observation always follows the current view model's
      // instance and its changes arrive as local field 0.
      updateLiveDataRegistration(0, ViewModelContentLocked);

      if (ViewModelContentLocked != null) {
        // read viewModel.contentLocked.getValue()
        ViewModelContentLockedValue = (java.lang.Boolean) ViewModelContentLocked.getValue();
      }

        // safeUnbox maps a null to false, so with no view model, LiveData or value the lock icon
        // is GONE.
        ViewModelContentLockedUnboxed = ViewDataBinding.safeUnbox(ViewModelContentLockedValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(ViewModelContentLockedUnboxed) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // the lock icon is shown only while the content is locked
        LockVisibility = ((ViewModelContentLockedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Skipped when only the lock bit is set, so toggling the lock never touches the title, colours
    // or images.
    if ((dirtyFlags & 0x6L) != 0) {

        if (ViewModel != null) {
          // read viewModel.style
          ViewModelStyle = ViewModel.getStyle();
          // read viewModel.link
          ViewModelLink = ViewModel.getLink();
          // read viewModel.primaryColor
          ViewModelPrimaryColor = ViewModel.getPrimaryColor();
        }

        if (ViewModelStyle != null) {
          // read viewModel.style.trackArtistTextColor
          ViewModelStyleTrackArtistTextColor = ViewModelStyle.getTrackArtistTextColor();
          // read viewModel.style.secondaryBackgroundColor
          ViewModelStyleSecondaryBackgroundColor = ViewModelStyle.getSecondaryBackgroundColor();
          // read viewModel.style.trackArtistFontSize
          ViewModelStyleTrackArtistFontSize = ViewModelStyle.getTrackArtistFontSize();
        }

        if (ViewModelLink != null) {
          // read viewModel.link.thumbnailImageUrl
          ViewModelLinkThumbnailImageUrl = ViewModelLink.getThumbnailImageUrl();
          // read viewModel.link.title
          ViewModelLinkTitle = ViewModelLink.getTitle();
        }

        if (ViewModelPrimaryColor != null) {
          // read viewModel.primaryColor.color
          ViewModelPrimaryColorColor = ViewModelPrimaryColor.getColor();
        }
        // The wrapper and title updates sit inside the same 0x6 check, so they run only for a new
        // view model or a full rebind.
        ViewExtensionsKt.setBackgroundColor(this.lytWebInfoWrapper, ViewModelStyleSecondaryBackgroundColor);
        TextViewBindingAdapter.setText(this.txtVwTitle, ViewModelLinkTitle);
        ViewExtensionsKt.setTextColor(this.txtVwTitle, ViewModelStyleTrackArtistTextColor);
        TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, ViewModelStyleTrackArtistFontSize);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Reattached only on a full rebind; the callback reads viewModel when clicked, so a new
        // view model needs no new listener.
        this.clickFrame.setOnClickListener(clickListener);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.clickFrame, java.lang.Boolean.TRUE, null, null, null);
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // Only the link's thumbnail URL is passed and every other argument is null; with no view
        // model or link, that URL is null as well.
        ImageBindingAdapter.setImageUrl(this.imgVwArt, ViewModelLinkThumbnailImageUrl, null, null, null, null, null, null, null, null, null);
        ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, ViewModelPrimaryColorColor);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs for any dirty bit, so the visibility worked out above is always applied.
        this.imgVwLockIcon.setVisibility(LockVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean ViewModelNotNull = false;
    // The current view model is read once into a local for the null check and the call; a click
    // with none set is ignored.
    WebItemVM ViewModel = viewModel;

    ViewModelNotNull = (ViewModel) != (null);
    if (ViewModelNotNull) {

      ViewModel.onItemSelected();
    }
  }
}
