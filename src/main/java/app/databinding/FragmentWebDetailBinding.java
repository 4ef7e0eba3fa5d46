/*
 * Binds a web-links list screen to a WebDetailFragmentVM, a LifecycleOwner and the view model's
 * webLinks LiveData. Setting the owner or view model, or a change in the observed LiveData, sets a
 * dirty bit and requests a rebind. executeBindings then re-points the LiveData observer, reads its
 * current list and hands feature, list, owner and callback to WebLinksBindingAdapter.setWebLinks.
 * The root background follows the view model's style only on a viewModel change or full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.WebDetailItemRecyclerView;
import com.renvolia.templateapp.view.view.WebListCallback;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;

import java.util.List;

public class FragmentWebDetailBinding extends WebDetailFragmentBinding {

    /**
     * Null: mapBindings is given no included layouts and no views to find by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1; the one list view, rebound on every change.
     */
    @NonNull
    private final WebDetailItemRecyclerView webLinksList;
    // bit 0: webLinks, bit 1: lso, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps two views, slots 0 and 1, and hands them to the private constructor.
     */
    public FragmentWebDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces pending bits with 8, the full-rebind value, which passes both mask 12 and mask 15.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Sets value 2. That passes only mask 15, so the list is rebound with the new owner but the
     * background is not touched.
     */
    @Override
    public void setLso(@Nullable LifecycleOwner lifecycleOwner) {
        this.lso = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot, holding viewModel.webLinks; any other slot id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebLinks((androidx.lifecycle.MutableLiveData<List<Startup.Station.Link>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what a LiveData value change delivers, sets value 1
     * and returns true. Returning true makes the base class request a rebind; other ids cause
     * none.
     */
    private boolean onChangeWebLinks(androidx.lifecycle.MutableLiveData<List<Startup.Station.Link>> webLinks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WebDetailFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WebDetailFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during the pass sets new bits rather
        // than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = this.lso;
        WebListCallback viewModelWebListCallback = null;
        List<Startup.Station.Link> viewModelWebLinksGetValue = null;
        Startup.Station.Feature viewModelFeatureModels = null;
        LiveData<List<Startup.Station.Link>> viewModelWebLinks = null;
        String viewModelStyleModelsStylesStylePrimaryBackgroundColor = null;
        Styles.Style viewModelStyleModelsStylesStyle = null;
        WebDetailFragmentVM viewModel = this.viewModel;

        // Mask 15 is any of webLinks (1), lso (2), viewModel (4) or full rebind (8).
        if ((dirtyFlags & 15) != 0) {

                // Mask 12 is viewModel or full rebind; the style comes only from the view model,
                // so it is not reread for list or owner changes.
                if ((dirtyFlags & 12) != 0) {
                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyleModelsStylesStyle = viewModel.getStyle();
                    }

                        if(viewModelStyleModelsStylesStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelStyleModelsStylesStylePrimaryBackgroundColor = viewModelStyleModelsStylesStyle.getPrimaryBackgroundColor();
                        }
                }

                // Read on any change, because the list binding below needs callback, feature and
                // LiveData even when only the owner or the list value changed.
                if (viewModel != null) {
                    // read viewModel.webListCallback
                    viewModelWebListCallback = viewModel.getWebListCallback();
                    // read viewModel.feature
                    viewModelFeatureModels = viewModel.getFeature();
                    // read viewModel.webLinks
                    viewModelWebLinks = viewModel.getWebLinks();
                }
                // Runs on every pass. A different LiveData moves the slot-0 observer to it and
                // null removes the old one, so the slot follows the current viewModel's webLinks.
                updateLiveDataRegistration(0, viewModelWebLinks);

                // getValue() is null until a value is set; that null goes straight to setWebLinks.
                if (viewModelWebLinks != null) {
                    // read viewModel.webLinks.getValue()
                    viewModelWebLinksGetValue = viewModelWebLinks.getValue();
                }
        }
        if ((dirtyFlags & 12) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelStyleModelsStylesStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 15) != 0) {

            com.renvolia.templateapp.view.view.WebLinksBindingAdapter.setWebLinks(this.webLinksList, viewModelFeatureModels, viewModelWebLinksGetValue, lifecycleOwner, viewModelWebListCallback, true);
        }
    }

    private FragmentWebDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                        Object[] bindings) {
        // The 1 given to super reserves one observed-field slot, used by webLinks at index 0. Slot
        // 0 is the root and slot 1 the list.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webLinksList = (com.renvolia.templateapp.view.view.WebDetailItemRecyclerView) bindings[1];
        this.webLinksList.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }
}
