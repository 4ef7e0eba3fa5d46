/*
 * Binds a search section layout to a SearchVM and a LifecycleOwner by means of a bit set of dirty
 * flags. The setters and the LiveData change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the values
 * the set bits need, and pushes them into txtVwTitle, imgBtSeeMore, lytHeader and recyclerView.
 * Two LiveData<Boolean> values are observed in local slots 0 and 1, so a change to either re-runs
 * only its visibility step. A click on imgBtSeeMore calls seeMore() on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;

public class SearchThemeTwoBinding2 extends SearchThemeTwoBinding implements listeners.BindingClickListener.ClickCallback {

    /**
     * Both values are null because there are no included layouts and no views located by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings fills a five-slot array from the inflated tree. The private constructor then
     * hands those slots to the superclass as typed views.
     */
    public SearchThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, matching the two updateLiveDataRegistration indexes
        // and the two cases in onFieldChange. Observing another LiveData means raising this count
        // too.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SearchItemRecyclerView) bindings[4]
            , (AimTextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been picked out. setRootTag then marks the
        // root with this binding, so the static bind lookups can return it later.
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // This listener must exist before the first executeBindings, which attaches it only when
        // the full-rebind bit 0x10 is set.
        mCallback7 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit, including the all-ones initial value, with 0x10 alone. Every
        // mask tested in executeBindings contains 0x10, so this one bit re-runs every step.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.search.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        // Bit 0x4 appears only in the 0x1c mask, so a new lso alone re-runs just the recycler
        // step. For 0x4, 0x4 & 0x1c is nonzero, while 0x4 & 0x18, 0x4 & 0x19 and 0x4 & 0x1a are
        // all zero.
        this.lso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.search.SearchVM viewModel) {
        // Bit 0x8 is in every mask except the 0x10 one. A new view model therefore re-reads all
        // values and re-registers both LiveData observations, but does not reattach the click
        // listener.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeMoreVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeeMoreVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only a change reported with BindingIds._all marks the slot dirty. Any other fieldId
        // returns false and requests no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change that
        // arrives during a pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the variables once into locals keeps the whole pass on a single pair of values,
        // even if a setter runs meanwhile.
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.adapter.search.SearchVM viewModel = this.viewModel;
        java.lang.String viewModelStringsAccessHomeSeeAll = null;
        SearchRepo.SearchFeature viewModelFeature = null;
        Styles.Style viewModelStyle = null;
        java.lang.String viewModelFeatureTitle = null;
        Languages.Language.Strings viewModelStrings = null;
        Startup.LayoutType viewModelTheme = null;
        java.lang.Boolean viewModelSeeMoreVisibleGetValue = null;
        boolean viewModelSeeMoreVisibleSafeUnbox = false;
        int viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.Float viewModelStyleGetSectionHeaderFontSize = null;
        boolean viewModelHeaderVisibleSafeUnbox = false;
        int viewModelHeaderVisibleViewVISIBLEViewGONE = 0;
        PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelPrimaryColorGetColor = null;
        LiveData<java.lang.Boolean> viewModelSeeMoreVisible = null;
        LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        java.lang.String viewModelStyleGetSectionHeaderTextColor = null;
        java.lang.Boolean viewModelHeaderVisibleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // strings, style and primaryColor are not observed, so changes inside them show only
            // after setViewModel or invalidateAll. Each read is null-guarded, so a null view model
            // leaves the text, the colors and the font size null.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }

                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_home_see_all
                        viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.sectionHeaderTextColor
                        viewModelStyleGetSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                        // read viewModel.style.sectionHeaderFontSize
                        viewModelStyleGetSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    }
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorGetColor = viewModelPrimaryColor.getColor();
                    }
            }
            // This step runs for a seeMoreVisible change (0x1), a new view model (0x8) or a full
            // rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.seeMoreVisible
                            viewModelSeeMoreVisible = viewModel.getSeeMoreVisible();
                        }
                        // Re-registering on each pass moves the slot 0 observation to whatever
                        // LiveData the view model now returns, and a null drops the observation.
                        updateLiveDataRegistration(0, viewModelSeeMoreVisible);

                        if (viewModelSeeMoreVisible != null) {
                            // read viewModel.seeMoreVisible.getValue()
                            viewModelSeeMoreVisibleGetValue = viewModelSeeMoreVisible.getValue();
                        }

                    // safeUnbox turns a null Boolean into false. A missing LiveData or an unset
                    // value therefore makes imgBtSeeMore INVISIBLE, which keeps its layout space.
                    viewModelSeeMoreVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelSeeMoreVisibleSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.seeMoreVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = ((viewModelSeeMoreVisibleSafeUnbox)? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // This step runs for lso (0x4), viewModel (0x8) or a full rebind. Theme and feature
            // are re-read even when only lso changed, so setSearchFeature gets current values.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.theme
                            viewModelTheme = viewModel.getTheme();
                            // read viewModel.feature
                            viewModelFeature = viewModel.getFeature();
                        }

                // Only the 0x18 text step uses the title, so a pass with only 0x4 set skips
                // reading it.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModelFeature != null) {
                            // read viewModel.feature.title
                            viewModelFeatureTitle = viewModelFeature.getTitle();
                        }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerVisible
                            viewModelHeaderVisible = viewModel.getHeaderVisible();
                        }
                        updateLiveDataRegistration(1, viewModelHeaderVisible);

                        if (viewModelHeaderVisible != null) {
                            // read viewModel.headerVisible.getValue()
                            viewModelHeaderVisibleGetValue = viewModelHeaderVisible.getValue();
                        }

                    // Unlike seeMoreVisible, a false or null value here maps to GONE, so lytHeader
                    // gives up its space.
                    viewModelHeaderVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelHeaderVisibleGetValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelHeaderVisibleSafeUnbox) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.headerVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelHeaderVisibleViewVISIBLEViewGONE = ((viewModelHeaderVisibleSafeUnbox)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These calls depend on no variable, so they run only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBtSeeMore.setOnClickListener(mCallback7);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, viewModelPrimaryColorGetColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleGetSectionHeaderTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleGetSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lytHeader.setVisibility(viewModelHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hands this pass's snapshot of feature, theme, lso and view model to the recycler,
            // and any of them may be null.
            com.renvolia.templateapp.view.adapter.search.SearchRecyclerViewKt.setSearchFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model current at click time, not the one from the last bind. With none
        // set, the click does nothing.
        com.renvolia.templateapp.viewmodel.adapter.search.SearchVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.seeMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seeMoreVisible
        flag 1 (0x2L): viewModel.headerVisible
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flags 5-8 (0x20L-0x100L): results of the visibility checks
    flag mapping end*/
}
