/*
 * Binds an intro screen layout to a view model and writes the view model's version text into the
 * text view. Setting the view model, or a change to its version LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * object lock. If any of the three bits named in the trailing flag mapping is set, it re-reads the
 * version, re-registers its observer and sets the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

public class ActivityIntroBinding extends IntroActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar has no binding expression, so it is found by id and placed in slot 2 of
        // the bindings array that the private constructor reads.
        sViewsWithIds.put(com.renvolia.templateapp.R.id.progress, 2);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root layout, 1 the version text view and
        // 2 the progress bar taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.lytRoot.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x4; that bit is inside
                // the 0x7 mask in executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.intro.IntroActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onVersionChanged(androidx.lifecycle.MutableLiveData<String> ViewModelVersion, int fieldId) {
        // Only a notice carrying BR._all sets the version bit and returns true, which lets the
        // base class schedule a rebind; other field ids change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVersionChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.activity.intro.IntroActivityVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelVersion = null;
        java.lang.String viewModelVersionTxtVersionAndroidViewConstantsNullViewModelVersion = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Registers the version LiveData in local slot 0 so its changes reach
                    // onFieldChange case 0; with no view model the null drops any earlier
                    // observer.
                    updateLiveDataRegistration(0, viewModelVersion);


                    // read viewModel.version != null ? viewModel.version.getValue() : null
                    viewModelVersionTxtVersionAndroidViewConstantsNullViewModelVersion = (viewModelVersion != null ? viewModelVersion.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, viewModelVersionTxtVersionAndroidViewConstantsNullViewModelVersion);
        }
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.intro.IntroActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.version
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): invalidate all
//   flag mapping end
