/*
 * Binds a splash-screen layout to a splash view model. It finds the layout's views, watches two
 * LiveData values on the view model, and pushes their values plus an ad configuration into the
 * views. setViewModel, invalidateAll and the LiveData change handlers set bits in the shared
 * dirtyFlags mask. executeBindings then takes and clears that mask under the object lock and
 * refreshes only the views whose bits are set. The constructor calls invalidateAll, so the first
 * pass updates every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.ViewIds;

public class ActivitySplashAdBinding2 extends ActivitySplashAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the progress bar's view id to slot 4 of the bindings array, because that view is found
     * by its id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.progress, 4);
    }
    @NonNull
    private final AIMAdView adView;
    @NonNull
    private final RelativeLayout visibilityFrame;

    /**
     * mapBindings collects the layout's bound views into a five-slot array, slots 0 to 4, which
     * the private constructor then unpacks.
     */
    public ActivitySplashAdBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ActivitySplashAdBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of LiveData slots this binding watches: slot 0 for version and slot
        // 1 for showAdvert, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate each view. The progress bar in slot 4 is
        // not cleared here because it was located through viewIds.
        this.lytRoot.setTag(null);
        this.adView = (AIMAdView) bindings[1];
        this.adView.setTag(null);
        this.visibilityFrame = (RelativeLayout) bindings[2];
        this.visibilityFrame.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x8, which lies inside every mask that executeBindings checks (0xc, 0xd
        // and 0xe), so the first pass binds all views.
        invalidateAll();
    }

    // getter for dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

@Override
public void setViewModel(@Nullable app.splash.SplashViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x4 lies in masks 0xc, 0xd and 0xe. A new view model therefore refreshes the ad
			// setup, the frame visibility and the version text, and re-registers both LiveData
			// observers.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
		super.requestRebind();
	}
@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean isVariableSet = true;
		if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
			setViewModel((app.splash.SplashViewModel) variable);
		}
		else {
			// Any other variable id returns false, so a caller can tell the variable does not
			// belong to this layout.
			isVariableSet = false ;
		}
		return isVariableSet;
	}

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step keeps any bits set by another thread
        // during this pass for the next pass, instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewmodel
        @Nullable
        final app.splash.SplashViewModel viewModel = this.viewModel;
        // viewmodel.showAdvert
        @Nullable
        final androidx.lifecycle.LiveData<java.lang.Boolean> showAdvert = (dirtyFlags & 0xeL) != 0 ? (viewModel != null ? viewModel.getShowAdvert() : null) : null;
        if ((dirtyFlags & 0xeL) != 0) {
            // Registers the current showAdvert LiveData in slot 1, replacing whatever was
            // registered there before; a null view model registers null.
            updateLiveDataRegistration(1, showAdvert);
        }
        // viewmodel.version
        @Nullable
        final androidx.lifecycle.LiveData<java.lang.String> version = (dirtyFlags & 0xdL) != 0 ? (viewModel != null ? viewModel.getVersion() : null) : null;
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, version);
        }
        // viewmodel.advertConfig
        @Nullable
        final advert.AdvertConfig advertConfig = (dirtyFlags & 0xcL) != 0 ? (viewModel != null ? viewModel.getAdvertConfig() : null) : null;
        // viewmodel.advertListener
        @Nullable
        final adcontrol.AdvertListener advertListener = (dirtyFlags & 0xcL) != 0 ? (viewModel != null ? viewModel.getAdvertListener() : null) : null;
        // viewmodel.showAdvert.getValue()
        @Nullable
        final java.lang.Boolean showAdvertValue = (dirtyFlags & 0xeL) != 0 ? (showAdvert != null ? showAdvert.getValue() : null) : null;
        // viewmodel.showAdvert.getValue() ? View.GONE : View.VISIBLE
        final int visibilityFrameVisibility = (dirtyFlags & 0xeL) != 0 ? ViewDataBinding.safeUnbox(showAdvertValue) ? android.view.View.GONE : android.view.View.VISIBLE : 0;
        // viewmodel.version.getValue()
        @Nullable
        final java.lang.String versionValue = (dirtyFlags & 0xdL) != 0 ? (version != null ? version.getValue() : null) : null;

        // data binding
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for a view model change or invalidation (mask 0xc), so a showAdvert or
            // version change alone leaves the ad view untouched.
            com.renvolia.framework.adverts.view.AdvertBindingAdapter.setAdvertConfig(this.adView, advertConfig, advertListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null value into false. The frame is VISIBLE when showAdvert is
            // null or false, and GONE only when it holds true.
            this.visibilityFrame.setVisibility(visibilityFrameVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, versionValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any remaining bits are replaced by 0x8, which
                // already covers every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelShowAdvert(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowAdvert, int fieldId) {
        // Only a change to the whole LiveData value counts. Bit 0x2 is only in mask 0xe, so the
        // next pass refreshes just the frame visibility.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersion, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a LiveData change by the slot it was registered under in executeBindings; an unknown
     * slot returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAdvert((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.showAdvert
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
