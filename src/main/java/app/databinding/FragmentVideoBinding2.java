/*
 * Binds a video screen: a linear layout holding a video view whose player setup comes from the
 * view model's config. Setting the view model marks a bit and requests a rebind; executeBindings
 * then hands the config and the view model itself to the video view's binding helper. Nothing is
 * observed, so the view is reconfigured only when the view model is replaced or everything is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class FragmentVideoBinding2 extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Bits: 0x1 view model set, 0x2 full rebind; the field holds -1 until invalidateAll runs in
     * the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentVideoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the video view at 1, which is passed up to the
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentVideoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.renvolia.framework.videoplayer.AIMVideoView) bindings[1]
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM vm = this.viewModel;
        com.renvolia.framework.videoplayer.VideoPlayerConfig vmConfig = null;

        // Both bits fall in 0x3, so any pending change re-reads the config; a null view model
        // leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                // read vm.config
                vmConfig = vm.getConfig();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The view model goes along with its config, and either may be null; this runs when
            // the view model is set, not when values inside it change.
            app.player3.PlayerExtensionsKt.setVideoConfig(this.videoView, vmConfig, vm);
        }
    }
}
