/*
 * Binds a VeltaRioVM to a section made of a title header, a see-more button and a recycler view of
 * items. The view model supplies strings, style, primary color, feature and theme, none of which
 * are observed, plus two observed LiveData values, seeMoreVisible and headerVisible, that set the
 * button's and header's visibility. The LifecycleOwner given to setLso is handed, along with
 * feature, theme and view model, to VeltaRioItemRecyclerViewKt.setContentFeature. The dirty bits
 * are 0x1 seeMoreVisible, 0x2 headerVisible, 0x4 lifecycle owner, 0x8 view model and 0x10 full
 * refresh. executeBindings clears them and updates only the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerViewKt;

public class VeltaRioSectionBinding extends HomeVeltaRioThemeTwoBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // variables
    private long dirtyFlags = -1;

    // OnClickListeners
    private final View.OnClickListener seeMoreClickListener;

    public VeltaRioSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, cast in the private constructor to the section header (0),
        // header layout (1), title (2), button (3) and recycler view (4).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }


    private VeltaRioSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots, matching local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]);
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        seeMoreClickListener = new BindingClickListener(this, 1);
        // This call must follow the listener creation, because the full refresh it schedules is
        // what attaches the listener to the see-more button.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VeltaRioVM viewModel = this.viewModel;



        // The view model is read at click time, so a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.seeMore();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit set by a LiveData callback
            // during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // lso
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        // imgBtSeeMoreAndroidVisibleViewSeeMoreVisibleGetValueDViewVISIBLEViewINVISIBLE
        int imgBtSeeMoreAndroidVisibleViewSeeMoreVisibleGetValueDViewVISIBLEViewINVISIBLE = 0;
        // viewModelSeeMoreVisibleGetValueD
        boolean viewModelSeeMoreVisibleGetValueD = false;
        // viewModelSeeMoreVisible
        androidx.lifecycle.LiveData viewModelSeeMoreVisible = null;
        // lytHeaderAndroidVisibleViewHeaderVisibleGetValueDViewVISIBLEViewGONE
        int lytHeaderAndroidVisibleViewHeaderVisibleGetValueDViewVISIBLEViewGONE = 0;
        // viewModelStyleSectionHeaderTextColor
        String viewModelStyleSectionHeaderTextColor = null;
        // viewModelStrings
        Languages.Language.Strings viewModelStrings = null;
        // viewModelPrimaryColorColor
        String viewModelPrimaryColorColor = null;
        // viewModelPrimaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // viewModelStyle
        Styles.Style viewModelStyle = null;
        // viewModelStyleSectionHeaderFontSize
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        // viewModel
        VeltaRioVM viewModel = this.viewModel;
        // viewModelStringsAccessHomeSeeAll
        String viewModelStringsAccessHomeSeeAll = null;
        // viewModelFeatureTitle
        String viewModelFeatureTitle = null;
        // viewModelFeature
        Startup.Station.Feature viewModelFeature = null;
        // viewModelHeaderVisible
        androidx.lifecycle.LiveData viewModelHeaderVisible = null;
        // viewModelHeaderVisibleGetValueD
        boolean viewModelHeaderVisibleGetValueD = false;
        // viewModelTheme
        Startup.LayoutType viewModelTheme = null;



        // 0x1f is every bit that can be set. When none is set, nothing needs reading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means a new view model or a full refresh. Strings, style and color are not
            // observed, so a LiveData change alone (0x1 or 0x2) leaves the title, button
            // description and colors untouched.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                    // Each object in the chain is null-checked. A missing strings, style or color
                    // object leaves its values null, and the view setters below receive null.
                    if (viewModelStrings != null) {
                        // read viewModel.strings.accessHomeSeeAll
                        viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.sectionHeaderTextColor
                        viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                        // read viewModel.style.sectionHeaderFontSize
                        viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    }
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }


            }
                // 0x19 covers a see-more visibility change, a new view model or a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seeMoreVisible
                        viewModelSeeMoreVisible = viewModel.getSeeMoreVisible();
                    }
                    // Slot 0 follows the current view model's LiveData. With no view model, null
                    // is registered and the slot observes nothing.
                    updateLiveDataRegistration(0, viewModelSeeMoreVisible);


                    // read viewModel.seeMoreVisible.getValue()
                    java.lang.Boolean viewModelSeeMoreVisibleGetValue = null;
                    // A null LiveData or null value unboxes to false. The button then becomes
                    // INVISIBLE, which keeps its space in the header, whereas a hidden header
                    // becomes GONE.
                    if (viewModelSeeMoreVisible != null) {
                        viewModelSeeMoreVisibleGetValue = (java.lang.Boolean) viewModelSeeMoreVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.seeMoreVisible.getValue())
                    viewModelSeeMoreVisibleGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleGetValue);


                    if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModelSeeMoreVisibleGetValueD) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.seeMoreVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                        imgBtSeeMoreAndroidVisibleViewSeeMoreVisibleGetValueDViewVISIBLEViewINVISIBLE = ((viewModelSeeMoreVisibleGetValueD) ? (View.VISIBLE) : (View.INVISIBLE));

                }
            // 0x1c covers a lifecycle owner change, a new view model or a full refresh. Theme and
            // feature are read here because the recycler view needs them even when only the owner
            // changes, but the title is read only under 0x18.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.getTheme();
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                    }
                    if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModelFeature != null) {
                            // read viewModel.feature.title
                            viewModelFeatureTitle = viewModelFeature.getTitle();
                        }
                    }



            }
            // 0x1a covers a header visibility change, a new view model or a full refresh. Slot 1
            // registration follows the same null rules as slot 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerVisible
                            viewModelHeaderVisible = viewModel.getHeaderVisible();
                        }
                        updateLiveDataRegistration(1, viewModelHeaderVisible);


                        // read viewModel.headerVisible.getValue()
                        java.lang.Boolean viewModelHeaderVisibleGetValue = null;
                        // A missing or unset headerVisible value unboxes to false, and the header
                        // is then hidden with GONE.
                        if (viewModelHeaderVisible != null) {
                            viewModelHeaderVisibleGetValue = (java.lang.Boolean) viewModelHeaderVisible.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerVisible.getValue())
                        viewModelHeaderVisibleGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleGetValue);


                        if ((dirtyFlags & 0x1aL) != 0) {
                            if (viewModelHeaderVisibleGetValueD) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerVisible.getValue()) ? View.VISIBLE : View.GONE
                            lytHeaderAndroidVisibleViewHeaderVisibleGetValueDViewVISIBLEViewGONE = ((viewModelHeaderVisibleGetValueD) ? (View.VISIBLE) : (View.GONE));



            }
        }

        // Only a full refresh reaches this block, so the click listener and rounded corners are
        // set once and not again on a new view model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtSeeMore.setOnClickListener(this.seeMoreClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is set only when getBuildSdkInt reports 4 or more. With no
            // strings object, the description becomes null.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleSectionHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgBtSeeMore.setVisibility(imgBtSeeMoreAndroidVisibleViewSeeMoreVisibleGetValueDViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(lytHeaderAndroidVisibleViewHeaderVisibleGetValueDViewVISIBLEViewGONE);
        }
        // For example, calling setLso alone sets 0x4, which matches 0x1c but not 0x18. The
        // recycler view is then rebound with feature and theme re-read, while the title keeps its
        // value.
        if ((dirtyFlags & 0x1cL) != 0) {
            VeltaRioItemRecyclerViewKt.setContentFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces pending bits, but every mask tested in executeBindings
                // includes 0x10, so no branch is skipped.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        this.lso = lso;
        synchronized(this) {
            // 0x4 reaches only the 0x1c mask, so only the recycler view is rebound.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VeltaRioVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 reaches masks 0x18, 0x19, 0x1a and 0x1c, so a new view model refreshes every
            // view except the click listener and corner rounding.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeeMoreVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeSeeMoreVisible(MutableLiveData<Boolean> SeeMoreVisible, int fieldId)  {
        // Only the whole-value change id marks the see-more visibility dirty. Other field ids
        // return false and request no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeHeaderVisible(MutableLiveData<Boolean> HeaderVisible, int fieldId)  {
        // Only the whole-value change id sets 0x2, which re-runs just the header visibility
        // branch.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
