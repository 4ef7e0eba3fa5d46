/*
 * Binds a hero section layout to a HomeHeroVM and a LifecycleOwner. It drives a description panel
 * whose visibility, corners, colours and text follow view-model LiveData and style values, a
 * ViewPager2 of hero slides, and a fixed aspect-ratio frame. Setters and LiveData callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose inputs changed. Bit 1 is descriptionAvailable,
 * 2 is description, 4 is the lifecycle owner, 8 is the view model and 16 is a full invalidation,
 * while higher bits record which branch of a conditional was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.HomeHeroViewPagerKt;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

import java.util.List;

import app.viewmodel.LiveDataHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeHeroLayoutBinding2 extends HomeHeroLayoutBinding {

    /**
     * Both null: the layout has no included layouts and no id-only views to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The frame at bindings[1] is the one mapped view not handed to the parent constructor, so it
     * is held here.
     */
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    /**
     * Pending-change bits, always read and written under synchronized(this); the constructor's
     * invalidateAll replaces the starting -1 with 16.
     */
    private long dirtyFlags = -1L;

    public HomeHeroLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the 5 tagged views indexed by binding position, which
        // the private constructor casts to their concrete types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeHeroLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of locally observed fields, matching the LiveData
        // slots 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2, (FrameLayout) bindings[3], (LinearLayout) bindings[0], (ViewPager2) bindings[2],
                (AimTextView) bindings[4]);
        this.lytDescriptionWrapper.setTag(null);
        this.lytHero.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioLayout.setTag(null);
        this.pgrHero.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so the views receive values even
        // before any variable is set.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 1; only a whole-object change (_all) sets bit 2 so
     * the description text rebinds, and any other field id is reported as unhandled.
     */
    private boolean onFieldChangeDescription(MutableLiveData<String> description, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through onFieldChange for slot 0; an _all change sets bit 1, which rebinds the
     * wrapper's visibility and rounded corners.
     */
    private boolean onFieldChangeAvailable(MutableLiveData<Boolean> descriptionAvailable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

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
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step, so a change that arrives during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int descriptionVisibilityJavaLangObjectNull = 0;
        LifecycleOwner lso = this.lso;
        HomeHeroVM viewModel = this.viewModel;
        Float styleShowDescriptionFontSizeMember = null;
        LiveDataHolder<List<Startup.Station.Feature.HeroSlide>> heroSlidesVM = null;
        Styles.Style styleVMStyleVM = null;
        HomeHeroVM.HeroCallbacks heroCallbacksVMJavaLangObjectNull = null;
        String styleShowDescriptionTextColorMember = null;
        Boolean descriptionAvailableJavaLangBooleanValue = null;
        boolean styleTypeStyleTypeDARK = false;
        String descriptionVMJavaLangObjectNull = null;
        String stylePrimaryBackgroundColorMemberMemberStyleVMStyle = null;
        String styleSecondaryBackgroundColorMemberMemberStyleVMStyle = null;
        String stylePrimaryBackgroundColorMemberResult = null;
        // 31 is 1|2|4|8|16, so any pending input enters; each inner mask combines its own trigger
        // with 8 and 16, because a new view model or a full invalidation affects every section.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                LiveData<Boolean> descriptionAvailableVM = null;
                if (viewModel != null) {
                    // read viewModel.descriptionAvailable
                    descriptionAvailableVM = viewModel.getDescriptionAvailable();
                }
                // Moves observation slot 0 to the current LiveData so later value changes arrive
                // as onFieldChange(0, ...); with no view model, null is registered.
                updateLiveDataRegistration(0, descriptionAvailableVM);
                if (descriptionAvailableVM != null) {
                    // read viewModel.descriptionAvailable.value
                    descriptionAvailableJavaLangBooleanValue = descriptionAvailableVM.getValue();
                }

                // safeUnbox turns a null value into false, so a missing or unset availability
                // hides the wrapper with GONE.
                boolean descriptionAvailableJavaLangBooleanValueJavaLangObjectNull = ViewDataBinding.safeUnbox(descriptionAvailableJavaLangBooleanValue);
                if ((dirtyFlags & 25L) != 0) {
                    // Bit 64 marks the true branch and bit 32 the false branch of the availability
                    // test.
                    if (descriptionAvailableJavaLangBooleanValueJavaLangObjectNull) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                descriptionVisibilityJavaLangObjectNull = descriptionAvailableJavaLangBooleanValueJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 24L) != 0) {
                Styles.StyleType styleTypeMemberStyleVMStyle = null;
                if (viewModel != null) {
                    // read viewModel.style
                    styleVMStyleVM = viewModel.getStyle();
                }
                if (styleVMStyleVM != null) {
                    // read viewModel.style.type
                    styleTypeMemberStyleVMStyle = styleVMStyleVM.getType();
                    // read viewModel.style.showDescriptionTextColor
                    styleShowDescriptionTextColorMember = styleVMStyleVM.getShowDescriptionTextColor();
                    // read viewModel.style.showDescriptionFontSize
                    styleShowDescriptionFontSizeMember = styleVMStyleVM.getShowDescriptionFontSize();
                }

                // A null style leaves the type null, which is not DARK, so the primary colour
                // branch is chosen.
                styleTypeStyleTypeDARK = styleTypeMemberStyleVMStyle == Styles.StyleType.DARK;
                if ((dirtyFlags & 24L) != 0) {
                    // Bit 256 (DARK) later selects secondaryBackgroundColor and bit 128 selects
                    // primaryBackgroundColor, so only the colour actually shown is read from the
                    // style.
                    if (styleTypeStyleTypeDARK) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            // Mask 28 adds bit 4, so changing only the lifecycle owner re-reads slides and
            // callbacks for the pager without touching the description panel.
            if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heroSlides
                    heroSlidesVM = viewModel.getHeroSlides();
                    // read viewModel.heroCallbacks
                    heroCallbacksVMJavaLangObjectNull = viewModel.getHeroCallbacks();
                }
            }

            if ((dirtyFlags & 26L) != 0) {
                LiveData<String> descriptionJavaLangStringValue = null;
                if (viewModel != null) {
                    // read viewModel.description
                    descriptionJavaLangStringValue = viewModel.getDescription();
                }
                // Moves observation slot 1 to the current description LiveData, or to null when
                // there is no view model.
                updateLiveDataRegistration(1, descriptionJavaLangStringValue);
                if (descriptionJavaLangStringValue != null) {
                    // read viewModel.description.value
                    descriptionVMJavaLangObjectNull = descriptionJavaLangStringValue.getValue();
                }
            }
        }

        if ((dirtyFlags & 128L) != 0 && styleVMStyleVM != null) {
            // read viewModel.style.primaryBackgroundColor
            stylePrimaryBackgroundColorMemberMemberStyleVMStyle = styleVMStyleVM.getPrimaryBackgroundColor();
        }

        if ((dirtyFlags & 256L) != 0 && styleVMStyleVM != null) {
            // read viewModel.style.secondaryBackgroundColor
            styleSecondaryBackgroundColorMemberMemberStyleVMStyle = styleVMStyleVM.getSecondaryBackgroundColor();
        }

        // Example: a DARK style sets bit 256, reads only the secondary colour and applies it; any
        // other type sets 128 and applies the primary colour, which stays null when the style
        // itself is null.
        if ((dirtyFlags & 24L) != 0) {
            // read viewModel.style.type == DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
            stylePrimaryBackgroundColorMemberResult = styleTypeStyleTypeDARK ? styleSecondaryBackgroundColorMemberMemberStyleVMStyle : stylePrimaryBackgroundColorMemberMemberStyleVMStyle;
        }
        if ((dirtyFlags & 25L) != 0) {
            this.lytDescriptionWrapper.setVisibility(descriptionVisibilityJavaLangObjectNull);
            // The raw Boolean, possibly null, is handed to the corner helper rather than the
            // unboxed value used for visibility.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytDescriptionWrapper, descriptionAvailableJavaLangBooleanValue, null, RoundedCornerType.BOTTOM_CORNERS, null);
        }
        if ((dirtyFlags & 24L) != 0) {
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytDescriptionWrapper, stylePrimaryBackgroundColorMemberResult);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDescription, styleShowDescriptionTextColorMember);
            TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, styleShowDescriptionFontSizeMember);
        }
        if ((dirtyFlags & 16L) != 0) {
            // Bit 16 is set only by invalidateAll, so this fixed ratio is applied on the first
            // bind and after full invalidations, not on view-model changes.
            this.aspectRatioLayout.setAspectRatio(1.600000f);
        }
        if ((dirtyFlags & 28L) != 0) {
            // The pager helper receives the LiveData holder itself, not a snapshot of its value,
            // together with the callbacks and lifecycle owner; a null view model passes nulls.
            HomeHeroViewPagerKt.setHeroSlides(this.pgrHero, heroSlidesVM, heroCallbacksVMJavaLangObjectNull, lso);
        }
        if ((dirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwDescription, descriptionVMJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onFieldChangeDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone drives every section because every mask includes
            // it, and any stale derived bits are dropped.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((HomeHeroVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        // The field is written before the flag, so the bind triggered by bit 4 sees the new owner;
        // bit 4 rebinds only the pager.
        this.lso = lso;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeHeroVM viewModel) {
        // Bit 8 rebinds every section, since all bound values are read through the view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
