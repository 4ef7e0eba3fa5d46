/*
 * Observes two LiveData values, see-more visibility as local field 0 and header visibility as
 * field 1, alongside the lso and viewModel variables. Their changes arrive through onFieldChange,
 * which sets a dirty bit. executeBindings snapshots the flags, reads only the values whose masks
 * are dirty, and then applies them to the views in matching masked groups. A click on the see-more
 * button comes back through _internalCallbackOnClick, which forwards it to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerViewKt;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

/**
 * Binds the section header, the see-more button and the item list to a VeltaRioVM. Dirty bits:
 * 0x1 seeMoreVisible LiveData, 0x2 headerVisible LiveData, 0x4 lso, 0x8 viewModel, 0x10 full
 * rebind; 0x20/0x40 and 0x80/0x100 record the false/true branch of each visibility.
 */
public class VeltaRioSectionBindingImpl extends HomeVeltaRioThemeThreeBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * This listener is built once in the constructor with source id 1. It is attached to the
     * see-more button only on a full rebind, since it never changes.
     */
    private final View.OnClickListener mCallback7;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public VeltaRioSectionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 the header row, 2 the title, 3
        // the see-more button and 4 the item list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private VeltaRioSectionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 counts the observed LiveData fields, ids 0 and 1.
        super(bindingComponent, root, 2
                , (AIMImageButton) bindings[3]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (VeltaRioItemRecyclerView) bindings[4]
                , (AimTextView) bindings[2]
        );
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Routes clicks back to this binding's _internalCallbackOnClick with source id 1. Being
        // final, the listener has to be created in the constructor.
        mCallback7 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 still runs every group in executeBindings, because each of its
            // masks includes that bit.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false. lso and viewModel are the only variables this layout accepts.
        boolean variableSet = true;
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
    public void setLso(final androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // A new lso alone re-runs only the list group (0x1c). Title, colors and visibilities
            // are not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final VeltaRioVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSeeMoreVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onHeaderVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onSeeMoreVisibleChanged(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> SeeMoreVisible, final int fieldId) {
        // Marks the bit only for whole-value changes (_all), which is how LiveData reports. Other
        // field ids leave the flags alone and return false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderVisibleChanged(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> HeaderVisible, final int fieldId) {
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
        long dirtyFlags = 0;
        // Clearing the flags under the lock before reading means a change that arrives mid-pass
        // sets a fresh bit and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final androidx.lifecycle.LifecycleOwner lso = this.lso;
        // Copying both variables to locals makes the whole pass use one consistent pair, even if a
        // setter runs meanwhile.
        final VeltaRioVM viewModel = this.viewModel;
        java.lang.String strHomeSeeAll;
        java.lang.Float sectionHeaderFontSize;
        Startup.LayoutType theme;
        int headerVisibility;
        int seeMoreVisibility;
        java.lang.String color;
        java.lang.String sectionHeaderTextColor;
        Startup.Station.Feature feature;
        java.lang.String title;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means viewModel or full rebind. Strings, style and primary color come from
            // plain getters, so only a new view model or a full rebind re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings strings;
                Styles.Style style;
                PrimaryColor primaryColor;
                if (viewModel != null) {
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                } else {
                    strings = null;
                    style = null;
                    primaryColor = null;
                }
                // Each nested null check lets a missing view model, strings, style or color yield
                // null instead of throwing.
                strHomeSeeAll = strings != null ? strings.getAccess_home_see_all() : null;
                if (style != null) {
                    sectionHeaderTextColor = style.getSectionHeaderTextColor();
                    sectionHeaderFontSize = style.getSectionHeaderFontSize();
                } else {
                    sectionHeaderFontSize = null;
                    sectionHeaderTextColor = null;
                }
                if (primaryColor != null) {
                    color = primaryColor.getColor();
                } else {
                    color = null;
                }
            } else {
                strHomeSeeAll = null;
                sectionHeaderFontSize = null;
                color = null;
                sectionHeaderTextColor = null;
            }
            // 0x19 re-reads on a see-more change, a new view model or a full rebind. Registering
            // as field 0 moves the observer to the new view model's LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<java.lang.Boolean> seeMoreVisible;
                if (viewModel != null) {
                    seeMoreVisible = viewModel.getSeeMoreVisible();
                } else {
                    seeMoreVisible = null;
                }
                updateLiveDataRegistration(0, seeMoreVisible);
                // A null or unset value unboxes to false, so the button becomes INVISIBLE and
                // keeps its space, whereas a false header below becomes GONE. A value of true sets
                // 0x40 here.
                final boolean seeMoreVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(seeMoreVisible != null ? seeMoreVisible.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= seeMoreVisibleValue ? 0x40L : 0x20L;
                }
                seeMoreVisibility = seeMoreVisibleValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                seeMoreVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    theme = viewModel.getTheme();
                    feature = viewModel.getFeature();
                } else {
                    theme = null;
                    feature = null;
                }
                // The title is read only under 0x18, so when just lso changed (dirtyFlags 0x4) the
                // title stays null. That is harmless, because the title is applied only under 0x18
                // as well.
                if ((dirtyFlags & 0x18L) != 0 && feature != null) {
                    title = feature.getTitle();
                } else {
                    title = null;
                }
            } else {
                theme = null;
                feature = null;
                title = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<java.lang.Boolean> headerVisible;
                if (viewModel != null) {
                    headerVisible = viewModel.getHeaderVisible();
                } else {
                    headerVisible = null;
                }
                updateLiveDataRegistration(1, headerVisible);
                // Example: the header LiveData holds true, so headerVisibility is VISIBLE and
                // 0x100 is set. A null or false value gives GONE and sets 0x80.
                final boolean headerVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(headerVisible != null ? headerVisible.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= headerVisibleValue ? 0x100L : 0x80L;
                }
                headerVisibility = headerVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
        } else {
            strHomeSeeAll = null;
            sectionHeaderFontSize = null;
            color = null;
            sectionHeaderTextColor = null;
            theme = null;
            feature = null;
            title = null;
            headerVisibility = 0;
            seeMoreVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtSeeMore.setOnClickListener(mCallback7);
            // The click listener and rounded corners depend on no variable, so they are applied
            // only on a full rebind.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // With no view model strHomeSeeAll is null, which clears the button's content
                // description.
                this.imgBtSeeMore.setContentDescription(strHomeSeeAll);
            }
            ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, color);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, sectionHeaderTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, sectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgBtSeeMore.setVisibility(seeMoreVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The list receives feature, theme, lso and the view model together, so a change to
            // any of the three bits in 0x1c re-sends all four.
            VeltaRioItemRecyclerViewKt.setContentFeature(this.recyclerView, feature, theme, lso, viewModel);
        }
    }

    /**
     * sourceId and the clicked view are ignored. A click before any view model is set does
     * nothing; otherwise it calls seeMore.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VeltaRioVM viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.seeMore();
        }
    }
}
