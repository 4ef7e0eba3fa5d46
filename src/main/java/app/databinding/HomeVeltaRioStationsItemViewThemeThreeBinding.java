/*
 * Binds one station tile's views to a VeltaRioStationItemVM. It loads the station's logo URL and
 * an image resource id into the art view, sets the wrapper's background color and content
 * description, sets the lock icon's tint and visibility, and sends a click on the wrapper to
 * selectStation. Setting the view model, or a change in the nested contentLocked LiveData, sets a
 * bit in the shared mDirtyFlags mask. Then requestRebind schedules executeBindings, which takes
 * and clears that mask under the object lock and pushes only the values whose bits are set. The
 * constructor maps the four views, creates the click listener and then calls invalidateAll, so the
 * first pass binds everything, including the one-time click and rounded-corner setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioStationsItemViewThemeThreeBinding extends VeltaRioStationItemThemeThreeBinding implements BindingClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings finds only the four tagged views, with no included layouts and
     * no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1, and attached only in the 0x4 block of
     * executeBindings; clicks on it come back through _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback65;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 4 given to mapBindings is the size of the view array the private constructor reads at
     * indices 0 to 3.
     */
    public HomeVeltaRioStationsItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reads the mask under the same lock its writers use, so bits set by setViewModel or a
     * LiveData callback on another thread are seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with bit 0x4 instead of OR-ing it in. Because 4 & 0x7 and 4 & 0x6 are both
     * non-zero, the next pass still re-reads every value and also runs the 0x4-only block, which
     * in this code only this method triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id but BR.viewModel, so the caller can tell the variable does not
     * belong to this layout; a value of another type under that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 selects both the 0x7 and 0x6 blocks, so a new view model rebinds every value; a null
     * view model is accepted and binds nulls throughout.
     */
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the contentLocked LiveData registered in executeBindings; any other id is
     * reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice sets bit 0x1. That bit passes the 0x7 mask but not the 0x6 mask, so a
     * lock change updates the icon's visibility and leaves the images, colors and description as
     * they are.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStationItemVMContentLocked = null;
        java.lang.Boolean viewModelStationItemVMContentLockedGetValue = null;
        boolean viewModelStationItemVMContentLockedIsLocked = false;
        VeltaRioStationItemVM viewModel = this.viewModel;
        Startup.Station viewModelStation = null;
        StationItemVM viewModelStationItemVM = null;
        String viewModelLorraTecSelectedLogoUrl = null;
        Styles.Style viewModelStationItemVMStyle = null;
        String viewModelStationItemVMStyleMenuStationBackgroundColor = null;
        String viewModelStationItemVMPrimaryColorColor = null;
        Integer viewModelStationItemVMLorraTecImageResId = null;
        Startup.Station viewModelStationItemVMStationItem = null;
        String viewModelStationItemVMStationItemName = null;
        PrimaryColor viewModelStationItemVMPrimaryColor = null;

        // Entered for any of bits 0x1, 0x2 or 0x4. With dirtyFlags 0x1 alone, only the lock state
        // is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stationItemVM
                    viewModelStationItemVM = viewModel.getStationItemVM();
                }
                if (viewModelStationItemVM != null) {
                    // read viewModel.stationItemVM.contentLocked
                    viewModelStationItemVMContentLocked = viewModelStationItemVM.getContentLocked();
                }
                // Runs on every pass, even with null, so the observer follows whichever LiveData
                // is current and is dropped when the chain breaks.
                updateLiveDataRegistration(0, viewModelStationItemVMContentLocked);
                if (viewModelStationItemVMContentLocked != null) {
                    viewModelStationItemVMContentLockedGetValue = viewModelStationItemVMContentLocked.getValue();
                }
                // A null value, whether from a missing view model or stationItemVM, a missing
                // LiveData or an unset value, unboxes to false, so the icon goes GONE.
                viewModelStationItemVMContentLockedIsLocked = ViewDataBinding.safeUnbox(viewModelStationItemVMContentLockedGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelStationItemVMContentLockedIsLocked) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // the lock icon is shown only while the content is locked
                jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone = viewModelStationItemVMContentLockedIsLocked ? View.VISIBLE : View.GONE;

                // Reloaded only for bits 0x2 or 0x4. For example, 0x1 & 0x6 is 0, so a lock change
                // alone skips these reads.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelStationItemVM != null) {
                        viewModelStationItemVMStationItem = viewModelStationItemVM.getStationItem();
                        viewModelStationItemVMLorraTecImageResId = viewModelStationItemVM.getLorraTecImageResId();
                        viewModelStationItemVMStyle = viewModelStationItemVM.getStyle();
                        viewModelStationItemVMPrimaryColor = viewModelStationItemVM.getPrimaryColor();
                    }
                    if (viewModelStationItemVMStationItem != null) {
                        viewModelStationItemVMStationItemName = viewModelStationItemVMStationItem.getName();
                    }
                    if (viewModelStationItemVMStyle != null) {
                        viewModelStationItemVMStyleMenuStationBackgroundColor = viewModelStationItemVMStyle.getMenuStationBackgroundColor();
                    }
                    if (viewModelStationItemVMPrimaryColor != null) {
                        viewModelStationItemVMPrimaryColorColor = viewModelStationItemVMPrimaryColor.getColor();
                    }
                }
                // The logo URL comes from viewModel.station directly, not through stationItemVM.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.station
                        viewModelStation = viewModel.getStation();
                    }
                    if (viewModelStation != null) {
                        viewModelLorraTecSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
                    }
                }
        }
            // Each setter here receives null for any value whose getter chain hit a null.
            if ((dirtyFlags & 0x6L) != 0) {
                images.ImageBindingAdapter.setImageUrl(this.imgVwArt,viewModelLorraTecSelectedLogoUrl,
                        null,viewModelStationItemVMLorraTecImageResId,null
                        ,null,null,null
                        , null,null,null);
                com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelStationItemVMPrimaryColorColor);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytImageArtWrapper, viewModelStationItemVMStyleMenuStationBackgroundColor);

                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    // The station name becomes the wrapper's content description, so accessibility
                    // services can announce the tile by name.
                    this.lytImageArtWrapper.setContentDescription(viewModelStationItemVMStationItemName);
                }
            }
            // Runs even when the 0x6 block above was skipped, so a lock change alone still reaches
            // the icon.
            if ((dirtyFlags & 0x7L) != 0) {
                this.imgVwLockIcon.setVisibility(jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone);
            }
            // Bit 0x4 comes only from invalidateAll, so the listener and rounded corners are
            // applied after construction or a full invalidation, not on each view model change.
            if ((dirtyFlags & 0x4L) != 0) {

                    this.lytImageArtWrapper.setOnClickListener(mCallback65);
                    app.image3.ViewExtensionsKt.setRoundedCorners(lytImageArtWrapper, true, null, null, null);
            }
    }

    /**
     * sourceId is not checked because this layout has a single listener; with no view model set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectStation();
        }
    }

    /**
     * Array indices are 0 for the root stationsLayout, 1 for lytImageArtWrapper, 2 for imgVwArt
     * and 3 for imgVwLockIcon. The 1 given to super is the count of observed local fields,
     * matching field 0 in onFieldChange. Tags are cleared after mapping, and the listener exists
     * before invalidateAll so the first pass attaches a non-null listener.
     */
    private HomeVeltaRioStationsItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AIMImageView) bindings[2], (AIMImageView) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[0]);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        setRootTag(root);
        mCallback65 = new BindingClickListener(this, 1);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.stationItemVM.contentLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): content unlocked
        flag 4 (0x10L): content locked
    flag mapping end*/
}
