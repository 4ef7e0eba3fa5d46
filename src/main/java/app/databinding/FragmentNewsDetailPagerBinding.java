/*
 * Feeds a ViewPager2 with the news view model's data and the host fragment, redoing the whole
 * pager setup when either variable is set or everything is invalidated. No LiveData is observed,
 * so the dirty flags only carry the three events listed at the foot of the class. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings then clears the bits and,
 * if any was set, reads five view model values and hands them to NewsPagerKt.setNewsItems in one
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.ViewIds;

/**
 * Binds the news detail pager: the view model's feature, feed, news items, start index and
 * callback are passed with the host fragment to the pager in a single call.
 */
@SuppressWarnings("unchecked")
public class FragmentNewsDetailPagerBinding extends NewsDetailPagerFragmentBinding {

    /**
     * There are no included layouts, so mapBindings finds only the tagged root and the id-mapped
     * pager.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager has an id but no binding tag, so it is found by id and kept in slot 1.
        sViewsWithIds.put(ViewIds.pgrNewsDetail, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNewsDetailPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout, and 1 is the pager placed there by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed; the pager is set up again when a variable changes.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the binding-tag string that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field's initial value of all ones is replaced by 0x4 here, so the first pass still
        // sets up the pager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within mask 0x7, so this reruns the only block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two known ids go through their setters so that the dirty bits are set. Any other id
        // returns false.
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        // Example: calling setFragment and then setViewModel before a pass leaves 0x3 set, and
        // that one pass sets up the pager once with both.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM ViewModel) {
        // The field is written before its bit is set, so the pass the bit triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation. Changes inside the view model reach the pager
        // only after setViewModel, setFragment or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter racing with the pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = mFragment;
        // Both variables are read once into locals, so the values handed to the pager come from
        // one moment.
        com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM viewModel = mViewModel;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        java.util.List<com.renvolia.templateapp.core.news.NewsItem> viewModelNewsItems = null;
        java.lang.Integer viewModelStartIdx = null;
        com.renvolia.templateapp.view.view.DisposableSource viewModelNewsDetailCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, the values stay null and the pager is left without pages.
                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.feed
                    viewModelFeed = viewModel.getFeed();
                    // read viewModel.newsItems
                    viewModelNewsItems = viewModel.getNewsItems();
                    // read viewModel.startIdx
                    viewModelStartIdx = viewModel.getStartIdx();
                    // read viewModel.newsDetailCallback
                    viewModelNewsDetailCallback = viewModel.getNewsDetailCallback();
                }
        }
        // The mask is the same as above, so reading the values and calling the pager always happen
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            // The pager needs the host fragment for its adapter, so either variable changing
            // sets it up again.
            com.renvolia.templateapp.view.view.NewsPagerKt.setNewsItems(this.pgrNewsDetail, viewModelFeature, viewModelFeed, viewModelNewsItems, viewModelStartIdx, fragment, viewModelNewsDetailCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
