/*
 * Binds a screen that shows a push notification token. executeBindings reads the view model's
 * primary colour, token and localized strings. It puts them on the header, the token text and the
 * copy button's tint and content description. A tap on the copy button reaches
 * _internalCallbackOnClick, which calls viewModel.copyToken(). Value 2 marks a viewModel change
 * and value 4 a full rebind; the lifecycle owner never dirties the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM;

import listeners.BindingClickListener;

import app.theme.PrimaryColor;

public class FragmentPushNotificationTokenActionBinding extends PushNotificationTokenActionFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Null: mapBindings is given no included layouts and no views to find by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Built in the constructor with this binding and id 1; attached to copyButton only on a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentPushNotificationTokenActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Starts true, because mDirtyFlags begins at -1, and stays true until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with 4, which falls inside every mask tested, so all views are
     * refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Stores the owner only: it sets no bit and requests no rebind, and executeBindings never
     * reads lso.
     */
    @Override
    public void setLso(@Nullable LifecycleOwner lifecycleOwner) {
        this.lso = lifecycleOwner;
    }

    /**
     * Zero observed fields are registered, so field change notifications never dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PushNotificationTokenActionFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare; a wrong type for a known id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PushNotificationTokenActionFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a setter during the pass cause another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushNotificationTokenActionFragmentVM viewModel = this.viewModel;
        String viewModelToken = null;
        String stringsCopyAccessibilityCopy = null;
        String stringsFcmTokenFcmToken = null;
        String viewModelPrimaryColorColor = null;
        PrimaryColor viewModelPrimaryColor = null;
        Languages.Language.Strings viewModelStrings = null;

        // Mask 6 is viewModel (2) or full rebind (4). With a null viewModel every value stays
        // null, so the texts and content description are set to null.
        if ((dirtyFlags & 6) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.token
                    viewModelToken = viewModel.getToken();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }

                    if(viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }

                    if(viewModelStrings != null) {
                        // read viewModel.strings.accessibility_copy
                        stringsCopyAccessibilityCopy = viewModelStrings.getAccessibility_copy();
                        // read viewModel.strings.fcm_token
                        stringsFcmTokenFcmToken = viewModelStrings.getFcm_token();
                    }

        }
        // Attached only on a full rebind. The handler reads viewModel at click time, so a new
        // viewModel needs no new listener.
        if ((dirtyFlags & 4) != 0) {

            this.copyButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 6) != 0) {

            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.copyButton, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenHeader, stringsFcmTokenFcmToken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenText, viewModelToken);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.copyButton.setContentDescription(stringsCopyAccessibilityCopy);
            }
        }
    }

    /**
     * Ignores sourceId and the clicked view. It does nothing while viewModel is null, so a tap
     * before setViewModel is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PushNotificationTokenActionFragmentVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.copyToken();
        }
    }

    /**
     * Slot 0 is the root CoordinatorLayout, slot 3 the image button, and slots 1 and 2 the two
     * text views. The 0 given to super means no observed fields.
     */
    private FragmentPushNotificationTokenActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        this.copyButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tokenHeader.setTag(null);
        this.tokenText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first full rebind attaches
        // it.
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
