/*
 * Binds the categories screen's views to its view model and a separately supplied lifecycle owner.
 * Style values color the divider and the root background and set the description's size and color,
 * and the push-notification config supplies the description text. The topic list, callback and
 * lifecycle owner go to the categories recycler view through setAreas. Nothing is observed, so
 * views change only through setLso, setViewModel or invalidateAll, each of which sets a dirty bit
 * and requests a rebind. executeBindings then refreshes the styling only for a model change or
 * full invalidation, and the recycler for any change, including a new lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.view.view.CategoriesRecyclerView;

@SuppressWarnings("unchecked")
public class FragmentCategoriesBinding extends CategoriesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root layout in slot 0 and the three base-class views in slots 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.renvolia.templateapp.view.view.CategoriesRecyclerView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        this.listDivider.setTag(null);
        this.recViewCategories.setTag(null);
        this.txtVwDescription.setTag(null);
        // The root layout is kept here because executeBindings sets its background color.
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings, so a full invalidation rebinds
                // both the styling and the recycler.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles BR.lso and BR.viewModel; any other id returns false.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lso) {
        // The owner is only stored; executeBindings reads it back from mLifecycleOwner and passes
        // it to setAreas. Example: setLso alone leaves dirty at 0x1, which fails the 0x6 mask and
        // passes 0x7, so only the recycler is rebound.
        this.mLifecycleOwner = lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM ViewModel) {
        // Sets 0x2, which passes both the 0x6 and 0x7 masks, so a new model refreshes every bound
        // view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so there is never a field change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // lso is read on every pass but used only when the 0x7 block runs.
        androidx.lifecycle.LifecycleOwner lso = this.mLifecycleOwner;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.view.view.NotificationCategoryCallback viewModelCallback = null;
        com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM viewModel = this.viewModel;
        java.util.List<com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic> viewModelNotificationCategoryTopics = null;
        java.lang.Float viewModelStyleAreaDescriptionFontSize = null;
        com.renvolia.templateapp.core.startup.Startup.PushNotification viewModelPushNotificationConfig = null;
        java.lang.String viewModelPushNotificationConfigPushTopicsScreenDescription = null;
        java.lang.String viewModelStyleListSeparatorColor = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelStyleAreaDescriptionTextColor = null;

        // Style and config values are read once per pass and not observed, so a change inside the
        // model shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {



                // read viewModel.style
                viewModelStyle = viewModel != null ? viewModel.getStyle() : null;
                // read viewModel.pushNotificationConfig
                viewModelPushNotificationConfig = viewModel != null ? viewModel.getPushNotificationConfig() : null;

                // When style or config is null, their derived values stay null and are passed on
                // as null.
                if (viewModelStyle != null) {
                    // read viewModel.style.areaDescriptionFontSize
                    viewModelStyleAreaDescriptionFontSize = viewModelStyle.getAreaDescriptionFontSize();
                    // read viewModel.style.listSeparatorColor
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.style.areaDescriptionTextColor
                    viewModelStyleAreaDescriptionTextColor = viewModelStyle.getAreaDescriptionTextColor();
                }

                if (viewModelPushNotificationConfig != null) {
                    // read viewModel.pushNotificationConfig.pushTopicsScreenDescription
                    viewModelPushNotificationConfigPushTopicsScreenDescription = viewModelPushNotificationConfig.getPushTopicsScreenDescription();
                }
        }
        // Callback and topics are re-read on an lso-only change too, so setAreas always receives
        // them together with the current owner.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.callback
                viewModelCallback = viewModel != null ? viewModel.getCallback() : null;
                // read viewModel.notificationCategoryTopics
                viewModelNotificationCategoryTopics = viewModel != null ? viewModel.getNotificationCategoryTopics() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            // mboundView0 is the root layout, whose background follows the secondary background
            // color.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStyleSecondaryBackgroundColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, viewModelStyleAreaDescriptionFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDescription, viewModelStyleAreaDescriptionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelPushNotificationConfigPushTopicsScreenDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Takes the topic list, lifecycle owner and callback in one call; with a null model
            // the list and callback are null.
            com.renvolia.templateapp.view.view.CategoriesBindingKt.setAreas(this.recViewCategories, viewModelNotificationCategoryTopics, lso, viewModelCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
