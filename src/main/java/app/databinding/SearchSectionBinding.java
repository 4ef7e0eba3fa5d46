/*
 * Keeps the views of a search section layout in step with a SearchVM and a lifecycle owner: a
 * header container, a section header, a result list, a "see all" text and a title. Setters and
 * LiveData change callbacks set bits in a shared dirty mask under the object's lock, then request
 * a rebind. executeBindings takes and clears that mask, reads only the view model values whose
 * bits are set, and writes them to the views. Two LiveData objects, for see-more and header
 * visibility, are observed as local fields 0 and 1, and a click on the see-more text is sent back
 * to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

/**
 * Implements ClickCallback so that the BindingClickListener built in the constructor can forward
 * clicks to _internalCallbackOnClick along with its source id.
 */
public class SearchSectionBinding extends SearchSectionBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings finds no included layouts and no id-only views, and every view
     * is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 seeMoreVisible, 0x2 headerVisible, 0x4 lso, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback;

    /**
     * mapBindings gathers the five tagged views of root into an array, and the private constructor
     * casts each index to its view type.
     */
    public SearchSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed to the superclass is the number of observed fields, which matches local field
     * ids 0 and 1 in onFieldChange.
     */
    private SearchSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (SearchItemRecyclerView) bindings[4]
                , (AimTextView) bindings[3]
                , (AimTextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views, then tags the root
        // with this binding.
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwSeeMore.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Leaves only the 0x10 bit set, so the first executeBindings applies every view update,
        // the one-time click listener included.
        invalidateAll();
    }


    /**
     * Replaces the mask with just 0x10. Every apply test in executeBindings includes 0x10, so the
     * next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit from a setter, a field change or invalidateAll has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than lso and viewModel, which tells the caller this layout
     * does not declare that variable; an object of the wrong type throws ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((SearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 appears only in mask 0x1c, so a new owner rebinds just the result list, and the
     * owner is passed on to it.
     */
    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.mLifecycleOwner = Lso;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in every mask in executeBindings. A new view model therefore refreshes all views
     * and moves both LiveData observers to its own LiveData objects.
     */
    @Override
    public void setViewModel(SearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Field 0 is the see-more LiveData and field 1 the header LiveData, both registered in
     * executeBindings; returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Any change to the see-more LiveData sets bit 0x1, which affects only the visibility of the
     * see-more text.
     */
    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<Boolean> SeeMoreVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which drives only the visibility of the header container.
     */
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<Boolean> HeaderVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and is handled by the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = mLifecycleOwner;
        SearchVM viewModel = mViewModel;
        int seeMoreVisibility;
        Startup.LayoutType themeVar;
        int headerVisibility;
        String homeSeeAllVar;
        Float sectionHeaderFontSize;
        String primaryColorValue;
        String homeAccessVal;
        Float homeSeeAllFontSize;
        String sectionHeaderTextColor;
        SearchRepo.SearchFeature viewModelFeature;
        String featureTitle;

        // 0x1f covers all five input bits; when none is set, every value falls back to null or 0
        // and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Strings, style and primary colour depend only on the view model, so they are read
            // when bit 0x8 or 0x10 is set; a null view model or a null sub-object leaves the
            // values derived from it null.
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings viewModelGetStrings;
                Styles.Style viewModelGetStyle;
                PrimaryColor viewModelGetPrimaryColor;
                if (viewModel != null) {
                    viewModelGetStrings = viewModel.getStrings();
                    viewModelGetStyle = viewModel.getStyle();
                    viewModelGetPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    viewModelGetStrings = null;
                    viewModelGetStyle = null;
                    viewModelGetPrimaryColor = null;
                }
                if (viewModelGetStrings != null) {
                    homeAccessVal = viewModelGetStrings.getAccess_home_see_all();
                    homeSeeAllVar = viewModelGetStrings.getHome_navigation_button_see_all();
                } else {
                    homeSeeAllVar = null;
                    homeAccessVal = null;
                }
                if (viewModelGetStyle != null) {
                    homeSeeAllFontSize = viewModelGetStyle.getHomeSeeAllFontSize();
                    sectionHeaderTextColor = viewModelGetStyle.getSectionHeaderTextColor();
                    sectionHeaderFontSize = viewModelGetStyle.getSectionHeaderFontSize();
                } else {
                    sectionHeaderFontSize = null;
                    homeSeeAllFontSize = null;
                    sectionHeaderTextColor = null;
                }
                if (viewModelGetPrimaryColor != null) {
                    primaryColorValue = viewModelGetPrimaryColor.getColor();
                } else {
                    primaryColorValue = null;
                }
            } else {
                homeSeeAllVar = null;
                sectionHeaderFontSize = null;
                primaryColorValue = null;
                homeAccessVal = null;
                homeSeeAllFontSize = null;
                sectionHeaderTextColor = null;
            }
            // Mask 0x19 covers the see-more LiveData, the view model and full invalidation. After
            // setViewModel the mask is 0x8, and 0x8 & 0x19 = 8, so the LiveData is fetched again
            // and observed afresh.
            long seeMoreDirty = dirtyFlags & 0x19L;
            if (seeMoreDirty != 0) {
                androidx.lifecycle.LiveData seeMoreVisible;
                if (viewModel != null) {
                    seeMoreVisible = viewModel.getSeeMoreVisible();
                } else {
                    seeMoreVisible = null;
                }
                updateLiveDataRegistration(0, seeMoreVisible);
                // safeUnbox turns a null LiveData or a null value into false, so the text stays
                // hidden until the LiveData holds true.
                boolean seeMoreVisibleValue = ViewDataBinding.safeUnbox(seeMoreVisible != null
                        ? (Boolean) seeMoreVisible.getValue() : null);
                if (seeMoreDirty != 0) {
                    dirtyFlags |= seeMoreVisibleValue ? 64L : 32L;
                }
                // INVISIBLE, not GONE, keeps the space of the text in the layout while it is
                // hidden, unlike the header below.
                seeMoreVisibility = seeMoreVisibleValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                seeMoreVisibility = 0;
            }
            // Mask 0x1c covers the lifecycle owner, the view model and full invalidation, and
            // feeds the result list. The title is derived only when 0x18 is set, which is the same
            // test that applies it.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    themeVar = viewModel.getTheme();
                    viewModelFeature = viewModel.getFeature();
                } else {
                    themeVar = null;
                    viewModelFeature = null;
                }
                if ((dirtyFlags & 0x18L) != 0 && viewModelFeature != null) {
                    featureTitle = viewModelFeature.getTitle();
                } else {
                    featureTitle = null;
                }
            } else {
                themeVar = null;
                viewModelFeature = null;
                featureTitle = null;
            }
            // Mask 0x1a covers the header LiveData, the view model and full invalidation, and is
            // handled like the see-more case through local field 1.
            long headerDirty = dirtyFlags & 0x1aL;
            if (headerDirty != 0) {
                androidx.lifecycle.LiveData headerVisible;
                if (viewModel != null) {
                    headerVisible = viewModel.getHeaderVisible();
                } else {
                    headerVisible = null;
                }
                updateLiveDataRegistration(1, headerVisible);
                boolean headerVisibleValue = ViewDataBinding.safeUnbox(headerVisible != null
                        ? (Boolean) headerVisible.getValue() : null);
                if (headerDirty != 0) {
                    dirtyFlags |= headerVisibleValue ? 256L : 128L;
                }
                // GONE removes the header container from the layout entirely while it is hidden.
                headerVisibility = headerVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
        } else {
            viewModelFeature = null;
            themeVar = null;
            homeAccessVal = null;
            sectionHeaderFontSize = null;
            homeSeeAllVar = null;
            featureTitle = null;
            primaryColorValue = null;
            homeSeeAllFontSize = null;
            sectionHeaderTextColor = null;
            headerVisibility = 0;
            seeMoreVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each apply step uses the same mask as the value it writes, so a view is touched only
            // when its value was derived in this pass.
            this.lytHeader.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes the feature, theme, owner and view model to the list's binding adapter; with
            // a null view model, feature and theme are null too.
            com.renvolia.templateapp.view.adapter.search.SearchRecyclerViewKt.setSearchFeature(this.recyclerView, viewModelFeature, themeVar, lso, viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only invalidateAll sets 0x10, so the listener is attached on the first bind and on
            // full invalidations, not on every change of view model.
            this.txtVwSeeMore.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // setContentDescription exists from API level 4 on, hence the check of the build SDK
            // level.
            if (getBuildSdkInt() >= 4) {
                this.txtVwSeeMore.setContentDescription(homeAccessVal);
            }
            TextViewBindingAdapter.setText(this.txtVwSeeMore, homeSeeAllVar);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSeeMore, primaryColorValue);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSeeMore, homeSeeAllFontSize);
            // A missing view model, feature or style leaves the title text, colour and size null
            // here.
            TextViewBindingAdapter.setText(this.txtVwTitle, featureTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, sectionHeaderTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, sectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When only 0x1 is dirty, this is the only view that gets updated.
            this.txtVwSeeMore.setVisibility(seeMoreVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SearchVM viewModel = mViewModel;
        // The field is read once into a local, so a concurrent setViewModel cannot make it null
        // between the check and the call; with no view model, the click is ignored.
        boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            viewModel.seeMore();
        }
    }

}
