/*
 * Binds the phone and tablet play bar layout to a PhoneAndTabletPlayBarVM. It shows or hides the
 * expanded card, fills three text views from the view model's expanded-item LiveData, and sets the
 * expand button's click handler and content description. Changes are tracked as bits in
 * mDirtyFlags: 1 for the observed LiveData, 2 for the view model variable and 4 for a full rebind.
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind; executeBindings
 * takes and clears the bits, then pushes only the values those bits cover. A click on the expand
 * button returns through BindingClickListener to _internalCallbackOnClick, which collapses the
 * card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.BindingClickListener;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.PlayBarExpandedCard;
import com.renvolia.templateapp.view.view.PlayBarExpandedCardKt;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;

public class PhoneAndTabletPlayBarBinding2 extends PlayBarExpandableCardBinding implements BindingClickListener.ClickCallback {
    /**
     * Both null: the layout has no included layouts and no views looked up by id alone, so
     * mapBindings collects only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Created once in the constructor with source id 1; it is attached to imgBtExpand only on
     * passes where bit 4 is set.
     */
    private final View.OnClickListener mCallback4;
    private final PlayBarExpandedCard mboundView00;
    /**
     * Starts at -1 (every bit set) in the constructor; invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags;

    public PhoneAndTabletPlayBarBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers 5 views into an array (indexes 0 to 4), which the private
        // constructor casts by position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BindingIds._all) marks bit 1 and returns true so the base class
     * schedules a rebind; any other field id returns false and nothing is redrawn.
     */
    private boolean onChangeExpandedPlayBarItemVM(MutableLiveData<PlayBarItemVM> mutableData, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // app.databinding.callback.BindingClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PhoneAndTabletPlayBarVM playerVM = this.viewModel;
        boolean hasViewModel = playerVM != null;
        if (hasViewModel) {
            playerVM.collapseExpandedCard();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<PlayBarItemVM> expandedPlayBarItemVM;
        boolean shouldShow;
        String description;
        String subTitle;
        String expandCollapse;
        String expandCollapse2;
        PlayBarItemVM expandedCardVM = null;
        expandCollapse2 = null;
        // The flags are read and cleared in one locked step, so a change that arrives during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PhoneAndTabletPlayBarVM playerVM = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so the card and texts are recomputed when the item, the
        // view model or everything is dirty.
        if ((dirtyFlags & 7) != 0) {
            if (playerVM != null) {
                expandedPlayBarItemVM = playerVM.getExpandedPlayBarItemVM();
            } else {
                expandedPlayBarItemVM = null;
            }
            // Points observed local field 0 at the current LiveData, or at nothing when it is
            // null, so later value changes reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, expandedPlayBarItemVM);
            if (expandedPlayBarItemVM != null) {
                expandedCardVM = expandedPlayBarItemVM.getValue();
            }
            String sectionName = null;
            String showName = null;
            if (expandedCardVM != null) {
                sectionName = expandedCardVM.getDescription();
                showName = expandedCardVM.getTitle();
                subTitle = expandedCardVM.getSubTitle();
            } else {
                subTitle = null;
            }
            // True only when the LiveData holds a non-null item; a null view model, LiveData or
            // value hides the card and sets all three texts to null.
            shouldShow = expandedCardVM != null;
            // Mask 6 means the view model changed or everything is dirty, so only then is the
            // minimize string read again. When only bit 1 is set, expandCollapse stays null, and
            // the content description is not touched because its write also requires mask 6.
            if ((dirtyFlags & 6) != 0) {
                Languages.Language.Strings strings = playerVM != null ? playerVM.getStrings() : null;
                if (strings != null) {
                    expandCollapse2 = strings.getAccessibility_minimize();
                }
                String minimize = expandCollapse2;
                expandCollapse = minimize;
                description = sectionName;
                // expandCollapse2 is reused here to carry the title to mboundView1, while
                // description carries getDescription to mboundView3.
                expandCollapse2 = showName;
            } else {
                expandCollapse = null;
                description = sectionName;
                expandCollapse2 = showName;
            }
        } else {
            shouldShow = false;
            description = null;
            subTitle = null;
            expandCollapse = null;
        }
        // Only invalidateAll sets bit 4, so the listener is attached at construction and on full
        // rebinds, not on every data change.
        if ((dirtyFlags & 4) != 0) {
            this.imgBtExpand.setOnClickListener(this.mCallback4);
        }
        // View.setContentDescription exists from API level 4, hence the SDK guard.
        if ((dirtyFlags & 6) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imgBtExpand.setContentDescription(expandCollapse);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: with dirtyFlags = 1 (a new item posted), the card visibility and the three
            // texts are redrawn, but the button's listener and description are left as they were.
            PlayBarExpandedCardKt.show(this.mboundView00, shouldShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, expandCollapse2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, leaving only bit 4 set; because masks 7, 6 and 4 all
            // include 4, every view is refreshed on the next pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((PhoneAndTabletPlayBarVM) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhoneAndTabletPlayBarVM viewModel) {
        // The field is written before bit 2 is set, so the next executeBindings reads the new
        // model; notifyPropertyChanged tells observers of this binding about the change.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the expanded-item LiveData, is observed; changes reported for any
        // other index are ignored.
        return localFieldId != 0 ? false : onChangeExpandedPlayBarItemVM((MutableLiveData) object, fieldId);
    }

    private PhoneAndTabletPlayBarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Declares one observed local field and passes bindings[4], the expand button, to the
        // superclass, which stores it as imgBtExpand.
        super(bindingComponent, view, 1, (AIMImageButton) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each view.
        this.imgBtExpand.setTag(null);
        this.mboundView00 = (PlayBarExpandedCard) bindings[0];
        this.mboundView00.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so a later lookup on the same view finds it.
        setRootTag(view);
        // Source id 1 is the value that _internalCallbackOnClick receives.
        this.mCallback4 = new BindingClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first rebind can reach all of
        // them.
        invalidateAll();
    }
}
