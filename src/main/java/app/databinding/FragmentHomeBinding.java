/*
 * Binds the home screen layout to a home fragment view model: a collapsing app bar holding an
 * included hero layout, a content list, and a snooze floating button. Each setter, and the
 * observed sleep timer LiveData, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits, then updates only the views whose masks they hit. The
 * hero layout is a nested binding that gets the view model's hero model and the lifecycle owner
 * here and is executed from the same pass, so invalidation, pending checks and the lifecycle owner
 * are all forwarded to it. A click on the snooze button comes back through the click callback into
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;

import listeners.BindingClickListener;

public class FragmentHomeBinding extends HomeBinding implements BindingClickListener.ClickCallback {

    /**
     * Describes one include: the view in binding slot 2, the collapsing toolbar, hosts the hero
     * layout, whose binding lands in slot 5 of the eight-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag: the content coordinator goes to slot 6 and
     * the toolbar to slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * Single listener for the snooze button; it carries source id 1 and is handed this binding as
     * its ClickCallback.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Pending work bits: 0x1 sleep timer active changed, 0x2 hero binding changed, 0x4 lifecycle
     * owner set, 0x8 view model set, 0x10 full rebind. The field starts with every bit set until
     * the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[]{"home_hero_layout"},
                new int[]{5},
                new int[]{R.layout.home_hero_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytContent, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must match the slots used below, 0 to 7; mapBindings fills each slot with the view
        // or included binding it finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the count of locally observed fields: slot 0 is the sleep timer LiveData and
        // slot 1 is the hero binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.renvolia.framework.mvvvm.view.AIMFloatingActionButton) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                , (HomeHeroLayoutBinding) bindings[5]
                , (com.renvolia.templateapp.view.view.VeltaRioRecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        // Each setTag(null) removes the layout tag that was needed only to locate that view during
        // mapping.
        this.fabSnooze.setTag(null);
        // Marks the hero binding as contained in this one, so its rebind requests are handled
        // through this parent.
        setContainedBinding(this.lytHero);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new BindingClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass applies everything, including
        // the click listener and icon color that are set only on a full rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the hero binding has its own pending
        // work, since both are executed in the same pass.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the view model's sleep timer active LiveData, registered during
                // executeBindings.
                return onChangeSleepTimerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLytHero((HomeHeroLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSleepTimerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SleepTimerActive, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets bit 0x1, which later re-evaluates
        // just the snooze button's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLytHero(HomeHeroLayoutBinding lytHero, int fieldId) {
        // Bit 0x2 records a hero binding change; returning true lets the base class treat the
        // change as handled and request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 falls inside every mask executeBindings tests, so
            // any narrower bits would add nothing.
            dirtyFlags = 0x10L;
        }
        // The hero layout is invalidated too, so its views are also fully rebound when
        // executeBindingsOn runs at the end of this pass.
        lytHero.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so callers can tell an
        // unknown variable from one that was set.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // Bit 0x4 reaches only masks 0x1c and 0x14, so a new owner re-applies the content list
            // and the hero layout's owner without re-reading colors or the timer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls in masks 0x1c, 0x18 and 0x19, so a new view model re-reads everything
            // it supplies.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the hero layout follows the same lifecycle as this
        // binding's own observers.
        lytHero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: bits raised while this pass runs land in the zeroed
        // field and schedule the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM vm = this.viewModel;
        int vmSleepTimerActiveViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmSleepTimerActiveValue = null;
        String vmPrimaryColorColor = null;
        String vmBackgroundColor = null;
        com.renvolia.templateapp.viewmodel.view.HomeHeroVM vmHomeHeroVM = null;
        app.sleeptimer.SleepTimerViewModel vmSleepTimerVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSleepTimerActive = null;
        com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM.HomeVeltaRioCallback vmHomeVeltaRioCallback = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature>> vmVeltaRioListFeatures = null;
        app.theme.PrimaryColor vmPrimaryColor = null;

        // 0x1d is the union of the three read masks below. Values whose mask is not hit stay null,
        // or 0 for visibility, but the same masks gate every view update, so those defaults are
        // never applied.
        if ((dirtyFlags & 0x1dL) != 0) {


            // A null view model leaves the feature list and callback null, and both are still
            // passed to the list view.
            if (((dirtyFlags & 0x1cL) != 0)) {
                if (vm != null) {
                    // read vm.veltaRioListFeatures
                    vmVeltaRioListFeatures = vm.getVeltaRioListFeatures();
                    vmHomeVeltaRioCallback = vm.getHomeVeltaRioCallback();
                }
            }
            if (((dirtyFlags & 0x18L) != 0)) {
                if (vm != null) {
                    // read vm.primaryColor
                    vmPrimaryColor = vm.getPrimaryColor();
                    // read vm.homeHeroVM
                    vmHomeHeroVM = vm.getHomeHeroVM();
                    vmBackgroundColor = vm.getBackgroundColor();
                }
                // The primary color can be null because the view model is null or because it
                // returned null; either way the button tint receives a null color string.
                if (vmPrimaryColor != null) {
                    // read vm.primaryColor.color
                    vmPrimaryColorColor = vmPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.sleepTimerVM
                    vmSleepTimerVM = vm.getSleepTimerVM();
                }


                if (vmSleepTimerVM != null) {
                    // read vm.sleepTimerVM.active
                    vmSleepTimerActive = vmSleepTimerVM.getActive();
                }

                // Slot 0 is re-registered on every pass, so observation moves to the current
                // timer's LiveData; when the view model or its timer is absent, null is registered
                // and the slot has no source.
                updateLiveDataRegistration(0, vmSleepTimerActive);


                if (vmSleepTimerActive != null) {
                    // read vm.sleepTimerVM.active.getValue()
                    vmSleepTimerActiveValue = vmSleepTimerActive.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the button stays hidden until the
                // timer reports true.
                boolean androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerActiveValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSleepTimerActiveValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerActiveValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerVM.active.getValue()) ? View.VISIBLE : View.GONE
                vmSleepTimerActiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerActiveValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on a full rebind because neither the listener nor the opaque white
            // (0xffffffff) icon color depends on a variable.
            this.fabSnooze.setOnClickListener(this.clickCallback);
            com.renvolia.framework.mvvvm.view.FloatingActionButtonBindingsKt.setImageColor(this.fabSnooze, 0xffffffff);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: the timer LiveData posts true, onChangeSleepTimerActive sets 0x1, and this
            // pass runs only the 0x19 blocks, showing the button as VISIBLE while the colors and
            // the list stay untouched.
            this.fabSnooze.setVisibility(vmSleepTimerActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renvolia.framework.mvvvm.view.FloatingActionButtonBindingsKt.setBackgroundTintList(this.fabSnooze, vmPrimaryColorColor);
            // The hero binding gets its view model here and its lifecycle owner under 0x14; both
            // reach its views only when executeBindingsOn runs below.
            this.lytHero.setViewModel(vmHomeHeroVM);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.contentLayout, vmBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.appBarLayout, vmBackgroundColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytHero.setLso(lso);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list needs the lifecycle owner as well as the view model's data, which is why
            // its mask includes the owner bit 0x4.
            com.renvolia.templateapp.view.view.VeltaRioRecyclerViewKt.setContentFeature(this.recyclerView, vmVeltaRioListFeatures, lso, vmHomeVeltaRioCallback);
        }
        // Runs the hero binding's pending work after its variables were set above, so it sees the
        // new values in this same pass.
        executeBindingsOn(lytHero);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same instance.
        com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // With no view model bound the click is ignored; sourceId is not consulted because this
        // layout has one clickable view.
        if (viewModelJavaLangObjectNull) {
            // fun showSleepTimerPage()
            viewModel.showSleepTimerPage();
        }
    }
}
