/*
 * Binds a YouTube item row to a VeltaRioYouTubeItemVM by mapping eight view slots, tracking
 * pending changes as bits and, on rebind, setting the thumbnail, title text, colour and size,
 * title background, lock-icon tint and visibility, and the row's click handler. Bit 1 flags a
 * change in the observed contentLocked LiveData, bit 2 a new view model and bit 4 a full refresh.
 * executeBindings copies and clears these bits under the object lock and updates only the views
 * tied to the bits that were set. Tapping the item wrapper forwards to onItemSelected on the
 * current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.resources2.YouTubeFeedItem;
import app.theme.PrimaryColor;

public class HomeVeltaRioYtItemViewThemeThreeBinding extends VeltaRioYouTubeItemBinding
        implements BindingClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 6 and 7 are views found by id rather than by tag. Together with tagged slots 0 to 5 they
   * make up the eight entries that mapBindings fills.
   */
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.lytRssRowWrapper, 6);
    viewIds.put(R.id.lytArtWrapper, 7);
  }
  // views
  private final FrameLayout lytThumbWrapper;
  /**
   * Mapped slot 1, which receives the click listener and rounded corners on a full refresh.
   */
  private final FrameLayout lytItemWrapper;
  // listeners
  private final View.OnClickListener clickListener;
  // pending rebind flags
  private long dirtyFlags = -1L;

  public HomeVeltaRioYtItemViewThemeThreeBinding(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
  }

  private HomeVeltaRioYtItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // One observable field, the contentLocked LiveData at slot 0. Slots 6 and 7 are passed on
    // without setTag, because they were located by id.
    super(bindingComponent, view, 1
        , (ImageView) bindings[2]
        , (AIMImageView) bindings[3]
        , (FrameLayout) bindings[7]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (AimTextView) bindings[5]
    );
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.lytTitleWrapper.setTag(null);
    this.lytThumbWrapper = (FrameLayout) bindings[0];
    this.lytThumbWrapper.setTag(null);
    this.lytItemWrapper = (FrameLayout) bindings[1];
    this.lytItemWrapper.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(view);
    // Source id 1 returns in _internalCallbackOnClick, which ignores it since only lytItemWrapper
    // uses this listener.
    clickListener = new BindingClickListener(this, 1);
    // Sets bit 4 so the first pass binds everything, including the listener and rounded corners.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock shared with setters and change callbacks.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 alone drives every branch of executeBindings, so overwriting earlier pending bits
      // loses nothing.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel returns false so the caller knows the value was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((VeltaRioYouTubeItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final VeltaRioYouTubeItemVM viewModel) {
    // Stored before bit 2 is set so the rebind reads the new model.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is only ever registered with contentLocked, which the cast relies on.
        return onContentLockedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<Boolean> contentLocked
      , int fieldId) {
    switch (fieldId) {
      // Any change sets bit 1 and returns true, so the base class schedules a rebind that only
      // refreshes lock-icon visibility.
      case BR._all: {
        synchronized(this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId
      , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    VeltaRioYouTubeItemVM viewModel = mViewModel;

    // Works on a local copy so a concurrent setViewModel cannot null it between check and call.
    // With no model, the tap is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onItemSelected();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock, so changes arriving during this pass set fresh bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // viewModel.youTubeItemVM.style.getRssTitleFontSize()
    java.lang.Float rssTitleFontSize = null;
    // viewModel.youTubeItemVM.style.getRssTitleTextColor()
    java.lang.String rssTitleTextColor = null;
    // viewModel
    VeltaRioYouTubeItemVM viewModel = mViewModel;
    // viewModel.youTubeItemVM.item.getTitle()
    java.lang.String viewModelYouTubeItemVMItemTitle = null;
    // viewModel.youTubeItemVM.item.getThumbnailUrl()
    java.lang.String viewModelYouTubeItemVMItemThumbnailUrl = null;
    // viewModel.youTubeItemVM.primaryColor.getColor()
    java.lang.String viewModelYouTubeItemVMPrimaryColorGetColor = null;
    // viewModel.youTubeItemVM.feed.getThumbnailImageUrl()
    java.lang.String viewModelYouTubeItemVMFeedThumbnailImageUrl = null;
    // viewModel.youTubeItemVM.style
    Styles.Style viewModelYouTubeItemVMStyle = null;
    // contentLocked ? View.VISIBLE : View.GONE
    int viewModelIsLockedViewVISIBLEViewGONE = View.VISIBLE;

    // Example: a dirtyFlags of 1 enters here for the lock state but skips the 0x6 branch, leaving
    // style, title and image untouched.
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.youTubeItemVM
        YouTubeItemVM viewModelYouTubeItemVM = null;
        if (viewModel != null) {
            viewModelYouTubeItemVM = viewModel.getYouTubeItemVM();
        }

        // The style is held in an outer variable because the background colour is read from it
        // after this block ends.
        if ((dirtyFlags & 0x6L) != 0) {
            YouTubeFeedItem viewModelYouTubeItemVMItem = null;
            PrimaryColor viewModelYouTubeItemVMPrimaryColor = null;
            Startup.Station.Feed viewModelYouTubeItemVMFeed = null;
            if (viewModelYouTubeItemVM != null) {
                viewModelYouTubeItemVMStyle = viewModelYouTubeItemVM.getStyle();
                viewModelYouTubeItemVMItem = viewModelYouTubeItemVM.getItem();
                viewModelYouTubeItemVMPrimaryColor = viewModelYouTubeItemVM.getPrimaryColor();
                viewModelYouTubeItemVMFeed = viewModelYouTubeItemVM.getFeed();
            }

            Styles.StyleType viewModelYouTubeItemVMStyleGetType = null;
            if (viewModelYouTubeItemVMStyle != null) {
                rssTitleFontSize = viewModelYouTubeItemVMStyle.getRssTitleFontSize();
                viewModelYouTubeItemVMStyleGetType = viewModelYouTubeItemVMStyle.getType();
                rssTitleTextColor = viewModelYouTubeItemVMStyle.getRssTitleTextColor();
            }
            if (viewModelYouTubeItemVMItem != null) {
                viewModelYouTubeItemVMItemTitle = viewModelYouTubeItemVMItem.getTitle();
                viewModelYouTubeItemVMItemThumbnailUrl = viewModelYouTubeItemVMItem.getThumbnailUrl();
            }
            viewModelYouTubeItemVMPrimaryColorGetColor = viewModelYouTubeItemVMPrimaryColor != null ? viewModelYouTubeItemVMPrimaryColor.getColor() : null;
            viewModelYouTubeItemVMFeedThumbnailImageUrl = viewModelYouTubeItemVMFeed != null ? viewModelYouTubeItemVMFeed.getThumbnailImageUrl() : null;

            // read viewModel.youTubeItemVM.style.getType() == DARK
            boolean viewModelYouTubeItemVMStyleGetTypeEqualsDARK = viewModelYouTubeItemVMStyleGetType == Styles.StyleType.DARK;
            // DARK sets 0x10, and any other type sets 0x8, a null style counting as not DARK. One
            // of the two is therefore set on every 0x6 pass, which enables the background read
            // below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelYouTubeItemVMStyleGetTypeEqualsDARK) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // read viewModel.youTubeItemVM.contentLocked
        LiveData<Boolean> viewModelYouTubeItemVMContentLocked = null;
        if (viewModelYouTubeItemVM != null) {
            viewModelYouTubeItemVMContentLocked = viewModelYouTubeItemVM.getContentLocked();
        }
        // Re-registers slot 0 on each pass so a replaced model's LiveData takes over. A null
        // clears the observer.
        updateLiveDataRegistration(0, viewModelYouTubeItemVMContentLocked);

        // read safeUnbox(viewModel.youTubeItemVM.contentLocked.getValue())
        boolean viewModelYouTubeItemVMContentLockedGetValue = ViewDataBinding.safeUnbox(
            viewModelYouTubeItemVMContentLocked != null ? viewModelYouTubeItemVMContentLocked.getValue() : null);
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelYouTubeItemVMContentLockedGetValue) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // safeUnbox maps a missing model, LiveData or value to false, which leaves the lock icon
        // GONE.
        if (!viewModelYouTubeItemVMContentLockedGetValue) {
            viewModelIsLockedViewVISIBLEViewGONE = View.GONE;
        }
    }
    // dark and light styles both use the secondary background colour
    java.lang.String viewModelYouTubeItemVMStyleSecondaryBackgroundColor =
        (dirtyFlags & 0x18L) != 0 && viewModelYouTubeItemVMStyle != null ? viewModelYouTubeItemVMStyle.getSecondaryBackgroundColor() : null;
    // Example: a new model with a LIGHT style gives 0x2 | 0x8, so the secondary colour is read and
    // applied. A pass with only bit 1 fails the 0x6 test, keeps null and never applies it.
    if ((dirtyFlags & 0x6L) == 0) {
        viewModelYouTubeItemVMStyleSecondaryBackgroundColor = null;
    }
    // Bits 2 or 4 reapply image, tint, background and all title attributes together, each possibly
    // null when a link in its chain was missing.
    if ((dirtyFlags & 0x6L) != 0) {
        // Passes the item thumbnail URL and the feed thumbnail URL, with every other argument
        // null.
        ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelYouTubeItemVMItemThumbnailUrl, viewModelYouTubeItemVMFeedThumbnailImageUrl
            , null, null, null
            , null, null, null, null, null);
        com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelYouTubeItemVMPrimaryColorGetColor);
        com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, viewModelYouTubeItemVMStyleSecondaryBackgroundColor);
        TextViewBindingAdapter.setText(this.txtVwTitle, viewModelYouTubeItemVMItemTitle);
        com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, rssTitleTextColor);
        com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, rssTitleFontSize);
    }
    // Runs for any bit, since both a new model and a LiveData change can alter the locked state.
    if ((dirtyFlags & 0x7L) != 0) {
        this.imgVwLockIcon.setVisibility(viewModelIsLockedViewVISIBLEViewGONE);
    }
    // Only bit 4 installs the listener and rounds the wrapper, as neither depends on the model.
    if ((dirtyFlags & 0x4L) != 0) {
        this.lytItemWrapper.setOnClickListener(clickListener);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.lytItemWrapper, true, null, null, null);
    }
  }
}
