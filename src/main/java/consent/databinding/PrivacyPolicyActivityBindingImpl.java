/*
 * Binds the privacy consent activity's two buttons and its backgrounds to a
 * PrivacyPolicyActivityVM. The view model's strings, style and primary color set the button texts,
 * sizes, colors and tints. Its declined LiveData switches the negative button between a decline
 * text and a close-app text. setViewModel, the declined observer and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind; executeBindings takes and clears the bits and
 * updates only the views they cover. Both buttons get BindingClickListener callbacks on the
 * initial pass, and clicks reach the view model's decline or accept through
 * _internalCallbackOnClick.
 */
package consent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.renvolia.framework.tv.view.view.AIMTVButton;

public class PrivacyPolicyActivityBindingImpl extends PrivacyPolicyBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lytContentFrame has an id but no bound expressions; registering it places the frame at
        // index 4 of the mapped array so it can be passed to the superclass.
        sViewsWithIds.put(app.resources3.ViewIds.lytContentFrame, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created once in the constructor and set on the buttons only during the initial pass (bit
     * 0x4).
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // 0x1 declined, 0x2 viewModel, 0x4 initial binding; 0x8 / 0x10 select the negative button text
    private long mDirtyFlags = -1L;

    /**
     * Maps the layout into five slots: 0 is the root ConstraintLayout, 1 the inner LinearLayout, 2
     * and 3 the two button views, and 4 the content frame. mDirtyFlags starts at -1, but
     * invalidateAll replaces it with 0x4 before any binding runs.
     */
    public PrivacyPolicyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super declares a single observable local field, index 0, which holds the
        // declined LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listeners.BindingClickListener(this, 2);
        mCallback1 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so the initial pass computes every
                // value and also attaches the listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the viewModel id; any other id returns false.
        boolean variableSet = true;
        if (app.resources3.BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model reloads the styling and re-registers the
            // declined observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeclined((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeclined(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Declined, int fieldId) {
        // LiveData reports its changes with BR._all; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked","RedundantCast"})
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so changes that arrive during the update
        // start a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnPositiveTextColor = null;
        java.lang.String btnNegativeTextColor = null;
        java.lang.String btnPositiveText = null;
        app.theme.PrimaryColor theme = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.Float btnNegativeFontSize = null;
        java.lang.String btnNegativeText = null;
        float btnPositiveTextSize = 0.0f;
        java.lang.String privacyDetailsBackground = null;
        java.lang.String privacyContactDetailsBackground = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM vm = viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> dec = null;
        boolean declinedJavaLangObjectNull = false;
        java.lang.String btnNegativeTextClose = null;
        java.lang.String btnNegativeTextDecline = null;

        // 0x7 covers all three source bits, so the declined value is recomputed on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            // Styling depends only on a new view model or the initial pass. A declined change
            // alone skips this block, and the 0x6 apply block below is skipped as well.
            if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.strings
                    strings = vm.getStrings();
                    // read vm.style
                    style = vm.getStyle();
                    // read vm.primaryColor
                    theme = vm.getPrimaryColor();
                }

                if (strings != null) {
                    btnPositiveText = strings.getPrivacy_consent_accept();
                }
                if (style != null) {
                    btnNegativeFontSize = style.getPrivacyButtonFontSize();
                    btnNegativeTextColor = style.getPrivacyButtonTextColor();
                    privacyDetailsBackground = style.getPrivacySecondaryBackground();
                    privacyContactDetailsBackground = style.getPrivacyPrimaryBackground();
                }
                if (theme != null) {
                    btnPositiveTextColor = theme.getColor();
                }

                // Both buttons use the privacy button font size. safeUnbox turns a missing size
                // into 0.0f for the positive button's float setter, while the negative button gets
                // the boxed value.
                btnPositiveTextSize = androidx.databinding.ViewDataBinding.safeUnbox(btnNegativeFontSize);
            }

            if (vm != null) {
                // read vm.getDeclined()
                dec = vm.getDeclined();
            }
            // Re-registration keeps local field 0 observing the current view model's declined
            // LiveData.
            updateLiveDataRegistration(0, dec);

            // A null LiveData or a null value unboxes to false. For example, declined true sets
            // 0x10 and only the close-app text is read, while false or null sets 0x8 and only the
            // decline text is read.
            declinedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(dec != null ? dec.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(declinedJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            if (vm != null) {
                // Strings are read again because strings stays null when only 0x1 is set and the 0x6
                // block was skipped.
                strings = vm.getStrings();
            }
            if ((dirtyFlags & 0x10L) != 0 && strings != null) {
                btnNegativeTextClose = strings.getPrivacy_consent_close_app();
            }
            if ((dirtyFlags & 0x8L) != 0 && strings != null) {
                btnNegativeTextDecline = strings.getPrivacy_consent_decline();
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            // once declined, the negative button offers to close the app
            btnNegativeText = ((declinedJavaLangObjectNull) ? (btnNegativeTextClose) : (btnNegativeTextDecline));
        }
        // The listeners read viewModel at click time, so they are attached only once.
        if ((dirtyFlags & 0x4L) != 0) {
                this.btnNegative.setOnClickListener(mCallback1);
                this.btnPositive.setOnClickListener(mCallback2);
        }
        // The negative button text is refreshed on any change, so a declined change alone rewrites
        // just this text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AIMTVButton) this.btnNegative, btnNegativeText);
        }
        // Applied only after a new view model or on the initial pass. The text color selectors
        // take the button text color and the theme color in opposite order for the two buttons,
        // and both backgrounds are tinted with the theme color. The root gets the primary
        // background and the inner layout the secondary one.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextSizeSP((AIMTVButton) this.btnNegative, btnNegativeFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint((AIMTVButton) this.btnNegative, btnPositiveTextColor);
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextColorSelector((AIMTVButton) this.btnNegative, btnNegativeTextColor, btnPositiveTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AIMTVButton) this.btnPositive, btnPositiveText);
            ((AIMTVButton) this.btnPositive).setTextSize(btnPositiveTextSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint((AIMTVButton) this.btnPositive, btnPositiveTextColor);
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextColorSelector((AIMTVButton) this.btnPositive, btnPositiveTextColor, btnNegativeTextColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView0, privacyContactDetailsBackground);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mboundView1, privacyDetailsBackground);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        // Read once so the null check and the call see the same instance; a click with no view
        // model does nothing.
        com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM vm = viewModel;

        // Case 1 pairs with mCallback1 on the negative button and calls decline; case 2 pairs with
        // mCallback2 on the positive button and calls accept.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.decline();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.accept();
                }
                break;
            }
        }
    }

}
