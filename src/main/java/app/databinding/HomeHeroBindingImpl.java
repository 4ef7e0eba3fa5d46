/*
 * Binds a frame holding a view pager to a HomeHeroVM and the lifecycle owner kept in lso. Each
 * setter marks a dirty bit and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and hands the view model's slides and callbacks, with lso, to
 * HomeHeroViewPagerKt.setHeroSlides. No LiveData is observed here, so only a setter or
 * invalidateAll leads this binding to make that call again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.LiveDataHolder;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.view.view.HomeHeroViewPagerKt;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

import java.util.List;

public class HomeHeroBindingImpl extends HomeTwoHeroLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public HomeHeroBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The 2 is the bindings array size: index 0 is the root FrameLayout and index 1 the
        // ViewPager2, as the private constructor casts them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private HomeHeroBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ViewPager2) bindings[1]
        );
        this.lytHero.setTag(null);
        this.pgrHero.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so the pager is set up on the first pass even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 lso, 0x2 viewModel and 0x4 full rebind. Assigning here replaces the
            // initial -1, which had every bit set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A wrong object type for a known id fails in the cast.
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((HomeHeroVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(final androidx.lifecycle.LifecycleOwner Lso) {
        // The field is written before the flag, so the pass that the rebind request triggers reads
        // the new owner.
        this.lso = Lso;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final HomeHeroVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final androidx.lifecycle.LifecycleOwner lso = this.lso;
        final HomeHeroVM viewModel = this.viewModel;
        LiveDataHolder<List<Startup.Station.Feature.HeroSlide>> heroSlides;
        HomeHeroVM.HeroCallbacks heroCallbacks;
        // Mask 0x7 covers all three bits. With no view model, null slides and callbacks are still
        // passed on with lso, so setHeroSlides runs on every pass that has any bit set.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // read viewModel.getHeroSlides()
            heroSlides = viewModel.getHeroSlides();
            // read viewModel.getHeroCallbacks()
            heroCallbacks = viewModel.getHeroCallbacks();
        } else {
            heroSlides = null;
            heroCallbacks = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            HomeHeroViewPagerKt.setHeroSlides(this.pgrHero, heroSlides, heroCallbacks, lso);
        }
    }
}
