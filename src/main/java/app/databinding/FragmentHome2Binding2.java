/*
 * Binds the layout held by this binding to a Home2FragmentVM and a lifecycle owner. Setters and
 * LiveData callbacks only record what changed as bits in mDirtyFlags (1 for the sleep timer's
 * active LiveData, 2 for the hero binding, 4 for lso, 8 for viewModel, 16 for a full refresh) and
 * request a rebind. executeBindings later reads only the view model values whose bits are set and
 * pushes colours, the hero view model, the feature list and fabSnooze's visibility into the views.
 * The included lytHero binding is kept in step: invalidation, the lifecycle owner and the pending
 * check are forwarded to it, and it is executed at the end of each pass.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

/**
 * Implements ClickCallback so the listener built in the constructor, which is handed this binding
 * and id 1, can call back into _internalCallbackOnClick.
 */
public class FragmentHome2Binding2 extends FragmentHome2Binding implements listeners.BindingClickListener.ClickCallback {

    /**
     * Declares that the view at binding index 2 holds one included home_two_hero_layout, whose
     * binding lands at index 5; the 8 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[]{"home_two_hero_layout"},
                new int[]{5},
                new int[]{com.renvolia.templateapp.R.layout.home_two_hero_layout});
        // Views that have ids but no binding expressions still get fixed slots, 6 and 7, so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.R.id.lytContent, 6);
        sViewsWithIds.put(com.renvolia.templateapp.R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mClickListener2;
    /**
     * Pending-change bits, always read and cleared under the lock; the initial -1 lasts only until
     * the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public FragmentHome2Binding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and fills an array of 8 views, indexed as sIncludes and
        // sViewsWithIds describe, which the private constructor then casts slot by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHome2Binding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observed slots this binding tracks, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.renvolia.framework.mvvvm.view.AIMFloatingActionButton) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                , (HomeTwoHeroLayoutBinding) bindings[5]
                , (com.renvolia.templateapp.view.view.VeltaRioRecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        this.fabSnooze.setTag(null);
        setContainedBinding(this.lytHero);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new listeners.BindingClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending change either here or in the included hero binding counts; the lock keeps the
        // read consistent with setters running on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 16 alone satisfies every mask tested in
            // executeBindings, so the other bits would add nothing.
            mDirtyFlags = 16L;
        }
        lytHero.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding uses the same lifecycle for its own
        // LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        lytHero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        // The field is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new owner; bit 4 rebuilds the feature list and passes the owner to the hero binding.
        this.mLso = lso;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM viewModel) {
        // Bit 8 reruns every view-model read in executeBindings, including re-registering the
        // sleep timer's active LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object: 0 is the active LiveData registered in
        // executeBindings and 1 is the hero binding; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHeroVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeHeroLayout((HomeTwoHeroLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeroVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HeroVisibility, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, and bit 1 makes the next pass
        // recompute fabSnooze's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeroLayout(HomeTwoHeroLayoutBinding HeroLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValue = false;
        app.sleeptimer.SleepTimerViewModel ViewModelSleepTimerVM = null;
        androidx.lifecycle.LiveData SleepTimerVMActive = null;
        int AndroidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValueBooleanFalseIntVisibleViewGONE = 0;
        java.lang.String PrimaryColorColor = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature>> ViewModelVeltaRioListFeatures = null;
        java.lang.String ViewModelBackgroundColor = null;
        com.renvolia.templateapp.viewmodel.view.HomeHeroVM ViewModelHomeHeroVM = null;
        com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM.HomeVeltaRioCallback ViewModelHomeVeltaRioCallback = null;
        app.theme.PrimaryColor ViewModelPrimaryColor = null;
        androidx.lifecycle.LifecycleOwner lso = this.mLso;
        com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM viewModel = this.mViewModel;

        // Masks combine the bits: 0x1d is all|viewModel|lso|active, 0x1c is all|viewModel|lso,
        // 0x18 is all|viewModel, 0x19 is all|viewModel|active. For example, after only setLso the
        // flags are 4, so 0x1d and 0x1c match: the feature list and callback are read, while
        // colours and visibility are skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.veltaRioListFeatures
                    ViewModelVeltaRioListFeatures = viewModel.getVeltaRioListFeatures();
                    // read viewModel.homeVeltaRioCallback
                    ViewModelHomeVeltaRioCallback = viewModel.getHomeVeltaRioCallback();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryColor
                    ViewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read com.renvolia.templateapp.viewmodel.view.HomeHeroVM
                    ViewModelHomeHeroVM = viewModel.getHomeHeroVM();
                    // read viewModel.backgroundColor
                    ViewModelBackgroundColor = viewModel.getBackgroundColor();
                }


                // With no view model or colour holder, PrimaryColorColor stays null and is still
                // passed to the tint setter below.
                if (ViewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    PrimaryColorColor = ViewModelPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.SleepTimerVM
                    ViewModelSleepTimerVM = viewModel.getSleepTimerVM();
                }
                if (ViewModelSleepTimerVM != null) {
                    // read viewModel.SleepTimerVM.active
                    SleepTimerVMActive = ViewModelSleepTimerVM.getActive();
                }
                // Slot 0 is re-pointed every pass at whatever LiveData the current view model
                // exposes, or cleared when there is none, so later value changes arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, SleepTimerVMActive);
                // safeUnbox turns a null Boolean into false, so a missing view model, timer,
                // LiveData or value hides fabSnooze.
                if (SleepTimerVMActive != null) {
                    // read viewModel.SleepTimerVM.active.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) SleepTimerVMActive.getValue());
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                AndroidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValueBooleanFalseIntVisibleViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The click listener and the white icon tint depend on no variable, so they are applied
        // only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabSnooze.setOnClickListener(mClickListener2);
            com.renvolia.framework.mvvvm.view.FloatingActionButtonBindingsKt.setImageColor(this.fabSnooze, 0xffffffff);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.fabSnooze.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxSleepTimerVMActiveValueBooleanFalseIntVisibleViewGONE);
        }
        // These four writes depend only on viewModel, so they run on bit 8 or 16; the root and the
        // app bar share one background colour.
        if ((dirtyFlags & 0x18L) != 0) {

            com.renvolia.framework.mvvvm.view.FloatingActionButtonBindingsKt.setBackgroundTintList(this.fabSnooze, PrimaryColorColor);
            this.lytHero.setViewModel(ViewModelHomeHeroVM);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, ViewModelBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.appBarLayout, ViewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytHero.setLso(lso);
        }
        // This call needs both viewModel and lso, so it reruns when either of them changes.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.renvolia.templateapp.view.view.VeltaRioRecyclerViewKt.setContentFeature(this.recyclerView, ViewModelVeltaRioListFeatures, lso, ViewModelHomeVeltaRioCallback);
        }
        // Runs the hero binding's pending work now, after lytHero has received its view model and
        // owner above.
        executeBindingsOn(lytHero);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read at click time, so the latest view model is used and a null one makes
        // the tap do nothing; sourceId is not checked, as this binding creates only one listener.
        com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showSleepTimerPage();
        }

    }

}
