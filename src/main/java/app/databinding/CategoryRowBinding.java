/*
 * Binds one category row's views to a row view model. The check icon's visibility follows the
 * model's selected LiveData. The icon color, divider color, and the title's color, size and text
 * follow the model's style, primary color and notification topic. A click on the row wrapper calls
 * the model's onSelected. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. The click listener built in the constructor is attached only on a full
 * invalidation and reads the current view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

@SuppressWarnings("unchecked")
public class CategoryRowBinding extends CategoryRowBinding2 implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CategoryRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the five bound views under root and returns them in a five-slot array,
        // which the private constructor hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; slot 0 holds the selected LiveData, registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clears the tag that mapBindings read from each bound view to locate it.
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytBackground.setTag(null);
        this.lytCategoryRowWrapper.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.BindingClickListener(this, 1);
        // Replaces the all-bits-set initial flags with 0x4, so the first pass binds everything,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone satisfies every mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so any pending partial bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM ViewModel) {
        // The new model is not applied here; the 0x2 bit makes the next executeBindings re-read
        // it. Example: dirty 0x2 passes the 0x7 and 0x6 masks but not 0x4, so the row's views
        // refresh while the click listener stays as it was.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the selected LiveData registered with updateLiveDataRegistration(0,
        // ...); any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // LiveData updates arrive with BR._all, so only that id marks the selected bit and asks
        // for a rebind by returning true.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelSelected = null;
        boolean viewModelSelectedGetValue = false;
        int viewModelSelectedViewVISIBLEViewINVISIBLE = 0;
        com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM viewModel = this.viewModel;
        java.lang.String viewModelPrimaryColorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Float viewModelStyleListTitleFontSize = null;
        java.lang.String viewModelStyleListSeparatorColor = null;
        java.lang.String viewModelStyleListTitleTextColor = null;
        com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic viewModelNotificationTopic = null;
        app.theme.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelNotificationTopicName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.selected
                viewModelSelected = viewModel != null ? viewModel.isSelected() : null;
                // Moves the slot-0 observer to the current selected LiveData, or drops it when the
                // model or its LiveData is null, so later value changes reach onSelectedChanged.
                updateLiveDataRegistration(0, viewModelSelected);


                // read viewModel.selected.getValue()
                viewModelSelectedGetValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? (java.lang.Boolean) viewModelSelected.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selected.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelSelectedViewVISIBLEViewINVISIBLE = ((viewModelSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Topic, style and color are plain reads, not observed: they refresh only when the model
        // is replaced or everything is invalidated, so a change inside the model needs
        // setViewModel or invalidateAll to show.
        if ((dirtyFlags & 0x6L) != 0) {



                // read viewModel.notificationTopic
                viewModelNotificationTopic = viewModel != null ? viewModel.getNotificationTopic() : null;
                // read viewModel.style
                viewModelStyle = viewModel != null ? viewModel.getStyle() : null;
                // read viewModel.primaryColor
                viewModelPrimaryColor = viewModel != null ? viewModel.getPrimaryColor() : null;
                // read viewModel.notificationTopic.name
                viewModelNotificationTopicName = viewModelNotificationTopic != null ? viewModelNotificationTopic.getName() : null;

                // With a null style the three style values stay null and are still passed to the
                // setters below.
                if (viewModelStyle != null) {
                    // read viewModel.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.style.listTitleTextColor
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    // read viewModel.style.listSeparatorColor
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }

                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null model, LiveData or value into false, so the check icon is
            // INVISIBLE, keeping its space, unless selected is true.
            this.imgVwCheck.setVisibility(viewModelSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwCheck, viewModelPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSplitTitle, viewModelStyleListTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSplitTitle, viewModelStyleListTitleFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelNotificationTopicName);
        }
        // Only the 0x4 bit reaches here, so the listener is attached once per full invalidation; a
        // new model needs no new listener because the callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lytCategoryRowWrapper.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no model set is ignored; sourceId is not checked because this binding
        // creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selected.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.selected.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
