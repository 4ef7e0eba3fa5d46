/*
 * Binds a news list row that holds an advert view to a NewsListItemVM. setViewModel marks bit 0x1
 * and invalidateAll marks 0x2; both request a rebind. executeBindings then passes the MPU advert
 * config and listener from the view model to the advert view whenever either bit is set. No
 * observable fields are watched, so the advert view changes only when the view model is replaced
 * or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public class NewsItemViewAdvertBinding extends NewsItemAdvertBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;
    private final AIMAdView advertView;

    public NewsItemViewAdvertBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views mapped: the root frame at index 0 and the advert view at
        // index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private NewsItemViewAdvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.advertView = (AIMAdView) bindings[1];
        this.advertView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewsListItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Either bit triggers the single advert update in executeBindings, since its mask 0x3
            // covers this bit and the invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setViewModel call during the update sets a fresh bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        // field / variable declarations
        adcontrol.AdvertListener mpuAdVMAdvertListener = null;
        boolean viewModelJavaLangObjectNull = false;
        com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel = mViewModel;
        advert.AdvertConfig mpuAdVMAdvertConfig = null;
        com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM mpuAdVM = null;
        // When the view model or its mpuAdVM is null, config and listener stay null, and the
        // advert adapter below is still called with those nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {
                // read viewModel.mpuAdVM
                mpuAdVM = viewModel.getMpuAdVM();
            }


            if (mpuAdVM != null) {
                // read viewModel.mpuAdVM.advertConfig
                mpuAdVMAdvertConfig = mpuAdVM.getAdvertConfig();
                // read viewModel.mpuAdVM.advertListener
                mpuAdVMAdvertListener = mpuAdVM.getAdvertListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every view model change or invalidation, even when the config value itself
            // is unchanged.
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.advertView, mpuAdVMAdvertConfig, mpuAdVMAdvertListener);
        }
    }

}
