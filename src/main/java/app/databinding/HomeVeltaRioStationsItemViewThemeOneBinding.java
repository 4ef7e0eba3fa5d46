/*
 * Binds a station tile to a VeltaRioStationItemVM by mapping four tagged views, tracking pending
 * changes as bits and, on rebind, applying the station logo, lock-icon tint and visibility,
 * wrapper background, content description and click handling. Bit 1 marks a change of the observed
 * contentLocked LiveData, bit 2 a new view model and bit 4 a full refresh. Setters and callbacks
 * only set bits and request a rebind, and executeBindings later reads and clears them under the
 * object lock. A tap on the wrapper calls selectStation on whichever view model is current at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioStationsItemViewThemeOneBinding extends VeltaRioStationItemBinding
        implements BindingClickListener.ClickCallback {
  /**
   * No included layouts and no id-only views, so mapBindings fills its slots from tagged views
   * alone.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;
  // listeners
  private final View.OnClickListener clickListener;
  // pending rebind flags
  private long dirtyFlags = -1L;

  public HomeVeltaRioStationsItemViewThemeOneBinding(final DataBindingComponent bindingComponent, final View view) {
    // mapBindings fills a four-slot array from the view tags, and the indices cast below must
    // match those tags.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
  }

  private HomeVeltaRioStationsItemViewThemeOneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 1 is the count of observable fields, matching the single contentLocked LiveData
    // registered at slot 0 in executeBindings.
    super(bindingComponent, view, 1
        , (AIMImageView) bindings[2]
        , (AIMImageView) bindings[3]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[0]
    );
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.lytImageArtWrapper.setTag(null);
    this.stationsLayout.setTag(null);
    setRootTag(view);
    // Source id 1 comes back in _internalCallbackOnClick, which ignores it because only
    // lytImageArtWrapper uses this listener.
    clickListener = new BindingClickListener(this, 1);
    // Sets bit 4 so the first executeBindings applies everything, including the one-time click
    // listener and rounded corners.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that setters and LiveData callbacks use to change the flags.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs because bit 4 alone enters every branch of executeBindings, so
      // dropping earlier pending bits loses nothing.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false so the caller knows the value
    // was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((VeltaRioStationItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final VeltaRioStationItemVM viewModel) {
    // Stored before bit 2 is set so that the rebind it triggers reads the new model.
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
        // Slot 0 is only ever registered with contentLocked in executeBindings, and the cast
        // relies on that.
        return onContentLockedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<Boolean> contentLocked
      , int fieldId) {
    switch (fieldId) {
      // Any change of the LiveData sets bit 1, which refreshes only the lock icon's visibility.
      // Returning true lets the base class schedule the rebind.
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
    VeltaRioStationItemVM viewModel = mViewModel;

    // Uses a local copy so that a concurrent setViewModel cannot null it between check and call. A
    // tap with no model does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.selectStation();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags together, so changes arriving during this pass set fresh bits
    // and cause another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // viewModel.station.switcherSelectedLogoUrl
    java.lang.String switcherSelectedLogoUrl = null;
    // viewModel
    VeltaRioStationItemVM viewModel = mViewModel;
    // viewModel.stationItemVM.stationItem.name
    java.lang.String viewModelStationItemVMStationItemName = null;
    // viewModel.stationItemVM.lorraTecImageResId
    java.lang.Integer viewModelStationItemVMLorraTecImageResId = null;
    // viewModel.stationItemVM.style.getMenuStationBackgroundColor()
    java.lang.String viewModelStationItemVMStyleGetMenuStationBackgroundColor = null;
    // viewModel.stationItemVM.primaryColor.getColor()
    java.lang.String viewModelStationItemVMPrimaryColorGetColor = null;
    // contentLocked ? View.VISIBLE : View.GONE
    int viewModelIsLockedViewVISIBLEViewGONE = View.VISIBLE;

    // Example: after only a contentLocked change, dirtyFlags is 1. This block runs, but both 0x6
    // blocks are skipped, so only the icon visibility is refreshed.
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.stationItemVM
        StationItemVM viewModelStationItemVM = null;
        if (viewModel != null) {
            viewModelStationItemVM = viewModel.getStationItemVM();
        }

        // read viewModel.stationItemVM.contentLocked
        LiveData<Boolean> viewModelStationItemVMContentLocked = null;
        if (viewModelStationItemVM != null) {
            viewModelStationItemVMContentLocked = viewModelStationItemVM.getContentLocked();
        }
        // Re-registers on each pass so that a replaced model's LiveData takes over slot 0. A null
        // here drops the observer.
        updateLiveDataRegistration(0, viewModelStationItemVMContentLocked);

        // read safeUnbox(viewModel.stationItemVM.contentLocked.getValue())
        boolean viewModelStationItemVMContentLockedGetValue = ViewDataBinding.safeUnbox(
            viewModelStationItemVMContentLocked != null ? viewModelStationItemVMContentLocked.getValue() : null);
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelStationItemVMContentLockedGetValue) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // safeUnbox turns a missing model, missing LiveData or null value into false, which leaves
        // the lock icon GONE.
        if (!viewModelStationItemVMContentLockedGetValue) {
            viewModelIsLockedViewVISIBLEViewGONE = View.GONE;
        }

        // A new model or a full refresh rereads the item data. A null at any step of a chain
        // leaves that value null.
        if ((dirtyFlags & 0x6L) != 0) {
            Startup.Station viewModelStationItemVMStationItem = null;
            Styles.Style viewModelStationItemVMStyle = null;
            PrimaryColor viewModelStationItemVMPrimaryColor = null;
            if (viewModelStationItemVM != null) {
                viewModelStationItemVMStationItem = viewModelStationItemVM.getStationItem();
                viewModelStationItemVMLorraTecImageResId = viewModelStationItemVM.getLorraTecImageResId();
                viewModelStationItemVMStyle = viewModelStationItemVM.getStyle();
                viewModelStationItemVMPrimaryColor = viewModelStationItemVM.getPrimaryColor();
            }
            viewModelStationItemVMStationItemName = viewModelStationItemVMStationItem != null ? viewModelStationItemVMStationItem.getName() : null;
            viewModelStationItemVMStyleGetMenuStationBackgroundColor = viewModelStationItemVMStyle != null ? viewModelStationItemVMStyle.getMenuStationBackgroundColor() : null;
            viewModelStationItemVMPrimaryColorGetColor = viewModelStationItemVMPrimaryColor != null ? viewModelStationItemVMPrimaryColor.getColor() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.getStation()
            Startup.Station viewModelStation = null;
            if (viewModel != null) {
                viewModelStation = viewModel.getStation();
            }
            if (viewModelStation != null) {
                switcherSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs on bits 2 or 4 only, so a lock change alone never reloads the image. The logo URL
        // and the item's resource id are passed, and the rest are null.
        ImageBindingAdapter.setImageUrl(this.imgVwArt, switcherSelectedLogoUrl, null
            , viewModelStationItemVMLorraTecImageResId, null, null
            , null, null, null, null, null);
        com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelStationItemVMPrimaryColorGetColor);
        com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytImageArtWrapper, viewModelStationItemVMStyleGetMenuStationBackgroundColor);
        // setContentDescription exists from API level 4, and this check keeps the call off older
        // platforms.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.lytImageArtWrapper.setContentDescription(viewModelStationItemVMStationItemName);
        }
    }
    // Only bit 4, set by invalidateAll, installs the listener and rounds the corners, since
    // neither depends on the model.
    if ((dirtyFlags & 0x4L) != 0) {
        app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, null);
        this.lytImageArtWrapper.setOnClickListener(clickListener);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImageArtWrapper, true, null, null, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs for any bit, since both a new model and a LiveData change can alter the locked
        // state.
        this.imgVwLockIcon.setVisibility(viewModelIsLockedViewVISIBLEViewGONE);
    }
  }
}
