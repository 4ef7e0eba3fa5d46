/*
 * Fills a search section header and result list from a SearchVM. Setting lso or the view model, a
 * change in one of two observed LiveData flags, or a full invalidation each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots those bits, reads only the
 * view-model values whose bits are set, and pushes them into the title, see-more button, header
 * and recycler view. Clicks on the see-more button return through _internalCallbackOnClick to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import listeners.BindingClickListener;

@SuppressWarnings({"unchecked", "deprecation"})
public class SearchThemeThreeBinding extends SearchSectionBinding2
        implements BindingClickListener.ClickCallback {

    // Both are null because the layout has no included layouts and no views located only by id, so
    // mapBindings finds all five views by their binding tags.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Created once with source id 1 and attached to the see-more button; it calls back into
    // _internalCallbackOnClick on this binding.
    private final View.OnClickListener mCallback;
    // bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags = -1L;

    public SearchThemeThreeBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchThemeThreeBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for seeMoreVisible and slot 1 for
        // headerVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AIMImageButton) bindings[3]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (SearchItemRecyclerView) bindings[4]
                , (AimTextView) bindings[2]
        );
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags; the initial -1L keeps it true even
            // before invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x10 lies in every mask executeBindings tests, so it
            // alone forces a complete pass and also triggers the one-time listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the lso and viewModel ids are accepted; any other id returns false so the caller
        // can tell this layout has no such variable.
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else {
            if (BindingIds.viewModel != variableId) {
                return false;
            }
            setViewModel((SearchVM) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<Boolean> seeMoreVisible, int fieldId) {
        // Only a whole-object change (_all) sets the see-more bit 0x1; any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<Boolean> headerVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLso(final androidx.lifecycle.LifecycleOwner lso) {
        // Bit 0x4 is tested only by the 0x1c mask, so a new owner redoes just the recycler view
        // binding.
        this.lifecycleOwner = lso;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SearchVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, so a new view model
            // refreshes every view except the listener that is set on full invalidation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final androidx.lifecycle.LifecycleOwner lso = lifecycleOwner;
        final SearchVM viewModel = this.viewModel;
        String seeAllDescription = null;
        Float sectionHeaderFontSize = null;
        Startup.LayoutType theme = null;
        int headerVisibility = 0;
        int seeMoreVisibility = 0;
        String primaryColorValue = null;
        String sectionHeaderTextColor = null;
        SearchRepo.SearchFeature feature = null;
        String title = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings strings = null;
                Styles.Style style = null;
                PrimaryColor primaryColor = null;
                if (viewModel != null) {
                    // read viewModel.strings, viewModel.style and viewModel.primaryColor
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                }
                if (strings != null) {
                    // read viewModel.strings.access_home_see_all
                    seeAllDescription = strings.getAccess_home_see_all();
                }
                if (style != null) {
                    // read viewModel.style.sectionHeaderTextColor
                    sectionHeaderTextColor = style.getSectionHeaderTextColor();
                    // read viewModel.style.sectionHeaderFontSize
                    sectionHeaderFontSize = style.getSectionHeaderFontSize();
                }
                if (primaryColor != null) {
                    // read viewModel.primaryColor.color
                    primaryColorValue = primaryColor.getColor();
                }
            }
            // For example, a seeMoreVisible change alone gives dirtyFlags 0x1: 0x1 & 0x19 is
            // nonzero so this branch runs, but 0x1 & 0x18 is zero so strings, style and colors are
            // not reread.
            long seeMoreDirtyFlags = dirtyFlags & 0x19L;
            if (seeMoreDirtyFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> seeMoreVisible = null;
                if (viewModel != null) {
                    // read viewModel.seeMoreVisible
                    seeMoreVisible = viewModel.getSeeMoreVisible();
                }
                // Re-registers slot 0 on the current LiveData; passing null when the view model is
                // absent drops the previous registration.
                updateLiveDataRegistration(0, seeMoreVisible);
                // safeUnbox turns a null LiveData or a null value into false, so the button then
                // becomes INVISIBLE.
                boolean rDSeeMoreVisible = safeUnbox(seeMoreVisible != null ? seeMoreVisible.getValue() : null);
                if (seeMoreDirtyFlags != 0) {
                    dirtyFlags |= rDSeeMoreVisible ? 0x40L : 0x20L;
                }
                // the button keeps its space in the layout while hidden
                seeMoreVisibility = rDSeeMoreVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.theme
                    theme = viewModel.getTheme();
                    // read viewModel.feature
                    feature = viewModel.getFeature();
                }
                // The title needs the view model bits, so a change to lso alone (0x4) rereads
                // theme and feature but leaves the title null and untouched on screen.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (feature != null) {
                        // read viewModel.feature.title
                        title = feature.getTitle();
                    }
                }
            }
            long headerDirtyFlags = dirtyFlags & 0x1aL;
            if (headerDirtyFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> headerVisible = null;
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    headerVisible = viewModel.getHeaderVisible();
                }
                updateLiveDataRegistration(1, headerVisible);
                // As above, a null header flag unboxes to false, and the header is removed from
                // the layout with GONE.
                boolean rDHeaderVisible = safeUnbox(headerVisible != null ? headerVisible.getValue() : null);
                if (headerDirtyFlags != 0) {
                    dirtyFlags |= rDHeaderVisible ? 0x100L : 0x80L;
                }
                headerVisibility = rDHeaderVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Only a full invalidation (0x10) sets the click listener and the rounded corners, since
        // neither depends on a variable.
        if ((dirtyFlags & 0x10) != 0) {
            this.imgBtSeeMore.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(seeAllDescription);
            }
            ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, primaryColorValue);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, sectionHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, sectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgBtSeeMore.setVisibility(seeMoreVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The recycler receives feature, theme, lso and the view model together, and is
            // rebound whenever any of them changes or a full invalidation is flagged.
            com.renvolia.templateapp.view.adapter.search.SearchRecyclerViewKt.setSearchFeature(this.recyclerView, feature, theme, lso, viewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        final SearchVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.seeMore();
        }
    }
}
