/*
 * Concrete binding for a square station cell that wires a station list item view model to a
 * background container, a station logo and a lock icon, and turns cell clicks into a station
 * selection on the model. Changes are tracked in dirtyFlags: setViewModel, the observed
 * contentLocked LiveData and invalidateAll each set a bit and request a rebind. executeBindings
 * later reads and clears those bits under a lock and applies only the view updates they cover. The
 * contentLocked LiveData is registered as local field 0, so its changes return through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM;

import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class StationListItemBinding extends StationItemGridCellBinding implements BindingClickListener.ClickCallback {

    /**
     * Both are null because no included layouts or extra views by ID are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final AIMAspectRatioFrameLayout aspectFrame;
    private final android.view.View.OnClickListener callback;
    // 0x1: contentLocked changed, 0x2: view model changed, 0x4: one-time setup pending
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public StationListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills a four-slot array of tagged views, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private StationListItemBinding(final DataBindingComponent bindingComponent,
                                   final View root,
                                   Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the contentLocked LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (AIMImageView) bindings[3]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.imgVwLockIcon.setTag(null);
        this.imgVwStationLogo.setTag(null);
        this.lytCellBackground.setTag(null);
        this.aspectFrame = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Copying the field to a local keeps a concurrent setViewModel from swapping it between
        // the null check and the call; a click with no model does nothing.
        final StationListItemVM theViewModel = viewModel;
        final boolean viewModelNotNull = theViewModel != null;
        if (viewModelNotNull) {
            theViewModel.selectStation();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelStyledPrimaryBackgroundColor = null;
        // Defaults to 0, which equals View.VISIBLE, so locked content leaves the icon visible
        // without an explicit assignment.
        int viewModelIsLocked2Visibilit = 0;
        String viewModelStationItemSwitcherSelectedLogoUrl = null;
        String viewModelStyledPrimaryColorAsColor = null;
        Integer viewModelLorraTecImageResId = null;
        String viewModelStationItemName = null;
        String viewModelStationItemId = null;
        final StationListItemVM theViewModel = viewModel;
        boolean viewModelIsLocked2 = false;
        // Mask 0x7 lets any of the three bits refresh the lock state, so the LiveData registration
        // is renewed whenever the model changes.
        if ((dirtyFlags & 0x7L) != 0) {
            final StationItemVM viewModelStationItemItem = (theViewModel != null)
                    ? theViewModel.getStationItemVM()
                    : null;
            final androidx.lifecycle.LiveData<Boolean> viewModelStationItemContentLocked = (viewModelStationItemItem != null)
                    ? viewModelStationItemItem.getContentLocked()
                    : null;
            // Registering slot 0 replaces any earlier observed LiveData, so switching models stops
            // watching the old item; a null source removes the registration.
            updateLiveDataRegistration(0, viewModelStationItemContentLocked);
            // safeUnbox turns a missing LiveData, or one with no value yet, into false; for
            // example, a fresh MutableLiveData with no value gives GONE.
            viewModelIsLocked2 = ViewDataBinding.safeUnbox(
                    (viewModelStationItemContentLocked != null) ? viewModelStationItemContentLocked.getValue() : null);
            dirtyFlags |= viewModelIsLocked2 ? 0x10L : 0x8L;
            // the lock icon is only shown for locked content
            if (!viewModelIsLocked2) {
                viewModelIsLocked2Visibilit = View.GONE;
            }
            // Only bits 0x2 and 0x4 reach these reads; a bare contentLocked change gives 0x1 & 0x6
            // == 0, so only visibility is updated.
            if ((dirtyFlags & 0x6L) != 0) {
                Startup.Station viewModelStationItem = null;
                Styles.Style viewModelStyledItem = null;
                PrimaryColor viewModelStyledPrimaryColor = null;
                // Each nested read is guarded, so a missing item, station, style or color leaves
                // its value null and the setters below receive null.
                if (viewModelStationItemItem != null) {
                    viewModelStationItem = viewModelStationItemItem.getStationItem();
                    // read viewModel.lorraTecImageResId
                    viewModelLorraTecImageResId = viewModelStationItemItem.getLorraTecImageResId();
                    viewModelStyledItem = viewModelStationItemItem.getStyle();
                    viewModelStyledPrimaryColor = viewModelStationItemItem.getPrimaryColor();
                }
                if (viewModelStationItem != null) {
                    // read viewModel.stationItem.switcherSelectedLogoUrl
                    viewModelStationItemSwitcherSelectedLogoUrl = viewModelStationItem.getSwitcherSelectedLogoUrl();
                    // read viewModel.stationItem.name
                    viewModelStationItemName = viewModelStationItem.getName();
                    // read viewModel.stationItem.stationId
                    viewModelStationItemId = viewModelStationItem.getStationId();
                }
                if (viewModelStyledItem != null) {
                    // read viewModel.styled.PrimaryBackgroundColor
                    viewModelStyledPrimaryBackgroundColor = viewModelStyledItem.getPrimaryBackgroundColor();
                }
                if (viewModelStyledPrimaryColor != null) {
                    // read app.theme.PrimaryColor.color
                    viewModelStyledPrimaryColorAsColor = viewModelStyledPrimaryColor.getColor();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(viewModelIsLocked2Visibilit);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This block applies the values read above, so it must use the same 0x6 mask as the
            // reads or it would push the null defaults.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelStyledPrimaryColorAsColor);
            images.ImageBindingAdapter.setImageUrl(this.imgVwStationLogo, viewModelStationItemSwitcherSelectedLogoUrl,
                    null, viewModelLorraTecImageResId, null, null, null,
                    null, null, null, null);
            ViewExtensionsKt.setAIMTag(this.lytCellBackground, viewModelStationItemId);
            ViewExtensionsKt.setBackgroundColor(this.aspectFrame, viewModelStyledPrimaryBackgroundColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytCellBackground.setContentDescription(viewModelStationItemName);
            }
        }
        // This setup does not depend on the model, so it runs only after invalidateAll, including
        // the constructor's first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwStationLogo, Boolean.TRUE, null, null, null);
            this.lytCellBackground.setOnClickListener(callback);
            this.aspectFrame.setAspectRatio(1.0F);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((StationListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StationListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentLocked(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int fieldId) {
        // Only a whole-value change, BindingIds._all, marks the lock bit; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
}
