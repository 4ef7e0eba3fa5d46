/*
 * Binds the on-demand channels screen to an OnDemandChannelsFragmentVM. The root layout takes the
 * style's background colour, and the channel list gets the model's feature, current channel feeds,
 * lifecycle owner and selection callback. Changes are recorded as bits in mDirtyFlags (1 for the
 * channels LiveData, 2 for the lifecycle owner, 4 for the view model, 8 for a full refresh), and
 * executeBindings applies them. Any bit rebinds the list, while only bit 4 or 8 re-colours the
 * background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.ChannelSelectionCallback;
import com.renvolia.templateapp.view.view.ODChannelsRecyclerView;
import com.renvolia.templateapp.view.view.TracksBindingKt;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM;

import java.util.List;

public class FragmentOnDemandChannelsBinding extends OnDemandChannelsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both views carry binding expressions, so no includes and no id-only views need mapping;
     * mapBindings collects 2 views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * The root layout at binding index 0 and the list at index 1 are held here, because the
     * superclass constructor is given no views.
     */
    private final LinearLayout mboundView0;
    private final ODChannelsRecyclerView mboundView1;

    public FragmentOnDemandChannelsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        Startup.Station.Feature feature;
        long dirtyFlags;
        LiveData<List<Startup.Station.Feed>> channels;
        List<Startup.Station.Feed> viewModelChannelsValue;
        ChannelSelectionCallback channelSelectionCallback;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LifecycleOwner lso = this.Lso;
        OnDemandChannelsFragmentVM onDemandChannelsFragmentVM = this.mViewModel;
        // Stays null unless the view model or full-refresh bit is set; in that case the background
        // is recoloured below.
        Styles.Style style = null;
        // Example: when the channels LiveData emits, the bits are 1. 1 & 15 re-reads the callback,
        // feature and channels and rebinds the list, but 1 & 12 is 0, so the style is not fetched
        // and the background is left alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0 && onDemandChannelsFragmentVM != null) {
                style = onDemandChannelsFragmentVM.getStyle();
            }
            if (onDemandChannelsFragmentVM != null) {
                channelSelectionCallback = onDemandChannelsFragmentVM.getChannelListCallback();
                feature = onDemandChannelsFragmentVM.getFeature();
                channels = onDemandChannelsFragmentVM.getChannels();
            } else {
                channels = null;
                channelSelectionCallback = null;
                feature = null;
            }
            // Keeps observable slot 0 on the current model's channels, so after a view model swap
            // the list no longer follows the old LiveData; null clears the slot.
            updateLiveDataRegistration(0, channels);
            // Only the current value is passed on; later emissions come through onFieldChange and
            // trigger another pass.
            viewModelChannelsValue = channels != null ? channels.getValue() : null;
        } else {
            feature = null;
            viewModelChannelsValue = null;
            channelSelectionCallback = null;
        }
        if ((dirtyFlags & 12) != 0) {
            // A missing style passes a null colour.
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, style != null ? style.getPrimaryBackgroundColor() : null);
        }
        if ((dirtyFlags & 15) != 0) {
            // The trailing true is a fixed option for setTracks; with no model bound, null is
            // passed for every model input.
            TracksBindingKt.setTracks(this.mboundView1, feature, viewModelChannelsValue, lso, channelSelectionCallback, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 15 and 12, so it refreshes the background and the list.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the lifecycle owner and view model ids; any other id falls to
        // false.
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel != variableId) {
            return false;
        } else {
            setViewModel((OnDemandChannelsFragmentVM) variable);
        }
        return true;
    }

    @Override // app.databinding.OnDemandChannelsFragmentBinding
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        // Stored outside the lock; since bit 2 is outside mask 12, only the list is rebound with
        // the new owner.
        this.Lso = lso;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override // app.databinding.OnDemandChannelsFragmentBinding
    public void setViewModel(OnDemandChannelsFragmentVM onDemandChannelsFragmentVM) {
        // Bit 4 lies in both masks, so a new model recolours the background and rebinds the list.
        this.mViewModel = onDemandChannelsFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the channels LiveData; the base class was told there is only one slot.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeChannels((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeChannels(androidx.lifecycle.MutableLiveData<List<Startup.Station.Feed>> channels, int fieldId) {
        // Only whole-value changes set bit 1, and returning true asks the base class for a rebind.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private FragmentOnDemandChannelsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the observable slot count, matching the single LiveData registration.
        super(bindingComponent, view, 1);
        // Starts with every bit set; invalidateAll then narrows the value to 8 for the first pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ODChannelsRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
