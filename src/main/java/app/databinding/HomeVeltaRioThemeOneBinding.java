/*
 * Binds a section view model and a lifecycle owner to a section header with a title and a see-more
 * text, its container and a recycler view of items. Two LiveData values, seeMoreVisible and
 * headerVisible, are observed in slots 0 and 1. They and the two setters mark bits in a shared
 * dirty mask under a lock. executeBindings copies and clears that mask, reads only what each set
 * bit needs and updates the views mask by mask, so a new lifecycle owner refreshes the list
 * without touching the texts. A tap on the see-more text returns through a BindingClickListener to
 * the view model's seeMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerViewKt;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioThemeOneBinding extends VeltaRioThemeOneBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once with source id 1 and attached to the see-more text only on full rebinds.
     */
    private final View.OnClickListener clickListener;
    // bit 0: seeMoreVisible, bit 1: headerVisible, bit 2: lso, bit 3: viewModel, bit 4: full rebind
    private long dirtyFlags = -1;

    public HomeVeltaRioThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the five tagged views into an array, and the private constructor
        // casts its entries by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioThemeOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: slot 0 for seeMoreVisible and slot 1 for headerVisible.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (VeltaRioItemRecyclerView) bindings[4]
                , (AimTextView) bindings[3]
                , (AimTextView) bindings[2]
        );
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwSeeMore.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Replaces the all-ones initial mask with bit 4 (value 16); every mask in executeBindings
        // includes 0x10, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0 and 1 match the indices passed to updateLiveDataRegistration in
            // executeBindings; any other slot reports no change.
            case 0 :
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // Bit 2 (value 4) matches 0x1c but not 0x18, so a new lifecycle owner re-reads the
            // theme and feature and rebinds the recycler, while the title and see-more texts are
            // left alone.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VeltaRioVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 (value 8) falls in every mask except the 0x10 one, so a new view model redoes
            // the texts, styles, visibility and list, but not the click listener.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than lso and viewModel return false, telling the caller that no variable was
        // set.
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<Boolean> seeMoreVisible, int fieldId) {
        // Only whole-value LiveData changes mark a bit; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 0 matches 0x19 and the outer 0x1f, so only the see-more visibility is
                // recomputed.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<Boolean> headerVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 1 matches 0x1a, so only the header visibility is recomputed.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear happen together under the lock, so bits set while views
            // update remain for the next pass.
            this.dirtyFlags = 0;
        }

        androidx.lifecycle.LifecycleOwner lso = this.lso;
        VeltaRioVM viewModelVeltaRioVM = this.viewModel;

        androidx.lifecycle.LiveData headerVisibleMutableData = null;
        androidx.lifecycle.LiveData seeMoreVisibleMutableData = null;
        int viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewHeaderVisibleGoneVISIBLE = 0;
        Startup.LayoutType viewModelTheme = null;
        Styles.Style viewModelStyle = null;
        PrimaryColor viewModelPrimaryColor = null;
        Languages.Language.Strings viewModelStrings = null;
        String primaryColorColor = null;
        Float styleHomeSeeAllFontSize = null;
        String stringsAccessibilityHomeSeeAll = null;
        Float styleSectionHeaderFontSize = null;
        String stringsHomeNavigationButtonSeeAll = null;
        String styleSectionHeaderTextColor = null;
        String viewModelFeatureTitle = null;
        Startup.Station.Feature viewModelFeature = null;

        // 0x1f covers all five input bits, so value gathering is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Strings, style and primary color depend on the view model alone, so only bit 3 or
            // the full-rebind bit reloads them.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelVeltaRioVM != null) {
                    viewModelStrings = viewModelVeltaRioVM.getStrings();
                    viewModelStyle = viewModelVeltaRioVM.getStyle();
                    viewModelPrimaryColor = viewModelVeltaRioVM.getPrimaryColor();
                }

                if (viewModelStrings != null) {
                    stringsAccessibilityHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    stringsHomeNavigationButtonSeeAll = viewModelStrings.getHome_navigation_button_see_all();
                }
                if (viewModelStyle != null) {
                    styleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    styleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    styleHomeSeeAllFontSize = viewModelStyle.getHomeSeeAllFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    primaryColorColor = viewModelPrimaryColor.getColor();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelVeltaRioVM != null) {
                    seeMoreVisibleMutableData = viewModelVeltaRioVM.getSeeMoreVisible();
                }
                // Re-points the slot 0 observer at the current view model's LiveData, or at null
                // when there is no view model.
                updateLiveDataRegistration(0, seeMoreVisibleMutableData);
                // Null unboxes to false; false gives INVISIBLE, which hides the text but keeps its
                // space in the layout.
                boolean seeMoreVisible = ViewDataBinding.safeUnbox(seeMoreVisibleMutableData != null
                        ? (Boolean) seeMoreVisibleMutableData.getValue() : null);
                dirtyFlags |= seeMoreVisible ? 0x40L : 0x20L;
                viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = seeMoreVisible ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelVeltaRioVM != null) {
                    viewModelTheme = viewModelVeltaRioVM.getTheme();
                    viewModelFeature = viewModelVeltaRioVM.getFeature();
                }

                // The title needs the view model, so a change of lso alone (value 4) reloads the
                // feature and theme but skips the title.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelFeature != null) {
                        viewModelFeatureTitle = viewModelFeature.getTitle();
                    }
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModelVeltaRioVM != null) {
                    headerVisibleMutableData = viewModelVeltaRioVM.getHeaderVisible();
                }
                updateLiveDataRegistration(1, headerVisibleMutableData);
                // An absent or false value gives GONE, which removes the header from the layout
                // instead of only hiding it.
                boolean headerVisible = ViewDataBinding.safeUnbox(headerVisibleMutableData != null
                        ? (Boolean) headerVisibleMutableData.getValue() : null);
                dirtyFlags |= headerVisible ? 0x100L : 0x80L;
                viewHeaderVisibleGoneVISIBLE = headerVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Views
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(viewHeaderVisibleGoneVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The recycler receives the feature, theme, lifecycle owner and view model together,
            // so a change to either lso or the view model rebinds its content.
            VeltaRioItemRecyclerViewKt.setContentFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModelVeltaRioVM);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full rebind; the same listener object stays attached afterwards.
            this.txtVwSeeMore.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.txtVwSeeMore.setVisibility(viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // setContentDescription needs API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.txtVwSeeMore.setContentDescription(stringsAccessibilityHomeSeeAll);
            }
            TextViewBindingAdapter.setText(txtVwSeeMore, stringsHomeNavigationButtonSeeAll);
            // The color is the primary color's String value; it is null when the view model or its
            // color is missing.
            ViewExtensionsKt.setTextColor(txtVwSeeMore, primaryColorColor);
            TextViewBindingsKt.setTextSizeSP(txtVwSeeMore, styleHomeSeeAllFontSize);
            // The title comes from the feature read in the nested 0x18 check above, which uses the
            // same bits as this block.
            TextViewBindingAdapter.setText(txtVwTitle, viewModelFeatureTitle);
            ViewExtensionsKt.setTextColor(txtVwTitle, styleSectionHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(txtVwTitle, styleSectionHeaderFontSize);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        VeltaRioVM viewModel = this.viewModel;
        // The view model is copied once, so the null check and the call use the same instance.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is ignored because only one listener, with id 1, is created.
            viewModel.seeMore();
        }
    }

}
